/*
 * Shows one building sub-task's details for review and lets the reviewer pass or reject it.
 * onCreate reads subTaskId, sets the title and loads the details, which fill the text views and
 * keep buildingName for the room preview. Tapping a photo count fetches that image type's list,
 * turns each entry into ImgInfo and opens the matching TakePhotoActivity screen. The room count
 * opens a preview of the saved rooms. Pass and reject send an audit request with status 1 or 0; on
 * success the screen closes and a RefreshEvent is posted on the default EventBus.
 */
package com.meldezo.leader.ui.house.task.sub.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.leader.ui.house.task.takephoto.TakePhotoActivity;
import com.meldezo.model.leader.ImgInfo;
import com.meldezo.model.leader.ImgListKU;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseJavaResponse;
import com.meldezo.newapi.common.enums.SubImageTypeEnum;
import com.meldezo.newapi.request.leader.QueryImgListRequest;
import com.meldezo.newapi.request.leader.QueryRoomsRequest;
import com.meldezo.newapi.request.leader.QuerySubTaskDetailRequest;
import com.meldezo.newapi.request.leader.SubTaskAuditRequest;
import com.meldezo.newapi.response.leader.QueryImgListResponse;
import com.meldezo.newapi.response.leader.QueryRoomsResponse;
import com.meldezo.newapi.response.leader.QuerySubTaskDetailResponse;
import com.meldezo.newapi.retrofit.BaseJavaCallBack;
import com.meldezo.utils.StringUtils;
import com.meldezo.widget.SimpleDialog;
import com.meldezo.widget.TitleView;
import com.meldezo.widget.roompreview.RoomPreviewDialog;

import java.util.ArrayList;

import unnamed.RefreshEvent;
import org.greenrobot.eventbus.EventBus;

