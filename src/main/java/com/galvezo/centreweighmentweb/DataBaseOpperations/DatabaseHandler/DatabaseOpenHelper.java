/*
 * Keeps the app's local SQLite store for weighment work. It holds server and device settings,
 * master lists (operators, trucks, varieties, modes, crop types, growers, parameters), purchy and
 * challan records, and request and response logs. SQLiteOpenHelper opens the file on the first
 * get*Database call: onCreate builds all sixteen tables, and onUpgrade drops and rebuilds every
 * one of them. Every table has an insert method mapping strings or a model onto columns, and most
 * have a DeleteAll method. Lookups copy matching rows into model objects, keeping the last match.
 * Purchy, challan and parameter rows are changed or deleted by id, so the model passed in must
 * carry an id set by an earlier read.
 */
package com.galvezo.centreweighmentweb.DataBaseOpperations.DatabaseHandler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.galvezo.centreweighmentweb.Constants;
import com.galvezo.centreweighmentweb.DataBaseOpperations.Model.Deviceconfig;
import com.galvezo.centreweighmentweb.DataBaseOpperations.Model.RequestLog;
import com.galvezo.centreweighmentweb.DataBaseOpperations.Model.ResponseLog;
import com.galvezo.centreweighmentweb.DataBaseOpperations.Model.serverconfig;
import com.galvezo.centreweighmentweb.Model.ChallanModal;
import com.galvezo.centreweighmentweb.Model.GrowerModal;
import com.galvezo.centreweighmentweb.Model.ModeModal;
import com.galvezo.centreweighmentweb.Model.OperatorModal;
import com.galvezo.centreweighmentweb.Model.ParameterModal;
import com.galvezo.centreweighmentweb.Model.PurchyModal;
import com.galvezo.centreweighmentweb.Model.TruckModal;
import com.galvezo.centreweighmentweb.Model.VarietyControlModal;
import com.galvezo.centreweighmentweb.Model.VarietyModal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.regex.Pattern;

/**
 * Every method takes its handle from getReadableDatabase or getWritableDatabase, which hand out
 * the helper's one shared connection. getTotalRecords and the config and log inserts close that
 * connection when done, and the next get*Database call from any method opens it again.
 */
public class DatabaseOpenHelper extends SQLiteOpenHelper {
    // Database Version
    private static final int DATABASE_VERSION = 6;
    // Database Name
    private static final String DATABASE_NAME = "Wayment";

    /**
     * Primary key column for every table except variety and truck, which declare theirs as ID with
     * AUTOINCREMENT. The purchy, challan, parameter and variety control readers copy it into their
     * models so the update and delete methods can target a row by it.
     */
    private static final String KEY_ID = "id";
    /**
     * update_serverconfig always writes the row with id 1, so in practice this table is used as a
     * one-row settings store.
     */
    private static final String TABLE_SERVERCONFIG = "serverconfig";
    private static final String KEY_SERVER_IP = "serverip";
    private static final String KEY_SERVER_PORT = "serverport";
    /**
     * Same one-row pattern as serverconfig: update_deviceconfig rewrites only id 1, and
     * get_deviceconfig reads whichever id it is given.
     */
    private static final String TABLE_DEVICECONFIG = "Deviceconfig";
    private static final String KEY_USER_CODE = "usercode";
    private static final String KEY_CENTER_CODE = "centercode";
    private static final String KEY_WEIGHMENT_FLAG = "weighment_flag";
    private static final String TABLE_OPERATOR = "Operator";
    private static final String TABLE_PARAMETER = "Parameter";
    public static final String TABLE_PURCHY = "purchy";
    public static final String PURCHY_COL_is_no = "is_no";
    public static final String PURCHY_COL_is_ds_dt = "is_ds_dt";
    public static final String PURCHY_COL_is_indcn = "is_indcn";
    public static final String PURCHY_COL_gr_Challan = "gr_Challan";
    public static final String PURCHY_COL_gr_Truck = "gr_Truck";
    public static final String PURCHY_COL_is_var = "is_var";
    public static final String PURCHY_COL_is_ac_var = "is_ac_var";
    public static final String PURCHY_COL_is_g_code = "is_g_code";
    public static final String PURCHY_COL_g_unique_cd = "g_unique_cd";
    public static final String PURCHY_COL_g_name = "g_name";
    public static final String PURCHY_COL_g_father = "g_father";
    public static final String PURCHY_COL_is_g_vill = "is_g_vill";
    public static final String PURCHY_COL_v_name = "v_name";
    public static final String PURCHY_COL_is_mode = "is_mode";
    public static final String PURCHY_COL_md_name = "md_name";
    public static final String PURCHY_COL_gr_no = "gr_no";
    public static final String PURCHY_COL_gr_date = "gr_date";
    public static final String PURCHY_COL_gr_qty = "gr_qty";
    public static final String PURCHY_COL_gr_wb_online = "gr_wb_online";
    public static final String PURCHY_COL_m_number = "m_number";
    public static final String PURCHY_COL_m_date = "m_date";
    public static final String PURCHY_COL_m_tare = "m_tare";
    public static final String PURCHY_COL_m_net = "m_net";
    public static final String PURCHY_COL_m_joona = "m_joona";
    public static final String PURCHY_COL_m_final_weight = "m_final_weight";
    public static final String PURCHY_COL_m_rate = "m_rate";
    public static final String PURCHY_COL_m_amount = "m_amount";
    public static final String PURCHY_COL_m_sec_install_amount = "m_sec_install_amount";
    public static final String PURCHY_COL_m_SMS_flag = "m_SMS_flag";
    public static final String PURCHY_COL_m_bad = "m_bad";
    /**
     * md_DisallowAtCentre through md_Max_Net_Weight hold the same strings as the MODE_COL_
     * constants. The purchy create, insert and read code names these columns through MODE_COL_, so
     * the two sets must stay equal or getColumnIndexOrThrow fails in the purchy readers.
     */
    public static final String PURCHY_COL_md_DisallowAtCentre = "md_DisallowAtCentre";
    public static final String PURCHY_COL_md_CentreMinQty = "md_CentreMinQty";
    public static final String PURCHY_COL_md_CentreMaxQty = "md_CentreMaxQty";
    public static final String PURCHY_COL_md_Max_Net_Weight = "md_Max_Net_Weight";
    public static final String PURCHY_COL_society_ID = "society_ID";
    public static final String PURCHY_COL_society_Name = "society_Name";
    /**
     * Same column name as CHALLAN_COL_upload_status. It is set by insertDataPurcy and by each
     * purchy update method, and the purchy readers here do not copy it into the model.
     */
    public static final String PURCHY_COL_upload_status = "upload_Status";
    
    /**
     * Every parameter value, including the rates and the last issued numbers, is declared TEXT and
     * is stored and returned as a string.
     */
    public static final String PARAMETER_COL_c_Admin_Password = "c_Admin_Password";
    public static final String PARAMETER_COL_c_Name = "c_Name";
    public static final String PARAMETER_COL_c_WMNT_Start_Hours = "c_WMNT_Start_Hours";
    public static final String PARAMETER_COL_c_WMNT_End_Hour = "c_WMNT_End_Hour";
    public static final String PARAMETER_COL_sc_free = "sc_free";
    public static final String PARAMETER_COL_p_Fixed_String1 = "p_Fixed_String1";
    public static final String PARAMETER_COL_p_Fixed_String2 = "p_Fixed_String2";
    public static final String PARAMETER_COL_p_Fixed_String3 = "p_Fixed_String3";
    public static final String PARAMETER_COL_p_Fixed_String4 = "p_Fixed_String4";
    public static final String PARAMETER_COL_p_Fixed_String5 = "p_Fixed_String5";
    public static final String PARAMETER_COL_p_Print_Amount = "p_Print_Amount";
    public static final String PARAMETER_COL_SeasonName = "SeasonName";
    public static final String PARAMETER_COL_c_Allowed_Centres = "c_Allowed_Centres";
    public static final String PARAMETER_COL_c_Allow_Zero_Truck = "c_Allow_Zero_Truck";
    public static final String PARAMETER_COL_DisallowReprint = "DisallowReprint";
    public static final String PARAMETER_COL_c_Valid_Days = "c_Valid_Days";
    public static final String PARAMETER_COL_so_Locn = "so_Locn";
    public static final String PARAMETER_COL_EarlyRate = "EarlyRate";
    public static final String PARAMETER_COL_GeneralRate = "GeneralRate";
    public static final String PARAMETER_COL_RejectedRate = "RejectedRate";
    public static final String PARAMETER_COL_c_Code = "c_Code";
    /**
     * The three Last...Number columns are each changed on their own by updateLastChallanParameter,
     * updateLastgrossSlipParameter and updateLastMillPurchyParameter, each keyed on the parameter
     * row's id.
     */
    public static final String PARAMETER_COL_LastChallanNumber = "LastChallanNumber";
    public static final String PARAMETER_COL_LastGrossSlipNumber = "LastGrossSlipNumber";
    public static final String PARAMETER_COL_LastMillPurchyNumber = "LastMillPurchyNumber";
    public static final String PARAMETER_COL_SecondInstallRate = "SecondInstallRate";
    public static final String PARAMETER_COL_StopWeighment = "StopWeighment";

    /**
     * Plain code and name list filled by insertDataVariety and read through getAllDataVariety. It
     * is a separate table from variety_main, which getVarietyByCode searches.
     */
    public static final String TABLE_VARIETY = "variety";
    public static final String VARIETY_COL_2 = "V_CODE";
    public static final String VARIETY_COL_3 = "V_NAME";
    public static final String VARIETY_COL_4 = "Vr_Er_Gn";


    /**
     * No column here is unique. updateTruck, DeleteTruck and getTruckCount all match on TRUCK_NO,
     * so with duplicate truck numbers the first two act on every matching row and the third reads
     * the last one.
     */
    public static final String TABLE_TRUCK = "truck";
    public static final String TRUCK_COL_2 = "TRUCK_NO";
    public static final String TRUCK_COL_3 = "T_COUNT";
    public static final String TRUCK_COL_4 = "T_NAME";

    /**
     * Lookup of crop type names by cr_ID, used by getCroptypeName. Both values are stored as text.
     */
    public static final String TABLE_CROP_TYPE = "crop_type";
    public static final String CROP_TYPE_COL_cr_ID= "cr_ID";
    public static final String CROP_TYPE_COL_cr_Name= "cr_Name";

    /**
     * Challan rows are found by cc_Truck in getChallanByNumber and are changed or deleted by id in
     * updateAllChallan and deleteChallan.
     */
    public static final String TABLE_CHALLAN="challan";
    public static final String CHALLAN_COL_cc_Truck = "cc_Truck";
    public static final String CHALLAN_COL_cc_A_CNT = "cc_A_CNT";
    public static final String CHALLAN_COL_cc_tp_cd = "cc_tp_cd";
    public static final String CHALLAN_COL_cc_ld_cd = "cc_ld_cd";
    public static final String CHALLAN_COL_cc_tp_name = "cc_tp_name";
    public static final String CHALLAN_COL_cc_ld_name = "cc_ld_name";
    /**
     * Declared TEXT, but the challan readers pass it to Long.parseLong. It must therefore hold
     * plain integer text: null or any other text makes those readers throw NumberFormatException.
     */
    public static final String CHALLAN_COL_cc_challan = "cc_challan";
    public static final String CHALLAN_COL_cc_CNT = "cc_CNT";
    public static final String CHALLAN_COL_cc_early_avg_weight = "cc_early_avg_weight";
    public static final String CHALLAN_COL_cc_early_count = "cc_early_count";
    public static final String CHALLAN_COL_cc_general_avg_weight = "cc_general_avg_weight";
    public static final String CHALLAN_COL_cc_general_count = "cc_general_count";
    public static final String CHALLAN_COL_cc_GNBAL = "cc_GNBAL";
    public static final String CHALLAN_COL_cc_rejected_avg_weight = "cc_rejected_avg_weight";
    public static final String CHALLAN_COL_cc_rejected_count = "cc_rejected_count";
    public static final String CHALLAN_COL_cc_standing_veh = "cc_standing_veh";
    public static final String CHALLAN_COL_totalECG = "totalECG";
    public static final String CHALLAN_COL_totalECGWeight = "totalECGWeight";
    public static final String CHALLAN_COL_cc_d_cnt = "cc_d_cnt";
    public static final String CHALLAN_COL_driver_name = "driver_name";
    public static final String CHALLAN_COL_upload_status = "upload_Status";

    /**
     * Per-variety allowed flags for the early, general and rejected categories, stored as text and
     * returned in full by getAllVarietyControl.
     */
    public static final String TABLE_VARIETY_CONTROL  = "variety_control";
    public static final String VARIETY_CONTROL_COL_vc_Code= "vc_Code";
    public static final String VARIETY_CONTROL_COL_vc_Name= "vc_Name";
    public static final String VARIETY_CONTROL_COL_vc_Early_Allowed= "vc_Early_Allowed";
    public static final String VARIETY_CONTROL_COL_vc_General_Allowed= "vc_General_Allowed";
    public static final String VARIETY_CONTROL_COL_vc_Rejected_Allowed= "vc_Rejected_Allowed";

    /**
     * Holds only the four limit columns and the id. The same four names are repeated as columns of
     * purchy, where each row keeps its own copy.
     */
    public static final String TABLE_MODE= "mode";
    public static final String MODE_COL_md_DisallowAtCentre= "md_DisallowAtCentre";
    public static final String MODE_COL_md_CentreMinQty= "md_CentreMinQty";
    public static final String MODE_COL_md_CentreMaxQty= "md_CentreMaxQty";
    public static final String MODE_COL_md_Max_Net_Weight= "md_Max_Net_Weight";

    /**
     * Looked up either by tr_Number in getTruckByCode or by tr_No in getTruckCodeByName; both are
     * separate text columns.
     */
    public static final String TABLE_TRUCK_MAIN= "truck_main";
    public static final String TRUCK_MAIN_COL_tp_Name= "tp_Name";
    public static final String TRUCK_MAIN_COL_tr_No= "tr_No";
    public static final String TRUCK_MAIN_COL_tr_Lock= "tr_Lock";
    public static final String TRUCK_MAIN_COL_tt_Min_Gross_Count= "tt_Min_Gross_Count";
    public static final String TRUCK_MAIN_COL_tr_Number= "tr_Number";
    public static final String TRUCK_MAIN_COL_tp_cd= "tp_cd";
    public static final String TRUCK_MAIN_COL_ld_cd= "ld_cd";
    public static final String TRUCK_MAIN_COL_ld_name= "ld_name";

    /**
     * Variety rows with code, name and vr_er_gn, searched on vr_Code by getVarietyByCode.
     */
    public static final String TABLE_VARIETY_MAIN= "variety_main";
    public static final String VARIETY_COL_vr_Code= "vr_Code";
    public static final String VARIETY_COL_vr_Name= "vr_Name";
    public static final String VARIETY_COL_vr_er_gn= "vr_er_gn";

    /**
     * getOpertorLogin matches operator rows on op_Code and returns the stored op_Pass together
     * with the name.
     */
    public static final String OPERATOR_COL_op_Code= "op_Code";
    public static final String OPERATOR_COL_op_Name= "op_Name";
    public static final String OPERATOR_COL_op_Pass= "op_Pass";

