/*
 * Robolectric tests drive the HealthCareActivityNew survey form through the AppHarness helpers.
 * setUp stores the user preferences and the lookup lists in InternalDatabase. newRecord inserts a
 * blank row for UUID and starts the form with the extras MainActivity's Add passes. Each test then
 * clicks, picks and types into the views, and reads back the saved row, the exported copy, field
 * errors, toasts and dialogs. answerAll fills every question still open so that a save gets past
 * the required-answer checks. assertExported checks the copy, the success toast and the return to
 * MainActivity.
 */
package np.com.softwel.healthcarefacility;

import static np.com.softwel.healthcarefacility.AppHarness.click;
import static np.com.softwel.healthcarefacility.AppHarness.pick;
import static np.com.softwel.healthcarefacility.AppHarness.press;
import static np.com.softwel.healthcarefacility.AppHarness.cv;
import static np.com.softwel.healthcarefacility.AppHarness.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Locale;

import np.com.softwel.healthcarefacility.Database.ExternalDatabase;
import np.com.softwel.healthcarefacility.Database.InternalDatabase;
import np.com.softwel.healthcarefacility.Models.HCFModel;

/** The survey form, opened as MainActivity and DownloadPreviousData open it. */
@RunWith(RobolectricTestRunner.class)
public class HealthCareActivityNewTest {
    /**
     * Key of the seeded record, shared by the blank row, the image lookups and the query on the
     * exported copy.
     */
    private static final String UUID = "3F2A9C1E-7B4D-4E21-9A0F-5C6D7E8F9A0B";

    /** A synced device (the fetched lookups in hcf_internal.db) with a camera and a set user. */
    @Before
    public void setUp() {
        AppHarness.device();
        AppHarness.cameraApp();
        // user_id "15" matches the extra newRecord passes and becomes the "_15" tail of the dbname
        // the first test expects.
        PreferenceManager.getDefaultSharedPreferences(AppHarness.app()).edit()
                .putString("username", "surveyor").putString("user_id", "15").commit();
        InternalDatabase internal = new InternalDatabase(AppHarness.app());
        // The codes chain province 1 to district 101 to municipality 10101, which the form shows
        // as "1--Koshi", "101--Jhapa" and "10101--Mechinagar".
        internal.addProvinces(new ContentValues[]{cv("province_name", "Koshi", "province_code", "1")});
        internal.addDistricts(new ContentValues[]{cv("district_code", "101", "district_name", "Jhapa", "province_code", "1")});
        internal.addMunicipality(new ContentValues[]{
                cv("mun_name", "Mechinagar", "mun_code", "10101", "province_code", "1", "district_code", "101")});
        // Two agencies, and the agency spinner then counts three entries, so the list carries one
        // entry besides them.
        internal.addAgency(new ContentValues[]{cv("org_id", "1", "org_name", "UNICEF Nepal", "prg_short_name", "UNICEF"),
                cv("org_id", "2", "org_name", "WaterAid", "prg_short_name", "WA")});
    }

    private static HealthCareActivityNew start(Intent intent) {
        // setClass points whatever Intent the caller built at the form, so callers pass only
        // extras.
        HealthCareActivityNew activity = Robolectric.buildActivity(HealthCareActivityNew.class,
                intent.setClass(AppHarness.app(), HealthCareActivityNew.class)).setup().get();
        settle();
        return activity;
    }

    /** As MainActivity's "Add" opens it: hcf_db.db seeded with the new uuid, then dbname, user_id, uuid. */
    private static HealthCareActivityNew newRecord() {
        // The row exists before the form starts, in the same order MainActivity uses, and is keyed
        // by the same UUID the export query later reads.
        new ExternalDatabase(AppHarness.app()).insertDataInTable(cv("uuid", UUID), "health_care_facility");
        return start(new Intent().putExtra("dbname", "HCF_42222").putExtra("user_id", "15").putExtra("uuid", UUID));
    }

