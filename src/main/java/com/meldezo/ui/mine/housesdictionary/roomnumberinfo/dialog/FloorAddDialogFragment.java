/*
 * A dialog that asks for a floor number to add, checks it against bounds passed in its arguments,
 * and posts a FloorNameBean on the default EventBus when the number passes. Views are bound in
 * onCreateView and unbound in onDestroyView. On a validation failure the dialog stays open and
 * shows a toast; cancel and a successful confirm both hide the soft keyboard before dismissing.
 */
package com.meldezo.ui.mine.housesdictionary.roomnumberinfo.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meldezo.borker.R;
import com.meldezo.utils.SystemServiceUtils;

import unnamed.FloorNameBean;
import org.greenrobot.eventbus.EventBus;

public class FloorAddDialogFragment extends DialogFragment{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_add_room)
    EditText editAddRoom;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    Unbinder unbinder;
    private int startFloor;//起始层
    private int maxFloor;//最高层

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_floor, container, false);
        unbinder = ButterKnife.bind(FloorAddDialogFragment.this, view);
        tvTitle.setText("添加楼层");
        // getInt yields 0 for a missing key, so the caller must supply both bounds or they act as
        // 0.
        startFloor = getArguments().getInt("KEY_INT_START_FLOOR");
        maxFloor = getArguments().getInt("KEY_INT_MAX_FLOOR");
        return view;
    }

    @OnClick(R.id.tv_left)
    public void onClickLeft(){
        SystemServiceUtils.hideSoftInput(getContext(), editAddRoom);
        dismiss();
    }

    @OnClick(R.id.tv_right)
    public void onClickRight(){
        // Empty input is rejected before parsing, so parseInt never receives an empty string.
        if(editAddRoom.getText().toString().length() == 0){
            Toast.makeText(getContext(),"请输入正确楼层", Toast.LENGTH_SHORT).show();
            return;
        }
        int newFloor = Integer.parseInt(editAddRoom.getText().toString());
        // The checks run in order, and only the first failing one shows a toast. With startFloor 1
        // and maxFloor 30: 150 gets the 128-floor message, 0 gets the start-floor message, 31 gets
        // the max-floor message, and 12 passes.
        if(newFloor > 128){
            Toast.makeText(getContext(),"最高层不能高于128层，请填入实际信息",Toast.LENGTH_SHORT).show();
        }else if(newFloor < startFloor){//填入楼层不能低于起始层
            Toast.makeText(getContext(),"楼层不能低于起始层",Toast.LENGTH_SHORT).show();
        }else if(newFloor > maxFloor){//填入楼层不能高于最高层
            Toast.makeText(getContext(),"楼层不能高于最高层",Toast.LENGTH_SHORT).show();
        }else {
            SystemServiceUtils.hideSoftInput(getContext(), editAddRoom);
            FloorNameBean floorNameBean = new FloorNameBean();
            // Floors from 0 to 9 are prefixed with "0", so typing 5 gives the name "05", while 12
            // stays "12".
            if(newFloor >= 0 && newFloor < 10){
                floorNameBean.setName("0" + editAddRoom.getText().toString());
            }else {
                floorNameBean.setName(editAddRoom.getText().toString());
            }
            // The dialog is dismissed only after the bean has been posted to the FloorNameBean
            // subscribers.
            EventBus.getDefault().post(floorNameBean);
            dismiss();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
