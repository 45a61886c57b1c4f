/*
 * Loads the check-in screen data and submits attendance records through AttendanceApi. Each call
 * returns a Subscription that the caller can cancel. Network work runs on the io scheduler, and
 * results reach the ResponseCallback on the main thread through DataProviderSubscriber.
 */
package unnamed

import com.welvilia.data.bean.AttendanceRequest
import com.welvilia.data.bean.CheckBean
import javax.inject.Inject
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AttendancePresenter @Inject constructor(private val mService: AttendanceApi) : BasePresenter() {

    /**
     * This field is lateinit and field-injected, so it must be set before loadCheckData reads it,
     * or the read throws.
     */
    @Inject
    lateinit var commonDataProvider: ManagementDataLoader

    override fun inject() {
    }

    /**
     * zip emits only after all three sources have emitted. CheckTypeIdMapper must run before
     * OnWorkTypeFilter, because the filter removes the entry whose id the mapper records.
     */
    fun loadCheckData(type: Int, dataProvider: ResponseCallback<CheckBean>): Subscription {
        // A type of 101 picks one option key, and any other type picks the other. The option's
        // value later decides isNeedPhoto.
        val attendanceOption = if (type == 101) {
            "KQ_Mobile_Photo"
        } else {
            "kq_mobile_image"
        }
        // 获取班次
        val oWTimesObservable = mService.workTime.flatMap(ResultFunc())
        // 签到类型
        val attendanceTypesObservable = mService.attendanceTypes.flatMap(ResultFunc())
        // 是否拍照
        val attendanceOptionObservable = commonDataProvider.observeSingleOption(attendanceOption)

        // 合并三个请求的结果, 再整理签到类型
        return Observable.zip(oWTimesObservable, attendanceTypesObservable, attendanceOptionObservable, CheckBeanCombiner)
                .map(CheckTypeIdMapper)
                .map(OnWorkTypeFilter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DataProviderSubscriber(dataProvider))
    }

    fun submitAttendance(mapParams: AttendanceRequest, withPhoto: Boolean, dataProvider: ResponseCallback<Int>): Subscription {
        val directObservable = mService.addAttendance(mapParams).flatMap(ResultFunc())
        // When there is a photo, it is decoded at no more than 800 by 600, cached and wrapped as
        // the part named file. All of this happens here on the calling thread, not on io.
        val numberObservable = if (withPhoto) {
            // 压缩图片
            val zipPhoto = MultipartUtils.createFilePart("file",
                    ImageLoader2.saveBitmapToCache(ImageLoader2.decodeSampledBitmap(mapParams.attendPhoto, 800f, 600f)))
            val uploadAttendanceObservable = mService.uploadAttendancePhoto(zipPhoto)
            // The add request is created inside flatMap, so it runs only after PhotoAttachMapper
            // has written the upload result into this same mapParams object.
            val stringObservable = uploadAttendanceObservable.flatMap(ResultFunc())
            // 有拍照时, 先上传照片, 再提交签到请求, 结果取签到请求的返回值
            stringObservable.map(PhotoAttachMapper(mapParams)).flatMap { mService.addAttendance(mapParams).flatMap(ResultFunc()) }
        } else {
            directObservable
        }
        return numberObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DataProviderSubscriber(dataProvider))
    }

}
