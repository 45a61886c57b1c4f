/*
 * Reads a list, a callback flag and a type code from the extras that launch puts on the Intent. It
 * fills two adapters with copies of that list and uses the type code to choose which adapter is
 * attached and what a tap does. The age and count modes post the tapped row's name and value on
 * EventBus and close. Immediate-use mode opens sfjsResultActivity on a row tap, and an optional
 * view posts ImmediateUseClickEventBean and closes. Any touch that no child view consumes closes
 * the screen.
 */
package com.meldezo.ui.main.calculator.listhint;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.model.calculator.SfjsBean;
import com.meldezo.ui.main.calculator.sfjsResultActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import unnamed.ImmediateUseClickEventBean;
import unnamed.SingleHintAdapter;
import unnamed.TwoHintAdapter;

/**
 * Overlay list that returns the picked entry through EventBus and closes; KEY_TYPE selects
 * which event is posted.
 */
public class ListHintJavaActivity extends BaseActivity {


    private RecyclerView recyclerView;
    private View immediateUseView;
    private ArrayList<ListHintBean> hintList;
    private TwoHintAdapter immediateAdapter;
    private SingleHintAdapter adapter;
    /**
     * Codes compared against the KEY_TYPE extra. A missing extra reads as -1, which matches none
     * of them and leaves the list without an adapter. They are not final, so reassigning one
     * changes which launches match it.
     */
    public static int TYPE_AGE = 1;
    public static int TYPE_COUNT = 2;
    public static int TYPE_IMMEDIATE_USE = 3;
    private boolean isCallback = false;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_hint);
        recyclerView = findViewById(R.id.recycler_view);
        immediateUseView = findViewById(R.id.ll_immediate_use);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Null when the extra is absent or launch was given a null list. In that case copying it
        // into the adapters below throws NullPointerException.
        hintList = this.getIntent().getParcelableArrayListExtra("KEY_LIST_HINT_BEAN");
        isCallback = this.getIntent().getBooleanExtra("KEY_IS_CALLBACK", false);
        type = this.getIntent().getIntExtra("KEY_TYPE", -1);

        // Both adapters are filled up front from separate copies of the same list, though only one
        // is attached, depending on type.
        adapter = new SingleHintAdapter(this);
        adapter.setNewData(new ArrayList<Object>(hintList));

        immediateAdapter = new TwoHintAdapter(this);
        immediateAdapter.setNewData(new ArrayList<Object>(hintList));

        if (type == TYPE_AGE) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Name and value are read from the adapter's own data at the tapped position,
                    // which is the copy made above. The bean carries them to whatever subscriber
                    // is registered for this event class.
                    ListHintAgeEventBusBean bean = new ListHintAgeEventBusBean(((ListHintBean) adapter.getData().get(position)).getName(), ((ListHintBean) adapter.getData().get(position)).getValue());
                    EventBus.getDefault().post(bean);
                    // Finishing right after posting returns the user to the caller with the choice
                    // already delivered.
                    ListHintJavaActivity.this.finish();
                }
            });
            recyclerView.setAdapter(adapter);
        } else if (type == TYPE_COUNT) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Same flow as the age list, but it posts a ListHintCountEventBusBean, so
                    // subscribers tell the two pickers apart by event class.
                    ListHintCountEventBusBean bean = new ListHintCountEventBusBean(((ListHintBean) adapter.getData().get(position)).getName(), ((ListHintBean) adapter.getData().get(position)).getValue());
                    EventBus.getDefault().post(bean);
                    ListHintJavaActivity.this.finish();
                }
            });
            recyclerView.setAdapter(adapter);
        } else if (type == TYPE_IMMEDIATE_USE) {
            // A row tap opens the taxes and fees page; only the immediate-use view posts an event.
            immediateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A result row opens the sale's taxes and fees worked out from area and price.
                    if (getIntent().getSerializableExtra("result") != null) {
                        Intent intent = new Intent(ListHintJavaActivity.this, sfjsResultActivity.class);
                        intent.putExtra("result", getIntent().getSerializableExtra("result"));
                        startActivity(intent);
                    }
                }
            });

            recyclerView.setAdapter(immediateAdapter);
            // The immediate-use view is shown only when the caller asked for a callback. Otherwise
            // row taps are the only action on this screen.
            if (!isCallback) {
                immediateUseView.setVisibility(View.GONE);
            } else {
                immediateUseView.setVisibility(View.VISIBLE);
            }
            immediateUseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posting and finishing happen only on this view's click, so row taps leave
                    // the screen open.
                    EventBus.getDefault().post(new ImmediateUseClickEventBean());
                    ListHintJavaActivity.this.finish();
                }
            });
        }
    }

    /**
     * Activity.onTouchEvent runs only for touches that no child view consumed, so a tap outside
     * the list closes the overlay. overridePendingTransition(0, 0) suppresses the close animation,
     * and returning true consumes the event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        this.overridePendingTransition(0, 0);
        return true;
    }

    public static void launch(Context context, ArrayList<ListHintBean> list, boolean isCallback, int type) {
        // Passes a null result, so in immediate-use mode row taps open nothing.
        launch(context, list, isCallback, type, null);
    }

    /**
     * result: the taxes and fees (SfjsUtils) that a tap on a result row shows in sfjsResultActivity.
     */
    public static void launch(Context context, ArrayList<ListHintBean> list, boolean isCallback, int type, SfjsBean result) {
        Intent intent = new Intent(context, ListHintJavaActivity.class);
        intent.putExtra("KEY_LIST_HINT_BEAN", list);
        intent.putExtra("KEY_IS_CALLBACK", isCallback);
        intent.putExtra("KEY_TYPE", type);
        // Stored even when null, because the row click checks for null before starting
        // sfjsResultActivity.
        intent.putExtra("result", result);
        context.startActivity(intent);
    }
}
