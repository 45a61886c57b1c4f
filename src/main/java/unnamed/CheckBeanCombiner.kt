/*
 * Fills the zipped work-time CheckBean in place with a mutable copy of the type list. isNeedPhoto
 * is set only when the option string is exactly "1".
 */
package unnamed

import com.welvilia.data.bean.CheckBean
import com.welvilia.data.bean.SignCheckType
import rx.functions.Func3

internal object CheckBeanCombiner : Func3<CheckBean, List<SignCheckType>, String, CheckBean> {
    override fun call(checkBean: CheckBean, signCheckTypes: List<SignCheckType>, options: String): CheckBean {

        return checkBean.apply {
            checkTypeList = signCheckTypes.toMutableList()
            isNeedPhoto = "1" == options
        }
    }

}
