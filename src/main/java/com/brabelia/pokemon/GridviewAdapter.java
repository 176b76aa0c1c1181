/*
 * Backs a scrolling list of images: position n maps to the drawable id at imgName[n], and that id
 * is both the item and what the row shows. getView reuses a recycled ImageView when one is passed
 * in, and otherwise builds one.
 */
package com.brabelia.pokemon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * One row per drawable id; each row is an ImageView showing that drawable.
 */
public class GridviewAdapter extends BaseAdapter {

	Context context;
	Integer imgName[];

	public GridviewAdapter(Context context, Integer imgName[]) {
		this.context = context;
		this.imgName = imgName;
	}

	@Override
	public int getCount() {
		return imgName.length;
	}

	@Override
	public Object getItem(int position) {
		return imgName[position];
	}

	@Override
	public long getItemId(int position) {
		// The row's position serves as its id, so ids stay stable only while the array is
		// unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast assumes any recycled view came from this adapter. Bounds adjustment is set only
		// once, on a new view; a reused view keeps it, and only its image is replaced.
		ImageView img = (ImageView) convertView;
		if (img == null) {
			img = new ImageView(context);
			img.setAdjustViewBounds(true);
		}
		img.setImageResource(imgName[position]);
		return img;
	}
}
