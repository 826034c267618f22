/*
 * Drives a health care facility survey form. It fills the province, district, municipality and
 * agency spinners from the internal database, starts a camera app that writes a photo to a
 * prepared file, and on save copies every form field into the external database row whose uuid
 * matches. The lookup loaders share state: provinceCode must be set before loadDistrict, and both
 * provinceCode and districtCode before loadMunicipality, so the spinners fill in cascade order.
 * saveData may extend dbName, then uses that name to export the database and mark the matching
 * internal row as edited.
 */
package np.com.softwel.healthcarefacility;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;
import androidx.core.content.FileProvider;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import np.com.softwel.healthcarefacility.Database.ExternalDatabase;
import np.com.softwel.healthcarefacility.Database.InternalDatabase;
import np.com.softwel.healthcarefacility.Models.DistrictsModel;
import np.com.softwel.healthcarefacility.Models.MunicipalityModel;
import np.com.softwel.healthcarefacility.Models.ProvinceModel;

public class HealthCareActivityNew extends CommonActivity {
    /**
     * Text inputs bound to the form; saveData reads each one through getEdittextValue, so a field
     * that is not bound before saving cannot be read.
     */
    public EditText latitude, longitude, elevation, contactName, wardNumber, nameOfCommunity, date
            , nameOfHcf, contactNumber, answerField15, answerField24,
            minorTapsRepair,workingTaps,disabledFriendlyWorkingTaps,
            majorTapsRepair, minorToiletRepair, majorToiletRepair
            , minorHandwashingRepair, majorHandwashingRepair, reconstructionNeededTaps,
               reconstructionNeededToilet, reconstructionNeededHandwashing, totalToiletUsed,usableCommunalToilet,
               totalToiletUnused, otherWasteDisposed, otherSharpWasteMgmtAndTreatment,
            unusedMinorRepairNeededToilet, unusedMajorRepairNeededToilet;

    public Spinner sanitationTrainingStatus,waterAvailabilityDuringSurvey,agencyNameSpinner,
            bedCountSpinner, soapWaterInHandwashingStation, waterPurifierCondition, waterPurifierAvailability
            , alcoholBasedRubAvailability,environmentalSanitationProtocol,environmentalSanitationStaff,
            dustbinsLabelled, handWashingStationConditionInOpd, handWashingStationInOpd,
            sufficientSpaceInToilet, timeToBringWater, waterQualityTestedResult, municipalitySpinner,
            rampOutsideToilet, dustbinInFemaleToilet, incineratorCondition, salnalCondition,
            hazardousWasteIncineratorCondition, childrenEasyAccess, keyRespondent,
            separateFemaleToilet, incineratorAvailabilityForMhm, fecalContamination,
            priorityChemicalContamination, choiceSpinner07,
            hcfType, ownBuilding, hcfSourceOfWater, waterStorageTank, hcfToiletStatus, choiceSpinner08,
            hcfWaterSufficientStatus, waterTreatmentStatus, waterQualityTestedStatus,
            waterTreatmentTypeSpinner, districtSpinner, provinceSpinner, choiceSpinner24, wasteNirmulikaran,
            salnalStatus, healthCareKind, choiceSpinner26,wasteDisposed,sharpWasteMgmtAndTreatment;

    public EditText usableMaleToilet,usableFemaleToilet,usableFemaleToiletWithMhm,usableStaffToilet,maleStaff,femaleStaff,hcfTypeOther,usableHandwashingStation,
            dustbinNumber, longitudeFieldEditText, answerField02, answerField03,
            tankSize, usableDisabledFriendlyToilet;
    /**
     * Activity reference kept for Toast calls made from methods that build intents.
     */
    public final Context context = this;
    /**
     * Chooses the dbName path in saveData: false makes it append the formatted date and
     * dbNameSuffix and write the dbname column, while true leaves the stored dbname untouched and
     * calls deleteNullDbNameRows instead.
     */
    public boolean dateFixed = false;
    /**
     * Filters for loadDistrict and loadMunicipality, and also written into the saved row. They
     * start empty, so they must be set before the dependent spinner is loaded.
     */
    public String provinceCode = "", districtCode = "", municipalityCode = "";
    /**
     * Backing lists for the spinner adapters. Each loader clears its list and puts a placeholder
     * at index 0, so spinner position i above zero maps to entry i-1 of the database result.
     */
    public ArrayList<String> provinceModel = new ArrayList<>(), districtsModel = new ArrayList<>()
            , municipalityModel = new ArrayList<>(),agencyModel=new ArrayList<>();

