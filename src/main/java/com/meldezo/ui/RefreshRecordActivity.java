/*
 * Shows the paged refresh records of one house, with the house id, title and type taken from the
 * launching intent. The type string selects which endpoint requestRecords calls: SecondHouse gives
 * 2, NewHouse gives 3 and RentalHouse gives 1. Pulling down, the reload button or the empty view
 * clears the list through resetList and fetches page 1 again. Pulling up asks for pageIndex only
 * while it does not exceed totalPages. A successful response adds its records, advances pageIndex
 * and updates totalPages, and isLoadingMore decides how the error handler shows a failure.
 */
package com.meldezo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.meldezo.MeldezoApplication;
import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.request.houseinfo.NewGetRefreshRecordRequest;
import com.meldezo.newapi.response.houseinfo.NewGetRefreshRecordResponse;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.ui.adapter.RefreshRecordAdapter;
import com.meldezo.widget.view.PullToRefreshBase;
import com.meldezo.widget.view.PullToRefreshListView;

public class RefreshRecordActivity extends BaseActivity implements
		View.OnClickListener {
	private LinearLayout backButton;
	private TextView titleView, countView;
	private PullToRefreshListView refreshListView;
	private View loadingView, emptyView, reloadView;
	private ListView listView;
	private Button reloadButton;
	private RefreshRecordAdapter recordAdapter;
    /**
     * pageIndex is the next 1-based page to request. totalPages stays 0 until the first success,
     * so a pull-up before then fails the check 1 <= 0 and only shows the toast.
     */
    private int pageIndex=1, pageSize = 20, totalPages;
	private String houseId, houseType;
	/**
	 * Set true by a pull-up and false by a pull-down. For error types 2 and above 10000, it keeps
	 * the existing list visible during a load-more.
	 */
	boolean isLoadingMore = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_refresh_record);
		MeldezoApplication app = (MeldezoApplication) getApplication();
		Intent data = getIntent();
		houseId = data.getStringExtra("houseid");
		String houseTitle = data.getStringExtra("housetitle");
		houseType = data.getStringExtra("type");
		initViews();
		bindListeners();
		recordAdapter = new RefreshRecordAdapter(this);
		listView.setAdapter(recordAdapter);
		titleView.setText(houseTitle);
		// Until the first response arrives, only the loading view is visible.
		loadingView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		reloadView.setVisibility(View.GONE);
		loadRecords();
	}

	private void initViews() {
		refreshListView = (PullToRefreshListView) findViewById(R.id.lv_refresh_count);
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		listView = refreshListView.getRefreshableView();
		titleView = (TextView) findViewById(R.id.tv_refresh_title);
		countView = (TextView) findViewById(R.id.tv_refresh_count);
		backButton = (LinearLayout) findViewById(R.id.ibtn_refresh_record_back);
		loadingView = findViewById(R.id.loading);
		emptyView = findViewById(R.id.list_empty);
		reloadView = findViewById(R.id.list_reload);
		reloadButton = (Button) reloadView.findViewById(R.id.reloadBtn);
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		reloadButton.setOnClickListener(this);
		emptyView.setOnClickListener(this);

		refreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						System.out.println("触发刷新");
						// A pull-down resets pageIndex to 1 and clears the adapter before loading,
						// so refreshed rows replace the old ones.
						isLoadingMore = false;
						resetList();
						loadRecords();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {

						isLoadingMore = true;
						// Uses the same type-to-code mapping as loadRecords. For example, with
						// pageIndex 3 and totalPages 2, no request is made and the no-more toast
						// is shown.
						if (houseType.equals("SecondHouse")
								&& pageIndex <= totalPages) {
							requestRecords(houseId, 2, pageIndex, pageSize);
						} else if (houseType.equals("NewHouse")
								&& pageIndex <= totalPages) {
							requestRecords(houseId, 3, pageIndex, pageSize);
						} else if (houseType.equals("RentalHouse")
								&& pageIndex <= totalPages) {
							requestRecords(houseId, 1, pageIndex, pageSize);
						} else {
							Toast.makeText(
									RefreshRecordActivity.this,
									getResources().getString(
											R.string.toast_load_more),
									Toast.LENGTH_SHORT).show();
							// Ends the pull-up indicator, which would otherwise stay visible
							// because no request was sent.
							completeRefreshDelayed(0);
						}

					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ibtn_refresh_record_back:
			this.finish();
			break;
		// The reload button and the empty view both start again from page 1.
		case R.id.reloadBtn:
		case R.id.list_empty:
			resetList();
			loadRecords();
			break;
		}
	}

	private void loadRecords() {
		// An unknown type sends no request, so the loading view set in onCreate stays on screen.
		switch (houseType) {
		case "SecondHouse":
			requestRecords(houseId, 2, pageIndex, pageSize);
			break;
		case "NewHouse":
			requestRecords(houseId, 3, pageIndex, pageSize);
			break;
		case "RentalHouse":
			requestRecords(houseId, 1, pageIndex, pageSize);
			break;
		default:
			break;
		}
	}

	/**
	 * The int houseType parameter hides the String field of the same name. houseid must parse with
	 * Integer.valueOf, and any code other than 1, 2 or 3 throws.
	 */
	private void requestRecords(String houseid, int houseType, int page,
			int pagesize) {
		BaseCallBack callBack = new BaseCallBack() {

			@Override
			public void onSuccess(BaseNetResponse response) {
				NewGetRefreshRecordResponse sucessResponse = (NewGetRefreshRecordResponse) response;
				handleRecordsLoaded(sucessResponse);
			}

			@Override
			public void onFail(int errtype, String errStr, BaseNetResponse response) {
				NewGetRefreshRecordResponse errorResponse = (NewGetRefreshRecordResponse) response;
				handleRecordsError(errtype, errStr, errorResponse);
			}

			public void handleRecordsLoaded(NewGetRefreshRecordResponse response) {
				loadingView.setVisibility(View.GONE);
				reloadView.setVisibility(View.GONE);
				emptyView.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				refreshListView.onRefreshComplete();
				// pageIndex advances on every success, even when the response has no records.
				pageIndex++;
				// Concatenating with "" means refreshCount is never null, so the check that
				// decides whether rows are added is the one on getRecords().
				String refreshCount = response.getTotalCount() + "";
				totalPages = response.getTotalPage();
				System.out.println(refreshCount);
				if (refreshCount != null && !refreshCount.equals("")
						&& response != null && response.getRecords() != null) {
					countView.setText(getResources().getString(
							R.string.text_refresh_count)
							+ refreshCount
							+ getResources().getString(
									R.string.text_refresh_unit));
					recordAdapter.addItems(response.getRecords());
					// The adapter is set again, then the selection moves to the count minus 21. A
					// count of 41, for example, selects position 20.
					listView.setAdapter(recordAdapter);
					listView.setSelection(listView.getCount() - 21);
				}
			}

			public void handleRecordsError(int errType, String errStr,
                                    NewGetRefreshRecordResponse errResponse) {
                // Error type 1 shows the empty view. Type 2 shows the empty view, or a toast over
                // the existing list during a load-more. Types above 10000 show the reload view, or
                // that same toast during a load-more. Any other type shows the reload view.
                if (errType == 1) {
                    refreshListView.onRefreshComplete();
                    loadingView.setVisibility(View.GONE);
                    reloadView.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                } else if (errType == 2) {
                    refreshListView.onRefreshComplete();
                    loadingView.setVisibility(View.GONE);
                    reloadView.setVisibility(View.GONE);
                    if (isLoadingMore) {
                        emptyView.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        if (RefreshRecordActivity.this != null
                                && !RefreshRecordActivity.this.isFinishing()) {
                            Toast.makeText(RefreshRecordActivity.this,
                                    "加载失败,请重试", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                } else if (errType > 10000) {
                    refreshListView.onRefreshComplete();
                    loadingView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    if (isLoadingMore) {
                        reloadView.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        if (RefreshRecordActivity.this != null
                                && !RefreshRecordActivity.this.isFinishing()) {
                            Toast.makeText(RefreshRecordActivity.this,
                                    "加载失败,请重试", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        reloadView.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                } else {
                    refreshListView.onRefreshComplete();
                    loadingView.setVisibility(View.GONE);
                    reloadView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                }
            }


        };
		NewGetRefreshRecordRequest request=new NewGetRefreshRecordRequest();
		request.setHouId(Integer.valueOf(houseid));
		request.setPi(page);
		request.setPs(pagesize);
		switch (houseType){
			case 1:
				ApiCache.getLeaseAction().getRefreshRecord(request).enqueue(callBack);
				break;
			case 2:
				ApiCache.getTradeAction().getRefreshRecord(request).enqueue(callBack);
				break;
			case 3:
				ApiCache.getNewAction().getRefreshRecord(request).enqueue(callBack);
				break;
			default:
				throw new ClassCastException("HouseType 错误");
		}
	}

	/**
	 * Puts the screen back to its first-load state: loading visible, no rows, pageIndex 1 and
	 * pageSize 20. Callers then fetch page 1.
	 */
	private void resetList() {
		loadingView.setVisibility(View.VISIBLE);
		reloadView.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		emptyView.setVisibility(View.GONE);
		recordAdapter.clearItems();
		if (recordAdapter != null) {
			recordAdapter.notifyDataSetChanged();
		}

		pageIndex = 1;
		pageSize = 20;
	}

	// Ends the pull-to-refresh state from a worker thread via a handler message
	private void completeRefreshDelayed(final int messageWhat) {

		// The Handler is created on the calling UI thread, so handleMessage, and the refresh
		// completion it triggers, run there even though the message comes from a worker thread.
		// Only a message value of 0 has any effect.
		final Handler handler = new Handler() {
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
				handler.sendEmptyMessage(messageWhat);
			}
		}.start();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press of the back key finishes the activity, and key repeats are ignored.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			finish();
		}
		return false;
	}


}
