/*
 * Hosts a SearchStoreFragment in the activity_content layout, pairing it with a new
 * SearchStorePresenter before committing it. start launches the activity with no extras.
 */
package com.meldezo.ui.store.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meldezo.base.BaseFragmentActivity;
import com.meldezo.borker.R;

import unnamed.SearchStorePresenter;

public class SearchStoreActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_content);
		SearchStoreFragment searchFragment = new SearchStoreFragment();
		// Built before the commit because the fragment's view setup calls presenter.loadData, so
		// the presenter must be in place by then.
		new SearchStorePresenter(searchFragment);
		getSupportFragmentManager().beginTransaction().replace(R.id.content, searchFragment).commit();
	}

	public static void start(Context context) {
		Intent intent = new Intent(context, SearchStoreActivity.class);
		context.startActivity(intent);
	}
}
