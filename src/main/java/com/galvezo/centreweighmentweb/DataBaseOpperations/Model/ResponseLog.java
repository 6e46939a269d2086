/*
 * Holds one logged response: an int id, a form id, a date-time kept as text, a long request id and
 * the response body as text. The getters and setters copy the fields without checks. The
 * four-argument constructor leaves id at 0 until setId is called.
 */
package com.galvezo.centreweighmentweb.DataBaseOpperations.Model;

public class ResponseLog {

	int id;
	String form_id, date_time, response;
	/**
	 * request_id is a long while this record's own id is an int, so the two fields hold different
	 * ranges.
	 */
	long request_id;

	public ResponseLog() {
	}

	// constructor
	public ResponseLog(int id, String form_id, String date_time,
                       long request_id, String response) {
		this.id = id;
		this.form_id = form_id;
		this.date_time = date_time;
		this.request_id = request_id;
		this.response = response;
	}

	// constructor
	public ResponseLog(String form_id, String date_time, long request_id,
                       String response) {
		// id is not assigned here and stays 0.
		this.form_id = form_id;
		this.date_time = date_time;
		this.request_id = request_id;
		this.response = response;
	}

	public String getDate_time() {
		return date_time;
	}

	public String getForm_id() {
		return form_id;
	}

	// getting ID
	public int getId() {
		return this.id;
	}

	public long getRequest_id() {
		return request_id;
	}

	public String getResponse() {
		return response;
	}

	public void setDate_time(String date_time) {
		this.date_time = date_time;
	}

	public void setForm_id(String form_id) {
		this.form_id = form_id;
	}

	// setting id
	public void setId(int id) {
		this.id = id;
	}

	public void setRequest_id(long request_id) {
		this.request_id = request_id;
	}

	public void setResponse(String response) {
		this.response = response;
	}

}
