/*
 * Holds one grower record: an int id, grower codes, name, father's name, society and village names
 * and codes, and bank code, account and name. Every field is public and also has a plain getter
 * and setter, so values may be changed either way with no checks. Each string starts as null and
 * id starts as 0 until set.
 */
package com.galvezo.centreweighmentweb.Model;

public class GrowerModal {

    public int id;
    public String growerCode;
    /**
     * uniqueGrowerCode is a separate field from growerCode, and nothing here keeps the two in
     * step.
     */
    public String uniqueGrowerCode;
    public String growerName;
    public String growerFather;
    public String societyName;
    public String villageName;
    public String bankCode;
    /**
     * The bank account is held as a String, so any leading zeros are kept as given.
     */
    public String bankAccount;
    public String bankName;
    /**
     * societyID and villageCode are separate from societyName and villageName; setting one does
     * not change the other.
     */
    public String societyID;
    public String villageCode;

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getGrowerCode() {
        return growerCode;
    }

    public String getGrowerFather() {
        return growerFather;
    }

    public String getGrowerName() {
        return growerName;
    }

    public int getId() {
        return id;
    }

    public String getSocietyID() {
        return societyID;
    }

    public String getSocietyName() {
        return societyName;
    }

    public String getUniqueGrowerCode() {
        return uniqueGrowerCode;
    }

    public String getVillageCode() {
        return villageCode;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setGrowerCode(String growerCode) {
        this.growerCode = growerCode;
    }

    public void setGrowerFather(String growerFather) {
        this.growerFather = growerFather;
    }

    public void setGrowerName(String growerName) {
        this.growerName = growerName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSocietyID(String societyID) {
        this.societyID = societyID;
    }

    public void setSocietyName(String societyName) {
        this.societyName = societyName;
    }

    public void setUniqueGrowerCode(String uniqueGrowerCode) {
        this.uniqueGrowerCode = uniqueGrowerCode;
    }

    public void setVillageCode(String villageCode) {
        this.villageCode = villageCode;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }
}
