/*
 * Hosts a fresh SearchAgentFragment in the content container of a plain layout. start launches the
 * activity from a given Context.
 */
package com.meldezo.ui.store.broker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meldezo.base.BaseFragmentActivity;
import com.meldezo.borker.R;

/**
 * 搜索经纪人
 */
public class SearchAgentActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        showSearchFragment();
    }

    private void showSearchFragment() {
        SearchAgentFragment fragment = new SearchAgentFragment();
        // The fragment is created with no arguments, so it needs nothing passed from the activity.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

    public static void start(Context context) {
        // No extras are added, because the hosted fragment reads none.
        Intent intent = new Intent(context, SearchAgentActivity.class);
        context.startActivity(intent);
    }
}
