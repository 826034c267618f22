/*
 * Drives a survey form for one health care facility record. onCreate reads the user's details from
 * the default SharedPreferences and the edit flags from the launching Intent, sets up the views,
 * and fills the location and agency spinners. It then either restores a saved record, or
 * preselects and locks the user's own municipality. After that it wires every listener: a
 * province, district and municipality cascade keyed on the code before "--"; collapsible sections
 * toggled by buttons with boolean flags; photo slots that open the camera or show the photo;
 * questions enabled or cleared by their parent answers; and save and cancel. The listeners share
 * state through fields: imageSlot is set before each camera or preview call, and lastProvinceCode
 * and lastDistrictCode stop child lists from reloading when the same code is chosen again.
 */
package np.com.softwel.healthcarefacility;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import np.com.softwel.healthcarefacility.Database.InternalDatabase;
import np.com.softwel.healthcarefacility.Models.DistrictsModel;
import np.com.softwel.healthcarefacility.Models.MunicipalityModel;
import np.com.softwel.healthcarefacility.Models.ProvinceModel;

public class HealthCareActivityNew extends CommonActivity {

    public int cameraRequestCode = 1;

    public String imageFileName = "no_image.jpg";

    public TextView headerText;

    // User Variables //
    public String dbName = "";
    /**
     * Filled from the "user_id" preference, or "00" when that key is absent.
     */
    public String dbNameSuffix = "";
    /**
     * Filled from the "username" preference, or an empty string when absent. The same value is
     * shown in headerText.
     */
    public String dbPrefix = "";
    /**
     * Filled from the "InvAgency" preference. An empty value or "ALL" in any case leaves the
     * agency spinner editable for a new record; any other value locks it.
     */
    public String agencyCode = "";
    /**
     * Taken from the "re_is_edited" Intent extra, which defaults to 0 when the extra is missing.
     */
    public int reEditedFlag = 0;

    /**
     * Refers to the activity itself. Inside the anonymous listeners, "this" is the listener, so
     * permission checks and alert messages use this field instead.
     */
    public final Context context = this;

    public InternalDatabase internalDatabase;

    // These variables hold state of each group
    public boolean sectionOneExpanded;
    /**
     * Like sectionOneExpanded, this starts false, so the first click on its button shows the
     * section. Each later click flips the flag together with the visibility and the up or down
     * icon.
     */
    public boolean sectionTwoExpanded;
    /**
     * Tracks diagnosisLayout, which is toggled by locateButton.
     */
    public boolean labEnabled;
    /**
     * Tracks bedsLayout, which is toggled by clearButton.
     */
    public boolean bedsEnabled;
    /**
     * Tracks pharmacyLayout, which is toggled by mapButton.
     */
    public boolean pharmacyEnabled;
    /**
     * Tracks equipmentLayout, which is toggled by previousButton.
     */
    public boolean equipmentEnabled;

    // Controls to enable and disable
    public FloatingActionButton gpsButton;
    public Button addFloatingButton;
    public Button nextButton;
    public Button previousButton;
    public Button clearButton;
    public Button locateButton;
    public Button mapButton;
    public Button saveButton;
    public Button cancelButton;
    public LinearLayout screeningLayout;
    public LinearLayout referralLayout;
    public LinearLayout equipmentLayout;
    public LinearLayout bedsLayout;
    public LinearLayout diagnosisLayout;
    public LinearLayout pharmacyLayout;
    public LinearLayout toiletLayout1;
    public LinearLayout toiletLayout2;
    public LinearLayout toiletLayout3;
    public LinearLayout toiletLayout4;
    public LinearLayout toiletLayout5;
    public LinearLayout toiletLayout6;

    // Controls to Preview Image and Button
    public ImageView imageHcf1;
    public ImageView documentPreview;
    public ImageView ambulancePreview;
    public ImageView emergencyPreview;
    public ImageView imageHandWashingToilet;
    public ImageView icuPreview;
    public ImageView icuImageView;
    public ImageView imageFemaleToilet2;
    public ImageView imageWaterStation;
    public ImageView additionalPhoto1;
    public ImageView additionalPhoto2;
    public ImageView accessPreview;
    public ImageView additionalPhoto4;
    /**
     * Set from the "edit" Intent extra. When true, the form is filled by setFormData, districts
     * and municipalities are not preloaded up front, the user's location is not locked here, and
     * GPS capture is refused.
     */
    public boolean dateFixed = false;

