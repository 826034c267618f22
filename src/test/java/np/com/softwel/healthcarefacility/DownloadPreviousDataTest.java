/*
 * Runs DownloadPreviousData against the local server that AppHarness starts. setUp stores the
 * surveyor's preferences and one-row lookup tables for municipality 27001, then saves a survey in
 * ExternalDatabase and copies its database file into the server's upload folder as DBNAME.db. The
 * tests fetch the municipality's HCF list, pick the uploaded HCF and fetch its data, which
 * InternalDatabase then lists under a new dbname. They then check a second fetch, opening the data
 * for edit, deleting it and leaving through the up button; tearDown removes the uploaded file.
 */
package np.com.softwel.healthcarefacility;

import static np.com.softwel.healthcarefacility.AppHarness.click;
import static np.com.softwel.healthcarefacility.AppHarness.press;
import static np.com.softwel.healthcarefacility.AppHarness.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import np.com.softwel.healthcarefacility.Database.ExternalDatabase;
import np.com.softwel.healthcarefacility.Database.InternalDatabase;
import np.com.softwel.healthcarefacility.Models.HCFModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Previous data fetched back from the stand-in server, opened for edit, deleted. */
@RunWith(RobolectricTestRunner.class)
public class DownloadPreviousDataTest {
    /**
     * The edit intent is expected to carry 24680, the second underscore-separated part of DBNAME,
     * as unique_code.
     */
    private static final String DBNAME = "HCF_24680_20240102_15", UUID = "5d0c2f7e-prev-data-test";
    private static final String NAME = "Ward 4 Health Post";
    private Application app;
    private InternalDatabase internal;

    /** The surveyor's settings and synced lookups, as setting the user and fetching data leave them, and one uploaded survey. */
    @Before
    public void setUp() throws IOException {
        AppHarness.device();
        app = AppHarness.app();
        // user_mun 27001 is the municipality the screen selects on open, and user_id 15 appears in
        // the dbname that a fetch gives its copy.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("username", "surveyor")
                .putString("user_id", "15").putString("user_mun", "27001").putString("InvAgency", "UNICEF Nepal").commit();
        internal = new InternalDatabase(app);
        internal.emptyProvince();
        internal.addProvinces(new ContentValues[]{AppHarness.cv("province_name", "बागमती प्रदेश", "province_code", "3")});
        internal.emptyDistricts();
        internal.addDistricts(new ContentValues[]{AppHarness.cv("district_code", "27", "district_name", "काठमाडौं", "province_code", "3")});
        internal.emptyMunicipality();
        internal.addMunicipality(new ContentValues[]{
                AppHarness.cv("mun_name", "काठमाडौं महानगरपालिका", "mun_code", "27001", "district_code", "27", "province_code", "3")});
        // The first upload's contact is Sita, which the edit test reads back; the other test
        // uploads again with Gita.
        upload("Sita");
    }

    @After
    public void tearDown() {
        new File(AppHarness.uploads, DBNAME + ".db").delete();
    }

