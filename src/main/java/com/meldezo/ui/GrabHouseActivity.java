/*
 * Shows a paged, pull-to-refresh list of grabbable listings for two publish types (0 and 1) and
 * lets the user grab one. Each load starts from resetState or the pull-up handler, which set a new
 * requestTime, and then calls loadGrabList. That method's callback applies a response only if its
 * captured stamp still equals the field, so a response from an earlier tab or refresh is dropped.
 * The fields page, totalPage and reloading are shared with the callback: a success advances page,
 * and reloading decides whether a failure shows full-screen views or only a toast. grabHouse2
 * handles a grab, and may remove the item and reload when the list is empty.
 */
package com.meldezo.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.meldezo.MeldezoApplication;
import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.model.publish.Publish;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.base.PageNetResponse;
import com.meldezo.newapi.request.publish.RobHouseListRequest;
import com.meldezo.newapi.request.publish.RobHouseRequest;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.ui.adapter.GrabHouseAdapter;
import com.meldezo.utils.DialogUtils;
import com.meldezo.utils.ToastUtils;
import com.meldezo.widget.view.PullToRefreshBase;
import com.meldezo.widget.view.PullToRefreshListView;

/**
 * Registered as the click listener for the title buttons, both filter columns and their labels,
 * and the reload button.
 */
public class GrabHouseActivity extends BaseActivity implements View.OnClickListener {
	private ListView listView;
	private GrabHouseAdapter adapter;
	private View emptyView;
	private View loadingView;
	private View reloadView;
	private Button reloadBtn;
	private View titleLeft;
	private View filterColumn1;
	private View filterColumn2;
	private TextView filterBtn1;
	private TextView filterBtn2;
	private TextView titleRight;
	private PullToRefreshListView refreshListView;
	/**
	 * Currently selected tab, 0 or 1; sent with each list request and to adapter.setMode, and read
	 * by pull-up and by the reload after a grab.
	 */
	private int publishType = 0;
	/**
	 * Next page to request, counting from 1; resetState sets it to 1 and each non-empty success
	 * increments it.
	 */
	private int page = 1;
	private int pageSize = 20;
	/**
	 * Total page count from the last non-empty response; pull-up stops requesting once page
	 * exceeds it. It starts at 0, so pull-up before any load only shows the toast.
	 */
	private int totalPage;
	/**
	 * True for a first-page load and false for a pull-up; handleFail uses it to choose between
	 * full-screen error views and a toast that keeps the loaded items.
	 */
	private boolean reloading = true;
	private Context context;
	private MeldezoApplication app;
    /**
     * Stamp of the newest request; callbacks compare their captured copy against it to drop
     * responses that arrive after a newer load started.
     */
    private long requestTime;
	/**
	 * Row grab callback from the adapter; the position is ignored and the item goes to grabHouse2.
	 */
	GrabHouseAdapter.OnHouseClickListener grabListener = new GrabHouseAdapter.OnHouseClickListener() {
		@Override
		public void onGrab(int position, Publish item) {
		    grabHouse2(item);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grab_house);
		context = this;
		// type picks the starting tab; any value other than 0 or 1 keeps the tab styling from
		// initViews and loads type 0.
		int type = getIntent().getIntExtra("type", 0);
		app = (MeldezoApplication) getApplication();
		initViews();
		bindListeners();
		// Adapter mode is 1 only for type 1, so every other type uses mode 0, matching the list
		// that is loaded.
		adapter = new GrabHouseAdapter(context, grabListener, type == 1 ? 1 : 0);
		listView.setAdapter(adapter);

		if (type == 0) {
			filterBtn1.setTextColor(getResources().getColor(R.color.title_bar)); // 设置按钮字体颜色
			filterColumn1.setEnabled(false);
			filterBtn2.setTextColor(Color.BLACK);
			filterColumn2.setEnabled(true);
			publishType = 0;
			// resetState runs first so that page is 1 and requestTime holds the stamp the callback
			// will match.
			resetState();
			loadGrabList(0, page, pageSize, requestTime);
			System.out.println("抢房源二手房");

		} else if (type == 1) {

			filterBtn2.setTextColor(getResources().getColor(R.color.title_bar)); // 设置按钮字体颜色
			filterColumn2.setEnabled(false);
			filterBtn1.setTextColor(Color.BLACK);
			filterColumn1.setEnabled(true);
			publishType = 1;
			resetState();
			loadGrabList(1, page, pageSize, requestTime);
			System.out.println("抢房源租房");

		} else {
			// 数据重置
			resetState();
			loadGrabList(0, page, pageSize, requestTime);
			System.out.println("默认二手房");

		}
	}

