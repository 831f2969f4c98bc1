/*
 * Offline blood sugar list: lastmodified, ids, date and value fill type, name, gnumber and
 * menumber in that order.
 */
package com.bralarix.smarteletecmobiledoctors;

import android.database.Cursor;

/**
 * Lists the stored blood sugar measurements.
 */
public class bloodsugaroffline extends conditionoffline {
	public bloodsugaroffline() {
		title = "Blood Sugar";
		from = new String[] { "lastmodified", "ids", "date", "value" };
	}

	@Override
	Cursor query(DatabaseConnector dbConnector) {
		return dbConnector.ListAllbloodsug();
	}
}
