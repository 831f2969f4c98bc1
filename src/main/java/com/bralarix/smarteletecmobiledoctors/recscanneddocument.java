package com.bralarix.smarteletecmobiledoctors;

import org.json.JSONObject;

/**
 * Lists the scanned documents of the record; it has no table of its own.
 */
public class recscanneddocument extends recconditions {
	public recscanneddocument() {
		title = "Scanned Documents";
		kind = "documents";
		arrayName = "documents";
		keys = new String[] { "name", "date-added", "id" };
		nodataText = "No Scanned Documents";
	}

	@Override
	void clearTable() {
	}

	@Override
	void store(JSONObject c) {
	}
}
