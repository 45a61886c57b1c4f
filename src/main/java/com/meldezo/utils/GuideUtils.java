/*
 * Shows step-by-step first-use guide overlays on a page, driven by a JSON asset and by per-item
 * versions kept in shared preferences. The single instance loads the asset once into guideMap,
 * keyed by page name. initGuide then builds a GuideView for each item whose saved version is older
 * than its JSON version and whose target view can be found, and shows the first one. Tapping a
 * guide hides it, shows the next in the chain and saves that item's version; onBack walks the same
 * chain for the back key.
 */
package com.meldezo.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meldezo.borker.R;
import com.meldezo.widget.view.GuideView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuideUtils {
    private static GuideUtils instance;

    /**
     * Page name to its guide items, filled from the JSON in init; a page's entry is removed once
     * initGuide has handled it.
     */
    private Map<String, List<GuideItem>> guideMap ;

    /**
     * Page name to the guide chain that initGuide actually built and showed; onBack reads it.
     */
    private Map<String,List<GuideView>> viewsMap;

    private GuideUtils() {
        guideMap = new HashMap<>();
        viewsMap = new HashMap<>();
    }

    /**
     * Only the first call loads the asset, through init with the given context; later calls ignore
     * their context and return the same instance.
     */
    public static GuideUtils getInstance(Context context) {
        if (instance == null) {
            instance = new GuideUtils();
            instance.init(context);
        }
        return instance;
    }

    public void initGuide(Activity activity, String name) {
        initGuide(activity, name, null);
    }

    /**
     * 以json形式加载不同页面和控件的新手引导图
     * 0.json--引导图的控件id；
     * 1.导入图片的名称；
     * 2.icon的方向
     * 3.image的形状
     * @param page       页面名称。
     */
    public void initGuide(Activity activity, String page, View parentView) {
        if (!guideMap.containsKey(page))
            return;
        List<GuideItem> items = guideMap.get(page);
        // A null or empty list is removed so the page is not looked up again.
        if (items == null || items.size() <= 0) {
            guideMap.remove(page);
            return;
        }
        int count = items.size();
        final List<GuideView> guideViews = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // An item is skipped when its saved version is at least its JSON version: saved 2 with
            // item version 2 is skipped, saved 1 with item version 2 is shown.
            if (getVersion(activity,items.get(i).name) >= items.get(i).version)
                continue;
            ImageView guideImage = new ImageView(activity);
            guideImage.setImageResource(CPResourceUtil.getDrawableId(activity,items.get(i).resId));
            guideImage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));

            View targetView = activity.findViewById(CPResourceUtil.getId(activity,items.get(i).viewId));
            // If the target is not in the activity's hierarchy, the optional parentView is
            // searched with the same resolved id.
            if(targetView == null && parentView != null)
                targetView = parentView.findViewById(CPResourceUtil.getId(activity,items.get(i).viewId));
            // Items without a target are left out of guideViews entirely, so the chain holds only
            // guides that can be shown.
            if (targetView == null)
                continue;

            int offsetX = UiUtil.dip2px(activity, items.get(i).offsetX);
            int offsetY = UiUtil.dip2px(activity, items.get(i).offsetY);
            // The direction and shape strings from the JSON must match the enum constant names
            // exactly, or valueOf throws IllegalArgumentException.
            final GuideView guideView = GuideView.Builder.newInstance(activity)
                    .setTargetView(targetView)
                    .setCustomGuideView(guideImage)
                    .setOffset(offsetX, offsetY)
                    .setDirction(GuideView.Direction.valueOf(items.get(i).direction))
                    .setShape(GuideView.MyShape.valueOf(items.get(i).shape))
                    .setBgColor(activity.getResources().getColor(R.color.shadow))
                    .build();
            final int index = i;
            // 引导视图在 guideViews 中的位置（找不到控件的条目不会加入）
            final int viewIndex = guideViews.size();
            guideView.setOnclickListener(new GuideView.OnClickCallback() {
                @Override
                public void onClickedGuideView() {
                    // Example: if item 1 has no target, item 2 has index 2 but viewIndex 1, so its
                    // click hides guideViews[1], shows guideViews[2] if it exists, and saves item
                    // 2's version through index.
                    guideViews.get(viewIndex).hide();
                    if (guideViews.size() > viewIndex + 1) {
                        guideViews.get(viewIndex + 1).show();
                    }
                    saveVersion(activity,items.get(index).name,items.get(index).version);
                }
            });
            guideViews.add(guideView);

        }
        // Only the first guide is shown here; the rest appear one at a time through the click
        // callbacks.
        if (guideViews.size() > 0) {
            viewsMap.put(page, guideViews);
            LogUtils.d("新手帮助","页面："+ page);
            guideViews.get(0).show();
        }
        // Removed whether or not any guide was shown, so a later initGuide for the same page on
        // this instance returns at once.
        guideMap.remove(page);
    }

    /**
     * @param page 页面名称
     */
    public boolean onBack(String page) {
        // Hides the first visible guide in the page's chain, shows the next one if it is hidden,
        // and returns true so the caller can consume the back press; false when no guide is
        // visible. Unlike a click, this path saves no version, so that item is offered again the
        // next time the asset is loaded.
        if (viewsMap.containsKey(page)) {
            List<GuideView> views = viewsMap.get(page);
            if (views != null && views.size() > 0){
                int count = views.size();
                for (int i = 0;i < count;i++){
                    GuideView view = views.get(i);
                    if (view.isShown()){
                        view.hide();
                        if (i < count - 1 && !views.get(i + 1).isShown()){
                            views.get(i + 1).show();
                        }
                        return true;
                    }
                }
            }

        }
        return false;
    }

    private int getVersion(Context context,String viewTag){
        return ConfigUtils.getSharePreInt(context,"user_guide",viewTag);
    }
    private void saveVersion(Context context,String viewTag,int version){
        ConfigUtils.putSharePre(context,"user_guide",viewTag,version);
    }
    private void init(Context context){
        // When the asset text is empty, guideMap stays the empty map from the constructor, so
        // every initGuide returns at once.
        String json = FileHelper.readAssFild("assets/app_helper.json",context);
        if (!StringUtils.isEmpty(json)){
            Type type = new TypeToken<Map<String,List<GuideItem>>>(){}.getType();
            guideMap = new Gson().fromJson(json,type);
        }
    }

    /**
     * One JSON entry; field names must match the JSON keys for Gson to fill them. viewId and resId
     * are resource names resolved through CPResourceUtil, name is the preference key for the saved
     * version, and offsets are in dp.
     */
    static class GuideItem {
        int version;
        String viewId;
        String resId;
        String direction;
        float offsetX;
        float offsetY;
        String shape;
        String name;
    }
}
