/*
 * Helpers that turn config data into list values: a 30-year list, a config-value lookup and
 * BusDataBean construction. Nothing is cached, and yearList is rebuilt on each read.
 */
package unnamed

import com.welvilia.data.bean.HouseDetailsBean
import com.welvilia.data.bean.HousePullList
import java.text.SimpleDateFormat
import java.util.Date

class HouseDataConverter {
    /**
     * 从当前年份起往前取30年的年份列表
     */
    val yearList: List<String>
        get() {
            val timestamp = System.currentTimeMillis()
            val sd = SimpleDateFormat("yyyy")
            val date = sd.format(Date(timestamp))
            val yearList = ArrayList<String>()
            // i runs from 0 to 29 inclusive, so a current year Y yields Y, Y-1 and so on down to
            // Y-29, in descending order.
            for (i in 0..29) {
                val year = Integer.parseInt(date) - i
                yearList.add(year.toString())
            }
            return yearList
        }

    /**
     * A non-null list is returned unchanged. Otherwise every configValue is collected in order,
     * and a null configValue throws through the !! operator.
     */
    fun getConfigValues(list: List<String>?, mArray: ArrayList<HousePullList.valueBean>): List<String> {
        var list = list
        if (list == null) {
            val values = ArrayList<String>()
            for (bean in mArray) {
                values.add(bean.configValue!!)
            }

            list = values
        }

        return list
    }

    /**
     * Beans without a configId are skipped. The loop does not stop at a match, so the last
     * matching bean's value wins. The result is null when nothing matches or the array is null.
     */
    fun findConfigValue(configId: Long, mArray: ArrayList<HousePullList.valueBean>?): String? {
        var str: String? = null
        if (mArray != null) {
            for (bean in mArray) {
                val beanConfigId = bean.configId
                if (beanConfigId == null) {
                    continue
                }
                if (configId == beanConfigId) {
                    str = bean.configValue
                }
            }
        }
        return str
    }

    /**
     * Each string becomes the title of a new bean, in the same order, and content is left unset.
     */
    fun toBusDataList(mBeanList: ArrayList<String>): ArrayList<HouseDetailsBean.HouseDetails.BusDataBean> {
        val temp = ArrayList<HouseDetailsBean.HouseDetails.BusDataBean>()
        run {
            var i = 0
            val len = mBeanList.size
            while (i < len) {
                val bean = HouseDetailsBean.HouseDetails.BusDataBean()
                bean.title = mBeanList[i]
                temp.add(bean)
                i++
            }
        }

        return temp
    }
}
