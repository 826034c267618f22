/*
 * Holds one health-care-facility survey record as mutable public fields and turns survey data into
 * Android ContentValues whose keys are snake_case column names. fromModeltoCv copies a filled
 * model into such a map. fromJsontoCv skips the model entirely and builds the map straight from
 * one server JSONObject: it renames PascalCase keys to the same columns, stores an empty string
 * for each absent optional key, derives dbname from the JSON Dbname plus a caller-supplied tranid
 * and today's date, and stamps today's date into the date column. Both converters return null when
 * their catch block runs, so a caller must check for null before inserting. The rest of the class
 * is plain get/set pairs over the same public fields, which callers may also read and write
 * directly.
 */
package np.com.softwel.healthcarefacility.Models;

import android.content.ContentValues;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no explicit constructor, so a new instance starts from the declared defaults: empty text for
 * answers, "0" for the counters held as text, 0 for int and double fields, and null for photo
 * arrays. No setter validates, converts or cross-checks anything. The record reaches storage only
 * through the static converters below. Several fields are declared far down the class beside their
 * accessors, so check the whole class before adding or renaming a column.
 */
public class HCFModel {
    /**
     * Row key. fromModeltoCv never puts it, so a map built from a model has no id entry.
     * fromJsontoCv fills id from the required JSON Id value, and a missing Id makes that whole
     * conversion return null.
     */
    public int id = 0;
    public int is_edited = 0;
    /**
     * fromModeltoCv copies this value under the uuid key unchanged. The JSON path reads it from
     * the required Uuid key, and an absent key there aborts the conversion with a null result
     * instead of storing a blank.
     */
    public String uuid = "";
    public String district = "";
    public String rural = "";
    public String permission = "";
    /**
     * contact_name, contact_number and key_respondent are required on the JSON path. getString on
     * an absent ContactName, ContactNumber or KeyRespondent throws JSONException, which makes
     * fromJsontoCv return null rather than a map with blanks. fromModeltoCv copies whatever is
     * held here, including the empty default.
     */
    public String contact_name = "";
    public String contact_number = "";
    public String key_respondent = "";
    /**
     * Held as an int here. fromJsontoCv stores the WardNumber value as text through getString, so
     * a JSON number 7 lands in the map as "7" and a non-numeric string lands unchanged. The column
     * type decides how either form is kept.
     */
    public int ward_number = 0;
    public String name_of_community = "";
    public String hcf_type = "";
    public String hcf_type_other = "";
    public String name_of_hcf = "";
    public String birthing_center_status = "";
    /**
     * The int counters from here through toilet_for_staff are boxed and put as Integer values by
     * fromModeltoCv. On the JSON path the matching keys go through getString instead, so an absent
     * key becomes an empty string in a column that the model path fills with a number such as 0.
     */
    public int no_of_patients_daily = 0;
    public int total_toilet = 0;
    public int toilet_for_all = 0;
    public int toilet_for_patient = 0;
    public int toilet_for_staff = 0;
    public String urinal_status = "";
    public int no_of_urinal = 0;
    public String reason_for_no_toilet = "";
    /**
     * From here the counters are held as String with "0" as the starting value rather than as int.
     * Any arithmetic on them needs a parse first, and a blank or non-numeric value would make
     * Integer.parseInt throw NumberFormatException. fromModeltoCv puts them as text, so "0" stays
     * "0" in the map.
     */
    public String reconstruction_needed_handwashing = "0";
    public String soap_water_in_handwashing_station = "";
    public String alcohol_based_rub_availability = "";
    public String dustbin_number = "0";
    public String acute_contagious_waste_separation = "";
    public String incinerator_availability_for_mhm = "";
    public String incinerator_condition = "";
    public String incinerator_for_hazardous_waste = "";
    public String hazardous_waste_incinerator_condition = "";
    public String salnal_status = "";
    public String salnal_type = "";
    public String salnal_covered = "";
    public String salnal_ventilator = "";
    public String salnal_condition = "";
    public String organisation_comittee_status = "";
    public String organisation_comittee_work = "";
    public String hcf_drinking_water_inside_status = "";
    public String environmental_sanitation_protocol = "";
    public String environmental_sanitation_staff = "";
    public String agency_name = "";
    public String toilet_lock_system = "";
    public String health_care_kind = "";
    /**
     * fromModeltoCv passes this value through exactly as it was set. fromJsontoCv never reads a
     * date from the JSON; it writes the conversion day in yyyy/MM/dd form instead, so a record
     * pulled from JSON is dated by the day it was converted.
     */
    public String date = "";
    /**
     * On the JSON path this column is filled from the AppVersion key, not from a key named after
     * the field. The model path copies the held value to db_version unchanged.
     */
    public String db_version = "";
    public String hcf_source_of_water_status_plan = "";
    /**
     * Patient and staff head counts are kept as text and start at "0". When MalePatient,
     * FemalePatient, MaleStaff or FemaleStaff is absent, the JSON path stores an empty string
     * instead of "0", so the two paths give a missing count two different forms.
     */
    public String male_patient = "0";
    public String female_patient = "0";
    public String male_staff = "0";
    public String female_staff = "0";
    public String tank_size = "0";
    public String time_to_bring_water = "";
    public String water_purifier_availability = "";
    public String water_purifier_condition = "";
    public String working_taps = "0";
    public String disabled_friendly_working_taps = "0";
    public String minor_taps_repair = "0";
    public String major_taps_repair = "0";
    public String reconstruction_needed_taps = "0";
    public String fecal_contamination = "";
    public String priority_chemical_contamination = "";
    public String usable_male_toilet = "0";
    public String usable_female_toilet = "0";
    public String usable_female_toilet_with_mhm = "0";
    public String usable_staff_toilet = "0";
    public String minor_toilet_repair = "0";
    public String major_toilet_repair = "0";
    public String reconstruction_needed_toilet = "0";
    public String usable_disabled_friendly_toilet = "0";
    /**
     * Photo fields hold raw image bytes and start as null. fromModeltoCv puts each array it lists
     * as a blob entry. A null array becomes a null entry in the map, which an insert writes as SQL
     * NULL. fromJsontoCv sets no photo column at all.
     */
    public byte[] photo_hcf1;
    public byte[] photo_hand_washing_station_opd_1;
    public byte[] photo_hand_washing_station_toilet_1;
    public byte[] photo_toilet_ramp_1;
    public byte[] photo_female_toilet_dustbin_1;
    public byte[] photo_female_toilet_1;
    public byte[] photo_female_toilet_2;
    public byte[] photo_toilet_1;
    public byte[] photo_water_tank_1;
    public String usable_handwashing_station = "0";
    public String minor_handwashing_repair = "0";
    public String major_handwashing_repair = "0";
    /**
     * The camelCase fields from here down to usableCommunalToilet use snake_case accessors and are
     * written under snake_case keys. For example, totalToiletUsed goes to total_toilet_used.
     * total_toilet is an int, but these two totals are text, so comparing them with it needs a
     * parse.
     */
    public String totalToiletUsed = "0";
    public String totalToiletUnused = "0";
    /**
     * Two String fields share one declaration. Both start empty and are written under the
     * water_availability_during_survey and sanitation_training_status keys by both converters.
     */
    public String waterAvailabilityDuringSurvey = "", sanitationTrainingStatus = "";
    public String usableCommunalToilet = "0";


    /**
     * Reads a field that is declared only after this accessor. Java resolves field names anywhere
     * in the class body, and the "0" initializer runs during construction, so the getter sees "0"
     * on a fresh instance.
     */
    public String getUsable_female_toilet_without_mhm() {
        return usable_female_toilet_without_mhm;
    }

    public void setUsable_female_toilet_without_mhm(String usable_female_toilet_without_mhm) {
        this.usable_female_toilet_without_mhm = usable_female_toilet_without_mhm;
    }

    /**
     * The unused-toilet repair counts are separate from minor_toilet_repair and
     * major_toilet_repair. Each field has its own key in fromModeltoCv and its own JSON key in
     * fromJsontoCv, so one pair can change without touching the other.
     */
    public String getUnused_minor_repair_needed_toilet() {
        return unused_minor_repair_needed_toilet;
    }

    public void setUnused_minor_repair_needed_toilet(String unused_minor_repair_needed_toilet) {
        this.unused_minor_repair_needed_toilet = unused_minor_repair_needed_toilet;
    }

    public String getUnused_major_repair_needed_toilet() {
        return unused_major_repair_needed_toilet;
    }

    public void setUnused_major_repair_needed_toilet(String unused_major_repair_needed_toilet) {
        this.unused_major_repair_needed_toilet = unused_major_repair_needed_toilet;
    }

    /**
     * These three text counters start at "0" like the others. On the JSON path they are set from
     * UsableFemaleToiletWithoutMhm, UnusedMinorRepairNeededToilet and
     * UnusedMajorRepairNeededToilet, or to an empty string when a key is absent.
     */
    public String usable_female_toilet_without_mhm = "0";
    public String unused_minor_repair_needed_toilet = "0";
    public String unused_major_repair_needed_toilet = "0";

    /**
     * The accessor name follows the column usable_communal_toilet while the field is camelCase. A
     * search by column name therefore finds this pair, not the field, and code that writes the
     * field directly bypasses it without any difference in effect.
     */
    public String getUsable_communal_toilet() {
        return usableCommunalToilet;
    }

    public void setUsable_communal_toilet(String usable_communal_toilet) {
        this.usableCommunalToilet = usable_communal_toilet;
    }

    /**
     * Same renaming as the communal-toilet pair: the getter and setter use the column spelling but
     * read and store waterAvailabilityDuringSurvey.
     */
    public String getWater_availability_during_survey() {
        return waterAvailabilityDuringSurvey;
    }

    public void setWater_availability_during_survey(String waterAvailabilityDuringSurvey) {
        this.waterAvailabilityDuringSurvey = waterAvailabilityDuringSurvey;
    }

    public String getSanitation_training_status() {
        return sanitationTrainingStatus;
    }

    public void setSanitation_training_status(String sanitationTrainingStatus) {
        this.sanitationTrainingStatus = sanitationTrainingStatus;
    }

    /**
     * The first of four additional photo slots. The other three are declared near their accessors
     * at the end of the class. fromModeltoCv puts all four under additional_photo_1 to
     * additional_photo_4, including any still null.
     */
    public byte[] additional_photo_1;

    public String resuable_medical_instruments_cleaned = "";
    public String drinking_water_station_status = "";
    public String drinking_water_accessible_status = "";

    /**
     * drinking_water_tank, water_tank_covered_status and the other answers down to
     * toilet_clean_schedule start empty. Each has a JSON key of the same words in PascalCase, so a
     * blank here and a missing server key both reach the column as an empty string.
     */
    public String drinking_water_tank = "";

    public String water_tank_covered_status = "";
    public String toilet_hygiene = "";
    public String status_of_toilet = "";
    public String toilet_security = "";
    public String separate_female_toilet = "";
    public String dustbin_in_female_toilet = "";
    public String children_easy_access = "";
    public String children_adequate_soap = "";
    public String ramp_outside_toilet = "";
    public String sufficient_space_in_toilet = "";
    public String hand_washing_station_near_toilet = "";
    public String hand_washing_station_condition = "";
    public String hand_washing_station_in_opd = "";
    public String hand_washing_station_condition_in_opd = "";
    public String delivery_room_status = "";
    public String delivery_room_clean_status = "";
    public String toilet_in_dr = "";
    public String hand_washing_station_in_dr = "";
    public String hand_washing_station_condition_in_dr = "";
    public String dustbins_labelled = "";
    public String waste_disposed = "";
    public String dustbin_with_lid_in_female_toilet = "";
    public String waste_nirmulikaran = "";
    public String hcf_source_of_water_status = "";
    public String hcf_source_of_water = "";
    public String hcf_drinking_water_status = "";
    public String hcf_water_sufficient_status = "";
    public String water_insufficient = "";
    public String alternative_water_source = "";
    public String water_safe_to_drink = "";
    public String water_treatment_status = "";
    public String water_treatment_type = "";
    public String water_quality_tested_status = "";
    public String water_quality_tested_result = "";
    public String disabled_access_water = "";
    public String water_storage_tank = "";
    public String water_managed = "";
    public String hcf_toilstatus = "";
    public String type_of_latrine = "";
    public String who_cleans_latrine_HP = "";
    public String type_of_dustbins = "";
    public String toilet_clean_schedule = "";
    /**
     * Fields ending in _other, here and in hcf_type_other, type_of_latrine_other and
     * dustbin_other, each have their own column and JSON key. Nothing in this class ties them to
     * hcf_type, water_treatment_type, type_of_latrine or type_of_dustbins, or clears them when
     * those change.
     */
    public String water_treatment_type_other = "";
    public byte[] photo_water_station_1;
    public byte[] photo_hcf2;
    public byte[] photo_hcf3;
    public byte[] photo_dustbin_1;
    /**
     * Coordinates and elevation default to 0, so an unset position cannot be told apart from a
     * real reading of 0. fromModeltoCv puts them as Double values. The JSON path uses getDouble on
     * required keys: it accepts a number or numeric text, and a missing key or other text throws
     * JSONException, which ends the conversion with null.
     */
    public double latitude = 0;
    public double longitude = 0;
    public double elevation = 0;
    /**
     * Fields with the 4all suffix are written under column names without it; for example,
     * toilet_for_patient_used4all becomes toilet_for_patient_used. In the same way, the has_water
     * fields map to with_water columns. Their accessors use the column spelling too.
     */
    public int toilet_for_patient_used4all = 0;
    public int toilet_for_patient_has_water = 0;
    /**
     * On the model path this value is copied exactly as set. On the JSON path it is never read
     * from the JSON; it is rebuilt from the Dbname value and the tranid argument, with today's
     * date and an R suffix added.
     */
    public String dbname = "";
    public byte[] photo_toilet_mdu_1;
    public byte[] photo_toilet_mdu_2;
    /**
     * Per-category splits of the toilet counts. The all, patient and staff groups each keep a
     * total plus used, unused and with-water numbers. Nothing in the class checks that used plus
     * unused equals the total, or that any count is non-negative.
     */
    public int toilet_for_all_used = 0;
    public int toilet_for_all_unused = 0;
    public int toilet_for_all_with_water = 0;
    public int toilet_for_patient_unused4all = 0;
    public int toilet_for_staff_used4all = 0;
    public int toilet_for_staff_unused4all = 0;
    /**
     * Held as an int, but fromJsontoCv stores the AlternativeWaterSourceLastingPeriod value
     * through getString, or an empty string when that key is absent. A column written by the JSON
     * path can therefore hold text where the model path writes a number.
     */
    public int alternative_water_source_lasting_period = 0;
    public String type_of_latrine_other = "";
    public String dustbin_other = "";
    public int total_toilet_has_water = 0;
    public int toilet_for_staff_has_water = 0;

