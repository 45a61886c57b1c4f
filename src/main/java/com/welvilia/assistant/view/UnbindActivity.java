/*
 * Screen that inflates its layout through data binding and adds a BindHintView into the llContent
 * container, showing the status from AppUtils.getPerson(). It listens to that view, and a scan
 * request only logs and closes the screen.
 */
package com.welvilia.assistant.view;

import android.os.Bundle;

import com.welvilia.assistant.base.BaseActivity;
import com.welvilia.assistant.view.takelook.BindHintView;
import com.meldezo.borker.R;

import unnamed.ActivityUnbindBinding;
import android.databinding.DataBindingUtil;
import unnamed.AppUtils;
import unnamed.LogUtils;

public class UnbindActivity extends BaseActivity implements BindHintView.Listener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUnbindBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_unbind);
        BindHintView bindHintView=new BindHintView(this);
        bindHintView.setListener(this);
        bindHintView.updateStatus(AppUtils.getPerson().getStatus());

        binding.llContent.addView(bindHintView);
    }

    @Override
    public void onScanRequested() {
        LogUtils.logInfo("tag","finish");
        finish();
    }
}
