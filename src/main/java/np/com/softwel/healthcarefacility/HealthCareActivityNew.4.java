/*
 * Builds the health care facility survey form screen. initialise binds many text inputs, spinners,
 * photo slots and section containers to public fields and creates the two database helpers. It
 * wires each collapsible section's heading to its body and hides the grid panels at the start. It
 * fills four spinners from string-array resources. It then attaches live checks that mark a toilet
 * count field with an error when it is larger than a related total. initialise must run after the
 * activity's layout is set, because every lookup searches that layout.
 */
package np.com.softwel.healthcarefacility;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import np.com.softwel.healthcarefacility.Database.ExternalDatabase;
import np.com.softwel.healthcarefacility.Database.InternalDatabase;

/**
 * Every view and both database helpers are public fields, so other code in this activity or in
 * CommonActivity can read them after initialise has run. Until then every field except context
 * holds Java's default null.
 */
public class HealthCareActivityNew extends CommonActivity {

    /**
     * The activity itself, kept as a Context for the database helpers and for setupUI. The spinner
     * adapters use the application context instead.
     */
    public final Context context = this;
    public TextView usernameText;
    /**
     * Choice questions of the survey. initialise sets an adapter on only wasteDisposed, hcfType,
     * typeOfLatrineInHp and dustbinsLabelled. The other spinners are only bound there.
     */
    public Spinner provinceSpinner, districtSpinner, divisionSpinner,
            agencyNameSpinner, keyRespondent, hcfType, healthCareKind,
            hcfToiletStatus, typeOfLatrineInHp, typeOfDustbins, sufficientSpaceInToilet, hcfSourceOfWater,
            hcfWaterSufficientStatus, waterTreatmentStatus, waterTreatmentTypeSpinner, waterQualityTestedStatus,
            waterQualityTestedResult, waterStorageTank, separateFemaleToilet, hcfSourceOfWaterStatusPlan,
            dustbinInFemaleToilet, rampOutsideToilet,
            waterAvailabilityDuringSurvey, timeToBringWater, waterPurifierAvailability, waterPurifierCondition,
            fecalContamination, priorityChemicalContamination, hazardousWasteIncineratorCondition,
            soapWaterInHandwashingStation, alcoholBasedRubAvailability, incineratorAvailabilityForMhm,
            incineratorCondition, incineratorForHazardousWaste, salnalCondition, environmentalSanitationProtocol,
            environmentalSanitationStaff, wasteNirmulikaran,
            childrenEasyAccess, handWashingStationInOpd, handWashingStationConditionInOpd,
            dustbinsLabelled, wasteDisposed, ownBuilding, salnalStatus, organisationCommitteeStatus,
            sharpWasteMgmtAndTreatment, sanitationTrainingStatus;
    /**
     * Free-text and numeric inputs. The toilet count fields among them are read by the watchers at
     * the end of initialise, which parse their text as integers.
     */
    public EditText contactNumber, wardNumber, nameOfCommunity, dustbinsOther, waterTreatmentType,
            nameOfHcf, totalToiletUsed, totalToiletUnused, latitude, longitude, elevation, accuracyMeter,
            contactName, date, malePatient, maleStaff, femaleStaff, femalePatient,
            tankSize, workingTaps, disabledFriendlyWorkingTaps, minorTapsRepair, majorTapsRepair,
            reconstructionNeededTaps, usableMaleToilet, usableFemaleToilet, usableFemaleToiletWithMhm,
            usableStaffToilet, minorToiletRepair, majorToiletRepair, reconstructionNeededToilet,
            usableDisabledFriendlyToilet, usableHandwashingStation, minorHandwashingRepair,
            majorHandwashingRepair, reconstructionNeededHandwashing, dustbinNumber, typeOfLatrineOther,
            hcfTypeOther;

