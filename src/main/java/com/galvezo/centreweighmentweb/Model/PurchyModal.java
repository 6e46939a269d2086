/*
 * Holds one record as a mutable bean. id is a public int, societyID, societyName and uploadStatus
 * are public Strings, and the rest are package-private Strings reached through getters and
 * setters. Each accessor returns or overwrites a single field with no conversion or validation.
 * Weights, rates, amounts, dates and limits therefore stay as text until whoever uses them parses
 * them. Unset fields read as null, and id reads as 0.
 */
package com.galvezo.centreweighmentweb.Model;

public class PurchyModal {

    /**
     * These four fields are public, so direct field access and the accessors reach the same
     * storage. The getters add no logic of their own.
     */
    public int id;
    public String societyID, societyName, uploadStatus;
    /**
     * The fields are grouped by the prefixes g_, gr_, is_, m_ and md_, but the class imposes no
     * link between them. For example, gr_qty and m_net can disagree without any error.
     */
    String g_unique_cd;
    String m_number;
    /**
     * m_date, gr_date and IS_DS_DT are strings, so their format is whatever the caller supplies,
     * and nothing here validates or compares them.
     */
    String m_date;
    String gr_no;
    /**
     * gr_qty is stored and returned verbatim. If a later reader parses it with Double.parseDouble,
     * a value such as "45,5" throws NumberFormatException.
     */
    String gr_qty;
    String purchyVarietyType;
    String purchyRate;
    String gr_challan;
    String gr_wb_online;
    String gr_date;
    String gr_truck;
    String g_name;
    String g_father;
    String is_g_code;
    String is_g_vill;
    String v_name;
    String is_var;
    String is_ac_var;
    String m_amount;
    String m_sec_install_amount;
    /**
     * m_SMS_Flag is a String rather than a boolean, so the values it accepts are set by the code
     * that uses it.
     */
    String m_SMS_Flag;
    String IS_DS_DT;
    String is_indcn;
    String is_mode;
    String is_no;
    /**
     * The weight fields m_tare through m_net are independent strings. Nothing here computes m_net
     * from the others, so a caller that changes m_tare must update m_net itself.
     */
    String m_tare;
    String m_joona;
    String m_final_weight;
    String m_bad;
    String m_net;
    /**
     * m_rate and purchyRate are separate fields with separate accessors; setting one does not
     * change the other.
     */
    String m_rate;
    String md_disallowAtCentre;
    /**
     * The centre limits are strings, and nothing checks that the minimum stays at or below the
     * maximum. A caller must parse both before comparing them, because as text "10" sorts before
     * "9".
     */
    String md_CentreMaxQty;
    String md_CentreMinQty;
    String md_Max_Net_Weight;
    String md_name;
    /**
     * varietyName and v_name are distinct fields, and this class does not keep them in sync.
     */
    String varietyName;
    String cropType;

    public String getCropType() {
        return cropType;
    }

    public String getG_father() {
        return g_father;
    }

    public String getG_name() {
        return g_name;
    }

    public String getG_unique_cd() {
        return g_unique_cd;
    }

    public String getGr_challan() {
        return gr_challan;
    }

    public String getGr_date() {
        return gr_date;
    }

    public String getGr_no() {
        return gr_no;
    }

    public String getGr_qty() {
        return gr_qty;
    }

    public String getGr_truck() {
        return gr_truck;
    }

    public String getGr_wb_online() {
        return gr_wb_online;
    }

    public String getIS_DS_DT() {
        return IS_DS_DT;
    }

    public int getId() {
        return id;
    }

    public String getIs_ac_var() {
        return is_ac_var;
    }

    public String getIs_g_code() {
        return is_g_code;
    }

    public String getIs_g_vill() {
        return is_g_vill;
    }

    public String getIs_indcn() {
        return is_indcn;
    }

    public String getIs_mode() {
        return is_mode;
    }

    public String getIs_no() {
        return is_no;
    }

    public String getIs_var() {
        return is_var;
    }

    public String getM_SMS_Flag() {
        return m_SMS_Flag;
    }

    public String getM_amount() {
        return m_amount;
    }

    public String getM_bad() {
        return m_bad;
    }

    public String getM_date() {
        return m_date;
    }

    public String getM_final_weight() {
        return m_final_weight;
    }

    public String getM_joona() {
        return m_joona;
    }

    public String getM_net() {
        return m_net;
    }

    public String getM_number() {
        return m_number;
    }

    public String getM_rate() {
        return m_rate;
    }

    public String getM_sec_install_amount() {
        return m_sec_install_amount;
    }

    public String getM_tare() {
        return m_tare;
    }

    public String getMd_CentreMaxQty() {
        return md_CentreMaxQty;
    }

    public String getMd_CentreMinQty() {
        return md_CentreMinQty;
    }

