/*
 * Shows the broker's grabbed house listings in a pull-to-refresh list, with two filter tabs that
 * switch the publish type between 0 and 1. Each full load first calls resetState, which stamps a
 * new requestTime and returns paging to page 1, and then calls loadHouseList. The load's callback
 * applies a response only if its captured timestamp still equals requestTime, so replies to
 * superseded requests are dropped. Pull-up paging reuses pageIndex, which each non-empty page
 * advances, and stops once it passes totalPage. Long-press deletes an item on the server after a
 * confirm dialog, and item buttons dial the poster or open a chat.
 */
package com.meldezo.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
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
import com.meldezo.newapi.request.publish.BrokerHiddenPublishRequest;
import com.meldezo.newapi.request.publish.RobHouseListRequest;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.ui.adapter.HasGrabHouseAdapter;
import com.meldezo.utils.DialogUtils;
import com.meldezo.utils.ToastUtils;
import com.meldezo.utils.Utils;
import com.meldezo.widget.SimpleDialog;
import com.meldezo.widget.view.PullToRefreshBase;
import com.meldezo.widget.view.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

import unnamed.ChatPrefs;

/**
 * 抢到的房源页面
 *
 */
public class HasGrabHouseActivity extends BaseActivity implements View.OnClickListener {

	private Context context;

	private MeldezoApplication app;

	private View titleLeft;
	private View filterColumn1;
	private View filterColumn2;
	private TextView filterBtn1;
	private TextView filterBtn2;

	private ListView listView;
	private HasGrabHouseAdapter adapter;
	private View emptyView;
	private View reloadView;
	private Button reloadButton;
	private View loadingView;
	



	private PullToRefreshListView pullListView;
	/**
	 * Page count from the last non-empty response; it is zero until one arrives, so a pull-up
	 * before then only shows the no-more toast.
	 */
	private int totalPage;
	/**
	 * Marks the latest load generation; each load callback compares its captured copy with this
	 * value and ignores the result when they differ.
	 */
	private long requestTime;
	
	/**
	 * Selected tab, 0 or 1; it is sent to the server as the publish type and given to the adapter
	 * as its mode.
	 */
	private int publishType = 0;
	/**
	 * Next page to request, starting at 1; it grows only after a non-empty page arrives, so an
	 * empty or failed page is asked for again on the next pull-up.
	 */
	private int pageIndex = 1;
	private int pageSize = 20;
	/**
	 * Mirrors publishType; the reloads after a delete and after an activity result choose the type
	 * from this value.
	 */
	private int filterMode = 0;
	
	/**
	 * True for loads started by resetState and false for pull-up paging; on failure it decides
	 * between replacing the list with the empty or reload view and showing only a toast.
	 */
	private boolean freshLoad = true;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		context = this;
		setContentView(R.layout.activity_has_grab_house);
		
		app = (MeldezoApplication)getApplication();
		
		initViews();
		
		initListeners();
		
		// The adapter must exist before resetState runs, because resetState clears the adapter's
		// items.
		adapter = new HasGrabHouseAdapter(context, itemListener, publishType);
		listView.setAdapter(adapter);
		
