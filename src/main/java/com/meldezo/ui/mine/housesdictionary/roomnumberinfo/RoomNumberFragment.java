/*
 * Lets the user build and save the room numbers for each floor of a building, working on the floor
 * list held by a RoomNumberAdapter. When the view is created, it reads the floor range, rooms per
 * floor and sub-task id from its arguments. It then asks the server for saved rooms and shows them
 * sorted from the highest floor down, or a single default floor if none come back. Buttons and
 * EventBus events add, rename and delete floors and rooms by editing adapter.getData() in place
 * and then notifying the adapter. Saving runs the adapter's checks, shows a preview and a
 * confirmation, submits the floors that have rooms, and finishes the activity on success.
 */
package com.meldezo.ui.mine.housesdictionary.roomnumberinfo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meldezo.base.BaseFragment;
import com.meldezo.borker.R;
import com.meldezo.model.broker.FloorData;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseJavaResponse;
import com.meldezo.newapi.request.broker.QueryRoomsRequest;
import com.meldezo.newapi.request.broker.SubmitRoomsRequest;
import com.meldezo.newapi.response.broker.QueryRoomsResponse;
import com.meldezo.newapi.response.broker.SubmitRoomsResponse;
import com.meldezo.newapi.retrofit.BaseJavaCallBack;
import com.meldezo.ui.mine.housesdictionary.roomnumberinfo.dialog.FloorAddDialogFragment;
import com.meldezo.ui.mine.housesdictionary.roomnumberinfo.dialog.FloorEditDialogFragment;
import com.meldezo.ui.mine.housesdictionary.roomnumberinfo.dialog.FloorRemoveDialogFragment;
import com.meldezo.utils.ToastUtils;
import com.meldezo.widget.SimpleDialog;
import com.meldezo.widget.roompreview.RoomPreviewDialog;
import com.meldezo.widget.view.BlueDialog;
import com.meldezo.widget.view.TextViewTF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.LoginPrefs;
import unnamed.FloorRoomsBean;
import unnamed.RoomNumberAdapter;
import unnamed.FloorNameBean;
import unnamed.TierIndexBean;
import unnamed.RoomBean;
import unnamed.RoomAddBean;
import unnamed.RoomDeleteBean;
import unnamed.RoomDeleteModel;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RoomNumberFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_auto_create_room_number)
    TextView tvAutoCreateRoomNumber;
    @BindView(R.id.tv_auto_tire_number)
    TextView tvAutoTireNumber;
    @BindView(R.id.tv_tier_info)
    TextView tvTierInfo;
    @BindView(R.id.iv_title_left)
    TextViewTF ivTitleLeft;
    @BindView(R.id.tv_title_middle)
    TextView tvTitleMiddle;
    @BindView(R.id.tv_add_floor)
    TextView tvAddTier;
    @BindView(R.id.tv_edit_floor)
    TextView tvEditTier;
    @BindView(R.id.tv_delete_floor)
    TextView tvDeleteTier;
    @BindView(R.id.tv_clear)
    TextViewTF tvClear;
    @BindView(R.id.tv_save)
    TextViewTF tvSave;
    @BindView(R.id.ll_edit_tier)
    LinearLayout llEditTier;
    @BindView(R.id.ll_tire)
    LinearLayout llTire;
    @BindView(R.id.ll_auto_create)
    LinearLayout llAutoCreate;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    Unbinder unbinder;

    /**
     * startFloor and maxFloor are the lowest and highest floor numbers from the arguments. They
     * bound the floor dialogs, the default floor and the downward generator.
     */
    private int startFloor;
    private int maxFloor;
    /**
     * familyCount is the number of rooms wanted per floor. It is the adapter's cap and the target
     * size for fillRoomNumbers.
     */
    private int familyCount;
    private int subTaskId;
    /**
     * The adapter is created with the fragment, not the view, and its data list is the single
     * shared state. Every handler below mutates adapter.getData() directly, and a selected
     * position of -1 means no floor is selected.
     */
    private RoomNumberAdapter adapter = new RoomNumberAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires arguments to be set, and each key must match the caller's spelling exactly,
        // including "KEY_START_FLLOR". Bundle.getInt yields 0 for a missing key, so a typo
        // silently becomes floor 0.
        startFloor = getArguments().getInt("KEY_START_FLLOR");
        maxFloor = getArguments().getInt("KEY_MAX_FLOOR");
        familyCount = getArguments().getInt("KEY_FAMILYCOUNT");
        subTaskId = getArguments().getInt("KEY_SUBTASKID");
        View view = inflater.inflate(R.layout.fragment_room_number, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registering with EventBus.getDefault() is paired with b(this) in onDestroyView, and the @Subscribe methods
        // below receive the events while the view exists.
        EventBus.getDefault().register(this);
        // Passes the per-floor room count to the adapter before any data is shown.
        adapter.setMaxRooms(familyCount);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        tvTierInfo.setText("起始层:  " + startFloor + "层    最高层:  " + maxFloor + "层   户数:  " + familyCount);
        QueryRoomsRequest queryRoomsRequest = new QueryRoomsRequest();
        queryRoomsRequest.setSubTaskId(subTaskId);
        // The query runs asynchronously. Its success callback either replaces the adapter data
        // with the server's floors or appends a default floor when the server has none.
        ApiCache.getBrokerJavaAction().getQueryRooms(queryRoomsRequest).enqueue(new BaseJavaCallBack() {
            @Override
            public void onFail(int errcode, String errmsg, BaseJavaResponse response) {
                handleQueryFailure(errcode, errmsg, (QueryRoomsResponse) response);
            }

            @Override
            public void onSuccess(BaseJavaResponse response) {
                handleQueryResult((QueryRoomsResponse) response);
            }

            public void handleQueryResult(QueryRoomsResponse roomsResponse) {
                // A null list and an empty list are handled the same way: both fall through to a
                // single default floor.
                if (roomsResponse.getList() != null && roomsResponse.getList().size() != 0) {
                    List<FloorRoomsBean> floorItems = convertToFloorItems(roomsResponse.getList());
                    // Sorting descending keeps the lowest floor as the last entry, which is what
                    // addFloorsBelow reads as its template.
                    sortFloors(floorItems);
                    adapter.setNewData(floorItems);
                } else {
                    FloorRoomsBean defaultFloor = createDefaultFloor(startFloor, maxFloor, familyCount);
                    adapter.addData(defaultFloor);
                }
            }

            public void handleQueryFailure(int errcode, String errmsg, QueryRoomsResponse roomsResponse) {
                ToastUtils.show(getContext(), errmsg, Toast.LENGTH_SHORT);
            }

        });
        recyclerview.setAdapter(adapter);
        tvAutoTireNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without this guard, addFloorsBelow would call get(-1) on an empty list.
                if (adapter.getData().isEmpty()) {
                    return;
                }
                // addFloorsBelow appends to the adapter's own list and returns that same list, or
                // null after showing a toast when the pattern cannot be copied.
                List<FloorRoomsBean> roomList = addFloorsBelow(adapter.getData(), startFloor);
                if (roomList != null) {
                    adapter.setNewData(roomList);
                }
            }
        });
        tvAutoCreateRoomNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fillRoomNumbers works only on the selected floor, so a selection is required
                // first.
                if (adapter.getSelectedPosition() != -1) {
                    List<FloorRoomsBean> roomList = fillRoomNumbers(adapter.getSelectedPosition(), adapter.getData(), familyCount);
                    if (roomList != null) {
                        adapter.setNewData(roomList);
                    }
                } else {
                    Toast.makeText(getActivity(), "请选中要生成室号的楼层", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }

    @OnClick(R.id.tv_clear)
    public void onClickClear() {
        // Resets to the same single default floor the query shows when nothing is saved.
        // Deselecting keeps the old index from pointing past the shortened list.
        adapter.getData().clear();
        adapter.addData(createDefaultFloor(startFloor, maxFloor, familyCount));
        adapter.setSelectedPosition(-1);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_save)
    public void onClickSave() {
        final BlueDialog dialog = new BlueDialog();

        // The duplicate check runs before the validity check, so a list with both problems reports
        // duplicates first.
        if (adapter.hasDuplicateRoom()) {
            ToastUtils.show(getContext(), "有重复室号，请先删除重复室号，再做保存");
            return;
        }
        if (!adapter.allRoomsValid()) {
            ToastUtils.show(getContext(), "有不符合要求的室号，请修改");
            return;
        }

        // The preview shows the floors as converted at this moment, and the cast holds because
        // convertToFloorData builds an ArrayList.
        RoomPreviewDialog.showSavePreview(getChildFragmentManager(),
                "保存",
                (ArrayList<FloorData>) convertToFloorData(adapter.getData()),
                new RoomPreviewDialog.DialogClick() {
                    @Override
                    public void onSaveClick() {
                        /*保存*/
                        dialog.setParams("取消", "确定", "是否要保存本次编辑的室号信息", "提示");
                        dialog.setOnClickBtnCallBack(new BlueDialog.OnClickBtnCallBack() {
                            @Override
                            public void onClickLeft() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onClickRight() {
                                SimpleDialog.showLoadingMessage(getChildFragmentManager(), "保存中");
                                SubmitRoomsRequest submitRoomsRequest = new SubmitRoomsRequest();
                                // The user id is parsed from the stored login id string, and the
                                // floor list is converted again from the adapter data at the
                                // moment of confirming.
                                submitRoomsRequest.setUserId(Integer.parseInt(LoginPrefs.getCustId()));
                                submitRoomsRequest.setSubTaskId(subTaskId);
                                submitRoomsRequest.setFloorList(convertToFloorData(adapter.getData()));
                                ApiCache.getBrokerJavaAction().getSubmitRooms(submitRoomsRequest).enqueue(new BaseJavaCallBack() {
                                    @Override
                                    public void onFail(int errcode, String errmsg, BaseJavaResponse response) {
                                        handleSubmitFailure(errcode, errmsg, (SubmitRoomsResponse) response);
                                    }

                                    @Override
                                    public void onSuccess(BaseJavaResponse response) {
                                        handleSubmitResult((SubmitRoomsResponse) response);
                                    }

                                    public void handleSubmitResult(SubmitRoomsResponse submitRoomsResponse) {
                                        // On success the activity is finished first and the
                                        // loading message is dismissed afterwards. On failure,
                                        // only the toast and dismissal happen, so the user stays
                                        // on the edited list.
                                        getActivity().finish();
                                        SimpleDialog.dismissLoadingMessage(getChildFragmentManager());
                                    }

                                    public void handleSubmitFailure(int errcode, String errmsg, SubmitRoomsResponse submitRoomsResponse) {
                                        ToastUtils.show(getContext(), errmsg, Toast.LENGTH_SHORT);
                                        SimpleDialog.dismissLoadingMessage(getChildFragmentManager());
                                    }
                                });
                            }
                        });
                        dialog.show(getActivity().getFragmentManager(), "hint");
                    }
                }
        );


    }

    @OnClick(R.id.iv_title_left)
    public void onClickIvTitleLeft() {
        getActivity().finish();
    }

    /**
     * Builds the upload form of the floor list, keeping the adapter's order and the room order
     * within each floor.
     */
    public List<FloorData> convertToFloorData(List<FloorRoomsBean> floorRoomsList) {
        List<FloorData> floorDataList = new ArrayList<>();
        for (FloorRoomsBean floorRoomsBean : floorRoomsList) {
            FloorData floorData = new FloorData();
            floorData.setFloorNumber(floorRoomsBean.getFloor());
            ArrayList<FloorData.RoomData> roomList = new ArrayList<>();
            for (String roomNumber : floorRoomsBean.getRoomNumbers()) {
                // Empty room strings are dropped, and a floor left with no rooms is omitted
                // entirely. For example, floors ["501",""] and [""] produce one FloorData for the
                // first floor, holding only "501".
                if (!"".equals(roomNumber)) {
                    FloorData.RoomData roomData = new FloorData.RoomData();
                    roomData.setRoomNo(roomNumber);
                    roomList.add(roomData);
                }
            }
            if (roomList.size() > 0/*有效室号才上传*/) {
                floorData.setRoomList(roomList);
                floorDataList.add(floorData);
            }
        }
        return floorDataList;
    }

    /**
     * Reverse of convertToFloorData: each FloorData becomes a FloorRoomsBean built from its floor
     * number, with its room numbers appended in server order and no filtering.
     */
    public List<FloorRoomsBean> convertToFloorItems(List<FloorData> floorDataList) {
        List<FloorRoomsBean> floorItems = new ArrayList<>();
        for (FloorData floorData : floorDataList) {
            FloorRoomsBean floorRoomsBean = new FloorRoomsBean(floorData.getFloorNumber());
            for (FloorData.RoomData roomData : floorData.getRoomList()) {
                floorRoomsBean.getRoomNumbers().add(roomData.getRoomNo());
            }
            floorItems.add(floorRoomsBean);
        }
        return floorItems;
    }

    @OnClick(R.id.tv_add_floor)
    public void onClickAddFloor() {
        // The add-floor dialog receives the same floor range as the fragment, under its own key
        // names.
        FloorAddDialogFragment fragment = new FloorAddDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_INT_START_FLOOR", startFloor);
        bundle.putInt("KEY_INT_MAX_FLOOR", maxFloor);
        fragment.setArguments(bundle);
        fragment.show(getFragmentManager(), "add");
    }

    @OnClick(R.id.tv_edit_floor)
    public void onClickEditFloor() {
        if (adapter.getSelectedPosition() == -1) {
            Toast.makeText(getContext(), "请选择楼层", Toast.LENGTH_SHORT).show();
        } else {
            FloorEditDialogFragment fragment = new FloorEditDialogFragment();
            Bundle bundle = new Bundle();
            // The selected floor is passed by its number string, which is what the RoomBean
            // handler later matches against getTire().
            bundle.putString("KEY_STR_OLD_FLOOR", adapter.getData().get(adapter.getSelectedPosition()).getFloorNumber());
            bundle.putInt("KEY_INT_START_FLOOR", startFloor);
            bundle.putInt("KEY_INT_MAX_FLOOR", maxFloor);
            fragment.setArguments(bundle);
            fragment.show(getFragmentManager(), "edit");
        }
    }

    @OnClick(R.id.tv_delete_floor)
    public void onClickDeleteFloor() {
        if (adapter.getSelectedPosition() == -1) {
            Toast.makeText(getContext(), "请选择楼层", Toast.LENGTH_SHORT).show();
        } else {
            // The last remaining floor cannot be removed, so the list never becomes empty through
            // this path.
            if (adapter.getData().size() == 1) {
                Toast.makeText(getContext(), "最高层不能为空", Toast.LENGTH_SHORT).show();
            } else {
                FloorRemoveDialogFragment fragment = new FloorRemoveDialogFragment();
                Bundle bundle = new Bundle();
                // The position goes under "KEY_STR_FLLOR" and the floor string under
                // "KEY_STR_FLOOR". The TierIndexBean handler removes by index, so the list must
                // not be reordered while the dialog is open.
                bundle.putInt("KEY_STR_FLLOR", adapter.getSelectedPosition());
                bundle.putString("KEY_STR_FLOOR", adapter.getData().get(adapter.getSelectedPosition()).getFloorNumber());
                fragment.setArguments(bundle);
                fragment.show(getFragmentManager(), "delete");
            }
        }

    }

    /**
     * 创建一个默认楼层为最高层，室内数为1的室号
     */
    private FloorRoomsBean createDefaultFloor(int startFloor, int maxFloor, int familyCount) {
        // Pads floors 0 to 9 to two digits before appending "01". For example, maxFloor 5 gives
        // room "0501", 12 gives "1201" and 120 gives "12001".
        String strMaxFloor;
        if (maxFloor >= 0 && maxFloor < 10) {
            strMaxFloor = "0" + maxFloor;
        } else if (maxFloor < 100) {
            strMaxFloor = maxFloor + "";
        } else {
            strMaxFloor = maxFloor + "";
        }
        // The bean is built from the int floor, while the room string uses the padded text built
        // above.
        FloorRoomsBean defaultBean = new FloorRoomsBean(maxFloor);
        defaultBean.setRoomNumbers(new ArrayList<String>());
        defaultBean.getRoomNumbers().add(strMaxFloor + "01");
        return defaultBean;
    }

    private List<FloorRoomsBean> addFloorsBelow(List<FloorRoomsBean> list, int startFloor) {
        FloorRoomsBean highestFloor;
        // floorIndex stays fixed at the original last entry, so every generated floor copies its
        // suffixes from that floor, even though the list grows during the loop.
        int floorIndex = list.size() - 1;
        highestFloor = list.get(list.size() - 1);
        for (String roomNumber : list.get(list.size() - 1).getRoomNumbers()) {
            // Every room on the template floor must be all digits, begin with the floor's number
            // string, and carry a suffix of at least two characters; otherwise the method toasts
            // and returns null. For example, on floor "12", "1201" passes, while "121" and "12A1"
            // are rejected.
            Pattern pattern = Pattern.compile("[0-9]*");
            Matcher isNum = pattern.matcher(roomNumber);
            // 要在最高层是0x01，x102..形式下，
            if (roomNumber.startsWith(highestFloor.getFloorNumber()) && isNum.matches()) {
                //跟楼板号只差一个的当做纯楼层号
                if (roomNumber.length() - highestFloor.getFloorNumber().length() < 2) {
                    Toast.makeText(getContext(), "不能自动生成余下楼层，请手动添加楼层室号信息。", Toast.LENGTH_SHORT).show();
                    return null;
                }
            } else {
                Toast.makeText(getContext(), "不能自动生成余下楼层，请手动添加楼层信息。", Toast.LENGTH_SHORT).show();
                return null;
            }
        }
        //从该层的下一层开始向下创建，直到起始层
        for (int i = highestFloor.getFloor() - 1; i >= startFloor; i--) {
            // Creates one floor for each number from one below the template floor down to
            // startFloor, inclusive. If the template floor is already at or below startFloor,
            // nothing is added.
            FloorRoomsBean floorRoomsBean = new FloorRoomsBean(i);
            ArrayList<String> newRoomNumbers = new ArrayList<>();
            String roomSuffix;
            for (String roomNumber : list.get(floorIndex).getRoomNumbers()) {
                // replaceFirst treats the floor string as a regex. That is harmless here because
                // it is all digits and the room was checked to start with it. For example,
                // template "1201" on floor "12" gives suffix "01", so floor 11 gets its number
                // string plus "01".
                roomSuffix = roomNumber.replaceFirst(list.get(floorIndex).getFloorNumber(), "");
                newRoomNumbers.add(floorRoomsBean.getFloorNumber() + roomSuffix);
            }
            floorRoomsBean.setRoomNumbers(newRoomNumbers);
            // Floors are appended in decreasing order, so the list stays sorted from highest to
            // lowest without re-sorting.
            list.add(floorRoomsBean);
        }
        return list;
    }

    private List<FloorRoomsBean> fillRoomNumbers(int floorPosition, List<FloorRoomsBean> floors,
                                                 int maxRoomsPerFloor) {
        // Works on the selected floor's own room list and returns the same floors list, or null
        // after a toast when generation is refused.
        FloorRoomsBean floorRoomsBean = floors.get(floorPosition);
        if (floorRoomsBean.getRoomNumbers().size() == 0) {
            Toast.makeText(getContext(), "不能自动生成该层剩余室号", Toast.LENGTH_SHORT).show();
            return null;
        }
        // A floor that already has more rooms than the cap is rejected. A floor at exactly the cap
        // passes and is returned unchanged, because the fill loop never runs.
        if (floorRoomsBean.getRoomNumbers().size() > maxRoomsPerFloor) {
            Toast.makeText(getContext(), "不能自动生成该层剩余室号", Toast.LENGTH_SHORT).show();
            return null;
        }
        String strFamily = "";
        Integer intFamily = 0;
        // Only the last room number drives generation; its part after the floor number string is
        // taken as the suffix.
        if (floorRoomsBean.getRoomNumbers().get(floorRoomsBean.getRoomNumbers().size() - 1).startsWith(floorRoomsBean.getFloorNumber())) {
            strFamily = floorRoomsBean.getRoomNumbers().get(floorRoomsBean.getRoomNumbers().size() - 1).substring(floorRoomsBean.getFloorNumber().length(), floorRoomsBean.getRoomNumbers().get(floorRoomsBean.getRoomNumbers().size() - 1).length());
            // The suffix must have at least two characters, and only its final two are tested as
            // digits. "A12" therefore passes and continues from 12.
            if (strFamily.length() >= 2) {//至少是2位
                char[] chars = strFamily.toCharArray();
                String nums = "";
                boolean isInt;
                try {
                    // Each character is tested by parsing it alone, and nums collects the two
                    // digits in their original order.
                    Integer.parseInt(chars[chars.length - 1] + "");
                    isInt = true;
                    nums = chars[chars.length - 1] + nums;
                } catch (Exception e) {
                    isInt = false;
                }
                if (isInt) {
                    try {
                        Integer.parseInt(chars[chars.length - 2] + "");
                        isInt = true;
                        nums = chars[chars.length - 2] + nums;
                    } catch (Exception e) {
                        isInt = false;
                    }
                }
                if (!isInt) {
                    Toast.makeText(getContext(), "不能自动生成该层剩余室号,室号最后两位必须是数字", Toast.LENGTH_SHORT).show();
                    return null;
                } else {
                    // newRoomNumbers is the floor's own list, so rooms are appended in place and
                    // setRoomNumbers stores the same list back.
                    List<String> newRoomNumbers = floorRoomsBean.getRoomNumbers();
                    intFamily = Integer.parseInt(nums);
                    String newSuffix;
                    // Adds rooms until the floor reaches maxRoomsPerFloor. For example, floor "3"
                    // with ["301","302"] and a cap of 4 parses "02" as 2, then adds "303" and
                    // "304". Values above 99 simply print three digits, such as "3100".
                    for (int i = floorRoomsBean.getRoomNumbers().size(); i < maxRoomsPerFloor; i++) {
                        intFamily++;
                        if (intFamily < 10) {
                            newSuffix = "0" + intFamily;
                        } else {
                            newSuffix = intFamily + "";
                        }
                        newRoomNumbers.add(floorRoomsBean.getFloorNumber() + newSuffix);
                    }
                    floorRoomsBean.setRoomNumbers(newRoomNumbers);
                }
            } else {
                Toast.makeText(getContext(), "不能自动生成该层剩余室号,室号最后两位必须是数字", Toast.LENGTH_SHORT).show();
                return null;
            }
        } else {
            Toast.makeText(getContext(), "不能自动生成该层剩余室号,楼层号部分必须对应", Toast.LENGTH_SHORT).show();
            return null;
        }
        return floors;
    }

    /**
     * 删除房间
     */
    @Subscribe
    public void onEventMain(RoomDeleteBean roomDeleteBean) {
        // Room deletions apply to each floor whose number string equals getTire(). A room is
        // removed when it matches either delete name of any model whose matching select flag is
        // set.
        for (FloorRoomsBean floorRoomsBean : adapter.getData()) {
            if (roomDeleteBean.getTire().equals(floorRoomsBean.getFloorNumber())) {
                Iterator<String> iterator = floorRoomsBean.getRoomNumbers().iterator();
                while (iterator.hasNext()) {//删除
                    String name = iterator.next();
                    for (RoomDeleteModel roomDeleteModel : roomDeleteBean.getRoomDeleteModelList()) {
                        if (name.equals(roomDeleteModel.getDeleteNameOne()) && roomDeleteModel.isSelectorDeleteOne()) {
                            // Removing through the iterator avoids a
                            // ConcurrentModificationException. The break keeps remove from being
                            // called twice for one element, which would throw
                            // IllegalStateException.
                            iterator.remove();
                            break;
                        }
                        if (name.equals(roomDeleteModel.getDeleteNameTwo()) && roomDeleteModel.isSelectorDeleteTwo()) {
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    //添加房间
    @Subscribe
    public void onEventMain(RoomAddBean roomAddBean) {
        // The room is appended to each floor whose number string equals getTire().
        for (FloorRoomsBean floorRoomsBean : adapter.getData()) {
            if (roomAddBean.getTire().equals(floorRoomsBean.getFloorNumber())) {
                Iterator<String> iterator = floorRoomsBean.getRoomNumbers().iterator();
                while (iterator.hasNext()) {//检查重复室号
                    String name = iterator.next();
                    // A duplicate on the floor returns early, so nothing is added and the adapter
                    // is not notified.
                    if (name.equals(roomAddBean.getRoomNumber())) {
                        Toast.makeText(getContext(), roomAddBean.getRoomNumber() + "室号已经添加", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                floorRoomsBean.getRoomNumbers().add(roomAddBean.getRoomNumber());
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEventMain(FloorNameBean floorNameBean) {
        //检查有重复楼层
        for (FloorRoomsBean floorItem : adapter.getData()) {
            // Duplicates are detected by exact string comparison with the existing floor number
            // strings.
            if (floorNameBean.getName().equals(floorItem.getFloorNumber())) {
                Toast.makeText(getContext(), "已有重复楼层，请检查", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The name must parse as an integer. The new floor starts with a single room made of its
        // number string plus "01".
        FloorRoomsBean bean = new FloorRoomsBean(Integer.parseInt(floorNameBean.getName()));
        List<String> list = new ArrayList<>();
        list.add(bean.getFloorNumber() + "01");
        bean.setRoomNumbers(list);
        adapter.getData().add(bean);
        // After sorting, the loop finds the new bean's position again so the list can select it
        // and scroll to it.
        sortFloors(adapter.getData());
        //选中指定楼层
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).equals(bean)) {
                adapter.setSelectedPosition(i);
                recyclerview.scrollToPosition(i);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEventMain(RoomBean roomBean) {
        List<FloorRoomsBean> data = adapter.getData();
        //检查有重复楼层
        for (FloorRoomsBean floorItem : adapter.getData()) {
            // The new floor number from getRoomNumber() is rejected if it already names any floor,
            // including the floor being renamed.
            if (roomBean.getRoomNumber().equals(floorItem.getFloorNumber())) {
                Toast.makeText(getContext(), "已有重复楼层，请检查", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        for (FloorRoomsBean floorRoomsBean : data) {
            if (roomBean.getTire().equals(floorRoomsBean.getFloorNumber())) {
                // Only the first floor matching getTire() is renamed; its rooms keep their old
                // strings. The list is re-sorted and the renamed floor is selected and scrolled
                // to.
                floorRoomsBean.setFloorNumber(roomBean.getRoomNumber());
                sortFloors(adapter.getData());
                //选中指定楼层
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i).equals(floorRoomsBean)) {
                        adapter.setSelectedPosition(i);
                        recyclerview.scrollToPosition(i);
                    }
                }
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Sorts the list in place from the highest floor to the lowest, and returns the same list.
     */
    private List<FloorRoomsBean> sortFloors(List<FloorRoomsBean> floors) {
        Collections.sort(floors, new Comparator<FloorRoomsBean>() {
            @Override
            public int compare(FloorRoomsBean floor1, FloorRoomsBean floor2) {
                return compareFloors(floor1, floor2);
            }

            // 降序比较
            public int compareFloors(FloorRoomsBean floor1, FloorRoomsBean floor2) {
                Integer data1 = 0;
                Integer data2 = 0;
                try {
                    // A floor number that does not parse counts as 0 and the stack trace is
                    // printed. For example, "12", "B1" and "3" sort to "12", "3", "B1".
                    data1 = Integer.parseInt(floor2.getFloorNumber());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    data2 = Integer.parseInt(floor1.getFloorNumber());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Comparing floor2 against floor1 reverses the natural order, which gives the
                // descending sort. Collections.sort is stable, so floors with equal values keep
                // their relative order.
                return data1.compareTo(data2);
            }
        });
        return floors;
    }

    @Subscribe
    public void onEventMain(TierIndexBean tierIndexBean) {
        //删除楼层
        adapter.getData().remove(tierIndexBean.getIndex());
        // The selection is cleared after removal because the old index may now point to a
        // different floor or lie past the end of the list.
        adapter.setSelectedPosition(-1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super releases the ButterKnife view references once the view is gone.
        unbinder.unbind();
        // Unregisters from EventBus.getDefault(), matching the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
