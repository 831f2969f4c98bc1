package com.bralarix.smarteletecmobiledoctors;

/**
 * One row of a drawer list: the text shown and the drawable drawn beside it.
 */
public class DrawerItem {
	String ItemName;
	int imgResID;

	public DrawerItem(String itemName, int imgResID) {
		this.ItemName = itemName;
		this.imgResID = imgResID;
	}
}
