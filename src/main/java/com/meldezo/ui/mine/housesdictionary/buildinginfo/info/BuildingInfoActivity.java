/*
 * Shows one broker sub task's building details and controls which actions are offered on it.
 * onCreate reads the sub task id, check state and lock state from the launching Intent and shows
 * or hides the edit and submit controls. onResume then fetches the detail each time the screen
 * becomes visible, stores it in detail and renders it with showDetail. The room-edit and room-copy
 * handlers read floor data from that stored detail, and a BuildingInfo event on EventBus patches
 * it in place between loads. Submitting for audit posts RefreshEvent2 and closes the screen;
 * EventBus registration in onCreate is undone in onDestroy.
 */
package com.meldezo.ui.mine.housesdictionary.buildinginfo.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseJavaResponse;
import com.meldezo.newapi.common.enums.CheckStateEnum;
import com.meldezo.newapi.common.enums.LockStateEnum;
import com.meldezo.newapi.request.broker.QuerySubTaskDetailRequest;
import com.meldezo.newapi.request.broker.SubmitSubTaskAuditRequest;
import com.meldezo.newapi.response.broker.QuerySubTaskDetailResponse;
import com.meldezo.newapi.response.broker.SubmitSubTaskAuditResponse;
import com.meldezo.newapi.retrofit.BaseJavaCallBack;
import com.meldezo.ui.WapActivity;
import com.meldezo.ui.mine.housesdictionary.buildinginfo.BuildingInfoEditActivity;
import com.meldezo.ui.mine.housesdictionary.buildinginfo.CopyFloorInfoDialogFragment;
import com.meldezo.ui.mine.housesdictionary.roomnumberinfo.RoomNumberInfoActivity;
import com.meldezo.utils.ToastUtils;
import com.meldezo.widget.TitleView;
import com.meldezo.widget.view.BlueDialog;
import com.meldezo.widget.view.TextViewTF;

