/*
 * Carries one row of pending-departure data: five strings set together through the constructor,
 * each replaceable later by its setter.
 */
package com.galvezo.centreweighmentweb.Model;

public class PendingDepartureModal {

     String Srno;
     String TruckNo;
     String ChallanNo;
     String ArrivalTime;
     String GrossCount;


    /**
     * Arguments are taken in the order Srno, TruckNo, ChallanNo, ArrivalTime, GrossCount. All five
     * are Strings, so swapping two at a call site still compiles and silently stores each value in
     * the other's field. There is no no-argument constructor, so every instance needs all five
     * values up front, with null allowed.
     */
    public PendingDepartureModal(String Srno ,String TruckNo ,String ChallanNo ,String ArrivalTime ,String GrossCount ){
        this.Srno =Srno;
        this.TruckNo =TruckNo;
        this.ChallanNo = ChallanNo;
        this.ArrivalTime =ArrivalTime;
        this.GrossCount =GrossCount;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public String getChallanNo() {
        return ChallanNo;
    }

    public String getGrossCount() {
        return GrossCount;
    }

    public String getSrno() {
        return Srno;
    }

    public String getTruckNo() {
        return TruckNo;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

    public void setChallanNo(String challanNo) {
        ChallanNo = challanNo;
    }

    public void setGrossCount(String grossCount) {
        GrossCount = grossCount;
    }

    public void setSrno(String srno) {
        Srno = srno;
    }

    public void setTruckNo(String truckNo) {
        TruckNo = truckNo;
    }
}
