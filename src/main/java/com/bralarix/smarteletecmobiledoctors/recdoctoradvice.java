package com.bralarix.smarteletecmobiledoctors;

import org.json.JSONObject;

/**
 * Lists the doctor's advice of the record; it has no table of its own.
 */
public class recdoctoradvice extends recconditions {
	public recdoctoradvice() {
		title = "Doctor's Advice";
		kind = "doctor-advice";
		arrayName = "doctor-advice";
		keys = new String[] { "advice", "doctor", "date", "id" };
		nodataText = "No Doctor's Advice";
	}

	@Override
	void clearTable() {
	}

	@Override
	void store(JSONObject c) {
	}
}
