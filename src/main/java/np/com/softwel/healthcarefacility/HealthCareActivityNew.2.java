/*
 * Checks a multi-section health facility survey form before it is accepted, reading spinner
 * choices and text fields held as public view fields of the activity. checkValidation walks the
 * questions in a fixed order and stops at the first missing answer, returning false; it returns
 * true only when every required check passes. Each failure shows a message and, for all but the
 * first check, calls showLayout with the header and answer container of the section holding that
 * field, so the user is taken to it. Several follow-up questions are required only when an earlier
 * spinner's selected text equals an exact option string, so the views must already be bound and
 * filled before validation runs.
 */
package np.com.softwel.healthcarefacility;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import com.google.android.material.snackbar.Snackbar;

import app.util.CommonUtils;

/**
 * Form activity whose showLayout and getSpinnerValue calls are not defined here, so they come from
 * CommonActivity or its ancestors; the view fields are public and are read in this class only by
 * checkValidation.
 */
public class HealthCareActivityNew extends CommonActivity {

    // UI references
    public Spinner agencyNameSpinner, provinceSpinner, districtSpinner, municipalitySpinner, keyRespondent, healthCareKind, hcfType;
    /**
     * Text inputs of the first section. They are only tested for present text, so a value such as
     * "0" passes while an empty field fails. latitude is required the same way, so the location
     * must already be written into it before validation. hcfTypeOther is required only when
     * hcfType reads "थप केहि".
     */
    public EditText wardNumber, nameOfCommunity, latitude, contactName, contactNumber, hcfTypeOther, nameOfHcf, answerField02, answerField03, maleStaff, femaleStaff;
    /**
     * Spinners for the first two sections. Several of them decide whether a later field is
     * required: waterSource gates sharpWasteMgmtAndTreatment, hcfToiletStatus gates tankSize,
     * waterPurifierAvailability gates waterPurifierCondition, and toiletAvailability gates the
     * whole toilet block.
     */
    public Spinner ownBuilding, salnalStatus, waterSource, sharpWasteMgmtAndTreatment, waterAvailabilityDuringSurvey,
            hcfWaterSufficientStatus, timeToBringWater, hcfToiletStatus,
            waterPurifierAvailability, waterPurifierCondition, fecalContamination, priorityChemicalContamination, toiletAvailability;
    /**
     * Count fields for taps, toilets and handwashing stations. checkValidation checks only that
     * each holds text, not that it is numeric or in range. The toilet counts and otherToiletType
     * are checked only when toiletAvailability reads "छ". The handwashing counts are always
     * required.
     */
    public EditText tankSize, workingTaps, disabledFriendlyWorkingTaps, minorTapsRepair, majorTapsRepair, reconstructionNeededTaps,
            minorToiletRepair, majorToiletRepair, reconstructionNeededToilet, usableMaleToilet, usableFemaleToilet,
            usableFemaleToiletWithMhm, usableStaffToilet, usableDisabledFriendlyToilet, usableHandwashingStation,
            minorHandwashingRepair, majorHandwashingRepair, reconstructionNeededHandwashing, otherToiletType, otherDustbinType;
    /**
     * Toilet-section spinners, checked only inside the toiletAvailability block.
     * dustbinInFemaleToilet is nested one level deeper and is required only when
     * separateFemaleToilet also reads "छ".
     */
    public Spinner separateFemaleToilet, dustbinInFemaleToilet, rampOutsideToilet, toiletType;
    /**
     * First field checked in the fourth section; a missing value here is the first failure that
     * opens questionText04 and answerLayout04.
     */
    public EditText dustbinNumber;
    /**
     * Spinners for the third and fourth sections. Each condition spinner here, such as
     * handWashingStationConditionInOpd, salnalCondition or hazardousWasteIncineratorCondition, is
     * required only when its paired availability spinner reads "छ".
     */
    public Spinner sufficientSpaceInToilet, handWashingStationInOpd, handWashingStationConditionInOpd, soapWaterInHandwashingStation, alcoholBasedRubAvailability, dustbinsLabelled, hazardousWasteIncinerator, hazardousWasteIncineratorCondition, salnalCondition, placentaPitStatus, dustbinType;
    /**
     * Fourth-section waste and sanitation spinners; a text field becomes required when
     * wasteDisposed or sharpWasteDisposalMethod reads "अन्य".
     */
    public Spinner sharpWasteDisposalMethod, environmentalSanitationStaff, environmentalSanitationProtocol, incineratorAvailabilityForMhm, incineratorCondition, wasteDisposed;
    /**
     * Free-text answers that are required only when the matching disposal spinner selects "अन्य";
     * otherwise they are never read by checkValidation.
     */
    public EditText otherWasteDisposed, otherSharpWasteMgmtAndTreatment;
    /**
     * Always required, even when the toilet block is skipped, because its check sits after that
     * block closes.
     */
    public Spinner sanitationTrainingStatus;
    /**
     * Section headers passed as the first argument to showLayout. intro pairs with answerLayout01,
     * and questionText02 to questionText04 pair with answerLayout02 to answerLayout04.
     */
    public TextView intro, questionText02, questionText03, questionText04;
    /**
     * Answer containers passed to showLayout so a failed check opens the section that holds the
     * bad field; each is always paired with the header of the same number.
     */
    public LinearLayout answerLayout01, answerLayout02, answerLayout03, answerLayout04;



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
            showLayout(intro, answerLayout01);
            return false;
        }
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select0, districtSpinner)) {
            Snackbar.make(districtSpinner, "कृपया जिल्ला छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(intro, answerLayout01);
            return false;
        }
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select0, municipalitySpinner)) {
            Snackbar.make(municipalitySpinner, "कृपया नगरपालिका/गाउँपालिका छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(intro, answerLayout01);
            return false;
        }
        // Text checks pass their message into Validation.hasText and build no Snackbar here; only
        // a false return is acted on. The boolean is negated so the section opens and the method
        // returns at once.
        if (!Validation.hasText(wardNumber, "कृपया वार्ड नं लेख्नुहोस्")) {
            showLayout(intro, answerLayout01);
            return false;
        }
        if (!Validation.hasText(nameOfCommunity, "कृपया टोल वा समुदायको नाम लेख्नुहोस्")) {
            showLayout(intro, answerLayout01);
            return false;
        }
        // latitude is treated like any typed field, so the check only sees whether its text is
        // empty, not whether a location fix happened.
        if (!Validation.hasText(latitude, "Location सेट गरिएको छैन")) {
            showLayout(intro, answerLayout01);
            return false;
        }
        if (!Validation.hasText(contactName, "कृपया उत्तरकर्ताको नाम लेख्नुहोस्")) {
            showLayout(intro, answerLayout01);
            return false;
        }
        if (!Validation.hasText(contactNumber, "कृपया उत्तरकर्ताको सम्पर्क नं लेख्नुहोस्")) {
            showLayout(intro, answerLayout01);
            return false;
        }
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, keyRespondent)) {
            Snackbar.make(keyRespondent, "कृपया मुख्य उत्तरकर्ता छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(intro, answerLayout01);
            return false;
        }
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, healthCareKind)) {
            Snackbar.make(healthCareKind, "कृपया स्वास्थ्य सँस्थाको किसिम छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(intro, answerLayout01);
            return false;
        }
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, hcfType)) {
            Snackbar.make(hcfType, "कृपया स्वास्थ्य सँस्थाको प्रकार छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(intro, answerLayout01);
            return false;
        }
        // Exact, case-sensitive string match on the selected option text. If the spinner's list
        // used different wording, hcfTypeOther would never become required. This check relies on
        // the spinner check above having already passed.
        if (getSpinnerValue(hcfType).equals("थप केहि")) {
            if (!Validation.hasText(hcfTypeOther, "कृपया थप केहि स्वास्थ्य सँस्थाको प्रकार लेख्नुहोस्")) {
                showLayout(intro, answerLayout01);
                return false;
            }
        }
        if (!Validation.hasText(nameOfHcf, "कृपया स्वास्थ्य सँस्थाको नाम लेख्नुहोस्")) {
            showLayout(intro, answerLayout01);
            return false;
        }
        // Spinner prompts here name their question by number, so a change to the question
        // numbering on screen also needs these messages changed to match.
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, ownBuilding)) {
            Snackbar.make(ownBuilding, "कृपया प्रश्न १४. को उत्तर छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(intro, answerLayout01);
            return false;
        }
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, salnalStatus)) {
            Snackbar.make(salnalStatus, "कृपया प्रश्न १५. को उत्तर छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(intro, answerLayout01);
            return false;
        }
        // Daily patient and staff counts are required as text only; an entry of "0" is accepted,
        // but an empty field stops validation in the first section.
        if (!Validation.hasText(answerField02, "कृपया पुरुष बिरामी(दैनिक) सङ्ख्या लेख्नुहोस्")) {
            showLayout(intro, answerLayout01);
            return false;
        }
        if (!Validation.hasText(answerField03, "कृपया महिल बिरामी(दैनिक) सङ्ख्या लेख्नुहोस्")) {
            showLayout(intro, answerLayout01);
            return false;
        }
        if (!Validation.hasText(maleStaff, "कृपया पुरुष कर्मचारी सङ्ख्या लेख्नुहोस्")) {
            showLayout(intro, answerLayout01);
            return false;
        }
        if (!Validation.hasText(femaleStaff, "कृपया महिल कर्मचारी सङ्ख्या लेख्नुहोस्")) {
            showLayout(intro, answerLayout01);
            return false;
        }
        // First check of the second section, so any failure from here to fecalContamination opens
        // questionText02 and answerLayout02 instead of the intro section.
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, waterSource)) {
            Snackbar.make(waterSource, "कृपया प्रश्न १७. स्वास्थ्य सँस्थामा खानेपानीको श्रोत छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(questionText02, answerLayout02);
            return false;
        }
        // When waterSource reads "स्वास्थ्य सँस्थासंग आफ्नै श्रोत छ", sharpWasteMgmtAndTreatment
        // must also have a real selection. With any other source it is not checked at all.
        if (getSpinnerValue(waterSource).equals("स्वास्थ्य सँस्थासंग आफ्नै श्रोत छ")) {
            if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, sharpWasteMgmtAndTreatment)) {
                Snackbar.make(sharpWasteMgmtAndTreatment, "कृपया प्रश्न १८. मुख्य पानीको श्रोतको प्रकारहरु छान्नुहोस्", Snackbar.LENGTH_LONG).show();
                showLayout(questionText02, answerLayout02);
                return false;
            }
        }
        // These availability, sufficiency and distance spinners are required whatever the water
        // source is, because they sit outside the conditional above.
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, waterAvailabilityDuringSurvey)) {
            Snackbar.make(waterAvailabilityDuringSurvey, "कृपया प्रश्न १९. सर्वेक्षणको समयमा मुख्य पानी श्रोत बाट पानी उपलब्धता छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(questionText02, answerLayout02);
            return false;
        }
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, hcfWaterSufficientStatus)) {
            Snackbar.make(hcfWaterSufficientStatus, "कृपया प्रश्न २०. स्वास्थ्य सँस्थामा पर्याप्त पानीको उपलब्धता छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(questionText02, answerLayout02);
            return false;
        }
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, timeToBringWater)) {
            Snackbar.make(timeToBringWater, "कृपया प्रश्न २१. पानी भरेर ल्याउन आउने - जाने दूरी छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(questionText02, answerLayout02);
            return false;
        }
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, hcfToiletStatus)) {
            Snackbar.make(hcfToiletStatus, "कृपया प्रश्न २२. स्वास्थ्य संस्थामा पानी भरण गरेर राख्नको लागि पानि ट्यांकीको उपलब्धता छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(questionText02, answerLayout02);
            return false;
        }
        // tankSize is required only when hcfToiletStatus reads "छ". For example, choosing "छ" and
        // leaving tankSize empty fails with the litres message, while any other option skips
        // tankSize.
        if (getSpinnerValue(hcfToiletStatus).equals("छ")) {
            if (!Validation.hasText(tankSize, "कृपया प्रश्न २३. कति लिटर जान्छ लेख्नुहोस्")) {
                showLayout(questionText02, answerLayout02);
                return false;
            }
        }
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, waterPurifierAvailability)) {
            Snackbar.make(waterPurifierAvailability, "कृपया प्रश्न २४. पानी सुद्धिकरण/प्रसोधन गरिने उपकरण छ/छैन छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(questionText02, answerLayout02);
            return false;
        }
        // Same gating pattern: the condition spinner is checked only after availability passed and
        // reads "छ".
        if (getSpinnerValue(waterPurifierAvailability).equals("छ")) {
            if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, waterPurifierCondition)) {
                Snackbar.make(waterPurifierCondition, "कृपया प्रश्न २५. पानी सुद्धिकरण/प्रसोधन गरिने उपकरणको अवस्था छान्नुहोस्", Snackbar.LENGTH_LONG).show();
                showLayout(questionText02, answerLayout02);
                return false;
            }
        }
        // Five tap counts are checked in sequence, and all five share the same question number in
        // their messages. The user therefore cannot tell from the message alone which field is
        // empty, only that the tap block is incomplete.
        if (!Validation.hasText(workingTaps, "कृपया प्रश्न 26. सबै धाराको अवस्था लेख्नुहोस्")) {
            showLayout(questionText02, answerLayout02);
            return false;
        }

        if (!Validation.hasText(disabledFriendlyWorkingTaps, "कृपया प्रश्न 26. सबै धाराको अवस्था लेख्नुहोस्")) {
            showLayout(questionText02, answerLayout02);
            return false;
        }


        if (!Validation.hasText(minorTapsRepair, "कृपया प्रश्न २६. सबै धाराको अवस्था लेख्नुहोस्")) {
            showLayout(questionText02, answerLayout02);
            return false;
        }

        if (!Validation.hasText(majorTapsRepair, "कृपया प्रश्न २६. सबै धाराको अवस्था लेख्नुहोस्")) {
            showLayout(questionText02, answerLayout02);
            return false;
        }

        if (!Validation.hasText(reconstructionNeededTaps, "कृपया प्रश्न २६. सबै धाराको अवस्था लेख्नुहोस्")) {
            showLayout(questionText02, answerLayout02);
            return false;
        }

        // The two water-testing spinners close out section two and are required for every
        // facility.
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, fecalContamination)) {
            Snackbar.make(fecalContamination, "कृपया प्रश्न २७. पानीमा इकोलीको परिक्षण गरिएको छ/छैन छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(questionText02, answerLayout02);
            return false;
        }
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, priorityChemicalContamination)) {
            Snackbar.make(priorityChemicalContamination, "कृपया प्रश्न २८. पानीमा आर्सेनिक परिक्षण गरिएको छ/छैन छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(questionText02, answerLayout02);
            return false;
        }
        // Opens the third section. This answer decides whether the whole toilet block below is
        // checked; any option other than "छ" jumps straight to sanitationTrainingStatus.
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, toiletAvailability)) {
            Snackbar.make(toiletAvailability, "कृपया प्रश्न ३०. स्वास्थ्य संस्थामा शौचालय छ/छैन छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(questionText03, answerLayout03);
            return false;
        }
        // Toilet details are only asked when the facility has a toilet
        if (getSpinnerValue(toiletAvailability).equals("छ")) {
            // Within the toilet block, checks run question by question, and the nested
            // female-toilet dustbin check comes before the accessibility spinners.
            if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, separateFemaleToilet)) {
                Snackbar.make(separateFemaleToilet, "कृपया प्रश्न ३१. महिलाका लागि छुट्टै शौचालय छ/छैन छान्नुहोस्", Snackbar.LENGTH_LONG).show();
                showLayout(questionText03, answerLayout03);
                return false;
            }
            // Nested gate: dustbinInFemaleToilet matters only when there is a toilet and a
            // separate female toilet, both answered "छ".
            if (getSpinnerValue(separateFemaleToilet).equals("छ")) {
                if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, dustbinInFemaleToilet)) {
                    Snackbar.make(dustbinInFemaleToilet, "कृपया प्रश्न ३२. महिला शौचालयमा डस्टबिन छ/छैन छान्नुहोस्", Snackbar.LENGTH_LONG).show();
                    showLayout(questionText03, answerLayout03);
                    return false;
                }
            }
            if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, rampOutsideToilet)) {
                Snackbar.make(rampOutsideToilet, "कृपया प्रश्न ३३. शौचालयमा व्हिल चियर सजिलै प्रवेश हुन्छ/हुन्दैन छान्नुहोस्", Snackbar.LENGTH_LONG).show();
                showLayout(questionText03, answerLayout03);
                return false;
            }
            if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, sufficientSpaceInToilet)) {
                Snackbar.make(sufficientSpaceInToilet, "कृपया प्रश्न ३४. शौचालय अपाङ्गता भएका व्यक्तिहरु सजिलै प्रयोग गर्न सक्कछन्/सक्दैनन् छान्नुहोस्", Snackbar.LENGTH_LONG).show();
                showLayout(questionText03, answerLayout03);
                return false;
            }
            // Eight toilet count fields must each hold text before the cross-count check below
            // runs. This ensures getToiletCountValidation never sees an empty field from this
            // group.
            if (!Validation.hasText(usableMaleToilet, "कृपया प्रश्न ३५. स्वास्थ्य सँस्थामा सबै शौचालयको बिबरण लेख्नुहोस्")) {
                showLayout(questionText03, answerLayout03);
                return false;
            }
            if (!Validation.hasText(usableFemaleToilet, "कृपया प्रश्न ३५. स्वास्थ्य सँस्थामा सबै शौचालयको बिबरण लेख्नुहोस्")) {
                showLayout(questionText03, answerLayout03);
                return false;
            }
            if (!Validation.hasText(usableFemaleToiletWithMhm, "कृपया प्रश्न ३५. स्वास्थ्य सँस्थामा सबै शौचालयको बिबरण लेख्नुहोस्")) {
                showLayout(questionText03, answerLayout03);
                return false;
            }
            if (!Validation.hasText(usableStaffToilet, "कृपया प्रश्न ३५. स्वास्थ्य सँस्थामा सबै शौचालयको बिबरण लेख्नुहोस्")) {
                showLayout(questionText03, answerLayout03);
                return false;
            }
            if (!Validation.hasText(usableDisabledFriendlyToilet, "कृपया प्रश्न ३५. स्वास्थ्य सँस्थामा सबै शौचालयको बिबरण लेख्नुहोस्")) {
                showLayout(questionText03, answerLayout03);
                return false;
            }
            if (!Validation.hasText(minorToiletRepair, "कृपया प्रश्न ३५. स्वास्थ्य सँस्थामा सबै शौचालयको बिबरण लेख्नुहोस्")) {
                showLayout(questionText03, answerLayout03);
                return false;
            }
            if (!Validation.hasText(majorToiletRepair, "कृपया प्रश्न ३५. स्वास्थ्य सँस्थामा सबै शौचालयको बिबरण लेख्नुहोस्")) {
                showLayout(questionText03, answerLayout03);
                return false;
            }
            if (!Validation.hasText(reconstructionNeededToilet, "कृपया प्रश्न ३५. स्वास्थ्य सँस्थामा सबै शौचालयको बिबरण लेख्नुहोस्")) {
                showLayout(questionText03, answerLayout03);
                return false;
            }
            // The count check runs after presence checks and before toiletType. On failure this
            // method returns without calling showLayout or showing a message itself, so any
            // feedback is left to getToiletCountValidation.
            if (!getToiletCountValidation()) {
                return false;
            }
            // toiletType is asked last in the block, and its free-text companion is required only
            // for "अन्य". These checks are skipped entirely when there is no toilet.
            if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, toiletType)) {
                Snackbar.make(toiletType, "कृपया प्रश्न ३६. स्वास्थ्य सँस्थामा शौचालयको प्रकार छान्नुहोस्", Snackbar.LENGTH_LONG).show();
                showLayout(questionText03, answerLayout03);
                return false;
            }
            if (getSpinnerValue(toiletType).equals("अन्य")) {
                if (!Validation.hasText(otherToiletType, "कृपया प्रश्न ३६. अन्य स्वास्थ्य सँस्थामा शौचालयको प्रकार लेख्नुहोस्")) {
                    showLayout(questionText03, answerLayout03);
                    return false;
                }
            }
        }
        // Back outside the toilet block: everything from here to the end applies to every
        // facility.
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, sanitationTrainingStatus)) {
            Snackbar.make(sanitationTrainingStatus, "कृपया प्रश्न ३९. स्वास्थ्य सेवा सुविधामा सरसफाईको लागि जिम्मेवार सबै कर्मचारीहरूले तालिम पाएका छ/छैन छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(questionText03, answerLayout03);
            return false;
        }
        // Handwashing counts follow the same presence-only pattern as the tap and toilet counts,
        // and all four share one message.
        if (!Validation.hasText(usableHandwashingStation, "कृपया प्रश्न ४०. स्वास्थ्य सँस्थामा सबै हात धुने सुविधाको अबस्था लेख्नुहोस्")) {
            showLayout(questionText03, answerLayout03);
            return false;
        }
        if (!Validation.hasText(minorHandwashingRepair, "कृपया प्रश्न ४०. स्वास्थ्य सँस्थामा सबै हात धुने सुविधाको अबस्था लेख्नुहोस्")) {
            showLayout(questionText03, answerLayout03);
            return false;
        }
        if (!Validation.hasText(majorHandwashingRepair, "कृपया प्रश्न ४०. स्वास्थ्य सँस्थामा सबै हात धुने सुविधाको अबस्था लेख्नुहोस्")) {
            showLayout(questionText03, answerLayout03);
            return false;
        }
        if (!Validation.hasText(reconstructionNeededHandwashing, "कृपया प्रश्न ४०. स्वास्थ्य सँस्थामा सबै हात धुने सुविधाको अबस्था लेख्नुहोस्")) {
            showLayout(questionText03, answerLayout03);
            return false;
        }
        // Soap, alcohol rub and OPD handwashing spinners are each required. The OPD condition
        // spinner is then added only when handWashingStationInOpd reads "छ".
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, soapWaterInHandwashingStation)) {
            Snackbar.make(soapWaterInHandwashingStation, "कृपया प्रश्न ४१. हात धुने ठाउँमा साबुनपानीको व्यवस्था छ/छैन छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(questionText03, answerLayout03);
            return false;
        }
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, alcoholBasedRubAvailability)) {
            Snackbar.make(alcoholBasedRubAvailability, "कृपया प्रश्न ४२. हात धुने ठाउँमा Alcohol based rub को व्यवस्था छ/छैन छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(questionText03, answerLayout03);
            return false;
        }
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, handWashingStationInOpd)) {
            Snackbar.make(handWashingStationInOpd, "कृपया प्रश्न ४४. ओपिडी/जाचँ कोठा मा हात धुने स्थान छ/छैन छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(questionText03, answerLayout03);
            return false;
        }
        if (getSpinnerValue(handWashingStationInOpd).equals("छ")) {
            if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, handWashingStationConditionInOpd)) {
                Snackbar.make(handWashingStationConditionInOpd, "कृपया प्रश्न ४५. ओपिडी/जाचँ कोठा मा हात धुने स्थानमा साबुन पानी छ/छैन छान्नुहोस्", Snackbar.LENGTH_LONG).show();
                showLayout(questionText03, answerLayout03);
                return false;
            }
        }
        // Fourth section starts here; later failures open questionText04 and answerLayout04.
        if (!Validation.hasText(dustbinNumber, "कृपया प्रश्न ४७. फोहोर फाल्ने बकेटको संख्या लेख्नुहोस्")) {
            showLayout(questionText04, answerLayout04);
            return false;
        }
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, dustbinType)) {
            Snackbar.make(dustbinType, "कृपया प्रश्न ४८. स्वास्थ्य संस्थामा फोहोर बेवास्थापन गर्न कस्तो खालको डस्टबिन प्रयोगमा ल्याएको छ/छैन छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(questionText04, answerLayout04);
            return false;
        }
        // The trigger option here is "अन्य केहि भए", not the "अन्य" used by the disposal spinners.
        // A choice in this list that merely looks like "other" but differs in text will not make
        // otherDustbinType required.
        if (getSpinnerValue(dustbinType).equals("अन्य केहि भए")) {
            if (!Validation.hasText(otherDustbinType, "कृपया प्रश्न ४८. स्वास्थ्य संस्थामा फोहोर बेवास्थापन गर्न कस्तो खालको डस्टबिन प्रयोगमा ल्याएको छ लेख्नुहोस्")) {
                showLayout(questionText04, answerLayout04);
                return false;
            }
        }
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, dustbinsLabelled)) {
            Snackbar.make(dustbinsLabelled, "कृपया प्रश्न ४९. उपलब्ध भएका फोहोर फाल्ने बकेटहरुमा लेबलिंग गरिएको छ/छैन छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(questionText04, answerLayout04);
            return false;
        }
        // Infectious and sharp waste methods are each required. Each one adds its own free-text
        // field only for the exact option "अन्य".
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, wasteDisposed)) {
            Snackbar.make(wasteDisposed, "कृपया प्रश्न ५०. स्वास्थ संस्था (सुबिधा) हरुबाट निस्कने सक्रमित फोहोरको विसर्जन कसरी गरिन्छ छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(questionText04, answerLayout04);
            return false;
        }
        if (getSpinnerValue(wasteDisposed).equals("अन्य")) {
            if (!Validation.hasText(otherWasteDisposed, "कृपया प्रश्न ५०. स्वास्थ संस्था (सुबिधा) हरुबाट निस्कने सक्रमित फोहोरको विसर्जन कसरी गरिन्छ लेख्नुहोस्")) {
                showLayout(questionText04, answerLayout04);
                return false;
            }
        }
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, sharpWasteDisposalMethod)) {
            Snackbar.make(sharpWasteDisposalMethod, "कृपया प्रश्न ५१. स्वास्थ संस्था (सुबिधा) हरुबाट निस्कने धारिला फोहोरको प्रवन्धन तथा विसर्जन कसरी गरिन्छ छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(questionText04, answerLayout04);
            return false;
        }
        if (getSpinnerValue(sharpWasteDisposalMethod).equals("अन्य")) {
            if (!Validation.hasText(otherSharpWasteMgmtAndTreatment, "कृपया प्रश्न ५१. स्वास्थ संस्था (सुबिधा) हरुबाट निस्कने धारिला फोहोरको प्रवन्धन तथा विसर्जन कसरी गरिन्छ लेख्नुहोस्")) {
                showLayout(questionText04, answerLayout04);
                return false;
            }
        }
        // Incinerator and placenta pit questions each come as a pair: availability is always
        // required, and the condition spinner only when availability reads "छ".
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, incineratorAvailabilityForMhm)) {
            Snackbar.make(incineratorAvailabilityForMhm, "कृपया प्रश्न ५२. महिनावारी सामाग्री विसर्जन व्यवस्थापन गर्न इन्सिनेरेटर उपलब्ध छ/छैन छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(questionText04, answerLayout04);
            return false;
        }
        if (getSpinnerValue(incineratorAvailabilityForMhm).equals("छ")) {
            if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, incineratorCondition)) {
                Snackbar.make(incineratorCondition, "कृपया प्रश्न ५३. इन्सिनेरेटरको अवस्था छान्नुहोस्", Snackbar.LENGTH_LONG).show();
                showLayout(questionText04, answerLayout04);
                return false;
            }
        }
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, hazardousWasteIncinerator)) {
            Snackbar.make(hazardousWasteIncinerator, "कृपया प्रश्न ५४. सक्रमित र सार्प फोहोरको लागि इन्सिनेरेटर छ/छैन छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(questionText04, answerLayout04);
            return false;
        }
        if (getSpinnerValue(hazardousWasteIncinerator).equals("छ")) {
            if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, hazardousWasteIncineratorCondition)) {
                Snackbar.make(hazardousWasteIncineratorCondition, "कृपया प्रश्न ५५. सक्रमित र सार्प फोहोरको लागि इन्सिनेरेटरको अवस्था छान्नुहोस्", Snackbar.LENGTH_LONG).show();
                showLayout(questionText04, answerLayout04);
                return false;
            }
        }
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, placentaPitStatus)) {
            Snackbar.make(placentaPitStatus, "कृपया प्रश्न ५६. सालनाल पिट (Placenta pit) वा खाडलमा बिसर्जन गरेको छ/छैन छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(questionText04, answerLayout04);
            return false;
        }
        if (getSpinnerValue(placentaPitStatus).equals("छ")) {
            if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, salnalCondition)) {
                Snackbar.make(salnalCondition, "कृपया प्रश्न ५७. सालनाल व्यवस्थापन गरेको खाल्डोको अवस्था छान्नुहोस्", Snackbar.LENGTH_LONG).show();
                showLayout(questionText04, answerLayout04);
                return false;
            }
        }
        // Protocol and staff spinners are the last required answers; passing both means every
        // applicable check above has succeeded.
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, environmentalSanitationProtocol)) {
            Snackbar.make(environmentalSanitationProtocol, "कृपया प्रश्न ५८. वातावरणीय सफाईको लागि प्रोटोकल छ/छैन छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(questionText04, answerLayout04);
            return false;
        }
        if (!CommonUtils.isValidSpinnerSelection(this, R.string.string_select, environmentalSanitationStaff)) {
            Snackbar.make(environmentalSanitationStaff, "कृपया प्रश्न ५९. वातावरणीय सफाईको लागि कर्मचारी ब्यबस्था छ/छैन छान्नुहोस्", Snackbar.LENGTH_LONG).show();
            showLayout(questionText04, answerLayout04);
            return false;
        }
        getSpinnerValue(hcfWaterSufficientStatus);

        // Reached only when no earlier check returned false; the caller can then treat the whole
        // form as complete.
        return true;
    }


}
