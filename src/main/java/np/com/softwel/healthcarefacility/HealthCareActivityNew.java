/*
 * Holds the state of an Android activity for a health care facility survey form: references to its
 * spinners, text fields, buttons, layouts and image previews, plus the database handles, location
 * manager, photo bookkeeping and location-code strings that go with them. The form's methods follow
 * the fields; the shared helpers come from CommonActivity.
 * Every field except the two update constants is public and non-final, so any code holding a
 * reference to the activity can read or replace it. Widget and service fields start as null until
 * something assigns them.
 */
package np.com.softwel.healthcarefacility;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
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
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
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
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import app.util.CommonUtils;

import np.com.softwel.healthcarefacility.Database.ExternalDatabase;
import np.com.softwel.healthcarefacility.Database.InternalDatabase;
import np.com.softwel.healthcarefacility.Models.DistrictsModel;
import np.com.softwel.healthcarefacility.Models.HCFModel;
import np.com.softwel.healthcarefacility.Models.MunicipalityModel;
import np.com.softwel.healthcarefacility.Models.ProvinceModel;

/**
 * Extends CommonActivity, so lifecycle handling and any shared helpers come from that superclass
 * rather than from this body.
 */
public class HealthCareActivityNew extends CommonActivity  {


    /**
     * Private to this class, so a subclass cannot read it, and as a static final long, changing it
     * takes a recompile.
     */
    private static final long MINIMUM_DISTANCE_CHANGE_FOR_UPDATES = 1L;
    /**
     * Has the same private, compile-time scope as the distance constant above it.
     */
    private static final long MINIMUM_TIME_BETWEEN_UPDATES = 1000L;


    /**
     * Spinner
     */
    public Spinner
            healthCareKind,
            keyRespondent,
            ownBuilding,
            bedCountSpinner,
            hcfType,


            hcfToiletStatus, toiletRepairNeeded,
            noHandwashingStationInToilet,
            timeToBringWater,
            rampOutsideToilet,
            dustbinsLabelled,

            wasteNirmulikaran,
            wasteDisposed,
            waterAvailabilityDuringSurvey,
            hcfSourceOfWater,

            previousHcfSourceOfWater,
            hcfWaterSufficientStatus,
            waterTreatmentStatus,
            waterTreatmentTypeSpinner,
            handWashingStationInOpd,
            handWashingStationConditionInOpd,
            soapWaterInHandwashingStation,
            alcoholBasedRubAvailability,
            environmentalSanitationProtocol,
            environmentalSanitationStaff,
            sharpWasteMgmtAndTreatment,
            sanitationTrainingStatus,
            incineratorAvailabilityForMhm,
            incineratorCondition,
            salnalStatus,
            salnalCondition,
            waterStorageTank,
            waterQualityTestedStatus,
            waterQualityTestedResult,
            fecalContamination,
            priorityChemicalContamination,
            waterPurifierAvailability,
            waterPurifierCondition,
            agencyNameSpinner,
            districtSpinner,
            municipalitySpinner,
            provinceSpinner,
            childrenEasyAccess,
            separateFemaleToilet, hazardousWasteIncineratorCondition, dustbinInFemaleToilet, sufficientSpaceInToilet;


    /**
     * EditText
     */
    public EditText
            femaleStaff,
            maleStaff,
            usableMaleToilet,
            usableFemaleToilet,
            usableDisabledFriendlyToilet,
            usableCommunalToilet, minorToiletRepair, majorToiletRepair,
            reconstructionNeededToilet,
            cost_minor, cost_major, cost_reco, duration_minor, duration_major, duration_reco, usableStaffToilet,
            usableFemaleToiletWithoutMhm, usableFemaleToiletWithMhm, dustbinNumber,
            usableHandwashingToiletInToiletBlock,
            usableHandwashingToiletInToiletNonBlock,
            nameOfCommunity,
            wardNumber,
            otherWasteDisposed,
            accuracyMeter,
            totalToiletUsed,
            totalToiletUnused,
            unusedMinorRepairNeededToilet,
            unusedMajorRepairNeededToilet,
            workingTaps,
            disabledFriendlyWorkingTaps,
            minorTapsRepair,
            majorTapsRepair,
            reconstructionNeededTaps,
            usableHandwashingStation, minorHandwashingRepair, majorHandwashingRepair, reconstructionNeededHandwashing,
            latitude, longitude, elevation, contactName,
            other_biomedical_waste_generation,
            nameOfHcf, contactNumber;

    /**
     * TextView
     */
    public TextView headerText, intro,
            questionText02,
            alternativeQuestionsLabel, additionalPhotosLabel,
            coordinatesLabel, imageCountLabel;


    /**
     * Button
     */
    public Button nextButton,
            previousButton,
            sectionOneToggle,
            sectionTwoToggle,
            sectionThreeToggle,
            sectionFourToggle,
            sectionFiveToggle,
            sectionSixToggle;


    /**
     * Unlike the other widget groups these layouts have no label comment, but they follow the same
     * rule and stay null until assigned.
     */
    public LinearLayout basicInfoLayout,
            screeningLayout,
            equipmentLayout,
            answerLayout01,
            answerLayout02,
            answerLayout03,
            answerLayout04,
            staffSectionLayout,
            bedsLayout,
            additionalPhotosLayout,
            sectionOneLayout,
            sectionTwoLayout,
            sectionThreeLayout,
            sectionFourLayout,
            sectionFiveLayout,
            sectionSixLayout,
            labLayout,
            pharmacyLayout,
            waterLayout;


    /**
     * ImageView
     */
    public ImageView incineratorImage;
    public FloatingActionButton addFloatingButton;
    /**
     * None of these previews is set here, so each stays null until code assigns it.
     */
    public ImageView imageHcf1,accessPreview,icuPreview,
            imageFemaleToilet2,
            documentPreview, ambulancePreview, emergencyPreview,
            imageHandWashingToilet,
            additionalPhoto1,
            additionalPhoto2,
            additionalPhoto3;


    /**
     * Declared apart from the other previews but has the same type and the same null default.
     */
    public ImageView additionalPhoto4;

    /**
     * Static, so there is one value for the whole class, not one per activity; a recreated
     * activity in the same process still sees the last stored Uri.
     *
     * Static, so the last URI built by openCamera is shared by every instance of this activity and
     * outlives a single instance.
     *
     * Static, so the capture target outlives this instance; onActivityResult reads the full-size
     * photo from it rather than from the returned Intent.
     */
    public static Uri photoUri;


    /**
     * Strings
     *
     * Name of the temporary capture file that getFile resolves; every failed or abandoned capture
     * path sets it back to this default.
     *
     * "no_image.jpg" acts as the unset marker, treated the same as an empty name by both save and
     * restore.
     */
    public String imageFileName = "no_image.jpg";
    /**
     * Has no initializer, so it starts as null, unlike imageFileName above.
     *
     * currentImageName is the timestamp without an extension. imageFolder is the folder returned by
     * getFileFolder, not the photo itself.
     */
    public String currentImageName;
    /**
     * Starts as null, so any comparison or string use needs a value assigned first.
     *
     * Key of the health_care_facility row being edited. deleteImage places it between single
     * quotes to build the update's where clause.
     *
     * Taken from the first stored record in setFormData; stays null when the lookup returns no
     * records.
     *
     * Identifies the single health_care_facility row that photo updates target and that getImages
     * reloads.
     *
     * Read from the Intent only for a new record. In edit mode this method never assigns it.
     */
    public String uuid;

    /**
     * ProgressBar
     */
    public ProgressBar progressBar;
    /**
     * Boolean
     *
     * Chooses the dbName path in saveData: false makes it write dbName with the formatted date and
     * dbNameSuffix appended into the dbname column, while true leaves the stored dbname untouched and
     * calls deleteNullDbNameRows instead.
     *
     * Set from the "edit" Intent extra. When true, the form is filled by setFormData, districts
     * and municipalities are not preloaded up front, the user's location is not locked here, and
     * GPS capture is refused.
     */
    public boolean editMode = false;
    /**
     * These expansion flags and handWashingOpdPhotoExpanded all start false by Java default, so every section
     * counts as collapsed until code sets a flag.
     */
    public boolean sectionOneExpanded;
    /**
     * Like sectionOneExpanded, this starts false, so the first click on its button shows the
     * section. Each later click flips the flag together with the visibility and the up or down
     * icon.
     */
    public boolean sectionTwoExpanded;
    public boolean sectionThreeExpanded;
    public boolean sectionFourExpanded;
    public boolean sectionFiveExpanded;
    /**
     * Tracks gridLayout5, which is toggled by showHideButton5.
     */
    public boolean handWashingOpdPhotoExpanded;


    /**
     * File
     */
    public File imageFolder;

    /**
     * integers
     *
     * Only when this is 0 does a successful save mark the internal row edited, show the toast and
     * return to MainActivity. Any other value stops after the export.
     *
     * Taken from the "re_is_edited" Intent extra, which defaults to 0 when the extra is missing.
     */
    public int reEditedFlag = 0;
    /**
     * Defaults to 0, which is a real int value, so it cannot mark that no slot has been chosen
     * yet.
     *
     * Shared selector between the camera result, showImage and the delete action; slots 1 to 4, 7
     * to 9 and 11 to 19 map to photo columns, while 5, 6 and 10 map to none here.
     *
     * The values used below are 1, 2, 3, 7, 8, 9, 11, 12, 15, 16, 17, 18 and 19, so they are not
     * contiguous. A new slot needs a number that no existing view uses.
     */
    public int imageSlot;
    /**
     * Counts presses toward the two-step exit; 0 means the next press warns and 1 means the next
     * press sends the app to the background.
     */
    public int backPressCount = 0;


    /**
     * Field initializers run during construction, so this always refers to the activity instance
     * itself and can never be reassigned.
     *
     * The activity itself, kept as a Context for the database helpers and for setupUI. The spinner
     * adapters use the application context instead.
     *
     * Activity reference kept for Toast calls made from methods that build intents.
     *
     * The activity itself, kept as a field so anonymous listeners and alertMessage calls can reach
     * it without qualifying this.
     *
     * Refers to the activity itself. Inside the anonymous listeners, "this" is the listener, so
     * permission checks and alert messages use this field instead.
     *
     * Kept so the inner location listener and its toasts and alerts have a context.
     */
    public final Context context = this;
    /**
     * Starts as an empty, non-null list, so a loop over it runs zero times instead of throwing.
     *
     * setFormData appends every fetched record without clearing first, so each extra call adds the
     * same records again.
     *
     * Only index 0 is ever read, so showImage expects at least one record to be loaded before a
     * mapped slot is viewed.
     */
    public ArrayList<HCFModel> hcfRecords = new ArrayList<>();


    /**
     * Objects
     */
    public InternalDatabase internalDatabase;
    /**
     * Both helpers are replaced with new instances each time initialise runs, and each is built
     * with the activity as its Context.
     */
    public ExternalDatabase externalDatabase;
    public SharedPreferences preferences;
    public LocationManager locationManager;
    public MyLocationListener locationListener;


    /**
     * Stays null until assigned.
     *
     * Filled from the time of a location fix unless editMode is true.
     *
     * dateTime must be non-null before saveData runs with editMode false, because it is the value
     * formatted into dbName.
     */
    public Date dateTime;
    /**
     * Boxed Long, so it can be null before it is set; unboxing it while still null throws
     * NullPointerException.
     */
    public Long startTime;
    /**
     * Holds 1 by default, but as a public non-final field another value can replace it.
     *
     * Request code passed to startActivityForResult, so a result handler can tell the camera
     * result apart from other activity results.
     *
     * Compared with the request code in onActivityResult; only a result carrying code 1 is treated
     * as a camera capture.
     */
    public int cameraRequestCode = 1;
    /**
     * These name and code strings start as "" rather than null, so concatenating or calling equals
     * on them cannot throw before a real value arrives.
     *
     * Must hold at least two characters before setFormData runs, because it calls substring(0, 2)
     * unconditionally and the empty default would throw StringIndexOutOfBoundsException.
     */
    public String dbName = "";
    /**
     * Filled from the "user_id" preference, or "00" when that key is absent.
     */
    public String dbNameSuffix = "";
    /**
     * Filled from the "username" preference, or an empty string when absent. The same value is
     * shown in usernameText.
     */
    public String username = "";
    /**
     * Filled from the "InvAgency" preference. An empty value or "ALL" in any case leaves the
     * agency spinner editable for a new record; any other value locks it.
     */
    public String agencyCode = "";
    /**
     * These codes start empty and change only in setFormData. municipalityCode is taken directly
     * from the record and may become null. The other three are set only when the internal database
     * finds that municipality code.
     */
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
    /**
     * After a successful municipality lookup, setFormData sets these equal to provinceCode and
     * districtCode, so the current and last values start out identical.
     */
    public String lastProvinceCode = "";
    public String lastDistrictCode = "";
    /**
     * Holds the loaded hcf_source_of_water_status_plan. That value is also selected in
     * hcfSourceOfWaterStatusPlan, so the two start equal after loading.
     *
     * Holds the last answer seen on hcfSourceOfWaterStatusPlan. Choosing the owned-source answer again then
     * leaves any error on hcfSourceOfWater as it is.
     */
    public String previousWaterSource = "";
    public String userMunicipalityCode = "";
    /**
     * These four lists start empty but non-null, so code can add to them without first creating
     * them.
     */
    public ArrayList<String> provinceModel = new ArrayList<>();
    public ArrayList<String> districtsModel = new ArrayList<>();
    public ArrayList<String> municipalityModel = new ArrayList<>();
    public ArrayList<String> agencyModel = new ArrayList<>();


    /*
     * Checks a multi-section health facility survey form before it is accepted, reading spinner
     * choices and text fields held as public view fields of the activity. checkValidation walks the
     * questions in a fixed order and stops at the first missing answer, returning false; it returns
     * true only when every required check passes. Each failure shows a message and, for all but the
     * first check, calls showLayout with the header and answer container of the section holding that
     * field, so the user is taken to it. Several follow-up questions are required only when an earlier
     * spinner's selected text equals an exact option string, so the views must already be bound and
     * filled before validation runs.
     *
     * Text inputs of the first section. They are only tested for present text, so a value such as
     * "0" passes while an empty field fails. latitude is required the same way, so the location
     * must already be written into it before validation. hcfTypeOther is required only when
     * hcfType reads "थप केहि".
     *
     * Spinners for the first two sections. Several of them decide whether a later field is
     * required: hcfSourceOfWaterStatusPlan gates hcfSourceOfWater, waterStorageTank gates tankSize,
     * waterPurifierAvailability gates waterPurifierCondition, and hcfToiletStatus gates the
     * whole toilet block.
     *
     * Count fields for taps, toilets and handwashing stations. checkValidation checks only that
     * each holds text, not that it is numeric or in range. The toilet counts and typeOfLatrineOther
     * are checked only when hcfToiletStatus reads "छ". The handwashing counts are always
     * required.
     *
     * Toilet-section spinners, checked only inside the hcfToiletStatus block.
     * dustbinInFemaleToilet is nested one level deeper and is required only when
     * separateFemaleToilet also reads "छ".
     *
     * Spinners for the third and fourth sections. Each condition spinner here, such as
     * handWashingStationConditionInOpd, salnalCondition or hazardousWasteIncineratorCondition, is
     * required only when its paired availability spinner reads "छ".
     *
     * Fourth-section waste and sanitation spinners; a text field becomes required when
     * wasteDisposed or sharpWasteMgmtAndTreatment reads "अन्य".
     *
     * Free-text answers that are required only when the matching disposal spinner selects "अन्य";
     * otherwise they are never read by checkValidation.
     *
     * Section headers passed as the first argument to showLayout. intro pairs with introLayout,
     * and waterSourceLabel to cleanlinessLabel pair with waterSourceLayout to cleanlinessLayout.
     *
     * Answer containers passed to showLayout so a failed check opens the section that holds the
     * bad field; each is always paired with the header of its own section.
     *
     * dustbinNumber:
     * First field checked in the fourth section; a missing value here is the first failure that
     * opens cleanlinessLabel and cleanlinessLayout.
     *
     * sanitationTrainingStatus:
     * Always required, even when the toilet block is skipped, because its check sits after that
     * block closes.
     */

    public EditText hcfTypeOther;
    public EditText tankSize;
    public EditText otherSharpWasteMgmtAndTreatment;


