/*
 * Arabic host that keeps MainActivity's drawer and screen handling, but supplies its own four
 * drawer rows, the screens they open and its Arabic records screen.
 */
package com.bralarix.smarteletecmobiledoctors;

import android.app.Fragment;
import android.content.Intent;

import java.util.List;

/**
 * Arabic host. It extends MainActivity so that the record screens, which cast their host to
 * MainActivity, also run here.
 */
public class MainActivityar extends MainActivity {

	@Override
	Fragment recordsScreen() {
		return new myrecordsar();
	}

	@Override
	void addDrawerItems(List<DrawerItem> items) {
		items.add(new DrawerItem("سجلاتي", R.drawable.titsejeli));
		items.add(new DrawerItem("تواصل اجتماعي", R.drawable.titsocial));
		items.add(new DrawerItem("اختيار الدولة", R.drawable.titdwal));
		items.add(new DrawerItem("تسجيل الدخول", R.drawable.tittafselorod));
	}

	@Override
	public void SelectItem(int position) {
		Fragment newFragment = null;
		// Cases follow the order of the rows added above; case 2 starts an activity and leaves
		// newFragment null, so showScreen only hides the drawer.
		switch (position) {
		case 0:
			newFragment = new myrecordsar();
			break;
		case 1:
			newFragment = new twittar();
			break;
		case 2:
			startActivity(new Intent(this, countrylistsearchar.class));
			break;
		case 3:
			newFragment = new FragmentOne();
			break;
		}
		showScreen(newFragment);
	}
}
