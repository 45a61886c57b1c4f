/*
 * Binds broker search results to rows showing avatar, name, title and store, and makes each row's
 * phone icon open the dialer with that broker's number.
 */
package unnamed;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.meldezo.borker.R;
import com.meldezo.newapi.response.broker.SimpleBrokerListResponse;
import com.meldezo.widget.view.TextViewTF;
import android.support.v4.content.ContextCompat;

public class SearchAgentAdapter extends BaseQuickAdapter<SimpleBrokerListResponse.BrokersBean, BaseViewHolder> {

    public SearchAgentAdapter() {
        super(R.layout.item_search_agent);
    }

    @Override protected void convert( BaseViewHolder helper,  SimpleBrokerListResponse.BrokersBean item) {
        bindAgent(helper, item);
    }

    /**
     * Each view is looked up by id in the row, then filled from the given agent.
     */
    protected void bindAgent( BaseViewHolder holder,  final SimpleBrokerListResponse.BrokersBean agent) {
        SimpleDraweeView sdvAvatar = holder.getView(R.id.sdv_avatar);
        TextView tvAgentName = holder.getView(R.id.tv_agent_name);
        TextView tvAgentLevel = holder.getView(R.id.tv_agent_level);
        TextView tvStore = holder.getView(R.id.tv_store);
        TextViewTF tfTel = holder.getView(R.id.tf_tel);

        sdvAvatar.setImageURI(Uri.parse(agent.getPhoto()));
        tvAgentName.setText(agent.getName());
        // Appending "" turns the title into a String, so a numeric title is shown as digits rather
        // than being passed to setText(int) as a resource id; a null title shows as "null".
        tvAgentLevel.setText(agent.getBrokerTitle()+"");
        tvStore.setText(agent.getStoreName());
        // A new listener is set on every bind, so a recycled row dials the broker it now shows
        // rather than the one bound earlier.
        tfTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+agent.getTel()));
                // ACTION_DIAL needs no permission, so the dialer opens directly.
                mContext.startActivity(intent);
            }
        });

    }
}
