/*
 * Tests HCFModel's two conversions to ContentValues. fromJsontoCv turns a server record with
 * PascalCase keys into column values, builds a new dbname and returns null when a required key is
 * missing. fromModeltoCv is checked by a round trip: every public field is filled by reflection,
 * written to the internal facility table, read back by dbname and converted again.
 */
package np.com.softwel.healthcarefacility.Models;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import np.com.softwel.healthcarefacility.Database.InternalDatabase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HCFModelTest {

    /**
     * A record shaped like the server's replies, with PascalCase keys; NameOfHcf is left out on
     * purpose, and ContactName is one of the required keys.
     */
    private static JSONObject record(String dbname) throws Exception {
        return new JSONObject().put("Dbname", dbname).put("Id", 7).put("Uuid", "u-7")
                .put("Latitude", 27.7).put("Longitude", 85.3).put("Elevation", 1400.0)
                .put("ContactName", "Sita").put("ContactNumber", "9800000000")
                .put("KeyRespondent", "Incharge").put("WardNumber", 3)
                .put("WhoCleansLatrineHp", "Staff");
    }

    @Test
    public void fromJsontoCvDerivesTheDbnameFromTheFirstFourParts() throws Exception {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());

        // Traced: "P_Q_R_S" with user "15" gives "P_Q_R_S_15_" plus today's date plus "R"; a fifth
        // part is dropped, and a three-part name keeps all three parts.
        ContentValues four = HCFModel.fromJsontoCv(record("P_Q_R_S"), "15");
        assertEquals("P_Q_R_S_15_" + day + "R", four.getAsString("dbname"));
        assertEquals("Staff", four.getAsString("who_cleans_latrine_HP"));
        // The absent NameOfHcf becomes an empty string rather than a missing value.
        assertEquals("", four.getAsString("name_of_hcf"));

        ContentValues five = HCFModel.fromJsontoCv(record("P_Q_R_S_T"), "15");
        assertEquals("P_Q_R_S_15_" + day + "R", five.getAsString("dbname"));

        ContentValues three = HCFModel.fromJsontoCv(record("54321_20240101_00"), "15"); // as the older form names it
        assertEquals("54321_20240101_00_15_" + day + "R", three.getAsString("dbname"));

        // DownloadPreviousData stores the values in the internal table and reads them by dbname.
        InternalDatabase db = new InternalDatabase(RuntimeEnvironment.getApplication());
        // Insert and read-back check that the produced keys are real columns of the internal
        // table.
        assertTrue(db.insertDataInTable(four, InternalDatabase.TABLE_HEALTH_CARE_FACILITY));
        ArrayList<HCFModel> stored = db.getHcfDetails(four.getAsString("dbname"));
        assertEquals(1, stored.size());
        assertEquals("u-7", stored.get(0).getUuid());
        assertEquals(3, stored.get(0).getWard_number());
    }

    @Test
    public void fromJsontoCvReturnsNullWhenARequiredKeyIsMissing() throws Exception {
        JSONObject json = record("P_Q_R_S");
        json.remove("ContactName");
        assertNull(HCFModel.fromJsontoCv(json, "15"));
    }

    /** Every value fromModeltoCv writes comes back unchanged through the internal table. */
    @Test
    public void fromModeltoCvValuesSurviveTheInternalTable() throws Exception {
        HCFModel model = new HCFModel();
        int n = 1;
        // Each public instance field gets a value unique to its position; n counts every field,
        // even those of other types left at their default.
        for (Field f : HCFModel.class.getFields()) {
            if (Modifier.isStatic(f.getModifiers())) continue;
            Class<?> type = f.getType();
            if (type == String.class) f.set(model, "v" + n);
            else if (type == int.class) f.setInt(model, n);
            else if (type == double.class) f.setDouble(model, n + 0.5);
            else if (type == byte[].class) f.set(model, new byte[]{(byte) n});
            n++;
        }
        ContentValues written = HCFModel.fromModeltoCv(model);
        InternalDatabase db = new InternalDatabase(RuntimeEnvironment.getApplication());
        assertTrue(db.insertDataInTable(written, InternalDatabase.TABLE_HEALTH_CARE_FACILITY));

        ArrayList<HCFModel> back = db.getHcfDetails(model.dbname);
        assertEquals(1, back.size());
        ContentValues read = HCFModel.fromModeltoCv(back.get(0));
        written.remove("db_version"); // neither database's reader reads db_version back
        for (String key : written.keySet()) {
            // Byte arrays are compared by content, since equals on arrays compares identity.
            if (written.get(key) instanceof byte[]) {
                assertArrayEquals(key, (byte[]) written.get(key), (byte[]) read.get(key));
            } else {
                assertEquals(key, written.get(key), read.get(key));
            }
        }
    }
}
