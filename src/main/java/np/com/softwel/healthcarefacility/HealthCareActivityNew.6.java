/*
 * Loads a stored health care facility survey record into an Android form and handles the photo and
 * enabled-state side effects of editing it. setFormData looks up records by database name in the
 * external database. It copies the first record's values into the text fields and spinners through
 * helpers this class calls but does not define. It passes each stored photo blob to setImage,
 * which decodes it into a preview ImageView chosen by a numeric id. It also resolves the record's
 * municipality code into province and district selections through the internal database. showAlert
 * confirms a choice that deletes a section's photos, and setViewAndChildrenEnabled enables or
 * disables a whole view subtree.
 */
package np.com.softwel.healthcarefacility;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import np.com.softwel.healthcarefacility.Database.ExternalDatabase;
import np.com.softwel.healthcarefacility.Database.InternalDatabase;
import np.com.softwel.healthcarefacility.Models.HCFModel;
import np.com.softwel.healthcarefacility.Models.MunicipalityModel;

/**
 * None of the view fields below are assigned by the methods shown here, yet every method
 * dereferences them directly, so they must be bound to layout views before setFormData, setImage
 * or showAlert runs.
 */
public class HealthCareActivityNew extends CommonActivity {
    /**
     * Taken from the first stored record in setFormData; stays null when the lookup returns no
     * records.
     */
    public String uuid;
    /**
     * Must hold at least two characters before setFormData runs, because it calls substring(0, 2)
     * unconditionally and the empty default would throw StringIndexOutOfBoundsException.
     */
    public String dbName = "";
    public ExternalDatabase externalDatabase;

    public InternalDatabase internalDatabase;
    /**
     * setFormData appends every fetched record without clearing first, so each extra call adds the
     * same records again.
     */
    public ArrayList<HCFModel> hcf_records = new ArrayList<>();
    /**
     * setImage targets: id 16 goes to additionalPhoto1, 17 to additionalPhoto2, 18 to
     * accessPreview and 19 to additionalPhoto4.
     */
    public ImageView additionalPhoto1,additionalPhoto2,accessPreview,additionalPhoto4;
    /**
     * Receives photo id 1 in setImage.
     */
    public ImageView imageHcf1;
    /**
     * documentPreview receives photo id 2 and ambulancePreview receives id 3 in setImage.
     */
    public ImageView  documentPreview, ambulancePreview;

    /**
     * Receives photo id 7 in setImage.
     */
    public ImageView emergencyPreview;
    /**
     * Receives photo id 12, and showAlert also makes it non-clickable and deletes its photo
     * whenever image type 11 is confirmed.
     */
    public ImageView imageFemaleToilet2;
    /**
     * Receives photo id 15 in setImage.
     */
    public ImageView imageWaterStation;

    public LinearLayout linearLayout;

    public Spinner healthCareKind;
    public Spinner hcfType;
    public EditText hcfTypeOther;
    public Spinner salnalCondition;
    public Spinner hcfSourceOfWater;
    public Spinner waterQualityTestedStatus;
    public Spinner waterQualityTestedResult;
    public Spinner waterStorageTank;
    public Spinner hcfToiletStatus;
    public Spinner dustbinsLabelled;
    public Spinner dustbinInFemaleToilet;
    public Spinner wasteDisposed;
    /**
     * setFormData selects this spinner from the record's type_of_latrine value.
     */
    public Spinner bedCountSpinner;


    /**
     * setFormData fills choiceSpinner08 from type_of_dustbins, choiceSpinner07 from
     * incinerator_for_hazardous_waste, choiceSpinner26 from hcf_source_of_water_status_plan and
     * choiceSpinner24 from organisation_comittee_status.
     */
    public Spinner choiceSpinner08;
    public Spinner choiceSpinner07;
    public Spinner choiceSpinner26;
    public Spinner choiceSpinner24;

    public Spinner waterTreatmentStatus;
    public Spinner waterTreatmentTypeSpinner;
    public EditText nameOfHcf;
    public Spinner hcfWaterSufficientStatus;

    public Spinner separateFemaleToilet;

    public Spinner childrenEasyAccess;

