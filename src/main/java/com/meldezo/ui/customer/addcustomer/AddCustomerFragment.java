/*
 * Builds and submits the form for adding or editing a customer. onAttach reads an optional
 * customer detail from the arguments. When a detail is present, onCreateView switches the title to
 * edit mode, fills in the fields and hands each stored requirement to the rent or sell tab before
 * the pager receives the tabs. On submit, onViewClicked copies the fields and both tabs'
 * requirements into the shared addRequest, validateInput checks it, and the presence of the detail
 * picks submitAdd or submitEdit. Both submit paths show a progress dialog, finish the activity on
 * success and post EventBus events.
 */
package com.meldezo.ui.customer.addcustomer;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meldezo.base.BaseFragment;
import com.meldezo.borker.R;
import com.meldezo.model.customer.CustomerRequirementEditModel;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.common.enums.GenderEnum;
import com.meldezo.newapi.common.enums.HouseTypeEnum;
import com.meldezo.newapi.request.customer.AddCustomerRequest;
import com.meldezo.newapi.request.customer.CustomerRequirement;
import com.meldezo.newapi.request.customer.EditCustomerRequest;
import com.meldezo.newapi.response.customer.AddCustomerResponse;
import com.meldezo.newapi.response.customer.GetCustomerDetailResponse;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.utils.StringUtils;
import com.meldezo.utils.ToastUtils;
import com.meldezo.widget.TitleView;
import com.meldezo.widget.dialog.CustomProgressDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import unnamed.CustomerPagerAdapter;
import unnamed.CustomerUpdateEvent;
import org.greenrobot.eventbus.EventBus;
import unnamed.LoginPrefs;
import unnamed.RefreshEvent;

/**
 * 添加客户
 */
