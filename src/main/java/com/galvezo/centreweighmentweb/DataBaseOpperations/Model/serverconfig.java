/*
 * Holds a server address and port, both as strings, under an int key. The accessors only copy
 * values. The two-argument constructor leaves the key at 0.
 */
package com.galvezo.centreweighmentweb.DataBaseOpperations.Model;

public class serverconfig {

	int _id;
	/**
	 * The port is kept as text, so a caller needing a number must parse it.
	 */
	String serverip, serverport;

	public serverconfig() {
	}

	// constructor
	public serverconfig(int id, String serverip, String serverport) {
		this._id = id;
		this.serverip = serverip;
		this.serverport = serverport;
	}

	// constructor
	public serverconfig(String serverip, String serverport) {
		// _id is not assigned here and stays 0.
		this.serverip = serverip;
		this.serverport = serverport;
	}

	public String getServerip() {
		return serverip;
	}

	public String getServerport() {
		return serverport;
	}

	public int get_id() {
		return this._id;
	}

	public void setServerip(String serverip) {
		this.serverip = serverip;
	}

	public void setServerport(String serverport) {
		this.serverport = serverport;
	}

	public void set_id(int id) {
		this._id = id;
	}

}
