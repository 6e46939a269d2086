/*
 * Holds one set of configuration values as a mutable bean. Every field except id is a String, with
 * a getter that returns it unchanged and a setter that overwrites it without checks. Until
 * assigned, each String reads as null and id reads as 0, so readers must handle null for any value
 * never set. Hours, day counts, rates and running numbers are all kept as text, so any comparison
 * or arithmetic on them needs the caller to parse them first.
 */
package com.galvezo.centreweighmentweb.Model;

public class ParameterModal {

    /**
     * Fields are package-private, so classes in the same package can read or write them directly
     * without the accessors. From other packages the getters and setters are the only way in.
     */
    String c_code;
    String C_NAME;
    /**
     * Start and end hours are separate strings. Nothing checks that the start comes before the end
     * or that either holds a number; any such rule must live in the code that reads them.
     */
    String C_WMNT_START_HOUR;
    String C_WMNT_END_HOUR;
    String C_Valid_Days;
    /**
     * The setter stores this value exactly as given and the getter hands it back the same way;
     * this class neither transforms nor compares it.
     */
    String C_Admin_password;
    /**
     * There are five numbered fixed strings, each with its own getter and setter pair. They are
     * independent, and none is derived from another.
     */
    String p_fixed_string1;
    String p_fixed_string2;
    String p_fixed_string3;
    String p_fixed_string4;
    String p_fixed_string5;
    String p_print_amount;
    String so_locn;
    String StopWeighment;
    String sc_free;
    /**
     * This field, StopWeighment and C_ALLOW_ZERO_TRUCK are held as String rather than boolean. The
     * set of accepted values is therefore decided by the callers, not by this class.
     */
    String DisallowReprint;
    String C_ALLOWED_CENTRES;
    String C_ALLOW_ZERO_TRUCK;
    /**
     * The rates are strings, so a value such as "12.50" must be parsed before use. A null or
     * non-numeric value is stored and returned as is.
     */
    String GeneralRate;
    String RejectedRate;
    String EarlyRate;
    /**
     * Last-used numbers are stored as text and this class keeps no counter of its own. Advancing
     * one means parsing it, adding to it, and writing the result back through its setter.
     */
    String lastMillPurchyNumber;
    String lastChallanNumber;
    String lastGrossSlipNumber;
    String SeasonName;
    String SecondInstallRate;
    /**
     * Unlike the other fields, id is a public int. It defaults to 0 and can change through setId
     * or by direct assignment.
     */
    public int id;

    public String getC_ALLOWED_CENTRES() {
        return C_ALLOWED_CENTRES;
    }

    public String getC_ALLOW_ZERO_TRUCK() {
        return C_ALLOW_ZERO_TRUCK;
    }

    public String getC_Admin_password() {
        return C_Admin_password;
    }

    public String getC_NAME() {
        return C_NAME;
    }

    public String getC_Valid_Days() {
        return C_Valid_Days;
    }

    public String getC_WMNT_END_HOUR() {
        return C_WMNT_END_HOUR;
    }

    public String getC_WMNT_START_HOUR() {
        return C_WMNT_START_HOUR;
    }

    public String getC_code() {
        return c_code;
    }

    public String getDisallowReprint() {
        return DisallowReprint;
    }

    public String getEarlyRate() {
        return EarlyRate;
    }

    public String getGeneralRate() {
        return GeneralRate;
    }

    public int getId() {
        return id;
    }

    public String getLastChallanNumber() {
        return lastChallanNumber;
    }

    public String getLastGrossSlipNumber() {
        return lastGrossSlipNumber;
    }

    public String getLastMillPurchyNumber() {
        return lastMillPurchyNumber;
    }

    public String getP_fixed_string1() {
        return p_fixed_string1;
    }

    public String getP_fixed_string2() {
        return p_fixed_string2;
    }

    public String getP_fixed_string3() {
        return p_fixed_string3;
    }

