/*
 * Bundles two required mutable lists; the references are fixed, but their contents can still
 * change.
 */
package com.welvilia.data.bean

class PublicContentBean constructor(val typeList: MutableList<CommonLanguageTypeBean>, //常用语类别列表
                                    val followContentList: MutableList<FollowContentBean>) //常用语列表
