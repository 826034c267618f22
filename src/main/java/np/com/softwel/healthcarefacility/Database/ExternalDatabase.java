/*
 * Stores and reads records about health care facilities in a local SQLite file through Android's
 * SQLiteOpenHelper, all in one table, health_care_facility, whose rows are grouped by a dbname
 * column and looked up by uuid. onCreate builds the full current schema, and onUpgrade brings an
 * older stored schema up to it, so the column-by-name reads in getHCFDetails and getImages find
 * every column they ask for. Most other methods open the database through the helper, run one
 * statement or query, and close the handle before returning, so each call reopens it. emptyTable
 * clears rows but keeps the id counter, which resetAutoIncr removes.
 */
package np.com.softwel.healthcarefacility.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.util.ArrayList;

import np.com.softwel.healthcarefacility.Models.HCFModel;

/**
 * SQLiteOpenHelper compares the user_version stored in hcf_db.db with KEY_DATABASE_VERSION the
 * first time getReadableDatabase or getWritableDatabase runs. A new file gets onCreate, a lower
 * stored version gets onUpgrade, and onOpen runs after either. A higher stored version goes to the
 * framework's default onDowngrade, which throws, because this class does not override it.
 */
public class ExternalDatabase extends SQLiteOpenHelper {
    /**
     * Log tag for the constructor's debug line; the tag and the message are both the word created.
     */
    private static final String TAG = "created";
    public static final String DATABASE_NAME = "hcf_db.db";
    /**
     * Schema version handed to the helper. Raising it makes the next open of an older file call
     * onUpgrade, whose switch picks its statements by the stored version. getDbVersion reports
     * this same number as text.
     */
    private static final int KEY_DATABASE_VERSION = 10;
    public static final String TABLE_HEALTH_CARE_FACILITY = "health_care_facility";
    /**
     * Built from Environment.getDataDirectory(), the package-named folder and DATABASE_NAME.
     */
    public static final String CURRENT_DB_PATH = Environment.getDataDirectory() + "/np.com.softwel.healthcarefacility/databases/" + DATABASE_NAME;
    /**
     * Kept only so checkDataBase can ask the platform for the database file path; the helper
     * itself receives the context through super.
     */
    private final Context context;

    /**
     * Builds the helper without touching the file. The database is opened, created or upgraded
     * lazily by the first getReadableDatabase or getWritableDatabase call, not here. The null
     * factory means the platform's default cursors are used.
     */
    public ExternalDatabase(Context context) {
        super(context, DATABASE_NAME, null, KEY_DATABASE_VERSION);
        this.context = context;
        Log.d(TAG, "created");
    }

    /**
     * Used to run an drop  sql statement on external database
     **/
    public void DropTableIfExists(String tableName) {
        // On the helper's first open this call may run onCreate or onUpgrade before the drop.
        SQLiteDatabase db = this.getWritableDatabase();

        // tableName is spliced into the statement unquoted, so it must be a plain table name. IF
        // EXISTS turns a missing table into a no-op rather than an SQLiteException. Dropping
        // health_care_facility leaves the stored version unchanged, so onCreate does not run again
        // by itself; until the table exists again the read methods throw and insertDataInTable
        // returns false.
        db.execSQL("DROP TABLE IF EXISTS " + tableName);
        // Closes the helper's handle; the next helper call reopens it.
        db.close();

    }

