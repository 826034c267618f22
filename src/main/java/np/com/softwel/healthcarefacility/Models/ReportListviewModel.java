package np.com.softwel.healthcarefacility.Models;

/**
 * A survey folder in the upload and edit lists.
 */
public class ReportListviewModel {
    public String report_name = "";

    public String getReport_name() {
        return report_name;
    }

    public void setReport_name(String report_name) {
        this.report_name = report_name;
    }
}
