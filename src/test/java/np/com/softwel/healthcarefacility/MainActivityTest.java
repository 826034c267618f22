/*
 * Drives MainActivity under Robolectric against the local survey server and checks what each
 * main-screen job leaves behind: toasts, alert messages, shared preferences, started intents,
 * files and database rows. Each test seeds the default preferences to reach a logged-in or synced
 * state, then builds a fresh activity with start() and acts through menu items, buttons and dialog
 * buttons. The helpers userDialog, setUser, addWithCode, pick, sync and saveSurvey wrap the dialog
 * sequences each job needs, so the tests read as one step per user action.
 */
package np.com.softwel.healthcarefacility;

import static np.com.softwel.healthcarefacility.AppHarness.click;
import static np.com.softwel.healthcarefacility.AppHarness.press;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import np.com.softwel.healthcarefacility.Database.ExternalDatabase;
import np.com.softwel.healthcarefacility.Database.InternalDatabase;

/** The main screen's jobs, from MainActivity as the start opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The default preferences the activity reads and writes; tests put login and sync keys here
     * before start() and read back what the activity stored.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        AppHarness.device();
        prefs = PreferenceManager.getDefaultSharedPreferences(AppHarness.app());
    }

    /** MainActivity from the intent SplashScreen starts. */
    private static MainActivity start() {
        // setup() runs the activity through create, start and resume, and visible() attaches its
        // window, which the isShown() checks later need.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(AppHarness.app(), MainActivity.class)).setup().visible().get();
        AppHarness.settle();
        return activity;
    }

    private static String alertText() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * The action_set menu item opens the user dialog, so the latest alert dialog right after the
     * click is that dialog.
     */
    private static AlertDialog userDialog(MainActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.action_set);
        AppHarness.settle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Fills both fields before confirming, so one helper covers the good, wrong and empty-password
     * cases.
     */
    private static void setUser(AlertDialog dialog, String username, String password) {
        ((EditText) dialog.findViewById(R.id.username)).setText(username);
        ((EditText) dialog.findViewById(R.id.password)).setText(password);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void setUserLogsInRefusesAndNeedsBothFields() {
        // Runs the user dialog four times in a row: cancel, a valid login, a wrong password and an
        // empty password.
        MainActivity activity = start();
        // Ticking training mode and then cancelling checks that the checkbox alone stores nothing.
        userDialog(activity).findViewById(R.id.cbTraining).performClick();
        press(DialogInterface.BUTTON_NEGATIVE); // Cancel keeps the stored mode
        assertFalse(activity.isTraining);
        AlertDialog dialog = userDialog(activity);
        dialog.findViewById(R.id.cbTraining).performClick();
        setUser(dialog, "surveyor", "survey123");
        assertEquals("प्रयोगकर्ता विवरण सफलतापूर्वक सेट गरियो", ShadowToast.getTextOfLatestToast());
        assertEquals("survey123", prefs.getString("password", null));
        // user_id, user_flag, user_mun and InvAgency are not typed into the dialog, so these
        // checks show they come from the CheckUser reply for this user.
        assertEquals("15", prefs.getString("user_id", null));
        assertEquals(1, prefs.getInt("user_flag", 0));
        assertEquals("27001", prefs.getString("user_mun", null));
        assertEquals("UNICEF Nepal", prefs.getString("InvAgency", null));
        assertTrue(prefs.getBoolean("isTraining", false));
        assertTrue(activity.findViewById(R.id.tvTrainingMode).isShown());

        setUser(userDialog(activity), "surveyor", "wrong");
        assertEquals("Invalid username or password", alertText());
        // The refused login removes the keys the successful one before it had stored.
        assertFalse(prefs.contains("username") || prefs.contains("user_id") || prefs.contains("user_flag"));

        dialog = userDialog(activity);
        setUser(dialog, "surveyor", "");
        assertEquals("प्रयोगकर्ता नाम वा पासवर्ड खाली छ", ShadowToast.getTextOfLatestToast());
        // The typed dialog is still the latest dialog, so the empty field stopped the flow before
        // any other dialog opened.
        assertSame(dialog, ShadowDialog.getLatestDialog()); // no connectivity check started
    }

    @Test
    public void fetchDataNeedsLoginThenStoresLookups() {
        // With no stored username, fetch data is refused before any request is sent.
        click(start(), R.id.button_4);
        assertEquals("Please Login to fetch data.", alertText());

        prefs.edit().putString("username", "surveyor").commit(); // as setting the user leaves it
        MainActivity activity = start();
        // While the server is down, synced_flag stays 0, so a failed fetch never counts as synced.
        AppHarness.serverDown(() -> click(activity, R.id.button_4));
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertEquals(0, prefs.getInt("synced_flag", 0));
        AppHarness.silentProbe(() -> click(activity, R.id.button_4)); // the ping decides after the probe's timeout
        assertEquals("Sync complete", ShadowToast.getTextOfLatestToast());
        assertEquals(1, prefs.getInt("synced_flag", 0));
        // The lookup lists stored by a successful fetch land in the internal database; they are
        // read here by the province and district codes the data uses.
        InternalDatabase lookups = new InternalDatabase(activity);
        assertEquals("बागमती प्रदेश", lookups.getProvinces().get(0).province_name);
        assertEquals("Kaski", lookups.getDistrictFromProvince("4").get(0).district_name);
        assertEquals("Pokhara Metropolitan City", lookups.getMunicipalityFromDistrictCode("40", "4").get(0).mun_name);
        assertEquals(2, lookups.getAgencies().size());
    }

    /** Add from the new-entry menu with this code; returns the latest toast. */
    private static String addWithCode(MainActivity activity, String code) {
        // Opens the new-entry menu, taps add, types the code into the alert's EditText view and
        // confirms it.
        click(activity, R.id.button_1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_add).performClick();
        AppHarness.settle();
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(code);
        press(DialogInterface.BUTTON_POSITIVE);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void newEntryNeedsSyncAndAFreshFiveDigitCode() {
        prefs.edit().putString("username", "surveyor").putString("user_id", "15").putInt("user_flag", 1).commit();
        // A logged-in user who has never synced is stopped before the new-entry menu opens.
        click(start(), R.id.button_1);
        assertEquals("You have not synced from server. Please sync before adding new data.", alertText());

        prefs.edit().putInt("synced_flag", 1).commit();
        MainActivity activity = start();
        assertEquals("कृपया 5 अङ्क विशिष्ट कोड प्रविष्ट गर्नुहोस्", addWithCode(activity, "1234"));
        // Makes a folder for code 41111 with the uploaded prefix U_, so the next check shows that
        // uploaded folders also count as used codes.
        activity.getFileFolder("U_HCF_41111_20240101_15");
        assertEquals("अद्वितीय कोड पहिले नै प्रयोग गरिएको छ, कृपया अर्को 5 अंकको कोड टाइप गर्नुहोस्",
                addWithCode(activity, "41111"));
        // A fresh five-digit code opens the form with dbname HCF_ plus the code, and a
        // health_care_facility row is inserted under the uuid passed to the form.
        addWithCode(activity, "42222");
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(HealthCareActivityNew.class.getName(), form.getComponent().getClassName());
        assertEquals("HCF_42222", form.getStringExtra("dbname"));
        assertEquals("15", form.getStringExtra("user_id"));
        assertEquals(1, new ExternalDatabase(activity).getRowCountFromValue(
                "health_care_facility", "uuid", form.getStringExtra("uuid")));

        activity = start();
        click(activity, R.id.button_1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_existing).performClick();
        assertEquals(DownloadPreviousData.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A survey saved as the form saves it: its row in hcf_db.db exported to its folder. Returns its uuid. */
    private static String saveSurvey(MainActivity activity, String name) {
        // Inserts a facility row into the activity's external database and then exports it, so the
        // folder holds a real survey file the upload and backup jobs can use.
        ContentValues values = new ContentValues();
        values.put("uuid", name + "-UUID");
        values.put("dbname", name);
        values.put("name_of_hcf", "Bir Hospital");
        activity.externalDb.insertDataInTable(values, "health_care_facility");
        activity.exportDB(name);
        return name + "-UUID";
    }

    /** Opens the folder list with this button and picks the folder under Not Uploaded. */
    private static void pick(MainActivity activity, int button, String folder) {
        // Only rows currently laid out in the list are searched, and a missing folder fails the
        // test with its name.
        click(activity, button);
        ListView list = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tab_report_listview);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.backup_report_name)).getText().toString().equals(folder)) {
                // Position and id are both passed as i, which is enough for the list's click
                // listener to pick the row.
                list.performItemClick(list.getChildAt(i), i, i);
                AppHarness.settle();
                return;
            }
        }
        throw new AssertionError(folder + " is not listed under Not Uploaded");
    }

    private static void sync(MainActivity activity, String folder) {
        // button_3 opens the list of folders not yet uploaded; the two positive presses are the
        // Sync choice and then its confirmation.
        pick(activity, R.id.button_3, folder);
        press(DialogInterface.BUTTON_POSITIVE); // Sync
        press(DialogInterface.BUTTON_POSITIVE); // OK, upload
    }

    @Test
    public void uploadKeepsTheFolderWhenServerIsDownAndMarksItUploaded() {
        prefs.edit().putString("username", "surveyor").putInt("synced_flag", 1).commit();
        MainActivity activity = start();
        saveSurvey(activity, "HCF_51111_20240101_15");
        // An empty name gives the root folder that holds every survey folder, so paths below are
        // built from it.
        File root = activity.getFileFolder("");

        // While the server is down, the folder and its .db file stay in place, so nothing is lost
        // before a successful upload.
        AppHarness.serverDown(() -> sync(activity, "HCF_51111_20240101_15"));
        assertEquals("No response from server", alertText());
        assertTrue(new File(root, "HCF_51111_20240101_15/HCF_51111_20240101_15.db").exists());

        sync(activity, "HCF_51111_20240101_15");
        assertEquals("HCF_51111_20240101_15.db uploaded", alertText());
        assertTrue(new File(AppHarness.uploads, "HCF_51111_20240101_15.db").exists());
        // After a successful upload, the folder is renamed with the U_ prefix and keeps its file
        // under the new name.
        assertFalse(new File(root, "HCF_51111_20240101_15").exists());
        assertTrue(new File(root, "U_HCF_51111_20240101_15/U_HCF_51111_20240101_15.db").exists());

        saveSurvey(activity, "HCF_52222_20240101_15R"); // a re-edited survey goes to UpdateHcfDb
        sync(activity, "HCF_52222_20240101_15R");
        assertEquals("HCF_52222_20240101_15R.db uploaded", alertText());
        assertTrue(new File(AppHarness.uploads, "HCF_52222_20240101_15R.db").exists());
    }

    @Test
    public void editImportsTheSurveyAndBackUpCopiesItToDownloads() throws Exception {
        prefs.edit().putString("username", "surveyor").commit();
        MainActivity activity = start();
        String uuid = saveSurvey(activity, "HCF_61111_20240101_15");

        // button_2 opens the edit list; picking a folder offers Edit, and the neutral button saves
        // a backup.
        pick(activity, R.id.button_2, "HCF_61111_20240101_15");
        press(DialogInterface.BUTTON_NEUTRAL); // Save to Downloads
        assertEquals("Saved to Download folder", ShadowToast.getTextOfLatestToast());
        File backup = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "HCF_61111_20240101_15.hcf");
        // The backup in Downloads has the same bytes as the exported .db, saved under the .hcf
        // extension.
        assertArrayEquals(Files.readAllBytes(activity.getFile("HCF_61111_20240101_15", "HCF_61111_20240101_15.db").toPath()),
                Files.readAllBytes(backup.toPath()));

        activity.getFileFolder("HCF_62222_20240101_15"); // a folder whose export failed
        pick(activity, R.id.button_2, "HCF_62222_20240101_15");
        press(DialogInterface.BUTTON_NEUTRAL); // Save to Downloads
        // A folder with no .db file makes the backup fail, and the exception text is shown as the
        // toast.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("java.io.FileNotFoundException"));

        pick(activity, R.id.button_2, "HCF_61111_20240101_15");
        activity.externalDb.emptyTable("health_care_facility"); // picking imported it too: see Edit's own copy
        press(DialogInterface.BUTTON_POSITIVE); // Edit
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(HealthCareActivityNew.class.getName(), form.getComponent().getClassName());
        assertEquals("HCF_61111_20240101_15", form.getStringExtra("dbname"));
        assertTrue(form.getBooleanExtra("edit", false));
        // Since the table was emptied after the pick, exactly one row with this uuid shows that
        // Edit imported the survey again itself.
        assertEquals(1, activity.externalDb.getRowCountFromValue("health_care_facility", "uuid", uuid));
    }

    @Test
    public void updateCheckSaysUpToDate() {
        // Removing the key first means a stored false can only come from this update check.
        prefs.edit().remove("update_available").commit();
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.action_update);
        AppHarness.settle();
        TextView snackbar = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("No Update Available. App is up to date", snackbar.getText().toString());
        // Reading with a default of true makes this check fail unless the activity stored false.
        assertFalse(prefs.getBoolean("update_available", true));
        assertFalse(activity.findViewById(R.id.cv_update_available).isShown());
    }
}
