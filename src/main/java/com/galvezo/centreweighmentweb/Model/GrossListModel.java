/*
 * Holds one row of a gross-weight list: an int id plus seven strings, namely serial number, gross
 * number, ST number, V code, G code, G name and gross weight. The only constructor takes all eight
 * values, so a row cannot be built empty. The setters can replace each value later.
 */
package com.galvezo.centreweighmentweb.Model;

public class GrossListModel {
    /**
     * id is the only numeric field; every other value is kept as text.
     */
    int id;
    String Srno;
    String Gross_No;
    String ST_No;
    String V_Code;
    String G_Code;
    String G_Name;
    String Gross_Weight;

    /**
     * There are seven String arguments in a row, so the compiler cannot catch two of them passed
     * in the wrong order.
     */
    public GrossListModel(int id, String srno, String gross_No, String ST_No, String v_Code, String g_Code, String g_Name, String gross_Weight) {
        this.id = id;
        Srno = srno;
        Gross_No = gross_No;
        this.ST_No = ST_No;
        V_Code = v_Code;
        G_Code = g_Code;
        G_Name = g_Name;
        // The weight is stored as text exactly as given; it is not parsed or rounded here.
        Gross_Weight = gross_Weight;
    }

    public int getId() {
        return id;
    }

    public String getSrno() {
        return Srno;
    }

    public String getGross_No() {
        return Gross_No;
    }

    public String getST_No() {
        return ST_No;
    }

    public String getV_Code() {
        return V_Code;
    }

    public String getG_Code() {
        return G_Code;
    }

    public String getG_Name() {
        return G_Name;
    }

    public String getGross_Weight() {
        return Gross_Weight;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSrno(String srno) {
        Srno = srno;
    }

    public void setGross_No(String gross_No) {
        Gross_No = gross_No;
    }

    public void setST_No(String ST_No) {
        this.ST_No = ST_No;
    }

    public void setV_Code(String v_Code) {
        V_Code = v_Code;
    }

    public void setG_Code(String g_Code) {
        G_Code = g_Code;
    }

    public void setG_Name(String g_Name) {
        G_Name = g_Name;
    }

    public void setGross_Weight(String gross_Weight) {
        Gross_Weight = gross_Weight;
    }
}
