/*
 * Binds lease listings into rows of one list-item layout, and filterType picks which parts of each
 * row are shown. Types 0, 2 and 4 show the edit date, area with orientation, the viewing and
 * follow counts, and the price in the sale-price field. Any other type hides those, shows feature
 * tags and puts the price in the house-price field. Room text is set only for types 0 to 4.
 * filterType is read on every bind, so a change affects only rows bound after it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldezo.borker.R;
import com.meldezo.model.house.lease.LeaseHouseInfo;
import com.meldezo.utils.ImageUtils;
import com.meldezo.utils.StringUtils;
import com.meldezo.widget.view.HouseTagView;

import java.util.Date;
import java.util.Locale;

/**
 * 房源列表页面 - 列表项适配器
 */
public class LeaseFilterResultAdapter extends BaseQuickAdapter<LeaseHouseInfo, BaseViewHolder> {
    /**
     * Used only when loading the row image.
     */
    private Context context;
    /**
     * Starts at 0 until setFilterType is called, so rows bound before that use the type-0 layout.
     */
    private int filterType;

    public LeaseFilterResultAdapter(Context context) {
        super(R.layout.filter_result_list_item);
        this.context = context;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LeaseHouseInfo leaseHouseInfo) {
        bindHouseInfo(baseViewHolder, leaseHouseInfo);
    }

