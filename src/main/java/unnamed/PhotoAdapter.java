/*
 * Binds photo cells in which a null entry stands for an "add" cell. Real entries show the image
 * and hide the add button; null entries do the reverse. Taps on delete and add go to an optional
 * listener, and the delete button can be hidden for the whole adapter.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.meldezo.borker.R;
import com.meldezo.model.leader.ImgInfo;
import com.meldezo.utils.FrescoUtils;

import java.util.List;

public class PhotoAdapter extends BaseQuickAdapter {

    /**
     * Fixed at construction and applied on every bind.
     */
    private boolean hideDelete;
    private PhotoActionListener listener;

    public PhotoAdapter(int layoutResId, List<ImgInfo> data, boolean hideDelete) {
        super(layoutResId, data);
        this.hideDelete = hideDelete;
    }

    public void setListener(PhotoActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindPhoto(baseViewHolder, (ImgInfo) o);
    }

    protected void bindPhoto(BaseViewHolder helper, final ImgInfo imgInfo) {
        // The position is captured at bind time, so onDeleteClick gets the row's layout position
        // as of that bind.
        final int position = helper.getLayoutPosition();
        // A null item shows the add button in place of the photo.
        if (imgInfo == null) {
            helper.setVisible(R.id.rl_photo, false);
            helper.setVisible(R.id.tv_add, true);
        } else {
            String path = imgInfo.getPath();
            helper.setVisible(R.id.rl_photo, true);
            helper.setVisible(R.id.tv_add, false);
            FrescoUtils.loadImg(helper.<SimpleDraweeView>getView(R.id.sdv_photo), path);
        }
        // Delete is only ever hidden here, never made visible again; that is consistent because
        // hideDelete cannot change after construction.
        if (hideDelete) {
            helper.setVisible(R.id.tv_delete, false);
        }

        //编辑状态
        if (listener != null) {
            // Click handlers are attached only if a listener is present at bind time, so a
            // listener set later affects only rows bound after that.
            helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDeleteClick(position);
                }
            });
            helper.getView(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAddClick();
                }
            });
        }
    }

    public interface PhotoActionListener {
        void onDeleteClick(int position);

        void onAddClick();
    }
}
