/*
 * Shows the detail of one house listing for a broker, either a lease (houseType 1) or a trade
 * (houseType 2). onCreate reads the id, type and building name from the launching Intent.
 * bindViews then wires the views and the share popup, and loadDetail sends the matching network
 * request. Its callback stores leaseInfo or tradeInfo, fills the fields, builds the image pager
 * and, for trades only, asks whether the broker may apply. Sharing, moments, long image, apply and
 * the broker check all read that stored detail, so they are meant to run after a successful load;
 * the image pages live in imageViews, which the pager adapter and the page counter both read.
 */
package com.meldezo.ui

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.SimpleAdapter
import android.widget.TextView
import android.widget.Toast

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener

import com.facebook.drawee.view.SimpleDraweeView
import com.meldezo.base.BaseActivity
import com.meldezo.borker.R
import com.meldezo.message.model.House
import com.meldezo.newapi.action.ApiCache
import com.meldezo.newapi.base.BaseJavaResponse
import com.meldezo.newapi.common.enums.HouseTypeEnum
import com.meldezo.newapi.request.activity.GetAuthorityRequest
import com.meldezo.newapi.request.activity.UploadActivityHouseRequest
import com.meldezo.newapi.request.houseinfo.NewLeaseHouseDetailRequest
import com.meldezo.newapi.request.houseinfo.NewTradeHouseDetailRequest
import com.meldezo.newapi.response.activity.GetAuthorityResponse
import com.meldezo.newapi.response.houseinfo.NewBaseDetailHouseInfo
import com.meldezo.newapi.response.houseinfo.NewLeaseHouseDetailInfo
import com.meldezo.newapi.response.houseinfo.NewTradeHouseDetailInfo
import com.meldezo.newapi.response.houseinfo.bean.NewImgsBean
import com.meldezo.newapi.retrofit.BaseCallBack
import com.meldezo.newapi.retrofit.BaseJavaCallBack
import com.meldezo.ui.housesouce.moments.MomentsActivity
import com.meldezo.ui.housesouce.share.ShareHouseActivity
import com.meldezo.ui.housesouce.share.ShareLongImageActivity
import com.meldezo.utils.GetDpi
import com.meldezo.utils.ShareUtils
import com.meldezo.utils.StringUtils
import com.meldezo.utils.UmengUtils
import com.meldezo.widget.MPopupMenu
import com.meldezo.widget.TitleView
import com.meldezo.widget.imageshow.ImagePagerActivity
import com.meldezo.widget.view.HouseTagView
import com.meldezo.widget.view.MyGridView
import com.meldezo.widget.view.load.LoadHintView
import com.meldezo.widget.view.viewpager.ViewFactory

import unnamed.BannerPagerAdapter
import unnamed.FloorUtils2
import unnamed.LoginPrefs

import java.util.ArrayList
import java.util.HashMap

/**
 * 房源详情页
 */
