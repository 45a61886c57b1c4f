/*
 * Backs a photo check-in screen. doMainBusiness loads check settings for the type in checkTypeObs.
 * It then calls updateLocationInfo, which combines those settings with the current BDLocation to
 * fill the observable address, description and distance hint, and decides whether the user is in
 * range. The caller sets checkTypeObs, location and locSuccessObs; updateLocationInfo does nothing
 * while location is null. submit checks this shared state, fills the reused request, hands it to
 * the presenter and reports success through listener.
 */
package unnamed

import android.databinding.ObservableField
import android.text.TextUtils
import com.baidu.location.BDLocation
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import com.welvilia.assistant.view.base.BaseModelImpl
import com.welvilia.data.bean.AttendanceRequest
import com.welvilia.data.bean.CheckBean
import com.meldezo.borker.R
import javax.inject.Inject
import unnamed.AppUtils.showToast
import unnamed.ViewUtils2.getStringRes

/**
 * **描述:** 拍照打卡内容Module
 */
class AttendanceCheckModel @Inject constructor() : BaseModelImpl() {

    @Inject
    lateinit var checkDP: AttendancePresenter

    /**
     * Check type code, -1 until set: 101 turns on the range check, 1033 changes the hint text, and
     * 102 can only be submitted when photoOptional is true.
     */
    val checkTypeObs = ObservableField(-1)
    val checkTypeHintObs = ObservableField(getStringRes(R.string.check_type_hint))

    val locAddressObs = ObservableField(getStringRes(R.string.loc_loading))
    val locDescObs = ObservableField(getStringRes(R.string.loc_loading))
    val rangeHintObs = ObservableField(getStringRes(R.string.default_value))
    val remarkObs = ObservableField<String>()
    val photoObs = ObservableField(true)

    val photoPathObs = ObservableField<String>()

    var checkBean: CheckBean? = null

    val typeNames = mutableListOf<String>()

    val locSuccessObs = ObservableField(false)

    /**
     * Written only by updateLocationInfo, so submit refuses to send until a location update has
     * run.
     */
    private var inRange = false

    val request = AttendanceRequest()

    var location: BDLocation? = null
    var listener: AttendanceSubmitListener? = null
    var photoOptional = false

    public override fun doMainBusiness() {
        checkDP.loadCheckData(checkTypeObs.get(),
                object : LoadingDataProvider<CheckBean>(dialogStatusObs, apiStatusLv), ResponseCallback<CheckBean> {
            override fun onEmpty(errorMessage: String?) {}
            override fun onSuccess(result: CheckBean) {
                checkBean = result

                // A missing flag or a missing bean both default to requiring a photo.
                photoObs.set(checkBean?.isNeedPhoto ?: true)

                // mapTo appends to typeNames without clearing it first; names that are null or
                // empty are dropped.
                checkBean?.checkTypeList?.filter {
                    !it.typeName.isNullOrEmpty()
                }?.asSequence()?.mapTo(typeNames) { it.typeName ?: "" }
                // Rerun after the load so the distance and range use the bean that was just
                // received.
                updateLocationInfo()
            }
        })
    }

    fun updateLocationInfo() {
        location?.apply {
            locAddressObs.set(if (locSuccessObs.get()) addrStr else getStringRes(R.string.loc_fail))
            locDescObs.set(if (locSuccessObs.get()) locationDescribe else getStringRes(R.string.loc_fail))
            // 101：上班打卡，需要校验打卡范围
            if (checkTypeObs.get() == 101) {
                if (locSuccessObs.get()) {
                    rangeHintObs.set(if (isRangeSet(checkBean?.range)) {
                        // The rounded distance must be strictly below the range in metres. For
                        // example, 123.6 rounds to 124, and with range "200" the hint reads
                        // 124米(200米内有效). parseLong throws if the range is not a whole number.
                        inRange = java.lang.Math.round(distanceTo(this)) < java.lang.Long.parseLong(checkBean?.range)
                        String.format("%s米(%s米内有效)",
                                java.lang.Math.round(distanceTo(this)),
                                checkBean?.range ?: null)
                    } else {
                        // A range of "0" or an empty range turns the check off; a failed location
                        // or any type other than 101 also counts as in range.
                        inRange = true
                        "——"
                    }
                    )
                } else inRange = true
            } else inRange = true

            // 1033：带看打卡
            if (checkTypeObs.get() == 1033) {
                checkTypeHintObs.set("带看")
            }

            // Copied into the shared request on every update, so submit sends the last location
            // seen.
            request.lng = longitude.toString()
            request.lat = latitude.toString()
            request.address = addrStr
        }
    }

    private fun isRangeSet(range: String?): Boolean {
        return "0" != range && !TextUtils.isEmpty(range)
    }

    private fun distanceTo(location: BDLocation): Double {
        // Distance from the current location to the bean's coordinates; a missing bean or
        // coordinate falls back to 0.0.
        return DistanceUtil.getDistance(
            LatLng(location.latitude, location.longitude),
            LatLng(checkBean?.lat?.toDouble() ?: 0.toDouble(),
                checkBean?.lng?.toDouble() ?: 0.toDouble())
        )
    }

    fun submit() {
        // Checks run in this order, and the first one that fails shows its toast and stops the
        // submission.
        if (!locSuccessObs.get()) {
            showToast(getStringRes(R.string.loc_fail))
            return
        }
        if (checkBean == null) {
            showToast(getStringRes(R.string.qf_netfail))
            return
        }
        if (!inRange) {
            showToast(getStringRes(R.string.beyond_rule_dis_hint))
            return
        }
        if (checkTypeObs.get() == 102 && !photoOptional) {
            showToast(getStringRes(R.string.please_select_type))
            return
        }
        if (photoObs.get() && photoPathObs.get().isNullOrEmpty()) {
            showToast(getStringRes(R.string.take_photo_hint))
            return
        }
        // Only types 101 and 1033 set attendTypeId; any other type sends whatever value the
        // request already held.
        if (checkTypeObs.get() == 101) {
            request.attendTypeId = checkBean?.onWorkId
        }
        if (checkTypeObs.get() == 1033) {
            request.attendTypeId = checkBean?.onSeeHouseId
        }

        request.remark = remarkObs.get()

        checkDP.submitAttendance(request, photoObs.get(),
                object : LoadingDataProvider<Int>(dialogStatusObs), ResponseCallback<Int> {
            override fun onEmpty(errorMessage: String?) {
                showToast(errorMessage)
            }

            override fun onSuccess(result: Int?) {
                listener?.onSubmitSuccess()
            }
        })
    }
}