    public InternalDatabase internalDatabase;
    public ExternalDatabase externalDatabase;
    public LocationManager locationManager;
    /**
     * dateTime must be non-null before saveData runs with dateFixed false, because it is the value
     * formatted into dbName.
     */
    public Long timestamp;
    public Date dateTime;
    /**
     * uuid is the key of the row that saveData updates. imageFileName keeps its default until
     * openCamera replaces it with the timestamped name.
     */
    public String uuid,imageFileName = "no_image.jpg", dbName = "", dbNameSuffix = "", dbPrefix = "";
    /**
     * Static, so the last URI built by openCamera is shared by every instance of this activity and
     * outlives a single instance.
     */
    public static Uri photoUri;

    /**
     * Only when this is 0 does a successful save mark the internal row edited, show the toast and
     * return to MainActivity. Any other value stops after the export.
     */
    public int reEditedFlag = 0;
    /**
     * Rebuilds the agency list on every call, so calling it again replaces the entries rather than
     * duplicating them. Its placeholder is string_select, not the string_select0 used by the other
     * loaders.
     */
    private void loadAgency() {
        agencyModel.clear();
        ArrayList<String> allWards = internalDatabase.getAgencies();
        agencyModel.add(getResources().getString(R.string.string_select));

        if (allWards.size() > 0) {
            agencyModel.addAll(allWards);
        }
        //Creating the ArrayAdapter instance having the agency list
        ArrayAdapter<String> aa = new ArrayAdapter<String>(this, R.layout.custom_spinner, agencyModel);
        aa.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        //Setting the ArrayAdapter data on the Spinner
        agencyNameSpinner.setAdapter(aa);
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
        ArrayAdapter<String> aa = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, districtsModel);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //Setting the ArrayAdapter data on the Spinner
        districtSpinner.setAdapter(aa);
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
                // The local names say district, but the values are the municipality code and name
                // from MunicipalityModel, stored in the same "code--name" form.
                String district_code = allMunicipality.get(i).getMun_code();
                String district_name = allMunicipality.get(i).getMun_name();
                municipalityModel.add(district_code + "--" + district_name);
            }
        }
        //Creating the ArrayAdapter instance having the municipality list
        ArrayAdapter<String> aa = new ArrayAdapter<String>(this, R.layout.custom_spinner, municipalityModel);
        aa.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        //Setting the ArrayAdapter data on the Spinner
        municipalitySpinner.setAdapter(aa);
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
        ArrayAdapter<String> aa = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, provinceModel);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //Setting the ArrayAdapter data on the Spinner
        provinceSpinner.setAdapter(aa);
    }
    /**
     * currentImageName is the timestamp without an extension. imageFile is the folder returned by
     * getFileFolder, not the photo itself.
     */
    public String currentImageName;
    public File imageFile;
    /**
     * Request code passed to startActivityForResult, so a result handler can tell the camera
     * result apart from other activity results.
     */
    public int cameraRequestCode = 1 ;

    /**
     * Names the photo from the device clock in yyyyMMdd_HHmmss form, so a capture at 09:05:03 gets
     * a name ending in _090503.jpg. It prepares the target file and asks a camera app to write the
     * full image there through EXTRA_OUTPUT.
     */
    private void openCamera() {

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String timeInMillis = "";
        @SuppressLint("SimpleDateFormat") DateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss");
        Date today = Calendar.getInstance().getTime();
        // The name uses the default time zone because df has no zone set, unlike the fixed offset
        // used in saveData.
        currentImageName = df.format(today);
        imageFileName = currentImageName + ".jpg";
        // create the directory if necessary
        imageFile = getFileFolder(timeInMillis);
        // Makes the folder and any missing parents before the camera writes into it. The return
        // value is ignored, so a folder that already exists is fine.
        imageFile.mkdirs();
        // the file the camera writes the image to
        File file = getFile(timeInMillis,imageFileName);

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
     * row for uuid, and on success exports the database under dbName. Navigation happens only when
     * reEditedFlag is 0, so the caller must set uuid, dbName and dateTime first.
     */
    private void saveData() {
        ContentValues values = new ContentValues();
        if (!dateFixed) {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd");
            // The date is taken at the fixed GMT+5:45 offset, not the device zone. A dateTime of
            // 20:00 UTC is 01:45 the next day at that offset, so the later calendar day goes into
            // the name.
            sdf1.setTimeZone(TimeZone.getTimeZone("GMT+5:45"));
            String formattedDate = sdf1.format(dateTime);
            // dbName is reassigned, so with base "hcf", date 20240102 and suffix "A" it becomes
            // "hcf_20240102_A". Each further call while dateFixed is false appends another date
            // and suffix.
            dbName = dbName + "_" + formattedDate + "_" + dbNameSuffix;
            values.put("dbname", dbName);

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
        values.put("type_of_latrine", getSpinnerValue(bedCountSpinner));
        values.put("type_of_latrine_other", getEdittextValue(answerField24));
        values.put("water_quality_tested_result", getSpinnerValue(waterQualityTestedResult));
        values.put("type_of_dustbins", getSpinnerValue(choiceSpinner08));
        values.put("water_storage_tank", getSpinnerValue(waterStorageTank));
        values.put("hcf_toilstatus", getSpinnerValue(hcfToiletStatus));
        values.put("type_of_latrine", getSpinnerValue(bedCountSpinner));
        // These columns are written as empty strings on every save, whatever the form holds, which
        // clears any earlier value in them.
        values.put("who_cleans_latrine_HP", "");
        values.put("type_of_dustbins", getSpinnerValue(choiceSpinner08));
        values.put("dustbin_other", getEdittextValue(answerField15));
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
        values.put("water_treatment_type_other", getEdittextValue(longitudeFieldEditText));
        values.put("waste_disposed", getSpinnerValue(wasteDisposed));
        values.put("waste_nirmulikaran", getSpinnerValue(wasteNirmulikaran));
        values.put("salnal_status", getSpinnerValue(salnalStatus));
        values.put("organisation_comittee_status", getSpinnerValue(choiceSpinner24));
        values.put("health_care_kind", getSpinnerValue(healthCareKind));

        values.put("date", getEdittextValue(date));
        // Stamps each saved row with schema number 11, written as an integer rather than text.
        values.put("db_version", Integer.valueOf(11));
        values.put("hcf_source_of_water_status_plan", getSpinnerValue(choiceSpinner26));
        values.put("male_patient", getEdittextValue(answerField02, 1));
        values.put("female_patient",getEdittextValue(answerField03,1));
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
        values.put("incinerator_for_hazardous_waste",getSpinnerValue(choiceSpinner07));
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

        if (updateTableData) {
            // Exports using dbName as it stands after the reassignment above, so the exported name
            // carries the date and suffix when dateFixed was false.
            exportDB(dbName);

            if (reEditedFlag==0) {
                ContentValues updatevalues = new ContentValues();
                // Marks the internal record as edited, using the same dbName string to find the
                // rows to update.
                updatevalues.put("is_edited", "1");

                internalDatabase.updateDataTable(updatevalues, "dbname" + " = ?", new String[]{dbName});
                Toast.makeText(context, "Save सफल", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, MainActivity.class));
                // Finishing after starting MainActivity removes the form from the back stack, so
                // pressing back does not reopen it.
                finish();
            }
        } else {
            // On failure the form stays open for another try. dbName may already have been
            // extended by this call.
            Toast.makeText(context, "Save असफल", Toast.LENGTH_SHORT).show();
        }
    }



}
