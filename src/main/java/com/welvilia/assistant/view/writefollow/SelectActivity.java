/*
 * Generic single-choice list: reads a string list and two preselection extras from the intent,
 * shows them through SingleSelectAdapter, and returns the pick via onResult before finishing.
 */
package com.welvilia.assistant.view.writefollow;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.welvilia.assistant.view.base.BaseSimpleActivity;
import com.meldezo.borker.R;

import java.util.ArrayList;

import unnamed.ActivitySelectBinding;
import unnamed.AppUtils;
import unnamed.ResultCallback;
import unnamed.SingleSelectAdapter;

public class SelectActivity extends BaseSimpleActivity<ActivitySelectBinding> implements ResultCallback {
  SingleSelectAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initToolBar();
    // A missing or invalid title extra falls back to a fixed default title.
    setTitle(AppUtils.isValidString(getIntent().getStringExtra("activity_title")) ?getIntent().getStringExtra("activity_title") : "请选择");
    setupList();
  }

  private void setupList() {
    // Both extras default to -1 when absent.
    int index = getIntent().getIntExtra("KEY_POSITION", -1);
    int location = getIntent().getIntExtra("KEY_INDEX", -1);
    ArrayList<String> strings = getIntent().getStringArrayListExtra("KEY_ARRAY");
    adapter = new SingleSelectAdapter(this, strings, location, index);
    mBinding.selectList.setLayoutManager(new LinearLayoutManager(this));
    mBinding.selectList.setAdapter(adapter);
    // Clamps -1 and 0 to the top; e.g. location 5 scrolls to row 5.
    mBinding.selectList.scrollToPosition(location <= 0 ? 0 : location);
  }

  @Override
  public int getLayoutID() {
    return R.layout.activity_select;
  }


  @Override
  public void onResult(int position, int index, String value) {
    Intent intent = new Intent();
    // The adapter's position is stored under KEY_INDEX and its index under KEY_POSITION;
    // WriteFollowActivity reads KEY_INDEX and KEY_TYPE.
    intent.putExtra("KEY_INDEX", position);
    intent.putExtra("KEY_TYPE", value);
    intent.putExtra("KEY_POSITION", index);
    setResult(RESULT_OK, intent);
    finish();
  }
}