    public String getP_fixed_string4() {
        return p_fixed_string4;
    }

    public String getP_fixed_string5() {
        return p_fixed_string5;
    }

    public String getP_print_amount() {
        return p_print_amount;
    }

    public String getRejectedRate() {
        return RejectedRate;
    }

    public String getSc_free() {
        return sc_free;
    }

    public String getSeasonName() {
        return SeasonName;
    }

    public String getSecondInstallRate() {
        return SecondInstallRate;
    }

    public String getSo_locn() {
        return so_locn;
    }

    public String getStopWeighment() {
        return StopWeighment;
    }

    /**
     * Each setter from here on assigns its argument to the matching field with no validation, so
     * passing null leaves that field null.
     */
    public void setC_ALLOWED_CENTRES(String c_ALLOWED_CENTRES) {
        C_ALLOWED_CENTRES = c_ALLOWED_CENTRES;
    }

    public void setC_ALLOW_ZERO_TRUCK(String c_ALLOW_ZERO_TRUCK) {
        C_ALLOW_ZERO_TRUCK = c_ALLOW_ZERO_TRUCK;
    }

    public void setC_Admin_password(String c_Admin_password) {
        C_Admin_password = c_Admin_password;
    }

    public void setC_NAME(String c_NAME) {
        C_NAME = c_NAME;
    }

    public void setC_Valid_Days(String c_Valid_Days) {
        C_Valid_Days = c_Valid_Days;
    }

    public void setC_WMNT_END_HOUR(String c_WMNT_END_HOUR) {
        C_WMNT_END_HOUR = c_WMNT_END_HOUR;
    }

    public void setC_WMNT_START_HOUR(String c_WMNT_START_HOUR) {
        C_WMNT_START_HOUR = c_WMNT_START_HOUR;
    }

    public void setC_code(String c_code) {
        this.c_code = c_code;
    }

    public void setDisallowReprint(String disallowReprint) {
        DisallowReprint = disallowReprint;
    }

    public void setEarlyRate(String earlyRate) {
        EarlyRate = earlyRate;
    }

    public void setGeneralRate(String generalRate) {
        GeneralRate = generalRate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastChallanNumber(String lastChallanNumber) {
        this.lastChallanNumber = lastChallanNumber;
    }

    public void setLastGrossSlipNumber(String lastGrossSlipNumber) {
        this.lastGrossSlipNumber = lastGrossSlipNumber;
    }

    public void setLastMillPurchyNumber(String lastMillPurchyNumber) {
        this.lastMillPurchyNumber = lastMillPurchyNumber;
    }

    public void setP_fixed_string1(String p_fixed_string1) {
        this.p_fixed_string1 = p_fixed_string1;
    }

    public void setP_fixed_string2(String p_fixed_string2) {
        this.p_fixed_string2 = p_fixed_string2;
    }

    public void setP_fixed_string3(String p_fixed_string3) {
        this.p_fixed_string3 = p_fixed_string3;
    }

    public void setP_fixed_string4(String p_fixed_string4) {
        this.p_fixed_string4 = p_fixed_string4;
    }

    public void setP_fixed_string5(String p_fixed_string5) {
        this.p_fixed_string5 = p_fixed_string5;
    }

    public void setP_print_amount(String p_print_amount) {
        this.p_print_amount = p_print_amount;
    }

    public void setRejectedRate(String rejectedRate) {
        RejectedRate = rejectedRate;
    }

    public void setSc_free(String sc_free) {
        this.sc_free = sc_free;
    }

    public void setSeasonName(String seasonName) {
        SeasonName = seasonName;
    }

    public void setSecondInstallRate(String secondInstallRate) {
        SecondInstallRate = secondInstallRate;
    }

    public void setSo_locn(String so_locn) {
        this.so_locn = so_locn;
    }

    public void setStopWeighment(String stopWeighment) {
        StopWeighment = stopWeighment;
    }
}
