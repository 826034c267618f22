/*
 * Checks InternalDatabase's province, district and municipality lookups against a small known set
 * that setUp loads before each test: two provinces, three districts and four municipalities. The
 * lookups filter by parent codes, and the tests check that each given code is used, that results
 * keep the order the rows were added in, and what a miss returns: an empty list from the list
 * lookups, and from getFromMunCode a model whose fields keep their empty-string defaults.
 */
package np.com.softwel.healthcarefacility.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import java.util.ArrayList;

import np.com.softwel.healthcarefacility.AppHarness;
import np.com.softwel.healthcarefacility.Models.DistrictsModel;
import np.com.softwel.healthcarefacility.Models.MunicipalityModel;
import np.com.softwel.healthcarefacility.Models.ProvinceModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InternalDatabaseTest {
    private InternalDatabase db;

    /** Loads the lookup tables the way MainActivity.GetSyncData does: empty, then bulk add. */
    @Before
    public void setUp() {
        db = new InternalDatabase(RuntimeEnvironment.getApplication());
        // Emptying each table before adding makes the counts asserted below exactly the rows added
        // here, for example 2 provinces.
        db.emptyProvince();
        db.addProvinces(new ContentValues[]{
                AppHarness.cv("province_name", "Koshi", "province_code", "1"),
                AppHarness.cv("province_name", "Madhesh", "province_code", "2")});
        db.emptyDistricts();
        db.addDistricts(new ContentValues[]{
                AppHarness.cv("district_code", "101", "district_name", "Taplejung", "province_code", "1"),
                AppHarness.cv("district_code", "102", "district_name", "Jhapa", "province_code", "1"),
                AppHarness.cv("district_code", "201", "district_name", "Saptari", "province_code", "2")});
        db.emptyMunicipality();
        // Mechinagar and Birtamod share district 102 in province 1, so the district lookup has two
        // results to order; Rajbiraj is the only municipality of province 2.
        db.addMunicipality(new ContentValues[]{
                AppHarness.cv("mun_name", "Phungling", "mun_code", "10101", "province_code", "1", "district_code", "101"),
                AppHarness.cv("mun_name", "Mechinagar", "mun_code", "10201", "province_code", "1", "district_code", "102"),
                AppHarness.cv("mun_name", "Birtamod", "mun_code", "10202", "province_code", "1", "district_code", "102"),
                AppHarness.cv("mun_name", "Rajbiraj", "mun_code", "20101", "province_code", "2", "district_code", "201")});
    }

    @Test
    public void provincesAndTheDistrictsOfAProvince() {
        ArrayList<ProvinceModel> provinces = db.getProvinces();
        assertEquals(2, provinces.size());
        assertEquals("Koshi", provinces.get(0).province_name);
        assertEquals("2", provinces.get(1).province_code);

        // Province 1 owns districts 101 and 102; 201 belongs to province 2, so 2 rows come back.
        ArrayList<DistrictsModel> districts = db.getDistrictFromProvince("1");
        assertEquals(2, districts.size());
        assertEquals("Taplejung", districts.get(0).district_name);
        assertEquals("102", districts.get(1).district_code);
        assertEquals("1", districts.get(1).province_code);
        // Code 7 matches no province, so the list is empty rather than null.
        assertTrue(db.getDistrictFromProvince("7").isEmpty());
    }

    @Test
    public void municipalitiesOfADistrictMatchDistrictAndProvince() {
        // District 102 with province 1 gives Mechinagar then Birtamod, in the order they were
        // added.
        ArrayList<MunicipalityModel> muns = db.getMunicipalityFromDistrictCode("102", "1");
        assertEquals(2, muns.size());
        assertEquals("Mechinagar", muns.get(0).mun_name);
        assertEquals("10202", muns.get(1).mun_code);
        // The same district with province 2 finds nothing, so both codes must match, not the
        // district alone.
        assertTrue(db.getMunicipalityFromDistrictCode("102", "2").isEmpty());
    }

    @Test
    public void getFromMunCodeFillsAKnownCodeAndLeavesAnUnknownOneEmpty() {
        // A known code fills all four fields from its row.
        MunicipalityModel known = db.getFromMunCode("20101");
        assertEquals("Rajbiraj", known.mun_name);
        assertEquals("20101", known.mun_code);
        assertEquals("2", known.province_code);
        assertEquals("201", known.district_code);

        // An unknown code returns a model, not null, whose fields keep their empty-string
        // defaults.
        MunicipalityModel unknown = db.getFromMunCode("99999");
        assertEquals("", unknown.mun_name);
        assertEquals("", unknown.mun_code);
        assertEquals("", unknown.province_code);
        assertEquals("", unknown.district_code);
    }
}