    //Grower
    public static final String TABLE_GROWER= "grower";
    /**
     * Grower rows are searched by village with grower code, by village with unique code, or by
     * unique code alone, through the three getAllBy methods.
     */
    public static final String GROWER_COL_grower_Code= "grower_Code";
    public static final String GROWER_COL_grower_Name= "grower_Name";
    public static final String GROWER_COL_grower_Father= "grower_Father";
    public static final String GROWER_COL_village_Code= "village_Code";
    public static final String GROWER_COL_village_Name= "village_Name";
    public static final String GROWER_COL_unique_Grower_Code= "unique_Grower_Code";
    public static final String GROWER_COL_society_ID= "society_ID";
    public static final String GROWER_COL_society_Name= "society_Name";
    /**
     * The three bank columns exist only when Constants.IS_BISWAN was true when the table was
     * created, or when checktable has since added them. The grower insert and read methods touch
     * them only under that same flag.
     */
    public static final String GROWER_COL_bank_Name= "bank_name";
    public static final String GROWER_COL_bank_Code= "bank_code";
    public static final String GROWER_COL_bank_Account= "bank_account";



    /**
     * ResponseLog column holding the id of a request row. insert_Request_Log returns such a
     * RequestLog row id, and insert_RESPONSE_LOG stores the value the model carries here, as text.
     */
    private static final String KEY_REQUEST_ID = "request_id";
    private static final String TABLE_REQUEST_LOG = "RequestLog";
    private static final String KEY_FORM_ID = "form_id";
    private static final String KEY_DATE_TIME = "date_time";
    /**
     * Generic text slots c1 to c30. Both log tables declare exactly these thirty, and the log
     * inserts build the names as "c" + i rather than using these constants, so field counts above
     * thirty name a column that does not exist.
     */
    private static final String KEY_c1 = "c1";
    private static final String KEY_c2 = "c2";
    private static final String KEY_c3 = "c3";
    private static final String KEY_c4 = "c4";
    private static final String KEY_c5 = "c5";
    private static final String KEY_c6 = "c6";
    private static final String KEY_c7 = "c7";
    private static final String KEY_c8 = "c8";
    private static final String KEY_c9 = "c9";
    private static final String KEY_c10 = "c10";
    private static final String KEY_c11 = "c11";
    private static final String KEY_c12 = "c12";
    private static final String KEY_c13 = "c13";
    private static final String KEY_c14 = "c14";
    private static final String KEY_c15 = "c15";
    private static final String KEY_c16 = "c16";
    private static final String KEY_c17 = "c17";
    private static final String KEY_c18 = "c18";
    private static final String KEY_c19 = "c19";
    private static final String KEY_c20 = "c20";
    private static final String KEY_c21 = "c21";
    private static final String KEY_c22 = "c22";
    private static final String KEY_c23 = "c23";
    private static final String KEY_c24 = "c24";
    private static final String KEY_c25 = "c25";
    private static final String KEY_c26 = "c26";
    private static final String KEY_c27 = "c27";
    private static final String KEY_c28 = "c28";
    private static final String KEY_c29 = "c29";
    private static final String KEY_c30 = "c30";

    /**
     * Same layout as RequestLog with request_id added before the c columns.
     */
    private static final String TABLE_RESPONSE_LOG = "ResponseLog";

// ============================= database table creation ======================================

    public DatabaseOpenHelper(Context context) {
        // No file is opened here. SQLiteOpenHelper waits for the first getReadableDatabase or
        // getWritableDatabase call to open the file and to run onCreate or onUpgrade. The null
        // argument selects the default cursor factory.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Called by SQLiteOpenHelper inside a transaction when the file has no schema yet, and called
     * again by onUpgrade after its drops. Each statement is a plain CREATE TABLE without IF NOT
     * EXISTS, so none of the sixteen tables may exist when it runs.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // IS_BISWAN decides the grower layout only when the grower table is created, with the
        // database file or at a version upgrade. Turning the flag on for an existing database does
        // not add the bank columns; checktable does that.
        String CREATE_GROWER_TABLE = "CREATE TABLE " + TABLE_GROWER + "(" + KEY_ID + " INTEGER PRIMARY KEY," + GROWER_COL_grower_Code + " TEXT," + GROWER_COL_grower_Name + " TEXT," + GROWER_COL_grower_Father + " TEXT," + GROWER_COL_village_Code + " TEXT," + GROWER_COL_village_Name + " TEXT," + GROWER_COL_unique_Grower_Code + " TEXT,"
                + GROWER_COL_society_ID + " TEXT," + GROWER_COL_society_Name + " TEXT)";
        // With the flag on, the bank columns follow society_Name in the order code, name, account.
        // checktable appends them in the order name, account, code. All readers find columns by
        // name through getColumnIndexOrThrow, so the differing order has no effect.
        if (Constants.IS_BISWAN) {
            CREATE_GROWER_TABLE = "CREATE TABLE " + TABLE_GROWER + "(" + KEY_ID + " INTEGER PRIMARY KEY," + GROWER_COL_grower_Code + " TEXT," + GROWER_COL_grower_Name + " TEXT," + GROWER_COL_grower_Father + " TEXT," + GROWER_COL_village_Code + " TEXT," + GROWER_COL_village_Name + " TEXT," + GROWER_COL_unique_Grower_Code + " TEXT,"
                + GROWER_COL_society_ID + " TEXT," + GROWER_COL_society_Name + " TEXT,"+GROWER_COL_bank_Code + " TEXT,"
                    + GROWER_COL_bank_Name + " TEXT,"+GROWER_COL_bank_Account + " TEXT)";
        }

        // Two text columns for the server address and port; get_serverconfig reads them back by
        // position, after the id.
        String CREATE_SERVERCONFIG_TABLE = "CREATE TABLE " + TABLE_SERVERCONFIG + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_SERVER_IP + " TEXT,"
                + KEY_SERVER_PORT + " TEXT" + ")";

        // User code, centre code and weighment flag, read back by position in get_deviceconfig in
        // this same order.
        String CREATE_DEVICE_CONFIG_TABLE = "CREATE TABLE " + TABLE_DEVICECONFIG + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_USER_CODE + " TEXT,"
                + KEY_CENTER_CODE + " TEXT," + KEY_WEIGHMENT_FLAG + " TEXT" + ")";

        // form_id and date_time come from the model, and c1 to c30 take the pipe-separated fields
        // of the request text.
        String CREATE_REQUEST_LOG_TABLE = "CREATE TABLE " + TABLE_REQUEST_LOG + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_FORM_ID + " TEXT,"
                + KEY_DATE_TIME + " TEXT," + KEY_c1 + " TEXT," + KEY_c2 + " TEXT,"
                + KEY_c3 + " TEXT," + KEY_c4 + " TEXT," + KEY_c5 + " TEXT," + KEY_c6 + " TEXT,"
                + KEY_c7 + " TEXT," + KEY_c8 + " TEXT," + KEY_c9 + " TEXT," + KEY_c10 + " TEXT,"
                + KEY_c11 + " TEXT," + KEY_c12 + " TEXT," + KEY_c13 + " TEXT," + KEY_c14 + " TEXT,"
                + KEY_c15 + " TEXT," + KEY_c16 + " TEXT," + KEY_c17 + " TEXT," + KEY_c18 + " TEXT,"
                + KEY_c19 + " TEXT," + KEY_c20 + " TEXT," + KEY_c21 + " TEXT," + KEY_c22 + " TEXT,"
                + KEY_c23 + " TEXT," + KEY_c24 + " TEXT," + KEY_c25 + " TEXT," + KEY_c26 + " TEXT,"
                + KEY_c27 + " TEXT," + KEY_c28 + " TEXT," + KEY_c29 + " TEXT," + KEY_c30 + " TEXT" + ")";


        // request_id sits before the c columns, which take the comma-separated parts of the
        // response text.
        String CREATE_RESPONSE_LOG_TABLE = "CREATE TABLE " + TABLE_RESPONSE_LOG + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_FORM_ID + " TEXT,"
                + KEY_DATE_TIME + " TEXT," + KEY_REQUEST_ID + " TEXT,"
                + KEY_c1 + " TEXT," + KEY_c2 + " TEXT,"
                + KEY_c3 + " TEXT," + KEY_c4 + " TEXT," + KEY_c5 + " TEXT," + KEY_c6 + " TEXT,"
                + KEY_c7 + " TEXT," + KEY_c8 + " TEXT," + KEY_c9 + " TEXT," + KEY_c10 + " TEXT,"
                + KEY_c11 + " TEXT," + KEY_c12 + " TEXT," + KEY_c13 + " TEXT," + KEY_c14 + " TEXT,"
                + KEY_c15 + " TEXT," + KEY_c16 + " TEXT," + KEY_c17 + " TEXT," + KEY_c18 + " TEXT,"
                + KEY_c19 + " TEXT," + KEY_c20 + " TEXT," + KEY_c21 + " TEXT," + KEY_c22 + " TEXT,"
                + KEY_c23 + " TEXT," + KEY_c24 + " TEXT," + KEY_c25 + " TEXT," + KEY_c26 + " TEXT,"
                + KEY_c27 + " TEXT," + KEY_c28 + " TEXT," + KEY_c29 + " TEXT," + KEY_c30 + " TEXT" + ")";

        // The readers fetch each parameter column by name, so the order of columns in this
        // statement does not matter to them.
        String CREATE_PARAMETER_TABLE = "CREATE TABLE " + TABLE_PARAMETER + "("
                + KEY_ID + " INTEGER PRIMARY KEY," +
                PARAMETER_COL_c_Admin_Password + " TEXT,"
                + PARAMETER_COL_c_Name + " TEXT," + PARAMETER_COL_StopWeighment + " TEXT," +
                PARAMETER_COL_c_WMNT_Start_Hours + " TEXT,"+
                PARAMETER_COL_c_WMNT_End_Hour + " TEXT,"
                + PARAMETER_COL_sc_free + " TEXT," + PARAMETER_COL_p_Fixed_String1 + " TEXT,"+
                PARAMETER_COL_p_Fixed_String2 + " TEXT,"
                + PARAMETER_COL_p_Fixed_String3 + " TEXT," + PARAMETER_COL_p_Fixed_String4 + " TEXT,"+
                PARAMETER_COL_p_Fixed_String5 + " TEXT,"
                + PARAMETER_COL_p_Print_Amount + " TEXT," + PARAMETER_COL_SeasonName + " TEXT,"+
                PARAMETER_COL_c_Allowed_Centres + " TEXT,"
                + PARAMETER_COL_c_Allow_Zero_Truck + " TEXT,"+
                PARAMETER_COL_DisallowReprint + " TEXT,"+
                PARAMETER_COL_c_Valid_Days + " TEXT,"+
                PARAMETER_COL_so_Locn + " TEXT,"+
                PARAMETER_COL_EarlyRate + " TEXT,"+
                PARAMETER_COL_GeneralRate+" TEXT,"+
                PARAMETER_COL_RejectedRate+" TEXT,"+
                PARAMETER_COL_c_Code+" TEXT,"+
                PARAMETER_COL_LastChallanNumber+" TEXT,"+
                PARAMETER_COL_LastGrossSlipNumber+" TEXT,"+
                PARAMETER_COL_LastMillPurchyNumber+" TEXT"+")";

        String CREATE_OPERATOR_TABLE = "CREATE TABLE " + TABLE_OPERATOR + "("
                + KEY_ID + " INTEGER PRIMARY KEY," +
                OPERATOR_COL_op_Code + " TEXT,"
                + OPERATOR_COL_op_Name + " TEXT," + OPERATOR_COL_op_Pass + " TEXT" + ")";

        // These two use AUTOINCREMENT, so SQLite does not reuse an ID after DeleteAllVariety or
        // DeleteAllTruck clears the rows. The other tables use a plain INTEGER PRIMARY KEY, where
        // a cleared table starts again from 1.
        String CREATE_VARIETY_TABLE = "create table " + TABLE_VARIETY + " (ID INTEGER PRIMARY KEY AUTOINCREMENT," +VARIETY_COL_2 + " TEXT,"+VARIETY_COL_3 + " TEXT)";
        String CREATE_TRUCK_TABLE = "create table " + TABLE_TRUCK + " (ID INTEGER PRIMARY KEY AUTOINCREMENT," +TRUCK_COL_2 + " TEXT,"+TRUCK_COL_3 + " TEXT,"+TRUCK_COL_4+ " TEXT)";

        // Every challan value, counts and average weights included, is TEXT; cc_challan in
        // particular is parsed to a long on every read.
        String CREATE_CHALLAN_TABLE = "CREATE TABLE " + TABLE_CHALLAN + "(" + KEY_ID + " INTEGER PRIMARY KEY," + CHALLAN_COL_cc_Truck + " TEXT," + CHALLAN_COL_cc_A_CNT + " TEXT," + CHALLAN_COL_cc_tp_cd + " TEXT,"
                + CHALLAN_COL_cc_ld_cd + " TEXT," + CHALLAN_COL_cc_tp_name + " TEXT," +CHALLAN_COL_cc_ld_name+ " TEXT,"
                + CHALLAN_COL_cc_challan + " TEXT,"+ CHALLAN_COL_cc_CNT + " TEXT,"+ CHALLAN_COL_cc_early_avg_weight + " TEXT,"+ CHALLAN_COL_cc_early_count + " TEXT,"+ CHALLAN_COL_cc_general_avg_weight + " TEXT,"
                + CHALLAN_COL_cc_general_count + " TEXT,"+ CHALLAN_COL_cc_GNBAL + " TEXT,"+ CHALLAN_COL_cc_rejected_avg_weight + " TEXT,"+ CHALLAN_COL_cc_rejected_count + " TEXT,"+ CHALLAN_COL_cc_standing_veh + " TEXT,"
                + CHALLAN_COL_totalECG + " TEXT,"+CHALLAN_COL_totalECGWeight + " TEXT,"+ CHALLAN_COL_cc_d_cnt + " TEXT,"+CHALLAN_COL_driver_name + " TEXT,"+ CHALLAN_COL_upload_status + " TEXT)";

        String CREATE_VARIETY_CONTROL_TABLE = "CREATE TABLE " + TABLE_VARIETY_CONTROL + "(" + KEY_ID + " INTEGER PRIMARY KEY," + VARIETY_CONTROL_COL_vc_Code + " TEXT,"+ VARIETY_CONTROL_COL_vc_Name + " TEXT,"
                + VARIETY_CONTROL_COL_vc_Early_Allowed + " TEXT,"+VARIETY_CONTROL_COL_vc_General_Allowed+ " TEXT," +VARIETY_CONTROL_COL_vc_Rejected_Allowed+ " TEXT"+")";

        String CREATE_MODE_TABLE = "CREATE TABLE " + TABLE_MODE + "(" + KEY_ID + " INTEGER PRIMARY KEY," + MODE_COL_md_DisallowAtCentre + " TEXT,"+ MODE_COL_md_CentreMinQty+ " TEXT,"
                + MODE_COL_md_CentreMaxQty + " TEXT,"+MODE_COL_md_Max_Net_Weight+ " TEXT" +")";

        // The four md_ limit columns are copied into each purchy row at insert time rather than
        // joined from the mode table, so later changes to mode rows leave stored purchy rows
        // unchanged.
        String CREATE_PURCHY_TABLE = "CREATE TABLE " + TABLE_PURCHY + "(" + KEY_ID + " INTEGER PRIMARY KEY," + PURCHY_COL_is_no + " TEXT," + PURCHY_COL_is_ds_dt + " TEXT," + PURCHY_COL_is_indcn + " TEXT,"
                + PURCHY_COL_is_var + " TEXT," +PURCHY_COL_is_ac_var+ " TEXT,"
                + PURCHY_COL_is_g_code + " TEXT,"+ PURCHY_COL_g_unique_cd + " TEXT,"+ PURCHY_COL_g_name + " TEXT,"+ PURCHY_COL_g_father + " TEXT,"+ PURCHY_COL_is_g_vill + " TEXT,"
                + PURCHY_COL_v_name + " TEXT,"+ PURCHY_COL_is_mode + " TEXT,"+ PURCHY_COL_md_name + " TEXT,"+ PURCHY_COL_gr_no + " TEXT,"+ PURCHY_COL_gr_date + " TEXT,"
                + PURCHY_COL_gr_qty + " TEXT,"+ PURCHY_COL_gr_wb_online + " TEXT,"+ PURCHY_COL_m_number + " TEXT,"+ PURCHY_COL_m_date + " TEXT,"+ PURCHY_COL_m_tare + " TEXT,"
                + PURCHY_COL_m_net + " TEXT,"+ PURCHY_COL_m_joona + " TEXT,"+ PURCHY_COL_m_final_weight + " TEXT,"+ PURCHY_COL_m_rate + " TEXT,"+ PURCHY_COL_m_amount + " TEXT,"
                + PURCHY_COL_m_sec_install_amount + " TEXT,"+ PURCHY_COL_m_SMS_flag + " TEXT," + PURCHY_COL_m_bad + " TEXT,"+MODE_COL_md_DisallowAtCentre+ " TEXT,"+ MODE_COL_md_CentreMinQty+ " TEXT,"+ MODE_COL_md_CentreMaxQty+ " TEXT,"+ MODE_COL_md_Max_Net_Weight+ " TEXT,"
                + PURCHY_COL_gr_Challan + " TEXT,"+ PURCHY_COL_gr_Truck + " TEXT,"
                + PURCHY_COL_society_ID + " TEXT,"+ PURCHY_COL_society_Name + " TEXT,"
                + PURCHY_COL_upload_status + " TEXT)";

        // tr_No and tr_Number are both kept, as separate lookup keys for the two truck lookup
        // methods.
        String CREATE_TRUCK_MAIN_TABLE = "CREATE TABLE " + TABLE_TRUCK_MAIN + "(" + KEY_ID + " INTEGER PRIMARY KEY," + TRUCK_MAIN_COL_tp_Name + " TEXT,"+ TRUCK_MAIN_COL_tr_No + " TEXT,"
                + TRUCK_MAIN_COL_tr_Lock + " TEXT,"+TRUCK_MAIN_COL_tt_Min_Gross_Count+ " TEXT," +TRUCK_MAIN_COL_tr_Number+ " TEXT,"+TRUCK_MAIN_COL_tp_cd+ " TEXT,"
                + TRUCK_MAIN_COL_ld_cd + " TEXT,"+ TRUCK_MAIN_COL_ld_name+ " TEXT" +")";

        String CREATE_VARIETY_MAIN_TABLE = "CREATE TABLE " + TABLE_VARIETY_MAIN + "(" + KEY_ID + " INTEGER PRIMARY KEY," + VARIETY_COL_vr_Code + " TEXT,"+ VARIETY_COL_vr_Name+ " TEXT,"
                + VARIETY_COL_vr_er_gn + " TEXT" +  ")";

        // Crop type ids are stored as text, so lookups compare them as strings.
        String CREATE_CROP_TYPE_TABLE = "CREATE TABLE " + TABLE_CROP_TYPE + "(" + KEY_ID + " INTEGER PRIMARY KEY," + CROP_TYPE_COL_cr_ID + " TEXT,"+ CROP_TYPE_COL_cr_Name+ " TEXT" + ")";

        // No table declares a foreign key, so the tables can be created in any order; each
        // statement runs in the transaction SQLiteOpenHelper opened.
        db.execSQL(CREATE_SERVERCONFIG_TABLE);
        db.execSQL(CREATE_DEVICE_CONFIG_TABLE);
        db.execSQL(CREATE_REQUEST_LOG_TABLE);
        db.execSQL(CREATE_RESPONSE_LOG_TABLE);
        db.execSQL(CREATE_PARAMETER_TABLE);
        db.execSQL(CREATE_OPERATOR_TABLE);
        db.execSQL(CREATE_VARIETY_TABLE);
        db.execSQL(CREATE_TRUCK_TABLE);
        db.execSQL(CREATE_CHALLAN_TABLE);
        db.execSQL(CREATE_MODE_TABLE);
        db.execSQL(CREATE_PURCHY_TABLE);
        db.execSQL(CREATE_TRUCK_MAIN_TABLE);
        db.execSQL(CREATE_VARIETY_CONTROL_TABLE);
        db.execSQL(CREATE_VARIETY_MAIN_TABLE);
        db.execSQL(CREATE_CROP_TYPE_TABLE);
        db.execSQL(CREATE_GROWER_TABLE);

    }

