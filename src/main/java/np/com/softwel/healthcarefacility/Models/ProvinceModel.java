package np.com.softwel.healthcarefacility.Models;

/**
 * A province of the lookup lists. Strings start empty, so a lookup that finds nothing hands back
 * empty codes.
 */
public class ProvinceModel {
    public int id;
    public String province_name = "";
    public String province_code = "";

    public String getProvince_name() {
        return province_name;
    }

    public String getProvince_code() {
        return province_code;
    }
}
