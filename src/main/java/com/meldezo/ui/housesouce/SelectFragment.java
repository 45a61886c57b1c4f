/*
 * Holds filter state for a house-list screen and has no behaviour of its own. It keeps InfoBean
 * item lists and OptionMap option lists for district, price, house type, more and request type, a
 * public params map, a selected index, and two flags that start false.
 */
package com.meldezo.ui.housesouce;

import com.meldezo.base.BaseFragment;
import com.meldezo.model.common.OptionMap;
import com.meldezo.widget.view.select.InfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectFragment extends BaseFragment {
	private ArrayList<InfoBean> districtItems = new ArrayList<>();
	private ArrayList<InfoBean> priceItems = new ArrayList<>();
	private ArrayList<InfoBean> houseTypeItems = new ArrayList<>();
	private boolean dataLoaded = false;
	private List<OptionMap> districtOptions = new ArrayList<>();
	private List<OptionMap> priceOptions = new ArrayList<>();
	private List<OptionMap> houseTypeOptions = new ArrayList<>();
	private List<OptionMap> moreOptions = new ArrayList<>();
	private List<OptionMap> reqTypeOptions = new ArrayList<>();
	/**
	 * This public, mutable map is the one instance the fragment owns; nothing here copies it.
	 */
	public HashMap<String, String> params = new HashMap<>();
	public int selectedIndex = 0;
	/**
	 * The flag is package-private, so it is visible to LeaseFragment and other classes in this
	 * package.
	 */
	boolean ready = false;
}
