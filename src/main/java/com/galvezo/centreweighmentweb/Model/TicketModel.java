package com.galvezo.centreweighmentweb.Model;

/**
 * One row of the ticket search list. id tells the row kind (153 village, 154 grower, 155
 * ticket); the three values are the texts shown in the row.
 */
public class TicketModel {
    int id;
    String value1, value2, value3;

    public TicketModel(int id, String value1, String value2, String value3) {
        this.id = id;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
    }

    public int getId() {
        return id;
    }

    public String getValue1() {
        return value1;
    }

    public String getValue2() {
        return value2;
    }

    public String getValue3() {
        return value3;
    }
}
