package com.bralarix.smarteletecmobiledoctors;

import android.database.Cursor;

/**
 * Lists the stored medications: drug name and date added.
 */
public class recmedicationoffline extends conditionoffline {
	public recmedicationoffline() {
		title = "Medications";
		row = R.layout.medicationitem;
		from = new String[] { "name", "date" };
		to = new int[] { R.id.name, R.id.date };
	}

	@Override
	Cursor query(DatabaseConnector dbConnector) {
		return dbConnector.ListAllmedc();
	}
}
