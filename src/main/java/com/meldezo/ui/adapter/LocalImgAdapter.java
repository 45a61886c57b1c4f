/*
 * Shows local image files with a checkbox each and tracks which files the user has picked. getView
 * loads the thumbnail from the file's original URI and syncs the checkbox with the selected list.
 * Each checkbox change runs the add-or-remove logic, which notifies OnSelectionChangeListener. In
 * mode 0 an add is refused once selected plus LocalImageHelper's current size plus extraCount
 * reaches 10; the box is unchecked and onLimitReached fires instead.
 */
package com.meldezo.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.meldezo.base.MeldezoBaseAdapter;
import com.meldezo.borker.R;
import com.meldezo.utils.ImageUtil;
import com.meldezo.utils.ImageUtils;
import com.meldezo.utils.LocalImageHelper;
import com.meldezo.utils.LocalImageHelper.LocalFile;

import java.util.ArrayList;
import java.util.List;

public class LocalImgAdapter extends MeldezoBaseAdapter<LocalFile> {

    public interface OnSelectionChangeListener {
        public void onSelectionChanged(List<LocalFile> selectList);

        public void onLimitReached(boolean reached);
    }

    /**
     * Refreshed from the parent on every getView, used to resolve image paths and load thumbnails.
     */
    private Context parentContext;
    /**
     * selected and listener are used without null checks in getView, so both start with
     * non-null defaults.
     */
    private List<LocalFile> selected = new ArrayList<LocalFile>();
    private OnSelectionChangeListener listener = new OnSelectionChangeListener() {
        @Override
        public void onSelectionChanged(List<LocalFile> selectList) {
        }

        @Override
        public void onLimitReached(boolean reached) {
        }
    };
    /**
     * Added into the limit sum alongside the selection and LocalImageHelper's current size.
     */
    private int extraCount;
    /**
     * 0 picks the branch with the ten-item cap.
     */
    private int selectMode;

    protected LocalImgAdapter() {
        super(null);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        parentContext = parent.getContext();
        // A recycled view without a holder tag is treated like a fresh one and inflated again.
        if (convertView == null || convertView.getTag() == null) {
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.simple_list_item, null);
            vh.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            vh.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            vh.checkBox.setOnCheckedChangeListener(null);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        final LocalFile file = items.get(position);

        // The content URI is turned into an absolute file path before loading. Zero width and
        // height and a null final argument are passed through to ImageUtils.showImg.
        ImageUtils.showImg(ImageUtil.getAbsoluteImagePath(parentContext,Uri.parse(items.get(position).getOriginalUri())), vh.imageView, parentContext, 0, 0, null);

        // The tag is set before setChecked, so any listener left from a recycled row sees this
        // file. Because the new state equals this file's membership, that stale call neither adds
        // nor removes.
        vh.checkBox.setTag(file);
        vh.checkBox.setChecked(selected.contains(file));

        vh.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (selectMode == 0) {
                    if (isChecked) { // 选中
                        if (!selected.contains(buttonView.getTag())) {
                            // Example: 3 selected + 5 current + 1 extra = 9, so the add goes
                            // through, making 10. The next check sees 10 and is refused;
                            // setChecked(false) re-enters this handler through the uncheck path,
                            // which finds nothing to remove.
                            if (selected.size()+LocalImageHelper.getInstance().getCurrentSize()+extraCount >= 10) {
                                listener.onLimitReached(true);
                                buttonView.setChecked(false);
                            } else {
                                selected.add((LocalImageHelper.LocalFile) buttonView.getTag());
                                listener.onSelectionChanged(selected);
                            }
                        }
                    } else {
                        // Removal is skipped if absent, but the listener is notified on every
                        // uncheck, including the one caused by a refused add.
                        if (selected.contains(buttonView.getTag())) {
                            selected.remove(buttonView.getTag());
                        }
                        listener.onSelectionChanged(selected);
                    }
                } else {
                    if (isChecked) { // 选中
                        if (!selected.contains(buttonView.getTag())) {
                            if (selected.size()+LocalImageHelper.getInstance().getCurrentSize()+extraCount >= 0) {
                                listener.onLimitReached(true);
                                buttonView.setChecked(false);
                            } else {
                                selected.add((LocalImageHelper.LocalFile) buttonView.getTag());
                                listener.onSelectionChanged(selected);
                            }
                        }
                    } else {
                        if (selected.contains(buttonView.getTag())) {
                            selected.remove(buttonView.getTag());
                        }
                        listener.onSelectionChanged(selected);
                    }
                }
            }
        });

        return convertView;
    }

    /**
     * Holds the thumbnail and checkbox; the checkbox tag separately carries the bound LocalFile.
     */
    class ViewHolder {
        ImageView imageView;
        CheckBox checkBox;
    }

}
