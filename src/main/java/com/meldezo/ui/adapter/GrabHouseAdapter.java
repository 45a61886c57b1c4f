/*
 * Renders published listings (Publish) as grab-list rows showing building name, room count and
 * area, price with a mode-dependent unit, and creation day. Mode comes from the constructor or
 * setMode and is used both to pick the unit text and, at click time, as the first argument to
 * OnHouseClickListener.onGrab. The grab button's enabled state follows each listing's canGrab
 * flag. Rows are recycled through a tagged ViewHolder.
 */
package com.meldezo.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldezo.base.MeldezoBaseAdapter;
import com.meldezo.borker.R;
import com.meldezo.model.publish.Publish;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GrabHouseAdapter extends MeldezoBaseAdapter<Publish> {

    /**
     * 0 selects the text_grab_unit suffix; other values select text_grab_unit_rental.
     */
    int mode;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Public and read inside the click handler, so replacing it later affects rows already bound.
     */
    public OnHouseClickListener listener;

    public GrabHouseAdapter(Context context, OnHouseClickListener listener, int mode) {
        super(context);
        this.listener = listener;
        this.mode = mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.grab_house_item, null);
            vh = new ViewHolder();
            vh.titleView = (TextView) convertView.findViewById(R.id.tv_grab_house_title);
            vh.infoView = (TextView) convertView.findViewById(R.id.tv_grab_house_info);
            vh.timeView = (TextView) convertView.findViewById(R.id.tv_grab_time);
            vh.priceView = (TextView) convertView.findViewById(R.id.tv_price);
            vh.grabView = convertView.findViewById(R.id.tv_grab);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        final Publish publish = getItem(position);

        String buildingName = publish.getBuildingName();
        int showRoom = publish.getRoomCount();
        // A whole area drops its decimal part, e.g. 75.0 shows "75" and 75.5 stays "75.5". Price
        // below follows the same rule.
        double currArea = publish.getArea();
        String areaText = null;

        boolean isGrab = publish.isCanGrab();

        // 格式化面积
        if(currArea == (long)currArea) {
            areaText = (long)currArea + "";
        } else {
            areaText = currArea + "";
        }

        double currPrice = publish.getPrice();
        String priceText = null;
        if(currPrice == (long)currPrice) {
            priceText = (long)currPrice+"";
        } else {
            priceText = currPrice + "";
        }

        String infoText = null;
        String unitText = null;
        // The info line is identical in both modes; only the price unit string changes.
        if(mode == 0) {
            infoText = showRoom+context.getString(R.string.text_grab_room)+"  "+areaText+context.getString(R.string.text_grab_area);
            unitText = priceText+context.getString(R.string.text_grab_unit);
        } else {
            infoText = showRoom+context.getString(R.string.text_grab_room)+"  "+areaText+context.getString(R.string.text_grab_area);
            unitText = priceText+context.getString(R.string.text_grab_unit_rental);
        }
        // After 'T' becomes a space, parse reads only the leading date, and format prints that
        // date alone.
        String createDate = publish.getCreateTime().replace('T', ' ');
        Date date = null;
        try {
             date = dateFormat.parse(createDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String displayDay = dateFormat.format(date);

        vh.titleView.setText(buildingName);
        vh.infoView.setText(infoText);
        vh.timeView.setText(displayDay);
        vh.priceView.setText(unitText);

        // Disabled buttons cannot be clicked, so only listings with canGrab true reach the
        // listener. The listener is replaced on every bind so it carries this row's Publish.
        vh.grabView.setEnabled(isGrab);
        vh.grabView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onGrab(mode, publish);
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        TextView titleView;
        TextView infoView;
        TextView timeView;
        TextView priceView;
        View grabView;
    }

    /**
     * Called with the mode current at click time and the row's Publish.
     */
    public interface OnHouseClickListener {
        void onGrab(int mode, Publish data);
    }
}
