/*
 * Binds the nine view fields of StoreMapActivity by id from the given view, so each bound field
 * points at the view with that id. unbind clears every field and the reference to the activity.
 */
package com.meldezo.ui.store.store.storemap;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.meldezo.borker.R;
import com.meldezo.widget.TitleView;

public class StoreMapActivity_ViewBinding implements Unbinder {
  private StoreMapActivity target;

  public StoreMapActivity_ViewBinding(StoreMapActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if its id is missing or its view has
    // another type.
    target.titleview = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'titleview'", TitleView.class);
    target.mMapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapview'", MapView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvD = Utils.findRequiredViewAsType(source, R.id.tv_d, "field 'tvD'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvPathPlan = Utils.findRequiredViewAsType(source, R.id.tv_path_plan, "field 'tvPathPlan'", TextView.class);
    target.tvBroker = Utils.findRequiredViewAsType(source, R.id.tv_broker, "field 'tvBroker'", TextView.class);
    target.llStoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_store_info, "field 'llStoreInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StoreMapActivity target = this.target;
    // A second call to unbind throws, since the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleview = null;
    target.mMapview = null;
    target.tvStoreName = null;
    target.tvD = null;
    target.tvStoreAddress = null;
    target.tvTel = null;
    target.tvPathPlan = null;
    target.tvBroker = null;
    target.llStoreInfo = null;
  }
}
