/*
 * Holds one version record: an id, creation and update times each as text and as a Long, status,
 * description, type, flags, a url and a version string.
 */
package com.welvilia.data.bean

data class GetVersion(

        val id: Int = 0,

        var createTimeString: String? = null,

        var createTime: Long = 0,

        var updateTimeString: String? = null,

        var updateTime: Long = 0,

        var status: String? = null,

        var description: String? = null,

        var type: String? = null,

        var deleted: String? = null,

        var url: String? = null,

        var isvalid: String? = null,

        var version: String? = null

)
