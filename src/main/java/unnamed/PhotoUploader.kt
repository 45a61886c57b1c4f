/*
 * Uploads property photos in one multipart request. Each photo is decoded, resampled and written
 * to a file on the io scheduler, and every file is added to a shared map of request bodies. After
 * toList has gathered every item, the map is sent with the categories and property UUID. The
 * result passes through ResultFunc and reaches the callback on the main thread.
 */
package unnamed

import com.welvilia.data.bean.HousePhotoBean
import com.welvilia.data.bean.UploadPhotoResult
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.schedulers.Schedulers

class PhotoUploader @Inject
constructor(val service: PropertyPhotoApi) : BasePresenter() {

    override fun inject() {}

    fun uploadPhotos(propertyUuid: String, categorys: List<Long>, items: List<HousePhotoBean>,
                     dataProvider: ResponseCallback<List<UploadPhotoResult>>) {
        // Filled as a side effect of the second map step, and complete once toList emits, which is
        // before the request below reads it.
        val uploadBodies = HashMap<String, RequestBody>()
        Observable.from(items)
                .subscribeOn(Schedulers.io())
                .map(PhotoUploader.PhotoFileMapper())
                .map(PhotoUploader.UploadBodyMapper(uploadBodies))
                .toList()
                .subscribeOn(Schedulers.io())
                .flatMap { files -> service.uploadPhotos(categorys, propertyUuid, uploadBodies).flatMap<List<UploadPhotoResult>>(ResultFunc<List<UploadPhotoResult>>()) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DataProviderSubscriber<List<UploadPhotoResult>>(dataProvider))
    }

    private class PhotoFileMapper : Func1<HousePhotoBean, File> {
        override fun call(photoBean: HousePhotoBean): File {
            return toCompressedFile(photoBean)
        }

        /**
         * The file returned by ImageLoader2, not the original photoPath, is what gets uploaded.
         */
        private fun toCompressedFile(housePhotoBean: HousePhotoBean): File {
            val bitmap = ImageLoader2.decodeSampledBitmap(housePhotoBean.photoPath, 1200f, 1600f)
            return ImageLoader2.saveBitmapToCache(bitmap)
        }
    }

    private class UploadBodyMapper(private val uploadBodies: HashMap<String, RequestBody>) : Func1<File, RequestBody> {
        override fun call(file: File): RequestBody? {
            return toRequestBody(file)
        }

        // The key carries the file name into the multipart part header
        private fun toRequestBody(file: File): RequestBody? {
            // Files with the same name share one key, so a later one replaces the earlier body in
            // the map.
            return uploadBodies.put("uploadFiles\";filename=\"" + file.name,
                    RequestBody.create(MediaType.parse("image/png"), file))
        }
    }
}