    /**
     * oldVersion and newVersion are not read. Any rise in DATABASE_VERSION wipes every table and
     * rebuilds the schema through onCreate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS serverconfig");
        // IF EXISTS lets the upgrade succeed on a database where a table was never created; each
        // drop names a table onCreate creates again below.
        db.execSQL("DROP TABLE IF EXISTS Deviceconfig");
        db.execSQL(" DROP TABLE IF EXISTS purchy");
        db.execSQL(" DROP TABLE IF EXISTS challan ");
        db.execSQL(" DROP TABLE IF EXISTS Parameter");
        db.execSQL(" DROP TABLE IF EXISTS mode");
        db.execSQL(" DROP TABLE IF EXISTS variety_control ");
        db.execSQL(" DROP TABLE IF EXISTS variety ");
        db.execSQL(" DROP TABLE IF EXISTS variety_main ");
        db.execSQL(" DROP TABLE IF EXISTS truck_main ");
        db.execSQL(" DROP TABLE IF EXISTS truck ");
        db.execSQL(" DROP TABLE IF EXISTS Operator ");
        db.execSQL(" DROP TABLE IF EXISTS RequestLog ");
        db.execSQL(" DROP TABLE IF EXISTS ResponseLog ");
        db.execSQL(" DROP TABLE IF EXISTS crop_type ");
        db.execSQL(" DROP TABLE IF EXISTS grower ");
        // The rebuild follows all sixteen drops inside the same transaction SQLiteOpenHelper
        // opened for the upgrade. If any statement throws, the whole upgrade is rolled back and
        // the stored version is left unchanged.
        onCreate(db);
    }

    /**
     * DatabaseUtils.queryNumEntries runs SELECT COUNT(*) on the name given, so tableName must be
     * one of the table constants; an unknown name makes the query throw SQLiteException. An empty
     * table gives 0.
     */
    public long getTotalRecords(String tableName) {
        SQLiteDatabase db = this.getReadableDatabase();
        long numRecords = DatabaseUtils.queryNumEntries(db, tableName);
        // Closes the shared handle; any method that runs afterwards gets a fresh one from
        // getReadableDatabase or getWritableDatabase.
        db.close();
        return numRecords;
    }