		resetState();
		// The first load asks for type 0, which matches the first tab highlighted in initViews.
		loadHouseList(0, pageIndex, pageSize, requestTime);
		
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
										   int position, long arg3) {
				// Returning true consumes the long press so it does not also count as a click.
				showDeleteDialog(position);
				return true;
			}
		});
	}

	private void dialPhone(Publish publish) {
		String phoneNum = publish.getPhone();
		
		// ACTION_DIAL opens the dialer with the number filled in but does not place the call;
		// nothing happens without a number.
		if (!Utils.isNullOrEmpty(phoneNum)) {
			Intent dial = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + phoneNum));
			startActivity(dial);
		}
	}
	
	private void showDeleteDialog(final int pos) {
		final SimpleDialog.DialogClick clickDelete = new SimpleDialog.DialogClick() {
			
			@Override
			protected void onLeftClick(Bundle param) {
				// The dialog's left button confirms removal of the row that was long-pressed.
				deleteHouseAt(pos);
			}
		};
		
		SimpleDialog.showDelete(getSupportFragmentManager(), "删除该房源", clickDelete);
	}
	
	private void deleteHouseAt(int i) {
		// The item is read through the ListView, so the index is the same position the long-press
		// listener received.
		Publish delHouse = (Publish)listView.getItemAtPosition(i);
		List<String> idList = Arrays.asList(delHouse.getPublishCustId().toString().split(" "));
		
		idList.toArray((new String[idList.size()]));
	
		JSONArray array = new JSONArray();
		
		for (int k=0; k<idList.size(); k++) {
			array.put(idList.get(k));
		}
		
		deleteHouse(delHouse);
	}
	
	private void initViews() {
		loadingView = findViewById(R.id.loading);
		filterColumn1 = findViewById(R.id.filter_has_grab_column_1);
		filterColumn2 = findViewById(R.id.filter_has_grab_column_2);
		filterBtn1 = (TextView) findViewById(R.id.filter_has_grab_btn1);
		filterBtn2 = (TextView) findViewById(R.id.filter_has_grab_btn2);
		
		pullListView = (PullToRefreshListView) findViewById(R.id.lv_hasgrab_context);
		
		// BOTH enables pull-down refresh and pull-up paging, which the listener in initListeners
		// handles.
		pullListView.setMode(PullToRefreshBase.Mode.BOTH);
		
		listView = pullListView.getRefreshableView();
		
		emptyView = findViewById(R.id.list_empty);
		titleLeft = findViewById(R.id.iv_title_left);
		
		// Starts with the first tab highlighted and its column disabled, matching publishType 0.
		filterBtn1.setTextColor(getResources().getColor(R.color.title_bar));
		filterColumn1.setEnabled(false);
		
		reloadView = findViewById(R.id.grab_reload);
		reloadButton = (Button)findViewById(R.id.reloadBtn);
		
	}

	private void initListeners() {
		filterColumn1.setOnClickListener(this);
		filterColumn2.setOnClickListener(this);
		filterBtn1.setOnClickListener(this);
		filterBtn2.setOnClickListener(this);
		titleLeft.setOnClickListener(this);
		reloadButton.setOnClickListener(this);
		
		pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// Pull-down restarts from page 1 with a fresh timestamp and an empty adapter.
				resetState();
				loadHouseList(publishType, pageIndex, pageSize, requestTime);
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// A new timestamp without clearing items makes any older load be ignored and
				// appends this page. For example, after page 3 of totalPage 3 pageIndex is 4, so
				// the toast branch runs.
				requestTime = System.currentTimeMillis();
				freshLoad = false;
				if(publishType == 0 && (pageIndex <= totalPage)){
					loadHouseList(0, pageIndex, pageSize, requestTime);
				} else if(publishType == 1 && (pageIndex <= totalPage)){
					loadHouseList(1, pageIndex, pageSize, requestTime);
				} else {
					Toast.makeText(HasGrabHouseActivity.this, getResources().getString(R.string.toast_load_more), Toast.LENGTH_SHORT).show();
					// No request is sent on this path, so the refresh animation is ended here
					// through the handler.
					finishRefreshDelayed(0);
				}
			}
			
		});
	}

	@Override
	public void onClick(View v) {
		// Each tab has two clickable views, its column and its text, which do the same work:
		// highlight the chosen tab, disable its column, set the adapter mode and reload from page
		// 1.
		switch (v.getId()) {
		case R.id.filter_has_grab_btn1:
			filterMode = 0;
			filterBtn1.setTextColor(getResources().getColor(R.color.title_bar));
			filterColumn1.setEnabled(false);
			
			filterBtn2.setTextColor(Color.BLACK);
			filterColumn2.setEnabled(true);
			publishType = 0;
			
			adapter.setMode(0);
			resetState();
			loadHouseList(0, pageIndex, pageSize, requestTime);
			
			break;
		case R.id.filter_has_grab_column_1:
			filterMode = 0;
			filterBtn1.setTextColor(getResources().getColor(R.color.title_bar));
			filterColumn1.setEnabled(false);
			
			filterBtn2.setTextColor(Color.BLACK);
			filterColumn2.setEnabled(true);
			
			publishType = 0;

			adapter.setMode(0);
			resetState();
			loadHouseList(0, pageIndex, pageSize, requestTime);

			break;
		case R.id.filter_has_grab_btn2:
			filterMode = 1;
			filterBtn2.setTextColor(getResources().getColor(R.color.title_bar));
			filterColumn2.setEnabled(false);
			
			filterBtn1.setTextColor(Color.BLACK);
			filterColumn1.setEnabled(true);
			publishType = 1;
			
			adapter.setMode(1);
			resetState();
			loadHouseList(1, pageIndex, pageSize, requestTime);
			
			break;

		case R.id.filter_has_grab_column_2:
			filterMode = 1;
			filterBtn2.setTextColor(getResources().getColor(R.color.title_bar));
			filterColumn2.setEnabled(false);
			
			filterBtn1.setTextColor(Color.BLACK);
			filterColumn1.setEnabled(true);
			
			publishType = 1;

			adapter.setMode(1);
			resetState();
			loadHouseList(1, pageIndex, pageSize, requestTime);

			break;
			
		case R.id.iv_title_left:
			finish();
			break;
			
		case R.id.reloadBtn:
			// Reload repeats the first page of the current tab, such as after a failed fresh load
			// has shown the reload view.
			adapter.setMode(publishType);
			resetState();
			loadHouseList(publishType, pageIndex, pageSize, requestTime);
			break;
			
		default:
			break;
		}
	}
	// 请求抢到房源接口；只处理与当前 requestTime 对应的响应
	private void loadHouseList(final int mode, final int page, int size, final long requestedAt) {
		// The request carries the app's city, the type and the paging values; the callback
		// captures mode, page and requestedAt, while size is used only here.
		RobHouseListRequest request = new RobHouseListRequest();
		request.setCity(app.getCity());
		request.setPublishType(mode);
		request.setPi(page);
		request.setPs(size);


		ApiCache.getPublishAction().hasGrabHouse(request).enqueue(new BaseCallBack<PageNetResponse<Publish>>() {
			@Override
			public void onFail(int code, String message, PageNetResponse<Publish> info) {
				showError(code, message, info);
			}

			@Override
			public void onSuccess(PageNetResponse<Publish> response) {
				showList(response);
			}

			public void showList(PageNetResponse<Publish> response){
				// A stale response falls through untouched; only the latest generation changes
				// views and paging.
				if(requestedAt == requestTime){
					pullListView.onRefreshComplete();
					
					listView.setVisibility(View.VISIBLE);
					loadingView.setVisibility(View.GONE);
					reloadView.setVisibility(View.GONE);
					reloadButton.setVisibility(View.GONE);
					

					// A null or empty first page shows the empty view. An empty later page keeps
					// the list and leaves pageIndex unchanged.
					if(response == null || response.getList() == null || response.getList().size() == 0){
						if(page <= 1){
							// 没有数据
							listView.setVisibility(View.GONE);
							emptyView.setVisibility(View.VISIBLE);
						}else {
							listView.setVisibility(View.VISIBLE);
							emptyView.setVisibility(View.GONE);
						}
						return;
					}
					// Example: page 1 arrives with 20 items and totalPage 3, so pageIndex becomes
					// 2 and the items are appended.
					pageIndex ++;
					totalPage = response.getTotalPage();
					adapter.addItems(response.getList());
				}
			}
			
			public void showError(int code, String message,PageNetResponse<Publish> response) {

				if(requestedAt == requestTime){
					pullListView.onRefreshComplete();
					loadingView.setVisibility(View.GONE);
					listView.setVisibility(freshLoad ? View.GONE : View.VISIBLE);
					

					// Failure on a fresh load: code 1 shows the empty view and any other code
					// offers the reload view. While paging, the list stays visible and only a
					// toast appears.
					if(freshLoad){
						if(code == 1){
							// 没有相应的信息
							reloadView.setVisibility(View.GONE);
							emptyView.setVisibility(View.VISIBLE);
						}else if(code == 2){
							// 重新加载
							reloadView.setVisibility(View.VISIBLE);
							emptyView.setVisibility(View.GONE);
						}else {
							reloadView.setVisibility(View.VISIBLE);
							emptyView.setVisibility(View.GONE);
						}
					}else {
						ToastUtils.showShort(context, getResources().getString(R.string.dialog_get_failed));
					}
				}
			};

		});

	}
	//删除抢到的房源接口

	private void deleteHouse(final Publish publish) {
		// The progress dialog is hidden in both callbacks; the request asks the server to hide the
		// single item given by its publishCustId.
		DialogUtils.showProgressDialog(this,"正在处理,请稍候...");
		
		ArrayList<Integer> idList = new ArrayList<>();
		
		idList.add(publish.getPublishCustId());
		BrokerHiddenPublishRequest request = new BrokerHiddenPublishRequest();
		request.setCity(app.getCity());
		request.setHousePublishCustIds(idList);
		ApiCache.getPublishAction().delHasGrabHouse(request).enqueue(new BaseCallBack<BaseNetResponse>() {
			@Override
			public void onSuccess(BaseNetResponse response) {

				DialogUtils.hideProgressDialog();
				
				if (context != null && !isFinishing()){
					Toast.makeText(context, getString(R.string.toast_house_delete_success), Toast.LENGTH_SHORT).show();
				}
				
				// The item is dropped locally. If nothing remains, page 1 is fetched again for
				// filterMode with the loading view shown; otherwise the list just redraws.
				adapter.removeItem(publish);
				if(adapter.getItems().size() <= 0){
					resetState();
					emptyView.setVisibility(View.GONE);
					listView.setVisibility(View.GONE);
					reloadView.setVisibility(View.GONE);
					loadingView.setVisibility(View.VISIBLE);
					
					if(filterMode == 0){
						loadHouseList(0, pageIndex, pageSize, requestTime);
					}else {
						loadHouseList(1, pageIndex, pageSize, requestTime);
					}
					
				}else {
					adapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onFail(int code, String message, BaseNetResponse response) {
				DialogUtils.hideProgressDialog();

				if (context != null && !isFinishing()){
					// Code 1 toasts a generic failure and codes above 10000 toast the server text.
					// Other codes show an alert, and if the message is non-empty, not the text
					// "null", and the list is empty, page 1 is reloaded.
					if(code == 1){
						Toast.makeText(context, getResources().getString(R.string.dialog_get_failed), Toast.LENGTH_SHORT).show();
					}else if (code > 10000){
						// 直接显示返回的错误信息
						Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
					}else {
						showAlert(message);
						if(message != null && !message.equals("") && !message.equals("null")){
							if(adapter.getCount() <= 0){
								resetState();
								if(publishType == 0){
									loadHouseList(0, pageIndex, pageSize, requestTime);
								} else if(publishType == 1){
									loadHouseList(1, pageIndex, pageSize, requestTime);
						 		}
							}
						}
					}
				}
			}
		});
	}
	
	
	/**
	 * Field initializers run before onCreate, so this listener already exists when the adapter is
	 * built.
	 */
	HasGrabHouseAdapter.OnHouseActionListener itemListener = new HasGrabHouseAdapter.OnHouseActionListener() {
		
		@Override
		public void onSendMessage(int pos, Publish publish) {
			openChat(publish);
		}
		
		@Override
		public void onCall(int pos, Publish publish) {
			dialPhone(publish);
		}
	};
	
	/**
	 * Starts a new load generation: page 1, size 20, a fresh requestTime that makes in-flight
	 * callbacks stale, freshLoad true, an emptied adapter and only the loading view visible.
	 * Callers then pass pageIndex and requestTime to loadHouseList.
	 */
	private void resetState(){
		pageIndex = 1;
		pageSize = 20;
		requestTime = System.currentTimeMillis();
		freshLoad = true;
		adapter.getItems().clear();
		if(adapter != null){
			adapter.notifyDataSetChanged();
		}
		loadingView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		emptyView.setVisibility(View.GONE);
		reloadView.setVisibility(View.GONE);
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    // request code 1 with an OK result reloads the list
	    if (resultCode == Activity.RESULT_OK && requestCode == 1) {
	        resetState();
			// The type for the reload comes from filterMode rather than publishType.
			if(filterMode == 0){
				loadHouseList(0, pageIndex, pageSize, requestTime);
			}else {
				loadHouseList(1, pageIndex, pageSize, requestTime);
			}
	    }
	}
	
	private void finishRefreshDelayed(final int what){
		// The no-argument Handler binds to the calling thread's looper, so the worker thread's
		// message runs onRefreshComplete back on the main thread; only what 0 has any effect.
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if(msg.what == 0){
					pullListView.onRefreshComplete();
				}
			}; 
		};
		
		new Thread(){
		
			@Override
			public void run() {
				handler.sendEmptyMessage(what);
			}
		}.start();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A first back press finishes the activity; returning false leaves every key event
		// unconsumed.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
			finish();
		}
		return false;
	}
	
	private void openChat(Publish publish) {
		
		String remoteName = publish.getName();
		int remoteUserId = publish.getUserId();
		String remoteClientId = publish.getClientId();
		String remotePhone = publish.getPhone();

		ChatPrefs.getUserName();
		String localClientId = ChatPrefs.getClientId();
		Long localUserId = ChatPrefs.getUserId();

		String inputTitle;
		String inputOuterId;
		String inputOuterPhone;

		// A positive user id replaces the poster's client id as the chat peer id, and that id also
		// forms the "用户" fallback title when the name is empty.
		if(remoteUserId > 0){
			remoteClientId = String.valueOf(remoteUserId);
		}
		if(remoteName == null || "".equals(remoteName)){
			inputTitle = "用户" + remoteClientId;
		}else {
			inputTitle = remoteName;
		}
		inputOuterId = remoteClientId;
		inputOuterPhone = remotePhone;
		
		String inputUserId;
		// The local id is the chat user id when it is positive, otherwise the stored chat client
		// id.
		if(localUserId > 0){
			inputUserId = String.valueOf(localUserId);
		}else {
			inputUserId = localClientId;
		}

		Intent chat = new Intent(HasGrabHouseActivity.this,
				ChatActivity.class);
		chat.putExtra("utitle", inputTitle);
		chat.putExtra("userid", inputUserId);
		chat.putExtra("outerid", inputOuterId);
		chat.putExtra("outerphone", inputOuterPhone);
		startActivity(chat);
	}
}
