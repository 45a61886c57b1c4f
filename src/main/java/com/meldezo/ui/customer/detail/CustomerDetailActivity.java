/*
 * Shows one customer's detail screen: it reads the customer id, and optionally a broker id, from
 * the launching intent, requests the detail from the customer API, and fills the header,
 * requirement summaries and tab pages from the response. The response is kept in customerDetail,
 * which the call, message and edit buttons read. It is also posted on the default EventBus inside
 * a CustomerDetailHolder. A RefreshEvent on the bus triggers a fresh load, so the activity
 * registers in onCreate and unregisters in onDestroy. Broker mode, entered through startForBroker,
 * hides editing and tabs and sends the given broker id instead of the logged-in one.
 */
package com.meldezo.ui.customer.detail;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.model.customer.CustomerRequirementEditModel;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.common.enums.DeckEnum;
import com.meldezo.newapi.common.enums.FloorEnum;
import com.meldezo.newapi.common.enums.HouseTypeEnum;
import com.meldezo.newapi.common.enums.RoomCountEnum;
import com.meldezo.newapi.request.customer.GetCustomerDetailRequest;
import com.meldezo.newapi.response.customer.GetCustomerDetailResponse;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.ui.ChatActivity;
import com.meldezo.ui.customer.addcustomer.AddCustomerActivity;
import com.meldezo.ui.customer.follow.FollowUpActivity;
import com.meldezo.utils.BigDecimalUtils;
import com.meldezo.utils.StringUtils;
import com.meldezo.utils.ToastUtils;
import com.meldezo.utils.UmengUtils;
import com.meldezo.widget.view.TextViewTF;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.CustomerDetailHolder;
import unnamed.RefreshEvent;
import unnamed.LoginPrefs;
import unnamed.CustomerPagerAdapter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CustomerDetailActivity extends BaseActivity {
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_gender) TextView tvGender;
    @BindView(R.id.tv_id) TextView tvId;
    @BindView(R.id.tv_edit) TextViewTF tvEdit;
    @BindView(R.id.rb_rank) RatingBar rbRank;
    @BindView(R.id.tv_phone_number) TextView tvPhoneNumber;
    @BindView(R.id.tv_call) TextViewTF tvCall;
    @BindView(R.id.tv_msg) TextViewTF tvMsg;
    @BindView(R.id.tv_requirement_rehouse) TextView tvRequirementRehouse;
    @BindView(R.id.ll_rehouse) LinearLayout llRehouse;
    @BindView(R.id.tv_requirement_rent) TextView tvRequirementRent;
    @BindView(R.id.ll_rent) LinearLayout llRent;
    @BindView(R.id.line_requirement) View lineRequirement;
    @BindView(R.id.tv_remark) TextView tvRemark;
    @BindView(R.id.tab) TabLayout tab;
    @BindView(R.id.pager) ViewPager pager;
    @BindView(R.id.ll_tab) LinearLayout llTab;

    /**
     * Id of the customer shown; 0 when the intent carries no customerId extra.
     */
    private int customerId;
    /**
     * Last successful detail response; null until the first load completes, which is why call and
     * msg check it before use.
     */
    private GetCustomerDetailResponse customerDetail;
    private CustomerPagerAdapter pagerAdapter;

    /**
     * Set once in onCreate; it decides which broker id loadDetail sends and which
     * FollowUpActivity.start overload follow uses.
     */
    private boolean brokerMode;
    /**
     * Read from the brokerId extra, 0 if absent; it only matters when brokerMode is true, and
     * brokerMode itself requires the extra.
     */
    private int brokerId;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UmengUtils.addEvent(this, R.string.event_customer_detail);
        setContentView(R.layout.activity_customer_detail);
        ButterKnife.bind(this);
        getResources().getDisplayMetrics();
        // Pairs with the unregister in onDestroy; while registered, reload receives RefreshEvent
        // posts.
        EventBus.getDefault().register(this);
        customerId = getIntent().getIntExtra("customerId", 0);
        brokerId = getIntent().getIntExtra("brokerId", 0);
        // Broker mode needs both the login preference and an intent built by startForBroker().
        brokerMode = LoginPrefs.isLeader() && getIntent().hasExtra("brokerId");
        // In broker mode the customer is viewed read-only: no editing and no tabs
        if (brokerMode) {
            tvEdit.setVisibility(View.GONE);
            llTab.setVisibility(View.GONE);
            pager.setVisibility(View.GONE);
        }
        // The adapter is built even in broker mode, where the pager is hidden, because fillDetail
        // calls pagerAdapter.setDetail; it must exist before loadDetail's response arrives.
        initTabs();
        loadDetail();
    }

    /**
     * Sets up three tab pages whose titles and fragments are matched by list index, so both lists
     * must keep the same length and order. The first two pages are separate BusinessFragment
     * instances. setupWithViewPager fills the tabs from the pager's adapter.
     */
    private void initTabs() {
        List<String> titles = new ArrayList<>();
        titles.add("已抢客户");
        titles.add("已抢房源");
        titles.add("通话记录");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new BusinessFragment());
        fragments.add(new BusinessFragment());
        fragments.add(new CustomerCallHistoryFragment());
        pagerAdapter = new CustomerPagerAdapter(getSupportFragmentManager(), titles, fragments);
        pager.setAdapter(pagerAdapter);
        tab.setupWithViewPager(pager);
    }

    /**
     * Runs from onCreate and again on each RefreshEvent; the result arrives later through the
     * callback, which either fills the screen or closes it.
     */
    private void loadDetail() {
        GetCustomerDetailRequest request = new GetCustomerDetailRequest();
        if (brokerMode) {
            // In broker mode the numeric broker id is sent as a string. Otherwise the inherited
            // loginCustId is sent.
            request.setBrokerId(String.valueOf(brokerId));
        } else {
            request.setBrokerId(loginCustId);
        }
        request.setCustomerId(customerId);
        ApiCache.getCustomerAction().getCustomerDetail(request)
            .enqueue(new BaseCallBack() {
                @Override public void onFail(int errCode, String errMsg, BaseNetResponse bnr) {
                    handleError(errCode, errMsg, (GetCustomerDetailResponse)bnr);
                }

                @Override public void onSuccess(BaseNetResponse bnr) {
                    handleDetail((GetCustomerDetailResponse)bnr);
                }

                public void handleDetail(GetCustomerDetailResponse detail){
                    // Stored before filling so the buttons act on the same data that is displayed;
                    // the post hands the detail to any subscriber of CustomerDetailHolder.
                    customerDetail = detail;
                    fillDetail(detail);
                    EventBus.getDefault().post(new CustomerDetailHolder(customerDetail));
                }

                // Any failure, including one during a reload, shows the server message and closes
                // the screen.
                public void handleError(int errCode, String errMsg, GetCustomerDetailResponse bnr){
                    ToastUtils.showShort(CustomerDetailActivity.this, errMsg);
                    finish();
                }
            });
    }

    /**
     * Fills the header from the response; the ID uses Locale.CHINA so its digits do not follow the
     * device locale, e.g. 1234 becomes "ID:1234".
     */
    private void fillDetail(GetCustomerDetailResponse detail) {
        tvName.setText(detail.getRemarkName());
        tvGender.setText(detail.findGenderEnum().getValue());
        tvId.setText(String.format(Locale.CHINA, "ID:%1$d", detail.getCustomerId()));
        // The rating comes from the level enum's numeric code, so a code of 3 sets a rating of 3.
        rbRank.setRating(detail.findCustomerLevelEnum().getCode());
        tvRemark.setText(detail.getRemarkInfo());
        tvPhoneNumber.setText(
            String.format("电话：%1$s", detail.getRemarkTel()));
        fillRequirements(detail.getCustomerRequirementList());
        // Passes the detail on to the tab pages' adapter; this relies on initTabs having run.
        pagerAdapter.setDetail(detail);
    }

    /**
     * Builds at most one sale and one rent summary. Each summary has a first line of area range,
     * room count and low price, and a second line of region-board plus floor (sale) or deck
     * (rent). A part is skipped when it is empty or equals its no-limit code, and "  |  " goes
     * only between parts that are both present. Other house types are ignored, and a later
     * non-empty requirement of the same type overwrites the earlier text.
     */
    private void fillRequirements(ArrayList<CustomerRequirementEditModel> requirementList) {
        // Hide everything first, so a reload whose list lacks a type does not leave the previous
        // summary showing.
        llRehouse.setVisibility(View.GONE);
        llRent.setVisibility(View.GONE);
        lineRequirement.setVisibility(View.GONE);
        if (requirementList == null || requirementList.isEmpty()) return;
        for (CustomerRequirementEditModel requirement : requirementList) {
            if (requirement.findHouseTypeEnum() == HouseTypeEnum.REHOUSE) {
                StringBuilder stringBuilder = new StringBuilder();
                String lowArea = BigDecimalUtils.toStr(requirement.getLowArea());
                String highArea = BigDecimalUtils.toStr(requirement.getHighArea());
                // Written when either bound has text; e.g. bounds 50 and 90 give "50-90m²".
                if (!StringUtils.isEmpty(lowArea) || !StringUtils.isEmpty(highArea)) {
                    stringBuilder.append(lowArea)
                        .append("-")
                        .append(highArea)
                        .append("m²");
                }
                // The separator is added only when something precedes it and the room count will
                // actually be written, matching the condition of the next block.
                if (stringBuilder.length() > 0
                    && !StringUtils.isEmpty(requirement.getRoomCount())
                    && !String.valueOf(RoomCountEnum.ROOM_NO_LIMIT.getCode()).equals(requirement.getRoomCount())) {
                    stringBuilder.append("  |  ");
                }
                if (!StringUtils.isEmpty(requirement.getRoomCount())
                    && !String.valueOf(RoomCountEnum.ROOM_NO_LIMIT.getCode()).equals(requirement.getRoomCount())) {
                    stringBuilder.append(RoomCountEnum.toValues(requirement.getRoomCount(), "、"));
                }
                // Only the lower price bound is shown; area 50-90, a limited room count and low
                // price 300 give "50-90m²  |  <rooms>  |  300万".
                String lowPrice = BigDecimalUtils.toStr(requirement.getLowPrice());
                if (stringBuilder.length() > 0 && !StringUtils.isEmpty(lowPrice)) {
                    stringBuilder.append("  |  ");
                }
                if (!StringUtils.isEmpty(lowPrice)) {
                    stringBuilder.append(lowPrice).append("万");
                }
                StringBuilder secondLine = new StringBuilder();
                // Region and board appear only as a pair; if either is missing, the second line
                // can only hold the floor.
                if (!StringUtils.isEmpty(requirement.getRegionName())
                    && !StringUtils.isEmpty(requirement.getBoardName())) {
                    secondLine.append(requirement.getRegionName())
                        .append("-")
                        .append(requirement.getBoardName());
                }
                if (secondLine.length() > 0 &&
                    !StringUtils.isEmpty(requirement.getFloor()) && !String.valueOf(FloorEnum.NO_LIMIT.getCode())
                    .equals(requirement.getFloor())) {
                    secondLine.append("  |  ");
                }
                if (!StringUtils.isEmpty(requirement.getFloor()) && !String.valueOf(FloorEnum.NO_LIMIT.getCode())
                    .equals(requirement.getFloor())) {
                    secondLine.append(FloorEnum.toValues(requirement.getFloor(), "、"));
                }
                String content;
                // The newline goes in only when both lines have text, so a single line never gains
                // a leading or trailing break.
                if (stringBuilder.length() > 0 && secondLine.length() > 0) {
                    content = stringBuilder + "\n" + secondLine;
                } else {
                    content = stringBuilder.toString() + secondLine.toString();
                }
                // A requirement that yields no text leaves the sale row and the divider hidden.
                if (!StringUtils.isEmpty(content)) {
                    tvRequirementRehouse.setText(content);
                    llRehouse.setVisibility(View.VISIBLE);
                    lineRequirement.setVisibility(View.VISIBLE);
                }
            } else if (requirement.findHouseTypeEnum() == HouseTypeEnum.RENT) {
                // Same layout as the sale branch, except that the price carries a per-month suffix
                // and the second line uses deck instead of floor.
                StringBuilder stringBuilder = new StringBuilder();
                String lowArea = BigDecimalUtils.toStr(requirement.getLowArea());
                String highArea = BigDecimalUtils.toStr(requirement.getHighArea());
                if (!StringUtils.isEmpty(lowArea) || !StringUtils.isEmpty(highArea)) {
                    stringBuilder.append(lowArea)
                        .append("-")
                        .append(highArea)
                        .append("m²");
                }
                if (stringBuilder.length() > 0
                    && !StringUtils.isEmpty(requirement.getRoomCount())
                    && !String.valueOf(RoomCountEnum.ROOM_NO_LIMIT.getCode()).equals(requirement.getRoomCount())) {
                    stringBuilder.append("  |  ");
                }
                if (!StringUtils.isEmpty(requirement.getRoomCount())
                    && !String.valueOf(RoomCountEnum.ROOM_NO_LIMIT.getCode()).equals(requirement.getRoomCount())) {
                    stringBuilder.append(RoomCountEnum.toValues(requirement.getRoomCount(), "、"));
                }
                String lowPrice = BigDecimalUtils.toStr(requirement.getLowPrice());
                if (stringBuilder.length() > 0 && !StringUtils.isEmpty(lowPrice)) {
                    stringBuilder.append("  |  ");
                }
                if (!StringUtils.isEmpty(lowPrice)) {
                    stringBuilder.append(lowPrice).append("元/月");
                }
                StringBuilder secondLine = new StringBuilder();
                if (!StringUtils.isEmpty(requirement.getRegionName())
                    && !StringUtils.isEmpty(requirement.getBoardName())) {
                    secondLine.append(requirement.getRegionName())
                        .append("-")
                        .append(requirement.getBoardName());
                }
                // Like the floor check, the separator needs text before it and a deck value that
                // is not the no-limit code.
                if (secondLine.length() > 0 &&
                    !StringUtils.isEmpty(requirement.getDeck()) && !String.valueOf(DeckEnum.NO_LIMIT.getCode())
                    .equals(requirement.getDeck())) {
                    secondLine.append("  |  ");
                }
                if (!StringUtils.isEmpty(requirement.getDeck()) && !String.valueOf(DeckEnum.NO_LIMIT.getCode())
                    .equals(requirement.getDeck())) {
                    secondLine.append(DeckEnum.toValues(requirement.getDeck(), "、"));
                }
                String content;
                if (stringBuilder.length() > 0 && secondLine.length() > 0) {
                    content = stringBuilder + "\n" + secondLine;
                } else {
                    content = stringBuilder.toString() + secondLine.toString();
                }
                if (!StringUtils.isEmpty(content)) {
                    tvRequirementRent.setText(content);
                    llRent.setVisibility(View.VISIBLE);
                    // The divider shows when either summary shows; nothing later in this pass
                    // hides it again.
                    lineRequirement.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @OnClick(R.id.iv_title_left)
    void clickLeft() {
        onBackPressed();
    }

    @OnClick(R.id.tv_edit)
    void editCustomer() {
        // Opens the editor with whatever detail has loaded; the button is hidden in broker mode.
        AddCustomerActivity.launch(this, customerDetail);
    }

    @OnClick(R.id.tv_call)
    void call() {
        if (customerDetail != null) {
            String tel = customerDetail.getRemarkTel();
            if (!StringUtils.isEmpty(tel)) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is needed.
                Intent i = new Intent(Intent.ACTION_DIAL);
                i.setData(Uri.parse("tel:" + tel));
                startActivity(i);
            }
        }
    }

    @OnClick(R.id.tv_msg)
    void msg() {
        if (customerDetail != null) {
            // The chat user id comes from the "chat_message" preferences, 0 if never stored, and
            // is sent as a string together with the customer id as outerid.
            SharedPreferences preferences = getActivity().getSharedPreferences("chat_message", Context.MODE_PRIVATE);
            Long mUserId = preferences.getLong("user_id", 0);
            Intent intent = new Intent(this, ChatActivity.class);
            // Falls back to a fixed title when the customer has no remark name.
            intent.putExtra("utitle",
                StringUtils.isEmpty(customerDetail.getRemarkName()) ?
                    "聊天" : customerDetail.getRemarkName());
            intent.putExtra("userid", String.valueOf(mUserId));
            intent.putExtra("outerid", String.valueOf(customerId));
            startActivity(intent);
        }
    }

    @OnClick(R.id.iv_title_right)
    void follow() {
        // In broker mode the follow-up screen also receives the viewed broker's id, as a string.
        if (brokerMode) {
            FollowUpActivity.start(this, customerId, String.valueOf(brokerId));
        } else {
            FollowUpActivity.start(this, customerId);
        }
        UmengUtils.addEvent(this, R.string.event_follow_up);
    }

    /**
     * Delivered on the main thread; each RefreshEvent posted while this activity is registered
     * reloads the detail, and a failed reload closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reload(RefreshEvent event) {
        loadDetail();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops reload from being called once the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Normal entry: without a brokerId extra, brokerMode stays false whatever the login state.
     */
    public static void start(Context context, int customerId) {
        Intent i = new Intent(context, CustomerDetailActivity.class);
        i.putExtra("customerId", customerId);
        context.startActivity(i);
    }

    /**
     * Adding the brokerId extra enables broker mode, but only when LoginPrefs.isLeader() is true;
     * otherwise the id is ignored.
     */
    public static void startForBroker(Context context, int customerId, int brokerId) {
        Intent i = new Intent(context, CustomerDetailActivity.class);
        i.putExtra("customerId", customerId);
        i.putExtra("brokerId", brokerId);
        context.startActivity(i);
    }
}
