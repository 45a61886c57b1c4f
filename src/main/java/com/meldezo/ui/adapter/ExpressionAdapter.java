package com.meldezo.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.meldezo.borker.R;
import com.meldezo.utils.SmileUtils;

import java.util.List;

/**
 * 聊天表情面板一页的表情：每项是表情名（ee_1 …），最后一项 delete_expression 是删除键
 */
public class ExpressionAdapter extends ArrayAdapter<String> {

    public ExpressionAdapter(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.row_expression, null);
        }
        TextView expression = (TextView) convertView.findViewById(R.id.tv_expression);
        String filename = getItem(position);
        if ("delete_expression".equals(filename)) {
            expression.setText(R.string.expression_delete);
        } else {
            // 表情名 ee_N 对应文本代码 [ee_N]，有图时显示为图
            expression.setText(SmileUtils.getSmiledText(getContext(), "[" + filename + "]", expression.getLineHeight()));
        }
        return convertView;
    }
}
