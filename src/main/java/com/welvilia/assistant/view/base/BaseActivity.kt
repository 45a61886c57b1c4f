/*
 * Base for activities that pair a data-binding layout with a view model. onCreate builds a Dagger
 * component from the application component, lets the subclass inject, binds the view model, starts
 * watching its dialog flag and only then calls initView. Changes to the flag show or hide a
 * progress dialog through the injected controller. registerApiObs turns each posted ApiStatus into
 * a placeholder-view swap or a call to the overridable apiErrorHandle.
 */
package com.welvilia.assistant.view.base

import android.arch.lifecycle.Observer
import android.databinding.Observable
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.welvilia.assistant.view.AssistantApplication
import com.welvilia.data.params.ApiStatus
import javax.inject.Inject
import unnamed.AppComponent
import unnamed.AppModule
import unnamed.DaggerActivityComponent
import unnamed.ProgressDialogController
import android.arch.lifecycle.MutableLiveData

abstract class BaseActivity<T : ViewDataBinding, E : BaseModelImpl> : BaseSimpleActivity<T>() {
    lateinit var mActivityComponent: AppComponent
    @Inject
    lateinit var mDialogHelper: ProgressDialogController

    /**
     * Read first in onCreate after inject(), so a subclass may back it with an injected field.
     */
    abstract val viewModel: E
    private val mDialogCallBack = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Runs on every change of dialogStatusObs: true shows the progress dialog, false hides
            // it.
            val status = viewModel.dialogStatusObs.get()
            if (status as Boolean) {
                showDialog()
            } else {
                hideDialog()
            }
        }
    }

    abstract fun inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The component must exist before inject(), which subclasses implement against it.
        initActivityComponent()
        inject()
        // Executing at once makes the layout reflect the view model before initView runs.
        mBinding.setVariable(66, viewModel)//更新UI
        mBinding.executePendingBindings()
        // Removed again in onDestroy, so the view model stops holding a callback into a destroyed
        // activity.
        viewModel.dialogStatusObs.addOnPropertyChangedCallback(mDialogCallBack)
        initView()

    }

    abstract fun initView()

    private fun initActivityComponent() {
        mActivityComponent = DaggerActivityComponent.builder()
            .setParentComponent(AssistantApplication.getAppComponent())
            .setAppModule(AppModule(this))
            .build()
    }

    fun hideDialog() {
        mDialogHelper.hide()
    }

    fun showDialog() {
        mDialogHelper.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.dialogStatusObs.removeOnPropertyChangedCallback(mDialogCallBack)
    }

    fun registerApiObs(viewGroup: ViewGroup, replaceViewList: List<View>, bindView: View, apiStatusLiveData: MutableLiveData<ApiStatus>) {
        // The observer is bound to this activity's lifecycle, so it stops receiving updates once
        // the activity is destroyed.
        apiStatusLiveData.observe(this, Observer {
            // Module-closed, expired, unapplied, applying, success and network-error codes all end
            // in setReplaceView. Every other code, including a null status, goes to
            // apiErrorHandle.
            if (it?.code == ApiStatus.TYPE.MODULE_CLOSE || it?.code == ApiStatus.TYPE.BEYOND_TIME || it?.code == ApiStatus.TYPE.UNAPPLY || it?.code == ApiStatus.TYPE.APPLYING) {
                setReplaceView(viewGroup, replaceViewList, bindView, apiStatusLiveData)
            } else if (it?.code == ApiStatus.TYPE.SUCCESS) {
                setReplaceView(viewGroup, replaceViewList, bindView, apiStatusLiveData)
            } else if (it?.code == ApiStatus.TYPE.NET_ERROR) {
                apiNetErrorHandle(viewGroup, replaceViewList, bindView, apiStatusLiveData)
            } else {
                apiErrorHandle(it)
            }
        })
    }

    /**
     * Does the same view swap as setReplaceView, for network errors.
     */
    fun apiNetErrorHandle(viewGroup: ViewGroup, replaceViewList: List<View>, bindView: View, apiStatusLiveData: MutableLiveData<ApiStatus>) {
        setReplaceView(viewGroup, replaceViewList, bindView, apiStatusLiveData)
    }
}
