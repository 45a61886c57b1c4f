/*
 * Binds customer rows for a paged list: onCreateViewHolder returns a load-more footer for view
 * type 1 and a TouristViewHolder otherwise, and bindItem fills the row's name, price, address,
 * trade type, private/public badge, recommend flag, area and delegation date. The trade-type names
 * from the tape_type string array are loaded once in the constructor and choose the trade type's
 * text colour by matching entry 0 or 1. Resources are read through AppUtils.appContext rather than
 * the parent's context. Taps hand the row's bean to the TouristClickListener registered with
 * setOnItemClickListener.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvilia.data.bean.TouristsBeanList;
import com.meldezo.borker.R;

import java.util.List;

/**
 * Customer list. Rows are read from tourists, the list passed to the constructor.
 */
public class TouristsAdapter extends BaseLoadMoreAdapter<TouristsBeanList> {

    /**
     * Must be set before any row is tapped, since the click handler calls it directly.
     */
    private TouristClickListener listener;
    private List<TouristsBeanList> tourists;
    /**
     * Loaded once from R.array.tape_type; bindItem reads entries 0 and 1, so the array needs at
     * least two.
     */
    private String[] tradeTypes;

    public TouristsAdapter(List<TouristsBeanList> items) {
        super(items);
        this.tourists = items;
        this.tradeTypes = AppUtils.appContext.getResources().getStringArray(R.array.tape_type);
    }

    public void setOnItemClickListener(TouristClickListener listener) {
        this.listener = listener;
    }

    public interface TouristClickListener {
        void onItemClick(TouristsBeanList item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 1 是加载更多的底部视图
        if (viewType == 1) {
            return new FooterViewHolder(inflateView(parent,R.layout.item_load_more_footer));
        }

        // Every other view type gets the customer row layout, whose views TouristViewHolder looks
        // up once.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_resource, parent, false);
        return new TouristViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        TouristViewHolder viewHolder = (TouristViewHolder) holder;

        final TouristsBeanList bean = tourists.get(position);
        // The bean is captured when the row is bound, so a tap reports the item shown at that
        // time.
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(bean);
            }
        });
        viewHolder.nameView.setText(bean.getContactName());
        viewHolder.priceView.setText(bean.getPrice());
        viewHolder.addressView.setText(bean.getAddress());
        viewHolder.tradeTypeView.setText(bean.getTradeType());

        // The span runs from 0 to the string's length, colouring the whole label: the first
        // tape_type entry turns red, the second green, and any other value primary_green.
        SpannableStringBuilder tradeTypeBuilder = new SpannableStringBuilder(bean.getTradeType());
        ForegroundColorSpan redSpan = new ForegroundColorSpan(AppUtils.appContext.getResources().getColor(R.color.qf_red));
        ForegroundColorSpan greenSpan = new ForegroundColorSpan(AppUtils.appContext.getResources().getColor(R.color.qf_green));
        ForegroundColorSpan primaryGreenSpan = new ForegroundColorSpan(AppUtils.appContext.getResources().getColor(R.color.primary_green));
        if (tradeTypes[0].equals(bean.getTradeType())) {
            tradeTypeBuilder.setSpan(redSpan, 0, bean.getTradeType().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.tradeTypeView.setText(tradeTypeBuilder);
        } else if (tradeTypes[1].equals(bean.getTradeType())) {
            tradeTypeBuilder.setSpan(greenSpan, 0, bean.getTradeType().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.tradeTypeView.setText(tradeTypeBuilder);
        } else {
            tradeTypeBuilder.setSpan(primaryGreenSpan, 0, bean.getTradeType().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.tradeTypeView.setText(tradeTypeBuilder);
        }


        // A customer counts as private only when isPrivateString equals the isPrivateString
        // resource; text and background (orange for private, green for public) use the same test,
        // so they always agree.
        viewHolder.privateView.setText(AppUtils.appContext.getString(R.string.isPrivateString).equals(bean.getIsPrivateString()) ?
                AppUtils.appContext.getResources().getString(R.string.private_customer) :
                AppUtils.appContext.getResources().getString(R.string.public_customer));

        viewHolder.privateView.setBackgroundResource(AppUtils.appContext.getString(R.string.isPrivateString).equals(bean.getIsPrivateString()) ?
                R.drawable.bg_houses_type_orange :
                R.drawable.bg_houses_type_green);
        // Only the exact string "true" shows the recommend tag; any other value, null included,
        // hides it.
        viewHolder.recommendView.setVisibility("true".equals(bean.getRecommend()) ? View.VISIBLE : View.GONE);
        // Appends the square-metre sign to the area, e.g. 85 becomes "85㎡".
        viewHolder.squareView.setText(String.format("%s%s", bean.getSquare(), "㎡"));    // 赋值平方米

        // The delegation time is a numeric timestamp stored as a string and must parse with
        // Long.parseLong, which throws otherwise; a string rejected by isValidString clears the
        // text so a recycled row keeps no old date.
        if (AppUtils.isValidString(bean.getDelegateTime()))
            viewHolder.delegateTimeView.setText(DateUtils.formatTime(Long.parseLong(bean.getDelegateTime()), "yyyy-MM-dd"));
        else
            viewHolder.delegateTimeView.setText("");
    }

    /**
     * Finds each child view by id once per holder, so binding only sets values and listeners.
     */
    public class TouristViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        TextView nameView;
        TextView priceView;
        TextView addressView;
        TextView tradeTypeView;
        TextView privateView;  // 是否是私客
        TextView squareView;  // 平方米
        TextView recommendView;  // 是否是推荐级别的房源
        TextView delegateTimeView;  // 委托时间

        public TouristViewHolder(View itemView) {
            super(itemView);

            itemLayout = (LinearLayout) itemView.findViewById(R.id.lv_itemview);
            nameView = (TextView) itemView.findViewById(R.id.tv_customer_name);
            priceView = (TextView) itemView.findViewById(R.id.tv_price);
            addressView = (TextView) itemView.findViewById(R.id.tv_address);
            tradeTypeView = (TextView) itemView.findViewById(R.id.tv_tradeType);
            privateView = (TextView) itemView.findViewById(R.id.tv_isPrivateString);
            recommendView = (TextView) itemView.findViewById(R.id.tv_recommend);
            squareView = (TextView) itemView.findViewById(R.id.tv_square);
            delegateTimeView = (TextView) itemView.findViewById(R.id.tv_delegateTime);
        }
    }
}
