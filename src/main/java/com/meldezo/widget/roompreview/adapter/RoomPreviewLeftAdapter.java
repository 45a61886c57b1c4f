/*
 * Feeds a list view one text row per floor label, copying the labels once at construction so later
 * changes to the caller's list never reach the rows; a null list gives no rows.
 */
package com.meldezo.widget.roompreview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldezo.borker.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The floor labels beside the room preview: one row per floor, striped like the room rows.
 */
public class RoomPreviewLeftAdapter extends BaseAdapter {
    private final List<String> data = new ArrayList<String>();
    private final LayoutInflater inflater;

    public RoomPreviewLeftAdapter(Context context, List<String> list) {
        inflater = LayoutInflater.from(context);
        if (list != null) {
            data.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public String getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.room_preview_layout_item_data, parent, false);
        }
        TextView tvText = (TextView) convertView.findViewById(R.id.tv_text);
        tvText.setText(getItem(position));
        // The background is set on every bind, not only after inflation, because a recycled row
        // may still carry the other stripe; even positions get the eee shape and odd ones the fff
        // shape, so row 0 is eee and row 3 is fff.
        tvText.setBackgroundResource(position % 2 == 0
                ? R.drawable.shape_room_preview_layout_right_item_bg_eee
                : R.drawable.shape_room_preview_layout_right_item_bg_fff);
        return convertView;
    }
}
