/*
 * Lists refresh records by their create time, with one TextView per row. A time that contains 'T'
 * is parsed with parseFormat, reformatted with displayFormat and written back into the record. The
 * rewritten text no longer contains 'T', so each record is parsed at most once.
 */
package com.meldezo.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldezo.base.MeldezoBaseAdapter;
import com.meldezo.borker.R;
import com.meldezo.model.refresh.Record;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RefreshRecordAdapter extends MeldezoBaseAdapter<Record> {

	public RefreshRecordAdapter(Context context) {
		super(context);
	}
	private SimpleDateFormat displayFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm");
    /**
     * Reads the 'T'-separated form only down to the minute; parse(String) ignores any trailing
     * text such as seconds.
     */
    private SimpleDateFormat parseFormat = new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm");
    
	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecordHolder holder = null;

		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.refresh_record_list_item, null);
			holder = new RecordHolder();
			holder.timeView = (TextView) convertView
					.findViewById(R.id.tv_record_time);

			convertView.setTag(holder);
		} else {
			holder = (RecordHolder) convertView.getTag();
		}

        // If parsing fails, the record keeps its raw string, and that string is what is shown.
        if (items.get(position).getCreateTime() != null && items.get(position).getCreateTime().contains("T")) {
            try {
                Date date = parseFormat.parse(items.get(position).getCreateTime());
                items.get(position).setCreateTime(displayFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
		holder.timeView.setText(items.get(position).getCreateTime());
		return convertView;
	}

	static class RecordHolder {
		TextView timeView;
	}
}
