/*
 * Keeps the app's on-device SQLite store. It holds lookup tables for provinces, districts,
 * municipalities, agencies and a facility list, plus one wide health_care_facility table that
 * stores each survey record with its photos as BLOBs. SQLiteOpenHelper builds the schema through
 * onCreate and onUpgrade, and both share createHcfTable so that fresh and upgraded files end with
 * the same survey columns. Lookup data arrives in batches through the add methods, each batch in
 * one transaction, and the empty methods clear a table and reset its id counter. The name-to-code
 * and code-to-model reads resolve places and facilities, while survey rows are written with
 * insertDataInTable and updateDataTable and read back either as short summaries or in full. Most
 * methods close the database before returning; the add methods and CheckIsDataAlreadyInDBorNot do
 * not.
 */
package np.com.softwel.healthcarefacility.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import np.com.softwel.healthcarefacility.Models.DistrictsModel;
import np.com.softwel.healthcarefacility.Models.HCFModel;
import np.com.softwel.healthcarefacility.Models.HcfListModel;
import np.com.softwel.healthcarefacility.Models.MunicipalityModel;
import np.com.softwel.healthcarefacility.Models.ProvinceModel;

public class InternalDatabase extends SQLiteOpenHelper {


    /**
     * File name under the app's database storage. Changing it makes the helper start a new, empty
     * file instead of opening the existing one.
     */
    private static final String KEY_DATABASE_NAME = "hcf_internal.db";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file. A fresh file goes
     * through onCreate. A file with a lower stored version goes through onUpgrade. Raising this
     * number therefore needs a matching case in onUpgrade.
     */
    private static final int KEY_DATABASE_VERSION = 6;

    /**
     * Table names are concatenated straight into SQL strings throughout the class, so each must
     * stay a plain SQLite identifier.
     */
    private static final String TABLE_PROVINCE = "province", TABLE_DISTRICTS = "districts", TABLE_MUNICIPALITY = "municipality",
            TABLE_AGENCY = "tbl_agency", TABLE_HCF_LIST = "hcf_list";


    /**
     * This is public, unlike the other table names, so code outside the class can name the survey
     * table. updateDataTable and getFetchedHcf reach it through this constant or its literal text.
     */
    public static final String TABLE_HEALTH_CARE_FACILITY = "health_care_facility";

    private final Context context;

