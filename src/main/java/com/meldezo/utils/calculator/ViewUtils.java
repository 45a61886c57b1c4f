package com.meldezo.utils.calculator;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;

/**
 * 
 * @Description:  自适应View长度工具类
 */
public class ViewUtils
{
	 /**
     * adapt the ListView height to its children, at most half the screen height
     * @param list    the ListView being adapted
     * @param adapter  the Adapter
     */
	public static ListView getHeightList(ListView list, Adapter adapter,Context context)
    {
         
        // 累加所有子视图的高度
        int newHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) 
        {
            // Passing null inflates a new view for each item, so the cost grows with the item
            // count.
            View listItem = adapter.getView(i, null, list);
            listItem.measure(0, 0);
            newHeight += listItem.getMeasuredHeight();
        }
         
        // 添加分割线的高度
       newHeight = newHeight + (list.getDividerHeight() * (adapter.getCount() - 1));
       ViewGroup.LayoutParams params = list.getLayoutParams();
       
    	if(newHeight<getScreenHight(context)/2){
    		 params.height = newHeight;
    	}else{
    		 params.height = getScreenHight(context)/2;
    	}
        // 给视图组设置参数
       list.setLayoutParams(params);
       return list;
        
    }
    
	//获取屏幕的高度
	public static int getScreenHight(Context context) {
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;
	}

}
