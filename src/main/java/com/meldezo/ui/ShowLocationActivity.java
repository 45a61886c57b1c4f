/*
 * Shows one marker on a Baidu map at the latitude and longitude passed as the "locationLat" and
 * "locationLng" extras, animated to zoom 17. Zoom and scale controls are hidden. The map view is
 * destroyed with the activity, and close(View) finishes the screen.
 */
package com.meldezo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.widget.baidumap.BaiduMapUtilByRacer;

public class ShowLocationActivity extends BaseActivity implements BaiduMap.OnMarkerClickListener {

	MapView mapView;
	BaiduMap baiduMap;
	private Marker locationMarker = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_location);

		mapView = (MapView) findViewById(R.id.bmapView);
		mapView.showZoomControls(false);
		mapView.showScaleControl(false);
		baiduMap = mapView.getMap();

		Intent intent=getIntent();
		// A missing extra defaults to 0, so absent coordinates put the marker at 0,0.
		double locationLng = intent.getDoubleExtra("locationLng", 0);
		double locationLat = intent.getDoubleExtra("locationLat", 0);

		// LatLng takes latitude first, and the extras are read in the opposite order.
		MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(new LatLng(locationLat,locationLng), 17);
		baiduMap.animateMapStatus(update);

		// 移除之前的多个位置标记
		if (locationMarker != null) {
			locationMarker.remove();
		} else {
			// locationMarker is still null in onCreate, so this branch runs and clears any
			// overlays before the marker is placed.
			baiduMap.clear();
		}

		// 已选地址标记
		locationMarker = BaiduMapUtilByRacer.showMarkerByResource(locationLat, locationLng,
				R.mipmap.icon_gcoding, baiduMap, 0, false);
	}


	@Override
	protected void onDestroy() {
		// Releases the map view before the activity's own teardown.
		mapView.onDestroy();
		super.onDestroy();
	}

	@Override
	public boolean onMarkerClick(Marker marker) {

		return false;
	}

	public void close(View v) {
		finish();
	}
}
