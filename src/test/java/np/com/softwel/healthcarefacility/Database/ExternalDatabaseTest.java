/*
 * Checks ExternalDatabase's health-care-facility table through its public calls:
 * insertDataInTable, getHCFDetails, which returns the rows whose dbname column matches, and
 * updateTableData with a raw where clause. Each test builds a new ExternalDatabase on
 * Robolectric's application and inserts its own rows.
 */
package np.com.softwel.healthcarefacility.Database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import java.util.ArrayList;

import np.com.softwel.healthcarefacility.Models.HCFModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExternalDatabaseTest {
    private static final String TABLE = ExternalDatabase.TABLE_HEALTH_CARE_FACILITY;
    private ExternalDatabase db;

    /**
     * Only the three columns the checks need are set; every other column is left out of the
     * insert.
     */
    private static ContentValues row(String uuid, String dbname, String name) {
        ContentValues values = new ContentValues();
        values.put("uuid", uuid);
        values.put("dbname", dbname);
        values.put("name_of_hcf", name);
        return values;
    }

    @Before
    public void setUp() {
        db = new ExternalDatabase(RuntimeEnvironment.getApplication());
    }

    @Test
    public void insertedRowIsReadBackByItsDbname() {
        // An int, a text and a blob column, so the test covers each kind of value the getters read
        // back.
        ContentValues values = row("u1", "A_1_2_3", "Health Post");
        values.put("ward_number", 4);
        values.put("toilet_clean_schedule", "Daily");
        values.put("photo_hcf1", new byte[]{1, 2, 3});
        assertTrue(db.insertDataInTable(values, TABLE));
        // A second row under another dbname, so the lookup below must filter rather than return
        // the whole table.
        assertTrue(db.insertDataInTable(row("u2", "B_1_2_3", "Other"), TABLE));

        ArrayList<HCFModel> found = db.getHCFDetails("A_1_2_3");
        assertEquals(1, found.size());
        HCFModel model = found.get(0);
        assertEquals("u1", model.getUuid());
        assertEquals("Health Post", model.getName_of_hcf());
        assertEquals(4, model.getWard_number());
        assertEquals("Daily", model.getToilet_clean_schedule());
        assertArrayEquals(new byte[]{1, 2, 3}, model.getPhoto_hcf1());
        // An unknown dbname gives an empty list, not null.
        assertTrue(db.getHCFDetails("C_1_2_3").isEmpty());
    }

    @Test
    public void updateByUuidChangesOnlyThatRow() {
        db.insertDataInTable(row("u1", "A_1_2_3", "Old one"), TABLE);
        db.insertDataInTable(row("u2", "A_1_2_3", "Old two"), TABLE);
        ContentValues change = new ContentValues();
        change.put("name_of_hcf", "New one");

        // True because one row matched the clause; the next call matches none and gets false.
        assertTrue(db.updateTableData(change, "uuid='u1'", TABLE));
        assertFalse(db.updateTableData(change, "uuid='missing'", TABLE));

        // Both rows share one dbname, so both come back; the test expects insertion order, with
        // only u1 renamed.
        ArrayList<HCFModel> rows = db.getHCFDetails("A_1_2_3");
        assertEquals(2, rows.size());
        assertEquals("New one", rows.get(0).getName_of_hcf());
        assertEquals("Old two", rows.get(1).getName_of_hcf());
    }
}
