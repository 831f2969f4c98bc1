/*
 * Offline blood pressure list: mmhg, lastmodified, idp and date fill the inherited type, name,
 * gnumber and menumber views in order.
 */
package com.bralarix.smarteletecmobiledoctors;

import android.database.Cursor;

/**
 * Lists the stored blood pressure measurements.
 */
public class bloodpressureoffline extends conditionoffline {
	public bloodpressureoffline() {
		title = "Blood Pressure";
		from = new String[] { "mmhg", "lastmodified", "idp", "date" };
	}

	@Override
	Cursor query(DatabaseConnector dbConnector) {
		return dbConnector.ListAllbloodpres();
	}
}
