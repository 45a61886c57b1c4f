/*
 * Base view model holding a dialog flag that starts false and is watched by BaseActivity, plus an
 * API status LiveData that starts as SUCCESS.
 */
package com.welvilia.assistant.view.base

import android.databinding.ObservableField
import com.welvilia.data.params.ApiStatus
import android.arch.lifecycle.MutableLiveData

abstract class BaseModelImpl {
    /**
     * 页面初始化之后的含业务逻辑的各种事件
     * */
    abstract fun doMainBusiness()

    //公共控制
    var dialogStatusObs = ObservableField<Boolean>(false)

    //错误处理
    var apiStatusLv: MutableLiveData<ApiStatus> = MutableLiveData<ApiStatus>()


    init {
        apiStatusLv.value = ApiStatus(ApiStatus.TYPE.SUCCESS)

    }
}
