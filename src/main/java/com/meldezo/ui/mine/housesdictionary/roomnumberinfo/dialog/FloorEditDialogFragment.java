/*
 * A dialog for changing a floor number. It receives the old floor label and the start and max
 * floor bounds as arguments and checks the typed value against those bounds. When the value
 * passes, it posts a RoomBean on the default EventBus, with the new value in roomNumber and the
 * old label in tire. It inflates the add-floor layout, sets no title, and has no 128-floor limit.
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

import unnamed.RoomBean;
import org.greenrobot.eventbus.EventBus;

public class FloorEditDialogFragment extends DialogFragment{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_add_room)
    EditText editAddRoom;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    Unbinder unbinder;
    private String oldFloor;
    private int startFloor;//起始层
    private int maxFloor;//最高层

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_floor, container, false);
        unbinder = ButterKnife.bind(FloorEditDialogFragment.this, view);

        //接收旧的楼层值
        Bundle bundle = getArguments();
        // The old label is passed through as a string; Bundle.getString returns null if the key is
        // missing.
        oldFloor = bundle.getString("KEY_STR_OLD_FLOOR");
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
        // Empty text is caught first, so the parseInt calls in the later branches only run on
        // non-empty input. With startFloor 1 and maxFloor 20: 0 gets the below-start toast, 21
        // gets the above-max toast, and 8 passes.
        if(editAddRoom.getText().toString().length() == 0){
            Toast.makeText(getContext(),"请填写正确楼层", Toast.LENGTH_SHORT).show();
        }else if(Integer.parseInt(editAddRoom.getText().toString()) < startFloor){
            Toast.makeText(getContext(),"楼层小于起始层，请修改后保存",Toast.LENGTH_SHORT).show();
        }else if(Integer.parseInt(editAddRoom.getText().toString()) > maxFloor){
            Toast.makeText(getContext(),"楼层大于实际最高层，请修改后保存",Toast.LENGTH_SHORT).show();
        }else {
            SystemServiceUtils.hideSoftInput(getContext(), editAddRoom);
            RoomBean roomBean = new RoomBean();
            // The new value is sent exactly as typed, with no zero padding, so 8 stays "8".
            roomBean.setRoomNumber(editAddRoom.getText().toString());//修改的新的楼层号
            roomBean.setTire(oldFloor);//旧的楼层号
            // Subscribers tell the actions apart by event type: RoomBean here, FloorNameBean from
            // the add dialog and TierIndexBean from the remove dialog.
            EventBus.getDefault().post(roomBean);
            dismiss();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
