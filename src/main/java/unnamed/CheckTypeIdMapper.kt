/*
 * Copies the attendTypeId of the types named "带看" and "上班" into onSeeHouseId and onWorkId. Every
 * entry is scanned, so with duplicate names the last one wins. With no match, the field keeps its
 * previous value.
 */
package unnamed

import com.welvilia.data.bean.CheckBean
import rx.functions.Func1

internal object CheckTypeIdMapper : Func1<CheckBean, CheckBean> {
    override fun call(checkBean: CheckBean): CheckBean {
        for (checkType in checkBean.checkTypeList) {
            if ("带看" == checkType.typeName) {
                checkBean.onSeeHouseId = checkType.attendTypeId
            }

            if ("上班" == checkType.typeName) {
                checkBean.onWorkId = checkType.attendTypeId
            }
        }

        return checkBean
    }
}
