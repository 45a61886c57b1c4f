/*
 * Groups owner contacts and related system fields for a form's first step.
 */
package com.welvilia.data.bean

class FirstStepBeanData {

    /**
     * 业主信息
     */
    var contactsArrayList: List<ContactsBean.Item>? = null

    /**
     * 相关资料
     */
    var relevantArrayList: ArrayList<SysField>? = null
}