    /**
     * No id is supplied, so SQLite assigns the next rowid. On an empty table that is 1, the row
     * update_serverconfig rewrites.
     */
    public void insert_Serverconfig(serverconfig serverconfig) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_SERVER_IP, serverconfig.getServerip());
        values.put(KEY_SERVER_PORT, serverconfig.getServerport());
        // Inserting Row
        db.insert(TABLE_SERVERCONFIG, null, values);
        db.close();
    }

    /**
     * Returns the new RequestLog row id, or -1 when insert catches an SQL error.
     */
    public long insert_Request_Log(RequestLog requestLog) {
        SQLiteDatabase db = this.getWritableDatabase();
        String separator = "|";
        // Pattern.quote is needed because split takes a regex, and a bare | is an empty
        // alternation that would split between every character. For example, "A|B|C" gives [A, B,
        // C]. split also drops trailing empty strings, so "A|B||" gives [A, B] and c3 and c4 stay
        // null. An empty request gives one empty string for c1.
        String[] arrOfStr = requestLog.getInput_request().split(Pattern.quote(separator));
        ContentValues values = new ContentValues();
        values.put(KEY_FORM_ID, requestLog.getForm_id());
        values.put(KEY_DATE_TIME, requestLog.getDate_time());

        // Each field of the request goes to its own column c1, c2, ...
        for (int i = 1; i <= arrOfStr.length; i++) {
            // Element i-1 goes to column ci, so the first field lands in c1. A 31st field asks for
            // c31, which the table lacks, so insert catches the error, writes nothing and returns
            // -1.
            values.put("c" + i, arrOfStr[i - 1]);
        }
        long request_id =  db.insert(TABLE_REQUEST_LOG, null, values);
        db.close();
        return request_id;
    }

    /**
     * Splits the response on commas, so "OK,105" fills c1 with OK and c2 with 105. As in the
     * request log, trailing empty parts are dropped and more than thirty parts make the insert
     * fail. The row id is not returned.
     */
    public void insert_RESPONSE_LOG(ResponseLog responseLog) {
        SQLiteDatabase db = this.getWritableDatabase();
        String separator = ",";
        String[] arrOfStr = responseLog.getResponse().split(Pattern.quote(separator));
        ContentValues values = new ContentValues();
        values.put(KEY_FORM_ID, responseLog.getForm_id());
        values.put(KEY_DATE_TIME, responseLog.getDate_time());
        values.put(KEY_REQUEST_ID, responseLog.getRequest_id());
        for (int i = 1; i <= arrOfStr.length; i++) {
            values.put("c" + i, arrOfStr[i - 1]);
        }
        db.insert(TABLE_RESPONSE_LOG, null, values);
        db.close();
    }

    /**
     * Like insert_Serverconfig, the first row in an empty table gets id 1, which
     * update_deviceconfig targets.
     */
    public void insert_DeviceConfig(Deviceconfig deviceconfig) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_USER_CODE, deviceconfig.getUsercode());
        values.put(KEY_CENTER_CODE, deviceconfig.getCentercode());
        values.put(KEY_WEIGHMENT_FLAG, deviceconfig.getWeighment_flag());

        // Inserting Row
        db.insert(TABLE_DEVICECONFIG, null, values);
        db.close();
    }

    /**
     * Reads one row by id and builds the model from columns 0 to 2 in the projection order id,
     * serverip, serverport. The row must exist: with no match, moveToFirst leaves the cursor
     * before the first row and getString throws CursorIndexOutOfBoundsException.
     */
    public serverconfig get_serverconfig(int id) {

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_SERVERCONFIG, new String[]{KEY_ID,
                        KEY_SERVER_IP, KEY_SERVER_PORT},
                KEY_ID + "=?", new String[]{String.valueOf(id)}, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        // The id is an INTEGER key, so getString yields its decimal text, for example "1", which
        // Integer.parseInt turns back into 1.
        serverconfig serverconfig = new serverconfig(Integer.parseInt(cursor.getString(0)), cursor.getString(1),  cursor.getString(2));
        return serverconfig;
    }

    /**
     * Same pattern as get_serverconfig with four columns: id, user code, centre code and weighment
     * flag by position. A missing id makes getString throw in the same way.
     */
    public Deviceconfig get_deviceconfig(int id) {

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_DEVICECONFIG, new String[]{KEY_ID,
                        KEY_USER_CODE, KEY_CENTER_CODE,KEY_WEIGHMENT_FLAG},
                KEY_ID + "=?", new String[]{String.valueOf(id)}, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        Deviceconfig deviceconfig = new Deviceconfig(Integer.parseInt(cursor.getString(0)), cursor.getString(1), cursor.getString(2), cursor.getString(3));
        return deviceconfig;
    }

    /**
     * The model's own id plays no part: the where clause is fixed at id 1. The return is the
     * number of rows changed, which is 0 if insert_Serverconfig has not yet created that row.
     */
    public int update_serverconfig(serverconfig serverconfig) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_SERVER_IP, serverconfig.getServerip());
        values.put(KEY_SERVER_PORT, serverconfig.getServerport());
        // updating row
        return db.update(TABLE_SERVERCONFIG, values, KEY_ID + " = 1", null);
    }

    /**
     * Fixed to id 1 like update_serverconfig. It returns 1 when that row exists and 0 otherwise.
     */
    public int update_deviceconfig(Deviceconfig deviceconfig) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_USER_CODE, deviceconfig.getUsercode());
        values.put(KEY_CENTER_CODE, deviceconfig.getCentercode());
        values.put(KEY_WEIGHMENT_FLAG, deviceconfig.getWeighment_flag());
        // updating row
        return db.update(TABLE_DEVICECONFIG, values, KEY_ID + " = 1", null);
    }


    // Insert Data in Variety
    public boolean insertDataVariety(String V_CODE, String V_NAME) {

        // Returns false only when insert catches an SQL error and reports -1. Unlike the config
        // inserts, the handle is left open.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(VARIETY_COL_2,V_CODE);
        values.put(VARIETY_COL_3,V_NAME);
        long Result = db.insert(TABLE_VARIETY,null,values);

        // Check if insert is successful
        if (Result == -1)
            return false;
        else
            return true;
    }

    // Get All data in variety
    public Cursor getAllDataVariety(){
        Cursor cs;

        // Returns a live cursor over every row. The caller owns it and must close it, and it stays
        // usable only while the shared handle is open.
        SQLiteDatabase db = this.getWritableDatabase();
        cs =  db.rawQuery(  "select * from " +TABLE_VARIETY ,null);
        return cs;
    }

    // Delete All data in variety
    public boolean DeleteAllVariety() {
        // A null where clause removes every row. The count delete returns is not used, and the
        // method returns true whenever delete does not throw.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_VARIETY, null, null);
        return true;
    }

    // Insert Data in TABLE_CROP_TYPE
    public boolean insertDataCropType(String cr_ID, String cr_Name) {
        // Stores the id and name as text, so getCroptypeName must be given the same text form of
        // the id to find the row.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(CROP_TYPE_COL_cr_ID,cr_ID);
        values.put(CROP_TYPE_COL_cr_Name,cr_Name);
        long Result = db.insert(TABLE_CROP_TYPE,null,values);

        // Check if insert is successful
        if (Result == -1)
            return false;
        else
            return true;
    }

    // Get All data in TABLE_CROP_TYPE
    public Cursor getAllDataCropType(){
        Cursor cs;

        SQLiteDatabase db = this.getWritableDatabase();
        // Caller-owned cursor over all crop types, with the same closing duty as
        // getAllDataVariety.
        cs =  db.rawQuery(  "select * from " +TABLE_CROP_TYPE ,null);
        return cs;
    }

    // Delete All data in TABLE_CROP_TYPE
    public boolean DeleteAllCropType() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_CROP_TYPE, null, null);
        return true;
    }

    ///// For Truck
    public boolean insertDataTruck(String TRUCK_NO, String T_COUNT, String T_NAME) {

        // Each call adds a row even when the truck number is already present; T_COUNT is stored as
        // given and getTruckCount returns it as text.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(TRUCK_COL_2,TRUCK_NO);
        values.put(TRUCK_COL_3,T_COUNT);
        values.put(TRUCK_COL_4,T_NAME);
        long Result = db.insert(TABLE_TRUCK,null,values);

        // Check if insert is successful
        if (Result == -1)
            return false;
        else
            return true;
    }

    // Get All data in TABLE_TRUCK
    public Cursor getAllTruck(){
        Cursor cs;

        SQLiteDatabase db = this.getWritableDatabase();
        // Caller-owned cursor over every truck count row, ID first.
        cs =  db.rawQuery(  "select * from " +TABLE_TRUCK ,null);
        return cs;
    }

    // Delete All data in TABLE_TRUCK
    public boolean DeleteAllTruck() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_TRUCK, null, null);
        return true;
    }

    // DeleteTruck
    public boolean DeleteTruck(String TRUCK_NO) {
        // Removes every row whose TRUCK_NO equals the argument. The number is bound through ?, so
        // quotes inside it need no escaping. The method returns true even when nothing matched.
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d("DeleteTruck", "run2: "+TRUCK_NO);
        db.delete(TABLE_TRUCK, "TRUCK_NO = ?", new String[]{TRUCK_NO});
        return true;
    }

    /**
     * Sets T_COUNT on every row with this TRUCK_NO. update returns the number of changed rows, so
     * an unknown truck gives 0 and the method still returns true.
     */
    public boolean updateTruck(String TRUCK_NO,String T_COUNT) {

        Log.d("t_count", "updateTruck: "+TRUCK_NO);

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // "T_COUNT" is the same string as TRUCK_COL_3.
        values.put("T_COUNT",T_COUNT);
        long Result = db.update(TABLE_TRUCK,values,"TRUCK_NO = ?",new String[]{TRUCK_NO});

        // Check if update is successful
        if (Result == -1)
            return false;
        else
            return true;
    }

    /**
     * Starts from "0", so a truck with no row reads as count "0". With several rows for one
     * TRUCK_NO the loop overwrites the value each time, and the last row the cursor returns wins.
     */
    public String getTruckCount(String TRUCK_NO){
        String truck_count = "0";
        Cursor cs;

        Log.d("t_count", "updateTruck: "+TRUCK_NO);

        SQLiteDatabase db = this.getWritableDatabase();
        // String.valueOf turns a null TRUCK_NO into the text "null", which is then matched
        // literally.
        cs =  db.rawQuery(  "select T_COUNT from  "+TABLE_TRUCK+" where TRUCK_NO= ?" ,new String[]{String.valueOf(TRUCK_NO)});

        int count=cs.getCount();
        if (count != 0 ) {
            if (cs.getCount() > 0) {
                while (cs.moveToNext()) {
                    truck_count = cs.getString(0);
                }
            }
        }
        return truck_count;
    }

    /**
     * Same pattern with "" as the not-found value: returns cr_Name from the last row whose cr_ID
     * matches, or an empty string when none does.
     */
    public  String getCroptypeName(String cr_ID){
        String cropTypeName = "";
        Cursor cs;

        SQLiteDatabase db = this.getWritableDatabase();
        cs =  db.rawQuery(  "select "+CROP_TYPE_COL_cr_Name+" from  "+TABLE_CROP_TYPE+" where cr_ID= ?" ,new String[]{String.valueOf(cr_ID)});

        int count=cs.getCount();
        if (count != 0 ) {
            if (cs.getCount() > 0) {
                while (cs.moveToNext()) {
                    cropTypeName = cs.getString(0);

                }
            }
        }
        return cropTypeName;
    }

    /**
     * Adds the bank columns to an existing grower table without a version change. For bank_name,
     * bank_account and bank_code in turn, it asks isColumnExists and runs ALTER TABLE ADD COLUMN
     * only for a column that is absent, so repeat calls change nothing once all three exist. It
     * must run before insertDataGrower or the grower readers are used with the flag on, since they
     * name those columns.
     */
    public void checktable() {
        if (Constants.IS_BISWAN){
            Log.d("checktable", "BISWAN");
            //update database with bank code, name and account no
            SQLiteDatabase db = this.getWritableDatabase();
            try {
                // Each column has its own try block, so an exception caught while handling
                // bank_name does not stop bank_account and bank_code from being checked.
                if (isColumnExists(db, TABLE_GROWER, GROWER_COL_bank_Name)) {
                    Log.d("checktable", "Exception: if bank_Name");
                } else {
                    Log.d("checktable", "Exception: else bank_name");
                    // ADD COLUMN appends at the end and leaves existing rows NULL in the new
                    // column, so growers stored earlier read back null bank fields.
                    String insertQuery = "ALTER TABLE " + TABLE_GROWER + " ADD COLUMN " + GROWER_COL_bank_Name + " TEXT";
                    db.execSQL(insertQuery);
                }
            } catch (Exception e) {
                Log.d("checktable", "Exception: 4 bank_name");
                // On an exception from the check or the ALTER, onCreate runs on the same handle
                // and the ALTER is repeated. An exception thrown inside this catch is not caught
                // and leaves checktable.
                onCreate(db);
                String insertQuery = "ALTER TABLE " + TABLE_GROWER + " ADD COLUMN " + GROWER_COL_bank_Name + " TEXT";
                db.execSQL(insertQuery);
            }

            try {
                if (isColumnExists(db, TABLE_GROWER, GROWER_COL_bank_Account)) {
                    Log.d("checktable", "Exception: if bank_account");
                } else {
                    Log.d("checktable", "Exception: else bank_account");
                    // Same check-then-append step as bank_name, for the account column.
                    String insertQuery = "ALTER TABLE " + TABLE_GROWER + " ADD COLUMN " + GROWER_COL_bank_Account + " TEXT";
                    db.execSQL(insertQuery);
                }
            } catch (Exception e) {
                Log.d("checktable", "Exception: 4 bank_account");
                onCreate(db);
                String insertQuery = "ALTER TABLE " + TABLE_GROWER + " ADD COLUMN " + GROWER_COL_bank_Account + " TEXT";
                db.execSQL(insertQuery);
            }

            try {
                if (isColumnExists(db, TABLE_GROWER, GROWER_COL_bank_Code)) {
                    Log.d("checktable", "Exception: if bank_code");
                } else {
                    Log.d("checktable", "Exception: else bank_code");

                    // Same step for the code column, which ends up last in an upgraded table.
                    String insertQuery = "ALTER TABLE " + TABLE_GROWER + " ADD COLUMN " + GROWER_COL_bank_Code + " TEXT";
                    db.execSQL(insertQuery);
                }
            } catch (Exception e) {
                Log.d("checktable", "Exception: 4 bank_code");
                onCreate(db);
                String insertQuery = "ALTER TABLE " + TABLE_GROWER + " ADD COLUMN " + GROWER_COL_bank_Code + " TEXT";
                db.execSQL(insertQuery);
            }

        }else{
            Log.d("checktable", "BCML");
        }
    }

    public boolean isColumnExists(SQLiteDatabase db, String tableName, String columnName) {
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + tableName + ")", null);
        int nameColumnIndex = cursor.getColumnIndex("name");

        while (cursor.moveToNext()) {
            String columnNameInTable = cursor.getString(nameColumnIndex);
            if (columnNameInTable.equals(columnName)) {
                // The cursor is closed on both exits, after a match and after the loop ends.
                cursor.close();
                return true;
            }
        }

        cursor.close();
        return false;
    }

    /**
     * Asynchronous form of insertDataOperator. Each call starts a new Thread that inserts the row,
     * and the returned future completes with null once db.insert has returned. The row id or -1 is
     * not passed on, so completion shows that the insert ran, not that a row was written.
     */
    public CompletableFuture<Void> insertData(OperatorModal operatorModal){
        CompletableFuture<Void> future = new CompletableFuture<>();

// Insert on a background thread.
        Thread thread = new Thread(() -> {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put( DatabaseOpenHelper.OPERATOR_COL_op_Code, operatorModal.getOP_CODE());
            values.put(DatabaseOpenHelper.OPERATOR_COL_op_Name, operatorModal.getOp_Name());
            values.put(DatabaseOpenHelper.OPERATOR_COL_op_Pass, operatorModal.getOP_PASS());
            db.insert(DatabaseOpenHelper.TABLE_OPERATOR, null, values);

// Signal the completion of the database insert operation.
            future.complete(null);
        });

        thread.start();

        return future;
    }

    /**
     * Synchronous form of insertData with the same three columns; it returns false only on the -1
     * failure code.
     */
    public boolean insertDataOperator(OperatorModal operatorModal){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put( DatabaseOpenHelper.OPERATOR_COL_op_Code,operatorModal.getOP_CODE());
        values.put(DatabaseOpenHelper.OPERATOR_COL_op_Name,operatorModal.getOp_Name());
        values.put(DatabaseOpenHelper.OPERATOR_COL_op_Pass,operatorModal.getOP_PASS());
        long Result = db.insert(DatabaseOpenHelper.TABLE_OPERATOR,null,values);

        // Check if insert is successful
        if (Result == -1)
            return false;
        else
            return true;
    }

    /**
     * Maps the model's code, name and vr_er_gn onto variety_main; getVarietyByCode reads the same
     * three columns back.
     */
    public boolean insertDataVarietyMain( VarietyModal varietyModal){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put( DatabaseOpenHelper.VARIETY_COL_vr_Code,varietyModal.getVr_code());
        values.put(DatabaseOpenHelper.VARIETY_COL_vr_Name,varietyModal.getVr_name());
        values.put(DatabaseOpenHelper.VARIETY_COL_vr_er_gn,varietyModal.getVr_er_gn());
        long Result = db.insert(DatabaseOpenHelper.TABLE_VARIETY_MAIN,null,values);

        // Check if insert is successful
        if (Result == -1)
            return false;
        else
            return true;
    }

    /**
     * Copies all eight TruckModal fields. tr_No and tr_Number are separate columns:
     * getTruckCodeByName searches the first and getTruckByCode the second.
     */
    public boolean insertDataTruckMain( TruckModal truckModal){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put( DatabaseOpenHelper.TRUCK_MAIN_COL_tp_Name,truckModal.getTp_name());
        values.put(DatabaseOpenHelper.TRUCK_MAIN_COL_tr_No,truckModal.getTr_no());
        values.put(DatabaseOpenHelper.TRUCK_MAIN_COL_tr_Lock,truckModal.getTr_lock());
        values.put(DatabaseOpenHelper.TRUCK_MAIN_COL_tt_Min_Gross_Count,truckModal.getTt_min_gross_count());
        values.put( DatabaseOpenHelper.TRUCK_MAIN_COL_tr_Number,truckModal.getTr_number());
        values.put(DatabaseOpenHelper.TRUCK_MAIN_COL_tp_cd,truckModal.getTp_cd());
        values.put(DatabaseOpenHelper.TRUCK_MAIN_COL_ld_cd,truckModal.getLd_cd());
        values.put( DatabaseOpenHelper.TRUCK_MAIN_COL_ld_name,truckModal.getLd_name());

        long Result = db.insert(DatabaseOpenHelper.TABLE_TRUCK_MAIN,null,values);

        // Check if insert is successful
        if (Result == -1)
            return false;
        else
            return true;
    }

    /**
     * The three allowed flags are stored exactly as the model returns them; getAllVarietyControl
     * reads them back as strings along with the row id.
     */
    public boolean insertDataVarietyControl(VarietyControlModal varietyControlModal) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(VARIETY_CONTROL_COL_vc_Code,varietyControlModal.getVc_code());
        values.put(DatabaseOpenHelper.VARIETY_CONTROL_COL_vc_Name,varietyControlModal.getVc_name());
        values.put(DatabaseOpenHelper.VARIETY_CONTROL_COL_vc_Early_Allowed,varietyControlModal.getVc_early_allowed());
        values.put(DatabaseOpenHelper.VARIETY_CONTROL_COL_vc_General_Allowed,varietyControlModal.getVc_general_allowed());
        values.put( DatabaseOpenHelper.VARIETY_CONTROL_COL_vc_Rejected_Allowed,varietyControlModal.getVc_rejected_allowed());
        long insert = db.insert(DatabaseOpenHelper.TABLE_VARIETY_CONTROL,null,values);
        if (insert == -1)
            return false;
        else
            return true;

    }

    /**
     * Writes only the four limit columns. The mode table has no code or name column, so its rows
     * are told apart only by id.
     */
    public boolean insertDataMode(ModeModal modeModal){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put( DatabaseOpenHelper.MODE_COL_md_DisallowAtCentre,modeModal.getMd_disallowAtCentre());
        values.put(DatabaseOpenHelper.MODE_COL_md_CentreMinQty,modeModal.getMd_CentreMinQty());
        values.put(DatabaseOpenHelper.MODE_COL_md_CentreMaxQty,modeModal.getMd_CentreMaxQty());
        values.put(DatabaseOpenHelper.MODE_COL_md_Max_Net_Weight,modeModal.getMd_Max_Net_Weight());
        long Result = db.insert(DatabaseOpenHelper.TABLE_MODE,null,values);

        // Check if insert is successful
        if (Result == -1)
            return false;
        else
            return true;
    }


    /**
     * Each call adds a row rather than replacing one. With more than one row present,
     * getAllParameter returns the last row its cursor yields, and each updateLast method changes
     * only the row whose id it is given.
     */
    public boolean insertDataParameter(ParameterModal parameterModal){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put( DatabaseOpenHelper.PARAMETER_COL_c_Admin_Password,parameterModal.getC_Admin_password());
        values.put(DatabaseOpenHelper.PARAMETER_COL_c_Name,parameterModal.getC_NAME());
        values.put(DatabaseOpenHelper.PARAMETER_COL_c_WMNT_Start_Hours,parameterModal.getC_WMNT_START_HOUR());
        values.put(DatabaseOpenHelper.PARAMETER_COL_c_WMNT_End_Hour,parameterModal.getC_WMNT_END_HOUR());
        values.put(DatabaseOpenHelper.PARAMETER_COL_sc_free,parameterModal.getSc_free());

        values.put(DatabaseOpenHelper.PARAMETER_COL_p_Fixed_String1,parameterModal.getP_fixed_string1());
        values.put(DatabaseOpenHelper.PARAMETER_COL_p_Fixed_String2,parameterModal.getP_fixed_string2());
        values.put(DatabaseOpenHelper.PARAMETER_COL_p_Fixed_String3,parameterModal.getP_fixed_string3());
        values.put(DatabaseOpenHelper.PARAMETER_COL_p_Fixed_String4,parameterModal.getP_fixed_string4());
        values.put(DatabaseOpenHelper.PARAMETER_COL_p_Fixed_String5,parameterModal.getP_fixed_string5());
        values.put( DatabaseOpenHelper.PARAMETER_COL_p_Print_Amount,parameterModal.getP_print_amount());
        values.put(DatabaseOpenHelper.PARAMETER_COL_SeasonName,parameterModal.getSeasonName());
        values.put(DatabaseOpenHelper.PARAMETER_COL_c_Allowed_Centres,parameterModal.getC_ALLOWED_CENTRES());
        values.put(DatabaseOpenHelper.PARAMETER_COL_c_Allow_Zero_Truck,parameterModal.getC_ALLOW_ZERO_TRUCK());
        values.put( DatabaseOpenHelper.PARAMETER_COL_DisallowReprint,parameterModal.getDisallowReprint());
        values.put( DatabaseOpenHelper.PARAMETER_COL_c_Valid_Days,parameterModal.getC_Valid_Days());
        values.put( DatabaseOpenHelper.PARAMETER_COL_so_Locn,parameterModal.getSo_locn());
        values.put( DatabaseOpenHelper.PARAMETER_COL_EarlyRate,parameterModal.getEarlyRate());
        values.put( DatabaseOpenHelper.PARAMETER_COL_GeneralRate,parameterModal.getGeneralRate());
        values.put( DatabaseOpenHelper.PARAMETER_COL_RejectedRate,parameterModal.getRejectedRate());
        values.put( DatabaseOpenHelper.PARAMETER_COL_c_Code,parameterModal.getC_code());
        // The running numbers are stored as the model returns them and are later changed one at a
        // time by the updateLast methods.
        values.put( DatabaseOpenHelper.PARAMETER_COL_LastChallanNumber,parameterModal.getLastChallanNumber());
        values.put( DatabaseOpenHelper.PARAMETER_COL_LastGrossSlipNumber,parameterModal.getLastGrossSlipNumber());
        values.put( DatabaseOpenHelper.PARAMETER_COL_LastMillPurchyNumber,parameterModal.getLastMillPurchyNumber());
        long Result = db.insert(DatabaseOpenHelper.TABLE_PARAMETER,null,values);

        // Check if insert is successful
        if (Result == -1)
            return false;
        else
            return true;
    }


    /**
     * cc_challan takes getCc_chalan. The readers parse that column with Long.parseLong, so a row
     * inserted here can be read back only if the value is integer text.
     */
    public boolean insertDataChallan(ChallanModal challanModal){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        Log.d("insertDataChallan", "insertDataChallan: "+challanModal.getCc_chalan());
        values.put(  DatabaseOpenHelper.CHALLAN_COL_cc_Truck,challanModal.getCC_TRUCK());
        values.put(DatabaseOpenHelper.CHALLAN_COL_cc_A_CNT,challanModal.getCC_A_CNT());
        values.put(DatabaseOpenHelper.CHALLAN_COL_cc_tp_cd,challanModal.getCc_tp_cd());
        values.put(DatabaseOpenHelper.CHALLAN_COL_cc_ld_cd,challanModal.getCc_ld_cd());
        values.put( DatabaseOpenHelper.CHALLAN_COL_cc_tp_name,challanModal.getCC_TP_NAME());
        values.put( DatabaseOpenHelper.CHALLAN_COL_cc_ld_name,challanModal.getCC_LD_NAME());
        values.put( DatabaseOpenHelper.CHALLAN_COL_cc_challan,challanModal.getCc_chalan());
        values.put(DatabaseOpenHelper.CHALLAN_COL_cc_CNT,challanModal.getCC_CNT());
        values.put( DatabaseOpenHelper.CHALLAN_COL_cc_early_avg_weight,challanModal.getCC_EARLY_AVG_WEIGHT());
        values.put( DatabaseOpenHelper.CHALLAN_COL_cc_early_count,challanModal.getCC_EARLY_COUNT());
        values.put( DatabaseOpenHelper.CHALLAN_COL_cc_general_avg_weight,challanModal.getCC_GENERAL_AVG_WEIGHT());
        values.put( DatabaseOpenHelper.CHALLAN_COL_cc_general_count,challanModal.getCC_GENERAL_COUNT());
        values.put( DatabaseOpenHelper.CHALLAN_COL_cc_GNBAL,challanModal.getCC_GNBAL());
        values.put( DatabaseOpenHelper.CHALLAN_COL_cc_rejected_avg_weight,challanModal.getCC_REJECTED_AVG_WEIGHT());
        values.put( DatabaseOpenHelper.CHALLAN_COL_cc_rejected_count,challanModal.getCC_REJECTED_COUNT());
        values.put( DatabaseOpenHelper.CHALLAN_COL_cc_standing_veh,challanModal.getCC_STANDING_VEH());
        values.put(DatabaseOpenHelper.CHALLAN_COL_totalECG,challanModal.getTotalECG());
        values.put( DatabaseOpenHelper.CHALLAN_COL_totalECGWeight,challanModal.getTotalECGWeight());
        values.put( DatabaseOpenHelper.CHALLAN_COL_cc_d_cnt,challanModal.getCc_d_cnt());
        values.put(   DatabaseOpenHelper.CHALLAN_COL_driver_name,challanModal.getDriver_name());
        // upload_Status comes from the model here; updateAllChallan overwrites it with the literal
        // "1".
        values.put(   DatabaseOpenHelper.CHALLAN_COL_upload_status,challanModal.getUploadStatus());

        long Result = db.insert(DatabaseOpenHelper.TABLE_CHALLAN,null,values);

        // Check if insert is successful
        if (Result == -1)
            return false;
        else
            return true;
    }


    /**
     * Writes every purchy column from the model, including the copied mode limits and
     * upload_Status. SQLite assigns the id, and getPurchyByCode or getAllPurchy return it, which
     * the update methods need to find the row later.
     */
    public boolean insertDataPurcy(PurchyModal purchyModal){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(  DatabaseOpenHelper.PURCHY_COL_is_no,purchyModal.getIs_no());
        values.put(DatabaseOpenHelper.PURCHY_COL_is_ds_dt,purchyModal.getIS_DS_DT());
        values.put(DatabaseOpenHelper.PURCHY_COL_is_indcn,purchyModal.getIs_indcn());
        values.put( DatabaseOpenHelper.PURCHY_COL_is_var,purchyModal.getIs_var());
        values.put( DatabaseOpenHelper.PURCHY_COL_is_ac_var,purchyModal.getIs_ac_var());
        values.put( DatabaseOpenHelper.PURCHY_COL_is_g_code,purchyModal.getIs_g_code());

        values.put(DatabaseOpenHelper.PURCHY_COL_g_unique_cd,purchyModal.getG_unique_cd());
        values.put(DatabaseOpenHelper.PURCHY_COL_g_name,purchyModal.getG_name());
        values.put(DatabaseOpenHelper.PURCHY_COL_g_father,purchyModal.getG_father());
        values.put(DatabaseOpenHelper.PURCHY_COL_is_g_vill,purchyModal.getIs_g_vill());
        values.put( DatabaseOpenHelper.PURCHY_COL_v_name,purchyModal.getV_name());

        values.put(DatabaseOpenHelper.PURCHY_COL_is_mode,purchyModal.getIs_mode());
        values.put(DatabaseOpenHelper.PURCHY_COL_md_name,purchyModal.getMd_name());
        values.put(DatabaseOpenHelper.PURCHY_COL_gr_no,purchyModal.getGr_no());
        values.put(DatabaseOpenHelper.PURCHY_COL_gr_date,purchyModal.getGr_date());
        values.put( DatabaseOpenHelper.PURCHY_COL_gr_qty,purchyModal.getGr_qty());

        values.put(DatabaseOpenHelper.PURCHY_COL_gr_wb_online,purchyModal.getGr_wb_online());
        values.put(DatabaseOpenHelper.PURCHY_COL_m_number,purchyModal.getM_number());
        values.put(DatabaseOpenHelper.PURCHY_COL_m_date,purchyModal.getM_date());
        values.put(DatabaseOpenHelper.PURCHY_COL_m_tare,purchyModal.getM_tare());
        values.put( DatabaseOpenHelper.PURCHY_COL_m_net,purchyModal.getM_net());

        values.put(DatabaseOpenHelper.PURCHY_COL_m_joona,purchyModal.getM_joona());
        values.put(DatabaseOpenHelper.PURCHY_COL_m_final_weight,purchyModal.getM_final_weight());
        values.put(DatabaseOpenHelper.PURCHY_COL_m_rate,purchyModal.getM_rate());
        values.put(DatabaseOpenHelper.PURCHY_COL_m_amount,purchyModal.getM_amount());
        values.put(DatabaseOpenHelper.PURCHY_COL_m_sec_install_amount,purchyModal.getM_sec_install_amount());

        values.put( DatabaseOpenHelper.PURCHY_COL_m_SMS_flag,purchyModal.getM_SMS_Flag());
        values.put( DatabaseOpenHelper.PURCHY_COL_m_bad,purchyModal.getM_bad());
        // The md_ values go in under the MODE_COL_ names, matching how the purchy table was
        // created.
        values.put(DatabaseOpenHelper.MODE_COL_md_DisallowAtCentre,purchyModal.getMd_disallowAtCentre());
        values.put( DatabaseOpenHelper.MODE_COL_md_CentreMinQty,purchyModal.getMd_CentreMinQty());
        values.put(DatabaseOpenHelper.MODE_COL_md_CentreMaxQty,purchyModal.getMd_CentreMaxQty());

        values.put(DatabaseOpenHelper.MODE_COL_md_Max_Net_Weight,purchyModal.getMd_Max_Net_Weight());
        values.put(DatabaseOpenHelper.PURCHY_COL_gr_Challan,purchyModal.getGr_challan());
        values.put(DatabaseOpenHelper.PURCHY_COL_gr_Truck,purchyModal.getGr_truck());
        values.put(DatabaseOpenHelper.PURCHY_COL_society_ID, purchyModal.getSocietyID());
        values.put(DatabaseOpenHelper.PURCHY_COL_society_Name, purchyModal.getSocietyName());
        values.put(DatabaseOpenHelper.PURCHY_COL_upload_status, purchyModal.getUploadStatus());
        long Result = db.insert(DatabaseOpenHelper.TABLE_PURCHY,null,values);

        // Check if insert is successful
        if (Result == -1)
            return false;
        else
            return true;
    }

    /**
     * With Constants.IS_BISWAN on, the three bank values are added as well. If the table lacks
     * those columns because checktable has not run, the insert fails, insert returns -1 and this
     * method returns false.
     */
    public boolean insertDataGrower(GrowerModal growerModal){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(  DatabaseOpenHelper.GROWER_COL_grower_Code,growerModal.getGrowerCode());
        values.put(DatabaseOpenHelper.GROWER_COL_grower_Name,growerModal.getGrowerName());
        values.put(DatabaseOpenHelper.GROWER_COL_grower_Father,growerModal.getGrowerFather());
        values.put(DatabaseOpenHelper.GROWER_COL_village_Code,growerModal.getVillageCode());
        values.put(DatabaseOpenHelper.GROWER_COL_village_Name,growerModal.getVillageName());

        values.put(DatabaseOpenHelper.GROWER_COL_unique_Grower_Code,growerModal.getUniqueGrowerCode());
        values.put(DatabaseOpenHelper.GROWER_COL_society_ID,growerModal.getSocietyID());
        values.put(DatabaseOpenHelper.GROWER_COL_society_Name,growerModal.getSocietyName());
        if (Constants.IS_BISWAN) {
            values.put(DatabaseOpenHelper.GROWER_COL_bank_Code, growerModal.getBankCode());
            values.put(DatabaseOpenHelper.GROWER_COL_bank_Name, growerModal.getBankName());
            values.put(DatabaseOpenHelper.GROWER_COL_bank_Account, growerModal.getBankAccount());
        }

        long Result = db.insert(DatabaseOpenHelper.TABLE_GROWER,null,values);

        // Check if insert is successful
        if (Result == -1)
            return false;
        else
            return true;
    }


        // Delete All data in Operator main
    public boolean DeleteAllOperator() {
        // Like each DeleteAll method below, this empties the table through a null where clause and
        // returns true without looking at the row count. In these plain INTEGER PRIMARY KEY
        // tables, ids start again from 1 after the table is emptied.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_OPERATOR, null, null);
        return true;
    }

     // Delete All data in Variety main
    public boolean DeleteAllVarietyMain() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(DatabaseOpenHelper.TABLE_VARIETY_MAIN, null, null);
        return true;
    }

     // Delete All data in truck main
    public boolean DeleteAllTruckMain() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_TRUCK_MAIN, null, null);
        return true;
    }

     // Delete All data in variety control main
    public boolean DeleteAllVarietyControl() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete( TABLE_VARIETY_CONTROL, null, null);
        return true;
    }

     // Delete All data in Mode main
    public boolean DeleteAllMode() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete( TABLE_MODE, null, null);
        return true;
    }

     // Delete All data in parameter main
    public boolean DeleteAllParameter() {
        // Clearing this table also removes the Last...Number values. Until insertDataParameter
        // runs again, getAllParameter returns a model on which no setter was called.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete( TABLE_PARAMETER, null, null);
        return true;
    }

     // Delete All data in challan main
    public boolean DeleteAllChallan() {
        // Removes challan rows whatever their upload_Status; ids handed out earlier by the readers
        // no longer match any row.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete( TABLE_CHALLAN, null, null);
        return true;
    }

     // Delete All data in Purchy main
    public boolean DeleteAllPurcy() {
        // Removes every purchy row regardless of upload_Status, so any model still holding an old
        // id updates nothing afterwards.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete( TABLE_PURCHY, null, null);
        return true;
    }

    // Delete All data in Grower main
    public boolean DeleteAllGrower() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete( TABLE_GROWER, null, null);
        return true;
    }

    /**
     * Matches on op_Code and copies name, code and password into a new model. It never returns
     * null: with no match it returns a model on which no setter was called.
     */
    public  OperatorModal getOpertorLogin(String OP_CODE){
        Cursor cs;

        SQLiteDatabase db = this.getWritableDatabase();
        // SQLite accepts the single-quoted table name here as an identifier. The code is bound
        // through ?, and String.valueOf turns a null code into the text "null".
        cs =  db.rawQuery(  "select * from '"+TABLE_OPERATOR+"' where op_Code=? " ,new String[]{String.valueOf(OP_CODE)});
        OperatorModal operatorModal = new OperatorModal();

        int count=cs.getCount();
        if (count != 0 ) {
            if (cs.getCount() > 0) {
                // With duplicate op_Code rows each pass overwrites the model, so the last row the
                // cursor returns is the one returned.
                while (cs.moveToNext()) {

                    Log.d("getOpertorLogin", "getOpertorLogin: "+cs.getString(cs.getColumnIndexOrThrow(OPERATOR_COL_op_Code)));
                    String OPName = cs.getString(cs.getColumnIndexOrThrow(OPERATOR_COL_op_Name));
                    String OPCODE = cs.getString(cs.getColumnIndexOrThrow(OPERATOR_COL_op_Code));
                    String OPPASS = cs.getString(cs.getColumnIndexOrThrow(OPERATOR_COL_op_Pass));
                    operatorModal.setOp_Name(OPName);
                    operatorModal.setOP_CODE(OPCODE);
                    operatorModal.setOP_PASS(OPPASS);

                }
            }
        }
        cs.close();
        return operatorModal;
    }

    /**
     * Looks a truck up by tr_Number and fills all eight fields from the last matching row. With no
     * match the model has no setter called.
     */
    public TruckModal getTruckByCode(String tr_Number) {
        Cursor cs;

        SQLiteDatabase db = this.getWritableDatabase();
        cs =  db.rawQuery(  "select * from '"+TABLE_TRUCK_MAIN+"' where tr_Number=? " ,new String[]{String.valueOf(tr_Number)});
        TruckModal truckModal = new TruckModal();

        int count=cs.getCount();
        if (count != 0 ) {
            if (cs.getCount() > 0) {
                while (cs.moveToNext()) {
                    String TPNAME = cs.getString(cs.getColumnIndexOrThrow(TRUCK_MAIN_COL_tp_Name));
                    String TRNUMBER = cs.getString(cs.getColumnIndexOrThrow(TRUCK_MAIN_COL_tr_Number));
                    String TRLOCK = cs.getString(cs.getColumnIndexOrThrow(TRUCK_MAIN_COL_tr_Lock));
                    String MINGROSSCOUNT = cs.getString(cs.getColumnIndexOrThrow(TRUCK_MAIN_COL_tt_Min_Gross_Count));
                    String TRNO = cs.getString(cs.getColumnIndexOrThrow(TRUCK_MAIN_COL_tr_No));
                    String TPCODE = cs.getString(cs.getColumnIndexOrThrow(TRUCK_MAIN_COL_tp_cd));
                    String LDCODE = cs.getString(cs.getColumnIndexOrThrow(TRUCK_MAIN_COL_ld_cd));
                    String LDNAME = cs.getString(cs.getColumnIndexOrThrow(TRUCK_MAIN_COL_ld_name));
                    truckModal.setTp_name(TPNAME);
                    truckModal.setTr_number(TRNUMBER);
                    truckModal.setTr_lock(TRLOCK);
                    truckModal.setTt_min_gross_count(MINGROSSCOUNT);
                    truckModal.setTr_no(TRNO);
                    truckModal.setTp_cd(TPCODE);
                    truckModal.setLd_cd(LDCODE);
                    truckModal.setLd_name(LDNAME);

                }
            }
        }
        return truckModal;
    }

    /**
     * Same mapping as getTruckByCode, keyed on tr_No instead of tr_Number.
     */
    public TruckModal getTruckCodeByName(String tr_No) {
        Cursor cs;

        SQLiteDatabase db = this.getWritableDatabase();
        cs =  db.rawQuery(  "select * from '"+TABLE_TRUCK_MAIN+"' where tr_No=? " ,new String[]{String.valueOf(tr_No)});
        TruckModal truckModal = new TruckModal();

        int count=cs.getCount();
        if (count != 0 ) {
            if (cs.getCount() > 0) {
                while (cs.moveToNext()) {
                    String TPNAME = cs.getString(cs.getColumnIndexOrThrow(TRUCK_MAIN_COL_tp_Name));
                    String TRNUMBER = cs.getString(cs.getColumnIndexOrThrow(TRUCK_MAIN_COL_tr_Number));
                    String TRLOCK = cs.getString(cs.getColumnIndexOrThrow(TRUCK_MAIN_COL_tr_Lock));
                    String MINGROSSCOUNT = cs.getString(cs.getColumnIndexOrThrow(TRUCK_MAIN_COL_tt_Min_Gross_Count));
                    String TRNO = cs.getString(cs.getColumnIndexOrThrow(TRUCK_MAIN_COL_tr_No));
                    String TPCODE = cs.getString(cs.getColumnIndexOrThrow(TRUCK_MAIN_COL_tp_cd));
                    String LDCODE = cs.getString(cs.getColumnIndexOrThrow(TRUCK_MAIN_COL_ld_cd));
                    String LDNAME = cs.getString(cs.getColumnIndexOrThrow(TRUCK_MAIN_COL_ld_name));
                    truckModal.setTp_name(TPNAME);
                    truckModal.setTr_number(TRNUMBER);
                    truckModal.setTr_lock(TRLOCK);
                    truckModal.setTt_min_gross_count(MINGROSSCOUNT);
                    truckModal.setTr_no(TRNO);
                    truckModal.setTp_cd(TPCODE);
                    truckModal.setLd_cd(LDCODE);
                    truckModal.setLd_name(LDNAME);

                }
            }
        }
        return truckModal;
    }

    /**
     * Matches on vr_Code and copies code, name and vr_er_gn from the last matching row. It returns
     * an untouched model when the code is unknown.
     */
    public VarietyModal getVarietyByCode(String vr_Code) {
        Cursor cs;

        SQLiteDatabase db = this.getWritableDatabase();
        cs =  db.rawQuery(  "select * from '"+TABLE_VARIETY_MAIN+"' where vr_Code=? " ,new String[]{String.valueOf(vr_Code)});
        VarietyModal varietyModal = new VarietyModal();

        int count=cs.getCount();
        if (count != 0 ) {
            if (cs.getCount() > 0) {
                while (cs.moveToNext()) {
                    String VRCODE = cs.getString(cs.getColumnIndexOrThrow(VARIETY_COL_vr_Code));
                    String VRNAME = cs.getString(cs.getColumnIndexOrThrow(VARIETY_COL_vr_Name));
                    String VRERGN = cs.getString(cs.getColumnIndexOrThrow(VARIETY_COL_vr_er_gn));
                    varietyModal.setVr_code(VRCODE);
                    varietyModal.setVr_name(VRNAME);
                    varietyModal.setVr_er_gn(VRERGN);

                }
            }
        }
        return varietyModal;
    }

    /**
     * Both village_Code and grower_Code must match. The result is one model built from the last
     * matching row, and its id is not set.
     */
    public GrowerModal getAllByVillage(String village_Code,String grower_Code) {
        Cursor cs;

        SQLiteDatabase db = this.getWritableDatabase();
        cs =  db.rawQuery(  "select * from '"+TABLE_GROWER+"' where village_Code=? AND grower_Code=? " ,new String[]{String.valueOf(village_Code), String.valueOf(grower_Code)});
        GrowerModal growerModal = new GrowerModal();

        int count=cs.getCount();
        if (count != 0 ) {
            if (cs.getCount() > 0) {
                while (cs.moveToNext()) {

                    growerModal.setGrowerCode(cs.getString(cs.getColumnIndexOrThrow(GROWER_COL_grower_Code)));
                    growerModal.setGrowerName(cs.getString(cs.getColumnIndexOrThrow(GROWER_COL_grower_Name)));
                    growerModal.setGrowerFather(cs.getString(cs.getColumnIndexOrThrow(GROWER_COL_grower_Father)));
                    growerModal.setVillageCode(cs.getString(cs.getColumnIndexOrThrow(GROWER_COL_village_Code)));
                    growerModal.setVillageName(cs.getString(cs.getColumnIndexOrThrow(GROWER_COL_village_Name)));

                    growerModal.setUniqueGrowerCode(cs.getString(cs.getColumnIndexOrThrow(GROWER_COL_unique_Grower_Code)));
                    growerModal.setSocietyID(cs.getString(cs.getColumnIndexOrThrow(GROWER_COL_society_ID)));
                    growerModal.setSocietyName(cs.getString(cs.getColumnIndexOrThrow(GROWER_COL_society_Name)));

                    // getColumnIndexOrThrow throws IllegalArgumentException for a bank column
                    // missing from an older table, so with the flag on this needs checktable to
                    // have run.
                    if (Constants.IS_BISWAN) {
                        growerModal.setBankCode(cs.getString(cs.getColumnIndexOrThrow(GROWER_COL_bank_Code)));
                        growerModal.setBankName(cs.getString(cs.getColumnIndexOrThrow(GROWER_COL_bank_Name)));
                        growerModal.setBankAccount(cs.getString(cs.getColumnIndexOrThrow(GROWER_COL_bank_Account)));
                    }

                }
            }
        }
        return growerModal;
    }

    /**
     * Pairs village_Code with unique_Grower_Code instead of grower_Code; the mapping and the
     * last-row rule are the same as in getAllByVillage.
     */
    public GrowerModal getAllByVillage_UGC(String village_Code,String Ugc_Grower_Code) {
        Cursor cs;

        SQLiteDatabase db = this.getWritableDatabase();
        cs =  db.rawQuery(  "select * from '"+TABLE_GROWER+"' where village_Code=? AND unique_Grower_Code=? " ,new String[]{String.valueOf(village_Code), String.valueOf(Ugc_Grower_Code)});
        GrowerModal growerModal = new GrowerModal();

        int count=cs.getCount();
        if (count != 0 ) {
            if (cs.getCount() > 0) {
                while (cs.moveToNext()) {

                    growerModal.setGrowerCode(cs.getString(cs.getColumnIndexOrThrow(GROWER_COL_grower_Code)));
                    growerModal.setGrowerName(cs.getString(cs.getColumnIndexOrThrow(GROWER_COL_grower_Name)));
                    growerModal.setGrowerFather(cs.getString(cs.getColumnIndexOrThrow(GROWER_COL_grower_Father)));
                    growerModal.setVillageCode(cs.getString(cs.getColumnIndexOrThrow(GROWER_COL_village_Code)));
                    growerModal.setVillageName(cs.getString(cs.getColumnIndexOrThrow(GROWER_COL_village_Name)));

                    growerModal.setUniqueGrowerCode(cs.getString(cs.getColumnIndexOrThrow(GROWER_COL_unique_Grower_Code)));
                    growerModal.setSocietyID(cs.getString(cs.getColumnIndexOrThrow(GROWER_COL_society_ID)));
                    growerModal.setSocietyName(cs.getString(cs.getColumnIndexOrThrow(GROWER_COL_society_Name)));
                    if (Constants.IS_BISWAN) {
                        growerModal.setBankCode(cs.getString(cs.getColumnIndexOrThrow(GROWER_COL_bank_Code)));
                        growerModal.setBankName(cs.getString(cs.getColumnIndexOrThrow(GROWER_COL_bank_Name)));
                        growerModal.setBankAccount(cs.getString(cs.getColumnIndexOrThrow(GROWER_COL_bank_Account)));
                    }

                }
            }
        }
        return growerModal;
    }

    /**
     * Matches on unique_Grower_Code alone, without the village, and returns the last matching row.
     */
    public GrowerModal getAllByUGC(String unique_Grower_Code) {
        Cursor cs;

        SQLiteDatabase db = this.getWritableDatabase();
        cs =  db.rawQuery(  "select * from '"+TABLE_GROWER+"' where unique_Grower_Code=? " ,new String[]{String.valueOf(unique_Grower_Code)});
        GrowerModal growerModal = new GrowerModal();

        int count=cs.getCount();
        if (count != 0 ) {
            if (cs.getCount() > 0) {
                while (cs.moveToNext()) {

                    growerModal.setGrowerCode(cs.getString(cs.getColumnIndexOrThrow(GROWER_COL_grower_Code)));
                    growerModal.setGrowerName(cs.getString(cs.getColumnIndexOrThrow(GROWER_COL_grower_Name)));
                    growerModal.setGrowerFather(cs.getString(cs.getColumnIndexOrThrow(GROWER_COL_grower_Father)));
                    growerModal.setVillageCode(cs.getString(cs.getColumnIndexOrThrow(GROWER_COL_village_Code)));
                    growerModal.setVillageName(cs.getString(cs.getColumnIndexOrThrow(GROWER_COL_village_Name)));

                    growerModal.setUniqueGrowerCode(cs.getString(cs.getColumnIndexOrThrow(GROWER_COL_unique_Grower_Code)));
                    growerModal.setSocietyID(cs.getString(cs.getColumnIndexOrThrow(GROWER_COL_society_ID)));
                    growerModal.setSocietyName(cs.getString(cs.getColumnIndexOrThrow(GROWER_COL_society_Name)));
                    if (Constants.IS_BISWAN) {
                        growerModal.setBankCode(cs.getString(cs.getColumnIndexOrThrow(GROWER_COL_bank_Code)));
                        growerModal.setBankName(cs.getString(cs.getColumnIndexOrThrow(GROWER_COL_bank_Name)));
                        growerModal.setBankAccount(cs.getString(cs.getColumnIndexOrThrow(GROWER_COL_bank_Account)));
                    }

                }
            }
        }
        return growerModal;
    }

    /**
     * Looks up by is_no and copies every column except upload_Status, including the id.
     * updateAllPurchy, updateGrossPurchy, updateGrossFreePurchy and updateTarePurchy later use
     * that id as the row key.
     */
    public PurchyModal getPurchyByCode(String is_no) {
        Cursor cs;

        SQLiteDatabase db = this.getWritableDatabase();
        cs =  db.rawQuery(  "select * from '"+TABLE_PURCHY+"' where is_no=? " ,new String[]{String.valueOf(is_no)});
        PurchyModal purchyModal = new PurchyModal();

        int count=cs.getCount();
        if (count != 0 ) {
            if (cs.getCount() > 0) {
                while (cs.moveToNext()) {

                        purchyModal.setId(cs.getInt(cs.getColumnIndexOrThrow(KEY_ID)));
                        purchyModal.setIs_no(cs.getString(cs.getColumnIndexOrThrow(PURCHY_COL_is_no)));
                        purchyModal.setIS_DS_DT(cs.getString(cs.getColumnIndexOrThrow(PURCHY_COL_is_ds_dt)));
                        purchyModal.setIs_indcn(cs.getString(cs.getColumnIndexOrThrow(PURCHY_COL_is_indcn)));
                        purchyModal.setIs_var(cs.getString(cs.getColumnIndexOrThrow(PURCHY_COL_is_var)));
                        purchyModal.setIs_ac_var(cs.getString(cs.getColumnIndexOrThrow(PURCHY_COL_is_ac_var)));

                        purchyModal.setIs_g_code(cs.getString(cs.getColumnIndexOrThrow(PURCHY_COL_is_g_code)));
                        purchyModal.setG_unique_cd(cs.getString(cs.getColumnIndexOrThrow(PURCHY_COL_g_unique_cd)));
                        purchyModal.setG_name(cs.getString(cs.getColumnIndexOrThrow(PURCHY_COL_g_name)));
                        purchyModal.setG_father(cs.getString(cs.getColumnIndexOrThrow(PURCHY_COL_g_father)));
                        purchyModal.setIs_g_vill(cs.getString(cs.getColumnIndexOrThrow(PURCHY_COL_is_g_vill)));
                        purchyModal.setV_name(cs.getString(cs.getColumnIndexOrThrow(PURCHY_COL_v_name)));

                        purchyModal.setIs_mode(cs.getString(cs.getColumnIndexOrThrow(PURCHY_COL_is_mode)));
                        purchyModal.setMd_name(cs.getString(cs.getColumnIndexOrThrow(PURCHY_COL_md_name)));
                        purchyModal.setGr_no(cs.getString(cs.getColumnIndexOrThrow(PURCHY_COL_gr_no)));
                        // m_rate is copied twice, into PurchyRate here and into M_rate further
                        // down. updateTarePurchy writes the column back from getPurchyRate, so the
                        // PurchyRate value is the one saved.
                        purchyModal.setPurchyRate(cs.getString(cs.getColumnIndexOrThrow(PURCHY_COL_m_rate)));
                        purchyModal.setGr_date(cs.getString(cs.getColumnIndexOrThrow(PURCHY_COL_gr_date)));
                        purchyModal.setGr_qty(cs.getString(cs.getColumnIndexOrThrow(PURCHY_COL_gr_qty)));

                        purchyModal.setGr_wb_online(cs.getString(cs.getColumnIndexOrThrow(PURCHY_COL_gr_wb_online)));
                        purchyModal.setM_number(cs.getString(cs.getColumnIndexOrThrow(PURCHY_COL_m_number)));
                        purchyModal.setM_date(cs.getString(cs.getColumnIndexOrThrow(PURCHY_COL_m_date)));
                        purchyModal.setM_tare(cs.getString(cs.getColumnIndexOrThrow(PURCHY_COL_m_tare)));
                        purchyModal.setM_net(cs.getString(cs.getColumnIndexOrThrow(PURCHY_COL_m_net)));

                        purchyModal.setM_joona(cs.getString(cs.getColumnIndexOrThrow(PURCHY_COL_m_joona)));
                        purchyModal.setM_final_weight(cs.getString(cs.getColumnIndexOrThrow(PURCHY_COL_m_final_weight)));
                        purchyModal.setM_rate(cs.getString(cs.getColumnIndexOrThrow(PURCHY_COL_m_rate)));
                        purchyModal.setM_amount(cs.getString(cs.getColumnIndexOrThrow(PURCHY_COL_m_amount)));
                        purchyModal.setM_sec_install_amount(cs.getString(cs.getColumnIndexOrThrow(PURCHY_COL_m_sec_install_amount)));

                        purchyModal.setM_SMS_Flag(cs.getString(cs.getColumnIndexOrThrow(PURCHY_COL_m_SMS_flag)));
                        purchyModal.setM_bad(cs.getString(cs.getColumnIndexOrThrow(PURCHY_COL_m_bad)));
                        purchyModal.setMd_disallowAtCentre(cs.getString(cs.getColumnIndexOrThrow(MODE_COL_md_DisallowAtCentre)));
                        purchyModal.setMd_CentreMinQty(cs.getString(cs.getColumnIndexOrThrow(MODE_COL_md_CentreMinQty)));
                        purchyModal.setMd_CentreMaxQty(cs.getString(cs.getColumnIndexOrThrow(MODE_COL_md_CentreMaxQty)));

                        purchyModal.setMd_Max_Net_Weight(cs.getString(cs.getColumnIndexOrThrow(MODE_COL_md_Max_Net_Weight)));
                        purchyModal.setGr_challan(cs.getString(cs.getColumnIndexOrThrow(PURCHY_COL_gr_Challan)));
                        purchyModal.setGr_truck(cs.getString(cs.getColumnIndexOrThrow(PURCHY_COL_gr_Truck)));
                        purchyModal.setSocietyID(cs.getString(cs.getColumnIndexOrThrow(PURCHY_COL_society_ID)));
                        purchyModal.setSocietyName(cs.getString(cs.getColumnIndexOrThrow(PURCHY_COL_society_Name)));
                }
            }
        }
        return purchyModal;
    }

    /**
     * Builds one model per row, in cursor order, with the same mapping as getPurchyByCode; an
     * empty table yields an empty list. The List is raw, so callers cast elements to PurchyModal.
     */
    public List getAllPurchy() {

        Cursor cursor = getWritableDatabase().rawQuery("select * from '"+ TABLE_PURCHY +"' ", null);
        List arrayList = new ArrayList();

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {

                PurchyModal purchyModal = new PurchyModal();
                Log.d("getAllPurchy", "getAllPurchy: "+cursor.getString(cursor.getColumnIndexOrThrow(PURCHY_COL_is_no)));
                purchyModal.setId(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ID)));
                purchyModal.setIs_no(cursor.getString(cursor.getColumnIndexOrThrow(PURCHY_COL_is_no)));
                purchyModal.setIS_DS_DT(cursor.getString(cursor.getColumnIndexOrThrow(PURCHY_COL_is_ds_dt)));
                purchyModal.setIs_indcn(cursor.getString(cursor.getColumnIndexOrThrow(PURCHY_COL_is_indcn)));
                purchyModal.setIs_var(cursor.getString(cursor.getColumnIndexOrThrow(PURCHY_COL_is_var)));
                purchyModal.setIs_ac_var(cursor.getString(cursor.getColumnIndexOrThrow(PURCHY_COL_is_ac_var)));

                purchyModal.setIs_g_code(cursor.getString(cursor.getColumnIndexOrThrow(PURCHY_COL_is_g_code)));
                purchyModal.setG_unique_cd(cursor.getString(cursor.getColumnIndexOrThrow(PURCHY_COL_g_unique_cd)));
                purchyModal.setG_name(cursor.getString(cursor.getColumnIndexOrThrow(PURCHY_COL_g_name)));
                purchyModal.setG_father(cursor.getString(cursor.getColumnIndexOrThrow(PURCHY_COL_g_father)));
                purchyModal.setIs_g_vill(cursor.getString(cursor.getColumnIndexOrThrow(PURCHY_COL_is_g_vill)));
                purchyModal.setV_name(cursor.getString(cursor.getColumnIndexOrThrow(PURCHY_COL_v_name)));

                purchyModal.setIs_mode(cursor.getString(cursor.getColumnIndexOrThrow(PURCHY_COL_is_mode)));
                purchyModal.setMd_name(cursor.getString(cursor.getColumnIndexOrThrow(PURCHY_COL_md_name)));
                purchyModal.setGr_no(cursor.getString(cursor.getColumnIndexOrThrow(PURCHY_COL_gr_no)));
                purchyModal.setPurchyRate(cursor.getString(cursor.getColumnIndexOrThrow(PURCHY_COL_m_rate)));
                purchyModal.setGr_date(cursor.getString(cursor.getColumnIndexOrThrow(PURCHY_COL_gr_date)));
                purchyModal.setGr_qty(cursor.getString(cursor.getColumnIndexOrThrow(PURCHY_COL_gr_qty)));

                purchyModal.setGr_wb_online(cursor.getString(cursor.getColumnIndexOrThrow(PURCHY_COL_gr_wb_online)));
                purchyModal.setM_number(cursor.getString(cursor.getColumnIndexOrThrow(PURCHY_COL_m_number)));
                purchyModal.setM_date(cursor.getString(cursor.getColumnIndexOrThrow(PURCHY_COL_m_date)));
                purchyModal.setM_tare(cursor.getString(cursor.getColumnIndexOrThrow(PURCHY_COL_m_tare)));
                purchyModal.setM_net(cursor.getString(cursor.getColumnIndexOrThrow(PURCHY_COL_m_net)));

                purchyModal.setM_joona(cursor.getString(cursor.getColumnIndexOrThrow(PURCHY_COL_m_joona)));
                purchyModal.setM_final_weight(cursor.getString(cursor.getColumnIndexOrThrow(PURCHY_COL_m_final_weight)));
                purchyModal.setM_rate(cursor.getString(cursor.getColumnIndexOrThrow(PURCHY_COL_m_rate)));
                purchyModal.setM_amount(cursor.getString(cursor.getColumnIndexOrThrow(PURCHY_COL_m_amount)));
                purchyModal.setM_sec_install_amount(cursor.getString(cursor.getColumnIndexOrThrow(PURCHY_COL_m_sec_install_amount)));

                purchyModal.setM_SMS_Flag(cursor.getString(cursor.getColumnIndexOrThrow(PURCHY_COL_m_SMS_flag)));
                purchyModal.setM_bad(cursor.getString(cursor.getColumnIndexOrThrow(PURCHY_COL_m_bad)));
                purchyModal.setMd_disallowAtCentre(cursor.getString(cursor.getColumnIndexOrThrow(MODE_COL_md_DisallowAtCentre)));
                purchyModal.setMd_CentreMinQty(cursor.getString(cursor.getColumnIndexOrThrow(MODE_COL_md_CentreMinQty)));
                purchyModal.setMd_CentreMaxQty(cursor.getString(cursor.getColumnIndexOrThrow(MODE_COL_md_CentreMaxQty)));

                purchyModal.setMd_Max_Net_Weight(cursor.getString(cursor.getColumnIndexOrThrow(MODE_COL_md_Max_Net_Weight)));
                purchyModal.setGr_challan(cursor.getString(cursor.getColumnIndexOrThrow(PURCHY_COL_gr_Challan)));
                purchyModal.setGr_truck(cursor.getString(cursor.getColumnIndexOrThrow(PURCHY_COL_gr_Truck)));
                purchyModal.setSocietyID(cursor.getString(cursor.getColumnIndexOrThrow(PURCHY_COL_society_ID)));
                purchyModal.setSocietyName(cursor.getString(cursor.getColumnIndexOrThrow(PURCHY_COL_society_Name)));
                arrayList.add(purchyModal);
            }
        }
        cursor.close();
        return arrayList;
    }

    /**
     * Matches on cc_Truck, the truck column, not on cc_challan; the model keeps the last matching
     * row and its id.
     */
    public ChallanModal getChallanByNumber(String cc_Truck) {
        Cursor cs;

        SQLiteDatabase db = this.getWritableDatabase();
        cs =  db.rawQuery(  "select * from '"+TABLE_CHALLAN+"' where cc_Truck=? " ,new String[]{String.valueOf(cc_Truck)});
        ChallanModal challanModal = new ChallanModal();

        int count=cs.getCount();
        if (count != 0 ) {
            if (cs.getCount() > 0) {
                while (cs.moveToNext()) {

                        challanModal.setId(cs.getInt(cs.getColumnIndexOrThrow(KEY_ID)));
                        challanModal.setCC_TRUCK(cs.getString(cs.getColumnIndexOrThrow(CHALLAN_COL_cc_Truck)));
                        challanModal.setCC_A_CNT(cs.getString(cs.getColumnIndexOrThrow(CHALLAN_COL_cc_A_CNT)));
                        challanModal.setCc_tp_cd(cs.getString(cs.getColumnIndexOrThrow(CHALLAN_COL_cc_tp_cd)));
                        challanModal.setCc_ld_cd(cs.getString(cs.getColumnIndexOrThrow(CHALLAN_COL_cc_ld_cd)));
                        challanModal.setCC_TP_NAME(cs.getString(cs.getColumnIndexOrThrow(CHALLAN_COL_cc_tp_name)));

                        challanModal.setCC_LD_NAME(cs.getString(cs.getColumnIndexOrThrow(CHALLAN_COL_cc_ld_name)));
                        // Integer text such as "1024" becomes 1024L. Null or non-digit text throws
                        // NumberFormatException out of this method.
                        challanModal.setCc_chalan(Long.parseLong(cs.getString(cs.getColumnIndexOrThrow(CHALLAN_COL_cc_challan))));
                        challanModal.setCC_CNT(cs.getString(cs.getColumnIndexOrThrow(CHALLAN_COL_cc_CNT)));
                        challanModal.setCC_EARLY_AVG_WEIGHT(cs.getString(cs.getColumnIndexOrThrow(CHALLAN_COL_cc_early_avg_weight)));
                        challanModal.setCC_EARLY_COUNT(cs.getString(cs.getColumnIndexOrThrow(CHALLAN_COL_cc_early_count)));

                        challanModal.setCC_GENERAL_AVG_WEIGHT(cs.getString(cs.getColumnIndexOrThrow(CHALLAN_COL_cc_general_avg_weight)));
                        challanModal.setCC_GENERAL_COUNT(cs.getString(cs.getColumnIndexOrThrow(CHALLAN_COL_cc_general_count)));
                        challanModal.setCC_GNBAL(cs.getString(cs.getColumnIndexOrThrow(CHALLAN_COL_cc_GNBAL)));
                        challanModal.setCC_REJECTED_AVG_WEIGHT(cs.getString(cs.getColumnIndexOrThrow(CHALLAN_COL_cc_rejected_avg_weight)));
                        challanModal.setCC_REJECTED_COUNT(cs.getString(cs.getColumnIndexOrThrow(CHALLAN_COL_cc_rejected_count)));

                        challanModal.setCC_STANDING_VEH(cs.getString(cs.getColumnIndexOrThrow(CHALLAN_COL_cc_standing_veh)));
                        challanModal.setTotalECG(cs.getString(cs.getColumnIndexOrThrow(CHALLAN_COL_totalECG)));
                        challanModal.setTotalECGWeight(cs.getString(cs.getColumnIndexOrThrow(CHALLAN_COL_totalECGWeight)));
                        challanModal.setCc_d_cnt(cs.getString(cs.getColumnIndexOrThrow(CHALLAN_COL_cc_d_cnt)));
                        challanModal.setDriver_name(cs.getString(cs.getColumnIndexOrThrow(CHALLAN_COL_driver_name)));

                }
            }
        }
        return challanModal;
    }


    /**
     * One model per challan row, with id and every column except upload_Status; an empty table
     * gives an empty list.
     */
    public List getAllChallan() {

        Cursor cursor = getWritableDatabase().rawQuery("select * from '"+ TABLE_CHALLAN +"' ", null);
        List arrayList = new ArrayList();

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {

                ChallanModal challanModal = new ChallanModal();

                challanModal.setId(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ID)));
                challanModal.setCC_TRUCK(cursor.getString(cursor.getColumnIndexOrThrow(CHALLAN_COL_cc_Truck)));
                challanModal.setCC_A_CNT(cursor.getString(cursor.getColumnIndexOrThrow(CHALLAN_COL_cc_A_CNT)));
                challanModal.setCc_tp_cd(cursor.getString(cursor.getColumnIndexOrThrow(CHALLAN_COL_cc_tp_cd)));
                challanModal.setCc_ld_cd(cursor.getString(cursor.getColumnIndexOrThrow(CHALLAN_COL_cc_ld_cd)));
                challanModal.setCC_TP_NAME(cursor.getString(cursor.getColumnIndexOrThrow(CHALLAN_COL_cc_tp_name)));

                challanModal.setCC_LD_NAME(cursor.getString(cursor.getColumnIndexOrThrow(CHALLAN_COL_cc_ld_name)));
                challanModal.setCc_chalan(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(CHALLAN_COL_cc_challan))));
                challanModal.setCC_CNT(cursor.getString(cursor.getColumnIndexOrThrow(CHALLAN_COL_cc_CNT)));
                challanModal.setCC_EARLY_AVG_WEIGHT(cursor.getString(cursor.getColumnIndexOrThrow(CHALLAN_COL_cc_early_avg_weight)));
                challanModal.setCC_EARLY_COUNT(cursor.getString(cursor.getColumnIndexOrThrow(CHALLAN_COL_cc_early_count)));

                challanModal.setCC_GENERAL_AVG_WEIGHT(cursor.getString(cursor.getColumnIndexOrThrow(CHALLAN_COL_cc_general_avg_weight)));
                challanModal.setCC_GENERAL_COUNT(cursor.getString(cursor.getColumnIndexOrThrow(CHALLAN_COL_cc_general_count)));
                challanModal.setCC_GNBAL(cursor.getString(cursor.getColumnIndexOrThrow(CHALLAN_COL_cc_GNBAL)));
                challanModal.setCC_REJECTED_AVG_WEIGHT(cursor.getString(cursor.getColumnIndexOrThrow(CHALLAN_COL_cc_rejected_avg_weight)));
                challanModal.setCC_REJECTED_COUNT(cursor.getString(cursor.getColumnIndexOrThrow(CHALLAN_COL_cc_rejected_count)));

                challanModal.setCC_STANDING_VEH(cursor.getString(cursor.getColumnIndexOrThrow(CHALLAN_COL_cc_standing_veh)));
                challanModal.setTotalECG(cursor.getString(cursor.getColumnIndexOrThrow(CHALLAN_COL_totalECG)));
                challanModal.setTotalECGWeight(cursor.getString(cursor.getColumnIndexOrThrow(CHALLAN_COL_totalECGWeight)));
                challanModal.setCc_d_cnt(cursor.getString(cursor.getColumnIndexOrThrow(CHALLAN_COL_cc_d_cnt)));
                challanModal.setDriver_name(cursor.getString(cursor.getColumnIndexOrThrow(CHALLAN_COL_driver_name)));
                arrayList.add(challanModal);

            }
        }
        return arrayList;
    }

    /**
     * Copies every challan row into the same model in turn, so the result carries the last row the
     * cursor returns. With no rows it returns a model on which no setter was called.
     */
    public ChallanModal getAllChallanforend() {

        Cursor cursor = getWritableDatabase().rawQuery("select * from '"+ TABLE_CHALLAN +"' ", null);
        ChallanModal challanModal = new ChallanModal();

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {


                challanModal.setId(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ID)));
                challanModal.setCC_TRUCK(cursor.getString(cursor.getColumnIndexOrThrow(CHALLAN_COL_cc_Truck)));
                challanModal.setCC_A_CNT(cursor.getString(cursor.getColumnIndexOrThrow(CHALLAN_COL_cc_A_CNT)));
                challanModal.setCc_tp_cd(cursor.getString(cursor.getColumnIndexOrThrow(CHALLAN_COL_cc_tp_cd)));
                challanModal.setCc_ld_cd(cursor.getString(cursor.getColumnIndexOrThrow(CHALLAN_COL_cc_ld_cd)));
                challanModal.setCC_TP_NAME(cursor.getString(cursor.getColumnIndexOrThrow(CHALLAN_COL_cc_tp_name)));

                challanModal.setCC_LD_NAME(cursor.getString(cursor.getColumnIndexOrThrow(CHALLAN_COL_cc_ld_name)));
                challanModal.setCc_chalan(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(CHALLAN_COL_cc_challan))));
                challanModal.setCC_CNT(cursor.getString(cursor.getColumnIndexOrThrow(CHALLAN_COL_cc_CNT)));
                challanModal.setCC_EARLY_AVG_WEIGHT(cursor.getString(cursor.getColumnIndexOrThrow(CHALLAN_COL_cc_early_avg_weight)));
                challanModal.setCC_EARLY_COUNT(cursor.getString(cursor.getColumnIndexOrThrow(CHALLAN_COL_cc_early_count)));

                challanModal.setCC_GENERAL_AVG_WEIGHT(cursor.getString(cursor.getColumnIndexOrThrow(CHALLAN_COL_cc_general_avg_weight)));
                challanModal.setCC_GENERAL_COUNT(cursor.getString(cursor.getColumnIndexOrThrow(CHALLAN_COL_cc_general_count)));
                challanModal.setCC_GNBAL(cursor.getString(cursor.getColumnIndexOrThrow(CHALLAN_COL_cc_GNBAL)));
                challanModal.setCC_REJECTED_AVG_WEIGHT(cursor.getString(cursor.getColumnIndexOrThrow(CHALLAN_COL_cc_rejected_avg_weight)));
                challanModal.setCC_REJECTED_COUNT(cursor.getString(cursor.getColumnIndexOrThrow(CHALLAN_COL_cc_rejected_count)));

                challanModal.setCC_STANDING_VEH(cursor.getString(cursor.getColumnIndexOrThrow(CHALLAN_COL_cc_standing_veh)));
                challanModal.setTotalECG(cursor.getString(cursor.getColumnIndexOrThrow(CHALLAN_COL_totalECG)));
                challanModal.setTotalECGWeight(cursor.getString(cursor.getColumnIndexOrThrow(CHALLAN_COL_totalECGWeight)));
                challanModal.setCc_d_cnt(cursor.getString(cursor.getColumnIndexOrThrow(CHALLAN_COL_cc_d_cnt)));
                challanModal.setDriver_name(cursor.getString(cursor.getColumnIndexOrThrow(CHALLAN_COL_driver_name)));

            }
        }
        return challanModal;
    }

    /**
     * Reads each parameter row into one model and so keeps the last. The id set here is what the
     * three updateLast methods use to pick the row.
     */
    public ParameterModal getAllParameter() {

        Cursor cs;

        SQLiteDatabase db = this.getWritableDatabase();
        cs =  db.rawQuery(  "select * from '"+TABLE_PARAMETER+"'" ,null);
        ParameterModal parameterModal = new ParameterModal();

        if (cs.getCount() > 0) {
            while (cs.moveToNext()) {
                Log.d("getAllParameter", "getAllParameter: "+cs.getString(cs.getColumnIndexOrThrow(PARAMETER_COL_DisallowReprint)));

                parameterModal.setId(cs.getInt(cs.getColumnIndexOrThrow(KEY_ID)));
                parameterModal.setC_Admin_password(cs.getString(cs.getColumnIndexOrThrow(PARAMETER_COL_c_Admin_Password)));
                parameterModal.setC_NAME(cs.getString(cs.getColumnIndexOrThrow(PARAMETER_COL_c_Name)));
                parameterModal.setC_WMNT_START_HOUR(cs.getString(cs.getColumnIndexOrThrow(PARAMETER_COL_c_WMNT_Start_Hours)));
                parameterModal.setC_WMNT_END_HOUR(cs.getString(cs.getColumnIndexOrThrow(PARAMETER_COL_c_WMNT_End_Hour)));
                parameterModal.setSc_free(cs.getString(cs.getColumnIndexOrThrow(PARAMETER_COL_sc_free)));

                parameterModal.setP_fixed_string1(cs.getString(cs.getColumnIndexOrThrow(PARAMETER_COL_p_Fixed_String1)));
                parameterModal.setP_fixed_string2(cs.getString(cs.getColumnIndexOrThrow(PARAMETER_COL_p_Fixed_String2)));
                parameterModal.setP_fixed_string3(cs.getString(cs.getColumnIndexOrThrow(PARAMETER_COL_p_Fixed_String3)));
                parameterModal.setP_fixed_string4(cs.getString(cs.getColumnIndexOrThrow(PARAMETER_COL_p_Fixed_String4)));
                parameterModal.setP_fixed_string5(cs.getString(cs.getColumnIndexOrThrow(PARAMETER_COL_p_Fixed_String5)));
                parameterModal.setP_print_amount(cs.getString(cs.getColumnIndexOrThrow(PARAMETER_COL_p_Print_Amount)));
                parameterModal.setSeasonName(cs.getString(cs.getColumnIndexOrThrow(PARAMETER_COL_SeasonName)));
                parameterModal.setC_ALLOWED_CENTRES(cs.getString(cs.getColumnIndexOrThrow(PARAMETER_COL_c_Allowed_Centres)));
                parameterModal.setC_ALLOW_ZERO_TRUCK(cs.getString(cs.getColumnIndexOrThrow(PARAMETER_COL_c_Allow_Zero_Truck)));
                parameterModal.setDisallowReprint(cs.getString(cs.getColumnIndexOrThrow(PARAMETER_COL_DisallowReprint)));
                parameterModal.setC_Valid_Days(cs.getString(cs.getColumnIndexOrThrow(PARAMETER_COL_c_Valid_Days)));
                parameterModal.setSo_locn(cs.getString(cs.getColumnIndexOrThrow(PARAMETER_COL_so_Locn)));
                parameterModal.setEarlyRate(cs.getString(cs.getColumnIndexOrThrow(PARAMETER_COL_EarlyRate)));
                parameterModal.setGeneralRate(cs.getString(cs.getColumnIndexOrThrow(PARAMETER_COL_GeneralRate)));
                parameterModal.setRejectedRate(cs.getString(cs.getColumnIndexOrThrow(PARAMETER_COL_RejectedRate)));
                parameterModal.setC_code(cs.getString(cs.getColumnIndexOrThrow(PARAMETER_COL_c_Code)));
                parameterModal.setLastChallanNumber(cs.getString(cs.getColumnIndexOrThrow(PARAMETER_COL_LastChallanNumber)));
                parameterModal.setLastGrossSlipNumber(cs.getString(cs.getColumnIndexOrThrow(PARAMETER_COL_LastGrossSlipNumber)));
                parameterModal.setLastMillPurchyNumber(cs.getString(cs.getColumnIndexOrThrow(PARAMETER_COL_LastMillPurchyNumber)));

            }
        }
        cs.close();
        return parameterModal;
    }

    /**
     * Changes only LastChallanNumber on the row whose id equals the model's. The id is joined into
     * the where text, so id 1 gives "id=1". It returns the number of rows changed, 0 when no row
     * has that id.
     */
    public int updateLastChallanParameter(ParameterModal parameterModal) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(PARAMETER_COL_LastChallanNumber,parameterModal.getLastChallanNumber());

        // updating row
        return db.update(TABLE_PARAMETER, values, KEY_ID + "=" + parameterModal.getId(), null);
    }

    /**
     * Same keyed single-column update, for LastGrossSlipNumber.
     */
    public int updateLastgrossSlipParameter(ParameterModal parameterModal) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(PARAMETER_COL_LastGrossSlipNumber,parameterModal.getLastGrossSlipNumber());
        // updating row
        return db.update(TABLE_PARAMETER, values, KEY_ID + "=" + parameterModal.getId(), null);
    }

    /**
     * Same keyed single-column update, for LastMillPurchyNumber.
     */
    public int updateLastMillPurchyParameter(ParameterModal parameterModal) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(PARAMETER_COL_LastMillPurchyNumber, parameterModal.getLastMillPurchyNumber());

        // updating row
        return db.update(TABLE_PARAMETER, values, KEY_ID + "=" + parameterModal.getId(), null);
    }

    /**
     * Writes gr_no, gr_date, gr_wb_online, gr_qty and upload_Status on the row with the model's id
     * and leaves every other column as stored. It returns 1 when that id exists and 0 otherwise.
     */
    public int updateAllPurchy(PurchyModal purchyModal) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(PURCHY_COL_gr_no, purchyModal.getGr_no());
        values.put(PURCHY_COL_gr_date, purchyModal.getGr_date());
        values.put(PURCHY_COL_gr_wb_online, purchyModal.getGr_wb_online());
        values.put(PURCHY_COL_gr_qty, purchyModal.getGr_qty());
        values.put(PURCHY_COL_upload_status, purchyModal.getUploadStatus());
        // updating row
        return db.update(TABLE_PURCHY, values, KEY_ID + "=" + purchyModal.getId(), null);
    }

    /**
     * Writes the same fields as updateAllPurchy plus is_var, is_ac_var, gr_Challan, gr_Truck and
     * m_bad, keyed on the model's id.
     */
    public int updateGrossPurchy(PurchyModal purchyModal) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(PURCHY_COL_gr_no, purchyModal.getGr_no());
        values.put(PURCHY_COL_gr_date, purchyModal.getGr_date());
        values.put(PURCHY_COL_gr_wb_online, purchyModal.getGr_wb_online());
        values.put(PURCHY_COL_gr_qty, purchyModal.getGr_qty());
        values.put(PURCHY_COL_is_var, purchyModal.getIs_var());
        values.put(PURCHY_COL_is_ac_var, purchyModal.getIs_ac_var());
        values.put(PURCHY_COL_gr_Challan, purchyModal.getGr_challan());
        values.put(PURCHY_COL_gr_Truck, purchyModal.getGr_truck());
        values.put(PURCHY_COL_m_bad, purchyModal.getM_bad());
        values.put(PURCHY_COL_upload_status, purchyModal.getUploadStatus());

        // updating row
        return db.update(TABLE_PURCHY, values, KEY_ID + "=" + purchyModal.getId(), null);
    }

    /**
     * Covers the updateGrossPurchy fields and also rewrites the grower columns: code, name,
     * father, village code and name, and unique code. The purchy row therefore takes on a
     * different grower's details, while society_ID and society_Name keep their stored values.
     */
    public int updateGrossFreePurchy(PurchyModal purchyModal) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(PURCHY_COL_gr_no, purchyModal.getGr_no());
        values.put(PURCHY_COL_gr_date, purchyModal.getGr_date());
        values.put(PURCHY_COL_gr_wb_online, purchyModal.getGr_wb_online());
        values.put(PURCHY_COL_gr_qty, purchyModal.getGr_qty());
        values.put(PURCHY_COL_is_var, purchyModal.getIs_var());
        values.put(PURCHY_COL_is_ac_var, purchyModal.getIs_ac_var());
        values.put(PURCHY_COL_gr_Challan, purchyModal.getGr_challan());
        values.put(PURCHY_COL_gr_Truck, purchyModal.getGr_truck());
        values.put(PURCHY_COL_m_bad, purchyModal.getM_bad());
        values.put(PURCHY_COL_is_g_code, purchyModal.getIs_g_code());
        values.put(PURCHY_COL_g_name, purchyModal.getG_name());
        values.put(PURCHY_COL_g_father, purchyModal.getG_father());
        values.put(PURCHY_COL_is_g_vill, purchyModal.getIs_g_vill());
        values.put(PURCHY_COL_v_name, purchyModal.getV_name());
        values.put(PURCHY_COL_g_unique_cd, purchyModal.getG_unique_cd());
        values.put(PURCHY_COL_upload_status, purchyModal.getUploadStatus());
        // updating row
        return db.update(TABLE_PURCHY, values, KEY_ID + "=" + purchyModal.getId(), null);
    }

    /**
     * Writes seven m_ columns and upload_Status. m_final_weight and m_sec_install_amount are left
     * out, so they keep their stored values.
     */
    public int updateTarePurchy(PurchyModal purchyModal) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(PURCHY_COL_m_number, purchyModal.getM_number());
        values.put(PURCHY_COL_m_tare, purchyModal.getM_tare());
        values.put(PURCHY_COL_m_net, purchyModal.getM_net());
        values.put(PURCHY_COL_m_joona, purchyModal.getM_joona());
        values.put(PURCHY_COL_m_date, purchyModal.getM_date());
        values.put(PURCHY_COL_m_amount, purchyModal.getM_amount());
        values.put(PURCHY_COL_m_rate, purchyModal.getPurchyRate());
        values.put(PURCHY_COL_upload_status, purchyModal.getUploadStatus());

        // updating row
        return db.update(TABLE_PURCHY, values, KEY_ID + "=" + purchyModal.getId(), null);
    }


    /**
     * Only cc_d_cnt, cc_standing_veh and cc_GNBAL are changed, on the row with the model's id,
     * and the row is marked for the day end upload.
     */
    public int updateAllChallan(ChallanModal challanModal) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(CHALLAN_COL_cc_d_cnt, challanModal.getCc_d_cnt());
        values.put(CHALLAN_COL_cc_standing_veh, challanModal.getCC_STANDING_VEH());
        values.put(CHALLAN_COL_cc_GNBAL, challanModal.getCC_GNBAL());
        // The status is the literal "1" whatever the model's own upload status is.
        values.put(CHALLAN_COL_upload_status, "1");

        // updating row
        return db.update(TABLE_CHALLAN, values, KEY_ID + "=" + challanModal.getId(), null);
    }

    /**
     * Deletes by the model's id alone, so the model must come from a reader that sets id, such as
     * getChallanByNumber or getAllChallan. It returns the number of rows removed.
     */
    public int deleteChallan(ChallanModal challanModal) {
        SQLiteDatabase db = this.getWritableDatabase();

        return db.delete(TABLE_CHALLAN, KEY_ID + "=" + challanModal.getId(), null);

    }

    // Get All data in truck main
    public Cursor getAllTruckMain(){
        Cursor cs;

        // Caller-owned cursor over every truck_main row; the caller must close it.
        SQLiteDatabase db = this.getWritableDatabase();
        cs =  db.rawQuery(  "select * from " +TABLE_TRUCK_MAIN ,null);
        return cs;
    }

    // Get All data in variety main
    public Cursor getAllVarietyMain(){
        Cursor cs;

        // Caller-owned cursor over every variety_main row, closed by the caller.
        SQLiteDatabase db = this.getWritableDatabase();
        cs =  db.rawQuery(  "select * from " +TABLE_VARIETY_MAIN ,null);
        return cs;
    }

    // Get All data in Mode
    public Cursor getAllMode(){
        Cursor cs;

        // Caller-owned cursor over every mode row, id first, closed by the caller.
        SQLiteDatabase db = this.getWritableDatabase();
        cs =  db.rawQuery(  "select * from " +TABLE_MODE ,null);
        return cs;
    }

    /**
     * Each row becomes its own model with id set. An empty table gives an empty list in a raw
     * List.
     */
    public List getAllVarietyControl(){

        Cursor cursor = getWritableDatabase().rawQuery("select * from '"+TABLE_VARIETY_CONTROL+"'", null);
        List arrayList = new ArrayList();

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                VarietyControlModal varietyControlModal = new VarietyControlModal();

                varietyControlModal.setId(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ID)));
                varietyControlModal.setVc_code(cursor.getString(cursor.getColumnIndexOrThrow(VARIETY_CONTROL_COL_vc_Code)));
                varietyControlModal.setVc_name(cursor.getString(cursor.getColumnIndexOrThrow(VARIETY_CONTROL_COL_vc_Name)));
                varietyControlModal.setVc_early_allowed(cursor.getString(cursor.getColumnIndexOrThrow(VARIETY_CONTROL_COL_vc_Early_Allowed)));
                varietyControlModal.setVc_general_allowed(cursor.getString(cursor.getColumnIndexOrThrow(VARIETY_CONTROL_COL_vc_General_Allowed)));
                varietyControlModal.setVc_rejected_allowed(cursor.getString(cursor.getColumnIndexOrThrow(VARIETY_CONTROL_COL_vc_Rejected_Allowed)));

                arrayList.add(varietyControlModal);
            }
        }
        return arrayList;
    }

    /**
     * Same eight-field mapping as getTruckByCode for every truck_main row; id is not set on these
     * models, and an empty table gives an empty list.
     */
    public List getAllTruckData() {

        Cursor cursor = getWritableDatabase().rawQuery("select * from '"+ TABLE_TRUCK_MAIN +"'", null);
        List arrayList = new ArrayList();

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                TruckModal truckModal = new TruckModal();

                truckModal.setTp_name(cursor.getString(cursor.getColumnIndexOrThrow(TRUCK_MAIN_COL_tp_Name)));
                truckModal.setTr_number(cursor.getString(cursor.getColumnIndexOrThrow(TRUCK_MAIN_COL_tr_Number)));
                truckModal.setTr_lock(cursor.getString(cursor.getColumnIndexOrThrow(TRUCK_MAIN_COL_tr_Lock)));
                truckModal.setTt_min_gross_count(cursor.getString(cursor.getColumnIndexOrThrow(TRUCK_MAIN_COL_tt_Min_Gross_Count)));
                truckModal.setTr_no(cursor.getString(cursor.getColumnIndexOrThrow(TRUCK_MAIN_COL_tr_No)));
                truckModal.setTp_cd(cursor.getString(cursor.getColumnIndexOrThrow(TRUCK_MAIN_COL_tp_cd)));
                truckModal.setLd_cd(cursor.getString(cursor.getColumnIndexOrThrow(TRUCK_MAIN_COL_ld_cd)));
                truckModal.setLd_name(cursor.getString(cursor.getColumnIndexOrThrow(TRUCK_MAIN_COL_ld_name)));

                arrayList.add(truckModal);
            }
        }
        return arrayList;
    }

}
