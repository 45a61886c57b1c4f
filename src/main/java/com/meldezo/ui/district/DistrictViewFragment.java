/*
 * Builds a DistrictView with a FilterPresenter over a FilterOptionSource, shows only its third
 * column, and turns the view's first reported selection into the host activity's result. The
 * callback puts the sub-item's code and name and the board's name in an Intent, sets RESULT_OK and
 * finishes the activity.
 */
package com.meldezo.ui.district;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldezo.base.BaseFragment;
import com.meldezo.widget.view.select.InfoBean;

import unnamed.FilterOptionSource;
import unnamed.FilterPresenter;

public class DistrictViewFragment extends BaseFragment{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final DistrictView root = new DistrictView(getContext());
        FilterPresenter presenter = new FilterPresenter(new FilterOptionSource(), root);
        root.setPresenter(presenter);

        // setPresenter runs before start and showThirdOnly because showThirdOnly calls the
        // presenter straight away.
        presenter.start();
        root.showThirdOnly();

       root.setmOnItemClickCallBack(new DistrictView.ItemSelectedCallback() {
            @Override
            public void onItemSelected(InfoBean district, InfoBean subItem, InfoBean board) {
                Intent intent = new Intent();
                intent.putExtra("RegionCode",subItem.getCode());
                intent.putExtra("RegionName",subItem.getName());
                try {
                    // BoardId is added only when the board code parses as an int, e.g. "12" gives
                    // 12; otherwise the exception is printed and the result is returned without
                    // it.
                    intent.putExtra("BoardId", Integer.parseInt(board.getCode()));
                }catch (Exception e){
                    e.printStackTrace();
                }
                intent.putExtra("BoardName", board.getName());
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });

        return root;
    }
}
