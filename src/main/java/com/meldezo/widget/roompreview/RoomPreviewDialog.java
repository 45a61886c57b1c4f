/*
 * Shows building floor data in one of three dialog layouts: a plain preview with a confirm button,
 * a copy preview with cancel, copy and close, or a save preview with save and close. A static show
 * method packs the building name, the floor list and a type into the fragment's arguments, and
 * onCreateDialog reads them back to build the matching dialog. Each layout holds two linked lists,
 * floor numbers on the left and room data on the right, which scroll together. Button taps are
 * reported to an optional DialogClick and then close the dialog.
 */
package com.meldezo.widget.roompreview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.meldezo.borker.R;
import com.meldezo.model.broker.FloorData;
import com.meldezo.widget.roompreview.adapter.RoomPreviewLeftAdapter;
import com.meldezo.widget.roompreview.adapter.RoomPreviewRightAdapter;

import java.util.ArrayList;
import java.util.List;

public class RoomPreviewDialog extends DialogFragment implements View.OnClickListener {

    public static final String TASK_ID = "TASK_ID";
    public static final String BUILDING_NAME = "buildingName";
    public static final String ARG_KEY_ROOM_DATA = "rooms";
    public static final String ARG_KEY_TYPE = "type";

    /**
     * Values for ARG_KEY_TYPE, used by onCreateDialog to pick the layout.
     */
    public static final int PREVIEW_COPY = 1;// 导入 复制
    public static final int PREVIEW_SAVE = 2;// 预览保存
    public static final int PREVIEW = 3;// 预览

    /**
     * Set in onAttach; center uses it to convert dp widths to pixels.
     */
    private DisplayMetrics dm;
    private String buildingName;
    private ArrayList<FloorData> rooms;
    private DialogClick dialogClick;

    public void setDialogClick(DialogClick dialogClick) {
        this.dialogClick = dialogClick;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        dm = getResources().getDisplayMetrics();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = null;
        Bundle bundle = getArguments();
        Long taskId = bundle.getLong(TASK_ID);
        buildingName = bundle.getString(BUILDING_NAME);
        // rooms must be present in the arguments, because getLeftList iterates it without a null
        // check.
        rooms = (ArrayList<FloorData>) bundle.getSerializable(ARG_KEY_ROOM_DATA);
        int type = bundle.getInt(ARG_KEY_TYPE, 0);
        // Any other type, including 0 when the key is missing, leaves dialog null, and null is
        // returned.
        if (type == PREVIEW) {
            dialog = createPreview();
        } else if (type == PREVIEW_COPY) {
            dialog = createCopyPreview();
        } else if (type == PREVIEW_SAVE) {
            dialog = createSavePreview();
        }


        return dialog;
    }


