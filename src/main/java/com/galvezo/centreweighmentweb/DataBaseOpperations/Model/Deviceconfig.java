/*
 * Holds one device-configuration record: an int key plus a user code, a centre code and a
 * weighment flag, all kept as strings. The getters and setters assign and return the fields with
 * no checks. The four-argument constructor fills every field, while the three-argument one leaves
 * the key at 0.
 */
package com.galvezo.centreweighmentweb.DataBaseOpperations.Model;

public class Deviceconfig {

	int _id;
	/**
	 * With the no-argument constructor these three strings start as null.
	 */
	String centercode, weighment_flag, usercode;

	public Deviceconfig() {
	}

	// constructor
	public Deviceconfig(int id, String usercode, String centercode,
                        String weighment_flag) {
		this._id = id;
		this.usercode = usercode;
		this.centercode = centercode;
		this.weighment_flag = weighment_flag;
	}

	// constructor
	public Deviceconfig(String usercode, String centercode,
                        String weighment_flag) {
		// _id is not assigned here, so it stays 0 until set_id is called.
		this.usercode = usercode;
		this.centercode = centercode;
		this.weighment_flag = weighment_flag;
	}

	public String getCentercode() {
		return centercode;
	}

	// getting ID
	public int get_id() {
		return this._id;
	}

	public String getUsercode() {
		return usercode;
	}

	public String getWeighment_flag() {
		return weighment_flag;
	}

	public void setCentercode(String centercode) {
		this.centercode = centercode;
	}

	// setting id
	public void set_id(int id) {
		this._id = id;
	}

	public void setUsercode(String usercode) {
		this.usercode = usercode;
	}

	public void setWeighment_flag(String weighment_flag) {
		this.weighment_flag = weighment_flag;
	}

}
