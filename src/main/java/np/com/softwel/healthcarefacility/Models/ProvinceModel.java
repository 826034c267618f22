package np.com.softwel.healthcarefacility.Models;

/**
 * A province of the lookup lists. Strings start empty, so a lookup that finds nothing hands back empty codes.
 */
public class ProvinceModel {
    public int id;
    public String province_name = "";
    public String province_code = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getProvince_code() {
        return province_code;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }
}