import unnamed.BuildingInfo;
import unnamed.LoginPrefs;
import unnamed.RefreshEvent2;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BuildingInfoActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.tv_house_name)
    TextView tvEstateName;
    @BindView(R.id.tv_house_number)
    TextView tvBuildingName;
    @BindView(R.id.tv_house_sub_name)
    TextView tvSubEstateName;
    @BindView(R.id.tv_house_photo_out)
    TextView tvHousePhotoOut;
    @BindView(R.id.tv_house_unit)
    TextView tvUnitNumber;
    @BindView(R.id.tv_house_photo_inner)
    TextView tvHousePhotoInner;
    @BindView(R.id.tv_house_elevator_garage)
    TextView tvHouseElevatorGarage;
    @BindView(R.id.tv_house_photo_letter)
    TextView tvHousePhotoLetter;
    @BindView(R.id.tv_house_floor_start)
    TextView tvHouseFloorStart;
    @BindView(R.id.tv_house_photo_elevator)
    TextView tvHousePhotoElevator;
    @BindView(R.id.tv_house_floor_end)
    TextView tvHouseFloorEnd;
    @BindView(R.id.tv_house_elevator_count)
    TextView tvHouseElevatorCount;
    @BindView(R.id.tv_house_user_count)
    TextView tvHouseUserCount;
    @BindView(R.id.tv_house_address)
    TextView tvHouseAddress;
    @BindView(R.id.tv_house_remark)
    TextView tvHouseRemark;
    @BindView(R.id.tf_room_edit)
    TextViewTF tfRoomEdit;
    @BindView(R.id.tv_house_room_count)
    TextView tvHouseRoomCount;
    @BindView(R.id.tv_house_pass)
    TextView tvHousePass;
    @BindView(R.id.tf_edit_housing_info)
    TextViewTF tfEditHousingInfo;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.tv_else_building_copy)
    TextView tv_else_building_copy;

    /**
     * Intent extra keys written by start and read back in onCreate; both sides must use these same
     * constants.
     */
    public static String subTaskIdExtra = "KEY_INT_SUBTASKID";
    public static String checkStateExtra = "KEY_INT_CHECKSTATE";
    public static String lockStateExtra = "KEY_INT_LOCKSTATE";

    private Unbinder unbinder;
    /**
     * Set once in onCreate; it is -1 when the Intent carried no id, and that value is still sent
     * in requests.
     */
    private int subTaskId;
    /**
     * Latest sub task detail, null until the first successful load; shared by the click handlers
     * and the event handler, which mutates this object rather than replacing it.
     */
    private QuerySubTaskDetailResponse detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broker_sub_task_info);
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        subTaskId = getIntent().getIntExtra(subTaskIdExtra, -1);
        int checkState = getIntent().getIntExtra(checkStateExtra, -1);
        int lockState = getIntent().getIntExtra(lockStateExtra, -1);
        tvTitle.setTitleName("子任务ID：" + subTaskId);
        // Only the first listener argument is non-null, and it finishes the activity.
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null, null);
        // Editing controls are only shown for an unlocked sub task in an editable check state
        if ((checkState == CheckStateEnum.ONE.getCode() || checkState == CheckStateEnum.TWO.getCode())
                && lockState == LockStateEnum.ONE.getCode()) {
            tfEditHousingInfo.setVisibility(View.VISIBLE);
            tfRoomEdit.setVisibility(View.VISIBLE);
            tvHousePass.setVisibility(View.VISIBLE);
            llHint.setVisibility(View.VISIBLE);
        } else {
            tfEditHousingInfo.setVisibility(View.GONE);
            tfRoomEdit.setVisibility(View.GONE);
            tvHousePass.setVisibility(View.GONE);
            llHint.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate means that returning from the edit, room-number
        // or copy screens shows fresh server data.
        loadSubTaskDetail();
    }

    private void loadSubTaskDetail() {
        QuerySubTaskDetailRequest request = new QuerySubTaskDetailRequest();
        request.setSubTaskId(subTaskId);
        // The request is asynchronous; detail keeps its previous value, null on first entry, until
        // onSuccess runs.
        ApiCache.getBrokerJavaAction().getQuerySubTaskDetail(request).enqueue(new BaseJavaCallBack<QuerySubTaskDetailResponse>() {
            @Override
            public void onSuccess(QuerySubTaskDetailResponse response) {
                // The response is applied only when getActivity() returns non-null.
                if (getActivity() != null) {
                    detail = response;
                    showDetail(response);
                }
            }

            @Override
            public void onFail(int errorNo, String errorMsg, QuerySubTaskDetailResponse response) {
                if (getActivity() != null) {
                    ToastUtils.show(getActivity(), errorMsg, Toast.LENGTH_SHORT);
                    // A failed load on any resume shows the server message and closes the screen.
                    finish();
                }
            }
        });
        // The listener is set again on every load; it reads detail when clicked, so the edit
        // screen receives the most recently loaded or event-patched detail, or null if clicked
        // before the first load completes.
        tfEditHousingInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuildingInfoEditActivity.start(getActivity(), detail, subTaskId);
            }
        });
    }

    @OnClick(R.id.tf_room_edit)
    public void onClickRoomEdit() {
        // Clicks before the first load completes are ignored.
        if (detail == null) {
            return;
        }
        // Room editing needs startFloor, highFloor and floorNumber all non-zero; for example 1, 18
        // and 4 open RoomNumberInfoActivity with those three values, while any zero shows a toast
        // instead.
        if (detail.getStartFloor() == 0 || detail.getHighFloor() == 0 || detail.getFloorNumber() == 0) {
            // With a floor value missing, isVilla == 1 selects the villa message; any other value
            // asks the user to complete and submit the building info first.
            if (detail.getIsVilla() == 1) {
                Toast.makeText(getActivity(), "此楼栋为别墅，无法编辑室号信息", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), "请先完善并提交楼栋信息", Toast.LENGTH_SHORT).show();
            }
        } else {
            RoomNumberInfoActivity.start(getActivity(), subTaskId, detail.getStartFloor(), detail.getHighFloor(), detail.getFloorNumber());
        }
    }
    @OnClick(R.id.tv_else_building_copy)
    public void onClickRoomCopy() {
        if (detail == null) {
            return;
        }
        // Same gate as onClickRoomEdit, including the villa check.
        if (detail.getStartFloor() == 0 || detail.getHighFloor() == 0 || detail.getFloorNumber() == 0) {
            if (detail.getIsVilla() == 1) {
                Toast.makeText(getActivity(), "此楼栋为别墅，无法编辑室号信息", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), "请先完善并提交楼栋信息", Toast.LENGTH_SHORT).show();
            }
        } else {
            // A copy overwrites any saved rooms, so when roomNumber > 0 a confirmation dialog
            // comes first; with none the copy fragment opens directly.
            if (detail.getRoomNumber() > 0){
                final BlueDialog dialog = new BlueDialog();
                dialog.setParams("取消", "确定", "存在已保存的室号，复制后将覆盖现有室号，确认复制？", "复制室号");
                dialog.setOnClickBtnCallBack(new BlueDialog.OnClickBtnCallBack() {
                    @Override
                    public void onClickLeft() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onClickRight() {
                        CopyFloorInfoDialogFragment copyFragment = new CopyFloorInfoDialogFragment();
                        // After a confirmed copy finishes, this listener opens the room-number
                        // screen with the floor values held in detail at that moment.
                        copyFragment.setOnFloorCopiedListener(new CopyFloorInfoDialogFragment.OnFloorCopiedListener() {
                            @Override
                            public void onFloorCopied() {
                                RoomNumberInfoActivity.start(getActivity(), subTaskId, detail.getStartFloor(), detail.getHighFloor(), detail.getFloorNumber());
                            }
                        });
                        Bundle bundle = new Bundle();
                        // The copy fragment receives the sub task id through its arguments under
                        // KEY_SUBTASK_ID.
                        bundle.putInt("KEY_SUBTASK_ID", subTaskId);
                        copyFragment.setArguments(bundle);
                        copyFragment.show(getSupportFragmentManager(), "copy");
                        // The confirmation dialog is dismissed only after the copy fragment has
                        // been shown.
                        dialog.dismiss();
                    }
                });
                // BlueDialog is shown through getFragmentManager(), while the copy fragment uses
                // getSupportFragmentManager().
                dialog.show(getFragmentManager(), "hint");
            }else {
                // Unlike the confirmed path, no OnFloorCopiedListener is attached here.
                CopyFloorInfoDialogFragment copyFragment = new CopyFloorInfoDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("KEY_SUBTASK_ID", subTaskId);
                copyFragment.setArguments(bundle);
                copyFragment.show(getSupportFragmentManager(), "copy");
            }

        }
    }

    /**
     * Launches the screen; the three ints become the extras onCreate reads, where a missing one
     * defaults to -1.
     */
    public static void start(Context context, int subTaskId, int check_state, int lock_state) {
        Intent intent = new Intent(context, BuildingInfoActivity.class);

        intent.putExtra(subTaskIdExtra, subTaskId);
        intent.putExtra(checkStateExtra, check_state);
        intent.putExtra(lockStateExtra, lock_state);
        context.startActivity(intent);
    }

    /**
     * Renders every field from the response; counts get a unit suffix, so 3 outer photos appear as
     * "3张".
     */
    public void showDetail(QuerySubTaskDetailResponse response) {
        tvEstateName.setText(response.getEstateName());
        tvBuildingName.setText(response.getBuildingName());
        tvSubEstateName.setText(response.getSubEstateName());
        tvHousePhotoOut.setText(response.getBuildingOuterImgCount() + "张");
        tvUnitNumber.setText(response.getUnitName());
        tvHousePhotoInner.setText(response.getFloorImgCount() + "张");

        // Elevator parking is treated as a flag: 0 shows "否" and any other value shows "是".
        if (response.getElevatorParking() == 0) {
            tvHouseElevatorGarage.setText("否");
        } else {
            tvHouseElevatorGarage.setText("是");
        }
        tvHousePhotoLetter.setText(response.getMailboxImgCount() + "张");
        tvHouseFloorStart.setText(response.getStartFloor() + "层");
        tvHousePhotoElevator.setText(response.getElevatorImgCount() + "张");
        tvHouseFloorEnd.setText(response.getHighFloor() + "层");
        tvHouseElevatorCount.setText(response.getElevatorCount() + "部");
        tvHouseUserCount.setText(response.getFloorNumber() + "户");
        tvHouseAddress.setText(response.getBuildingAddress());
        tvHouseRemark.setText(response.getRemark());
        // Zero saved rooms shows a prompt to add room numbers; otherwise the count is shown, so 12
        // gives "已保存室号：12个".
        if (response.getRoomNumber() == 0) {
            tvHouseRoomCount.setText("室号信息未完成，请点击“编辑”添加室号。");
        } else {
            tvHouseRoomCount.setText("已保存室号：" + response.getRoomNumber() + "个");
        }

    }

    // Applies the edited building info to the loaded detail without reloading it
    @Subscribe
    public void onEventMain(BuildingInfo event) {
        // Patching detail in place lets later room-edit and copy clicks use the new floor values;
        // estate, building, sub estate and unit names and roomNumber are not updated here. With no
        // threadMode given, EventBus runs this on the posting thread, and it updates views
        // directly.
        QuerySubTaskDetailResponse response = detail;
        response.setBuildingAddress(event.getBuildingAddress());
        response.setFloorImgCount(event.getFloorImgCount());
        response.setBuildingOuterImgCount(event.getBuildingOuterImgCount());
        response.setMailboxImgCount(event.getMailboxImgCount());
        response.setElevatorImgCount(event.getElevatorImgCount());
        response.setElevatorCount(event.getElevatorCount());
        response.setElevatorParking(event.getElevatorParking());
        response.setFloorNumber(event.getFloorNumber());
        response.setIsVilla(event.isVilla());
        response.setStartFloor(event.getStartFloor());
        response.setHighFloor(event.getHighFloor());
        response.setRemark(event.getRemark());
        showDetail(response);
    }

    @OnClick(R.id.tv_house_pass)
    public void onClickHousePass() {
        // Submission is irreversible on the server side, so it waits for the right button; the
        // left button only dismisses.
        final BlueDialog dialog = new BlueDialog();
        dialog.setParams("取消", "确定", "提交后将不能撤销,确认子任务全部数据采集完成？", "提示");
        dialog.setOnClickBtnCallBack(new BlueDialog.OnClickBtnCallBack() {
            @Override
            public void onClickLeft() {
                dialog.dismiss();
            }

            @Override
            public void onClickRight() {
                SubmitSubTaskAuditRequest request = new SubmitSubTaskAuditRequest();
                request.setSubTaskId(subTaskId);
                // The user id is LoginPrefs.getCustId() parsed as an int; the sub task id is the
                // one taken from the Intent.
                request.setUserId(Integer.parseInt(LoginPrefs.getCustId()));
                ApiCache.getBrokerJavaAction().getSubmitSubTaskAudit(request).enqueue(new BaseJavaCallBack<SubmitSubTaskAuditResponse>() {
                    @Override
                    public void onSuccess(SubmitSubTaskAuditResponse response) {
                        ToastUtils.show(getActivity(), "提交成功", Toast.LENGTH_SHORT);
                        // RefreshEvent2 is posted before finishing so that other EventBus
                        // subscribers can refresh their lists.
                        EventBus.getDefault().post(new RefreshEvent2());
                        finish();
                    }

                    @Override
                    public void onFail(int errorNo, String errorMsg, SubmitSubTaskAuditResponse response) {
                        // On failure only the server message is shown, and the screen stays open
                        // for a retry.
                        ToastUtils.show(getActivity(), errorMsg, Toast.LENGTH_SHORT);
                    }
                });
            }
        });
        dialog.show(getFragmentManager(), "hint");
    }

    @OnClick(R.id.tv_room_create_help)
    public void onHelpViewClicked() {
        // Opens the room-number creation help page inside WapActivity with its title.
        WapActivity.start(this,"室号生成帮助","http://agentserver.example/html/help");
    }

    @Override
    protected void onDestroy() {
        // After unbind, every view field bound by the binding class is null.
        super.onDestroy();
        // The EventBus.getDefault().unregister(this) call pairs with EventBus.getDefault().register(this) in onCreate.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
