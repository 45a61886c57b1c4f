/*
 * A confirmation dialog for deleting a floor and all of its rooms. It puts the floor label from
 * its arguments into the prompt and, on confirm, posts a TierIndexBean carrying the floor's index
 * on the default EventBus; cancel only dismisses.
 */
package com.meldezo.ui.mine.housesdictionary.roomnumberinfo.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meldezo.borker.R;

import unnamed.TierIndexBean;
import org.greenrobot.eventbus.EventBus;

public class FloorRemoveDialogFragment extends DialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    Unbinder unbinder;
    private int floorIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_delete_floor, container, false);
        unbinder = ButterKnife.bind(FloorRemoveDialogFragment.this, view);

        Bundle bundle = getArguments();
        // The index and the label come from two different keys, KEY_STR_FLLOR read as an int and
        // KEY_STR_FLOOR read as a string. A missing index key yields 0.
        floorIndex = bundle.getInt("KEY_STR_FLLOR");
        String floorstr = bundle.getString("KEY_STR_FLOOR");
        // With the label "05", the prompt reads 确定删除05层及该层所有室号？
        tvContent.setText("确定删除" + floorstr + "层及该层所有室号？");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.tv_left)
    public void onClickLeft(){
        dismiss();
    }

    @OnClick(R.id.tv_right)
    public void onClickRight(){
        // The event carries only the index, not the label, so the receiver must find the floor
        // from the index alone.
        TierIndexBean tierIndexBean = new TierIndexBean();
        tierIndexBean.setIndex(floorIndex);
        EventBus.getDefault().post(tierIndexBean);
        dismiss();
    }
}