    /**
     * Reads the model's public fields directly, not through its accessors, and puts one entry per
     * listed column. The keys are column names, so renaming a column means changing it here and in
     * fromJsontoCv together. The order of the puts does not matter, because ContentValues keeps
     * only the last value for a repeated key.
     */
    public static ContentValues fromModeltoCv(HCFModel data) {
        ContentValues cv = new ContentValues();
        // Every put sits inside the try, so a failure anywhere discards the whole map instead of
        // returning a partly filled one.
        try {
            // A null data argument throws NullPointerException at this first field read. The catch
            // below turns that into a null result, so nothing reaches the caller but null.
            cv.put("uuid", data.uuid);
            cv.put("dbname", data.dbname);
            // The double fields are boxed to Double. A model that never received a GPS fix still
            // writes 0 for all three values, with no marker that they were never set.
            cv.put("latitude", data.latitude);
            cv.put("longitude", data.longitude);
            cv.put("elevation", data.elevation);
            cv.put("contact_name", data.contact_name);
            cv.put("contact_number", data.contact_number);
            cv.put("key_respondent", data.key_respondent);
            // int fields such as ward_number are boxed and stored as Integer values, while the
            // text counters further down go in as String. The column type decides how SQLite keeps
            // each of them.
            cv.put("ward_number", data.ward_number);
            cv.put("name_of_community", data.name_of_community);
            cv.put("hcf_type", data.hcf_type);
            cv.put("hcf_type_other", data.hcf_type_other);
            cv.put("name_of_hcf", data.name_of_hcf);
            cv.put("birthing_center_status", data.birthing_center_status);
            cv.put("no_of_patients_daily", data.no_of_patients_daily);
            cv.put("hcf_source_of_water_status", data.hcf_source_of_water_status);
            cv.put("hcf_source_of_water", data.hcf_source_of_water);
            cv.put("hcf_drinking_water_status", data.hcf_drinking_water_status);
            cv.put("hcf_water_sufficient_status", data.hcf_water_sufficient_status);
            cv.put("water_insufficient", data.water_insufficient);
            cv.put("alternative_water_source", data.alternative_water_source);
            cv.put("alternative_water_source_lasting_period", data.alternative_water_source_lasting_period);
            cv.put("water_safe_to_drink", data.water_safe_to_drink);
            cv.put("water_treatment_status", data.water_treatment_status);
            cv.put("water_treatment_type", data.water_treatment_type);
            cv.put("water_treatment_type_other", data.water_treatment_type_other);
            cv.put("water_quality_tested_status", data.water_quality_tested_status);
            cv.put("water_quality_tested_result", data.water_quality_tested_result);
            cv.put("disabled_access_water", data.disabled_access_water);
            cv.put("water_storage_tank", data.water_storage_tank);
            cv.put("water_managed", data.water_managed);
            cv.put("hcf_toilstatus", data.hcf_toilstatus);
            cv.put("total_toilet", data.total_toilet);
            // Here the map key and the field name differ: totalToiletUsed, totalToiletUnused and
            // total_toilet_has_water fill total_toilet_used, total_toilet_unused and
            // total_toilet_with_water. A rename on either side must keep this pairing.
            cv.put("total_toilet_used", data.totalToiletUsed);
            cv.put("total_toilet_unused", data.totalToiletUnused);
            cv.put("total_toilet_with_water", data.total_toilet_has_water);
            cv.put("toilet_for_patient", data.toilet_for_patient);
            // The 4all and has_water fields go under the shorter used, unused and with_water
            // column names. fromJsontoCv fills the same keys from ToiletForPatientUsed and its
            // sibling keys, so both paths land in one set of columns.
            cv.put("toilet_for_patient_used", data.toilet_for_patient_used4all);
            cv.put("toilet_for_patient_unused", data.toilet_for_patient_unused4all);
            cv.put("toilet_for_patient_with_water", data.toilet_for_patient_has_water);
            cv.put("toilet_for_staff", data.toilet_for_staff);
            cv.put("toilet_for_staff_used", data.toilet_for_staff_used4all);
            cv.put("toilet_for_staff_unused", data.toilet_for_staff_unused4all);
            cv.put("toilet_for_staff_with_water", data.toilet_for_staff_has_water);
            cv.put("toilet_for_all", data.toilet_for_all);
            cv.put("toilet_for_all_used", data.toilet_for_all_used);
            cv.put("toilet_for_all_unused", data.toilet_for_all_unused);
            cv.put("toilet_for_all_with_water", data.toilet_for_all_with_water);
            // The latrine, dustbin and waste answers are copied as plain text. No entry here
            // depends on another, so an _other value is written even when the main choice is
            // blank.
            cv.put("type_of_latrine", data.type_of_latrine);
            cv.put("who_cleans_latrine_HP", data.who_cleans_latrine_HP);
            cv.put("type_of_latrine_other", data.type_of_latrine_other);
            cv.put("dustbin_with_lid_in_female_toilet", data.dustbin_with_lid_in_female_toilet);
            cv.put("urinal_status", data.urinal_status);
            cv.put("no_of_urinal", data.no_of_urinal);
            cv.put("reason_for_no_toilet", data.reason_for_no_toilet);
            cv.put("type_of_dustbins", data.type_of_dustbins);
            cv.put("dustbin_other", data.dustbin_other);
            cv.put("waste_nirmulikaran", data.waste_nirmulikaran);
            cv.put("waste_disposed", data.waste_disposed);
            cv.put("resuable_medical_instruments_cleaned", data.resuable_medical_instruments_cleaned);
            cv.put("drinking_water_station_status", data.drinking_water_station_status);
            cv.put("drinking_water_accessible_status", data.drinking_water_accessible_status);
            cv.put("drinking_water_tank", data.drinking_water_tank);
            cv.put("water_tank_covered_status", data.water_tank_covered_status);
            cv.put("toilet_hygiene", data.toilet_hygiene);
            cv.put("status_of_toilet", data.status_of_toilet);
            cv.put("toilet_security", data.toilet_security);
            cv.put("separate_female_toilet", data.separate_female_toilet);
            cv.put("dustbin_in_female_toilet", data.dustbin_in_female_toilet);
            cv.put("children_easy_access", data.children_easy_access);
            cv.put("children_adequate_soap", data.children_adequate_soap);
            cv.put("ramp_outside_toilet", data.ramp_outside_toilet);
            cv.put("sufficient_space_in_toilet", data.sufficient_space_in_toilet);
            cv.put("hand_washing_station_near_toilet", data.hand_washing_station_near_toilet);
            cv.put("hand_washing_station_condition", data.hand_washing_station_condition);
            cv.put("hand_washing_station_in_opd", data.hand_washing_station_in_opd);
            cv.put("hand_washing_station_condition_in_opd", data.hand_washing_station_condition_in_opd);
            cv.put("delivery_room_status", data.delivery_room_status);
            cv.put("delivery_room_clean_status", data.delivery_room_clean_status);
            cv.put("toilet_in_dr", data.toilet_in_dr);
            cv.put("hand_washing_station_in_dr", data.hand_washing_station_in_dr);
            cv.put("hand_washing_station_condition_in_dr", data.hand_washing_station_condition_in_dr);
            cv.put("dustbins_labelled", data.dustbins_labelled);
            cv.put("toilet_clean_schedule", data.toilet_clean_schedule);
            // The location codes and own_building come from fields declared near the end of the
            // class. They start empty and are copied without trimming or format checks.
            cv.put("province_code", data.province_code);
            cv.put("district_code", data.district_code);
            cv.put("muni_code", data.muni_code);
            cv.put("own_building", data.own_building);
            cv.put("salnal_status", data.salnal_status);
            cv.put("salnal_type", data.salnal_type);
            cv.put("salnal_covered", data.salnal_covered);
            cv.put("salnal_ventilator", data.salnal_ventilator);
            cv.put("organisation_comittee_status", data.organisation_comittee_status);
            cv.put("organisation_comittee_work", data.organisation_comittee_work);
            cv.put("hcf_drinking_water_inside_status", data.hcf_drinking_water_inside_status);
            cv.put("toilet_lock_system", data.toilet_lock_system);
            // db_version and date are copied exactly as held. This path does not reformat them or
            // stamp the current day, unlike fromJsontoCv.
            cv.put("db_version", data.db_version);
            cv.put("health_care_kind", data.health_care_kind);
            cv.put("date", data.date);
            cv.put("hcf_source_of_water_status_plan", data.hcf_source_of_water_status_plan);
            // These counters go in as text, so a male_patient of "0" stays the string "0" rather
            // than becoming the integer 0. A blank counter goes in as an empty string, not as 0 or
            // null.
            cv.put("male_patient", data.male_patient);
            cv.put("female_patient", data.female_patient);
            cv.put("male_staff", data.male_staff);
            cv.put("female_staff", data.female_staff);
            cv.put("time_to_bring_water", data.time_to_bring_water);
            cv.put("tank_size", data.tank_size);
            cv.put("water_purifier_availability", data.water_purifier_availability);
            cv.put("water_purifier_condition", data.water_purifier_condition);
            cv.put("working_taps", data.working_taps);
            cv.put("disabled_friendly_working_taps", data.disabled_friendly_working_taps);
            cv.put("minor_taps_repair", data.minor_taps_repair);
            cv.put("major_taps_repair", data.major_taps_repair);
            cv.put("reconstruction_needed_taps", data.reconstruction_needed_taps);
            cv.put("fecal_contamination", data.fecal_contamination);
            cv.put("priority_chemical_contamination", data.priority_chemical_contamination);
            // Toilet usability and repair counts are text counters. Their sums are not checked
            // against total_toilet or any usable total before they are written.
            cv.put("usable_male_toilet", data.usable_male_toilet);
            cv.put("usable_female_toilet", data.usable_female_toilet);
            cv.put("usable_female_toilet_with_mhm", data.usable_female_toilet_with_mhm);
            cv.put("usable_staff_toilet", data.usable_staff_toilet);
            cv.put("minor_toilet_repair", data.minor_toilet_repair);
            cv.put("major_toilet_repair", data.major_toilet_repair);
            cv.put("reconstruction_needed_toilet", data.reconstruction_needed_toilet);
            cv.put("usable_disabled_friendly_toilet", data.usable_disabled_friendly_toilet);
            cv.put("usable_handwashing_station", data.usable_handwashing_station);
            cv.put("minor_handwashing_repair", data.minor_handwashing_repair);
            cv.put("major_handwashing_repair", data.major_handwashing_repair);
            cv.put("reconstruction_needed_handwashing", data.reconstruction_needed_handwashing);
            cv.put("soap_water_in_handwashing_station", data.soap_water_in_handwashing_station);
            cv.put("alcohol_based_rub_availability", data.alcohol_based_rub_availability);
            cv.put("dustbin_number", data.dustbin_number);
            cv.put("acute_contagious_waste_separation", data.acute_contagious_waste_separation);
            cv.put("incinerator_availability_for_mhm", data.incinerator_availability_for_mhm);
            cv.put("incinerator_condition", data.incinerator_condition);
            cv.put("incinerator_for_hazardous_waste", data.incinerator_for_hazardous_waste);
            cv.put("hazardous_waste_incinerator_condition", data.hazardous_waste_incinerator_condition);
            cv.put("salnal_condition", data.salnal_condition);
            cv.put("environmental_sanitation_protocol", data.environmental_sanitation_protocol);
            cv.put("environmental_sanitation_staff", data.environmental_sanitation_staff);
            cv.put("agency_name", data.agency_name);
            // Image bytes go in as blob values. A photo that was never set is null and is stored
            // as a null entry, which an insert turns into SQL NULL rather than an empty blob.
            cv.put("photo_hcf1", data.photo_hcf1);
            cv.put("photo_hcf2", data.photo_hcf2);
            cv.put("photo_hcf3", data.photo_hcf3);
            cv.put("photo_dustbin_1", data.photo_dustbin_1);
            cv.put("photo_toilet_mdu_2", data.photo_toilet_mdu_2);
            cv.put("photo_toilet_mdu_1", data.photo_toilet_mdu_1);
            cv.put("photo_hand_washing_station_opd_1", data.photo_hand_washing_station_opd_1);
            cv.put("photo_hand_washing_station_toilet_1", data.photo_hand_washing_station_toilet_1);
            cv.put("photo_toilet_ramp_1", data.photo_toilet_ramp_1);
            cv.put("photo_female_toilet_dustbin_1", data.photo_female_toilet_dustbin_1);
            cv.put("photo_female_toilet_1", data.photo_female_toilet_1);
            cv.put("photo_female_toilet_2", data.photo_female_toilet_2);
            cv.put("photo_water_tank_1", data.photo_water_tank_1);
            // The camelCase survey fields are written under their snake_case column names, the
            // same keys that fromJsontoCv uses for WaterAvailabilityDuringSurvey and
            // SanitationTrainingStatus.
            cv.put("water_availability_during_survey", data.waterAvailabilityDuringSurvey);
            cv.put("sanitation_training_status", data.sanitationTrainingStatus);
            // other_waste_disposed and the two sharp-waste fields are declared near the end of the
            // class with empty defaults. Each is copied under its own column name.
            cv.put("other_waste_disposed", data.other_waste_disposed);
            cv.put("sharp_waste_mgmt_and_treatment", data.sharp_waste_mgmt_and_treatment);
            cv.put("other_sharp_waste_mgmt_and_treatment", data.other_sharp_waste_mgmt_and_treatment);
            cv.put("additional_photo_1", data.additional_photo_1);
            cv.put("additional_photo_2", data.additional_photo_2);
            cv.put("additional_photo_3", data.additional_photo_3);
            cv.put("additional_photo_4", data.additional_photo_4);
            // These last four entries match the four optional keys read at the end of
            // fromJsontoCv, so both converters cover these columns. Only the communal field needs
            // renaming from camelCase.
            cv.put("usable_communal_toilet", data.usableCommunalToilet);
            cv.put("usable_female_toilet_without_mhm", data.usable_female_toilet_without_mhm);
            cv.put("unused_minor_repair_needed_toilet", data.unused_minor_repair_needed_toilet);
            cv.put("unused_major_repair_needed_toilet", data.unused_major_repair_needed_toilet);

            // Reached only when every put succeeded, so the returned map holds the full column
            // list above.
            return cv;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Error", e.getMessage());
            return null;
        }
    }