    /**
     * Validates all required fields in the form.
     *
     * @return true if valid, otherwise false
     */
    private boolean checkValidation() {
        // Agency uses the R.string.string_select placeholder, while the three region spinners
        // below use R.string.string_select0, so each spinner is compared against the placeholder
        // its own list was built with. This is the only failure that shows a Snackbar without
        // calling showLayout.
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, agencyNameSpinner)) {
            Snackbar.make(agencyNameSpinner, "कृपया Agency छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            return false;
        }
        // From here on every failure calls showLayout after the message. Province, district and
        // municipality are checked in that order, so with all three unset only the province
        // message appears.
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select0, provinceSpinner)) {
            Snackbar.make(provinceSpinner, "कृपया प्रदेश छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(intro, introLayout);
            return false;
        }
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select0, districtSpinner)) {
            Snackbar.make(districtSpinner, "कृपया जिल्ला छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(intro, introLayout);
            return false;
        }
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select0, divisionSpinner)) {
            Snackbar.make(divisionSpinner, "कृपया नगरपालिका/गाउँपालिका छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(intro, introLayout);
            return false;
        }
        // Text checks pass their message into Validation.hasText and build no Snackbar here; only
        // a false return is acted on. The boolean is negated so the section opens and the method
        // returns at once.
        if (!Validation.hasText(wardNumber, "कृपया वार्ड नं लेख्नुहोस्")) {
            showLayout(intro, introLayout);
            return false;
        }
        if (!Validation.hasText(nameOfCommunity, "कृपया टोल वा समुदायको नाम लेख्नुहोस्")) {
            showLayout(intro, introLayout);
            return false;
        }
        // latitude is treated like any typed field, so the check only sees whether its text is
        // empty, not whether a location fix happened.
        if (!Validation.hasText(latitude, "Location सेट गरिएको छैन")) {
            showLayout(intro, introLayout);
            return false;
        }
        if (!Validation.hasText(contactName, "कृपया उत्तरकर्ताको नाम लेख्नुहोस्")) {
            showLayout(intro, introLayout);
            return false;
        }
        if (!Validation.hasText(contactNumber, "कृपया उत्तरकर्ताको सम्पर्क नं लेख्नुहोस्")) {
            showLayout(intro, introLayout);
            return false;
        }
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, keyRespondent)) {
            Snackbar.make(keyRespondent, "कृपया मुख्य उत्तरकर्ता छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(intro, introLayout);
            return false;
        }
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, healthCareKind)) {
            Snackbar.make(healthCareKind, "कृपया स्वास्थ्य सँस्थाको किसिम छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(intro, introLayout);
            return false;
        }
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, hcfType)) {
            Snackbar.make(hcfType, "कृपया स्वास्थ्य सँस्थाको प्रकार छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(intro, introLayout);
            return false;
        }
        // Exact, case-sensitive string match on the selected option text. If the spinner's list
        // used different wording, hcfTypeOther would never become required. This check relies on
        // the spinner check above having already passed.
        if (getSpinnerValue(hcfType).equals("थप केहि")) {
            if (!Validation.hasText(hcfTypeOther, "कृपया थप केहि स्वास्थ्य सँस्थाको प्रकार लेख्नुहोस्")) {
                showLayout(intro, introLayout);
                return false;
            }
        }
        if (!Validation.hasText(nameOfHcf, "कृपया स्वास्थ्य सँस्थाको नाम लेख्नुहोस्")) {
            showLayout(intro, introLayout);
            return false;
        }
        // Spinner prompts here name their question by number, so a change to the question
        // numbering on screen also needs these messages changed to match.
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, ownBuilding)) {
            Snackbar.make(ownBuilding, "कृपया प्रश्न १४. को उत्तर छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(intro, introLayout);
            return false;
        }
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, salnalStatus)) {
            Snackbar.make(salnalStatus, "कृपया प्रश्न १५. को उत्तर छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(intro, introLayout);
            return false;
        }
        // Daily patient and staff counts are required as text only; an entry of "0" is accepted,
        // but an empty field stops validation in the first section.
        if (!Validation.hasText(malePatient, "कृपया पुरुष बिरामी(दैनिक) सङ्ख्या लेख्नुहोस्")) {
            showLayout(intro, introLayout);
            return false;
        }
        if (!Validation.hasText(femalePatient, "कृपया महिल बिरामी(दैनिक) सङ्ख्या लेख्नुहोस्")) {
            showLayout(intro, introLayout);
            return false;
        }
        if (!Validation.hasText(maleStaff, "कृपया पुरुष कर्मचारी सङ्ख्या लेख्नुहोस्")) {
            showLayout(intro, introLayout);
            return false;
        }
        if (!Validation.hasText(femaleStaff, "कृपया महिल कर्मचारी सङ्ख्या लेख्नुहोस्")) {
            showLayout(intro, introLayout);
            return false;
        }
        // First check of the second section, so any failure from here to fecalContamination opens
        // waterSourceLabel and waterSourceLayout instead of the intro section.
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, hcfSourceOfWaterStatusPlan)) {
            Snackbar.make(hcfSourceOfWaterStatusPlan, "कृपया प्रश्न १७. स्वास्थ्य सँस्थामा खानेपानीको श्रोत छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(waterSourceLabel, waterSourceLayout);
            return false;
        }
        // When hcfSourceOfWaterStatusPlan reads "स्वास्थ्य सँस्थासंग आफ्नै श्रोत छ", hcfSourceOfWater
        // must also have a real selection. With any other source it is not checked at all.
        if (getSpinnerValue(hcfSourceOfWaterStatusPlan).equals("स्वास्थ्य सँस्थासंग आफ्नै श्रोत छ")) {
            if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, hcfSourceOfWater)) {
                Snackbar.make(hcfSourceOfWater, "कृपया प्रश्न १८. मुख्य पानीको श्रोतको प्रकारहरु छान्नुहोस्", Snackbar.LENGTH_LONG).show();
                showLayout(waterSourceLabel, waterSourceLayout);
                return false;
            }
        }
        // These availability, sufficiency and distance spinners are required whatever the water
        // source is, because they sit outside the conditional above.
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, waterAvailabilityDuringSurvey)) {
            Snackbar.make(waterAvailabilityDuringSurvey, "कृपया प्रश्न १९. सर्वेक्षणको समयमा मुख्य पानी श्रोत बाट पानी उपलब्धता छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(waterSourceLabel, waterSourceLayout);
            return false;
        }
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, hcfWaterSufficientStatus)) {
            Snackbar.make(hcfWaterSufficientStatus, "कृपया प्रश्न २०. स्वास्थ्य सँस्थामा पर्याप्त पानीको उपलब्धता छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(waterSourceLabel, waterSourceLayout);
            return false;
        }
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, timeToBringWater)) {
            Snackbar.make(timeToBringWater, "कृपया प्रश्न २१. पानी भरेर ल्याउन आउने - जाने दूरी छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(waterSourceLabel, waterSourceLayout);
            return false;
        }
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, waterStorageTank)) {
            Snackbar.make(waterStorageTank, "कृपया प्रश्न २२. स्वास्थ्य संस्थामा पानी भरण गरेर राख्नको लागि पानि ट्यांकीको उपलब्धता छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(waterSourceLabel, waterSourceLayout);
            return false;
        }
        // tankSize is required only when waterStorageTank reads "छ". For example, choosing "छ" and
        // leaving tankSize empty fails with the litres message, while any other option skips
        // tankSize.
        if (getSpinnerValue(waterStorageTank).equals("छ")) {
            if (!Validation.hasText(tankSize, "कृपया प्रश्न २३. कति लिटर जान्छ लेख्नुहोस्")) {
                showLayout(waterSourceLabel, waterSourceLayout);
                return false;
            }
        }
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, waterPurifierAvailability)) {
            Snackbar.make(waterPurifierAvailability, "कृपया प्रश्न २४. पानी सुद्धिकरण/प्रसोधन गरिने उपकरण छ/छैन छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(waterSourceLabel, waterSourceLayout);
            return false;
        }
        // Same gating pattern: the condition spinner is checked only after availability passed and
        // reads "छ".
        if (getSpinnerValue(waterPurifierAvailability).equals("छ")) {
            if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, waterPurifierCondition)) {
                Snackbar.make(waterPurifierCondition, "कृपया प्रश्न २५. पानी सुद्धिकरण/प्रसोधन गरिने उपकरणको अवस्था छान्नुहोस्", Snackbar.LENGTH_LONG).show();
                showLayout(waterSourceLabel, waterSourceLayout);
                return false;
            }
        }
        // Five tap counts are checked in sequence, and all five share the same question number in
        // their messages. The user therefore cannot tell from the message alone which field is
        // empty, only that the tap block is incomplete.
        if (!Validation.hasText(workingTaps, "कृपया प्रश्न 26. सबै धाराको अवस्था लेख्नुहोस्")) {
            showLayout(waterSourceLabel, waterSourceLayout);
            return false;
        }

        if (!Validation.hasText(disabledFriendlyWorkingTaps, "कृपया प्रश्न 26. सबै धाराको अवस्था लेख्नुहोस्")) {
            showLayout(waterSourceLabel, waterSourceLayout);
            return false;
        }


        if (!Validation.hasText(minorTapsRepair, "कृपया प्रश्न २६. सबै धाराको अवस्था लेख्नुहोस्")) {
            showLayout(waterSourceLabel, waterSourceLayout);
            return false;
        }

        if (!Validation.hasText(majorTapsRepair, "कृपया प्रश्न २६. सबै धाराको अवस्था लेख्नुहोस्")) {
            showLayout(waterSourceLabel, waterSourceLayout);
            return false;
        }

        if (!Validation.hasText(reconstructionNeededTaps, "कृपया प्रश्न २६. सबै धाराको अवस्था लेख्नुहोस्")) {
            showLayout(waterSourceLabel, waterSourceLayout);
            return false;
        }

        // The two water-testing spinners close out section two and are required for every
        // facility.
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, fecalContamination)) {
            Snackbar.make(fecalContamination, "कृपया प्रश्न २७. पानीमा इकोलीको परिक्षण गरिएको छ/छैन छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(waterSourceLabel, waterSourceLayout);
            return false;
        }
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, priorityChemicalContamination)) {
            Snackbar.make(priorityChemicalContamination, "कृपया प्रश्न २८. पानीमा आर्सेनिक परिक्षण गरिएको छ/छैन छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(waterSourceLabel, waterSourceLayout);
            return false;
        }
        // Opens the third section. This answer decides whether the whole toilet block below is
        // checked; any option other than "छ" jumps straight to sanitationTrainingStatus.
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, hcfToiletStatus)) {
            Snackbar.make(hcfToiletStatus, "कृपया प्रश्न ३०. स्वास्थ्य संस्थामा शौचालय छ/छैन छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(sanitationHygieneLabel, sanitationHygieneLayout);
            return false;
        }
        // Toilet details are only asked when the facility has a toilet
        if (getSpinnerValue(hcfToiletStatus).equals("छ")) {
            // Within the toilet block, checks run question by question, and the nested
            // female-toilet dustbin check comes before the accessibility spinners.
            if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, separateFemaleToilet)) {
                Snackbar.make(separateFemaleToilet, "कृपया प्रश्न ३१. महिलाका लागि छुट्टै शौचालय छ/छैन छान्नुहोस्", Snackbar.LENGTH_LONG).show();
                showLayout(sanitationHygieneLabel, sanitationHygieneLayout);
                return false;
            }
            // Nested gate: dustbinInFemaleToilet matters only when there is a toilet and a
            // separate female toilet, both answered "छ".
            if (getSpinnerValue(separateFemaleToilet).equals("छ")) {
                if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, dustbinInFemaleToilet)) {
                    Snackbar.make(dustbinInFemaleToilet, "कृपया प्रश्न ३२. महिला शौचालयमा डस्टबिन छ/छैन छान्नुहोस्", Snackbar.LENGTH_LONG).show();
                    showLayout(sanitationHygieneLabel, sanitationHygieneLayout);
                    return false;
                }
            }
            if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, rampOutsideToilet)) {
                Snackbar.make(rampOutsideToilet, "कृपया प्रश्न ३३. शौचालयमा व्हिल चियर सजिलै प्रवेश हुन्छ/हुन्दैन छान्नुहोस्", Snackbar.LENGTH_LONG).show();
                showLayout(sanitationHygieneLabel, sanitationHygieneLayout);
                return false;
            }
            if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, sufficientSpaceInToilet)) {
                Snackbar.make(sufficientSpaceInToilet, "कृपया प्रश्न ३४. शौचालय अपाङ्गता भएका व्यक्तिहरु सजिलै प्रयोग गर्न सक्कछन्/सक्दैनन् छान्नुहोस्", Snackbar.LENGTH_LONG).show();
                showLayout(sanitationHygieneLabel, sanitationHygieneLayout);
                return false;
            }
            // Eight toilet count fields must each hold text before the cross-count check below
            // runs. This ensures getToiletCountValidation never sees an empty field from this
            // group.
            if (!Validation.hasText(usableMaleToilet, "कृपया प्रश्न ३५. स्वास्थ्य सँस्थामा सबै शौचालयको बिबरण लेख्नुहोस्")) {
                showLayout(sanitationHygieneLabel, sanitationHygieneLayout);
                return false;
            }
            if (!Validation.hasText(usableFemaleToilet, "कृपया प्रश्न ३५. स्वास्थ्य सँस्थामा सबै शौचालयको बिबरण लेख्नुहोस्")) {
                showLayout(sanitationHygieneLabel, sanitationHygieneLayout);
                return false;
            }
            if (!Validation.hasText(usableFemaleToiletWithMhm, "कृपया प्रश्न ३५. स्वास्थ्य सँस्थामा सबै शौचालयको बिबरण लेख्नुहोस्")) {
                showLayout(sanitationHygieneLabel, sanitationHygieneLayout);
                return false;
            }
            if (!Validation.hasText(usableStaffToilet, "कृपया प्रश्न ३५. स्वास्थ्य सँस्थामा सबै शौचालयको बिबरण लेख्नुहोस्")) {
                showLayout(sanitationHygieneLabel, sanitationHygieneLayout);
                return false;
            }
            if (!Validation.hasText(usableDisabledFriendlyToilet, "कृपया प्रश्न ३५. स्वास्थ्य सँस्थामा सबै शौचालयको बिबरण लेख्नुहोस्")) {
                showLayout(sanitationHygieneLabel, sanitationHygieneLayout);
                return false;
            }
            if (!Validation.hasText(minorToiletRepair, "कृपया प्रश्न ३५. स्वास्थ्य सँस्थामा सबै शौचालयको बिबरण लेख्नुहोस्")) {
                showLayout(sanitationHygieneLabel, sanitationHygieneLayout);
                return false;
            }
            if (!Validation.hasText(majorToiletRepair, "कृपया प्रश्न ३५. स्वास्थ्य सँस्थामा सबै शौचालयको बिबरण लेख्नुहोस्")) {
                showLayout(sanitationHygieneLabel, sanitationHygieneLayout);
                return false;
            }
            if (!Validation.hasText(reconstructionNeededToilet, "कृपया प्रश्न ३५. स्वास्थ्य सँस्थामा सबै शौचालयको बिबरण लेख्नुहोस्")) {
                showLayout(sanitationHygieneLabel, sanitationHygieneLayout);
                return false;
            }
            // The count check runs after presence checks and before typeOfLatrineInHp. On failure this
            // method returns without calling showLayout or showing a message itself, so any
            // feedback is left to getToiletCountValidation.
            if (!getToiletCountValidation()) {
                return false;
            }
            // typeOfLatrineInHp is asked last in the block, and its free-text companion is required only
            // for "अन्य". These checks are skipped entirely when there is no toilet.
            if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, typeOfLatrineInHp)) {
                Snackbar.make(typeOfLatrineInHp, "कृपया प्रश्न ३६. स्वास्थ्य सँस्थामा शौचालयको प्रकार छान्नुहोस्", Snackbar.LENGTH_LONG).show();
                showLayout(sanitationHygieneLabel, sanitationHygieneLayout);
                return false;
            }
            if (getSpinnerValue(typeOfLatrineInHp).equals("अन्य")) {
                if (!Validation.hasText(typeOfLatrineOther, "कृपया प्रश्न ३६. अन्य स्वास्थ्य सँस्थामा शौचालयको प्रकार लेख्नुहोस्")) {
                    showLayout(sanitationHygieneLabel, sanitationHygieneLayout);
                    return false;
                }
            }
        }
        // Back outside the toilet block: everything from here to the end applies to every
        // facility.
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, sanitationTrainingStatus)) {
            Snackbar.make(sanitationTrainingStatus, "कृपया प्रश्न ३९. स्वास्थ्य सेवा सुविधामा सरसफाईको लागि जिम्मेवार सबै कर्मचारीहरूले तालिम पाएका छ/छैन छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(sanitationHygieneLabel, sanitationHygieneLayout);
            return false;
        }
        // Handwashing counts follow the same presence-only pattern as the tap and toilet counts,
        // and all four share one message.
        if (!Validation.hasText(usableHandwashingStation, "कृपया प्रश्न ४०. स्वास्थ्य सँस्थामा सबै हात धुने सुविधाको अबस्था लेख्नुहोस्")) {
            showLayout(sanitationHygieneLabel, sanitationHygieneLayout);
            return false;
        }
        if (!Validation.hasText(minorHandwashingRepair, "कृपया प्रश्न ४०. स्वास्थ्य सँस्थामा सबै हात धुने सुविधाको अबस्था लेख्नुहोस्")) {
            showLayout(sanitationHygieneLabel, sanitationHygieneLayout);
            return false;
        }
        if (!Validation.hasText(majorHandwashingRepair, "कृपया प्रश्न ४०. स्वास्थ्य सँस्थामा सबै हात धुने सुविधाको अबस्था लेख्नुहोस्")) {
            showLayout(sanitationHygieneLabel, sanitationHygieneLayout);
            return false;
        }
        if (!Validation.hasText(reconstructionNeededHandwashing, "कृपया प्रश्न ४०. स्वास्थ्य सँस्थामा सबै हात धुने सुविधाको अबस्था लेख्नुहोस्")) {
            showLayout(sanitationHygieneLabel, sanitationHygieneLayout);
            return false;
        }
        // Soap, alcohol rub and OPD handwashing spinners are each required. The OPD condition
        // spinner is then added only when handWashingStationInOpd reads "छ".
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, soapWaterInHandwashingStation)) {
            Snackbar.make(soapWaterInHandwashingStation, "कृपया प्रश्न ४१. हात धुने ठाउँमा साबुनपानीको व्यवस्था छ/छैन छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(sanitationHygieneLabel, sanitationHygieneLayout);
            return false;
        }
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, alcoholBasedRubAvailability)) {
            Snackbar.make(alcoholBasedRubAvailability, "कृपया प्रश्न ४२. हात धुने ठाउँमा Alcohol based rub को व्यवस्था छ/छैन छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(sanitationHygieneLabel, sanitationHygieneLayout);
            return false;
        }
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, handWashingStationInOpd)) {
            Snackbar.make(handWashingStationInOpd, "कृपया प्रश्न ४४. ओपिडी/जाचँ कोठा मा हात धुने स्थान छ/छैन छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(sanitationHygieneLabel, sanitationHygieneLayout);
            return false;
        }
        if (getSpinnerValue(handWashingStationInOpd).equals("छ")) {
            if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, handWashingStationConditionInOpd)) {
                Snackbar.make(handWashingStationConditionInOpd, "कृपया प्रश्न ४५. ओपिडी/जाचँ कोठा मा हात धुने स्थानमा साबुन पानी छ/छैन छान्नुहोस्", Snackbar.LENGTH_LONG).show();
                showLayout(sanitationHygieneLabel, sanitationHygieneLayout);
                return false;
            }
        }
        // Fourth section starts here; later failures open cleanlinessLabel and cleanlinessLayout.
        if (!Validation.hasText(dustbinNumber, "कृपया प्रश्न ४७. फोहोर फाल्ने बकेटको संख्या लेख्नुहोस्")) {
            showLayout(cleanlinessLabel, cleanlinessLayout);
            return false;
        }
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, typeOfDustbins)) {
            Snackbar.make(typeOfDustbins, "कृपया प्रश्न ४८. स्वास्थ्य संस्थामा फोहोर बेवास्थापन गर्न कस्तो खालको डस्टबिन प्रयोगमा ल्याएको छ/छैन छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(cleanlinessLabel, cleanlinessLayout);
            return false;
        }
        // The trigger option here is "अन्य केहि भए", not the "अन्य" used by the disposal spinners.
        // A choice in this list that merely looks like "other" but differs in text will not make
        // dustbinsOther required.
        if (getSpinnerValue(typeOfDustbins).equals("अन्य केहि भए")) {
            if (!Validation.hasText(dustbinsOther, "कृपया प्रश्न ४८. स्वास्थ्य संस्थामा फोहोर बेवास्थापन गर्न कस्तो खालको डस्टबिन प्रयोगमा ल्याएको छ लेख्नुहोस्")) {
                showLayout(cleanlinessLabel, cleanlinessLayout);
                return false;
            }
        }
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, dustbinsLabelled)) {
            Snackbar.make(dustbinsLabelled, "कृपया प्रश्न ४९. उपलब्ध भएका फोहोर फाल्ने बकेटहरुमा लेबलिंग गरिएको छ/छैन छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(cleanlinessLabel, cleanlinessLayout);
            return false;
        }
        // Infectious and sharp waste methods are each required. Each one adds its own free-text
        // field only for the exact option "अन्य".
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, wasteDisposed)) {
            Snackbar.make(wasteDisposed, "कृपया प्रश्न ५०. स्वास्थ संस्था (सुबिधा) हरुबाट निस्कने सक्रमित फोहोरको विसर्जन कसरी गरिन्छ छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(cleanlinessLabel, cleanlinessLayout);
            return false;
        }
        if (getSpinnerValue(wasteDisposed).equals("अन्य")) {
            if (!Validation.hasText(otherWasteDisposed, "कृपया प्रश्न ५०. स्वास्थ संस्था (सुबिधा) हरुबाट निस्कने सक्रमित फोहोरको विसर्जन कसरी गरिन्छ लेख्नुहोस्")) {
                showLayout(cleanlinessLabel, cleanlinessLayout);
                return false;
            }
        }
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, sharpWasteMgmtAndTreatment)) {
            Snackbar.make(sharpWasteMgmtAndTreatment, "कृपया प्रश्न ५१. स्वास्थ संस्था (सुबिधा) हरुबाट निस्कने धारिला फोहोरको प्रवन्धन तथा विसर्जन कसरी गरिन्छ छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(cleanlinessLabel, cleanlinessLayout);
            return false;
        }
        if (getSpinnerValue(sharpWasteMgmtAndTreatment).equals("अन्य")) {
            if (!Validation.hasText(otherSharpWasteMgmtAndTreatment, "कृपया प्रश्न ५१. स्वास्थ संस्था (सुबिधा) हरुबाट निस्कने धारिला फोहोरको प्रवन्धन तथा विसर्जन कसरी गरिन्छ लेख्नुहोस्")) {
                showLayout(cleanlinessLabel, cleanlinessLayout);
                return false;
            }
        }
        // Incinerator and placenta pit questions each come as a pair: availability is always
        // required, and the condition spinner only when availability reads "छ".
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, incineratorAvailabilityForMhm)) {
            Snackbar.make(incineratorAvailabilityForMhm, "कृपया प्रश्न ५२. महिनावारी सामाग्री विसर्जन व्यवस्थापन गर्न इन्सिनेरेटर उपलब्ध छ/छैन छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(cleanlinessLabel, cleanlinessLayout);
            return false;
        }
        if (getSpinnerValue(incineratorAvailabilityForMhm).equals("छ")) {
            if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, incineratorCondition)) {
                Snackbar.make(incineratorCondition, "कृपया प्रश्न ५३. इन्सिनेरेटरको अवस्था छान्नुहोस्", Snackbar.LENGTH_LONG).show();
                showLayout(cleanlinessLabel, cleanlinessLayout);
                return false;
            }
        }
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, incineratorForHazardousWaste)) {
            Snackbar.make(incineratorForHazardousWaste, "कृपया प्रश्न ५४. सक्रमित र सार्प फोहोरको लागि इन्सिनेरेटर छ/छैन छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(cleanlinessLabel, cleanlinessLayout);
            return false;
        }
        if (getSpinnerValue(incineratorForHazardousWaste).equals("छ")) {
            if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, hazardousWasteIncineratorCondition)) {
                Snackbar.make(hazardousWasteIncineratorCondition, "कृपया प्रश्न ५५. सक्रमित र सार्प फोहोरको लागि इन्सिनेरेटरको अवस्था छान्नुहोस्", Snackbar.LENGTH_LONG).show();
                showLayout(cleanlinessLabel, cleanlinessLayout);
                return false;
            }
        }
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, salnalStatus)) {
            Snackbar.make(salnalStatus, "कृपया प्रश्न ५६. सालनाल पिट (Placenta pit) वा खाडलमा बिसर्जन गरेको छ/छैन छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(cleanlinessLabel, cleanlinessLayout);
            return false;
        }
        if (getSpinnerValue(salnalStatus).equals("छ")) {
            if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, salnalCondition)) {
                Snackbar.make(salnalCondition, "कृपया प्रश्न ५७. सालनाल व्यवस्थापन गरेको खाल्डोको अवस्था छान्नुहोस्", Snackbar.LENGTH_LONG).show();
                showLayout(cleanlinessLabel, cleanlinessLayout);
                return false;
            }
        }
        // Protocol and staff spinners are the last required answers; passing both means every
        // applicable check above has succeeded.
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, environmentalSanitationProtocol)) {
            Snackbar.make(environmentalSanitationProtocol, "कृपया प्रश्न ५८. वातावरणीय सफाईको लागि प्रोटोकल छ/छैन छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(cleanlinessLabel, cleanlinessLayout);
            return false;
        }
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, environmentalSanitationStaff)) {
            Snackbar.make(environmentalSanitationStaff, "कृपया प्रश्न ५९. वातावरणीय सफाईको लागि कर्मचारी ब्यबस्था छ/छैन छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(cleanlinessLabel, cleanlinessLayout);
            return false;
        }
        getSpinnerValue(hcfWaterSufficientStatus);

        // Reached only when no earlier check returned false; the caller can then treat the whole
        // form as complete.
        return true;
    }


    /*
     * Clears stored photos for one health care facility record and keeps the on-screen previews in
     * step with the database. deleteImage maps a numeric image code to a photo column and sets that
     * column to NULL in the health_care_facility row whose uuid matches. Only if that update reports
     * success does it put the placeholder drawable back into the matching preview view. The activity's
     * public fields hold the database handles, the record key and the preview views, and they must all
     * be assigned before either method runs.
     *
     * The public view fields are read directly by deleteImage, so each one that a code reaches must
     * already be bound to a view. Otherwise that call fails when it touches the field.
     */

    public ImageView imageHcf2;
    public ImageView imageHcf3;
    /**
     * Receives photo id 15 in setImage.
     */
    public ImageView imageWaterStation;

    // Clears the stored photo column for the given image code and, on success, resets its preview.
    private void deleteImage(int imageCode) {
        // Holds exactly one column set to NULL, so the update writes SQL NULL into that column
        // rather than leaving it out of the update.
        ContentValues values = new ContentValues();
        // Codes 5, 6 and 10 have no case here, so they behave like any other unknown code and
        // reach the default branch.
        switch (imageCode) {
            case 1:
                values.putNull("photo_hcf1");
                break;
            case 2:
                values.putNull("photo_hcf2");
                break;
            case 3:
                values.putNull("photo_hcf3");
                break;
            // Codes 4 and 14 clear their column in this switch, but the second switch has no case
            // for them, so no preview is changed for these codes.
            case 4:
                values.putNull("photo_dustbin_1");
                break;
            case 7:
                values.putNull("photo_hand_washing_station_opd_1");
                break;
            case 8:
                values.putNull("photo_hand_washing_station_toilet_1");
                break;
            case 9:
                values.putNull("photo_toilet_ramp_1");
                break;
            case 11:
                values.putNull("photo_female_toilet_1");
                break;
            case 12:
                values.putNull("photo_female_toilet_2");
                break;
            case 13:
                values.putNull("photo_toilet_1");
                break;
            case 14:
                values.putNull("photo_water_tank_1");
                break;
            case 15:
                values.putNull("photo_water_station_1");
                break;
            case 16:
                values.putNull("additional_photo_1");
                break;
            case 17:
                values.putNull("additional_photo_2");
                break;
            case 18:
                values.putNull("additional_photo_3");
                break;
            case 19:
                values.putNull("additional_photo_4");
                break;
            // For an unmapped code, values stays empty, yet the update below is still issued with
            // it.
            default:
                break;
        }
        // The preview reset depends on updateTableData returning true, so a failed update leaves
        // the old image on screen. For example, code 2 sets photo_hcf2 to NULL, and on success
        // imageHcf2 shows no_img.
        if (externalDatabase.updateTableData(values, "uuid='" + uuid + "'", "health_care_facility")) {
            switch (imageCode) {
                case 1:
                    imageHcf1.setImageDrawable(getResources().getDrawable(R.drawable.no_img));
                    // The content description is cleared together with the drawable, so the view
                    // no longer carries the text it held for the removed photo.
                    imageHcf1.setContentDescription("");
                    break;
                case 2:
                    imageHcf2.setImageDrawable(getResources().getDrawable(R.drawable.no_img));
                    imageHcf2.setContentDescription("");
                    break;
                case 3:
                    imageHcf3.setImageDrawable(getResources().getDrawable(R.drawable.no_img));
                    imageHcf3.setContentDescription("");
                    break;
                case 7:
                    imageHandWashingOpd.setImageDrawable(getResources().getDrawable(R.drawable.no_img));
                    imageHandWashingOpd.setContentDescription("");
                    break;
                case 8:
                    imageHandWashingToilet.setImageDrawable(getResources().getDrawable(R.drawable.no_img));
                    imageHandWashingToilet.setContentDescription("");
                    break;
                case 9:
                    imageToiletRamp.setImageDrawable(getResources().getDrawable(R.drawable.no_img));
                    imageToiletRamp.setContentDescription("");
                    break;
                case 11:
                    imageFemaleToilet1.setImageDrawable(getResources().getDrawable(R.drawable.no_img));
                    imageFemaleToilet1.setContentDescription("");
                    break;
                case 12:
                    imageFemaleToilet2.setImageDrawable(getResources().getDrawable(R.drawable.no_img));
                    imageFemaleToilet2.setContentDescription("");
                    break;
                case 13:
                    // No preview view is ever bound for this photo
                    getResources().getDrawable(R.drawable.no_img);
                    break;
                case 15:
                    imageWaterStation.setImageDrawable(getResources().getDrawable(R.drawable.no_img));
                    imageWaterStation.setContentDescription("");
                    break;
                case 16:
                    additionalPhoto1.setImageDrawable(getResources().getDrawable(R.drawable.no_img));
                    additionalPhoto1.setContentDescription("");
                    break;
                case 17:
                    additionalPhoto2.setImageDrawable(getResources().getDrawable(R.drawable.no_img));
                    additionalPhoto2.setContentDescription("");
                    break;
                case 18:
                    additionalPhoto3.setImageDrawable(getResources().getDrawable(R.drawable.no_img));
                    additionalPhoto3.setContentDescription("");
                    break;
                case 19:
                    additionalPhoto4.setImageDrawable(getResources().getDrawable(R.drawable.no_img));
                    additionalPhoto4.setContentDescription("");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Counts rows with a null db name first and only asks for the delete when that count is above
     * zero, so no delete is issued when there is nothing to remove.
     */
    private void deleteNullDbNameRows() {
        if (externalDatabase.checkNullDbname() > 0L) {
            externalDatabase.deleteNullDbNameRows();
        }
    }


    /*
     * Builds the health care facility survey form screen. initialise binds many text inputs, spinners,
     * photo slots and section containers to public fields and creates the two database helpers. It
     * wires each collapsible section's heading to its body and hides the grid panels at the start. It
     * fills four spinners from string-array resources. It then attaches live checks that mark a toilet
     * count field with an error when it is larger than a related total. initialise must run after the
     * activity's layout is set, because every lookup searches that layout.
     *
     * Every view and both database helpers are public fields, so other code in this activity or in
     * CommonActivity can read them after initialise has run. Until then every field except context
     * holds Java's default null.
     *
     * Choice questions of the survey. initialise sets an adapter on only wasteDisposed, hcfType,
     * typeOfLatrineInHp and dustbinsLabelled. The other spinners are only bound there.
     *
     * Free-text and numeric inputs. The toilet count fields among them are read by the watchers at
     * the end of initialise, which parse their text as integers.
     *
     * Photo slots. Nine are bound together with the form fields, and the four additionalPhoto
     * views are bound after the additional photos section is found.
     *
     * Section headings. Each is passed with its body to textviewOnClick, and all except intro are
     * also passed to hideLayout.
     *
     * Count inputs bound late in initialise. usableFemaleToiletWithoutMhm has its own watcher,
     * which checks it against usableFemaleToilet minus usableFemaleToiletWithMhm.
     */

    public TextView usernameText;
    public Spinner divisionSpinner,
            typeOfLatrineInHp, typeOfDustbins,
            hcfSourceOfWaterStatusPlan,
            incineratorForHazardousWaste,
            organisationCommitteeStatus;
    public EditText dustbinsOther, waterTreatmentType,
            date, malePatient, femalePatient,
            typeOfLatrineOther;

    public ImageView imageHandWashingOpd, imageToiletRamp,
            imageFemaleToilet1;
    /**
     * Show and hide panels plus the form's root. All six gridLayout panels are set GONE in
     * initialise. mainLayout is handed to setupUI before any other view is bound.
     */
    public LinearLayout toiletHcfYes1Layout, toiletHcfYes2Layout, toiletHcfYes6Layout,
            toiletHcfYes9Layout, toiletHcfYes7Layout, toiletHcfYes8Layout, gridLayout1, gridLayout2, gridLayout5,
            gridLayout7, gridLayout8, gridLayout9, mainLayout;
    /**
     * Bodies of the collapsible sections. Each is paired with one of the heading TextViews
     * declared next.
     */
    public LinearLayout introLayout, waterSourceLayout, sanitationHygieneLayout, cleanlinessLayout, waterAndToiletRelatedLayout;

    public TextView waterSourceLabel, cleanlinessLabel, sanitationHygieneLabel;
    public FloatingActionButton locateButton;
    public Button saveButton, cancelButton;
    /**
     * Toggle buttons whose numbers match gridLayout1, 2, 5, 7, 8 and 9. initialise only binds them
     * and attaches no listener.
     */
    public Button showHideButton1, showHideButton2, showHideButton5;
    public Button showHideButton7, showHideButton8;
    public Button showHideButton9;

    // Binds the views of the form, sets up section toggles and spinner adapters, and adds count validation
    private void initialise() {
        // Initialize database
        externalDatabase = new ExternalDatabase(context);
        // The helpers are only constructed here; initialise runs no query on either of them.
        internalDatabase = new InternalDatabase(context);

        // findViewById searches the layout already set on the activity, so setContentView must
        // come first. An id that is absent from that layout yields null, and the first call on
        // such a field, for example setVisibility on a grid panel, throws NullPointerException.
        mainLayout = findViewById(R.id.ll_main);
        // setupUI receives the root container and the activity context before any child view is
        // bound.
        setupUI(mainLayout, context);
        usernameText = findViewById(R.id.tv_username);
        agencyNameSpinner = findViewById(R.id.sp_agency);
        // Initialize buttons
        showHideButton1 = findViewById(R.id.btnShowHide1);
        showHideButton2 = findViewById(R.id.btnShowHide2);
        showHideButton5 = findViewById(R.id.btnShowHide5);
        showHideButton7 = findViewById(R.id.btnShowHide7);
        showHideButton8 = findViewById(R.id.btnShowHide8);
        showHideButton9 = findViewById(R.id.btnShowHide9);
        saveButton = findViewById(R.id.btnSave);
        cancelButton = findViewById(R.id.btnCancel);
        locateButton = findViewById(R.id.btnLocate);
        // Initialize layout items
        toiletHcfYes1Layout = findViewById(R.id.toilet_hcf_yes1);
        toiletHcfYes2Layout = findViewById(R.id.toilet_hcf_yes2);
        toiletHcfYes6Layout = findViewById(R.id.toilet_hcf_yes6);
        toiletHcfYes7Layout = findViewById(R.id.toilet_hcf_yes7);
        toiletHcfYes8Layout = findViewById(R.id.toilet_hcf_yes8);
        toiletHcfYes9Layout = findViewById(R.id.toilet_hcf_yes9);


        intro = findViewById(R.id.tv_intro);
        introLayout = findViewById(R.id.ll_intro);
        waterSourceLabel = findViewById(R.id.tv_water_source);
        waterSourceLayout = findViewById(R.id.ll_water_source_1);
        sanitationHygieneLabel = findViewById(R.id.tv_sanitation_hygiene);
        sanitationHygieneLayout = findViewById(R.id.ll_sanitation_hygiene);
        cleanlinessLabel = findViewById(R.id.tv_cleanliness);
        cleanlinessLayout = findViewById(R.id.ll_cleanliness);
        alternativeQuestionsLabel = findViewById(R.id.tv_alternative_questions);
        waterAndToiletRelatedLayout = findViewById(R.id.ll_water_and_toilet_related);


        // The intro section gets only textviewOnClick and never hideLayout, so on opening it is
        // the one section left as the layout defines it.
        textviewOnClick(intro, introLayout);
        textviewOnClick(waterSourceLabel, waterSourceLayout);
        // For each of the other sections, textviewOnClick comes first and hideLayout follows. Keep
        // this order when adding a section so that it starts the same way as its neighbours.
        hideLayout(waterSourceLabel, waterSourceLayout);
        textviewOnClick(sanitationHygieneLabel, sanitationHygieneLayout);
        hideLayout(sanitationHygieneLabel, sanitationHygieneLayout);
        textviewOnClick(cleanlinessLabel, cleanlinessLayout);
        hideLayout(cleanlinessLabel, cleanlinessLayout);
        textviewOnClick(alternativeQuestionsLabel, waterAndToiletRelatedLayout);
        hideLayout(alternativeQuestionsLabel, waterAndToiletRelatedLayout);


        gridLayout1 = findViewById(R.id.gridView1);
        gridLayout2 = findViewById(R.id.gridView2);
        gridLayout5 = findViewById(R.id.gridView5);
        gridLayout7 = findViewById(R.id.gridView7);
        gridLayout8 = findViewById(R.id.gridView8);
        gridLayout9 = findViewById(R.id.gridView9);

        // All six panels start GONE and take no space, whatever visibility the layout gives them.
        gridLayout1.setVisibility(View.GONE);
        gridLayout2.setVisibility(View.GONE);
        gridLayout5.setVisibility(View.GONE);
        gridLayout7.setVisibility(View.GONE);
        gridLayout8.setVisibility(View.GONE);
        gridLayout9.setVisibility(View.GONE);

        imageHcf1 = findViewById(R.id.photo_hcf1);
        imageHcf2 = findViewById(R.id.photo_hcf2);
        imageHcf3 = findViewById(R.id.photo_hcf3);
        imageHandWashingOpd = findViewById(R.id.photo_hand_washing_station_opd_1);
        imageHandWashingToilet = findViewById(R.id.photo_hand_washing_station_toilet_1);
        imageToiletRamp = findViewById(R.id.photo_toilet_ramp_1);
        imageFemaleToilet1 = findViewById(R.id.photo_female_toilet_1);
        imageFemaleToilet2 = findViewById(R.id.photo_female_toilet_2);
        imageWaterStation = findViewById(R.id.photo_water_station_1);

        wasteDisposed = findViewById(R.id.sp_waste_disposed);
        contactNumber = findViewById(R.id.et_contact_number);
        wardNumber = findViewById(R.id.et_ward_number);
        nameOfCommunity = findViewById(R.id.et_name_of_community);
        hcfTypeOther = findViewById(R.id.et_hcf_type_other);
        dustbinsOther = findViewById(R.id.et_dustbins_other);
        nameOfHcf = findViewById(R.id.et_name_of_hcf);
        waterTreatmentType = findViewById(R.id.et_water_treatment_type);
        totalToiletUsed = findViewById(R.id.et_total_toilet_used);
        totalToiletUnused = findViewById(R.id.et_total_toilet_unused);
        latitude = findViewById(R.id.et_latitude);
        longitude = findViewById(R.id.et_longitude);
        elevation = findViewById(R.id.et_elevation);
        accuracyMeter = findViewById(R.id.txtAccuracyMeter);
        contactName = findViewById(R.id.et_contact_name);
        typeOfLatrineOther = findViewById(R.id.et_type_of_latrine_other);
        provinceSpinner = findViewById(R.id.sp_state);
        districtSpinner = findViewById(R.id.sp_district);
        divisionSpinner = findViewById(R.id.sp_division);


        keyRespondent = findViewById(R.id.sp_key_respondent);
        hcfType = findViewById(R.id.sp_hcf_type);
        hcfSourceOfWater = findViewById(R.id.sp_hcf_source_of_water);
        hcfWaterSufficientStatus = findViewById(R.id.sp_hcf_water_sufficient_status);
        waterTreatmentStatus = findViewById(R.id.sp_water_treatment_status);
        waterTreatmentStatus = findViewById(R.id.sp_water_treatment_status);
        waterTreatmentTypeSpinner = findViewById(R.id.sp_water_treatment_type);
        waterQualityTestedStatus = findViewById(R.id.sp_water_quality_tested_status);
        waterQualityTestedResult = findViewById(R.id.sp_water_quality_tested_result);
        waterStorageTank = findViewById(R.id.sp_water_storage_tank);
        hcfToiletStatus = findViewById(R.id.sp_hcf_toilet_status);
        typeOfLatrineInHp = findViewById(R.id.sp_type_of_latrine_in_HP);
        typeOfDustbins = findViewById(R.id.sp_type_of_dustbins);
        separateFemaleToilet = findViewById(R.id.sp_separate_female_toilet);
        childrenEasyAccess = findViewById(R.id.sp_children_easy_access);
        dustbinInFemaleToilet = findViewById(R.id.sp_dustbin_in_female_toilet);
        rampOutsideToilet = findViewById(R.id.sp_ramp_outside_toilet);
        sufficientSpaceInToilet = findViewById(R.id.sp_sufficient_space_in_toilet);
        handWashingStationInOpd = findViewById(R.id.sp_hand_washing_station_in_opd);
        handWashingStationConditionInOpd = findViewById(R.id.sp_hand_washing_station_condition_in_opd);
        dustbinsLabelled = findViewById(R.id.sp_dustbins_labelled);
        wasteNirmulikaran = findViewById(R.id.sp_waste_nirmulikaran);
        ownBuilding = findViewById(R.id.sp_own_building);
        salnalStatus = findViewById(R.id.sp_salnal_status);
        organisationCommitteeStatus = findViewById(R.id.sp_organisation_comittee_status);
        healthCareKind = findViewById(R.id.sp_health_care_kind);
        date = findViewById(R.id.et_date);
        hcfSourceOfWaterStatusPlan = findViewById(R.id.sp_hcf_source_of_water_status_plan);
        malePatient = findViewById(R.id.et_male_patient);
        femalePatient = findViewById(R.id.et_female_patient);

        maleStaff = findViewById(R.id.et_male_staff);
        femaleStaff = findViewById(R.id.et_female_staff);
        tankSize = findViewById(R.id.et_tank_size);
        timeToBringWater = findViewById(R.id.sp_time_to_bring_water);
        waterPurifierAvailability = findViewById(R.id.sp_water_purifier_availability);
        waterPurifierCondition = findViewById(R.id.sp_water_purifier_condition);
        workingTaps = findViewById(R.id.et_working_taps);
        disabledFriendlyWorkingTaps = findViewById(R.id.et_disabled_friendly_working_taps);
        minorTapsRepair = findViewById(R.id.et_minor_taps_repair);
        majorTapsRepair = findViewById(R.id.et_major_taps_repair);
        reconstructionNeededTaps = findViewById(R.id.et_reconstruction_needed_taps);
        fecalContamination = findViewById(R.id.sp_fecal_contamination);
        priorityChemicalContamination = findViewById(R.id.sp_priority_chemical_contamination);
        usableMaleToilet = findViewById(R.id.et_usable_male_toilet);
        usableFemaleToilet = findViewById(R.id.et_usable_female_toilet);
        usableFemaleToiletWithMhm = findViewById(R.id.et_usable_female_toilet_with_mhm);
        usableStaffToilet = findViewById(R.id.et_usable_staff_toilet);
        minorToiletRepair = findViewById(R.id.et_minor_toilet_repair);
        majorToiletRepair = findViewById(R.id.et_major_toilet_repair);
        reconstructionNeededToilet = findViewById(R.id.et_reconstruction_needed_toilet);
        usableDisabledFriendlyToilet = findViewById(R.id.et_usable_disabled_friendly_toilet);
        usableHandwashingStation = findViewById(R.id.et_usable_handwashing_station);
        minorHandwashingRepair = findViewById(R.id.et_minor_handwashing_repair);
        majorHandwashingRepair = findViewById(R.id.et_major_handwashing_repair);
        reconstructionNeededHandwashing = findViewById(R.id.et_reconstruction_needed_handwashing);
        soapWaterInHandwashingStation = findViewById(R.id.sp_soap_water_in_handwashing_station);
        alcoholBasedRubAvailability = findViewById(R.id.sp_alcohol_based_rub_availability);
        dustbinNumber = findViewById(R.id.et_dustbin_number);
        incineratorAvailabilityForMhm = findViewById(R.id.sp_incinerator_availability_for_mhm);
        incineratorCondition = findViewById(R.id.sp_incinerator_condition);
        incineratorForHazardousWaste = findViewById(R.id.sp_incinerator_for_hazardous_waste);
        hazardousWasteIncineratorCondition = findViewById(R.id.sp_hazardous_waste_incinerator_condition);
        salnalCondition = findViewById(R.id.sp_salnal_condition);
        environmentalSanitationProtocol = findViewById(R.id.sp_environmental_sanitation_protocol);
        environmentalSanitationStaff = findViewById(R.id.sp_environmental_sanitation_staff);

        progressBar = findViewById(R.id.pb_location);


        // Spinner for Waste disposed
        ArrayAdapter<CharSequence> adapter_waste = ArrayAdapter.createFromResource(getApplicationContext(), R.array.array_mgmt_and_treatment, R.layout.custom_spinner);
        // Every adapter here follows the same three steps. It loads a string-array resource using
        // custom_spinner for the closed row, sets custom_spinner_dropdown for the open list, and
        // is then attached to its spinner.
        adapter_waste.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        // Waste disposal choices come from array_mgmt_and_treatment.
        wasteDisposed.setAdapter(adapter_waste);

        waterAvailabilityDuringSurvey = findViewById(R.id.sp_water_availability_during_survey);
        sanitationTrainingStatus = findViewById(R.id.sp_sanitation_training_status);
        sharpWasteMgmtAndTreatment = findViewById(R.id.sp_sharp_waste_mgmt_and_treatment);
        otherWasteDisposed = findViewById(R.id.et_other_waste_disposed);
        otherSharpWasteMgmtAndTreatment = findViewById(R.id.et_other_sharp_waste_mgmt_and_treatment);
        // Spinner for Hcf type
        ArrayAdapter<CharSequence> adapter_hcf_type = ArrayAdapter.createFromResource(getApplicationContext(), R.array.array_hcf_type, R.layout.custom_spinner);
        adapter_hcf_type.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        // Facility type choices come from array_hcf_type.
        hcfType.setAdapter(adapter_hcf_type);

        // Spinner for type of latrine
        ArrayAdapter<CharSequence> adapter_type_of_latrine_HP = ArrayAdapter.createFromResource(getApplicationContext(), R.array.array_type_of_latrine_in_HP, R.layout.custom_spinner);
        adapter_type_of_latrine_HP.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        // Latrine type choices come from array_type_of_latrine_in_HP.
        typeOfLatrineInHp.setAdapter(adapter_type_of_latrine_HP);

        ArrayAdapter<CharSequence> adapter_dustbin_labeling = ArrayAdapter.createFromResource(getApplicationContext(), R.array.array_dustbin_labeling, R.layout.custom_spinner);
        adapter_dustbin_labeling.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        // Dustbin labelling choices come from array_dustbin_labeling.
        dustbinsLabelled.setAdapter(adapter_dustbin_labeling);


        additionalPhotosLabel = findViewById(R.id.tv_additional_photos);
        additionalPhotosLayout = findViewById(R.id.ll_additional_photos);
        additionalPhoto1 = findViewById(R.id.iv_additional_photo_1);
        additionalPhoto2 = findViewById(R.id.iv_additional_photo_2);
        additionalPhoto3 = findViewById(R.id.iv_additional_photo_3);
        additionalPhoto4 = findViewById(R.id.iv_additional_photo_4);


        // These fields must be bound before the watchers below are attached. The watcher on
        // usableFemaleToiletWithoutMhm calls addTextChangedListener on this field, so a null here
        // would throw.
        usableCommunalToilet = findViewById(R.id.et_usable_communal_toilet);
        usableFemaleToiletWithoutMhm = findViewById(R.id.et_usable_female_toilet_without_mhm);
        unusedMinorRepairNeededToilet = findViewById(R.id.et_unused_minor_repair_needed_toilet);
        unusedMajorRepairNeededToilet = findViewById(R.id.et_unused_major_repair_needed_toilet);

        // The additional photos body is wired and then hidden, the same as the other sections
        // except intro.
        textviewOnClick(additionalPhotosLabel, additionalPhotosLayout);
        hideLayout(additionalPhotosLabel, additionalPhotosLayout);

        // Flag toilet counts that exceed their totals
        usableDisabledFriendlyToilet.addTextChangedListener(new TextWatcher() {
            // Only onTextChanged does work in each watcher. The empty before and after callbacks
            // exist because TextWatcher declares them.
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // The value is read again through getEdittextValue rather than taken from s.
                // Integer.parseInt throws NumberFormatException when the returned text is not a
                // whole number within int range, and nothing here catches that exception.
                int disabledFriendly = Integer.parseInt(getEdittextValue(usableDisabledFriendlyToilet, 1));
                // The limit is totalToiletUsed at the moment of this keystroke. With a total of 5,
                // typing 6 sets the error and changing it to 4 clears it. Editing totalToiletUsed
                // later does not run this check again, because the watcher sits only on this
                // field.
                if (disabledFriendly > Integer.parseInt(getEdittextValue(totalToiletUsed, 1))) {
                    usableDisabledFriendlyToilet.setError("Cannot exceed the total toilets count");
                } else {
                    // Passing null removes the error mark, so a value brought back within range
                    // clears an earlier error.
                    usableDisabledFriendlyToilet.setError(null);
                }
            }
        });

        // Female toilets with MHM are capped by usableFemaleToilet alone. With 3 usable female
        // toilets, 3 passes and 4 is flagged.
        usableFemaleToiletWithMhm.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Both values are read fresh on each change. A later edit to usableFemaleToilet
                // leaves any error shown here as it is.
                int withMhm = Integer.parseInt(getEdittextValue(usableFemaleToiletWithMhm, 1));
                if (withMhm > Integer.parseInt(getEdittextValue(usableFemaleToilet, 1))) {
                    usableFemaleToiletWithMhm.setError("Cannot exceed the total female toilets count");
                } else {
                    usableFemaleToiletWithMhm.setError(null);
                }
            }
        });

        // The cap here is the number of usable female toilets left after those with MHM are taken
        // out.
        usableFemaleToiletWithoutMhm.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // All three counts are read at the moment this field changes, so the cap uses
                // whatever the other two fields hold then.
                int withoutMhm = Integer.parseInt(getEdittextValue(usableFemaleToiletWithoutMhm, 1));
                int female = Integer.parseInt(getEdittextValue(usableFemaleToilet, 1));
                int withMhm = Integer.parseInt(getEdittextValue(usableFemaleToiletWithMhm, 1));
                // With usableFemaleToilet at 6 and usableFemaleToiletWithMhm at 4, the cap is 2,
                // so 3 is flagged and 2 passes. If the MHM count is larger than the female total,
                // the cap goes negative and any positive entry here is flagged.
                if (withoutMhm > (female - withMhm)) {
                    usableFemaleToiletWithoutMhm.setError("Cannot exceed the total not usable female toilets count");
                } else {
                    usableFemaleToiletWithoutMhm.setError(null);
                }
            }
        });

        // Minor repairs are capped only by totalToiletUsed, the same as the disabled-friendly
        // count.
        minorToiletRepair.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Like the other watchers, this parses on every change and compares against the
                // total as it stands at that moment.
                int minor = Integer.parseInt(getEdittextValue(minorToiletRepair, 1));
                if (minor > Integer.parseInt(getEdittextValue(totalToiletUsed, 1))) {
                    minorToiletRepair.setError("Cannot exceed the total toilets count");
                } else {
                    minorToiletRepair.setError(null);
                }
            }
        });

        majorToiletRepair.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Three reads happen on each change: this field, minor repairs and the total.
                int major = Integer.parseInt(getEdittextValue(majorToiletRepair, 1));
                int minor = Integer.parseInt(getEdittextValue(minorToiletRepair, 1));
                int total = Integer.parseInt(getEdittextValue(totalToiletUsed, 1));
                // Major repairs share the total with minor repairs. With totalToiletUsed at 10 and
                // minorToiletRepair at 3, the cap is 7, so 8 is flagged. Only the major field
                // tests the sum, and a later change to minor repairs does not check major again.
                if (major > (total - minor)) {
                    majorToiletRepair.setError("Cannot exceed the total toilets count");
                } else {
                    majorToiletRepair.setError(null);
                }
            }
        });

    }


    /*
     * Drives a health care facility survey form. It fills the province, district, municipality and
     * agency spinners from the internal database, starts a camera app that writes a photo to a
     * prepared file, and on save copies every form field into the external database row whose uuid
     * matches. The lookup loaders share state: provinceCode must be set before loadDistrict, and both
     * provinceCode and districtCode before loadMunicipality, so the spinners fill in cascade order.
     * saveData may extend dbName into the saved name, then uses that name to export the database and
     * mark the matching internal row as edited.
     *
     * Text inputs bound to the form; saveData reads each one through getEdittextValue, so a field
     * that is not bound before saving cannot be read.
     *
     * Filters for loadDistrict and loadMunicipality, and also written into the saved row. They
     * start empty, so they must be set before the dependent spinner is loaded.
     *
     * Backing lists for the spinner adapters. Each loader clears its list and puts a placeholder
     * at index 0, so spinner position i above zero maps to entry i-1 of the database result.
     *
     * uuid is the key of the row that saveData updates. imageFileName keeps its default until
     * openCamera replaces it with the timestamped name.
     */


    public Long timestamp;

    /**
     * Rebuilds the agency list on every call, so calling it again replaces the entries rather than
     * duplicating them. Its placeholder is string_select, not the string_select0 used by the other
     * loaders.
     */
    private void loadAgency() {
        agencyModel.clear();
        ArrayList<String> allAgencies = internalDatabase.getAgencies();
        agencyModel.add(getResources().getString(R.string.string_select));

        if (allAgencies.size() > 0) {
            agencyModel.addAll(allAgencies);
        }
        //Creating the ArrayAdapter instance having the agency list
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.custom_spinner, agencyModel);
        adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        //Setting the ArrayAdapter data on the Spinner
        agencyNameSpinner.setAdapter(adapter);
    }
    /**
     * Lists only the districts of the current provinceCode. If provinceCode is still empty, the
     * result depends entirely on getDistrictFromProvince, and the spinner may show only the
     * placeholder.
     */
    private void loadDistrict() {
        districtsModel.clear();
        ArrayList<DistrictsModel> allDistrict = internalDatabase.getDistrictFromProvince(provinceCode);

        districtsModel.add(getResources().getString(R.string.string_select0));

        if (allDistrict.size() > 0) {
            for (int i = 0; i < allDistrict.size(); i++) {
                String district_code = allDistrict.get(i).getDistrict_code();
                String district_name = allDistrict.get(i).getDistrict_name();
                // Each entry is code, then "--", then name. A district with code 3 and name Alpha
                // is shown as "3--Alpha", so the code is the text before the first separator.
                districtsModel.add(district_code + "--" + district_name);
            }
        }
        //Creating the ArrayAdapter instance having the district list
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, districtsModel);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //Setting the ArrayAdapter data on the Spinner
        districtSpinner.setAdapter(adapter);
    }
    /**
     * Needs both districtCode and provinceCode, so it should run only after a district has been
     * chosen.
     */
    private void loadMunicipality() {
        municipalityModel.clear();
        ArrayList<MunicipalityModel> allMunicipality = internalDatabase.getMunicipalityFromDistrictCode(districtCode, provinceCode);

        municipalityModel.add(getResources().getString(R.string.string_select0));

        if (allMunicipality.size() > 0) {
            for (int i = 0; i < allMunicipality.size(); i++) {
                // The values are the municipality code and name
                // from MunicipalityModel, stored in the same "code--name" form.
                String mun_code = allMunicipality.get(i).getMun_code();
                String mun_name = allMunicipality.get(i).getMun_name();
                municipalityModel.add(mun_code + "--" + mun_name);
            }
        }
        //Creating the ArrayAdapter instance having the municipality list
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.custom_spinner, municipalityModel);
        adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        //Setting the ArrayAdapter data on the Spinner
        divisionSpinner.setAdapter(adapter);
    }
    /**
     * Root of the cascade. It takes no filter, and the district and municipality spinners depend
     * on the code picked here.
     */
    private void loadProvince() {
        provinceModel.clear();
        ArrayList<ProvinceModel> allProvince = internalDatabase.getProvinces();

        provinceModel.add(getResources().getString(R.string.string_select0));

        if (allProvince.size() > 0) {
            for (int i = 0; i < allProvince.size(); i++) {
                String province_code = allProvince.get(i).getProvince_code();
                String province_name = allProvince.get(i).getProvince_name();
                provinceModel.add(province_code + "--" + province_name);
            }
        }
        //Creating the ArrayAdapter instance having the province list
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, provinceModel);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //Setting the ArrayAdapter data on the Spinner
        provinceSpinner.setAdapter(adapter);
    }

    /**
     * Names the photo from the device clock in yyyyMMdd_HHmmss form, so a capture at 09:05:03 gets
     * a name ending in _090503.jpg. It prepares the target file and asks a camera app to write the
     * full image there through EXTRA_OUTPUT.
     */
    private void openCamera() {

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String folderName = "";
        @SuppressLint("SimpleDateFormat") DateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss");
        Date today = Calendar.getInstance().getTime();
        // The name uses the default time zone because df has no zone set, unlike the fixed offset
        // used in saveData.
        currentImageName = df.format(today);
        imageFileName = currentImageName + ".jpg";
        // create the directory if necessary
        imageFolder = getFileFolder(folderName);
        // Makes the folder and any missing parents before the camera writes into it. The return
        // value is ignored, so a folder that already exists is fine.
        imageFolder.mkdirs();
        // the file the camera writes the image to
        File file = getFile(folderName,imageFileName);

        // create the URI from the file
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            photoUri = Uri.fromFile(file);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    photoUri );
        }
        else {
            photoUri = FileProvider.getUriForFile(getApplicationContext(),
                    getApplicationContext().getPackageName() + ".provider", file);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    photoUri);
            // The grant flags let the camera app open and write the content URI, which it could
            // not reach through this app's file paths.
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                photoUri);

        // With no app able to handle the capture intent, the exception becomes a short toast.
        // photoUri, imageFileName and the folder are already set by that point.
        try {
            startActivityForResult(cameraIntent, cameraRequestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Open Camera: Error opening the camera" + "\n" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Collects every form value into one ContentValues, updates the external health_care_facility
     * row for uuid, and on success exports the database under the saved name. Navigation happens
     * only when reEditedFlag is 0, so the caller must set uuid, dbName and dateTime first.
     */
    private void saveData() {
        ContentValues values = new ContentValues();
        String savedDbName = dbName;
        if (!editMode) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            // The date is taken at the fixed GMT+5:45 offset, not the device zone. A dateTime of
            // 20:00 UTC is 01:45 the next day at that offset, so the later calendar day goes into
            // the name.
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+5:45"));
            String formattedDate = sdf.format(dateTime);
            // With base "hcf", date 20240102 and suffix "A" the saved name is "hcf_20240102_A".
            // dbName keeps the base, so saving again builds the same name, not a longer one.
            savedDbName = dbName + "_" + formattedDate + "_" + dbNameSuffix;
            values.put("dbname", savedDbName);

        } else {
            // This branch puts no dbname value, so the update leaves the stored dbname column as
            // it was.
            deleteNullDbNameRows();
        }
        // uuid is written back unchanged and also forms the update filter, so the row keeps its
        // key.
        values.put("uuid", uuid);

        values.put("muni_code", municipalityCode);
        values.put("district_code", districtCode);
        values.put("province_code", provinceCode);
        values.put("latitude", getEdittextValue(latitude, 1));
        values.put("longitude", getEdittextValue(longitude, 1));
        values.put("elevation", getEdittextValue(elevation, 1));

        values.put("key_respondent", getSpinnerValue(keyRespondent));
        values.put("contact_number", getEdittextValue(contactNumber, 1));
        values.put("contact_name", getEdittextValue(contactName));
        values.put("ward_number", getEdittextValue(wardNumber, 1));
        values.put("hcf_water_sufficient_status", getSpinnerValue(hcfWaterSufficientStatus));
        values.put("water_treatment_status", getSpinnerValue(waterTreatmentStatus));
        values.put("water_quality_tested_status", getSpinnerValue(waterQualityTestedStatus));
        values.put("hcf_type", getSpinnerValue(hcfType));
        values.put("hcf_type_other", getEdittextValue(hcfTypeOther));
        values.put("name_of_community", getEdittextValue(nameOfCommunity));
        values.put("name_of_hcf", getEdittextValue(nameOfHcf));
        values.put("own_building", getSpinnerValue(ownBuilding));
        values.put("hcf_source_of_water", getSpinnerValue(hcfSourceOfWater));
        values.put("water_treatment_type", getSpinnerValue(waterTreatmentTypeSpinner));
        values.put("type_of_latrine", getSpinnerValue(typeOfLatrineInHp));
        values.put("type_of_latrine_other", getEdittextValue(typeOfLatrineOther));
        values.put("water_quality_tested_result", getSpinnerValue(waterQualityTestedResult));
        values.put("type_of_dustbins", getSpinnerValue(typeOfDustbins));
        values.put("water_storage_tank", getSpinnerValue(waterStorageTank));
        values.put("hcf_toilstatus", getSpinnerValue(hcfToiletStatus));
        values.put("type_of_latrine", getSpinnerValue(typeOfLatrineInHp));
        // These columns are written as empty strings on every save, whatever the form holds, which
        // clears any earlier value in them.
        values.put("who_cleans_latrine_HP", "");
        values.put("type_of_dustbins", getSpinnerValue(typeOfDustbins));
        values.put("dustbin_other", getEdittextValue(dustbinsOther));
        values.put("resuable_medical_instruments_cleaned", "");
        values.put("separate_female_toilet", getSpinnerValue(separateFemaleToilet));
        values.put("children_easy_access", getSpinnerValue(childrenEasyAccess));
        values.put("dustbin_in_female_toilet", getSpinnerValue(dustbinInFemaleToilet));
        values.put("ramp_outside_toilet", getSpinnerValue(rampOutsideToilet));
        values.put("sufficient_space_in_toilet", getSpinnerValue(sufficientSpaceInToilet));
        values.put("hand_washing_station_in_opd", getSpinnerValue(handWashingStationInOpd));
        values.put("hand_washing_station_condition_in_opd", getSpinnerValue(handWashingStationConditionInOpd));
        values.put("dustbins_labelled", getSpinnerValue(dustbinsLabelled));

        values.put("status_of_toilet", "");
        values.put("water_treatment_type_other", getEdittextValue(waterTreatmentType));
        values.put("waste_disposed", getSpinnerValue(wasteDisposed));
        values.put("waste_nirmulikaran", getSpinnerValue(wasteNirmulikaran));
        values.put("salnal_status", getSpinnerValue(salnalStatus));
        values.put("organisation_comittee_status", getSpinnerValue(organisationCommitteeStatus));
        values.put("health_care_kind", getSpinnerValue(healthCareKind));

        values.put("date", getEdittextValue(date));
        // Stamps each saved row with schema number 11, written as an integer rather than text.
        values.put("db_version", 11);
        values.put("hcf_source_of_water_status_plan", getSpinnerValue(hcfSourceOfWaterStatusPlan));
        values.put("male_patient", getEdittextValue(malePatient, 1));
        values.put("female_patient",getEdittextValue(femalePatient,1));
        values.put("male_staff",getEdittextValue(maleStaff,1));
        values.put("female_staff",getEdittextValue(femaleStaff,1));
        values.put("tank_size", getEdittextValue(tankSize,1));
        values.put("time_to_bring_water", getSpinnerValue(timeToBringWater));
        values.put("water_purifier_availability", getSpinnerValue(waterPurifierAvailability));
        values.put("water_purifier_condition", getSpinnerValue(waterPurifierCondition));
        values.put("working_taps", getEdittextValue(workingTaps,1));
        values.put("disabled_friendly_working_taps", getEdittextValue(disabledFriendlyWorkingTaps,1));
        values.put("minor_taps_repair", getEdittextValue(minorTapsRepair,1));
        values.put("major_taps_repair", getEdittextValue(majorTapsRepair,1));
        values.put("reconstruction_needed_taps", getEdittextValue(reconstructionNeededTaps,1));
        values.put("fecal_contamination", getSpinnerValue(fecalContamination));
        values.put("priority_chemical_contamination",getSpinnerValue(priorityChemicalContamination));
        values.put("priority_chemical_contamination",getSpinnerValue(priorityChemicalContamination));
        values.put("usable_male_toilet",getEdittextValue(usableMaleToilet,1));
        values.put("usable_female_toilet",getEdittextValue(usableFemaleToilet,1));
        values.put("usable_female_toilet_with_mhm",getEdittextValue(usableFemaleToiletWithMhm,1));
        values.put("usable_female_toilet_without_mhm",getEdittextValue(usableFemaleToiletWithoutMhm,1));
        values.put("usable_staff_toilet",getEdittextValue(usableStaffToilet,1));
        values.put("minor_toilet_repair",getEdittextValue(minorToiletRepair,1));
        values.put("major_toilet_repair",getEdittextValue(majorToiletRepair,1));
        values.put("reconstruction_needed_toilet",getEdittextValue(reconstructionNeededToilet,1));
        values.put("usable_disabled_friendly_toilet",getEdittextValue(usableDisabledFriendlyToilet,1));
        values.put("usable_handwashing_station",getEdittextValue(usableHandwashingStation,1));
        values.put("minor_handwashing_repair",getEdittextValue(minorHandwashingRepair,1));
        values.put("major_handwashing_repair",getEdittextValue(majorHandwashingRepair,1));
        values.put("reconstruction_needed_handwashing",getEdittextValue(reconstructionNeededHandwashing,1));
        values.put("soap_water_in_handwashing_station",getSpinnerValue(soapWaterInHandwashingStation));
        values.put("alcohol_based_rub_availability",getSpinnerValue(alcoholBasedRubAvailability));
        values.put("dustbin_number",getEdittextValue(dustbinNumber,1));
        values.put("acute_contagious_waste_separation","");
        values.put("incinerator_availability_for_mhm",getSpinnerValue(incineratorAvailabilityForMhm));
        values.put("incinerator_condition",getSpinnerValue(incineratorCondition));
        values.put("incinerator_for_hazardous_waste",getSpinnerValue(incineratorForHazardousWaste));
        values.put("hazardous_waste_incinerator_condition", getSpinnerValue(hazardousWasteIncineratorCondition));
        values.put("salnal_condition",getSpinnerValue(salnalCondition));
        values.put("environmental_sanitation_protocol",getSpinnerValue(environmentalSanitationProtocol));
        values.put("environmental_sanitation_staff",getSpinnerValue(environmentalSanitationStaff));
        values.put("agency_name",getSpinnerValue(agencyNameSpinner));
        values.put("water_availability_during_survey",getSpinnerValue(waterAvailabilityDuringSurvey));
        values.put("sanitation_training_status",getSpinnerValue(sanitationTrainingStatus));
        values.put("other_waste_disposed",getEdittextValue(otherWasteDisposed));
        values.put("sharp_waste_mgmt_and_treatment",getSpinnerValue(sharpWasteMgmtAndTreatment));
        values.put("other_sharp_waste_mgmt_and_treatment",getEdittextValue(otherSharpWasteMgmtAndTreatment));
        values.put("total_toilet_used",getEdittextValue(totalToiletUsed,1));
        values.put("usable_communal_toilet",getEdittextValue(usableCommunalToilet,1));
        values.put("total_toilet_unused",getEdittextValue(totalToiletUnused,1));
        values.put("unused_minor_repair_needed_toilet",getEdittextValue(unusedMinorRepairNeededToilet,1));
        values.put("unused_major_repair_needed_toilet",getEdittextValue(unusedMajorRepairNeededToilet,1));
        // Only rows of health_care_facility whose uuid equals this uuid are changed. If no row
        // matches, the outcome depends on how updateTableData reports an update of zero rows.
        boolean updateTableData = externalDatabase.updateTableData(values, "uuid" + "='" + uuid + "'", "health_care_facility");

        // Exports using the saved name, so the exported name carries the date and suffix when
        // editMode was false. A failed export counts as a failed save.
        if (updateTableData && exportDB(savedDbName)) {

            if (reEditedFlag==0) {
                ContentValues updatevalues = new ContentValues();
                // Marks the internal record as edited, using the same dbName string to find the
                // rows to update.
                updatevalues.put("is_edited", "1");

                internalDatabase.updateDataTable(updatevalues, "dbname" + " = ?", new String[]{savedDbName});
                Toast.makeText(context, "Save सफल", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, MainActivity.class));
                // Finishing after starting MainActivity removes the form from the back stack, so
                // pressing back does not reopen it.
                finish();
            }
        } else {
            // On failure the form stays open for another try.
            Toast.makeText(context, "Save असफल", Toast.LENGTH_SHORT).show();
        }
    }


    /*
     * Loads a stored health care facility survey record into an Android form and handles the photo and
     * enabled-state side effects of editing it. setFormData looks up records by database name in the
     * external database. It copies the first record's values into the text fields and spinners through
     * helpers this class calls but does not define. It passes each stored photo blob to setImage,
     * which decodes it into a preview ImageView chosen by a numeric id. It also resolves the record's
     * municipality code into province and district selections through the internal database. showAlert
     * confirms a choice that deletes a section's photos, and setViewAndChildrenEnabled enables or
     * disables a whole view subtree.
     *
     * None of the view fields below are assigned by the methods shown here, yet every method
     * dereferences them directly, so they must be bound to layout views before setFormData, setImage
     * or showAlert runs.
     *
     * setImage targets: id 16 goes to additionalPhoto1, 17 to additionalPhoto2, 18 to
     * additionalPhoto3 and 19 to additionalPhoto4.
     *
     * imageHcf2 receives photo id 2 and imageHcf3 receives id 3 in setImage.
     *
     * imageHcf1:
     * Receives photo id 1 in setImage.
     *
     * imageHandWashingOpd:
     * Receives photo id 7 in setImage.
     *
     * imageFemaleToilet2:
     * Receives photo id 12, and showAlert also makes it non-clickable and deletes its photo
     * whenever image type 11 is confirmed.
     *
     * typeOfLatrineInHp:
     * setFormData selects this spinner from the record's type_of_latrine value.
     *
     * setFormData fills typeOfDustbins from type_of_dustbins, incineratorForHazardousWaste from
     * incinerator_for_hazardous_waste, hcfSourceOfWaterStatusPlan from hcf_source_of_water_status_plan and
     * organisationCommitteeStatus from organisation_comittee_status.
     *
     * typeOfLatrineOther:
     * Holds the record's type_of_latrine_other text.
     *
     * malePatient holds male_patient, dustbinsOther holds dustbin_other and femalePatient holds
     * female_patient.
     *
     * imageFemaleToilet1 receives photo id 11, imageHandWashingToilet id 8 and imageToiletRamp id 9. These
     * links go by the switch in setImage, not by the names.
     */


    public LinearLayout linearLayout;


    /**
     * Copies the first stored record for this database into the form. Text fields are set with
     * setEditextValue and spinners with setSpinnerValue, both selected by stored value. It then
     * derives the location spinners from the municipality code.
     */
    private void setFormData() {
        String lookupDbName;
        // Strip the "U_" prefix from the database name
        if (dbName.substring(0, 2).equals("U_")) {
            // For example, "U_abc" becomes "abc" for the lookup, while a name without the prefix
            // is passed through unchanged.
            lookupDbName = dbName.substring(2);
        } else {
            lookupDbName = dbName;
        }


        //setting permanent details
        ArrayList<HCFModel> hcfDetails = externalDatabase.getHCFDetails(lookupDbName);
        // An empty result leaves the form, uuid and hcfRecords untouched. When there are several
        // records, only the first one supplies field values.
        if (hcfDetails.size() > 0) {
            hcfRecords.addAll(hcfDetails);
            uuid = hcfDetails.get(0).getUuid();
            // Coordinates, elevation, date and ward number go through String.valueOf because the
            // field setter takes text. If a getter returns a null object, the field shows the text
            // "null".
            setEditextValue(String.valueOf(hcfDetails.get(0).getLatitude()), this.latitude);
            setEditextValue(String.valueOf(hcfDetails.get(0).getLongitude()), this.longitude);
            setEditextValue(String.valueOf(hcfDetails.get(0).getElevation()), this.elevation);
            setEditextValue(String.valueOf(hcfDetails.get(0).getDate()), this.date);

            // The id chooses the target view in setImage's switch. Ids 4 and 14 have no case
            // there, so those two photos are not displayed.
            setImage(hcfDetails.get(0).getPhoto_hcf1(), 1);
            setImage(hcfDetails.get(0).getPhoto_hcf2(), 2);
            setImage(hcfDetails.get(0).getPhoto_hcf3(), 3);
            setImage(hcfDetails.get(0).getPhoto_dustbin_1(), 4);
            setImage(hcfDetails.get(0).getPhoto_hand_washing_station_opd_1(), 7);
            setImage(hcfDetails.get(0).getPhoto_hand_washing_station_toilet_1(), 8);
            setImage(hcfDetails.get(0).getPhoto_toilet_ramp_1(), 9);
            setImage(hcfDetails.get(0).getPhoto_female_toilet_1(), 11);
            setImage(hcfDetails.get(0).getPhoto_female_toilet_2(), 12);
            setImage(hcfDetails.get(0).getPhoto_toilet_1(), 13);
            setImage(hcfDetails.get(0).getPhoto_water_tank_1(), 14);
            setImage(hcfDetails.get(0).getPhoto_water_station_1(), 15);
            setImage(hcfDetails.get(0).getAdditional_photo_1(),16);
            setImage(hcfDetails.get(0).getAdditional_photo_2(),17);
            setImage(hcfDetails.get(0).getAdditional_photo_3(),18);
            setImage(hcfDetails.get(0).getAdditional_photo_4(),19);

            // Calls that set the same spinner twice, such as hcfToiletStatus, leave the later
            // value in place. Every value comes from the same record, so both calls select the
            // same item.
            setSpinnerValue(hcfDetails.get(0).getAgency_name(), this.agencyNameSpinner);
            setSpinnerValue(hcfDetails.get(0).getKey_respondent(), this.keyRespondent);
            setEditextValue(hcfDetails.get(0).getContact_number(), this.contactNumber);
            setEditextValue(String.valueOf(hcfDetails.get(0).getWard_number()), this.wardNumber);
            setEditextValue(hcfDetails.get(0).getName_of_community(), this.nameOfCommunity);
            setEditextValue(hcfDetails.get(0).getContact_name(), this.contactName);
            setEditextValue(hcfDetails.get(0).getType_of_latrine_other(), this.typeOfLatrineOther);
            setSpinnerValue(hcfDetails.get(0).getHealth_care_kind(), this.healthCareKind);
            setSpinnerValue(hcfDetails.get(0).getHcf_type(), this.hcfType);
            setSpinnerValue(hcfDetails.get(0).getWaste_nirmulikaran(), this.wasteNirmulikaran);
            setEditextValue(hcfDetails.get(0).getHcf_type_other(), this.hcfTypeOther);
            setEditextValue(hcfDetails.get(0).getName_of_hcf(), this.nameOfHcf);
            setSpinnerValue(hcfDetails.get(0).getHcf_source_of_water(), this.hcfSourceOfWater);
            setSpinnerValue(hcfDetails.get(0).getHcf_water_sufficient_status(), this.hcfWaterSufficientStatus);
            setSpinnerValue(hcfDetails.get(0).getWater_treatment_status(), this.waterTreatmentStatus);
            setSpinnerValue(hcfDetails.get(0).getWater_treatment_type(), this.waterTreatmentTypeSpinner);
            setEditextValue(hcfDetails.get(0).getWater_treatment_type_other(), this.waterTreatmentType);
            setSpinnerValue(hcfDetails.get(0).getWater_quality_tested_status(), this.waterQualityTestedStatus);
            setSpinnerValue(hcfDetails.get(0).getWater_quality_tested_result(), this.waterQualityTestedResult);
            setSpinnerValue(hcfDetails.get(0).getWater_storage_tank(), this.waterStorageTank);
            setSpinnerValue(hcfDetails.get(0).getHcf_toilstatus(), this.hcfToiletStatus);
            setSpinnerValue(hcfDetails.get(0).getType_of_latrine(), this.typeOfLatrineInHp);
            setSpinnerValue(hcfDetails.get(0).getType_of_dustbins(), this.typeOfDustbins);
            setSpinnerValue(hcfDetails.get(0).getWaste_disposed(), this.wasteDisposed);
            setEditextValue(hcfDetails.get(0).getDustbin_other(), this.dustbinsOther);
            setSpinnerValue(hcfDetails.get(0).getHcf_toilstatus(), this.hcfToiletStatus);
            setSpinnerValue(hcfDetails.get(0).getSeparate_female_toilet(), this.separateFemaleToilet);

            setSpinnerValue(hcfDetails.get(0).getChildren_easy_access(), this.childrenEasyAccess);
            setSpinnerValue(hcfDetails.get(0).getDustbin_in_female_toilet(), this.dustbinInFemaleToilet);
            setSpinnerValue(hcfDetails.get(0).getRamp_outside_toilet(), this.rampOutsideToilet);
            setSpinnerValue(hcfDetails.get(0).getSufficient_space_in_toilet(), this.sufficientSpaceInToilet);
            setSpinnerValue(hcfDetails.get(0).getHand_washing_station_in_opd(), this.handWashingStationInOpd);
            setSpinnerValue(hcfDetails.get(0).getHand_washing_station_condition_in_opd(), this.handWashingStationConditionInOpd);
            setSpinnerValue(hcfDetails.get(0).getDustbins_labelled(), this.dustbinsLabelled);
            setSpinnerValue(hcfDetails.get(0).getOwn_building(), this.ownBuilding);
            setSpinnerValue(hcfDetails.get(0).getSalnal_status(), this.salnalStatus);
            setSpinnerValue(hcfDetails.get(0).getOrganisation_comittee_status(), this.organisationCommitteeStatus);
            setSpinnerValue(hcfDetails.get(0).getHcf_source_of_water_status_plan(), this.hcfSourceOfWaterStatusPlan);
            // Read from the same getter as the spinner above, so it records the initial selection
            // before the user edits anything.
            this.previousWaterSource = hcfDetails.get(0).getHcf_source_of_water_status_plan();

            setEditextValue(hcfDetails.get(0).getMale_patient(), this.malePatient);
            setEditextValue(hcfDetails.get(0).getFemale_patient(), this.femalePatient);

            setEditextValue(hcfDetails.get(0).getMale_staff(), this.maleStaff);
            setEditextValue(hcfDetails.get(0).getFemale_staff(), this.femaleStaff);
            setSpinnerValue(hcfDetails.get(0).getTime_to_bring_water(), this.timeToBringWater);
            setEditextValue(hcfDetails.get(0).getTank_size(), this.tankSize);
            setSpinnerValue(hcfDetails.get(0).getWater_purifier_availability(), this.waterPurifierAvailability);
            setSpinnerValue(hcfDetails.get(0).getWater_purifier_condition(), this.waterPurifierCondition);
            setEditextValue(hcfDetails.get(0).getWorking_taps(), this.workingTaps);
            setEditextValue(hcfDetails.get(0).getDisabled_friendly_working_taps(), this.disabledFriendlyWorkingTaps);
            setEditextValue(hcfDetails.get(0).getMinor_taps_repair(), this.minorTapsRepair);
            setEditextValue(hcfDetails.get(0).getMajor_taps_repair(), this.majorTapsRepair);
            setEditextValue(hcfDetails.get(0).getReconstruction_needed_taps(), this.reconstructionNeededTaps);
            setSpinnerValue(hcfDetails.get(0).getFecal_contamination(), this.fecalContamination);
            setSpinnerValue(hcfDetails.get(0).getPriority_chemical_contamination(), this.priorityChemicalContamination);
            setEditextValue(hcfDetails.get(0).getUsable_male_toilet(), this.usableMaleToilet);
            setEditextValue(hcfDetails.get(0).getUsable_female_toilet(), this.usableFemaleToilet);
            setEditextValue(hcfDetails.get(0).getUsable_female_toilet_with_mhm(), this.usableFemaleToiletWithMhm);
            setEditextValue(hcfDetails.get(0).getUsable_female_toilet_without_mhm(), this.usableFemaleToiletWithoutMhm);
            setEditextValue(hcfDetails.get(0).getUsable_staff_toilet(), this.usableStaffToilet);
            setEditextValue(hcfDetails.get(0).getMinor_toilet_repair(), this.minorToiletRepair);
            setEditextValue(hcfDetails.get(0).getMajor_toilet_repair(), this.majorToiletRepair);
            setEditextValue(hcfDetails.get(0).getReconstruction_needed_toilet(), this.reconstructionNeededToilet);
            setEditextValue(hcfDetails.get(0).getUsable_disabled_friendly_toilet(), this.usableDisabledFriendlyToilet);
            setEditextValue(hcfDetails.get(0).getUsable_handwashing_station(), this.usableHandwashingStation);
            setEditextValue(hcfDetails.get(0).getMinor_handwashing_repair(), this.minorHandwashingRepair);
            setEditextValue(hcfDetails.get(0).getMajor_handwashing_repair(), this.majorHandwashingRepair);
            setEditextValue(hcfDetails.get(0).getReconstruction_needed_handwashing(), this.reconstructionNeededHandwashing);
            setSpinnerValue(hcfDetails.get(0).getSoap_water_in_handwashing_station(), this.soapWaterInHandwashingStation);
            setSpinnerValue(hcfDetails.get(0).getAlcohol_based_rub_availability(), this.alcoholBasedRubAvailability);
            setEditextValue(hcfDetails.get(0).getDustbin_number(), this.dustbinNumber);
            setSpinnerValue(hcfDetails.get(0).getIncinerator_availability_for_mhm(), this.incineratorAvailabilityForMhm);
            setSpinnerValue(hcfDetails.get(0).getIncinerator_condition(), this.incineratorCondition);
            setSpinnerValue(hcfDetails.get(0).getIncinerator_for_hazardous_waste(), this.incineratorForHazardousWaste);
            setSpinnerValue(hcfDetails.get(0).getHazardous_waste_incinerator_condition(), this.hazardousWasteIncineratorCondition);
            setSpinnerValue(hcfDetails.get(0).getSalnal_condition(), this.salnalCondition);
            setSpinnerValue(hcfDetails.get(0).getEnvironmental_sanitation_protocol(), this.environmentalSanitationProtocol);
            setSpinnerValue(hcfDetails.get(0).getEnvironmental_sanitation_staff(), this.environmentalSanitationStaff);
            setSpinnerValue(hcfDetails.get(0).getWater_availability_during_survey(), this.waterAvailabilityDuringSurvey);
            setSpinnerValue(hcfDetails.get(0).getSanitation_training_status(), this.sanitationTrainingStatus);
            setSpinnerValue(hcfDetails.get(0).getSharp_waste_mgmt_and_treatment(), this.sharpWasteMgmtAndTreatment);
            setEditextValue(hcfDetails.get(0).getOther_waste_disposed(), this.otherWasteDisposed);
            setEditextValue(hcfDetails.get(0).getOther_sharp_waste_mgmt_and_treatment(), this.otherSharpWasteMgmtAndTreatment);
            setEditextValue(hcfDetails.get(0).getTotal_toilet_used(), this.totalToiletUsed);
            setEditextValue(hcfDetails.get(0).getUsable_communal_toilet(), this.usableCommunalToilet);
            setEditextValue(hcfDetails.get(0).getTotal_toilet_unused(), this.totalToiletUnused);
            setEditextValue(hcfDetails.get(0).getUnused_minor_repair_needed_toilet(), this.unusedMinorRepairNeededToilet);
            setEditextValue(hcfDetails.get(0).getUnused_major_repair_needed_toilet(), this.unusedMajorRepairNeededToilet);

            // Overwritten even when the record has no code, which then skips the location block
            // entirely.
            municipalityCode = hcfDetails.get(0).getMuni_code();

            // Province and district are not read from the record. They come from looking up the
            // municipality code in the internal database.
            if (municipalityCode != null) {
                // A null result skips the name, province, district and list reloads. The spinner
                // selection below still runs with whatever province and district codes were
                // already held.
                MunicipalityModel municipalityModel = internalDatabase.getFromMunCode(municipalityCode);
                if (municipalityModel != null) {
                    municipalityName = municipalityModel.getMun_name();
                    provinceCode = municipalityModel.getProvince_code();
                    districtCode = municipalityModel.getDistrict_code();
                    lastProvinceCode = provinceCode;
                    lastDistrictCode = districtCode;
                    // Both reloads run only after provinceCode and districtCode are assigned, so
                    // any loader that reads those fields sees the looked-up codes. The district
                    // list is reloaded before the municipality list.
                    loadDistrict();
                    loadMunicipality();
                }
                // Selection follows the list reloads so the selected codes can be present in the
                // freshly loaded items. Province, then district, then municipality mirrors that
                // hierarchy.
                setSpinnerByCode(provinceCode, provinceSpinner);
                setSpinnerByCode(districtCode, districtSpinner);
                setSpinnerByCode(municipalityCode, divisionSpinner);
            }

        }
    }

    /**
     * Decodes a stored photo and shows it in the preview chosen by id. Null bytes, bytes
     * BitmapFactory cannot decode, and ids with no case all leave every view unchanged.
     */
    private void setImage(byte[] photo, int id) {
        if (photo != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 2;
            Bitmap bitmap = BitmapFactory.decodeByteArray(photo, 0, photo.length);
            BitmapDrawable bitmapDrawable;

            // decodeByteArray returns null for data it cannot decode, so corrupt blobs are skipped
            // silently rather than failing.
            if (bitmap != null) {
                ByteArrayOutputStream blob = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 0, blob);
                bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
                // Each case sets the drawable, sets the content description to "image", and tells
                // the view's parent that this child requests focus. A scrolling parent can respond
                // by bringing the view on screen.
                switch (id) {
                    // With several photos loaded in sequence, each later call asks for focus
                    // again, so the last displayed photo is the one left focused.
                    case 1:
                        imageHcf1.setImageDrawable(bitmapDrawable);
                        imageHcf1.setContentDescription("image");
                        imageHcf1.getParent().requestChildFocus(imageHcf1, imageHcf1);
                        break;
                    case 2:
                        imageHcf2.setImageDrawable(bitmapDrawable);
                        imageHcf2.setContentDescription("image");
                        imageHcf2.getParent().requestChildFocus(imageHcf2, imageHcf2);
                        break;

                    case 3:
                        imageHcf3.setImageDrawable(bitmapDrawable);
                        imageHcf3.setContentDescription("image");
                        imageHcf3.getParent().requestChildFocus(imageHcf3, imageHcf3);
                        break;
                    case 7:
                        imageHandWashingOpd.setImageDrawable(bitmapDrawable);
                        imageHandWashingOpd.setContentDescription("image");
                        imageHandWashingOpd.getParent().requestChildFocus(imageHandWashingOpd, imageHandWashingOpd);
                        break;
                    case 8:
                        imageHandWashingToilet.setImageDrawable(bitmapDrawable);
                        imageHandWashingToilet.setContentDescription("image");
                        imageHandWashingToilet.getParent().requestChildFocus(imageHandWashingToilet, imageHandWashingToilet);
                        break;
                    case 9:
                        imageToiletRamp.setImageDrawable(bitmapDrawable);
                        imageToiletRamp.setContentDescription("image");
                        imageToiletRamp.getParent().requestChildFocus(imageToiletRamp, imageToiletRamp);
                        break;
                    case 11:
                        imageFemaleToilet1.setImageDrawable(bitmapDrawable);
                        imageFemaleToilet1.setContentDescription("image");
                        imageFemaleToilet1.getParent().requestChildFocus(imageFemaleToilet1, imageFemaleToilet1);
                        break;
                    case 12:
                        imageFemaleToilet2.setImageDrawable(bitmapDrawable);
                        imageFemaleToilet2.setContentDescription("image");
                        imageFemaleToilet2.getParent().requestChildFocus(imageFemaleToilet2, imageFemaleToilet2);
                        break;
                    case 13:
                        break;
                    case 15:
                        imageWaterStation.setImageDrawable(bitmapDrawable);
                        imageWaterStation.setContentDescription("image");
                        imageWaterStation.getParent().requestChildFocus(imageWaterStation, imageWaterStation);
                        break;

                    case 16:
                        additionalPhoto1.setImageDrawable(bitmapDrawable);
                        additionalPhoto1.setContentDescription("image");
                        additionalPhoto1.getParent().requestChildFocus(additionalPhoto1, additionalPhoto1);
                        break;
                    case 17:
                        additionalPhoto2.setImageDrawable(bitmapDrawable);
                        additionalPhoto2.setContentDescription("image");
                        additionalPhoto2.getParent().requestChildFocus(additionalPhoto2, additionalPhoto2);
                        break;
                    case 18:
                        additionalPhoto3.setImageDrawable(bitmapDrawable);
                        additionalPhoto3.setContentDescription("image");
                        additionalPhoto3.getParent().requestChildFocus(additionalPhoto3, additionalPhoto3);
                        break;
                    case 19:
                        additionalPhoto4.setImageDrawable(bitmapDrawable);
                        additionalPhoto4.setContentDescription("image");
                        additionalPhoto4.getParent().requestChildFocus(additionalPhoto4, additionalPhoto4);
                        break;
                    // Covers ids with no case, such as 4, 5, 6, 10 and 14, which decode the photo
                    // but display nothing.
                    default:
                        break;
                }
            }
        }
    }


    /**
     * Walks the view tree depth first, setting the enabled flag on the view and then recursing
     * into every child. A non-ViewGroup view only has its own flag set.
     */
    private void setViewAndChildrenEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            // getChildCount is read on every pass, so the loop covers the children present during
            // the walk.
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                setViewAndChildrenEnabled(child, enabled);
                // Clearing only happens when disabling. Re-enabling restores interactivity but
                // does not bring back any text that was wiped.
                if (!enabled) {
                    if (child instanceof EditText) {
                        EditText editText = (EditText) child;
                        clearEditText(editText);
                        // Disabling empties the field's text and clears its error, so a disabled
                        // section keeps no entered answer.
                        editText.setText("");
                    }
                    if (child instanceof Spinner) {
                        Spinner spinner = (Spinner) child;
                        resetSpinner(spinner);
                    }
                }
            }
        }
    }


    /**
     * Shows a confirmation that a selection will delete the photos of the section named by
     * sectionName. chosenValue is the spinner value applied on confirmation. imageType is the id
     * passed to deleteImage. imageView is the preview made non-clickable.
     */
    private void showAlert(String sectionName, String chosenValue, Spinner spinner, int imageType, ImageView imageView) {
        AlertDialog.Builder builder = new AlertDialog.Builder(HealthCareActivityNew.this);
        builder.setTitle("Alert!");
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        // Not cancelable, so back presses and outside taps do not close it. One of the two buttons
        // must be pressed, which guarantees one of the two spinner outcomes.
        builder.setCancelable(false);
        // sectionName is inserted into fixed Nepali text, so callers supply the section name in
        // that language.
        builder.setMessage("यो छनौटले " + sectionName + "का फोटोहरु दीलीत हुनेछन्. के तपाइँ अगाडि बढ्न निश्चित हुनुहुन्छ?");
        // The positive button is labelled "होईन". It resets the spinner to the fixed value "छ" and
        // dismisses the dialog, deleting no photos and leaving imageView clickable.
        builder.setPositiveButton("होईन",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setSpinnerValue("छ", spinner);
                        dialog.dismiss();
                    }
                });
        // The negative button, labelled "हो", performs the deletion. It does not call dismiss
        // itself, because AlertDialog closes on any button click.
        builder.setNegativeButton("हो", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Stops further taps on the preview, so no new photo can be taken for a section
                // whose photos are being removed.
                imageView.setClickable(false);
                // The second female toilet photo goes together with the first
                if (imageType == 11) {
                    imageFemaleToilet2.setClickable(false);
                    deleteImage(12);
                }
                // Sets the spinner to the value that triggered the alert. Applying it through
                // setSpinnerValue may itself fire the spinner's selection listener.
                setSpinnerValue(chosenValue, spinner);
                deleteImage(imageType);
            }
        });
        // show() returns immediately and the listeners run later on the UI thread, so callers
        // cannot read the user's choice when showAlert returns.
        builder.show();
    }


    /*
     * Part of a facility survey screen: it checks toilet counts before saving, takes camera photos
     * into numbered image slots and shows or deletes a stored photo in a dialog. The imageSlot and
     * uuid fields carry state between these steps. A caller sets the slot before launching the camera
     * or calling showImage. onActivityResult then writes the compressed photo into the matching column
     * of the health_care_facility row for uuid and refreshes hcfRecords. That refresh lets a later
     * showImage on the same slot find the new bytes. Back and cancel handling steer the user away from
     * the screen.
     */


    public InternalDatabase database;


    /**
     * Builds a dialog showing the photo stored for imageSlot in the first record, falling back to
     * the no_img drawable for unmapped slots. For a mapped slot the getter must return a non-null
     * array, because its length is read before decoding. If decoding yields null, the image view
     * keeps whatever the layout gives it.
     */
    private void showImage(){
        final LayoutInflater layoutInflater = LayoutInflater.from(getApplicationContext());
        View promptsView = layoutInflater.inflate(R.layout.view_full_image, null);
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(HealthCareActivityNew.this);
        alertDialog.setView(promptsView);
        final ImageView iv_view_image = promptsView.findViewById(R.id.iv_view_image);
        byte[] imageBytes;
        switch (imageSlot){
            case 1:
                imageBytes = hcfRecords.get(0).getPhoto_hcf1(); break;
            case 2:
                imageBytes = hcfRecords.get(0).getPhoto_hcf2(); break;
            case 3:
                imageBytes = hcfRecords.get(0).getPhoto_hcf3(); break;
            case 4:
                imageBytes = hcfRecords.get(0).getPhoto_dustbin_1(); break;
            case 7:
                imageBytes = hcfRecords.get(0).getPhoto_hand_washing_station_opd_1(); break;
            case 8:
                imageBytes = hcfRecords.get(0).getPhoto_hand_washing_station_toilet_1(); break;
            case 9:
                imageBytes = hcfRecords.get(0).getPhoto_toilet_ramp_1(); break;
            case 11:
                imageBytes = hcfRecords.get(0).getPhoto_female_toilet_1(); break;
            case 12:
                imageBytes = hcfRecords.get(0).getPhoto_female_toilet_2(); break;
            case 13:
                imageBytes = hcfRecords.get(0).getPhoto_toilet_1(); break;
            case 14:
                imageBytes = hcfRecords.get(0).getPhoto_water_tank_1(); break;
            case 15:
                imageBytes = hcfRecords.get(0).getPhoto_water_station_1(); break;
            case 16:
                imageBytes = hcfRecords.get(0).getAdditional_photo_1(); break;
            case 17:
                imageBytes = hcfRecords.get(0).getAdditional_photo_2(); break;
            case 18:
                imageBytes = hcfRecords.get(0).getAdditional_photo_3(); break;
            case 19:
                imageBytes = hcfRecords.get(0).getAdditional_photo_4(); break;
            default:
                // Unmapped slots such as 5, 6 or 10 get the placeholder re-encoded as JPEG at
                // quality 40, so the same decode path below handles them.
                Bitmap bitmap = ((BitmapDrawable)getResources().getDrawable(R.drawable.no_img)).getBitmap();
                ByteArrayOutputStream streamImage = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG,40, streamImage);
                imageBytes = streamImage.toByteArray(); break;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 2;
        final Bitmap bitmapDecode = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        // BitmapFactory returns null for bytes it cannot decode; in that case the view is left
        // untouched instead of failing.
        if (bitmapDecode != null){
            final ByteArrayOutputStream stream = new ByteArrayOutputStream();
            Bitmap bm = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            BitmapDrawable drawable = new BitmapDrawable(getResources(), bm);
            Log.i("TakeImage", "SizeInImageVideo: "+bitmapDecode.getByteCount());
            iv_view_image.setImageDrawable(drawable);
        }
        alertDialog.setCancelable(true);

        alertDialog.setPositiveButton("Cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.dismiss();
                    }
                });

        // The Delete choice passes the current imageSlot to deleteImage. The toast is shown
        // right after that call returns, regardless of its outcome.
        alertDialog.setNegativeButton("Delete",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int id) {
                        deleteImage(imageSlot); //DELETE THE IMAGE STORED AGAINST THE SLOT NO
                        Toast.makeText(getApplicationContext(), "Record Deleted...", Toast.LENGTH_SHORT).show();
                    }
                });

        alertDialog.show();

    }

    /**
     * Random type-4 UUID in upper case, for example a lowercase string such as 3f2a... becomes
     * 3F2A...
     */
    public String generateUUID(){
        return UUID.randomUUID().toString().toUpperCase();
    }

    /**
     * Parses every toilet field and applies the consistency rules in a fixed order, stopping at
     * the first failure. A failure marks the field with an error, focuses and scrolls to it,
     * expands sanitationHygieneLayout via showLayout, and returns false. A field whose rule passes has its
     * old error cleared. Fields after the failing rule keep any earlier error because their checks
     * are not reached. Integer.parseInt throws NumberFormatException if getEdittextValue returns
     * non-numeric text.
     */
    public boolean getToiletCountValidation() {
        boolean status = false;
        int totalUsedToilet =Integer.parseInt(getEdittextValue(this.totalToiletUsed,1));
        int usableFemaleToilet =Integer.parseInt(getEdittextValue(this.usableFemaleToilet,1));
        int usableMaleToilet =Integer.parseInt(getEdittextValue(this.usableMaleToilet,1));
        int usableCommunalToilet =Integer.parseInt(getEdittextValue(this.usableCommunalToilet,1));
        int usableStaffToilet =Integer.parseInt(getEdittextValue(this.usableStaffToilet,1));
        int usuableDisabledFriendlyToilet = Integer.parseInt(getEdittextValue(this.usableDisabledFriendlyToilet,1));
        int usuableFemaleToiletWithMhm = Integer.parseInt(getEdittextValue(this.usableFemaleToiletWithMhm,1));
        int usuableFemaleToiletWithoutMhm = Integer.parseInt(getEdittextValue(this.usableFemaleToiletWithoutMhm,1));
        int minorToiletRepair = Integer.parseInt(getEdittextValue(this.minorToiletRepair,1));
        int majorToiletRepair = Integer.parseInt(getEdittextValue(this.majorToiletRepair,1));

        int totalUnusedToilet =Integer.parseInt(getEdittextValue(this.totalToiletUnused,1));
        int unusedMinorRepairNeededToilet =Integer.parseInt(getEdittextValue(this.unusedMinorRepairNeededToilet,1));
        int unusedMajorRepairNeededToilet =Integer.parseInt(getEdittextValue(this.unusedMajorRepairNeededToilet,1));
        int reconstructionNeededToilet =Integer.parseInt(getEdittextValue(this.reconstructionNeededToilet,1));
        // Used total must equal female + male + communal + staff exactly. For example, 4 + 4 + 1 +
        // 1 against a total of 10 passes, while changing female to 5 gives 11 and fails. Only this
        // rule sets the field error without an alertMessage popup.
        if(totalUsedToilet!=usableFemaleToilet+usableMaleToilet+usableCommunalToilet+usableStaffToilet){
            status = false;
            totalToiletUsed.setError("जम्मा प्रयोगयोग्य शौचालय संख्या मिलेको छैन");
            totalToiletUsed.requestFocus();
            // requestChildFocus on the parent scrolls the enclosing container so the flagged field
            // becomes visible, not just focused.
            totalToiletUsed.getParent().requestChildFocus(totalToiletUsed,totalToiletUsed);
            showLayout(sanitationHygieneLabel, sanitationHygieneLayout);
            return status;
        }
        else{
            totalToiletUsed.setError(null);
        }
        // Disabled-friendly toilets are a subset of the used total, so they may not exceed it.
        if(usuableDisabledFriendlyToilet>totalUsedToilet){
            status = false;
            CommonActivity.alertMessage(context, "प्रयोगयोग्य अपाङ्गमैत्री शौचालय जम्मा प्रयोगयोग्य शौचालय संख्या भन्दा धेरै भयो");
            usableDisabledFriendlyToilet.setError("धेरै भयो");
            usableDisabledFriendlyToilet.requestFocus();
            usableDisabledFriendlyToilet.getParent().requestChildFocus(usableDisabledFriendlyToilet,usableDisabledFriendlyToilet);
            showLayout(sanitationHygieneLabel, sanitationHygieneLayout);
            return status;
        }else{
            usableDisabledFriendlyToilet.setError(null);
        }
        if(usuableFemaleToiletWithMhm>usableFemaleToilet){
            status = false;
            CommonActivity.alertMessage(context, "महिनावारी समाग्री विसर्जन गर्ने सुविधा भएको शौचालय प्रयोगयोग्य महिलाको लागि छुट्टै शौचालय संख्या भन्दा धेरै भयो");
            usableFemaleToiletWithMhm.setError("धेरै भयो");
            usableFemaleToiletWithMhm.requestFocus();
            usableFemaleToiletWithMhm.getParent().requestChildFocus(usableFemaleToiletWithMhm,usableFemaleToiletWithMhm);
            showLayout(sanitationHygieneLabel, sanitationHygieneLayout);
            return status;
        }else{
            usableFemaleToiletWithMhm.setError(null);
        }
        // With-MHM and without-MHM together may not exceed female toilets. For example, female 4
        // with MHM 3 leaves room for 1, so a without-MHM count of 2 fails.
        if(usuableFemaleToiletWithoutMhm>(usableFemaleToilet-usuableFemaleToiletWithMhm)){
            status = false;
            CommonActivity.alertMessage(context, "महिनावारी समाग्री विसर्जन गर्ने सुविधा नभएको शौचालय बाँकी प्रयोगयोग्य महिलाको लागि छुट्टै शौचालय संख्या भन्दा धेरै भयो");
            usableFemaleToiletWithoutMhm.setError("धेरै भयो");
            usableFemaleToiletWithoutMhm.requestFocus();
            usableFemaleToiletWithoutMhm.getParent().requestChildFocus(usableFemaleToiletWithoutMhm,usableFemaleToiletWithoutMhm);
            showLayout(sanitationHygieneLabel, sanitationHygieneLayout);
            return status;
        }else{
            usableFemaleToiletWithoutMhm.setError(null);
        }
        if(minorToiletRepair>totalUsedToilet){
            status = false;
            CommonActivity.alertMessage(context, "सामान्य मर्मत गर्नुपर्ने शौचालय जम्मा प्रयोगयोग्य शौचालय संख्या भन्दा धेरै भयो");
            this.minorToiletRepair.setError("धेरै भयो");
            this.minorToiletRepair.requestFocus();
            this.minorToiletRepair.getParent().requestChildFocus(this.minorToiletRepair,this.minorToiletRepair);
            showLayout(sanitationHygieneLabel, sanitationHygieneLayout);
            return status;
        }else{
            this.minorToiletRepair.setError(null);
        }
        // Major repairs must fit in what minor repairs leave. For example, total 10 with minor 7
        // allows at most 3 major, so 4 fails.
        if(majorToiletRepair>(totalUsedToilet-minorToiletRepair)){
            status = false;
            CommonActivity.alertMessage(context, "ठुलो मर्मत गर्नुपर्ने शौचालय बाँकी जम्मा प्रयोगयोग्य शौचालय संख्या भन्दा धेरै भयो");
            this.majorToiletRepair.setError("धेरै भयो");
            this.majorToiletRepair.requestFocus();
            this.majorToiletRepair.getParent().requestChildFocus(this.majorToiletRepair,this.majorToiletRepair);
            showLayout(sanitationHygieneLabel, sanitationHygieneLayout);
            return status;
        }else{
            this.majorToiletRepair.setError(null);
        }
        // Unused total must equal minor repair + major repair + reconstruction exactly; unlike the
        // used side, a sum below the total also fails.
        if(totalUnusedToilet!=(unusedMinorRepairNeededToilet+unusedMajorRepairNeededToilet+reconstructionNeededToilet)){
            status = false;
            CommonActivity.alertMessage(context, "जम्मा प्रयोगयोग्य नभएको शौचालय संख्या मिलेको छैन");
            totalToiletUnused.setError("धेरै भयो");
            totalToiletUnused.requestFocus();
            totalToiletUnused.getParent().requestChildFocus(totalToiletUnused,totalToiletUnused);
            showLayout(sanitationHygieneLabel, sanitationHygieneLayout);
            return status;
        }else{
            totalToiletUnused.setError(null);
        }

        // Reached only after all seven rules pass and each checked field's error has been cleared.
        status = true;

        return status;
    }

    /**
     * Confirms leaving the screen with a warning message. OK opens MainActivity and finishes this
     * activity, so unsaved entries are dropped. Cancel only closes the dialog.
     */
    private void showCancelDialog(){

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Alert!!");
        alert.setIcon(android.R.drawable.ic_dialog_alert);
        alert.setMessage("\n"+"के तपाईं पक्का यो प्येज छोड्न चाहनुहुन्छ?"+"\n"+ "नोट:   कुनै पनि परिवर्तनहरू रद्द गरिनेछ।परिवर्तनहरू सुरक्षित गर्न 'SAVE' बटन प्रेस गर्नुहोस् ।");
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                startActivity(new Intent(HealthCareActivityNew.this,MainActivity.class));
                finish();
            }
        });
        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });


        alert.show();
    }

    /**
     * Collapses a section and swaps its header icon to the plus sign. A section that is already
     * hidden is left as is, so repeated calls are harmless.
     */
    public void hideLayout(TextView headLabel, LinearLayout detailLayout){
        if(detailLayout.getVisibility() == View.VISIBLE){
            detailLayout.setVisibility(View.GONE);
            headLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_plus, 0);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled capture, falls to the else branch at the end.
        // That branch resets imageFileName.
        if (requestCode == cameraRequestCode && resultCode == RESULT_OK) {
            ContentValues values;
            try {
                // Reads the full photo written to photoUri; a null result skips the database write
                // and only shows a toast.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), photoUri);
                if(bitmap != null) {
                    Bitmap scaledBitmap = scalePhoto(bitmap);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // The temporary capture file is resolved again here so setImageOrientation can
                    // use it before it is deleted below.
                    File photoFile = getFile("", imageFileName);

                    Bitmap orientedBitmap = setImageOrientation(photoFile, scaledBitmap);
                    // JPEG quality 40 matches the placeholder encoding in showImage, so all stored
                    // slot images share one format.
                    orientedBitmap.compress(Bitmap.CompressFormat.JPEG, 40, stream);
                    values = new ContentValues();
                    // uuid is put alongside the photo column, so an unmapped slot such as 5 still
                    // runs an update. That update rewrites only the uuid and stores no image.
                    values.put("uuid", uuid);

                    switch (imageSlot){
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
                        case 16:
                            values.put("additional_photo_1", stream.toByteArray());
                            break;

                        case 17:
                            values.put("additional_photo_2", stream.toByteArray());
                            break;
                        case 18:
                            values.put("additional_photo_3", stream.toByteArray());
                            break;
                        case 19:
                            values.put("additional_photo_4", stream.toByteArray());
                            break;


                    }
                    // Targets the health_care_facility row whose uuid matches the field; the uuid
                    // value is placed inside the quoted where clause.
                    externalDatabase.updateTableData(values, "uuid='"+uuid+"'", "health_care_facility");
                    // Removes the temporary capture file once its bytes are stored, so it does not
                    // remain in storage.
                    if (photoFile.exists()){ photoFile.delete(); }
                    setImage(stream.toByteArray(), imageSlot);
                    // Reloads the records so showImage reads the freshly written bytes for this
                    // slot rather than the earlier copy.
                    hcfRecords = externalDatabase.getImages(uuid);

                }else{
                    Toast.makeText(context, "Something went wrong.", Toast.LENGTH_SHORT).show();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // On FileNotFoundException the file name is reset, but no file is deleted.
                imageFileName = "no_image.jpg";
            } catch (IOException e) {
                File photoFile = getFile("", imageFileName);
                // On other I/O failures the temporary file is deleted when present. The name is
                // reset only if that deletion succeeds, so a surviving file keeps its name.
                if (photoFile.exists()){ if (photoFile.delete()){ imageFileName = "no_image.jpg";}}
                e.printStackTrace();
            }
        }else imageFileName = "no_image.jpg";
    }


    @Override
    public void onBackPressed() {
        if(backPressCount==0){
            Toast.makeText(this, "Press back again to exit the application",Toast.LENGTH_LONG).show();
            backPressCount = 1;
        }else if(backPressCount==1){
            // moveTaskToBack(true) moves the whole task to the background without finishing this
            // activity, and the counter is reset so the next back press warns again.
            moveTaskToBack(true);
            backPressCount = 0;
        }

    }

    @Override
    protected void onDestroy() {
        if (locationListener != null) locationManager.removeUpdates(locationListener);
        super.onDestroy();
    }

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
     *
     * Hold the last province and district codes that caused a child list to load. Selection events
     * that repeat the same code do nothing. Seeding them with the user's codes keeps the locked
     * preselection from being reloaded when the listeners first fire.
     */


    /**
     * Tracks gridLayout8, which is toggled by showHideButton8.
     */
    public boolean femaleToiletPhotosExpanded;
    /**
     * Tracks gridLayout7, which is toggled by showHideButton7.
     */
    public boolean toiletRampPhotoExpanded;
    /**
     * Tracks gridLayout9, which is toggled by showHideButton9.
     */
    public boolean handWashingToiletPhotoExpanded;


    public EditText detailsEditText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_care_new);

        // All four user values come from the app-wide default preferences. Each read supplies its
        // own fallback, so a missing key never gives null here.
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        //-- Get user details from SharedPreferences
        username = preferences.getString("username", "");
        // The default "0" means no municipality is tied to the user. In that case the
        // lock-and-preselect block below is skipped entirely.
        userMunicipalityCode = preferences.getString("user_mun", "0");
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
        editMode = intent.getBooleanExtra("edit", false);
        reEditedFlag = intent.getIntExtra("re_is_edited", 0);

        // Must run before any view field below is used, because onCreate itself never assigns
        // them.
        initialise();
        loadProvince();
        // In edit mode the district and municipality lists are not loaded here. For a new record
        // with a user municipality, they are loaded again below once the codes are known.
        if (!editMode) {
            loadDistrict();
            loadMunicipality();
        }
        loadAgency();

        usernameText.setText(username);

        // The two branches are exclusive. An edited record keeps its stored agency and location,
        // while a new one gets the user's defaults.
        if (editMode) {
            setFormData(); // full form data
        } else {
            // Example: agencyCode "ALL" is selected but stays editable. A specific agency code is
            // selected and then disabled, so the user cannot file under another agency.
            setSpinnerValue(agencyCode, agencyNameSpinner);
            if (!agencyCode.equals("") && !agencyCode.equalsIgnoreCase("ALL")) {
                agencyNameSpinner.setEnabled(false);
            }
            uuid = intent.getStringExtra("uuid");

            if (!userMunicipalityCode.equals("0")) {
                // Looks up the user's municipality code. If nothing is found, the codes keep their
                // empty defaults, yet the three spinners below are still matched and disabled.
                MunicipalityModel municipalityModel = internalDatabase.getFromMunCode(userMunicipalityCode);
                if (municipalityModel != null) {
                    municipalityName = municipalityModel.getMun_name();
                    provinceCode = municipalityModel.getProvince_code();
                    districtCode = municipalityModel.getDistrict_code();

                    // Seeded before the spinners are set, so the item-selected callbacks see an
                    // unchanged code and skip loadDistrict and loadMunicipality.
                    lastProvinceCode = provinceCode;
                    lastDistrictCode = districtCode;


                    //*** get district name, province name
                    loadDistrict();

                    DistrictsModel districtsModel = internalDatabase.getFromDistrictCode(districtCode);
                    if (districtsModel != null) {
                        districtName = districtsModel.getDistrict_name();
                    }

                    loadMunicipality();

                    ProvinceModel provinceModel = internalDatabase.getFromProvinceCode(provinceCode);
                    if (provinceModel != null) {
                        String provinceName = provinceModel.getProvince_name();
                    }
                }

                // Selection uses setSpinnerByCode, matching on the code rather than the full item
                // text. The spinner is disabled right after, so the user's location cannot be
                // changed for a new record.
                setSpinnerByCode(provinceCode, provinceSpinner);
                provinceSpinner.setEnabled(false);

                setSpinnerByCode(districtCode, districtSpinner);
                districtSpinner.setEnabled(false);

                // Matched with userMunicipalityCode, the raw municipality code from preferences, not
                // a field read back from the looked-up model.
                setSpinnerByCode(userMunicipalityCode, divisionSpinner);
                divisionSpinner.setEnabled(false);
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
                    loadDistrict();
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
                    loadMunicipality();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Municipality
        divisionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Municipality is the last level of the cascade, so it only records the code and
                // loads nothing.
                municipalityCode = divisionSpinner.getSelectedItem().toString().trim().split("--")[0];
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        showHideButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visibility, the icon and the flag change together. If they drifted apart, the
                // next click would show the wrong icon for the state.
                if (!sectionOneExpanded) {
                    gridLayout1.setVisibility(View.VISIBLE);
                    showHideButton1.setBackgroundResource(R.drawable.up);
                    sectionOneExpanded = true;
                } else {
                    gridLayout1.setVisibility(View.GONE);
                    showHideButton1.setBackgroundResource(R.drawable.down);
                    sectionOneExpanded = false;
                }
            }
        });

        showHideButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle pattern, driving gridLayout2 and sectionTwoExpanded.
                if (!sectionTwoExpanded) {
                    gridLayout2.setVisibility(View.VISIBLE);
                    showHideButton2.setBackgroundResource(R.drawable.up);
                    sectionTwoExpanded = true;
                } else {
                    gridLayout2.setVisibility(View.GONE);
                    showHideButton2.setBackgroundResource(R.drawable.down);
                    sectionTwoExpanded = false;
                }
            }
        });

        showHideButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle pattern; showHideButton5 opens and closes the OPD hand washing photo.
                if (!handWashingOpdPhotoExpanded) {
                    gridLayout5.setVisibility(View.VISIBLE);
                    showHideButton5.setBackgroundResource(R.drawable.up);
                    handWashingOpdPhotoExpanded = true;
                } else {
                    gridLayout5.setVisibility(View.GONE);
                    showHideButton5.setBackgroundResource(R.drawable.down);
                    handWashingOpdPhotoExpanded = false;
                }
            }
        });

        showHideButton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle pattern; showHideButton7 opens and closes the toilet ramp photo.
                if (!toiletRampPhotoExpanded) {
                    gridLayout7.setVisibility(View.VISIBLE);
                    showHideButton7.setBackgroundResource(R.drawable.up);
                    toiletRampPhotoExpanded = true;
                } else {
                    gridLayout7.setVisibility(View.GONE);
                    showHideButton7.setBackgroundResource(R.drawable.down);
                    toiletRampPhotoExpanded = false;
                }
            }
        });

        showHideButton8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle pattern; showHideButton8 opens and closes gridLayout8 under the
                // femaleToiletPhotosExpanded flag.
                if (!femaleToiletPhotosExpanded) {
                    gridLayout8.setVisibility(View.VISIBLE);
                    showHideButton8.setBackgroundResource(R.drawable.up);
                    femaleToiletPhotosExpanded = true;
                } else {
                    gridLayout8.setVisibility(View.GONE);
                    showHideButton8.setBackgroundResource(R.drawable.down);
                    femaleToiletPhotosExpanded = false;
                }
            }
        });

        showHideButton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle pattern; showHideButton9 opens and closes the toilet hand washing photo.
                if (!handWashingToiletPhotoExpanded) {
                    gridLayout9.setVisibility(View.VISIBLE);
                    showHideButton9.setBackgroundResource(R.drawable.up);
                    handWashingToiletPhotoExpanded = true;
                } else {
                    gridLayout9.setVisibility(View.GONE);
                    showHideButton9.setBackgroundResource(R.drawable.down);
                    handWashingToiletPhotoExpanded = false;
                }
            }
        });

        // Get GPS location with updates every 1 meter and 1 second
        locateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A record opened for editing keeps its stored coordinates, so this only shows a
                // message.
                if (editMode) {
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
                        // Uses the GPS provider, which needs fine permission, else the network
                        // provider. Each click registers the one MyLocationListener again, which
                        // replaces its earlier request; onDestroy removes it.
                        if (locationListener == null) locationListener = new MyLocationListener();
                        locationManager.requestLocationUpdates(ContextCompat.checkSelfPermission(context,
                                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                                        ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER,
                                MINIMUM_TIME_BETWEEN_UPDATES,
                                MINIMUM_DISTANCE_CHANGE_FOR_UPDATES, locationListener);
                    }
                }
            }
        });

        // Set preview Listener: an empty content description means no photo yet,
        // so the camera is opened; otherwise the photo is shown
        imageHcf1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // openCamera and showImage take no slot argument, so the slot number
                // is how they know which photo is meant. It must be set before either call.
                imageSlot = 1;
                if (imageHcf1.getContentDescription().toString().equals("")) {
                    openCamera();

                } else {
                    showImage();
                }
            }
        });

        imageHcf2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern for slot 2. A non-empty content description means a photo already
                // exists, so it is previewed instead of retaken.
                imageSlot = 2;
                if (imageHcf2.getContentDescription().toString().equals("")) {

                    openCamera();

                } else {
                    showImage();
                }
            }
        });

        imageHcf3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slot 3 follows the same camera-or-preview rule.
                imageSlot = 3;
                if (imageHcf3.getContentDescription().toString().equals("")) {
                    openCamera();

                } else {
                    showImage();
                }
            }
        });

        imageHandWashingOpd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slot 7 is also passed to showAlert by the handWashingStationInOpd listener
                // when its answer no longer allows this photo.
                imageSlot = 7;
                if (imageHandWashingOpd.getContentDescription().toString().equals("")) {
                    openCamera();

                } else {
                    showImage();
                }
            }
        });

        imageHandWashingToilet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slot 8 follows the same camera-or-preview rule.
                imageSlot = 8;
                if (imageHandWashingToilet.getContentDescription().toString().equals("")) {
                    openCamera();

                } else {
                    showImage();
                }
            }
        });

        imageToiletRamp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slot 9 is also passed to showAlert by the hcfToiletStatus listener.
                imageSlot = 9;
                if (imageToiletRamp.getContentDescription().toString().equals("")) {
                    openCamera();

                } else {
                    showImage();
                }
            }
        });

        imageFemaleToilet1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slot 11 is also passed to showAlert by the separateFemaleToilet listener.
                imageSlot = 11;
                if (imageFemaleToilet1.getContentDescription().toString().equals("")) {

                    openCamera();
                } else {
                    showImage();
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

                    openCamera();

                } else {
                    showImage();
                }
            }
        });

        imageWaterStation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slot 15 follows the same camera-or-preview rule.
                imageSlot = 15;
                if (imageWaterStation.getContentDescription().toString().equals("")) {
                    openCamera();

                } else {
                    showImage();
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

                    openCamera();

                } else {
                    showImage();
                }
            }
        });

        additionalPhoto2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageSlot = 17;
                if (additionalPhoto2.getContentDescription().toString().equals("")) {

                    openCamera();

                } else {
                    showImage();
                }
            }
        });

        additionalPhoto3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageSlot = 18;
                if (additionalPhoto3.getContentDescription().toString().equals("")) {

                    openCamera();

                } else {
                    showImage();
                }
            }
        });

        additionalPhoto4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageSlot = 19;
                if (additionalPhoto4.getContentDescription().toString().equals("")) {

                    openCamera();

                } else {
                    showImage();
                }
            }
        });

        hcfSourceOfWaterStatusPlan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // There are three cases. The first listed value disables hcfSourceOfWater and
                // forces it to one fixed option. The second value enables it for the user to
                // choose. Any other value disables it and clears its error.
                String value = getSpinnerValue(hcfSourceOfWaterStatusPlan);
                if (value.equals("\u0916\u093e\u0928\u0947\u092a\u093e\u0928\u0940\u092a\u094d\u0930\u0923\u093e\u0932\u0940\u092c\u093e\u091f")) {
                    hcfSourceOfWater.setEnabled(false);
                    setSpinnerValue("\u092a\u093e\u0907\u092a \u092a\u093e\u0928\u0940", hcfSourceOfWater);
                    previousWaterSource = value;
                } else if (value.equals("\u0938\u094d\u0935\u093e\u0938\u094d\u0925\u094d\u092f \u0938\u0901\u0938\u094d\u0925\u093e\u0938\u0902\u0917 \u0906\u092b\u094d\u0928\u0948 \u0936\u094d\u0930\u094b\u0924 \u091b")) {
                    hcfSourceOfWater.setEnabled(true);
                    if (!previousWaterSource.equals(value))
                        resetSpinner(hcfSourceOfWater);
                    previousWaterSource = value;
                } else {
                    hcfSourceOfWater.setEnabled(false);
                    resetSpinner(hcfSourceOfWater);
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
                    resetSpinner(incineratorCondition);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        salnalStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same gate: the matching value enables salnalCondition; any other value disables
                // it and clears its error.
                String value = getSpinnerValue(salnalStatus);
                if (value.equals("\u091b"))
                    salnalCondition.setEnabled(true);
                else {
                    salnalCondition.setEnabled(false);
                    resetSpinner(salnalCondition);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        typeOfDustbins.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The free-text detail field opens only for the matching option. Otherwise it is
                // disabled and its error is cleared.
                String value = getSpinnerValue(typeOfDustbins);
                if (value.equals("\u0905\u0928\u094d\u092f \u0915\u0947\u0939\u093f \u092d\u090f")) {
                    dustbinsOther.setEnabled(true);
                } else {
                    dustbinsOther.setEnabled(false);
                    clearEditText(dustbinsOther);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        incineratorForHazardousWaste.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getSpinnerValue(incineratorForHazardousWaste).equals("\u092a\u0941\u0917\u094d\u0926\u0948\u0928");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        typeOfLatrineInHp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // hcfToiletStatus becomes answerable only when typeOfLatrineInHp holds the matching
                // value; otherwise it is disabled and its error is cleared.
                String value = getSpinnerValue(typeOfLatrineInHp);
                if (value.equals("\u0917\u0930\u0947\u0915\u094b \u091b")) {
                    hcfToiletStatus.setEnabled(true);
                } else {
                    hcfToiletStatus.setEnabled(false);
                    resetSpinner(hcfToiletStatus);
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
                    imageFemaleToilet1.setClickable(true);
                    imageFemaleToilet2.setClickable(true);
                } else {
                    dustbinInFemaleToilet.setEnabled(false);
                    resetSpinner(dustbinInFemaleToilet);

                    String imageFemaleToilet1Description = imageFemaleToilet1.getContentDescription().toString();
                    String imageFemaleToilet2Description = imageFemaleToilet2.getContentDescription().toString();
                    // When neither photo exists, the slots are simply made unclickable. When
                    // either photo exists, showAlert is handed slot 11 and imageFemaleToilet1,
                    // together with separateFemaleToilet and the new answer, to decide what
                    // happens to the existing photo.
                    if (imageFemaleToilet1Description.equals("") && imageFemaleToilet2Description.equals("")) {
                        imageFemaleToilet1.setClickable(false);
                        imageFemaleToilet2.setClickable(false);

                    } else {
                        // show Alert Dialog
                        String title = "\u092e\u0939\u093f\u0932\u093e \u0936\u094c\u091a\u093e\u0932\u092f";
                        showAlert(
                                title,
                                value,
                                separateFemaleToilet,
                                11,
                                imageFemaleToilet1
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
                    imageHandWashingOpd.setClickable(true);
                } else {
                    handWashingStationConditionInOpd.setEnabled(false);
                    resetSpinner(handWashingStationConditionInOpd);


                    // An empty imageHandWashingOpd description means no photo was taken, so the slot
                    // just becomes unclickable. Otherwise showAlert receives handWashingStationInOpd,
                    // slot 7 and imageHandWashingOpd.
                    if (imageHandWashingOpd.getContentDescription().toString().equals("")) {
                        imageHandWashingOpd.setClickable(false);
                    } else {
                        // show alert Dialog
                        showAlert(
                                title,
                                value,
                                handWashingStationInOpd,
                                7,
                                imageHandWashingOpd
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
                    resetSpinner(waterPurifierCondition);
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
                    waterTreatmentType.setEnabled(true);
                } else {
                    waterTreatmentType.setEnabled(false);
                    clearEditText(waterTreatmentType);
                    waterTreatmentTypeSpinner.setEnabled(false);
                    resetSpinner(waterTreatmentTypeSpinner);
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
                    resetSpinner(waterQualityTestedResult);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        hcfToiletStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String title = "\u091a\u0930\u094d\u092a\u0940\u0915\u094b \u092c\u093e\u0939\u093f\u0930\u0940 \u092d\u093e\u0917";
                // This single answer gates all six toilet layouts. setViewAndChildrenEnabled
                // enables or disables each layout together with its child views.
                String value = getSpinnerValue(hcfToiletStatus);
                if (value.equals("\u091b")) {
                    setViewAndChildrenEnabled(toiletHcfYes1Layout, true);
                    setViewAndChildrenEnabled(toiletHcfYes2Layout, true);
                    setViewAndChildrenEnabled(toiletHcfYes6Layout, true);
                    setViewAndChildrenEnabled(toiletHcfYes7Layout, true);
                    setViewAndChildrenEnabled(toiletHcfYes8Layout, true);
                    setViewAndChildrenEnabled(toiletHcfYes9Layout, true);

                    // The female toilet question is re-enabled together with the layouts, and its
                    // dustbin question only where separateFemaleToilet already says so.
                    separateFemaleToilet.setEnabled(true);

                    dustbinInFemaleToilet.setEnabled(getSpinnerValue(separateFemaleToilet).equals("\u091b"));
                    imageToiletRamp.setClickable(true);
                } else {
                    setViewAndChildrenEnabled(toiletHcfYes1Layout, false);
                    setViewAndChildrenEnabled(toiletHcfYes2Layout, false);
                    setViewAndChildrenEnabled(toiletHcfYes6Layout, false);
                    setViewAndChildrenEnabled(toiletHcfYes7Layout, false);
                    setViewAndChildrenEnabled(toiletHcfYes8Layout, false);
                    setViewAndChildrenEnabled(toiletHcfYes9Layout, false);

                    // When disabling, both female toilet questions also get their errors cleared,
                    // so hidden answers do not fail validation.
                    separateFemaleToilet.setEnabled(false);
                    resetSpinner(separateFemaleToilet);
                    dustbinInFemaleToilet.setEnabled(false);
                    resetSpinner(dustbinInFemaleToilet);

                    // As with the other photo gates, an empty description just locks slot 9. An
                    // existing photo instead triggers showAlert with hcfToiletStatus, slot 9
                    // and imageToiletRamp.
                    if (imageToiletRamp.getContentDescription().toString().equals("")) {
                        imageToiletRamp.setClickable(false);
                    } else {
                        // callAlert Dialog
                        showAlert(
                                title,
                                value,
                                hcfToiletStatus,
                                9,
                                imageToiletRamp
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
                    clearEditText(tankSize);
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
                    clearEditText(otherWasteDisposed);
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
                    clearEditText(otherSharpWasteMgmtAndTreatment);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        typeOfLatrineInHp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same rule for typeOfLatrineOther, which depends on typeOfLatrineInHp.
                String value = getSpinnerValue(typeOfLatrineInHp);
                if (value.equals("\u0905\u0928\u094d\u092f"))
                    typeOfLatrineOther.setEnabled(true);
                else {
                    typeOfLatrineOther.setEnabled(false);
                    clearEditText(typeOfLatrineOther);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Save Button
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation runs on every click, and saveData is reached only when
                // checkValidation returns true. A failed check saves nothing.
                if (checkValidation()) {
                    saveData();
                }

            }
        });

        // Cancel Button
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling is handed entirely to showCancelDialog.
                showCancelDialog();
            }
        });
    }

    /*
     * Backs a health care facility survey form: it holds the form's widgets, the admin area codes, the
     * record uuid and the photo state, and carries them across activity recreation.
     * onSaveInstanceState writes only the fields that are set, and onRestoreInstanceState fills only
     * the fields still empty, reloads the district and municipality lists, reselects the spinners and
     * shows saved photos looked up by uuid. A location listener writes each non-mock GPS fix into the
     * coordinate, accuracy and elevation fields and, outside edit mode, into the date field.
     * Collapsible sections are toggled from their header text views, and setUuidFromTime makes the uuid from the
     * current time.
     *
     * An empty string means not set: save skips empty codes and restore only overwrites fields
     * that are still empty.
     */


    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Only the home/up button is handled here; it opens the cancel dialog instead of leaving
        // directly.
        if(item.getItemId() != android.R.id.home){
            return super.onOptionsItemSelected(item);
        }
        showCancelDialog();
        return true;
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {

        if(savedInstanceState!=null){

            if(savedInstanceState.containsKey("imageUri") && photoUri==null){
                photoUri = savedInstanceState.getParcelable("imageUri");
            }

            if(savedInstanceState.containsKey("fileName1") && (imageFileName.equals("") || imageFileName.equals("no_image.jpg"))){
                imageFileName = savedInstanceState.getString("fileName1");
            }

            // uuid must already be non-null here, since equals is called on it; the same holds in
            // onSaveInstanceState.
            if(savedInstanceState.containsKey("uuid") && uuid.equals("")){
                uuid = savedInstanceState.getString("uuid");
            }
            if(savedInstanceState.containsKey("dateTime") && dateTime==null){
                dateTime = (Date) savedInstanceState.getSerializable("dateTime");
            }

            // The order matters: the province code is set before loadDistrict and the district
            // code before loadMunicipality, and both loads run whenever the key exists, even if
            // the field already had a value.
            if(savedInstanceState.containsKey("province_code")){
                if(provinceCode.equals("")) {
                    provinceCode = savedInstanceState.getString("province_code");
                }
                loadDistrict();
            }

            if(savedInstanceState.containsKey("district_code")){
                if(districtCode.equals("")) {
                    districtCode = savedInstanceState.getString("district_code");
                }
                loadMunicipality();
            }

            if(savedInstanceState.containsKey("muni_code")){
                if(municipalityCode.equals("")) {
                    municipalityCode = savedInstanceState.getString("muni_code");
                }
            }

            if(savedInstanceState.containsKey("district_name")){
                if(districtName.equals("")) {
                    districtName = savedInstanceState.getString("district_name");
                }
            }


            if(savedInstanceState.containsKey("muni_name")){
                if(municipalityName.equals("")) {
                    municipalityName = savedInstanceState.getString("muni_name");
                }
            }

            if(savedInstanceState.containsKey("prev_water_status")){
                if(previousWaterSource.equals("")) {
                    previousWaterSource = savedInstanceState.getString("prev_water_status");
                }
            }


            // Slot 0 means no slot is pending, which is why save skips it.
            if(savedInstanceState.containsKey("immg") && imageSlot==0){
                imageSlot = savedInstanceState.getInt("immg");
            }

            // After this, lastProvinceCode and lastDistrictCode match the restored codes.
            lastProvinceCode = provinceCode;
            lastDistrictCode = districtCode;


            setSpinnerByCode(lastDistrictCode,districtSpinner);
            setSpinnerByCode(municipalityCode,divisionSpinner);

            // Records are fetched by uuid only when none are held yet, so a list that is already
            // loaded is reused.
            if(hcfRecords==null || hcfRecords.size()==0){
                hcfRecords = externalDatabase.getImages(uuid);
            }

            if(hcfRecords!=null && hcfRecords.size()!=0){
                // Each photo goes to a fixed slot number: slots 1–4, 7–9 and 11–19 are filled
                // here; slots 5, 6 and 10 are not.
                setImage(hcfRecords.get(0).getPhoto_hcf1(), 1);
                setImage(hcfRecords.get(0).getPhoto_hcf2(), 2);
                setImage(hcfRecords.get(0).getPhoto_hcf3(), 3);
                setImage(hcfRecords.get(0).getPhoto_dustbin_1(), 4);

                setImage(hcfRecords.get(0).getPhoto_hand_washing_station_opd_1(), 7);
                setImage(hcfRecords.get(0).getPhoto_hand_washing_station_toilet_1(), 8);
                setImage(hcfRecords.get(0).getPhoto_toilet_ramp_1(), 9);

                setImage(hcfRecords.get(0).getPhoto_female_toilet_1(), 11);
                setImage(hcfRecords.get(0).getPhoto_female_toilet_2(), 12);
                setImage(hcfRecords.get(0).getPhoto_toilet_1(), 13);
                setImage(hcfRecords.get(0).getPhoto_water_tank_1(), 14);
                setImage(hcfRecords.get(0).getPhoto_water_station_1(), 15);

                setImage(hcfRecords.get(0).getAdditional_photo_1(), 16);
                setImage(hcfRecords.get(0).getAdditional_photo_2(), 17);
                setImage(hcfRecords.get(0).getAdditional_photo_3(), 18);
                setImage(hcfRecords.get(0).getAdditional_photo_4(), 19);

            }
        }

        // The super call restores the saved view hierarchy state, and it runs after the fields
        // above are set.
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

        if(photoUri!=null){
            outState.putParcelable("imageUri", photoUri);
        }
        // The placeholder name is not saved, so after restore the field keeps its own default.
        if(!imageFileName.equals("") && !imageFileName.equals("no_image.jpg")){
            outState.putString("fileName1",imageFileName);
        }

        if(!uuid.equals("")){
            outState.putString("uuid",uuid);
        }

        if(dateTime!=null){
            outState.putSerializable("dateTime",dateTime);
        }

        if(!provinceCode.equals("")){
            outState.putString("province_code", provinceCode);
        }

        if(!districtCode.equals("")){
            outState.putString("district_code", districtCode);
        }

        if(!municipalityCode.equals("")){
            outState.putString("muni_code", municipalityCode);
        }


        if(imageSlot!=0){
            outState.putInt("immg", imageSlot);
        }

        // The name saved is the spinner's current value, not the
        // field's value, and it is written even when empty.
        outState.putString("district_name", getSpinnerValue(districtSpinner));

        outState.putString("muni_name", getSpinnerValue(divisionSpinner));
        // Always written, even when empty; restore only takes it while the field is still empty.
        outState.putString("prev_water_status", previousWaterSource);

        super.onSaveInstanceState(outState);
    }


    public class MyLocationListener implements LocationListener{

        /**
         * The private constructor limits creation to this activity.
         */
        private MyLocationListener() {}

        @Override
        public void onLocationChanged(Location loc) {

            // A fix flagged as mock raises an alert and leaves the fields untouched;
            // BadTokenException is caught for when the window can no longer show a dialog, and
            // only logged.
            if (checkMockLocation(context, loc)) {
                try {
                    alertMessage(context, "कृपया Mock location प्रयोग नगर्नुहोला !");
                } catch (WindowManager.BadTokenException e) {
                    Log.e("Mock Detected Exception", "कृपया Mock location प्रयोग नगर्नुहोला !");
                }

            } else {
                String lat = Double.toString(loc.getLatitude());
                String lon = Double.toString(loc.getLongitude());
                String acc = Double.toString(loc.getAccuracy());
                // Accuracy is rounded to at most three decimals and then turned back into a double
                // string, for example 4.56789 becomes "4.568 m" and 12.0 becomes "12" then "12.0
                // m".
                double accuracy = Double.parseDouble(acc);
                DecimalFormat accFormat = new DecimalFormat("##.###", DecimalFormatSymbols.getInstance(Locale.US));
                acc = Double.toString(Double.parseDouble(accFormat.format(accuracy))) + " m"; // showing units
                // Elevation gets the same three-decimal rounding but no unit.
                String ele = Double.toString(loc.getAltitude());
                double altitude = Double.parseDouble(ele);
                DecimalFormat alFormat = new DecimalFormat("##.###", DecimalFormatSymbols.getInstance(Locale.US));
                ele = Double.toString(Double.parseDouble(alFormat.format(altitude)));
                // Fix time in milliseconds since the epoch, used for the date below.
                long tstamp = loc.getTime();

                accuracyMeter.setText(acc);
                latitude.setText(lat);
                longitude.setText(lon);
                elevation.setText(ele);

                if(!editMode){
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
                    // The date is rendered in GMT+5:45 whatever the device zone, so a fix at 20:00
                    // UTC shows the next day's date (01:45 local).
                    dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+5:45"));
                    dateTime = new Date(tstamp);
                    date.setText(dateFormat.format(dateTime));
                }
                // Only a non-mock fix hides the progress bar; while only mock fixes arrive it
                // stays as it was.
                progressBar.setVisibility(View.INVISIBLE);

            }

        }

        @Override
        public void onProviderDisabled(String provider) {

            // Tells the user how to turn location back on when the provider is disabled.
            Toast.makeText(context, "Please enable your location--\n" +
                    "> Go to Settings\n" +
                    "> Location Services\n" +
                    "> Enable (Access to my location) and (Use GPS satellites).",Toast.LENGTH_LONG).show();
        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

    }

    /**
     * Only expands a collapsed section and never collapses one, so a section that is already open
     * stays as it is.
     */
    public void showLayout(TextView textView, LinearLayout linearLayout){

        if(linearLayout.getVisibility()== View.GONE){
            linearLayout.setVisibility(View.VISIBLE);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_hide, 0);
        }
    }

    /**
     * Each tap flips the section between GONE and VISIBLE and swaps the header icon to match: plus
     * when collapsed, hide when open.
     */
    public void textviewOnClick(final TextView textView, final LinearLayout linearLayout){
        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(linearLayout.getVisibility()==View.VISIBLE){
                    linearLayout.setVisibility(View.GONE);
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_plus, 0);
                }else{
                    linearLayout.setVisibility(View.VISIBLE);
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_hide, 0);
                }
            }
        });

    }

    /**
     * uuid is the millisecond timestamp as text, so timestamp and uuid hold the same value, and
     * two calls in the same millisecond give the same uuid.
     */
    public void setUuidFromTime(){
        timestamp = Calendar.getInstance().getTimeInMillis();
        uuid = Long.toString(timestamp);
    }

}
