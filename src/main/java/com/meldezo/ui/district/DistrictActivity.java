/*
 * Hosts a DistrictViewFragment in the common frame layout, with the title wired to go back. The
 * Unbinder returned by ButterKnife.bind in onCreate is released in onDestroy.
 */
package com.meldezo.ui.district;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.widget.TitleView;

public class DistrictActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.layout)
    FrameLayout layout;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_fragment_frame);
        unbinder = ButterKnife.bind(this);

        // Only the first of the three listeners TitleView takes here is set; it calls
        // onBackPressed.
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }, null, null);

        DistrictViewFragment fragment = new DistrictViewFragment();
        // replace removes any fragment already in the layout container before adding this one.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout, fragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
