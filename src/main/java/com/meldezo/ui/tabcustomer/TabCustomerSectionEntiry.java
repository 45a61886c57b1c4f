/*
 * Row for a sectioned list, either a header holding a title or an item holding an AttentionCustom.
 */
package com.meldezo.ui.tabcustomer;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.meldezo.model.message.AttentionCustom;

public class TabCustomerSectionEntiry extends SectionEntity<AttentionCustom> {
    public TabCustomerSectionEntiry(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public TabCustomerSectionEntiry(AttentionCustom attentionCustom) {
        super(attentionCustom);
    }

    @Override
    public String toString() {
        // Header rows hold no item, so their title is printed instead.
        return t==null?header:t.toString();
    }
}
