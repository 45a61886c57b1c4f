/*
 * Lets the user pick another building and copy its floor data into the current sub task, which is
 * passed in the KEY_SUBTASK_ID argument. onCreateView binds the views, queries the server for the
 * candidates and fills CopyFloorNumberAdapter with them; an empty result or a failed call shows a
 * toast and closes the dialog. Confirming with tv_right submits the chosen entry's floor data
 * directly when the entry already carries it. Otherwise it first queries rooms for that entry's
 * own sub task and then submits that list. A successful copy notifies the OnFloorCopiedListener
 * and dismisses the dialog; the adapter can also report a copy through its own callback.
 */
package com.meldezo.ui.mine.housesdictionary.buildinginfo;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meldezo.borker.R;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.request.broker.QueryAllRoomsResponse;
import com.meldezo.newapi.request.broker.QueryRoomsRequest;
import com.meldezo.newapi.request.broker.SubmitRoomsRequest;
import com.meldezo.newapi.response.broker.QueryRoomsResponse;
import com.meldezo.newapi.response.broker.SubmitRoomsResponse;
import com.meldezo.newapi.retrofit.BaseJavaCallBack;
import com.meldezo.widget.SimpleDialog;

import retrofit2.Call;
import unnamed.LoginPrefs;
import unnamed.CopyFloorNumberAdapter;

public class CopyFloorInfoDialogFragment extends DialogFragment {

    /**
     * Optional; each place that notifies checks for null, so a dialog without a listener still
     * copies and closes.
     */
    public void setOnFloorCopiedListener(OnFloorCopiedListener listener) {
        this.floorCopiedListener = listener;
    }

    /**
     * Fired after a copy succeeds. On the submit paths in onClickRight it fires before dismiss,
     * and on the adapter callback path it fires after dismiss.
     */
    public interface OnFloorCopiedListener {
        void onFloorCopied();
    }

    /**
     * The four bound views are assigned by ButterKnife.bind in onCreateView and nulled by unbind
     * in onDestroyView, so they are valid only while the dialog's view exists.
     */
    @BindView(R.id.tv_titlee)
    TextView tvTitlee;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private OnFloorCopiedListener floorCopiedListener;
    private CopyFloorNumberAdapter adapter;

