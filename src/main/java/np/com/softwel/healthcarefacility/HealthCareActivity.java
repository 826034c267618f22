/*
 * Drives a survey form that records one health care facility: its location, water supply, toilets,
 * hand washing, waste and photos. onCreate binds every view through initialise and fills the
 * province list from InternalDatabase. It then either loads an existing record by name through
 * setFormData or starts a new one keyed by a millisecond uuid, and attaches listeners that cascade
 * province to district to municipality and enable, clear or reset dependent fields. Each photo is
 * written to the health_care_facility table of ExternalDatabase as soon as it is taken. saveData
 * writes the form fields to the same uuid row, then exports the database and returns to
 * MainActivity.
 */
package np.com.softwel.healthcarefacility;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import np.com.softwel.healthcarefacility.Database.ExternalDatabase;
import np.com.softwel.healthcarefacility.Database.InternalDatabase;
import np.com.softwel.healthcarefacility.Models.DistrictsModel;
import np.com.softwel.healthcarefacility.Models.HCFModel;
import np.com.softwel.healthcarefacility.Models.MunicipalityModel;
import np.com.softwel.healthcarefacility.Models.ProvinceModel;


public class HealthCareActivity extends CommonActivity {

    /**
     * Passed as the minimum distance, in metres, between two fixes before the listener is called
     * again. With 1, nearly any movement refreshes the coordinate fields.
     */
    private static final long MINIMUM_DISTANCE_CHANGE_FOR_UPDATES = 1;//1 meters
    /**
     * Minimum gap between location updates in milliseconds, so the listener is called at most
     * about once a second.
     */
    private static final long MINIMUM_TIME_BETWEEN_UPDATES = 1000;
    /**
     * Text inputs of the form. saveData reads each one through getEdittextValue and setFormData
     * fills them. Several are enabled, disabled and cleared by the spinner listeners in onCreate.
     * latitude, longitude, elevation, accuracyMeterInput and dateInput are written by
     * MyLocationListener.
     */
    public EditText toiletForPatientUsed, toiletForPatientUnused, toiletForPatientWithWater, toiletForStaff, toiletForStaffUsed,
            toiletForStaffUnused, toiletForStaffWithWater, typeOfLatrineOther, noOfUrinal, reasonForNoToilet, wardNumber, dateInput,
            contactName, contactNumber, hcfTypeOther, noOfPatientsDaily, dustbinOther, nameOfHcf, waterInsufficient, totalToilet, toiletForPatient, nameOfCommunity,
            waterTreatmentTypeOther, totalToiletUsed, toiletForAllUsed, totalToiletUnused, toiletForAllUnused, toiletForAll, alternativeWaterSourceLastingPeriod,
            longitude, latitude, elevation, totalToiletWithWater, toiletForAllWithWater, accuracyMeterInput;
    /**
     * Choice fields of the form. saveData stores each selected text as a column value and
     * setFormData selects the stored text again, so a record only comes back intact when the
     * stored string still matches an entry. Adapters are built in this class only for
     * provinceSpinner, districtSpinner and municipalitySpinner.
     */
    public Spinner separateFemaleToilet, rampOutsideToilet, waterQualityTestedResult, toiletCleanSchedule, dustbinInFemaleToilet,
            hcfSourceOfWaterStatus, sufficientSpaceInToilet, handWashingStationCondition, handWashingStationInOpd, handWashingStationConditionInOpd,handWashingStationNearToilet,
            waterTreatmentType, healthCareKind, typeOfLatrine, resuableMedicalInstrumentsCleaned, drinkingWaterStationStatus, drinkingWaterAccessibleStatus,
            whoCleansLatrine, typeOfDustbins, waterTreatmentStatus, hcfSourceOfWater, waterSafeToDrink, drinkingWaterTank, organisationCommitteeStatus, organisationCommitteeWork,
            hcfWaterSufficientStatus, toiletStatus, childrenAdequateSoap, childrenEasyAccess, waterStorageTank,salnalStatus,salnalType,salnalCovered,salnalVentilator,
            wasteDisposed, alternativeWaterSource, hcfToiletStatus, provinceSpinner, urinalStatus, waterStorageTankCoveredStatus,ownBuilding,
            districtSpinner, municipalitySpinner, keyRespondent, hcfType, waterQualityTestedStatus, hcfDrinkingWaterStatus, dustbinsLabelled, wasteNirmulikaran,
            disabledAccessWater, toiletLockSystem, hcfDrinkingWaterInsideStatus;
    /**
     * Filled by showImage from externalDatabase.getImages(uuid). Only element 0 is read, so it
     * must be the row for the current uuid.
     */
    public ArrayList<HCFModel> images = new ArrayList<>();
    /**
     * One view per photo slot. A view's content description acts as the slot's filled flag:
     * onActivityResult and setImage set it to "image", and deleteImage sets it back to empty. The
     * photo click listeners and the dependent spinner listeners test that flag.
     */
    public ImageView photoHcf2View, photoHcf1View, photoHcf3View, photoDustbinView, photoHandWashingOpdView, photoHandWashingToiletView, photoToiletRampView, photoFemaleToilet1View, photoFemaleToilet2View, photoWaterTankView, photoWaterStationView;
    public InternalDatabase internalDatabase;
    public ExternalDatabase externalDatabase;
    /**
     * Assigned on the first tap of locateButton, just before locationListener is created, so
     * onDestroy has a manager to call whenever a listener exists.
     */
    public LocationManager locationManager;
    public MyLocationListener locationListener;
    /**
     * Set by openCamera and reused by onActivityResult to rebuild the path of the file the camera
     * wrote.
     */
    public File imageDirectory;
    /**
     * Selects which photo column the current capture, viewer or delete works on. The photo click
     * listeners set 1, 2, 3, 4, 7, 8, 9, 11, 12, 14 and 15. The switches also handle 13, but no
     * listener here sets it.
     */
    public int imageSlot;
    /**
     * imageTimestamp is taken by openCamera in yyyyMMdd_HHmmss form and is part of the capture
     * file name. uuid keys the record row in every insert, update, image query and delete. dbName
     * comes from the dbname intent extra, and saveData extends it for a new record.
     */
    public String imageFileName = "no_image.jpg", uuid, dbName, imageTimestamp;
    public SharedPreferences preferences;
    /**
     * Milliseconds since the epoch at the moment setUuidFromTime ran; uuid is this number as a
     * decimal string.
     */
    public Long createdAt;
    /**
     * Only MyLocationListener assigns this, from the fix time and only when editMode is false.
     * saveData formats it into a new record's name.
     */
    public Date selectedDate;
    public Button saveButton, cancelButton, showHideButton1, showHideButton2, showHideButton3, showHideButton5, showHideButton7, showHideButton8, showHideButton9, showHideButton11;
    public FloatingActionButton locateButton;
    public LinearLayout toiletSection1, toiletSection2, toiletSection6, toiletSection7, toiletSection8, toiletSection9, waterSourceSection,
            gridSection1, gridSection2, gridSection3, gridSection5, gridSection7, gridSection8, gridSection9, gridSection11;
    /**
     * 0 before a back press and 1 after the first one; the second press sets it back to 0.
     */
    public int backPressCount = 0;
    /**
     * Codes of the current location selection, looked up from the names the spinners show.
     * saveData stores them as province_code, district_code and muni_code.
     */
    public String provinceCode = "", districtCode = "", municipalityCode = "";
    /**
     * Set by setFormData from the stored municipality code, so the three spinners can be selected
     * by their text.
     */
    public String municipalityName = "", districtName = "", provinceName = "";
    /**
     * The last code each cascade listener acted on in edit mode. A listener reloads the next level
     * only when the newly looked-up code differs, so the selections placed by setFormData survive
     * the listeners' first calls.
     */
    public String previousProvinceCode = "", previousDistrictCode = "";
    /**
     * editMode comes from the edit intent extra. Each showHideState flag records whether its grid
     * section is open. As fields they all start false, which matches the GONE visibility set in
     * initialise.
     */
    public boolean editMode = false, showHideState1, showHideState2, showHideState3, showHideState5, showHideState7, showHideState8, showHideState9, showHideState11 = false;
    /**
     * Request code sent with the camera intent; onActivityResult ignores results that carry any
     * other code.
     */
    public int cameraRequestCode = 1;
    /**
     * Read from the user_id preference, with "00" when it is missing, and appended to a new
     * record's name in saveData.
     */
    public String userId = "";
    /**
     * Backing lists for the three location adapters. Index 0 always holds the string_select
     * placeholder, which checkValidation rejects, so a list's size is the row count plus one. For
     * example, 5 districts give a list of 6 entries.
     */
    public ArrayList<String> provinceModel = new ArrayList<String>();
    public ArrayList<String> districtsModel = new ArrayList<String>();
    public ArrayList<String> municipalityModel = new ArrayList<String>();
    /**
     * Prepended, followed by an underscore, to each capture file name. Nothing in this class
     * assigns it, so names begin with "_", then the timestamp and ".jpg".
     */
    public String filePrefix = "";
    /**
     * 0 until the first photo or save of a new record inserts its row, 1 from then on.
     */
    public int saveState = 0;
    /**
     * The file or content URI the camera writes to. As a static field it holds the last value set
     * by openCamera across instances of this activity in the process, and onActivityResult reads
     * the captured bitmap from it.
     */
    public static Uri imageUri;
    /**
     * The activity itself, kept final so the anonymous listeners and MyLocationListener can hand
     * it over wherever a Context is needed.
     */
    public final Context context = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate and setContentView must come before initialise, because its findViewById
        // calls need the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_care);

        // With the up arrow shown, a tap on it reaches onOptionsItemSelected, which sends it to
        // showCancelDialog instead of leaving directly.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // initialise creates internalDatabase, which loadProvince queries, and binds
        // provinceSpinner, which loadProvince fills, so these two calls must stay in this order.
        initialise();
        loadProvince();
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        userId = preferences.getString("user_id", "00");
        Intent intent = getIntent();
        // The dbname extra names the record: setFormData looks it up in edit mode, and saveData
        // extends it for a new record.
        dbName = intent.getStringExtra("dbname");
        editMode = intent.getBooleanExtra("edit", false);
        if (editMode) {
            // Edit mode loads the stored row, which also sets uuid and the location codes, before
            // any of the listeners below is attached.
            setFormData();
        } else {
            // A new record gets a fresh uuid. If the external database exists,
            // health_care_facility is emptied and its auto increment counter reset, so rows from
            // earlier records are gone before this form inserts its own row.
            setUuidFromTime();
            if (externalDatabase.checkDataBase()) {
                externalDatabase.emptyTable("health_care_facility");
                externalDatabase.resetAutoIncr();
            }
        }

        provinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                provinceCode = internalDatabase.getCodeFromProvinceName(provinceSpinner.getSelectedItem().toString());
                // For a new record, every selection reloads the district list, which replaces the
                // district adapter and with it the district selection. In edit mode the reload
                // happens only when the code differs from previousProvinceCode, so the district
                // that setFormData chose stays while the province does not change.
                if (!editMode) {
                    loadDistrict();
                } else {
                    if (!previousProvinceCode.equals(provinceCode)) {
                        previousProvinceCode = provinceCode;
                        loadDistrict();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The district name is trimmed before the lookup. Municipalities are then reloaded
                // by the same new-record-or-changed-code rule as in the province listener.
                districtCode = internalDatabase.getCodeFromDistrictName(districtSpinner.getSelectedItem().toString().trim());
                if (!editMode) {
                    loadMunicipality();
                } else {
                    if (!previousDistrictCode.equals(districtCode)) {
                        previousDistrictCode = districtCode;
                        loadMunicipality();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        municipalitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Municipality names are matched together with the current district and province
                // codes. This lookup therefore relies on districtCode and provinceCode having been
                // set by the listeners above or by setFormData.
                municipalityCode = internalDatabase.getMunicipalityCodeFromName(municipalitySpinner.getSelectedItem().toString().trim(), districtCode, provinceCode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Each show/hide button switches one grid section between VISIBLE and GONE, swaps its own
        // arrow drawable between up and down, and flips its state flag. Sections start GONE from
        // initialise, so the first tap opens a section. Buttons 1, 2, 3, 5, 7, 8, 9 and 11 are
        // each paired with the grid section of the same number.
        showHideButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!showHideState1) {
                    gridSection1.setVisibility(View.VISIBLE);
                    showHideButton1.setBackgroundResource(R.drawable.up);
                    showHideState1 = true;
                } else {
                    gridSection1.setVisibility(View.GONE);
                    showHideButton1.setBackgroundResource(R.drawable.down);
                    showHideState1 = false;
                }
            }
        });

        showHideButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!showHideState2) {
                    gridSection2.setVisibility(View.VISIBLE);
                    showHideButton2.setBackgroundResource(R.drawable.up);
                    showHideState2 = true;
                } else {
                    gridSection2.setVisibility(View.GONE);
                    showHideButton2.setBackgroundResource(R.drawable.down);
                    showHideState2 = false;
                }
            }
        });

        showHideButton3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!showHideState3) {
                    gridSection3.setVisibility(View.VISIBLE);
                    showHideButton3.setBackgroundResource(R.drawable.up);
                    showHideState3 = true;
                } else {
                    gridSection3.setVisibility(View.GONE);
                    showHideButton3.setBackgroundResource(R.drawable.down);
                    showHideState3 = false;
                }
            }
        });

        showHideButton5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!showHideState5) {
                    gridSection5.setVisibility(View.VISIBLE);
                    showHideButton5.setBackgroundResource(R.drawable.up);
                    showHideState5 = true;
                } else {
                    gridSection5.setVisibility(View.GONE);
                    showHideButton5.setBackgroundResource(R.drawable.down);
                    showHideState5 = false;
                }
            }
        });

        showHideButton7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!showHideState7) {
                    gridSection7.setVisibility(View.VISIBLE);
                    showHideButton7.setBackgroundResource(R.drawable.up);
                    showHideState7 = true;
                } else {
                    gridSection7.setVisibility(View.GONE);
                    showHideButton7.setBackgroundResource(R.drawable.down);
                    showHideState7 = false;
                }
            }
        });

        showHideButton8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!showHideState8) {
                    gridSection8.setVisibility(View.VISIBLE);
                    showHideButton8.setBackgroundResource(R.drawable.up);
                    showHideState8 = true;
                } else {
                    gridSection8.setVisibility(View.GONE);
                    showHideButton8.setBackgroundResource(R.drawable.down);
                    showHideState8 = false;
                }
            }
        });

        showHideButton9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!showHideState9) {
                    gridSection9.setVisibility(View.VISIBLE);
                    showHideButton9.setBackgroundResource(R.drawable.up);
                    showHideState9 = true;
                } else {
                    gridSection9.setVisibility(View.GONE);
                    showHideButton9.setBackgroundResource(R.drawable.down);
                    showHideState9 = false;
                }
            }
        });

        showHideButton11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!showHideState11) {
                    gridSection11.setVisibility(View.VISIBLE);
                    showHideButton11.setBackgroundResource(R.drawable.up);
                    showHideState11 = true;
                } else {
                    gridSection11.setVisibility(View.GONE);
                    showHideButton11.setBackgroundResource(R.drawable.down);
                    showHideState11 = false;
                }
            }
        });

        // Location is requested only from this button; nothing starts updates when the form opens.
        // A new record therefore gets coordinates and a date only after a tap and a fix, and
        // checkValidation does not pass without text in latitude.
        locateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                // With neither fine nor coarse location permission, the tap returns and does
                // nothing. This class does not request the permission.
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                    return;
                }
                // Every tap registers the one listener again, which replaces its earlier request;
                // onDestroy removes it. GPS needs fine permission, else the network provider is
                // used. Updates come at most once per 1000 ms and only after a move of at least 1
                // metre.
                if (locationListener == null) locationListener = new MyLocationListener();
                locationManager.requestLocationUpdates(
                        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                                == PackageManager.PERMISSION_GRANTED ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER,
                        MINIMUM_TIME_BETWEEN_UPDATES,
                        MINIMUM_DISTANCE_CHANGE_FOR_UPDATES,
                        locationListener
                );
            }
        });

        // An empty content description means the slot has no photo yet, so the camera is opened.
        photoHcf1View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Slot 1 maps this view to the photo_hcf1 column in onActivityResult, showImage
                // and deleteImage.
                imageSlot = 1;
                if (photoHcf1View.getContentDescription().toString().equals("")) {
                    openCamera();

                } else {
                    showImage();
                }
            }
        });

        photoHcf2View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Slot 2 maps this view to the photo_hcf2 column.
                imageSlot = 2;
                if (photoHcf2View.getContentDescription().toString().equals("")) {
                    openCamera();

                } else {
                    showImage();
                }
            }
        });

        photoHcf3View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Slot 3 maps this view to the photo_hcf3 column.
                imageSlot = 3;
                if (photoHcf3View.getContentDescription().toString().equals("")) {
                    openCamera();

                } else {
                    showImage();
                }
            }
        });

        photoDustbinView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Slot 4 maps this view to photo_dustbin_1. Its clickability also follows the
                // dustbinsLabelled spinner.
                imageSlot = 4;
                if (photoDustbinView.getContentDescription().toString().equals("")) {
                    openCamera();

                } else {
                    showImage();
                }
            }
        });

        photoHandWashingOpdView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Slot 7 maps this view to photo_hand_washing_station_opd_1. The
                // handWashingStationInOpd listener can lock it.
                imageSlot = 7;
                if (photoHandWashingOpdView.getContentDescription().toString().equals("")) {
                    openCamera();

                } else {
                    showImage();
                }
            }
        });

        photoHandWashingToiletView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Slot 8 maps this view to photo_hand_washing_station_toilet_1. The
                // handWashingStationNearToilet listener can lock it.
                imageSlot = 8;
                if (photoHandWashingToiletView.getContentDescription().toString().equals("")) {
                    openCamera();
                } else {
                    showImage();
                }
            }
        });

        photoToiletRampView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Slot 9 maps this view to photo_toilet_ramp_1. The hcfToiletStatus listener can
                // lock it.
                imageSlot = 9;
                if (photoToiletRampView.getContentDescription().toString().equals("")) {
                    openCamera();
                } else {
                    showImage();
                }
            }
        });

        photoFemaleToilet1View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Slot 11 maps this view to photo_female_toilet_1. When separateFemaleToilet
                // leaves छ, this slot is passed to showAlert for both female toilet photos.
                imageSlot = 11;
                if (photoFemaleToilet1View.getContentDescription().toString().equals("")) {
                    openCamera();
                } else {
                    showImage();
                }
            }
        });

        photoFemaleToilet2View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Slot 12 maps this view to photo_female_toilet_2. It is also emptied whenever
                // showAlert's confirm branch runs for slot 11.
                imageSlot = 12;
                if (photoFemaleToilet2View.getContentDescription().toString().equals("")) {
                    openCamera();
                } else {
                    showImage();
                }
            }
        });

        photoWaterTankView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Slot 14 maps this view to photo_water_tank_1. The drinkingWaterTank listener can
                // lock it.
                imageSlot = 14;
                if (photoWaterTankView.getContentDescription().toString().equals("")) {
                    openCamera();
                } else {
                    showImage();
                }
            }
        });

        photoWaterStationView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Slot 15 maps this view to photo_water_station_1. The drinkingWaterStationStatus
                // listener can lock it.
                imageSlot = 15;
                if (photoWaterStationView.getContentDescription().toString().equals("")) {
                    openCamera();
                } else {
                    showImage();
                }
            }
        });

        urinalStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the selection छ enables the urinal count. Any other choice, the placeholder
                // included, disables and clears it. saveData writes no_of_urinal without looking
                // at this spinner, so clearing keeps an earlier count out of the row.
                String selected = getSpinnerValue(urinalStatus);
                if (selected.equals("छ")) {
                    noOfUrinal.setEnabled(true);
                } else {
                    noOfUrinal.setEnabled(false);
                    clearEditText(noOfUrinal);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        alternativeWaterSource.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The lasting period uses the same rule: it stays usable only while
                // alternativeWaterSource reads छ, and it is cleared otherwise.
                String selected = getSpinnerValue(alternativeWaterSource);
                if (selected.equals("छ")) {
                    alternativeWaterSourceLastingPeriod.setEnabled(true);
                } else {
                    alternativeWaterSourceLastingPeriod.setEnabled(false);
                    clearEditText(alternativeWaterSourceLastingPeriod);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        typeOfDustbins.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The free-text dustbin field is usable only when the exact option अन्य केहि भए is
                // selected. The match compares full text, so the spinner entry and this literal
                // must stay identical.
                String selected = getSpinnerValue(typeOfDustbins);
                if (selected.equals("अन्य केहि भए")) {
                    dustbinOther.setEnabled(true);
                } else {
                    dustbinOther.setEnabled(false);
                    clearEditText(dustbinOther);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        hcfWaterSufficientStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // waterInsufficient is enabled only for पुग्दैन, and checkValidation then requires
                // text in it. For any other value it is cleared, so no text is left over from an
                // earlier choice.
                String selected = getSpinnerValue(hcfWaterSufficientStatus);
                if (selected.equals("पुग्दैन")) {
                    waterInsufficient.setEnabled(true);
                } else {
                    waterInsufficient.setEnabled(false);
                    clearEditText(waterInsufficient);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        hcfSourceOfWaterStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The whole waterSourceSection is switched through setViewAndChildrenEnabled.
                // Disabling it also clears each EditText and resets each Spinner nested inside it.
                String selected = getSpinnerValue(hcfSourceOfWaterStatus);

                if (selected.equals("छ")) {
                    setViewAndChildrenEnabled(waterSourceSection, true);
                } else {
                    setViewAndChildrenEnabled(waterSourceSection, false);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        waterQualityTestedStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The test result spinner follows the tested status. Any value other than गरेको छ
                // disables it and passes it to resetSpinner.
                String selected = getSpinnerValue(waterQualityTestedStatus);
                if (selected.equals("गरेको छ")) {
                    waterQualityTestedResult.setEnabled(true);
                } else {
                    waterQualityTestedResult.setEnabled(false);
                    resetSpinner(waterQualityTestedResult);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        drinkingWaterStationStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // With छ, the accessibility spinner, the tank spinner and the station photo become
                // usable. Otherwise the two spinners are disabled and reset. The station photo is
                // then made unclickable if slot 15 is empty; if it holds a photo, showAlert asks
                // whether to delete it.
                String selected = getSpinnerValue(drinkingWaterStationStatus);
                if (selected.equals("छ")) {
                    drinkingWaterAccessibleStatus.setEnabled(true);
                    photoWaterStationView.setClickable(true);
                    drinkingWaterTank.setEnabled(true);
                } else {
                    drinkingWaterAccessibleStatus.setEnabled(false);
                    resetSpinner(drinkingWaterAccessibleStatus);
                    drinkingWaterTank.setEnabled(false);
                    resetSpinner(drinkingWaterTank);
                    if (photoWaterStationView.getContentDescription().toString().equals("")) {
                        photoWaterStationView.setClickable(false);
                    } else {
                        showAlert("खानेपानी स्टेसन", selected, drinkingWaterStationStatus, 15, photoWaterStationView);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        drinkingWaterTank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The same rule one level down: the tank covered status and the slot 14 photo
                // depend on drinkingWaterTank reading छ.
                String selected = getSpinnerValue(drinkingWaterTank);
                if (selected.equals("छ")) {
                    waterStorageTankCoveredStatus.setEnabled(true);
                    photoWaterTankView.setClickable(true);
                } else {
                    waterStorageTankCoveredStatus.setEnabled(false);
                    resetSpinner(waterStorageTankCoveredStatus);
                    if (photoWaterTankView.getContentDescription().toString().equals("")) {
                        photoWaterTankView.setClickable(false);
                    } else {
                        showAlert("खानेपानी ट्यांकी", selected, drinkingWaterTank, 14, photoWaterTankView);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        separateFemaleToilet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Both female toilet photos depend on this spinner. They are locked directly only
                // when both slots are empty. If either holds a photo, showAlert is called with
                // slot 11, and its confirm branch clears slot 12 as well, so one dialog covers
                // both.
                String selected = getSpinnerValue(separateFemaleToilet);
                if (selected.equals("छ")) {
                    dustbinInFemaleToilet.setEnabled(true);
                    photoFemaleToilet1View.setClickable(true);
                    photoFemaleToilet2View.setClickable(true);
                } else {
                    dustbinInFemaleToilet.setEnabled(false);
                    resetSpinner(dustbinInFemaleToilet);
                    String photo1Description = photoFemaleToilet1View.getContentDescription().toString();
                    String photo2Description = photoFemaleToilet2View.getContentDescription().toString();
                    if (photo1Description.equals("") && photo2Description.equals("")) {
                        photoFemaleToilet1View.setClickable(false);
                        photoFemaleToilet2View.setClickable(false);
                    } else {
                        showAlert("महिला शौचालय", selected, separateFemaleToilet, 11, photoFemaleToilet1View);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        handWashingStationInOpd.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The OPD condition spinner and the slot 7 photo follow handWashingStationInOpd in
                // the same way as the station and tank pairs above.
                String selected = getSpinnerValue(handWashingStationInOpd);
                if (selected.equals("छ")) {
                    handWashingStationConditionInOpd.setEnabled(true);
                    photoHandWashingOpdView.setClickable(true);
                } else {
                    handWashingStationConditionInOpd.setEnabled(false);
                    resetSpinner(handWashingStationConditionInOpd);
                    if (photoHandWashingOpdView.getContentDescription().toString().equals("")) {
                        photoHandWashingOpdView.setClickable(false);
                    } else {
                        showAlert("ओपीडीको हात धुने स्थान", selected, handWashingStationInOpd, 7, photoHandWashingOpdView);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        handWashingStationNearToilet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Two spinners and the slot 8 photo depend on there being a hand washing station
                // near the toilet. Both spinners are disabled and reset for any value other than
                // छ.
                String selected = getSpinnerValue(handWashingStationNearToilet);

                if (selected.equals("छ")) {
                    handWashingStationCondition.setEnabled(true);
                    childrenAdequateSoap.setEnabled(true);
                    photoHandWashingToiletView.setClickable(true);
                } else {
                    handWashingStationCondition.setEnabled(false);
                    resetSpinner(handWashingStationCondition);
                    childrenAdequateSoap.setEnabled(false);
                    resetSpinner(childrenAdequateSoap);
                    if (photoHandWashingToiletView.getContentDescription().toString().equals("")) {
                        photoHandWashingToiletView.setClickable(false);
                    } else {
                        showAlert("चर्पी नजिकै हात धुने स्थान", selected, handWashingStationNearToilet, 8, photoHandWashingToiletView);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        waterTreatmentStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Treatment details are kept only for संधै गरिन्छ. For any other value, both the
                // type spinner and its free-text other field are disabled and cleared.
                String selected = getSpinnerValue(waterTreatmentStatus);

                if (selected.equals("संधै गरिन्छ")) {
                    waterTreatmentType.setEnabled(true);
                    waterTreatmentTypeOther.setEnabled(true);
                } else {
                    waterTreatmentTypeOther.setEnabled(false);
                    clearEditText(waterTreatmentTypeOther);
                    waterTreatmentType.setEnabled(false);
                    resetSpinner(waterTreatmentType);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        salnalStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Unlike the listeners above, this one tests for the negative value. Only छैन
                // disables and resets the three detail spinners, so the placeholder leaves them
                // enabled.
                String selected = getSpinnerValue(salnalStatus);

                if (selected.equals("छैन")) {
                    salnalCovered.setEnabled(false);
                    resetSpinner(salnalCovered);
                    salnalType.setEnabled(false);
                    resetSpinner(salnalType);
                    salnalVentilator.setEnabled(false);
                    resetSpinner(salnalVentilator);
                } else {
                    salnalCovered.setEnabled(true);
                    salnalVentilator.setEnabled(true);
                    salnalType.setEnabled(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        hcfToiletStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // With छ, the six toilet sections and the female toilet spinner are enabled.
                // dustbinInFemaleToilet is enabled only when separateFemaleToilet already reads छ,
                // which keeps that nested dependency. The reason for no toilet no longer applies,
                // so it is disabled and cleared.
                String selected = getSpinnerValue(hcfToiletStatus);
                if (selected.equals("छ")) {
                    setViewAndChildrenEnabled(toiletSection1, true);
                    setViewAndChildrenEnabled(toiletSection2, true);
                    setViewAndChildrenEnabled(toiletSection6, true);
                    setViewAndChildrenEnabled(toiletSection7, true);
                    setViewAndChildrenEnabled(toiletSection8, true);
                    setViewAndChildrenEnabled(toiletSection9, true);
                    separateFemaleToilet.setEnabled(true);
                    dustbinInFemaleToilet.setEnabled(getSpinnerValue(separateFemaleToilet).equals("छ"));
                    reasonForNoToilet.setEnabled(false);
                    clearEditText(reasonForNoToilet);
                    photoToiletRampView.setClickable(true);

                } else {
                    // Any other value disables and clears the sections through
                    // setViewAndChildrenEnabled, clears the totals and resets the female toilet
                    // pair. It also opens the reason field, which checkValidation requires when
                    // छैन is chosen. The ramp photo in slot 9 is handled as in the other photo
                    // listeners.
                    setViewAndChildrenEnabled(toiletSection1, false);
                    setViewAndChildrenEnabled(toiletSection2, false);
                    setViewAndChildrenEnabled(toiletSection6, false);
                    setViewAndChildrenEnabled(toiletSection7, false);
                    setViewAndChildrenEnabled(toiletSection8, false);
                    setViewAndChildrenEnabled(toiletSection9, false);
                    clearEditText(totalToilet);
                    clearEditText(totalToiletUsed);
                    clearEditText(totalToiletUnused);
                    clearEditText(toiletForAll);
                    clearEditText(toiletForAllUnused);
                    clearEditText(toiletForAllUsed);
                    separateFemaleToilet.setEnabled(false);
                    resetSpinner(separateFemaleToilet);
                    dustbinInFemaleToilet.setEnabled(false);
                    resetSpinner(dustbinInFemaleToilet);
                    reasonForNoToilet.setEnabled(true);
                    if (photoToiletRampView.getContentDescription().toString().equals("")) {
                        photoToiletRampView.setClickable(false);
                    } else {
                        showAlert("चर्पीको बाहिरी भाग", selected, hcfToiletStatus, 9, photoToiletRampView);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        wasteNirmulikaran.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // wasteDisposed is enabled only while गरिन्छ is selected.
                String selected = getSpinnerValue(wasteNirmulikaran);
                if (selected.equals("गरिन्छ")) {
                    wasteDisposed.setEnabled(true);
                } else {
                    wasteDisposed.setEnabled(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        dustbinsLabelled.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the dustbin photo in slot 4 depends on this spinner; no other field is
                // changed.
                String selected = getSpinnerValue(dustbinsLabelled);
                if (selected.equals("छ")) {
                    photoDustbinView.setClickable(true);
                } else {
                    if (photoDustbinView.getContentDescription().toString().equals("")) {
                        photoDustbinView.setClickable(false);
                    } else {
                        showAlert("फोहोर फाल्ने बकेट", selected, dustbinsLabelled, 4, photoDustbinView);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Validation runs first, and saveData is reached only when every check passes.
                if (checkValidation()) {
                    saveData();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel uses the same confirmation dialog as the up arrow and the toolbar home
                // item.
                showCancelDialog();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home item is consumed here, so leaving through the action bar always goes through
        // the confirmation dialog. Other items go on to the superclass.
        if (id == android.R.id.home) {
            showCancelDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // Two presses are needed. The first only shows a toast and sets the counter. The second
        // sends the whole task to the background without finishing this activity, so the form and
        // its values stay as they were.
        if (backPressCount == 0) {
            backPressCount = 1;
            Toast.makeText(this, "Press back again to exit the application", Toast.LENGTH_LONG).show();
            // show msg
        } else if (backPressCount == 1) {
            moveTaskToBack(true);
            backPressCount = 0;
        }
    }

    @Override
    protected void onDestroy() {
        // locationManager is assigned in the locate click before the listener is created, so it is
        // set whenever locationListener is.
        if (locationListener != null) locationManager.removeUpdates(locationListener);
        super.onDestroy();
    }

    private void initialise() {
        // Both database helpers are created from the activity context before any view is bound,
        // and every later query in this class goes through these two instances.
        externalDatabase = new ExternalDatabase(context);
        internalDatabase = new InternalDatabase(context);

        showHideButton1 = findViewById(R.id.btnShowHide1);
        showHideButton2 = findViewById(R.id.btnShowHide2);
        showHideButton3 = findViewById(R.id.btnShowHide3);
        showHideButton5 = findViewById(R.id.btnShowHide5);
        showHideButton7 = findViewById(R.id.btnShowHide7);
        showHideButton8 = findViewById(R.id.btnShowHide8);
        showHideButton9 = findViewById(R.id.btnShowHide9);
        showHideButton11 = findViewById(R.id.btnShowHide11);
        saveButton = findViewById(R.id.btnSave);
        cancelButton = findViewById(R.id.btnCancel);
        locateButton = findViewById(R.id.btnLocate);
        toiletSection1 = findViewById(R.id.toilet_hcf_yes1);
        toiletSection2 = findViewById(R.id.toilet_hcf_yes2);
        toiletSection6 = findViewById(R.id.toilet_hcf_yes6);
        toiletSection7 = findViewById(R.id.toilet_hcf_yes7);
        toiletSection8 = findViewById(R.id.toilet_hcf_yes8);
        toiletSection9 = findViewById(R.id.toilet_hcf_yes9);
        waterSourceSection = findViewById(R.id.ll_water_source_1);
        gridSection1 = findViewById(R.id.gridView1);
        gridSection2 = findViewById(R.id.gridView2);
        gridSection3 = findViewById(R.id.gridView3);
        gridSection5 = findViewById(R.id.gridView5);
        gridSection7 = findViewById(R.id.gridView7);
        gridSection8 = findViewById(R.id.gridView8);
        gridSection9 = findViewById(R.id.gridView9);
        gridSection11 = findViewById(R.id.gridView11);
        // All grid sections start hidden; the showHideState flags start false to match.
        gridSection1.setVisibility(View.GONE);
        gridSection2.setVisibility(View.GONE);
        gridSection3.setVisibility(View.GONE);
        gridSection5.setVisibility(View.GONE);
        gridSection7.setVisibility(View.GONE);
        gridSection8.setVisibility(View.GONE);
        gridSection9.setVisibility(View.GONE);
        gridSection11.setVisibility(View.GONE);
        photoHcf1View = findViewById(R.id.photo_hcf1);
        photoHcf2View = findViewById(R.id.photo_hcf2);
        photoHcf3View = findViewById(R.id.photo_hcf3);
        photoDustbinView = findViewById(R.id.photo_dustbin_1);
        photoHandWashingOpdView = findViewById(R.id.photo_hand_washing_station_opd_1);
        photoHandWashingToiletView = findViewById(R.id.photo_hand_washing_station_toilet_1);
        photoToiletRampView = findViewById(R.id.photo_toilet_ramp_1);
        photoFemaleToilet1View = findViewById(R.id.photo_female_toilet_1);
        photoFemaleToilet2View = findViewById(R.id.photo_female_toilet_2);
        photoWaterTankView = findViewById(R.id.photo_water_tank_1);
        photoWaterStationView = findViewById(R.id.photo_water_station_1);
        wasteDisposed = findViewById(R.id.sp_waste_disposed);
        contactNumber = findViewById(R.id.et_contact_number);
        wardNumber = findViewById(R.id.et_ward_number);
        nameOfCommunity = findViewById(R.id.et_name_of_community);
        hcfTypeOther = findViewById(R.id.et_hcf_type_other);
        dustbinOther = findViewById(R.id.et_dustbins_other);
        nameOfHcf = findViewById(R.id.et_name_of_hcf);
        waterInsufficient = findViewById(R.id.et_water_insufficient);
        waterTreatmentTypeOther = findViewById(R.id.et_water_treatment_type);
        totalToilet = findViewById(R.id.et_total_toilet);
        toiletForAll = findViewById(R.id.et_toilet_for_all);
        totalToiletUsed = findViewById(R.id.et_total_toilet_used);
        toiletForAllUsed = findViewById(R.id.et_toilet_for_all_used);
        totalToiletUnused = findViewById(R.id.et_total_toilet_unused);
        toiletForAllUnused = findViewById(R.id.et_toilet_for_all_unused);
        latitude = findViewById(R.id.et_latitude);
        longitude = findViewById(R.id.et_longitude);
        elevation = findViewById(R.id.et_elevation);
        accuracyMeterInput = findViewById(R.id.txtAccuracyMeter);
        contactName = findViewById(R.id.et_contact_name);
        noOfPatientsDaily = findViewById(R.id.et_no_of_patients_daily);
        alternativeWaterSourceLastingPeriod = findViewById(R.id.et_alternative_water_source_lasting_period);
        totalToiletWithWater = findViewById(R.id.et_total_toilet_with_water);
        toiletForAllWithWater = findViewById(R.id.et_toilet_for_all_with_water);
        toiletForPatient = findViewById(R.id.et_total_toilet_patient);
        toiletForPatientUsed = findViewById(R.id.et_total_toilet_used_patient);
        toiletForPatientUnused = findViewById(R.id.et_total_toilet_unused_patient);
        toiletForPatientWithWater = findViewById(R.id.et_total_toilet_with_water_patient);
        toiletForStaff = findViewById(R.id.et_total_toilet_staff);
        toiletForStaffUsed = findViewById(R.id.et_total_toilet_used_staff);
        toiletForStaffUnused = findViewById(R.id.et_total_toilet_unused_staff);
        toiletForStaffWithWater = findViewById(R.id.et_total_toilet_with_water_staff);
        typeOfLatrineOther = findViewById(R.id.et_type_of_latrine_other);
        noOfUrinal = findViewById(R.id.et_no_of_urinal);
        reasonForNoToilet = findViewById(R.id.et_reason_for_no_toilet);
        provinceSpinner = findViewById(R.id.sp_state);
        districtSpinner = findViewById(R.id.sp_district);
        municipalitySpinner = findViewById(R.id.sp_division);
        keyRespondent = findViewById(R.id.sp_key_respondent);
        hcfType = findViewById(R.id.sp_hcf_type);
        hcfSourceOfWaterStatus = findViewById(R.id.sp_hcf_source_of_water_status);
        hcfSourceOfWater = findViewById(R.id.sp_hcf_source_of_water);
        hcfDrinkingWaterStatus = findViewById(R.id.sp_hcf_drinking_water_status);
        hcfWaterSufficientStatus = findViewById(R.id.sp_hcf_water_sufficient_status);
        waterSafeToDrink = findViewById(R.id.sp_water_safe_to_drink);
        waterTreatmentStatus = findViewById(R.id.sp_water_treatment_status);
        waterTreatmentStatus = findViewById(R.id.sp_water_treatment_status);
        waterTreatmentType = findViewById(R.id.sp_water_treatment_type);
        waterQualityTestedStatus = findViewById(R.id.sp_water_quality_tested_status);
        waterQualityTestedResult = findViewById(R.id.sp_water_quality_tested_result);
        disabledAccessWater = findViewById(R.id.sp_disabled_access_water);
        waterStorageTank = findViewById(R.id.sp_water_storage_tank);
        hcfToiletStatus = findViewById(R.id.sp_hcf_toilet_status);
        typeOfLatrine = findViewById(R.id.sp_type_of_latrine_in_HP);
        whoCleansLatrine = findViewById(R.id.sp_who_cleans_latrine_HP);
        typeOfDustbins = findViewById(R.id.sp_type_of_dustbins);
        resuableMedicalInstrumentsCleaned = findViewById(R.id.sp_resuable_medical_instruments_cleaned);
        drinkingWaterStationStatus = findViewById(R.id.sp_drinking_water_station_status);
        drinkingWaterAccessibleStatus = findViewById(R.id.sp_drinking_water_accessible_status);
        waterStorageTankCoveredStatus = findViewById(R.id.sp_water_storage_tank_covered_status);
        separateFemaleToilet = findViewById(R.id.sp_separate_female_toilet);
        childrenEasyAccess = findViewById(R.id.sp_children_easy_access);
        childrenAdequateSoap = findViewById(R.id.sp_children_adequate_soap);
        dustbinInFemaleToilet = findViewById(R.id.sp_dustbin_in_female_toilet);
        rampOutsideToilet = findViewById(R.id.sp_ramp_outside_toilet);
        sufficientSpaceInToilet = findViewById(R.id.sp_sufficient_space_in_toilet);
        handWashingStationNearToilet = findViewById(R.id.sp_hand_washing_station_near_toilet);
        handWashingStationCondition = findViewById(R.id.sp_hand_washing_station_condition);
        handWashingStationInOpd = findViewById(R.id.sp_hand_washing_station_in_opd);
        handWashingStationConditionInOpd = findViewById(R.id.sp_hand_washing_station_condition_in_opd);
        dustbinsLabelled = findViewById(R.id.sp_dustbins_labelled);
        toiletStatus = findViewById(R.id.sp_toilet_status);
        drinkingWaterTank = findViewById(R.id.sp_drinking_water_tank);
        wasteNirmulikaran = findViewById(R.id.sp_waste_nirmulikaran);
        urinalStatus = findViewById(R.id.sp_urinal_status);
        toiletCleanSchedule = findViewById(R.id.sp_toilet_clean_schedule);
        alternativeWaterSource = findViewById(R.id.sp_alternative_water_source);
        ownBuilding = findViewById(R.id.sp_own_building);
        salnalStatus = findViewById(R.id.sp_salnal_status);
        salnalType = findViewById(R.id.sp_salnal_type);
        salnalCovered = findViewById(R.id.sp_salnal_covered);
        salnalVentilator = findViewById(R.id.sp_salnal_ventilator);
        organisationCommitteeStatus = findViewById(R.id.sp_organisation_comittee_status);
        organisationCommitteeWork = findViewById(R.id.sp_organisation_comittee_work);
        hcfDrinkingWaterInsideStatus = findViewById(R.id.sp_hcf_drinking_water_inside_status);
        toiletLockSystem = findViewById(R.id.sp_toilet_lock_system);
        healthCareKind = findViewById(R.id.sp_health_care_kind);
        dateInput = findViewById(R.id.et_date);

    }

    private void loadDistrict() {
        // Rebuilds the district list from scratch for provinceCode. The list is cleared, the
        // string_select placeholder goes first, then each district name in the order
        // getDistrictFromProvince returns them. With no districts, the spinner shows only the
        // placeholder.
        districtsModel.clear();
        ArrayList<DistrictsModel> allDistricts = internalDatabase.getDistrictFromProvince(provinceCode);
        districtsModel.add(getResources().getString(R.string.string_select));
        int distCount = allDistricts.size();
        if (distCount > 0) {
            for (int i = 0; i < distCount; i++) {
                final String tempDistName = allDistricts.get(i).getDistrict_name();
                districtsModel.add(tempDistName);
            }
        }
        // A new adapter replaces the old one, which also replaces the spinner's current selection.
        // That is why the province listener must not call this in edit mode while the code is
        // unchanged.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, districtsModel);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        districtSpinner.setAdapter(dataAdapter);
    }

    private void loadMunicipality() {
        // Built the same way as the district list, but the query is narrowed by both districtCode
        // and provinceCode.
        municipalityModel.clear();
        ArrayList<MunicipalityModel> municipalityData = internalDatabase.getMunicipalityFromDistrictCode(districtCode, provinceCode);

        municipalityModel.add(getResources().getString(R.string.string_select));
        int municipalityCount = municipalityData.size();

        if (municipalityCount > 0) {
            for (int i = 0; i < municipalityCount; i++) {
                final String tempMunicipalityName = municipalityData.get(i).getMun_name();
                municipalityModel.add(tempMunicipalityName);
            }
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, municipalityModel);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        municipalitySpinner.setAdapter(dataAdapter);

    }

    private void loadProvince() {
        // Called once from onCreate: the placeholder sits at index 0, followed by every province
        // name the database returns.
        provinceModel.clear();
        ArrayList<ProvinceModel> allProvince = internalDatabase.getProvinces();
        provinceModel.add(getResources().getString(R.string.string_select));
        int provinceCount = allProvince.size();
        if (provinceCount > 0) {
            for (int i = 0; i < provinceCount; i++) {
                final String tempProvinceName = allProvince.get(i).getProvince_name();
                provinceModel.add(tempProvinceName);
            }
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, provinceModel);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        provinceSpinner.setAdapter(dataAdapter);
    }

    private boolean checkValidation() {
        // Checks run in a fixed order, and the first failure shows its message and returns false,
        // so the user sees one problem at a time. None of the three location spinners may sit on
        // the string_select placeholder.
        if (!Validation.checkValidSelectedItem(provinceSpinner, getResources().getString(R.string.string_select))) {
            Snackbar.make(provinceSpinner, "कृपया प्रदेश छान्नुहोस्", Snackbar.LENGTH_SHORT).show();
            return false;
        }
        if (!Validation.checkValidSelectedItem(districtSpinner, getResources().getString(R.string.string_select))) {
            Snackbar.make(districtSpinner, "कृपया जिल्ला छान्नुहोस्", Snackbar.LENGTH_SHORT).show();
            return false;
        }
        if (!Validation.checkValidSelectedItem(municipalitySpinner, getResources().getString(R.string.string_select))) {
            Snackbar.make(municipalitySpinner, "कृपया नगरपालिका/गाउँपालिका छान्नुहोस्", Snackbar.LENGTH_SHORT).show();
            return false;
        }

        // Only latitude is checked. The location listener fills longitude and elevation in the
        // same call, so one fix sets all three together.
        if (!Validation.hasText(latitude, "Location सेट गरिएको छैन")) return false;

        // waterInsufficient is required when पुग्दैन is chosen, and reasonForNoToilet when छैन is
        // chosen; these are the values for which their listeners enable those fields.
        if (getSpinnerValue(hcfWaterSufficientStatus).equals("पुग्दैन")) {
            if (!Validation.hasText(waterInsufficient, "पानी प्रयाप्त छैन लेख्नुहोस्")) return false;
        }
        if (getSpinnerValue(hcfToiletStatus).equals("छैन")) {
            if (!Validation.hasText(reasonForNoToilet, "चर्पी नहुनुको कारण लेख्नुहोस्")) return false;
        }
        return true;
    }

    public void setUuidFromTime() {
        // The current time in milliseconds becomes createdAt and, as a decimal string, the uuid
        // that keys this record's row.
        createdAt = Calendar.getInstance().getTimeInMillis();
        uuid = Long.toString(createdAt);
    }

    /**
     * Receives the fixes requested through locateButton and copies them into the form fields. The
     * private constructor keeps creation inside this activity.
     */
    public class MyLocationListener implements LocationListener {
        private MyLocationListener() {
        }

        public void onLocationChanged(Location locationData) {

            // A fix flagged by checkMockLocation is dropped entirely: a warning is shown and no
            // field changes.
            if (checkMockLocation(context, locationData)) {
                try {
                    alertMessage(context, "कृपया Mock location प्रयोग नगर्नुहोला !");
                } catch (WindowManager.BadTokenException e) {
                    Log.e("Mock Detected Exception", "कृपया Mock location प्रयोग नगर्नुहोला !");
                }
                return;
            }

            final String lat = Double.toString(locationData.getLatitude());
            final String lon = Double.toString(locationData.getLongitude());
            double gpsAccuracy = locationData.getAccuracy();
            // Accuracy is rounded to at most three decimals. US symbols make the decimal separator
            // a dot whatever the device locale, so parseDouble can read the text back. The result
            // is printed as a double: 4.56789 becomes "4.568 m", while 5.0 becomes "5" and then
            // "5.0 m". The ## pattern does not limit the integer digits.
            final String accuracyMeter = Double.toString(Double.parseDouble(new DecimalFormat("##.###", DecimalFormatSymbols.getInstance(Locale.US)).format(gpsAccuracy))) + " m";
            double altitude = locationData.getAltitude();
            // Altitude gets the same rounding without a unit, so 1234.56789 is written as
            // 1234.568.
            final String altitudeFinal = Double.toString(Double.parseDouble(new DecimalFormat("##.###", DecimalFormatSymbols.getInstance(Locale.US)).format(altitude)));
            long locDate = locationData.getTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");

            // Dates are formatted at the fixed GMT+5:45 offset, not in the device time zone. A fix
            // at 18:20 UTC therefore carries the next day's date, because it is 00:05 at that
            // offset.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+5:45"));
            accuracyMeterInput.setText(accuracyMeter);
            latitude.setText(lat);
            longitude.setText(lon);
            elevation.setText(altitudeFinal);

            // The fix time becomes the record date only for a new record. Locating again in edit
            // mode moves the coordinates but keeps the stored date. The selectedDate set here is
            // what saveData uses to name a new record.
            if (!editMode) {
                selectedDate = new Date(locationData.getTime());
                dateInput.setText(simpleDateFormat.format(selectedDate));
            }
        }

        /**
         * Called when the provider in use is switched off. Only a toast with the settings steps is
         * shown; the update request stays registered.
         */
        public void onProviderDisabled(String provider) {
            Toast.makeText(context, "Please enable your location--\n> Go to Settings\n> Location Services\n> Enable (Access to my location) and (Use GPS satellites).", Toast.LENGTH_LONG).show();
        }

        public void onProviderEnabled(String provider) {

        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }

    private void openCamera() {

        // Builds a capture intent that asks the camera app to write a full size image into a new
        // file under HealthCareFacility on external storage.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
        // The timestamp is kept in a field because onActivityResult rebuilds the same file name
        // from it, both to read the orientation and to delete the file.
        imageTimestamp = format.format(new Date());
        imageDirectory = new File(Environment.getExternalStorageDirectory(), "HealthCareFacility/");
        // Creates the directory when it is missing; an existing directory is left as it is.
        imageDirectory.mkdirs();
        imageFileName = filePrefix + "_" + imageTimestamp + ".jpg";
        File file = new File(imageDirectory, imageFileName);
        // Up to Lollipop, a plain file URI is passed. Later versions get a content URI from the
        // FileProvider registered under the package name plus ".provider", with read and write
        // grants so the camera app may write to it.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            imageUri = Uri.fromFile(file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } else {
            imageUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // If no app can handle the capture intent, the tap does nothing and no result arrives.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, cameraRequestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intentData) {
            super.onActivityResult(requestCode, resultCode, intentData);

            // Only successful results for cameraRequestCode are handled. A cancelled capture
            // leaves the slot, its view and the stored row unchanged.
            if (requestCode == cameraRequestCode && resultCode == RESULT_OK) {
                try {

                    // The full image is read back through imageUri, scaled by scalePhoto and
                    // passed with the capture file to setImageOrientation. It is then compressed
                    // to JPEG at quality 40, and those bytes are what the table stores.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), imageUri);
                    if (bitmap == null) {
                        Toast.makeText(context, "Something went wrong.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Bitmap scaled_bitmap = scalePhoto(bitmap);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // The path is rebuilt from imageDirectory, filePrefix and imageTimestamp
                    // exactly as openCamera built it, so it names the file the camera wrote.
                    File file = new File(imageDirectory, filePrefix + "_" + imageTimestamp + ".jpg");
                    Bitmap orientedBitmap = setImageOrientation(file, scaled_bitmap);
                    orientedBitmap.compress(Bitmap.CompressFormat.JPEG, 40, stream);
                    ContentValues values = new ContentValues();
                    // uuid is included so that an inserted row carries the key that later updates,
                    // image queries and deletes match on.
                    values.put("uuid", uuid);

                    // Exactly one photo column is added, chosen by imageSlot, so this write leaves
                    // the row's other photo columns as they are.
                    switch (imageSlot) {
                        case 1:
                            values.put("photo_hcf1", stream.toByteArray());
                            break;
                        case 2:
                            values.put("photo_hcf2", stream.toByteArray());
                            break;
                        case 3:
                            values.put("photo_hcf3", stream.toByteArray());
                            break;
                        case 4:
                            values.put("photo_dustbin_1", stream.toByteArray());
                            break;
                        case 7:
                            values.put("photo_hand_washing_station_opd_1", stream.toByteArray());
                            break;
                        case 8:
                            values.put("photo_hand_washing_station_toilet_1", stream.toByteArray());
                            break;
                        case 9:
                            values.put("photo_toilet_ramp_1", stream.toByteArray());
                            break;
                        case 11:
                            values.put("photo_female_toilet_1", stream.toByteArray());
                            break;
                        case 12:
                            values.put("photo_female_toilet_2", stream.toByteArray());
                            break;
                        case 13:
                            values.put("photo_toilet_1", stream.toByteArray());
                            break;
                        case 14:
                            values.put("photo_water_tank_1", stream.toByteArray());
                            break;
                        case 15:
                            values.put("photo_water_station_1", stream.toByteArray());
                            break;
                    }

                    // An edited record is always updated by uuid. A new record is inserted on its
                    // first capture, and every later capture or save then updates that row.
                    if (editMode || saveState == 1) {
                        externalDatabase.updateTableData(values, "uuid='" + uuid + "'", "health_care_facility");
                    } else {
                        externalDatabase.insertDataInTable(values, "health_care_facility");
                        saveState = 1;
                    }

                    // The capture file is removed once its bytes are in the table, so the photo
                    // then exists only as a blob in the database.
                    if (file.exists()) {
                        file.delete();
                    }

                    // The compressed bytes that were just stored are reused for the preview, so
                    // the thumbnail shows what was saved rather than the camera's original.
                    byte[] blob = stream.toByteArray();

                    if (blob == null) {
                        return;
                    }

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    bitmap = BitmapFactory.decodeByteArray(blob, 0, blob.length);

                    if (bitmap == null) {
                        return;
                    }

                    stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 0, stream);

                    BitmapDrawable bmd = new BitmapDrawable(getResources(), bitmap);
                    // Setting the content description to "image" marks the slot as filled, so the
                    // next tap on the view opens showImage instead of the camera. Slot 13 has no
                    // view, and its case ends here.
                    switch (imageSlot) {
                        case 1:
                            photoHcf1View.setImageDrawable(bmd);
                            photoHcf1View.setContentDescription("image");
                            break;
                        case 2:
                            photoHcf2View.setImageDrawable(bmd);
                            photoHcf2View.setContentDescription("image");
                            break;
                        case 3:
                            photoHcf3View.setImageDrawable(bmd);
                            photoHcf3View.setContentDescription("image");
                            break;
                        case 4:
                            photoDustbinView.setImageDrawable(bmd);
                            photoDustbinView.setContentDescription("image");
                            break;
                        case 7:
                            photoHandWashingOpdView.setImageDrawable(bmd);
                            photoHandWashingOpdView.setContentDescription("image");
                            break;
                        case 8:
                            photoHandWashingToiletView.setImageDrawable(bmd);
                            photoHandWashingToiletView.setContentDescription("image");
                            break;
                        case 9:
                            photoToiletRampView.setImageDrawable(bmd);
                            photoToiletRampView.setContentDescription("image");
                            break;
                        case 11:
                            photoFemaleToilet1View.setImageDrawable(bmd);
                            photoFemaleToilet1View.setContentDescription("image");
                            break;
                        case 12:
                            photoFemaleToilet2View.setImageDrawable(bmd);
                            photoFemaleToilet2View.setContentDescription("image");
                            break;
                        case 13:
                            break;
                        case 14:
                            photoWaterTankView.setImageDrawable(bmd);
                            photoWaterTankView.setContentDescription("image");
                            break;
                        case 15:
                            photoWaterStationView.setImageDrawable(bmd);
                            photoWaterStationView.setContentDescription("image");
                            break;
                    }

                } catch (FileNotFoundException e) {
                    // Failures while reading the image are printed and otherwise ignored. When
                    // they happen before the insert or update, the row and the view stay as they
                    // were.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    /**
     * Shows the stored photo for imageSlot in a dialog and offers to delete it. The bytes come
     * from the database row for uuid rather than from the view, so the dialog shows what is saved.
     */
    private void showImage() {

        LayoutInflater layoutInflater = LayoutInflater.from(getApplicationContext());
        View promptView = layoutInflater.inflate(R.layout.view_full_image, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(promptView);
        final ImageView imageView = promptView.findViewById(R.id.iv_view_image);
        // images.get(0) expects getImages to return the uuid row. That row exists once a capture
        // has inserted it or the record has been loaded for editing.
        images = externalDatabase.getImages(uuid);
        byte[] blob;

        switch (imageSlot) {
            case 1:
                blob = images.get(0).getPhoto_hcf1();
                break;
            case 2:
                blob = images.get(0).getPhoto_hcf2();
                break;
            case 3:
                blob = images.get(0).getPhoto_hcf3();
                break;
            case 4:
                blob = images.get(0).getPhoto_dustbin_1();
                break;
            case 7:
                blob = images.get(0).getPhoto_hand_washing_station_opd_1();
                break;
            case 8:
                blob = images.get(0).getPhoto_hand_washing_station_toilet_1();
                break;
            case 9:
                blob = images.get(0).getPhoto_toilet_ramp_1();
                break;
            case 11:
                blob = images.get(0).getPhoto_female_toilet_1();
                break;
            case 12:
                blob = images.get(0).getPhoto_female_toilet_2();
                break;
            case 13:
                blob = images.get(0).getPhoto_toilet_1();
                break;
            case 14:
                blob = images.get(0).getPhoto_water_tank_1();
                break;
            case 15:
                blob = images.get(0).getPhoto_water_station_1();
                break;
            default:
                // Any slot without a column falls back to the no_img drawable compressed at
                // quality 40, so blob always has a value before decoding.
                ByteArrayOutputStream byteArrayOutputStream;
                Bitmap bm = ((BitmapDrawable) getResources().getDrawable(R.drawable.no_img)).getBitmap();
                byteArrayOutputStream = new ByteArrayOutputStream();
                bm.compress(Bitmap.CompressFormat.JPEG, 40, byteArrayOutputStream);
                blob = byteArrayOutputStream.toByteArray();
                break;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 2;
        // If the bytes do not decode, the dialog still opens, with the image view as it was
        // inflated.
        Bitmap bitmap = BitmapFactory.decodeByteArray(blob, 0, blob.length);
        if (bitmap != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap = BitmapFactory.decodeByteArray(blob, 0, blob.length);
            BitmapDrawable bmd = new BitmapDrawable(getResources(), bitmap);
            Log.i("TakeImage", "SizeInImageVideo: " + bitmap.getByteCount());
            imageView.setImageDrawable(bmd);

        }
        alertDialogBuilder.setCancelable(true);
        // The positive button is labelled Cancel and only dismisses the dialog. Delete, on the
        // negative button, clears the column and the view for imageSlot through deleteImage.
        alertDialogBuilder.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        alertDialogBuilder.setNegativeButton("Delete", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                deleteImage(imageSlot);
                // This toast is shown whether or not deleteImage's update succeeded.
                Toast.makeText(getApplicationContext(), "Record Deleted...", Toast.LENGTH_SHORT).show();
            }
        });
        // create alert dialog
        alertDialogBuilder.show();

    }

    /**
     * Asks for confirmation before a photo is cleared because a spinner moved away from छ.
     * fieldname only fills the message. selection is the newly chosen value, spinner is the field
     * that changed, slotNo is the photo column and photoView is the view to lock.
     */
    private void showAlert(String fieldname, String selection, final Spinner spinner, final int slotNo, final ImageView photoView) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Alert!");
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        // The dialog cannot be cancelled, so the user must pick one of the two buttons before
        // going on.
        builder.setCancelable(false);
        builder.setMessage("यो छनौटले " + fieldname + "का फोटोहरु दीलीत हुनेछन्. के तपाइँ अगाडि बढ्न निश्चित हुनुहुन्छ?");

        builder.setPositiveButton("होईन", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The positive button puts the spinner back on छ, which undoes the change; the
                // photo stays.
                setSpinnerValue("छ", spinner);
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("हो", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The negative button confirms. The photo view is locked, and slot 11 also locks
                // and clears the second female toilet photo in slot 12. Then the spinner is set to
                // the chosen value and the column for slotNo is emptied.
                photoView.setClickable(false);
                if (slotNo == 11) {
                    photoFemaleToilet2View.setClickable(false);
                    deleteImage(12);
                }
                setSpinnerValue(selection, spinner);
                deleteImage(slotNo);
            }
        });

        builder.show();

    }

    /**
     * Asks before leaving the form. OK opens MainActivity and finishes this activity without
     * writing the form fields. Photos were already written by onActivityResult when they were
     * taken, so they stay in the table.
     */
    private void showCancelDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Alert!!");
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setMessage("\nके तपाईं पक्का यो प्येज छोड्न चाहनुहुन्छ?\nनोट:   कुनै पनि परिवर्तनहरू रद्द गरिनेछ।परिवर्तनहरू सुरक्षित गर्न 'SAVE' बटन प्रेस गर्नुहोस् ।");

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(HealthCareActivity.this, MainActivity.class);
                startActivity(intent);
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
    }

    /**
     * Walks the view tree depth first and sets each view's enabled state. When disabling, each
     * parent group clears its EditText children and resets its Spinner children, so nested fields
     * at any depth are covered; the view passed in is only enabled or disabled. For example, for a
     * section holding a row layout with one EditText, the section is disabled, then the row, and
     * then the text is cleared.
     */
    private void setViewAndChildrenEnabled(final View view, boolean isEnabled) {
        view.setEnabled(isEnabled);
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;
            for (int idx = 0; idx < viewGroup.getChildCount(); idx++) {
                setViewAndChildrenEnabled(viewGroup.getChildAt(idx), isEnabled);
                if (!isEnabled) {
                    if (viewGroup.getChildAt(idx) instanceof EditText) {
                        EditText eView = (EditText) viewGroup.getChildAt(idx);
                        clearEditText(eView);
                        eView.setText("");
                    }
                    if (viewGroup.getChildAt(idx) instanceof Spinner) {
                        Spinner sView = (Spinner) viewGroup.getChildAt(idx);
                        resetSpinner(sView);
                    }
                }
            }
        }
    }

    private void saveData() {

        // Collects every form field into one ContentValues and writes it to the uuid row, then
        // exports the database. Only a new record gets a dbname column; an edited record keeps the
        // name it was stored under.
        ContentValues values = new ContentValues();
        // The incoming name is kept so a failed save can restore it. Without that, a retry would
        // append the day and the user id a second time.
        String baseDbName = dbName;

        if (!editMode) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+5:45"));
            // A new record's name is the incoming name, then the fix day in yyyyMMdd at GMT+5:45,
            // then the user id. For dbname "hcf" and user id "7", it is "hcf_", the eight digit
            // day, and "_7".
            dbName = dbName + "_" + sdf.format(selectedDate) + "_" + userId;
            values.put("dbname", dbName);
        }

        values.put("uuid", uuid);
        // The location codes come from the fields set by the spinner listeners or by setFormData,
        // not from the spinners' text.
        values.put("muni_code", municipalityCode);
        values.put("district_code", districtCode);
        values.put("province_code", provinceCode);
        values.put("latitude", getEdittextValue(latitude));
        values.put("longitude", getEdittextValue(longitude));
        values.put("elevation", getEdittextValue(elevation));
        values.put("key_respondent", getSpinnerValue(keyRespondent));
        values.put("contact_number", getEdittextValue(contactNumber));
        values.put("contact_name", getEdittextValue(contactName));
        values.put("no_of_patients_daily", getEdittextValue(noOfPatientsDaily));
        values.put("alternative_water_source", getSpinnerValue(alternativeWaterSource));
        values.put("alternative_water_source_lasting_period", getEdittextValue(alternativeWaterSourceLastingPeriod));
        values.put("ward_number", getEdittextValue(wardNumber));
        values.put("hcf_water_sufficient_status", getSpinnerValue(hcfWaterSufficientStatus));
        values.put("water_safe_to_drink", getSpinnerValue(waterSafeToDrink));
        values.put("water_treatment_status", getSpinnerValue(waterTreatmentStatus));
        values.put("water_quality_tested_status", getSpinnerValue(waterQualityTestedStatus));
        values.put("hcf_type", getSpinnerValue(hcfType));
        values.put("hcf_type_other", getEdittextValue(hcfTypeOther));
        values.put("name_of_community", getEdittextValue(nameOfCommunity));
        values.put("name_of_hcf", getEdittextValue(nameOfHcf));
        values.put("hcf_source_of_water_status", getSpinnerValue(hcfSourceOfWaterStatus));
        values.put("hcf_source_of_water", getSpinnerValue(hcfSourceOfWater));
        values.put("water_treatment_type", getSpinnerValue(waterTreatmentType));
        values.put("hcf_drinking_water_status", getSpinnerValue(hcfDrinkingWaterStatus));
        values.put("type_of_latrine", getSpinnerValue(typeOfLatrine));
        values.put("type_of_latrine_other", getEdittextValue(typeOfLatrineOther));
        values.put("water_quality_tested_result", getSpinnerValue(waterQualityTestedResult));
        values.put("type_of_dustbins", getSpinnerValue(typeOfDustbins));
        values.put("disabled_access_water", getSpinnerValue(disabledAccessWater));
        values.put("water_storage_tank", getSpinnerValue(waterStorageTank));
        // The column name hcf_toilstatus is matched by getHcf_toilstatus in setFormData, so the
        // two must change together.
        values.put("hcf_toilstatus", getSpinnerValue(hcfToiletStatus));
        values.put("type_of_latrine", getSpinnerValue(typeOfLatrine));
        values.put("who_cleans_latrine_HP", getSpinnerValue(whoCleansLatrine));
        values.put("type_of_dustbins", getSpinnerValue(typeOfDustbins));
        values.put("dustbin_other", getEdittextValue(dustbinOther));
        values.put("resuable_medical_instruments_cleaned", getSpinnerValue(resuableMedicalInstrumentsCleaned));
        values.put("drinking_water_station_status", getSpinnerValue(drinkingWaterStationStatus));
        values.put("drinking_water_accessible_status", getSpinnerValue(drinkingWaterAccessibleStatus));
        values.put("water_tank_covered_status", getSpinnerValue(waterStorageTankCoveredStatus));
        values.put("separate_female_toilet", getSpinnerValue(separateFemaleToilet));
        values.put("children_easy_access", getSpinnerValue(childrenEasyAccess));
        values.put("children_adequate_soap", getSpinnerValue(childrenAdequateSoap));
        values.put("dustbin_in_female_toilet", getSpinnerValue(dustbinInFemaleToilet));
        values.put("ramp_outside_toilet", getSpinnerValue(rampOutsideToilet));
        values.put("sufficient_space_in_toilet", getSpinnerValue(sufficientSpaceInToilet));
        values.put("hand_washing_station_near_toilet", getSpinnerValue(handWashingStationNearToilet));
        values.put("hand_washing_station_condition", getSpinnerValue(handWashingStationCondition));
        values.put("hand_washing_station_in_opd", getSpinnerValue(handWashingStationInOpd));
        values.put("hand_washing_station_condition_in_opd", getSpinnerValue(handWashingStationConditionInOpd));
        values.put("dustbins_labelled", getSpinnerValue(dustbinsLabelled));
        values.put("status_of_toilet", getSpinnerValue(toiletStatus));
        values.put("total_toilet", getEdittextValue(totalToilet));
        values.put("total_toilet_unused", getEdittextValue(totalToiletUnused));
        values.put("total_toilet_used", getEdittextValue(totalToiletUsed));
        values.put("total_toilet_with_water", getEdittextValue(totalToiletWithWater));
        values.put("toilet_for_all_with_water", getEdittextValue(toiletForAllWithWater));
        values.put("toilet_for_patient", getEdittextValue(toiletForPatient));
        values.put("toilet_for_patient_used", getEdittextValue(toiletForPatientUsed));
        values.put("toilet_for_patient_unused", getEdittextValue(toiletForPatientUnused));
        values.put("toilet_for_patient_with_water", getEdittextValue(toiletForPatientWithWater));
        values.put("toilet_for_staff", getEdittextValue(toiletForStaff));
        values.put("toilet_for_staff_used", getEdittextValue(toiletForStaffUsed));
        values.put("toilet_for_staff_unused", getEdittextValue(toiletForStaffUnused));
        values.put("toilet_for_staff_with_water", getEdittextValue(toiletForStaffWithWater));
        values.put("toilet_for_all", getEdittextValue(toiletForAll));
        values.put("toilet_for_all_used", getEdittextValue(toiletForAllUsed));
        values.put("toilet_for_all_unused", getEdittextValue(toiletForAllUnused));
        values.put("no_of_urinal", getEdittextValue(noOfUrinal));
        values.put("reason_for_no_toilet", getEdittextValue(reasonForNoToilet));
        values.put("water_treatment_type_other", getEdittextValue(waterTreatmentTypeOther));
        values.put("water_insufficient", getEdittextValue(waterInsufficient));
        values.put("waste_disposed", getSpinnerValue(wasteDisposed));
        values.put("toilet_clean_schedule", getSpinnerValue(toiletCleanSchedule));
        values.put("urinal_status", getSpinnerValue(urinalStatus));
        values.put("waste_nirmulikaran", getSpinnerValue(wasteNirmulikaran));
        values.put("drinking_water_tank", getSpinnerValue(drinkingWaterTank));
        values.put("own_building", getSpinnerValue(ownBuilding));
        values.put("salnal_status", getSpinnerValue(salnalStatus));
        values.put("salnal_type", getSpinnerValue(salnalType));
        values.put("salnal_covered", getSpinnerValue(salnalCovered));
        values.put("salnal_ventilator", getSpinnerValue(salnalVentilator));
        values.put("organisation_comittee_status", getSpinnerValue(organisationCommitteeStatus));
        values.put("organisation_comittee_work", getSpinnerValue(organisationCommitteeWork));
        values.put("hcf_drinking_water_inside_status", getSpinnerValue(hcfDrinkingWaterInsideStatus));
        values.put("toilet_lock_system", getSpinnerValue(toiletLockSystem));
        values.put("health_care_kind", getSpinnerValue(healthCareKind));
        values.put("date", getEdittextValue(dateInput));
        // Every save writes db_version 11 into the row.
        values.put("db_version", 11);

        boolean isSaved = false;

        // This follows the same insert-or-update rule as onActivityResult. Once a photo or an
        // earlier save has created the row (saveState 1), or the record was loaded from storage
        // (editMode), the form values are written onto that existing row. values carries no photo
        // columns, so the stored photos are not part of this write.
        if (editMode || saveState == 1) {
            isSaved = externalDatabase.updateTableData(values, "uuid='" + uuid + "'", "health_care_facility");

        } else {
            isSaved = externalDatabase.insertDataInTable(values, "health_care_facility");
            // saveState becomes 1 only when the insert succeeded, so after a failed insert the
            // next save tries an insert again.
            if (isSaved) saveState = 1;

        }

        // exportDB runs only after the insert or update reports success, and a failed export
        // counts as a failed save. On failure, the activity stays open with everything the user
        // entered, and dbName goes back to the incoming name for the next try.
        if (isSaved && exportDB(dbName)) {

            // On success, the form gives way to MainActivity, and finish removes it from the back
            // stack.
            Toast.makeText(context, "Save सफल", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(HealthCareActivity.this, MainActivity.class);
            startActivity(intent);
            finish();

        } else {
            dbName = baseDbName;
            Toast.makeText(context, "Save असफल", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Loads the first row that matches the record name into the form. A leading "U_" is removed
     * before the lookup, so "U_hcf" is looked up as "hcf". With no matching row, the form stays
     * empty and uuid stays unset.
     */
    private void setFormData() {
        String lookupDbName = dbName;
        if (dbName.substring(0, 2).equals("U_")) {
            lookupDbName = dbName.substring(2);
        }

        ArrayList<HCFModel> hcfFormData = externalDatabase.getHCFDetails(lookupDbName);

        if (hcfFormData.size() > 0) {
            // uuid is taken from the stored row, so captures, deletes and saveData update this row
            // instead of inserting a new one.
            uuid = hcfFormData.get(0).getUuid();
            setEditextValue(String.valueOf(hcfFormData.get(0).getLatitude()), latitude);
            setEditextValue(String.valueOf(hcfFormData.get(0).getLongitude()), longitude);
            setEditextValue(String.valueOf(hcfFormData.get(0).getElevation()), elevation);
            setEditextValue(String.valueOf(hcfFormData.get(0).getDate()), dateInput);
            // Photos are shown first. setImage marks each filled slot, so a tap on its view opens
            // the viewer instead of the camera.
            setImage(hcfFormData.get(0).getPhoto_hcf1(), 1);
            setImage(hcfFormData.get(0).getPhoto_hcf2(), 2);
            setImage(hcfFormData.get(0).getPhoto_hcf3(), 3);
            setImage(hcfFormData.get(0).getPhoto_dustbin_1(), 4);
            setImage(hcfFormData.get(0).getPhoto_hand_washing_station_opd_1(), 7);
            setImage(hcfFormData.get(0).getPhoto_hand_washing_station_toilet_1(), 8);
            setImage(hcfFormData.get(0).getPhoto_toilet_ramp_1(), 9);
            setImage(hcfFormData.get(0).getPhoto_female_toilet_1(), 11);
            setImage(hcfFormData.get(0).getPhoto_female_toilet_2(), 12);
            setImage(hcfFormData.get(0).getPhoto_toilet_1(), 13);
            setImage(hcfFormData.get(0).getPhoto_water_tank_1(), 14);
            setImage(hcfFormData.get(0).getPhoto_water_station_1(), 15);
            // Spinners are selected by the stored text, and text fields are set from the stored
            // strings or from String.valueOf of the stored values.
            setSpinnerValue(hcfFormData.get(0).getKey_respondent(), keyRespondent);
            setEditextValue(hcfFormData.get(0).getContact_number(), contactNumber);
            setEditextValue(String.valueOf(hcfFormData.get(0).getWard_number()), wardNumber);
            setEditextValue(String.valueOf(hcfFormData.get(0).getNo_of_patients_daily()), noOfPatientsDaily);
            setEditextValue(hcfFormData.get(0).getName_of_community(), nameOfCommunity);
            setEditextValue(hcfFormData.get(0).getContact_name(), contactName);
            setEditextValue(hcfFormData.get(0).getReason_for_no_toilet(), reasonForNoToilet);
            setEditextValue(hcfFormData.get(0).getType_of_latrine_other(), typeOfLatrineOther);
            setSpinnerValue(hcfFormData.get(0).getHealth_care_kind(), healthCareKind);
            setSpinnerValue(hcfFormData.get(0).getHcf_type(), hcfType);
            setSpinnerValue(hcfFormData.get(0).getAlternative_water_source(), alternativeWaterSource);
            setSpinnerValue(hcfFormData.get(0).getToilet_clean_schedule(), toiletCleanSchedule);
            setSpinnerValue(hcfFormData.get(0).getUrinal_status(), urinalStatus);
            setSpinnerValue(hcfFormData.get(0).getWaste_nirmulikaran(), wasteNirmulikaran);
            setSpinnerValue(hcfFormData.get(0).getDrinking_water_tank(), drinkingWaterTank);
            setEditextValue(hcfFormData.get(0).getHcf_type_other(), hcfTypeOther);
            setEditextValue(hcfFormData.get(0).getName_of_hcf(), nameOfHcf);
            setSpinnerValue(hcfFormData.get(0).getHcf_source_of_water_status(), hcfSourceOfWaterStatus);
            setSpinnerValue(hcfFormData.get(0).getHcf_source_of_water(), hcfSourceOfWater);
            setSpinnerValue(hcfFormData.get(0).getHcf_drinking_water_status(), hcfDrinkingWaterStatus);
            setSpinnerValue(hcfFormData.get(0).getHcf_water_sufficient_status(), hcfWaterSufficientStatus);
            setEditextValue(hcfFormData.get(0).getWater_insufficient(), waterInsufficient);
            setSpinnerValue(hcfFormData.get(0).getWater_safe_to_drink(), waterSafeToDrink);
            setSpinnerValue(hcfFormData.get(0).getWater_treatment_status(), waterTreatmentStatus);
            setSpinnerValue(hcfFormData.get(0).getWater_treatment_type(), waterTreatmentType);
            setEditextValue(hcfFormData.get(0).getWater_treatment_type_other(), waterTreatmentTypeOther);
            setSpinnerValue(hcfFormData.get(0).getWater_quality_tested_status(), waterQualityTestedStatus);
            setSpinnerValue(hcfFormData.get(0).getWater_quality_tested_result(), waterQualityTestedResult);
            setSpinnerValue(hcfFormData.get(0).getDisabled_access_water(), disabledAccessWater);
            setSpinnerValue(hcfFormData.get(0).getWater_storage_tank(), waterStorageTank);
            setSpinnerValue(hcfFormData.get(0).getHcf_toilstatus(), hcfToiletStatus);
            setEditextValue(String.valueOf(hcfFormData.get(0).getTotal_toilet()), totalToilet);
            setEditextValue(String.valueOf(hcfFormData.get(0).getTotal_toilet_used()), totalToiletUsed);
            setEditextValue(String.valueOf(hcfFormData.get(0).getTotal_toilet_unused()), totalToiletUnused);
            setEditextValue(String.valueOf(hcfFormData.get(0).getAlternative_water_source_lasting_period()), alternativeWaterSourceLastingPeriod);
            setEditextValue(String.valueOf(hcfFormData.get(0).getTotal_toilet_with_water()), totalToiletWithWater);
            setEditextValue(String.valueOf(hcfFormData.get(0).getToilet_for_all_with_water()), toiletForAllWithWater);
            setEditextValue(String.valueOf(hcfFormData.get(0).getToilet_for_patient()), toiletForPatient);
            setEditextValue(String.valueOf(hcfFormData.get(0).getToilet_for_patient_used()), toiletForPatientUsed);
            setEditextValue(String.valueOf(hcfFormData.get(0).getToilet_for_patient_unused()), toiletForPatientUnused);
            setEditextValue(String.valueOf(hcfFormData.get(0).getToilet_for_patient_with_water()), toiletForPatientWithWater);
            setEditextValue(String.valueOf(hcfFormData.get(0).getToilet_for_staff()), toiletForStaff);
            setEditextValue(String.valueOf(hcfFormData.get(0).getToilet_for_staff_used()), toiletForStaffUsed);
            setEditextValue(String.valueOf(hcfFormData.get(0).getToilet_for_staff_unused()), toiletForStaffUnused);
            setEditextValue(String.valueOf(hcfFormData.get(0).getToilet_for_staff_with_water()), toiletForStaffWithWater);
            setEditextValue(String.valueOf(hcfFormData.get(0).getNo_of_urinal()), noOfUrinal);
            setEditextValue(String.valueOf(hcfFormData.get(0).getToilet_for_all()), toiletForAll);
            setEditextValue(String.valueOf(hcfFormData.get(0).getToilet_for_all_unused()), toiletForAllUnused);
            setEditextValue(String.valueOf(hcfFormData.get(0).getToilet_for_all_used()), toiletForAllUsed);
            setSpinnerValue(hcfFormData.get(0).getType_of_latrine(), typeOfLatrine);
            setSpinnerValue(hcfFormData.get(0).getWho_cleans_latrine_HP(), whoCleansLatrine);
            setSpinnerValue(hcfFormData.get(0).getType_of_dustbins(), typeOfDustbins);
            setSpinnerValue(hcfFormData.get(0).getWaste_disposed(), wasteDisposed);
            setEditextValue(hcfFormData.get(0).getDustbin_other(), dustbinOther);
            setSpinnerValue(hcfFormData.get(0).getResuable_medical_instruments_cleaned(), resuableMedicalInstrumentsCleaned);
            setSpinnerValue(hcfFormData.get(0).getDrinking_water_station_status(), drinkingWaterStationStatus);
            setSpinnerValue(hcfFormData.get(0).getDrinking_water_accessible_status(), drinkingWaterAccessibleStatus);
            setSpinnerValue(hcfFormData.get(0).getWater_tank_covered_status(), waterStorageTankCoveredStatus);
            setSpinnerValue(hcfFormData.get(0).getHcf_toilstatus(), hcfToiletStatus);
            setSpinnerValue(hcfFormData.get(0).getSeparate_female_toilet(), separateFemaleToilet);
            setSpinnerValue(hcfFormData.get(0).getChildren_easy_access(), childrenEasyAccess);
            setSpinnerValue(hcfFormData.get(0).getChildren_adequate_soap(), childrenAdequateSoap);
            setSpinnerValue(hcfFormData.get(0).getDustbin_in_female_toilet(), dustbinInFemaleToilet);
            setSpinnerValue(hcfFormData.get(0).getRamp_outside_toilet(), rampOutsideToilet);
            setSpinnerValue(hcfFormData.get(0).getSufficient_space_in_toilet(), sufficientSpaceInToilet);
            setSpinnerValue(hcfFormData.get(0).getHand_washing_station_near_toilet(), handWashingStationNearToilet);
            setSpinnerValue(hcfFormData.get(0).getHand_washing_station_condition(), handWashingStationCondition);
            setSpinnerValue(hcfFormData.get(0).getHand_washing_station_in_opd(), handWashingStationInOpd);
            setSpinnerValue(hcfFormData.get(0).getHand_washing_station_condition_in_opd(), handWashingStationConditionInOpd);
            setSpinnerValue(hcfFormData.get(0).getDustbins_labelled(), dustbinsLabelled);
            setSpinnerValue(hcfFormData.get(0).getStatus_of_toilet(), toiletStatus);
            setSpinnerValue(hcfFormData.get(0).getOwn_building(), ownBuilding);
            setSpinnerValue(hcfFormData.get(0).getSalnal_status(), salnalStatus);
            setSpinnerValue(hcfFormData.get(0).getSalnal_type(), salnalType);
            setSpinnerValue(hcfFormData.get(0).getSalnal_covered(), salnalCovered);
            setSpinnerValue(hcfFormData.get(0).getSalnal_ventilator(), salnalVentilator);
            setSpinnerValue(hcfFormData.get(0).getOrganisation_comittee_status(), organisationCommitteeStatus);
            setSpinnerValue(hcfFormData.get(0).getOrganisation_comittee_work(), organisationCommitteeWork);
            setSpinnerValue(hcfFormData.get(0).getHcf_drinking_water_inside_status(), hcfDrinkingWaterInsideStatus);
            setSpinnerValue(hcfFormData.get(0).getToilet_lock_system(), toiletLockSystem);

            // The location is restored from the municipality code alone; the matching municipality
            // row supplies the province and district codes.
            municipalityCode = hcfFormData.get(0).getMuni_code();

            if (municipalityCode != null) {

                MunicipalityModel municipality = internalDatabase.getFromMunCode(municipalityCode);
                if (municipality != null) {
                    municipalityName = municipality.getMun_name();
                    provinceCode = municipality.getProvince_code();
                    districtCode = municipality.getDistrict_code();
                    // previousProvinceCode and previousDistrictCode are set to the restored codes
                    // before the listeners exist. When the listeners first run, they find no
                    // change and do not rebuild the lists.
                    previousProvinceCode = provinceCode;
                    previousDistrictCode = districtCode;
                    // The district and municipality lists are rebuilt for the restored codes
                    // before setSpinnerValue runs, so the names to select are present in the
                    // adapters.
                    loadDistrict();
                    DistrictsModel dModel = internalDatabase.getFromDistrictCode(districtCode);
                    if (dModel != null) {
                        districtName = dModel.getDistrict_name();
                    }
                    loadMunicipality();
                    ProvinceModel pModel = internalDatabase.getFromProvinceCode(provinceCode);
                    if (pModel != null) {
                        provinceName = pModel.getProvince_name();
                    }
                }
                // If no municipality row was found, the names are still empty strings when they
                // reach these calls.
                setSpinnerValue(provinceName, provinceSpinner);
                setSpinnerValue(districtName, districtSpinner);
                setSpinnerValue(municipalityName, municipalitySpinner);
            }

        }
    }

    /**
     * Decodes a stored photo, shows it in the view for slotno and marks that slot as filled. A
     * null blob, or bytes that do not decode, leave the view and its empty description unchanged,
     * so a tap on that slot still opens the camera. Slot 13 has no view.
     */
    private void setImage(byte[] blob, int slotno) {

        if (blob != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 2;
            Bitmap bitmap = BitmapFactory.decodeByteArray(blob, 0, blob.length);
            if (bitmap != null) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 0, stream);
                BitmapDrawable bmd = new BitmapDrawable(getResources(), bitmap);

                switch (slotno) {
                    case 1:
                        photoHcf1View.setImageDrawable(bmd);
                        photoHcf1View.setContentDescription("image");
                        break;
                    case 2:
                        photoHcf2View.setImageDrawable(bmd);
                        photoHcf2View.setContentDescription("image");
                        break;
                    case 3:
                        photoHcf3View.setImageDrawable(bmd);
                        photoHcf3View.setContentDescription("image");
                        break;
                    case 4:
                        photoDustbinView.setImageDrawable(bmd);
                        photoDustbinView.setContentDescription("image");
                        break;
                    case 7:
                        photoHandWashingOpdView.setImageDrawable(bmd);
                        photoHandWashingOpdView.setContentDescription("image");
                        break;
                    case 8:
                        photoHandWashingToiletView.setImageDrawable(bmd);
                        photoHandWashingToiletView.setContentDescription("image");
                        break;
                    case 9:
                        photoToiletRampView.setImageDrawable(bmd);
                        photoToiletRampView.setContentDescription("image");
                        break;
                    case 11:
                        photoFemaleToilet1View.setImageDrawable(bmd);
                        photoFemaleToilet1View.setContentDescription("image");
                        break;
                    case 12:
                        photoFemaleToilet2View.setImageDrawable(bmd);
                        photoFemaleToilet2View.setContentDescription("image");
                        break;
                    case 13:
                        break;
                    case 14:
                        photoWaterTankView.setImageDrawable(bmd);
                        photoWaterTankView.setContentDescription("image");
                        break;
                    case 15:
                        photoWaterStationView.setImageDrawable(bmd);
                        photoWaterStationView.setContentDescription("image");
                        break;
                }

            }

        }

    }

    /**
     * Writes an empty value into the column for slotNo on the row with the current uuid. Only when
     * the update reports success is the view reset to no_img and its content description cleared.
     * After that, the next tap opens the camera again. A slot number outside the listed cases
     * leaves values empty.
     */
    private void deleteImage(int slotNo) {

        ContentValues values = new ContentValues();

        switch (slotNo) {
            case 1:
                values.put("photo_hcf1", "");
                break;
            case 2:
                values.put("photo_hcf2", "");
                break;
            case 3:
                values.put("photo_hcf3", "");
                break;
            case 4:
                values.put("photo_dustbin_1", "");
                break;
            case 7:
                values.put("photo_hand_washing_station_opd_1", "");
                break;
            case 8:
                values.put("photo_hand_washing_station_toilet_1", "");
                break;
            case 9:
                values.put("photo_toilet_ramp_1", "");
                break;
            case 11:
                values.put("photo_female_toilet_1", "");
                break;
            case 12:
                values.put("photo_female_toilet_2", "");
                break;
            case 13:
                values.put("photo_toilet_1", "");
                break;
            case 14:
                values.put("photo_water_tank_1", "");
                break;
            case 15:
                values.put("photo_water_station_1", "");
                break;
        }

        // The update matches on uuid. Only a successful update changes the views below, so a
        // failed write leaves the slot marked as filled.
        boolean isDeleted = externalDatabase.updateTableData(values, "uuid='" + uuid + "'", "health_care_facility");

        if (isDeleted) {
            switch (slotNo) {
                case 1:
                    photoHcf1View.setImageDrawable(getResources().getDrawable(R.drawable.no_img));
                    photoHcf1View.setContentDescription("");
                    break;
                case 2:
                    photoHcf2View.setImageDrawable(getResources().getDrawable(R.drawable.no_img));
                    photoHcf2View.setContentDescription("");
                    break;
                case 3:
                    photoHcf3View.setImageDrawable(getResources().getDrawable(R.drawable.no_img));
                    photoHcf3View.setContentDescription("");
                    break;
                case 4:
                    photoDustbinView.setImageDrawable(getResources().getDrawable(R.drawable.no_img));
                    photoDustbinView.setContentDescription("");
                    break;
                case 7:
                    photoHandWashingOpdView.setImageDrawable(getResources().getDrawable(R.drawable.no_img));
                    photoHandWashingOpdView.setContentDescription("");
                    break;
                case 8:
                    photoHandWashingToiletView.setImageDrawable(getResources().getDrawable(R.drawable.no_img));
                    photoHandWashingToiletView.setContentDescription("");
                    break;
                case 9:
                    photoToiletRampView.setImageDrawable(getResources().getDrawable(R.drawable.no_img));
                    photoToiletRampView.setContentDescription("");
                    break;
                case 11:
                    photoFemaleToilet1View.setImageDrawable(getResources().getDrawable(R.drawable.no_img));
                    photoFemaleToilet1View.setContentDescription("");
                    break;
                case 12:
                    photoFemaleToilet2View.setImageDrawable(getResources().getDrawable(R.drawable.no_img));
                    photoFemaleToilet2View.setContentDescription("");
                    break;
                case 13:
                    // Slot 13 has no view, so a successful delete of it changes nothing on screen.
                    getResources().getDrawable(R.drawable.no_img);
                    break;
                case 14:
                    photoWaterTankView.setImageDrawable(getResources().getDrawable(R.drawable.no_img));
                    photoWaterTankView.setContentDescription("");
                    break;
                case 15:
                    photoWaterStationView.setImageDrawable(getResources().getDrawable(R.drawable.no_img));
                    photoWaterStationView.setContentDescription("");
                    break;
            }
        }

    }


}