    /**
     * Builds insert values from one server JSON record without going through an HCFModel, splicing
     * tranid into the derived dbname. Required keys use the throwing getters. Optional keys are
     * read behind has(), which is true even for an explicit JSON null; getString then returns the
     * text "null" for that key. Any JSONException makes the method return null, while other
     * exceptions are not caught here.
     */
    public static ContentValues fromJsontoCv(JSONObject jobj, String tranid) {
        ContentValues cv = new ContentValues();
        try {
            // The clock is read once, so the yyyyMMdd part of dbname and the yyyy/MM/dd date
            // column come from the same instant. Two separate reads taken around midnight could
            // otherwise give different days.
            Date currentTime = Calendar.getInstance().getTime();
            System.out.println("Current time => " + currentTime);
            String rawDatePattern = "yyyyMMdd";
            String datePattern = "yyyy/MM/dd";
            // rawDateFormatter gives eight digits with no separators, used inside dbname.
            // dateFormatter gives the slash-separated form stored in the date column. Both are
            // created on each call.
            SimpleDateFormat rawDateFormatter = new SimpleDateFormat(rawDatePattern, Locale.getDefault());
            SimpleDateFormat dateFormatter = new SimpleDateFormat(datePattern, Locale.getDefault());
            String formattedDate = rawDateFormatter.format(currentTime);
            String formattedDataDateField = dateFormatter.format(currentTime);
            // Dbname is required. If it is absent, getString throws JSONException and the
            // conversion returns null before any column is set.
            String dbnameMaster = jobj.getString("Dbname");
            // String.split takes a regular expression, and "_" matches literally. Trailing empty
            // parts are dropped, so "P_Q_R_S_" yields four parts and takes the first branch with
            // its trailing underscore kept. That gives "P_Q_R_S__" followed by the tranid, then an
            // underscore, the date and R.
            String[] dbnameParts = dbnameMaster.split("_");
            String dbname = "";
            // Worked example of the derived name, with Dbname "P_Q_R_S" and tranid "15". The split
            // gives four parts, so the whole master name is kept and becomes "P_Q_R_S_15_" +
            // today's yyyyMMdd + "R". A name of fewer parts is kept whole too. The R suffix is
            // appended unconditionally on both branches.
            if (dbnameParts.length <= 4) {
                dbname = dbnameMaster + "_" + tranid + "_"+formattedDate+"R";
            } else {
                // With five or more parts, only the first four are kept. For Dbname "P_Q_R_S_T_U"
                // and tranid "15", the result is "P_Q_R_S_15_" plus today's yyyyMMdd plus "R", so
                // T and U are dropped. On either branch, a null tranid is concatenated as the text
                // "null".
                dbname = dbnameParts[0] + "_" + dbnameParts[1] + "_" + dbnameParts[2] + "_" + dbnameParts[3] + "_" + tranid + "_"+formattedDate+"R";
            }
            // Id is read with getInt, which accepts a JSON number or numeric text. A fractional
            // value is truncated toward zero, so 12.9 becomes 12. A missing or non-numeric Id
            // throws JSONException and the method returns null.
            cv.put("id", jobj.getInt("Id"));
            cv.put("uuid", jobj.getString("Uuid"));
            // The derived name replaces the JSON Dbname value in the map; the raw Dbname is not
            // stored in any column.
            cv.put("dbname", dbname);
            // Latitude, Longitude and Elevation are required numbers. getDouble also parses
            // numeric text such as "27.5". A missing key or non-numeric text throws JSONException
            // and ends the conversion with null.
            cv.put("latitude", jobj.getDouble("Latitude"));
            cv.put("longitude", jobj.getDouble("Longitude"));
            cv.put("elevation", jobj.getDouble("Elevation"));
            cv.put("contact_name", jobj.getString("ContactName"));
            cv.put("contact_number", jobj.getString("ContactNumber"));
            cv.put("key_respondent", jobj.getString("KeyRespondent"));
            // WardNumber goes in as text even though the model keeps ward_number as an int. A JSON
            // 7 arrives as "7", and a JSON 7.0 as "7.0".
            cv.put("ward_number", jobj.getString("WardNumber"));

            // From here on, each optional key follows one pattern: if has() finds the key, its
            // value is stored as text; otherwise an empty string is stored. Every column from this
            // point is therefore set whether or not its key exists, and getString cannot throw
            // once has() has succeeded.
            if (jobj.has("NameOfCommunity")) {
                cv.put("name_of_community", jobj.getString("NameOfCommunity"));
            } else {
                cv.put("name_of_community", "");
            }

            if (jobj.has("HcfType")) {
                cv.put("hcf_type", jobj.getString("HcfType"));
            } else {
                cv.put("hcf_type", "");
            }
            if (jobj.has("HcfTypeOther")) {
                cv.put("hcf_type_other", jobj.getString("HcfTypeOther"));
            } else {
                cv.put("hcf_type_other", "");
            }
            if (jobj.has("NameOfHcf")) {
                cv.put("name_of_hcf", jobj.getString("NameOfHcf"));
            } else {
                cv.put("name_of_hcf", "");

            }
            if (jobj.has("BirthingCenterStatus")) {
                cv.put("birthing_center_status", jobj.getString("BirthingCenterStatus"));
            } else {
                cv.put("birthing_center_status", "");

            }
            if (jobj.has("NoOfPatientsDaily")) {
                // Numeric answers such as NoOfPatientsDaily are stored as text as well. An absent
                // key leaves an empty string rather than 0, while the model path writes the int
                // field.
                cv.put("no_of_patients_daily", jobj.getString("NoOfPatientsDaily"));
            } else {
                cv.put("no_of_patients_daily", "");

            }


            // The water-source group is read key by key with no dependency between keys. A
            // WaterTreatmentType arriving without WaterTreatmentStatus is stored just the same.
            if (jobj.has("HcfSourceOfWaterStatus")) {
                cv.put("hcf_source_of_water_status", jobj.getString("HcfSourceOfWaterStatus"));
            } else {
                cv.put("hcf_source_of_water_status", "");

            }
            if (jobj.has("HcfSourceOfWater")) {
                cv.put("hcf_source_of_water", jobj.getString("HcfSourceOfWater"));
            } else {
                cv.put("hcf_source_of_water", "");

            }
            if (jobj.has("HcfDrinkingWaterStatus")) {
                cv.put("hcf_drinking_water_status", jobj.getString("HcfDrinkingWaterStatus"));
            } else {
                cv.put("hcf_drinking_water_status", "");

            }
            if (jobj.has("HcfWaterSufficientStatus")) {
                cv.put("hcf_water_sufficient_status", jobj.getString("HcfWaterSufficientStatus"));
            } else {
                cv.put("hcf_water_sufficient_status", "");

            }
            if (jobj.has("WaterInsufficient")) {
                cv.put("water_insufficient", jobj.getString("WaterInsufficient"));
            } else {
                cv.put("water_insufficient", "");

            }
            if (jobj.has("AlternativeWaterSource")) {
                cv.put("alternative_water_source", jobj.getString("AlternativeWaterSource"));
            } else {
                cv.put("alternative_water_source", "");

            }
            // The lasting period is passed through as the server's text, such as "3" for a JSON 3,
            // even though the model field for this column is an int.
            if (jobj.has("AlternativeWaterSourceLastingPeriod")) {
                cv.put("alternative_water_source_lasting_period", jobj.getString("AlternativeWaterSourceLastingPeriod"));
            } else {
                cv.put("alternative_water_source_lasting_period", "");

            }
            if (jobj.has("WaterSafeToDrink")) {
                cv.put("water_safe_to_drink", jobj.getString("WaterSafeToDrink"));
            } else {
                cv.put("water_safe_to_drink", "");

            }
            if (jobj.has("WaterTreatmentStatus")) {
                cv.put("water_treatment_status", jobj.getString("WaterTreatmentStatus"));
            } else {
                cv.put("water_treatment_status", "");

            }
            if (jobj.has("WaterTreatmentType")) {
                cv.put("water_treatment_type", jobj.getString("WaterTreatmentType"));
            } else {
                cv.put("water_treatment_type", "");

            }
            if (jobj.has("WaterTreatmentTypeOther")) {
                cv.put("water_treatment_type_other", jobj.getString("WaterTreatmentTypeOther"));
            } else {
                cv.put("water_treatment_type_other", "");

            }


            // Test status and result are independent columns. A result is stored even when the
            // status key is missing, and then the status is an empty string.
            if (jobj.has("WaterQualityTestedStatus")) {
                cv.put("water_quality_tested_status", jobj.getString("WaterQualityTestedStatus"));
            } else {
                cv.put("water_quality_tested_status", "");

            }
            if (jobj.has("WaterQualityTestedResult")) {
                cv.put("water_quality_tested_result", jobj.getString("WaterQualityTestedResult"));
            } else {
                cv.put("water_quality_tested_result", "");

            }
            if (jobj.has("DisabledAccessWater")) {
                cv.put("disabled_access_water", jobj.getString("DisabledAccessWater"));
            } else {
                cv.put("disabled_access_water", "");

            }
            if (jobj.has("WaterStorageTank")) {
                cv.put("water_storage_tank", jobj.getString("WaterStorageTank"));
            } else {
                cv.put("water_storage_tank", "");

            }

            if (jobj.has("WaterManaged")) {
                cv.put("water_managed", jobj.getString("WaterManaged"));
            } else {
                cv.put("water_managed", "");

            }
            if (jobj.has("HcfToilstatus")) {
                cv.put("hcf_toilstatus", jobj.getString("HcfToilstatus"));
            } else {
                cv.put("hcf_toilstatus", "");

            }

            // The toilet totals and per-category counts keep the server's text, so a JSON 4
            // becomes "4" and a missing key becomes an empty string. Nothing checks that the
            // category counts add up to TotalToilet.
            if (jobj.has("TotalToilet")) {
                cv.put("total_toilet", jobj.getString("TotalToilet"));
            } else {
                cv.put("total_toilet", "");

            }
            if (jobj.has("TotalToiletUsed")) {
                cv.put("total_toilet_used", jobj.getString("TotalToiletUsed"));
            } else {
                cv.put("total_toilet_used", "");

            }
            if (jobj.has("TotalToiletUnused")) {
                cv.put("total_toilet_unused", jobj.getString("TotalToiletUnused"));
            } else {
                cv.put("total_toilet_unused", "");

            }
            if (jobj.has("TotalToiletWithWater")) {
                cv.put("total_toilet_with_water", jobj.getString("TotalToiletWithWater"));
            } else {
                cv.put("total_toilet_with_water", "");

            }
            if (jobj.has("ToiletForPatient")) {
                cv.put("toilet_for_patient", jobj.getString("ToiletForPatient"));
            } else {
                cv.put("toilet_for_patient", "");

            }
            // ToiletForPatientUsed and its sibling keys fill the shorter column names. These are
            // the same keys the model path writes from the 4all and has_water fields.
            if (jobj.has("ToiletForPatientUsed")) {
                cv.put("toilet_for_patient_used", jobj.getString("ToiletForPatientUsed"));
            } else {
                cv.put("toilet_for_patient_used", "");

            }
            if (jobj.has("ToiletForPatientUnused")) {
                cv.put("toilet_for_patient_unused", jobj.getString("ToiletForPatientUnused"));
            } else {
                cv.put("toilet_for_patient_unused", "");

            }
            if (jobj.has("ToiletForPatientWithWater")) {
                cv.put("toilet_for_patient_with_water", jobj.getString("ToiletForPatientWithWater"));
            } else {
                cv.put("toilet_for_patient_with_water", "");

            }
            if (jobj.has("ToiletForStaff")) {
                cv.put("toilet_for_staff", jobj.getString("ToiletForStaff"));
            } else {
                cv.put("toilet_for_staff", "");

            }
            if (jobj.has("ToiletForStaffUsed")) {
                cv.put("toilet_for_staff_used", jobj.getString("ToiletForStaffUsed"));
            } else {
                cv.put("toilet_for_staff_used", "");

            }
            if (jobj.has("ToiletForStaffUnused")) {
                cv.put("toilet_for_staff_unused", jobj.getString("ToiletForStaffUnused"));
            } else {
                cv.put("toilet_for_staff_unused", "");

            }
            if (jobj.has("ToiletForStaffWithWater")) {
                cv.put("toilet_for_staff_with_water", jobj.getString("ToiletForStaffWithWater"));
            } else {
                cv.put("toilet_for_staff_with_water", "");

            }
            if (jobj.has("ToiletForAll")) {
                cv.put("toilet_for_all", jobj.getString("ToiletForAll"));
            } else {
                cv.put("toilet_for_all", "");

            }
            if (jobj.has("ToiletForAllUsed")) {
                cv.put("toilet_for_all_used", jobj.getString("ToiletForAllUsed"));
            } else {
                cv.put("toilet_for_all_used", "");

            }
            if (jobj.has("ToiletForAllUnused")) {
                cv.put("toilet_for_all_unused", jobj.getString("ToiletForAllUnused"));
            } else {
                cv.put("toilet_for_all_unused", "");

            }
            if (jobj.has("ToiletForAllWithWater")) {
                cv.put("toilet_for_all_with_water", jobj.getString("ToiletForAllWithWater"));
            } else {
                cv.put("toilet_for_all_with_water", "");

            }

            if (jobj.has("TypeOfLatrine")) {
                cv.put("type_of_latrine", jobj.getString("TypeOfLatrine"));
            } else {
                cv.put("type_of_latrine", "");

            }
            // The JSON key ends in Hp while the column ends in upper-case HP. When either side is
            // renamed, both spellings must be updated together.
            if (jobj.has("WhoCleansLatrineHp")) {
                cv.put("who_cleans_latrine_HP", jobj.getString("WhoCleansLatrineHp"));
            } else {
                cv.put("who_cleans_latrine_HP", "");

            }

            // Dustbin, urinal and no-toilet answers follow the optional pattern. A NoOfUrinal of 0
            // becomes "0", while an absent key becomes an empty string, so the two cases stay
            // distinguishable in the column.
            if (jobj.has("DustbinWithLidInFemaleToilet")) {
                cv.put("dustbin_with_lid_in_female_toilet", jobj.getString("DustbinWithLidInFemaleToilet"));
            } else {
                cv.put("dustbin_with_lid_in_female_toilet", "");

            }
            if (jobj.has("UrinalStatus")) {
                cv.put("urinal_status", jobj.getString("UrinalStatus"));
            } else {
                cv.put("urinal_status", "");

            }
            if (jobj.has("NoOfUrinal")) {
                cv.put("no_of_urinal", jobj.getString("NoOfUrinal"));
            } else {
                cv.put("no_of_urinal", "");

            }
            if (jobj.has("ReasonForNoToilet")) {
                cv.put("reason_for_no_toilet", jobj.getString("ReasonForNoToilet"));
            } else {
                cv.put("reason_for_no_toilet", "");

            }

            if (jobj.has("TypeOfDustbins")) {
                cv.put("type_of_dustbins", jobj.getString("TypeOfDustbins"));
            } else {
                cv.put("type_of_dustbins", "");

            }
            if (jobj.has("DustbinOther")) {
                cv.put("dustbin_other", jobj.getString("DustbinOther"));
            } else {
                cv.put("dustbin_other", "");

            }
            if (jobj.has("WasteNirmulikaran")) {
                cv.put("waste_nirmulikaran", jobj.getString("WasteNirmulikaran"));
            } else {
                cv.put("waste_nirmulikaran", "");

            }
            if (jobj.has("WasteDisposed")) {
                cv.put("waste_disposed", jobj.getString("WasteDisposed"));
            } else {
                cv.put("waste_disposed", "");

            }
            if (jobj.has("ResuableMedicalInstrumentsCleaned")) {
                cv.put("resuable_medical_instruments_cleaned", jobj.getString("ResuableMedicalInstrumentsCleaned"));
            } else {
                cv.put("resuable_medical_instruments_cleaned", "");

            }

            // The drinking-water station and tank keys fill the columns that the model keeps in
            // drinking_water_station_status, drinking_water_accessible_status, drinking_water_tank
            // and water_tank_covered_status.
            if (jobj.has("DrinkingWaterStationStatus")) {
                cv.put("drinking_water_station_status", jobj.getString("DrinkingWaterStationStatus"));
            } else {
                cv.put("drinking_water_station_status", "");

            }
            if (jobj.has("DrinkingWaterAccessibleStatus")) {
                cv.put("drinking_water_accessible_status", jobj.getString("DrinkingWaterAccessibleStatus"));
            } else {
                cv.put("drinking_water_accessible_status", "");

            }
            if (jobj.has("DrinkingWaterTank")) {
                cv.put("drinking_water_tank", jobj.getString("DrinkingWaterTank"));
            } else {
                cv.put("drinking_water_tank", "");

            }
            if (jobj.has("WaterTankCoveredStatus")) {
                cv.put("water_tank_covered_status", jobj.getString("WaterTankCoveredStatus"));
            } else {
                cv.put("water_tank_covered_status", "");

            }
            if (jobj.has("ToiletHygiene")) {
                cv.put("toilet_hygiene", jobj.getString("ToiletHygiene"));
            } else {
                cv.put("toilet_hygiene", "");

            }
            if (jobj.has("StatusOfToilet")) {
                cv.put("status_of_toilet", jobj.getString("StatusOfToilet"));
            } else {
                cv.put("status_of_toilet", "");

            }
            if (jobj.has("ToiletSecurity")) {
                cv.put("toilet_security", jobj.getString("ToiletSecurity"));
            } else {
                cv.put("toilet_security", "");

            }
            if (jobj.has("SeparateFemaleToilet")) {
                cv.put("separate_female_toilet", jobj.getString("SeparateFemaleToilet"));
            } else {
                cv.put("separate_female_toilet", "");

            }
            if (jobj.has("DustbinInFemaleToilet")) {
                cv.put("dustbin_in_female_toilet", jobj.getString("DustbinInFemaleToilet"));
            } else {
                cv.put("dustbin_in_female_toilet", "");

            }
            if (jobj.has("ChildrenEasyAccess")) {
                cv.put("children_easy_access", jobj.getString("ChildrenEasyAccess"));
            } else {
                cv.put("children_easy_access", "");

            }
            if (jobj.has("ChildrenAdequateSoap")) {
                cv.put("children_adequate_soap", jobj.getString("ChildrenAdequateSoap"));
            } else {
                cv.put("children_adequate_soap", "");

            }
            if (jobj.has("RampOutsideToilet")) {
                cv.put("ramp_outside_toilet", jobj.getString("RampOutsideToilet"));
            } else {
                cv.put("ramp_outside_toilet", "");

            }
            if (jobj.has("SufficientSpaceInToilet")) {
                cv.put("sufficient_space_in_toilet", jobj.getString("SufficientSpaceInToilet"));
            } else {
                cv.put("sufficient_space_in_toilet", "");

            }
            // The hand-washing station answers for the toilet area, OPD and DR are separate keys
            // and columns. No check ties a condition value to the presence answer stored beside
            // it.
            if (jobj.has("HandWashingStationNearToilet")) {
                cv.put("hand_washing_station_near_toilet", jobj.getString("HandWashingStationNearToilet"));
            } else {
                cv.put("hand_washing_station_near_toilet", "");

            }
            if (jobj.has("HandWashingStationCondition")) {
                cv.put("hand_washing_station_condition", jobj.getString("HandWashingStationCondition"));
            } else {
                cv.put("hand_washing_station_condition", "");

            }
            if (jobj.has("HandWashingStationInOpd")) {
                cv.put("hand_washing_station_in_opd", jobj.getString("HandWashingStationInOpd"));
            } else {
                cv.put("hand_washing_station_in_opd", "");

            }
            if (jobj.has("HandWashingStationConditionInOpd")) {
                cv.put("hand_washing_station_condition_in_opd", jobj.getString("HandWashingStationConditionInOpd"));
            } else {
                cv.put("hand_washing_station_condition_in_opd", "");

            }
            if (jobj.has("DeliveryRoomStatus")) {
                cv.put("delivery_room_status", jobj.getString("DeliveryRoomStatus"));
            } else {
                cv.put("delivery_room_status", "");

            }
            if (jobj.has("DeliveryRoomCleanStatus")) {
                cv.put("delivery_room_clean_status", jobj.getString("DeliveryRoomCleanStatus"));
            } else {
                cv.put("delivery_room_clean_status", "");

            }
            if (jobj.has("ToiletInDr")) {
                cv.put("toilet_in_dr", jobj.getString("ToiletInDr"));
            } else {
                cv.put("toilet_in_dr", "");

            }
            if (jobj.has("HandWashingStationInDr")) {
                cv.put("hand_washing_station_in_dr", jobj.getString("HandWashingStationInDr"));
            } else {
                cv.put("hand_washing_station_in_dr", "");

            }
            if (jobj.has("HandWashingStationConditionInDr")) {
                cv.put("hand_washing_station_condition_in_dr", jobj.getString("HandWashingStationConditionInDr"));
            } else {
                cv.put("hand_washing_station_condition_in_dr", "");

            }
            if (jobj.has("DustbinsLabelled")) {
                cv.put("dustbins_labelled", jobj.getString("DustbinsLabelled"));
            } else {
                cv.put("dustbins_labelled", "");

            }

            if (jobj.has("ToiletCleanSchedule")) {
                cv.put("toilet_clean_schedule", jobj.getString("ToiletCleanSchedule"));
            } else {
                cv.put("toilet_clean_schedule", "");

            }

            // ProvinceCode, DistrictCode and MuniCode fill the location code columns. An absent
            // code becomes an empty string rather than aborting the record.
            if (jobj.has("ProvinceCode")) {
                cv.put("province_code", jobj.getString("ProvinceCode"));
            } else {
                cv.put("province_code", "");

            }
            if (jobj.has("DistrictCode")) {
                cv.put("district_code", jobj.getString("DistrictCode"));
            } else {
                cv.put("district_code", "");

            }
            if (jobj.has("MuniCode")) {
                cv.put("muni_code", jobj.getString("MuniCode"));
            } else {
                cv.put("muni_code", "");

            }
            if (jobj.has("OwnBuilding")) {
                cv.put("own_building", jobj.getString("OwnBuilding"));
            } else {
                cv.put("own_building", "");

            }
            // The salnal keys are stored as given, with no dependency between SalnalStatus and the
            // type, cover or ventilator answers.
            if (jobj.has("SalnalStatus")) {
                cv.put("salnal_status", jobj.getString("SalnalStatus"));
            } else {
                cv.put("salnal_status", "");

            }
            if (jobj.has("SalnalType")) {
                cv.put("salnal_type", jobj.getString("SalnalType"));
            } else {
                cv.put("salnal_type", "");

            }
            if (jobj.has("SalnalCovered")) {
                cv.put("salnal_covered", jobj.getString("SalnalCovered"));
            } else {
                cv.put("salnal_covered", "");

            }

            if (jobj.has("SalnalVentilator")) {
                cv.put("salnal_ventilator", jobj.getString("SalnalVentilator"));
            } else {
                cv.put("salnal_ventilator", "");

            }
            if (jobj.has("OrganisationComitteeStatus")) {
                cv.put("organisation_comittee_status", jobj.getString("OrganisationComitteeStatus"));
            } else {
                cv.put("organisation_comittee_status", "");

            }
            if (jobj.has("OrganisationComitteeWork")) {
                cv.put("organisation_comittee_work", jobj.getString("OrganisationComitteeWork"));
            } else {
                cv.put("organisation_comittee_work", "");

            }

            if (jobj.has("HcfDrinkingWaterInsideStatus")) {
                cv.put("hcf_drinking_water_inside_status", jobj.getString("HcfDrinkingWaterInsideStatus"));
            } else {
                cv.put("hcf_drinking_water_inside_status", "");

            }

            if (jobj.has("ToiletLockSystem")) {
                cv.put("toilet_lock_system", jobj.getString("ToiletLockSystem"));
            } else {
                cv.put("toilet_lock_system", "");

            }


            // The db_version column is filled from AppVersion; no DbVersion key is read here.
            if (jobj.has("AppVersion")) {
                cv.put("db_version", jobj.getString("AppVersion"));
            } else {
                cv.put("db_version", "");

            }

            if (jobj.has("HealthCareKind")) {
                cv.put("health_care_kind", jobj.getString("HealthCareKind"));
            } else {
                cv.put("health_care_kind", "");

            }


            // The date column receives the conversion day in yyyy/MM/dd form on every successful
            // call. No date value from the JSON is read.
            cv.put("date", formattedDataDateField);

            if (jobj.has("HcfSourceOfWaterStatusPlan")) {
                cv.put("hcf_source_of_water_status_plan", jobj.getString("HcfSourceOfWaterStatusPlan"));
            } else {
                cv.put("hcf_source_of_water_status_plan", "");

            }
            if (jobj.has("MalePatient")) {
                cv.put("male_patient", jobj.getString("MalePatient"));
            } else {
                cv.put("male_patient", "");

            }
            if (jobj.has("FemalePatient")) {
                cv.put("female_patient", jobj.getString("FemalePatient"));
            } else {
                cv.put("female_patient", "");

            }
            if (jobj.has("MaleStaff")) {
                cv.put("male_staff", jobj.getString("MaleStaff"));
            } else {
                cv.put("male_staff", "");

            }
            if (jobj.has("FemaleStaff")) {
                cv.put("female_staff", jobj.getString("FemaleStaff"));
            } else {
                cv.put("female_staff", "");

            }
            // TimeToBringWater and TankSize are kept as text. A JSON 250 becomes "250" with no
            // unit attached or checked.
            if (jobj.has("TimeToBringWater")) {
                cv.put("time_to_bring_water", jobj.getString("TimeToBringWater"));
            } else {
                cv.put("time_to_bring_water", "");

            }
            if (jobj.has("TankSize")) {
                cv.put("tank_size", jobj.getString("TankSize"));
            } else {
                cv.put("tank_size", "");

            }

            if (jobj.has("WaterPurifierAvailability")) {
                cv.put("water_purifier_availability", jobj.getString("WaterPurifierAvailability"));
            } else {
                cv.put("water_purifier_availability", "");

            }
            if (jobj.has("WaterPurifierCondition")) {
                cv.put("water_purifier_condition", jobj.getString("WaterPurifierCondition"));
            } else {
                cv.put("water_purifier_condition", "");

            }

            // Tap counts, like the other String counters, arrive as the server's text. A missing
            // key leaves an empty string where a new model would hold "0".
            if (jobj.has("WorkingTaps")) {
                cv.put("working_taps", jobj.getString("WorkingTaps"));
            } else {
                cv.put("working_taps", "");

            }
            if (jobj.has("DisabledFriendlyWorkingTaps")) {
                cv.put("disabled_friendly_working_taps", jobj.getString("DisabledFriendlyWorkingTaps"));
            } else {
                cv.put("disabled_friendly_working_taps", "");

            }
            if (jobj.has("MinorTapsRepair")) {
                cv.put("minor_taps_repair", jobj.getString("MinorTapsRepair"));
            } else {
                cv.put("minor_taps_repair", "");

            }

            if (jobj.has("MajorTapsRepair")) {
                cv.put("major_taps_repair", jobj.getString("MajorTapsRepair"));
            } else {
                cv.put("major_taps_repair", "");

            }
            if (jobj.has("ReconstructionNeededTaps")) {
                cv.put("reconstruction_needed_taps", jobj.getString("ReconstructionNeededTaps"));
            } else {
                cv.put("reconstruction_needed_taps", "");

            }

            if (jobj.has("FecalContamination")) {
                cv.put("fecal_contamination", jobj.getString("FecalContamination"));
            } else {
                cv.put("fecal_contamination", "");

            }
            if (jobj.has("PriorityChemicalContamination")) {
                cv.put("priority_chemical_contamination", jobj.getString("PriorityChemicalContamination"));
            } else {
                cv.put("priority_chemical_contamination", "");

            }
            // The usable-toilet counts by group are stored as text, one key per group. Nothing
            // checks them against ToiletForStaff, ToiletForPatient or TotalToilet.
            if (jobj.has("UsableMaleToilet")) {
                cv.put("usable_male_toilet", jobj.getString("UsableMaleToilet"));
            } else {
                cv.put("usable_male_toilet", "");

            }
            if (jobj.has("UsableFemaleToilet")) {
                cv.put("usable_female_toilet", jobj.getString("UsableFemaleToilet"));
            } else {
                cv.put("usable_female_toilet", "");

            }
            if (jobj.has("UsableFemaleToiletWithMhm")) {
                cv.put("usable_female_toilet_with_mhm", jobj.getString("UsableFemaleToiletWithMhm"));
            } else {
                cv.put("usable_female_toilet_with_mhm", "");

            }
            if (jobj.has("UsableStaffToilet")) {
                cv.put("usable_staff_toilet", jobj.getString("UsableStaffToilet"));
            } else {
                cv.put("usable_staff_toilet", "");

            }

            if (jobj.has("MinorToiletRepair")) {
                cv.put("minor_toilet_repair", jobj.getString("MinorToiletRepair"));
            } else {
                cv.put("minor_toilet_repair", "");

            }
            if (jobj.has("MajorToiletRepair")) {
                cv.put("major_toilet_repair", jobj.getString("MajorToiletRepair"));
            } else {
                cv.put("major_toilet_repair", "");

            }

            if (jobj.has("ReconstructionNeededToilet")) {
                cv.put("reconstruction_needed_toilet", jobj.getString("ReconstructionNeededToilet"));
            } else {
                cv.put("reconstruction_needed_toilet", "");

            }
            if (jobj.has("UsableDisabledFriendlyToilet")) {
                cv.put("usable_disabled_friendly_toilet", jobj.getString("UsableDisabledFriendlyToilet"));
            } else {
                cv.put("usable_disabled_friendly_toilet", "");

            }
            // The handwashing repair counts follow the same text pattern. A missing
            // ReconstructionNeededHandwashing becomes an empty string, where a fresh model would
            // hold "0".
            if (jobj.has("UsableHandwashingStation")) {
                cv.put("usable_handwashing_station", jobj.getString("UsableHandwashingStation"));
            } else {
                cv.put("usable_handwashing_station", "");

            }
            if (jobj.has("MinorHandwashingRepair")) {
                cv.put("minor_handwashing_repair", jobj.getString("MinorHandwashingRepair"));
            } else {
                cv.put("minor_handwashing_repair", "");

            }
            if (jobj.has("MajorHandwashingRepair")) {
                cv.put("major_handwashing_repair", jobj.getString("MajorHandwashingRepair"));
            } else {
                cv.put("major_handwashing_repair", "");

            }
            if (jobj.has("ReconstructionNeededHandwashing")) {
                cv.put("reconstruction_needed_handwashing", jobj.getString("ReconstructionNeededHandwashing"));
            } else {
                cv.put("reconstruction_needed_handwashing", "");

            }
            if (jobj.has("SoapWaterInHandwashingStation")) {
                cv.put("soap_water_in_handwashing_station", jobj.getString("SoapWaterInHandwashingStation"));
            } else {
                cv.put("soap_water_in_handwashing_station", "");

            }
            if (jobj.has("AlcoholBasedRubAvailability")) {
                cv.put("alcohol_based_rub_availability", jobj.getString("AlcoholBasedRubAvailability"));
            } else {
                cv.put("alcohol_based_rub_availability", "");

            }
            if (jobj.has("DustbinNumber")) {
                cv.put("dustbin_number", jobj.getString("DustbinNumber"));
            } else {
                cv.put("dustbin_number", "");

            }
            if (jobj.has("AcuteContagiousWasteSeparation")) {
                cv.put("acute_contagious_waste_separation", jobj.getString("AcuteContagiousWasteSeparation"));
            } else {
                cv.put("acute_contagious_waste_separation", "");

            }
            // The incinerator availability and condition keys are stored independently, so a
            // condition may be present while its availability answer is blank.
            if (jobj.has("IncineratorAvailabilityForMhm")) {
                cv.put("incinerator_availability_for_mhm", jobj.getString("IncineratorAvailabilityForMhm"));
            } else {
                cv.put("incinerator_availability_for_mhm", "");

            }
            if (jobj.has("IncineratorCondition")) {
                cv.put("incinerator_condition", jobj.getString("IncineratorCondition"));
            } else {
                cv.put("incinerator_condition", "");

            }
            if (jobj.has("IncineratorForHazardousWaste")) {
                cv.put("incinerator_for_hazardous_waste", jobj.getString("IncineratorForHazardousWaste"));
            } else {
                cv.put("incinerator_for_hazardous_waste", "");

            }
            if (jobj.has("HazardousWasteIncineratorCondition")) {
                cv.put("hazardous_waste_incinerator_condition", jobj.getString("HazardousWasteIncineratorCondition"));
            } else {
                cv.put("hazardous_waste_incinerator_condition", "");

            }
            if (jobj.has("SalnalCondition")) {
                cv.put("salnal_condition", jobj.getString("SalnalCondition"));
            } else {
                cv.put("salnal_condition", "");

            }
            if (jobj.has("EnvironmentalSanitationProtocol")) {
                cv.put("environmental_sanitation_protocol", jobj.getString("EnvironmentalSanitationProtocol"));
            } else {
                cv.put("environmental_sanitation_protocol", "");

            }
            if (jobj.has("EnvironmentalSanitationStaff")) {
                cv.put("environmental_sanitation_staff", jobj.getString("EnvironmentalSanitationStaff"));
            } else {
                cv.put("environmental_sanitation_staff", "");

            }
            if (jobj.has("AgencyName")) {
                cv.put("agency_name", jobj.getString("AgencyName"));
            } else {
                cv.put("agency_name", "");

            }

            // These two keys feed the columns that the model holds in its camelCase
            // waterAvailabilityDuringSurvey and sanitationTrainingStatus fields.
            if (jobj.has("WaterAvailabilityDuringSurvey")) {
                cv.put("water_availability_during_survey", jobj.getString("WaterAvailabilityDuringSurvey"));
            } else {
                cv.put("water_availability_during_survey", "");

            }
            if (jobj.has("SanitationTrainingStatus")) {
                cv.put("sanitation_training_status", jobj.getString("SanitationTrainingStatus"));
            } else {
                cv.put("sanitation_training_status", "");

            }

            // The waste and sharp-waste answers are optional like the rest, and each missing key
            // yields an empty string.
            if (jobj.has("OtherWasteDisposed")) {
                cv.put("other_waste_disposed", jobj.getString("OtherWasteDisposed"));
            } else {
                cv.put("other_waste_disposed", "");

            }

            if (jobj.has("SharpWasteMgmtAndTreatment")) {
                cv.put("sharp_waste_mgmt_and_treatment", jobj.getString("SharpWasteMgmtAndTreatment"));
            } else {
                cv.put("sharp_waste_mgmt_and_treatment", "");

            }
            if (jobj.has("OtherSharpWasteMgmtAndTreatment")) {
                cv.put("other_sharp_waste_mgmt_and_treatment", jobj.getString("OtherSharpWasteMgmtAndTreatment"));
            } else {
                cv.put("other_sharp_waste_mgmt_and_treatment", "");

            }

            // The last four optional keys match the last four puts of fromModeltoCv, so both paths
            // set these columns.
            if (jobj.has("UsableCommunalToilet")) {
                cv.put("usable_communal_toilet", jobj.getString("UsableCommunalToilet"));
            } else {
                cv.put("usable_communal_toilet", "");

            }
            if (jobj.has("UsableFemaleToiletWithoutMhm")) {
                cv.put("usable_female_toilet_without_mhm", jobj.getString("UsableFemaleToiletWithoutMhm"));
            } else {
                cv.put("usable_female_toilet_without_mhm", "");

            }

            if (jobj.has("UnusedMinorRepairNeededToilet")) {
                cv.put("unused_minor_repair_needed_toilet", jobj.getString("UnusedMinorRepairNeededToilet"));
            } else {
                cv.put("unused_minor_repair_needed_toilet", "");

            }

            if (jobj.has("UnusedMajorRepairNeededToilet")) {
                cv.put("unused_major_repair_needed_toilet", jobj.getString("UnusedMajorRepairNeededToilet"));
            } else {
                cv.put("unused_major_repair_needed_toilet", "");

            }


        } catch (JSONException e) {
            // Only JSONException is caught here. A missing required key, or a non-numeric Id,
            // Latitude, Longitude or Elevation, lands in this block and yields null. A null jobj
            // instead raises NullPointerException at the Dbname read, which escapes to the caller.
            e.printStackTrace();
            Log.e("Error", e.getMessage());
            return null;
        }
        // Only a successful conversion reaches this point, because every JSONException returned
        // early, so the logged map is the one returned.
        Log.i("HCF Data", cv.toString());
        return cv;
    }