	/**
	 * Prepares a first-page load: page 1, empty list, reloading true, a new requestTime and only
	 * the loading view visible. The new stamp also invalidates any response still in flight. The
	 * loading view is hidden only by a callback, so loadGrabList must follow with the updated
	 * fields.
	 */
	private void resetState() {
		page = 1;
		pageSize = 20;
		adapter.getItems().clear();
		reloading = true;
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		requestTime = System.currentTimeMillis();
		emptyView.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		reloadView.setVisibility(View.GONE);
	}

	private void initViews() {
		titleRight = (TextView) findViewById(R.id.iv_title_right);
		titleLeft = findViewById(R.id.iv_title_left);
		loadingView = findViewById(R.id.loading);
		filterColumn1 = findViewById(R.id.filtergrab_house_column_1);
		filterColumn2 = findViewById(R.id.filtergrab_house_column_2);
		filterBtn1 = (TextView) findViewById(R.id.filtergrab_house_btn1);
		filterBtn2 = (TextView) findViewById(R.id.filtergrab_house_btn2);
		refreshListView = (PullToRefreshListView) findViewById(R.id.lv_grab_house_context);
		// BOTH enables pull-down (full reload) and pull-up (next page), handled in bindListeners.
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		listView = refreshListView.getRefreshableView();
		emptyView = findViewById(R.id.list_empty);

		// Tab 0 starts highlighted with its column disabled; onCreate restyles for type 1.
		filterBtn1.setTextColor(getResources().getColor(R.color.title_bar)); // 设置按钮字体颜色
		filterColumn1.setEnabled(false); // 默认按钮不可用
		reloadView = findViewById(R.id.grab_reload);
		reloadBtn = (Button) findViewById(R.id.reloadBtn);
	}