    /**
     * The factory argument is null, so the default cursor type is used. SQLiteOpenHelper creates
     * or opens the file only when getReadableDatabase or getWritableDatabase is first called, not
     * here.
     */
    public InternalDatabase(Context context) {
        super(context, KEY_DATABASE_NAME, null, KEY_DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Runs once, for a file that has no tables yet, and is called again from onUpgrade. Every
     * statement uses IF NOT EXISTS, so running it over tables that already exist leaves them and
     * their rows as they are.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        try {
            // Codes are stored as VARCHAR, so lookups such as getFromProvinceCode compare them as
            // text. A code of "01" does not match "1".
            sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_PROVINCE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, province_name VARCHAR, province_code VARCHAR) ");
            sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_DISTRICTS + " (id INTEGER PRIMARY KEY AUTOINCREMENT, district_code VARCHAR, district_name VARCHAR, province_code VARCHAR)");
            sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_MUNICIPALITY + " (id INTEGER PRIMARY KEY AUTOINCREMENT, mun_name VARCHAR, mun_code VARCHAR, province_code VARCHAR, district_code VARCHAR)");
            sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_AGENCY + " (id INTEGER PRIMARY KEY AUTOINCREMENT, org_id VARCHAR, org_name VARCHAR, prg_short_name VARCHAR )");
            // The DEFAULT '' clauses make an omitted column read back as an empty string instead
            // of NULL. The spelling DEFAULt is accepted because SQL keywords are case-insensitive.
            sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_HCF_LIST + " (id INTEGER PRIMARY KEY AUTOINCREMENT, uuid VARCHAR DEFAULt '', name_of_hcf VARCHAR DEFAULt '', mun_code VARCHAR DEFAULt '', db_name VARCHAR DEFAULt '')");
            // The survey table is built by the same method the upgrade cases call. Fresh installs
            // and upgraded files therefore get one column list.
            createHcfTable(sqLiteDatabase);
        } catch (SQLException sql) {
            sql.printStackTrace();
        }


    }

    /**
     * Runs inside the transaction that SQLiteOpenHelper opens for the upgrade. An exception from
     * any execSQL below rolls back every statement of that case, and the failure reaches the
     * getReadableDatabase or getWritableDatabase call that triggered it.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Inside onUpgrade, getVersion() still returns the version stored before this upgrade,
        // because SQLiteOpenHelper writes the new version only after onUpgrade returns. The
        // incoming version arguments are not read. Every case ends in break, so exactly one
        // branch runs per upgrade. Each case must therefore list every change from that old
        // version up to the current schema. For example, a version 3 database gets the five text
        // columns, the four photo columns and the four toilet counts in one pass. A version 5
        // database gets only the four toilet counts.
        switch (sqLiteDatabase.getVersion()) {
            // For a version 1 file this creates the agency table, the facility list and the survey
            // table. createHcfTable already carries every column that cases 3 to 5 add, so no
            // ALTER TABLE is needed on this path.
            case 1:
                sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_AGENCY + " (id INTEGER PRIMARY KEY AUTOINCREMENT, org_id VARCHAR, org_name VARCHAR, prg_short_name VARCHAR )");
                sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_HCF_LIST + " (id INTEGER PRIMARY KEY AUTOINCREMENT, uuid VARCHAR DEFAULt '', name_of_hcf VARCHAR DEFAULt '', mun_code VARCHAR DEFAULt '', db_name VARCHAR DEFAULt '')");
                createHcfTable(sqLiteDatabase);
                break;
            // For a version 2 file, tbl_agency is taken to exist already, and only the facility
            // list and the survey table are created, again with the full current column set.
            case 2:
                sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_HCF_LIST + " (id INTEGER PRIMARY KEY AUTOINCREMENT, uuid VARCHAR DEFAULt '', name_of_hcf VARCHAR DEFAULt '', mun_code VARCHAR DEFAULt '', db_name VARCHAR DEFAULt '')");
                createHcfTable(sqLiteDatabase);
                break;
            // Each ALTER TABLE fails with a duplicate-column error if the column already exists,
            // which aborts the whole upgrade. Each case must therefore add only the columns its
            // old version lacks. SQLite accepts ADD both with and without the COLUMN keyword.
            case 3:
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD water_availability_during_survey VARCHAR DEFAULT '';");
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD sanitation_training_status VARCHAR DEFAULT '';");
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD other_waste_disposed VARCHAR DEFAULT '';");
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD sharp_waste_mgmt_and_treatment VARCHAR DEFAULT '';");
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD other_sharp_waste_mgmt_and_treatment VARCHAR DEFAULT '';");
                // BLOB columns are added with no default, so rows that existed before the upgrade
                // read these photos as NULL.
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN additional_photo_1 BLOB;");
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN additional_photo_2 BLOB;");
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN additional_photo_3 BLOB;");
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN additional_photo_4 BLOB;");
                // With DEFAULT 0, rows that existed before the upgrade read 0 for these counts.
                // Because the columns are VARCHAR, SQLite's text affinity stores that default as
                // the text '0'.
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN usable_communal_toilet VARCHAR DEFAULT 0;");
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN usable_female_toilet_without_mhm VARCHAR DEFAULT 0;");
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN unused_minor_repair_needed_toilet VARCHAR DEFAULT 0;");
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN unused_major_repair_needed_toilet VARCHAR DEFAULT 0;");
                break;
            // Same photo and toilet-count columns as case 3, without the five text columns that a
            // version 4 file is expected to have.
            case 4:
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN additional_photo_1 BLOB;");
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN additional_photo_2 BLOB;");
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN additional_photo_3 BLOB;");
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN additional_photo_4 BLOB;");
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN usable_communal_toilet VARCHAR DEFAULT 0;");
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN usable_female_toilet_without_mhm VARCHAR DEFAULT 0;");
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN unused_minor_repair_needed_toilet VARCHAR DEFAULT 0;");
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN unused_major_repair_needed_toilet VARCHAR DEFAULT 0;");
                break;
            // Only the four toilet-count columns, the newest additions, listed in the same order
            // as at the end of createHcfTable.
            case 5:
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN usable_communal_toilet VARCHAR DEFAULT 0;");
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN usable_female_toilet_without_mhm VARCHAR DEFAULT 0;");
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN unused_minor_repair_needed_toilet VARCHAR DEFAULT 0;");
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_HEALTH_CARE_FACILITY + " ADD COLUMN unused_major_repair_needed_toilet VARCHAR DEFAULT 0;");
                break;
            // A stored version equal to the current one drops the four lookup tables and rebuilds
            // them through onCreate, emptying their data. hcf_list and health_care_facility are
            // not dropped, so onCreate's IF NOT EXISTS leaves them and their rows in place.
            case 6:
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_PROVINCE);
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_DISTRICTS);
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_MUNICIPALITY);
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_AGENCY);
                this.onCreate(sqLiteDatabase);
                break;
            // Any other stored version, such as 0, falls back to onCreate, which creates whatever
            // tables are missing and adds no columns to existing ones.
            default:
                this.onCreate(sqLiteDatabase);
        }

    }

    /**
     * Creates the survey table with every column the current version uses, and is called by
     * onCreate and by upgrade cases 1 and 2. Any column added here for a new version must also be
     * added by ALTER TABLE in each onUpgrade case that handles an older file, or upgraded files
     * will lack it. getHcfDetails reads columns by name with getColumnIndexOrThrow and would then
     * throw.
     */
    public void createHcfTable(SQLiteDatabase sqLiteDatabase) {

        // IF NOT EXISTS means an existing table is never altered by this statement. SQLite ignores
        // the size in REAL(50) and VARCHAR(256) and takes the affinity from the type name alone.
        // Counts declared VARCHAR DEFAULT 0 hold text, so their getters read them with getString.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_HEALTH_CARE_FACILITY + " (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "is_edited INTEGER DEFAULT 0, " +
                "uuid VARCHAR(256), " +
                "dbname VARCHAR, " +
                "province_code VARCHAR, " +
                "district_code VARCHAR, " +
                "muni_code VARCHAR, " +
                "latitude REAL(50)," +
                "longitude REAL (50), " +
                "elevation REAL (50), " +
                "photo_hcf1 BLOB, " +
                " photo_hcf2 BLOB, " +
                " photo_hcf3 BLOB, " +
                "  contact_name VARCHAR, " +
                "contact_number VARCHAR, " +
                "key_respondent VARCHAR, " +
                "ward_number INTEGER, " +
                "name_of_community VARCHAR," +
                "hcf_type VARCHAR, " +
                "hcf_type_other VARCHAR, " +
                "name_of_hcf VARCHAR, " +
                "birthing_center_status VARCHAR, " +
                "no_of_patients_daily INTEGER, " +
                "hcf_source_of_water_status VARCHAR, " +
                "hcf_source_of_water VARCHAR, " +
                "hcf_drinking_water_status  VARCHAR, " +
                "hcf_water_sufficient_status VARCHAR, " +
                " water_insufficient VARCHAR, " +
                "alternative_water_source VARCHAR, " +
                "alternative_water_source_lasting_period INTEGER, " +
                "water_safe_to_drink VARCHAR, " +
                "water_treatment_status VARCHAR, " +
                "water_treatment_type VARCHAR, " +
                "water_treatment_type_other VARCHAR, " +
                "water_quality_tested_status VARCHAR," +
                "water_quality_tested_result VARCHAR, " +
                "disabled_access_water VARCHAR," +
                "water_storage_tank VARCHAR, " +
                "water_managed VARCHAR," +
                "hcf_toilstatus VARCHAR," +
                "total_toilet INTEGER, " +
                "total_toilet_used INTEGER," +
                "total_toilet_unused INTEGER, " +
                "total_toilet_with_water INTEGER, " +
                "toilet_for_patient INTEGER, " +
                "toilet_for_patient_used INTEGER, " +
                "toilet_for_patient_unused INTEGER, " +
                "toilet_for_patient_with_water INTEGER, " +
                "toilet_for_staff INTEGER, " +
                "toilet_for_staff_used INTEGER, " +
                "toilet_for_staff_unused INTEGER, " +
                "toilet_for_staff_with_water INTEGER, " +
                "toilet_for_all INTEGER, " +
                "toilet_for_all_used INTEGER, " +
                "toilet_for_all_unused INTEGER, " +
                "toilet_for_all_with_water INTEGER, " +
                "type_of_latrine VARCHAR,"+
                "type_of_latrine_other VARCHAR,"+
                "who_cleans_latrine_HP VARCHAR, " +
                "dustbin_with_lid_in_female_toilet VARCHAR, " +
                "toilet_clean_schedule VARCHAR, " +
                "urinal_status VARCHAR, " +
                "no_of_urinal INTEGER, " +
                "reason_for_no_toilet VARCHAR, "+
                "type_of_dustbins VARCHAR, "+
                "dustbin_other VARCHAR, "+
                "waste_nirmulikaran VARCHAR, "+
                "waste_disposed VARCHAR, "+
                "resuable_medical_instruments_cleaned VARCHAR, "+
                "drinking_water_station_status VARCHAR, " +
                "drinking_water_accessible_status VARCHAR, " +
                "photo_water_station_1 BLOB, " +
                "drinking_water_tank VARCHAR," +
                "water_tank_covered_status VARCHAR, " +
                " photo_water_tank_1 BLOB, " +
                "toilet_hygiene VARCHAR," +
                " status_of_toilet VARCHAR," +
                " toilet_security VARCHAR," +
                " separate_female_toilet VARCHAR," +
                " dustbin_in_female_toilet VARCHAR," +
                " photo_female_toilet_dustbin_1 BLOB," +
                "photo_female_toilet_1 BLOB, " +
                "photo_female_toilet_2 BLOB, " +
                "children_easy_access VARCHAR," +
                " children_adequate_soap VARCHAR," +
                " ramp_outside_toilet VARCHAR, " +
                " photo_toilet_ramp_1 BLOB, " +
                "sufficient_space_in_toilet VARCHAR," +
                " hand_washing_station_near_toilet VARCHAR," +
                "hand_washing_station_condition VARCHAR," +
                " photo_hand_washing_station_toilet_1 BLOB, " +
                " hand_washing_station_in_opd VARCHAR," +
                " hand_washing_station_condition_in_opd VARCHAR," +
                " photo_hand_washing_station_opd_1 BLOB, " +
                " delivery_room_status VARCHAR," +
                " delivery_room_clean_status VARCHAR," +
                " toilet_in_dr VARCHAR," +
                " hand_washing_station_in_dr VARCHAR," +
                " hand_washing_station_condition_in_dr VARCHAR," +
                "photo_toilet_mdu_2 BLOB, " +
                " photo_toilet_mdu_1 BLOB, " +
                " dustbins_labelled VARCHAR," +
                " photo_dustbin_1 BLOB," +
                "own_building VARCHAR,"+
                "salnal_status VARCHAR, "+
                "salnal_type VARCHAR,"+
                "salnal_covered VARCHAR,"+
                "salnal_ventilator VARCHAR,"+
                "organisation_comittee_status VARCHAR, "+
                "organisation_comittee_work VARCHAR, "+
                "hcf_drinking_water_inside_status VARCHAR, " +
                "toilet_lock_system VARCHAR, " +
                "health_care_kind VARCHAR, " +
                "date VARCHAR, "+
                "db_version VARCHAR, "+
                "hcf_source_of_water_status_plan VARCHAR, "+
                "male_patient VARCHAR DEFAULT 0, "+
                "female_patient VARCHAR DEFAULT 0, "+
                "male_staff VARCHAR DEFAULT 0, "+
                "female_staff VARCHAR DEFAULT 0, "+
                "time_to_bring_water VARCHAR, "+
                "tank_size VARCHAR DEFAULT 0, "+
                "water_purifier_availability VARCHAR,  "+
                "water_purifier_condition VARCHAR, "+
                "working_taps VARCHAR DEFAULT 0, "+
                "disabled_friendly_working_taps VARCHAR DEFAULT 0,  "+
                "minor_taps_repair VARCHAR DEFAULT 0, "+
                "major_taps_repair VARCHAR DEFAULT 0, "+
                "reconstruction_needed_taps VARCHAR DEFAULT 0,  "+
                "fecal_contamination VARCHAR, "+
                "priority_chemical_contamination VARCHAR, "+
                "usable_male_toilet VARCHAR DEFAULT 0, "+
                "usable_female_toilet VARCHAR DEFAULT 0, "+
                "usable_female_toilet_with_mhm VARCHAR DEFAULT 0, "+
                "usable_staff_toilet VARCHAR DEFAULT 0, "+
                "minor_toilet_repair VARCHAR DEFAULT 0, "+
                "major_toilet_repair VARCHAR DEFAULT 0, "+
                "reconstruction_needed_toilet VARCHAR DEFAULT 0, "+
                "usable_disabled_friendly_toilet VARCHAR DEFAULT 0, "+
                "usable_handwashing_station VARCHAR DEFAULT 0, "+
                "minor_handwashing_repair VARCHAR DEFAULT 0, "+
                "major_handwashing_repair VARCHAR DEFAULT 0, "+
                "reconstruction_needed_handwashing VARCHAR DEFAULT 0, "+
                "soap_water_in_handwashing_station VARCHAR, "+
                "alcohol_based_rub_availability VARCHAR, "+
                "dustbin_number VARCHAR DEFAULT 0, "+
                "acute_contagious_waste_separation VARCHAR, "+
                "incinerator_availability_for_mhm VARCHAR, "+
                "incinerator_condition VARCHAR, "+
                "incinerator_for_hazardous_waste VARCHAR, "+
                "hazardous_waste_incinerator_condition VARCHAR, "+
                "salnal_condition VARCHAR, "+
                "environmental_sanitation_protocol VARCHAR, "+
                "environmental_sanitation_staff VARCHAR, "+
                "agency_name VARCHAR, "+
                "water_availability_during_survey VARCHAR DEFAULT '', "+
                "sanitation_training_status VARCHAR DEFAULT '', "+
                "other_waste_disposed VARCHAR DEFAULT '', "+
                "sharp_waste_mgmt_and_treatment VARCHAR DEFAULT '', "+
                "other_sharp_waste_mgmt_and_treatment VARCHAR DEFAULT '', "+
                "additional_photo_1 BLOB, "+
                "additional_photo_2 BLOB, "+
                "additional_photo_3 BLOB, "+
                "additional_photo_4 BLOB, "+
                "usable_communal_toilet VARCHAR DEFAULT 0, " +
                "usable_female_toilet_without_mhm VARCHAR DEFAULT 0, " +
                "unused_minor_repair_needed_toilet VARCHAR DEFAULT 0, " +
                "unused_major_repair_needed_toilet VARCHAR DEFAULT 0" +
                ");");

    }

    /**
     * Inserts one row into any table named by the caller. The keys in contentValues must be column
     * names of that table.
     */
    public boolean insertDataInTable(ContentValues contentValues, String tableName) {

        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        // SQLiteDatabase.insert returns -1 when the insert fails instead of throwing, and the new
        // row id otherwise.
        long rowId = sqLiteDatabase.insert(tableName, null, contentValues);
        sqLiteDatabase.close();

        // With AUTOINCREMENT ids starting at 1, every successful insert yields a positive id. A
        // failed one gives -1, so this is true exactly when a row was stored.
        return rowId > 0;

    }

    /**
     * Updates rows of health_care_facility only, whatever other table the caller has in mind.
     * whereClause has ? placeholders, and whereArgs binds them in order. A null whereClause updates
     * every row. Returns true when at least one row changed.
     */
    public boolean updateDataTable(ContentValues contentValues, String whereClause, String[] whereArgs) {
        boolean isEdited = false;
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // The row count returned by update is compared with zero. A where clause that matches
        // nothing gives false even though no error occurred.
        isEdited = sqLiteDatabase.update(TABLE_HEALTH_CARE_FACILITY, contentValues, whereClause, whereArgs) > 0;
        sqLiteDatabase.close();

        return isEdited;


    }

    /**
     * Reports whether at least one row of TableName has dbfield equal to fieldValue. Only the
     * value is bound as a parameter. TableName and dbfield are concatenated into the SQL text, so
     * both must be real identifiers, or rawQuery throws.
     */
    public boolean CheckIsDataAlreadyInDBorNot(String TableName, String dbfield, String fieldValue) {
        SQLiteDatabase sqldb = this.getWritableDatabase();
        String Query = "Select * from " + TableName + " where " + dbfield + " = ?";
        // String.valueOf turns a null fieldValue into the text "null", so a null argument matches
        // rows whose field holds that literal text instead of throwing.
        Cursor cursor = sqldb.rawQuery(Query, new String[]{String.valueOf(fieldValue)});

        // getCount runs the query to count all matching rows, so for example three duplicates and
        // one row both give true.
        if (cursor.getCount() <= 0) {

            cursor.close();
            return false;
        }

        cursor.close();
        return true;
    }

    /**
     * Inserts every province in one transaction through a compiled insert statement. Each
     * ContentValues must hold province_name and province_code. The id column is left to
     * AUTOINCREMENT. Nothing prevents duplicates, so the same array given twice stores every
     * province twice.
     */
    public void addProvinces(ContentValues[] contentValues) {

        SQLiteDatabase sqLiteDatabase = getWritableDatabase();

        // InsertHelper reads the table's columns and prepares one INSERT that is reused for each
        // row, avoiding a statement build per row.
        DatabaseUtils.InsertHelper insertHelper = new DatabaseUtils.InsertHelper(sqLiteDatabase, TABLE_PROVINCE);

        try {
            // The transaction begins inside the try so that the finally block always ends it,
            // whichever way the loop exits.
            sqLiteDatabase.beginTransaction();

            for (ContentValues contentValue : contentValues) {
                // prepareForInsert clears the previous row's bindings, so a column not bound for
                // this row cannot carry over the value of the one before.
                insertHelper.prepareForInsert();

                // get(...).toString() throws NullPointerException when the key is missing or its
                // value is null. The loop then stops before setTransactionSuccessful, and every
                // province inserted so far in this call is rolled back.
                insertHelper.bind(insertHelper.getColumnIndex("province_name"), contentValue.get("province_name").toString());
                insertHelper.bind(insertHelper.getColumnIndex("province_code"), contentValue.get("province_code").toString());

                insertHelper.execute();


            }

            // Reached only when every row has been executed. Without this call, endTransaction
            // rolls the batch back.
            sqLiteDatabase.setTransactionSuccessful();


        } finally {
            // endTransaction commits when setTransactionSuccessful was called and rolls back
            // otherwise. The helper is closed after it, but the database connection stays open.
            sqLiteDatabase.endTransaction();
            insertHelper.close();

        }

    }

    /**
     * Same one-transaction batch insert as addProvinces, for districts. Each entry needs
     * district_code, district_name and province_code, and one missing key rolls back the whole
     * batch.
     */
    public void addDistricts(ContentValues[] contentValues) {

        SQLiteDatabase sqLiteDatabase = getWritableDatabase();

        DatabaseUtils.InsertHelper insertHelper = new DatabaseUtils.InsertHelper(sqLiteDatabase, TABLE_DISTRICTS);

        try {
            sqLiteDatabase.beginTransaction();
            for (ContentValues contentValue : contentValues) {
                insertHelper.prepareForInsert();
                // province_code is stored with each district, and getDistrictFromProvince later
                // filters on it, so it must use the same text form as the province table's codes.
                insertHelper.bind(insertHelper.getColumnIndex("district_code"), contentValue.get("district_code").toString());
                insertHelper.bind(insertHelper.getColumnIndex("district_name"), contentValue.get("district_name").toString());
                insertHelper.bind(insertHelper.getColumnIndex("province_code"), contentValue.get("province_code").toString());
                insertHelper.execute();
            }


            sqLiteDatabase.setTransactionSuccessful();

        } finally {
            sqLiteDatabase.endTransaction();
            insertHelper.close();

        }
    }


    /**
     * Same one-transaction batch insert, for municipalities. Each entry must carry mun_name,
     * mun_code, province_code and district_code, or the batch is rolled back.
     */
    public void addMunicipality(ContentValues[] contentValues) {

        SQLiteDatabase sqLiteDatabase = getWritableDatabase();

        DatabaseUtils.InsertHelper insertHelper = new DatabaseUtils.InsertHelper(sqLiteDatabase, TABLE_MUNICIPALITY);

        try {
            sqLiteDatabase.beginTransaction();
            for (ContentValues contentValue : contentValues) {

                insertHelper.prepareForInsert();
                // Both parent codes are stored on the municipality row because
                // getMunicipalityCodeFromName and getMunicipalityFromDistrictCode match on the
                // district and province codes together.
                insertHelper.bind(insertHelper.getColumnIndex("mun_name"), contentValue.get("mun_name").toString());
                insertHelper.bind(insertHelper.getColumnIndex("mun_code"), contentValue.get("mun_code").toString());
                insertHelper.bind(insertHelper.getColumnIndex("province_code"), contentValue.get("province_code").toString());
                insertHelper.bind(insertHelper.getColumnIndex("district_code"), contentValue.get("district_code").toString());
                insertHelper.execute();
            }


            sqLiteDatabase.setTransactionSuccessful();

        } finally {
            sqLiteDatabase.endTransaction();
            insertHelper.close();

        }

    }

    /**
     * Same one-transaction batch insert, for agencies. Each entry needs org_id, org_name and
     * prg_short_name, and every value is stored as text, including org_id.
     */
    public void addAgency(ContentValues[] contentValues) {

        SQLiteDatabase sqLiteDatabase = getWritableDatabase();

        DatabaseUtils.InsertHelper insertHelper = new DatabaseUtils.InsertHelper(sqLiteDatabase, TABLE_AGENCY);

        try {
            sqLiteDatabase.beginTransaction();
            for (ContentValues contentValue : contentValues) {

                insertHelper.prepareForInsert();

                // org_name is what getAgencies returns. A row whose name is exactly "ALL" is
                // stored here but filtered out there.
                insertHelper.bind(insertHelper.getColumnIndex("org_id"), contentValue.get("org_id").toString());
                insertHelper.bind(insertHelper.getColumnIndex("org_name"), contentValue.get("org_name").toString());
                insertHelper.bind(insertHelper.getColumnIndex("prg_short_name"), contentValue.get("prg_short_name").toString());
                insertHelper.execute();
            }


            sqLiteDatabase.setTransactionSuccessful();

        } finally {
            sqLiteDatabase.endTransaction();
            insertHelper.close();

        }


    }

    /**
     * Same one-transaction batch insert, for the facility list. Each entry must carry uuid,
     * name_of_hcf, mun_code and db_name. Binding all four explicitly means the table's
     * empty-string defaults are not used by this path.
     */
    public void addHcfList(ContentValues[] contentValues) {

        SQLiteDatabase sqLiteDatabase = getWritableDatabase();

        DatabaseUtils.InsertHelper insertHelper = new DatabaseUtils.InsertHelper(sqLiteDatabase, TABLE_HCF_LIST);

        try {
            sqLiteDatabase.beginTransaction();
            for (ContentValues contentValue : contentValues) {

                insertHelper.prepareForInsert();

                // uuid and mun_code are later used together by getHcfUuidFromName, which matches
                // on name_of_hcf and mun_code to recover the uuid.
                insertHelper.bind(insertHelper.getColumnIndex("uuid"), contentValue.get("uuid").toString());
                insertHelper.bind(insertHelper.getColumnIndex("name_of_hcf"), contentValue.get("name_of_hcf").toString());
                insertHelper.bind(insertHelper.getColumnIndex("mun_code"), contentValue.get("mun_code").toString());
                insertHelper.bind(insertHelper.getColumnIndex("db_name"), contentValue.get("db_name").toString());
                insertHelper.execute();
            }


            sqLiteDatabase.setTransactionSuccessful();

        } finally {
            sqLiteDatabase.endTransaction();
            insertHelper.close();

        }


    }

    /**
     * Returns the code of the province with exactly this name, or "" when no row matches. The
     * match is case-sensitive text equality.
     */
    public String getCodeFromProvinceName(String provinceName) {
        String provinceCode = "";
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();

        Cursor cursor = sqLiteDatabase.rawQuery(
                String.format("SELECT DISTINCT province_code FROM %s WHERE province_name=?", TABLE_PROVINCE),
                new String[]{provinceName});

        // The loop overwrites the result on each row, so the last row wins. If one name had two
        // different codes, the query has no ORDER BY, so which code is returned is not fixed. With
        // one matching code, DISTINCT leaves a single row.
        if (cursor.getCount() != 0 && cursor.moveToFirst()) {
            do {
                provinceCode = cursor.getString(cursor.getColumnIndexOrThrow("province_code"));

            } while (cursor.moveToNext());
        }
        cursor.close();
        sqLiteDatabase.close();

        return provinceCode;
    }

    /**
     * Returns the district code for this exact name, or "" when none matches. The province is not
     * part of the filter, so a name shared by districts of two provinces yields one of their
     * codes.
     */
    public String getCodeFromDistrictName(String districtName) {
        String districtCode = "";
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();

        Cursor cursor = sqLiteDatabase.rawQuery(
                String.format("SELECT DISTINCT district_code FROM %s WHERE district_name=?", TABLE_DISTRICTS),
                new String[]{districtName});

        if (cursor.getCount() != 0 && cursor.moveToFirst()) {
            do {
                districtCode = cursor.getString(cursor.getColumnIndexOrThrow("district_code"));

            } while (cursor.moveToNext());
        }
        cursor.close();
        sqLiteDatabase.close();

        return districtCode;
    }

    /**
     * All three values must match one row, so a municipality name is resolved within its district
     * and province. A name that exists only under another district returns "".
     */
    public String getMunicipalityCodeFromName(String municipalityName, String districtCode, String provinceCode) {
        String municipalityCode = "";
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();

        Cursor cursor = sqLiteDatabase.rawQuery(
                String.format("SELECT DISTINCT mun_code FROM %s WHERE mun_name=? AND district_code=? AND province_code=?", TABLE_MUNICIPALITY),
                new String[]{municipalityName, districtCode, provinceCode});

        // Same last-row-wins loop as the other code lookups. With all three filters set, normally
        // at most one distinct code remains.
        if (cursor.getCount() != 0 && cursor.moveToFirst()) {
            do {
                municipalityCode = cursor.getString(cursor.getColumnIndexOrThrow("mun_code"));

            } while (cursor.moveToNext());
        }
        cursor.close();
        sqLiteDatabase.close();

        return municipalityCode;
    }

    /**
     * Looks up a facility's uuid by its exact name within one municipality, returning "" when the
     * pair is not in hcf_list.
     */
    public String getHcfUuidFromName(String hcfName, String municipalityCode) {
        String hcfUuid = "";
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();

        Cursor cursor = sqLiteDatabase.rawQuery(
                String.format("SELECT DISTINCT uuid FROM %s WHERE name_of_hcf=? AND mun_code = ?", TABLE_HCF_LIST),
                new String[]{hcfName, municipalityCode});

        if (cursor.getCount() != 0 && cursor.moveToFirst()) {
            do {
                hcfUuid = cursor.getString(cursor.getColumnIndexOrThrow("uuid"));

            } while (cursor.moveToNext());
        }
        cursor.close();
        sqLiteDatabase.close();

        return hcfUuid;
    }

    /**
     * Always returns a model, never null. When the code is unknown, the model's fields stay as its
     * constructor leaves them, so callers must tell a missing municipality apart by inspecting the
     * fields.
     */
    public MunicipalityModel getFromMunCode(String munCode) {

        MunicipalityModel municipalityModel = new MunicipalityModel();
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();

        Cursor cursor = sqLiteDatabase.rawQuery(
                String.format("SELECT DISTINCT province_code, district_code, mun_code, mun_name FROM %s WHERE mun_code=?", TABLE_MUNICIPALITY),
                new String[]{munCode});

        // Each matching row overwrites all four fields, so with duplicate codes the returned model
        // describes the last row read.
        if (cursor.getCount() != 0 && cursor.moveToFirst()) {
            do {
                municipalityModel.mun_name = cursor.getString(cursor.getColumnIndexOrThrow("mun_name"));
                municipalityModel.mun_code = cursor.getString(cursor.getColumnIndexOrThrow("mun_code"));
                municipalityModel.province_code = cursor.getString(cursor.getColumnIndexOrThrow("province_code"));
                municipalityModel.district_code = cursor.getString(cursor.getColumnIndexOrThrow("district_code"));
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqLiteDatabase.close();

        return municipalityModel;
    }

    /**
     * Returns a new DistrictsModel filled from the row with this code. An unknown code gives an
     * unfilled model, not null. The id field is not read.
     */
    public DistrictsModel getFromDistrictCode(String district_code) {
        DistrictsModel districtsModel = new DistrictsModel();
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();

        Cursor cursor = sqLiteDatabase.rawQuery(
                String.format("SELECT DISTINCT district_name, district_code, province_code FROM %s WHERE district_code=?", TABLE_DISTRICTS),
                new String[]{district_code});

        if (cursor.getCount() != 0 && cursor.moveToFirst()) {
            do {
                districtsModel.district_code = cursor.getString(cursor.getColumnIndexOrThrow("district_code"));
                districtsModel.district_name = cursor.getString(cursor.getColumnIndexOrThrow("district_name"));
                districtsModel.province_code = cursor.getString(cursor.getColumnIndexOrThrow("province_code"));
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqLiteDatabase.close();

        return districtsModel;
    }

    /**
     * Returns the province for this code in a new model. With no match the model is returned
     * unfilled. Only the name and code are read, and id is left as constructed.
     */
    public ProvinceModel getFromProvinceCode(String p_code) {
        ProvinceModel provinceModel = new ProvinceModel();
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();

        Cursor cursor = sqLiteDatabase.rawQuery(
                String.format("SELECT DISTINCT province_name, province_code FROM %s WHERE province_code=?", TABLE_PROVINCE),
                new String[]{p_code});

        if (cursor.getCount() != 0 && cursor.moveToFirst()) {
            do {
                provinceModel.province_name = cursor.getString(cursor.getColumnIndexOrThrow("province_name"));
                provinceModel.province_code = cursor.getString(cursor.getColumnIndexOrThrow("province_code"));
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqLiteDatabase.close();

        return provinceModel;
    }

    /**
     * Returns every province as a new list, one model per row including its id. The list is empty
     * when the table is empty. There is no ORDER BY, so the order is whatever SQLite returns.
     */
    public ArrayList<ProvinceModel> getProvinces() {
        ArrayList<ProvinceModel> provinceModels = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + TABLE_PROVINCE, null);
        if (cursor.getCount() != 0 && cursor.moveToFirst()) {
            do {
                ProvinceModel provinceModel = new ProvinceModel();
                provinceModel.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                provinceModel.province_name = cursor.getString(cursor.getColumnIndexOrThrow("province_name"));
                provinceModel.province_code = cursor.getString(cursor.getColumnIndexOrThrow("province_code"));
                provinceModels.add(provinceModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqLiteDatabase.close();

        return provinceModels;
    }

    /**
     * Returns the districts whose stored province_code equals the argument, as an empty list when
     * none match. Unlike the single-row lookups, duplicates are kept because the query is SELECT *
     * without DISTINCT.
     */
    public ArrayList<DistrictsModel> getDistrictFromProvince(String province_code) {
        ArrayList<DistrictsModel> districtsModels = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(
                String.format("SELECT * FROM %s WHERE province_code=?", TABLE_DISTRICTS), new String[]{province_code});

        if (cursor.getCount() != 0 && cursor.moveToFirst()) {
            do {
                DistrictsModel districtsModel = new DistrictsModel();
                districtsModel.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                districtsModel.district_name = cursor.getString(cursor.getColumnIndexOrThrow("district_name"));
                districtsModel.district_code = cursor.getString(cursor.getColumnIndexOrThrow("district_code"));
                districtsModel.province_code = cursor.getString(cursor.getColumnIndexOrThrow("province_code"));

                districtsModels.add(districtsModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqLiteDatabase.close();

        return districtsModels;
    }

    /**
     * DISTINCT over name and code collapses repeated municipality rows into one entry. Only
     * mun_name and mun_code are filled, so id and the parent codes stay as the model's constructor
     * sets them.
     */
    public ArrayList<MunicipalityModel> getMunicipalityFromDistrictCode(String district_code, String province_code) {
        ArrayList<MunicipalityModel> municipalityModels = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(
                String.format("SELECT DISTINCT mun_name, mun_code FROM %s WHERE district_code=? AND province_code=?", TABLE_MUNICIPALITY), new String[]{district_code, province_code});

        if (cursor.getCount() != 0 && cursor.moveToFirst()) {
            do {
                MunicipalityModel municipalityModel = new MunicipalityModel();
                municipalityModel.mun_name = cursor.getString(cursor.getColumnIndexOrThrow("mun_name"));
                municipalityModel.mun_code = cursor.getString(cursor.getColumnIndexOrThrow("mun_code"));
                municipalityModels.add(municipalityModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqLiteDatabase.close();

        return municipalityModels;
    }

    /**
     * Returns organisation names in row order, leaving out the entry named exactly "ALL". The
     * comparison is case-sensitive, so "All" is kept. org_name must not be null on any row,
     * because equals is called on it.
     */
    public ArrayList<String> getAgencies() {
        ArrayList<String> agencyNames = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + TABLE_AGENCY, null);
        if (cursor.getCount() != 0 && cursor.moveToFirst()) {
            do {
                String org_name = cursor.getString(cursor.getColumnIndexOrThrow("org_name"));
                if (!org_name.equals("ALL")) {
                    agencyNames.add(org_name);
                }

            } while (cursor.moveToNext());
        }
        cursor.close();
        sqLiteDatabase.close();
        return agencyNames;
    }

    /**
     * Lists the facilities of one municipality with all five hcf_list fields. The result is an
     * empty list when the code has no entries.
     */
    public ArrayList<HcfListModel> getHcfList(String municipality_code) {
        ArrayList<HcfListModel> hcfListModels = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        // String.valueOf makes a null municipality_code match rows whose mun_code is the text
        // "null" instead of failing.
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + TABLE_HCF_LIST + " Where mun_code = ?", new String[]{String.valueOf(municipality_code)});
        if (cursor.getCount() != 0 && cursor.moveToFirst()) {
            do {
                HcfListModel hcfListModel = new HcfListModel();
                hcfListModel.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                hcfListModel.uuid = cursor.getString(cursor.getColumnIndexOrThrow("uuid"));
                hcfListModel.name_of_hcf = cursor.getString(cursor.getColumnIndexOrThrow("name_of_hcf"));
                hcfListModel.mun_code = cursor.getString(cursor.getColumnIndexOrThrow("mun_code"));
                hcfListModel.db_name = cursor.getString(cursor.getColumnIndexOrThrow("db_name"));
                hcfListModels.add(hcfListModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqLiteDatabase.close();
        return hcfListModels;
    }

    /**
     * Reads every survey row but fills only eight fields: id, edit flag, uuid, dbname,
     * municipality, date, ward and facility name. Photos and answers are not loaded, which keeps
     * this listing light. getHcfDetails loads a full record.
     */
    public ArrayList<HCFModel> getFetchedHcf() {
        ArrayList<HCFModel> hcfModels = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        // The table name is written out here instead of using TABLE_HEALTH_CARE_FACILITY, so
        // renaming the constant would not change this query.
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM health_care_facility", null);

        if (cursor.getCount() != 0 && cursor.moveToFirst()) {
            do {

                HCFModel hcfModel = new HCFModel();
                hcfModel.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                hcfModel.setIs_edited(cursor.getInt(cursor.getColumnIndexOrThrow("is_edited")));
                hcfModel.setUuid(cursor.getString(cursor.getColumnIndexOrThrow("uuid")));
                hcfModel.setDbname(cursor.getString(cursor.getColumnIndexOrThrow("dbname")));
                hcfModel.setMuni_code(cursor.getString(cursor.getColumnIndexOrThrow("muni_code")));
                hcfModel.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));
                hcfModel.setWard_number(cursor.getInt(cursor.getColumnIndexOrThrow("ward_number")));
                hcfModel.setName_of_hcf(cursor.getString(cursor.getColumnIndexOrThrow("name_of_hcf")));
                hcfModels.add(hcfModel);
            } while (cursor.moveToNext());

        }
        cursor.close();
        sqLiteDatabase.close();
        return hcfModels;
    }

    /**
     * Matches on the dbname column. Returns a list
     * with one fully populated model per matching row, photos included. The list is empty when
     * nothing matches.
     */
    public ArrayList<HCFModel> getHcfDetails(String dbname) {
        ArrayList<HCFModel> hcfModels = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        // As elsewhere, String.valueOf turns a null dbname into the text "null" before binding.
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM health_care_facility WHERE dbname=?", new String[]{String.valueOf(dbname)});

        // Each column is found by name with getColumnIndexOrThrow. A column missing from an
        // upgraded file makes this throw IllegalArgumentException instead of returning a partial
        // model.
        if (cursor.getCount() != 0 && cursor.moveToFirst()) {
            do {

                HCFModel hcfModel = new HCFModel();

                hcfModel.setUuid(cursor.getString(cursor.getColumnIndexOrThrow("uuid")));
                hcfModel.setDbname(cursor.getString(cursor.getColumnIndexOrThrow("dbname")));
                hcfModel.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));
                hcfModel.setMuni_code(cursor.getString(cursor.getColumnIndexOrThrow("muni_code")));
                hcfModel.setDistrict_code(cursor.getString(cursor.getColumnIndexOrThrow("district_code")));
                hcfModel.setProvince_code(cursor.getString(cursor.getColumnIndexOrThrow("province_code")));
                hcfModel.setName_of_community(cursor.getString(cursor.getColumnIndexOrThrow("name_of_community")));
                hcfModel.setHcf_type_other(cursor.getString(cursor.getColumnIndexOrThrow("hcf_type_other")));
                hcfModel.setHealth_care_kind(cursor.getString(cursor.getColumnIndexOrThrow("health_care_kind")));
                hcfModel.setHcf_type(cursor.getString(cursor.getColumnIndexOrThrow("hcf_type")));
                hcfModel.setContact_name(cursor.getString(cursor.getColumnIndexOrThrow("contact_name")));
                hcfModel.setKey_respondent(cursor.getString(cursor.getColumnIndexOrThrow("key_respondent")));
                hcfModel.setName_of_hcf(cursor.getString(cursor.getColumnIndexOrThrow("name_of_hcf")));
                hcfModel.setBirthing_center_status(cursor.getString(cursor.getColumnIndexOrThrow("birthing_center_status")));
                // Columns declared INTEGER are read with getInt, while the VARCHAR counts further
                // down are read with getString, following each setter's parameter type.
                hcfModel.setNo_of_patients_daily(cursor.getInt(cursor.getColumnIndexOrThrow("no_of_patients_daily")));
                hcfModel.setAlternative_water_source_lasting_period(cursor.getInt(cursor.getColumnIndexOrThrow("alternative_water_source_lasting_period")));
                hcfModel.setAlternative_water_source(cursor.getString(cursor.getColumnIndexOrThrow("alternative_water_source")));
                hcfModel.setWater_managed(cursor.getString(cursor.getColumnIndexOrThrow("water_managed")));
                hcfModel.setWater_insufficient(cursor.getString(cursor.getColumnIndexOrThrow("water_insufficient")));
                hcfModel.setWater_treatment_type(cursor.getString(cursor.getColumnIndexOrThrow("water_treatment_type")));
                hcfModel.setWater_treatment_type_other(cursor.getString(cursor.getColumnIndexOrThrow("water_treatment_type_other")));
                hcfModel.setSeparate_female_toilet(cursor.getString(cursor.getColumnIndexOrThrow("separate_female_toilet")));
                hcfModel.setType_of_dustbins(cursor.getString(cursor.getColumnIndexOrThrow("type_of_dustbins")));
                hcfModel.setResuable_medical_instruments_cleaned(cursor.getString(cursor.getColumnIndexOrThrow("resuable_medical_instruments_cleaned")));
                hcfModel.setDustbin_other(cursor.getString(cursor.getColumnIndexOrThrow("dustbin_other")));
                hcfModel.setHcf_source_of_water_status(cursor.getString(cursor.getColumnIndexOrThrow("hcf_source_of_water_status")));
                hcfModel.setHcf_source_of_water(cursor.getString(cursor.getColumnIndexOrThrow("hcf_source_of_water")));
                hcfModel.setHcf_drinking_water_status(cursor.getString(cursor.getColumnIndexOrThrow("hcf_drinking_water_status")));
                hcfModel.setHcf_water_sufficient_status(cursor.getString(cursor.getColumnIndexOrThrow("hcf_water_sufficient_status")));
                hcfModel.setWater_safe_to_drink(cursor.getString(cursor.getColumnIndexOrThrow("water_safe_to_drink")));
                hcfModel.setWater_treatment_status(cursor.getString(cursor.getColumnIndexOrThrow("water_treatment_status")));
                hcfModel.setWater_quality_tested_status(cursor.getString(cursor.getColumnIndexOrThrow("water_quality_tested_status")));
                hcfModel.setWater_quality_tested_result(cursor.getString(cursor.getColumnIndexOrThrow("water_quality_tested_result")));
                hcfModel.setDisabled_access_water(cursor.getString(cursor.getColumnIndexOrThrow("disabled_access_water")));
                // Coordinates are read as doubles from the REAL columns that createHcfTable
                // declares.
                hcfModel.setLatitude(cursor.getDouble(cursor.getColumnIndexOrThrow("latitude")));
                hcfModel.setLongitude(cursor.getDouble(cursor.getColumnIndexOrThrow("longitude")));
                hcfModel.setElevation(cursor.getDouble(cursor.getColumnIndexOrThrow("elevation")));
                hcfModel.setWater_storage_tank(cursor.getString(cursor.getColumnIndexOrThrow("water_storage_tank")));
                hcfModel.setHcf_toilstatus(cursor.getString(cursor.getColumnIndexOrThrow("hcf_toilstatus")));
                hcfModel.setType_of_latrine(cursor.getString(cursor.getColumnIndexOrThrow("type_of_latrine")));
                hcfModel.setType_of_latrine_other(cursor.getString(cursor.getColumnIndexOrThrow("type_of_latrine_other")));
                hcfModel.setWho_cleans_latrine_HP(cursor.getString(cursor.getColumnIndexOrThrow("who_cleans_latrine_HP")));
                hcfModel.setDrinking_water_station_status(cursor.getString(cursor.getColumnIndexOrThrow("drinking_water_station_status")));
                hcfModel.setDrinking_water_accessible_status(cursor.getString(cursor.getColumnIndexOrThrow("drinking_water_accessible_status")));
                hcfModel.setWater_tank_covered_status(cursor.getString(cursor.getColumnIndexOrThrow("water_tank_covered_status")));
                hcfModel.setToilet_hygiene(cursor.getString(cursor.getColumnIndexOrThrow("toilet_hygiene")));
                hcfModel.setToilet_security(cursor.getString(cursor.getColumnIndexOrThrow("toilet_security")));
                hcfModel.setChildren_easy_access(cursor.getString(cursor.getColumnIndexOrThrow("children_easy_access")));
                hcfModel.setChildren_adequate_soap(cursor.getString(cursor.getColumnIndexOrThrow("children_adequate_soap")));
                hcfModel.setDustbin_in_female_toilet(cursor.getString(cursor.getColumnIndexOrThrow("dustbin_in_female_toilet")));
                hcfModel.setRamp_outside_toilet(cursor.getString(cursor.getColumnIndexOrThrow("ramp_outside_toilet")));
                hcfModel.setSufficient_space_in_toilet(cursor.getString(cursor.getColumnIndexOrThrow("sufficient_space_in_toilet")));
                hcfModel.setDustbin_with_lid_in_female_toilet(cursor.getString(cursor.getColumnIndexOrThrow("dustbin_with_lid_in_female_toilet")));
                hcfModel.setUrinal_status(cursor.getString(cursor.getColumnIndexOrThrow("urinal_status")));
                hcfModel.setNo_of_urinal(cursor.getInt(cursor.getColumnIndexOrThrow("no_of_urinal")));
                hcfModel.setReason_for_no_toilet(cursor.getString(cursor.getColumnIndexOrThrow("reason_for_no_toilet")));
                hcfModel.setWaste_nirmulikaran(cursor.getString(cursor.getColumnIndexOrThrow("waste_nirmulikaran")));
                hcfModel.setDrinking_water_tank(cursor.getString(cursor.getColumnIndexOrThrow("drinking_water_tank")));
                hcfModel.setDelivery_room_status(cursor.getString(cursor.getColumnIndexOrThrow("delivery_room_status")));
                hcfModel.setOwn_building(cursor.getString(cursor.getColumnIndexOrThrow("own_building")));
                hcfModel.setSalnal_status(cursor.getString(cursor.getColumnIndexOrThrow("salnal_status")));
                hcfModel.setSalnal_type(cursor.getString(cursor.getColumnIndexOrThrow("salnal_type")));
                hcfModel.setSalnal_covered(cursor.getString(cursor.getColumnIndexOrThrow("salnal_covered")));
                hcfModel.setSalnal_ventilator(cursor.getString(cursor.getColumnIndexOrThrow("salnal_ventilator")));
                hcfModel.setOrganisation_comittee_status(cursor.getString(cursor.getColumnIndexOrThrow("organisation_comittee_status")));
                hcfModel.setOrganisation_comittee_work(cursor.getString(cursor.getColumnIndexOrThrow("organisation_comittee_work")));
                hcfModel.setToilet_lock_system(cursor.getString(cursor.getColumnIndexOrThrow("toilet_lock_system")));
                hcfModel.setHcf_drinking_water_inside_status(cursor.getString(cursor.getColumnIndexOrThrow("hcf_drinking_water_inside_status")));
                hcfModel.setHand_washing_station_near_toilet(cursor.getString(cursor.getColumnIndexOrThrow("hand_washing_station_near_toilet")));
                hcfModel.setHand_washing_station_condition(cursor.getString(cursor.getColumnIndexOrThrow("hand_washing_station_condition")));
                hcfModel.setHand_washing_station_in_opd(cursor.getString(cursor.getColumnIndexOrThrow("hand_washing_station_in_opd")));
                hcfModel.setHand_washing_station_condition_in_opd(cursor.getString(cursor.getColumnIndexOrThrow("hand_washing_station_condition_in_opd")));
                hcfModel.setDelivery_room_clean_status(cursor.getString(cursor.getColumnIndexOrThrow("delivery_room_clean_status")));
                hcfModel.setToilet_in_dr(cursor.getString(cursor.getColumnIndexOrThrow("toilet_in_dr")));
                hcfModel.setStatus_of_toilet(cursor.getString(cursor.getColumnIndexOrThrow("status_of_toilet")));
                hcfModel.setHand_washing_station_in_dr(cursor.getString(cursor.getColumnIndexOrThrow("hand_washing_station_in_dr")));
                hcfModel.setHand_washing_station_condition_in_dr(cursor.getString(cursor.getColumnIndexOrThrow("hand_washing_station_condition_in_dr")));
                hcfModel.setDustbins_labelled(cursor.getString(cursor.getColumnIndexOrThrow("dustbins_labelled")));
                hcfModel.setWaste_disposed(cursor.getString(cursor.getColumnIndexOrThrow("waste_disposed")));
                hcfModel.setToilet_clean_schedule(cursor.getString(cursor.getColumnIndexOrThrow("toilet_clean_schedule")));
                hcfModel.setContact_number(cursor.getString(cursor.getColumnIndexOrThrow("contact_number")));
                hcfModel.setWard_number(cursor.getInt(cursor.getColumnIndexOrThrow("ward_number")));
                hcfModel.setTotal_toilet(cursor.getInt(cursor.getColumnIndexOrThrow("total_toilet")));
                hcfModel.setToilet_for_all(cursor.getInt(cursor.getColumnIndexOrThrow("toilet_for_all")));
                hcfModel.setToilet_for_patient(cursor.getInt(cursor.getColumnIndexOrThrow("toilet_for_patient")));
                hcfModel.setToilet_for_staff(cursor.getInt(cursor.getColumnIndexOrThrow("toilet_for_staff")));
                // total_toilet_used and total_toilet_unused are declared INTEGER but read with
                // getString, because their setters take text. The per-group counts next to them
                // are read with getInt.
                hcfModel.setTotal_toilet_used(cursor.getString(cursor.getColumnIndexOrThrow("total_toilet_used")));
                hcfModel.setToilet_for_all_used(cursor.getInt(cursor.getColumnIndexOrThrow("toilet_for_all_used")));
                hcfModel.setToilet_for_patient_used(cursor.getInt(cursor.getColumnIndexOrThrow("toilet_for_patient_used")));
                hcfModel.setToilet_for_staff_used(cursor.getInt(cursor.getColumnIndexOrThrow("toilet_for_staff_used")));
                hcfModel.setTotal_toilet_unused(cursor.getString(cursor.getColumnIndexOrThrow("total_toilet_unused")));
                hcfModel.setToilet_for_all_unused(cursor.getInt(cursor.getColumnIndexOrThrow("toilet_for_all_unused")));
                hcfModel.setToilet_for_patient_unused(cursor.getInt(cursor.getColumnIndexOrThrow("toilet_for_patient_unused")));
                hcfModel.setToilet_for_staff_unused(cursor.getInt(cursor.getColumnIndexOrThrow("toilet_for_staff_unused")));
                hcfModel.setTotal_toilet_with_water(cursor.getInt(cursor.getColumnIndexOrThrow("total_toilet_with_water")));
                hcfModel.setToilet_for_all_with_water(cursor.getInt(cursor.getColumnIndexOrThrow("toilet_for_all_with_water")));
                hcfModel.setToilet_for_patient_with_water(cursor.getInt(cursor.getColumnIndexOrThrow("toilet_for_patient_with_water")));
                hcfModel.setToilet_for_staff_with_water(cursor.getInt(cursor.getColumnIndexOrThrow("toilet_for_staff_with_water")));
                // Every photo column is copied into the model as a byte array, so loading several
                // full records holds all their images in memory at once.
                hcfModel.setPhoto_hcf1(cursor.getBlob(cursor.getColumnIndexOrThrow("photo_hcf1")));
                hcfModel.setPhoto_hcf2(cursor.getBlob(cursor.getColumnIndexOrThrow("photo_hcf2")));
                hcfModel.setPhoto_hcf3(cursor.getBlob(cursor.getColumnIndexOrThrow("photo_hcf3")));
                hcfModel.setPhoto_dustbin_1(cursor.getBlob(cursor.getColumnIndexOrThrow("photo_dustbin_1")));
                hcfModel.setPhoto_toilet_mdu_2(cursor.getBlob(cursor.getColumnIndexOrThrow("photo_toilet_mdu_2")));
                hcfModel.setPhoto_toilet_mdu_1(cursor.getBlob(cursor.getColumnIndexOrThrow("photo_toilet_mdu_1")));
                hcfModel.setPhoto_hand_washing_station_opd_1(cursor.getBlob(cursor.getColumnIndexOrThrow("photo_hand_washing_station_opd_1")));
                hcfModel.setPhoto_hand_washing_station_toilet_1(cursor.getBlob(cursor.getColumnIndexOrThrow("photo_hand_washing_station_toilet_1")));
                hcfModel.setPhoto_toilet_ramp_1(cursor.getBlob(cursor.getColumnIndexOrThrow("photo_toilet_ramp_1")));
                hcfModel.setPhoto_female_toilet_dustbin_1(cursor.getBlob(cursor.getColumnIndexOrThrow("photo_female_toilet_dustbin_1")));
                hcfModel.setPhoto_female_toilet_1(cursor.getBlob(cursor.getColumnIndexOrThrow("photo_female_toilet_1")));
                hcfModel.setPhoto_female_toilet_2(cursor.getBlob(cursor.getColumnIndexOrThrow("photo_female_toilet_2")));
                hcfModel.setPhoto_water_tank_1(cursor.getBlob(cursor.getColumnIndexOrThrow("photo_water_tank_1")));
                hcfModel.setPhoto_water_station_1(cursor.getBlob(cursor.getColumnIndexOrThrow("photo_water_station_1")));
                hcfModel.setHcf_source_of_water_status_plan(cursor.getString(cursor.getColumnIndexOrThrow("hcf_source_of_water_status_plan")));
                hcfModel.setMale_patient(cursor.getString(cursor.getColumnIndexOrThrow("male_patient")));
                hcfModel.setFemale_patient(cursor.getString(cursor.getColumnIndexOrThrow("female_patient")));
                hcfModel.setMale_staff(cursor.getString(cursor.getColumnIndexOrThrow("male_staff")));
                hcfModel.setFemale_staff(cursor.getString(cursor.getColumnIndexOrThrow("female_staff")));
                hcfModel.setTank_size(cursor.getString(cursor.getColumnIndexOrThrow("tank_size")));
                hcfModel.setTime_to_bring_water(cursor.getString(cursor.getColumnIndexOrThrow("time_to_bring_water")));
                hcfModel.setWater_purifier_availability(cursor.getString(cursor.getColumnIndexOrThrow("water_purifier_availability")));
                hcfModel.setWater_purifier_condition(cursor.getString(cursor.getColumnIndexOrThrow("water_purifier_condition")));
                hcfModel.setWorking_taps(cursor.getString(cursor.getColumnIndexOrThrow("working_taps")));
                hcfModel.setDisabled_friendly_working_taps(cursor.getString(cursor.getColumnIndexOrThrow("disabled_friendly_working_taps")));
                hcfModel.setMinor_taps_repair(cursor.getString(cursor.getColumnIndexOrThrow("minor_taps_repair")));
                hcfModel.setMajor_taps_repair(cursor.getString(cursor.getColumnIndexOrThrow("major_taps_repair")));
                hcfModel.setReconstruction_needed_taps(cursor.getString(cursor.getColumnIndexOrThrow("reconstruction_needed_taps")));
                hcfModel.setFecal_contamination(cursor.getString(cursor.getColumnIndexOrThrow("fecal_contamination")));
                hcfModel.setPriority_chemical_contamination(cursor.getString(cursor.getColumnIndexOrThrow("priority_chemical_contamination")));
                hcfModel.setUsable_male_toilet(cursor.getString(cursor.getColumnIndexOrThrow("usable_male_toilet")));
                hcfModel.setUsable_female_toilet(cursor.getString(cursor.getColumnIndexOrThrow("usable_female_toilet")));
                hcfModel.setUsable_female_toilet_with_mhm(cursor.getString(cursor.getColumnIndexOrThrow("usable_female_toilet_with_mhm")));
                hcfModel.setUsable_staff_toilet(cursor.getString(cursor.getColumnIndexOrThrow("usable_staff_toilet")));
                hcfModel.setMinor_toilet_repair(cursor.getString(cursor.getColumnIndexOrThrow("minor_toilet_repair")));
                hcfModel.setMajor_toilet_repair(cursor.getString(cursor.getColumnIndexOrThrow("major_toilet_repair")));
                hcfModel.setReconstruction_needed_toilet(cursor.getString(cursor.getColumnIndexOrThrow("reconstruction_needed_toilet")));
                hcfModel.setUsable_disabled_friendly_toilet(cursor.getString(cursor.getColumnIndexOrThrow("usable_disabled_friendly_toilet")));
                hcfModel.setUsable_handwashing_station(cursor.getString(cursor.getColumnIndexOrThrow("usable_handwashing_station")));
                hcfModel.setMinor_handwashing_repair(cursor.getString(cursor.getColumnIndexOrThrow("minor_handwashing_repair")));
                hcfModel.setMajor_handwashing_repair(cursor.getString(cursor.getColumnIndexOrThrow("major_handwashing_repair")));
                hcfModel.setReconstruction_needed_handwashing(cursor.getString(cursor.getColumnIndexOrThrow("reconstruction_needed_handwashing")));
                hcfModel.setSoap_water_in_handwashing_station(cursor.getString(cursor.getColumnIndexOrThrow("soap_water_in_handwashing_station")));
                hcfModel.setAlcohol_based_rub_availability(cursor.getString(cursor.getColumnIndexOrThrow("alcohol_based_rub_availability")));
                hcfModel.setDustbin_number(cursor.getString(cursor.getColumnIndexOrThrow("dustbin_number")));
                hcfModel.setAcute_contagious_waste_separation(cursor.getString(cursor.getColumnIndexOrThrow("acute_contagious_waste_separation")));
                hcfModel.setIncinerator_availability_for_mhm(cursor.getString(cursor.getColumnIndexOrThrow("incinerator_availability_for_mhm")));
                hcfModel.setIncinerator_condition(cursor.getString(cursor.getColumnIndexOrThrow("incinerator_condition")));
                hcfModel.setIncinerator_for_hazardous_waste(cursor.getString(cursor.getColumnIndexOrThrow("incinerator_for_hazardous_waste")));
                hcfModel.setHazardous_waste_incinerator_condition(cursor.getString(cursor.getColumnIndexOrThrow("hazardous_waste_incinerator_condition")));
                hcfModel.setSalnal_condition(cursor.getString(cursor.getColumnIndexOrThrow("salnal_condition")));
                hcfModel.setEnvironmental_sanitation_protocol(cursor.getString(cursor.getColumnIndexOrThrow("environmental_sanitation_protocol")));
                hcfModel.setEnvironmental_sanitation_staff(cursor.getString(cursor.getColumnIndexOrThrow("environmental_sanitation_staff")));
                hcfModel.setAgency_name(cursor.getString(cursor.getColumnIndexOrThrow("agency_name")));
                hcfModel.setWater_availability_during_survey(cursor.getString(cursor.getColumnIndexOrThrow("water_availability_during_survey")));
                hcfModel.setSanitation_training_status(cursor.getString(cursor.getColumnIndexOrThrow("sanitation_training_status")));
                hcfModel.setOther_waste_disposed(cursor.getString(cursor.getColumnIndexOrThrow("other_waste_disposed")));
                hcfModel.setSharp_waste_mgmt_and_treatment(cursor.getString(cursor.getColumnIndexOrThrow("sharp_waste_mgmt_and_treatment")));
                hcfModel.setOther_sharp_waste_mgmt_and_treatment(cursor.getString(cursor.getColumnIndexOrThrow("other_sharp_waste_mgmt_and_treatment")));
                hcfModel.setAdditional_photo_1(cursor.getBlob(cursor.getColumnIndexOrThrow("additional_photo_1")));
                hcfModel.setAdditional_photo_2(cursor.getBlob(cursor.getColumnIndexOrThrow("additional_photo_2")));
                hcfModel.setAdditional_photo_3(cursor.getBlob(cursor.getColumnIndexOrThrow("additional_photo_3")));
                hcfModel.setAdditional_photo_4(cursor.getBlob(cursor.getColumnIndexOrThrow("additional_photo_4")));
                hcfModel.setUsable_communal_toilet(cursor.getString(cursor.getColumnIndexOrThrow("usable_communal_toilet")));
                hcfModel.setUsable_female_toilet_without_mhm(cursor.getString(cursor.getColumnIndexOrThrow("usable_female_toilet_without_mhm")));
                hcfModel.setUnused_minor_repair_needed_toilet(cursor.getString(cursor.getColumnIndexOrThrow("unused_minor_repair_needed_toilet")));
                hcfModel.setUnused_major_repair_needed_toilet(cursor.getString(cursor.getColumnIndexOrThrow("unused_major_repair_needed_toilet")));
                hcfModels.add(hcfModel);
            } while (cursor.moveToNext());
        }

        cursor.close();
        sqLiteDatabase.close();
        return hcfModels;
    }

    /**
     * Deletes from any named table. The whereClause uses ? placeholders bound in order by
     * whereArgs. A null whereClause deletes every row. The result is false when no row matched.
     */
    public boolean deleteRow(String TableName, String whereClause, String[] whereArgs) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        boolean deleted = sqLiteDatabase.delete(TableName, whereClause, whereArgs) > 0;
        sqLiteDatabase.close();
        return deleted;
    }

    /**
     * Removes every province, then resets AUTOINCREMENT so the next inserted row gets id 1 again.
     * Errors are printed and not passed to the caller.
     */
    public void emptyProvince() {
        try {
            SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
            sqLiteDatabase.execSQL("delete from " + TABLE_PROVINCE);
            // SQLite keeps the highest AUTOINCREMENT id per table in sqlite_sequence. For example,
            // after seven provinces seq is 7, and resetting it to 0 makes the next insert use id
            // 1. A table that has never had a row has no entry here, and the UPDATE then changes
            // nothing.
            sqLiteDatabase.execSQL("UPDATE SQLITE_SEQUENCE SET SEQ=0 WHERE NAME='" + TABLE_PROVINCE + "'");
            sqLiteDatabase.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Empties districts and resets their id counter the same way. Rows in municipality that carry
     * these district codes are left in place.
     */
    public void emptyDistricts() {
        try {
            SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
            sqLiteDatabase.execSQL("delete from " + TABLE_DISTRICTS);
            sqLiteDatabase.execSQL("UPDATE SQLITE_SEQUENCE SET SEQ=0 WHERE NAME='" + TABLE_DISTRICTS + "'");
            sqLiteDatabase.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Empties municipality and resets its AUTOINCREMENT counter. Errors are only printed.
     */
    public void emptyMunicipality() {
        try {
            SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
            sqLiteDatabase.execSQL("delete from " + TABLE_MUNICIPALITY);
            sqLiteDatabase.execSQL("UPDATE SQLITE_SEQUENCE SET SEQ=0 WHERE NAME='" + TABLE_MUNICIPALITY + "'");
            sqLiteDatabase.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Empties tbl_agency and resets its id counter, so getAgencies returns an empty list until
     * addAgency runs again.
     */
    public void emptyAgency() {
        try {
            SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
            sqLiteDatabase.execSQL("delete from " + TABLE_AGENCY);
            sqLiteDatabase.execSQL("UPDATE SQLITE_SEQUENCE SET SEQ=0 WHERE NAME='" + TABLE_AGENCY + "'");
            sqLiteDatabase.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Empties hcf_list and resets its id counter. Survey rows in health_care_facility are not
     * touched, so their uuids and dbnames stay even after the list they came from is cleared.
     */
    public void emptyHcfList() {
        try {
            SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
            sqLiteDatabase.execSQL("delete from " + TABLE_HCF_LIST);
            sqLiteDatabase.execSQL("UPDATE SQLITE_SEQUENCE SET SEQ=0 WHERE NAME='" + TABLE_HCF_LIST + "'");
            sqLiteDatabase.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
