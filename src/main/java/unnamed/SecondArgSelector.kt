/*
 * Ignores the request and passes the Int argument through unchanged.
 */
package unnamed

import com.welvilia.data.bean.AttendanceRequest
import rx.functions.Func2

internal object SecondArgSelector : Func2<AttendanceRequest, Int, Int> {
    override fun call(mapParams: AttendanceRequest, typeId: Int): Int {
        return typeId
    }
}
