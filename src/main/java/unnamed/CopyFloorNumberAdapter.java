/*
 * Lists building-and-unit entries as single-choice rows and copies one entry's rooms into the
 * adapter's own sub task. Tapping a row's second text fetches that entry's rooms, shows them in a
 * preview dialog, and confirming there submits the same floor list under the adapter's subTaskId,
 * then reports through CopyCallback. Two fields are shared by all rows: checkedPosition holds the
 * one chosen row and requesting blocks a second room query while one is in flight.
 */
package unnamed;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldezo.borker.R;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.request.broker.QueryAllRoomsResponse;
import com.meldezo.newapi.request.broker.QueryRoomsRequest;
import com.meldezo.newapi.request.broker.SubmitRoomsRequest;
import com.meldezo.newapi.response.broker.QueryRoomsResponse;
import com.meldezo.newapi.response.broker.SubmitRoomsResponse;
import com.meldezo.newapi.retrofit.BaseJavaCallBack;
import com.meldezo.widget.SimpleDialog;
import com.meldezo.widget.roompreview.RoomPreviewDialog;

import java.util.ArrayList;
import android.support.v4.app.FragmentManager;

public class CopyFloorNumberAdapter extends BaseQuickAdapter<QueryAllRoomsResponse.ListBean, BaseViewHolder> {

    /**
     * Fragment manager used to show the preview dialog and the loading message, and to dismiss the
     * loading message again.
     */
    private FragmentManager host;
    /**
     * Index of the chosen row; -1 means no row has been chosen yet, and getCheckedPosition returns
     * it as is.
     */
    private int checkedPosition=-1;
    private CopyCallback callback;
    /**
     * True only between starting a room query and its success or failure callback.
     */
    private boolean requesting=false;
    /**
     * Target of the copy: the query reads rooms by the bean's own sub task id, but the submit
     * writes them under this one.
     */
    private int subTaskId=0;
    public CopyFloorNumberAdapter(FragmentManager host, int subTaskId) {
        super(R.layout.item_copy_floor_number);
        this.host = host;
        this.subTaskId=subTaskId;
    }


    protected void bindItem(final BaseViewHolder holder, final QueryAllRoomsResponse.ListBean bean) {
        RadioButton radioButton = holder.getView(R.id.rb_number);
        //设置点击
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing the position and rebinding every row keeps a single button checked,
                // because each bind compares against this one field.
                checkedPosition=holder.getAdapterPosition();
                notifyDataSetChanged();
            }
        });
        //设置选择
        if(checkedPosition==holder.getAdapterPosition()){
            radioButton.setChecked(true);
        }else{
            radioButton.setChecked(false);
        }
        TextView tvOne = holder.getView(R.id.tv_one);
        TextView tvTwo = holder.getView(R.id.tv_two);

        tvOne.setText(bean.getUnitNo()+"单元");
        radioButton.setText(bean.getBuildingNo());

        tvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps while a query is running are ignored, so only one preview can be opened
                // from a burst of taps.
                if(requesting){
                    return;
                }
                requesting=true;
                QueryRoomsRequest request=new QueryRoomsRequest();
                request.setSubTaskId(bean.getSubTaskId());
                ApiCache.getBrokerJavaAction().getQueryRooms(request).enqueue(new BaseJavaCallBack<QueryRoomsResponse>() {
                    @Override
                    public void onSuccess(QueryRoomsResponse response) {
                        // The fetched floors are kept on the bean, so the submit below sends
                        // exactly the list shown in the preview.
                        bean.setFloorData(response.getList());
                        // Cleared before the dialog opens, so a later tap can query again while
                        // the preview is showing.
                        requesting=false;
                        RoomPreviewDialog.showCopyPreview(host, bean.getBuildingNo(), (ArrayList) response.getList(), new RoomPreviewDialog.DialogClick() {
                            @Override
                            public void onCopyClick(final DialogFragment fragment) {
                                SimpleDialog.showLoadingMessage(host,"复制中");
                                SubmitRoomsRequest request=new SubmitRoomsRequest();
                                // The stored customer id must be numeric text, or parseInt throws
                                // NumberFormatException before any request is sent.
                                request.setUserId(Integer.parseInt(LoginPrefs.getCustId()));
                               request.setSubTaskId(subTaskId);
                               request.setFloorList(bean.getFloorData());
                               ApiCache.getBrokerJavaAction().getSubmitRooms(request).enqueue(new BaseJavaCallBack<SubmitRoomsResponse>() {
                                   @Override
                                   public void onSuccess(SubmitRoomsResponse submitResponse) {
                                       Toast.makeText(mContext,"复制成功",Toast.LENGTH_SHORT).show();
                                       if(callback!=null){
                                           callback.onCopied();
                                       }
                                       // On success both the preview and the loading message
                                       // close; on failure only the loading message closes and the
                                       // preview stays open for another try.
                                       fragment.dismiss();
                                       SimpleDialog.dismissLoadingMessage(host);
                                   }

                                   @Override
                                   public void onFail(int code, String msg, SubmitRoomsResponse response) {
                                       SimpleDialog.dismissLoadingMessage(host);
                                   }
                               });
                            }
                        });
                    }

                    @Override
                    public void onFail(int code, String msg, QueryRoomsResponse response) {
                        requesting=false;
                    }
                });

            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryAllRoomsResponse.ListBean item) {
        bindItem(helper,item);
    }

    /**
     * Optional; with no callback set, a successful copy only shows the toast and closes the
     * dialogs.
     */
    public void setCallback(CopyCallback callback) {
        this.callback = callback;
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    public interface CopyCallback {
        void onCopied();
    }


}
