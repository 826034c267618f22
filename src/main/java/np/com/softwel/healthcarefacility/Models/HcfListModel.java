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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName_of_hcf() {
        return name_of_hcf;
    }

    public void setName_of_hcf(String name_of_hcf) {
        this.name_of_hcf = name_of_hcf;
    }

    public String getMun_code() {
        return mun_code;
    }

    public void setMun_code(String mun_code) {
        this.mun_code = mun_code;
    }

    public String getDb_name() {
        return db_name;
    }

    public void setDb_name(String db_name) {
        this.db_name = db_name;
    }
}
