/*
 * Offline height list whose columns cm, lastmodified, idh and date fill the four inherited row
 * views by index.
 */
package com.bralarix.smarteletecmobiledoctors;

import android.database.Cursor;

/**
 * Lists the stored height measurements.
 */
public class heightoffline extends conditionoffline {
	public heightoffline() {
		title = "Height";
		from = new String[] { "cm", "lastmodified", "idh", "date" };
	}

	@Override
	Cursor query(DatabaseConnector dbConnector) {
		return dbConnector.ListAllheight();
	}
}