public class SubTaskDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.tv_house_address)
    TextView tvHouseAddress;
    @BindView(R.id.tv_house_name)
    TextView tvHouseName;
    @BindView(R.id.tv_house_number)
    TextView tvHouseNumber;
    @BindView(R.id.tv_house_sub_name)
    TextView tvHouseSubName;
    @BindView(R.id.tv_house_photo_out)
    TextView tvHousePhotoOut;
    @BindView(R.id.tv_house_unit)
    TextView tvHouseUnit;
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
    @BindView(R.id.tv_house_remark)
    TextView tvHouseRemark;
    @BindView(R.id.tv_house_room_count)
    TextView tvHouseRoomCount;

    /**
     * Defaults to 0 when the extra is missing. Every request built on this screen carries it.
     */
    private int subTaskId;
    /**
     * Stays null until showDetail runs, so opening the room preview earlier passes a null name.
     */
    private String buildingName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_sub_task_detail);
        ButterKnife.bind(this);
        subTaskId = getIntent().getIntExtra("subTaskId", 0);
        // Example: subTaskId 42 gives the title "子任务ID：42".
        tvTitle.setTitleName(String.format("子任务ID：%1$s", subTaskId));
        loadDetail(subTaskId);
    }

    @OnClick(R.id.iv_title_left)
    void clickLeft() {
        onBackPressed();
    }

    @OnClick({R.id.tv_house_reject, R.id.tv_house_pass})
    public void onRejectAndPassClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_house_reject:
                // The reason is read from the "REJECT_VALUE" key of the bundle that the dialog
                // returns.
                SimpleDialog.showReject(getSupportFragmentManager(), new SimpleDialog.DialogClick() {
                    @Override
                    protected void onRightClick(Bundle bundle) {
                        super.onRightClick(bundle);
                        final String value = bundle.getString("REJECT_VALUE");
                        // An empty reason shows a toast and sends nothing.
                        if (StringUtils.isEmpty(value)) {
                            Toast.makeText(SubTaskDetailActivity.this, "请输入驳回理由", Toast.LENGTH_SHORT).show();
                        } else {
                            final SubTaskAuditRequest request = new SubTaskAuditRequest();
                            // loginCustId must be numeric, or parseInt throws NumberFormatException
                            // and no request is sent.
                            request.setUserId(Integer.parseInt(loginCustId));
                            request.setSubTaskId(subTaskId);
                            // Status 0 with a reason means rejected. Pass sends status 1 and no
                            // reason.
                            request.setStatus(0);
                            request.setRefuseReason(value);
                            auditSubTask(request);
                        }
                    }
                });
                break;
            case R.id.tv_house_pass:
                final SubTaskAuditRequest request = new SubTaskAuditRequest();
                // This has the same numeric precondition on loginCustId as the reject branch.
                request.setUserId(Integer.parseInt(loginCustId));
                request.setSubTaskId(subTaskId);
                request.setStatus(1);
                auditSubTask(request);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_house_photo_out, R.id.tv_house_photo_inner,
            R.id.tv_house_photo_letter, R.id.tv_house_photo_elevator, R.id.tv_house_room_count})
    public void onPhotoClicked(View view) {
        // Each of the four photo counts maps to one SubImageTypeEnum constant, and the room count
        // uses its own endpoint.
        switch (view.getId()) {
            case R.id.tv_house_photo_out:
                loadImages(SubImageTypeEnum.OUTDOOR);
                break;
            case R.id.tv_house_photo_inner:
                loadImages(SubImageTypeEnum.BUILDING);
                break;
            case R.id.tv_house_photo_letter:
                loadImages(SubImageTypeEnum.MAIL_BOX);
                break;
            case R.id.tv_house_photo_elevator:
                loadImages(SubImageTypeEnum.ELEVATOR);
                break;
            case R.id.tv_house_room_count:
                loadRooms();
                break;
            default:
                break;
        }
    }

    /**
     * 显示基础信息
     */
    private void showDetail(QuerySubTaskDetailResponse response) {
        // A null response leaves every field and buildingName unchanged.
        if (response != null) {
            tvHouseName.setText(response.getEstateName());
            tvHouseNumber.setText(response.getBuildingName());
            tvHouseSubName.setText(response.getSubEstateName());
            // The photo counts are shown with a unit. Example: a count of 3 shows as "3张".
            tvHousePhotoOut.setText(String.format("%1$s张", response.getBuildingOuterImgCount()));
            tvHouseUnit.setText(response.getUnitName());
            tvHousePhotoInner.setText(String.format("%1$s张", response.getFloorImgCount()));
            // findElevatorParkingEnum must return a non-null constant, since getValue is called on
            // it directly.
            tvHouseElevatorGarage.setText(response.findElevatorParkingEnum().getValue());
            tvHousePhotoLetter.setText(String.format("%1$s张", response.getMailboxImgCount()));
            tvHouseFloorStart.setText(String.format("%1$s层", response.getStartFloor()));
            tvHousePhotoElevator.setText(String.format("%1$s张", response.getElevatorImgCount()));
            tvHouseFloorEnd.setText(String.format("%1$s层", response.getHighFloor()));
            tvHouseElevatorCount.setText(String.format("%1$s部", response.getElevatorCount()));
            tvHouseUserCount.setText(String.format("%1$s户", response.getFloorNumber()));
            tvHouseAddress.setText(response.getBuildingAddress());
            tvHouseRemark.setText(response.getRemark());
            // Uses the room count sent with the details, which may differ from the list that
            // loadRooms fetches later.
            tvHouseRoomCount.setText(String.format("已保存室号：%1$s个", response.getRoomNumber()));
            buildingName = response.getBuildingName();
        }
    }

    /**
     * 加载任务详情
     */
    private void loadDetail(int subTaskId) {
        final QuerySubTaskDetailRequest request = new QuerySubTaskDetailRequest();
        request.setSubTaskId(subTaskId);
        ApiCache.getLeaderAction()
                .querySubTaskDetail(request)
                .enqueue(new BaseJavaCallBack() {
                    @Override
                    public void onFail(int i, String s, BaseJavaResponse baseJavaResponse) {
                        handleFailed(i, s, (QuerySubTaskDetailResponse) baseJavaResponse);
                    }

                    @Override
                    public void onSuccess(BaseJavaResponse baseJavaResponse) {
                        handleLoaded((QuerySubTaskDetailResponse) baseJavaResponse);
                    }

                    public void handleLoaded(QuerySubTaskDetailResponse response) {
                        showDetail(response);
                    }

                    public void handleFailed(int code, String message, QuerySubTaskDetailResponse response) {
                        Toast.makeText(SubTaskDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }

    /**
     * 加载图片详情
     */
    private void loadImages(SubImageTypeEnum type) {
        final QueryImgListRequest request = new QueryImgListRequest();
        request.setSubTaskId(subTaskId);
        // The same type code is sent to the server and later stamped on each ImgInfo built from
        // the reply.
        request.setType(type.getCode());
        ApiCache.getLeaderAction()
                .queryImgList(request)
                .enqueue(new BaseJavaCallBack() {
                    @Override
                    public void onFail(int i, String s, BaseJavaResponse baseJavaResponse) {
                        handleFailed(i, s, (QueryImgListResponse) baseJavaResponse);
                    }

                    @Override
                    public void onSuccess(BaseJavaResponse baseJavaResponse) {
                        handleLoaded((QueryImgListResponse) baseJavaResponse);
                    }

                    public void handleLoaded(QueryImgListResponse response) {
                        // type is the method's parameter, captured by the anonymous callback. It
                        // is passed as a code and turned back into an enum in openImageViewer.
                        handleImages(type.getCode(), response.getList());
                    }

                    public void handleFailed(int code, String message, QueryImgListResponse response) {
                        // A failed image query only shows the server message and keeps the screen
                        // open.
                        Toast.makeText(SubTaskDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 加载已保存的室号列表
     */
    private void loadRooms() {
        final QueryRoomsRequest request = new QueryRoomsRequest();
        request.setSubTaskId(subTaskId);
        ApiCache.getLeaderAction()
                .queryRooms(request)
                .enqueue(new BaseJavaCallBack() {
                    @Override
                    public void onFail(int i, String s, BaseJavaResponse baseJavaResponse) {
                        handleFailed(i, s, (QueryRoomsResponse) baseJavaResponse);
                    }

                    @Override
                    public void onSuccess(BaseJavaResponse baseJavaResponse) {
                        handleLoaded((QueryRoomsResponse) baseJavaResponse);
                    }

                    public void handleLoaded(QueryRoomsResponse response) {
                        // Shows the rooms under the buildingName taken from the detail response.
                        RoomPreviewDialog.showPreview(getSupportFragmentManager(), buildingName, response.getList());
                    }

                    // A failed room query is ignored without any message.
                    public void handleFailed(int code, String message, QueryRoomsResponse response) {
                    }
                });
    }

    /**
     * 查看图片
     */
    private void handleImages(int type, ArrayList<ImgListKU> imgList) {
        // A null or empty list opens nothing and shows no message.
        if (imgList != null && !imgList.isEmpty()) {
            // Each server entry becomes an ImgInfo carrying the requested type, the image key and
            // the image URL as its path.
            ArrayList<ImgInfo> list = new ArrayList<>();
            for (ImgListKU ku : imgList) {
                ImgInfo imgInfo = new ImgInfo();
                imgInfo.setType(type);
                imgInfo.setImgKey(ku.getImgKey());
                imgInfo.setPath(ku.getImgUrl());
                list.add(imgInfo);
            }
            openImageViewer(type, list);
        }
    }

    private void openImageViewer(int type, ArrayList<ImgInfo> list) {
        // The code is mapped back to an enum. A type outside these four branches opens no screen.
        final SubImageTypeEnum siType = SubImageTypeEnum.find(type);
        if (siType == SubImageTypeEnum.BUILDING) {
            // Each branch passes true as the last argument, unlike the capture launches in
            // HouseTaskPhotoActivity, which do not pass it.
            TakePhotoActivity.startBuildingSign(this, subTaskId, list, true);
        } else if (siType == SubImageTypeEnum.OUTDOOR) {
            TakePhotoActivity.startBuildingView(this, subTaskId, list, true);
        } else if (siType == SubImageTypeEnum.MAIL_BOX) {
            TakePhotoActivity.startMailbox(this, subTaskId, list, true);
        } else if (siType == SubImageTypeEnum.ELEVATOR) {
            TakePhotoActivity.startElevator(this, subTaskId, list, true);
        }
    }

    private void auditSubTask(SubTaskAuditRequest request) {
        ApiCache.getLeaderAction()
                .subTaskAudit(request)
                .enqueue(new BaseJavaCallBack<BaseJavaResponse>() {
                    @Override
                    public void onSuccess(BaseJavaResponse response) {
                        Toast.makeText(SubTaskDetailActivity.this, "操作成功", Toast.LENGTH_SHORT).show();
                        // The RefreshEvent is posted after finish so that any subscriber can
                        // reload once the audit is recorded. The Toast uses this activity as its
                        // context.
                        finish();
                        EventBus.getDefault().post(new RefreshEvent());
                    }

                    @Override
                    public void onFail(int i, String s, BaseJavaResponse baseJavaResponse) {
                        // On failure the screen stays open with the server message, so the
                        // reviewer can try again.
                        showAlert(s);
                    }
                });
    }

    /**
     * The "subTaskId" key must match the one onCreate reads.
     */
    public static void start(Context context, int subTaskId) {
        Intent starter = new Intent(context, SubTaskDetailActivity.class);
        starter.putExtra("subTaskId", subTaskId);
        context.startActivity(starter);
    }
}