    /**
     * The accessor pairs from here on do no validation or conversion. Each reads or writes one
     * public field, which other code may also change directly.
     */
    public String getDb_version() {
        return db_version;
    }

    public void setDb_version(String db_version) {
        this.db_version = db_version;
    }

    /**
     * Returns 0 for a model that was never given an id, since the field starts at 0. Neither
     * converter reads this field.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_edited() {
        return is_edited;
    }

    public void setIs_edited(int is_edited) {
        this.is_edited = is_edited;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getContact_number() {
        return contact_number;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }

    public String getKey_respondent() {
        return key_respondent;
    }

    public void setKey_respondent(String key_respondent) {
        this.key_respondent = key_respondent;
    }

    /**
     * The setter takes an int, so a ward number held as text, like the "7" that fromJsontoCv
     * stores, must be parsed by the caller before it can be set here.
     */
    public int getWard_number() {
        return ward_number;
    }

    public void setWard_number(int ward_number) {
        this.ward_number = ward_number;
    }

    public String getName_of_community() {
        return name_of_community;
    }

    public void setName_of_community(String name_of_community) {
        this.name_of_community = name_of_community;
    }

    public String getHcf_type() {
        return hcf_type;
    }

    public void setHcf_type(String hcf_type) {
        this.hcf_type = hcf_type;
    }