    /**
     * All three buttons share this fragment's onClick. The close control is cast to TextView, so
     * the layout's ifv_close view must be one.
     */
    private Dialog createCopyPreview() {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_White_R3);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_room_preview_copy);
        TextView tvBuild = (TextView) dialog.findViewById(R.id.tv_build);

        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tvCopy = (TextView) dialog.findViewById(R.id.tv_copy);
        TextView ivClose = (TextView) dialog.findViewById(R.id.ifv_close);
        tvBuild.setText(buildingName);
        tvCancel.setOnClickListener(this);
        tvCopy.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        showContentNew(dialog, rooms);

        return dialog;
    }

    /**
     * Save and close go to onClick; this layout has no cancel button.
     */
    private Dialog createSavePreview() {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_White_R3);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_room_preview_save);
        TextView tvBuild = (TextView) dialog.findViewById(R.id.tv_build);

        TextView tvSave = (TextView) dialog.findViewById(R.id.tv_save);
        TextView ivClose = (TextView) dialog.findViewById(R.id.ifv_close);
        tvBuild.setText(buildingName);
        tvSave.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        showContentNew(dialog, rooms);

        return dialog;
    }

    /**
     * tv_ok has no case in onClick, so tapping it only dismisses the dialog.
     */
    private Dialog createPreview() {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_White_R3);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_room_preview);
        TextView tvBuild = (TextView) dialog.findViewById(R.id.tv_build);

        TextView tvOk = (TextView) dialog.findViewById(R.id.tv_ok);
        tvBuild.setText(buildingName);
        tvOk.setOnClickListener(this);

        showContentNew(dialog, rooms);

        return dialog;
    }


    /**
     * width is in dp: on a screen of density 2.0, width 300 gives 600 pixels. Height wraps
     * content. Needs dm from onAttach, and does nothing if the dialog has no window.
     */
    private void center(Dialog dialog, int width, int height) {
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, width, dm);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * Each case notifies dialogClick if it is set, and the dialog is dismissed after the switch.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ifv_close:
                // 点击关闭
                if (dialogClick != null) {
                    dialogClick.onCloseClick();
                }
                break;

            case R.id.tv_cancel:
                // 点击取消
                if (dialogClick != null) {
                    dialogClick.onCancelClick();
                }
                break;


            case R.id.tv_copy:
                // 点击复制
                if (dialogClick != null) {
                    // With a listener, copy returns before dismiss and passes this fragment, so
                    // the listener decides when to close it; without one, the dialog closes as
                    // usual.
                    dialogClick.onCopyClick(this);
                    return;
                }
                break;


            case R.id.tv_save:
                // 点击保存
                if (dialogClick != null) {
                    dialogClick.onSaveClick();
                }
                break;

        }
        this.dismiss();
    }


    /**
     * 初始化显示内容 新
     *
     * @param dialog
     * @param rooms
     */
    private void showContentNew(Dialog dialog, ArrayList<FloorData> rooms) {
        // Both lists are found by id in whichever layout was set, so every layout must contain
        // lv_left and lv_right as RelationListView.
        final RelationListView lvRight = (RelationListView) dialog
                .findViewById(R.id.lv_right);
        final RelationListView lvLeft = (RelationListView) dialog
                .findViewById(R.id.lv_left);

        List<String> dataLeftList = getLeftList(rooms);
        RoomPreviewLeftAdapter leftAdapter = new RoomPreviewLeftAdapter(
                getActivity(), dataLeftList);

        lvLeft.setAdapter(leftAdapter);
        RoomPreviewRightAdapter mAdapter = new RoomPreviewRightAdapter(getActivity());
        mAdapter.setData(rooms);
        lvRight.setAdapter(mAdapter);
        // Linking both ways lets a touch on either list scroll the other;
        // RelationListView.dispatchEvent keeps the forwarded event from bouncing back.
        lvLeft.setListView(lvRight);
        lvRight.setListView(lvLeft);

    }

    /**
     * Makes one label per floor, in the same order as rooms; floors 1, 2, 3 give "1", "2", "3".
     */
    private List<String> getLeftList(ArrayList<FloorData> rooms) {
        List<String> dataList = new ArrayList<String>();
        for (FloorData room : rooms) {
            dataList.add(String.valueOf(room.getFloorNumber()));
        }
        return dataList;
    }

    /**
     * The tag check stops a second plain preview from showing while one tagged PREVIEW is still
     * held by the fragment manager. This dialog takes no DialogClick, so its taps only dismiss it.
     */
    public static void showPreview(FragmentManager fragmentManager,
                                   String buildingName, ArrayList<FloorData> rooms) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_KEY_TYPE, PREVIEW);
        bundle.putString(BUILDING_NAME, buildingName);
        bundle.putSerializable(ARG_KEY_ROOM_DATA, rooms);
        RoomPreviewDialog previewDialog = new RoomPreviewDialog();

        previewDialog.setArguments(bundle);
        if (fragmentManager.findFragmentByTag("PREVIEW") == null) {
            previewDialog.show(fragmentManager, "PREVIEW");
        }
    }

    public static void showCopyPreview(FragmentManager fragmentManager,
                                       String buildingName, ArrayList<FloorData> rooms,
                                       DialogClick click) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_KEY_TYPE, PREVIEW_COPY);
        bundle.putString(BUILDING_NAME, buildingName);
        bundle.putSerializable(ARG_KEY_ROOM_DATA, rooms);
        RoomPreviewDialog previewDialog = new RoomPreviewDialog();

        previewDialog.setArguments(bundle);
        // The listener is set on the instance, not stored in the arguments.
        previewDialog.setDialogClick(click);
        // Uses its own tag, so a copy preview can appear alongside a plain or save preview.
        if (fragmentManager.findFragmentByTag("PREVIEW_COPY") == null) {
            previewDialog.show(fragmentManager, "PREVIEW_COPY");
        }
    }

    public static void showSavePreview(FragmentManager fragmentManager,
                                       String buildingName, ArrayList<FloorData> rooms,
                                       DialogClick click) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_KEY_TYPE, PREVIEW_SAVE);
        bundle.putString(BUILDING_NAME, buildingName);
        bundle.putSerializable(ARG_KEY_ROOM_DATA, rooms);
        RoomPreviewDialog previewDialog = new RoomPreviewDialog();
        previewDialog.setArguments(bundle);
        previewDialog.setDialogClick(click);
        if (fragmentManager.findFragmentByTag("PREVIEW_SAVE") == null) {
            previewDialog.show(fragmentManager, "PREVIEW_SAVE");
        }
    }

    /**
     * Callback base whose methods all do nothing, so a subclass overrides only the taps it cares
     * about. onDialogClick, onCloseClick and onCancelClick are package-private, so only subclasses
     * in this package can override them; the others are public. onDialogClick is never called by
     * this dialog.
     */
    public static abstract class DialogClick {

        /**
         * 确定对话框
         */
        void onDialogClick(int type, Bundle bundle) {

        }

        /**
         * 点击关闭
         */
        void onCloseClick() {
        }

        /**
         * 点击取消
         */
        void onCancelClick() {
        }

        /**
         * 点击保存
         */
        public void onSaveClick() {
        }

        /**
         * 点击复制
         */
        public void onCopyClick(DialogFragment dialogFragment) {

        }
    }

}
