/*
 * Drives the home screen that keeps report databases on the device and exchanges them with a
 * remote service. Login details, the training switch and the synced and update flags are kept in
 * the default SharedPreferences and copied into fields in onCreate. Each of the three server calls
 * starts with CheckConnectivity, whose onPostExecute picks GetUserDetail, PostUploadFile or
 * GetSyncData by pendingAction; those tasks reuse and dismiss the progress dialog it created. Each
 * report is a folder under getFileFolder("") with a .db of the same name, and a "U_" prefix marks
 * it as uploaded. tabForSyncOrEdit lists both kinds, and tapping a report copies its .db over the
 * working database through importDBFromSdCard. New reports take a five-digit code that names the
 * folder HCF_<code>, and start with one fresh UUID row in health_care_facility before
 * HealthCareActivityNew opens.
 */
package np.com.softwel.healthcarefacility;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.LocalActivityManager;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.tasks.OnSuccessListener;

import app.update.listener.MainUpdateListener;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

import np.com.softwel.healthcarefacility.Database.ExternalDatabase;
import np.com.softwel.healthcarefacility.Database.InternalDatabase;
import np.com.softwel.healthcarefacility.Models.DistrictsModel;
import np.com.softwel.healthcarefacility.Models.HCFModel;
import np.com.softwel.healthcarefacility.Models.MunicipalityModel;
import np.com.softwel.healthcarefacility.Models.ProvinceModel;
import np.com.softwel.healthcarefacility.Models.ReportListviewModel;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The dialogs, listeners and AsyncTask inner classes share state through these fields rather than
 * through parameters. For example, GetUserDetail writes userId and syncMessage in doInBackground
 * and reads them back in onPostExecute, and selectedFolder set by a list tap is later read by the
 * upload, rename, import and save steps.
 */
public class MainActivity extends CommonActivity {
    /**
     * Kept as a field so that anonymous listeners, where this would mean the listener, can still
     * pass the activity wherever a Context is needed.
     */
    public final Context context = this;
    private String username;
    private String password;
    /**
     * The five-digit code typed in getUniqueCodeDialog; prefixed with "HCF_" it becomes the new
     * report's folder and database name.
     */
    private String uniqueNumber;
    public ListView notUploadedList;

    public ListView uploadedList;

    /**
     * Filled by listOfFoldersforUC just before a new code is accepted, so it holds the code part
     * of every existing report folder at that moment.
     */
    private List<String> folder_name_check_list;
    /**
     * Created and shown by CheckConnectivity.onPreExecute, then restyled and finally dismissed by
     * whichever task it starts. Those tasks must therefore only be started from
     * CheckConnectivity.onPostExecute, when this dialog has just been created.
     */
    private ProgressDialog pDialog;
    private ProgressDialog pDialog_Ftp;
    private ProgressDialog dialog_call_api;

    /**
     * Both base addresses come from system properties, with the second argument used when the
     * property is unset; the endpoints below are built from them once, when the class loads.
     */
    private static final String BaseUrl = System.getProperty("hcf.base_url", "https://hcf-api.example");
    private static final String TrainingBaseUrl = System.getProperty("hcf.training_url", "https://hcf-training.example");
    private static final String url_upload_sync = BaseUrl + "/service/Service/HCFSync";
    private static final String url_get_sync_data = BaseUrl + "/api/fetchData/SyncData/";
    private static final String url_upload_sync_for_reedit = BaseUrl + "/service/UpdateTrack/UpdateHcfDb/";
    private static final String url_getRegistrationInfo = BaseUrl + "/api/fetchData/CheckUser";
    /**
     * The training endpoints repeat the four paths above on TrainingBaseUrl; each task chooses
     * between the two sets by isTraining at the moment it runs.
     */
    private static final String url_upload_syncTraining = TrainingBaseUrl + "/service/Service/HCFSync";
    private static final String url_get_sync_dataTraining = TrainingBaseUrl + "/api/fetchData/SyncData/";
    private static final String url_upload_sync_for_reeditTraining = TrainingBaseUrl + "/service/UpdateTrack/UpdateHcfDb/";
    private static final String url_getRegistrationInfoTraining = TrainingBaseUrl + "/api/fetchData/CheckUser";

    public Button newEntryButton;
    public Button editButton;
    public Button uploadButton;
    public Button fetchDataButton;
    public EditText usernameInput;
    public EditText passwordInput;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    public TabHost reportTabHost;
    public CardView updateAvailableCard;
    public TextView trainingModeText;
    public Button addReportButton;
    public Button existingReportButton;
    public InternalDatabase internalDb;
    public ExternalDatabase externalDb;



    /**
     * Shared list that listOfFolders clears and refills in place; tabLoadListViewDataForUpload
     * splits it into the two tabs.
     */
    public List<String> folderList = new ArrayList<String>();
    /**
     * Name of the report folder last tapped in either tab, or "" before any tap. Import, upload,
     * rename, save and edit all derive their paths from it, such as HCF_12345/HCF_12345.db.
     */
    public String selectedFolder ="";
    /**
     * Set while a new report is being created so a second OK tap cannot start another one. It is
     * cleared by Cancel and by onResume.
     */
    public boolean busy = false;
    public boolean updateAvailable = false;

    public String uuid ="";
    /**
     * Written only by setUuidFromTime, the fallback used when a UUID cannot be generated.
     */
    private long timestamp = 0;
    /**
     * 1 once the server has accepted the login; while it is 0 the new-entry button only shows the
     * "user not set" message.
     */
    public int userFlag = 0;
    /**
     * 1 after GetSyncData has filled the lookup tables. Both new entry and upload refuse to go on
     * while it is 0, and the value survives restarts through the "synced_flag" preference.
     */
    public int syncedFlag = 0;
    public String userId = "";
    public String userMunicipality = "";
    public String syncMessage = "";
    public String invAgency = "";
    public ArrayList<ReportListviewModel> notUploadedReports;
    public ArrayList<ReportListviewModel> uploadedReports;
    /**
     * Tells CheckConnectivity which task to start once a connection is confirmed: 1 login check, 2
     * upload of selectedFolder, 3 fetch of sync data. Each caller sets it just before executing
     * CheckConnectivity.
     */
    public int pendingAction = 0;
    /**
     * 0 until a row is tapped in the dialog built by tabForSyncOrEdit, then 1. It is reset to 0
     * each time that dialog opens, so an earlier selection does not carry over.
     */
    public int hasSelection;
    /**
     * Row whose title and subtitle the adapters show; -1 hides them on every row. The dialog
     * buttons reset it to -1.
     */
    public int selectedPosition = -1;

    /**
     * Chooses the training endpoints. The checkbox flips it at once, but it is written to
     * preferences only after a successful login, and Cancel restores the stored value.
     */
    public boolean isTraining;
    /**
     * postRequest returns the parsed JSON reply, or null, which every task here treats as a failed
     * request.
     */
    public OkhttpParser httpParser = new OkhttpParser();

