/*
 * Binds a list of string-keyed maps to the rows of a single-choice filter list, showing one text
 * per row and painting it as selected or not. The constructor takes the row layout, the map keys
 * in mFrom and the view ids in mTo. getView reads the text under mFrom[0] and the selection flag
 * under mFrom[2], and uses only mTo[0]. The isFrame flag decides whether a selection also swaps
 * the row's background drawable.
 */
package com.meldezo.widget.view.select;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldezo.borker.R;
import com.meldezo.utils.Utils;

import java.util.ArrayList;
import java.util.Map;

import android.support.v4.content.ContextCompat;

/**
 * 筛选适配器
 */
public class ValueAdapter extends BaseAdapter {
    private Context context;
    /**
     * Rows are read by index on every bind rather than cached, so a change to these maps, such as
     * a checked flag set elsewhere, shows on the next bind.
     */
    private ArrayList<? extends Map<String, ?>> mData;
    private int mResource;
    private String[] mFrom;
    private int[] mTo;
    private int selectedTextColor;//字体蓝色



    public ValueAdapter(Context context, ArrayList<? extends Map<String, ?>> data,
                        int resource, String[] from, int[] to,boolean isFrame) {
        this.context = context;
        this.mData = data;
        this.mResource = resource;
        this.mFrom = from;
        this.mTo = to;
        // The selected text color comes from R.color.red.
        selectedTextColor = ContextCompat.getColor(context, R.color.red);
        this.isFrame = isFrame;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions at or past the end give null instead of throwing.
        return (position >= getCount()) ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private boolean isFrame = false;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        valueHolder holder = null;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(mResource, null);
            holder = new valueHolder();
            holder.name = (TextView) convertView.findViewById(mTo[0]);
            convertView.setTag(holder);
        } else {
            // A recycled row that is still tagged with this same position is returned as it is,
            // which skips the rebind.
            if(((Integer)convertView.getTag(R.layout.item_value)) == position){
               return convertView;
            }else {
                holder = (valueHolder) convertView.getTag();
            }
        }
        // The position is stored under its own tag key, so the holder kept by the plain tag stays
        // in place.
        convertView.setTag(R.layout.item_value, position);
        Boolean checked = false;
        // If a row's map lacks the flag key, get returns null and toString throws; the catch keeps
        // such a row unselected.
        try {
            checked = Utils.str2Bool(mData.get(position).get(mFrom[2]).toString());
        } catch (NullPointerException e) {
            // no checked value: treat as not selected
        }
         if (checked) {//选中
            holder.name.setText(mData.get(position).get(mFrom[0]).toString());
            if (isFrame) {//带边框
                holder.name.setTextColor(selectedTextColor);
                holder.name.setBackgroundResource(R.drawable.frame_rectangle_blue);
            } else {
                holder.name.setTextColor(selectedTextColor);
            }
        } else {
             if (mData.get(position).get(mFrom[0]) != null) {
                 holder.name.setText(mData.get(position).get(mFrom[0]).toString());
             }
            if (isFrame) {//带边框
                holder.name.setTextColor(Color.BLACK);
                holder.name.setBackgroundResource(R.drawable.frame_condition_rectangle_gray);
            } else {
                holder.name.setTextColor(Color.BLACK);
            }
        }
        return convertView;
    }
    public class valueHolder {
        TextView name;
    }

}
