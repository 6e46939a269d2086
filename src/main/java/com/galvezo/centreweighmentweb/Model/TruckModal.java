/*
 * Holds one truck record as a mutable bean: a public int id and eight package-private strings.
 * Each string has a getter that returns it as stored and a setter that overwrites it without
 * checks.
 */
package com.galvezo.centreweighmentweb.Model;

public class TruckModal {
    public int id;
    /**
     * tr_no and tr_number are separate fields with their own accessors, and nothing here keeps
     * them consistent.
     */
    String tr_no;
    String tr_number;
    String ld_cd;
    String ld_name;
    /**
     * tt_min_gross_count is a String, so a minimum such as "3" must be parsed before it is
     * compared with a count. Compared as text, "10" sorts before "3".
     */
    String tt_min_gross_count;
    /**
     * tr_lock is text rather than a boolean, so which values mean locked is left to the code that
     * reads it.
     */
    String tr_lock;
    String tp_cd;
    String tp_name;

    public int getId() {
        return id;
    }

    public String getLd_cd() {
        return ld_cd;
    }

    public String getLd_name() {
        return ld_name;
    }

    public String getTp_cd() {
        return tp_cd;
    }

    public String getTp_name() {
        return tp_name;
    }

    public String getTr_lock() {
        return tr_lock;
    }

    public String getTr_no() {
        return tr_no;
    }

    public String getTr_number() {
        return tr_number;
    }

    public String getTt_min_gross_count() {
        return tt_min_gross_count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLd_cd(String ld_cd) {
        this.ld_cd = ld_cd;
    }

    public void setLd_name(String ld_name) {
        this.ld_name = ld_name;
    }

    public void setTp_cd(String tp_cd) {
        this.tp_cd = tp_cd;
    }

    public void setTp_name(String tp_name) {
        this.tp_name = tp_name;
    }

    public void setTr_lock(String tr_lock) {
        this.tr_lock = tr_lock;
    }

    public void setTr_no(String tr_no) {
        this.tr_no = tr_no;
    }

    public void setTr_number(String tr_number) {
        this.tr_number = tr_number;
    }

    public void setTt_min_gross_count(String tt_min_gross_count) {
        this.tt_min_gross_count = tt_min_gross_count;
    }
}