    protected void bindHouseInfo(BaseViewHolder holder, LeaseHouseInfo leaseHouseInfo) {
        ImageView filterResult_listItem_img = holder.getView(R.id.filterResult_listItem_img);
        TextView filterResult_listItem_titleTxt = holder.getView(R.id.filterResult_listItem_titleTxt);
        TextView filterResult_listItem_addrTxt = holder.getView(R.id.filterResult_listItem_addrTxt);
        TextView filterResult_listItem_roomCount = holder.getView(R.id.filterResult_listItem_roomCount);
        TextView filterResult_listItem_areaTxt = holder.getView(R.id.filterResult_listItem_areaTxt);
        TextView filterResult_listItem_saleprice = holder.getView(R.id.filterResult_listItem_saleprice);
        TextView filterResult_listItem_urgentimg = holder.getView(R.id.filterResult_listItem_urgentimg);
        TextView filterResult_listItem_hotimg = holder.getView(R.id.filterResult_listItem_hotimg);
        TextView filterResult_listItem_expimg = holder.getView(R.id.filterResult_listItem_expimg);
        TextView tv_createtime = holder.getView(R.id.tv_createtime);
        //带看
        TextView filterResult_listItem_accessNum = holder.getView(R.id.filterResult_listItem_accessNum);
        TextView filterResult_listItem_accessNumtxt = holder.getView(R.id.filterResult_listItem_accessNumtxt);

        HouseTagView mHouseTagView = holder.getView(R.id.fl_Tabs);
        TextView tv_houseprice = holder.getView(R.id.tv_houseprice);
        LinearLayout ll_accessnum = holder.getView(R.id.ll_accessnum);



        // An empty pic is passed on as an empty string, and ic_empty is given for both drawable
        // arguments.
        ImageUtils.showImg(StringUtils.isEmpty(leaseHouseInfo.getPic()) ? "" : leaseHouseInfo.getPic(), filterResult_listItem_img,
                context, R.drawable.ic_empty, R.drawable.ic_empty, ImageView.ScaleType.FIT_XY);

        String title = leaseHouseInfo.getHouseCommend();
        if (!StringUtils.isEmpty(title)) {
            filterResult_listItem_titleTxt.setText(title);
        } else {
            filterResult_listItem_titleTxt.setText("");
        }
        filterResult_listItem_addrTxt.setText(leaseHouseInfo.getBuildingName());

        int roomCount = leaseHouseInfo.getRoomCount();
        int hallCount = leaseHouseInfo.getHollCount();


        // Example: 3 rooms and 0 halls give "3室", while 3 rooms and 2 halls give "3室2厅".
        if (0 == filterType || 2 == filterType || 4 == filterType) {
            filterResult_listItem_roomCount.setText(roomCount + "室" + (hallCount == 0 ? "" : hallCount + "厅"));
        } else if (1 == filterType) {
            filterResult_listItem_roomCount.setText(roomCount + "室" + (hallCount == 0 ? "" : hallCount + "厅"));
            // Only type 1 also forces the room text visible; the other types leave its visibility
            // as it was.
            filterResult_listItem_roomCount.setVisibility(View.VISIBLE);
        }

        // Both the area and the reference price must be non-null, since they are unboxed here. The
        // price is cut to an int, so 2500.8 becomes 2500.
        double area = leaseHouseInfo.getBldgArea().doubleValue();
        int price = leaseHouseInfo.getRefPrice().intValue();

        // In this branch the area text is the area, "㎡" and the orientation, for example "89.5㎡
        // 南"; an area of 0 blanks it.
        if (0 == filterType || 2 == filterType || 4 == filterType) {
            //租售时间
            tv_createtime.setVisibility(View.VISIBLE);
            Date date = leaseHouseInfo.getLastModifyTime();
            //格式化
            if (date != null) {
                // Formats the date as a four-digit year, a two-digit month and a two-digit day,
                // joined by hyphens.
                tv_createtime.setText(String.format(Locale.CHINA, "%1$tY-%1$tm-%1$td", date));
            } else {
                tv_createtime.setText("");
            }
            //面积
            filterResult_listItem_areaTxt.setText(area == 0 ? "" : area + "㎡ " + leaseHouseInfo.getDirect()
            );

            ll_accessnum.setVisibility(View.VISIBLE);

            //带看
            int leasCount = leaseHouseInfo.getSeeCount() != null ?
                    Integer.parseInt(String.valueOf(leaseHouseInfo.getSeeCount())) : 0;
            // Builds the viewing count, the word 跟盘 and the follow count with spaces between them,
            // so 4 viewings and 2 follow-ups give "4 跟盘 2"; a null viewing count counts as 0.
            StringBuilder builder = new StringBuilder();
            builder.append(leasCount).append(" ").append("跟盘").append(" ").append(leaseHouseInfo.getHouseFollowCount());
            filterResult_listItem_accessNum.setText(builder);

            tv_houseprice.setVisibility(View.GONE);
            filterResult_listItem_saleprice.setVisibility(View.VISIBLE);
            //出租特别显示单位
            if (!StringUtils.isEmpty(leaseHouseInfo.getPriceUnit())){
                // A non-empty price unit from the listing is appended; otherwise "元/月" is used. A
                // price of 0 blanks the text, and 3000 gives "3000元/月".
                filterResult_listItem_saleprice.setText(price == 0 ? "" : price + leaseHouseInfo.getPriceUnit());
            }else {
                filterResult_listItem_saleprice.setText(price == 0 ? "" : price + "元/月");
            }
            mHouseTagView.setVisibility(View.GONE);
            filterResult_listItem_saleprice.setVisibility(View.VISIBLE);

        } else {
            //租售时间
            tv_createtime.setVisibility(View.GONE);
            // Any filterType other than 0, 2 and 4 ends up here, and the area text uses the deck
            // name in place of the orientation.
            ll_accessnum.setVisibility(View.GONE);
            //面积
            filterResult_listItem_areaTxt.setText(area == 0 ? "" : area + "㎡ " + leaseHouseInfo.getDeckName()
            );
            //近地铁
            boolean hasSubway = leaseHouseInfo.getHasSubway();
            //学区房
            boolean isSchoolHouse = leaseHouseInfo.getIsSchoolHouse();
            filterResult_listItem_saleprice.setVisibility(View.GONE);
            ll_accessnum.setVisibility(View.GONE);
            mHouseTagView.setVisibility(View.VISIBLE);

            //拎包入住
            boolean isBagCheck = leaseHouseInfo.getIsBagCheck();
            //家电齐全
            boolean isAppliancesComplete = leaseHouseInfo.getIsAppliancesComplete();
            //随时看房
            boolean isSee=leaseHouseInfo.getIsSeeAnytime();


            // Sets tag type 1 and passes false for the first five flags, so only the school,
            // subway, bag-check, appliance and see-anytime flags come from the listing.
            mHouseTagView.setType(1);
            mHouseTagView.showTags(false, false, false, false, false, isSchoolHouse,
                    hasSubway, isBagCheck, isAppliancesComplete,isSee);

            tv_houseprice.setVisibility(View.VISIBLE);
            filterResult_listItem_saleprice.setVisibility(View.GONE);
            // Uses the same unit rule as the sale-price field, but writes to the house-price
            // field, which is the one left visible in this branch.
            if (!StringUtils.isEmpty(leaseHouseInfo.getPriceUnit())){
                tv_houseprice.setText(price == 0 ? "" : price + leaseHouseInfo.getPriceUnit());
            }else {
                tv_houseprice.setText(price == 0 ? "" : price + "元/月");
            }
        }


    }
}
