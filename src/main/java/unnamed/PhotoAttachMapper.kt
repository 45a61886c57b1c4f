/*
 * Writes the uploaded photo string into attendPhoto and returns the same request object, not a
 * copy.
 */
package unnamed

import com.welvilia.data.bean.AttendanceRequest
import rx.functions.Func1

internal class PhotoAttachMapper(private val mapParams: AttendanceRequest) : Func1<String, AttendanceRequest> {
    override fun call(photo: String): AttendanceRequest {
        return mapParams.apply { attendPhoto = photo }
    }
}
