/*
 * Runs a property list screen. The user picks a house type with radio buttons and switches between
 * two page types. Filters come from lazily built dropdown panels (district, price, room type,
 * "more", sort), which all share the flContent overlay. Each filter choice is handed to the
 * presenter, which then reloads the list. The presenter calls back into the show*Options methods
 * to fill those panels, and into the set/add*Houses methods to fill whichever of the two result
 * adapters matches the data. Scanning a code with the camera can open a house's detail screen
 * directly.
 */
package com.meldezo.ui.housesouce;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldezo.base.BaseFragment;
import com.meldezo.borker.R;
import com.meldezo.model.house.lease.LeaseHouseInfo;
import com.meldezo.model.house.trade.TradeHouseInfo;
import com.meldezo.ui.HouseDetailInfoActivity;
import com.meldezo.ui.customer.ListItemView;
import com.meldezo.ui.district.DistrictView;
import com.meldezo.ui.housesouce.adapter.MoreItemEntiry;
import com.meldezo.utils.StringUtils;
import com.meldezo.utils.ToastUtils;
import com.meldezo.utils.Utils;
import com.meldezo.utils.permissiongen.BluePermissionBuilder;
import com.meldezo.utils.permissiongen.BluePermissionCore;
import com.meldezo.widget.view.TextViewTF;
import com.meldezo.widget.view.load.LoadHintView;
import com.meldezo.widget.view.select.InfoBean;
import com.meldezo.widget.view.select.SelectorTitleView;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.FilterOptionSource;
import unnamed.FilterPresenter;
import unnamed.HouseListContract;
import unnamed.HouseListPresenter3;
import unnamed.HouseListService2;
import unnamed.LeaseFilterResultAdapter;
import unnamed.LoginPrefs;
import unnamed.MessageUtil;
import unnamed.MoreFilterAdapter;
import unnamed.SelectOption;
import unnamed.TradeFilterResultAdapter;

/**
 * Acts as the contract's view for the presenter, the pull-to-refresh listener and the load-more
 * listener for both result adapters.
 */
public class HousingResourceNewFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, HouseListContract.View2, BaseQuickAdapter.RequestLoadMoreListener {

	/**
	 * Either injected through setPresenter/attachPresenter before attach, or created in onAttach
	 * when still null. Every list reload, option request and filter change goes through it.
	 */
	private HouseListContract.Presenter presenter;
	Unbinder unbinder;

	@BindView(R.id.tv_req_type_name)
	TextView                                     tvReqTypeName;
	@BindView(R.id.et_search)
	EditText                                     etSearch;
	@BindView(R.id.st_district)
	SelectorTitleView                            stDistrict;
	@BindView(R.id.st_price)
	SelectorTitleView                            stPrice;
	@BindView(R.id.st_house_type)
	SelectorTitleView                            stHouseType;
	@BindView(R.id.st_more)
	SelectorTitleView                            stMore;
	@BindView(R.id.tv_sort)
	TextViewTF                                   tvSort;
	@BindView(R.id.swipe_refresh_layout)
	SwipeRefreshLayout                           swipeRefreshLayout;
	@BindView(R.id.fl_content)
	FrameLayout flContent;
	@BindView(R.id.rb_one)
	RadioButton                                  rbOne;
	@BindView(R.id.rb_two)
	RadioButton                                  rbTwo;
	@BindView(R.id.rb_three)
	RadioButton                                  rbThree;
	@BindView(R.id.rg_housetype)
	RadioGroup                                   rgHousetype;
	@BindView(R.id.rb_store)
	RadioButton                                  rbStore;
	@BindView(R.id.recyclerview11123)
	RecyclerView                                 recyclerview;
	@BindView(R.id.recyclerview_item)
	RecyclerView                                 recyclerviewItem;
	@BindView(R.id.tv_rich_scan)
	TextView                                     tvRichScan;
	@BindView(R.id.ll_condition)
	LinearLayout llCondition;
	@BindView(R.id.ll_req_type_cut)
	LinearLayout llReqTypeCut;