    // Selector
    public String provinceCode = "";
    /**
     * Holds the part of the district spinner item before "--". It is also seeded from the user's
     * municipality record for a new form.
     */
    public String districtCode = "";
    /**
     * Written only by the municipality spinner listener, which cuts the selected item text at
     * "--".
     */
    public String municipalityCode = "";

    public String municipalityName = "";
    public String districtName = "";

    public Spinner provinceSpinner;
    public Spinner districtSpinner;
    public Spinner municipalitySpinner;
    public Spinner choiceSpinner26, choiceSpinner07, choiceSpinner08,
            incineratorAvailabilityForMhm,
            incineratorCondition,
            waterPurifierAvailability,
            waterPurifierCondition,
            dustbinsLabelled,
            separateFemaleToilet,
            dustbinInFemaleToilet,
            hcfToiletStatus,
            handWashingStationConditionInOpd,
            handWashingStationInOpd,
            rampOutsideToilet,
            waterStorageTank,
            wasteDisposed,
            hcfSourceOfWater,
            bedCountSpinner,
            waterTreatmentStatus,
            sharpWasteMgmtAndTreatment,
            hazardousWasteIncineratorCondition, salnalCondition, waterQualityTestedStatus, waterQualityTestedResult,
            majorToiletRepair, answerField15, agencyNameSpinner, waterTreatmentTypeSpinner;
    /**
     * Hold the last province and district codes that caused a child list to load. Selection events
     * that repeat the same code do nothing. Seeding them with the user's codes keeps the locked
     * preselection from being reloaded when the listeners first fire.
     */
    public String lastProvinceCode = "", lastDistrictCode = "";
    /**
     * Holds the last answer seen on choiceSpinner26. Choosing the owned-source answer again then
     * leaves any error on hcfSourceOfWater as it is.
     */
    public String previousWaterSource = "";
    public String selectedOwnerName = "";
    public Long timestamp;

    // Location Manager
    public LocationManager locationManager;

    // SharedPreference
    public SharedPreferences preferences;

    //Progress Bar
    public ProgressBar progressBar;

