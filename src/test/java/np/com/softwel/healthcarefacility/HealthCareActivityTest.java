/*
 * Robolectric tests drive the older HealthCareActivity form, which open starts with a dbname and
 * an edit flag. setUp seeds only the place lookups, and pickPlace opens the general section and
 * chooses plain names with no code prefix. The tests cover saving a new record with its fix,
 * photos and export, refusing a save without a fix or without a reason for no toilet, loading a
 * saved record for edit, and locating with coarse permission.
 */
package np.com.softwel.healthcarefacility;

import static np.com.softwel.healthcarefacility.AppHarness.click;
import static np.com.softwel.healthcarefacility.AppHarness.pick;
import static np.com.softwel.healthcarefacility.AppHarness.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import np.com.softwel.healthcarefacility.Database.ExternalDatabase;
import np.com.softwel.healthcarefacility.Database.InternalDatabase;
import np.com.softwel.healthcarefacility.Models.HCFModel;

/** The older survey form, started with the extras dbname and edit. */
@RunWith(RobolectricTestRunner.class)
public class HealthCareActivityTest {

    /** A device with a camera and the lookup lists a sync leaves in hcf_internal.db. */
    @Before
    public void setUp() {
        // No preferences and no agency list are seeded, unlike the newer form's tests.
        AppHarness.device();
        AppHarness.cameraApp();
        InternalDatabase internal = new InternalDatabase(AppHarness.app());
        internal.addProvinces(new ContentValues[]{AppHarness.cv("province_name", "Koshi", "province_code", "1")});
        internal.addDistricts(new ContentValues[]{AppHarness.cv("district_code", "101", "district_name", "Jhapa", "province_code", "1")});
        internal.addMunicipality(new ContentValues[]{
                AppHarness.cv("mun_name", "Mechinagar", "mun_code", "10101", "province_code", "1", "district_code", "101")});
    }

    private static HealthCareActivity open(String dbname, boolean edit) {
        Intent intent = new Intent(AppHarness.app(), HealthCareActivity.class)
                .putExtra("dbname", dbname).putExtra("edit", edit);
        HealthCareActivity activity = Robolectric.buildActivity(HealthCareActivity.class, intent).setup().get();
        AppHarness.settle();
        return activity;
    }

    /** Opens the general section and picks the place, as a user does. */
    private static void pickPlace(HealthCareActivity activity) {
        // The general section starts hidden, and the place spinners are picked inside it.
        click(activity, R.id.btnShowHide1);
        pick(activity, R.id.sp_state, "Koshi");
        pick(activity, R.id.sp_district, "Jhapa");
        pick(activity, R.id.sp_division, "Mechinagar");
    }

    @Test
    public void newRecordIsSavedWithItsFixAndPhotoAndExported() throws Exception {
        // A row saved under another dbname; the checks below find only one row for this record and
        // only one row in its export.
        new ExternalDatabase(AppHarness.app()).insertDataInTable(
                AppHarness.cv("uuid", "left-by-the-new-form", "dbname", "HCF_42222_20240102_15", "name_of_hcf", "Kankai HP"),
                "health_care_facility");
        Locale.setDefault(Locale.GERMANY); // a device that writes 4,5
        // "54321" is only a prefix: the saved name starts with "54321_" and ends with "_00".
        HealthCareActivity activity = open("54321", false);
        View general = activity.findViewById(R.id.gridView1);
        assertEquals(View.GONE, general.getVisibility());
        pickPlace(activity);
        assertEquals(View.VISIBLE, general.getVisibility());
        activity.nameOfHcf.setText("Mechi HP");
        click(activity, R.id.btnShowHide7);
        pick(activity, R.id.sp_hcf_toilet_status, "छ");
        // The ramp photo hangs on the toilet answer: leaving "छ" asks, and "होईन" keeps both.
        click(activity, R.id.photo_toilet_ramp_1);
        // Photos for this form are written to its imageDirectory under imageFileName.
        AppHarness.takePhoto(activity, new File(activity.imageDirectory, activity.imageFileName));
        // Leaving "छ" with a ramp photo asks, and "होईन" keeps both the answer and the photo.
        pick(activity, R.id.sp_hcf_toilet_status, "छैन");
        press(DialogInterface.BUTTON_POSITIVE); // होईन
        assertEquals("छ", activity.hcfToiletStatus.getSelectedItem());
        assertEquals("image", activity.photoToiletRampView.getContentDescription());
        // Typed as text, then read back from the row as the number 4.
        activity.totalToilet.setText("4");

        click(activity, R.id.btnLocate);
        AppHarness.gpsFix(26.6, 88.1, 120.0, 4.5f);
        assertEquals("26.6", activity.latitude.getText().toString());
        assertEquals("120.0", activity.elevation.getText().toString());
        // Accuracy shows with a point, "4.5 m", under the German default set above.
        assertEquals("4.5 m", activity.accuracyMeterInput.getText().toString());
        // The fix also fills the date field, ten characters long.
        assertEquals(10, activity.dateInput.getText().length());

        click(activity, R.id.photo_hcf1);
        AppHarness.takePhoto(activity, new File(activity.imageDirectory, activity.imageFileName));
        assertEquals("image", activity.photoHcf1View.getContentDescription());
        // A second tap on the filled photo opens the viewer instead of the camera.
        click(activity, R.id.photo_hcf1);
        ImageView shown = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.iv_view_image);
        assertNotNull(shown.getDrawable());