    /**
     * Instance field initializers run as part of this constructor, so any checked exception they
     * declare has to be listed in this throws clause.
     */
    public MainActivity() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
    }

    /**
     * Plain message box used through the static showAlert; the OK listener does nothing because
     * pressing an AlertDialog button already closes it.
     */
    private void AlertMessage(String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        // Setting Dialog Title
        alertDialog.setTitle("Alert!!!");

        // Setting Dialog Message
        alertDialog.setMessage(message);

        // Setting "OK" Button
        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Shown through showConnectivityError when CheckConnectivity finds no network that answers a
     * probe.
     */
    private void connectivityMessage() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        // Setting Dialog Title
        alertDialog.setTitle("Error!!!");

        // Setting Dialog Message
        alertDialog.setMessage("No Internet Connection!!");

        // Setting "OK" Button
        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // Showing Alert Message
        alertDialog.show();
    }

    /*
    * Method that copies the file from source to destination
    * */
    public static void copy(File src, File dst) throws IOException {
        // Streams the whole file in 1 KB chunks, overwriting dst if it already exists. The nested
        // finally blocks close the output first and then the input, even when a read or write
        // throws, and the IOException is passed up to the caller. The "Save to Downloads" button
        // uses this to export a report database.
        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dst);
            try {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Shown through showNotSet whenever an action needs a login and none is stored.
     */
    private void userNotSetMessage() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        // Setting Dialog Title
        alertDialog.setTitle("Error!!!");

        // Setting Dialog Message
        alertDialog.setMessage("प्रयोगकर्ता सेट गरिएको छैन");

        // Setting "OK" Button
        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
               dialog.dismiss();

            }
        });

        // Showing Alert Message
        alertDialog.show();
    }
    /**
     * Checks only that Android reports an active, connected network; it does not prove the
     * internet can be reached, which is why the update menu also calls isOnline.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }
    /**
     * A random UUID in upper case, 36 characters with hyphens; it becomes the uuid of the first
     * health_care_facility row of a new report.
     */
    public String generateUUID(){
        return UUID.randomUUID().toString().toUpperCase();
    }

    /**
     * The argument must be epoch milliseconds as decimal text, or Long.parseLong throws
     * NumberFormatException. The date is rendered in the fixed GMT+5:45 zone, so "0" gives
     * 01/01/1970, because 00:00 UTC is 05:45 on that day.
     */
    public String getDateTimeFromTimestamp(String timestamp){
        SimpleDateFormat sdf_date = new SimpleDateFormat("dd/MM/yyyy");
        sdf_date.setTimeZone(TimeZone.getTimeZone("GMT+5:45"));
        return sdf_date.format(new Date(Long.parseLong(timestamp)));
    }

    /**
     * Offers a new report or the download of an existing one. Only the "add" path dismisses this
     * menu, so after returning from DownloadPreviousData the menu is still open.
     */
    public void getMenuDialog() {
        View alertLayout = LayoutInflater.from(context).inflate(
                R.layout.new_existing_menu, null);

        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setView(alertLayout);

        addReportButton = alertLayout.findViewById(R.id.btn_add);
        existingReportButton = alertLayout.findViewById(R.id.btn_existing);
        final AlertDialog dialog = alert.create();
        dialog.show();

        addReportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getUniqueCodeDialog();
                dialog.dismiss();

            }
        });

        existingReportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,DownloadPreviousData.class);
                startActivity(intent);

            }
        });


    }

    /**
     * Same parsing as getDateTimeFromTimestamp but keeps the time of day in GMT+5:45; "0" gives
     * 05:45:00.
     */
    public String getTimeFromTimestamp(String timestamp){
        SimpleDateFormat sdf_time = new SimpleDateFormat("HH:mm:ss");
        sdf_time.setTimeZone(TimeZone.getTimeZone("GMT+5:45"));
        return sdf_time.format(new Date(Long.parseLong(timestamp)));
    }

    /**
     * These static accessors and the setters below read and write the private credential, code,
     * dialog and folder-list fields for the listeners and tasks. Each setter returns the value it
     * stored.
     */
    public static String getUsername(MainActivity mainActivity) {
        return mainActivity.username;
    }

    public static String getUniqueNumber(MainActivity mainActivity) {
        return mainActivity.uniqueNumber;
    }
    public static String getPassword(MainActivity mainActivity) {
        return mainActivity.password;
    }

    /**
     * Collects the five-digit code for a new report and, once it is valid and unused, resets the
     * working database and opens the entry form.
     */
    public void getUniqueCodeDialog(){
        AlertDialog.Builder alert = new AlertDialog.Builder(context);

        alert.setTitle("Unique code");

        // Set an EditText view to get user input
        final EditText input = new EditText(context);
        // The number keyboard and the length filter limit what can be typed, but a shorter entry
        // is still possible and is rejected by the check below.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(5)});
        alert.setView(input);

        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                uniqueNumber = input.getText().toString();
                // Anything that is not exactly five characters fails, so "123" shows the toast and
                // "00042" passes. Leading zeros are kept because the code is handled as text.
                if(uniqueNumber == "" || uniqueNumber.equals("0")|| uniqueNumber.length() != 5){
                    Toast.makeText(MainActivity.this.context,"कृपया 5 अङ्क विशिष्ट कोड प्रविष्ट गर्नुहोस्", Toast.LENGTH_SHORT).show();
                    return;
                }else {
                    // Rebuilt on every OK so that folders created or renamed since the last
                    // attempt are taken into account.
                    folder_name_check_list = listOfFoldersforUC();
                    // Folder names are cut to nine characters by listOfFoldersforUC, which is
                    // exactly the length of "HCF_" plus five digits. So code 12345 is refused if
                    // either HCF_12345 or U_HCF_12345 already exists.
                    if(!folder_name_check_list.contains("HCF_"+ getUniqueNumber(MainActivity.this))){

                        if (busy) {
                            return;
                        }
                        busy = true;
                        try {
                            // If UUID generation throws, setUuidFromTime stores the current time
                            // in milliseconds as the uuid, so the row below never gets an empty
                            // value.
                            uuid = generateUUID();
                        } catch (Exception e) {
                            e.printStackTrace();
                            setUuidFromTime();
                        }
                        // The working table is emptied and its autoincrement reset before one row
                        // holding the new uuid is inserted, so the new report starts with exactly
                        // one facility row.
                        externalDb.emptyTable("health_care_facility");
                        externalDb.resetAutoIncr();
                        ContentValues values = new ContentValues();
                        values.put("uuid", uuid);
                        externalDb.insertDataInTable(values,"health_care_facility");
                        SimpleDateFormat sdf_folder = new SimpleDateFormat("yyyyMMdd");
                        sdf_folder.setTimeZone(TimeZone.getTimeZone("GMT+5:45"));
                        java.util.Date date = new java.util.Date();
                        // Passed as dbname so the form works with the report named by this code,
                        // the same name later listed and checked for reuse.
                        String fileName = "HCF_"+uniqueNumber;
                        Intent intent = new Intent(MainActivity.this,HealthCareActivityNew.class);
                        intent.putExtra("dbname",fileName);
                        intent.putExtra("user_id",userId);
                        intent.putExtra("uuid",uuid);

                        MainActivity.this.startActivity(intent);
                        // The activity is finished after the form is launched, so this instance's
                        // busy flag is never cleared; a new instance starts with busy false.
                        MainActivity.this.finish();
                    } else{
                        Toast.makeText(MainActivity.this.context,"अद्वितीय कोड पहिले नै प्रयोग गरिएको छ, कृपया अर्को 5 अंकको कोड टाइप गर्नुहोस्", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Cancel clears busy, so a later OK tap is accepted again.
        alert.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int whichButton) {
                        // Canceled.
                        busy = false;
                        dialog.cancel();
                    }
                });
        alert.show();
    }

    /**
     * Static wrappers that let code outside this instance show the three standard messages.
     */
    public static void showNotSet(MainActivity mainActivity) {
        mainActivity.userNotSetMessage();
}

    public static void showAlert(MainActivity mainActivity, String message) {
        mainActivity.AlertMessage(message);
    }

    public static void showConnectivityError(MainActivity mainActivity){
        mainActivity.connectivityMessage();
    }

    public static ProgressDialog getPDialog(MainActivity mainActivity) {
        return mainActivity.pDialog;
    }

    public static ProgressDialog setPDialog(MainActivity mainActivity, ProgressDialog progressDialog) {
        return mainActivity.pDialog = progressDialog;
    }

    public static List getFolderNameCheckList(MainActivity mainActivity) {
        return mainActivity.folder_name_check_list;
    }

    public static List setFolderNameCheckList(MainActivity mainActivity, List folderNameCheckList) {
        return mainActivity.folder_name_check_list = folderNameCheckList;
    }

    public static String setUsername(MainActivity mainActivity, String username) {
        return mainActivity.username = username;
    }

    public static String setUniqueNumber(MainActivity mainActivity, String uniqueNumber) {
        return mainActivity.uniqueNumber = uniqueNumber;
    }


    public static String setPassword(MainActivity mainActivity, String password) {
        return mainActivity.password = password;
    }
    /**
     * Copies the selected report's .db over the working database file named by ex_db_name, so
     * externalDb then reads that report. Any exception, for example a missing file or a
     * selectedFolder shorter than two characters, makes it return false.
     */
    public boolean importDBFromSdCard() {
        // importing database
        boolean imported = true;
        try {

            File exportRoot = getFileFolder("");

            if (exportRoot.canWrite()) {
                String backupDBPath = "";

                // Uploaded folders are tried first as U_X/U_X.db, the name renameFolder gives
                // them. If that file is missing the method falls back to U_X/X.db, which is what
                // remains when the folder was renamed but the database inside was not.
                if(selectedFolder.substring(0,2).equals("U_")){
                    backupDBPath = selectedFolder;

                    File currentDB = getDatabasePath(ex_db_name);
                    File backupDB;
                    if(getFile(selectedFolder +"/", backupDBPath + ".db").exists()){
                        backupDB = getFile(selectedFolder +"/", backupDBPath + ".db");
                        backupDBPath = backupDBPath + ".db";
                    }else {
                        // Removing the first two characters turns U_HCF_12345 into HCF_12345, so
                        // the fallback file is U_HCF_12345/HCF_12345.db.
                        backupDBPath = backupDBPath.substring(2);
                        backupDB = getFile(selectedFolder +"/", backupDBPath + ".db");
                        backupDBPath = backupDBPath+".db";
                    }


                    // Opening the FileOutputStream truncates the working database before
                    // transferFrom copies src.size() bytes into it from position 0.
                    // try-with-resources closes both channels even if the copy throws.
                    try (FileChannel src = new FileInputStream(backupDB).getChannel();
                         FileChannel dst = new FileOutputStream(currentDB).getChannel()) {
                        dst.transferFrom(src, 0, src.size());
                    }
                }else {
                    // A folder that is not uploaded keeps a single layout, for example
                    // HCF_12345/HCF_12345.db.
                    backupDBPath = selectedFolder;
                    backupDBPath = backupDBPath + ".db";
                    File currentDB = getDatabasePath(ex_db_name);
                    File backupDB = getFile(selectedFolder +"/", backupDBPath);

                    try (FileChannel src = new FileInputStream(backupDB).getChannel();
                         FileChannel dst = new FileOutputStream(currentDB).getChannel()) {
                        dst.transferFrom(src, 0, src.size());
                    }
                }

            }
        } catch (Exception e) {
            return false;

        }
        return imported;
    }

    /**
     * Runs the command given by the hcf.ping property, or the default ping, and blocks until it
     * exits; only exit code 0 counts as online. Because it blocks, it is only called from
     * background threads here.
     */
    public boolean isOnline() {
        Runtime runtime = Runtime.getRuntime();
        try {
            Process ipProcess = runtime.exec(System.getProperty("hcf.ping", "/system/bin/ping -c 1 8.8.8.8"));
            int     exitValue = ipProcess.waitFor();
            return (exitValue == 0);
        } catch (IOException e)          { e.printStackTrace(); }
        catch (InterruptedException e) { e.printStackTrace(); }
        return false;
    }

    /**
     * Returns one short name per subfolder for the duplicate-code check in getUniqueCodeDialog.
     * Names are added at the front, so their order is the reverse of listFiles, which does not
     * matter to contains.
     */
    public List<String> listOfFoldersforUC(){
        List<String> list = new ArrayList<>();
        File[] listOfFiles = getFileFolder("").listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.isDirectory();
            }
        });
        if(listOfFiles!= null && listOfFiles.length > 0){
            for (File aListOfFile : listOfFiles) {
                // A name too short to cut is kept whole.
                if(aListOfFile.getName().length() < 11){
                    list.add(0, aListOfFile.getName());
                }else if(!aListOfFile.getName().substring(0, 2).equals("U_")){
                    list.add(0, aListOfFile.getName().substring(0, 9));
                }else if(aListOfFile.getName().substring(0, 2).equals("U_")){
                    list.add(0, aListOfFile.getName().substring(2, 11));
                }
            }
        }
        return list;
    }

    /**
     * Clears and refills the shared folderList with every subfolder name, in reverse listFiles
     * order, and returns that same list object.
     */
    private List<String> listOfFolders(){
        folderList.clear();
        File[] listOfFiles = getFileFolder("").listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.isDirectory();
            }
        });

        if(listOfFiles!= null && listOfFiles.length > 0){
            for (File aListOfFile : listOfFiles) {
                folderList.add(0, aListOfFile.getName());
            }
        }
        return folderList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Each value read here has a default for a first run: empty credentials, flags 0, user id
        // "00", municipality "0", training off.
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        userFlag = preferences.getInt("user_flag", 0);
        // "00" is also the value GetUserDetail stores when the server sends no UserID.
        userId = preferences.getString("user_id", "00");
        syncedFlag = preferences.getInt("synced_flag", 0);
        updateAvailable = preferences.getBoolean("update_available", false);
        userMunicipality = preferences.getString("user_mun","0");
        isTraining = preferences.getBoolean("isTraining",false);
        newEntryButton = findViewById(R.id.button_1);
        editButton = findViewById(R.id.button_2);
        uploadButton = findViewById(R.id.button_3);
        fetchDataButton = findViewById(R.id.button_4);
        updateAvailableCard = findViewById(R.id.cv_update_available);
        trainingModeText = findViewById(R.id.tvTrainingMode);

        // Both database helpers are created once per activity and shared by the dialogs and tasks;
        // externalDb reads whatever database importDBFromSdCard last copied in.
        internalDb = new InternalDatabase(context);
        externalDb = new ExternalDatabase(context);

        // The label follows the stored training flag, not the in-memory one, because isTraining
        // was just loaded from preferences.
        if (isTraining)
            trainingModeText.setVisibility(View.VISIBLE);
        else
            trainingModeText.setVisibility(View.GONE);
        if (updateAvailable) {
            updateAvailableCard.setVisibility(View.VISIBLE);
        } else {
            updateAvailableCard.setVisibility(View.GONE);
        }


        newEntryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new report needs both a confirmed login (userFlag) and a completed sync
                // (syncedFlag), checked in that order, so the login message wins when both are
                // missing.
                if (userFlag == 0) {
                    showNotSet(MainActivity.this);
                    return;
                } else {

                    if(syncedFlag == 0 ){
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);
                        alertDialog.setTitle("Warning!!!");
                        alertDialog.setMessage("You have not synced from server. Please sync before adding new data.");
                        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        alertDialog.show();
                        return;
                    }else{
                        getMenuDialog();
                    }
                }
            }
        });

        // upload click listener
        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The username is read again from preferences because a login may have been stored
                // or removed since onCreate; only a non-empty stored name lets the upload go on.
                preferences = PreferenceManager.getDefaultSharedPreferences(context);
                username = preferences.getString("username", "");
                if(!getUsername(MainActivity.this).equals("")){

                    // Upload also requires syncedFlag 1. The field is set by GetSyncData in this
                    // session or loaded from preferences in onCreate.
                    if(syncedFlag == 1){
                        tabForSyncOrEdit(export_path,R.layout.layout_upload_report_listview_row,"upload");
                    }else{
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);
                        alertDialog.setTitle("Warning!!!");
                        alertDialog.setMessage("You have not synced from server. Please sync before adding new data.");
                        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        alertDialog.show();
                    }

                }else {
                    showNotSet(MainActivity.this);

                }

            }
        });

        //edit and backup button click
        editButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    // Editing and saving reports only needs a stored username; unlike upload it
                    // does not check syncedFlag.
                    preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    username = preferences.getString("username", "");
                    if(!getUsername(MainActivity.this).equals("")){
                        tabForSyncOrEdit(export_path,R.layout.layout_upload_report_listview_row,"edit");
                    }else {
                        showNotSet(MainActivity.this);

                    }
            }
        });

        //fetch data button click
        fetchDataButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The fetch uses the username saved by a successful login, not a value typed into
                // the login dialog and not yet confirmed.
                preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                String savedUsername = preferences.getString("username", "");

                if(!savedUsername.equals("")){

                    // CheckConnectivity starts GetSyncData only if a probe succeeds.
                    pendingAction = 3; //getting sync data
                    new CheckConnectivity().execute();

                }else {
                    showAlert(MainActivity.this, "Please Login to fetch data.");
                }
            }


        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_set) {

            // Builds the login dialog. The typed credentials are kept only in fields until
            // GetUserDetail confirms them and writes them to preferences.
            LayoutInflater layoutInflaterAndroid = LayoutInflater.from(context);
            View userDetail = layoutInflaterAndroid.inflate(R.layout.user_detail, null);
            AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(context);
            alertDialogBuilderUserInput.setView(userDetail);

            final CheckBox trainingCheckBox = userDetail.findViewById(R.id.cbTraining);
            usernameInput = userDetail.findViewById(R.id.username);
            passwordInput = userDetail.findViewById(R.id.password);
            preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            String currentUsername = preferences.getString("username", "");
            String currentPassword = preferences.getString("password", "");
            // The checkbox starts from the stored mode. It is set before the listener is attached,
            // so this initial setChecked does not flip isTraining.
            if (preferences.getBoolean("isTraining",false))
                trainingCheckBox.setChecked(true);
            trainingCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Each change inverts the field instead of copying the checkbox state.
                    // Checking and then unchecking therefore returns to the starting value, and
                    // Cancel restores the stored value in any case.
                    isTraining = !isTraining;
                    // Only asked when a username is filled in, because switching mode needs a new
                    // login. When the listener passed here is invoked it blanks both inputs so
                    // credentials for the other mode can be typed.
                    if (!usernameInput.getText().toString().trim().equals(""))
                        trainingAlertMessage(context, "कृपया Taining Mode भित्र वा बाहिर प्रवेश गर्न पुन: लगइन गर्नुहोस्। लगइन गर्न के तपाई अवस्थित प्रमाणहरू प्रयोग गर्न चाहनुहुन्छ?\n\n" +
                                "(Please login again to enter in or out of the Training mode. To login do you want to use the existing credentials?)", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                usernameInput.setText("");
                                passwordInput.setText("");
                            }
                        });

                }
            });

            // The inputs are filled after the listener is attached. That is harmless, since the
            // listener reacts only to the checkbox and just reads the username field.
            usernameInput.setText(currentUsername);
            passwordInput.setText(currentPassword);

            // The dialog cannot be dismissed by Back or by an outside tap, so it closes only
            // through Set or Cancel and isTraining is either submitted or restored.
            alertDialogBuilderUserInput
                    .setCancelable(false)
                    .setPositiveButton("Set",
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialogBox, int id) {

                                    String username = usernameInput.getText().toString().trim();
                                    String password = passwordInput.getText().toString().trim();
                                    // Both values must be non-blank after trimming. They go into
                                    // fields first, and GetUserDetail sends them and stores them
                                    // only if the server accepts.
                                    if (!username.equals("") && !password.equals("")) {
                                        setUsername(MainActivity.this, username);
                                        setPassword(MainActivity.this, password);
                                        pendingAction = 1; // getting login info check
                                        new CheckConnectivity().execute();
                                    } else {

                                        // Blank input clears userFlag in memory only; the stored
                                        // credentials and the "user_flag" preference are left
                                        // untouched.
                                        userFlag = 0;
                                        Toast.makeText(MainActivity.this, "प्रयोगकर्ता नाम वा पासवर्ड खाली छ", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            })

                    .setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialogBox, int id) {
                                    // Canceled: the training mode stays as stored.
                                    isTraining = preferences.getBoolean("isTraining", false);
                                    dialogBox.cancel();

                                }
                            });
            AlertDialog alertDialogAndroid = alertDialogBuilderUserInput
                    .create();
            alertDialogAndroid.show();
            return true;

        } else if (id == R.id.action_update) {
            // The ping may take seconds, so it runs off the main thread.
            new AsyncTask<Void, Void, Boolean>() {
                @Override
                public Boolean doInBackground(Void... none) {
                    // Both checks run on the worker thread because isOnline waits for the ping
                    // process to finish.
                    return isNetworkConnected() && isOnline();
                }

                @Override
                public void onPostExecute(Boolean online) {
                    if(online){
                        // If the stored flag already says an update exists, the Play query is
                        // skipped and the prompt is shown at once.
                        if (!updateAvailable) {

                            // Creates instance of the manager.
                            AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(MainActivity.this);

                            // Checks the pending update, and tells the answer once the check has set the flag.
                            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new MainUpdateListener(MainActivity.this))
                                    .addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                                        @Override
                                        public void onSuccess(AppUpdateInfo info) {
                                            // This listener reads updateAvailable after the
                                            // earlier MainUpdateListener on the same task has run,
                                            // so it reports whatever that check left in the flag.
                                            if (!updateAvailable) {
                                                Snackbar.make(fetchDataButton, "No Update Available. App is up to date", Snackbar.LENGTH_SHORT).show();
                                            }else {
                                                alertMessage(MainActivity.this, "Please update your app");
                                            }
                                        }
                                    });
                        }else {
                            alertMessage(MainActivity.this, "Please update your app");
                        }

                    }else{
                        alertMessage(MainActivity.this,"No internet connection");
                    }
                }
            }.execute();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Shows a blocking progress dialog, probes the network in the background and then starts the
     * task chosen by pendingAction. On success the dialog stays open for that task to restyle and
     * dismiss; on failure it is dismissed here and an error is shown.
     */
    @SuppressLint("StaticFieldLeak")
    public class CheckConnectivity extends AsyncTask<String, Void, Boolean> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // A new ProgressDialog is created for each run and stored through setPDialog,
            // replacing the reference to any earlier one.
            setPDialog(MainActivity.this, new ProgressDialog(MainActivity.this));
            getPDialog(MainActivity.this).setMessage("Checking your internet connection....");
            getPDialog(MainActivity.this).setIndeterminate(false);
            getPDialog(MainActivity.this).setCancelable(false);
            getPDialog(MainActivity.this).show();
        }

        @Override
        public Boolean doInBackground(String... check_string) {
            ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] net_infos = connManager.getAllNetworkInfo();
            // Only WIFI and MOBILE networks that report connected are probed, in the order
            // getAllNetworkInfo returns them. The first probe that succeeds ends the loop with
            // true, and if none succeeds the result is false.
            for(NetworkInfo info: net_infos){

                //Checks for internet connection
                if(info.getTypeName().equalsIgnoreCase("WIFI"))
                    if(info.isConnected()){

                        // An HTTP request to the hcf.probe_url address (or its default) counts
                        // only with a 200 reply. Connect and read each time out after 10 s, so one
                        // network can take about 20 s before the ping fallback is tried.
                        try {
                            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("hcf.probe_url", "http://www.google.com.np")).openConnection();
                            connection.setConnectTimeout(10000);
                            connection.setReadTimeout(10000);
                            connection.connect();
                            if(connection.getResponseCode() == HttpURLConnection.HTTP_OK)
                                return true;

                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // When the HTTP probe fails or returns anything other than 200, a ping is
                        // tried before moving to the next network.
                        if(isOnline()){
                            return true;
                        }
                    }


                // Same two-step probe as for WIFI, applied to mobile data.
                if(info.getTypeName().equalsIgnoreCase("MOBILE"))
                    if(info.isConnected()){
                        try {
                            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("hcf.probe_url", "http://www.google.com.np")).openConnection();
                            connection.setConnectTimeout(10000);
                            connection.setReadTimeout(10000);
                            connection.connect();
                            if(connection.getResponseCode() == HttpURLConnection.HTTP_OK)
                                return true;

                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        if(isOnline()){
                            return true;
                        }
                    }
            }
            return Boolean.FALSE;
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            // The progress dialog is not dismissed on success; the started task reuses it. A
            // pendingAction other than 1, 2 or 3 starts nothing.
            if (result) {
                switch (pendingAction) {
                    case 1:
                        new GetUserDetail().execute(); //getting user login detail
                        break;

                    case 2:
                        // The upload sends the stored credentials, so values typed into the login
                        // dialog but not yet accepted are never used here.
                        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        username = preferences.getString("username", "");
                        password = preferences.getString("password", "");
                        new PostUploadFile().execute(); //uploading selected report
                        break;

                    case 3:
                        new GetSyncData().execute(); //Getting sync data
                        break;

                }
            } else {
                // The dialog is dismissed before the error box so the two are not shown together.
                getPDialog(MainActivity.this).dismiss();
                showConnectivityError(MainActivity.this);
            }
        }
    }

    /**
     * Sends the typed Email and Password and classifies the reply: 1 when "result" is true, 2 when
     * it is false, 0 when there is no reply or the JSON lacks the expected fields. onPostExecute
     * then stores the login, wipes it, or just reports the message.
     */
    @SuppressLint("StaticFieldLeak")
    public class GetUserDetail extends AsyncTask<String, Void, Integer> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Integer doInBackground(String... args) {

            try {
                // building parameters
                syncMessage = "";
                MultipartBody.Builder requestBuilder = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("Email", getUsername(MainActivity.this))
                        .addFormDataPart("Password", getPassword(MainActivity.this));
                // getting JSON Object
                JSONObject data;
                if (isTraining)
                    data =httpParser.postRequest(url_getRegistrationInfoTraining,requestBuilder.build());
                else
                    data =httpParser.postRequest(url_getRegistrationInfo,requestBuilder.build());
                // check for success tag
                if (data != null) {
                    Log.d("Single Record Details", data.toString());
                    // A reply without a boolean "result" throws JSONException and ends with code
                    // 0.
                    if (data.getBoolean("result")) {
                        // login successfully
                        if (data.has("UserID"))
                            userId = data.getString("UserID");
                        else
                            userId = "00";
                        // Each optional field falls back to a default, so a success reply that
                        // holds only "result": true still gives user id "00", municipality "0" and
                        // an empty agency.
                        if (data.has("message"))
                            syncMessage = data.getString("message");
                        else
                            syncMessage = "Login Successful";
                        if (data.has("MunCode"))
                            userMunicipality = data.getString("MunCode");
                        else
                            userMunicipality = "0";
                        if (data.has("InvAgency"))
                            invAgency = data.getString("InvAgency");
                        else
                            invAgency = "";

                        return 1;

                    } else {
                        if (data.has("message"))
                            syncMessage = data.getString("message");
                        else
                            syncMessage = "Login Failed";
                        return 2;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Reached when postRequest returned null or the JSON could not be read, so an empty
            // message is replaced to keep the toast readable.
            if (syncMessage==null||syncMessage.length()==0)
                syncMessage="Something went wrong";

            return 0;

        }

        @Override
        public void onPostExecute(Integer result) {
            // On success the credentials, user data and the current isTraining are written
            // together, and the training label is updated to match.
            if (result==1){
                userFlag = 1;
                preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                preferencesEditor = preferences.edit();
                preferencesEditor.putString("username", getUsername(MainActivity.this));
                preferencesEditor.putString("password", getPassword(MainActivity.this));
                preferencesEditor.putString("user_id", userId);
                preferencesEditor.putInt("user_flag", userFlag);
                preferencesEditor.putString("user_mun", userMunicipality);
                preferencesEditor.putString("InvAgency", invAgency);
                preferencesEditor.putBoolean("isTraining",isTraining);
                if (isTraining)
                    trainingModeText.setVisibility(View.VISIBLE);
                else
                    trainingModeText.setVisibility(View.GONE);
                // apply writes asynchronously; the fields already hold the same values, so this
                // activity does not need to wait for the write.
                preferencesEditor.apply();
                getPDialog(MainActivity.this).dismiss();
                Toast.makeText(getApplicationContext(), "प्रयोगकर्ता विवरण सफलतापूर्वक सेट गरियो", Toast.LENGTH_LONG).show();
            }else if(result==2){
                // A rejected login removes every stored login key, including isTraining, so the
                // next read of that preference gives false; the in-memory isTraining is left as it
                // was.
                userFlag=0;
                preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                preferencesEditor = preferences.edit();
                preferencesEditor.remove("username");
                preferencesEditor.remove("password");
                preferencesEditor.remove("user_id");
                preferencesEditor.remove("user_flag");
                preferencesEditor.remove("user_mun");
                preferencesEditor.remove("InvAgency");
                preferencesEditor.remove("isTraining");
                // commit writes synchronously on the main thread before the server's message is
                // shown.
                preferencesEditor.commit();
                 getPDialog(MainActivity.this).dismiss();
                alertMessage(context, syncMessage);
            }else {
                // Code 0 leaves preferences untouched and only shows syncMessage, which is never
                // empty at this point.
                getPDialog(MainActivity.this).dismiss();
                Toast.makeText(getApplicationContext(), syncMessage, Toast.LENGTH_LONG).show();
            }


        }
    }

    /**
     * Downloads the province, district, municipality and agency lookups for the stored username
     * and replaces the local tables. On success syncedFlag is set, which new entry and upload
     * depend on.
     */
    @SuppressLint("StaticFieldLeak")
    public class GetSyncData extends AsyncTask<String, Void, Boolean> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Only the message of the dialog created by CheckConnectivity is changed; it is
            // already showing.
            getPDialog(MainActivity.this).setMessage("Fetching Data....");
        }

        @Override
        public Boolean doInBackground(String... args) {

            try {
                syncMessage = "";
                // building parameters
                MultipartBody.Builder requestBuilder = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("Email", getUsername(MainActivity.this));

                // getting JSON Object

                JSONObject data;
                if (isTraining)
                    data = httpParser.postRequest(url_get_sync_dataTraining,requestBuilder.build());
                else
                    data = httpParser.postRequest(url_get_sync_data,requestBuilder.build());
                // check your log for json response
                Log.i("get_sync_data", "Data: " + data);

                // check for success tag; with no response data is null and the sync fails

                if (data != null && data.getBoolean("result")) {

                    // Each section is parsed fully into a ContentValues array before its table is
                    // emptied, so a JSONException inside a section leaves that table as it was.
                    // Sections already replaced before the failure stay replaced.
                    JSONArray provinces = data.getJSONArray("Province");
                    // An empty array leaves the existing table untouched instead of clearing it.
                    if (provinces.length()>0){
                        ContentValues[] provinceValues = new ContentValues[provinces.length()];
                        for (int i=0; i<provinces.length(); i++){
                            JSONObject object = provinces.getJSONObject(i);
                            String province_name = object.getString("ProvinceName");
                            String province_name_nep = object.getString("ProvinceNameNep");
                            String province_code = object.getString("ProvinceCode");
                            ProvinceModel model = new ProvinceModel();
                            // getString returns the text "null" for a JSON null, so a missing
                            // Nepali name falls back to the English one. For example,
                            // ProvinceNameNep null with ProvinceName "Koshi" stores "Koshi".
                            if (province_name_nep.equals("null"))
                                model.province_name = province_name;
                            else
                                model.province_name = province_name_nep;
                            model.province_code = province_code;
                            ContentValues values = new ContentValues();
                            values.put("province_name", model.province_name);
                            values.put("province_code", model.province_code);
                            provinceValues[i] = values;
                        }
                        internalDb.emptyProvince();
                        internalDb.addProvinces(provinceValues);
                    }

                    JSONArray districts = data.getJSONArray("District");
                    if (districts.length()>0){
                        ContentValues[] districtValues = new ContentValues[districts.length()];
                        for (int i=0; i<districts.length(); i++){
                            JSONObject object = districts.getJSONObject(i);
                            String district_code = object.getString("DistrictCode");
                            String district_name = object.getString("DistrictName");
                            String district_name_nep = object.getString("DistrictNameNep");
                            String province_code = object.getString("ProvinceCode");
                            DistrictsModel model = new DistrictsModel();
                            model.district_code = district_code;
                            // Same fallback as for provinces: the Nepali district name is used
                            // unless it came back as "null".
                            if (district_name_nep.equals("null"))
                                model.district_name = district_name;
                            else
                                model.district_name = district_name_nep;
                            model.province_code = province_code;
                            ContentValues values = new ContentValues();
                            values.put("district_code", model.district_code);
                            values.put("district_name", model.district_name);
                            values.put("province_code", model.province_code);
                            districtValues[i] = values;
                        }
                        internalDb.emptyDistricts();
                        internalDb.addDistricts(districtValues);
                    }

                    JSONArray municipalities = data.getJSONArray("Municipality");
                    if (municipalities.length()>0){
                        ContentValues[] municipalityValues = new ContentValues[municipalities.length()];
                        for (int i=0; i<municipalities.length(); i++){
                            JSONObject object = municipalities.getJSONObject(i);
                            String mun_name = object.getString("MunName");
                            String mun_name_nep = object.getString("MunNameNep");
                            String mun_code = object.getString("MunCode");
                            String district_code = object.getString("DistrictCode");
                            String province_code = object.getString("ProvinceCode");
                            MunicipalityModel model = new MunicipalityModel();
                            // Same fallback for municipality names; district and province codes
                            // are stored as received so rows can be matched to the parent tables.
                            if (mun_name_nep.equals("null"))
                                model.mun_name = mun_name;
                            else
                                model.mun_name = mun_name_nep;
                            model.mun_code = mun_code;
                            model.district_code = district_code;
                            model.province_code = province_code;
                            ContentValues values = new ContentValues();
                            values.put("mun_name", model.mun_name);
                            values.put("mun_code", model.mun_code);
                            values.put("district_code", model.district_code);
                            values.put("province_code", model.province_code);
                            municipalityValues[i] = values;
                        }
                        internalDb.emptyMunicipality();
                        internalDb.addMunicipality(municipalityValues);
                    }
                    JSONArray agencies = data.getJSONArray("Agency");
                    if (agencies.length()>0){
                        ContentValues[] agencyValues = new ContentValues[agencies.length()];
                        for (int i=0; i<agencies.length(); i++){
                            JSONObject object = agencies.getJSONObject(i);
                            // getInt throws JSONException if Id is not numeric, which fails the
                            // whole sync; the number is stored as text in org_id.
                            String org_id = String.valueOf(object.getInt("Id"));
                            String org_name = object.getString("OrgName");
                            String prg_short_name = object.getString("PrgShortName");
                            ContentValues values = new ContentValues();
                            values.put("org_id", org_id);
                            values.put("org_name", org_name);
                            values.put("prg_short_name", prg_short_name);
                            agencyValues[i] = values;
                        }
                        internalDb.emptyAgency();
                        internalDb.addAgency(agencyValues);
                    }
                    syncMessage = "Sync complete";
                    return true;
                } else if (data != null) {
                    // The server said no; its message is shown when it sent one.
                    if (data.has("message"))
                        syncMessage = data.getString("message");
                    else
                        syncMessage = "Sync failed";
                    return false;
                }

            } catch (JSONException e) {
                e.printStackTrace();
                syncMessage = e.getMessage();
            }
            // Reached on a null reply or a JSON error; the exception's message is used when there
            // is one.
            if (syncMessage==null||syncMessage.length()==0)
                syncMessage="Something went wrong";
            return false;

        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Only success sets syncedFlag and saves it; a failure leaves the earlier flag and
            // tables as they were.
            if (result) {
                getPDialog(MainActivity.this).dismiss();
                preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                preferencesEditor = preferences.edit();
                syncedFlag = 1;
                preferencesEditor.putInt("synced_flag", 1);
                preferencesEditor.apply();

                Toast.makeText(getApplicationContext(), syncMessage, Toast.LENGTH_SHORT).show();
            } else {
                getPDialog(MainActivity.this).dismiss();
                Toast.makeText(context, syncMessage, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Uploads selectedFolder/selectedFolder.db as a multipart form with the stored username, then
     * marks the folder uploaded through renameFolder. Success comes only from "result": true in
     * the reply.
     */
    @SuppressLint("StaticFieldLeak")
    public class PostUploadFile extends AsyncTask<String, String, Boolean> {


        @Override
        public Boolean doInBackground(String... params) {
            syncMessage = "";
            JSONObject data;
            // For an uploaded folder renamed by renameFolder this resolves to U_X/U_X.db, so
            // uploaded reports can be sent again.
            File file = getFile( selectedFolder, selectedFolder + ".db");
            // Folder names ending in R go to the re-edit endpoint with the part "DbFile"; all
            // others go to HCFSync with "Dbfile". The two part names differ only in case and each
            // is sent exactly as written.
            if (selectedFolder.endsWith("R")) {
                MultipartBody.Builder requestBuilder = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("DbFile", file.getName(),
                                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), file))
                        .addFormDataPart("Username", getUsername(MainActivity.this));

                if (isTraining)
                    data = httpParser.postRequest(url_upload_sync_for_reeditTraining,requestBuilder.build());
                else
                    data = httpParser.postRequest(url_upload_sync_for_reedit,requestBuilder.build());
            } else {
                MultipartBody.Builder requestBuilder = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("Dbfile", file.getName(),
                                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), file))
                        .addFormDataPart("Username", getUsername(MainActivity.this));
                if (isTraining)
                    data = httpParser.postRequest(url_upload_syncTraining,requestBuilder.build());
                else
                    data = httpParser.postRequest(url_upload_sync,requestBuilder.build());
            }
            if (data != null) {
                Log.i("get_sync_data", "Data: " + data.toString());
                // check for success tag

                {
                    try {
                        // get("message").toString() accepts a message of any JSON type, not only a
                        // string.
                        boolean result = data.getBoolean("result");
                        if (result) {
                            if (data.has("message"))
                                syncMessage = data.get("message").toString();
                            else
                                syncMessage = "Uploaded Successfully";
                            return true;
                        } else {
                            if (data.has("message"))
                                syncMessage = data.get("message").toString();
                            else
                                syncMessage = "Upload Failed";
                            return false;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        syncMessage = e.getMessage();
                    }
                }
                // Reached only after a JSONException, for example a reply without a boolean
                // "result".
                if (syncMessage == null || syncMessage.length() == 0)
                    syncMessage = "Something went wrong";
                return false;
            } else {
                syncMessage = "No response from server";
                return false;
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog, already shown by CheckConnectivity, is switched to the horizontal style
            // and reset to 0 before the upload starts.
            getPDialog(MainActivity.this).setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            getPDialog(MainActivity.this).setMessage("Uploading file....");
            getPDialog(MainActivity.this).setProgress(0);
            super.onPreExecute();
        }

        @Override
        public void onProgressUpdate(String... progress) {
            getPDialog(MainActivity.this).setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // renameFolder runs before the message so the folder already carries its "U_" name the
            // next time the lists are built.
            if (result) {
                renameFolder();
                getPDialog(MainActivity.this).dismiss();
                showAlert(MainActivity.this,syncMessage);
                Toast.makeText(context, "Uploaded Successfully", Toast.LENGTH_LONG).show();
            } else {
                getPDialog(MainActivity.this).dismiss();
                showAlert(MainActivity.this,syncMessage);
                Toast.makeText(context, "Upload failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class CheckConnectivity5 extends AsyncTask<String, Void, Boolean> {

        private void connectivityMessage() {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(null);
            alertDialog.setTitle("Error!!!");
            alertDialog.setMessage("ईन्टरनेट जडान फेला परेन!");
            alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            alertDialog.show();
        }

        @Override
        public Boolean doInBackground(String... args) {
            throw null;
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                throw null;
            }
            throw null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            new ProgressDialog(null);
            throw null;
        }
    }

    /**
     * Marks the uploaded report by renaming HCF_12345 to U_HCF_12345 and then the database inside
     * it from HCF_12345.db to U_HCF_12345.db. A folder whose name already starts with U is left
     * alone.
     */
    public void renameFolder(){
        if(!selectedFolder.substring(0,1).equals("U")){
            File folderName = getFileFolder(selectedFolder);
            File newFolderName = getFileFolder("U_"+selectedFolder);

            boolean done = false;
            if(folderName.exists()){
                done = folderName.renameTo(newFolderName);
            }
            // The database is renamed only after the folder rename succeeded. If this second
            // rename fails, importDBFromSdCard still finds the file through its U_X/X.db fallback.
            if (done){
                File currentDB = getFile("U_"+selectedFolder +"/",selectedFolder+".db");
                File newDB = getFile("U_"+selectedFolder +"/","U_"+selectedFolder+".db");
                if(newFolderName.exists()){
                    currentDB.renameTo(newDB);
                }


            }
        }
    }

    /**
     * Row adapter for the not-uploaded tab. getItem returns the position rather than the model,
     * and rows are recycled through ViewHolder tags.
     */
    public class NotUploadedAdapter extends BaseAdapter {
        private ArrayList<ReportListviewModel> tabListdata = new ArrayList<ReportListviewModel>();
        private LayoutInflater layoutInflater;
        public int layoutId;
        public String reportName;


        public NotUploadedAdapter(Context aContext, int aLayoutId, ArrayList<ReportListviewModel> tabListdata) {
            this.tabListdata = tabListdata;
            this.layoutId = aLayoutId;
            layoutInflater = LayoutInflater.from(aContext);
        }

        @Override
        public int getCount() {
            return tabListdata.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = layoutInflater.inflate(layoutId, null);
                holder = new ViewHolder();
                holder.reportNameView = convertView.findViewById(R.id.backup_report_name);
                holder.titleView = convertView.findViewById(R.id.title_text);
                holder.subTitleView = convertView.findViewById(R.id.sub_title_text);

                convertView.setTag(holder);
            } else {
                // Get holder back...much faster than inflate
                holder = (ViewHolder) convertView.getTag();
            }
            // The full folder name is shown, and the click listeners read it back from this view
            // as selectedFolder, so the displayed text must stay the exact folder name.
            reportName = tabListdata.get(position).getReport_name();

            String[] name = reportName.split("_");
            holder.reportNameView.setText(reportName);

            // Only the selected row shows its title and subtitle; the click listener fills in
            // their text and then calls notifyDataSetChanged so every other row hides them.
            if(selectedPosition == position){
                holder.titleView.setVisibility(View.VISIBLE);
                holder.subTitleView.setVisibility(View.VISIBLE);
            }else {
                holder.titleView.setVisibility(View.GONE);
                holder.subTitleView.setVisibility(View.GONE);
            }

            return convertView;
        }

        public class ViewHolder {
            public TextView reportNameView;
            public TextView titleView;
            public TextView subTitleView;
        }
    }

    /**
     * Row adapter for the uploaded tab; it shows the full "U_" folder name and follows the same
     * selection rule as NotUploadedAdapter.
     */
    public class UploadedAdapter extends BaseAdapter {
        private ArrayList<ReportListviewModel> tabListdata = new ArrayList<ReportListviewModel>();
        private LayoutInflater layoutInflater;
        public int layoutId;
        public String reportName;


        public UploadedAdapter(Context aContext, int aLayoutId, ArrayList<ReportListviewModel> tabListdata) {
            this.tabListdata = tabListdata;

            this.layoutId = aLayoutId;
            layoutInflater = LayoutInflater.from(aContext);
        }

        @Override
        public int getCount() {
            return tabListdata.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = layoutInflater.inflate(layoutId, null);
                holder = new ViewHolder();
                holder.reportNameView = convertView.findViewById(R.id.backup_report_name);
                holder.titleView = convertView.findViewById(R.id.title_text);
                holder.subTitleView = convertView.findViewById(R.id.sub_title_text);
                convertView.setTag(holder);
            } else {
                // Get holder back...much faster than inflate
                holder = (ViewHolder) convertView.getTag();
            }

            reportName = tabListdata.get(position).getReport_name();
            String report = reportName.substring(1);

            String[] name = report.split("_");
            holder.reportNameView.setText(reportName);


            if(selectedPosition == position){
                holder.titleView.setVisibility(View.VISIBLE);
                holder.subTitleView.setVisibility(View.VISIBLE);
            }else {
                holder.titleView.setVisibility(View.GONE);
                holder.subTitleView.setVisibility(View.GONE);
            }

            return convertView;
        }
        public class ViewHolder {
            public TextView reportNameView;
            public TextView titleView;
            public TextView subTitleView;
        }
    }

    /**
     * Builds one dialog with "Not Uploaded" and "Uploaded" tabs over the report folders. parent
     * decides the buttons: "upload" offers Sync, and "edit" offers Save to Downloads and Edit. Any
     * other value builds the dialog but never shows it.
     */
    public void tabForSyncOrEdit(final String bckupPath, final int layoutId, final String parent){

        final LayoutInflater inflater = LayoutInflater.from(context);
        // TabHost.setup needs this LocalActivityManager to be handed in.
        LocalActivityManager mLocalActivityManager = new LocalActivityManager(this, true);

        final View alertLayout = inflater.inflate(
                R.layout.tab_layout_for_sync, null);

        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setView(alertLayout);

        notUploadedList = alertLayout.findViewById(R.id.tab_report_listview);
        uploadedList = alertLayout.findViewById(R.id.u_tab_report_listview);

        hasSelection = 0;

        // The report lists must be filled before the adapters are created, because the adapters
        // keep references to these list objects.
        tabLoadListViewDataForUpload(bckupPath);

        final NotUploadedAdapter notUploaded = new NotUploadedAdapter(this, layoutId, notUploadedReports);
        notUploadedList.setAdapter(notUploaded);

        final UploadedAdapter uploaded = new UploadedAdapter(this, layoutId, uploadedReports);
        uploadedList.setAdapter(uploaded);

        reportTabHost = alertLayout.findViewById(R.id.report_tabhost);
        reportTabHost.setup(mLocalActivityManager);

        // A tap records the folder and row, copies that report's database over the working
        // database and reads its first facility row to show the name and date. Tapping a row
        // therefore replaces whatever the working database held.
        notUploadedList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                final TextView reportNameText = view.findViewById(R.id.backup_report_name);

                selectedFolder = reportNameText.getText().toString();
                hasSelection = 1;
                final TextView titleText = view.findViewById(R.id.title_text);
                final TextView subTitleText = view.findViewById(R.id.sub_title_text);
                selectedPosition = position;
                // For a not-uploaded folder such as HCF_12345 this is HCF_12345/HCF_12345.db. The
                // import runs only when that file exists; otherwise the row shows no title text.
                File reportDb = getFile(selectedFolder,selectedFolder+".db");
                ArrayList<HCFModel> hcfList = new ArrayList<>();
                if(reportDb.exists() && importDBFromSdCard()){
                    // The lookup key drops a leading "U_", so U_HCF_12345 is queried as HCF_12345.
                    hcfList = externalDb.getHCFDetailsForList(selectedFolder.replaceFirst("U_", ""));
                }
                if (hcfList.size() > 0) {
                    titleText.setText(hcfList.get(0).getName_of_hcf());
                    subTitleText.setText(hcfList.get(0).getDate());
                }
                notUploaded.notifyDataSetChanged();
            }
        });

        uploadedList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                final TextView reportNameText = view.findViewById(R.id.backup_report_name);
                selectedFolder = reportNameText.getText().toString();
                hasSelection = 1;
                final TextView titleText = view.findViewById(R.id.title_text);
                final TextView subTitleText = view.findViewById(R.id.sub_title_text);
                selectedPosition = position;
                ArrayList<HCFModel> hcfList = new ArrayList<>();
                // Uploaded folders are checked as U_X/U_X.db; a folder whose inner database was
                // not renamed fails this check, and no details are shown.
                if(getFile(selectedFolder,selectedFolder+".db").exists() && importDBFromSdCard()){
                    hcfList = externalDb.getHCFDetailsForList(selectedFolder.replaceFirst("U_",""));
                }
                if (hcfList.size() > 0) {
                    titleText.setText(hcfList.get(0).getName_of_hcf());
                    subTitleText.setText(hcfList.get(0).getDate());
                }
                uploaded.notifyDataSetChanged();
            }
        });

        // Each tab's content id must match a list view inside the TabHost layout, or addTab fails.
        TabHost.TabSpec notUploadedTab = reportTabHost.newTabSpec("Not Uploaded");
        notUploadedTab.setContent(R.id.tab_report_listview);
        notUploadedTab.setIndicator("Not Uploaded");
        reportTabHost.addTab(notUploadedTab);

        TabHost.TabSpec uploadedTab = reportTabHost.newTabSpec("Uploaded");
        uploadedTab.setContent(R.id.u_tab_report_listview);
        uploadedTab.setIndicator("Uploaded");
        reportTabHost.addTab(uploadedTab);



        if(parent.equals("upload")){
            alert.setCancelable(false)
                    .setPositiveButton("Sync",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Every button resets the highlighted row so the next opening
                                    // starts with none; pressing a button also closes this dialog.
                                    selectedPosition = -1;
                                    if(hasSelection == 0){
                                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);
                                        alertDialog.setTitle("Warning!!!!");
                                        alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
                                        alertDialog.setMessage("\n" + "कुनै रिपोर्ट छानिएको छैन। कृपया रिपोर्ट छानुहोस्।");
                                        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        alertDialog.show();
                                    }else{
                                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);
                                        alertDialog.setTitle("Alert!!!");
                                        alertDialog.setMessage("के तपाईं पक्का सर्भरमा अपलोड गर्न चाहनुहुन्छ?\n यो केहि समय लाग्न सक्छ");
                                        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The upload sends selectedFolder, so it must stay
                                                // unchanged until CheckConnectivity and
                                                // PostUploadFile have run.
                                                pendingAction = 2; // uploading database
                                                new CheckConnectivity().execute();
                                            }
                                        });
                                        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        alertDialog.show();
                                    }


                                }
                            })
                    .setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    selectedPosition = -1;
                                    // Canceled.
                                    dialog.cancel();
                                }
                            });
            AlertDialog reportDialog = alert.create();
            reportDialog.show();
        }else if(parent.equals("edit")){

            // Non-cancelable again, so the dialog closes only through one of the three buttons.
            alert.setCancelable(false)
                    .setNeutralButton("Save to Downloads",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    selectedPosition = -1;
                                    if(hasSelection == 0){
                                        alertMessage(context,"Please select a report to save");
                                    }else{
                                        // The export is saved as <folder>.hcf in the public
                                        // Downloads folder; copy overwrites an earlier export with
                                        // the same name, and an IOException is shown in a toast.
                                        File src = getFile(selectedFolder, selectedFolder + ".db");
                                        File dst = new File(android.os.Environment.getExternalStoragePublicDirectory(Environment.
                                                DIRECTORY_DOWNLOADS),selectedFolder+".hcf");
                                        try {
                                            copy(src, dst);
                                            Toast.makeText(MainActivity.this.context,"Saved to Download folder",Toast.LENGTH_SHORT).show();
                                        } catch (IOException ex) {
                                            Toast.makeText(MainActivity.this.context,ex.toString(),Toast.LENGTH_SHORT).show();
                                        }
                                    }


                                }
                            })
                    .setPositiveButton("Edit",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    selectedPosition = -1;
                                    if(hasSelection == 0){
                                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);
                                        alertDialog.setTitle("Warning!!!!");
                                        alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
                                        alertDialog.setMessage("\n" + "कुनै रिपोर्ट छानिएको छैन। कृपया रिपोर्ट छानुहोस्।");
                                        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        alertDialog.show();
                                    } else if(hasSelection == 1 && !importDBFromSdCard()){
                                        Toast.makeText(MainActivity.this.context,"Could not open the report",Toast.LENGTH_SHORT).show();
                                    } else if(hasSelection == 1){
                                        // "edit" tells HealthCareActivityNew to open an existing
                                        // report named by dbname instead of a new one.
                                        Intent intent = new Intent(MainActivity.this, HealthCareActivityNew.class);
                                        intent.putExtra("dbname", selectedFolder);
                                        intent.putExtra("edit",true);
                                        MainActivity.this.startActivity(intent);
                                    }

                                }
                            })
                    .setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    selectedPosition = -1;
                                    // Canceled.
                                    dialog.cancel();
                                }
                            });
            AlertDialog reportDialog = alert.create();
            reportDialog.show();

        }
    }


    /**
     * Sorts every subfolder into the two tab lists; fresh lists are created each time so the new
     * adapters do not share rows with earlier dialogs.
     */
    public void tabLoadListViewDataForUpload(String bkpPath){
        notUploadedReports = new ArrayList<ReportListviewModel>();
        uploadedReports = new ArrayList<ReportListviewModel>();

        notUploadedReports.clear();
        uploadedReports.clear();

        folderList = listOfFolders();
        if(folderList != null){
            for (int i = 0; i < folderList.size(); i++) {
                String folderName = folderList.get(i);
                if(folderName.length() > 7){

                }
                // Only names longer than seven characters are listed, so HCF_12345 (9) and
                // U_HCF_12345 (11) appear while a seven-character folder is ignored.
                if(folderName.length()>7){
                    ReportListviewModel model = new ReportListviewModel();
                    model.setReport_name(folderName);

                    // The "U_" prefix alone decides the tab, matching the name renameFolder gives
                    // after a successful upload.
                    if(folderName.substring(0,2).equals("U_")){
                        uploadedReports.add(model);
                    }else if(!folderName.substring(0,2).equals("U_")){
                        notUploadedReports.add(model);
                    }
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from another activity clears busy, so a new report can be started again.
        busy = false;
    }

    public void setUuidFromTime(){

        // The fallback uuid is the current epoch time in milliseconds written as decimal digits;
        // two calls in the same millisecond would give the same value.
        timestamp = Calendar.getInstance().getTimeInMillis();
        uuid = Long.toString(timestamp);

    }
}