    public String getHcf_type_other() {
        return hcf_type_other;
    }

    public void setHcf_type_other(String hcf_type_other) {
        this.hcf_type_other = hcf_type_other;
    }

    public String getName_of_hcf() {
        return name_of_hcf;
    }

    public void setName_of_hcf(String name_of_hcf) {
        this.name_of_hcf = name_of_hcf;
    }

    public String getBirthing_center_status() {
        return birthing_center_status;
    }

    public void setBirthing_center_status(String birthing_center_status) {
        this.birthing_center_status = birthing_center_status;
    }

    /**
     * The daily patient count is an int in the model, although the JSON path stores the same
     * column as text.
     */
    public int getNo_of_patients_daily() {
        return no_of_patients_daily;
    }

    public void setNo_of_patients_daily(int no_of_patients_daily) {
        this.no_of_patients_daily = no_of_patients_daily;
    }

    /**
     * These toilet-count accessors work on int fields. A setter accepts any int, including a
     * negative one, because nothing checks the range.
     */
    public int getTotal_toilet() {
        return total_toilet;
    }

    public void setTotal_toilet(int total_toilet) {
        this.total_toilet = total_toilet;
    }

    public int getToilet_for_all() {
        return toilet_for_all;
    }

    public void setToilet_for_all(int toilet_for_all) {
        this.toilet_for_all = toilet_for_all;
    }

