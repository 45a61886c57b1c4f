/*
 * Binds a sectioned list of HomeButtonInfoSelectorBean items to the home grid, with one layout for
 * items and one for section headers. The base adapter's convert and convertHead calls are cast and
 * forwarded to bindItem and bindHeader, so every entry in the data list must be that bean type or
 * the cast throws. Each item draws a tinted circle, a text resource, a title and an unread badge
 * from the ViewItemModel held in the bean's t field.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.meldezo.borker.R;
import com.meldezo.ui.home.HomeButtonInfoSelectorBean;

import java.util.List;

public class HomeIconAdapter extends BaseSectionQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (HomeButtonInfoSelectorBean) item);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionEntity item) {
        bindHeader(helper,(HomeButtonInfoSelectorBean) item);
    }

    public HomeIconAdapter(List data) {
        super(R.layout.view_home_iconf, R.layout.head_home_adapter,data);
    }

    protected void bindHeader(BaseViewHolder helper, HomeButtonInfoSelectorBean item) {
        // A bean whose isHeader is false collapses the header view to a size of zero by zero
        // instead of hiding it.
        if(!item.isHeader){
            helper.getView(R.id.c_head).setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        }
    }

    protected void bindItem(BaseViewHolder helper, HomeButtonInfoSelectorBean item) {

        ViewItemModel model = item.t;
        // getBadgeCount() is an unread count. Above zero shows the red badge with that number;
        // zero or less hides the badge with GONE.
        if (model.getBadgeCount() >0) {
            helper.getView(R.id.fl_unread_msg).setVisibility(View.VISIBLE);
            ((GradientDrawable)helper.getView(R.id.fl_unread_msg).getBackground()).setColor(Color.parseColor("#fa3b3b"));
            ((TextView)helper.getView(R.id.tv_unread_count)).setText(model.getBadgeCount()+"");
        }else{
            helper.getView(R.id.fl_unread_msg).setVisibility(View.GONE);
        }
        ((TextView)helper.getView(R.id.v_iconf)).setText(mContext.getResources().getString(model.getTextRes()));
        // mutate() gives this view its own drawable state, so one item's color does not tint other
        // views that share the same background.
        GradientDrawable drawable = (GradientDrawable) helper.getView(R.id.v_circle).getBackground().mutate();
        drawable.setColor(model.getColor());
        ((TextView)helper.getView(R.id.tv_iconf_name)).setText(model.getTitle());
    }
}
