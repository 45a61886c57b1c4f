/*
 * Lets a broker write a follow-up note for one customer and send it to the server. start puts the
 * customer id into the launching Intent, and onCreate binds the views. initData then reads that id
 * and limits the text box, while a text watcher keeps a live character count. Submitting disables
 * the button and sends the trimmed text together with loginCustId and the customer id. On success
 * the screen closes and a RefreshEvent is posted; on failure the button is enabled again.
 */
package com.meldezo.ui.customer.addfollow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.request.customer.AddCustomerFollowRequest;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.utils.InputFilterUtil;
import com.meldezo.utils.ToastUtils;

import java.util.Locale;

import unnamed.RefreshEvent;
import org.greenrobot.eventbus.EventBus;

public class AddFollowActivity extends BaseActivity {

	@BindView(R.id.et_follow_content) EditText et_follow_content;
	@BindView(R.id.tv_text_count) TextView tv_text_count;
	@BindView(R.id.tv_submit) TextView tv_submit;

	/**
	 * Stays 0 when the Intent carries no customer id, and that 0 is then sent in the request.
	 */
	private int customerId = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_follow);
		ButterKnife.bind(this);
		initData();
	}

	private void initData() {
		customerId = getIntent().getIntExtra("KEY_CUSTOMER_ID", 0);
		// Caps input at 200 characters, matching the "/200" shown by the counter, and passes input
		// through noEmoji.
		InputFilter[] filters = {
				InputFilterUtil.noEmoji(),
				InputFilterUtil.length(200)
		};
		et_follow_content.setFilters(filters);
	}

	@OnClick(R.id.iv_title_left)
	void clickLeft() {
		onBackPressed();
	}

	/**
	 * The tapped view is disabled before anything else, so a second tap cannot send a duplicate
	 * request while one is in flight; every path that does not close the screen must enable it
	 * again.
	 */
	@OnClick(R.id.tv_submit)
	void submitClick(View view) {
		// 非空判断
		view.setEnabled(false);
		// Whitespace-only input trims to empty and is rejected like empty input, which re-enables
		// the button at once.
		String content = et_follow_content.getText().toString().trim();
		if (!content.isEmpty()) {
			AddCustomerFollowRequest request = new AddCustomerFollowRequest();
			request.setBrokerId(loginCustId);
			request.setCustomerId(customerId);
			request.setDescription(content);
			submitFollow(request);
		}else {
			ToastUtils.showShort(this, "请填写跟进内容!");
			view.setEnabled(true);
		}
	}

	@OnTextChanged(value = R.id.et_follow_content, callback = OnTextChanged.Callback.TEXT_CHANGED)
	void inputContent(CharSequence s, int start, int before, int count) {
		// Reads the EditText's current length rather than the callback arguments; for example, 37
		// characters show "37/200".
		tv_text_count.setText(String.format(Locale.CHINA, "%1$d/200", et_follow_content.length()));
	}

	private void submitFollow(AddCustomerFollowRequest request) {
		ApiCache.getCustomerAction()
				.addCustomerFollow(request)
				.enqueue(new BaseCallBack<BaseNetResponse>(){
					@Override
					public void onSuccess(BaseNetResponse response) {
						onFollowAdded();
					}

					@Override
					public void onFail(int code, String msg, BaseNetResponse response) {
						ToastUtils.showShort(AddFollowActivity.this, "添加失败");
						// tv_submit is the same view the click disabled, so enabling it here
						// allows a retry.
						tv_submit.setEnabled(true);
					}
				});
	}

	private void onFollowAdded() {
		ToastUtils.showShort(this, "添加成功");
		finish();
        // Posted after finish; the event goes out to EventBus subscribers elsewhere even though
        // this screen is closing.
        EventBus.getDefault().post(new RefreshEvent());
	}

	/**
	 * Open the screen through this method so the id is stored under the key that initData reads.
	 */
	public static void start(Context context, int customerId) {
		Intent intent = new Intent(context, AddFollowActivity.class);
		intent.putExtra("KEY_CUSTOMER_ID", customerId);
		context.startActivity(intent);
	}
}