    public int getToilet_for_patient() {
        return toilet_for_patient;
    }

    public void setToilet_for_patient(int toilet_for_patient) {
        this.toilet_for_patient = toilet_for_patient;
    }

    public int getToilet_for_staff() {
        return toilet_for_staff;
    }

    public void setToilet_for_staff(int toilet_for_staff) {
        this.toilet_for_staff = toilet_for_staff;
    }

    public String getUrinal_status() {
        return urinal_status;
    }

    public void setUrinal_status(String urinal_status) {
        this.urinal_status = urinal_status;
    }

    public int getNo_of_urinal() {
        return no_of_urinal;
    }

    public void setNo_of_urinal(int no_of_urinal) {
        this.no_of_urinal = no_of_urinal;
    }

    public String getReason_for_no_toilet() {
        return reason_for_no_toilet;
    }

    public void setReason_for_no_toilet(String reason_for_no_toilet) {
        this.reason_for_no_toilet = reason_for_no_toilet;
    }

    /**
     * From here the counter accessors return and take String. A caller adding counts must parse
     * them, and a blank value would make Integer.parseInt throw NumberFormatException.
     */
    public String getReconstruction_needed_handwashing() {
        return reconstruction_needed_handwashing;
    }

    public void setReconstruction_needed_handwashing(String reconstruction_needed_handwashing) {
        this.reconstruction_needed_handwashing = reconstruction_needed_handwashing;
    }

    public String getSoap_water_in_handwashing_station() {
        return soap_water_in_handwashing_station;
    }

    public void setSoap_water_in_handwashing_station(String soap_water_in_handwashing_station) {
        this.soap_water_in_handwashing_station = soap_water_in_handwashing_station;
    }

    public String getAlcohol_based_rub_availability() {
        return alcohol_based_rub_availability;
    }

    public void setAlcohol_based_rub_availability(String alcohol_based_rub_availability) {
        this.alcohol_based_rub_availability = alcohol_based_rub_availability;
    }

    /**
     * dustbin_number is one of the text counters. The setter stores any string, so "abc" would be
     * written unchanged by fromModeltoCv.
     */
    public String getDustbin_number() {
        return dustbin_number;
    }

    public void setDustbin_number(String dustbin_number) {
        this.dustbin_number = dustbin_number;
    }

    public String getAcute_contagious_waste_separation() {
        return acute_contagious_waste_separation;
    }

    public void setAcute_contagious_waste_separation(String acute_contagious_waste_separation) {
        this.acute_contagious_waste_separation = acute_contagious_waste_separation;
    }

    public String getIncinerator_availability_for_mhm() {
        return incinerator_availability_for_mhm;
    }

    public void setIncinerator_availability_for_mhm(String incinerator_availability_for_mhm) {
        this.incinerator_availability_for_mhm = incinerator_availability_for_mhm;
    }

    public String getIncinerator_condition() {
        return incinerator_condition;
    }

    public void setIncinerator_condition(String incinerator_condition) {
        this.incinerator_condition = incinerator_condition;
    }

    public String getIncinerator_for_hazardous_waste() {
        return incinerator_for_hazardous_waste;
    }

    public void setIncinerator_for_hazardous_waste(String incinerator_for_hazardous_waste) {
        this.incinerator_for_hazardous_waste = incinerator_for_hazardous_waste;
    }

    public String getHazardous_waste_incinerator_condition() {
        return hazardous_waste_incinerator_condition;
    }

    public void setHazardous_waste_incinerator_condition(String hazardous_waste_incinerator_condition) {
        this.hazardous_waste_incinerator_condition = hazardous_waste_incinerator_condition;
    }

    public String getSalnal_status() {
        return salnal_status;
    }

    public void setSalnal_status(String salnal_status) {
        this.salnal_status = salnal_status;
    }

    public String getSalnal_type() {
        return salnal_type;
    }

    public void setSalnal_type(String salnal_type) {
        this.salnal_type = salnal_type;
    }

    public String getSalnal_covered() {
        return salnal_covered;
    }

    public void setSalnal_covered(String salnal_covered) {
        this.salnal_covered = salnal_covered;
    }

    public String getSalnal_ventilator() {
        return salnal_ventilator;
    }

    public void setSalnal_ventilator(String salnal_ventilator) {
        this.salnal_ventilator = salnal_ventilator;
    }

    public String getSalnal_condition() {
        return salnal_condition;
    }

    public void setSalnal_condition(String salnal_condition) {
        this.salnal_condition = salnal_condition;
    }

    public String getOrganisation_comittee_status() {
        return organisation_comittee_status;
    }

    public void setOrganisation_comittee_status(String organisation_comittee_status) {
        this.organisation_comittee_status = organisation_comittee_status;
    }

    public String getOrganisation_comittee_work() {
        return organisation_comittee_work;
    }

    public void setOrganisation_comittee_work(String organisation_comittee_work) {
        this.organisation_comittee_work = organisation_comittee_work;
    }

    public String getHcf_drinking_water_inside_status() {
        return hcf_drinking_water_inside_status;
    }

    public void setHcf_drinking_water_inside_status(String hcf_drinking_water_inside_status) {
        this.hcf_drinking_water_inside_status = hcf_drinking_water_inside_status;
    }

    public String getEnvironmental_sanitation_protocol() {
        return environmental_sanitation_protocol;
    }

    public void setEnvironmental_sanitation_protocol(String environmental_sanitation_protocol) {
        this.environmental_sanitation_protocol = environmental_sanitation_protocol;
    }

    public String getEnvironmental_sanitation_staff() {
        return environmental_sanitation_staff;
    }

    public void setEnvironmental_sanitation_staff(String environmental_sanitation_staff) {
        this.environmental_sanitation_staff = environmental_sanitation_staff;
    }

    public String getAgency_name() {
        return agency_name;
    }

    public void setAgency_name(String agency_name) {
        this.agency_name = agency_name;
    }

    public String getToilet_lock_system() {
        return toilet_lock_system;
    }

    public void setToilet_lock_system(String toilet_lock_system) {
        this.toilet_lock_system = toilet_lock_system;
    }


    public String getHealth_care_kind() {
        return health_care_kind;
    }

    public void setHealth_care_kind(String health_care_kind) {
        this.health_care_kind = health_care_kind;
    }

    /**
     * getDate returns whatever was last set; the class never stamps a date itself. Only
     * fromJsontoCv writes the conversion day, and it writes it into the map, not into a model.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHcf_source_of_water_status_plan() {
        return hcf_source_of_water_status_plan;
    }

    public void setHcf_source_of_water_status_plan(String hcf_source_of_water_status_plan) {
        this.hcf_source_of_water_status_plan = hcf_source_of_water_status_plan;
    }

    /**
     * The head-count accessors pass text through unchanged. An empty string set here is written as
     * an empty string, not as "0".
     */
    public String getMale_patient() {
        return male_patient;
    }

    public void setMale_patient(String male_patient) {
        this.male_patient = male_patient;
    }

    public String getFemale_patient() {
        return female_patient;
    }

    public void setFemale_patient(String female_patient) {
        this.female_patient = female_patient;
    }

    public String getMale_staff() {
        return male_staff;
    }

    public void setMale_staff(String male_staff) {
        this.male_staff = male_staff;
    }

    public String getFemale_staff() {
        return female_staff;
    }

    public void setFemale_staff(String female_staff) {
        this.female_staff = female_staff;
    }

    public String getTank_size() {
        return tank_size;
    }

    public void setTank_size(String tank_size) {
        this.tank_size = tank_size;
    }

    public String getTime_to_bring_water() {
        return time_to_bring_water;
    }

    public void setTime_to_bring_water(String time_to_bring_water) {
        this.time_to_bring_water = time_to_bring_water;
    }

    public String getWater_purifier_availability() {
        return water_purifier_availability;
    }

    public void setWater_purifier_availability(String water_purifier_availability) {
        this.water_purifier_availability = water_purifier_availability;
    }

    public String getWater_purifier_condition() {
        return water_purifier_condition;
    }

    public void setWater_purifier_condition(String water_purifier_condition) {
        this.water_purifier_condition = water_purifier_condition;
    }

    public String getWorking_taps() {
        return working_taps;
    }

    public void setWorking_taps(String working_taps) {
        this.working_taps = working_taps;
    }

    public String getDisabled_friendly_working_taps() {
        return disabled_friendly_working_taps;
    }

    public void setDisabled_friendly_working_taps(String disabled_friendly_working_taps) {
        this.disabled_friendly_working_taps = disabled_friendly_working_taps;
    }

    public String getMinor_taps_repair() {
        return minor_taps_repair;
    }

    public void setMinor_taps_repair(String minor_taps_repair) {
        this.minor_taps_repair = minor_taps_repair;
    }

    public String getMajor_taps_repair() {
        return major_taps_repair;
    }

    public void setMajor_taps_repair(String major_taps_repair) {
        this.major_taps_repair = major_taps_repair;
    }