    private static void type(HealthCareActivityNew activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String snackbar(HealthCareActivityNew activity) {
        // Finds the Material snackbar's text view in the activity's hierarchy; with no snackbar
        // shown the lookup returns null and the call throws.
        return ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    /** Opens the folded sections and answers every open question left: "छैन" where offered, else the first answer; "1" in a field. */
    private static void answerAll(HealthCareActivityNew activity) {
        // Each pair is a section header and its body; a header click toggles the body, as
        // saveStopsAtTheFirstMissingAnswer shows, so a header is clicked only while its body is
        // hidden.
        int[][] sections = {{R.id.tv_water_source, R.id.ll_water_source_1},
                {R.id.tv_sanitation_hygiene, R.id.ll_sanitation_hygiene}, {R.id.tv_cleanliness, R.id.ll_cleanliness}};
        for (int[] section : sections) {
            if (activity.findViewById(section[1]).getVisibility() != View.VISIBLE) click(activity, section[0]);
        }
        answer(activity.findViewById(R.id.ll_main));
    }

    private static void answer(View view) {
        // Hidden or disabled views are skipped along with all their children, so questions that an
        // earlier answer closed stay empty.
        if (!view.isShown() || !view.isEnabled()) return;
        if (view instanceof Spinner) {
            Spinner spinner = (Spinner) view;
            // A spinner already past position 0 keeps its answer, and so do fields the test typed
            // before.
            if (spinner.getSelectedItemPosition() > 0) return;
            // Position 1 is the fallback; the loop then moves to "छैन" wherever it is offered, and
            // the last match wins.
            spinner.setSelection(1);
            for (int i = 1; i < spinner.getCount(); i++) {
                if (spinner.getItemAtPosition(i).toString().equals("छैन")) spinner.setSelection(i);
            }
            // The walk goes on only after settling, so questions that this answer opens or closes
            // are judged afterwards by isShown and isEnabled. For example, toilet status "छैन"
            // disables the toilet counts, and they are left alone.
            settle();
        } else if (view instanceof EditText) {
            // Only empty fields get "1"; typed counts survive.
            if (((EditText) view).length() == 0) ((EditText) view).setText("1");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) answer(((ViewGroup) view).getChildAt(i));
        }
    }

    private static void assertExported(HealthCareActivityNew activity, String dbname, String nameOfHcf) {
        // The export sits in the app's external files under
        // HealthCareFacility/<dbname>/<dbname>.db.
        File export = new File(activity.getExternalFilesDir("HealthCareFacility"), dbname + "/" + dbname + ".db");
        // Opened read-only; try-with-resources closes the cursor and the database even when an
        // assertion fails.
        try (SQLiteDatabase copy = SQLiteDatabase.openDatabase(export.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor row = copy.rawQuery("SELECT name_of_hcf FROM health_care_facility WHERE uuid=?", new String[]{UUID})) {
            assertTrue(row.moveToFirst());
            assertEquals(nameOfHcf, row.getString(0));
        }
        assertEquals("Save सफल", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newRecordIsLockedToTheUserLocatedSavedAndExported() throws Exception {
        // user_mun and InvAgency preselect the municipality and agency that the test then expects
        // locked.
        PreferenceManager.getDefaultSharedPreferences(AppHarness.app()).edit()
                .putString("user_mun", "10101").putString("InvAgency", "UNICEF Nepal").commit();
        // Accuracy 4.56789 must still show as "4.568 m" with a point, so the form's number
        // formatting must not follow the default locale.
        Locale.setDefault(Locale.GERMANY); // a device that writes 4,568
        HealthCareActivityNew activity = newRecord();
        assertEquals("surveyor", activity.usernameText.getText().toString());
        assertEquals(3, activity.agencyNameSpinner.getCount());
        assertEquals("UNICEF Nepal", activity.agencyNameSpinner.getSelectedItem());
        assertEquals("1--Koshi", activity.provinceSpinner.getSelectedItem());
        assertEquals("101--Jhapa", activity.districtSpinner.getSelectedItem());
        assertEquals("10101--Mechinagar", activity.divisionSpinner.getSelectedItem());
        for (View locked : new View[]{activity.agencyNameSpinner, activity.provinceSpinner, activity.districtSpinner, activity.divisionSpinner}) {
            assertFalse(locked.isEnabled());
        }

        type(activity, R.id.et_ward_number, "4");
        type(activity, R.id.et_name_of_community, "Dhulabari");
        // Ward and community are filled, so this save gets as far as the missing fix and flags
        // latitude.
        click(activity, R.id.btnSave);
        assertEquals("Location सेट गरिएको छैन", String.valueOf(activity.latitude.getError()));

        click(activity, R.id.btnLocate);
        // Arguments are latitude, longitude, elevation and accuracy; 4.56789 is shown rounded to
        // three decimals as 4.568.
        AppHarness.gpsFix(26.6521, 88.1119, 120.5, 4.56789f);
        assertEquals("26.6521", activity.latitude.getText().toString());
        assertEquals("88.1119", activity.longitude.getText().toString());
        assertEquals("120.5", activity.elevation.getText().toString());
        assertEquals("4.568 m", activity.accuracyMeter.getText().toString());
        String date = activity.date.getText().toString();
        assertTrue(date, date.matches("\\d{4}/\\d{2}/\\d{2}"));

        type(activity, R.id.et_name_of_hcf, "Mechi HP");
        pick(activity, R.id.sp_hcf_type, "स्वास्थ्य चौकी");
        click(activity, R.id.tv_sanitation_hygiene);
        pick(activity, R.id.sp_hcf_toilet_status, "छ");
        // answerAll later puts 1 in the communal and staff counts, so the used total 8 equals 4
        // female + 2 male + 1 + 1. The 3 with MHM + 1 without equal the 4 female, and the unused 3
        // is met by three repair-need counts of 1.
        type(activity, R.id.et_total_toilet_used, "8");
        type(activity, R.id.et_usable_female_toilet, "4");
        type(activity, R.id.et_usable_male_toilet, "2");
        type(activity, R.id.et_usable_female_toilet_with_mhm, "3");
        type(activity, R.id.et_usable_female_toilet_without_mhm, "1");
        type(activity, R.id.et_total_toilet_unused, "3");
        answerAll(activity);
        // For example, the date "2024/01/02" gives "HCF_42222_20240102_15".
        String dbname = "HCF_42222_" + date.replace("/", "") + "_15";
        File blocked = new File(activity.getExternalFilesDir("HealthCareFacility"), dbname);
        // A plain file already taking the export folder's name means the folder cannot be made, so
        // the save must report failure and keep the form open.
        assertTrue(blocked.createNewFile()); // storage that takes no export folder
        click(activity, R.id.btnSave);
        assertEquals("Save असफल", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(blocked.delete());
        // Once the file is gone, the same save succeeds.
        click(activity, R.id.btnSave); // saving again names the record once

        // Reading by exactly dbname checks that the second save did not lengthen the record's name
        // again.
        HCFModel row = new ExternalDatabase(activity).getHCFDetails(dbname).get(0);
        assertEquals(UUID, row.getUuid());
        assertEquals("Mechi HP", row.getName_of_hcf());
        assertEquals("स्वास्थ्य चौकी", row.getHcf_type());
        // muni_code comes from the locked municipality spinner, and the agency from the
        // preference.
        assertEquals("10101", row.getMuni_code());
        assertEquals("UNICEF Nepal", row.getAgency_name());
        assertEquals(26.6521, row.getLatitude(), 0);
        assertEquals(date, row.getDate());
        assertEquals("4", row.getUsable_female_toilet());
        assertEquals("3", row.getUsable_female_toilet_with_mhm());
        assertEquals("1", row.getUsable_female_toilet_without_mhm());
        assertExported(activity, dbname, "Mechi HP");
    }

    @Test
    public void photoIsTakenShownAndDeleted() throws Exception {
        HealthCareActivityNew activity = newRecord();
        // Opens the section that holds the facility photos.
        click(activity, R.id.btnShowHide1);
        click(activity, R.id.photo_hcf1);
        // takePhoto returns the camera Intent the form started, with the target file taken from
        // the form's own getFile and imageFileName.
        Intent camera = AppHarness.takePhoto(activity, activity.getFile("", activity.imageFileName));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri comes from the app's provider authority and ends in the same file name
        // the form will read.
        assertEquals("np.com.softwel.healthcarefacility.provider", output.getAuthority());
        assertEquals(activity.imageFileName, output.getLastPathSegment());

        ExternalDatabase db = new ExternalDatabase(activity);
        // A returned photo is stored as a blob on the UUID row at once, and the thumbnail's
        // content description becomes "image".
        assertNotNull(db.getImages(UUID).get(0).getPhoto_hcf1());
        assertEquals("image", activity.imageHcf1.getContentDescription());

        // A second tap on a filled photo shows it in a dialog instead of opening the camera again.
        click(activity, R.id.photo_hcf1);
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(((ImageView) shown.findViewById(R.id.iv_view_image)).getDrawable());
        // The negative button deletes: the blob becomes null and the description becomes empty.
        press(DialogInterface.BUTTON_NEGATIVE); // Delete
        assertNull(db.getImages(UUID).get(0).getPhoto_hcf1());
        assertEquals("", activity.imageHcf1.getContentDescription());

        // The ramp photo hangs on the toilet answer: leaving "छ" asks, and "होईन" keeps both.
        click(activity, R.id.tv_sanitation_hygiene);
        pick(activity, R.id.sp_hcf_toilet_status, "छ");
        click(activity, R.id.photo_toilet_ramp_1);
        AppHarness.takePhoto(activity, activity.getFile("", activity.imageFileName));
        // Leaving "छ" while a ramp photo exists raises a question; the positive answer "होईन" puts
        // the spinner back to "छ" and leaves the photo stored.
        pick(activity, R.id.sp_hcf_toilet_status, "छैन");
        press(DialogInterface.BUTTON_POSITIVE); // होईन
        assertEquals("छ", activity.hcfToiletStatus.getSelectedItem());
        assertNotNull(db.getImages(UUID).get(0).getPhoto_toilet_ramp_1());
    }

    @Test
    public void savedRecordOpensForEditKeepsItsFixAndSavesBack() {
        // An existing name, already in the stored-record form, so the form takes it as given
        // rather than building one.
        String dbname = "HCF_24680_20240102_15";
        byte[] photo = AppHarness.jpeg();
        ContentValues saved = cv("uuid", UUID, "dbname", dbname, "muni_code", "10101", "agency_name", "WaterAid",
                "latitude", "26.6", "longitude", "88.1", "elevation", "120.0", "date", "2024/01/02",
                "name_of_hcf", "Mechi HP", "contact_name", "Sita", "hcf_type", "स्वास्थ्य चौकी",
                "water_treatment_type_other", "SODIS", "usable_male_toilet", "2", "hcf_toilstatus", "छ",
                "total_toilet_used", "6", "usable_female_toilet", "4", "usable_female_toilet_with_mhm", "3",
                "usable_female_toilet_without_mhm", "1", "total_toilet_unused", "0");
        // The photo blob goes straight into the row, so the form must load it from the database.
        saved.put("photo_hcf2", photo);
        new ExternalDatabase(AppHarness.app()).insertDataInTable(saved, "health_care_facility");
        InternalDatabase internal = new InternalDatabase(AppHarness.app());
        internal.insertDataInTable(cv("uuid", UUID, "dbname", dbname, "is_edited", "0"), "health_care_facility");

        // As DownloadPreviousData opens a fetched record (MainActivity's Edit gives dbname and edit alone).
        HealthCareActivityNew activity = start(new Intent().putExtra("dbname", dbname).putExtra("edit", true)
                .putExtra("unique_code", "24680").putExtra("re_is_edited", 0));
        // The form finds the uuid from the row matched by dbname; the Intent carries none.
        assertEquals(UUID, activity.uuid);
        assertEquals("Mechi HP", activity.nameOfHcf.getText().toString());
        assertEquals("Sita", activity.contactName.getText().toString());
        assertEquals("SODIS", activity.waterTreatmentType.getText().toString());
        assertEquals("2", activity.usableMaleToilet.getText().toString());
        assertEquals("3", activity.usableFemaleToiletWithMhm.getText().toString());
        assertEquals("1", activity.usableFemaleToiletWithoutMhm.getText().toString());
        assertEquals("स्वास्थ्य चौकी", activity.hcfType.getSelectedItem());
        assertEquals("WaterAid", activity.agencyNameSpinner.getSelectedItem());
        assertEquals("10101--Mechinagar", activity.divisionSpinner.getSelectedItem());
        // A stored blob marks its thumbnail as filled just as a fresh photo does.
        assertEquals("image", activity.imageHcf2.getContentDescription());
        click(activity, R.id.btnShowHide1);
        click(activity, R.id.photo_hcf2);
        assertNotNull(((ImageView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.iv_view_image)).getDrawable());
        // In this viewer the positive button cancels and the negative one deletes, so nothing is
        // removed here.
        press(DialogInterface.BUTTON_POSITIVE); // Cancel

        click(activity, R.id.btnLocate);
        // A record opened for editing refuses a new fix with an alert, and latitude keeps its
        // stored value.
        assertEquals("GPS Location cannot be edited.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("26.6", activity.latitude.getText().toString());

        type(activity, R.id.et_name_of_hcf, "Mechi Health Post");
        // Only questions the stored row left open are filled, so the stored water treatment and
        // toilet counts are kept.
        answerAll(activity);
        click(activity, R.id.btnSave);

        HCFModel row = new ExternalDatabase(activity).getHCFDetails(dbname).get(0);
        assertEquals("Mechi Health Post", row.getName_of_hcf());
        // Date and location stay as stored even though the form was saved again.
        assertEquals("2024/01/02", row.getDate());
        assertEquals(26.6, row.getLatitude(), 0);
        assertEquals("SODIS", row.getWater_treatment_type_other());
        assertEquals("1", row.getUsable_female_toilet_without_mhm());
        // The untouched photo is written back byte for byte.
        assertArrayEquals(photo, row.getPhoto_hcf2());
        assertEquals(1, internal.getFetchedHcf().get(0).getIs_edited());
        assertExported(activity, dbname, "Mechi Health Post");
    }

    @Test
    public void backTwiceMovesToBackCancelAndUpAskFirst() {
        HealthCareActivityNew activity = newRecord();
        // The first back only warns with a toast; the task moves back only on a second press.
        activity.onBackPressed();
        assertEquals("Press back again to exit the application", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(activity).isTaskMovedToBack());
        activity.onBackPressed();
        assertTrue(shadowOf(activity).isTaskMovedToBack());

        click(activity, R.id.btnCancel);
        // Cancel asks first, and the negative answer keeps the form open.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        // The Up button asks the same question; after settling, the positive answer returns to
        // MainActivity and finishes.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        settle();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** Coarse permission alone locates by network; taps share one listener, which closing the form removes. */
    @Test
    public void locateUsesThePermittedProviderAndOneListener() {
        new ExternalDatabase(AppHarness.app()).insertDataInTable(cv("uuid", UUID), "health_care_facility");
        AppHarness.locateWithCoarsePermissionThenClose(Robolectric.buildActivity(HealthCareActivityNew.class,
                new Intent(AppHarness.app(), HealthCareActivityNew.class).putExtra("dbname", "HCF_42222").putExtra("uuid", UUID)).setup());
    }

    /** The decimal filter judges the text an edit leaves: at most one decimal digit, and deleting stays open. */
    @Test
    public void decimalFilterJudgesTheTextAfterTheEdit() {
        HealthCareActivityNew activity = newRecord();
        EditText field = activity.tankSize;
        // The filter is an inner class of the activity, so it is built from the activity instance.
        field.setFilters(new InputFilter[]{activity.new DecimalDigitsInputFilter()});
        field.setText("12.5");
        // "12.57" would have two decimal digits, so the append is refused and the text stays
        // "12.5".
        field.append("7");
        assertEquals("12.5", field.getText().toString());
        // A letter is refused as well.
        field.append("x");
        assertEquals("12.5", field.getText().toString());
        // Removing the character at index 3 leaves "12.", and a deletion is always allowed
        // through.
        field.getText().delete(3, 4);
        assertEquals("12.", field.getText().toString());
    }

    /** Each toilet count rule, broken alone from a consistent set of counts, stops the check at its own field. */
    @Test
    public void toiletCountsMustAddUp() {
        HealthCareActivityNew activity = newRecord();
        click(activity, R.id.tv_sanitation_hygiene);
        pick(activity, R.id.sp_hcf_toilet_status, "छ");
        int[] fields = {R.id.et_total_toilet_used, R.id.et_usable_female_toilet, R.id.et_usable_male_toilet,
                R.id.et_usable_communal_toilet, R.id.et_usable_staff_toilet, R.id.et_usable_disabled_friendly_toilet,
                R.id.et_usable_female_toilet_with_mhm, R.id.et_usable_female_toilet_without_mhm, R.id.et_minor_toilet_repair,
                R.id.et_major_toilet_repair, R.id.et_total_toilet_unused, R.id.et_unused_minor_repair_needed_toilet,
                R.id.et_unused_major_repair_needed_toilet, R.id.et_reconstruction_needed_toilet};
        // These counts pass: 4 + 4 + 1 + 1 make the 10 used, 2 + 2 with and without MHM make the 4
        // female, and 1 + 1 + 1 make the 3 unused.
        String[] counts = {"10", "4", "4", "1", "1", "2", "2", "2", "3", "7", "3", "1", "1", "1"};
        // field broken, its value, the field flagged
        int[][] broken = {{R.id.et_usable_female_toilet, 5, R.id.et_total_toilet_used},
                {R.id.et_usable_disabled_friendly_toilet, 11, R.id.et_usable_disabled_friendly_toilet},
                {R.id.et_usable_female_toilet_with_mhm, 5, R.id.et_usable_female_toilet_with_mhm},
                {R.id.et_usable_female_toilet_without_mhm, 3, R.id.et_usable_female_toilet_without_mhm},
                {R.id.et_minor_toilet_repair, 11, R.id.et_minor_toilet_repair},
                {R.id.et_major_toilet_repair, 8, R.id.et_major_toilet_repair},
                {R.id.et_total_toilet_unused, 2, R.id.et_total_toilet_unused},
                {R.id.et_total_toilet_unused, 4, R.id.et_total_toilet_unused}};
        // Each rule is a field, the value that breaks it, and the field expected to be flagged.
        // For example, female 5 gives 5 + 4 + 1 + 1 = 11 against 10 used and is flagged at the
        // total. Unused 2 or 4 both miss 1 + 1 + 1 = 3.
        for (int[] rule : broken) {
            // Every field is reset to the passing set first, so each rule is broken alone.
            for (int i = 0; i < fields.length; i++) type(activity, fields[i], counts[i]);
            // The reset set has to pass before the single change is made.
            assertTrue(activity.getToiletCountValidation());
            type(activity, rule[0], String.valueOf(rule[1]));
            assertFalse(activity.getToiletCountValidation());
            EditText flagged = activity.findViewById(rule[2]);
            // Only the total-used mismatch has its own message; every other broken rule reads
            // "धेरै भयो".
            String expected = rule[2] == R.id.et_total_toilet_used ? "जम्मा प्रयोगयोग्य शौचालय संख्या मिलेको छैन" : "धेरै भयो";
            assertEquals(expected, String.valueOf(flagged.getError()));
        }
        // The last rule, an unused total that does not match, also raises an alert, and the latest
        // alert holds its message.
        assertEquals("जम्मा प्रयोगयोग्य नभएको शौचालय संख्या मिलेको छैन",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** Save stops at the first empty required answer, shows its message and opens its section. */
    @Test
    public void saveStopsAtTheFirstMissingAnswer() {
        HealthCareActivityNew activity = newRecord();
        click(activity, R.id.btnSave);
        // Nothing is picked yet, and the first check, the agency, reports through a snackbar
        // instead of a field error.
        assertEquals("कृपया Agency छान्नुहोस्", snackbar(activity));

        pick(activity, R.id.sp_agency, "WaterAid");
        pick(activity, R.id.sp_state, "1--Koshi");
        pick(activity, R.id.sp_district, "101--Jhapa");
        pick(activity, R.id.sp_division, "10101--Mechinagar");
        click(activity, R.id.btnSave);
        assertEquals("कृपया वार्ड नं लेख्नुहोस्", String.valueOf(activity.wardNumber.getError()));
        // The check stops at the ward, so the community field, also empty, carries no error.
        assertNull(activity.nameOfCommunity.getError());

        answerAll(activity);
        // answerAll chose "छैन" for the tank, which left the tank size closed and empty; switching
        // to "छ" opens it with no answer.
        pick(activity, R.id.sp_water_storage_tank, "छ");
        // The water source section is folded so that the test can check whether save opens it
        // again.
        click(activity, R.id.tv_water_source);
        assertEquals(View.GONE, activity.waterSourceLayout.getVisibility());
        click(activity, R.id.btnSave);
        // Save flags the tank size and unfolds the section holding it.
        assertEquals("कृपया प्रश्न २३. कति लिटर जान्छ लेख्नुहोस्", String.valueOf(activity.tankSize.getError()));
        assertEquals(View.VISIBLE, activity.waterSourceLayout.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Nothing starts and nothing is saved under the dbname the form was opened with.
        assertTrue(new ExternalDatabase(activity).getHCFDetails("HCF_42222").isEmpty());
    }

    /** Answers that open or close others: a closed answer is emptied. */
    @Test
    public void dependentAnswersEnableAndClearOthers() {
        HealthCareActivityNew activity = newRecord();
        // All three folded sections are opened so that their dependent questions are shown.
        click(activity, R.id.tv_water_source);
        click(activity, R.id.tv_sanitation_hygiene);
        click(activity, R.id.tv_cleanliness);

        pick(activity, R.id.sp_hcf_toilet_status, "छ");
        assertTrue(activity.totalToiletUsed.isEnabled());
        pick(activity, R.id.sp_separate_female_toilet, "छ");
        type(activity, R.id.et_total_toilet_used, "6");
        // Leaving "छ" disables the toilet answers that depend on it, empties the count and resets
        // the female-toilet spinner to position 0.
        pick(activity, R.id.sp_hcf_toilet_status, "छैन");
        assertFalse(activity.totalToiletUsed.isEnabled());
        assertEquals("", activity.totalToiletUsed.getText().toString());
        assertFalse(activity.separateFemaleToilet.isEnabled());
        assertEquals(0, activity.separateFemaleToilet.getSelectedItemPosition());

        pick(activity, R.id.sp_water_storage_tank, "छ");
        type(activity, R.id.et_tank_size, "500");
        pick(activity, R.id.sp_water_storage_tank, "छैन");
        assertFalse(activity.tankSize.isEnabled());
        assertEquals("", activity.tankSize.getText().toString());

        // Water from the supply system fixes the source at "पाइप पानी" and locks it; an own source
        // unlocks it with no answer chosen.
        pick(activity, R.id.sp_hcf_source_of_water_status_plan, "खानेपानीप्रणालीबाट");
        assertFalse(activity.hcfSourceOfWater.isEnabled());
        assertEquals("पाइप पानी", activity.hcfSourceOfWater.getSelectedItem());
        pick(activity, R.id.sp_hcf_source_of_water_status_plan, "स्वास्थ्य सँस्थासंग आफ्नै श्रोत छ");
        assertTrue(activity.hcfSourceOfWater.isEnabled());
        assertEquals(0, activity.hcfSourceOfWater.getSelectedItemPosition());

        pick(activity, R.id.sp_salnal_status, "छ");
        pick(activity, R.id.sp_salnal_condition, "राम्रो");
        // Salnal "छैन" closes its condition and resets it to position 0.
        pick(activity, R.id.sp_salnal_status, "छैन");
        assertFalse(activity.salnalCondition.isEnabled());
        assertEquals(0, activity.salnalCondition.getSelectedItemPosition());
    }
}