    /**
     * Photo slots. Nine are bound together with the form fields, and the four additionalPhoto
     * views are bound after the additional photos section is found.
     */
    public ImageView imageHcf1, imageHcf2, imageHcf3, imageHandWashingOpd, imageToiletRamp,
            imageFemaleToilet1, imageWaterStation, imageFemaleToilet2, imageHandWashingToilet,
            additionalPhoto1, additionalPhoto2, additionalPhoto3, additionalPhoto4;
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

    /**
     * Section headings. Each is passed with its body to textviewOnClick, and all except intro are
     * also passed to hideLayout.
     */
    public TextView intro, waterSourceLabel, cleanlinessLabel, sanitationHygieneLabel, alternativeQuestionsLabel, additionalPhotosLabel;
    public LinearLayout additionalPhotosLayout;
    public FloatingActionButton locateButton;
    public Button saveButton, cancelButton;
    /**
     * Toggle buttons whose numbers match gridLayout1, 2, 5, 7, 8 and 9. initialise only binds them
     * and attaches no listener.
     */
    public Button showHideButton1, showHideButton2, showHideButton5;
    public Button showHideButton7, showHideButton8;
    public ProgressBar progressBar;
    public Button showHideButton9;
    /**
     * Both helpers are replaced with new instances each time initialise runs, and each is built
     * with the activity as its Context.
     */
    public ExternalDatabase externalDatabase;
    public InternalDatabase internalDatabase;
    /**
     * Count inputs bound late in initialise. usableFemaleToiletWithoutMhm has its own watcher,
     * which checks it against usableFemaleToilet minus usableFemaleToiletWithMhm.
     */
    public EditText otherWasteDisposed, otherSharpWasteMgmtAndTreatment,
            usableCommunalToilet, usableFemaleToiletWithoutMhm, unusedMinorRepairNeededToilet,
            unusedMajorRepairNeededToilet;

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
                int x = Integer.parseInt(getEdittextValue(usableDisabledFriendlyToilet, 1));
                // The limit is totalToiletUsed at the moment of this keystroke. With a total of 5,
                // typing 6 sets the error and changing it to 4 clears it. Editing totalToiletUsed
                // later does not run this check again, because the watcher sits only on this
                // field.
                if (x > Integer.parseInt(getEdittextValue(totalToiletUsed, 1))) {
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
                int x = Integer.parseInt(getEdittextValue(usableFemaleToiletWithMhm, 1));
                if (x > Integer.parseInt(getEdittextValue(usableFemaleToilet, 1))) {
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
                int x = Integer.parseInt(getEdittextValue(usableFemaleToiletWithoutMhm, 1));
                int y = Integer.parseInt(getEdittextValue(usableFemaleToilet, 1));
                int z = Integer.parseInt(getEdittextValue(usableFemaleToiletWithMhm, 1));
                // With usableFemaleToilet at 6 and usableFemaleToiletWithMhm at 4, the cap is 2,
                // so 3 is flagged and 2 passes. If the MHM count is larger than the female total,
                // the cap goes negative and any positive entry here is flagged.
                if (x > (y - z)) {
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
                int x = Integer.parseInt(getEdittextValue(minorToiletRepair, 1));
                if (x > Integer.parseInt(getEdittextValue(totalToiletUsed, 1))) {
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
                int x = Integer.parseInt(getEdittextValue(majorToiletRepair, 1));
                int y = Integer.parseInt(getEdittextValue(minorToiletRepair, 1));
                int z = Integer.parseInt(getEdittextValue(totalToiletUsed, 1));
                // Major repairs share the total with minor repairs. With totalToiletUsed at 10 and
                // minorToiletRepair at 3, the cap is 7, so 8 is flagged. Only the major field
                // tests the sum, and a later change to minor repairs does not check major again.
                if (x > (z - y)) {
                    majorToiletRepair.setError("Cannot exceed the total toilets count");
                } else {
                    majorToiletRepair.setError(null);
                }
            }
        });

    }

}
