package np.com.softwel.healthcarefacility.Models;

/**
 * An HCF that the server lists for a municipality.
 */
public class HcfListModel {
    public int id;
    public String uuid = "";
    public String name_of_hcf = "";
    public String mun_code = "";
    public String db_name = "";

    public String getUuid() {
        return uuid;
    }

    public String getName_of_hcf() {
        return name_of_hcf;
    }

    public String getDb_name() {
        return db_name;
    }
}
