/*
 * Collects a room number for one floor, checks that it starts with the floor, and posts it as a
 * RoomAddBean on the default EventBus. onCreateView inflates the layout, binds the views, reads
 * the floor from the arguments and puts it in the title. The right button validates the input and
 * posts it. The left button only hides the keyboard and dismisses. onDestroyView releases the
 * bindings made in onCreateView.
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

import unnamed.RoomAddBean;
import org.greenrobot.eventbus.EventBus;

public class RoomNumberAddDialogFragment extends DialogFragment {
    Unbinder unbinder;
    @BindView(R.id.tv_titlee)
    TextView tvTitlee;
    @BindView(R.id.edit_add_room)
    EditText editAddRoom;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Set once in onCreateView and read again on each confirm click, both as text and parsed as an
     * int.
     */
    private String floor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_room, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The caller must pass arguments containing KEY_FLOOR, because getArguments() is
        // dereferenced directly. The value must also be numeric, or Integer.parseInt in
        // onClickRight throws NumberFormatException.
        floor=getArguments().getString("KEY_FLOOR");
        tvTitlee.setText("添加" + floor + "层室号");
        return view;
    }


    @OnClick(R.id.tv_left)
    public void onClickLeft() {// 取消
        // The keyboard is hidden before reading the text, so it closes on every confirm click,
        // whether or not the input passes.
        SystemServiceUtils.hideSoftInput(getContext(), editAddRoom);
        dismiss();
    }

    @OnClick(R.id.tv_right)
    public void onClickRight() {// 完成
        SystemServiceUtils.hideSoftInput(getContext(), editAddRoom);
        String roomNumber = editAddRoom.getText().toString();
        int floorValue = Integer.parseInt(floor);
        // Only floors 0 through 9 get a "0" prefix, and only when the input does not already start
        // with "0". Negative floors and floors of 10 or more keep the input as typed, so floor
        // "12" with input "1201" stays "1201" and passes the check below.
        if (!roomNumber.startsWith("0") && floorValue >= 0 && floorValue < 10) {
            roomNumber = "0" + roomNumber;
        }
        // When the check fails, a toast is shown and the dialog stays open, so the user can
        // correct the number.
        if (startsWithFloor(floor, roomNumber)) {
            RoomAddBean roomAddBean = new RoomAddBean();
            roomAddBean.setTire(floor);
            roomAddBean.setRoomNumber(roomNumber);

            EventBus.getDefault().post(roomAddBean);
            dismiss();
        } else {
            Toast.makeText(getContext(), "室号开始必须以" + floor + "开头", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * This is a plain text prefix test on the strings, with no numeric comparison.
     */
    private boolean startsWithFloor(String floor, String roomNumber) {
        if (roomNumber.startsWith(floor)) {
            return true;
        }
        return false;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields and click listeners that ButterKnife.bind set up in onCreateView.
        unbinder.unbind();
    }
}
