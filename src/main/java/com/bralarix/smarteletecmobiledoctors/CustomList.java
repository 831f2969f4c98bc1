/*
 * Adapter over three parallel arrays, one row per title: each call inflates a row and fills its
 * two texts and image from the arrays at the same position.
 */
package com.bralarix.smarteletecmobiledoctors;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Fixed list of doctors: row i shows titles[i], texts[i] and imageIds[i] in a
 * meetourdoctorcustomitemnew row.
 */
public class CustomList extends ArrayAdapter<String> {
	private final Activity context;
	private final String[] tit;
	private final String[] tex;
	private final Integer[] imageId;

	public CustomList(Activity context, String[] tit, String[] tex, Integer[] imageId) {
		// tit is the adapter's data, so the row count is tit.length; tex and imageId must hold at
		// least that many entries, or getView throws on the later rows.
		super(context, R.layout.meetourdoctorcustomitemnew, tit);
		this.context = context;
		this.tit = tit;
		this.tex = tex;
		this.imageId = imageId;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		LayoutInflater inflater = context.getLayoutInflater();
		View rowView = inflater.inflate(R.layout.meetourdoctorcustomitemnew, parent, false);
		((TextView) rowView.findViewById(R.id.textView1)).setText(tit[position]);
		((TextView) rowView.findViewById(R.id.textView2)).setText(tex[position]);
		((ImageView) rowView.findViewById(R.id.imageView1)).setImageResource(imageId[position]);
		return rowView;
	}
}
