/*
 * Edits the details of one building inside a subtask, prefilling the form from a detail object
 * passed in the launching Intent. Each of the four photo rows fetches the server's existing images
 * on its first tap, then opens the photo screen, and edited photo sets come back as ImageGroup
 * events on EventBus that replace the matching list. Saving runs validateForm and asks for
 * confirmation, then uploads all four photo lists together. UploadFileUtils then calls
 * uploadSuccess, which runs submitSubTask, and a successful submit posts a BuildingInfo event and
 * closes the screen. The four ImgInfo lists, subTaskDetail and subTaskId are shared by the click
 * handlers, the event handler and the submit path, and EventBus registration in onCreate must be
 * matched by the unregister in onDestroy.
 */
package com.meldezo.ui.mine.housesdictionary.buildinginfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.leader.ui.house.task.takephoto.TakePhotoActivity;
import com.meldezo.model.leader.ImgInfo;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseJavaResponse;
import com.meldezo.newapi.request.broker.QueryImgListRequest;
import com.meldezo.newapi.request.broker.SubmitSubTaskRequest;
import com.meldezo.newapi.response.broker.QueryImgListResponse;
import com.meldezo.newapi.response.broker.QuerySubTaskDetailResponse;
import com.meldezo.newapi.response.broker.SubmitSubTaskResponse;
import com.meldezo.newapi.retrofit.BaseJavaCallBack;
import com.meldezo.utils.ToastUtils;
import com.meldezo.utils.UploadFileUtils;
import com.meldezo.widget.TitleView;
import com.meldezo.widget.view.BlueDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BuildingInfo;
import org.greenrobot.eventbus.EventBus;
import unnamed.ImageGroup;
import unnamed.LoginPrefs;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements UploadFileUtils.UploadListener so the uploader started from the save dialog reports
 * back through uploadSuccess or uploadFail on this activity.
 */
public class BuildingInfoEditActivity extends BaseActivity implements UploadFileUtils.UploadListener
{

