/*
 * The urls are read once in onCreate and shared with the adapter and the indicator. The adapter
 * makes a new ImageView for each page, loads it through ImageUtils with the same placeholder for
 * loading and for errors, and removes it when the pager drops that page. The page-change listener
 * keeps the indicator text in step with the page shown.
 */
package com.meldezo.widget.imageshow;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.utils.ImageUtils;

/**
 * Pages through the images named by the extra "image_urls" (String[]), starting at "image_index",
 * with the position shown as "n/total". A tap on an image closes the screen.
 */
public class ImagePagerActivity extends BaseActivity {
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";

    private String[] urls;
    private TextView indicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        urls = getIntent().getStringArrayExtra(EXTRA_IMAGE_URLS);
        // A missing extra becomes an empty array, so getCount returns 0 and the indicator is given
        // position 1 of 0 instead of failing.
        if (urls == null) {
            urls = new String[0];
        }
        int index = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        indicator = (TextView) findViewById(R.id.indicator);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new ImagePagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // An out-of-range index keeps the first page; index 5 with three urls stays on page 0.
        if (index >= 0 && index < urls.length) {
            pager.setCurrentItem(index);
        }
        // When the start page is 0, setCurrentItem is never called and no page-selected event
        // comes, so the first indicator text is set here.
        showIndicator(pager.getCurrentItem());
    }

    private void showIndicator(int position) {
        // Positions are zero-based, so page 0 of 4 images is shown as 1 of 4.
        indicator.setText(getString(R.string.viewpager_indicator, position + 1, urls.length));
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its ImageView itself, as instantiateItem returns it.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImagePagerActivity.this);
            ImageUtils.showImg(urls[position], imageView, ImagePagerActivity.this, R.drawable.image_placeholder,
                    R.drawable.image_placeholder, ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the view that instantiateItem returned, so it can be removed directly.
            container.removeView((View) object);
        }
    }
}
