/*
 * Binds a list of maps to rows built from layoutId and shows, in the view viewIds[0], the text of
 * each row's keys[0] value. The string form of the keys[2] value goes through Utils.str2Bool to
 * choose the styling: red text on a white background when the result is true, black text on a gray
 * background otherwise. keys needs at least three entries and viewIds at least one, and both
 * values must be non-null because toString is called on them.
 */
package com.meldezo.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldezo.borker.R;
import com.meldezo.utils.LogUtil;
import com.meldezo.utils.Utils;

import java.util.ArrayList;
import java.util.Map;

import android.support.v4.content.ContextCompat;

public class RegionValueAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<? extends Map<String, ?>> data;

	private int layoutId;
	private String[] keys;
	private int[] viewIds;
	public RegionValueAdapter(Context context, ArrayList<? extends Map<String, ?>> data,
			int layoutId, String[] keys, int[] viewIds) {

		this.context = context;
		this.data = data;
		this.layoutId = layoutId;
		this.keys = keys;
		this.viewIds = viewIds;

		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {

		// A position at or past the end returns null instead of throwing; a negative position
		// still reaches data.get.
		if(position >= getCount())
			return null;
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 RegionHolder holder = null;
		if (convertView == null) {
			
			LayoutInflater layoutInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			convertView = layoutInflater.inflate(layoutId, null);
			
			holder = new RegionHolder();
			
		// Only the first id in viewIds is used, so only one TextView per row is filled.
		holder.textView = (TextView) convertView.findViewById(viewIds[0]);
			
			convertView.setTag(holder);
		}
		
		else {
			holder = (RegionHolder) convertView.getTag();
		}
		
		Boolean flagged=Utils.str2Bool(data.get(position).get(keys[2]).toString());
		LogUtil.e("-----------------------", "---------ssdsdsds-------------" + flagged + position);
		// Both branches set the text, the text colour and the background, so a recycled row keeps
		// no styling from the row it showed before.
		if(flagged){

			holder.textView.setText(data.get(position).get(keys[0]).toString());
			holder.textView.setTextColor(ContextCompat.getColor(context, R.color.red));
			convertView.setBackgroundResource(com.just.library.R.color.white);

		}else{
			holder.textView.setText(data.get(position).get(keys[0]).toString());
			holder.textView.setTextColor(Color.BLACK);
			convertView.setBackgroundResource(R.color.graybg);
		}
		
		
		return convertView;
	}

	public class RegionHolder {
		TextView textView;
	}

}