    public String getMd_Max_Net_Weight() {
        return md_Max_Net_Weight;
    }

    public String getMd_disallowAtCentre() {
        return md_disallowAtCentre;
    }

    public String getMd_name() {
        return md_name;
    }

    public String getPurchyRate() {
        return purchyRate;
    }

    public String getPurchyVarietyType() {
        return purchyVarietyType;
    }

    public String getSocietyID() {
        return societyID;
    }

    public String getSocietyName() {
        return societyName;
    }

    public String getUploadStatus() {
        return uploadStatus;
    }

    public String getV_name() {
        return v_name;
    }

    public String getVarietyName() {
        return varietyName;
    }

    /**
     * Setters from here on store their argument directly. No setter fills several related fields
     * at once, so populating a record takes one call per field.
     */
    public void setCropType(String cropType) {
        this.cropType = cropType;
    }

    public void setG_father(String g_father) {
        this.g_father = g_father;
    }

    public void setG_name(String g_name) {
        this.g_name = g_name;
    }

    public void setG_unique_cd(String g_unique_cd) {
        this.g_unique_cd = g_unique_cd;
    }

    public void setGr_challan(String gr_challan) {
        this.gr_challan = gr_challan;
    }

    public void setGr_date(String gr_date) {
        this.gr_date = gr_date;
    }

    public void setGr_no(String gr_no) {
        this.gr_no = gr_no;
    }

    public void setGr_qty(String gr_qty) {
        this.gr_qty = gr_qty;
    }

    public void setGr_truck(String gr_truck) {
        this.gr_truck = gr_truck;
    }

    public void setGr_wb_online(String gr_wb_online) {
        this.gr_wb_online = gr_wb_online;
    }

    public void setIS_DS_DT(String IS_DS_DT) {
        this.IS_DS_DT = IS_DS_DT;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_ac_var(String is_ac_var) {
        this.is_ac_var = is_ac_var;
    }

    public void setIs_g_code(String is_g_code) {
        this.is_g_code = is_g_code;
    }

    public void setIs_g_vill(String is_g_vill) {
        this.is_g_vill = is_g_vill;
    }

    public void setIs_indcn(String is_indcn) {
        this.is_indcn = is_indcn;
    }

    public void setIs_mode(String is_mode) {
        this.is_mode = is_mode;
    }

    public void setIs_no(String is_no) {
        this.is_no = is_no;
    }

    public void setIs_var(String is_var) {
        this.is_var = is_var;
    }

    public void setM_SMS_Flag(String m_SMS_Flag) {
        this.m_SMS_Flag = m_SMS_Flag;
    }

    public void setM_amount(String m_amount) {
        this.m_amount = m_amount;
    }

    public void setM_bad(String m_bad) {
        this.m_bad = m_bad;
    }

    public void setM_date(String m_date) {
        this.m_date = m_date;
    }

    public void setM_final_weight(String m_final_weight) {
        this.m_final_weight = m_final_weight;
    }

    public void setM_joona(String m_joona) {
        this.m_joona = m_joona;
    }

    public void setM_net(String m_net) {
        this.m_net = m_net;
    }

    public void setM_number(String m_number) {
        this.m_number = m_number;
    }

    public void setM_rate(String m_rate) {
        this.m_rate = m_rate;
    }

    public void setM_sec_install_amount(String m_sec_install_amount) {
        this.m_sec_install_amount = m_sec_install_amount;
    }

    public void setM_tare(String m_tare) {
        this.m_tare = m_tare;
    }

    public void setMd_CentreMaxQty(String md_CentreMaxQty) {
        this.md_CentreMaxQty = md_CentreMaxQty;
    }

    public void setMd_CentreMinQty(String md_CentreMinQty) {
        this.md_CentreMinQty = md_CentreMinQty;
    }

    public void setMd_Max_Net_Weight(String md_Max_Net_Weight) {
        this.md_Max_Net_Weight = md_Max_Net_Weight;
    }

    public void setMd_disallowAtCentre(String md_disallowAtCentre) {
        this.md_disallowAtCentre = md_disallowAtCentre;
    }

    public void setMd_name(String md_name) {
        this.md_name = md_name;
    }

    public void setPurchyRate(String purchyRate) {
        this.purchyRate = purchyRate;
    }

    public void setPurchyVarietyType(String purchyVarietyType) {
        this.purchyVarietyType = purchyVarietyType;
    }

    public void setSocietyID(String societyID) {
        this.societyID = societyID;
    }

    public void setSocietyName(String societyName) {
        this.societyName = societyName;
    }

    public void setUploadStatus(String uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public void setV_name(String v_name) {
        this.v_name = v_name;
    }

    public void setVarietyName(String varietyName) {
        this.varietyName = varietyName;
    }
}