    public String getReconstruction_needed_taps() {
        return reconstruction_needed_taps;
    }

    public void setReconstruction_needed_taps(String reconstruction_needed_taps) {
        this.reconstruction_needed_taps = reconstruction_needed_taps;
    }

    public String getFecal_contamination() {
        return fecal_contamination;
    }

    public void setFecal_contamination(String fecal_contamination) {
        this.fecal_contamination = fecal_contamination;
    }

    public String getPriority_chemical_contamination() {
        return priority_chemical_contamination;
    }

    public void setPriority_chemical_contamination(String priority_chemical_contamination) {
        this.priority_chemical_contamination = priority_chemical_contamination;
    }

    /**
     * The usable-toilet counters are text. Totals built from them need each value parsed, and a
     * default model gives "0" for each one.
     */
    public String getUsable_male_toilet() {
        return usable_male_toilet;
    }

    public void setUsable_male_toilet(String usable_male_toilet) {
        this.usable_male_toilet = usable_male_toilet;
    }

    public String getUsable_female_toilet() {
        return usable_female_toilet;
    }

    public void setUsable_female_toilet(String usable_female_toilet) {
        this.usable_female_toilet = usable_female_toilet;
    }

    public String getUsable_female_toilet_with_mhm() {
        return usable_female_toilet_with_mhm;
    }

    public void setUsable_female_toilet_with_mhm(String usable_female_toilet_with_mhm) {
        this.usable_female_toilet_with_mhm = usable_female_toilet_with_mhm;
    }

    public String getUsable_staff_toilet() {
        return usable_staff_toilet;
    }

    public void setUsable_staff_toilet(String usable_staff_toilet) {
        this.usable_staff_toilet = usable_staff_toilet;
    }

    public String getMinor_toilet_repair() {
        return minor_toilet_repair;
    }

    public void setMinor_toilet_repair(String minor_toilet_repair) {
        this.minor_toilet_repair = minor_toilet_repair;
    }

    public String getMajor_toilet_repair() {
        return major_toilet_repair;
    }

    public void setMajor_toilet_repair(String major_toilet_repair) {
        this.major_toilet_repair = major_toilet_repair;
    }

    public String getReconstruction_needed_toilet() {
        return reconstruction_needed_toilet;
    }

    public void setReconstruction_needed_toilet(String reconstruction_needed_toilet) {
        this.reconstruction_needed_toilet = reconstruction_needed_toilet;
    }

    public String getUsable_disabled_friendly_toilet() {
        return usable_disabled_friendly_toilet;
    }

    public void setUsable_disabled_friendly_toilet(String usable_disabled_friendly_toilet) {
        this.usable_disabled_friendly_toilet = usable_disabled_friendly_toilet;
    }

    public String getUsable_handwashing_station() {
        return usable_handwashing_station;
    }

    public void setUsable_handwashing_station(String usable_handwashing_station) {
        this.usable_handwashing_station = usable_handwashing_station;
    }

    public String getMinor_handwashing_repair() {
        return minor_handwashing_repair;
    }

    public void setMinor_handwashing_repair(String minor_handwashing_repair) {
        this.minor_handwashing_repair = minor_handwashing_repair;
    }

    public String getMajor_handwashing_repair() {
        return major_handwashing_repair;
    }

    public void setMajor_handwashing_repair(String major_handwashing_repair) {
        this.major_handwashing_repair = major_handwashing_repair;
    }

    public String getWaste_nirmulikaran() {
        return waste_nirmulikaran;
    }

    public String getWaste_disposed() {
        return waste_disposed;
    }

    public void setWaste_nirmulikaran(String waste_nirmulikaran) {
        this.waste_nirmulikaran = waste_nirmulikaran;
    }

    public void setWaste_disposed(String waste_disposed) {
        this.waste_disposed = waste_disposed;
    }

    public String getDustbin_in_female_toilet() {
        return dustbin_in_female_toilet;
    }

    public void setDustbin_in_female_toilet(String dustbin_in_female_toilet) {
        this.dustbin_in_female_toilet = dustbin_in_female_toilet;
    }

    public String getDustbin_with_lid_in_female_toilet() {
        return dustbin_with_lid_in_female_toilet;
    }

    public void setDustbin_with_lid_in_female_toilet(String dustbin_with_lid_in_female_toilet) {
        this.dustbin_with_lid_in_female_toilet = dustbin_with_lid_in_female_toilet;
    }

    public String getHand_washing_station_condition_in_opd() {
        return hand_washing_station_condition_in_opd;
    }

    public void setHand_washing_station_condition_in_opd(String hand_washing_station_condition_in_opd) {
        this.hand_washing_station_condition_in_opd = hand_washing_station_condition_in_opd;
    }

    public String getHand_washing_station_in_opd() {
        return hand_washing_station_in_opd;
    }

    public void setHand_washing_station_in_opd(String hand_washing_station_in_opd) {
        this.hand_washing_station_in_opd = hand_washing_station_in_opd;
    }

    public String getHand_washing_station_condition_in_dr() {
        return hand_washing_station_condition_in_dr;
    }

    public void setHand_washing_station_condition_in_dr(String hand_washing_station_condition_in_dr) {
        this.hand_washing_station_condition_in_dr = hand_washing_station_condition_in_dr;
    }

    public String getHand_washing_station_in_dr() {
        return hand_washing_station_in_dr;
    }

    public void setHand_washing_station_in_dr(String hand_washing_station_in_dr) {
        this.hand_washing_station_in_dr = hand_washing_station_in_dr;
    }

    public String getToilet_in_dr() {
        return toilet_in_dr;
    }

    public void setToilet_in_dr(String toilet_in_dr) {
        this.toilet_in_dr = toilet_in_dr;
    }

    public String getDelivery_room_clean_status() {
        return delivery_room_clean_status;
    }

    public void setDelivery_room_clean_status(String delivery_room_clean_status) {
        this.delivery_room_clean_status = delivery_room_clean_status;
    }

    public String getDelivery_room_status() {
        return delivery_room_status;
    }

    public void setDelivery_room_status(String delivery_room_status) {
        this.delivery_room_status = delivery_room_status;
    }

    public String getHand_washing_station_condition() {
        return hand_washing_station_condition;
    }

    public void setHand_washing_station_condition(String hand_washing_station_condition) {
        this.hand_washing_station_condition = hand_washing_station_condition;
    }

    public String getHand_washing_station_near_toilet() {
        return hand_washing_station_near_toilet;
    }

    public void setHand_washing_station_near_toilet(String hand_washing_station_near_toilet) {
        this.hand_washing_station_near_toilet = hand_washing_station_near_toilet;
    }

    public String getSufficient_space_in_toilet() {
        return sufficient_space_in_toilet;
    }

    public void setSufficient_space_in_toilet(String sufficient_space_in_toilet) {
        this.sufficient_space_in_toilet = sufficient_space_in_toilet;
    }

    public String getRamp_outside_toilet() {
        return ramp_outside_toilet;
    }

    public void setRamp_outside_toilet(String ramp_outside_toilet) {
        this.ramp_outside_toilet = ramp_outside_toilet;
    }

    public String getDustbins_labelled() {
        return dustbins_labelled;
    }

    public void setDustbins_labelled(String dustbins_labelled) {
        this.dustbins_labelled = dustbins_labelled;
    }

    public String getChildren_adequate_soap() {
        return children_adequate_soap;
    }

    public void setChildren_adequate_soap(String children_adequate_soap) {
        this.children_adequate_soap = children_adequate_soap;
    }

    public String getChildren_easy_access() {
        return children_easy_access;
    }

    public void setChildren_easy_access(String children_easy_access) {
        this.children_easy_access = children_easy_access;
    }

    public String getSeparate_female_toilet() {
        return separate_female_toilet;
    }

    public void setSeparate_female_toilet(String separate_female_toilet) {
        this.separate_female_toilet = separate_female_toilet;
    }

    public String getToilet_security() {
        return toilet_security;
    }

    public void setToilet_security(String toilet_security) {
        this.toilet_security = toilet_security;
    }

    public String getStatus_of_toilet() {
        return status_of_toilet;
    }

    public void setStatus_of_toilet(String status_of_toilet) {
        this.status_of_toilet = status_of_toilet;
    }

    public String getToilet_hygiene() {
        return toilet_hygiene;
    }

    public void setToilet_hygiene(String toilet_hygiene) {
        this.toilet_hygiene = toilet_hygiene;
    }

    public String getWater_tank_covered_status() {
        return water_tank_covered_status;
    }

    public void setWater_tank_covered_status(String water_tank_covered_status) {
        this.water_tank_covered_status = water_tank_covered_status;
    }

    public String getResuable_medical_instruments_cleaned() {
        return resuable_medical_instruments_cleaned;
    }

    public void setResuable_medical_instruments_cleaned(String resuable_medical_instruments_cleaned) {
        this.resuable_medical_instruments_cleaned = resuable_medical_instruments_cleaned;
    }

    public String getDrinking_water_tank() {
        return drinking_water_tank;
    }

    public void setDrinking_water_tank(String drinking_water_tank) {
        this.drinking_water_tank = drinking_water_tank;
    }

    public String getDrinking_water_accessible_status() {
        return drinking_water_accessible_status;
    }

    public void setDrinking_water_accessible_status(String drinking_water_accessible_status) {
        this.drinking_water_accessible_status = drinking_water_accessible_status;
    }

    public String getDrinking_water_station_status() {
        return drinking_water_station_status;
    }

    public void setDrinking_water_station_status(String drinking_water_station_status) {
        this.drinking_water_station_status = drinking_water_station_status;
    }

    public String getType_of_dustbins() {
        return type_of_dustbins;
    }

    public void setType_of_dustbins(String type_of_dustbins) {
        this.type_of_dustbins = type_of_dustbins;
    }

    /**
     * The accessor pair keeps the upper-case HP spelling of the field and column, not the Hp
     * spelling of the JSON key.
     */
    public String getWho_cleans_latrine_HP() {
        return who_cleans_latrine_HP;
    }

    public void setWho_cleans_latrine_HP(String who_cleans_latrine_HP) {
        this.who_cleans_latrine_HP = who_cleans_latrine_HP;
    }

    public String getType_of_latrine() {
        return type_of_latrine;
    }

    public void setType_of_latrine(String type_of_latrine) {
        this.type_of_latrine = type_of_latrine;
    }

    public String getHcf_toilstatus() {
        return hcf_toilstatus;
    }

    public void setHcf_toilstatus(String hcf_toilstatus) {
        this.hcf_toilstatus = hcf_toilstatus;
    }

    public String getWater_managed() {
        return water_managed;
    }

    public void setWater_managed(String water_managed) {
        this.water_managed = water_managed;
    }

    public String getWater_storage_tank() {
        return water_storage_tank;
    }

    public void setWater_storage_tank(String water_storage_tank) {
        this.water_storage_tank = water_storage_tank;
    }

    public String getDisabled_access_water() {
        return disabled_access_water;
    }

    public void setDisabled_access_water(String disabled_access_water) {
        this.disabled_access_water = disabled_access_water;
    }

    public String getWater_quality_tested_result() {
        return water_quality_tested_result;
    }

    public void setWater_quality_tested_result(String water_quality_tested_result) {
        this.water_quality_tested_result = water_quality_tested_result;
    }

    public String getWater_quality_tested_status() {
        return water_quality_tested_status;
    }

    public void setWater_quality_tested_status(String water_quality_tested_status) {
        this.water_quality_tested_status = water_quality_tested_status;
    }

    public String getWater_treatment_type() {
        return water_treatment_type;
    }

    public void setWater_treatment_type(String water_treatment_type) {
        this.water_treatment_type = water_treatment_type;
    }

    public String getWater_treatment_status() {
        return water_treatment_status;
    }

    public void setWater_treatment_status(String water_treatment_status) {
        this.water_treatment_status = water_treatment_status;
    }

    public String getWater_safe_to_drink() {
        return water_safe_to_drink;
    }

    public void setWater_safe_to_drink(String water_safe_to_drink) {
        this.water_safe_to_drink = water_safe_to_drink;
    }

    public String getAlternative_water_source() {
        return alternative_water_source;
    }

    public void setAlternative_water_source(String alternative_water_source) {
        this.alternative_water_source = alternative_water_source;
    }

    public String getWater_insufficient() {
        return water_insufficient;
    }

    public void setWater_insufficient(String water_insufficient) {
        this.water_insufficient = water_insufficient;
    }

    public String getHcf_water_sufficient_status() {
        return hcf_water_sufficient_status;
    }

    public void setHcf_water_sufficient_status(String hcf_water_sufficient_status) {
        this.hcf_water_sufficient_status = hcf_water_sufficient_status;
    }

    public String getHcf_drinking_water_status() {
        return hcf_drinking_water_status;
    }

    public void setHcf_drinking_water_status(String hcf_drinking_water_status) {
        this.hcf_drinking_water_status = hcf_drinking_water_status;
    }

