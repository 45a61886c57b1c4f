/*
 * Shows a customer's CustomerReq and CustomerPublish entries as rows, split into a sale section
 * and a rent section, with a delete action on each row. initData takes both lists from the
 * fragment arguments. onCreateView binds the views and builds one row per item into the sale or
 * rent list according to its house type. It then hides empty sections and swaps in a no-data view
 * when both are empty. Deleting asks for confirmation, calls the server, and on success posts a
 * RefreshEvent; the row itself stays in place until the view is built again.
 */
package com.meldezo.ui.customer.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meldezo.base.BaseFragment;
import com.meldezo.borker.R;
import com.meldezo.model.customer.CustomerPublish;
import com.meldezo.model.customer.CustomerReq;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.common.enums.HouseTypeEnum;
import com.meldezo.newapi.request.housereq.BrokerHiddenReqRequest;
import com.meldezo.newapi.request.publish.BrokerHiddenPublishRequest;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.utils.StringUtils;
import com.meldezo.utils.ToastUtils;
import com.meldezo.widget.SimpleDialog;
import com.meldezo.widget.view.load.LoadHintView;

import java.util.ArrayList;

import unnamed.RefreshEvent;
import org.greenrobot.eventbus.EventBus;

public class BusinessFragment extends BaseFragment {

    @BindView(R.id.ll_rehouse)
    LinearLayout llRehouse;
    @BindView(R.id.ll_rehouse_list)
    LinearLayout llRehouseList;
    @BindView(R.id.ll_rent)
    LinearLayout llRent;
    @BindView(R.id.ll_rent_list)
    LinearLayout llRentList;
    @BindView(R.id.fl_root)
    FrameLayout flRoot;

    /**
     * Either list may be null when its argument is missing; the add methods treat null the same as
     * empty.
     */
    private ArrayList<CustomerReq> buyList;
    private ArrayList<CustomerPublish> publishList;

    private Unbinder unbinder;

    @Override
    public void initData(Bundle args) {
        super.initData(args);
        // Unchecked casts: args must be non-null and hold ArrayLists of these types under these
        // keys, or this line throws.
        buyList = (ArrayList<CustomerReq>) args.getSerializable("KEY_DATA_BUY");
        publishList = (ArrayList<CustomerPublish>) args.getSerializable("KEY_DATA_PUBLISH");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_business, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Rows must be added before updateSectionVisibility runs, because it decides visibility
        // from the child counts.
        addReqViews(buyList);
        addPublishViews(publishList);
        updateSectionVisibility();
        return view;
    }

    /**
     * Items whose house type is RENT go to the rent list priced per month; every other type goes
     * to the sale list priced in 万.
     */
    private void addReqViews(ArrayList<CustomerReq> list) {
        if (list == null || list.isEmpty()) return;
        for (CustomerReq req : list) {
            String unit = "万";
            LinearLayout layout = llRehouseList;
            if (req.findHouseTypeEnum() == HouseTypeEnum.RENT) {
                unit = "元/月";
                layout = llRentList;
            }
            layout.addView(createReqItem(req, unit));
        }
    }

    private void addPublishViews(ArrayList<CustomerPublish> list) {
        if (list == null || list.isEmpty()) return;
        for (CustomerPublish publish : list) {
            String unit = "万";
            LinearLayout layout = llRehouseList;
            if (publish.findHouseTypeEnum() == HouseTypeEnum.RENT) {
                unit = "元/月";
                layout = llRentList;
            }
            layout.addView(createPublishItem(publish, unit));
        }
    }

