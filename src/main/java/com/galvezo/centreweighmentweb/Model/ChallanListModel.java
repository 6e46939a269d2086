/*
 * Holds one row of a challan list: a serial number, a challan number, a truck number, and arrival
 * and departure times, all as strings. There is no no-argument constructor, so every row is built
 * with all five values. The setters can replace each value later.
 */
package com.galvezo.centreweighmentweb.Model;

public class ChallanListModel {
    String Srno;
    String Challanno;
    String TruckNo;
    String ArrivalTime;
    String DepartureTime;

    /**
     * The arguments are assigned in order, so swapping two arguments at a call site silently swaps
     * the two fields.
     */
    public ChallanListModel(String srno, String challanno, String truckNo, String arrivalTime, String departureTime) {
        Srno = srno;
        Challanno = challanno;
        TruckNo = truckNo;
        ArrivalTime = arrivalTime;
        DepartureTime = departureTime;
    }

    public String getSrno() {
        return Srno;
    }

    public String getChallanno() {
        return Challanno;
    }

    public String getTruckNo() {
        return TruckNo;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public String getDepartureTime() {
        return DepartureTime;
    }

    public void setSrno(String srno) {
        Srno = srno;
    }

    public void setChallanno(String challanno) {
        Challanno = challanno;
    }

    public void setTruckNo(String truckNo) {
        TruckNo = truckNo;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

    public void setDepartureTime(String departureTime) {
        DepartureTime = departureTime;
    }
}