    /**
     * Checks whether the app's database file for DATABASE_NAME, the one this helper opens, can be
     * opened. OPEN_READONLY without CREATE_IF_NECESSARY never creates the file, so a missing or unreadable file throws and the
     * method returns false. The handle is closed straight away and only the result is kept. The
     * method bypasses this helper, so onCreate and onUpgrade never run from here.
     */
    public boolean checkDataBase() {
        // Stays null when openDatabase throws, and that null is what becomes the false result
        // below.
        SQLiteDatabase checkDB = null;
        try {
            // getDatabasePath resolves hcf_db.db inside the app's own databases folder rather than
            // reusing CURRENT_DB_PATH, which is built from a fixed folder name.
            String myPath = context.getDatabasePath(DATABASE_NAME).getPath();
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {

        }
        // Close only when the open succeeded. The reference stays non-null after close, so the
        // return below still reports whether the open worked.
        if (checkDB != null) {
            checkDB.close();
        }
        return checkDB != null;
    }

    /**
     * Counts rows whose dbname is NULL, which the dbname=? lookups in getHCFDetails and
     * getHCFDetailsForList never match, since SQL equality with NULL is never true. Returns 0 both
     * when there are none and when the query throws, because the catch keeps the initial 0, so the
     * two cases cannot be told apart from the result. Example: three rows with dbname NULL and two
     * with a name give 3.
     */
    public long checkNullDbname() {
        long c = 0;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            // The table name is written literally here, not taken from TABLE_HEALTH_CARE_FACILITY,
            // so renaming the table means editing this string too. longForQuery returns the first
            // column of the single result row.
            c = DatabaseUtils.longForQuery(db, "SELECT COUNT (*) FROM health_care_facility WHERE dbname is NULL", null);
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return c;
    }

    /**
     * Removes exactly the rows checkNullDbname counts, so after it runs that count is 0. Errors
     * are printed and not rethrown, so the caller gets no result to check.
     */
    public void deleteNullDbNameRows() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("delete from " + TABLE_HEALTH_CARE_FACILITY + " WHERE dbname is NULL");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every row of the named table but keeps the table and its schema. For
     * health_care_facility the AUTOINCREMENT counter in sqlite_sequence survives the delete, so
     * new ids continue after the highest id ever used: after ids 1 to 5 are deleted, the next
     * insert gets 6 unless resetAutoIncr runs first.
     */
    public void emptyTable(String tableName) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            // tableName is concatenated unquoted; a DELETE with no WHERE removes all rows in one
            // statement.
            db.execSQL("delete from " + tableName);
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public long getColumnCount(SQLiteDatabase db,String columnName) {
        long c = 0;
        String sql="SELECT COUNT(*) as CNT FROM pragma_table_info('health_care_facility') WHERE name=?";
        // Only the column name is bound; the table name is fixed in the SQL, so this lookup never
        // reaches any other table.
        c = DatabaseUtils.longForQuery(db,sql, new String[]{String.valueOf(columnName)});
        return c;
    }
    /**
     * Returns the helper's schema version as text, for example "10", not the user_version read
     * from the file; it changes only when KEY_DATABASE_VERSION is edited.
     */
    public String getDbVersion() {
        return String.valueOf(KEY_DATABASE_VERSION);
    }
    /**
     * Builds one fully populated HCFModel per row whose dbname equals the argument, reading the
     * columns below by name; id, dbname and db_version are not among them. Each column is located
     * with getColumnIndexOrThrow, so a schema missing any of them throws IllegalArgumentException
     * on the first row. onUpgrade adds these columns to older files so this read can succeed. No
     * match gives an empty list, never null.
     */
    public ArrayList<HCFModel> getHCFDetails(String dbname) {
        ArrayList<HCFModel> hcfModels = new ArrayList<HCFModel>();
        // getReadableDatabase usually returns a writable handle and falls back to read-only only
        // when the file cannot be written; on first use it may run onCreate or onUpgrade.
        SQLiteDatabase db = this.getReadableDatabase();
        // dbname is bound as a parameter. String.valueOf turns a null dbname into the four-letter
        // text null, so a null argument matches rows storing that text, never rows where dbname IS
        // NULL. There is no ORDER BY, so the list follows whatever order SQLite returns.
        Cursor res = db.rawQuery("SELECT * FROM " + TABLE_HEALTH_CARE_FACILITY + " WHERE dbname=?", new String[]{String.valueOf(dbname)});
        // getCount runs the query and fills the cursor window; with no rows the loop is skipped
        // and the empty list is returned. moveToFirst before the do-while makes the first row the
        // first one read, and moveToNext ends the loop after the last.
        if (res.getCount() != 0 && res.moveToFirst()) {
            do {
                HCFModel hcfModel = new HCFModel();
                hcfModel.setUuid(res.getString(res.getColumnIndexOrThrow("uuid")));
                hcfModel.setDate(res.getString(res.getColumnIndexOrThrow("date")));
                hcfModel.setMuni_code(res.getString(res.getColumnIndexOrThrow("muni_code")));
                hcfModel.setDistrict_code(res.getString(res.getColumnIndexOrThrow("district_code")));
                hcfModel.setProvince_code(res.getString(res.getColumnIndexOrThrow("province_code")));
                hcfModel.setName_of_community(res.getString(res.getColumnIndexOrThrow("name_of_community")));
                hcfModel.setHcf_type_other(res.getString(res.getColumnIndexOrThrow("hcf_type_other")));
                hcfModel.setHealth_care_kind(res.getString(res.getColumnIndexOrThrow("health_care_kind")));
                hcfModel.setHcf_type(res.getString(res.getColumnIndexOrThrow("hcf_type")));
                hcfModel.setContact_name(res.getString(res.getColumnIndexOrThrow("contact_name")));
                hcfModel.setKey_respondent(res.getString(res.getColumnIndexOrThrow("key_respondent")));
                hcfModel.setName_of_hcf(res.getString(res.getColumnIndexOrThrow("name_of_hcf")));
                hcfModel.setBirthing_center_status(res.getString(res.getColumnIndexOrThrow("birthing_center_status")));
                // With the platform's SQLite cursor, getInt on a NULL cell returns 0, so an
                // unanswered integer field reads back as 0 and cannot be told apart from a stored
                // zero.
                hcfModel.setNo_of_patients_daily(res.getInt(res.getColumnIndexOrThrow("no_of_patients_daily")));
                hcfModel.setAlternative_water_source_lasting_period(res.getInt(res.getColumnIndexOrThrow("alternative_water_source_lasting_period")));
                hcfModel.setAlternative_water_source(res.getString(res.getColumnIndexOrThrow("alternative_water_source")));
                hcfModel.setWater_managed(res.getString(res.getColumnIndexOrThrow("water_managed")));
                hcfModel.setWater_insufficient(res.getString(res.getColumnIndexOrThrow("water_insufficient")));
                hcfModel.setWater_treatment_type(res.getString(res.getColumnIndexOrThrow("water_treatment_type")));
                hcfModel.setWater_treatment_type_other(res.getString(res.getColumnIndexOrThrow("water_treatment_type_other")));
                hcfModel.setSeparate_female_toilet(res.getString(res.getColumnIndexOrThrow("separate_female_toilet")));
                hcfModel.setType_of_dustbins(res.getString(res.getColumnIndexOrThrow("type_of_dustbins")));
                hcfModel.setResuable_medical_instruments_cleaned(res.getString(res.getColumnIndexOrThrow("resuable_medical_instruments_cleaned")));
                hcfModel.setDustbin_other(res.getString(res.getColumnIndexOrThrow("dustbin_other")));
                hcfModel.setHcf_source_of_water_status(res.getString(res.getColumnIndexOrThrow("hcf_source_of_water_status")));
                hcfModel.setHcf_source_of_water(res.getString(res.getColumnIndexOrThrow("hcf_source_of_water")));
                hcfModel.setHcf_drinking_water_status(res.getString(res.getColumnIndexOrThrow("hcf_drinking_water_status")));
                hcfModel.setHcf_water_sufficient_status(res.getString(res.getColumnIndexOrThrow("hcf_water_sufficient_status")));
                hcfModel.setWater_safe_to_drink(res.getString(res.getColumnIndexOrThrow("water_safe_to_drink")));
                hcfModel.setWater_treatment_status(res.getString(res.getColumnIndexOrThrow("water_treatment_status")));
                hcfModel.setWater_quality_tested_status(res.getString(res.getColumnIndexOrThrow("water_quality_tested_status")));
                hcfModel.setWater_quality_tested_result(res.getString(res.getColumnIndexOrThrow("water_quality_tested_result")));
                hcfModel.setDisabled_access_water(res.getString(res.getColumnIndexOrThrow("disabled_access_water")));
                // getDouble likewise gives 0.0 for a NULL cell, so a missing latitude, longitude
                // or elevation reads as 0.0.
                hcfModel.setLatitude(res.getDouble(res.getColumnIndexOrThrow("latitude")));
                hcfModel.setLongitude(res.getDouble(res.getColumnIndexOrThrow("longitude")));
                hcfModel.setElevation(res.getDouble(res.getColumnIndexOrThrow("elevation")));
                hcfModel.setWater_storage_tank(res.getString(res.getColumnIndexOrThrow("water_storage_tank")));
                hcfModel.setHcf_toilstatus(res.getString(res.getColumnIndexOrThrow("hcf_toilstatus")));
                hcfModel.setType_of_latrine(res.getString(res.getColumnIndexOrThrow("type_of_latrine")));
                hcfModel.setType_of_latrine_other(res.getString(res.getColumnIndexOrThrow("type_of_latrine_other")));
                hcfModel.setWho_cleans_latrine_HP(res.getString(res.getColumnIndexOrThrow("who_cleans_latrine_HP")));
                hcfModel.setDrinking_water_station_status(res.getString(res.getColumnIndexOrThrow("drinking_water_station_status")));
                hcfModel.setDrinking_water_accessible_status(res.getString(res.getColumnIndexOrThrow("drinking_water_accessible_status")));
                hcfModel.setWater_tank_covered_status(res.getString(res.getColumnIndexOrThrow("water_tank_covered_status")));
                hcfModel.setToilet_hygiene(res.getString(res.getColumnIndexOrThrow("toilet_hygiene")));
                hcfModel.setToilet_security(res.getString(res.getColumnIndexOrThrow("toilet_security")));
                hcfModel.setChildren_easy_access(res.getString(res.getColumnIndexOrThrow("children_easy_access")));
                hcfModel.setChildren_adequate_soap(res.getString(res.getColumnIndexOrThrow("children_adequate_soap")));
                hcfModel.setDustbin_in_female_toilet(res.getString(res.getColumnIndexOrThrow("dustbin_in_female_toilet")));
                hcfModel.setRamp_outside_toilet(res.getString(res.getColumnIndexOrThrow("ramp_outside_toilet")));
                hcfModel.setSufficient_space_in_toilet(res.getString(res.getColumnIndexOrThrow("sufficient_space_in_toilet")));
                hcfModel.setDustbin_with_lid_in_female_toilet(res.getString(res.getColumnIndexOrThrow("dustbin_with_lid_in_female_toilet")));
                hcfModel.setUrinal_status(res.getString(res.getColumnIndexOrThrow("urinal_status")));
                hcfModel.setNo_of_urinal(res.getInt(res.getColumnIndexOrThrow("no_of_urinal")));
                hcfModel.setReason_for_no_toilet(res.getString(res.getColumnIndexOrThrow("reason_for_no_toilet")));
                hcfModel.setWaste_nirmulikaran(res.getString(res.getColumnIndexOrThrow("waste_nirmulikaran")));
                hcfModel.setDrinking_water_tank(res.getString(res.getColumnIndexOrThrow("drinking_water_tank")));
                hcfModel.setDelivery_room_status(res.getString(res.getColumnIndexOrThrow("delivery_room_status")));
                hcfModel.setOwn_building(res.getString(res.getColumnIndexOrThrow("own_building")));
                hcfModel.setSalnal_status(res.getString(res.getColumnIndexOrThrow("salnal_status")));
                hcfModel.setSalnal_type(res.getString(res.getColumnIndexOrThrow("salnal_type")));
                hcfModel.setSalnal_covered(res.getString(res.getColumnIndexOrThrow("salnal_covered")));
                hcfModel.setSalnal_ventilator(res.getString(res.getColumnIndexOrThrow("salnal_ventilator")));
                hcfModel.setOrganisation_comittee_status(res.getString(res.getColumnIndexOrThrow("organisation_comittee_status")));
                hcfModel.setOrganisation_comittee_work(res.getString(res.getColumnIndexOrThrow("organisation_comittee_work")));
                hcfModel.setToilet_lock_system(res.getString(res.getColumnIndexOrThrow("toilet_lock_system")));
                hcfModel.setHcf_drinking_water_inside_status(res.getString(res.getColumnIndexOrThrow("hcf_drinking_water_inside_status")));
                hcfModel.setHand_washing_station_near_toilet(res.getString(res.getColumnIndexOrThrow("hand_washing_station_near_toilet")));
                hcfModel.setHand_washing_station_condition(res.getString(res.getColumnIndexOrThrow("hand_washing_station_condition")));
                hcfModel.setHand_washing_station_in_opd(res.getString(res.getColumnIndexOrThrow("hand_washing_station_in_opd")));
                hcfModel.setHand_washing_station_condition_in_opd(res.getString(res.getColumnIndexOrThrow("hand_washing_station_condition_in_opd")));
                hcfModel.setDelivery_room_clean_status(res.getString(res.getColumnIndexOrThrow("delivery_room_clean_status")));
                hcfModel.setToilet_in_dr(res.getString(res.getColumnIndexOrThrow("toilet_in_dr")));
                hcfModel.setStatus_of_toilet(res.getString(res.getColumnIndexOrThrow("status_of_toilet")));
                hcfModel.setHand_washing_station_in_dr(res.getString(res.getColumnIndexOrThrow("hand_washing_station_in_dr")));
                hcfModel.setHand_washing_station_condition_in_dr(res.getString(res.getColumnIndexOrThrow("hand_washing_station_condition_in_dr")));
                hcfModel.setDustbins_labelled(res.getString(res.getColumnIndexOrThrow("dustbins_labelled")));
                hcfModel.setWaste_disposed(res.getString(res.getColumnIndexOrThrow("waste_disposed")));
                hcfModel.setToilet_clean_schedule(res.getString(res.getColumnIndexOrThrow("toilet_clean_schedule")));
                hcfModel.setContact_number(res.getString(res.getColumnIndexOrThrow("contact_number")));
                hcfModel.setWard_number(res.getInt(res.getColumnIndexOrThrow("ward_number")));
                hcfModel.setTotal_toilet(res.getInt(res.getColumnIndexOrThrow("total_toilet")));
                hcfModel.setToilet_for_all(res.getInt(res.getColumnIndexOrThrow("toilet_for_all")));
                hcfModel.setToilet_for_patient(res.getInt(res.getColumnIndexOrThrow("toilet_for_patient")));
                hcfModel.setToilet_for_staff(res.getInt(res.getColumnIndexOrThrow("toilet_for_staff")));
                // total_toilet_used and total_toilet_unused are declared INTEGER but read with
                // getString, which returns the number as text (a stored 3 becomes "3") and keeps
                // NULL as null; the other toilet counts use getInt.
                hcfModel.setTotal_toilet_used(res.getString(res.getColumnIndexOrThrow("total_toilet_used")));
                hcfModel.setToilet_for_all_used(res.getInt(res.getColumnIndexOrThrow("toilet_for_all_used")));
                hcfModel.setToilet_for_patient_used(res.getInt(res.getColumnIndexOrThrow("toilet_for_patient_used")));
                hcfModel.setToilet_for_staff_used(res.getInt(res.getColumnIndexOrThrow("toilet_for_staff_used")));
                hcfModel.setTotal_toilet_unused(res.getString(res.getColumnIndexOrThrow("total_toilet_unused")));
                hcfModel.setToilet_for_all_unused(res.getInt(res.getColumnIndexOrThrow("toilet_for_all_unused")));
                hcfModel.setToilet_for_patient_unused(res.getInt(res.getColumnIndexOrThrow("toilet_for_patient_unused")));
                hcfModel.setToilet_for_staff_unused(res.getInt(res.getColumnIndexOrThrow("toilet_for_staff_unused")));
                hcfModel.setTotal_toilet_with_water(res.getInt(res.getColumnIndexOrThrow("total_toilet_with_water")));
                hcfModel.setToilet_for_all_with_water(res.getInt(res.getColumnIndexOrThrow("toilet_for_all_with_water")));
                hcfModel.setToilet_for_patient_with_water(res.getInt(res.getColumnIndexOrThrow("toilet_for_patient_with_water")));
                hcfModel.setToilet_for_staff_with_water(res.getInt(res.getColumnIndexOrThrow("toilet_for_staff_with_water")));
                // getBlob returns the stored bytes, or null for an empty photo slot. All eighteen
                // photo columns are loaded for every row, so each model holds its images in
                // memory.
                hcfModel.setPhoto_hcf1(res.getBlob(res.getColumnIndexOrThrow("photo_hcf1")));
                hcfModel.setPhoto_hcf2(res.getBlob(res.getColumnIndexOrThrow("photo_hcf2")));
                hcfModel.setPhoto_hcf3(res.getBlob(res.getColumnIndexOrThrow("photo_hcf3")));
                hcfModel.setPhoto_dustbin_1(res.getBlob(res.getColumnIndexOrThrow("photo_dustbin_1")));
                hcfModel.setPhoto_toilet_mdu_2(res.getBlob(res.getColumnIndexOrThrow("photo_toilet_mdu_2")));
                hcfModel.setPhoto_toilet_mdu_1(res.getBlob(res.getColumnIndexOrThrow("photo_toilet_mdu_1")));
                hcfModel.setPhoto_hand_washing_station_opd_1(res.getBlob(res.getColumnIndexOrThrow("photo_hand_washing_station_opd_1")));
                hcfModel.setPhoto_hand_washing_station_toilet_1(res.getBlob(res.getColumnIndexOrThrow("photo_hand_washing_station_toilet_1")));
                hcfModel.setPhoto_toilet_ramp_1(res.getBlob(res.getColumnIndexOrThrow("photo_toilet_ramp_1")));
                hcfModel.setPhoto_female_toilet_dustbin_1(res.getBlob(res.getColumnIndexOrThrow("photo_female_toilet_dustbin_1")));
                hcfModel.setPhoto_female_toilet_1(res.getBlob(res.getColumnIndexOrThrow("photo_female_toilet_1")));
                hcfModel.setPhoto_female_toilet_2(res.getBlob(res.getColumnIndexOrThrow("photo_female_toilet_2")));
                hcfModel.setPhoto_water_tank_1(res.getBlob(res.getColumnIndexOrThrow("photo_water_tank_1")));
                hcfModel.setPhoto_water_station_1(res.getBlob(res.getColumnIndexOrThrow("photo_water_station_1")));

                // The columns from here on are among those onUpgrade's cases add with ALTER TABLE;
                // on an older file they exist only after that upgrade has run.
                hcfModel.setHcf_source_of_water_status_plan(res.getString(res.getColumnIndexOrThrow("hcf_source_of_water_status_plan")));
                // Declared VARCHAR DEFAULT 0, so a row inserted without this value reads back "0"
                // rather than null; the same holds for the other DEFAULT 0 columns below.
                hcfModel.setMale_patient(res.getString(res.getColumnIndexOrThrow("male_patient")));
                hcfModel.setFemale_patient(res.getString(res.getColumnIndexOrThrow("female_patient")));
                hcfModel.setMale_staff(res.getString(res.getColumnIndexOrThrow("male_staff")));
                hcfModel.setFemale_staff(res.getString(res.getColumnIndexOrThrow("female_staff")));
                hcfModel.setTank_size(res.getString(res.getColumnIndexOrThrow("tank_size")));
                hcfModel.setTime_to_bring_water(res.getString(res.getColumnIndexOrThrow("time_to_bring_water")));
                hcfModel.setWater_purifier_availability(res.getString(res.getColumnIndexOrThrow("water_purifier_availability")));
                hcfModel.setWater_purifier_condition(res.getString(res.getColumnIndexOrThrow("water_purifier_condition")));
                hcfModel.setWorking_taps(res.getString(res.getColumnIndexOrThrow("working_taps")));
                hcfModel.setDisabled_friendly_working_taps(res.getString(res.getColumnIndexOrThrow("disabled_friendly_working_taps")));
                hcfModel.setMinor_taps_repair(res.getString(res.getColumnIndexOrThrow("minor_taps_repair")));
                hcfModel.setMajor_taps_repair(res.getString(res.getColumnIndexOrThrow("major_taps_repair")));
                hcfModel.setReconstruction_needed_taps(res.getString(res.getColumnIndexOrThrow("reconstruction_needed_taps")));
                hcfModel.setFecal_contamination(res.getString(res.getColumnIndexOrThrow("fecal_contamination")));
                hcfModel.setPriority_chemical_contamination(res.getString(res.getColumnIndexOrThrow("priority_chemical_contamination")));
                hcfModel.setUsable_male_toilet(res.getString(res.getColumnIndexOrThrow("usable_male_toilet")));
                hcfModel.setUsable_female_toilet(res.getString(res.getColumnIndexOrThrow("usable_female_toilet")));
                hcfModel.setUsable_female_toilet_with_mhm(res.getString(res.getColumnIndexOrThrow("usable_female_toilet_with_mhm")));
                hcfModel.setUsable_staff_toilet(res.getString(res.getColumnIndexOrThrow("usable_staff_toilet")));
                hcfModel.setMinor_toilet_repair(res.getString(res.getColumnIndexOrThrow("minor_toilet_repair")));
                hcfModel.setMajor_toilet_repair(res.getString(res.getColumnIndexOrThrow("major_toilet_repair")));
                hcfModel.setReconstruction_needed_toilet(res.getString(res.getColumnIndexOrThrow("reconstruction_needed_toilet")));
                hcfModel.setUsable_disabled_friendly_toilet(res.getString(res.getColumnIndexOrThrow("usable_disabled_friendly_toilet")));
                hcfModel.setUsable_handwashing_station(res.getString(res.getColumnIndexOrThrow("usable_handwashing_station")));
                hcfModel.setMinor_handwashing_repair(res.getString(res.getColumnIndexOrThrow("minor_handwashing_repair")));
                hcfModel.setMajor_handwashing_repair(res.getString(res.getColumnIndexOrThrow("major_handwashing_repair")));
                hcfModel.setReconstruction_needed_handwashing(res.getString(res.getColumnIndexOrThrow("reconstruction_needed_handwashing")));
                hcfModel.setSoap_water_in_handwashing_station(res.getString(res.getColumnIndexOrThrow("soap_water_in_handwashing_station")));
                hcfModel.setAlcohol_based_rub_availability(res.getString(res.getColumnIndexOrThrow("alcohol_based_rub_availability")));
                hcfModel.setDustbin_number(res.getString(res.getColumnIndexOrThrow("dustbin_number")));
                hcfModel.setAcute_contagious_waste_separation(res.getString(res.getColumnIndexOrThrow("acute_contagious_waste_separation")));
                hcfModel.setIncinerator_availability_for_mhm(res.getString(res.getColumnIndexOrThrow("incinerator_availability_for_mhm")));
                hcfModel.setIncinerator_condition(res.getString(res.getColumnIndexOrThrow("incinerator_condition")));
                hcfModel.setIncinerator_for_hazardous_waste(res.getString(res.getColumnIndexOrThrow("incinerator_for_hazardous_waste")));
                hcfModel.setHazardous_waste_incinerator_condition(res.getString(res.getColumnIndexOrThrow("hazardous_waste_incinerator_condition")));
                hcfModel.setSalnal_condition(res.getString(res.getColumnIndexOrThrow("salnal_condition")));
                hcfModel.setEnvironmental_sanitation_protocol(res.getString(res.getColumnIndexOrThrow("environmental_sanitation_protocol")));
                hcfModel.setEnvironmental_sanitation_staff(res.getString(res.getColumnIndexOrThrow("environmental_sanitation_staff")));
                hcfModel.setAgency_name(res.getString(res.getColumnIndexOrThrow("agency_name")));
                hcfModel.setWater_availability_during_survey(res.getString(res.getColumnIndexOrThrow("water_availability_during_survey")));
                hcfModel.setSanitation_training_status(res.getString(res.getColumnIndexOrThrow("sanitation_training_status")));
                hcfModel.setOther_waste_disposed(res.getString(res.getColumnIndexOrThrow("other_waste_disposed")));
                hcfModel.setSharp_waste_mgmt_and_treatment(res.getString(res.getColumnIndexOrThrow("sharp_waste_mgmt_and_treatment")));
                hcfModel.setOther_sharp_waste_mgmt_and_treatment(res.getString(res.getColumnIndexOrThrow("other_sharp_waste_mgmt_and_treatment")));
                hcfModel.setAdditional_photo_1(res.getBlob(res.getColumnIndexOrThrow("additional_photo_1")));
                hcfModel.setAdditional_photo_2(res.getBlob(res.getColumnIndexOrThrow("additional_photo_2")));
                hcfModel.setAdditional_photo_3(res.getBlob(res.getColumnIndexOrThrow("additional_photo_3")));
                hcfModel.setAdditional_photo_4(res.getBlob(res.getColumnIndexOrThrow("additional_photo_4")));
                hcfModel.setUsable_communal_toilet(res.getString(res.getColumnIndexOrThrow("usable_communal_toilet")));
                hcfModel.setUsable_female_toilet_without_mhm(res.getString(res.getColumnIndexOrThrow("usable_female_toilet_without_mhm")));
                hcfModel.setUnused_minor_repair_needed_toilet(res.getString(res.getColumnIndexOrThrow("unused_minor_repair_needed_toilet")));
                hcfModel.setUnused_major_repair_needed_toilet(res.getString(res.getColumnIndexOrThrow("unused_major_repair_needed_toilet")));
                // Models are appended in cursor order, so index i of the list is the i-th row
                // returned.
                hcfModels.add(hcfModel);
            } while (res.moveToNext());

        }
        // The cursor and then the database are closed only after the loop, because every getter
        // above reads from the open cursor.
        res.close();
        db.close();
        return hcfModels;
    }
    /**
     * Runs the same query as getHCFDetails but fills only the twelve identity and location fields
     * of each model, leaving the rest as the HCFModel constructor sets them. SELECT * still brings
     * every column, photos included, into the cursor; only the mapping is shorter. The same null
     * rule applies: a null dbname matches the stored text null, not SQL NULL.
     */
    public ArrayList<HCFModel> getHCFDetailsForList(String dbname) {
        ArrayList<HCFModel> hcfModels = new ArrayList<HCFModel>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM " + TABLE_HEALTH_CARE_FACILITY + " WHERE dbname=?", new String[]{String.valueOf(dbname)});
        if (res.getCount() != 0 && res.moveToFirst()) {
            do {
                HCFModel hcfModel = new HCFModel();
                hcfModel.setUuid(res.getString(res.getColumnIndexOrThrow("uuid")));
                hcfModel.setDate(res.getString(res.getColumnIndexOrThrow("date")));
                hcfModel.setMuni_code(res.getString(res.getColumnIndexOrThrow("muni_code")));
                hcfModel.setDistrict_code(res.getString(res.getColumnIndexOrThrow("district_code")));
                hcfModel.setProvince_code(res.getString(res.getColumnIndexOrThrow("province_code")));
                hcfModel.setName_of_community(res.getString(res.getColumnIndexOrThrow("name_of_community")));
                hcfModel.setHcf_type_other(res.getString(res.getColumnIndexOrThrow("hcf_type_other")));
                hcfModel.setHealth_care_kind(res.getString(res.getColumnIndexOrThrow("health_care_kind")));
                hcfModel.setHcf_type(res.getString(res.getColumnIndexOrThrow("hcf_type")));
                hcfModel.setContact_name(res.getString(res.getColumnIndexOrThrow("contact_name")));
                hcfModel.setKey_respondent(res.getString(res.getColumnIndexOrThrow("key_respondent")));
                hcfModel.setName_of_hcf(res.getString(res.getColumnIndexOrThrow("name_of_hcf")));

                hcfModels.add(hcfModel);
            } while (res.moveToNext());

        }
        res.close();
        db.close();

        return hcfModels;
    }

    /**
     * Loads only the eighteen photo columns for rows whose uuid equals the argument, one HCFModel
     * per matching row. onCreate gives uuid no UNIQUE constraint, so several rows with one uuid
     * give several models, and no match gives an empty list. Fields other than the photos stay as
     * the HCFModel constructor sets them.
     */
    public ArrayList<HCFModel> getImages(String uuid) {
        ArrayList<HCFModel> hcfModels = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // The column list is built from concatenated pieces, and the leading space in " FROM "
        // keeps the keyword from fusing with additional_photo_4. Columns are selected by name and
        // read back by name below, so their order here does not matter.
        Cursor res = db.rawQuery("SELECT photo_hcf1,photo_hcf2, photo_hcf3," +
                "photo_dustbin_1,photo_toilet_mdu_1," +
                "photo_toilet_mdu_2,photo_hand_washing_station_opd_1," +
                "photo_hand_washing_station_toilet_1," +
                "photo_toilet_ramp_1,photo_female_toilet_dustbin_1," +
                "photo_female_toilet_1,photo_female_toilet_2, " +
                "photo_water_tank_1,photo_water_station_1," +
                "additional_photo_1,additional_photo_2,additional_photo_3,additional_photo_4" +
                " FROM " + TABLE_HEALTH_CARE_FACILITY + " WHERE uuid=?", new String[]{String.valueOf(uuid)});
        if (res.getCount() != 0 && res.moveToFirst()) {
            do {
                HCFModel hcfModel = new HCFModel();
                hcfModel.setPhoto_hcf1(res.getBlob(res.getColumnIndexOrThrow("photo_hcf1")));
                hcfModel.setPhoto_hcf2(res.getBlob(res.getColumnIndexOrThrow("photo_hcf2")));
                hcfModel.setPhoto_hcf3(res.getBlob(res.getColumnIndexOrThrow("photo_hcf3")));
                hcfModel.setPhoto_dustbin_1(res.getBlob(res.getColumnIndexOrThrow("photo_dustbin_1")));
                hcfModel.setPhoto_toilet_mdu_1(res.getBlob(res.getColumnIndexOrThrow("photo_toilet_mdu_1")));
                hcfModel.setPhoto_toilet_mdu_2(res.getBlob(res.getColumnIndexOrThrow("photo_toilet_mdu_2")));
                hcfModel.setPhoto_hand_washing_station_opd_1(res.getBlob(res.getColumnIndexOrThrow("photo_hand_washing_station_opd_1")));
                hcfModel.setPhoto_hand_washing_station_toilet_1(res.getBlob(res.getColumnIndexOrThrow("photo_hand_washing_station_toilet_1")));
                hcfModel.setPhoto_toilet_ramp_1(res.getBlob(res.getColumnIndexOrThrow("photo_toilet_ramp_1")));
                hcfModel.setPhoto_female_toilet_dustbin_1(res.getBlob(res.getColumnIndexOrThrow("photo_female_toilet_dustbin_1")));
                hcfModel.setPhoto_female_toilet_1(res.getBlob(res.getColumnIndexOrThrow("photo_female_toilet_1")));
                hcfModel.setPhoto_female_toilet_2(res.getBlob(res.getColumnIndexOrThrow("photo_female_toilet_2")));
                hcfModel.setPhoto_water_tank_1(res.getBlob(res.getColumnIndexOrThrow("photo_water_tank_1")));
                hcfModel.setPhoto_water_station_1(res.getBlob(res.getColumnIndexOrThrow("photo_water_station_1")));
                hcfModel.setAdditional_photo_1(res.getBlob(res.getColumnIndexOrThrow("additional_photo_1")));
                hcfModel.setAdditional_photo_2(res.getBlob(res.getColumnIndexOrThrow("additional_photo_2")));
                hcfModel.setAdditional_photo_3(res.getBlob(res.getColumnIndexOrThrow("additional_photo_3")));
                hcfModel.setAdditional_photo_4(res.getBlob(res.getColumnIndexOrThrow("additional_photo_4")));

                hcfModels.add(hcfModel);
            } while (res.moveToNext());
        }
        res.close();
        db.close();
        return hcfModels;
    }

    /**
     * Only the value is bound. tableName and columnName are spliced into the SQL text, so they must
     * be real identifiers. The long count is narrowed to int, and no match gives 0.
     */
    public int getRowCountFromValue(String tableName, String columnName, String value) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Example: health_care_facility, uuid and a uuid value count the rows carrying that uuid;
        // the same call works for any table and column that exist.
        long c = DatabaseUtils.longForQuery(db, "SELECT COUNT (*) FROM " + tableName + " WHERE " + columnName + "=?", new String[]{value});
        db.close();
        return (int) c;
    }