	/**
	 * Both adapters live for the fragment's view. The RecyclerView shows only one of them at a
	 * time, swapped by setLeaseHouses and setTradeHouses.
	 */
	private LeaseFilterResultAdapter leaseAdapter;
	private TradeFilterResultAdapter tradeAdapter;
	/**
	 * Kept in a field so that onRequestPermissionsResult can forward the system's answer to the
	 * same helper that made the request.
	 */
	private BluePermissionCore permissionCore;
	/**
	 * Read from LoginPrefs.isLeader() on every attach. When true, the store radio button replaces
	 * the first two house-type buttons and the total count is written into its label.
	 */
	private boolean                  storeMode;
	private DistrictView             districtView;
	private ListItemView<SelectOption> priceView;
	private ListItemView<SelectOption> houseTypeView;
	private ListItemView<SelectOption> sortView;
	@BindView(R.id.btn_back)
	TextView mTvBtnBack;
	/**
	 * Every dropdown panel that has been built. hidePopupsExcept walks this list, so each panel
	 * must be added here when it is created.
	 */
	private List<View>       popupViews;
	/**
	 * Option lists cached by the show*Options callbacks. initMoreView reuses them instead of
	 * requesting again. onDestroyView and a page-type switch clear them.
	 */
	private List<SelectOption>   rentModes;
	private List<SelectOption>   areas;
	private List<SelectOption>   buildingAges;
	private List<SelectOption>   decorations;
	private MoreFilterAdapter moreAdapter;
	/**
	 * Section entries shown by the "more" panel. Each show*Options callback appends a header entry
	 * followed by an entry holding that section's options.
	 */
	private List<MoreItemEntiry> moreItems;
	/**
	 * Only replaces the presenter reference. If this runs before onAttach, onAttach keeps the
	 * injected presenter instead of building a HouseListPresenter3.
	 */
	@Override
	public void setPresenter(HouseListContract.Presenter presenter) {
		attachPresenter(presenter);
	}


	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Shop scope is pushed to the presenter on every attach, whether the presenter was
		// injected or built here, so it always reflects the current login.
		storeMode = LoginPrefs.isLeader();
		String shopGroupId = LoginPrefs.getShopGroupId();
		if (presenter == null) {
			presenter = new HouseListPresenter3(this, new FilterOptionSource(), new HouseListService2());
		}
		presenter.setShopGroup(storeMode, shopGroupId);
	}


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_houseing_resource_new, container, false);
		unbinder = ButterKnife.bind(this, view);
		Bundle bundle = getArguments();
		// A missing bundle or a false flag leaves the back button in its layout default state.
		// When the flag is set, tapping it finishes the host activity.
		if (bundle != null && bundle.getBoolean("ENTRY_TYPE_KEY")) {
			mTvBtnBack.setVisibility(View.VISIBLE);
			mTvBtnBack.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getActivity().finish();
				}
			});
		}
		initViews(view);
		return view;
	}

	private void initViews(View view) {
		recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
		swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_fa3b3b));
		swipeRefreshLayout.setOnRefreshListener(this);

		leaseAdapter = new LeaseFilterResultAdapter(getContext());
		tradeAdapter = new TradeFilterResultAdapter(getContext());

		// Both adapters start with a loading hint as their empty view, so the list shows a loading
		// state until the first result arrives.
		leaseAdapter.setEmptyView(new LoadHintView(getContext(), LoadHintView.TYPE_LOADING));
		tradeAdapter.setEmptyView(new LoadHintView(getContext(), LoadHintView.TYPE_LOADING));

		popupViews = new ArrayList<>();
		//房源类型选择
		rgHousetype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Any house-type change closes open panels and empties both adapters first. Rows
				// from the previous type are never shown while the new list loads.
				hidePopupsExcept(null);
				leaseAdapter.setNewData(null);
				tradeAdapter.setNewData(null);
				// Each branch passes the same number to the presenter and to both adapters, so
				// adapter rendering and the request stay in step. rb_one and rb_store both use 0,
				// and only rb_three shows the condition bar. resetRequests must run before
				// loadHouseList so the new type is requested from a clean state.
				switch (checkedId) {
					case R.id.rb_one: {
						llCondition.setVisibility(View.GONE);
						presenter.setHouseType(0);
						leaseAdapter.setFilterType(0);
						tradeAdapter.setFilterType(0);
						presenter.resetRequests();
						presenter.loadHouseList();
						break;

					}
					case R.id.rb_two: {
						llCondition.setVisibility(View.GONE);
						presenter.setHouseType(4);
						leaseAdapter.setFilterType(4);
						tradeAdapter.setFilterType(4);
						presenter.resetRequests();
						presenter.loadHouseList();
						break;
					}
					case R.id.rb_three: {
						llCondition.setVisibility(View.VISIBLE);
						presenter.setHouseType(1);
						leaseAdapter.setFilterType(1);
						tradeAdapter.setFilterType(1);
						presenter.resetRequests();
						presenter.loadHouseList();
						break;
					}
					case R.id.rb_store: {
						llCondition.setVisibility(View.GONE);
						presenter.setHouseType(0);
						leaseAdapter.setFilterType(0);
						tradeAdapter.setFilterType(0);
						presenter.resetRequests();
						presenter.loadHouseList();
						break;
					}
				}
			}
		});
		// The listener above must already be registered here: setChecked fires onCheckedChanged,
		// and that is what triggers the first list load in both modes.
		if (storeMode) {
			rbStore.setVisibility(View.VISIBLE);
			rbOne.setVisibility(View.GONE);
			rbTwo.setVisibility(View.GONE);
			rbStore.setChecked(true);
		} else {
			rbOne.setChecked(true);
		}

		tvRichScan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The camera activity starts only once every requested permission is allowed.
				// Cancelling does nothing. Its result comes back through onActivityResult with
				// request code 0.
				permissionCore = BluePermissionBuilder.getFunctionPermissionFragment(HousingResourceNewFragment.this, new BluePermissionBuilder.OnAllowOrCancellCallback() {
					@Override
					public void onAllAllow() {
						Intent it = new Intent(getActivity(), CaptureActivity.class);
						startActivityForResult(it, 0);
					}

					@Override
					public void onCancel() {

					}
				});
				permissionCore.requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
			}
		});
		etSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Every keystroke resets paging and starts a new request. For example, typing
				// three characters issues three loads, each with the keyword as typed so far.
				presenter.setKeyword(s.toString());
				presenter.resetPage();
				presenter.loadHouseList();
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		leaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// When the presenter's house type is 2, rows are not clickable. Otherwise the
				// row's id and building name open the detail screen, with 1 for lease rows and 2
				// for trade rows.
				if (presenter.getHouseType() == 2) {
					return;
				}
				LeaseHouseInfo leaseHouseInfo = (LeaseHouseInfo) adapter.getData().get(position);
				HouseDetailInfoActivity.Companion.start(getActivity(), leaseHouseInfo.getId(), leaseHouseInfo.getBuildingName(), 1);
			}
		});

		tradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				if (presenter.getHouseType() == 2) {
					return;
				}
				TradeHouseInfo tradeHouseInfo = (TradeHouseInfo) adapter.getData().get(position);
				HouseDetailInfoActivity.Companion.start(getActivity(), tradeHouseInfo.getId(), tradeHouseInfo.getBuildingName(), 2);
			}
		});

		flContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the dimmed overlay behind a panel closes every panel (and the overlay
				// itself) and resets all four title icons.
				hidePopupsExcept(null);
				resetTitleIcons(null);
			}
		});
		// A single RecyclerView is shared by both adapters. setLeaseHouses and setTradeHouses
		// swap in the one that matches the result, so load-more is registered on both.
		recyclerview.setAdapter(leaseAdapter);
		tradeAdapter.setOnLoadMoreListener(HousingResourceNewFragment.this, recyclerview);
		leaseAdapter.setOnLoadMoreListener(HousingResourceNewFragment.this, recyclerview);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// permissionCore is null until the scan button has been tapped once. Results arriving
		// before that are only handled by the superclass.
		if (null != permissionCore) {
			permissionCore.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
		// The lazily built panels belonged to the destroyed view hierarchy. Clearing them makes
		// the next open rebuild them against the new flContent.
		moreAdapter = null;
		districtView = null;
		priceView = null;
		houseTypeView = null;
		sortView = null;
		areas = null;
		buildingAges = null;
		decorations = null;
		rentModes = null;
	}

	private void initDistrictView() {
		if (districtView == null) {
			districtView = new DistrictView(getContext());
			districtView.setmOnItemClickCallBack(new DistrictView.ItemSelectedCallback() {
				// When "附近" arrives with code "-1", location failed. The callback shows a message
				// and returns before any filter is changed.
				@Override
				public void onItemSelected(InfoBean itemOne, InfoBean itemTwo, InfoBean itemThree) {
					//选择地理位置前，检查定位
					if ("附近".equals(itemOne.getName()) && "-1".equals(itemOne.getCode())) {
						MessageUtil.showMessage(getContext(), "定位失败，请尝试开启GPS");
						return;
					}
					// The argument order is first, third, then second level. Keep it this way if
					// the presenter's signature is changed.
					presenter.setLocation(new SelectOption(itemOne.getName(), itemOne.getCode()), new SelectOption(itemThree.getName(), itemThree.getCode()), new SelectOption(itemTwo.getName(), itemTwo.getCode()));
					presenter.loadHouseList();
					// The title shows the deepest level that has a code. For example, a city and
					// district with an empty third-level code shows the district's name. An empty
					// second-level code shows the first level's name.
					if ("附近".equals(itemOne.getName())) {
						if ("-1".equals(itemOne.getCode())) {
							MessageUtil.showMessage(getContext(), "定位失败，请尝试开启GPS");
							return;
						}
						stDistrict.setText(itemOne.getName());
						stDistrict.selectorText();

					} else if (StringUtils.isEmpty(itemTwo.getCode())) {
						stDistrict.setText(itemOne.getName());
						stDistrict.selectorText();

					} else if (StringUtils.isEmpty(itemThree.getCode())) {
						stDistrict.setText(itemTwo.getName());
						stDistrict.selectorText();

					} else {
						stDistrict.setText(itemThree.getName());
						stDistrict.selectorText();
					}
					hidePopupsExcept(null);
					resetTitleIcons(null);
				}
			});
			// Added to popupViews before it can be shown, so that hidePopupsExcept can close it
			// later. The fixed height comes from the housing_resource_popwindow_height dimension.
			popupViews.add(districtView);
			districtView.setVisibility(View.GONE);
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					(int) getResources().getDimension(R.dimen.housing_resource_popwindow_height));
			districtView.setLayoutParams(layoutParams);
			// The district panel loads its own options through a separate FilterPresenter, started
			// once here, rather than through the list presenter's callbacks.
			FilterPresenter filterPresenter = new FilterPresenter(new FilterOptionSource(), districtView);
			districtView.setPresenter(filterPresenter);
			filterPresenter.start();
			flContent.addView(districtView);
			stDistrict.selectorIcon();
		}
	}

	/**
	 * 软键盘回收
	 */
	private void hideSoftInput() {
		//隐藏软键盘
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden only when the activity has a focused view with a window token.
		// Otherwise the call has no window to target.
		if (imm.isActive()) {
			if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
				imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	/**
	 * The unit label in the price panel's header. It is only assigned when that header is
	 * inflated, so initPriceView updates it after building.
	 */
	TextView tvUnit;

	private void initPriceView() {
		if (priceView == null) {
			// Built once per page type and view. The options request is repeated on every open, while the
			// header and listeners are only attached the first time.
			priceView = new ListItemView<>(getContext(), 0);
			popupViews.add(priceView);
			priceView.setVisibility(View.GONE);

			//设置数据
			presenter.loadFilterOptions();
			//设置headerView
			View priceHeader = LayoutInflater.from(getContext()).inflate(R.layout.view_minprice_to_maxprice, priceView, false);
			// The min and max fields are final locals captured by the listeners below. Each panel
			// instance owns its own header fields.
			final EditText minPrice = priceHeader.findViewById(R.id.et_min_price);
			final EditText maxPrice = priceHeader.findViewById(R.id.et_max_price);
			Button btnAffirm = priceHeader.findViewById(R.id.btn_affirm);
			tvUnit = priceHeader.findViewById(R.id.tv_unit);
			//headerView赋值
			priceView.setHeaderView(priceHeader);
			priceView.setmOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
					SelectOption option = (SelectOption) adapter.getData().get(position);
					// Picking a preset clears the custom min/max text, so the fields never
					// disagree with the active price filter.
					minPrice.setText("");
					maxPrice.setText("");
					presenter.setPrice(option);
					presenter.loadHouseList();
					hidePopupsExcept(null);
					resetTitleIcons(null);

					// An option with no label resets the title to the default "价格" style. Any
					// other option shows its name as the highlighted title.
					if (option.getLabel() == null) {
						stPrice.selectorTextDefault();
						stPrice.setText("价格");
					} else {
						stPrice.selectorText();
						stPrice.setText(option.getName());
					}

				}
			});
			btnAffirm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Both bounds must be non-empty, and min may not exceed max as compared by
					// Utils.str2int. For example, min 500 and max 300 is rejected with a message,
					// and the panel stays open.
					if (Utils.isNullOrEmpty(minPrice.getText().toString()) || Utils.isNullOrEmpty(maxPrice.getText().toString())) {
						MessageUtil.showMessage(getContext(), "最大值和最小值不能为空");
						return;
					}
					if (Utils.str2int(minPrice.getText().toString()) > Utils.str2int(maxPrice.getText().toString())) {
						MessageUtil.showMessage(getContext(), "最大值不能小于最小值");
						return;
					}
					//取值
					String priceRange = minPrice.getText().toString().trim() + "-" + maxPrice.getText().toString().trim();
					// The custom range is sent as "min-max" with both ends trimmed. For example, "
					// 100" and "300 " give "100-300". The list's selection is cleared so no preset
					// looks active alongside it.
					priceView.clearSelection();
					presenter.setPrice(new SelectOption("自定义", priceRange));
					presenter.loadHouseList();
					hidePopupsExcept(null);
					resetTitleIcons(null);
					stPrice.selectorText();
					// The title uses the untrimmed field text, so it can contain spaces that the
					// sent range does not.
					stPrice.setText(minPrice.getText() + "-" + maxPrice.getText());
					hideSoftInput();
				}
			});
			//关键位置注意addView
			flContent.addView(priceView);
		} else {
			// On later opens, only the options are requested again. The header, listeners and
			// overlay child from the first build are kept.
			presenter.loadFilterOptions();
		}
		// Runs on every open, so the unit follows the current page type: "元" for page type 1, "万"
		// for page type 2. Any other value leaves the label as it was.
		if (presenter.getPageType() == 1) {
			tvUnit.setText("元");
		} else if (presenter.getPageType() == 2) {
			tvUnit.setText("万");
		}
	}

	private void initHouseTypeView() {
		if (houseTypeView == null) {
			houseTypeView = new ListItemView<>(getContext(), 0);
			houseTypeView.setmOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
					SelectOption option = (SelectOption) adapter.getData().get(position);
					presenter.setRoomType(option);
					presenter.loadHouseList();
					hidePopupsExcept(null);

					// As with price, a label-less option restores the default "户型" title. Any
					// other option shows its name as the highlighted title.
					if (option.getLabel() == null) {
						stHouseType.selectorDafault();
						stHouseType.setText("户型");
					} else {
						stHouseType.selector();
						stHouseType.setText(option.getName());
					}
				}
			});
			houseTypeView.setVisibility(View.GONE);
			popupViews.add(houseTypeView);
			houseTypeView.setVisibility(View.GONE);
			// The options that fill houseTypeView arrive through showRoomTypeOptions, which
			// dereferences houseTypeView. The view must therefore exist before this request.
			presenter.loadRoomTypeOptions();
			//关键位置注意addView
			flContent.addView(houseTypeView);
		}
	}

	/**
	 * Marks every option in every "more" section unselected and redraws. Sections whose option
	 * list is null are skipped. Nothing happens before the panel has been built.
	 */
	private void clearMoreSelections() {
		if (moreItems != null) {
			for (MoreItemEntiry entity : moreItems) {
				if (entity.t != null) {
					for (SelectOption selectOption : entity.t) {
						selectOption.setSelected(false);
					}
				}
			}
			moreAdapter.notifyDataSetChanged();
		}
	}

	private void initMoreView() {
		// The "more" panel is the layout's own recyclerviewItem rather than a view added to
		// flContent. Its adapter is created once per page type, and its sections are filled by the
		// show*Options callbacks.
		if (moreAdapter == null) {
			recyclerviewItem.setLayoutManager(new LinearLayoutManager(getContext()));
			moreAdapter = new MoreFilterAdapter(null, getContext());
			recyclerviewItem.setAdapter(moreAdapter);
			popupViews.add(recyclerviewItem);
			// Area and age sections exist only for page type 2, and the rent-way section only for
			// page type 1. Cached lists are shown immediately, and missing ones are requested.
			moreItems = new ArrayList<>();
			//初始化数据
			if (presenter.getPageType() == 2) {
				if (areas != null) {
					showAreaOptions(areas);
				} else {
					presenter.loadAreaOptions();
				}
				if (buildingAges != null) {
					showAgeOptions(buildingAges);
				} else {
					presenter.loadAgeOptions();
				}
			} else if (presenter.getPageType() == 1) {
				if (rentModes != null) {
					showRentWayOptions(rentModes);
				} else {
					presenter.loadRentWayOptions();
				}
			}
			// Decoration applies to both page types. Tags are never cached, so they are requested
			// on every build of this panel.
			if (decorations != null) {
				showDeckOptions(decorations);
			} else {
				presenter.loadDeckOptions();
			}
			presenter.loadTagOptions();
			// moreItems is handed to the adapter while still empty or partly filled. Sections
			// added later by callbacks appear through notifyDataSetChanged.
			moreAdapter.setNewData(moreItems);
			//footerView
			View footView =  View.inflate(getContext(),R.layout.view_more_bottom,null);
			// The footer is inflated without a parent and attached to the adapter. Its confirm and
			// clear buttons act on the whole set of sections.
			moreAdapter.addFooterView(footView);
			Button btnAffirm = footView.findViewById(R.id.btn_affirm);
			Button btnClear = footView.findViewById(R.id.btn_clear_select);
			btnClear.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Clearing resets the options, the adapter's picks and all five presenter
					// filters, and restores the default title style. It neither reloads the list
					// nor closes the panel, so the cleared filters only apply on the next load.
					clearMoreSelections();
					moreAdapter.clearSelections();
					presenter.setAge(null);
					presenter.setArea(null);
					presenter.setDeck(null);
					presenter.setTag(null);
					presenter.setRentWay(null);
					stMore.selectorTextDefault();

				}
			});
			btnAffirm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The title is highlighted if any filter relevant to the current page type is
					// set. Page 1 checks decoration, tag and rent type. Page 2 checks area,
					// decoration, tag and age.
					if (presenter.getPageType() == 1) {
						if ((moreAdapter.getDecorationFilter() == null) && (moreAdapter.getTagFilter() == null) && (moreAdapter.getRentTypeFilter() == null)) {
							stMore.selectorTextDefault();
						} else {
							stMore.selectorText();
						}
					} else if (presenter.getPageType() == 2) {
						if ((moreAdapter.getAreaFilter() == null) && (moreAdapter.getDecorationFilter() == null) && (moreAdapter.getTagFilter() == null) && (moreAdapter.getAgeFilter() == null)) {
							stMore.selectorTextDefault();
						} else {
							stMore.selectorText();
						}
					}
					// All five filters are pushed, even those that do not apply to the current
					// page type; the adapter's getter decides each value. The list is then
					// reloaded and every panel closed.
					presenter.setAge(moreAdapter.getAgeFilter());
					presenter.setArea(moreAdapter.getAreaFilter());
					presenter.setDeck(moreAdapter.getDecorationFilter());
					presenter.setTag(moreAdapter.getTagFilter());
					presenter.setRentWay(moreAdapter.getRentTypeFilter());
					presenter.loadHouseList();
					hidePopupsExcept(null);
					resetTitleIcons(null);

				}
			});
		}
	}

	private void initSortView() {
		if (sortView == null) {
			sortView = new ListItemView<>(getContext(), 0);
			sortView.setmOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
					SelectOption option = (SelectOption) adapter.getData().get(position);
					presenter.setSort(option);
					presenter.loadHouseList();
					// The default option "默认" restores the sort label's normal colour. Any other
					// option colours it red.
					if ("默认".equals(option.getName())){
						resetText(tvSort);
					}else
					highlightText(tvSort);
					hidePopupsExcept(null);
				}
			});
			// The request for sort options must come after sortView exists, because
			// showSortOptions writes straight into it.
			popupViews.add(sortView);
			//关键位置注意addView
			presenter.loadSortOptions();
			flContent.addView(sortView);
		}

	}

	/**
	 * Null-tolerant, because the title passed in may not be bound.
	 */
	private void highlightTitle(SelectorTitleView view) {
		if (view != null) {
			view.selectorIcon();
		}
	}

	private void resetTitle(SelectorTitleView view) {
		if (view != null) {
			view.selectorIconDefault();
		}
	}

	/**
	 * Resets the arrow icon of the four selector titles except the one given. Passing null, or the
	 * sort label, which is not among them, resets all four.
	 */
	private void resetTitleIcons(View nonReset) {
		if (!stDistrict.equals(nonReset)) {
			stDistrict.selectorIconDefault();
		}
		if (!stMore.equals(nonReset)) {
			stMore.selectorIconDefault();
		}
		if (!stPrice.equals(nonReset)) {
			stPrice.selectorIconDefault();
		}
		if (!stHouseType.equals(nonReset)) {
			stHouseType.selectorIconDefault();
		}
	}

	/**
	 * Hides every built panel except the given one. Only when no exception is given is the overlay
	 * container hidden too; otherwise the caller decides its visibility.
	 */
	private void hidePopupsExcept(View except) {
		for (View popup : popupViews) {
			if (!popup.equals(except)) {
				popup.setVisibility(View.GONE);
			}
		}
		if (except == null) {
			flContent.setVisibility(View.GONE);
		}
	}


	/**
	 * Each panel title works as a toggle. Other panels are hidden first. Then, if the target is
	 * already visible, it and the overlay are closed; otherwise both are shown and the title is
	 * highlighted. For example, tapping price twice opens and then closes the price panel.
	 */
	@OnClick({R.id.tv_sort, R.id.st_more, R.id.st_house_type, R.id.st_district, R.id.st_price,R.id.ll_req_type_cut})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_req_type_cut:
				// Switching page type drops every lazily built panel and cached option list. They
				// are rebuilt with the new page type's options on the next open, and all titles go
				// back to their default text and style.
				moreAdapter = null;
				presenter.resetRequests();
				districtView = null;
				priceView = null;
				houseTypeView = null;
				sortView = null;
				areas = null;
				buildingAges = null;
				decorations = null;
				rentModes = null;
				stDistrict.selectorDafault();
				stDistrict.setText("区域/地铁");
				stPrice.selectorDafault();
				stPrice.setText("价格");
				stHouseType.selectorDafault();
				stHouseType.setText("户型");
				stMore.selectorDafault();
				stMore.setText("更多");
				resetText(tvSort);
				// Both adapters are emptied before the new request, so no results from the old
				// page type remain.
				leaseAdapter.setNewData(new ArrayList<LeaseHouseInfo>());
				tradeAdapter.setNewData(new ArrayList<TradeHouseInfo>());
				// The next page type is chosen from the current label: "租房" switches to "二手房" with
				// page type 2. Any other label switches to "租房" with page type 1.
				if("租房".equals(tvReqTypeName.getText().toString())){
					tvReqTypeName.setText("二手房");
					presenter.setPageType(2);
					presenter.loadHouseList();
				}else{
					tvReqTypeName.setText("租房");
					presenter.setPageType(1);
					presenter.loadHouseList();
				}

				break;
			case R.id.st_district:
				initDistrictView();
				// The panel is built (or reused) before the toggle check, so districtView is never
				// null when its visibility is read.
				hidePopupsExcept(districtView);
				resetTitleIcons(stDistrict);
				// Closing the district panel resets all title icons, whereas the other panels
				// reset only their own title.
				if (districtView.getVisibility() == View.VISIBLE) {
					districtView.setVisibility(View.GONE);
					flContent.setVisibility(View.GONE);
					resetTitleIcons(null);
				} else {
					districtView.setVisibility(View.VISIBLE);
					flContent.setVisibility(View.VISIBLE);
					highlightTitle(stDistrict);
				}
				break;
			case R.id.st_house_type:
				initHouseTypeView();
				hidePopupsExcept(houseTypeView);
				resetTitleIcons(stHouseType);
				if (houseTypeView.getVisibility() == View.VISIBLE) {
					houseTypeView.setVisibility(View.GONE);
					flContent.setVisibility(View.GONE);
					resetTitle(stHouseType);
				} else {
					houseTypeView.setVisibility(View.VISIBLE);
					flContent.setVisibility(View.VISIBLE);
					highlightTitle(stHouseType);
				}
				break;
			case R.id.st_price:
				initPriceView();
				hidePopupsExcept(priceView);
				resetTitleIcons(stPrice);
				if (priceView.getVisibility() == View.VISIBLE) {
					priceView.setVisibility(View.GONE);
					flContent.setVisibility(View.GONE);
					resetTitle(stPrice);
				} else {
					priceView.setVisibility(View.VISIBLE);
					flContent.setVisibility(View.VISIBLE);
					highlightTitle(stPrice);

				}
				break;
			case R.id.st_more:
				initMoreView();
				hidePopupsExcept(recyclerviewItem);
				resetTitleIcons(stMore);
				if (recyclerviewItem.getVisibility() == View.VISIBLE) {
					recyclerviewItem.setVisibility(View.GONE);
					flContent.setVisibility(View.GONE);
					resetTitle(stMore);
				} else {
					recyclerviewItem.setVisibility(View.VISIBLE);
					flContent.setVisibility(View.VISIBLE);
					highlightTitle(stMore);
				}
				break;
			case R.id.tv_sort:
				initSortView();
				hidePopupsExcept(sortView);
				// tvSort is not one of the four selector titles, so this resets all four icons.
				// The sort panel's toggle then changes no title highlight.
				resetTitleIcons(tvSort);
				if (sortView.getVisibility() == View.VISIBLE) {
					sortView.setVisibility(View.GONE);
					flContent.setVisibility(View.GONE);
				} else {
					sortView.setVisibility(View.VISIBLE);
					flContent.setVisibility(View.VISIBLE);
				}
				break;
		}
	}

	/**
	 * Replaces the presenter used by every later call.
	 */
	public void attachPresenter(HouseListContract.Presenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void initViews() {

	}

	@Override
	public boolean isViewDestroyed() {
		// The presenter can use this to skip view updates after onDestroyView, when getView()
		// returns null.
		return getView() == null;
	}

	@Override
	public void showFilterOptions(List<SelectOption> list) {
		if (list != null) {
			// The presenter's list is modified in place: "不限" is inserted first. priceView must
			// already exist, which initPriceView ensures by building it before requesting.
			list.add(0, new SelectOption("不限", null));
			priceView.setData(list);
		}
	}

	@Override
	public void showRoomTypeOptions(List<SelectOption> list) {
		// Same in-place insertion as price. houseTypeView is created before loadRoomTypeOptions,
		// so it is set when this arrives.
		if (list != null) {
			list.add(0, new SelectOption("不限", null));
			houseTypeView.setData(list);
		}

	}

	@Override
	public void showAgeOptions(List<SelectOption> list) {
		if (list != null && moreAdapter != null) {
			// Ignored when the "more" panel has not been built, or was dropped by a page-type
			// switch. Otherwise a "房龄" header entry is appended and the list is kept for reuse by
			// initMoreView.
			moreItems.add(new MoreItemEntiry(true, "房龄"));
			buildingAges = list;
			buildingAges.add(0, new SelectOption("不限", null));
			Iterator<SelectOption> iterator = buildingAges.iterator();
			if (iterator != null) {
				while (iterator.hasNext()) {
					SelectOption selectOption = iterator.next();
					// Every option's value is set to its section title, and any earlier selection
					// is cleared. For example, every age option ends with value "房龄" and selected
					// false.
					selectOption.setValue("房龄");
					selectOption.setSelected(false);
				}
			}
			moreItems.add(new MoreItemEntiry(buildingAges));
			moreAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void showAreaOptions(List<SelectOption> list) {
		if (list != null && moreAdapter != null) {
			moreItems.add(new MoreItemEntiry(true, "面积"));
			areas = list;
			areas.add(0, new SelectOption("不限", null));
			for (SelectOption selectOption : areas) {
				selectOption.setValue("面积");
				selectOption.setSelected(false);
			}
			moreItems.add(new MoreItemEntiry(areas));
			moreAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void showDeckOptions(List<SelectOption> list) {
		if (list != null && moreAdapter != null) {
			moreItems.add(new MoreItemEntiry(true, "装修"));
			decorations = list;
			decorations.add(0, new SelectOption("不限", null));
			Iterator<SelectOption> iterator = decorations.iterator();
			if (iterator != null) {
				while (iterator.hasNext()) {
					SelectOption selectOption = iterator.next();
					selectOption.setValue("装修");
					selectOption.setSelected(false);
				}
			}
			moreItems.add(new MoreItemEntiry(decorations));
			moreAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void showTagOptions(List<SelectOption> list) {
		if (list != null && moreAdapter != null) {
			// Unlike the other sections, tags are not stored in a field, so each build of the
			// panel needs a fresh tag request.
			list.add(0, new SelectOption("不限", null));
			moreItems.add(new MoreItemEntiry(true, "标签"));
			Iterator<SelectOption> iterator = list.iterator();
			if (iterator != null) {
				while (iterator.hasNext()) {
					SelectOption selectOption = iterator.next();
					selectOption.setValue("标签");
					selectOption.setSelected(false);
				}
			}
			moreItems.add(new MoreItemEntiry(list));
			moreAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void showSortOptions(List<SelectOption> list) {
		// Called only after initSortView has created sortView, because it dereferences it without
		// a null check.
		sortView.setData(list);
	}

	@Override
	public void showRentWayOptions(List<SelectOption> list) {
		if (list != null && moreAdapter != null) {
			moreItems.add(new MoreItemEntiry(true, "出租方式"));
			rentModes = list;
			rentModes.add(0, new SelectOption("不限", null));
			Iterator<SelectOption> iterator = rentModes.iterator();
			if (iterator != null) {
				while (iterator.hasNext()) {
					SelectOption selectOption = iterator.next();
					selectOption.setValue("出租方式");
					selectOption.setSelected(false);
				}
			}
			moreItems.add(new MoreItemEntiry(rentModes));
			moreAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void setTradeHouses(List<TradeHouseInfo> list) {
		// Results that arrive after the view is destroyed are dropped. Otherwise the trade adapter
		// gets the new page and replaces the lease adapter in the shared list.
		if (getView() == null) {
			return;
		}
		tradeAdapter.setNewData(list);
		recyclerview.setAdapter(tradeAdapter);
	}

	@Override
	public void addTradeHouses(List<TradeHouseInfo> list) {
		if (getView() == null) {
			return;
		}
		// The first page, or a page after the adapter was emptied, replaces the data. Later pages
		// are appended. The list is then redrawn in full.
		if (tradeAdapter.getData() == null || tradeAdapter.getData().size() == 0) {
			tradeAdapter.setNewData(list);
		} else {
			tradeAdapter.addData(list);
		}
		tradeAdapter.notifyDataSetChanged();
	}

	@Override
	public void setLeaseHouses(List<LeaseHouseInfo> list) {
		if (getView() == null) {
			return;
		}
		leaseAdapter.setNewData(list);
		recyclerview.setAdapter(leaseAdapter);
	}

	@Override
	public void addLeaseHouses(List<LeaseHouseInfo> list) {
		if (getView() == null) {
			return;
		}
		if (leaseAdapter.getData() == null || leaseAdapter.getData().size() == 0) {
			leaseAdapter.setNewData(list);
		} else {
			leaseAdapter.addData(list);
		}
		leaseAdapter.notifyDataSetChanged();
	}

	@Override
	public SwipeRefreshLayout getRefreshLayout() {
		return swipeRefreshLayout;
	}

	@Override
	public void hideLoading() {
		// Posting defers stopping the spinner until after the current message on this thread's
		// looper. The view check runs at that later time, because the view may be gone by then.
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				if (getView() == null) {
					return;
				}

				swipeRefreshLayout.setRefreshing(false);
			}
		});
	}

	@Override
	public LeaseFilterResultAdapter getLeaseAdapter() {
		return leaseAdapter;
	}

	@Override
	public TradeFilterResultAdapter getTradeAdapter() {
		return tradeAdapter;
	}

	@Override
	public void showTotalCount(int count) {
		// Counts arriving while the fragment is not visible are ignored, and the label changes
		// only in store mode. For example, 12 becomes "门店房源(12)".
		if (!isVisible()) {
			return;
		}
		//请求的总数量
		if (storeMode) {
			rbStore.setText(String.format("门店房源(%1$s)", count));
		}

	}


	/**
	 * Red marks an active choice on a plain text label, and resetText restores the normal grey.
	 */
	private void highlightText(TextView textView) {
		textView.setTextColor(getResources().getColor(R.color.color_fa3b3b));
	}

	private void resetText(TextView textView) {
		textView.setTextColor(getResources().getColor(R.color.color_3c3c3c));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The request code is not checked. Any OK result carrying "result_type" 1 is treated as a
		// scan whose "result_string" is a slash-separated path.
		if (resultCode == Activity.RESULT_OK) {
			int type = data.getIntExtra("result_type", 0);
			String result = data.getStringExtra("result_string");
			if (type == 1) {
				// The segment after "cz" or "es" is taken as the house id. If several match, the
				// last one wins. For example, "x/es/123" gives type "es" and id "123", while
				// "x/es" gives the type but no id.
				String[] segments = result.split("/");
				String type2 = null;
				String houId = null;
				for (int i = 0; i < segments.length; i++) {
					String s = segments[i];
					if ("cz".equals(s)) {
						if (i + 1 < segments.length) {
							houId = segments[i + 1];
						}
						type2 = s;
					} else if ("es".equals(s)) {
						if (i + 1 < segments.length) {
							houId = segments[i + 1];
						}
						type2 = s;
					}
				}
				Integer houseId = null;
				if (!StringUtils.isEmpty(houId)) {
					// A non-numeric id becomes null, so the scan falls through to the scan_home
					// toast instead of crashing.
					try {
						houseId = Integer.parseInt(houId);
					} catch (NumberFormatException e) {
						houseId = null;
					}
				}
				// "es" opens the detail screen with type 2 and "cz" with type 1, the same values
				// used by the trade and lease row clicks. The building name is empty because the
				// scan does not carry it.
				if (houseId != null && "es".equals(type2)) {  //二手
					HouseDetailInfoActivity.Companion.start(getContext(), houseId, "", 2);
				} else if (houseId != null && "cz".equals(type2)) {//出租
					HouseDetailInfoActivity.Companion.start(getContext(), houseId, "", 1);
				} else {
					ToastUtils.showShort(getContext(), getString(R.string.scan_home));
				}
			}
		}
	}

	@Override
	public void onLoadMoreRequested() {
		// Load-more calls loadHouseList without resetPage, which is the only difference from
		// onRefresh. Both adapters route here.
		presenter.loadHouseList();
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh resets paging first, so the reload starts again from the first page.
		presenter.resetPage();
		presenter.loadHouseList();
	}
}