    /** A saved survey's hcf_db.db, put on the server as <dbname>.db the way an upload stores it. */
    private void upload(String contactName) throws IOException {
        ExternalDatabase db = new ExternalDatabase(app);
        // Emptying the table first leaves exactly one row in the copied file, so each upload puts
        // a single survey on the server.
        db.emptyTable("health_care_facility");
        ContentValues row = AppHarness.cv("uuid", UUID, "dbname", DBNAME, "province_code", "3", "district_code", "27",
                "muni_code", "27001", "name_of_hcf", NAME, "contact_name", contactName, "contact_number", "9800000000",
                "key_respondent", "Ram", "ward_number", "4", "hcf_type", "Health Post", "toilet_clean_schedule", "Daily");
        row.put("latitude", 27.7);
        row.put("longitude", 85.3);
        row.put("elevation", 1300.0);
        assertTrue(db.insertDataInTable(row, "health_care_facility"));
        // REPLACE_EXISTING lets a second upload overwrite the file the first one put on the
        // server.
        Files.copy(app.getDatabasePath(ExternalDatabase.DATABASE_NAME).toPath(),
                new File(AppHarness.uploads, DBNAME + ".db").toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** MainActivity's New entry -> Existing starts this screen with a plain Intent. */
    private DownloadPreviousData open() {
        DownloadPreviousData activity = Robolectric.buildActivity(DownloadPreviousData.class,
                new Intent(app, DownloadPreviousData.class)).setup().get();
        // Runs the posted work, so the three spinners are filled and set to the user's
        // municipality before the test reads them.
        settle();
        return activity;
    }

    private static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Fetch HCFs, pick the uploaded one, fetch its data. */
    private static void fetch(DownloadPreviousData activity) {
        click(activity, R.id.fab_fetch_schools);
        @SuppressWarnings("unchecked")
        ArrayAdapter<String> hcfs = (ArrayAdapter<String>) activity.hcfSpinner.getAdapter();
        // Entries read dbname--name. A position above 0 is required because the test treats index
        // 0 as no choice: fetching with nothing chosen shows Please Select Hcf, and selecting
        // index 0 of the municipality spinner clears it.
        int position = hcfs.getPosition(DBNAME + "--" + NAME);
        assertTrue(position > 0);
        activity.hcfSpinner.setSelection(position);
        settle();
        click(activity, R.id.fab_fetch_school_data);
    }

    @Test
    public void picksTheUsersMunicipalityAndFetchesItsHcfs() throws IOException {
        DownloadPreviousData activity = open();
        assertEquals("3--बागमती प्रदेश", activity.provinceSpinner.getSelectedItem());
        assertEquals("27--काठमाडौं", activity.districtSpinner.getSelectedItem());
        assertEquals("27001--काठमाडौं महानगरपालिका", activity.municipalitySpinner.getSelectedItem());

        click(activity, R.id.fab_fetch_school_data);
        // No HCF has been fetched or picked yet, so fetching data stops at this alert.
        assertEquals("Please Select Hcf", message());
        AppHarness.silentProbe(() -> click(activity, R.id.fab_fetch_schools)); // the ping decides after the probe's timeout
        // The HCF list for 27001 is stored and includes the uploaded UUID, so the list fetch still
        // ran even though the probe never answered.
        assertTrue(internal.getHcfList("27001").stream().anyMatch(h -> h.getUuid().equals(UUID)));

        fetch(activity);
        assertTrue(internal.getHcfList("27001").stream().anyMatch(h -> h.getUuid().equals(UUID)));
        assertEquals("Sync complete", ShadowToast.getTextOfLatestToast());
        List<HCFModel> fetched = internal.getFetchedHcf();
        assertEquals(1, fetched.size());
        assertEquals(UUID, fetched.get(0).getUuid());
        // The fetched copy is renamed to DBNAME, then _15_ from user_id, then a further suffix, so
        // it cannot clash with the server's name.
        assertTrue(fetched.get(0).getDbname().startsWith(DBNAME + "_15_"));
        assertEquals(1, activity.fetchedHcfListView.getAdapter().getCount());

        // Replaces the server's file with contact Gita. Fetching again warns that the HCF is
        // already fetched, and confirming replaces the copy: the count stays at 1 and the contact
        // becomes Gita.
        upload("Gita");
        click(activity, R.id.fab_fetch_school_data);
        assertTrue(message().startsWith("WARNING!!!"));
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, internal.getFetchedHcf().size());
        assertEquals("Gita", internal.getHcfDetails(fetched.get(0).getDbname()).get(0).getContact_name());

        // Index 0 clears the municipality choice, so fetching HCFs asks for a municipality instead
        // of calling the server.
        activity.municipalitySpinner.setSelection(0);
        settle();
        click(activity, R.id.fab_fetch_schools);
        assertEquals("Please Select Municipality", message());
    }

    @Test
    public void opensTheFetchedRecordForEditDeletesItAndGoesUp() {
        DownloadPreviousData activity = open();
        fetch(activity);
        String dbname = internal.getFetchedHcf().get(0).getDbname();
        ListView list = activity.fetchedHcfListView;
        // The row view the adapter builds; clicking it runs the same handlers a user's tap on that
        // row would.
        View row = list.getAdapter().getView(0, null, list);

        row.performClick();
        settle();
        // Confirming opens HealthCareActivityNew for edit with the fetched dbname and the unique
        // code.
        press(DialogInterface.BUTTON_POSITIVE);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(HealthCareActivityNew.class.getName(), edit.getComponent().getClassName());
        assertEquals(dbname, edit.getStringExtra("dbname"));
        assertTrue(edit.getBooleanExtra("edit", false));
        assertEquals("24680", edit.getStringExtra("unique_code"));
        // The form's data is already in ExternalDatabase under the fetched dbname, holding the
        // server's values for the survey.
        List<HCFModel> form = new ExternalDatabase(app).getHCFDetails(dbname);
        assertEquals(1, form.size());
        assertEquals(UUID, form.get(0).getUuid());
        assertEquals(NAME, form.get(0).getName_of_hcf());
        assertEquals("Sita", form.get(0).getContact_name());
        assertEquals("Daily", form.get(0).getToilet_clean_schedule());

        // A long press asks before deleting; confirming empties the fetched list and the list
        // shows 0 rows.
        row.performLongClick();
        settle();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Deleted successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(internal.getFetchedHcf().isEmpty());
        assertEquals(0, list.getAdapter().getCount());

        // The up button asks before leaving; confirming starts MainActivity and finishes this
        // screen.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        settle();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
