package np.com.softwel.healthcarefacility.Models;

/**
 * A district of the lookup lists. Strings start empty, so a lookup that finds nothing hands back empty codes.
 */
public class DistrictsModel {
    public int id;
    public String district_name = "";
    public String district_code = "";
    public String province_code = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public String getProvince_code() {
        return province_code;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }
}
