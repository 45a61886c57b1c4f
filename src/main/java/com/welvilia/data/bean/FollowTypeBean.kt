package com.welvilia.data.bean

/**
 * 跟进类型（follow/getFollowType 的一项）：configValue 是显示的类型名。
 */
class FollowTypeBean {
    var configValue: String? = null
}
