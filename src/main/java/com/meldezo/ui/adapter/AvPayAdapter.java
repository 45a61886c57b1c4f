/*
 * Shows a list of CustomInfo entries as payment rows. Each row's amount comes from the entry's
 * name, parsed by Utils.str2bigDecimal and rounded to two decimals, and its period label comes
 * from the entry's code. Rows are recycled through a ViewHolder whose two TextViews are filled by
 * xUtils annotation injection.
 */
package com.meldezo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldezo.borker.R;
import com.meldezo.model.house.CustomInfo;
import com.meldezo.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class AvPayAdapter extends BaseAdapter{

    private LayoutInflater inflater;

    /**
     * The empty default is replaced by the constructor's list reference, so the adapter reads the
     * caller's list directly. Changes to it appear after notifyDataSetChanged.
     */
    ArrayList<CustomInfo> items = new ArrayList<>();

    public AvPayAdapter(ArrayList<CustomInfo> list, Context context) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        items = list;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // A position at or past the end returns null instead of throwing.
        return position >= getCount() ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.item_avpay, null);
            vh = new ViewHolder();
            // Injection fills the @ViewInject fields from the new row. The holder is then stored
            // as the tag, so recycled rows skip inflation and lookup.
            x.view().inject(vh, convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // Rounds half up to two places, e.g. "12.345" becomes 12.35. Converting back to double
        // drops trailing zeros, so "12.30" prints as 12.3 before the currency suffix.
        double money = Utils.str2bigDecimal(items.get(position).getName()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        vh.moneyView.setText(money+"元");
        vh.timeView.setText("第"+items.get(position).getCode()+"期(月)");

        return convertView;
    }

    class ViewHolder {
        @ViewInject(R.id.money)
        TextView moneyView;
        @ViewInject(R.id.time)
        TextView timeView;
    }

}
