/*
 * Binds each store to a list row with name, distance from the user, address and three actions:
 * dial the store, open it on a map, and list its brokers. Distance is computed from the current
 * location in BaiduMapUtils at bind time, so it changes only when the row is rebound. The map and
 * broker actions look the store up from the row's position when tapped, while the phone action
 * uses the store captured at bind.
 */
package unnamed;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.meldezo.borker.R;
import com.meldezo.newapi.response.org.StoreListResult;
import com.meldezo.ui.store.broker.list.StoreBrokerListActivity;
import com.meldezo.ui.store.store.storemap.StoreMapActivity;
import com.meldezo.utils.UmengUtils;
import com.meldezo.utils.baidumap.util.BaiduMapUtils;
import com.meldezo.widget.view.TextViewTF;
import android.support.v4.content.ContextCompat;

public class StoreListAdapter extends BaseQuickAdapter<StoreListResult.StoreBean, BaseViewHolder> {

    public StoreListAdapter() {
        super(R.layout.item_store_list);
    }

    @Override protected void convert( BaseViewHolder helper,  StoreListResult.StoreBean item) {
        bindStore(helper, item);
    }

    protected void bindStore( final BaseViewHolder holder,  final StoreListResult.StoreBean store) {
        SimpleDraweeView imgPhoto = holder.getView(R.id.img_store_photo);
        TextView tvStoreName = holder.getView(R.id.tv_store_name);
        TextView tvDistance = holder.getView(R.id.tv_distance);
        TextView tvAddress = holder.getView(R.id.tv_address);
        TextViewTF tfTel = holder.getView(R.id.tf_tel);
        TextViewTF tfMap = holder.getView(R.id.tf_map);
        TextViewTF tvAgentList = holder.getView(R.id.tf_agent_list);

        tvStoreName.setText(store.getStoreName());
        // The 0 m fallback appears when the user's location is unknown or the store has a zero
        // latitude or longitude, so BLat 0 with any BLng gives it. Otherwise the computed distance
        // is appended directly after the label with no space.
        if (BaiduMapUtils.getMyLatlng()!=null){
            if (store.getBLat() ==0 || store.getBLng() ==0){
                tvDistance.setText("距离我 "+0+" m");
            }else {
                tvDistance.setText("距离我" + BaiduMapUtils.distance(BaiduMapUtils.getMyLatlng(), new LatLng(store.getBLat(), store.getBLng())) );
            }
        }else {
            tvDistance.setText("距离我 "+0+" m");
        }
        tvAddress.setText(store.getAddress());

        tfTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty number shows a short toast instead of dialing.
                if (store != null && store.getTel() != null && !"".equals(store.getTel())){
                    Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+ store.getTel()));
                    // The dialer opens whatever this check returns, since ACTION_DIAL needs no
                    // permission.
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        // 已经申请了授权
                        mContext.startActivity(intent);
                    } else {
                        mContext.startActivity(intent);
                    }

                }else {
                    Toast.makeText(mContext, "该门店暂无电话", Toast.LENGTH_SHORT).show();
                }
            }
        });

        tfMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is read by adapter position at tap time, so it matches the row's
                // current item even if the list changed after binding.
                StoreListResult.StoreBean bean =  getItem(holder.getAdapterPosition());
                StoreMapActivity.start(mContext, bean);
                // Each tap also records an analytics event keyed by a string resource.
                UmengUtils.addEvent(mContext, R.string.event_store_map);
            }
        });

        tvAgentList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Store name and id come from the data list at the row's layout position when
                // tapped, so they match the current item rather than the one captured at bind.
                StoreBrokerListActivity.start(mContext, getData().get(holder.getLayoutPosition()).getStoreName(), getData().get(holder.getLayoutPosition()).getStoreId());
                UmengUtils.addEvent(mContext, R.string.event_store_broker);
            }
        });
    }
}
