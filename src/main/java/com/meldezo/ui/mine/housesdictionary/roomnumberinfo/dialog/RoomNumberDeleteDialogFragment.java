/*
 * Lets the user pick room numbers on one floor to delete, and posts the result as a RoomDeleteBean
 * on the default EventBus. onCreateView reads the room list and floor from the arguments, groups
 * the rooms two per row into RoomDeleteModel objects, and gives them to a DeleteRoomAdapter. It
 * wires the two buttons itself instead of using ButterKnife click bindings. Confirming sends the
 * floor together with the adapter's current rows, then dismisses.
 */
package com.meldezo.ui.mine.housesdictionary.roomnumberinfo.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meldezo.borker.R;
import com.meldezo.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeleteRoomAdapter;
import unnamed.RoomDeleteBean;
import unnamed.RoomDeleteModel;
import org.greenrobot.eventbus.EventBus;

public class RoomNumberDeleteDialogFragment extends DialogFragment {

    Unbinder unbinder;
    @BindView(R.id.tv_titlee)
    TextView tvTitlee;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private DeleteRoomAdapter adapter;
    /**
     * Kept in a field because the confirm listener reads it after onCreateView returns.
     */
    private String floorNumber;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_delete_room, container, false);
        unbinder = ButterKnife.bind(this, view);
        //1、从Argument里面得到floorNumber
        ArrayList<String> stringArrayList = getArguments().getStringArrayList("roomNumberList");
         floorNumber = getArguments().getString("floorNumber");
        // If floorNumber is null or empty, the title keeps whatever text the layout gives it.
        if (!StringUtils.isEmpty(floorNumber)){
            tvTitlee.setText("请选择"+ floorNumber+"层要删除的室号");
        }
        // 从roomNumberList 得到相应的RoomDeleteModel;
        List<RoomDeleteModel> roomDeleteModelList = pairRoomNumbers(stringArrayList);
        // The paired list must already be built here, and roomNumberList must be present in the
        // arguments, or the pairing loop throws on the null list.
        adapter = new DeleteRoomAdapter();
        adapter.setNewData(roomDeleteModelList);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(adapter);
        tvLeft.setOnClickListener(new View.OnClickListener() {// 取消
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() { // 完成
            @Override
            public void onClick(View view) {
                RoomDeleteBean bean=new RoomDeleteBean();
                bean.setTire(floorNumber);
                // The adapter's own data list is what gets posted, so the bean carries whatever
                // state the rows hold at the moment of confirmation.
                bean.setRoomDeleteModelList(adapter.getData());
                EventBus.getDefault().post(bean);
                dismiss();
            }
        });
        return view;
    }


    /**
     * 整理室号成RoomDeleteModel 每两个室号代表一个 RoomDeleteModel
     */
    private List<RoomDeleteModel> pairRoomNumbers(List<String> roomNumbers) {
        // For example, ["101","102","103"] produces two models: model 0 gets 101 and 102, and
        // model 1 gets 103 with no second name. An empty list produces no models.
        List<RoomDeleteModel> roomDeleteModels = new ArrayList<>();
        for (int i = 0; i < roomNumbers.size(); i++) {
            // An even index starts a new model, and index i/2 is exactly that new model's
            // position.
            if(i%2 == 0){
                roomDeleteModels.add(new RoomDeleteModel());
                roomDeleteModels.get(i/2).setDeleteNameOne(roomNumbers.get(i));
            }else {
                // For an odd i, (i-1)/2 equals i/2, which is the model created one step earlier.
                roomDeleteModels.get((i-1)/2).setDeleteNameTwo(roomNumbers.get(i));
            }
        }
        return roomDeleteModels;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