    //*** EditText
    public EditText otherSharpWasteMgmtAndTreatment, otherWasteDisposed, tankSize, otherChoiceDetails,
            answerField24, waterTreatmentDetails, detailsEditText;
    /**
     * The values used below are 1, 2, 3, 7, 8, 9, 11, 12, 15, 16, 17, 18 and 19, so they are not
     * contiguous. A new slot needs a number that no existing view uses.
     */
    public int imageSlot;  // Track which image slot is being used
    /**
     * Read from the Intent only for a new record. In edit mode this method never assigns it.
     */
    public String uuid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_care_new);

        // All four user values come from the app-wide default preferences. Each read supplies its
        // own fallback, so a missing key never gives null here.
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        //-- Get user details from SharedPreferences
        dbPrefix = preferences.getString("username", "");
        // The default "0" means no municipality is tied to the user. In that case the
        // lock-and-preselect block below is skipped entirely.
        selectedOwnerName = preferences.getString("user_mun", "0");
        dbNameSuffix = preferences.getString("user_id", "00");
        agencyCode = preferences.getString("InvAgency", "");

        ActionBar actionBar = getSupportActionBar();
        // turn on the Navigation Up button
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        Intent intent = getIntent();
        // dbName may be null if the launcher sent no "dbname" extra. Booleans and ints fall back
        // to false and 0.
        dbName = intent.getStringExtra("dbname");
        dateFixed = intent.getBooleanExtra("edit", false);
        reEditedFlag = intent.getIntExtra("re_is_edited", 0);

        // Must run before any view field below is used, because onCreate itself never assigns
        // them.
        initialise();
        loadProvince();
        // In edit mode the district and municipality lists are not loaded here. For a new record
        // with a user municipality, they are loaded again below once the codes are known.
        if (!dateFixed) {
            loadDistrict();
            loadMunicipality();
        }
        loadAgency();

        headerText.setText(dbPrefix);

        // The two branches are exclusive. An edited record keeps its stored agency and location,
        // while a new one gets the user's defaults.
        if (dateFixed) {
            setFormData(); // full form data
        } else {
            // Example: agencyCode "ALL" is selected but stays editable. A specific agency code is
            // selected and then disabled, so the user cannot file under another agency.
            setSpinnerValue(agencyCode, agencyNameSpinner);
            if (!agencyCode.equals("") && !agencyCode.equalsIgnoreCase("ALL")) {
                agencyNameSpinner.setEnabled(false);
            }
            uuid = intent.getStringExtra("uuid");

            if (!selectedOwnerName.equals("0")) {
                // Looks up the user's municipality code. If nothing is found, the codes keep their
                // empty defaults, yet the three spinners below are still matched and disabled.
                MunicipalityModel municipalityModel = internalDatabase.getFromMunCode(selectedOwnerName);
                if (municipalityModel != null) {
                    municipalityName = municipalityModel.getMun_name();
                    provinceCode = municipalityModel.getProvince_code();
                    districtCode = municipalityModel.getDistrict_code();

                    // Seeded before the spinners are set, so the item-selected callbacks see an
                    // unchanged code and skip invokeLoadDistrict and invokeLoadMunicipality.
                    lastProvinceCode = provinceCode;
                    lastDistrictCode = districtCode;


                    //*** get district name, province name
                    loadDistrict();

                    DistrictsModel districtsModel = internalDatabase.getDistrictNameFromDcode(districtCode);
                    if (districtsModel != null) {
                        districtName = districtsModel.getDistrict_name();
                    }

                    loadMunicipality();

                    ProvinceModel provinceModel = internalDatabase.getProvinceNameFromPcode(provinceCode);
                    if (provinceModel != null) {
                        String provinceName = provinceModel.getProvince_name();
                    }
                }

                // Selection uses setSpinnerContain, matching on the code rather than the full item
                // text. The spinner is disabled right after, so the user's location cannot be
                // changed for a new record.
                setSpinnerContain(provinceCode, provinceSpinner);
                provinceSpinner.setEnabled(false);

                setSpinnerContain(districtCode, districtSpinner);
                districtSpinner.setEnabled(false);

                // Matched with selectedOwnerName, the raw municipality code from preferences, not
                // a field read back from the looked-up model.
                setSpinnerContain(selectedOwnerName, municipalitySpinner);
                municipalitySpinner.setEnabled(false);
            }
        }

        // Province
        provinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The code is the text before the first "--". For example, an item "3--Name" gives
                // "3", and an item with no "--" gives its whole text. The province text is not
                // trimmed, unlike the district and municipality texts.
                provinceCode = provinceSpinner.getSelectedItem().toString().split("--")[0];
                // Android fires onItemSelected for the first selection after layout too. This
                // comparison stops a reload, and the loss of the district chosen inside it, when
                // the code has not changed.
                if (!lastProvinceCode.equals(provinceCode)) {
                    lastProvinceCode = provinceCode;
                    invokeLoadDistrict(HealthCareActivityNew.this);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // District
        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Trimmed before splitting, so an item such as " 5--Name" still gives "5".
                districtCode = districtSpinner.getSelectedItem().toString().trim().split("--")[0];
                if (!lastDistrictCode.equals(districtCode)) {
                    lastDistrictCode = districtCode; // on district code, load municipality name
                    // Loads only the municipalities for the newly chosen district, and only when
                    // the code differs from the last one loaded.
                    invokeLoadMunicipality(HealthCareActivityNew.this);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Municipality
        municipalitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Municipality is the last level of the cascade, so it only records the code and
                // loads nothing.
                municipalityCode = municipalitySpinner.getSelectedItem().toString().trim().split("--")[0];
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        addFloatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visibility, the icon and the flag change together. If they drifted apart, the
                // next click would show the wrong icon for the state.
                if (!sectionOneExpanded) {
                    screeningLayout.setVisibility(View.VISIBLE);
                    addFloatingButton.setBackgroundResource(R.drawable.up);
                    sectionOneExpanded = true;
                } else {
                    screeningLayout.setVisibility(View.GONE);
                    addFloatingButton.setBackgroundResource(R.drawable.down);
                    sectionOneExpanded = false;
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle pattern, driving referralLayout and sectionTwoExpanded.
                if (!sectionTwoExpanded) {
                    referralLayout.setVisibility(View.VISIBLE);
                    nextButton.setBackgroundResource(R.drawable.up);
                    sectionTwoExpanded = true;
                } else {
                    referralLayout.setVisibility(View.GONE);
                    nextButton.setBackgroundResource(R.drawable.down);
                    sectionTwoExpanded = false;
                }
            }
        });

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle pattern; previousButton opens and closes the equipment section.
                if (!equipmentEnabled) {
                    equipmentLayout.setVisibility(View.VISIBLE);
                    previousButton.setBackgroundResource(R.drawable.up);
                    equipmentEnabled = true;
                } else {
                    equipmentLayout.setVisibility(View.GONE);
                    previousButton.setBackgroundResource(R.drawable.down);
                    equipmentEnabled = false;
                }
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle pattern; clearButton opens and closes the beds section.
                if (!bedsEnabled) {
                    bedsLayout.setVisibility(View.VISIBLE);
                    clearButton.setBackgroundResource(R.drawable.up);
                    bedsEnabled = true;
                } else {
                    bedsLayout.setVisibility(View.GONE);
                    clearButton.setBackgroundResource(R.drawable.down);
                    bedsEnabled = false;
                }
            }
        });

        locateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle pattern; locateButton opens and closes diagnosisLayout under the
                // labEnabled flag.
                if (!labEnabled) {
                    diagnosisLayout.setVisibility(View.VISIBLE);
                    locateButton.setBackgroundResource(R.drawable.up);
                    labEnabled = true;
                } else {
                    diagnosisLayout.setVisibility(View.GONE);
                    locateButton.setBackgroundResource(R.drawable.down);
                    labEnabled = false;
                }
            }
        });

        mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle pattern; mapButton opens and closes the pharmacy section.
                if (!pharmacyEnabled) {
                    pharmacyLayout.setVisibility(View.VISIBLE);
                    mapButton.setBackgroundResource(R.drawable.up);
                    pharmacyEnabled = true;
                } else {
                    pharmacyLayout.setVisibility(View.GONE);
                    mapButton.setBackgroundResource(R.drawable.down);
                    pharmacyEnabled = false;
                }
            }
        });

        // Get GPS location with updates every 1 meter and 1 second
        gpsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A record opened for editing keeps its stored coordinates, so this only shows a
                // message.
                if (dateFixed) {
                    alertMessage(context, "GPS Location cannot be edited.");
                } else {

                    // The progress bar is made visible before any permission check. It therefore
                    // shows even when no update request follows.
                    progressBar.setVisibility(View.VISIBLE);
                    locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    // Updates are requested when either fine or coarse location permission is
                    // granted. Nothing is requested only when both are denied.
                    if (ContextCompat.checkSelfPermission(context,
                            Manifest.permission.ACCESS_FINE_LOCATION) !=
                            PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(context,
                            Manifest.permission.ACCESS_COARSE_LOCATION) !=
                            PackageManager.PERMISSION_GRANTED) {

                    } else {
                        // Uses the GPS provider only. Each click registers a new
                        // MyLocationListener instance, which receives the fixes.
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                                1000L,
                                1.0F, new MyLocationListener());
                    }
                }
            }
        });

        // Set preview Listener: an empty content description means no photo yet,
        // so the camera is opened; otherwise the photo is shown
        imageHcf1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // invokeOpenCamera and callShowImage receive only the activity, so the slot number
                // is how they know which photo is meant. It must be set before either call.
                imageSlot = 1;
                if (imageHcf1.getContentDescription().toString().equals("")) {
                    invokeOpenCamera(HealthCareActivityNew.this);

                } else {
                    callShowImage(HealthCareActivityNew.this);
                }
            }
        });

        documentPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern for slot 2. A non-empty content description means a photo already
                // exists, so it is previewed instead of retaken.
                imageSlot = 2;
                if (documentPreview.getContentDescription().toString().equals("")) {

                    invokeOpenCamera(HealthCareActivityNew.this);

                } else {
                    callShowImage(HealthCareActivityNew.this);
                }
            }
        });

        ambulancePreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slot 3 follows the same camera-or-preview rule.
                imageSlot = 3;
                if (ambulancePreview.getContentDescription().toString().equals("")) {
                    invokeOpenCamera(HealthCareActivityNew.this);

                } else {
                    callShowImage(HealthCareActivityNew.this);
                }
            }
        });

        emergencyPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slot 7 is also passed to callShowAlert by the handWashingStationInOpd listener
                // when its answer no longer allows this photo.
                imageSlot = 7;
                if (emergencyPreview.getContentDescription().toString().equals("")) {
                    invokeOpenCamera(HealthCareActivityNew.this);

                } else {
                    callShowImage(HealthCareActivityNew.this);
                }
            }
        });

        imageHandWashingToilet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slot 8 follows the same camera-or-preview rule.
                imageSlot = 8;
                if (imageHandWashingToilet.getContentDescription().toString().equals("")) {
                    invokeOpenCamera(HealthCareActivityNew.this);

                } else {
                    callShowImage(HealthCareActivityNew.this);
                }
            }
        });

        icuPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slot 9 is also passed to callShowAlert by the dustbinsLabelled listener.
                imageSlot = 9;
                if (icuPreview.getContentDescription().toString().equals("")) {
                    invokeOpenCamera(HealthCareActivityNew.this);

                } else {
                    callShowImage(HealthCareActivityNew.this);
                }
            }
        });

        icuImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slot 11 is also passed to callShowAlert by the separateFemaleToilet listener.
                imageSlot = 11;
                if (icuImageView.getContentDescription().toString().equals("")) {

                    invokeOpenCamera(HealthCareActivityNew.this);
                } else {
                    callShowImage(HealthCareActivityNew.this);
                }
            }
        });

        imageFemaleToilet2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slot 12 can be made unclickable by the separateFemaleToilet listener when no
                // female toilet photos exist.
                imageSlot = 12;
                if (imageFemaleToilet2.getContentDescription().toString().equals("")) {

                    invokeOpenCamera(HealthCareActivityNew.this);

                } else {
                    callShowImage(HealthCareActivityNew.this);
                }
            }
        });

        imageWaterStation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slot 15 follows the same camera-or-preview rule.
                imageSlot = 15;
                if (imageWaterStation.getContentDescription().toString().equals("")) {
                    invokeOpenCamera(HealthCareActivityNew.this);

                } else {
                    callShowImage(HealthCareActivityNew.this);
                }
            }
        });

        additionalPhoto1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slots 16 to 19 follow the same rule and have no parent question in this method
                // that disables them.
                imageSlot = 16;
                if (additionalPhoto1.getContentDescription().toString().equals("")) {

                    invokeOpenCamera(HealthCareActivityNew.this);

                } else {
                    callShowImage(HealthCareActivityNew.this);
                }
            }
        });

        additionalPhoto2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageSlot = 17;
                if (additionalPhoto2.getContentDescription().toString().equals("")) {

                    invokeOpenCamera(HealthCareActivityNew.this);

                } else {
                    callShowImage(HealthCareActivityNew.this);
                }
            }
        });

        accessPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageSlot = 18;
                if (accessPreview.getContentDescription().toString().equals("")) {

                    invokeOpenCamera(HealthCareActivityNew.this);

                } else {
                    callShowImage(HealthCareActivityNew.this);
                }
            }
        });

        additionalPhoto4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageSlot = 19;
                if (additionalPhoto4.getContentDescription().toString().equals("")) {

                    invokeOpenCamera(HealthCareActivityNew.this);

                } else {
                    callShowImage(HealthCareActivityNew.this);
                }
            }
        });

        choiceSpinner26.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // There are three cases. The first listed value disables hcfSourceOfWater and
                // forces it to one fixed option. The second value enables it for the user to
                // choose. Any other value disables it and clears its error.
                String value = getSpinnerValue(choiceSpinner26);
                if (value.equals("\u0916\u093e\u0928\u0947\u092a\u093e\u0928\u0940\u092a\u094d\u0930\u0923\u093e\u0932\u0940\u092c\u093e\u091f")) {
                    hcfSourceOfWater.setEnabled(false);
                    setSpinnerValue("\u092a\u093e\u0907\u092a \u092a\u093e\u0928\u0940", hcfSourceOfWater);
                    previousWaterSource = value;
                } else if (value.equals("\u0938\u094d\u0935\u093e\u0938\u094d\u0925\u094d\u092f \u0938\u0901\u0938\u094d\u0925\u093e\u0938\u0902\u0917 \u0906\u092b\u094d\u0928\u0948 \u0936\u094d\u0930\u094b\u0924 \u091b")) {
                    hcfSourceOfWater.setEnabled(true);
                    if (!previousWaterSource.equals(value))
                        setSpinnerErrorNull(hcfSourceOfWater);
                    previousWaterSource = value;
                } else {
                    hcfSourceOfWater.setEnabled(false);
                    setSpinnerErrorNull(hcfSourceOfWater);
                    // previousWaterSource is updated in every branch, so the comparison above
                    // always refers to the immediately preceding answer.
                    previousWaterSource = value;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        incineratorAvailabilityForMhm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the one matching value enables incineratorCondition. Any other answer,
                // including the first item, disables it and clears its error, so a hidden question
                // cannot block validation.
                String value = getSpinnerValue(incineratorAvailabilityForMhm);
                if (value.equals("\u091b"))
                    incineratorCondition.setEnabled(true);
                else {
                    incineratorCondition.setEnabled(false);
                    setSpinnerErrorNull(incineratorCondition);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        hazardousWasteIncineratorCondition.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same gate: the matching value enables salnalCondition; any other value disables
                // it and clears its error.
                String value = getSpinnerValue(hazardousWasteIncineratorCondition);
                if (value.equals("\u091b"))
                    salnalCondition.setEnabled(true);
                else {
                    salnalCondition.setEnabled(false);
                    setSpinnerErrorNull(salnalCondition);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        choiceSpinner08.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The free-text detail field opens only for the matching option. Otherwise it is
                // disabled and its error is cleared.
                String value = getSpinnerValue(choiceSpinner08);
                if (value.equals("\u0905\u0928\u094d\u092f \u0915\u0947\u0939\u093f \u092d\u090f")) {
                    otherChoiceDetails.setEnabled(true);
                } else {
                    otherChoiceDetails.setEnabled(false);
                    setEditTextErrorNull(otherChoiceDetails);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        choiceSpinner07.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getSpinnerValue(choiceSpinner07).equals("\u092a\u0941\u0917\u094d\u0926\u0948\u0928");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        bedCountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // hcfToiletStatus becomes answerable only when bedCountSpinner holds the matching
                // value; otherwise it is disabled and its error is cleared.
                String value = getSpinnerValue(bedCountSpinner);
                if (value.equals("\u0917\u0930\u0947\u0915\u094b \u091b")) {
                    hcfToiletStatus.setEnabled(true);
                } else {
                    hcfToiletStatus.setEnabled(false);
                    setSpinnerErrorNull(hcfToiletStatus);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        separateFemaleToilet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The matching answer enables the dustbin question and both female toilet photo
                // slots, 11 and 12.
                String value = getSpinnerValue(separateFemaleToilet);
                if (value.equals("\u091b")) {
                    dustbinInFemaleToilet.setEnabled(true);
                    icuImageView.setClickable(true);
                    imageFemaleToilet2.setClickable(true);
                } else {
                    dustbinInFemaleToilet.setEnabled(false);
                    setSpinnerErrorNull(dustbinInFemaleToilet);

                    String icuImageViewDescription = icuImageView.getContentDescription().toString();
                    String imageFemaleToilet2Description = imageFemaleToilet2.getContentDescription().toString();
                    // When neither photo exists, the slots are simply made unclickable. When
                    // either photo exists, callShowAlert is handed slot 11 and icuImageView,
                    // together with separateFemaleToilet and the new answer, to decide what
                    // happens to the existing photo.
                    if (icuImageViewDescription.equals("") && imageFemaleToilet2Description.equals("")) {
                        icuImageView.setClickable(false);
                        imageFemaleToilet2.setClickable(false);

                    } else {
                        // show Alert Dialog
                        String title = "\u092e\u0939\u093f\u0932\u093e \u0936\u094c\u091a\u093e\u0932\u092f";
                        callShowAlert(
                                HealthCareActivityNew.this,
                                title,
                                value,
                                separateFemaleToilet,
                                11,
                                icuImageView
                        );
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        handWashingStationInOpd.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String title = "\u0913\u092a\u0940\u0921\u0940\u0915\u094b \u0939\u093e\u0924 \u0927\u0941\u0928\u0947 \u0938\u094d\u0925\u093e\u0928";
                // The matching answer enables the condition question and photo slot 7. Any other
                // answer disables and clears the condition question.
                String value = getSpinnerValue(handWashingStationInOpd);
                if (value.equals("\u091b")) {
                    handWashingStationConditionInOpd.setEnabled(true);
                    emergencyPreview.setClickable(true);
                } else {
                    handWashingStationConditionInOpd.setEnabled(false);
                    setSpinnerErrorNull(handWashingStationConditionInOpd);


                    // An empty emergencyPreview description means no photo was taken, so the slot
                    // just becomes unclickable. Otherwise callShowAlert receives answerField15,
                    // slot 7 and emergencyPreview.
                    if (emergencyPreview.getContentDescription().toString().equals("")) {
                        emergencyPreview.setClickable(false);
                    } else {
                        // show alert Dialog
                        callShowAlert(
                                HealthCareActivityNew.this,
                                title,
                                value,
                                answerField15,
                                7,
                                emergencyPreview
                        );
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        waterPurifierAvailability.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // waterPurifierCondition is enabled only for the matching value; otherwise it is
                // disabled and its error is cleared.
                String value = getSpinnerValue(waterPurifierAvailability);
                if (value.equals("\u091b"))
                    waterPurifierCondition.setEnabled(true);
                else {
                    waterPurifierCondition.setEnabled(false);
                    setSpinnerErrorNull(waterPurifierCondition);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        waterTreatmentStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // One answer enables both the treatment type spinner and its details text. Every
                // other answer disables both and clears both errors.
                String value = getSpinnerValue(waterTreatmentStatus);
                if (value.equals("\u0938\u0902\u0927\u0948 \u0917\u0930\u093f\u0928\u094d\u091b")) {
                    waterTreatmentTypeSpinner.setEnabled(true);
                    waterTreatmentDetails.setEnabled(true);
                } else {
                    waterTreatmentDetails.setEnabled(false);
                    setEditTextErrorNull(waterTreatmentDetails);
                    waterTreatmentTypeSpinner.setEnabled(false);
                    setSpinnerErrorNull(waterTreatmentTypeSpinner);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        waterQualityTestedStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The test result question opens only when waterQualityTestedStatus holds the
                // matching value.
                String value = getSpinnerValue(waterQualityTestedStatus);
                if (value.equals("\u091b"))
                    waterQualityTestedResult.setEnabled(true);
                else {
                    waterQualityTestedResult.setEnabled(false);
                    setSpinnerErrorNull(waterQualityTestedResult);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        dustbinsLabelled.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String title = "\u091a\u0930\u094d\u092a\u0940\u0915\u094b \u092c\u093e\u0939\u093f\u0930\u0940 \u092d\u093e\u0917";
                // This single answer gates all six toilet layouts. callSetViewAndChildrenEnabled
                // enables or disables each layout together with its child views.
                String value = getSpinnerValue(dustbinsLabelled);
                if (value.equals("\u091b")) {
                    callSetViewAndChildrenEnabled(HealthCareActivityNew.this, toiletLayout1, true);
                    callSetViewAndChildrenEnabled(HealthCareActivityNew.this, toiletLayout2, true);
                    callSetViewAndChildrenEnabled(HealthCareActivityNew.this, toiletLayout3, true);
                    callSetViewAndChildrenEnabled(HealthCareActivityNew.this, toiletLayout4, true);
                    callSetViewAndChildrenEnabled(HealthCareActivityNew.this, toiletLayout5, true);
                    callSetViewAndChildrenEnabled(HealthCareActivityNew.this, toiletLayout6, true);

                    // The female toilet questions are re-enabled together with the layouts. Their
                    // own listener then narrows them again according to separateFemaleToilet.
                    separateFemaleToilet.setEnabled(true);

                    dustbinInFemaleToilet.setEnabled(true);
                    icuPreview.setClickable(true);
                } else {
                    callSetViewAndChildrenEnabled(HealthCareActivityNew.this, toiletLayout1, false);
                    callSetViewAndChildrenEnabled(HealthCareActivityNew.this, toiletLayout2, false);
                    callSetViewAndChildrenEnabled(HealthCareActivityNew.this, toiletLayout3, false);
                    callSetViewAndChildrenEnabled(HealthCareActivityNew.this, toiletLayout4, false);
                    callSetViewAndChildrenEnabled(HealthCareActivityNew.this, toiletLayout5, false);
                    callSetViewAndChildrenEnabled(HealthCareActivityNew.this, toiletLayout6, false);

                    // When disabling, both female toilet questions also get their errors cleared,
                    // so hidden answers do not fail validation.
                    separateFemaleToilet.setEnabled(false);
                    setSpinnerErrorNull(separateFemaleToilet);
                    dustbinInFemaleToilet.setEnabled(false);
                    setSpinnerErrorNull(dustbinInFemaleToilet);

                    // As with the other photo gates, an empty description just locks slot 9. An
                    // existing photo instead triggers callShowAlert with rampOutsideToilet, slot 9
                    // and icuPreview.
                    if (icuPreview.getContentDescription().toString().equals("")) {
                        icuPreview.setClickable(false);
                    } else {
                        // callAlert Dialog
                        callShowAlert(
                                HealthCareActivityNew.this,
                                title,
                                value,
                                rampOutsideToilet,
                                9,
                                icuPreview
                        );
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        waterStorageTank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // tankSize is editable only for the matching answer; otherwise it is disabled and
                // its error is cleared.
                String value = getSpinnerValue(waterStorageTank);
                if (value.equals("\u091b"))
                    tankSize.setEnabled(true);
                else {
                    tankSize.setEnabled(false);
                    setEditTextErrorNull(tankSize);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        wasteDisposed.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the single matching option enables otherWasteDisposed for free text. Other
                // answers disable it and clear its error.
                String value = getSpinnerValue(wasteDisposed);
                if (value.equals("\u0905\u0928\u094d\u092f"))
                    otherWasteDisposed.setEnabled(true);
                else {
                    otherWasteDisposed.setEnabled(false);
                    setEditTextErrorNull(otherWasteDisposed);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sharpWasteMgmtAndTreatment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same rule for the sharp waste "other" text field.
                String value = getSpinnerValue(sharpWasteMgmtAndTreatment);
                if (value.equals("\u0905\u0928\u094d\u092f"))
                    otherSharpWasteMgmtAndTreatment.setEnabled(true);
                else {
                    otherSharpWasteMgmtAndTreatment.setEnabled(false);
                    setEditTextErrorNull(otherSharpWasteMgmtAndTreatment);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        majorToiletRepair.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same rule for answerField24, which depends on majorToiletRepair.
                String value = getSpinnerValue(majorToiletRepair);
                if (value.equals("\u0905\u0928\u094d\u092f"))
                    answerField24.setEnabled(true);
                else {
                    answerField24.setEnabled(false);
                    setEditTextErrorNull(answerField24);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        answerField15.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getSpinnerValue(answerField15).equals("\u091b");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Save Button
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation runs on every click, and callSaveData is reached only when
                // callCheckValidation returns true. A failed check saves nothing.
                if (callCheckValidation(HealthCareActivityNew.this)) {
                    callSaveData(HealthCareActivityNew.this);
                }

            }
        });

        // Cancel Button
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling is handed entirely to callShowCancelDialog with this activity.
                callShowCancelDialog(HealthCareActivityNew.this);
            }
        });
    }
}
