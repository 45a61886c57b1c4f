/*
 * Shows a grid of photos, each with a check box, and reports taps to a listener. bindPhoto loads
 * the image and sets the box from the item's selected flag. A tap on the image then toggles the
 * box and passes the item, the image view and the box state to the listener.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.meldezo.borker.R;
import com.meldezo.utils.FrescoUtils;

import java.util.List;

public class PhotoSelectAdapter extends BaseQuickAdapter<PhotoSelectAdapter.PhotoItem, BaseViewHolder> {

    private PhotoSelectListener listener;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PhotoItem photoItem) {
        bindPhoto(baseViewHolder, photoItem);
    }



    public PhotoSelectAdapter(List photos) {
        super(R.layout.activity_moments_item, photos);

    }

    public void setPhotoSelectListener(PhotoSelectListener listener){
        this.listener = listener;
    }

    protected void bindPhoto(final BaseViewHolder holder, final PhotoItem item) {
        final SimpleDraweeView sdv_photo = holder.getView(R.id.sdv_photo);
        FrescoUtils.loadImg(sdv_photo, item.getUri());
        // Reads PhotoItem's private selected field directly, which Java allows from the enclosing
        // class; a new item shows unchecked because the field defaults to false.
        holder.setChecked(R.id.cb_select, item.selected);

        sdv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // performClick toggles the box first, so isChecked passed on is the new state.
                // item.selected is not changed here. setPhotoSelectListener must be called before any photo
                // is tapped.
                final CheckBox cb_select = holder.getView(R.id.cb_select);
                cb_select.performClick();

                listener.onPhotoSelect(item, sdv_photo, cb_select.isChecked());

            }
        });
    }

    /**
     * Holds a photo's uri and its selected flag; the flag has a setter, but only the enclosing
     * adapter reads it.
     */
    public static class PhotoItem {
        private boolean selected;

        private Uri uri;

        public Uri getUri() {
            return uri;
        }

        public void setUri(Uri uri) {
            this.uri = uri;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * Called once for each image tap, with the tapped item and the image view that was touched.
     */
    public interface PhotoSelectListener {
        void onPhotoSelect(PhotoItem item, View view, boolean isChecked);
    }
}
