/*
 * Holds one variety row: a public int id plus three strings, each exposed through a getter that
 * returns it as stored and a setter that replaces it.
 */
package com.galvezo.centreweighmentweb.Model;

public class VarietyModal {
    public int id;
    String vr_code;
    String vr_name;
    /**
     * vr_er_gn is kept exactly as given, and its permitted values are not checked here.
     */
    String vr_er_gn;

    public int getId() {
        return id;
    }

    public String getVr_code() {
        return vr_code;
    }

    public String getVr_er_gn() {
        return vr_er_gn;
    }

    public String getVr_name() {
        return vr_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setVr_code(String vr_code) {
        this.vr_code = vr_code;
    }

    public void setVr_er_gn(String vr_er_gn) {
        this.vr_er_gn = vr_er_gn;
    }

    public void setVr_name(String vr_name) {
        this.vr_name = vr_name;
    }
}
