/*
 * Shows the signed-in broker's profile screen and routes its buttons to about, feedback, update,
 * logout, reload and the houses-task page. onCreateView registers with EventBus, creates a
 * BrokerMainPresenter unless one was attached, binds the views and starts in the loading state.
 * The presenter then calls back through the BrokerContract.View2 methods: showBrokerInfo fills the
 * profile, showFailure chooses an empty or reload state, and the logout callbacks report progress
 * and results. onResume calls presenter.start() on every resume, a RefreshEvent reloads broker
 * info, and onDestroyView unregisters from EventBus. Most clicks are gated by checkAvatarStatus,
 * which reads the avatarStatus kept by showBrokerInfo.
 */
package com.meldezo.ui.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import com.meldezo.base.BaseFragment
import com.meldezo.borker.R
import com.meldezo.model.common.ServiceBoard
import com.meldezo.model.common.ServiceBuilding
import com.meldezo.newapi.common.enums.AvatarStatusEnum
import com.meldezo.newapi.response.broker.NewGetBrokerSimpleResponse
import com.meldezo.ui.AboutActivity
import com.meldezo.ui.LoginActivity
import com.meldezo.ui.mine.edit.info.BrokerInfoActivity
import com.meldezo.ui.mine.feedback.FeedBackActivity
import com.meldezo.ui.mine.housesdictionary.housesdictionarytask.HousesTaskActivity
import com.meldezo.utils.CustomDialogUtils
import com.meldezo.utils.DialogUtils
import com.meldezo.utils.GuideUtils
import com.meldezo.utils.ImageUtils
import com.meldezo.utils.LevelUtils
import com.meldezo.utils.StringUtils
import com.meldezo.utils.UmengUtils
import com.meldezo.utils.UpdateUtils

import java.text.SimpleDateFormat
import java.util.Date

import org.greenrobot.eventbus.ThreadMode

import unnamed.AccountService
import unnamed.AvatarHolder
import unnamed.BrokerContract
import unnamed.BrokerMainPresenter
import android.support.v4.content.ContextCompat
import unnamed.LoginPrefs
import unnamed.RefreshEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 描述: 我的视图
 */
class MineFragment : BaseFragment(), View.OnClickListener, BrokerContract.View2 {


    /**
     * Set through setPresenter or attachPresenter, or created in onCreateView if still null;
     * bindViews and onClick dereference it with !!.
     */
    private var presenter: BrokerContract.Presenter? = null
    private var serviceBoards: ArrayList<ServiceBoard>? = null //服务板块
    private var serviceBuildings: ArrayList<ServiceBuilding>? = null //楼盘列表
    /**
     * Keeps the last successfully parsed expiry; a failed parse leaves the previous value in
     * place.
     */
    private var expireDate: Date? = null //到期日期
    /**
     * Used both to parse and to reformat, so any time part of the server value is dropped from the
     * displayed text.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    private var photoUrl: String? = ""
    /**
     * Stays null until showBrokerInfo runs, and onClick's gate reads it.
     */
    private var avatarStatus: AvatarStatusEnum? = null
    private lateinit var housesTaskView:View
    private lateinit var infoLayout: LinearLayout //经纪人信息
    private lateinit var aboutUsLayout: RelativeLayout //关于我们
    private lateinit var feedbackLayout: RelativeLayout //帮助反馈
    private lateinit var updateLayout: RelativeLayout //软件更新
    private lateinit var exitButton: TextView //退出登录
    private lateinit var starImage: ImageView //等级图标
    private lateinit var nameText: TextView //姓名
    private lateinit var telText: TextView //手机号码
    private lateinit var companyText: TextView //公司
    private lateinit var storeNameText: TextView //门店名称
    private lateinit var endDateText: TextView //到期日期
    private lateinit var versionText: TextView //版本号
    private lateinit var serviceNameText: TextView //职称
    private lateinit var unreadCountText: TextView //未读消息
    private lateinit var loadingView: View
    private lateinit var reloadView: View
    private lateinit var infoScrollView: ScrollView
    private lateinit var reloadButton: Button
    private lateinit var avatarStatusText: TextView

