/*
 * Binds sale listings into rows of one list-item layout, and filterType picks the variant. Types
 * 0, 2 and 4 show the edit date, address, room and area text, the price in 万, and the viewing and
 * follow counts. In those types the hot, expert and urgent badges appear only for 0 and 4. Type 1
 * hides the date and area field, joins rooms and area into one text, shows sale tags and fills the
 * total-price and unit-price fields. Other values set only the image and title, and hide the
 * badges, counts and house-price field.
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
import com.meldezo.model.house.trade.TradeHouseInfo;
import com.meldezo.utils.ImageUtils;
import com.meldezo.utils.StringUtils;
import com.meldezo.widget.view.HouseTagView;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 房源列表页面 - 列表项适配器
 */
public class TradeFilterResultAdapter extends BaseQuickAdapter<TradeHouseInfo, BaseViewHolder> {
    private Context context ;
    /**
     * Starts at 0 and is read on every bind, so rows bound before setFilterType use the type-0
     * layout.
     */
    private int filterType;

    public TradeFilterResultAdapter(Context context ) {
        super(R.layout.filter_result_list_item);
        this.context = context;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TradeHouseInfo tradeHouseInfo) {
        bindHouseInfo(baseViewHolder, tradeHouseInfo);
    }

    protected void bindHouseInfo(BaseViewHolder holder, TradeHouseInfo tradeHouseInfo) {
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
        TextView tv_area_price = holder.getView(R.id.tv_area_price);

        LinearLayout ll_accessnum = holder.getView(R.id.ll_accessnum);


        String title = tradeHouseInfo.getHouseCommend();
        // An empty pic is passed on as an empty string, and ic_empty is given for both drawable
        // arguments.
        ImageUtils.showImg(StringUtils.isEmpty(tradeHouseInfo.getPic()) ? "" : tradeHouseInfo.getPic(), filterResult_listItem_img,
                context, R.drawable.ic_empty, R.drawable.ic_empty, ImageView.ScaleType.FIT_XY);
        if (!StringUtils.isEmpty(title)) {
            filterResult_listItem_titleTxt.setText(title);
        } else {
            filterResult_listItem_titleTxt.setText("");
        }
        // The date is shown as a four-digit year, month and day joined by hyphens, and the field
        // is made visible in these three types.
        if (2 == filterType || 0 == filterType || 4 == filterType) {
            //租售时间
            Date date = tradeHouseInfo.getLastModifyTime();
            //格式化
            if (date != null) {
                tv_createtime.setText(String.format(Locale.CHINA, "%1$tY-%1$tm-%1$td", date));
            }


            tv_createtime.setVisibility(View.VISIBLE);
        } else if (1 == filterType) {
            //隐藏发布时间
            tv_createtime.setVisibility(View.GONE);
        }

        //熱門房源标签
        boolean isHotHouse = tradeHouseInfo.getIsHot();
        //专家推荐标签
        boolean isExpHouse = tradeHouseInfo.getIsExpert();
        //熱門房源
        if (isHotHouse && (0 == filterType || 4 == filterType)) {
            filterResult_listItem_hotimg.setVisibility(View.VISIBLE);
        } else {
            filterResult_listItem_hotimg.setVisibility(View.GONE);
        }
        //专家推荐
        if (isExpHouse && (0 == filterType || 4 == filterType)) {
            filterResult_listItem_expimg.setVisibility(View.VISIBLE);
        } else {
            filterResult_listItem_expimg.setVisibility(View.GONE);
        }
        //面积
        if ((0 == filterType
                || 2 == filterType || 4 == filterType)) {
            filterResult_listItem_areaTxt.setVisibility(View.VISIBLE);
        }

        String address = tradeHouseInfo.getBuildingName();
        int roomCount = tradeHouseInfo.getRoomCount();
        int hallCount = tradeHouseInfo.getHollCount();

        //地址
        if (0 == filterType||2 == filterType || 4 == filterType) {
            // In these types an empty building name hides the address line; type 1 sets the text
            // without changing its visibility.
            if (!StringUtils.isEmpty(address)) {
                filterResult_listItem_addrTxt.setVisibility(View.VISIBLE);
                filterResult_listItem_addrTxt.setText(address);
            }else {
                filterResult_listItem_addrTxt.setVisibility(View.GONE);
            }

        } else if (1 == filterType) {
            filterResult_listItem_addrTxt.setText(address);
        }
        // The building area must be non-null, since it is unboxed here and used for the area text,
        // the joined room text and the unit price.
        double area = tradeHouseInfo.getBldgArea().doubleValue();
        if (0 == filterType||2 == filterType || 4 == filterType) {
            // Example: 3 rooms and 2 halls give "3室2厅"; with 0 halls only "3室" is shown.
            filterResult_listItem_roomCount.setText(roomCount + "室" + (hallCount == 0 ? "" : hallCount + "厅"));

        } else if (1 == filterType) {
            if (tradeHouseInfo instanceof TradeHouseInfo) {
                String rooms = roomCount + "室" + (hallCount == 0 ? "" : hallCount + "厅");
                // Example: 3 rooms, 2 halls and 89.5㎡ give "3室2厅 | 89.5㎡", while an area of 0
                // gives "3室2厅 | ".
                filterResult_listItem_roomCount.setText(rooms + " | " + (area == 0 ? "" : area + "㎡"));
            }
        }
        if (0 == filterType ||2 == filterType|| 4 == filterType) {
            filterResult_listItem_areaTxt.setText(area == 0 ? "" : area + "㎡");
        } else if (1 == filterType) {
            if (tradeHouseInfo instanceof TradeHouseInfo) {
                filterResult_listItem_areaTxt.setVisibility(View.GONE);
            }
        }
        // The reference price must be non-null, and it is cut to an int for display, so 350.7
        // shows as 350.
        int price = tradeHouseInfo.getRefPrice().intValue();
        boolean isUrgent = false;
        //近地铁
        boolean hasSubway = tradeHouseInfo.getHasSubway();
        //学区房
        boolean isSchoolHouse = tradeHouseInfo.getIsSchoolHouse();
        //出售
        if (0 == filterType ||2 == filterType|| 4 == filterType) {
            //紧急出售
            if (tradeHouseInfo instanceof TradeHouseInfo) {
                // The urgent flag is read only in types 0, 2 and 4, and the badge further down is
                // shown only for 0 and 4.
                isUrgent = tradeHouseInfo.getIsUrgentSale();

                if (!StringUtils.isEmpty(tradeHouseInfo.getPriceUnit())){
                    filterResult_listItem_saleprice.setText(price == 0 ? "" : price + tradeHouseInfo.getPriceUnit());
                }else {
                    filterResult_listItem_saleprice.setText(price == 0 ? "" : price + "元/月");
                }
            } else {
                filterResult_listItem_saleprice.setText(price == 0 ? "" : price + "万");
            }
            // After the branch above, the price text ends as the price followed by 万, or empty for
            // a price of 0, so 350 shows "350万".
            filterResult_listItem_saleprice.setText(price == 0 ? "" : price + "万");

            mHouseTagView.setVisibility(View.GONE);
            filterResult_listItem_saleprice.setVisibility(View.VISIBLE);
        }
        if (1 == filterType) {
            if (tradeHouseInfo instanceof TradeHouseInfo) {
                filterResult_listItem_saleprice.setVisibility(View.GONE);
                ll_accessnum.setVisibility(View.GONE);
                mHouseTagView.setVisibility(View.VISIBLE);


                //满五
                boolean isFullFive = tradeHouseInfo.getIsFullFive();
                //唯一
                boolean isOnly = tradeHouseInfo.getIsOnly();
                //独家
                boolean isExclusive = tradeHouseInfo.getIsExclusive();
                //有钥匙
                boolean hasKey = tradeHouseInfo.getHasKey();
                //有车位
                boolean hasParking = tradeHouseInfo.getHasParking();
                // Sets tag type 2 and passes the five sale flags first, then the school and subway
                // flags, with false for the last three.
                mHouseTagView.setType(2);
                mHouseTagView.showTags(isFullFive, isOnly, isExclusive, hasKey,
                        hasParking, isSchoolHouse, hasSubway, false, false, false);

            }
        }

        //带看房源列表
        if (0 != filterType && 2 != filterType && 4 != filterType) {
            ll_accessnum.setVisibility(View.GONE);
        }

        //带看房源
        if (0 == filterType || 2 == filterType || 4 == filterType) {
            // A null see count counts as 0, so 4 viewings and 2 follow-ups show "4 跟盘 2".
            int houseLlookCount = tradeHouseInfo.getSeeCount() != null ?
                    Integer.parseInt(String.valueOf(tradeHouseInfo.getSeeCount())) : 0;
            StringBuilder builder = new StringBuilder();
            builder.append(houseLlookCount).append(" ").append("跟盘").append(" ").append(tradeHouseInfo.getHouseFollowCount());
            filterResult_listItem_accessNum.setText(builder);

            ll_accessnum.setVisibility(View.VISIBLE);
            // The tag view is hidden again here, so types 0, 2 and 4 always end with counts shown
            // and tags hidden.
            mHouseTagView.setVisibility(View.GONE);
        }

        if (1 == filterType) {
            tv_houseprice.setVisibility(View.VISIBLE);
            tv_houseprice.setText(price == 0 ? "" : price + "万");
            //单价
            DecimalFormat df = new DecimalFormat("#.00");
            // The unit price is the full reference price divided by the area, to two decimals, so
            // 300 over 100 gives "3.00万/㎡". The #.00 pattern drops the leading zero, so 0.5 shows
            // ".50万/㎡". An area of 0 gives empty text and skips the division.
            String per = area == 0 ? "" : df.format((tradeHouseInfo.getRefPrice().doubleValue()) / (tradeHouseInfo.getBldgArea().doubleValue())) + "万/㎡";
            tv_area_price.setText(per);
        } else {
            tv_houseprice.setVisibility(View.GONE);
        }
        //  紧急出售
        if (isUrgent && (0 == filterType || 4 == filterType)) {
            filterResult_listItem_urgentimg.setVisibility(View.VISIBLE);
        } else {
            filterResult_listItem_urgentimg.setVisibility(View.GONE);
        }
    }
}