	private void bindListeners() {
		titleRight.setOnClickListener(this);
		filterColumn1.setOnClickListener(this);
		filterColumn2.setOnClickListener(this);
		filterBtn1.setOnClickListener(this);
		filterBtn2.setOnClickListener(this);
		titleLeft.setOnClickListener(this);
		reloadBtn.setOnClickListener(this);
		refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Pull-down discards the list and reloads page 1 of the current tab.
				resetState();
				loadGrabList(publishType, page, pageSize, requestTime);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Pull-up also takes a new stamp, so a first-page load still pending is ignored
				// from now on.
				requestTime = System.currentTimeMillis();
				reloading = false;
	
				// page already points past the last loaded page. For example, after pages 1 and 2
				// of totalPage 3, page is 3 and one more request is made; after it succeeds page
				// is 4 and pull-up only shows the toast.
				if( publishType==0 &&page<=totalPage){
					loadGrabList(0, page, pageSize, requestTime);
				} else if( publishType==1 &&page<=totalPage){
					loadGrabList(1, page, pageSize, requestTime);
				}else {
					
					Toast.makeText(GrabHouseActivity.this, getResources().getString(R.string.toast_load_more), Toast.LENGTH_SHORT).show();
					// No request is sent here, so the refresh indicator has to be closed
					// explicitly.
					finishRefreshDelayed(0);
				}
			}

		});

	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// Each tab's column and its label run the same steps: restyle both tabs, set publishType
		// and the adapter mode, then reset and load page 1.
		switch (v.getId()) {
		case R.id.iv_title_right:
			intent = new Intent(GrabHouseActivity.this, HasGrabHouseActivity.class);
			startActivity(intent);
			break;
		case R.id.iv_title_left:
			finish();
			break;
		case R.id.reloadBtn:
			// Reload keeps the current tab and restarts from page 1.
			adapter.setMode(publishType);
			resetState();
			loadGrabList(publishType, page, pageSize, requestTime);
			break;
		case R.id.filtergrab_house_btn1:
			filterBtn1.setTextColor(getResources().getColor(R.color.title_bar)); // 设置按钮字体颜色
			filterColumn1.setEnabled(false);
			filterBtn2.setTextColor(Color.BLACK);
			filterColumn2.setEnabled(true);
			publishType = 0;
			adapter.setMode(0);
			resetState();
			loadGrabList(0, page, pageSize,requestTime);
			break;
		case R.id.filtergrab_house_column_1:
			filterBtn1.setTextColor(getResources().getColor(R.color.title_bar)); // 设置按钮字体颜色
			filterColumn1.setEnabled(false);
			filterBtn2.setTextColor(Color.BLACK);
			filterColumn2.setEnabled(true);
			publishType = 0;
			adapter.setMode(0);
			resetState();
			loadGrabList(0, page, pageSize,requestTime);
			break;
		case R.id.filtergrab_house_btn2:
			filterBtn2.setTextColor(getResources().getColor(R.color.title_bar)); // 设置按钮字体颜色
			filterColumn2.setEnabled(false);
			filterBtn1.setTextColor(Color.BLACK);
			filterColumn1.setEnabled(true);
			publishType = 1;
			adapter.setMode(1);
			resetState();
			loadGrabList(1, page, pageSize,requestTime);
			break;
		case R.id.filtergrab_house_column_2:
			filterBtn2.setTextColor(getResources().getColor(R.color.title_bar)); // 设置按钮字体颜色
			filterColumn2.setEnabled(false);
			filterBtn1.setTextColor(Color.BLACK);
			filterColumn1.setEnabled(true);
			publishType = 1;
			adapter.setMode(1);
			resetState();
			loadGrabList(1, page, pageSize,requestTime);
			break;
		default:
			break;
		}
	}

	/**
	 * Requests one page for the app's current city. The final page and requestTime parameters are
	 * captured by the callback and shadow the fields. The stamp is compared with the field to drop
	 * stale responses, and page tells a first page from a later one.
	 */
	private void loadGrabList(int publishType, final int page, int pageSize, final long requestTime) {
		RobHouseListRequest request = new RobHouseListRequest();
		request.setCity(app.getCity());
		request.setPublishType(publishType);
		request.setPi(page);
		request.setPs(pageSize);
		ApiCache.getPublishAction().grabHouseList(request).enqueue(new BaseCallBack() {
			@Override
			public void onFail(int code, String message, BaseNetResponse extraMsg) {
				// Both outcomes are cast to PageNetResponse of Publish before they are handled.
				handleFail(code, message, (PageNetResponse<Publish>) extraMsg);
			}

			@Override
			public void onSuccess(BaseNetResponse extraMsg) {
				handleSuccess((PageNetResponse<Publish>) extraMsg);
			}

			public void handleSuccess(PageNetResponse<Publish> result) {
				if (requestTime == GrabHouseActivity.this.requestTime) {
					refreshListView.onRefreshComplete();
					listView.setVisibility(View.VISIBLE);
					loadingView.setVisibility(View.GONE);
					reloadView.setVisibility(View.GONE);
					// An empty or missing list on page 1 shows the empty view. On a later page the
					// loaded items stay visible and page is not advanced.
					if (result == null || result.getList() == null || result.getList().size() == 0) {
						if (page <= 1) {
							listView.setVisibility(View.GONE);
							emptyView.setVisibility(View.VISIBLE);
						} else {
							listView.setVisibility(View.VISIBLE);
							emptyView.setVisibility(View.GONE);
						}
					} else {
						// Only a non-empty page advances page and refreshes totalPage.
						GrabHouseActivity.this.page++;
						GrabHouseActivity.this.totalPage = result.getTotalPage();
						adapter.addItems(result.getList());
					}
				}
			}

			public void handleFail(int code, String message, PageNetResponse<Publish> result) {
				if (requestTime == GrabHouseActivity.this.requestTime) {
					refreshListView.onRefreshComplete();
					loadingView.setVisibility(View.GONE);
					// A failed first-page load hides the list: code 1 shows the empty view, and
					// any other code shows the reload view. A failed pull-up keeps the list and
					// only shows a toast.
					if (reloading) {
						listView.setVisibility(View.GONE);
						if (code == 1) {
							reloadView.setVisibility(View.GONE);
							emptyView.setVisibility(View.VISIBLE);
						} else if (code == 2) {
							reloadView.setVisibility(View.VISIBLE);
							emptyView.setVisibility(View.GONE);
						} else {
							reloadView.setVisibility(View.VISIBLE);
							emptyView.setVisibility(View.GONE);
						}
					} else {
						ToastUtils.showShort(context, getResources().getString(R.string.dialog_get_failed));
					}
				}
			}
		});
	}

	/**
	 * Sends a grab request for one listing while a progress dialog is shown. On success the item
	 * is marked as no longer grabbable and the list is redrawn. On failure the message shown
	 * depends on code. A message containing one of three marker substrings removes the item, and a
	 * non-empty message also reloads the tab when the list is empty.
	 */
	private void grabHouse2(final Publish publish) {
		DialogUtils.showProgressDialog(this, "正在处理,请稍候...");
		RobHouseRequest request = new RobHouseRequest();
		request.setCity(app.getCity());
		request.setPublishId(publish.getId());
		ApiCache.getPublishAction().grabHouse(request).enqueue(new BaseCallBack<BaseNetResponse>() {
			@Override
			public void onSuccess(BaseNetResponse extraMsg) {
				DialogUtils.hideProgressDialog();
				// Toasts are skipped once the activity is finishing, but the item update below
				// still runs.
				if (context != null && !isFinishing()) {
					Toast.makeText(context, "抢房源成功！", Toast.LENGTH_SHORT).show();
				}
				publish.setCanGrab(false);
				adapter.notifyDataSetChanged();
			}
			
			@Override
			public void onFail(int code, String message, BaseNetResponse extraMsg) {
				DialogUtils.hideProgressDialog();
				if (context != null && !isFinishing()) {
					if (code == 1) {
						Toast.makeText(context, getResources().getString(R.string.dialog_get_failed), Toast.LENGTH_SHORT).show();
					} else if (code > 10000) {
						Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
					} else {
						showAlert(message);
						if (message != null && !message.equals("") && !message.equals("null")) {
							if (message.contains("不存在")||message.contains("晚了")||message.contains("重复")) {// 如果源不存在，则从列表移除
								adapter.removeItem(publish);
							}
							if (adapter.getCount() <= 0) {
								// resetState sets page to 1 and a new stamp, and the load below
								// reads both from the fields.
								resetState();
								if( publishType==0 ){
									loadGrabList(0, page, pageSize, requestTime);
								}else if( publishType==1 ){
									loadGrabList(1, page, pageSize, requestTime);
								}
							}
						}
					}
				}
			}
        });

	}

	// 通过Handler在主线程结束刷新
	private void finishRefreshDelayed(int state) {
		// The Handler is bound to the calling thread's looper and the worker thread only posts to
		// it, so onRefreshComplete runs on that thread; only state 0 closes the refresh.
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 0) {
					refreshListView.onRefreshComplete();
				}
			}
		};
		new Thread() {
			@Override
			public void run() {
				handler.sendEmptyMessage(state);
			}
		}.start();
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back with no key repeat finishes the activity; the method returns false in every case.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
		}
		return false;
	}
}
