/*
 * Shows a three-page swipeable intro with a row of dot indicators, then leads to the login screen.
 * onCreate inflates the page views and one dot per page into a layout it builds before
 * setContentView. GuidePagerAdapter attaches those same views as pages and loads each page's image
 * when the page is instantiated, and GuidePageChangeListener moves the focused dot. The close
 * button on the third page records through GuidePrefs that the guide was seen, opens LoginActivity
 * and finishes.
 */
package com.meldezo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.utils.ImageUtils;

import java.util.ArrayList;

import unnamed.BannerPagerAdapter;
import unnamed.GuidePrefs;

public class GuideActivity extends BaseActivity {
	private ArrayList<View> pageViews;
	private ImageView[] indicators;

	private View.OnClickListener closeClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			markGuideSeen();

			Intent intent = new Intent(GuideActivity.this, LoginActivity.class);
			startActivity(intent);
			finish();
		}
	};

	/**
	 * Pager adapter over the prebuilt pageViews using the View-based callbacks; each page object
	 * is its own view, which isViewFromObject relies on.
	 */
	class GuidePagerAdapter extends BannerPagerAdapter {
		@Override
		public void destroyItem(View arg0, int arg1, Object arg2) {
			((ViewPager) arg0).removeView(pageViews.get(arg1));
		}

		@Override
		public void finishUpdate(View arg0) {
		}

		@Override
		public int getCount() {
			return pageViews.size();
		}

		@Override
		public Object instantiateItem(View arg0, int arg1) {
			((ViewPager) arg0).addView(pageViews.get(arg1));
			// Images are found through the pager (arg0) after the page is added, and only the
			// third page wires the close button.
			if (arg1 == 0) {
				ImageView imageView = (ImageView) arg0.findViewById(R.id.iv_guide_one);
				String imageUrl = "assets://ic_guide_one.png";
				ImageUtils.showImg(imageUrl, imageView, GuideActivity.this, 0, 0, ImageView.ScaleType.FIT_XY);
			}
			if (arg1 == 1) {
				ImageView imageView = (ImageView) arg0.findViewById(R.id.iv_guide_two);
				String imageUrl = "assets://ic_guide_two.png";
				ImageUtils.showImg(imageUrl, imageView, GuideActivity.this, 0, 0, ImageView.ScaleType.FIT_XY);
			}
			if (arg1 == 2) {
				Button button = (Button) arg0.findViewById(R.id.btn_close_guide);
				button.setOnClickListener(closeClickListener);
				ImageView imageView = (ImageView) arg0.findViewById(R.id.iv_guide_three);
				String imageUrl = "assets://ic_guide_three.png";
				ImageUtils.showImg(imageUrl, imageView, GuideActivity.this, 0, 0, ImageView.ScaleType.FIT_XY);
			}
			return pageViews.get(arg1);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void startUpdate(View arg0) {
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LayoutInflater inflater = getLayoutInflater();
		pageViews = new ArrayList<View>();

		pageViews.add(inflater.inflate(R.layout.guide_page_one, null));
		pageViews.add(inflater.inflate(R.layout.guide_page_two, null));
		pageViews.add(inflater.inflate(R.layout.guide_page_three, null));

		// One dot per page; dot indices match pager positions, which onPageSelected relies on.
		indicators = new ImageView[pageViews.size()];
		ViewGroup guageLayout = (ViewGroup) inflater.inflate(R.layout.activity_guide, null);
		ViewGroup group = (ViewGroup) guageLayout.findViewById(R.id.viewGroup);
		ViewPager guidePages = (ViewPager) guageLayout.findViewById(R.id.guidePages);
		for (int i = 0; i < pageViews.size(); i++) {
			ImageView imageView = new ImageView(this);
			// 设置每个小圆点的间距
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(10, 10);
			layoutParams.setMargins(5, 0, 5, 0);
			imageView.setLayoutParams(layoutParams);
			imageView.setPadding(20, 0, 20, 0);
			indicators[i] = imageView;
			// Page 0 is shown first, so its dot starts focused.
			if (i == 0) {
				indicators[i].setBackgroundResource(R.drawable.page_indicator_focused);
			} else {
				indicators[i].setBackgroundResource(R.drawable.page_indicator);
			}
			group.addView(indicators[i]);
		}

		// The layout is filled before it becomes the content view, so the dots exist when the
		// first page is shown.
		setContentView(guageLayout);
		guidePages.setAdapter(new GuidePagerAdapter());
		guidePages.setOnPageChangeListener(new GuidePageChangeListener());
	}

	private void markGuideSeen() {
		GuidePrefs.setGuideActivity("false");
	}

	class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int arg0) {
			// Result: dot arg0 is focused and every other dot is plain. The focused dot is set
			// again on each pass, and the inner check never resets it.
			for (int i = 0; i < indicators.length; i++) {
				indicators[arg0].setBackgroundResource(R.drawable.page_indicator_focused);
				if (arg0 != i) {
					indicators[i].setBackgroundResource(R.drawable.page_indicator);
				}
			}
		}

	}

}