    @BindView(R.id.titleview)
    TitleView titleview;
    @BindView(R.id.tv_polt)
    TextView tvPolt;
    @BindView(R.id.tv_sub_mesh)
    TextView tvSubMesh;
    @BindView(R.id.tv_building_number)
    TextView tvBuildingNumber;
    @BindView(R.id.tv_element)
    TextView tvElement;
    @BindView(R.id.tv_building_access)
    TextView tvBuildingAccess;
    /**
     * Despite the "et" prefix this is a TextView whose text holds the building photo count;
     * validateForm parses it as an integer and treats empty text as no photos.
     */
    @BindView(R.id.et_building_photo)
    TextView etBuildingPhoto;
    @BindView(R.id.et_building_exterior_photo)
    TextView etBuildingExteriorPhoto;
    @BindView(R.id.et_letter_box_photo)
    TextView etLetterBoxPhoto;
    /**
     * When checked, the floor rows inside keyFllVilla are hidden, validateForm skips the floor
     * checks, and submitSubTask sends a fixed floor number of 1.
     */
    @BindView(R.id.switch_villa)
    Switch switchVilla;
    @BindView(R.id.key_fll_villa)
    LinearLayout keyFllVilla;
    @BindView(R.id.rb_have_elevator)
    RadioButton rbHaveElevator;
    @BindView(R.id.rb_note_elevator)
    RadioButton rbNoteElevator;
    @BindView(R.id.rg_elevator)
    RadioGroup rgElevator;
    @BindView(R.id.et_start_floor)
    EditText etStartFloor;
    @BindView(R.id.et_max_floor)
    EditText etMaxFloor;
    @BindView(R.id.et_floor_family)
    EditText etFloorFamily;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.et_elevator_count)
    EditText etElevatorCount;
    @BindView(R.id.key_elevator_count)
    TextView keyElevatorCount;
    @BindView(R.id.key_ll_elevator_count)
    LinearLayout keyLlElevatorCount;
    @BindView(R.id.key_elevator_photo)
    TextView keyElevatorPhoto;
    /**
     * Holds the elevator photo count as text and is also the click target that opens the elevator
     * photo screen.
     */
    @BindView(R.id.et_elevator_photo_count)
    TextView etElevatorPhotoCount;
    @BindView(R.id.key_ll_elevator_photo)
    LinearLayout keyLlElevatorPhoto;
    @BindView(R.id.rb_have_carport)
    RadioButton rbHaveCarport;
    @BindView(R.id.rb_note_carport)
    RadioButton rbNoteCarport;
    @BindView(R.id.rg_carport)
    RadioGroup rgCarport;
    @BindView(R.id.key_carport)
    RelativeLayout keyCarport;
    /**
     * Divider views; each is shown or hidden together with its elevator row by
     * setElevatorSectionVisibility.
     */
    @BindView(R.id.linear_6_1)
    View linear61;
    @BindView(R.id.linear_6_2)
    View linear62;
    @BindView(R.id.linear_6_3)
    View linear63;
    @BindView(R.id.key_group_elevator)
    LinearLayout keyGroupElevator;


    /**
     * Photo lists for the four groups, kept as ArrayList instances so the casts to ArrayList when
     * opening TakePhotoActivity succeed; they are only cleared and refilled, never reassigned.
     */
    private List<ImgInfo> buildingPhotos = new ArrayList<>();
    private List<ImgInfo> buildingExteriorPhotos = new ArrayList<>();
    private List<ImgInfo> mailboxPhotos = new ArrayList<>();
    private List<ImgInfo> elevatorPhotos = new ArrayList<>();


    /**
     * Non-null once onCreate has run, because an empty detail object replaces a missing extra; it
     * supplies fallback photo counts and the id sent on submit.
     */
    private QuerySubTaskDetailResponse subTaskDetail;
    //编辑或添加楼盘时所需要的子任务id
    private int subTaskId;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_building_info_edit);
        // Views must be bound before any listener is attached or any field is filled below, or the
        // bound fields are still null.
        ButterKnife.bind(this);
        // Registration lets addPhoto receive ImageGroup events while the photo screens are open.
        EventBus.getDefault().register(this);

        subTaskDetail = (QuerySubTaskDetailResponse)getIntent().getSerializableExtra("KEY_DATABEAN");
        // A missing extra is replaced by an empty detail so later getter calls on subTaskDetail do
        // not need null checks.
        if (subTaskDetail == null)
        {
            subTaskDetail = new QuerySubTaskDetailResponse();
        }
        subTaskId = getIntent().getIntExtra("KEY_SUB_TASK_ID", -1);

        // Attached before the initial check below so that check fires the listener and sets the
        // elevator rows' visibility for the loaded data.
        rgElevator.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // Only the two known button ids change visibility; any other checked id leaves the
                // rows as they are.
                switch (checkedId)
                {
                    case R.id.rb_have_elevator:
                        setElevatorSectionVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_note_elevator:
                        setElevatorSectionVisibility(View.GONE);
                        break;
                }
            }
        });

        // Example: a detail with elevatorCount 3 checks the "have elevator" button and shows the
        // elevator rows, while 0 checks the other button and hides them.
        if (subTaskDetail.getElevatorCount() > 0)
        {
            rgElevator.check(R.id.rb_have_elevator);
        } else
        {
            rgElevator.check(R.id.rb_note_elevator);
        }

        // TitleView takes a left listener that routes to onBackPressed, no middle listener, and a
        // right listener that acts as the save button.
        titleview.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        }, null, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                //点击保存按钮，表单验证
                if (validateForm())
                {
                    //提交子任务
                    final BlueDialog dialog = new BlueDialog();
                    // The confirmation text includes the building name from the loaded detail, not
                    // from any edited field.
                    dialog.setParams("取消", "确定", "是否确认保存楼栋：" + subTaskDetail.getBuildingName() + "楼信息？ 确认后跳转楼栋详情页", "提示");
                    dialog.setOnClickBtnCallBack(new BlueDialog.OnClickBtnCallBack()
                    {
                        @Override
                        public void onClickLeft()
                        {
                            dialog.dismiss();
                        }

                        @Override
                        public void onClickRight()
                        {
                            // All four groups go to the uploader as one list in the order
                            // building, exterior, mailbox, elevator; elevator photos are included
                            // even when "no elevator" is selected.
                            ArrayList<ImgInfo> imgList = new ArrayList<>();
                            imgList.addAll(buildingPhotos);
                            imgList.addAll(buildingExteriorPhotos);
                            imgList.addAll(mailboxPhotos);
                            imgList.addAll(elevatorPhotos);
                            // The upload result arrives later through uploadSuccess or uploadFail;
                            // nothing is submitted until uploadSuccess runs.
                            UploadFileUtils.uploadImage(getSupportFragmentManager(), imgList, BuildingInfoEditActivity.this);
                        }
                    });
                    // The dialog is shown through the framework fragment manager, while the upload
                    // above is given the support fragment manager.
                    dialog.show(getFragmentManager(), "hint");
                }
            }
        });

        switchVilla.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Example: switching villa on hides the keyFllVilla block, and switching it off
                // shows it again; field values are kept either way.
                if (isChecked)
                {
                    keyFllVilla.setVisibility(View.GONE);
                } else
                {
                    keyFllVilla.setVisibility(View.VISIBLE);
                }
            }
        });

        // Runs after the listeners are set, so the villa switch change made inside it also updates
        // the visibility of keyFllVilla.
        showSubTaskDetail(subTaskDetail);
    }

    /**
     * Opens the building photo screen, loading the server's existing type 1 images first when the
     * local list is empty.
     */
    @OnClick(R.id.et_building_photo)
    public void onClickBuildingTabletPhoto()
    {
        // An empty list triggers a fetch; if the server also returns no images the list stays
        // empty and the next tap fetches again.
        if (buildingPhotos.size() == 0)
        {
            QueryImgListRequest request = new QueryImgListRequest();
            request.setSubTaskId(subTaskId);
            request.setType(1);
            // On failure only a toast is shown and the photo screen is not opened.
            ApiCache.getBrokerJavaAction().getQeryImgList(request).enqueue(new BaseJavaCallBack<QueryImgListResponse>()
            {

                @Override
                public void onFail(int code, String message, QueryImgListResponse returnData)
                {
                    // Uses a fixed message and ignores the server code and message.
                    Toast.makeText(getActivity(), "获取照片失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(QueryImgListResponse returnData)
                {
                    onImgListLoaded(returnData);
                }

                // Converts each returned entry into an ImgInfo stamped with type 1, the same
                // number addPhoto uses as the position for this list.
                public void onImgListLoaded(QueryImgListResponse response)
                {
                    for (QueryImgListResponse.ListBean bean : response.getList())
                    {
                        ImgInfo info = new ImgInfo();
                        info.setPath(bean.getImgUrl());
                        info.setImgKey(bean.getImgKey());
                        info.setType(1);
                        buildingPhotos.add(info);
                    }
                    // The local list is passed directly after the fetched images are appended to
                    // it.
                    TakePhotoActivity.startBuildingSign(getActivity(), subTaskId, (ArrayList<ImgInfo>)buildingPhotos, false);
                }
            });
        } else
        {
            TakePhotoActivity.startBuildingSign(getActivity(), subTaskId, (ArrayList<ImgInfo>)buildingPhotos, false);
        }

    }

    /**
     * Same fetch-then-open flow as the building photo row, but for type 2 images held in
     * buildingExteriorPhotos.
     */
    @OnClick(R.id.et_building_exterior_photo)
    public void onClickBuildingTabletPhoto1()
    {
        // An empty list means nothing has been loaded or returned yet, so the server is queried
        // before the screen opens.
        if (buildingExteriorPhotos.size() == 0)
        {
            QueryImgListRequest request = new QueryImgListRequest();
            request.setSubTaskId(subTaskId);
            request.setType(2);
            ApiCache.getBrokerJavaAction().getQeryImgList(request).enqueue(new BaseJavaCallBack<QueryImgListResponse>()
            {

                @Override
                public void onFail(int code, String message, QueryImgListResponse returnData)
                {
                    Toast.makeText(getActivity(), "获取照片失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(QueryImgListResponse returnData)
                {
                    onImgListLoaded(returnData);
                }

                // Each entry becomes an ImgInfo with type 2, matching position 2 in addPhoto.
                public void onImgListLoaded(QueryImgListResponse response)
                {
                    for (QueryImgListResponse.ListBean bean : response.getList())
                    {
                        ImgInfo info = new ImgInfo();
                        info.setPath(bean.getImgUrl());
                        info.setImgKey(bean.getImgKey());
                        info.setType(2);
                        buildingExteriorPhotos.add(info);
                    }
                    // Opens the exterior photo screen with the list that was just filled.
                    TakePhotoActivity.startBuildingView(getActivity(), subTaskId, (ArrayList<ImgInfo>)buildingExteriorPhotos, false);
                }
            });
        } else
        {
            TakePhotoActivity.startBuildingView(getActivity(), subTaskId, (ArrayList<ImgInfo>)buildingExteriorPhotos, false);
        }

    }

    /**
     * Same fetch-then-open flow for type 3 images, which fill mailboxPhotos.
     */
    @OnClick(R.id.et_letter_box_photo)
    public void onClickBuildingTabletPhoto2()
    {

        if (mailboxPhotos.size() == 0)
        {
            QueryImgListRequest request = new QueryImgListRequest();
            request.setSubTaskId(subTaskId);
            request.setType(3);
            ApiCache.getBrokerJavaAction().getQeryImgList(request).enqueue(new BaseJavaCallBack<QueryImgListResponse>()
            {

                @Override
                public void onFail(int code, String message, QueryImgListResponse returnData)
                {
                    Toast.makeText(getActivity(), "获取照片失败", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onSuccess(QueryImgListResponse returnData)
                {
                    onImgListLoaded(returnData);
                }

                // Each entry becomes an ImgInfo with type 3, matching position 3 in addPhoto.
                public void onImgListLoaded(QueryImgListResponse response)
                {
                    for (QueryImgListResponse.ListBean bean : response.getList())
                    {
                        ImgInfo info = new ImgInfo();
                        info.setPath(bean.getImgUrl());
                        info.setImgKey(bean.getImgKey());
                        info.setType(3);
                        mailboxPhotos.add(info);
                    }
                    // Opens the mailbox photo screen with the filled list.
                    TakePhotoActivity.startMailbox(getActivity(), subTaskId, (ArrayList<ImgInfo>)mailboxPhotos, false);
                }
            });
        } else
        {
            TakePhotoActivity.startMailbox(getActivity(), subTaskId, (ArrayList<ImgInfo>)mailboxPhotos, false);
        }
    }

    /**
     * Same fetch-then-open flow for type 4 images, which fill elevatorPhotos; it is reachable only
     * while the elevator rows are visible.
     */
    @OnClick(R.id.et_elevator_photo_count)
    public void onClickBuildingTabletPhoto3()
    {
        if (elevatorPhotos.size() == 0)
        {
            QueryImgListRequest request = new QueryImgListRequest();
            request.setSubTaskId(subTaskId);
            request.setType(4);
            ApiCache.getBrokerJavaAction().getQeryImgList(request).enqueue(new BaseJavaCallBack<QueryImgListResponse>()
            {

                @Override
                public void onFail(int code, String message, QueryImgListResponse returnData)
                {
                    Toast.makeText(getActivity(), "获取照片失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(QueryImgListResponse returnData)
                {
                    onImgListLoaded(returnData);
                }

                // Each entry becomes an ImgInfo with type 4, matching position 4 in addPhoto.
                public void onImgListLoaded(QueryImgListResponse response)
                {
                    for (QueryImgListResponse.ListBean bean : response.getList())
                    {
                        ImgInfo info = new ImgInfo();
                        info.setPath(bean.getImgUrl());
                        info.setImgKey(bean.getImgKey());
                        info.setType(4);
                        elevatorPhotos.add(info);
                    }
                    // Opens the elevator photo screen with the filled list.
                    TakePhotoActivity.startElevator(getActivity(), subTaskId, (ArrayList<ImgInfo>)elevatorPhotos, false);
                }
            });

        } else
        {
            TakePhotoActivity.startElevator(getActivity(), subTaskId, (ArrayList<ImgInfo>)elevatorPhotos, false);
        }

    }

    /**
     * Receives edited photo sets on the main thread, which the TextView updates require; any
     * position other than 1 to 4 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addPhoto(ImageGroup imageGroup)
    {
        switch (imageGroup.getPosition())
        {
            case 1:
                // Clearing before addAll replaces the group rather than appending, so returning
                // the same set twice does not double it.
                buildingPhotos.clear();
                buildingPhotos.addAll(imageGroup.getImages());
                //设置数量
                if (buildingPhotos.size() != 0)
                {
                    // Example: an ImageGroup at position 1 carrying 2 images sets this text to
                    // "2", which validateForm then reads as the building photo count.
                    etBuildingPhoto.setText("" + buildingPhotos.size());
                } else
                {
                    // A zero count becomes empty text so validateForm reports the group as missing
                    // instead of parsing 0.
                    etBuildingPhoto.setText("");
                }
                break;
            case 2:
                buildingExteriorPhotos.clear();
                buildingExteriorPhotos.addAll(imageGroup.getImages());
                //设置数量
                if (buildingExteriorPhotos.size() != 0)
                {
                    // Example: 3 exterior images give the text "3", within the limit of 10 that
                    // validateForm enforces.
                    etBuildingExteriorPhoto.setText("" + buildingExteriorPhotos.size());
                } else
                {
                    etBuildingExteriorPhoto.setText("");
                }
                break;
            case 3:
                mailboxPhotos.clear();
                // The mailbox list is replaced by the returned images, and the count text follows
                // the same empty-when-zero rule.
                mailboxPhotos.addAll(imageGroup.getImages());
                //设置数量
                if (mailboxPhotos.size() != 0)
                {
                    etLetterBoxPhoto.setText("" + mailboxPhotos.size());
                } else
                {
                    etLetterBoxPhoto.setText("");
                }
                break;
            case 4:
                elevatorPhotos.clear();
                // The elevator list is replaced the same way, and its count text drives the
                // elevator photo checks in validateForm.
                elevatorPhotos.addAll(imageGroup.getImages());
                //设置数量
                if (elevatorPhotos.size() != 0)
                {
                    etElevatorPhotoCount.setText("" + elevatorPhotos.size());
                } else
                {
                    etElevatorPhotoCount.setText("");
                }
                break;
        }


    }


    /**
     * Checks the form as one nested chain in a fixed order, showing a toast for the first failed
     * rule and returning true only when every rule on the chosen path passes. Photo counts are
     * read from the count texts, not from the lists, so a count prefilled from the loaded detail
     * satisfies the check without any images being loaded. Example: start floor 5 and highest
     * floor 3 reach the start-versus-highest comparison and return false with a toast.
     */
    private boolean validateForm()
    {
        //楼牌照片
        if (etBuildingPhoto.getText().toString().length() != 0)
        {
            // The building photo count must be 1 or 2.
            if (Integer.parseInt(etBuildingPhoto.getText().toString()) == 0)
            {
                Toast.makeText(getActivity(), "楼牌照片不能为空", Toast.LENGTH_SHORT).show();
            } else if (Integer.parseInt(etBuildingPhoto.getText().toString()) > 2)
            {
                Toast.makeText(getActivity(), "楼牌照片最多2张", Toast.LENGTH_SHORT).show();
            } else
            {
                //楼盘外景图
                if (etBuildingExteriorPhoto.getText().toString().length() != 0)
                {
                    // The exterior photo count must be between 1 and 10.
                    if (Integer.parseInt(etBuildingExteriorPhoto.getText().toString()) == 0)
                    {
                        Toast.makeText(getActivity(), "楼栋外景图照片不能为空", Toast.LENGTH_SHORT).show();
                    } else if (Integer.parseInt(etBuildingExteriorPhoto.getText().toString()) > 10)
                    {
                        Toast.makeText(getActivity(), "楼栋外景图照片最多不能超过10张", Toast.LENGTH_SHORT).show();
                    } else
                    {
                        //信箱
                        if (etLetterBoxPhoto.getText().toString().length() != 0)
                        {
                            // The mailbox photo count is checked against an upper bound of 10
                            // here.
                            if (Integer.parseInt(etLetterBoxPhoto.getText().toString()) == 0)
                            {
                                Toast.makeText(getActivity(), "信箱照片不能为空", Toast.LENGTH_SHORT).show();
                            }
                            if (Integer.parseInt(etLetterBoxPhoto.getText().toString()) > 10)
                            {
                                Toast.makeText(getActivity(), " 信箱照片最多10张", Toast.LENGTH_SHORT).show();
                            } else
                            {
                                //起始层
                                if (!switchVilla.isChecked())
                                {
                                    // The start floor must be present and between 1 and 128; empty
                                    // text and 0 share the same message.
                                    if (etStartFloor.getText().toString().length() == 0)
                                    {
                                        Toast.makeText(getActivity(), "起始层不能小于1，请填入实际数据", Toast.LENGTH_SHORT).show();
                                    } else if (Integer.parseInt(etStartFloor.getText().toString()) > 128)
                                    {
                                        Toast.makeText(getActivity(), "起始层不能高于128层,请填入实际数据", Toast.LENGTH_SHORT).show();
                                    } else if (Integer.parseInt(etStartFloor.getText().toString()) == 0)
                                    {
                                        Toast.makeText(getActivity(), "起始层不能小于1，请填入实际数据", Toast.LENGTH_SHORT).show();
                                    } else
                                    {
                                        //最高层
                                        if (etMaxFloor.getText().toString().length() == 0)
                                        {
                                            Toast.makeText(getActivity(), "最高层不能为空", Toast.LENGTH_SHORT).show();
                                        } else if (Integer.parseInt(etMaxFloor.getText().toString()) > 128)
                                        {
                                            Toast.makeText(getActivity(), "最高层不能高于128层，请填入实际数据", Toast.LENGTH_SHORT).show();
                                        } else if (Integer.parseInt(etMaxFloor.getText().toString()) == 0)
                                        {
                                            Toast.makeText(getActivity(), "最高层不能为0", Toast.LENGTH_SHORT).show();
                                        } else if (etStartFloor.getText().toString().length() != 0 && Integer.parseInt(etStartFloor.getText().toString()) > Integer.parseInt(etMaxFloor.getText().toString()))
                                        {
                                            Toast.makeText(getActivity(), "最高层不能低于起始层", Toast.LENGTH_SHORT).show();
                                        } else
                                        {
                                            //楼面户数
                                            if (etFloorFamily.getText().toString().length() == 0)
                                            {
                                                Toast.makeText(getActivity(), "楼面户数不能为空", Toast.LENGTH_SHORT).show();
                                            } else if (Integer.parseInt(etFloorFamily.getText().toString()) > 100)
                                            {
                                                Toast.makeText(getActivity(), "楼面户数不能超过100户，请填入实际数据", Toast.LENGTH_SHORT).show();
                                            } else if (Integer.parseInt(etFloorFamily.getText().toString()) == 0)
                                            {
                                                Toast.makeText(getActivity(), "楼面户数必须大于0", Toast.LENGTH_SHORT).show();
                                            } else
                                            {
                                                //电梯
                                                if (rgElevator.getCheckedRadioButtonId() == rbHaveElevator.getId())
                                                {
                                                    int elevatorCount = 0;
                                                    try
                                                    {
                                                        // Empty or non-numeric text fails to parse and
                                                        // leaves the count at 0, so it is reported by the
                                                        // zero check just below.
                                                        elevatorCount = Integer.parseInt(etElevatorCount.getText().toString());
                                                    } catch (Exception e)
                                                    {

                                                    }
                                                    // The elevator count must be between 1 and 50.
                                                    if (elevatorCount == 0)
                                                    {
                                                        Toast.makeText(getActivity(), "电梯数不能为空。电梯数上限50", Toast.LENGTH_SHORT).show();
                                                    } else if (elevatorCount > 50)
                                                    {
                                                        Toast.makeText(getActivity(), "电梯数超过上限50，请填入实际数据", Toast.LENGTH_SHORT).show();
                                                    } else
                                                    {
                                                        //直通地库必须选择
                                                        if (rgCarport.getCheckedRadioButtonId() == -1)
                                                        {
                                                            Toast.makeText(getActivity(), "电梯是否直通地库必须选择", Toast.LENGTH_SHORT).show();
                                                        } else
                                                        {
                                                            //电梯照片
                                                            if (etElevatorPhotoCount.getText().toString().length() == 0)
                                                            {
                                                                Toast.makeText(getActivity(), "电梯照片不能为0张", Toast.LENGTH_SHORT).show();
                                                            } else if (Integer.parseInt(etElevatorPhotoCount.getText().toString()) == 0)
                                                            {
                                                                Toast.makeText(getActivity(), "电梯照片不能为0张", Toast.LENGTH_SHORT).show();
                                                            } else if (Integer.parseInt(etElevatorPhotoCount.getText().toString()) > 10)
                                                            {
                                                                Toast.makeText(getActivity(), "电梯照片最多为10张", Toast.LENGTH_SHORT).show();
                                                            } else
                                                            {
                                                                return true;
                                                            }
                                                        }
                                                    }

                                                } else
                                                {
                                                    return true;
                                                }
                                            }
                                        }
                                    }
                                } else
                                {
                                    //电梯
                                    if (rgElevator.getCheckedRadioButtonId() == rbHaveElevator.getId())
                                    {
                                        int elevatorCount = 0;
                                        try
                                        {
                                            // As above, unparsable text leaves elevatorCount at 0.
                                            elevatorCount = Integer.parseInt(etElevatorCount.getText().toString());
                                        } catch (Exception e)
                                        {

                                        }
                                        if (elevatorCount == 0)
                                        {
                                            Toast.makeText(getActivity(), "电梯数不能为空。电梯数上限50", Toast.LENGTH_SHORT).show();
                                        } else if (elevatorCount > 50)
                                        {
                                            Toast.makeText(getActivity(), "电梯数超过上限50，请填入实际数据", Toast.LENGTH_SHORT).show();
                                        } else
                                        {
                                            //直通地库必须选择
                                            if (rgCarport.getCheckedRadioButtonId() == -1)
                                            {
                                                Toast.makeText(getActivity(), "电梯是否直通地库必须选择", Toast.LENGTH_SHORT).show();
                                            } else
                                            {
                                                //电梯照片
                                                if (etElevatorPhotoCount.getText().toString().length() == 0)
                                                {
                                                    Toast.makeText(getActivity(), "电梯照片不能为0张", Toast.LENGTH_SHORT).show();
                                                } else if (Integer.parseInt(etElevatorPhotoCount.getText().toString()) == 0)
                                                {
                                                    Toast.makeText(getActivity(), "电梯照片不能为0张", Toast.LENGTH_SHORT).show();
                                                } else if (Integer.parseInt(etElevatorPhotoCount.getText().toString()) > 10)
                                                {
                                                    Toast.makeText(getActivity(), "电梯照片最多为10张", Toast.LENGTH_SHORT).show();
                                                } else
                                                {
                                                    return true;
                                                }
                                            }
                                        }

                                    } else
                                    {
                                        return true;
                                    }
                                }
                            }

                        } else
                        {
                            Toast.makeText(getActivity(), "信箱照片不能为空", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else
                {
                    Toast.makeText(getActivity(), "楼栋外景图照片不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        } else
        {
            Toast.makeText(getActivity(), "楼牌照片不能为空", Toast.LENGTH_SHORT).show();
        }
        // Reached after any failed rule, each of which has already shown its toast.
        return false;
    }

    /**
     * Overridden so the system back key and the title bar's back button both ask for confirmation
     * before leaving; only the right button finishes, discarding unsaved edits.
     */
    @Override
    public void onBackPressed()
    {
        final BlueDialog dialog = new BlueDialog();
        dialog.setParams("取消", "确定", "本次编辑的楼栋信息将不会被保存，是否返回？", "提示");
        dialog.setOnClickBtnCallBack(new BlueDialog.OnClickBtnCallBack()
        {
            @Override
            public void onClickLeft()
            {
                dialog.dismiss();
            }

            @Override
            public void onClickRight()
            {
                finish();
            }
        });
        dialog.show(getFragmentManager(), "hine");
    }

    /**
     * Builds the submit request and a BuildingInfo mirror side by side from the form, the photo
     * lists and subTaskDetail, using the image list returned by the uploader. On success the
     * mirror is posted on EventBus and the screen closes; on failure the screen stays open, and
     * saving again repeats the whole upload.
     */
    public void submitSubTask(ArrayList<ImgInfo> imgList)
    {
        SubmitSubTaskRequest request = new SubmitSubTaskRequest();
        final BuildingInfo buildingInfo = new BuildingInfo();
        buildingInfo.setBuildingAddress(tvBuildingAccess.getText().toString());
        request.setBuildingAddress(tvBuildingAccess.getText().toString());

        // A photo count is the list size when the group was loaded or edited, and otherwise falls
        // back to the count in the loaded detail. Example: no building photos loaded locally and a
        // detail count of 2 sends 2.
        if (buildingPhotos.size() != 0)
        {
            request.setFloorImgCount(buildingPhotos.size());
            buildingInfo.setFloorImgCount(buildingPhotos.size());
        } else
        {
            request.setFloorImgCount(subTaskDetail.getFloorImgCount());
            buildingInfo.setFloorImgCount(subTaskDetail.getFloorImgCount());
        }
        if (buildingExteriorPhotos.size() != 0)
        {
            request.setBuildingOuterImgCount(buildingExteriorPhotos.size());
            buildingInfo.setBuildingOuterImgCount(buildingExteriorPhotos.size());
        } else
        {
            request.setBuildingOuterImgCount(subTaskDetail.getBuildingOuterImgCount());
            buildingInfo.setBuildingOuterImgCount(subTaskDetail.getBuildingOuterImgCount());
        }
        if (mailboxPhotos.size() != 0)
        {
            request.setMailboxImgCount(mailboxPhotos.size());
            buildingInfo.setMailboxImgCount(mailboxPhotos.size());
        } else
        {
            request.setMailboxImgCount(subTaskDetail.getMailboxImgCount());
            buildingInfo.setMailboxImgCount(subTaskDetail.getMailboxImgCount());
        }
        // Elevator count, carport flag and elevator photo count are set only when "have elevator"
        // is checked; otherwise this method leaves them unset.
        if (rgElevator.getCheckedRadioButtonId() == rbHaveElevator.getId())
        {
            // Elevator count is parsed only when the text is non-empty.
            if (etElevatorCount.getText().toString().length() != 0)
            {
                buildingInfo.setElevatorCount(Integer.parseInt(etElevatorCount.getText().toString()));
                request.setElevatorCount(Integer.parseInt(etElevatorCount.getText().toString()));
            }

            // Checked carport buttons map to 1 and 0; with neither checked the parking value is
            // not set here.
            if (rgCarport.getCheckedRadioButtonId() == rbHaveCarport.getId())
            {
                buildingInfo.setElevatorParking(1);
                request.setElevatorParking(1);
            } else if (rgCarport.getCheckedRadioButtonId() == rbNoteCarport.getId())
            {
                buildingInfo.setElevatorParking(0);
                request.setElevatorParking(0);
            }

            // Elevator photo count falls back to the detail's value when no elevator images were
            // loaded locally.
            if (elevatorPhotos.size() != 0)
            {
                request.setElevatorImgCount(elevatorPhotos.size());
                buildingInfo.setElevatorImgCount(elevatorPhotos.size());
            } else
            {
                request.setElevatorImgCount(subTaskDetail.getElevatorImgCount());
                buildingInfo.setElevatorImgCount(subTaskDetail.getElevatorImgCount());
            }

        }


        // The uploader's returned list is sent as the image list, not the local photo lists.
        request.setImgList(imgList);
        //是否别墅是别墅楼面户数默认为1
        if (switchVilla.isChecked())
        {
            // A villa sends a floor number of 1 and an isVilla flag of 1; start and highest floor
            // are not set on this path.
            buildingInfo.setVilla(1);
            buildingInfo.setFloorNumber(1);
            request.setFloorNumber(1);
            request.setIsVilla(1);
        } else
        {
            // For a non-villa, each empty floor field is sent as 0 rather than left unset.
            if (etFloorFamily.getText().toString().length() != 0)
            {
                buildingInfo.setFloorNumber(Integer.parseInt(etFloorFamily.getText().toString()));
                request.setFloorNumber(Integer.parseInt(etFloorFamily.getText().toString()));
            } else
            {
                buildingInfo.setFloorNumber(0);
                request.setFloorNumber(0);
            }
            if (etStartFloor.getText().toString().length() != 0)
            {
                buildingInfo.setStartFloor(Integer.parseInt(etStartFloor.getText().toString()));
                request.setStartFloor(Integer.parseInt(etStartFloor.getText().toString()));
            } else
            {
                buildingInfo.setStartFloor(0);
                request.setStartFloor(0);
            }
            if (etMaxFloor.getText().toString().length() != 0)
            {
                buildingInfo.setHighFloor(Integer.parseInt(etMaxFloor.getText().toString()));
                request.setHighFloor(Integer.parseInt(etMaxFloor.getText().toString()));
            } else
            {
                buildingInfo.setHighFloor(0);
                request.setHighFloor(0);
            }
        }

        buildingInfo.setRemark(etRemark.getText().toString());
        request.setRemark(etRemark.getText().toString());
        buildingInfo.setSubTaskId(subTaskId);
        request.setSubTaskId(subTaskId);
        // The user id is the logged-in customer id parsed as an integer.
        request.setUserId(Integer.parseInt(LoginPrefs.getCustId()));
        // The request id and the mirror's building id both come from the loaded detail, so the
        // fallback empty detail sends whatever id that object holds by default.
        request.setId(subTaskDetail.getId());
        buildingInfo.setBuildingId(subTaskDetail.getId());
        ApiCache.getBrokerJavaAction().getSubmitSubTask(request).enqueue(new BaseJavaCallBack<SubmitSubTaskResponse>()
        {

            @Override
            public void onFail(int code, String message, SubmitSubTaskResponse returnData)
            {
                onSubmitFailed(code, message, returnData);
            }

            @Override
            public void onSuccess(SubmitSubTaskResponse returnData)
            {
                onSubmitSucceeded(returnData);
            }

            public void onSubmitSucceeded(SubmitSubTaskResponse response)
            {
                // On success the toast is shown before the event is posted and the activity
                // finishes.
                ToastUtils.show(getActivity(), "保存成功", Toast.LENGTH_SHORT);
                // The BuildingInfo mirror is posted only once the submit has succeeded.
                EventBus.getDefault().post(buildingInfo);
                finish();
            }

            public void onSubmitFailed(int code, String msg, SubmitSubTaskResponse response)
            {
                // The server's message is shown as given, and the form is kept for another
                // attempt.
                ToastUtils.show(getActivity(), msg, Toast.LENGTH_SHORT);
            }
        });
    }


    /**
     * Copies the detail into the form. Zero counts and floors become empty text, so validateForm
     * treats them as missing. The villa switch is changed only for the values 0 and 1, and the
     * carport group only for parking 0 or 1, leaving other values at the layout's initial state.
     */
    public void showSubTaskDetail(QuerySubTaskDetailResponse detail)
    {
        // Text fields are filled with string concatenation of each getter's result.
        tvPolt.setText("" + detail.getEstateName());
        tvSubMesh.setText("" + detail.getSubEstateName());
        tvBuildingNumber.setText("" + detail.getBuildingName());
        tvElement.setText("" + detail.getUnitName());
        tvBuildingAccess.setText("" + detail.getBuildingAddress());

        //楼牌照片
        if (detail.getFloorImgCount() != 0)
        {
            etBuildingPhoto.setText("" + detail.getFloorImgCount());
        } else
        {
            etBuildingPhoto.setText("");
        }
        //楼盘外景图照片
        if (detail.getBuildingOuterImgCount() != 0)
        {
            etBuildingExteriorPhoto.setText("" + detail.getBuildingOuterImgCount());
        } else
        {
            etBuildingExteriorPhoto.setText("");
        }
        //信箱照片
        if (detail.getMailboxImgCount() != 0)
        {
            etLetterBoxPhoto.setText("" + detail.getMailboxImgCount());
        } else
        {
            etLetterBoxPhoto.setText("");
        }
        //是否是别墅
        if (detail.getIsVilla() == 1)
        {
            // setChecked runs the villa listener attached in onCreate, which updates the floor
            // block's visibility.
            switchVilla.setChecked(true);
        } else if (detail.getIsVilla() == 0)
        {
            switchVilla.setChecked(false);
        }
        //起始层
        if (detail.getStartFloor() != 0)
        {
            etStartFloor.setText("" + detail.getStartFloor());
        } else
        {
            etStartFloor.setText("");
        }
        //最高层
        if (detail.getHighFloor() != 0)
        {
            etMaxFloor.setText("" + detail.getHighFloor());
        } else
        {
            etMaxFloor.setText("");
        }


        //层楼面户数
        if (detail.getFloorNumber() != 0)
        {
            etFloorFamily.setText("" + detail.getFloorNumber());
        } else
        {
            etFloorFamily.setText("");
        }
        //备注
        etRemark.setText(detail.getRemark());


        //电梯数
        if (detail.getElevatorCount() != 0)
        {
            etElevatorCount.setText("" + detail.getElevatorCount());
        } else
        {
            etElevatorCount.setText("");
        }
        //电梯照片
        if (detail.getElevatorImgCount() != 0)
        {
            etElevatorPhotoCount.setText("" + detail.getElevatorImgCount());
        } else
        {
            etElevatorPhotoCount.setText("");
        }
        //电梯是否直通地库
        if (detail.getElevatorParking() == 0)
        {
            rgCarport.check(R.id.rb_note_carport);
        } else if (detail.getElevatorParking() == 1)
        {
            rgCarport.check(R.id.rb_have_carport);
        }
    }

    /**
     * Shows or hides the elevator count, elevator photo and carport rows together with their
     * dividers; keyGroupElevator is not touched, and hidden fields keep their values.
     */
    public void setElevatorSectionVisibility(int visibility)
    {
        linear61.setVisibility(visibility);
        keyElevatorCount.setVisibility(visibility);
        etElevatorCount.setVisibility(visibility);
        keyLlElevatorCount.setVisibility(visibility);

        linear62.setVisibility(visibility);
        keyElevatorPhoto.setVisibility(visibility);
        etElevatorPhotoCount.setVisibility(visibility);
        keyLlElevatorPhoto.setVisibility(visibility);

        linear63.setVisibility(visibility);
        rbHaveCarport.setVisibility(visibility);
        rbNoteCarport.setVisibility(visibility);
        keyCarport.setVisibility(visibility);
    }

    @Override
    protected void onDestroy()
    {
        // The unregister pairs with the register in onCreate, so no ImageGroup event reaches a
        // destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 图片上传之后回调
     */
    @Override
    public void uploadSuccess(ArrayList<ImgInfo> imgList)
    {
        // Receives the uploaded image list from UploadFileUtils and forwards it unchanged to
        // submitSubTask.
        submitSubTask(imgList);
    }

    @Override
    public void uploadFail(ArrayList<ImgInfo> imgList)
    {
        // Nothing is submitted after a failed upload; the form stays as it is so the user can save
        // again.
        showAlert("图片上传失败");
    }

    /**
     * Launcher that sets the two extras onCreate reads; detail may be null, which onCreate
     * replaces with an empty detail, and a subTaskId is always passed, so the -1 default applies
     * only to other launchers.
     */
    public static void start(Context context, QuerySubTaskDetailResponse detail, int subTaskId)
    {
        Intent starter = new Intent(new Intent(context, BuildingInfoEditActivity.class));
        starter.putExtra("KEY_DATABEAN", detail);
        starter.putExtra("KEY_SUB_TASK_ID", subTaskId);
        context.startActivity(starter);
    }

}
