/*
 * Holds one weight reading as a string, null until set.
 */
package com.galvezo.centreweighmentweb.Model;

public class CurrentWeight {
    String weight;

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
