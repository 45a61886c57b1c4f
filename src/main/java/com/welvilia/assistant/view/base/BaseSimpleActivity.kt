/*
 * Base activity that inflates the subclass's layoutID through data binding in onCreate and exposes
 * the result as mBinding. It finishes on the toolbar home button, logs resume and pause with the
 * class name, and offers a helper that sets a toolbar with an up arrow. setReplaceView swaps
 * between a list of content views and one replacement view according to the current ApiStatus.
 */
package com.welvilia.assistant.view.base

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import android.support.v7.widget.Toolbar
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.welvilia.data.params.ApiStatus
import com.meldezo.borker.R
import android.support.v7.app.AppCompatDelegate
import unnamed.LogUtils
import android.arch.lifecycle.MutableLiveData

abstract class BaseSimpleActivity<T : ViewDataBinding> : AppCompatLifecycleActivity() {
    private lateinit var className: String

    /**
     * Set in onCreate, so reading it before super.onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: T

    abstract val layoutID: Int
    init {
        // Runs when each instance is constructed, before onCreate, and enables vector drawables
        // from resources for the whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        className = javaClass.name
        mBinding = DataBindingUtil.setContentView(this, layoutID)


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // Marks the state as not saved before the back press is handled.
        onStateNotSaved()
        super.onBackPressed()
    }


    override fun onPause() {
        super.onPause()
        LogUtils.logInfo("退出activity", className)
    }

    override fun onResume() {
        super.onResume()
        LogUtils.logInfo("进入activity", className)
    }

    fun initToolBar() {
        // If the layout has no assistant_toolbar, setupToolbar receives null; no action bar is
        // then set, and the safe call skips the up arrow.
        val mToolBar = findViewById<Toolbar>(R.id.assistant_toolbar)
        setupToolbar(mToolBar)
    }

    protected fun setupToolbar(toolbar: Toolbar?) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Empty by default; BaseActivity routes unhandled status codes here for subclasses to
     * override.
     */
    open fun apiErrorHandle(it: ApiStatus?) {

    }

    //根据接口状态显示原有view或换成外部view
    fun setReplaceView(group: ViewGroup, list: List<View>, view: View, apiStatusLiveData: MutableLiveData<ApiStatus>) {
        // Removing first keeps the view from being added twice when statuses repeat.
        group.removeView(view)
        list.forEach {
            // Example: SUCCESS makes every listed view VISIBLE and leaves the bind view removed.
            // Any other code, or a null value, hides the list and adds the bind view.
            it.visibility = if (apiStatusLiveData.value?.code == ApiStatus.TYPE.SUCCESS) View.VISIBLE else View.GONE
        }
        // Parameters depend on the container: centered in a RelativeLayout, weight 1 with zero
        // height in a LinearLayout, full size in a CoordinatorLayout, and wrap-content otherwise.
        val layParam = when (group) {
            is RelativeLayout -> RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }
            is LinearLayout -> LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1f).apply {
                gravity = Gravity.CENTER
            }
            is CoordinatorLayout -> ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            else -> ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        if (apiStatusLiveData.value?.code != ApiStatus.TYPE.SUCCESS) {
            group.addView(view, layParam)
        }
    }
}