    /**
     * The sub task that receives the copy. It is distinct from the chosen entry's own sub task id,
     * which is used only when that entry's rooms must be fetched first.
     */
    private int subTaskId;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_copy_floor_info, container, false);
        unbinder = ButterKnife.bind(this, view);

        tvTitlee.setText("请选择你要复制的楼栋");

        Bundle bundle = getArguments();
        // Requires arguments carrying KEY_SUBTASK_ID; getInt yields 0 when the key is absent.
        subTaskId = bundle.getInt("KEY_SUBTASK_ID");

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CopyFloorNumberAdapter(getFragmentManager(), subTaskId);
        recyclerview.setAdapter(adapter);

        QueryRoomsRequest request = new QueryRoomsRequest();
        request.setSubTaskId(subTaskId);

        // When the adapter reports a copy, the dialog closes first and then notifies the listener.
        adapter.setCallback(new CopyFloorNumberAdapter.CopyCallback() {
            @Override
            public void onCopied() {
                dismiss();
                if (floorCopiedListener != null){
                    floorCopiedListener.onFloorCopied();
                }
            }
        });

        // enqueue runs the request asynchronously, so its callbacks can arrive after the dialog
        // has been detached; each callback checks getActivity before touching the UI.
        Call<QueryAllRoomsResponse> call = ApiCache.getBrokerJavaAction().getQueryAllRooms(request);

        call.enqueue(new BaseJavaCallBack<QueryAllRoomsResponse>() {
            @Override
            public void onSuccess(QueryAllRoomsResponse response) {
                // A null response or an empty list leaves nothing to choose, so the user gets a
                // toast and the dialog closes; when detached, both steps are skipped.
                if (response == null || response.getList().size() == 0) {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "没有可复制的楼栋信息", Toast.LENGTH_SHORT).show();
                        CopyFloorInfoDialogFragment.this.dismiss();
                    }
                } else {
                    // setNewData replaces the adapter's list, so positions from getCheckedPosition
                    // index into this response's entries.
                    adapter.setNewData(response.getList());
                }
            }

            @Override
            public void onFail(int code, String msg, QueryAllRoomsResponse response) {
                if (getActivity() != null) {
                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    CopyFloorInfoDialogFragment.this.dismiss();
                }
            }
        });

        return view;
    }

    @OnClick(R.id.tv_left)
    public void onClickLeft() {
        dismiss();
    }

    @OnClick(R.id.tv_right)
    public void onClickRight() {
        // A checked position of -1 makes confirming do nothing; any other value indexes the
        // adapter's current data.
        if (adapter.getCheckedPosition() != -1) {
            QueryAllRoomsResponse.ListBean bean = adapter.getData().get(adapter.getCheckedPosition());
            // Floor data already present: submit it directly to this sub task
            if(bean.getFloorData()!= null){
                // The loading message lives in the child fragment manager, and each callback below
                // dismisses it there.
                SimpleDialog.showLoadingMessage(getChildFragmentManager(), "复制中");

                SubmitRoomsRequest subTaskRequest = new SubmitRoomsRequest();
                // LoginPrefs.getCustId must hold a decimal integer, because parseInt throws
                // NumberFormatException otherwise.
                subTaskRequest.setUserId(Integer.parseInt(LoginPrefs.getCustId()));
                // The target is this dialog's subTaskId; the chosen entry's floor data is sent
                // unchanged as the floor list.
                subTaskRequest.setSubTaskId(subTaskId);
                subTaskRequest.setFloorList(bean.getFloorData());

                Call<SubmitRoomsResponse> pasetCall = ApiCache.getBrokerJavaAction().getSubmitRooms(subTaskRequest);

                pasetCall.enqueue(new BaseJavaCallBack<SubmitRoomsResponse>() {
                    @Override
                    public void onSuccess(SubmitRoomsResponse response) {
                        if (getActivity() != null) {
                            SimpleDialog.dismissLoadingMessage(getChildFragmentManager());
                            Toast.makeText(getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                            if (floorCopiedListener != null) {
                                floorCopiedListener.onFloorCopied();
                            }
                            CopyFloorInfoDialogFragment.this.dismiss();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg, SubmitRoomsResponse response) {
                        if (getActivity() != null) {
                            SimpleDialog.dismissLoadingMessage(getChildFragmentManager());
                            Toast.makeText(getContext(), "复制失败," + msg, Toast.LENGTH_SHORT).show();
                            CopyFloorInfoDialogFragment.this.dismiss();
                        }
                    }
                });
            }else{
                // Otherwise load the selected building's rooms first, then submit them
                SimpleDialog.showLoadingMessage(getChildFragmentManager(), "复制中");

                // Queries by the chosen entry's own sub task id, so that building's rooms become
                // the floor list submitted for this dialog's subTaskId.
                QueryRoomsRequest request = new QueryRoomsRequest();
                request.setSubTaskId(bean.getSubTaskId());

                Call<QueryRoomsResponse> roomsCall = ApiCache.getBrokerJavaAction().getQueryRooms(request);

                roomsCall.enqueue(new BaseJavaCallBack<QueryRoomsResponse>() {
                    @Override
                    public void onSuccess(QueryRoomsResponse response) {

                        // If the fragment was detached when the rooms arrive, no submit is sent.
                        if (getActivity() != null) {
                            SubmitRoomsRequest subTaskRequest = new SubmitRoomsRequest();
                            subTaskRequest.setUserId(Integer.parseInt(LoginPrefs.getCustId()));
                            subTaskRequest.setSubTaskId(subTaskId);
                            subTaskRequest.setFloorList(response.getList());

                            Call<SubmitRoomsResponse> pasetCall = ApiCache.getBrokerJavaAction().getSubmitRooms(subTaskRequest);

                            pasetCall.enqueue(new BaseJavaCallBack<SubmitRoomsResponse>() {
                                @Override
                                public void onSuccess(SubmitRoomsResponse response) {
                                    if (getActivity() != null) {
                                        SimpleDialog.dismissLoadingMessage(getChildFragmentManager());
                                        Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_SHORT).show();
                                        if (floorCopiedListener != null) {
                                            floorCopiedListener.onFloorCopied();
                                        }
                                        SimpleDialog.dismissLoadingMessage(getChildFragmentManager());
                                        CopyFloorInfoDialogFragment.this.dismiss();
                                    }
                                }

                                @Override
                                public void onFail(int code, String msg, SubmitRoomsResponse response) {
                                    if (getActivity() != null) {
                                        Toast.makeText(getActivity(), "复制失败," + msg, Toast.LENGTH_SHORT).show();
                                        CopyFloorInfoDialogFragment.this.dismiss();
                                        SimpleDialog.dismissLoadingMessage(getChildFragmentManager());
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onFail(int code, String msg, QueryRoomsResponse response) {
                        // A failed room query shows a toast and removes the loading message but
                        // leaves the dialog open, so another building can be picked.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "复制失败," + msg, Toast.LENGTH_SHORT).show();
                            SimpleDialog.dismissLoadingMessage(getChildFragmentManager());
                        }
                    }
                });
            }
        }
    }

    /**
     * Unbinding after super clears the four bound views and removes the two click listeners
     * together with the view; later network callbacks use the adapter and child fragment manager,
     * not these fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
