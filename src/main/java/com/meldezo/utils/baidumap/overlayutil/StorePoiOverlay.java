/*
 * Builds one Baidu map marker for each store that has a coordinate, and changes a marker's icon
 * when it is tapped. Callers pass the stores in with setData and may preset a selected store name.
 * getOverlayOptions puts each store name into an inflated layout and turns it into the marker's
 * bitmap icon. The store whose name matches mSelectorName gets the selector layout and every other
 * store gets the label layout. Each marker keeps its list index in its extra-info bundle, and
 * onMarkerClick reads that index back to find the store, mark it as selected and call the
 * inherited addToMap.
 */
package com.meldezo.utils.baidumap.overlayutil;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.meldezo.borker.R;

import java.util.ArrayList;
import java.util.List;

public class StorePoiOverlay extends OverlayManager {

    /**
     * Stores shown by the overlay; it stays null until setData is called, and until then
     * getOverlayOptions returns null instead of a list.
     */
    private List<PoiBean> mPoiBean = null;
    private Activity mActivity;
    /**
     * Name of the highlighted store, compared with each store name by equals; a null value
     * highlights no marker.
     */
    private String mSelectorName;
    private String oldname;
    private Marker mOldMarker;

    public String getSelectorName() {
        return mSelectorName;
    }

    public void setSelectorName(String mSelectorName) {
        this.mSelectorName = mSelectorName;
    }

    public void setData(List<PoiBean> mPoiBean) {
        this.mPoiBean = mPoiBean;
    }

    /**
     *
     * @param baiduMap
     *            该PoiOverlay引用的 BaiduMap 对象
     */
    public StorePoiOverlay(BaiduMap baiduMap, Activity activity) {
        super(baiduMap);
        mActivity = activity;
        new ArrayList<View>();
    }

    /**
     * 覆写此方法以改变默认点击行为
     * @param i
     *            被点击的poi在数据列表中的索引
     * @return 是否处理了该点击事件
     */
    public boolean onPoiClick(int i) {
        // Returning false by default makes onMarkerClick report the click as unhandled.
        return false;
    }

    @Override
    public final List<OverlayOptions> getOverlayOptions() {
        if (mPoiBean == null) {
            return null;
        }
        List<OverlayOptions> markerList = new ArrayList<OverlayOptions>();
        // The loop index is stored under "index", not the position in markerList. Stores without a
        // coordinate are skipped, so if the second of three stores has no LatLng, the markers
        // carry indexes 0 and 2.
        for (int i = 0; i < mPoiBean.size(); i++) {
            if (mPoiBean.get(i).getLatLng() != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("index", i);
                BitmapDescriptor descriptor;
                View view;
                // Both branches inflate with a null parent and set the same name text; they differ
                // only in the layout used for the icon.
                if (mPoiBean.get(i).getStoreName().equals(mSelectorName)) {
                    view = LayoutInflater.from(mActivity).inflate
                            (R.layout.view_meldezo_store_location_selector, null, false);
                    TextView tv_store_name = (TextView) view.findViewById(R.id.tv_store_name);
                    tv_store_name.setText(mPoiBean.get(i).getStoreName());
                    descriptor = BitmapDescriptorFactory.fromView(view);

                } else {
                    view = LayoutInflater.from(mActivity).inflate
                            (R.layout.view_meldezo_store_location_lable, null, false);
                    TextView tv_store_name = (TextView) view.findViewById(R.id.tv_store_name);
                    tv_store_name.setText(mPoiBean.get(i).getStoreName());
                    descriptor=  BitmapDescriptorFactory.fromView(view);
                }
                OverlayOptions option = new MarkerOptions().icon(descriptor).extraInfo(bundle).
                        position(mPoiBean.get(i).getLatLng());
                markerList.add(option);
            }
        }
        return markerList;
    }

    public List<PoiBean> getPoiResult() {
        return mPoiBean;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        // Only markers held in the inherited mOverlayList are handled; a click on any other marker
        // returns false.
        if (mOverlayList.contains(marker)) {
            View view = LayoutInflater.from(mActivity).inflate
                    (R.layout.view_meldezo_store_location_selector, null, false);
            TextView tv_store_name = (TextView) view.findViewById(R.id.tv_store_name);
            tv_store_name.setText("" + mPoiBean.get(marker.getExtraInfo().getInt
                    ("index")).getStoreName());
            // The tapped marker gets the selector icon right away. mSelectorName is then updated
            // so that later rebuilds through getOverlayOptions also draw this store with the
            // selector layout.
            marker.setIcon(BitmapDescriptorFactory.fromView(view));
            mSelectorName = mPoiBean.get(marker.getExtraInfo().getInt("index")).getStoreName();
            addToMap();
            if (marker.getExtraInfo() != null) {
                // The result of onPoiClick, false by default, is returned as the click-handled
                // flag.
                return onPoiClick(marker.getExtraInfo().getInt("index"));
            }
        }
        return false;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        // Polyline clicks are never handled by this overlay.
        return false;
    }



}
