/*
 * Binds a list of maps into rows built from layoutRes, showing the text of each row's keys[0]
 * value in the view viewIds[0]. When the string form of the keys[2] value reads true through
 * Utils.str2Bool, the text uses the mainColor colour state list and gets a tick on its right;
 * otherwise the text is black and has no drawable. The tick drawable and the colours are loaded
 * once in the constructor and shared by every flagged row. keys needs at least three entries, and
 * the values at keys[0] and keys[2] must be non-null.
 */
package com.meldezo.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldezo.borker.R;
import com.meldezo.utils.Utils;

import java.util.ArrayList;
import java.util.Map;

@SuppressWarnings("rawtypes")
public class ValueNavAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<? extends Map<String, ?>> data;

    private int layoutRes;
    private String[] keys;
    private int[] viewIds;

    private Drawable tickIcon;
    private ColorStateList textColors;
    
    public ValueNavAdapter(Context context, ArrayList<? extends Map<String, ?>> data,
                           int layoutRes, String[] keys, int[] viewIds) {

        this.context = context;
        this.data = data;
        this.layoutRes = layoutRes;
        this.keys = keys;
        this.viewIds = viewIds;

        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Resources res = context.getResources();
        // A ColorStateList lets the text colour follow the TextView's state, such as pressed or
        // selected, as the resource defines.
        textColors = res.getColorStateList(R.color.mainColor);
        tickIcon = res.getDrawable(R.drawable.ic_tick);
        // Bounds are required because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, draws nothing without them; here they are the drawable's minimum width and
        // height.
        tickIcon.setBounds(0, 0, tickIcon.getMinimumWidth(), tickIcon.getMinimumHeight());

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {

        // Positions at or past the end return null instead of throwing.
        if (position >= getCount())
            return null;
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NavHolder holder = null;
        if (convertView == null) {

            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(layoutRes, null);
            holder = new NavHolder();

            holder.textView = (TextView) convertView.findViewById(viewIds[0]);
            convertView.setTag(holder);
        } else {
            holder = (NavHolder) convertView.getTag();
        }

        // The text is set the same way in both branches; only the colour and the tick depend on
        // the flag.
        if (Utils.str2Bool(data.get(position).get(keys[2]).toString())) {
            holder.textView.setText(data.get(position).get(keys[0]).toString());
            holder.textView.setTextColor(textColors);
            holder.textView.setCompoundDrawables(null, null, tickIcon, null);

        } else {
            holder.textView.setText(data.get(position).get(keys[0]).toString());
            holder.textView.setTextColor(Color.BLACK);
            // The tick and the colour must be reset explicitly, or a recycled row that was flagged
            // before would keep them.
            holder.textView.setCompoundDrawables(null, null, null, null);
        }

        return convertView;
    }

    public class NavHolder {
        TextView textView;
    }

}
