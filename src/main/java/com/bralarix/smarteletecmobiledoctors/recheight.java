/*
 * Height variant of the record screen: the measurements array under measurements/height fills the
 * list and is mirrored into the height table.
 */
package com.bralarix.smarteletecmobiledoctors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the record's height measurements and mirrors them into the height table.
 */
public class recheight extends recconditions {
	public recheight() {
		title = "Height";
		kind = "measurements/height";
		arrayName = "measurements";
		keys = new String[] { "cm", "last-modified", "id", "date" };
		nodataText = "No Height";
	}

	@Override
	void clearTable() {
		dbConnector.Deleteheight();
	}

	@Override
	void store(JSONObject c) throws JSONException {
		// Inserthight takes cm, last-modified, date and id, an order that differs from keys.
		dbConnector.Inserthight(c.getString("cm"), c.getString("last-modified"), c.getString("date"),
				c.getString("id"));
	}
}