    /**
     * Builds one detached row for a requirement. Its delete listener captures req, so the confirm
     * dialog deletes that item only.
     */
    private View createReqItem(final CustomerReq req, String unit) {
        View view = View.inflate(getActivity(), R.layout.fragment_customer_business_item, null);
        TextView tvHouseInfo = (TextView) view.findViewById(R.id.tv_house_info); // 房屋信息 户型|面积区间|价格区间
        TextView tvHouseDistrict = (TextView) view.findViewById(R.id.tv_house_district); // 区域 区-板块|电话
        TextView tvDelete = (TextView) view.findViewById(R.id.tv_delete);
        TextView tvDate = (TextView) view.findViewById(R.id.tv_date); // 日期
        // populate
        StringBuilder result = new StringBuilder();
        // When the room-count text is empty, both checks below fail, so tvHouseInfo stays empty
        // even if area or price is set.
        result.append(req.findRoomCountEnum().getValue());
        // Area and price are appended only when the room-count text is non-empty. For example,
        // lowArea 80, highArea 100, lowPrice 300 and unit 万 give "<rooms>  80-100m²  300万". A
        // missing bound is left empty, as on the detail header: lowArea 80 alone gives "80-m²".
        if (result.length() > 0 && (req.getLowArea() != null || req.getHighArea() != null)) {
            result.append("  ").append(req.getLowArea() != null ? req.getLowArea() : "").append("-")
                    .append(req.getHighArea() != null ? req.getHighArea() : "").append("m²");
        }
        // Only the low price is shown, with the unit chosen by the caller; for example, 5000 with
        // 元/月 gives "5000元/月".
        if (result.length() > 0 && req.getLowPrice() != null) {
            result.append("  ").append(req.getLowPrice()).append(unit);
        }
        tvHouseInfo.setText(result);

        result = new StringBuilder();
        // Region and board appear only together; if either is missing, the phone is left out too,
        // since it needs a non-empty prefix.
        if (!StringUtils.isEmpty(req.getRegionName()) && !StringUtils.isEmpty(req.getBoardName())) {
            result.append(req.getRegionName()).append("-").append(req.getBoardName());
        }
        if (result.length() > 0 && !StringUtils.isEmpty(req.getPhone())) {
            result.append("  |  ").append(req.getPhone());
        }
        tvHouseDistrict.setText(result);

        tvDate.setText(req.formatCreateTime());

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request is sent only from the dialog's right-button callback.
                SimpleDialog.showDialogGrab(getChildFragmentManager(), new SimpleDialog.DialogClick() {
                    @Override
                    protected void onRightClick(Bundle bundle) {
                        deleteReq(req);
                    }
                });
            }
        });
        return view;
    }

    /**
     * Same layout as createReqItem, but with a single area and price, and the building name in
     * place of region and board.
     */
    private View createPublishItem(final CustomerPublish publish, String unit) {
        View view = View.inflate(getActivity(), R.layout.fragment_customer_business_item, null);
        TextView tvHouseInfo = (TextView) view.findViewById(R.id.tv_house_info); // 房屋信息 户型|面积|价格
        TextView tvHouseDistrict = (TextView) view.findViewById(R.id.tv_house_district); // 楼盘名|电话
        TextView tvDelete = (TextView) view.findViewById(R.id.tv_delete);
        TextView tvDate = (TextView) view.findViewById(R.id.tv_date); // 日期
        // populate
        StringBuilder result = new StringBuilder();
        result.append(publish.findRoomCountEnum().getValue());
        if (result.length() > 0 && publish.getArea() != null) {
            result.append("  ").append(publish.getArea()).append("m²");
        }
        if (result.length() > 0 && publish.getPrice() != null) {
            result.append("  ").append(publish.getPrice()).append(unit);
        }
        tvHouseInfo.setText(result);

        result = new StringBuilder();
        // Without a building name the phone is left out as well, because it is appended only after
        // a non-empty prefix.
        if (!StringUtils.isEmpty(publish.getBuildingName())) {
            result.append(publish.getBuildingName());
        }
        if (result.length() > 0 && !StringUtils.isEmpty(publish.getPhone())) {
            result.append("  |  ").append(publish.getPhone());
        }
        tvHouseDistrict.setText(result);

        tvDate.setText(publish.formatCreateTime());

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDialog.showDialogGrab(getChildFragmentManager(), new SimpleDialog.DialogClick() {
                    @Override
                    protected void onRightClick(Bundle bundle) {
                        deletePublish(publish);
                    }
                });
            }
        });
        return view;
    }

    /**
     * Shows each section only if its list received rows, so it must run after both add methods.
     */
    private void updateSectionVisibility() {
        if (this.llRehouseList.getChildCount() > 0) {
            this.llRehouse.setVisibility(View.VISIBLE);
        } else {
            this.llRehouse.setVisibility(View.GONE);
        }
        if (this.llRentList.getChildCount() > 0) {
            this.llRent.setVisibility(View.VISIBLE);
        } else {
            this.llRent.setVisibility(View.GONE);
        }

        // When both sections are hidden, all of flRoot's children are replaced by a no-data hint;
        // nothing here puts them back for this view.
        if (this.llRehouse.getVisibility() == View.GONE && this.llRent.getVisibility() == View.GONE) {
            this.flRoot.removeAllViews();
            LoadHintView hintView = new LoadHintView(getActivity(), LoadHintView.TYPE_NO_DATA);
            this.flRoot.addView(hintView);
        }
    }

    /**
     * Sends a one-element id list. On success it shows a toast and posts a RefreshEvent; it does
     * not remove the row from the screen.
     */
    private void deleteReq(final CustomerReq req) {
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(req.getReqCustId());
        BrokerHiddenReqRequest request = new BrokerHiddenReqRequest();
        request.setHouseReqCustIds(ids);
        ApiCache.getHouseReqAction().delHasGrabCust(request).enqueue(new BaseCallBack<BaseNetResponse>() {
            @Override
            public void onSuccess(BaseNetResponse response) {
                ToastUtils.showShort(getActivity(), "删除成功");
                EventBus.getDefault().post(new RefreshEvent());
            }

            @Override
            public void onFail(int code, String msg, BaseNetResponse response) {
                ToastUtils.showShort(getActivity(), "删除失败");
            }
        });
    }

    /**
     * Same flow as deleteReq, but it goes through the publish action with the publish id.
     */
    private void deletePublish(final CustomerPublish publish) {
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(publish.getPublishCustId());
        BrokerHiddenPublishRequest request = new BrokerHiddenPublishRequest();
        request.setHousePublishCustIds(ids);
        ApiCache.getPublishAction().delHasGrabHouse(request).enqueue(new BaseCallBack<BaseNetResponse>() {
            @Override
            public void onSuccess(BaseNetResponse response) {
                ToastUtils.showShort(getActivity(), "删除成功");
                EventBus.getDefault().post(new RefreshEvent());
            }

            @Override
            public void onFail(int code, String msg, BaseNetResponse response) {
                ToastUtils.showShort(getActivity(), "删除失败");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is gone; rows built by hand and their listeners
        // are not tracked by the unbinder.
        unbinder.unbind();
    }
}
