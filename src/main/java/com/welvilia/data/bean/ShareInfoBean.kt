package com.welvilia.data.bean

/**
 * 房源分享内容（property/getShareUrlByUuid）。Passed whole to HouseDetailView.showShare; no caller
 * reads a field of it yet.
 */
class ShareInfoBean
