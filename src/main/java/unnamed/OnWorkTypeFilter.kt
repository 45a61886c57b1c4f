/*
 * Replaces the CheckBean's type list with a new list that keeps every type whose name is not "上班",
 * in the original order. It runs after CheckTypeIdMapper, so onWorkId is already recorded by then.
 */
package unnamed

import com.welvilia.data.bean.CheckBean
import com.welvilia.data.bean.SignCheckType
import rx.functions.Func1

internal object OnWorkTypeFilter : Func1<CheckBean, CheckBean> {
    override fun call(checkBean: CheckBean): CheckBean {
        val originList = checkBean.checkTypeList
        val targetList: MutableList<SignCheckType> = ArrayList()
        for (checkType in originList) {
            if ("上班" != checkType.typeName) {
                targetList.add(checkType)
            }
        }
        checkBean.checkTypeList = targetList
        return checkBean
    }
}
