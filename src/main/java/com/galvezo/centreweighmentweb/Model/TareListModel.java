/*
 * Represents one row of a tare list. The constructor fills id and eight strings, and setters
 * supply the remaining fields afterward. Every field except id is a String, so weights are kept as
 * text and any arithmetic needs parsing by the reader.
 */
package com.galvezo.centreweighmentweb.Model;

public class TareListModel {

    int id;
     /**
      * Twelve string fields are declared, but the constructor assigns only eight of them, Sno
      * through NetWeight. GrossWeight, GrowerFatherName, VillageName and JoonaWeight stay null
      * until their setters are called.
      */
     String Sno,MillPurNo,STNo,VillageCode,GrowerCode,GrowerName,TareWeight,NetWeight,GrossWeight,GrowerFatherName,VillageName,JoonaWeight;

    /**
     * Every parameter after id is a String in a fixed order. A call that swaps TareWeight and
     * NetWeight still compiles and stores each value in the other's field. NetWeight is taken as
     * given; nothing here computes it from TareWeight or GrossWeight.
     */
    public TareListModel(int id ,String Sno,String MillPurNo, String STNo, String VillageCode, String GrowerCode, String GrowerName , String TareWeight , String NetWeight   ) {

      this.id = id;
      this.Sno = Sno;
      this.MillPurNo = MillPurNo;
      this.STNo = STNo;
      this.VillageCode = VillageCode;
      this.GrowerCode = GrowerCode;
      this.GrowerName = GrowerName;
      this.TareWeight = TareWeight;
      this.NetWeight = NetWeight;

    }

    /**
     * Returns null for a row built through the constructor unless setGrossWeight was called
     * afterward.
     */
    public String getGrossWeight() {
        return GrossWeight;
    }

    public String getGrowerCode() {
        return GrowerCode;
    }

    public String getGrowerFatherName() {
        return GrowerFatherName;
    }

    public String getGrowerName() {
        return GrowerName;
    }

    public int getId() {
        return id;
    }

    public String getJoonaWeight() {
        return JoonaWeight;
    }

    public String getMillPurNo() {
        return MillPurNo;
    }

    public String getNetWeight() {
        return NetWeight;
    }

    public String getSTNo() {
        return STNo;
    }

    public String getSno() {
        return Sno;
    }

    public String getTareWeight() {
        return TareWeight;
    }

    public String getVillageCode() {
        return VillageCode;
    }

    /**
     * Like GrowerFatherName and JoonaWeight, this field is never set by the constructor, so it
     * reads as null until setVillageName is called.
     */
    public String getVillageName() {
        return VillageName;
    }

    public void setGrossWeight(String grossWeight) {
        GrossWeight = grossWeight;
    }

    public void setGrowerCode(String growerCode) {
        GrowerCode = growerCode;
    }

    public void setGrowerFatherName(String growerFatherName) {
        GrowerFatherName = growerFatherName;
    }

    public void setGrowerName(String growerName) {
        GrowerName = growerName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJoonaWeight(String joonaWeight) {
        JoonaWeight = joonaWeight;
    }

    public void setMillPurNo(String millPurNo) {
        MillPurNo = millPurNo;
    }

    public void setNetWeight(String netWeight) {
        NetWeight = netWeight;
    }

    public void setSTNo(String STNo) {
        this.STNo = STNo;
    }

    public void setSno(String sno) {
        Sno = sno;
    }

    public void setTareWeight(String tareWeight) {
        TareWeight = tareWeight;
    }

    public void setVillageCode(String villageCode) {
        VillageCode = villageCode;
    }

    public void setVillageName(String villageName) {
        VillageName = villageName;
    }
}
