/*
 * Lets a user pick a province, district and municipality from the local database, pull that
 * municipality's list of health care facilities from a web service, then download one facility's
 * record into the local health_care_facility table. Spinner listeners cascade: each of the first
 * three sets a code field and reloads the next spinner from InternalDatabase. Button taps set
 * requestType and start CheckConnectivity, whose onPostExecute starts GetHcfs or GetHcfData. Both
 * tasks share pDialog, statusMessage and the selection fields with the activity. Rows of the
 * downloaded list open a record for editing or delete it.
 */
package np.com.softwel.healthcarefacility;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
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
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.ArrayList;
import java.util.List;

import np.com.softwel.healthcarefacility.Database.ExternalDatabase;
import np.com.softwel.healthcarefacility.Database.InternalDatabase;
import np.com.softwel.healthcarefacility.Models.DistrictsModel;
import np.com.softwel.healthcarefacility.Models.HCFModel;
import np.com.softwel.healthcarefacility.Models.HcfListModel;
import np.com.softwel.healthcarefacility.Models.MunicipalityModel;
import np.com.softwel.healthcarefacility.Models.ProvinceModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadPreviousData extends CommonActivity{

    public ExternalDatabase externalDatabase;
    public InternalDatabase internalDatabase;
    public Spinner districtSpinner,municipalitySpinner,hcfSpinner, provinceSpinner;
    public ListView fetchedHcfListView;
    public FloatingActionButton fetchHcfsButton, fetchHcfDataButton;
    public TextView fetchHintView;
    /**
     * Two-step exit counter for onBackPressed: 0 means the next back press only warns, 1 means it
     * sends the task to the background and resets to 0.
     */
    public int backPressCount=0;
    /**
     * Set before CheckConnectivity runs; its onPostExecute reads it, 1 starting GetHcfs (facility
     * list) and 2 starting GetHcfData (one facility's record).
     */
    public int requestType=0;
    /**
     * 1 makes fetchHcfData update the stored row matched by hcfUuid instead of inserting a new
     * one; set only by the replace confirmation and reset to 0 on each data button tap.
     */
    public int replaceExisting=0;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    public String provinceCode="";
    public String userId="";
    /**
     * municipalityCode starts at "0", which the list button treats as no municipality chosen; both
     * codes are the part before "--" of the chosen spinner entry.
     */
    public String districtCode="",municipalityCode="0";
    /**
     * Last codes for which the district and municipality spinners were reloaded, so a listener
     * firing again for the same code keeps the dependent spinner and its current selection.
     */
    public String previousProvinceCode="",previousDistrictCode="";
    /**
     * fetchedDbname is set by hasMatchingPrefix and cleared before each download.
     */
    public String hcfUuid="", hcfName="", fetchedDbname="";
    /**
     * Written by fetchHcfs and fetchHcfData on the worker thread and shown as a toast by their
     * onPostExecute, so it carries the outcome from one to the other.
     */
    public String statusMessage ="";
    /**
     * dbname of the last record parsed by fetchHcfData, compared with fetchedDbname to decide
     * whether a replaced record keeps its is_edited value.
     */
    public String savedDbname="";
    public DownloadPreviousData activity= this;
    public OkhttpParser parser= new OkhttpParser();
    /**
     * Records already downloaded, as read by getListOfFetchedHcfs; the same list object backs
     * FetchedHcfAdapter and is searched for a match before a new download.
     */
    public List<HCFModel> fetchedHcfs = new ArrayList<>();
    /**
     * Names of subfolders of the base file folder, used by the edit prompt to find a saved copy of
     * an edited record.
     */
    public List<String> folderNames = new ArrayList<>();

    /**
     * Each endpoint base can be overridden by a JVM system property; the training base feeds the
     * training URLs below, which are chosen when isTraining is set.
     */
    private static final String BaseUrl = System.getProperty("hcf.base_url", "https://api.service.example");
    private static final String TrainingBaseUrl = System.getProperty("hcf.training_url", "https://training.service.example");
    private static final String url_get_hcfs = BaseUrl+ "/service/UpdateTrack/SendHcf";
    private static final String url_get_hcfsTraining = TrainingBaseUrl+ "/service/UpdateTrack/SendHcf";
    private static final String url_get_hcf_data = BaseUrl+ "/service/UpdateTrack/HcfInfo";
    private static final String url_get_hcf_dataTraining = TrainingBaseUrl+ "/service/UpdateTrack/HcfInfo";

    public String userMunCode="";

    /**
     * Backing lists for the four spinners; each holds a placeholder first, then "code--name"
     * entries, and is cleared and refilled by its load method.
     */
    public ArrayList<String> provinceModel = new ArrayList<>();
    public ArrayList<String> districtsModel = new ArrayList<>();
    public ArrayList<String> municipalityModel = new ArrayList<>();
    public ArrayList<String> hcfListModel = new ArrayList<>();

    public DownloadPreviousData() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
    }

    /**
     * Read from the isTraining preference in onCreate; selects the training URLs in both fetch
     * tasks.
     */
    public boolean isTraining=false;
    /**
     * Created and shown by CheckConnectivity.onPreExecute and reused by GetHcfs and GetHcfData,
     * which only change its message, so those tasks must start after CheckConnectivity.
     */
    private ProgressDialog pDialog;


    /**
     * Fills the province spinner from InternalDatabase; setting the adapter fires the province
     * listener, which drives the rest of the cascade.
     */
    private void loadProvince(){
        provinceModel.clear();
        ArrayList<ProvinceModel> provinceList=internalDatabase.getProvinces();
        // The placeholder sits at position 0 so real entries start at position 1; with no
        // provinces the spinner holds only the placeholder.
        provinceModel.add(getResources().getString(R.string.string_select0));
        if(provinceList.size()>0){
            for(int x=0;x<provinceList.size();x++){
                String pcode=provinceList.get(x).getProvince_code();
                String pname=provinceList.get(x).getProvince_name();
                // Stored as code--name so listeners recover the code with split("--")[0]; for
                // example "3--Name" yields "3".
                provinceModel.add(pcode+"--"+pname);
            }
        }
        ArrayAdapter<String> provAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item,provinceModel);
        provAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        provinceSpinner.setAdapter(provAdapter);
    }
    /**
     * Reloads districts for the current provinceCode; replacing the adapter resets the district
     * selection and fires the district listener.
     */
    private void loadDistrict(){
        districtsModel.clear();
        ArrayList<DistrictsModel> districtList=internalDatabase.getDistrictFromProvince(provinceCode);
        districtsModel.add(getResources().getString(R.string.string_select0));
        if(districtList.size()>0){
            for(int x=0;x<districtList.size();x++){
                String dcode=districtList.get(x).getDistrict_code();
                String dname=districtList.get(x).getDistrict_name();
                districtsModel.add(dcode+"--"+dname);
            }
        }
        ArrayAdapter<String> districtAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item,districtsModel);
        districtAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        districtSpinner.setAdapter(districtAdapter);
    }
    /**
     * Reloads municipalities for districtCode within provinceCode, using the custom spinner
     * layouts rather than the platform ones.
     */
    private void loadMunicipality(){
        municipalityModel.clear();
        ArrayList<MunicipalityModel> municipalityList=internalDatabase.getMunicipalityFromDistrictCode(districtCode, provinceCode);
        municipalityModel.add(getResources().getString(R.string.string_select0));
        if(municipalityList.size()>0){
            for(int x=0;x<municipalityList.size();x++){
                String mcode=municipalityList.get(x).getMun_code();
                String mname=municipalityList.get(x).getMun_name();
                municipalityModel.add(mcode+"--"+mname);
            }
        }
        ArrayAdapter<String> municipalityAdapter = new ArrayAdapter<>(this,
                R.layout.custom_spinner,municipalityModel);
        municipalityAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        municipalitySpinner.setAdapter(municipalityAdapter);
    }
    /**
     * Reloads the facility spinner from the locally stored list for municipalityCode; GetHcfs
     * calls it again after refreshing that stored list.
     */
    private void loadHcfList(){
        hcfListModel.clear();
        ArrayList<HcfListModel> hcfList=internalDatabase.getHcfList(municipalityCode);
        hcfListModel.add(getResources().getString(R.string.string_select0));
        if(hcfList.size()>0){
            for(int x=0;x<hcfList.size();x++){
                String uuid=hcfList.get(x).getUuid();
                String hcfName = hcfList.get(x).getName_of_hcf();
                String dbname = hcfList.get(x).getDb_name();
                // Here the part before "--" is the dbname, not a code; the data button uses it to
                // look for an already downloaded record, while the facility listener reads the
                // name after "--".
                hcfListModel.add(dbname+"--"+hcfName);
            }
        }
        ArrayAdapter<String> hcfAdapter = new ArrayAdapter<>(this,
                R.layout.custom_spinner,hcfListModel);
        hcfAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        hcfSpinner.setAdapter(hcfAdapter);
    }

    /**
     * Must run after setContentView, because the fetched list needs internalDatabase and
     * fetchedHcfListView assigned first.
     */
    public void init(){
        externalDatabase= new ExternalDatabase(activity);
        internalDatabase = new InternalDatabase(activity);
        provinceSpinner=findViewById(R.id.sp_province);
        districtSpinner=findViewById(R.id.sp_district);
        municipalitySpinner=findViewById(R.id.sp_municipality);
        hcfSpinner=findViewById(R.id.sp_schools);
        fetchHcfsButton=findViewById(R.id.fab_fetch_schools);
        fetchHcfDataButton=findViewById(R.id.fab_fetch_school_data);
        fetchedHcfListView=findViewById(R.id.lv_schools_list);
        fetchHintView=findViewById(R.id.tv_school_fetch_hint);
        // The downloaded list must be loaded before the hint visibility check below, which depends
        // on its size.
        getListOfFetchedHcfs();
        folderNames = listOfFolders();
        if(fetchedHcfs.size()>0){
            fetchHintView.setVisibility(View.GONE);
        }
        else{
            fetchHintView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the names of directories directly inside the folder getFileFolder("") gives, used to
     * find saved copies by dbname.
     */
    public List<String> listOfFolders(){
        List<String> fNames= new ArrayList<>();
        FileFilter directoryFileFilter = new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.isDirectory();
            }
        };
        File fileFolder =getFileFolder("");

        File[] directoryListAsFile = fileFolder.listFiles(directoryFileFilter);

        // listFiles gives null when the folder does not exist or cannot be listed; the result is
        // then an empty list.
        if(directoryListAsFile!=null && directoryListAsFile.length>0) {
            for(File f : directoryListAsFile) {
                // Inserting at index 0 reverses the order listFiles returned; for example a, b, c
                // becomes c, b, a. Order does not matter to the contains checks that use this
                // list.
                fNames.add(0,f.getName());
            }
        }
        return fNames;
    }

    /**
     * Copies a saved database file from the folder fname under the base folder over the file at
     * the database path for ex_db_name, returning true after the copy and false when the base
     * folder is not writable or any step throws.
     */
    public boolean importDBFromSdCard(String fname) {
        try {
            File fileFolder =getFileFolder("");
            // The base folder must be writable; otherwise nothing is copied and the method returns
            // false.
            if (fileFolder.canWrite()) {
                // fname must have at least two characters; names beginning with "U_" mark uploaded
                // copies whose database file may lack that prefix.
                if (fname.substring(0, 2).equals("U_")) {
                    String dbName = fname+".db";
                    File f = getFile(fname, dbName);
                    if(f.exists()){

                    }
                    else{
                        // Example: for fname "U_abc" the folder U_abc is searched for U_abc.db
                        // first and, when it is missing, abc.db is used instead.
                        dbName=fname.substring(2)+".db";
                    }
                    File currentDB = getDatabasePath(ex_db_name);
                    File backupDB = new File(fileFolder+"/"+fname, dbName);
                    try (FileChannel src = new FileInputStream(backupDB).getChannel();
                         FileChannel dst = new FileOutputStream(currentDB).getChannel()) {
                        // transferFrom writes the whole source into the target starting at
                        // position 0; both channels close when the try block ends.
                        dst.transferFrom(src, 0, src.size());
                    }
                } else {
                    String dbName = fname+".db";
                    File currentDB = getDatabasePath(ex_db_name);
                    File backupDB = new File(fileFolder+"/"+fname, dbName);
                    try (FileChannel src = new FileInputStream(backupDB).getChannel();
                         FileChannel dst = new FileOutputStream(currentDB).getChannel()) {
                        dst.transferFrom(src, 0, src.size());
                    }
                }
                return true;
            }
        } catch (Exception e) {

        }
        // Reached when the folder is not writable or an exception was caught, such as a missing
        // source file.
        return false;
    }

    /**
     * First back press shows a toast and arms the counter; the second sends the task to the
     * background instead of finishing the activity.
     */
    @Override
    public void onBackPressed() {
        if (backPressCount == 0) {
            Toast.makeText(this, "Press back again to exit", Toast.LENGTH_LONG).show();
            backPressCount = 1;
        } else if (backPressCount == 1) {
            moveTaskToBack(true);
            backPressCount = 0;
        }
    }

    /**
     * Reads user preferences, wires views, fills the province spinner, attaches the listeners,
     * then preselects the user's own municipality when one is stored.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_previous_data);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // user_mun defaults to "0", meaning no stored municipality, which skips the preselection
        // at the end of this method.
        preferences= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        userMunCode = preferences.getString("user_mun","0");
        userId = preferences.getString("user_id","00");
        isTraining = preferences.getBoolean("isTraining",false);

        // init must run before loadProvince and the listener setup, since both use the views and
        // databases it assigns.
        init();
        loadProvince();

        fetchHcfsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "0" is the initial value, so the list cannot be requested before a municipality
                // is selected.
                if(municipalityCode.equals("0")){
                    alertMessage(activity,"Please Select Municipality");
                }
                else{
                    requestType=1;
                    new CheckConnectivity().execute();
                }
            }
        });
        fetchHcfDataButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared on every tap so a previous tap's replace choice or matched dbname cannot
                // carry into this download.
                replaceExisting=0;
                fetchedDbname="";
                String hcfSelect = getSpinnerValue(hcfSpinner);
                // A value starting with "0" is treated as no facility selected.
                if(hcfSelect.startsWith("0")){
                    alertMessage(activity,"Please Select Hcf");
                }
                else{
                    // Takes the text before "--", which loadHcfList fills with the dbname.
                    String selectedDbname=hcfSelect.split("--")[0];
                    // Sets fetchedDbname to selectedDbname when a downloaded record shares its
                    // first four underscore-separated parts.
                    if(hasMatchingHcf(DownloadPreviousData.this, selectedDbname, fetchedHcfs))
                    {
                        // A matching substring was found

                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage("WARNING!!!\n\nThe Hcf data has already been fetched do you wish to replace the existing file?\n\nNote: All edited data will be replaced by the fetched data.");
                        builder.setCancelable(false);
                        builder.setPositiveButton("Yes, Replace", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Marks the download as a replacement, so fetchHcfData updates the
                                // existing row by hcfUuid instead of inserting.
                                replaceExisting=1;
                                requestType=2;
                                new CheckConnectivity().execute();
                                dialog.dismiss();
                            }
                        });
                        builder.setNegativeButton("No, Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    }
                    else {
                        // No matching record exists, so the download inserts a new row with
                        // replaceExisting still 0.
                        requestType=2;
                        new CheckConnectivity().execute();
                    }

                }

            }
        });

        provinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Also fires when an adapter is set, with the placeholder at position 0; the code
                // is whatever precedes "--" in the chosen text.
                provinceCode=provinceSpinner.getSelectedItem().toString().split("--")[0];
                // Skipping the reload when the code is unchanged keeps the district spinner, and
                // any district set by the preselection below, intact.
                if(previousProvinceCode.equals(provinceCode)){
                }
                else{
                    previousProvinceCode=provinceCode;
                    loadDistrict();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same guard as for provinces: municipalities reload only when the district code
                // changes, which keeps a preselected municipality.
                districtCode=districtSpinner.getSelectedItem().toString().trim().split("--")[0];
                if(previousDistrictCode.equals(districtCode)){
                }
                else{
                    previousDistrictCode=districtCode;
                    loadMunicipality();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        municipalitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // No previous-code guard here, so every municipality selection reloads the
                // facility spinner.
                municipalityCode=municipalitySpinner.getSelectedItem().toString().trim().split("--")[0];
                loadHcfList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        hcfSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Takes the name part after "--"; the uuid sent with later requests is looked up
                // from that name within municipalityCode.
                hcfName = hcfSpinner.getSelectedItem().toString().trim().split("--")[1];
                hcfUuid = internalDatabase.getHcfUuidFromName(hcfName,municipalityCode);
                Log.i("Hcf info",hcfName+", "+hcfUuid);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Preselection runs only when the user preference holds a municipality code.
        if(!userMunCode.equals("0")){
            MunicipalityModel userMunicipality = internalDatabase.getFromMunCode(userMunCode);
            if(userMunicipality!=null){
                String mname=userMunicipality.getMun_name();
                provinceCode = userMunicipality.getProvince_code();
                districtCode = userMunicipality.getDistrict_code();
                // Previous codes are set to the preselected values before the spinners are filled,
                // so when setSpinnerByCode selects them the listeners see no change and do not
                // reload and reset the dependent spinners.
                previousProvinceCode = provinceCode;
                previousDistrictCode = districtCode;
                loadDistrict();
                String dname = internalDatabase.getFromDistrictCode(districtCode).getDistrict_name();
                loadMunicipality();
                String pname = internalDatabase.getFromProvinceCode(provinceCode).getProvince_name();
            }

            // setSpinnerByCode gets the codes for the province, district and municipality spinners
            // in that order, after their adapters were filled above.
            setSpinnerByCode(provinceCode,provinceSpinner);
            setSpinnerByCode(districtCode,districtSpinner);
            setSpinnerByCode(userMunCode, municipalitySpinner);
        }

    }

    /**
     * The home (up) button asks for confirmation; OK starts MainActivity and finishes this one,
     * Cancel only closes the dialog. Other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Alert!!");
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                builder.setMessage("के तपाईं पक्का यो पृष्ठ छोड्न चाहनुहुन्छ?\n" +
                        "नोट : कुनै पनि परिवर्तन गरिएको छ भने SAVE हुने छैन । कुनै पनि परिवर्तन सुरक्षित गर्न SAVE बटन प्रेस गर्नुहोस ।\n" +
                        "(Are you sure you want to leave this page?\n" +
                        "Note: Any changes done will be discarded. Press Cancel and Save to continue and save changes.)");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent parentIntent = new Intent(DownloadPreviousData.this, MainActivity.class);
                        startActivity(parentIntent);
                        finish();

                    }
                });

                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
                builder.show();

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Returns true when any downloaded record's dbname starts with the first four
     * underscore-separated parts of inputString, storing inputString in fetchedDbname on a match.
     */
    private boolean hasMatchingPrefix(String inputString, List<HCFModel> hcfs) {
        String[] splitArray = inputString.split("_");
        // inputString needs at least four parts; for example "a_b_c_d_e" gives matchPart
        // "a_b_c_d", which also matches a stored "a_b_c_d_f".
        String matchPart = splitArray[0]+"_"+splitArray[1]+"_"+splitArray[2]+"_"+splitArray[3];
        for (HCFModel hcf:hcfs) {
            if(hcf.getDbname().startsWith(matchPart)){
                // It stores the selected name, not the stored record's name; fetchHcfData later
                // compares the downloaded dbname with it.
                fetchedDbname = inputString;
                return true;
            }
        }
        return false;
    }

    /**
     * Refills fetchedHcfs from InternalDatabase and attaches a new adapter, so the list view
     * reflects inserts and deletes after each call.
     */
    public void getListOfFetchedHcfs(){
        fetchedHcfs.clear();
        List<HCFModel> hcfModelList =  internalDatabase.getFetchedHcf();
        if (hcfModelList.size()>0){
            fetchedHcfs.addAll(hcfModelList);
        }
        // The adapter holds fetchedHcfs itself, so it reads the same list this method just
        // refilled.
        FetchedHcfAdapter fetchedHcfAdapter = new FetchedHcfAdapter(getApplicationContext(),fetchedHcfs);
        fetchedHcfListView.setAdapter(fetchedHcfAdapter);
    }

    /**
     * Receives the selected dbname, and sets fetchedDbname on context
     * as a side effect.
     */
    public static boolean hasMatchingHcf(DownloadPreviousData context, String dbname, List<HCFModel> hcfModelList) {
        return context.hasMatchingPrefix(dbname, hcfModelList);
    }

    /**
     * Shows downloaded records as rows; a tap opens the edit prompt and a long press opens the
     * delete prompt for that row's record.
     */
    public class FetchedHcfAdapter extends BaseAdapter {

        public List<HCFModel> hcfModels;
        public LayoutInflater inflater;

        public FetchedHcfAdapter(Context context, List<HCFModel> initialList){
            // The list is kept by reference, so changes made to fetchedHcfs are seen on the next
            // getView.
            this.hcfModels = initialList;
            inflater = LayoutInflater.from(context);
        }


        @Override
        public int getCount() {
            return hcfModels.size();
        }

        @Override
        public Object getItem(int i) {
            return hcfModels.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }


        @Override
        public View getView(final int position, View view, ViewGroup parent) {

            View ret = null;
            // A new row is inflated on every call; the recycled view argument is not used.
            ret = inflater.inflate(R.layout.layout_reedit_report_listview_row,null);
            LinearLayout llListRow = ret.findViewById(R.id.ll_list_row);
            ImageView editedIcon =ret.findViewById(R.id.is_edited_btn);
            TextView titleText = ret.findViewById(R.id.title_text);
            TextView subTitleText = ret.findViewById(R.id.sub_title_text);
            TextView backupReportName = ret.findViewById(R.id.backup_report_name);
            TextView tvSn = ret.findViewById(R.id.tv_sn);

            // Positions start at 0, so row 0 shows "1. ".
            tvSn.setText(position+1+". ");
            String hcfName = hcfModels.get(position).getName_of_hcf();
            String wardSuffix = "";
            // Ward 0 is shown as no ward; for municipality code M and ward 3 the subtitle reads
            // "M- Ward 3".
            if(hcfModels.get(position).getWard_number()!=0){
                wardSuffix="- Ward "+hcfModels.get(position).getWard_number();
            }
            String municipality = hcfModels.get(position).getMuni_code()+wardSuffix;
            titleText.setText(hcfName);
            subTitleText.setText(municipality);
            backupReportName.setText(hcfModels.get(position).getDbname());
            // Only is_edited equal to 1 shows the edited icon; any other value hides it.
            if (hcfModels.get(position).getIs_edited() == 1) {
                editedIcon.setVisibility(View.VISIBLE);
            } else {
                editedIcon.setVisibility(View.GONE);
            }

            // position is final and captured, so the listener acts on the record of the row that
            // was tapped.
            llListRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String fetchedDbname = hcfModels.get(position).getDbname();
                    HCFModel model =hcfModels.get(position);
                    fetchedHcfDataEditPromt(fetchedDbname,model);
                }
            });

            llListRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    String fetchedDbname = hcfModels.get(position).getDbname();
                    Integer ID = hcfModels.get(position).getId();
                    deleteFetchedDataPromt(fetchedDbname,ID);
                    return true;
                }

            });
            return ret;
        }

    }

    /**
     * Asks before opening a downloaded record; on Yes, unedited records are copied into the
     * external database and edited ones are restored from their saved folder, then
     * HealthCareActivityNew is started in edit mode.
     */
    private void fetchedHcfDataEditPromt(String fetchedDbname,HCFModel model) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Edit Fetched data!!");
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setMessage("Do you want to edit the fetched data \n("+ fetchedDbname +") now ?");
        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Unedited records come from the internal table; only the first row
                        // returned for the dbname is copied.
                        if (model.getIs_edited()==0){
                            ArrayList<HCFModel> hcfModelList = internalDatabase.getHcfDetails(model.getDbname());
                            if (hcfModelList.size() > 0) {
                                // Always 0 in this branch, since it is read after the is_edited
                                // check above.
                                int re_is_edited = model.getIs_edited();
                                // unique_code is the second underscore part; for "a_b_c" it is
                                // "b".
                                String[] dbArray = fetchedDbname.split("_");
                                ContentValues cvs = HCFModel.fromModeltoCv(hcfModelList.get(0));
                                // Emptying the external table first means the insert below leaves
                                // this record as its only row.
                                externalDatabase.emptyTable("health_care_facility");
                                if (externalDatabase.insertDataInTable(cvs, "health_care_facility")) {
                                    Intent intent = new Intent(DownloadPreviousData.this, HealthCareActivityNew.class);
                                    intent.putExtra("dbname", model.getDbname());
                                    intent.putExtra("edit", true);
                                    intent.putExtra("unique_code", dbArray[1]);
                                    intent.putExtra("re_is_edited", re_is_edited);
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(activity, "Could not save fetched the data", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                        else {
                            // folderNames was read once in init, so folders created after this
                            // screen opened are not found. When neither folder exists the prompt
                            // closes with no message; a failed import says so.
                            if(folderNames.contains(fetchedDbname)){
                                if(importDBFromSdCard(fetchedDbname)){
                                    String[] dbArray = fetchedDbname.split("_");
                                    String uniqueCode;
                                    // A name starting with "U" shifts the code one part right:
                                    // "U_a_b" gives unique code "b" and stores uploaded as 1,
                                    // while "a_b" gives "b" and stores 0.
                                    if (fetchedDbname.substring(0, 1).equals("U")) {
                                        preferencesEditor=preferences.edit();
                                        preferencesEditor.putInt("uploaded",1);
                                        preferencesEditor.apply();
                                        uniqueCode = dbArray[2];
                                    } else {
                                        preferencesEditor=preferences.edit();
                                        preferencesEditor.putInt("uploaded",0);
                                        preferencesEditor.apply();
                                        uniqueCode = dbArray[1];
                                    }
                                    Intent intent = new Intent(DownloadPreviousData.this, HealthCareActivityNew.class);
                                    intent.putExtra("dbname", fetchedDbname);
                                    intent.putExtra("edit", true);
                                    intent.putExtra("unique_code", uniqueCode);
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(activity, "Could not open the saved data", Toast.LENGTH_SHORT).show();
                                }
                            }
                            else if(folderNames.contains("U_"+fetchedDbname)){
                                alertMessage(activity,"The file has already been uploaded");
                            }
                        }



                    }
                });
        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Asks before removing a downloaded record's row by id from the internal health_care_facility
     * table; on success the list is reloaded.
     */
    private void deleteFetchedDataPromt(String fetchedDbname,Integer ID) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Delete data!!");
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setMessage("Are you sure, you want to delete the fetched data \n("+ fetchedDbname +") now ?");
        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        // The id is bound as a selection argument in its string form.
                        if(internalDatabase.deleteRow("health_care_facility","id=?",new String[]{""+ID})){
                            Toast.makeText(activity,"Deleted successfully",Toast.LENGTH_SHORT).show();
                            getListOfFetchedHcfs();
                        }
                        else{
                            Toast.makeText(activity,"Could not delete the file",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Checks reachability on a worker thread, then starts the task chosen by requestType; its
     * progress dialog stays open for that next task.
     */
    @SuppressLint("StaticFieldLeak")
    public class CheckConnectivity extends AsyncTask {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog is created here and dismissed by the next task, or in onPostExecute when
            // the check fails.
            pDialog = new ProgressDialog(DownloadPreviousData.this);
            pDialog.setMessage("Checking User.....");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        public Boolean doInBackground(Object[] objects) {
            return runConnectivityCheck();
        }

        @Override
        public void onPostExecute(Object object) {
            // doInBackground returns a Boolean, which is unboxed here to pick the branch.
            boolean result = (boolean) object;
            super.onPostExecute(result);
            if (result) {
                // Only requestType 1 and 2 start a follow-up task.
                if(requestType==1){
                    new GetHcfs().execute();
                }
                if(requestType==2){
                    new GetHcfData().execute();
                }

            } else {
                // Only this failure path dismisses the dialog here; on success the follow-up task
                // dismisses it.
                pDialog.dismiss();
                connectivityMessage();
            }
        }

        /**
         * This function checks if device is connected to internet
         */
        public Boolean runConnectivityCheck() {
            // Walks every network the manager reports; the first connected Wi-Fi or mobile network
            // that passes the probe or the ping yields true, and false is returned when none does.
            ConnectivityManager conManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] allNetworkInfo = conManager.getAllNetworkInfo();
            for (NetworkInfo networkInfo: allNetworkInfo) {
                //if connect to WiFi
                if (networkInfo.getTypeName().equalsIgnoreCase("WIFI") && networkInfo.isConnected()) {
                    try {
                        HttpURLConnection urlc = (HttpURLConnection)
                                (new URL(System.getProperty("hcf.probe_url", "http://www.google.com.np")).openConnection());
                        // After ten seconds without an answer the probe gives up and the ping decides.
                        urlc.setConnectTimeout(10000);
                        urlc.setReadTimeout(10000);
                        urlc.connect();
                        // Only HTTP 200 counts; any other status or an I/O error falls through to
                        // the ping.
                        if (urlc.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            return true;
                        }
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (isOnline()) {
                        return true;
                    }
                }
                //if connect to mobile data
                if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE") && networkInfo.isConnected()) {
                    // Same probe as for Wi-Fi, with the hcf.probe_url property overriding the
                    // default URL and the same ten-second limits.
                    try {
                        HttpURLConnection urlc = (HttpURLConnection) (new URL(System.getProperty("hcf.probe_url", "http://www.google.com.np")).openConnection());
                        urlc.setConnectTimeout(10000);
                        urlc.setReadTimeout(10000);
                        urlc.connect();
                        if (urlc.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            return true;
                        }
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (isOnline()) {
                        return true;
                    }
                }
            }
            return false;
        }



        /**
         * Runs a single ping command and returns true only when it exits with 0; a failure to
         * start it or an interruption returns false.
         */
        public boolean isOnline() {

            Runtime runtime = Runtime.getRuntime();
            try {

                // The command line comes from the hcf.ping system property, with the shown
                // default; waitFor blocks this worker thread until it ends.
                Process ipProcess = runtime.exec(System.getProperty("hcf.ping", "/system/bin/ping -c 1 8.8.8.8"));
                int     exitValue = ipProcess.waitFor();
                return (exitValue == 0);

            } catch (IOException e)          { e.printStackTrace(); }
            catch (InterruptedException e) { e.printStackTrace(); }

            return false;
        }

        /**
         * Method used to send a notification to the user when device sees no internet
         * connection
         */
        private void connectivityMessage() {

            AlertDialog.Builder builder = new AlertDialog.Builder(DownloadPreviousData.this);
            builder.setTitle("Error!!!");
            builder.setMessage("No Internet Connection!!");
            builder.setPositiveButton(
                    "OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            builder.show();
        }
    }

    /**
     * Posts the selected municipality code and stores the returned facility list locally, then
     * reloads the facility spinner on success.
     */
    @SuppressLint("StaticFieldLeak")
    public class GetHcfs extends AsyncTask<String,String,Boolean> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Reuses the dialog that CheckConnectivity showed, changing only its text.
            pDialog.setMessage("Fetching Hcfs ....");
        }

        @Override
        public Boolean doInBackground(String... strings) {
            return fetchHcfs();
        }



        @Override
        public void onPostExecute(Boolean rslt) {
            super.onPostExecute(rslt);
            // Both branches dismiss the dialog; success refreshes the facility spinner from the
            // new stored list.
            if (rslt) {
                pDialog.dismiss();
                loadHcfList();
                Toast.makeText(getApplicationContext(),statusMessage, Toast.LENGTH_SHORT).show();
            } else {
                pDialog.dismiss();
                Toast.makeText(activity,statusMessage, Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Returns true only when the response has result 1 and every entry parsed; the other paths
         * leave a message in statusMessage.
         */
        public Boolean fetchHcfs() {
            JSONObject json;
            statusMessage = "";
            RequestBody formBody;
            // Sent as multipart form data with a single munCode field.
            formBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("munCode", municipalityCode)
                    .build();
            if(isTraining){
                json= parser.postRequest(url_get_hcfsTraining,formBody);
            }
            else{
                json= parser.postRequest(url_get_hcfs,formBody);
            }
            if (json != null) {
                try {
                    Log.i("get_sync_data", "Data: " + json.toString());
                    // result 1 means success; any other value uses the server's message when
                    // present.
                    if ((json.getInt("result")) == 1) {
                        JSONArray dataArray = json.getJSONArray("data");

                        // All entries are parsed before anything is written, so a missing field
                        // throws before emptyHcfList runs.
                        ContentValues[] cValues = new ContentValues[dataArray.length()];
                        for (int x = 0; x < dataArray.length(); x++) {
                            JSONObject obj = dataArray.getJSONObject(x);
                            String uuid = obj.getString("Uuid");
                            String nameOfHcf = obj.getString("NameOfHcf").trim();
                            String dbname = obj.getString("Dbname");

                            HcfListModel model = new HcfListModel();
                            model.uuid = uuid;
                            model.name_of_hcf = nameOfHcf;
                            // mun_code comes from the request's municipalityCode, not from the
                            // response.
                            model.mun_code = municipalityCode;
                            model.db_name = dbname;

                            ContentValues cv = new ContentValues();
                            cv.put("uuid",model.uuid);
                            cv.put("name_of_hcf",model.name_of_hcf);
                            cv.put("mun_code",model.mun_code);
                            cv.put("db_name",model.db_name);

                            cValues[x]=cv;
                        }
                        // Reached only after the whole array parsed without error.
                        internalDatabase.emptyHcfList();
                        internalDatabase.addHcfList(cValues);
                        statusMessage = "Sync complete";
                        return true;
                    } else {
                        if (json.has("message")) {
                            statusMessage = json.get("message").toString();
                        } else {
                            statusMessage = "Failed to fetch data";
                        }
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // getMessage may be null, which the check below turns into a generic message.
                    statusMessage = e.getMessage();
                }
            } else {
                statusMessage = "No response from server";

            }

            // Catches a null or empty message from the exception path so that path shows a generic
            // text.
            if (statusMessage == null || statusMessage.length() == 0) {
                statusMessage = "Something went wrong";
            }
            return false;
        }
    }

    /**
     * Downloads one facility's record by name and uuid and inserts it, or updates the existing row
     * when replaceExisting is 1; on success the downloaded list is reloaded.
     */
    @SuppressLint("StaticFieldLeak")
    public class GetHcfData extends AsyncTask<String,String,Boolean> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Same dialog reuse as GetHcfs, with the same text as the list fetch.
            pDialog.setMessage("Fetching Hcfs ....");
        }

        @Override
        public Boolean doInBackground(String... strings) {
            return fetchHcfData();
        }

        @Override
        public void onPostExecute(Boolean rslt) {
            super.onPostExecute(rslt);
            if (rslt) {
                pDialog.dismiss();
                getListOfFetchedHcfs();
                Toast.makeText(getApplicationContext(),statusMessage, Toast.LENGTH_SHORT).show();
            } else {
                pDialog.dismiss();
                Toast.makeText(activity,statusMessage, Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Returns true when the response has result 1 and the record, if any, was saved; result 1
         * with an empty data array also returns true without writing anything.
         */
        public Boolean fetchHcfData() {
            JSONObject json;
            statusMessage = "";
            RequestBody formBody;
            // hcfName and hcfUuid come from the facility spinner listener, so they describe the
            // last selected facility.
            formBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("hcfname", hcfName)
                    .addFormDataPart("hcf_uuid", hcfUuid)
                    .build();
            if(isTraining){
                json= parser.postRequest(url_get_hcf_dataTraining,formBody);
            }
            else{
                json= parser.postRequest(url_get_hcf_data,formBody);
            }
            if (json != null) {
                try {
                    Log.i("get_sync_data", "Data: " + json.toString());
                    if ((json.getInt("result")) == 1) {
                        JSONArray dataArray = json.getJSONArray("data");

                        ContentValues cValues = new ContentValues();
                        // Only the first element of data is used; any further elements are
                        // ignored.
                        if(dataArray.length()>0){
                            JSONObject obj = dataArray.getJSONObject(0);
                            // userId from preferences is passed along; a null result means the
                            // record could not be converted and the download fails below.
                            cValues = HCFModel.fromJsontoCv(obj, userId);

                            if(cValues!=null){
                                savedDbname = cValues.getAsString("dbname");
                            }
                            else{
                                statusMessage = "Could not save the fetched data";
                                return false;
                            }
                            if(replaceExisting==1){
                                // id is dropped so the update does not write over the row's own
                                // id.
                                cValues.remove("id");
                                // When the new dbname does not start with the selected dbname,
                                // is_edited is reset to 0; otherwise whatever fromJsontoCv put
                                // there is written unchanged.
                                if(!savedDbname.startsWith(fetchedDbname)){
                                    cValues.put("is_edited",0);
                                }
                                // The row to replace is matched by hcfUuid, the uuid of the
                                // selected facility.
                                if(!internalDatabase.updateDataTable(cValues,"uuid = ?",new String[]{hcfUuid})){
                                    statusMessage = "Could not save the fetched data";
                                    return false;
                                }
                            }
                            else{
                                // A first download of this facility is added as a new row of
                                // health_care_facility.
                                if (!internalDatabase.insertDataInTable(cValues, "health_care_facility")) {
                                    statusMessage = "Could not save the fetched data";
                                    return false;
                                }
                            }
                        }
                        statusMessage = "Sync complete";
                        return true;
                    } else {
                        if (json.has("message")) {
                            statusMessage = json.get("message").toString();
                        } else {
                            statusMessage = "Failed to fetch data";
                        }
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    statusMessage = e.getMessage();
                }
            } else {
                statusMessage = "No response from server";

            }

            // Same fallback as in fetchHcfs for a null or empty exception message.
            if (statusMessage == null || statusMessage.length() == 0) {
                statusMessage = "Something went wrong";
            }
            return false;
        }
    }
}
