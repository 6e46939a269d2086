/*
 * Holds an int id and four mode limits as strings: centre maximum quantity, centre minimum
 * quantity, maximum net weight and a disallow-at-centre value. The accessors only copy values and
 * do no parsing. Every string stays null until set.
 */
package com.galvezo.centreweighmentweb.Model;

public class ModeModal {

    public int id;

    /**
     * These limits are text, so a caller comparing weights must parse them first. The getters
     * return null if a field was never set.
     */
    String md_CentreMaxQty;
    String md_CentreMinQty;
    String md_Max_Net_Weight;
    /**
     * Nothing here restricts which values this field may hold.
     */
    String md_disallowAtCentre;

    public int getId() {
        return id;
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

    public void setId(int id) {
        this.id = id;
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
}
