package com.meldezo.ui.home;

import com.chad.library.adapter.base.entity.SectionEntity;

import unnamed.ViewItemModel;

/**
 * One shortcut button of the home grid (HomeIconAdapter's section list): its text, colour, count
 * and click in the ViewItemModel t.
 */
public class HomeButtonInfoSelectorBean extends SectionEntity<ViewItemModel> {

    public HomeButtonInfoSelectorBean(ViewItemModel item) {
        super(item);
    }
}