    /**
     * The unchecked cast throws if p is null or is not a BrokerContract.Presenter.
     */
    override fun setPresenter(p: Any?) {
        attachPresenter(p as BrokerContract.Presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Paired with EventBus.getDefault().unregister(this) in onDestroyView, so each view lifetime registers exactly
        // once.
        EventBus.getDefault().register(this)
        // A presenter attached before onCreateView is kept; otherwise one is built with a new
        // AccountService.
        if (presenter == null) {
            presenter = BrokerMainPresenter(this, AccountService())
        }
        // Inflated with a null root, so the XML root's layout params are not resolved against the
        // container.
        val view = inflater.inflate(R.layout.activity_mine, null)
        bindViews(view)
        bindClickListeners()
        // Starts in the loading state; showBrokerInfo or showFailure later switches to content or
        // reload.
        loadingView.visibility = View.VISIBLE
        infoScrollView.visibility = View.GONE
        reloadView.visibility = View.GONE
        return view
    }

    /**
     * Shows a blocking progress dialog that stays until hideLogoutProgress hides it.
     */
    override fun showLogoutProgress() {
        DialogUtils.showProgressDialog(activity, "正在处理,请稍候...")
    }

    override fun hideLogoutProgress() {
        DialogUtils.hideProgressDialog()
    }

    /**
     * A count of 0 hides the badge; any other value is shown as is, for example 3 gives the text
     * "3".
     */
    override fun showStatus(i: Int) {
        if (i == 0) {
            unreadCountText.visibility = View.GONE
        } else {
            unreadCountText.visibility = View.VISIBLE
            unreadCountText.text = i.toString() + ""
        }
    }

    /**
     * 添加点击事件监听
     */
    private fun bindClickListeners() {
        aboutUsLayout.setOnClickListener(this)
        feedbackLayout.setOnClickListener(this)
        exitButton.setOnClickListener(this)
        updateLayout.setOnClickListener(this)
        reloadButton.setOnClickListener(this)
        housesTaskView.setOnClickListener(this)
    }

    /**
     * Each cast throws ClassCastException if the layout gives an id a different view type.
     */
    private fun bindViews(view: View) {
        aboutUsLayout = view.findViewById(R.id.rl_aboutus) as RelativeLayout
        infoLayout = view.findViewById(R.id.ll_info) as LinearLayout
        feedbackLayout = view.findViewById(R.id.rl_feedback) as RelativeLayout
        exitButton = view.findViewById(R.id.tv_mine_exit) as TextView
        starImage = view.findViewById(R.id.iv_star) as ImageView
        updateLayout = view.findViewById(R.id.rl_update) as RelativeLayout
        telText = view.findViewById(R.id.tv_tel) as TextView
        nameText = view.findViewById(R.id.tv_name) as TextView
        companyText = view.findViewById(R.id.tv_comp) as TextView
        storeNameText = view.findViewById(R.id.tv_storename) as TextView
        serviceNameText = view.findViewById(R.id.tv_servicename) as TextView
        endDateText = view.findViewById(R.id.tv_enddate) as TextView
        versionText = view.findViewById(R.id.tv_version) as TextView
        loadingView = view.findViewById(R.id.loading)
        reloadView = view.findViewById(R.id.mine_reload)
        reloadButton = reloadView.findViewById(R.id.reloadBtn) as Button
        infoScrollView = view.findViewById(R.id.sv_mine_info) as ScrollView
        unreadCountText = view.findViewById(R.id.tv_unread_count) as TextView
        housesTaskView = view.findViewById(R.id.ll_houses_task)
        avatarStatusText=view.findViewById(R.id.tv_avatar_status) as TextView
        val updateText:TextView = view.findViewById(R.id.tv_update) as TextView
        // The update badge reflects UpdateUtils only at bind time and is not refreshed elsewhere
        // in this class.
        if (UpdateUtils.getInstance().isHasUpdate) {
            updateText.setVisibility(View.VISIBLE)
        } else {
            updateText.setVisibility(View.GONE)
        }

        // bindViews needs presenter to be set already, which onCreateView ensures first.
        // versionText shows getVersionText(), and that text is later sent to AboutActivity as the
        // "version" extra.
        versionText.setText(presenter!!.getVersionText())
    }

    /**
     * Returns early once the fragment is detached; otherwise it switches from loading or reload to
     * the content view.
     */
    override fun showBrokerInfo(info: NewGetBrokerSimpleResponse) {
        if (activity == null)
            return
        infoLayout.visibility = View.VISIBLE
        loadingView.visibility = View.GONE
        infoScrollView.visibility = View.VISIBLE
        reloadView.visibility = View.GONE
        photoUrl = info.getPhoto()
        var strDate = ""
        // For a value in the form yyyy-MM-ddTHH:mm:ss, the T becomes a space, parse reads the
        // leading date and ignores the rest, and format leaves only yyyy-MM-dd.
        if (!StringUtils.isEmpty(info.getExpireDate())) {
            strDate = info.getExpireDate()
            try {
                expireDate = dateFormat.parse(strDate.replace('T', ' '))
                strDate = dateFormat.format(expireDate!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        var estateCodes = ""
        val arrayListBoards = info.getServiceBoards()
        if (arrayListBoards != null) {
            val size = arrayListBoards.size
            if (size > 0) {
                for (i in 0..size - 1) {
                    val board = arrayListBoards.get(i)
                    estateCodes += board.name + " "
                }
            }
        }
        var buildCodes = ""
        val arrayListBuilds = info.getServiceBuildings()
        if (arrayListBuilds != null) {
            val size = arrayListBuilds.size
            if (size > 0) {
                for (i in 0..size - 1) {
                    val building = arrayListBuilds.get(i)
                    buildCodes += building.name + " "
                }
            }
        }

        this.serviceBoards = info.getServiceBoards()
        this.serviceBuildings = info.getServiceBuildings()
        // A missing level is treated as 0 before the icon lookup.
        val level = info.getLevel() ?: 0

        if (photoUrl != null) {
            // The head image is found through the activity rather than this fragment's view, with
            // a bundled asset as the placeholder.
            ImageUtils.showImg(photoUrl, activity.findViewById(R.id.iv_uhead) as ImageView, activity,
                "assets://icon_cert_default_head.png", ImageView.ScaleType.FIT_XY)
        }
        nameText.setText(info.getCustName())
        telText.setText(info.getTel())
        companyText.setText(info.getCompanyName())
        storeNameText.setText(info.getStoreName())
        serviceNameText.setText(info.getBrokerTitle())


        // Shows the date, a newline and the expiry label; with no date the label is set but the
        // whole view is hidden.
        if (!StringUtils.isEmpty(strDate)) {
            endDateText.setText(strDate + "\n" + resources.getString(R.string.text_expi))
        } else {
            endDateText.setText(resources.getString(R.string.text_expi))
            endDateText.setVisibility(View.GONE)
        }
        val levelIconRes = LevelUtils.getLevelID(level)
        // LevelUtils returns -1 when a level has no icon, and then the star is hidden.
        if (levelIconRes == -1) {
            starImage.visibility = View.GONE
        } else {
            starImage.setImageDrawable(ContextCompat.getDrawable(activity, levelIconRes))
        }

        avatarStatus = info.findAvatarStatusEnum()
        // Posts the status to other EventBus subscribers; in this class only RefreshEvent has a
        // subscriber.
        EventBus.getDefault().post(AvatarHolder(avatarStatus))

        // With a photo and a Failed status the status text is hidden. Otherwise checkAvatarStatus
        // may toast, and the status value is shown, which needs a non-null status.
        if (info.getPhoto()!=null&&avatarStatus == AvatarStatusEnum.Failed) {
            avatarStatusText.visibility=View.GONE
        }else{
            checkAvatarStatus(avatarStatus)
            avatarStatusText.setText(avatarStatus!!.value)
        }
        (activity.findViewById(R.id.mine_top) as LinearLayout).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                BrokerInfoActivity.start(activity,info)
            }
        })
        // Runs on both the success path and showFailure, so the guide is set up however loading
        // ends.
        GuideUtils.getInstance(activity).initGuide(activity, activity.localClassName)
    }

       /**
        * Returns true only when the status is non-null and LoginPrefs holds a non-empty avatar.
        * With a status but no avatar it toasts a message for NotSubmit, Checking or Failed (other
        * statuses toast empty text) and returns false; a null status returns false silently.
        */
       private fun checkAvatarStatus(ase: AvatarStatusEnum?): Boolean {
        if (ase != null) {
            var info: String? = ""
            if (StringUtils.isEmpty(LoginPrefs.getAvatar())) {
                when (ase) {
                    AvatarStatusEnum.NotSubmit -> info = "无认证头像，其他功能暂不可用，请及时上传个人头像"
                    AvatarStatusEnum.Checking -> info = "头像审核中，其他功能暂不可用，请耐心等待"
                    AvatarStatusEnum.Failed -> info = "头像审核未通过，请重新上传由摄影师拍摄的个人照片"
                    else ->{}
                }
                Toast.makeText(context, info, Toast.LENGTH_SHORT).show()
                return false
            } else {
                return true
            }

        }
        return false
    }

    override fun showFailure(code: Int, msg: String) {
        if (activity == null)
            return
        // Code 1 shows the scroll view with the info block hidden, code 2 shows the reload view,
        // and any other code also toasts a network error before showing reload.
        if (code == 1) {
            loadingView.visibility = View.GONE
            infoScrollView.visibility = View.VISIBLE
            infoLayout.visibility = View.GONE
            reloadView.visibility = View.GONE

        } else if (code == 2) {
            loadingView.visibility = View.GONE
            infoScrollView.visibility = View.GONE
            reloadView.visibility = View.VISIBLE
        } else {
            Toast.makeText(activity, resources.getString(R.string.netwrok_err), Toast.LENGTH_SHORT).show()
            loadingView.visibility = View.GONE
            infoScrollView.visibility = View.GONE
            reloadView.visibility = View.VISIBLE
        }
        GuideUtils.getInstance(activity).initGuide(activity, activity.localClassName)
    }

    override fun onClick(view: View) {
        val id = view.id
        // About, exit, update and reload always run. Every other id runs only when checkAvatarStatus
        // returns true, so feedback and houses task do nothing while avatarStatus is still
        // null.
        if (id == R.id.rl_aboutus || id == R.id.tv_mine_exit || id == R.id.rl_update || id == R.id.reloadBtn || checkAvatarStatus(avatarStatus)) {
            when (id) {
                R.id.reloadBtn ->{
                // Reload requests broker info again; the result arrives through showBrokerInfo or
                // showFailure.
                presenter!!.loadBrokerInfo()}
                R.id.rl_aboutus -> {
                    var intent = Intent()
                    intent.setClass(activity, AboutActivity::class.java)
                    // Passes the version text set in bindViews, read back from the view.
                    intent.putExtra("version", versionText.text.toString())
                    startActivity(intent)
                }
                R.id.rl_feedback -> {
                    // Sends whatever name and phone showBrokerInfo last displayed, or the layout's
                    // initial text if it never ran.
                    val name = nameText.text.toString()
                    val tel = telText.text.toString()
                    var intent = Intent()
                    intent.setClass(activity, FeedBackActivity::class.java)
                    intent.putExtra("uname", name)
                    intent.putExtra("tel", tel)
                    startActivity(intent)
                }
                R.id.tv_mine_exit -> {
                    // Only asks the presenter to log out; progress, success, error and login
                    // navigation come back through the View2 callbacks.
                    presenter!!.logout()
                }
                R.id.rl_update -> {
                    // A manual check, unlike the badge state read once in bindViews.
                    UpdateUtils.getInstance().checkVersion(activity, false, null)
                }
                R.id.ll_houses_task -> {
                    HousesTaskActivity.start(context)
                    // Opens the task page and also records an analytics event for the tap.
                    UmengUtils.addEvent(context,R.string.event_mine_task)
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == BrokerInfoActivity.getBrokerInfoRequestCode()) {
            var info = data!!.getSerializableExtra(BrokerInfoActivity.getExtraKey())

            if (info != null ){
            }
        }
    }

    override fun openLogin() {
        // Starts LoginActivity without finishing the current activity.
        var intent = Intent(activity, LoginActivity::class.java)
        startActivity(intent)
    }

    override fun showLogoutSuccess() {
        if (activity == null) {
            return
        }
        Toast.makeText(activity, resources.getString(R.string.toast_logout_succeed), Toast.LENGTH_SHORT).show()
    }

    override fun showError(errorCode: Int, errorMessage: String) {
        if (activity == null) {
            return
        }
        // Codes 1 and 2 show the logout-failed dialog; codes above 10000 toast the server message
        // (10001 shows errorMessage) and the rest toast the generic network error (500 does).
        if (errorCode == 1 || errorCode == 2) {
            CustomDialogUtils.showErrDialog(activity, resources.getString(R.string.toast_logout_failed))
        } else {
            if (errorCode > 10000) {
                Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(activity, resources.getString(R.string.netwrok_err), Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun attachPresenter(p: BrokerContract.Presenter ) {
        presenter = p
    }

    override fun initViews() {

    }

    /**
     * Delivered on the main thread, so the presenter may touch views from here; the safe call
     * skips the reload if no presenter exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: RefreshEvent) {
        presenter?.loadBrokerInfo()
    }

    override fun onResume() {

        super.onResume()
        // Runs on every resume, not only the first, so whatever start() does repeats each time the
        // fragment returns.
        presenter?.start()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the register in onCreateView, so a recreated view registers again without a
        // duplicate.
        EventBus.getDefault().unregister(this)
    }



    companion object {
        /**
         * Takes no arguments; a presenter has to be attached separately or is built in
         * onCreateView.
         */
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

}
