/*
 * Shows the fragment_building_info_edit layout and adds no behaviour beyond BaseFragment. It
 * inflates with attachToRoot false because the fragment system adds the returned view to the
 * container itself.
 */
package com.meldezo.ui.mine.housesdictionary.buildinginfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldezo.base.BaseFragment;
import com.meldezo.borker.R;

public class BuildingInfoEditFragment extends BaseFragment {

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_building_info_edit, container, false);
    }

}
