/*
 * Third step of the house form. It inflates a data-binding layout once and gives the binding and a
 * step title object to a HouseResourceEditHelper tied to the hosting EditHouseResourceActivity.
 * The helper's items are then listed in a RecyclerView. Through validate, the activity asks the
 * helper to check and save these items.
 */
package com.welvilia.assistant.view.houseResource;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.welvilia.assistant.base.BaseFragment;
import com.welvilia.data.bean.EditHouseLastStepTitle;
import com.meldezo.borker.R;

import unnamed.EditItemAdapter;
import unnamed.FragmentLastBinding;
import unnamed.HouseResourceEditHelper;
import android.databinding.DataBindingUtil;

/*
    编辑房源第三步
 */
public class LastStepFragment extends BaseFragment {

    private EditItemAdapter adapter;
    private HouseResourceEditHelper controller;
    private FragmentLastBinding binding;
    private ScrollView rootScrollView;

    /**
     * onCreateView must have run first, because controller, adapter, binding and rootScrollView
     * are set there; the scroll view is passed along with the items and the binding.
     */
    public boolean validate() {
        return controller.validateAndSave(adapter.getBusItems(), binding, rootScrollView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_last;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EditHouseLastStepTitle lastStepTitle = new EditHouseLastStepTitle();
        // The binding and helper are created only on the first view creation and reused
        // afterwards. The host must be an EditHouseResourceActivity, or the cast fails.
        if (binding == null) {
            binding = (FragmentLastBinding) DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            binding.setLastStepTitle(lastStepTitle);
            controller = new HouseResourceEditHelper(lastStepTitle, (EditHouseResourceActivity) getActivity());
            binding.setPresenter(controller);
            controller.setInputs(binding);
        }

        // Runs on every view creation, so a new adapter is built and registered with the helper
        // each time.
        initRecyclerView();
        rootScrollView = (ScrollView) binding.getRoot().findViewById(R.id.scr_root_view);
        return binding.getRoot();
    }

    private void initRecyclerView() {
        RecyclerView rvLast = (RecyclerView) binding.getRoot().findViewById(R.id.rv_last);

        rvLast.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new EditItemAdapter(controller.getBusData());
        controller.setBusItemAdapter(adapter);
        rvLast.setAdapter(adapter);
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {

    }
}
