/*
 * Holds one variety-control row: a public int id, a code and a name, and three allowed values held
 * as strings. Each has a plain getter and setter.
 */
package com.galvezo.centreweighmentweb.Model;

public class VarietyControlModal {

    public int id;
    String vc_code;
    String vc_name;
    /**
     * The three allowed fields are independent String values, not booleans. An unset one reads as
     * null, and callers must decide how null and each text value are treated.
     */
    String vc_general_allowed;
    String vc_rejected_allowed;
    String vc_early_allowed;

    public int getId() {
        return id;
    }

    public String getVc_code() {
        return vc_code;
    }

    public String getVc_early_allowed() {
        return vc_early_allowed;
    }

    public String getVc_general_allowed() {
        return vc_general_allowed;
    }

    public String getVc_name() {
        return vc_name;
    }

    public String getVc_rejected_allowed() {
        return vc_rejected_allowed;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setVc_code(String vc_code) {
        this.vc_code = vc_code;
    }

    public void setVc_early_allowed(String vc_early_allowed) {
        this.vc_early_allowed = vc_early_allowed;
    }

    public void setVc_general_allowed(String vc_general_allowed) {
        this.vc_general_allowed = vc_general_allowed;
    }

    public void setVc_name(String vc_name) {
        this.vc_name = vc_name;
    }

    public void setVc_rejected_allowed(String vc_rejected_allowed) {
        this.vc_rejected_allowed = vc_rejected_allowed;
    }
}
