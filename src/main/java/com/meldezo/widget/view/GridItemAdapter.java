/*
 * Binds each SelectOption to one grid cell of R.layout.item_grid_item, showing its value and
 * marking the selected state by text color; all three constructors use that layout.
 */
package com.meldezo.widget.view;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldezo.borker.R;

import java.util.List;

import unnamed.SelectOption;

public class GridItemAdapter extends BaseQuickAdapter<SelectOption, BaseViewHolder> {
    public GridItemAdapter(int layoutResId, List<SelectOption> data) {
        super(R.layout.item_grid_item, data);
    }

    public GridItemAdapter(List<SelectOption> data) {
        super(R.layout.item_grid_item, data);
    }

    public GridItemAdapter() {
        super(R.layout.item_grid_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SelectOption selectOption) {
        //设置textView内容
        TextView textView = baseViewHolder.getView(R.id.textview);
        textView.setText(selectOption.getValue());
        // Both branches set the color because holders are reused across rows; without the else, a
        // cell that once showed a selected option would stay red.
        if (selectOption.isSelected()) {
            textView.setTextColor(Color.RED);
        } else {
            textView.setTextColor(Color.BLACK);
        }
    }
}
