package com.meldezo.ui.housesouce;

/**
 * desc: 出租房源
 */
public class LeaseFragment extends SelectFragment {
}
