/*
 * Screen that shows the close-menu layout and takes its title from the activity_title extra of the
 * launching intent.
 */
package com.welvilia.assistant.view.main;

import android.os.Bundle;

import com.welvilia.assistant.base.BaseActivity;
import com.meldezo.borker.R;

public class CloseMenuActivity extends BaseActivity {


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_menu);
        setTitle(getIntent().getStringExtra("activity_title"));
    }
}
