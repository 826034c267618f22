/*
 * Holds the state of an Android activity for a health care facility survey form: references to its
 * spinners, text fields, buttons, layouts and image previews, plus the database handles, location
 * manager, photo bookkeeping and location-code strings that go with them. No methods are declared
 * here, so all behaviour comes from CommonActivity or from other code working on these fields.
 * Every field except the two update constants is public and non-final, so any code holding a
 * reference to the activity can read or replace it. Widget and service fields start as null until
 * something assigns them.
 */
package np.com.softwel.healthcarefacility;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.Uri;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import np.com.softwel.healthcarefacility.Database.ExternalDatabase;
import np.com.softwel.healthcarefacility.Database.InternalDatabase;
import np.com.softwel.healthcarefacility.Models.HCFModel;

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
            separateFemaleToilet, hazardousWasteIncineratorCondition, dustbinInFemaleToilet, sufficientSpaceInToilet,
            cleanlinessLabel;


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
     */
    public static Uri photoUri;


    /**
     * Strings
     */
    public String imageFileName = "no_image.jpg";
    /**
     * Has no initializer, so it starts as null, unlike imageFileName above.
     */
    public String currentImageName;
    /**
     * Starts as null, so any comparison or string use needs a value assigned first.
     */
    public String uuid;

    /**
     * ProgressBar
     */
    public ProgressBar progressBar;
    /**
     * Boolean
     */
    public boolean dateFixed = false;
    /**
     * These expansion flags and equipmentEnabled all start false by Java default, so every section
     * counts as collapsed until code sets a flag.
     */
    public boolean sectionOneExpanded;
    public boolean sectionTwoExpanded;
    public boolean sectionThreeExpanded;
    public boolean sectionFourExpanded;
    public boolean sectionFiveExpanded;
    public boolean equipmentEnabled;


    /**
     * File
     */
    public File imageFile;

    /**
     * integers
     */
    public int reEditedFlag = 0;
    /**
     * Defaults to 0, which is a real int value, so it cannot mark that no slot has been chosen
     * yet.
     */
    public int imageSlot;
    public int backPressCount = 0;


    /**
     * Field initializers run during construction, so this always refers to the activity instance
     * itself and can never be reassigned.
     */
    public final Context context = this;
    /**
     * Starts as an empty, non-null list, so a loop over it runs zero times instead of throwing.
     */
    public ArrayList<HCFModel> hcfRecords = new ArrayList<>();


    /**
     * Objects
     */
    public InternalDatabase internalDatabase;
    public ExternalDatabase externalDatabase;
    public SharedPreferences preferences;
    public LocationManager locationManager;


    /**
     * Stays null until assigned.
     */
    public Date dateTime;
    /**
     * Boxed Long, so it can be null before it is set; unboxing it while still null throws
     * NullPointerException.
     */
    public Long startTime;
    /**
     * Holds 1 by default, but as a public non-final field another value can replace it.
     */
    public int cameraRequestCode = 1;
    /**
     * These name and code strings start as "" rather than null, so concatenating or calling equals
     * on them cannot throw before a real value arrives.
     */
    public String dbName = "";
    public String dbNameSuffix = "";
    public String dbPrefix = "";
    public String agencyCode = "";
    public String provinceCode = "";
    public String districtCode = "";
    public String municipalityCode = "";
    public String municipalityName = "";
    public String districtName = "";
    public String lastProvinceCode = "";
    public String lastDistrictCode = "";
    public String previousWaterSource = "";
    public String selectedOwnerName = "";
    /**
     * These four lists start empty but non-null, so code can add to them without first creating
     * them.
     */
    public ArrayList<String> provinceModel = new ArrayList<>();
    public ArrayList<String> districtsModel = new ArrayList<>();
    public ArrayList<String> municipalityModel = new ArrayList<>();
    public ArrayList<String> agencyModel = new ArrayList<>();


}