    public Spinner rampOutsideToilet;
    public Spinner sufficientSpaceInToilet;
    public Spinner handWashingStationInOpd;
    public Spinner handWashingStationConditionInOpd;
    public Spinner ownBuilding;
    public Spinner timeToBringWater;
    public Spinner waterPurifierAvailability;
    public Spinner waterPurifierCondition;
    public Spinner fecalContamination;
    public Spinner priorityChemicalContamination;
    public Spinner soapWaterInHandwashingStation;
    public Spinner alcoholBasedRubAvailability;
    public Spinner incineratorAvailabilityForMhm;
    public Spinner incineratorCondition;
    public Spinner hazardousWasteIncineratorCondition;
    public Spinner salnalStatus;

    public Spinner provinceSpinner;
    public Spinner districtSpinner;
    public Spinner municipalitySpinner;

    /**
     * These codes start empty and change only in setFormData. municipalityCode is taken directly
     * from the record and may become null. The other three are set only when the internal database
     * finds that municipality code.
     */
    public String provinceCode = "";
    public String districtCode = "";
    public String municipalityCode = "";
    public String municipalityName = "";
    public EditText wardNumber;
    public EditText nameOfCommunity;
    public EditText contactName;
    public EditText contactNumber;
    /**
     * Holds the record's type_of_latrine_other text.
     */
    public EditText answerField24;
    public EditText totalToiletUsed,usableCommunalToilet,totalToiletUnused,unusedMinorRepairNeededToilet,unusedMajorRepairNeededToilet;

    public EditText maleStaff, femaleStaff;
    public EditText tankSize;
    public EditText workingTaps;
    public EditText disabledFriendlyWorkingTaps;
    public EditText minorTapsRepair;
    public EditText majorTapsRepair;
    public EditText reconstructionNeededTaps;
    public EditText usableMaleToilet;
    public EditText usableFemaleToilet;
    public EditText usableFemaleToiletWithMhm;
    public EditText usableDisabledFriendlyToilet;
    public EditText usableStaffToilet;
    public EditText minorToiletRepair;
    public EditText majorToiletRepair;
    public EditText usableHandwashingStation;
    public EditText minorHandwashingRepair;
    public EditText majorHandwashingRepair;
    public EditText reconstructionNeededHandwashing;
    public EditText reconstructionNeededToilet;
    public EditText dustbinNumber;
    /**
     * answerField02 holds male_patient, answerField15 holds dustbin_other and answerField03 holds
     * female_patient.
     */
    public EditText answerField02;
    public EditText answerField15;
    public EditText answerField03;
    public Spinner keyRespondent;
    public Spinner agencyNameSpinner;
    public EditText waterTreatmentTypeEditText;
    public Spinner waterAvailabilityDuringSurvey;
    public Spinner sanitationTrainingStatus;
    public Spinner sharpWasteMgmtAndTreatment;
    public EditText otherWasteDisposed;
    public EditText otherSharpWasteMgmtAndTreatment;

    /**
     * After a successful municipality lookup, setFormData sets these equal to provinceCode and
     * districtCode, so the current and last values start out identical.
     */
    public String lastProvinceCode = "";
    public String lastDistrictCode = "";
    /**
     * icuImageView receives photo id 11, imageHandWashingToilet id 8 and icuPreview id 9. These
     * links go by the switch in setImage, not by the names.
     */
    public ImageView icuImageView;
    public ImageView imageHandWashingToilet;
    public ImageView icuPreview;
    public Spinner wasteNirmulikaran;
    public Spinner environmentalSanitationProtocol;
    public Spinner environmentalSanitationStaff;
    public EditText latitude, longitude, elevation, date;

    /**
     * Holds the loaded hcf_source_of_water_status_plan. That value is also selected in
     * choiceSpinner26, so the two start equal after loading.
     */
    public String previousWaterSource = "";


