/*
 * Holds one summary row: a double net weight, an int count and two strings, each with a plain
 * getter and setter.
 */
package com.galvezo.centreweighmentweb.Model;

public class ReportModel {

    /**
     * NetWeight is a primitive double, so an unset value reads as 0.0 rather than null, and
     * PurchyFound likewise reads as 0. A row with genuine zeros looks the same as one never filled
     * in.
     */
    double NetWeight;
    int PurchyFound;
    String VarietyCode,VarietyName;

    public double getNetWeight() {
        return NetWeight;
    }

    public int getPurchyFound() {
        return PurchyFound;
    }

    public String getVarietyCode() {
        return VarietyCode;
    }

    public String getVarietyName() {
        return VarietyName;
    }

    public void setNetWeight(double netWeight) {
        NetWeight = netWeight;
    }

    public void setPurchyFound(int purchyFound) {
        PurchyFound = purchyFound;
    }

    public void setVarietyCode(String varietyCode) {
        VarietyCode = varietyCode;
    }

    public void setVarietyName(String varietyName) {
        VarietyName = varietyName;
    }
}
