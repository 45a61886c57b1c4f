/*
 * Section list entry that holds either a header string or a list of SelectOption values, through
 * SectionEntity's two constructors.
 */
package com.meldezo.ui.housesouce.adapter;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

import unnamed.SelectOption;

public class MoreItemEntiry extends SectionEntity<List<SelectOption>> {

    public MoreItemEntiry(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MoreItemEntiry(List<SelectOption> sectionOption) {
        super(sectionOption);
    }
}
