/*
 * Holds one operator record: an int id, an operator code, a password and a name. Plain accessors
 * copy each value, and each string stays null until set.
 */
package com.galvezo.centreweighmentweb.Model;

public class OperatorModal {

    public int id;

    String OP_CODE;

    /**
     * The password is kept exactly as passed to setOP_PASS; no hashing or checking happens here.
     */
    String OP_PASS;


    String op_Name;

    public int getId() {
        return id;
    }

    public String getOP_CODE() {
        return OP_CODE;
    }

    public String getOP_PASS() {
        return OP_PASS;
    }

    public String getOp_Name() {
        return op_Name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOP_CODE(String OP_CODE) {
        this.OP_CODE = OP_CODE;
    }

    public void setOP_PASS(String OP_PASS) {
        this.OP_PASS = OP_PASS;
    }

    public void setOp_Name(String op_Name) {
        this.op_Name = op_Name;
    }
}
