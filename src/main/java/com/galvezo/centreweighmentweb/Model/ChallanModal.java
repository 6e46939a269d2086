package com.galvezo.centreweighmentweb.Model;

/**
 * Holds one challan record: truck, transporter and loader codes and names, a challan number,
 * several counts, average weights for the early, general and rejected groups, ECG totals, a driver
 * name and an upload status. Most values are strings that are given defaults when the object is
 * created, so a new instance reads as empty text or zero instead of null. Only uploadStatus starts
 * as null. Every field has a plain getter and setter with no checks.
 */
public class ChallanModal {

    /**
     * id is public, so it can be changed directly as well as through setId.
     */
    public int id;
    /**
     * Text fields start as "", so they can be read before being set without giving null.
     */
    String CC_TRUCK = "";
    String CC_A_CNT = "";
    String cc_tp_cd = "";
    String cc_ld_cd = "";
    String CC_TP_NAME = "";
    String CC_LD_NAME = "";
    /**
     * The challan number is the only long value; it starts at 0 until setCc_chalan is called.
     */
    long cc_chalan = 0;
    String CC_CNT = "";
    /**
     * These counts and weights are numeric values kept as strings and defaulting to "0". Callers
     * that add them up must parse them first.
     */
    String CC_EARLY_AVG_WEIGHT = "0";
    String CC_EARLY_COUNT = "0";
    String CC_GENERAL_AVG_WEIGHT = "0";
    String CC_GENERAL_COUNT = "0";
    String CC_GNBAL = "0";
    String CC_REJECTED_AVG_WEIGHT = "0";
    String CC_REJECTED_COUNT = "0";
    String CC_STANDING_VEH = "";
    String totalECG = "0";
    /**
     * Unlike the other weights, this total starts as "0.00", with two decimal places.
     */
    String totalECGWeight = "0.00";
    String cc_d_cnt = "";
    String driver_name = "";
    /**
     * uploadStatus has no default, so it is null until it is set. It is public, so it can also be
     * read or written directly.
     */
    public String uploadStatus;

    public String getCC_A_CNT() {
        return CC_A_CNT;
    }

    public String getCC_CNT() {
        return CC_CNT;
    }

    public String getCC_EARLY_AVG_WEIGHT() {
        return CC_EARLY_AVG_WEIGHT;
    }

    public String getCC_EARLY_COUNT() {
        return CC_EARLY_COUNT;
    }

    public String getCC_GENERAL_AVG_WEIGHT() {
        return CC_GENERAL_AVG_WEIGHT;
    }

    public String getCC_GENERAL_COUNT() {
        return CC_GENERAL_COUNT;
    }

    public String getCC_GNBAL() {
        return CC_GNBAL;
    }

    public String getCC_LD_NAME() {
        return CC_LD_NAME;
    }

    public String getCC_REJECTED_AVG_WEIGHT() {
        return CC_REJECTED_AVG_WEIGHT;
    }

    public String getCC_REJECTED_COUNT() {
        return CC_REJECTED_COUNT;
    }

    public String getCC_STANDING_VEH() {
        return CC_STANDING_VEH;
    }

    public String getCC_TP_NAME() {
        return CC_TP_NAME;
    }

    public String getCC_TRUCK() {
        return CC_TRUCK;
    }

    public int getId() {
        return id;
    }

    /**
     * This returns the long challan number unchanged. Passing it through an int would cut off
     * values above the int range.
     */
    public long getCc_chalan() {
        return cc_chalan;
    }

    public void setCC_A_CNT(String CC_A_CNT) {
        this.CC_A_CNT = CC_A_CNT;
    }

    public void setCC_CNT(String CC_CNT) {
        this.CC_CNT = CC_CNT;
    }

    public void setCC_EARLY_AVG_WEIGHT(String CC_EARLY_AVG_WEIGHT) {
        this.CC_EARLY_AVG_WEIGHT = CC_EARLY_AVG_WEIGHT;
    }

    public void setCC_EARLY_COUNT(String CC_EARLY_COUNT) {
        this.CC_EARLY_COUNT = CC_EARLY_COUNT;
    }

    public void setCC_GENERAL_AVG_WEIGHT(String CC_GENERAL_AVG_WEIGHT) {
        this.CC_GENERAL_AVG_WEIGHT = CC_GENERAL_AVG_WEIGHT;
    }

    public void setCC_GENERAL_COUNT(String CC_GENERAL_COUNT) {
        this.CC_GENERAL_COUNT = CC_GENERAL_COUNT;
    }

    public void setCC_GNBAL(String CC_GNBAL) {
        this.CC_GNBAL = CC_GNBAL;
    }

    public void setCC_LD_NAME(String CC_LD_NAME) {
        this.CC_LD_NAME = CC_LD_NAME;
    }

    public void setCC_REJECTED_AVG_WEIGHT(String CC_REJECTED_AVG_WEIGHT) {
        this.CC_REJECTED_AVG_WEIGHT = CC_REJECTED_AVG_WEIGHT;
    }

    public void setCC_REJECTED_COUNT(String CC_REJECTED_COUNT) {
        this.CC_REJECTED_COUNT = CC_REJECTED_COUNT;
    }

    public void setCC_STANDING_VEH(String CC_STANDING_VEH) {
        this.CC_STANDING_VEH = CC_STANDING_VEH;
    }

    public void setCC_TP_NAME(String CC_TP_NAME) {
        this.CC_TP_NAME = CC_TP_NAME;
    }

    public void setCC_TRUCK(String CC_TRUCK) {
        this.CC_TRUCK = CC_TRUCK;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCc_chalan(long cc_chalan) {
        this.cc_chalan = cc_chalan;
    }

    public String getCc_tp_cd() {
        return cc_tp_cd;
    }

    public String getCc_ld_cd() {
        return cc_ld_cd;
    }

    public void setCc_tp_cd(String cc_tp_cd) {
        this.cc_tp_cd = cc_tp_cd;
    }

    public void setCc_ld_cd(String cc_ld_cd) {
        this.cc_ld_cd = cc_ld_cd;
    }

    public String getCc_d_cnt() {
        return cc_d_cnt;
    }

    public void setCc_d_cnt(String cc_d_cnt) {
        this.cc_d_cnt = cc_d_cnt;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getTotalECG() {
        return totalECG;
    }

    public void setTotalECG(String totalECG) {
        this.totalECG = totalECG;
    }

    public String getTotalECGWeight() {
        return totalECGWeight;
    }

    public void setTotalECGWeight(String totalECGWeight) {
        this.totalECGWeight = totalECGWeight;
    }

    public String getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(String uploadStatus) {
        this.uploadStatus = uploadStatus;
    }
}
