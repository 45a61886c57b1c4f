/*
 * Renders housing requests (Req) as grab-list rows. Each row has a title built from region plus an
 * optional board, a line with room count and area range, a minimum price whose unit depends on
 * mode, and the creation day. Mode is set in the constructor or by setMode, and it is read both
 * when text is built and when the grab button is clicked. The click passes mode and the row's Req
 * to the OnGrabClickListener. Rows are recycled through a tagged ViewHolder.
 */
package com.meldezo.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldezo.base.MeldezoBaseAdapter;
import com.meldezo.borker.R;
import com.meldezo.model.housereq.Req;
import com.meldezo.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GrabCustomerAdapter extends MeldezoBaseAdapter<Req> {

    /**
     * 0 picks the text_grab_unit price suffix; any other value picks text_grab_unit_rental.
     */
    int mode;
    /**
     * One formatter per adapter is used both to parse and to print, keeping only the
     * year-month-day part.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private OnGrabClickListener listener;

    public GrabCustomerAdapter(Context context, int mode, OnGrabClickListener listener) {
        super(context);
        this.mode = mode;
        this.listener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.grab_customer_item, null);
            vh = new ViewHolder();
            vh.titleView = (TextView) convertView.findViewById(R.id.tv_grab_customer_title);
            vh.infoView = (TextView) convertView.findViewById(R.id.tv_grab_customer_info);
            vh.priceView = (TextView) convertView.findViewById(R.id.tv_price);
            vh.timeView = (TextView) convertView.findViewById(R.id.tv_grab_time);
            vh.grabView = convertView.findViewById(R.id.tv_grab);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        final Req req = getItem(position);

        String titleText = req.getRegionName(); // 区域 - 板块
        // The board is appended only when non-empty, e.g. region "A" with board "B" gives "A-B",
        // otherwise just "A".
        if(!StringUtils.isEmpty(req.getBoardName())) {
            titleText += ("-" + req.getBoardName());
        }

        int minRoom = req.getRoomCount(); // 几室

        double lowArea = req.getLowArea(); // 面积区间
        String minArea = null;
        // Casting to long truncates, so equality holds only for whole numbers: 90.0 prints "90",
        // while 90.5 stays "90.5". Max area and price below use the same rule.
        if(lowArea == (long)lowArea) {
            minArea = (long)lowArea+"";
        } else {
            minArea = lowArea+"";
        }

        double highArea = req.getHighArea();
        String maxArea = null;
        if(highArea == (long)highArea) {
            maxArea = (long)highArea+"";
        } else {
            maxArea = highArea+"";
        }

        double lowPrice = req.getLowPrice(); // 单价
        String minPrice = null;
        if(lowPrice == (long)lowPrice) {
            minPrice = (long)lowPrice+"";
        } else {
            minPrice = lowPrice+"";
        }

        String infoText = null;
        String priceText = null;
        // Both branches build the same info line; only the price unit resource differs.
        if(mode == 0) {
            infoText = minRoom+context.getResources().getString(R.string.text_grab_room)+"  "+minArea+"-"+maxArea+context.getResources().getString(R.string.text_grab_area);
            priceText = minPrice+context.getResources().getString(R.string.text_grab_unit);
        } else {
            infoText = minRoom+context.getResources().getString(R.string.text_grab_room)+"  "+minArea+"-"+maxArea+context.getResources().getString(R.string.text_grab_area);
            priceText = minPrice+context.getResources().getString(R.string.text_grab_unit_rental);
        }

        // The 'T' separator becomes a space. parse reads only the leading yyyy-MM-dd and ignores
        // the rest, and format prints just that date back.
        String createDate = req.getCreateTime().replace('T', ' ');
        Date date = null;
        try {
            date = dateFormat.parse(createDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String displayDay = dateFormat.format(date);

        vh.titleView.setText(titleText);
        vh.infoView.setText(infoText);
        vh.priceView.setText(priceText);
        vh.timeView.setText(displayDay);

        // Enabled state follows canGrab. A new click listener is set on every bind so a recycled
        // row reports its current Req. The listener reads the mode field when clicked, so a later
        // setMode changes what is reported even before the row is rebound.
        boolean clickable = req.isCanGrab();
        vh.grabView.setEnabled(clickable);
        vh.grabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGrab(mode, req);
                }
            }
        });

        return convertView;
    }

    /**
     * Receives the mode at click time and the Req of the clicked row.
     */
    public interface OnGrabClickListener {
        void onGrab(int mode, Req data);
    }

    static class ViewHolder {
        TextView titleView;
        TextView infoView;
        TextView priceView;
        TextView timeView;
        View grabView;
    }

}
