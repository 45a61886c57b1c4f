/*
 * Bundles the property field list, pull-down config and contacts data in one object.
 */
package com.welvilia.data.bean

/**
 * 获取指定租售相关的获取配置字段信息
 */
class GetPropertyAll {
    //房源配置字段列表
    var propertySysField: List<SysField>? = null
    var propertySystemConfig: HousePullList? = null
    var contactsData: ContactsBean? = null
}
