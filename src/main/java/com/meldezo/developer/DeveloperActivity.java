/*
 * Screen that shows a MessageFragment: onCreate inflates activity_developer and places a new
 * fragment in its frame_layout container. Because replace runs on every onCreate, a fresh fragment
 * takes the place of any earlier one.
 */
package com.meldezo.developer;

import android.os.Bundle;

import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.ui.message.MessageFragment;

public class DeveloperActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer);

        MessageFragment messageFragment = new MessageFragment();

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_layout, messageFragment)
                .commit();
    }
}