class HouseDetailInfoActivity : BaseActivity(), View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * The three keys are written by start and read back in onCreate, so both sides must use the
     * same constants for the extras to arrive.
     */
    companion object {
        private val KEY_HOUSE_ID = "houseId"
        private val KEY_BUILDING_NAME = "buildingName"
        private val KEY_HOUSE_TYPE = "houseType"

        /**
         * houseType selects the branch everywhere in this class: 1 shows the lease section and
         * sends the lease request, 2 does the same for trades, and any other value shows neither
         * section and sends no request.
         */
        fun start(fromActivity: Context, houseId: Int, buildingName: String, houseType: Int) {
            fromActivity.startActivity(Intent(fromActivity, HouseDetailInfoActivity::class.java).apply {
                putExtra(KEY_HOUSE_ID, houseId)
                putExtra(KEY_BUILDING_NAME, buildingName)
                putExtra(KEY_HOUSE_TYPE, houseType)
            })
        }
    }

    private lateinit var titleRightView: View
    private lateinit var titleLeftView: View
    private lateinit var leaseDetailView: View
    private lateinit var tradeDetailView: View
    private lateinit var publishInfoView: View
    private lateinit var tvAddress: TextView
    private lateinit var tvPublishInfo: TextView
    private lateinit var tvCall: TextView
    private lateinit var tvApply: TextView
    private lateinit var tagView: HouseTagView
    private lateinit var viewPager: ViewPager
    /**
     * Replaced with a fresh ArrayList in initData, then appended to by loadImages; the pager
     * adapter's count and the "current/total" counter both use its size.
     */
    private var imageViews: MutableList<ImageView> = mutableListOf()
    /**
     * Each entry maps "image" to an icon resource and "text" to a label, the two keys bound by the
     * SimpleAdapter in renderLease.
     */
    private var gridItems: MutableList<MutableMap<String, Any>?> = mutableListOf()
    private var adImgNumView: TextView? = null//广告图片数量
    /**
     * Holds the image list from the last accepted detail response; it may be null when the
     * response has no images.
     */
    private var imgs: List<NewImgsBean>? = mutableListOf()

    private lateinit var houseCommendView: TextView//房源特点
    private var priceView: TextView? = null
    private var houseCountView: TextView? = null
    private var areaView: TextView? = null
    private var unitPriceView: TextView? = null
    private var directionView: TextView? = null
    private var floorCountView: TextView? = null
    private var birthYearView: TextView? = null
    private var deckView: TextView? = null
    private var codeView: TextView? = null
    private var remarkView: TextView? = null
    private var roomDescriptionView: TextView? = null
    private var sellReasonView: TextView? = null
    private var schoolDescriptionView: TextView? = null
    private var feeDescriptionView: TextView? = null

    /**
     * Index-aligned with gad: renderLease pairs icons[i] with gad[i], so the string array
     * house_detail_icon_name needs at least as many entries as this array (18), otherwise reading
     * gad throws an index error.
     */
    private val icons = intArrayOf(
            R.mipmap.ic_bed,
            R.mipmap.ic_cookhouse,
            R.mipmap.ic_furniture,
            R.mipmap.ic_tv,
            R.mipmap.ic_network,
            R.mipmap.ic_phone,
            R.mipmap.ic_water_heater,
            R.mipmap.ic_cable_tv,
            R.mipmap.ic_ahu,
            R.mipmap.ic_washer,
            R.mipmap.ic_icebox,
            R.mipmap.ic_gas,
            R.mipmap.ic_heater,
            R.mipmap.ic_garage,
            R.mipmap.ic_bathroom,
            R.mipmap.ic_washroom,
            R.mipmap.ic_independent_kitchen,
            R.mipmap.ic_balcony)
    /**
     * Overwritten in onCreate from the Intent, where a missing extra gives 1 (lease), before any
     * code below reads it.
     */
    private var houseType: Int = 0
    /**
     * Loaded in initData before the request is sent, so it is ready by the time renderLease
     * indexes it.
     */
    private lateinit var gad: Array<String>
    /**
     * Set from the Intent in onCreate; a missing extra gives -1, which is still sent as the
     * request id.
     */
    private var houseId: Int? = null
    private var buildingName: String? = null
    /**
     * Stays null until the trade callback accepts a response; sharing and the broker check
     * dereference it with !!, so those paths assume a finished trade load.
     */
    private var tradeInfo: NewTradeHouseDetailInfo? = null
    /**
     * The lease counterpart of tradeInfo, set only by the lease callback.
     */
    private var leaseInfo: NewLeaseHouseDetailInfo? = null
    private lateinit var sharePopup: PopupWindow
    private lateinit var titleView: TitleView
    //请求时间戳，防止旧请求数据覆盖
    private var loadTimestamp: Long = 0L

    /**
     * The extras must be read before initData, because bindViews and initSharePopup branch on
     * houseType, and loadDetail sends houseId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_house_detail_info)
        intent.apply {
            houseId = getIntExtra(KEY_HOUSE_ID, -1)
            houseType = getIntExtra(KEY_HOUSE_TYPE, 1)
            buildingName = getStringExtra(KEY_BUILDING_NAME)
        }
        initData()
    }

    /**
     * The steps run in this order: the analytics event, a fresh image list, the label strings, the
     * request timestamp, the views, and then the request. The timestamp is set before loadDetail
     * so the callbacks capture the same value they later compare against.
     */
    private fun initData() {
        UmengUtils.addEvent(this, R.string.event_second_hand_house_detail)

        imageViews = ArrayList()
        gad = resources.getStringArray(R.array.house_detail_icon_name)
        loadTimestamp = System.currentTimeMillis()

        bindViews()

        loadDetail(houseId, houseType, loadTimestamp)
    }

    /**
     * Sends one detail request, chosen by houseType, and builds a callback that captures
     * timestamp. Each success or failure handler first compares the captured value with
     * loadTimestamp and returns early on a mismatch, so a response is ignored unless loadTimestamp
     * still equals the value it was sent with.
     */
    private fun loadDetail(houseId: Int?, houseType: Int?, timestamp: Long) {
        if (houseType == 1) {

            val callback = object : BaseCallBack<NewLeaseHouseDetailInfo>() {
                override fun onSuccess(response: NewLeaseHouseDetailInfo) {
                    onLoaded(response)
                }

                override fun onFail(errorCode: Int, message: String, response: NewLeaseHouseDetailInfo) {
                    onLoadFailed(errorCode, message, response)
                }

                private fun onLoaded(response: NewLeaseHouseDetailInfo) {
                    if (timestamp != loadTimestamp) {
                        return
                    }
                    leaseInfo = response
                    // On success the hint view is switched to TYPE_LOADING_EM before the fields
                    // are filled.
                    getActivity().findViewById<LoadHintView>(R.id.load_hint_view).setType(LoadHintView.TYPE_LOADING_EM)
                    imgs = response.imgs
                    // Fields are rendered before the pager is built. The adapter is attached only
                    // after loadImages has filled imageViews, so getCount sees the full list. With
                    // 5 images the counter starts at "1/5"; when imgs is null, loadImages adds one
                    // placeholder and the counter shows "1/1".
                    renderLease(response)
                    loadImages(imgs)
                    val adapter = ImagePagerAdapter()
                    viewPager.adapter = adapter
                    viewPager.setOnClickListener { }
                    adImgNumView!!.text = "1/" + imageViews.size
                }

                private fun onLoadFailed(errorCode: Int, message: String, response: NewLeaseHouseDetailInfo) {
                    if (timestamp != loadTimestamp) {
                        return
                    }
                    // Maps failures onto the hint view: errorCode 1 shows TYPE_NO_DATA, and every
                    // other code shows TYPE_FAIL.
                    if (errorCode == 1) {
                        getActivity().findViewById<LoadHintView>(R.id.load_hint_view).setType(LoadHintView.TYPE_NO_DATA)
                    } else {
                        getActivity().findViewById<LoadHintView>(R.id.load_hint_view).setType(LoadHintView.TYPE_FAIL)
                    }
                }
            }

            // The id is sent as is, including the -1 from a missing extra.
            val request = NewLeaseHouseDetailRequest()
            request.id = houseId
            ApiCache.getLeaseAction().getDetailForJJR(request).enqueue(callback)

        } else if (houseType == 2) {

            val callback = object : BaseCallBack<NewTradeHouseDetailInfo>() {
                override fun onSuccess(response: NewTradeHouseDetailInfo) {
                    onLoaded(response)
                }

                override fun onFail(errorCode: Int, message: String, response: NewTradeHouseDetailInfo) {
                    onLoadFailed(errorCode, message, response)
                }

                fun onLoaded(response: NewTradeHouseDetailInfo) {
                    if (timestamp != loadTimestamp) {
                        return
                    }
                    tradeInfo = response
                    getActivity().findViewById<LoadHintView>(R.id.load_hint_view).setType(LoadHintView.TYPE_LOADING_EM)
                    // Reading imgs is wrapped so an exception there is only printed; imgs then
                    // keeps its previous value and rendering still continues.
                    try {
                        imgs = response.imgs
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    renderTrade(response)
                    loadImages(imgs)
                    val adapter = ImagePagerAdapter()
                    viewPager.adapter = adapter
                    adImgNumView!!.text = "1/" + imageViews.size

                    // Runs only on the trade path, and only after tradeInfo is assigned, because
                    // requestAuthority starts with isCurrentBrokerRelated, which dereferences
                    // tradeInfo. The region code is sent as the plate id.
                    requestAuthority(response.regionCode)
                }

                fun onLoadFailed(errorCode: Int, message: String, response: NewTradeHouseDetailInfo) {
                    if (timestamp != loadTimestamp) {
                        return
                    }
                    if (errorCode == 1) {
                        getActivity().findViewById<LoadHintView>(R.id.load_hint_view).setType(LoadHintView.TYPE_NO_DATA)
                    } else {
                        getActivity().findViewById<LoadHintView>(R.id.load_hint_view).setType(LoadHintView.TYPE_FAIL)
                    }
                }
            }

            val request = NewTradeHouseDetailRequest()
            request.id = houseId
            ApiCache.getTradeAction().getDetailForJJR(request).enqueue(callback)

        }
    }

    /**
     * Appends pages to imageViews without clearing it. A null list adds one placeholder image with
     * no click handler. Otherwise one view is added per image, and every view in imageViews opens
     * the full-screen pager at its own index. That index matches the paths array only because
     * imageViews starts empty after initData; for example, tapping the third view opens the pager
     * at index 2 of paths.
     */
    private fun loadImages(imgs: List<NewImgsBean>?) {
        if (imgs == null) {
            imageViews.add(ViewFactory.getImageView(getActivity(), null, R.drawable.ic_empty, R.drawable.ic_empty))
        } else {
            imgs.indices.map { ViewFactory.getImageView(getActivity(), imgs[it].path, R.drawable.ic_empty, R.drawable.ic_empty) }.forEach { imageViews.add(it) }
            val paths = Array(imgs.size) { i -> imgs[i].path }
            imageViews.forEachIndexed { i, imageView ->
                imageView.setOnClickListener { openImagePager(paths, i) }
            }
        }
    }

    /**
     * Fills the lease section from the response. It reads gad, which initData loads, and appends
     * agent cards to the lease container each time it runs.
     */
    @SuppressLint("SetTextI18n")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    // 租赁详情界面的适配
    private fun renderLease(detailInfo: NewLeaseHouseDetailInfo) {
        titleView.setTitleName(detailInfo.buildingName)
        val houseCommend = detailInfo.houseCommend// 房源特点
        houseCommendView.text = houseCommend

        // 标签数据
        val gv_house_detail_label_lease = findViewById<View>(R.id.gv_leasehouse_Lease) as MyGridView
        // The grid list is rebuilt from scratch on each render: one map per icon, each paired with
        // the label at the same index.
        gridItems = mutableListOf()
        for (i in icons.indices) {
            val map = HashMap<String, Any>()
            map["image"] = icons[i]
            map["text"] = gad[i]
            gridItems.add(map)
        }
        val from = arrayOf("image", "text")
        val to = intArrayOf(R.id.image,
                R.id.text)
        val adapter = SimpleAdapter(this, gridItems,
                R.layout.gv_leasehouse_item, from, to)
        gv_house_detail_label_lease.adapter = adapter

        // The price is truncated to Int before display: 3500.8 shows as "3500元", and 0 shows an
        // empty string.
        val refPrice = detailInfo.refPrice.toInt()// 价格
        (findViewById<View>(R.id.detailInfo_price_lease) as TextView).text =
                refPrice.let { if (it == 0) "" else "$it" + "元" }

        // The room count is always shown, while halls and bathrooms are dropped when 0: 2 rooms, 1
        // hall and 0 bathrooms give "2室1厅", and 0 rooms give "0室".
        val roomCount = detailInfo.roomCount// 房间数
        val hollCount = detailInfo.hollCount// 大厅数
        val looCount = detailInfo.looCount// 卫生间数
        (findViewById<View>(R.id.detailInfo_house_count_lease) as TextView).text = "$roomCount" +
                "室" +
                hollCount.let { if (it == 0) "" else "$it" + "厅" } +
                looCount.let { if (it == 0) "" else "$it" + "卫" }

        // The area keeps the Double formatting: 89.5 shows "89.5㎡", 90 shows "90.0㎡", and 0.0
        // shows an empty string.
        val bldgArea = detailInfo.bldgArea.toDouble()// 户型面积
        findViewById<TextView>(R.id.detailInfo_house_area_lease).text =
                bldgArea.let { if (it == 0.0) "" else "$it" + "㎡" }
        findViewById<TextView>(R.id.tv_build_type_lease).text = detailInfo.buildType// 户型描述
        val fb = detailInfo.isSchoolHouse// “学校周边”
        val tj = detailInfo.isHasSubway// “地铁周边”
        val dx = detailInfo.isBagCheck// “拎包入住”
        val jj = detailInfo.isAppliancesComplete// “家具齐全”
        val sx = detailInfo.isSeeAnytime// “随时看房”
        // showTags takes ten flags. Leases pass false for the first five, the positions
        // renderTrade fills, and their own five flags in the last positions.
        findViewById<HouseTagView>(R.id.fl_Tabs_lease).showTags(false, false, false, false, false, fb, tj, dx, jj, sx)
        val mianyajs = detailInfo.payWay// 付款数
        val yajs = detailInfo.bail// 押金数
        // The bail goes into the first slot and payWay into the second, so bail 1 and payWay 3
        // read "押1付3".
        findViewById<TextView>(R.id.tv_pay_way_lease).text = String.format("押%1\$s付%2\$s", yajs, mianyajs)
        findViewById<TextView>(R.id.tv_house_direct_lease).text = detailInfo.direct// 朝向
        val floorCount = detailInfo.floorCount// 总楼层
        // The floor level from FloorUtils2 comes before the slash and "共N层" after it. With
        // floorCount 0 the text ends with the bare "/".
        findViewById<TextView>(R.id.tv_floor_count_lease).text = FloorUtils2.getFloorLevel(detailInfo.floor, floorCount) + "/" +
                if (floorCount == 0) "" else "共$floorCount" + "层"
        findViewById<TextView>(R.id.tv_birth_year_lease).text = detailInfo.birthYear// 建筑年代
        findViewById<TextView>(R.id.tv_deck_lease).text = detailInfo.deck// 所在楼栋
        findViewById<TextView>(R.id.tv_code_lease).text = detailInfo.code// 房源编号
        findViewById<TextView>(R.id.tv_remark_Lease).text = detailInfo.houseDes.remark//备注
        findViewById<TextView>(R.id.tv_room_description_Lease).text = detailInfo.houseDes.roomDescription// 房源概述
        findViewById<TextView>(R.id.tv_special_description_Lease).text = detailInfo.houseDes.specialDescription// 特殊描述
        // The address is written into the view but then hidden, so it is not displayed.
        findViewById<TextView>(R.id.tv_address_Lease).text = detailInfo.address
        findViewById<TextView>(R.id.tv_address_Lease).visibility = View.GONE

        // The first card (type 0, expanded) comes from the listing's own contact and is dated with
        // %tF, which prints the date as year-month-day. Java's formatter needs a date/time-typed
        // createTime for this, and throws for other types. Each co-broker then adds a collapsed
        // card (type 1) with its createTime string as given.
        findViewById<LinearLayout>(R.id.ll_lease_house_dynamic_state).apply {
            // 添加默认经纪人数据
            addView(createAgentView(0, detailInfo.linkMan, detailInfo.linkTel, detailInfo.photo, detailInfo.houseCommend, String.format("%tF", detailInfo.createTime)))
            // 添加多个合作经纪人
            if (detailInfo.houseBrokers != null && detailInfo.houseBrokers.houseBrokers != null) {
                val size = detailInfo.houseBrokers.houseBrokers.size
                for (i in 0 until size) {
                    val houseBroker = detailInfo.houseBrokers.houseBrokers[i]
                    findViewById<LinearLayout>(R.id.ll_lease_house_dynamic_state).addView(createAgentView(1, houseBroker.brokerName, houseBroker.tel, houseBroker.pic, houseBroker.description, houseBroker.createTime))
                }
            }
        }
    }

    /**
     * Inflates one agent card. type 0 starts with the description visible, and any other value
     * starts it collapsed. The pack button toggles the description and swaps its label between the
     * pack-up and pack-down icon strings. The phone button opens the dialer with tel prefilled;
     * ACTION_DIAL only shows the number and does not place the call.
     */
    fun createAgentView(type: Int, name: String?, tel: String?, path: String?, description: String?, createTime: String?): View {
        val view = View.inflate(this, R.layout.view_agent_hous_info, null)
        val llHouseDescription = view.findViewById<LinearLayout>(R.id.ll_house)
        val btnPack = view.findViewById<TextView>(R.id.btn_pack)
        val tvName = view.findViewById<TextView>(R.id.tv_name)
        val tvCreateTime = view.findViewById<TextView>(R.id.tv_create_time)
        val defaultAvatar = view.findViewById<SimpleDraweeView>(R.id.default_avatar)
        val declaration = view.findViewById<TextView>(R.id.tv_house_d)
        val tvCallPhone = view.findViewById<TextView>(R.id.tv_call_phone)
        // The toggle reads the current visibility each time, so the button stays correct whichever
        // state the card starts in.
        btnPack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (llHouseDescription.visibility == View.VISIBLE) {
                    llHouseDescription.visibility = View.GONE
                    btnPack.text = this@HouseDetailInfoActivity.resources.getString(R.string.iconf_pack_down)
                } else {
                    llHouseDescription.visibility = View.VISIBLE
                    btnPack.text = this@HouseDetailInfoActivity.resources.getString(R.string.iconf_pack_up)
                }

            }
        })
        tvName.text = name
        defaultAvatar.setImageURI(path)
        // createTime is concatenated as is, so a null value prints as "null" before " 发布房源".
        tvCreateTime.text = createTime + " 发布房源"
        declaration.text = description
        tvCallPhone.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //用intent启动拨打电话
                val intent = Intent("android.intent.action.DIAL",
                        Uri.parse("tel: " + tel))
                activity.startActivity(intent)
            }
        })
        if (type == 0) {
            llHouseDescription.visibility = View.VISIBLE
        } else {
            llHouseDescription.visibility = View.GONE
        }
        return view
    }

    /**
     * Fills the trade section through fields bound in bindViews, so bindViews must have run first.
     * Each !! throws if the layout lacked the matching view.
     */
    @SuppressLint("MissingPermission")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    // 出售详情界面的适配
    private fun renderTrade(detailInfo: NewTradeHouseDetailInfo) {
        titleView.setTitleName(detailInfo.buildingName)
        val houseCommend = detailInfo.houseCommend// 房源特点
        houseCommendView.text = houseCommend
        val refPrice = detailInfo.refPrice.toInt()// 总价
        // The total price is truncated to Int and shown in 万: 350.6 shows "350万", and 0 shows an
        // empty string.
        priceView!!.text = refPrice.let { if (it == 0) "" else "$it" + "万" }

        val roomCount = detailInfo.roomCount// 房间数
        val hollCount = detailInfo.hollCount// 大厅数
        val looCount = detailInfo.looCount// 卫生间数
        // Uses the same room/hall/bathroom rule as the lease view: 3 rooms, 2 halls and 2
        // bathrooms give "3室2厅2卫".
        houseCountView!!.text = "$roomCount" + "室" +
                hollCount.let { if (it == 0) "" else (hollCount.toString() + "厅") } +
                looCount.let { if (it == 0) "" else (looCount.toString() + "卫") }

        val bldgArea = detailInfo.bldgArea.toDouble()// 户型面积
        areaView!!.text = bldgArea.let { if (it == 0.0) "" else "$it" + "㎡" }

        val dw = detailInfo.isFullFive//“满五唯一”
        val dt = detailInfo.isOnly//“独特房源”
        val zk = detailInfo.isExclusive//“我的专客”
        val xm = detailInfo.isHasKey//“手中有钥匙”
        val cw = detailInfo.isHasParking//“含有车位”
        val fb = detailInfo.isSchoolHouse//“学校周边”
        val tj = detailInfo.isHasSubway//地铁周边
        // The tag view is set to type 2 before showTags. Trades fill the first seven flags and
        // pass false for the three lease-only ones.
        tagView.setType(2)
        tagView.showTags(dw, dt, zk, xm, cw, fb, tj, false, false, false)
        // The unit price keeps Double formatting: 52000.0 shows "52000.0元/平", and 0.0 shows an
        // empty string.
        val danjia = detailInfo.singlePrice.toDouble()// 单价
        unitPriceView!!.text = danjia.let { if (it == 0.0) "" else "$it" + "元/平" }
        directionView!!.text = detailInfo.direct// 朝向
        val floor = detailInfo.floor// 楼层
        val floorCount = detailInfo.floorCount// 总楼层
        floorCountView!!.text = FloorUtils2.getFloorLevel(floor, floorCount) + "/" +
                if (floorCount == 0) "" else "共$floorCount" + "层"
        birthYearView!!.text = detailInfo.birthYear// 建筑年代
        deckView!!.text = detailInfo.deck// 所在楼栋
        codeView!!.text = detailInfo.code// 房源编号
        // Only the remark line is wrapped; the houseDes reads after it run unguarded.
        try {
            remarkView!!.text = detailInfo.houseDes.remark//备注
        } catch (e: Exception) {
            e.printStackTrace()
        }
        roomDescriptionView!!.text = detailInfo.houseDes.roomDescription// 房源概述
        sellReasonView!!.text = detailInfo.houseDes.sellReason
        schoolDescriptionView!!.text = detailInfo.houseDes.schoolDescription
        feeDescriptionView!!.text = detailInfo.houseDes.feeDescription
        tvAddress.text = detailInfo.address
        tvAddress.visibility = View.GONE

        // Builds the agent list with the same rules as the lease view, appending to the trade
        // container.
        findViewById<LinearLayout>(R.id.ll_trade_house_dynamic_state).apply {
            // 添加默认经纪人数据
            addView(createAgentView(0, detailInfo.linkMan, detailInfo.linkTel, detailInfo.photo, detailInfo.houseCommend, String.format("%tF", detailInfo.createTime)))
            // 添加多个合作经纪人
            if (detailInfo.houseBrokers != null && detailInfo.houseBrokers.houseBrokers != null) {
                val size = detailInfo.houseBrokers.houseBrokers.size
                for (i in 0 until size) {
                    val houseBroker = detailInfo.houseBrokers.houseBrokers[i]
                    findViewById<LinearLayout>(R.id.ll_trade_house_dynamic_state).addView(createAgentView(1, houseBroker.brokerName, houseBroker.tel, houseBroker.pic, houseBroker.description, houseBroker.createTime))
                }
            }
        }
    }

    /**
     * Binds every view for both house types, because the layout holds both sections and only one
     * is made visible at the end. initSharePopup is called here after the views exist, and it
     * reads houseType, which onCreate has already set.
     */
    private fun bindViews() {
        titleLeftView = findViewById(R.id.iv_title_left)
        titleRightView = findViewById(R.id.iv_title_right)
        titleView = findViewById(R.id.tv_title)
        tradeDetailView = findViewById(R.id.tradehouse_detail)
        priceView = findViewById<TextView>(R.id.detailInfo_price)
        houseCountView = findViewById<TextView>(R.id.detailInfo_house_count)
        areaView = findViewById<TextView>(R.id.detailInfo_house_area)
        tagView = findViewById(R.id.fl_Tabs)
        unitPriceView = findViewById<TextView>(R.id.tv_unit_price)
        directionView = findViewById(R.id.tv_house_direct)
        floorCountView = findViewById(R.id.tv_floor_count)
        birthYearView = findViewById(R.id.tv_birth_year)
        deckView = findViewById(R.id.tv_deck)
        codeView = findViewById(R.id.tv_code)
        remarkView = findViewById(R.id.tv_remark)
        roomDescriptionView = findViewById(R.id.tv_room_description)
        sellReasonView = findViewById(R.id.tv_house_sell_reason)
        schoolDescriptionView = findViewById(R.id.tv_school_description)
        feeDescriptionView = findViewById(R.id.tv_feel_description)

        leaseDetailView = findViewById(R.id.leasehouse_detail)
        viewPager = findViewById(R.id.viewpager)
        houseCommendView = findViewById(R.id.tv_house_adinfo)
        adImgNumView = findViewById(R.id.tv_adImg_num)
        tvAddress = findViewById(R.id.tv_address)
        publishInfoView = findViewById(R.id.ll_publish_info)
        tvPublishInfo = findViewById(R.id.tv_publish_info)
        tvCall = findViewById(R.id.tv_call)
        tvApply = findViewById(R.id.tv_apply)

        initSharePopup()

        // Leaders get no right-hand title icon, so the share entry below is not offered to them.
        if (LoginPrefs.isLeader()) {
            titleView.setRightVisibility(View.GONE)
        }

        titleView.setTitleName(buildingName)
        titleLeftView.setOnClickListener(this)
        titleRightView.setOnClickListener(this)
        tvCall.setOnClickListener(this)
        tvApply.setOnClickListener(this)
        viewPager.setOnPageChangeListener(this)

        // Sharing from the title bar is allowed only once the detail matching houseType is loaded.
        // This keeps showShareMenu and isCurrentBrokerRelated from dereferencing a null detail.
        titleView.setOnRightImageClickListener(View.OnClickListener {
            if (houseType == 2) {// 第二手房
                if (tradeInfo != null)
                    shareFromTitleBar()
            } else if (houseType == 1) {// 租赁
                if (leaseInfo != null)
                    shareFromTitleBar()
            }
        })

        // Only the section for the current type is made visible; nothing here shows a section for
        // other type values.
        if (houseType == 1) {// 租赁
            leaseDetailView.visibility = View.VISIBLE
        } else if (houseType == 2) {// 第二手房
            tradeDetailView.visibility = View.VISIBLE
        }
    }

    /**
     * Builds the share popup once. Its width is 140 times the factor from GetDpi.getDpi, truncated
     * to Int. The long-image entry is made visible only for trades, matching openLongImage, which
     * acts only on trades. The image entry opens moments and the long-image entry opens the long
     * image.
     */
    private fun initSharePopup() {
        sharePopup = PopupWindow(getActivity())
        sharePopup.width = (140 * GetDpi.getDpi(getActivity())).toInt()
        sharePopup.setBackgroundDrawable(BitmapDrawable())
        sharePopup.isOutsideTouchable = true
        val contentView = layoutInflater.inflate(R.layout.view_share_more, null, false)
        val llShareHouseUrl = contentView.findViewById<View>(R.id.ll_share_house_url)
        val llShareHouseImg = contentView.findViewById<View>(R.id.ll_share_house_img)
        val llShareLongImage = contentView.findViewById<View>(R.id.ll_share_long_image)
        if (houseType == 2) {
            llShareLongImage.visibility = View.VISIBLE
        }
        llShareHouseUrl.setOnClickListener { }
        llShareHouseImg.setOnClickListener(View.OnClickListener {
            openMoments()
        })
        llShareLongImage.setOnClickListener(View.OnClickListener {
            openLongImage()
        })
        sharePopup.contentView = contentView
    }

    /**
     * Brokers not related to the house get a toast instead of the menu. Related brokers get link
     * and multi-image sharing, plus long-image sharing for trades.
     */
    fun showShareMenu() {
        if (!isCurrentBrokerRelated()) {
            Toast.makeText(this, getString(R.string.text_tips_maintenance_house_share), Toast.LENGTH_SHORT).show()
        } else {
            val popupMenu = MPopupMenu(getActivity(), findViewById<View>(R.id.iv_sub_view))
            val menu = popupMenu.menu
            menu.add("链接分享").setIcon(R.drawable.share)
            menu.add("多图分享").setIcon(R.drawable.share_moments)
            if (houseType == 2) {
                menu.add("长图分享").setIcon(R.drawable.share_image)
            }
            // Items are dispatched by their title text, so each label here must match the string
            // passed to menu.add exactly.
            popupMenu.setOnMenuItemClickListener {
                when (it.title.toString()) {
                    "链接分享" -> {
                        //分享房源
                        var picUrl = ""
                        var houseUrl = ""
                        var content = ""
                        var tittle = ""
                        var house: House? = null
                        if (houseType == 2) {
                            if (tradeInfo != null) {
                                // Elvis binds tighter than >, so this reads (size ?: 0) > 0. The
                                // first image becomes the share picture when there is at least one
                                // image; otherwise picUrl stays empty.
                                if (tradeInfo!!.imgs?.size ?: 0 > 0) {
                                    picUrl = tradeInfo!!.imgs!![0].path
                                }
                            }
                            // The link path segment is "es" for a trade and "cz" for a lease,
                            // followed by the house id and the current loginCustId as agentid.
                            houseUrl = String.format("http://m.housing.example/%1\$s/%2\$s/?agentid=%3\$s", "es", tradeInfo!!.id, loginCustId)
                            // The house's houseCommend is used as the share title.
                            tittle = tradeInfo!!.houseCommend
                            val bldgArea = tradeInfo!!.bldgArea.toDouble()// 户型面积
                            val floorCount = tradeInfo!!.floorCount// 总楼层
                            val refPrice = tradeInfo!!.refPrice.toInt()// 总价
                            val hollCount = tradeInfo!!.hollCount// 大厅数
                            val looCount = tradeInfo!!.looCount// 卫生间数
                            val halltr = if (hollCount == 0) "" else hollCount.toString() + "厅"
                            val wcstr = if (looCount == 0) "" else looCount.toString() + "卫"
                            val roomstr = tradeInfo!!.roomCount.toString() + "室" + halltr + wcstr
                            // The trade summary is built as comma-separated fields, with the "高层/"
                            // literal always present, for example
                            // "Garden,3室2厅,89.5㎡,高层/共18层,350万". Zero area, floor count or price
                            // leaves that field empty but keeps its comma.
                            content = tradeInfo!!.buildingName + "," + roomstr + "," + (if (bldgArea == 0.0) "" else "$bldgArea" + "㎡") + "," + "高层/" + (if (floorCount == 0) "" else "共$floorCount" + "层") + "," + if (refPrice == 0) "" else refPrice.toString() + "万"
                            house = buildHouse(tradeInfo)
                        } else if (houseType == 1) {
                            val bldgArea = leaseInfo!!.bldgArea.toDouble()// 户型面积
                            val floorCount = leaseInfo!!.floorCount// 总楼层
                            val refPrice = leaseInfo!!.refPrice.toInt()// 价格
                            val hollCount = leaseInfo!!.hollCount// 大厅数
                            val looCount = leaseInfo!!.looCount// 卫生间数
                            val halltr = if (hollCount == 0) "" else hollCount.toString() + "厅"
                            val wcstr = if (looCount == 0) "" else looCount.toString() + "卫"
                            val roomstr = leaseInfo!!.roomCount.toString() + "室" + halltr + wcstr
                            // The lease summary uses the same layout, but the price unit is 元, for
                            // example "Garden,2室1厅,60.0㎡,高层/共6层,3500元".
                            content = leaseInfo!!.buildingName + "," + roomstr + "," + (if (bldgArea == 0.0) "" else "$bldgArea" + "㎡") + "," + "高层/" + (if (floorCount == 0) "" else "共$floorCount" + "层") + "," + if (refPrice == 0) "" else refPrice.toString() + "元"
                            if (leaseInfo!!.imgs?.size ?: 0 > 0) {
                                picUrl = leaseInfo!!.imgs!![0].path
                            }
                            houseUrl = String.format("http://m.housing.example/%1\$s/%2\$s/?agentid=%3\$s", "cz", leaseInfo!!.id, loginCustId)
                            tittle = leaseInfo!!.houseCommend
                            house = buildHouse(leaseInfo)
                        }
                        // The share result is reported only by toast: success, failure or cancel.
                        ShareUtils.toShare(getActivity(), tittle, content, houseUrl, picUrl, house, object : PlatformActionListener {
                            override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
                                Toast.makeText(getActivity(), "分享成功", Toast.LENGTH_SHORT).show()
                            }

                            override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                                Toast.makeText(getActivity(), "分享失败", Toast.LENGTH_SHORT).show()
                            }

                            override fun onCancel(platform: Platform, i: Int) {
                                Toast.makeText(getActivity(), "分享取消", Toast.LENGTH_SHORT).show()
                            }
                        })
                    }
                    "多图分享" -> openMoments()
                    "长图分享" -> openLongImage()
                }
                false
            }
            popupMenu.setGravity(Gravity.END)
            popupMenu.show()
        }
    }


    /**
     * The title bar path goes through showShareMenu, so it gets the same broker check and menu.
     */
    private fun shareFromTitleBar() {
        showShareMenu()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * position is zero-based, so selecting position 2 with 5 images shows "3/5".
     */
    override fun onPageSelected(position: Int) {
        val showNum = position + 1// 实际显示的数字
        val count = imageViews.size
        adImgNumView!!.text = "$showNum/$count"
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * bindViews registers this listener on the title left and right icons, tv_call and tv_apply.
     * The reloadBtn branch does not reload by itself: it installs a fail-click handler on the hint
     * view that reloads with the current loadTimestamp, which the callback guard then accepts.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_title_left -> finish()
            // The right title icon goes to openShareHouse, which works only from tradeInfo.
            R.id.iv_title_right -> openShareHouse()
            R.id.iv_sub_view -> openMoments()// 分享房源图片
            R.id.reloadBtn -> findViewById<LoadHintView>(R.id.load_hint_view).setOnFailClickListener { loadDetail(houseId, houseType, loadTimestamp) }
            R.id.tv_apply -> applyForHouse()// 申请
            R.id.tv_call -> dialCallPhone()
        }
    }

    /**
     * Returns null when houseInfo is null. Otherwise it copies the listing fields into a House.
     * The price unit and type are chosen by the runtime class: a lease gets "元/月" and type 1, a
     * trade gets "万元" and type 2, which matches the houseType values used elsewhere. The House's
     * houseCommend is filled with the building name.
     */
    private fun buildHouse(houseInfo: NewBaseDetailHouseInfo?): House? {
        var house: House? = null
        if (houseInfo != null) {
            house = House()
            house.houId = houseInfo.id.toLong()// 房源ID
            house.houseCommend = houseInfo.buildingName// 房源特点
            house.pic = houseInfo.pics
            house.roomCount = houseInfo.roomCount// 房间数
            house.hollCount = houseInfo.hollCount// 大厅数
            house.refPrice = houseInfo.refPrice// 总价
            // The price unit is 元/月 for a lease and 万元 for a trade.
            house.setPriceUnit(if (houseInfo is NewLeaseHouseDetailInfo) "元/月" else "万元")
            house.bldgArea = houseInfo.bldgArea// 户型面积
            house.floor = houseInfo.floor// 楼层
            house.floorCount = houseInfo.floorCount// 总楼层
        }


        // A null houseInfo fails both is checks, so the !! below is reached only when house was
        // built.
        if (houseInfo is NewLeaseHouseDetailInfo) {
            house!!.setType(1)
        } else if (houseInfo is NewTradeHouseDetailInfo) {
            house!!.setType(2)
        }

        return house
    }

    /**
     * Submits an apply request built from tradeInfo and the logged-in broker's stored details. The
     * tv_apply button is made visible only through applyAuthority, which the trade path reaches.
     * The region name maps to area "1" for 闵行, "2" for 浦东, and "" for anything else.
     */
    private fun applyForHouse() {
        val arean: String
        val regionName = tradeInfo!!.regionName
        if ("闵行" == regionName) {
            arean = "1"
        } else if ("浦东" == regionName) {
            arean = "2"
        } else {
            arean = ""
        }
        val requestRequest = UploadActivityHouseRequest()
        requestRequest.area = arean
        requestRequest.brokerId = loginCustId
        requestRequest.brokerMobilePhone = LoginPrefs.getTel()
        requestRequest.brokerName = LoginPrefs.getUname()
        // The estate name joins the building name and area with no separator, for example
        // "Garden89.5㎡"; an area of 0.0 leaves just the building name.
        val measure = tradeInfo!!.bldgArea.toDouble().let { if (it == 0.0) "" else "$it" + "㎡" }
        requestRequest.estateName = "${tradeInfo!!.buildingName}$measure"
        requestRequest.houseCode = tradeInfo!!.code
        requestRequest.houseId = "$houseId"
        requestRequest.storeName = LoginPrefs.getStoreName()
        // On success the button state is updated locally: a response with both flags set to 1
        // makes applyAuthority show "已申请" and disables clicks. A failure only shows a toast.
        ApiCache.getActivityAction().uploadActivityHouse(requestRequest).enqueue(object : BaseJavaCallBack<BaseJavaResponse>() {
            override fun onSuccess(response: BaseJavaResponse) {
                Toast.makeText(this@HouseDetailInfoActivity, "申请成功", Toast.LENGTH_SHORT).show()
                val r = GetAuthorityResponse()
                r.isHaveAuth = 1
                r.isHaveHouse = 1
                applyAuthority(r)
            }

            override fun onFail(errorCode: Int, message: String, response: BaseJavaResponse) {
                Toast.makeText(this@HouseDetailInfoActivity, "申请失败", Toast.LENGTH_SHORT).show()
            }

        })
    }

    /**
     * Asks whether this broker may apply for the house, and does so only for related brokers. A
     * failed request is ignored, so the apply button keeps its state from the layout.
     */
    private fun requestAuthority(plateId: String) {
        if (!isCurrentBrokerRelated()) {
            return
        }
        val request = GetAuthorityRequest()
        request.houseId = houseId.toString()
        request.storeId = LoginPrefs.getStoreId()
        request.plateId = plateId
        ApiCache.getActivityAction().getAuthority(request).enqueue(object : BaseJavaCallBack<GetAuthorityResponse>() {
            override fun onFail(errorCode: Int, message: String, response: GetAuthorityResponse) {

            }

            override fun onSuccess(data: GetAuthorityResponse) {
                applyAuthority(data)
            }
        })
    }

    /**
     * No permission (isHaveAuth not 1) hides the button. With permission and isHaveHouse 1 the
     * button shows "已申请" and is not clickable; with permission but no application yet it shows
     * "前往申请" and is clickable.
     */
    private fun applyAuthority(data: GetAuthorityResponse) {
        if (data.isHaveAuth == 1) {
            tvApply.visibility = View.VISIBLE//是否有申请权限
            if (data.isHaveHouse == 1) {
                tvApply.isClickable = false
                tvApply.text = "已申请"
            } else {
                tvApply.isClickable = true
                tvApply.text = "前往申请"
            }
        } else {
            tvApply.visibility = View.GONE
        }
    }

    /**
     * Opens the multi-image moments screen for the loaded detail of the current type, but only for
     * related brokers; others get the maintenance toast.
     */
    private fun openMoments() {
        if (!isCurrentBrokerRelated()) {
            Toast.makeText(this, getString(R.string.text_tips_maintenance_house), Toast.LENGTH_SHORT).show()
        } else {
            if (houseType == 2) {// 第二手房
                MomentsActivity.start(this, tradeInfo)
            } else if (houseType == 1) {
                MomentsActivity.start(this, leaseInfo)
            }
        }
    }

    /**
     * Related brokers open the long image for trades; for leases nothing happens, and the popup
     * and menu do not offer the entry.
     */
    private fun openLongImage() {
        if (!isCurrentBrokerRelated()) {
            Toast.makeText(this, getString(R.string.text_tips_maintenance_house), Toast.LENGTH_SHORT).show()
        } else {
            if (houseType == 2) {// 第二手房
                ShareLongImageActivity.start(this, tradeInfo)
            }
        }
    }

    /**
     * Always builds the House from tradeInfo with the REHOUSE code. When tradeInfo is null, as on
     * the lease path, buildHouse returns null and nothing opens.
     */
    private fun openShareHouse() {
        val house = buildHouse(tradeInfo)
        if (house != null) {
            ShareHouseActivity.start(this, house,
                    HouseTypeEnum.REHOUSE.code)
        }
    }

    /**
     * Passes the full path array and the tapped index as extras, so the full-screen viewer can
     * start at the image that was tapped.
     */
    private fun openImagePager(imageUrls: Array<String?>, current: Int) {
        val intent = Intent(this, ImagePagerActivity::class.java).apply {
            putExtra("image_urls", imageUrls)
            putExtra("image_index", current)
        }
        startActivity(intent)
    }

    /**
     * Reads the number from tvCall's tag, so the tag must hold a String before a click; an empty
     * number skips the dialer. Unlike the agent cards, the URI here has no space after "tel:".
     */
    private fun dialCallPhone() {
        val tel = tvCall.tag as String
        if (!StringUtils.isEmpty(tel)) {
            val intent = Intent(Intent.ACTION_DIAL)
            val data = Uri.parse("tel:$tel")
            intent.data = data
            startActivity(intent)
        }
    }

    /**
     * The current user is related when loginCustId equals the house's custId, or the custId of any
     * listed co-broker. The co-broker list is only checked when totalCount is above 0. The
     * matching detail must already be loaded.
     */
    private fun isCurrentBrokerRelated(): Boolean {
        if (houseType == 1) {// 租赁
            // The house's numeric custId is turned into a String before it is compared with
            // loginCustId; broker custIds are compared as they are.
            if (loginCustId == leaseInfo!!.custId.toString()) {
                return true
            }

            val houseBrokers = leaseInfo!!.houseBrokers
            // A null houseBrokers or totalCount counts as 0, so for example a totalCount of 2 with
            // a non-empty list leads to a scan for the first matching custId.
            if (houseBrokers?.totalCount ?: 0 > 0) {
                val list = houseBrokers?.houseBrokers
                if (list != null && list.isNotEmpty()) {
                    for (houseBroker in list) {
                        if (loginCustId == houseBroker.custId) {
                            return true
                        }
                    }
                }
            }
        } else if (houseType == 2) {// 第二手房
            if (loginCustId == tradeInfo!!.custId.toString()) {
                return true
            }
            val houseBrokers = tradeInfo!!.houseBrokers
            if (houseBrokers?.totalCount ?: 0 > 0) {
                val list = houseBrokers?.houseBrokers
                if (list != null && list.isNotEmpty()) {
                    for (houseBroker in list) {
                        if (loginCustId == houseBroker.custId) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Serves the prebuilt views in imageViews instead of creating pages. Each page's key is its
     * own ImageView, which is why isViewFromObject compares by identity. It must be created after
     * loadImages, because getCount reads the list size directly.
     */
    inner class ImagePagerAdapter : BannerPagerAdapter() {

        override fun getCount(): Int {
            return imageViews.size
        }

        override fun isViewFromObject(arg0: View, arg1: Any): Boolean {
            return arg0 === arg1
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the exact view that was added for this position. The view stays in
            // imageViews, so it can be added again when the page comes back.
            container.removeView(imageViews[position])
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(imageViews[position])
            return imageViews[position]
        }

    }

}