    /**
     * Copies the first stored record for this database into the form. Text fields are set with
     * setEditextValue and spinners with setSpinnerValue, both selected by stored value. It then
     * derives the location spinners from the municipality code.
     */
    private void setFormData() {
        String EN_dbName;
        // Strip the "U_" prefix from the database name
        if (dbName.substring(0, 2).equals("U_")) {
            // For example, "U_abc" becomes "abc" for the lookup, while a name without the prefix
            // is passed through unchanged.
            EN_dbName = dbName.substring(2);
        } else {
            EN_dbName = dbName;
        }


        //setting permanent details
        ArrayList<HCFModel> hcfDetails = externalDatabase.getHCFDetails(EN_dbName);
        // An empty result leaves the form, uuid and hcf_records untouched. When there are several
        // records, only the first one supplies field values.
        if (hcfDetails.size() > 0) {
            hcf_records.addAll(hcfDetails);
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
            setEditextValue(hcfDetails.get(0).getType_of_latrine_other(), this.answerField24);
            setSpinnerValue(hcfDetails.get(0).getHealth_care_kind(), this.healthCareKind);
            setSpinnerValue(hcfDetails.get(0).getHcf_type(), this.hcfType);
            setSpinnerValue(hcfDetails.get(0).getWaste_nirmulikaran(), this.wasteNirmulikaran);
            setEditextValue(hcfDetails.get(0).getHcf_type_other(), this.hcfTypeOther);
            setEditextValue(hcfDetails.get(0).getName_of_hcf(), this.nameOfHcf);
            setSpinnerValue(hcfDetails.get(0).getHcf_source_of_water(), this.hcfSourceOfWater);
            setSpinnerValue(hcfDetails.get(0).getHcf_water_sufficient_status(), this.hcfWaterSufficientStatus);
            setSpinnerValue(hcfDetails.get(0).getWater_treatment_status(), this.waterTreatmentStatus);
            setSpinnerValue(hcfDetails.get(0).getWater_treatment_type(), this.waterTreatmentTypeSpinner);
            setEditextValue(hcfDetails.get(0).getWater_treatment_type_other(), this.waterTreatmentTypeEditText);
            setSpinnerValue(hcfDetails.get(0).getWater_quality_tested_status(), this.waterQualityTestedStatus);
            setSpinnerValue(hcfDetails.get(0).getWater_quality_tested_result(), this.waterQualityTestedResult);
            setSpinnerValue(hcfDetails.get(0).getWater_storage_tank(), this.waterStorageTank);
            setSpinnerValue(hcfDetails.get(0).getHcf_toilstatus(), this.hcfToiletStatus);
            setSpinnerValue(hcfDetails.get(0).getType_of_latrine(), this.bedCountSpinner);
            setSpinnerValue(hcfDetails.get(0).getType_of_dustbins(), this.choiceSpinner08);
            setSpinnerValue(hcfDetails.get(0).getWaste_disposed(), this.wasteDisposed);
            setEditextValue(hcfDetails.get(0).getDustbin_other(), this.answerField15);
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
            setSpinnerValue(hcfDetails.get(0).getOrganisation_comittee_status(), this.choiceSpinner24);
            setSpinnerValue(hcfDetails.get(0).getHcf_source_of_water_status_plan(), this.choiceSpinner26);
            // Read from the same getter as the spinner above, so it records the initial selection
            // before the user edits anything.
            this.previousWaterSource = hcfDetails.get(0).getHcf_source_of_water_status_plan();

            setEditextValue(hcfDetails.get(0).getMale_patient(), this.answerField02);
            setEditextValue(hcfDetails.get(0).getFemale_patient(), this.answerField03);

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
            setSpinnerValue(hcfDetails.get(0).getIncinerator_for_hazardous_waste(), this.choiceSpinner07);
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
                setSpinnerContain(provinceCode, provinceSpinner);
                setSpinnerContain(districtCode, districtSpinner);
                setSpinnerContain(municipalityCode, municipalitySpinner);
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
                        documentPreview.setImageDrawable(bitmapDrawable);
                        documentPreview.setContentDescription("image");
                        documentPreview.getParent().requestChildFocus(documentPreview, documentPreview);
                        break;

                    case 3:
                        ambulancePreview.setImageDrawable(bitmapDrawable);
                        ambulancePreview.setContentDescription("image");
                        ambulancePreview.getParent().requestChildFocus(ambulancePreview, ambulancePreview);
                        break;
                    case 7:
                        emergencyPreview.setImageDrawable(bitmapDrawable);
                        emergencyPreview.setContentDescription("image");
                        emergencyPreview.getParent().requestChildFocus(emergencyPreview, emergencyPreview);
                        break;
                    case 8:
                        imageHandWashingToilet.setImageDrawable(bitmapDrawable);
                        imageHandWashingToilet.setContentDescription("image");
                        imageHandWashingToilet.getParent().requestChildFocus(imageHandWashingToilet, imageHandWashingToilet);
                        break;
                    case 9:
                        icuPreview.setImageDrawable(bitmapDrawable);
                        icuPreview.setContentDescription("image");
                        icuPreview.getParent().requestChildFocus(icuPreview, icuPreview);
                        break;
                    case 11:
                        icuImageView.setImageDrawable(bitmapDrawable);
                        icuImageView.setContentDescription("image");
                        icuImageView.getParent().requestChildFocus(icuImageView, icuImageView);
                        break;
                    case 12:
                        imageFemaleToilet2.setImageDrawable(bitmapDrawable);
                        imageFemaleToilet2.setContentDescription("image");
                        imageFemaleToilet2.getParent().requestChildFocus(imageFemaleToilet2, imageFemaleToilet2);
                        break;
                    case 13:
                        throw null;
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
                        accessPreview.setImageDrawable(bitmapDrawable);
                        accessPreview.setContentDescription("image");
                        accessPreview.getParent().requestChildFocus(accessPreview, accessPreview);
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
                    if (view instanceof EditText) {
                        EditText editText = (EditText) view;
                        setEditTextErrorNull(editText);
                        // Disabling empties the field's text and clears its error, so a disabled
                        // section keeps no entered answer.
                        editText.setText("");
                    }
                    if (view instanceof Spinner) {
                        Spinner spinner = (Spinner) view;
                        setSpinnerErrorNull(spinner);
                    }
                }
            }
        }
    }


    /**
     * Shows a confirmation that a selection will delete the photos of the section named by
     * fieldMissing. previous is the spinner value applied on confirmation. imageType is the id
     * passed to invokeDeleteImage. imageView is the preview made non-clickable.
     */
    private void showAlert(String fieldMissing, String previous, Spinner spinner, int imageType, ImageView imageView) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(HealthCareActivityNew.this);
        builder1.setTitle("Alert!");
        builder1.setIcon(android.R.drawable.ic_dialog_alert);
        // Not cancelable, so back presses and outside taps do not close it. One of the two buttons
        // must be pressed, which guarantees one of the two spinner outcomes.
        builder1.setCancelable(false);
        // fieldMissing is inserted into fixed Nepali text, so callers supply the section name in
        // that language.
        builder1.setMessage("यो छनौटले " + fieldMissing + "का फोटोहरु दीलीत हुनेछन्. के तपाइँ अगाडि बढ्न निश्चित हुनुहुन्छ?");
        // The positive button is labelled "होईन". It resets the spinner to the fixed value "छ" and
        // dismisses the dialog, deleting no photos and leaving imageView clickable.
        builder1.setPositiveButton("होईन",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setSpinnerValue("छ", spinner);
                        dialog.dismiss();
                    }
                });
        // The negative button, labelled "हो", performs the deletion. It does not call dismiss
        // itself, because AlertDialog closes on any button click.
        builder1.setNegativeButton("हो", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Stops further taps on the preview, so no new photo can be taken for a section
                // whose photos are being removed.
                imageView.setClickable(false);
                // The second female toilet photo goes together with the first
                if (imageType == 11) {
                    imageFemaleToilet2.setClickable(false);
                    invokeDeleteImage(HealthCareActivityNew.this, 12);
                }
                // Sets the spinner to the value that triggered the alert. Applying it through
                // setSpinnerValue may itself fire the spinner's selection listener.
                setSpinnerValue(previous, spinner);
                invokeDeleteImage(HealthCareActivityNew.this, imageType);
            }
        });
        // show() returns immediately and the listeners run later on the UI thread, so callers
        // cannot read the user's choice when showAlert returns.
        builder1.show();
    }


}