        // The general section is folded again, and the save still succeeds with it hidden.
        click(activity, R.id.btnShowHide1);
        assertEquals(View.GONE, general.getVisibility());
        click(activity, R.id.btnSave);

        assertEquals("Save सफल", ShadowToast.getTextOfLatestToast());
        String dbName = activity.dbName;
        assertTrue(dbName.startsWith("54321_") && dbName.endsWith("_00"));
        ArrayList<HCFModel> rows = new ExternalDatabase(activity).getHCFDetails(dbName);
        assertEquals(1, rows.size());
        assertEquals("Mechi HP", rows.get(0).getName_of_hcf());
        assertEquals("10101", rows.get(0).getMuni_code());
        assertEquals(4, rows.get(0).getTotal_toilet());
        assertNotNull(rows.get(0).getPhoto_hcf1());
        File export = new File(activity.getExternalFilesDir("HealthCareFacility"), dbName + "/" + dbName + ".db");
        try (SQLiteDatabase copy = SQLiteDatabase.openDatabase(export.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor row = copy.rawQuery("SELECT name_of_hcf FROM health_care_facility", null)) {
            assertEquals(1, row.getCount());
            assertTrue(row.moveToFirst());
            assertEquals("Mechi HP", row.getString(0));
        }
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Coarse permission alone locates by network; taps share one listener, which closing the form removes. */
    @Test
    public void locateUsesThePermittedProviderAndOneListener() {
        AppHarness.locateWithCoarsePermissionThenClose(Robolectric.buildActivity(HealthCareActivity.class,
                new Intent(AppHarness.app(), HealthCareActivity.class).putExtra("dbname", "54321")).setup());
    }

    @Test
    public void saveWithoutLocationOrWithoutTheNoToiletReasonSavesNothing() {
        HealthCareActivity activity = open("54321", false);
        pickPlace(activity);
        // No fix yet, so the save stops at latitude.
        click(activity, R.id.btnSave);
        assertEquals("Location सेट गरिएको छैन", String.valueOf(activity.latitude.getError()));

        click(activity, R.id.btnLocate);
        AppHarness.gpsFix(26.6, 88.1, 120.0, 4.5f);
        click(activity, R.id.btnShowHide7);
        // Toilet status "छैन" makes the reason field required.
        pick(activity, R.id.sp_hcf_toilet_status, "छैन");
        click(activity, R.id.btnSave);
        assertEquals("चर्पी नहुनुको कारण लेख्नुहोस्", String.valueOf(activity.reasonForNoToilet.getError()));

        // Neither refusal writes a row, shows a toast or leaves the form.
        assertEquals(0, DatabaseUtils.queryNumEntries(new ExternalDatabase(activity).getReadableDatabase(), "health_care_facility"));
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void editOpensASavedRecordWithItsAnswers() {
        // The row is stored under dbname "54321_20240101_00".
        ContentValues saved = AppHarness.cv("uuid", "1700000000000", "dbname", "54321_20240101_00", "muni_code", "10101",
                "latitude", "26.6", "name_of_hcf", "Mechi HP", "hcf_type", "स्वास्थ्य चौकी",
                "hcf_toilstatus", "छ", "total_toilet", "4", "date", "2024/01/01");
        new ExternalDatabase(AppHarness.app()).insertDataInTable(saved, "health_care_facility");

        // The extra puts "U_" in front of the stored dbname, and the form still finds the row and
        // its uuid.
        HealthCareActivity activity = open("U_54321_20240101_00", true);
        // Both sections are opened so that their fields can be read.
        click(activity, R.id.btnShowHide1);
        click(activity, R.id.btnShowHide7);

        assertEquals("1700000000000", activity.uuid);
        assertEquals("26.6", activity.latitude.getText().toString());
        assertEquals("2024/01/01", activity.dateInput.getText().toString());
        assertEquals("Mechi HP", activity.nameOfHcf.getText().toString());
        assertEquals("4", activity.totalToilet.getText().toString());
        assertEquals("स्वास्थ्य चौकी", activity.hcfType.getSelectedItem());
        assertEquals("छ", activity.hcfToiletStatus.getSelectedItem());
        // The place spinners show plain names, worked back from the stored muni_code 10101.
        assertEquals("Koshi", activity.provinceSpinner.getSelectedItem());
        assertEquals("Jhapa", activity.districtSpinner.getSelectedItem());
        assertEquals("Mechinagar", activity.municipalitySpinner.getSelectedItem());
    }
}
