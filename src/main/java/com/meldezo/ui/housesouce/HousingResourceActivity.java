/*
 * Hosts a HousingResourceNewFragment in a shared frame layout and hides that layout's title bar.
 * launch() puts a boolean extra under ENTRY_TYPE_KEY. onCreate copies it into the fragment's
 * arguments, attaches a HouseListPresenter3 built from a FilterOptionSource and a
 * HouseListService2, and puts the fragment in the R.id.layout container. The ButterKnife binding
 * made in onCreate is released in onDestroy.
 */
package com.meldezo.ui.housesouce;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.widget.TitleView;

import unnamed.FilterOptionSource;
import unnamed.HouseListPresenter3;
import unnamed.HouseListService2;

/**
 * 房屋资源
 */

public class HousingResourceActivity extends BaseActivity {
  private static String entryTypeKey = "ENTRY_TYPE_KEY";
  @BindView(R.id.title)
  TitleView   title;
  Unbinder    unbinder;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_common_fragment_frame);
    unbinder = ButterKnife.bind(this);
    title.setVisibility(View.GONE);
    HousingResourceNewFragment housingResourceNewFragment=new HousingResourceNewFragment();
    Bundle bundle=new Bundle();
    // When the activity is started without launch() and the extra is missing, the fragment
    // receives true.
    bundle.putBoolean(entryTypeKey,getIntent().getBooleanExtra(entryTypeKey,true));
    housingResourceNewFragment.setArguments(bundle);
    // The presenter is attached before the transaction is committed, so it is already set when the
    // fragment begins its lifecycle.
    housingResourceNewFragment.attachPresenter(new HouseListPresenter3(housingResourceNewFragment,new FilterOptionSource(),new HouseListService2()));
    // replace swaps out any fragment already in R.id.layout, including one restored after the
    // activity is recreated.
    getSupportFragmentManager().beginTransaction().replace(R.id.layout, housingResourceNewFragment).commit();
  }


  public static void launch(Context context, boolean isRentOrSell) {
    Intent intent = new Intent(context, HousingResourceActivity.class);
    intent.putExtra(entryTypeKey, isRentOrSell);
    context.startActivity(intent);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    unbinder.unbind();
  }
}
