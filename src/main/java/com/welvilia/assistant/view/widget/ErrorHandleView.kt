/*
 * Shows an error prompt inside a FrameLayout and turns taps on it into retry actions. The layout
 * is inflated through data binding, and bindApiStatus pushes an ApiStatus into it together with a
 * busy flag. A tap on the title reads the person's status. Status 0 runs the unbind request, and
 * an empty answer to that request resets the person and opens the scanner. Any other status opens
 * the scanner at once. Both the scanner path and the retry button end in the same retryListener
 * callback.
 */
package com.welvilia.assistant.view.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.welvilia.assistant.view.scancode.CaptureActivity
import com.welvilia.data.params.ApiStatus
import com.meldezo.borker.R
import unnamed.ErrorHandlerItemBinding
import unnamed.ManagementDataLoader
import unnamed.PersonHolder
import unnamed.StatusDataProvider

/**
 * 装载错误页面提示信息：
 * 1. 展示错误提示
 * 2. 提示页面点击操作
 */
class ErrorHandleView : FrameLayout {
    lateinit var mBinding: ErrorHandlerItemBinding
    /**
     * Kept from the constructor so openScanner can cast it to Activity, which that call requires.
     */
    private var context: Context? = null
    /**
     * Shared by the retry button and openScanner. While it is null, both only do their other work.
     */
    var retryListener: RetryListener? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(ctx: Context) {
        context = ctx
        // Attaching to this view makes the layout its child. The lateinit mBinding must be
        // assigned here before the listeners below use its views.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.item_error_handler, this, true)
        mBinding.titleText.setOnClickListener {
            val person = PersonHolder().person
            if (person.status == 0) {
                retryRequest(this)
            } else {
                retryScan(this)
            }
        }
        mBinding.retryButton.setOnClickListener {
            if (retryListener != null) {
                retryListener!!.onRetry()
            }
        }
    }

    private fun retryRequest(view: ErrorHandleView) {
        view.loadData()
    }

    private fun openScanner() {
        (context as Activity).startActivityForResult(Intent(context, CaptureActivity::class.java), 132)
        // Fires right after the scanner is launched, not when the scan returns.
        if (retryListener != null) {
            retryListener!!.onRetry()
        }
    }

    private fun retryScan(view: ErrorHandleView) {
        view.openScanner()
    }

    private fun loadData() {
        ManagementDataLoader().unbind(object : StatusDataProvider<Any>() {
            // Success needs no action; only the empty result changes state.
            override fun onSuccess(`object`: Any) {

            }

            // The unbind answer carries no data, so it arrives here: the person is reset with 2
            // and the scanner opens.
            override fun onEmpty(errorMessage: String?) {
                super.onEmpty(errorMessage)
                PersonHolder().resetPerson(2)
                retryScan(this@ErrorHandleView)
            }
        })
    }

    fun bindApiStatus(apiStatus: ApiStatus) {
        // Busy is true only for these two codes and false for every other code.
        mBinding.setBusy(apiStatus.code == "qfassistantbff022" || apiStatus.code == "qfassistantbff013")
        mBinding.setStatus(apiStatus)
    }

    interface RetryListener {
        fun onRetry()
    }
}
