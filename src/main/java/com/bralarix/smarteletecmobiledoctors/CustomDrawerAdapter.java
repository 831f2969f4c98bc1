/*
 * Adapter that turns a list of DrawerItem into drawer rows, reusing a recycled row when the list
 * offers one and filling its name and icon from the item at the row's position.
 */
package com.bralarix.smarteletecmobiledoctors;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Draws each DrawerItem in the given row layout: its icon in drawer_itemIcon, its name in
 * drawer_itemName.
 */
public class CustomDrawerAdapter extends ArrayAdapter<DrawerItem> {
	/**
	 * Must be an Activity, because getView casts it to get a layout inflater.
	 */
	Context context;
	List<DrawerItem> drawerItemList;
	int layoutResID;

	public CustomDrawerAdapter(Context context, int layoutResourceID, List<DrawerItem> listItems) {
		super(context, layoutResourceID, listItems);
		this.context = context;
		this.drawerItemList = listItems;
		this.layoutResID = layoutResourceID;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			// Parent is passed so the row gets its layout params, with attach false because the
			// ListView adds the returned row itself.
			view = inflater.inflate(layoutResID, parent, false);
		}
		DrawerItem dItem = this.drawerItemList.get(position);
		((TextView) view.findViewById(R.id.drawer_itemName)).setText(dItem.ItemName);
		((ImageView) view.findViewById(R.id.drawer_itemIcon)).setImageResource(dItem.imgResID);
		return view;
	}
}
