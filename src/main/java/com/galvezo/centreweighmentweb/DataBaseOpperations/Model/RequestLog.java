/*
 * Holds one logged request: an int id, a form id, a date-time kept as text and the request body as
 * text. The getters and setters copy the fields without checks. The three-argument constructor
 * leaves id at 0 until setId is called.
 */
package com.galvezo.centreweighmentweb.DataBaseOpperations.Model;

public class RequestLog {

	int id;
	/**
	 * The date-time is a plain String, so nothing here checks or parses its format.
	 */
	String form_id, date_time, input_request;

	public RequestLog() {
	}

	// constructor
	public RequestLog(int id, String form_id, String date_time,
                      String input_request) {
		this.id = id;
		this.form_id = form_id;
		this.date_time = date_time;
		this.input_request = input_request;
	}

	// constructor
	public RequestLog(String form_id, String date_time, String input_request) {
		// id is not assigned here and stays 0.
		this.form_id = form_id;
		this.date_time = date_time;
		this.input_request = input_request;
	}

	public String getDate_time() {
		return date_time;
	}

	public String getForm_id() {
		return form_id;
	}

	public int getId() {
		return this.id;
	}

	public String getInput_request() {
		return input_request;
	}

	public void setDate_time(String date_time) {
		this.date_time = date_time;
	}

	public void setForm_id(String form_id) {
		this.form_id = form_id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setInput_request(String input_request) {
		this.input_request = input_request;
	}

}