public class AddCustomerFragment extends BaseFragment {
    @BindView(R.id.ll_customer_name)
    LinearLayout llCustomerName;
    @BindView(R.id.et_customer_name)
    EditText etCustomerName;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.et_customer_phone_number)
    EditText etCustomerPhoneNumber;
    @BindView(R.id.pb_star)
    RatingBar pbStar;
    @BindView(R.id.ll_star)
    LinearLayout llStar;
    @BindView(R.id.ll_rank)
    LinearLayout llRank;
    @BindView(R.id.et_remark_content)
    EditText etRemarkContent;
    @BindView(R.id.ll_editrank)
    ViewGroup llEditrank;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    Unbinder unbinder;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.tv_editrank_input_hint)
    TextView mTvEditrankInputHint;

    /**
     * The tab pages are created in onCreateView; onViewClicked calls collectRequirement on both,
     * so submitting relies on the view having been created.
     */
    private AddRentoutFragment rentoutFragment;
    private AddSellFragment sellFragment;
    /**
     * Reused across submits: every click overwrites its fields, and validateInput reads from it
     * rather than from the views.
     */
    private AddCustomerRequest addRequest=new AddCustomerRequest();
    /**
     * Replaced on each submit; the callbacks hide whichever dialog is stored when they run.
     */
    private CustomProgressDialog progressDialog;
    /**
     * Null for a new customer. A non-null value puts both the form setup and the submit branch
     * into edit mode.
     */
    private GetCustomerDetailResponse customerDetail;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read in onAttach so the detail is available before onCreateView chooses between add and
        // edit setup. A null bundle or a missing key leaves the field null, which is the add case.
        Bundle arguments = getArguments();
        if(arguments!=null){
            customerDetail=(GetCustomerDetailResponse)arguments.getSerializable(GetCustomerDetailResponse.class.getSimpleName());
        }
    }

    private void fillForm(GetCustomerDetailResponse customerDetail) {
        etCustomerName.setText(customerDetail.getRemarkName());
        etCustomerPhoneNumber.setText(customerDetail.getRemarkTel());
        pbStar.setRating(customerDetail.getCustomerLevel());
        // A gender that matches neither value leaves both radio buttons unchecked, and
        // validateInput then rejects the form.
        GenderEnum genderEnum = customerDetail.findGenderEnum();
        if(GenderEnum.MALE==genderEnum){
            rbMan.setChecked(true);
        }else if(GenderEnum.FEMALE==genderEnum){
            rbWoman.setChecked(true);
        }

        etRemarkContent.setText(customerDetail.getRemarkInfo());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_customer, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The listener passed first finishes the host activity; the other two slots are null.
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        }, null, null);
        // Titles and fragments are appended in matching order, rent first and then sell, so each
        // title sits at the same index as its page.
        List<String> titles = new ArrayList<>();
        rentoutFragment = new AddRentoutFragment();
        sellFragment = new AddSellFragment();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("租房");
        fragments.add(rentoutFragment);
        titles.add("买房");
        fragments.add(sellFragment);
        etRemarkContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against a budget of 50 characters; for example, 12
                // typed characters display as 12/50.
                mTvEditrankInputHint.setText(s.toString().length()+"/50");
            }
        });
        if(customerDetail!=null){
            title.setTitleName("编辑客户");
            fillForm(customerDetail);
            // Each stored requirement is routed by house type: REHOUSE goes to the sell tab and
            // RENT to the rent tab. If two items share a type, the later one's arguments replace
            // the earlier.
            ArrayList<CustomerRequirementEditModel> requirementList = customerDetail.getCustomerRequirementList();
            if(requirementList!=null && !requirementList.isEmpty()){
                for (CustomerRequirementEditModel item:requirementList) {
                    if(HouseTypeEnum.REHOUSE==item.findHouseTypeEnum()){//出售
                        // Android rejects setArguments on a fragment that is already added and has
                        // saved its state, so the arguments are set here, before the adapter
                        // receives the fragments.
                        Bundle bundle=new Bundle();
                        bundle.putSerializable(CustomerRequirementEditModel.class.getName(),item);
                        sellFragment.setArguments(bundle);
                    }else if(HouseTypeEnum.RENT==item.findHouseTypeEnum()){//出租
                        Bundle bundle=new Bundle();
                        bundle.putSerializable(CustomerRequirementEditModel.class.getName(),item);
                        rentoutFragment.setArguments(bundle);
                    }
                }
            }
        }
        // The child fragment manager ties the tab fragments' lifecycle to this fragment rather
        // than to the activity.
        CustomerPagerAdapter adapter = new CustomerPagerAdapter(getChildFragmentManager(), fragments);
        adapter.setTitles(titles);
        viewpager.setAdapter(adapter);
        tablayout.setupWithViewPager(viewpager);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references, which become null after this call.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Copies every form value into addRequest before validation, so validateInput works only
        // from the request plus the gender group.
        addRequest.setRemarkName(etCustomerName.getText().toString());
        int checkedRadioButtonId = rgSex.getCheckedRadioButtonId();
        // With no radio button checked, neither case runs, and the gender keeps whatever value the
        // request held from an earlier submit.
        switch (checkedRadioButtonId) {
            case R.id.rb_man://男
                addRequest.setGender(GenderEnum.MALE.getCode());
                break;
            case R.id.rb_woman://女
                addRequest.setGender(GenderEnum.FEMALE.getCode());
                break;

        }
        addRequest.setBrokerId(Integer.parseInt(LoginPrefs.getCustId()));
        addRequest.setRemarkTel(etCustomerPhoneNumber.getText().toString());
        // The rating is truncated to an int, so 3.5 stars is sent as 3.
        addRequest.setCustomerLevel((int) pbStar.getRating());
        addRequest.setRemarkInfo(etRemarkContent.getText().toString());
        CustomerRequirement collectRequirementSell = sellFragment.collectRequirement();
        CustomerRequirement collectRequirementRent = rentoutFragment.collectRequirement();
        // The add request lists rent before sell, and validateInput walks the list in this order,
        // so a rent error is reported first.
        List<CustomerRequirement> requirements = new ArrayList<>();
        requirements.add(collectRequirementRent);
        requirements.add(collectRequirementSell);
        addRequest.setCustomerRequirementList(requirements);

        if (validateInput()) {
            // The detail passed at launch decides the endpoint: null adds a new customer,
            // otherwise the existing one is edited.
            if(customerDetail==null){
                submitAdd(addRequest);
            }else{
                // The sell and rent requirements are passed separately because submitEdit rebuilds
                // them into edit models that carry their stored ids.
                submitEdit(customerDetail,addRequest,collectRequirementSell,collectRequirementRent);
            }
        }
    }

    private void submitAdd(final AddCustomerRequest request) {
        // Shows a loading dialog, enqueues the add call and handles both outcomes in the callback
        // below.
        progressDialog = CustomProgressDialog.createDialog(getContext());
        progressDialog.showLoadding("添加中");
        ApiCache.getCustomerAction().addCustomer(request).enqueue(new BaseCallBack() {

            @Override
            public void onFail(int code, String msg, BaseNetResponse t) {
                // Casts the base response to AddCustomerResponse before handing it to the failure
                // handler.
                handleAddFailure(code, msg, (AddCustomerResponse) t);
            }

            @Override
            public void onSuccess(BaseNetResponse t) {
                // Casts the base response to AddCustomerResponse so the success handler can read
                // the new customer id.
                handleAddSuccess((AddCustomerResponse) t);
            }

            /**
             * 添加成功后的处理
             */
            public void handleAddSuccess(AddCustomerResponse response) {
                if(progressDialog!=null){
                    progressDialog.hideLoadding();
                }
                // The fragment may be detached by the time the response arrives, so the toast and
                // finish run only while an activity exists.
                if (getActivity() != null) {
                    Toast.makeText(getContext(), "添加成功", Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                }
                // Posted whether or not the screen is still open; it carries the id from the
                // response and the values from the request.
                EventBus.getDefault().post(new CustomerUpdateEvent(
                        response.getCustomerId(),
                        request.getRemarkName(),
                        request.getRemarkInfo(),
                        request.getRemarkTel(),
                        request.getCustomerLevel()
                ));
            }

            /**
             * 添加失败的处理
             */
            public void handleAddFailure(int code, String msg, AddCustomerResponse response) {
                if(progressDialog!=null){
                    progressDialog.hideLoadding();
                }
                if (getActivity() != null) {
                    // Shows the server's message and leaves the form open, so the user can correct
                    // the input and submit again.
                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    private void submitEdit(final GetCustomerDetailResponse customerDetail, final AddCustomerRequest request, CustomerRequirement collectRequirementSell, CustomerRequirement collectRequirementRent) {
        progressDialog = CustomProgressDialog.createDialog(getContext());
        progressDialog.showLoadding("修改信息");
        // Copies the validated fields from addRequest and adds the customer id and relationship id
        // from the loaded detail.
        EditCustomerRequest editRequest=new EditCustomerRequest();
        //基本信息
        editRequest.setCustomerId(customerDetail.getCustomerId());
        editRequest.setRelationshipId(customerDetail.getId());
        editRequest.setRemarkTel(request.getRemarkTel());
        editRequest.setGender(request.getGender());
        editRequest.setBrokerId(request.getBrokerId());
        editRequest.setCustomerLevel(request.getCustomerLevel());
        editRequest.setRemarkInfo(request.getRemarkInfo());
        editRequest.setRemarkName(request.getRemarkName());
        //出售、出租信息
        int sellRequirementId=-1,rentRequirementId=-1;
        ArrayList<CustomerRequirementEditModel> requirementList = customerDetail.getCustomerRequirementList();
        if(requirementList!=null && !requirementList.isEmpty()){
            for (CustomerRequirementEditModel item:requirementList) {
                if(HouseTypeEnum.REHOUSE==item.findHouseTypeEnum()){//出售
                    sellRequirementId=item.getCustomerRequirementId();
                }else if(HouseTypeEnum.RENT==item.findHouseTypeEnum()){//出租
                    rentRequirementId=item.getCustomerRequirementId();
                }
            }
        }
        //出售
        ArrayList<CustomerRequirementEditModel> editList=new ArrayList<>();
        CustomerRequirementEditModel editSell=new CustomerRequirementEditModel();
        editSell.setCustomerRequirementId(sellRequirementId);
        editSell.setHouseType(HouseTypeEnum.REHOUSE.getCode());
        editSell.setRegionCode(collectRequirementSell.getRegionCode());
        editSell.setRegionName(collectRequirementSell.getRegionName());
        editSell.setBoardId(collectRequirementSell.getBoardId());
        editSell.setBoardName(collectRequirementSell.getBoardName());
        editSell.setRoomCount(collectRequirementSell.getRoomCount());
        editSell.setLowArea(collectRequirementSell.getLowArea());
        editSell.setHighArea(collectRequirementSell.getHighArea());
        editSell.setLowPrice(collectRequirementSell.getLowPrice());
        editSell.setHighPrice(collectRequirementSell.getHighPrice());
        // Floor is copied only into the sell model, while deck and check-in time are copied only
        // into the rent model.
        editSell.setFloor(collectRequirementSell.getFloor());
        editList.add(editSell);
        //出租
        CustomerRequirementEditModel editRent=new CustomerRequirementEditModel();
        editRent.setCustomerRequirementId(rentRequirementId);
        editRent.setHouseType(HouseTypeEnum.RENT.getCode());
        editRent.setRegionCode(collectRequirementRent.getRegionCode());
        editRent.setRegionName(collectRequirementRent.getRegionName());
        editRent.setBoardId(collectRequirementRent.getBoardId());
        editRent.setBoardName(collectRequirementRent.getBoardName());
        editRent.setRoomCount(collectRequirementRent.getRoomCount());
        editRent.setLowArea(collectRequirementRent.getLowArea());
        editRent.setHighArea(collectRequirementRent.getHighArea());
        editRent.setLowPrice(collectRequirementRent.getLowPrice());
        editRent.setHighPrice(collectRequirementRent.getHighPrice());
        editRent.setDeck(collectRequirementRent.getDeck());
        editRent.setCheckinTime(collectRequirementRent.getCheckinTime());
        editList.add(editRent);

        editRequest.setCustomerRequirementList(editList);
        ApiCache.getCustomerAction().editCustomer(editRequest).enqueue(new BaseCallBack<BaseNetResponse>() {
            @Override
            public void onSuccess(BaseNetResponse data) {
                if(progressDialog!=null){
                    progressDialog.hideLoadding();
                }
                if (getActivity() != null) {
                    Toast.makeText(getContext(), "修改成功", Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                }
                // Posts a general refresh and then a customer update that uses the id from the
                // loaded detail.
                EventBus.getDefault().post(new RefreshEvent());
                EventBus.getDefault().post(new CustomerUpdateEvent(
                        customerDetail.getCustomerId(),
                        request.getRemarkName(),
                        request.getRemarkInfo(),
                        request.getRemarkTel(),
                        request.getCustomerLevel()
                ));
            }

            @Override
            public void onFail(int code, String msg, BaseNetResponse data) {
                if(progressDialog!=null){
                    progressDialog.hideLoadding();
                }
                if (getActivity() != null) {
                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Checks the basic fields in a fixed order and toasts only the first failure, then checks each
     * requirement's area range. Returns false if any check failed.
     */
    private boolean validateInput() {
        boolean isValid = true;
        if (StringUtils.isEmpty(addRequest.getRemarkName())) {
            Toast.makeText(getContext(), "客户名不能为空", Toast.LENGTH_SHORT).show();
            isValid = false;
        } else if (StringUtils.isEmpty(addRequest.getRemarkTel())) {
            Toast.makeText(getContext(), "手机号码不能为空", Toast.LENGTH_SHORT).show();
            isValid = false;
        } else if (addRequest.getRemarkTel().length() != 11) {
            Toast.makeText(getContext(), "手机号码长度不正确", Toast.LENGTH_SHORT).show();
            isValid = false;
        } else if (StringUtils.isEmpty(addRequest.getRemarkInfo())) {
            Toast.makeText(getContext(), "备注不能为空", Toast.LENGTH_SHORT).show();
            isValid = false;
        } else if (rgSex.getCheckedRadioButtonId()==-1) {
            Toast.makeText(getContext(), "性别必须选择", Toast.LENGTH_SHORT).show();
            isValid = false;
        }
        // Area rules for each requirement: a zero low with a nonzero high is rejected, and so is
        // the reverse, as is a low above the high. For example, low 100 and high 80 fails the
        // third rule, while low 0 and high 0 passes all three.
        List<CustomerRequirement> customerRequirementList = addRequest.getCustomerRequirementList();
        for (CustomerRequirement requirement : customerRequirementList) {
            try {
                String msg = "";
                // BigDecimal.equals also compares scale, so only a zero with scale 0 matches here.
                // Comparing against a null area returns false.
                BigDecimal bigDecimal = new BigDecimal(0);
                if (bigDecimal.equals(requirement.getLowArea()) && !bigDecimal.equals(requirement.getHighArea())) {
                    msg = "最小面积不能为空";
                } else if (bigDecimal.equals(requirement.getHighArea()) && !bigDecimal.equals(requirement.getLowArea())) {
                    msg = "最大面积不能为空";
                } else if (null != requirement.getLowArea() && null != requirement.getHighArea() && requirement.getLowArea().doubleValue() > requirement.getHighArea().doubleValue()) {
                    msg = "最小面积必须小于最大面积";
                }
                // An empty message means this requirement passed, so the loop moves on to the next
                // one.
                if ("".equals(msg)) {
                    continue;
                }
                // House type 0 gets the sell tab's title as a prefix and 1 gets the rent tab's
                // title; any other code leaves the message unprefixed.
                if (requirement.getHouseType() == 0) {
                    msg = "买房" + msg;
                } else if (requirement.getHouseType() == 1) {
                    msg = "租房" + msg;
                }
                isValid = false;
                ToastUtils.show(getContext(), msg, Toast.LENGTH_SHORT);
                // Stops at the first failing requirement so only one requirement message is shown.
                break;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isValid;
    }
}
