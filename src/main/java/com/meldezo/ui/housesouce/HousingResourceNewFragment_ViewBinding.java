/*
 * Connects HousingResourceNewFragment's fields to views in a source layout. Clicks on six of them
 * go to the fragment's single onViewClicked(View) with the clicked view: the four selector titles,
 * the sort text and the request-type container. The other fourteen fields are only looked up and
 * get no listener. unbind() nulls all twenty fields, then detaches the six listeners held in the
 * *View fields. Calling it a second time throws.
 */
package com.meldezo.ui.housesouce;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldezo.borker.R;
import com.meldezo.widget.view.TextViewTF;
import com.meldezo.widget.view.select.SelectorTitleView;

/**
 * 房屋资源
 */

public class HousingResourceNewFragment_ViewBinding implements Unbinder {
  private HousingResourceNewFragment target;

  /**
   * Each of the six *View fields holds a view that received a listener, so unbind() can clear that
   * listener. stDistrictView is the first.
   */
  private View stDistrictView;

  private View stPriceView;

  private View stHouseTypeView;

  private View stMoreView;

  private View tvSortView;

  private View llReqTypeCutView;

  public HousingResourceNewFragment_ViewBinding(final HousingResourceNewFragment target,
      View source) {
    this.target = target;

    View view;
    // Each listener-bearing view is found with findRequiredView and then cast to its field type
    // with castView. A missing id or a wrong view type makes binding fail with the given
    // description.
    view = Utils.findRequiredView(source, R.id.st_district, "field 'stDistrict' and method 'onViewClicked'");
    target.stDistrict = Utils.castView(view, R.id.st_district, "field 'stDistrict'", SelectorTitleView.class);
    stDistrictView = view;
    // Every listener passes v to the same handler, so one method serves all six views; repeat
    // clicks in quick succession are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_price, "field 'stPrice' and method 'onViewClicked'");
    target.stPrice = Utils.castView(view, R.id.st_price, "field 'stPrice'", SelectorTitleView.class);
    stPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_house_type, "field 'stHouseType' and method 'onViewClicked'");
    target.stHouseType = Utils.castView(view, R.id.st_house_type, "field 'stHouseType'", SelectorTitleView.class);
    stHouseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_more, "field 'stMore' and method 'onViewClicked'");
    target.stMore = Utils.castView(view, R.id.st_more, "field 'stMore'", SelectorTitleView.class);
    stMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id R.id.recyclerview11123 is used exactly as it appears in the layout resources.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview11123, "field 'recyclerview'", RecyclerView.class);
    target.recyclerviewItem = Utils.findRequiredViewAsType(source, R.id.recyclerview_item, "field 'recyclerviewItem'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    // tvSort is typed as TextViewTF, so the view at R.id.tv_sort must be of that type or the cast
    // fails.
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onViewClicked'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextViewTF.class);
    tvSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvReqTypeName = Utils.findRequiredViewAsType(source, R.id.tv_req_type_name, "field 'tvReqTypeName'", TextView.class);
    // The whole LinearLayout is clickable here, not only the tvReqTypeName text inside it.
    view = Utils.findRequiredView(source, R.id.ll_req_type_cut, "field 'llReqTypeCut' and method 'onViewClicked'");
    target.llReqTypeCut = Utils.castView(view, R.id.ll_req_type_cut, "field 'llReqTypeCut'", LinearLayout.class);
    llReqTypeCutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views are required lookups with no listeners; unbind() only nulls their
    // fields.
    target.rbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'rbOne'", RadioButton.class);
    target.rbTwo = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'rbTwo'", RadioButton.class);
    target.rbThree = Utils.findRequiredViewAsType(source, R.id.rb_three, "field 'rbThree'", RadioButton.class);
    target.rgHousetype = Utils.findRequiredViewAsType(source, R.id.rg_housetype, "field 'rgHousetype'", RadioGroup.class);
    target.llCondition = Utils.findRequiredViewAsType(source, R.id.ll_condition, "field 'llCondition'", LinearLayout.class);
    target.rbStore = Utils.findRequiredViewAsType(source, R.id.rb_store, "field 'rbStore'", RadioButton.class);
    target.mTvBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mTvBtnBack'", TextView.class);
    target.tvRichScan = Utils.findRequiredViewAsType(source, R.id.tv_rich_scan, "field 'tvRichScan'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    HousingResourceNewFragment target = this.target;
    // target is nulled first, so a second call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stDistrict = null;
    target.stPrice = null;
    target.stHouseType = null;
    target.stMore = null;
    target.recyclerview = null;
    target.recyclerviewItem = null;
    target.swipeRefreshLayout = null;
    target.flContent = null;
    target.tvSort = null;
    target.tvReqTypeName = null;
    target.llReqTypeCut = null;
    target.rbOne = null;
    target.rbTwo = null;
    target.rbThree = null;
    target.rgHousetype = null;
    target.llCondition = null;
    target.rbStore = null;
    target.mTvBtnBack = null;
    target.tvRichScan = null;
    target.etSearch = null;

    // The listeners are removed from the stored views themselves, not through the fragment fields,
    // which were already nulled above.
    stDistrictView.setOnClickListener(null);
    stDistrictView = null;
    stPriceView.setOnClickListener(null);
    stPriceView = null;
    stHouseTypeView.setOnClickListener(null);
    stHouseTypeView = null;
    stMoreView.setOnClickListener(null);
    stMoreView = null;
    tvSortView.setOnClickListener(null);
    tvSortView = null;
    llReqTypeCutView.setOnClickListener(null);
    llReqTypeCutView = null;
  }
}