    public String getHcf_source_of_water() {
        return hcf_source_of_water;
    }

    public void setHcf_source_of_water(String hcf_source_of_water) {
        this.hcf_source_of_water = hcf_source_of_water;
    }

    public String getHcf_source_of_water_status() {
        return hcf_source_of_water_status;
    }

    public void setHcf_source_of_water_status(String hcf_source_of_water_status) {
        this.hcf_source_of_water_status = hcf_source_of_water_status;
    }

    public String getRural() {
        return rural;
    }

    public void setRural(String rural) {
        this.rural = rural;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    /**
     * The accessor uses the column name toilet_for_patient_used while the field keeps the 4all
     * suffix. The same split applies to the patient, staff and total-toilet with-water and unused
     * accessors further down.
     */
    public int getToilet_for_patient_used() {
        return toilet_for_patient_used4all;
    }

    public void setToilet_for_patient_used(int toilet_for_patient_used4all) {
        this.toilet_for_patient_used4all = toilet_for_patient_used4all;
    }

    public int getToilet_for_patient_with_water() {
        return toilet_for_patient_has_water;
    }

    public void setToilet_for_patient_with_water(int toilet_for_patient_has_water) {
        this.toilet_for_patient_has_water = toilet_for_patient_has_water;
    }

    /**
     * setDbname stores the name as given. Only fromJsontoCv derives a name, and that result goes
     * into its map, not into a model.
     */
    public String getDbname() {
        return dbname;
    }

    public void setDbname(String dbname) {
        this.dbname = dbname;
    }

    /**
     * Photo getters return the field's own array, not a copy, so writing into the returned bytes
     * changes this model's photo. Each setter keeps the caller's array in the same way.
     */
    public byte[] getPhoto_hcf1() {
        return photo_hcf1;
    }

    public void setPhoto_hcf1(byte[] photo_hcf1) {
        this.photo_hcf1 = photo_hcf1;
    }

    public byte[] getPhoto_hcf2() {
        return photo_hcf2;
    }

    public void setPhoto_hcf2(byte[] photo_hcf2) {
        this.photo_hcf2 = photo_hcf2;
    }

    public byte[] getPhoto_hcf3() {
        return photo_hcf3;
    }

    public void setPhoto_hcf3(byte[] photo_hcf3) {
        this.photo_hcf3 = photo_hcf3;
    }

    /**
     * The coordinate accessors handle plain doubles. Nothing checks the range, so a latitude
     * outside -90 to 90 is kept as given.
     */
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getElevation() {
        return elevation;
    }

    public void setElevation(double elevation) {
        this.elevation = elevation;
    }

    public String getWater_treatment_type_other() {
        return water_treatment_type_other;
    }

    public void setWater_treatment_type_other(String water_treatment_type_other) {
        this.water_treatment_type_other = water_treatment_type_other;
    }

    public byte[] getPhoto_dustbin_1() {
        return photo_dustbin_1;
    }

    public void setPhoto_dustbin_1(byte[] photo_dustbin_1) {
        this.photo_dustbin_1 = photo_dustbin_1;
    }

    public byte[] getPhoto_toilet_mdu_1() {
        return photo_toilet_mdu_1;
    }

    public void setPhoto_toilet_mdu_1(byte[] photo_toilet_mdu_1) {
        this.photo_toilet_mdu_1 = photo_toilet_mdu_1;
    }

    public byte[] getPhoto_toilet_mdu_2() {
        return photo_toilet_mdu_2;
    }

    public void setPhoto_toilet_mdu_2(byte[] photo_toilet_mdu_2) {
        this.photo_toilet_mdu_2 = photo_toilet_mdu_2;
    }

    public byte[] getPhoto_water_station_1() {
        return photo_water_station_1;
    }

    public void setPhoto_water_station_1(byte[] photo_water_station_1) {
        this.photo_water_station_1 = photo_water_station_1;
    }

    /**
     * The for-all counts use the same name in field, accessor and column, unlike the patient and
     * staff counts with the 4all suffix.
     */
    public int getToilet_for_all_used() {
        return toilet_for_all_used;
    }

    public void setToilet_for_all_used(int toilet_for_all_used) {
        this.toilet_for_all_used = toilet_for_all_used;
    }

    public int getToilet_for_all_unused() {
        return toilet_for_all_unused;
    }

    public void setToilet_for_all_unused(int toilet_for_all_unused) {
        this.toilet_for_all_unused = toilet_for_all_unused;
    }

    public int getToilet_for_all_with_water() {
        return toilet_for_all_with_water;
    }

    public void setToilet_for_all_with_water(int toilet_for_all_with_water) {
        this.toilet_for_all_with_water = toilet_for_all_with_water;
    }

    public int getToilet_for_patient_unused() {
        return toilet_for_patient_unused4all;
    }

    public void setToilet_for_patient_unused(int toilet_for_patient_unused4all) {
        this.toilet_for_patient_unused4all = toilet_for_patient_unused4all;
    }

    public int getToilet_for_staff_used() {
        return toilet_for_staff_used4all;
    }

    public void setToilet_for_staff_used(int toilet_for_staff_used4all) {
        this.toilet_for_staff_used4all = toilet_for_staff_used4all;
    }

    public int getToilet_for_staff_unused() {
        return toilet_for_staff_unused4all;
    }

    public void setToilet_for_staff_unused(int toilet_for_staff_unused4all) {
        this.toilet_for_staff_unused4all = toilet_for_staff_unused4all;
    }

    /**
     * The lasting period is an int here, while fromJsontoCv puts the server's text, or an empty
     * string, into the same column.
     */
    public int getAlternative_water_source_lasting_period() {
        return alternative_water_source_lasting_period;
    }

    public void setAlternative_water_source_lasting_period(int alternative_water_source_lasting_period) {
        this.alternative_water_source_lasting_period = alternative_water_source_lasting_period;
    }

    public String getType_of_latrine_other() {
        return type_of_latrine_other;
    }

    public void setType_of_latrine_other(String type_of_latrine_other) {
        this.type_of_latrine_other = type_of_latrine_other;
    }

    public String getDustbin_other() {
        return dustbin_other;
    }

    public void setDustbin_other(String dustbin_other) {
        this.dustbin_other = dustbin_other;
    }

    public byte[] getPhoto_water_tank_1() {
        return photo_water_tank_1;
    }

    public void setPhoto_water_tank_1(byte[] photo_water_tank_1) {
        this.photo_water_tank_1 = photo_water_tank_1;
    }

    public byte[] getPhoto_hand_washing_station_opd_1() {
        return photo_hand_washing_station_opd_1;
    }

    public void setPhoto_hand_washing_station_opd_1(byte[] photo_hand_washing_station_opd_1) {
        this.photo_hand_washing_station_opd_1 = photo_hand_washing_station_opd_1;
    }

    public byte[] getPhoto_hand_washing_station_toilet_1() {
        return photo_hand_washing_station_toilet_1;
    }

    public void setPhoto_hand_washing_station_toilet_1(byte[] photo_hand_washing_station_toilet_1) {
        this.photo_hand_washing_station_toilet_1 = photo_hand_washing_station_toilet_1;
    }

    public byte[] getPhoto_toilet_ramp_1() {
        return photo_toilet_ramp_1;
    }

    public void setPhoto_toilet_ramp_1(byte[] photo_toilet_ramp_1) {
        this.photo_toilet_ramp_1 = photo_toilet_ramp_1;
    }

    public byte[] getPhoto_female_toilet_dustbin_1() {
        return photo_female_toilet_dustbin_1;
    }

    public void setPhoto_female_toilet_dustbin_1(byte[] photo_female_toilet_dustbin_1) {
        this.photo_female_toilet_dustbin_1 = photo_female_toilet_dustbin_1;
    }

    public byte[] getPhoto_female_toilet_1() {
        return photo_female_toilet_1;
    }

    public void setPhoto_female_toilet_1(byte[] photo_female_toilet_1) {
        this.photo_female_toilet_1 = photo_female_toilet_1;
    }

    public byte[] getPhoto_female_toilet_2() {
        return photo_female_toilet_2;
    }

    public void setPhoto_female_toilet_2(byte[] photo_female_toilet_2) {
        this.photo_female_toilet_2 = photo_female_toilet_2;
    }

    public byte[] getPhoto_toilet_1() {
        return photo_toilet_1;
    }

    public void setPhoto_toilet_1(byte[] photo_toilet_1) {
        this.photo_toilet_1 = photo_toilet_1;
    }

    /**
     * getTotal_toilet_with_water reads total_toilet_has_water, the int that fromModeltoCv writes
     * under total_toilet_with_water.
     */
    public int getTotal_toilet_with_water() {
        return total_toilet_has_water;
    }

    public void setTotal_toilet_with_water(int total_toilet_has_water) {
        this.total_toilet_has_water = total_toilet_has_water;
    }


    public int getToilet_for_staff_with_water() {
        return toilet_for_staff_has_water;
    }

    public void setToilet_for_staff_with_water(int toilet_for_staff_has_water) {
        this.toilet_for_staff_has_water = toilet_for_staff_has_water;
    }

    /**
     * Declared next to its accessors rather than with the other fields. Like every String answer
     * it starts empty, and fromModeltoCv puts it under province_code.
     */
    public String province_code = "";

    public String getProvince_code() {
        return province_code;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public String getMuni_code() {
        return muni_code;
    }

    public void setMuni_code(String muni_code) {
        this.muni_code = muni_code;
    }

    public String getOwn_building() {
        return own_building;
    }

    public void setOwn_building(String own_building) {
        this.own_building = own_building;
    }

    /**
     * The district and municipality codes and own_building are declared after the accessors that
     * use them. All three start empty and go to columns of the same names.
     */
    public String district_code = "";
    public String muni_code = "";
    public String own_building = "";

    /**
     * The four additional photo slots are independent of one another. fromModeltoCv puts all four,
     * including any that are still null.
     */
    public byte[] getAdditional_photo_1() {
        return additional_photo_1;
    }

    public void setAdditional_photo_1(byte[] additional_photo_1) {
        this.additional_photo_1 = additional_photo_1;
    }

    public byte[] getAdditional_photo_2() {
        return additional_photo_2;
    }

    public void setAdditional_photo_2(byte[] additional_photo_2) {
        this.additional_photo_2 = additional_photo_2;
    }

    public byte[] getAdditional_photo_3() {
        return additional_photo_3;
    }

    public void setAdditional_photo_3(byte[] additional_photo_3) {
        this.additional_photo_3 = additional_photo_3;
    }

    public byte[] getAdditional_photo_4() {
        return additional_photo_4;
    }

    public void setAdditional_photo_4(byte[] additional_photo_4) {
        this.additional_photo_4 = additional_photo_4;
    }

    /**
     * These three are declared after their accessors and start null like every photo field.
     */
    public byte[] additional_photo_2;
    public byte[] additional_photo_3;
    public byte[] additional_photo_4;

    /**
     * The used and unused totals are String here although total_toilet is an int, so comparing
     * them with total_toilet needs a parse first.
     */
    public String getTotal_toilet_used() {
        return totalToiletUsed;
    }

    public void setTotal_toilet_used(String totalToiletUsed) {
        this.totalToiletUsed = totalToiletUsed;
    }

    public String getTotal_toilet_unused() {
        return totalToiletUnused;
    }

    public void setTotal_toilet_unused(String totalToiletUnused) {
        this.totalToiletUnused = totalToiletUnused;
    }

    /**
     * The waste and sharp-waste answers are declared near their accessors. They start empty, and
     * each has its own column and JSON key.
     */
    public String other_waste_disposed = "";
    public String sharp_waste_mgmt_and_treatment = "";
    public String other_sharp_waste_mgmt_and_treatment = "";

    public String getOther_waste_disposed() {
        return other_waste_disposed;
    }

    public void setOther_waste_disposed(String other_waste_disposed) {
        this.other_waste_disposed = other_waste_disposed;
    }

    public String getSharp_waste_mgmt_and_treatment() {
        return sharp_waste_mgmt_and_treatment;
    }

    public void setSharp_waste_mgmt_and_treatment(String sharp_waste_mgmt_and_treatment) {
        this.sharp_waste_mgmt_and_treatment = sharp_waste_mgmt_and_treatment;
    }

    public String getOther_sharp_waste_mgmt_and_treatment() {
        return other_sharp_waste_mgmt_and_treatment;
    }

    public void setOther_sharp_waste_mgmt_and_treatment(String other_sharp_waste_mgmt_and_treatment) {
        this.other_sharp_waste_mgmt_and_treatment = other_sharp_waste_mgmt_and_treatment;
    }

    /**
     * toilet_clean_schedule is written under the same key by both converters; on the JSON path it
     * is read from ToiletCleanSchedule.
     */
    public String getToilet_clean_schedule() {
        return toilet_clean_schedule;
    }

    public void setToilet_clean_schedule(String toilet_clean_schedule) {
        this.toilet_clean_schedule = toilet_clean_schedule;
    }

}
