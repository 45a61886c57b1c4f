/*
 * Holds a relation field: Gson fills key, value and type from the JSON names urlKey, urlName and
 * urlType, and title becomes fieldName.
 */
package com.welvilia.data.bean.approval

import com.google.gson.annotations.SerializedName

class RelationTypeBean(
        var title: String = "——",
        @SerializedName("urlKey")var key: String? = null,
        @SerializedName("urlName")var value: String? = null,
        @SerializedName("urlType")var type: String? = null
) : BaseTypeBean(title)