    /**
     * Inserts one row built from values, whose keys must be column names of table_name.
     * SQLiteDatabase.insert catches the SQLException from an unknown column, a missing table or
     * empty values and returns -1 instead of throwing, so each of these failures gives false. The
     * new row id is discarded; only success is reported.
     */
    public boolean insertDataInTable(ContentValues values, String table_name) {
        boolean result = false;
        SQLiteDatabase db = this.getWritableDatabase();
        // nullColumnHack is null, so an empty ContentValues cannot become an all-NULL row and the
        // insert fails with -1.
        long res = db.insert(table_name, null, values);
        db.close();
        // A successful insert returns the new rowid, which is at least 1 for an AUTOINCREMENT
        // table, so res > 0 separates success from the -1 failure code. Example: a returned rowid
        // of 8 gives true; -1 gives false.
        if (res > 0) {
            result = true;
        }
        return result;
    }

    /**
     * Runs inside the helper's transaction when the file has no schema yet (user_version 0), and
     * is also called from case 10 of onUpgrade. It defines the full current table. getHCFDetails
     * reads these columns by name, so a new field needs a column here, a read there, and an ALTER
     * TABLE step in onUpgrade for existing files.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // SQLite keeps type names such as VARCHAR(256) and REAL(50) but ignores the sizes:
            // VARCHAR gives TEXT affinity, REAL gives REAL affinity, and no length limit is
            // enforced. id aliases the rowid, and AUTOINCREMENT never reuses a number, recording
            // the highest in sqlite_sequence. IF NOT EXISTS lets a repeated call pass without
            // error when the table is already there.
            String CREATE_TABLE_DEFINITION = "CREATE TABLE IF NOT EXISTS " + TABLE_HEALTH_CARE_FACILITY + " (id INTEGER PRIMARY KEY AUTOINCREMENT, uuid VARCHAR(256), dbname VARCHAR," +
                    "province_code VARCHAR, district_code VARCHAR, muni_code VARCHAR, latitude REAL(50)," +
                    "longitude REAL (50), elevation REAL (50), photo_hcf1 BLOB,  photo_hcf2 BLOB,  photo_hcf3 BLOB,   contact_name VARCHAR, " +
                    "contact_number VARCHAR, key_respondent VARCHAR, ward_number INTEGER, name_of_community VARCHAR," +
                    "hcf_type VARCHAR, hcf_type_other VARCHAR, name_of_hcf VARCHAR, birthing_center_status VARCHAR, no_of_patients_daily INTEGER, " +
                    "hcf_source_of_water_status VARCHAR, hcf_source_of_water VARCHAR, hcf_drinking_water_status  VARCHAR," +
                    " hcf_water_sufficient_status VARCHAR,  water_insufficient VARCHAR, alternative_water_source VARCHAR, " +
                    "alternative_water_source_lasting_period INTEGER, water_safe_to_drink VARCHAR, water_treatment_status VARCHAR," +
                    " water_treatment_type VARCHAR, water_treatment_type_other VARCHAR, water_quality_tested_status VARCHAR," +
                    "water_quality_tested_result VARCHAR,disabled_access_water VARCHAR,water_storage_tank VARCHAR, water_managed VARCHAR," +
                    "hcf_toilstatus VARCHAR,total_toilet INTEGER, total_toilet_used INTEGER, total_toilet_unused INTEGER, " +
                    "total_toilet_with_water INTEGER, toilet_for_patient INTEGER, toilet_for_patient_used INTEGER, " +
                    "toilet_for_patient_unused INTEGER, toilet_for_patient_with_water INTEGER, toilet_for_staff INTEGER, " +
                    "toilet_for_staff_used INTEGER, toilet_for_staff_unused INTEGER, toilet_for_staff_with_water INTEGER, " +
                    "toilet_for_all INTEGER, toilet_for_all_used INTEGER, toilet_for_all_unused INTEGER, toilet_for_all_with_water INTEGER," +
                    " type_of_latrine VARCHAR,type_of_latrine_other VARCHAR,who_cleans_latrine_HP VARCHAR, dustbin_with_lid_in_female_toilet VARCHAR," +
                    " toilet_clean_schedule VARCHAR, urinal_status VARCHAR, no_of_urinal INTEGER, reason_for_no_toilet VARCHAR, " +
                    "type_of_dustbins VARCHAR, dustbin_other VARCHAR, waste_nirmulikaran VARCHAR, waste_disposed VARCHAR, " +
                    "resuable_medical_instruments_cleaned VARCHAR, drinking_water_station_status VARCHAR, drinking_water_accessible_status VARCHAR," +
                    " photo_water_station_1 BLOB, drinking_water_tank VARCHAR,water_tank_covered_status VARCHAR,  photo_water_tank_1 BLOB," +
                    " toilet_hygiene VARCHAR, status_of_toilet VARCHAR, toilet_security VARCHAR, separate_female_toilet VARCHAR," +
                    " dustbin_in_female_toilet VARCHAR, photo_female_toilet_dustbin_1 BLOB,photo_female_toilet_1 BLOB," +
                    " photo_female_toilet_2 BLOB, children_easy_access VARCHAR, children_adequate_soap VARCHAR, ramp_outside_toilet VARCHAR," +
                    "  photo_toilet_ramp_1 BLOB, sufficient_space_in_toilet VARCHAR, hand_washing_station_near_toilet VARCHAR," +
                    "hand_washing_station_condition VARCHAR, photo_hand_washing_station_toilet_1 BLOB," +
                    "  hand_washing_station_in_opd VARCHAR, hand_washing_station_condition_in_opd VARCHAR," +
                    " photo_hand_washing_station_opd_1 BLOB,  delivery_room_status VARCHAR, delivery_room_clean_status VARCHAR," +
                    " toilet_in_dr VARCHAR,"+
                    " hand_washing_station_in_dr VARCHAR, hand_washing_station_condition_in_dr VARCHAR,photo_toilet_mdu_2 BLOB," +
                    "  photo_toilet_mdu_1 BLOB,  dustbins_labelled VARCHAR, photo_dustbin_1 BLOB,own_building VARCHAR," +
                    "salnal_status VARCHAR, salnal_type VARCHAR,salnal_covered VARCHAR,salnal_ventilator VARCHAR," +
                    "organisation_comittee_status VARCHAR, organisation_comittee_work VARCHAR, hcf_drinking_water_inside_status VARCHAR," +
                    " toilet_lock_system VARCHAR, health_care_kind VARCHAR, date VARCHAR, db_version VARCHAR, " +
                    "hcf_source_of_water_status_plan VARCHAR, male_patient VARCHAR DEFAULT 0, female_patient VARCHAR DEFAULT 0, " +
                    "male_staff VARCHAR DEFAULT 0, female_staff VARCHAR DEFAULT 0, time_to_bring_water VARCHAR, " +
                    "tank_size VARCHAR DEFAULT 0, water_purifier_availability VARCHAR,  water_purifier_condition VARCHAR," +
                    " working_taps VARCHAR DEFAULT 0, disabled_friendly_working_taps VARCHAR DEFAULT 0,  minor_taps_repair VARCHAR DEFAULT 0," +
                    " major_taps_repair VARCHAR DEFAULT 0, reconstruction_needed_taps VARCHAR DEFAULT 0,  fecal_contamination VARCHAR, " +
                    "priority_chemical_contamination VARCHAR, usable_male_toilet VARCHAR DEFAULT 0, " +
                    "usable_female_toilet VARCHAR DEFAULT 0, usable_female_toilet_with_mhm VARCHAR DEFAULT 0," +
                    " usable_staff_toilet VARCHAR DEFAULT 0, minor_toilet_repair VARCHAR DEFAULT 0, major_toilet_repair VARCHAR DEFAULT 0," +
                    " reconstruction_needed_toilet VARCHAR DEFAULT 0, usable_disabled_friendly_toilet VARCHAR DEFAULT 0," +
                    " usable_handwashing_station VARCHAR DEFAULT 0, minor_handwashing_repair VARCHAR DEFAULT 0," +
                    " major_handwashing_repair VARCHAR DEFAULT 0, reconstruction_needed_handwashing VARCHAR DEFAULT 0, " +
                    "soap_water_in_handwashing_station VARCHAR, alcohol_based_rub_availability VARCHAR, dustbin_number VARCHAR DEFAULT 0," +
                    " acute_contagious_waste_separation VARCHAR, incinerator_availability_for_mhm VARCHAR, " +
                    "incinerator_condition VARCHAR, incinerator_for_hazardous_waste VARCHAR, " +
                    "hazardous_waste_incinerator_condition VARCHAR, salnal_condition VARCHAR," +
                    " environmental_sanitation_protocol VARCHAR, environmental_sanitation_staff VARCHAR," +
                    " agency_name VARCHAR, water_availability_during_survey VARCHAR DEFAULT '', " +
                    "sanitation_training_status VARCHAR DEFAULT '', other_waste_disposed VARCHAR DEFAULT ''," +
                    " sharp_waste_mgmt_and_treatment VARCHAR DEFAULT '', other_sharp_waste_mgmt_and_treatment VARCHAR DEFAULT '', " +
                    "additional_photo_1 BLOB, additional_photo_2 BLOB, additional_photo_3 BLOB, additional_photo_4 BLOB," +
                    " usable_communal_toilet VARCHAR DEFAULT 0, usable_female_toilet_without_mhm VARCHAR DEFAULT 0," +
                    " unused_minor_repair_needed_toilet VARCHAR DEFAULT 0, unused_major_repair_needed_toilet VARCHAR DEFAULT 0);";
            // The whole definition goes through execSQL as a single statement, which is all
            // execSQL accepts.
            db.execSQL(CREATE_TABLE_DEFINITION);

        } catch (Exception ex) {
            // Any exception is printed and not rethrown, so onCreate returns normally to the
            // helper.
            ex.printStackTrace();
        }
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        // Runs the base class's open handling before the journal-mode change below.
        super.onOpen(db);
        // Android 9 and later may open app databases in write-ahead-log mode. Turning that off
        // keeps committed writes in hcf_db.db itself rather than in a separate -wal file, so the
        // single file this helper opens holds all the data. disableWriteAheadLogging needs no
        // transaction to be active, and onOpen runs only after any create or upgrade transaction
        // has ended.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            db.disableWriteAheadLogging();
        }
    }

    /**
     * Called inside the helper's transaction when the file's user_version is below
     * KEY_DATABASE_VERSION. The helper writes the new version only after this returns, and any
     * exception rolls the whole upgrade back and leaves the old version in place. Each case ends
     * with break, so exactly one case runs per upgrade and carries every step for its starting
     * version; nothing from later cases is applied.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // db.getVersion() still returns the stored old version here, the same value as oldVersion,
        // because the helper sets the new version only after onUpgrade. Example: a file at version
        // 7 enters case 7, gains thirteen columns, and is then stamped 10.
        switch (db.getVersion()){
            // Case 1 rebuilds the table instead of altering it: rename, create with a full column
            // list, copy, drop.
            case 1:
                // Renaming first frees the name health_care_facility for the new table while the
                // old rows stay readable under sqlitestudio_temp_table.
                db.execSQL("ALTER TABLE health_care_facility  RENAME TO sqlitestudio_temp_table;");
                // The new table gets a full column list like onCreate's, so a version 1 file ends
                // up with the column names the reads expect. Keep this list in step with onCreate
                // when columns change.
                db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_HEALTH_CARE_FACILITY + " (id INTEGER PRIMARY KEY AUTOINCREMENT, uuid VARCHAR(256), dbname VARCHAR,province_code VARCHAR, district_code VARCHAR, " +
                                "muni_code VARCHAR, latitude REAL(50),longitude REAL (50), elevation REAL (50), photo_hcf1 BLOB,  photo_hcf2 BLOB,  photo_hcf3 BLOB,  contact_name VARCHAR, " +
                                "contact_number VARCHAR, key_respondent VARCHAR, ward_number INTEGR, name_of_community VARCHAR,hcf_type VARCHAR,hcf_type_other VARCHAR, name_of_hcf VARCHAR, birthing_center_status" +
                                " VARCHAR, no_of_patients_daily INTEGER, hcf_source_of_water_status VARCHAR,hcf_source_of_water VARCHAR, hcf_drinking_water_status  VARCHAR, hcf_water_sufficient_status VARCHAR," +
                                " water_insufficient VARCHAR, alternative_water_source VARCHAR,alternative_water_source_lasting_period INTEGER, water_safe_to_drink VARCHAR, " +
                                "water_treatment_status VARCHAR, water_treatment_type VARCHAR,water_treatment_type_other VARCHAR,water_quality_tested_status VARCHAR," +
                                "water_quality_tested_result VARCHAR,disabled_access_water VARCHAR,water_storage_tank VARCHAR,water_managed VARCHAR,hcf_toilstatus VARCHAR," +
                                "total_toilet INTEGER, total_toilet_used INTEGER,total_toilet_unused INTEGER, total_toilet_with_water INTEGER,toilet_for_patient INTEGER," +
                                " toilet_for_patient_used INTEGER, toilet_for_patient_unused INTEGER, toilet_for_patient_with_water INTEGER,toilet_for_staff INTEGER, " +
                                "toilet_for_staff_used INTEGER, toilet_for_staff_unused INTEGER, toilet_for_staff_with_water INTEGER,toilet_for_all INTEGER, toilet_for_all_used INTEGER, " +
                                "toilet_for_all_unused INTEGER, toilet_for_all_with_water INTEGER,type_of_latrine VARCHAR,type_of_latrine_other VARCHAR," +
                                "who_cleans_latrine_HP VARCHAR, dustbin_with_lid_in_female_toilet VARCHAR, toilet_clean_schedule VARCHAR, urinal_status VARCHAR,"+
                               "no_of_urinal INTEGER, reason_for_no_toilet VARCHAR, type_of_dustbins VARCHAR, dustbin_other VARCHAR, waste_nirmulikaran VARCHAR, waste_disposed VARCHAR,"+
                               "resuable_medical_instruments_cleaned VARCHAR, drinking_water_station_status VARCHAR,"+
                               "drinking_water_accessible_status VARCHAR, photo_water_station_1 BLOB,drinking_water_tank VARCHAR,water_tank_covered_status VARCHAR,  photo_water_tank_1 BLOB,"+
                               "toilet_hygiene VARCHAR, status_of_toilet VARCHAR, toilet_security VARCHAR, separate_female_toilet VARCHAR, dustbin_in_female_toilet VARCHAR,"+
                                "photo_female_toilet_dustbin_1 BLOB,photo_female_toilet_1 BLOB, photo_female_toilet_2 BLOB, children_easy_access VARCHAR,"+
                                "children_adequate_soap VARCHAR, ramp_outside_toilet VARCHAR,  photo_toilet_ramp_1 BLOB, sufficient_space_in_toilet VARCHAR,"+
                                "hand_washing_station_near_toilet VARCHAR,hand_washing_station_condition VARCHAR, photo_hand_washing_station_toilet_1 BLOB,"+
                                " hand_washing_station_in_opd VARCHAR, hand_washing_station_condition_in_opd VARCHAR, photo_hand_washing_station_opd_1 BLOB,"+
                               " delivery_room_status VARCHAR, delivery_room_clean_status VARCHAR, toilet_in_dr VARCHAR, "+
                                "hand_washing_station_in_dr VARCHAR,hand_washing_station_condition_in_dr VARCHAR,photo_toilet_mdu_1 BLOB,  photo_toilet_mdu_2 BLOB, "+
                               "dustbins_labelled VARCHAR, photo_dustbin_1 BLOB,own_building VARCHAR,salnal_status VARCHAR,salnal_type VARCHAR,"+
                                "salnal_covered VARCHAR,salnal_ventilator,organisation_comittee_status VARCHAR,organisation_comittee_work VARCHAR, "+
                                "hcf_drinking_water_inside_status VARCHAR, toilet_lock_system VARCHAR, health_care_kind VARCHAR, date VARCHAR, db_version VARCHAR, "+
                                "hcf_source_of_water_status_plan VARCHAR, male_patient VARCHAR DEFAULT 0, female_patient VARCHAR DEFAULT 0, male_staff VARCHAR DEFAULT 0,"+
                                " female_staff VARCHAR DEFAULT 0, time_to_bring_water VARCHAR, tank_size VARCHAR DEFAULT 0, water_purifier_availability VARCHAR,  water_purifier_condition VARCHAR,"+
                                " working_taps VARCHAR DEFAULT 0, disabled_friendly_working_taps VARCHAR DEFAULT 0,  minor_taps_repair VARCHAR DEFAULT 0, major_taps_repair VARCHAR DEFAULT 0,"+
                                " reconstruction_needed_taps VARCHAR DEFAULT 0,  fecal_contamination VARCHAR, priority_chemical_contamination VARCHAR,"+
                                " usable_male_toilet VARCHAR DEFAULT 0, usable_female_toilet VARCHAR DEFAULT 0, usable_female_toilet_with_mhm VARCHAR DEFAULT 0,"+
                                " usable_staff_toilet VARCHAR DEFAULT 0, minor_toilet_repair VARCHAR DEFAULT 0, major_toilet_repair VARCHAR DEFAULT 0,"+
                                " reconstruction_needed_toilet VARCHAR DEFAULT 0, usable_disabled_friendly_toilet VARCHAR DEFAULT 0, usable_handwashing_station VARCHAR DEFAULT 0,"+
                                " minor_handwashing_repair VARCHAR DEFAULT 0, major_handwashing_repair VARCHAR DEFAULT 0,"+
                                " reconstruction_needed_handwashing VARCHAR DEFAULT 0, soap_water_in_handwashing_station VARCHAR, alcohol_based_rub_availability VARCHAR,"+
                                " dustbin_number VARCHAR DEFAULT 0, acute_contagious_waste_separation VARCHAR, incinerator_availability_for_mhm VARCHAR, incinerator_condition VARCHAR,"+
                                " incinerator_for_hazardous_waste VARCHAR, hazardous_waste_incinerator_condition VARCHAR, salnal_condition VARCHAR,"+
                                " environmental_sanitation_protocol VARCHAR, environmental_sanitation_staff VARCHAR, agency_name VARCHAR,"+
                                " water_availability_during_survey VARCHAR DEFAULT '', sanitation_training_status VARCHAR DEFAULT '', other_waste_disposed VARCHAR DEFAULT '',"+
                                " sharp_waste_mgmt_and_treatment VARCHAR DEFAULT '', other_sharp_waste_mgmt_and_treatment VARCHAR DEFAULT '',"+
                                " additional_photo_1 BLOB, additional_photo_2 BLOB, additional_photo_3 BLOB, additional_photo_4 BLOB," +
                                " usable_communal_toilet VARCHAR DEFAULT 0, usable_female_toilet_without_mhm VARCHAR DEFAULT 0," +
                                " unused_minor_repair_needed_toilet VARCHAR DEFAULT 0, unused_major_repair_needed_toilet VARCHAR DEFAULT 0);");
                // INSERT ... SELECT pairs the two column lists by position, not by name. For
                // example, the fifteenth target, total_toilet, comes from source total_toilet, and
                // the sixteenth, total_toilet_used, comes from source total_toilused. Unlisted
                // columns, id included, take their declared default or NULL, and id gets a fresh
                // AUTOINCREMENT value.
                db.execSQL("INSERT INTO health_care_facility (uuid,dbname,latitude, longitude, elevation, photo_hcf1,photo_hcf2, photo_hcf3,contact_number,ward_number,"+
                                "name_of_community,name_of_hcf,water_insufficient,water_treatment_type_other,total_toilet,total_toilet_used,total_toilet_unused,"+
                                "toilet_for_all,toilet_for_all_used,toilet_for_all_unused,photo_water_station_1,photo_water_tank_1,photo_female_toilet_dustbin_1, photo_female_toilet_1 ,photo_female_toilet_2 ,"+
                                "photo_toilet_ramp_1 ,photo_hand_washing_station_toilet_1,photo_hand_washing_station_opd_1 ,photo_toilet_mdu_1, photo_toilet_mdu_2 ,photo_dustbin_1) SELECT uuid,dbname,latitude,"+
                                " longitude, elevation, photo_hcf1,photo_hcf2, photo_hcf3,contact_number,ward_number,name_of_community,name_of_hcf,water_insufficient,"+
                                "water_treatment_type_other,total_toilet,total_toilused,total_toilunused,toilfor_all,toilfor_all_used,toilfor_all_unused,photo_water_station_1,photo_water_tank_1,photo_female_toilet_dustbin_1,"+
                                "photo_female_toilet_1,photo_female_toilet_2,photo_toilet_ramp_1,photo_hand_washing_station_toilet_1,photo_hand_washing_station_opd_1,photo_toilet_mdu_1,photo_toilet_mdu_2,photo_dustbin_1 FROM sqlitestudio_temp_table;");
                // The old table is dropped only after the copy. If the copy throws, the
                // transaction rolls back the rename and the create as well.
                db.execSQL("DROP TABLE sqlitestudio_temp_table");
                break;
            // Case 2 adds columns one ALTER TABLE at a time. If any of them already exists, SQLite
            // throws duplicate column name and the whole upgrade rolls back.
            case 2:
                // In SQLite, ADD and ADD COLUMN are the same statement, so the literal and
                // constant forms in these cases behave alike.
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD muni_code VARCHAR;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD province_code VARCHAR;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD district_code VARCHAR;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD own_building VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD salnal_status VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD salnal_type VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD salnal_covered VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD salnal_ventilator VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD organisation_comittee_status VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD organisation_comittee_work VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD hcf_drinking_water_inside_status VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD toilet_lock_system VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD health_care_kind VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD date VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD db_version VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD hcf_source_of_water_status_plan VARCHAR;");
                // ALTER TABLE ADD does not rewrite existing rows; SQLite stores the default in the
                // schema, so every old row reads 0 in this column at once.
                db.execSQL("ALTER TABLE health_care_facility ADD male_patient VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD female_patient VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD male_staff VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD female_staff VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD time_to_bring_water VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD tank_size VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD water_purifier_availability VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD water_purifier_condition VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD working_taps VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD disabled_friendly_working_taps VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD minor_taps_repair VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD major_taps_repair VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD reconstruction_needed_taps VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD fecal_contamination VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD priority_chemical_contamination VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD usable_male_toilet VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD usable_female_toilet VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD usable_female_toilet_with_mhm VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD usable_staff_toilet VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD minor_toilet_repair VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD major_toilet_repair VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD reconstruction_needed_toilet VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD usable_disabled_friendly_toilet VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD usable_handwashing_station VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD minor_handwashing_repair VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD major_handwashing_repair VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD reconstruction_needed_handwashing VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD soap_water_in_handwashing_station VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD alcohol_based_rub_availability VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD dustbin_number VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD acute_contagious_waste_separation VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD incinerator_availability_for_mhm VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD incinerator_condition VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD incinerator_for_hazardous_waste VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD hazardous_waste_incinerator_condition VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD salnal_condition VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD environmental_sanitation_protocol VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD environmental_sanitation_staff VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD agency_name VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD water_availability_during_survey VARCHAR DEFAULT '';");
                db.execSQL("ALTER TABLE health_care_facility ADD sanitation_training_status VARCHAR DEFAULT '';");
                db.execSQL("ALTER TABLE health_care_facility ADD other_waste_disposed VARCHAR DEFAULT '';");
                db.execSQL("ALTER TABLE health_care_facility ADD sharp_waste_mgmt_and_treatment VARCHAR DEFAULT '';");
                db.execSQL("ALTER TABLE health_care_facility ADD other_sharp_waste_mgmt_and_treatment VARCHAR DEFAULT '';");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN additional_photo_1 BLOB;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN additional_photo_2 BLOB;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN additional_photo_3 BLOB;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN additional_photo_4 BLOB;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN usable_communal_toilet VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN usable_female_toilet_without_mhm VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN unused_minor_repair_needed_toilet VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN unused_major_repair_needed_toilet VARCHAR DEFAULT 0;");
                break;
            // Case 3 runs case 2's list without its first three steps (muni_code, province_code,
            // district_code) and starts at own_building.
            case 3:
                db.execSQL("ALTER TABLE health_care_facility ADD own_building VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD salnal_status VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD salnal_type VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD salnal_covered VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD salnal_ventilator VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD organisation_comittee_status VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD organisation_comittee_work VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD hcf_drinking_water_inside_status VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD toilet_lock_system VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD health_care_kind VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD date VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD db_version VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD hcf_source_of_water_status_plan VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD male_patient VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD female_patient VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD male_staff VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD female_staff VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD time_to_bring_water VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD tank_size VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD water_purifier_availability VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD water_purifier_condition VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD working_taps VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD disabled_friendly_working_taps VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD minor_taps_repair VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD major_taps_repair VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD reconstruction_needed_taps VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD fecal_contamination VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD priority_chemical_contamination VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD usable_male_toilet VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD usable_female_toilet VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD usable_female_toilet_with_mhm VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD usable_staff_toilet VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD minor_toilet_repair VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD major_toilet_repair VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD reconstruction_needed_toilet VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD usable_disabled_friendly_toilet VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD usable_handwashing_station VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD minor_handwashing_repair VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD major_handwashing_repair VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD reconstruction_needed_handwashing VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD soap_water_in_handwashing_station VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD alcohol_based_rub_availability VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD dustbin_number VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD acute_contagious_waste_separation VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD incinerator_availability_for_mhm VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD incinerator_condition VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD incinerator_for_hazardous_waste VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD hazardous_waste_incinerator_condition VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD salnal_condition VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD environmental_sanitation_protocol VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD environmental_sanitation_staff VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD agency_name VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD water_availability_during_survey VARCHAR DEFAULT '';");
                db.execSQL("ALTER TABLE health_care_facility ADD sanitation_training_status VARCHAR DEFAULT '';");
                db.execSQL("ALTER TABLE health_care_facility ADD other_waste_disposed VARCHAR DEFAULT '';");
                db.execSQL("ALTER TABLE health_care_facility ADD sharp_waste_mgmt_and_treatment VARCHAR DEFAULT '';");
                db.execSQL("ALTER TABLE health_care_facility ADD other_sharp_waste_mgmt_and_treatment VARCHAR DEFAULT '';");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN additional_photo_1 BLOB;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN additional_photo_2 BLOB;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN additional_photo_3 BLOB;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN additional_photo_4 BLOB;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN usable_communal_toilet VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN usable_female_toilet_without_mhm VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN unused_minor_repair_needed_toilet VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN unused_major_repair_needed_toilet VARCHAR DEFAULT 0;");
                break;
            // Case 4 drops case 3's first nine steps, own_building through toilet_lock_system, and
            // starts at health_care_kind.
            case 4:
                db.execSQL("ALTER TABLE health_care_facility ADD health_care_kind VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD date VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD db_version VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD hcf_source_of_water_status_plan VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD male_patient VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD female_patient VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD male_staff VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD female_staff VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD time_to_bring_water VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD tank_size VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD water_purifier_availability VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD water_purifier_condition VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD working_taps VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD disabled_friendly_working_taps VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD minor_taps_repair VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD major_taps_repair VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD reconstruction_needed_taps VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD fecal_contamination VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD priority_chemical_contamination VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD usable_male_toilet VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD usable_female_toilet VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD usable_female_toilet_with_mhm VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD usable_staff_toilet VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD minor_toilet_repair VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD major_toilet_repair VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD reconstruction_needed_toilet VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD usable_disabled_friendly_toilet VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD usable_handwashing_station VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD minor_handwashing_repair VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD major_handwashing_repair VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD reconstruction_needed_handwashing VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD soap_water_in_handwashing_station VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD alcohol_based_rub_availability VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD dustbin_number VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD acute_contagious_waste_separation VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD incinerator_availability_for_mhm VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD incinerator_condition VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD incinerator_for_hazardous_waste VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD hazardous_waste_incinerator_condition VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD salnal_condition VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD environmental_sanitation_protocol VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD environmental_sanitation_staff VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD agency_name VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD water_availability_during_survey VARCHAR DEFAULT '';");
                db.execSQL("ALTER TABLE health_care_facility ADD sanitation_training_status VARCHAR DEFAULT '';");
                db.execSQL("ALTER TABLE health_care_facility ADD other_waste_disposed VARCHAR DEFAULT '';");
                db.execSQL("ALTER TABLE health_care_facility ADD sharp_waste_mgmt_and_treatment VARCHAR DEFAULT '';");
                db.execSQL("ALTER TABLE health_care_facility ADD other_sharp_waste_mgmt_and_treatment VARCHAR DEFAULT '';");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN additional_photo_1 BLOB;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN additional_photo_2 BLOB;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN additional_photo_3 BLOB;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN additional_photo_4 BLOB;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN usable_communal_toilet VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN usable_female_toilet_without_mhm VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN unused_minor_repair_needed_toilet VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN unused_major_repair_needed_toilet VARCHAR DEFAULT 0;");
                break;
            // Case 5 starts three steps later than case 4, skipping health_care_kind, date and
            // db_version.
            case 5:
                db.execSQL("ALTER TABLE health_care_facility ADD hcf_source_of_water_status_plan VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD male_patient VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD female_patient VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD male_staff VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD female_staff VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD time_to_bring_water VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD tank_size VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD water_purifier_availability VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD water_purifier_condition VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD working_taps VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD disabled_friendly_working_taps VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD minor_taps_repair VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD major_taps_repair VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD reconstruction_needed_taps VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD fecal_contamination VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD priority_chemical_contamination VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD usable_male_toilet VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD usable_female_toilet VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD usable_female_toilet_with_mhm VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD usable_staff_toilet VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD minor_toilet_repair VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD major_toilet_repair VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD reconstruction_needed_toilet VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD usable_disabled_friendly_toilet VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD usable_handwashing_station VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD minor_handwashing_repair VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD major_handwashing_repair VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD reconstruction_needed_handwashing VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD soap_water_in_handwashing_station VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD alcohol_based_rub_availability VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD dustbin_number VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE health_care_facility ADD acute_contagious_waste_separation VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD incinerator_availability_for_mhm VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD incinerator_condition VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD incinerator_for_hazardous_waste VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD hazardous_waste_incinerator_condition VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD salnal_condition VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD environmental_sanitation_protocol VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD environmental_sanitation_staff VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD agency_name VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD water_availability_during_survey VARCHAR DEFAULT '';");
                db.execSQL("ALTER TABLE health_care_facility ADD sanitation_training_status VARCHAR DEFAULT '';");
                db.execSQL("ALTER TABLE health_care_facility ADD other_waste_disposed VARCHAR DEFAULT '';");
                db.execSQL("ALTER TABLE health_care_facility ADD sharp_waste_mgmt_and_treatment VARCHAR DEFAULT '';");
                db.execSQL("ALTER TABLE health_care_facility ADD other_sharp_waste_mgmt_and_treatment VARCHAR DEFAULT '';");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN additional_photo_1 BLOB;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN additional_photo_2 BLOB;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN additional_photo_3 BLOB;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN additional_photo_4 BLOB;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN usable_communal_toilet VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN usable_female_toilet_without_mhm VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN unused_minor_repair_needed_toilet VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN unused_major_repair_needed_toilet VARCHAR DEFAULT 0;");
                break;
            // Case 6 adds fourteen columns, starting at agency_name: the last fourteen steps of
            // the cases above.
            case 6:
                db.execSQL("ALTER TABLE health_care_facility ADD agency_name VARCHAR;");
                db.execSQL("ALTER TABLE health_care_facility ADD water_availability_during_survey VARCHAR DEFAULT '';");
                db.execSQL("ALTER TABLE health_care_facility ADD sanitation_training_status VARCHAR DEFAULT '';");
                db.execSQL("ALTER TABLE health_care_facility ADD other_waste_disposed VARCHAR DEFAULT '';");
                db.execSQL("ALTER TABLE health_care_facility ADD sharp_waste_mgmt_and_treatment VARCHAR DEFAULT '';");
                db.execSQL("ALTER TABLE health_care_facility ADD other_sharp_waste_mgmt_and_treatment VARCHAR DEFAULT '';");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN additional_photo_1 BLOB;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN additional_photo_2 BLOB;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN additional_photo_3 BLOB;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN additional_photo_4 BLOB;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN usable_communal_toilet VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN usable_female_toilet_without_mhm VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN unused_minor_repair_needed_toilet VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN unused_major_repair_needed_toilet VARCHAR DEFAULT 0;");
                break;
            // Case 7 runs case 6's steps minus agency_name, thirteen columns in all.
            case 7:
                db.execSQL("ALTER TABLE health_care_facility ADD water_availability_during_survey VARCHAR DEFAULT '';");
                db.execSQL("ALTER TABLE health_care_facility ADD sanitation_training_status VARCHAR DEFAULT '';");
                db.execSQL("ALTER TABLE health_care_facility ADD other_waste_disposed VARCHAR DEFAULT '';");
                db.execSQL("ALTER TABLE health_care_facility ADD sharp_waste_mgmt_and_treatment VARCHAR DEFAULT '';");
                db.execSQL("ALTER TABLE health_care_facility ADD other_sharp_waste_mgmt_and_treatment VARCHAR DEFAULT '';");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN additional_photo_1 BLOB;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN additional_photo_2 BLOB;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN additional_photo_3 BLOB;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN additional_photo_4 BLOB;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN usable_communal_toilet VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN usable_female_toilet_without_mhm VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN unused_minor_repair_needed_toilet VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN unused_major_repair_needed_toilet VARCHAR DEFAULT 0;");
                break;
            // Case 8 checks each additional_photo column with getColumnCount before adding it, so
            // a file that already has some of them skips those and adds the rest. The four
            // toilet-count columns after the checks are added without any check.
            case 8:
                // getColumnCount reads the db handed to onUpgrade inside the same transaction, so
                // it sees columns that earlier statements of this case added.
                if(getColumnCount(db,"additional_photo_1")==0){
                    db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN additional_photo_1 BLOB;");
                }
                if(getColumnCount(db,"additional_photo_2")==0) {
                    db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN additional_photo_2 BLOB;");
                }
                if(getColumnCount(db,"additional_photo_3")==0) {
                    db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN additional_photo_3 BLOB;");
                }
                if(getColumnCount(db,"additional_photo_4")==0) {
                    db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN additional_photo_4 BLOB;");
                }
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN usable_communal_toilet VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN usable_female_toilet_without_mhm VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN unused_minor_repair_needed_toilet VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN unused_major_repair_needed_toilet VARCHAR DEFAULT 0;");
                break;
            // Case 9 adds only the four columns that end every case from 2 to 8.
            case 9:
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN usable_communal_toilet VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN usable_female_toilet_without_mhm VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN unused_minor_repair_needed_toilet VARCHAR DEFAULT 0;");
                db.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN unused_major_repair_needed_toilet VARCHAR DEFAULT 0;");
                break;
            // Case 10 drops the table with every row in it and then rebuilds the current schema by
            // calling onCreate on the same handle.
            case 10:
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_HEALTH_CARE_FACILITY);
                onCreate(db);
                break;
            // Any other stored version runs no statements, and the helper still records the new
            // version once onUpgrade returns.
            default:
                break;
        }
    }
    /**
     * Deletes the health_care_facility row of sqlite_sequence, where SQLite keeps the highest id
     * AUTOINCREMENT has issued. Without that row the next id is one more than the largest id still
     * in the table, so after emptyTable it is 1. If rows remain, for example with ids up to 12,
     * the next id is 13, so the reset restarts numbering only on an empty table.
     */
    public void resetAutoIncr() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            // The table name is a quoted string literal because sqlite_sequence stores table names
            // as values in its name column, compared here with SQLite's default case-sensitive
            // collation.
            String query = "DELETE FROM SQLITE_SEQUENCE WHERE NAME = '" + TABLE_HEALTH_CARE_FACILITY + "'";
            // This handle is left open, unlike in the other writers, so the next helper call
            // reuses it.
            db.execSQL(query);
        } catch (Exception e) {
            // A failure to open the database or to delete is printed and not rethrown.
            e.printStackTrace();
        }
    }


    /**
     * whereClause is used as the whole WHERE clause, with no bound arguments. Callers must
     * pass a complete condition such as uuid='...', not a bare value, and a null clause updates
     * every row of the table. Returns true when at least one row changed and false when the
     * condition matched nothing.
     */
    public boolean updateTableData(ContentValues values, String whereClause, String table_name) {
        boolean result = false;
        SQLiteDatabase db = this.getWritableDatabase();
        // whereArgs is null because the condition arrives complete in whereClause. update reports
        // failure by throwing rather than returning a code: empty or null values give
        // IllegalArgumentException, and an unknown column gives SQLiteException. This differs from
        // insertDataInTable, whose insert call reports failure as -1.
        int res = db.update(table_name, values, whereClause, null);
        db.close();
        if (res > 0) {
            result = true;
        }
        return result;

    }
}
