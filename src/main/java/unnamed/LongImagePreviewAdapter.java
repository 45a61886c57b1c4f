/*
 * Shows a list of image uris, loading each one into its row's drawee view through the Fresco
 * helper.
 */
package unnamed;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.meldezo.borker.R;
import com.meldezo.utils.FrescoUtils;

import java.util.List;

public class LongImagePreviewAdapter extends BaseQuickAdapter<Uri, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Uri uri) {
        bindImage(baseViewHolder, uri);
    }

    /**
     * The list goes straight to the base adapter; it is an untyped List, so the caller must fill
     * it with Uri items.
     */
    public LongImagePreviewAdapter(List uris) {
        super(R.layout.activity_preview_long_image_item, uris);

    }

    protected void bindImage(final BaseViewHolder holder, Uri uri){
        SimpleDraweeView sdv_photo = holder.getView(R.id.sdv_photo);
        FrescoUtils.loadImg(sdv_photo, uri);
    }

}
