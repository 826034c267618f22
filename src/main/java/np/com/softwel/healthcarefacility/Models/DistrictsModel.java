package np.com.softwel.healthcarefacility.Models;

/**
 * A district of the lookup lists. Strings start empty, so a lookup that finds nothing hands back
 * empty codes.
 */
public class DistrictsModel {
    public int id;
    public String district_name = "";
    public String district_code = "";
    public String province_code = "";

    public String getDistrict_name() {
        return district_name;
    }

    public String getDistrict_code() {
        return district_code;
    }
}
