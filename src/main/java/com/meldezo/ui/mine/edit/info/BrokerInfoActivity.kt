/*
 * Lets a broker edit a phone number, service boards, service buildings, a title and a photo, then
 * posts them as a certificate upload. The broker data comes from a serializable intent extra, or
 * from AccountService.getBrokerSimple when the extra is absent. Both paths then run refreshLabels,
 * prepareImageFiles and setupViews in that order, because the views read brokerResponse and the
 * photo code needs the directories and file name. A photo passes from the camera or gallery
 * through UCrop into the avatar directory. Text watchers and picker results write into
 * brokerResponse and re-run updateCommitButton. After a successful upload the edited response is
 * returned to the caller.
 */
package com.meldezo.ui.mine.edit.info

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.meldezo.MeldezoApplication
import com.meldezo.api.request.broker.UploadCertificateRequest
import com.meldezo.api.response.BaseResponse
import com.meldezo.api.response.broker.UploadCertificateResponse
import com.meldezo.api.utils.FormFile
import com.meldezo.base.BaseActivity
import com.meldezo.borker.R
import com.meldezo.model.common.Board
import com.meldezo.model.common.Building
import com.meldezo.model.common.ServiceBoard
import com.meldezo.model.common.ServiceBuilding
import com.meldezo.newapi.base.BaseNetRequest
import com.meldezo.newapi.base.BaseNetResponse
import com.meldezo.newapi.response.broker.NewGetBrokerSimpleResponse
import com.meldezo.ui.VillageShopActivity
import com.meldezo.utils.DialogUtils
import com.meldezo.utils.FileHelper
import com.meldezo.utils.ImageUtils
import com.meldezo.utils.InputFilterUtil
import com.meldezo.utils.StringUtils
import com.meldezo.utils.permissiongen.BluePermissionBuilder
import com.meldezo.utils.permissiongen.BluePermissionCore
import com.meldezo.widget.TitleView
import com.meldezo.widget.view.BlueDialog

import java.io.File
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import unnamed.AccountContract
import unnamed.AccountService
import com.yalantis.ucrop.UCrop
import android.support.v4.content.ContextCompat

class BrokerInfoActivity : BaseActivity() {
    private var rootView: View? = null
    /**
     * Request code for the gallery pick. The camera uses 2, crops use UCrop.REQUEST_CROP and the
     * pickers use 10001 and 10002, which lets onActivityResult tell the results apart.
     */
    private val pickRequestCode = 1
    private var photoPopup: PopupWindow? = null
    /**
     * Timestamped JPEG name, set once in prepareImageFiles. It is reused for the camera output in
     * tmpDir, the crop output in avatarDir and the deletion in onDestroy.
     */
    private var photoFileName: String? = null

    /** 头像文件暂存路径  */
    private var tmpDir: String? = null

    /** 头像文件最终路径  */
    private var avatarDir: String? = null

    private var app: MeldezoApplication? = null

    /**
     * Kept so that onRequestPermissionsResult can forward the system callback to the object that
     * made the request.
     */
    private var permissionCore: BluePermissionCore? = null
    /**
     * The one mutable model for the screen. Watchers and picker results write into it, and
     * uploadCertificate and the result intent read it.
     */
    private var brokerResponse: NewGetBrokerSimpleResponse? = null
    /**
     * Absolute path of the cropped avatar. It stays null until a crop succeeds, and while it is
     * null no file is attached to the upload.
     */
    private var selectedPhotoPath: String? = null
    private val boardRequestCode = 10001
    private val buildingRequestCode = 10002

    companion object {
        private var cameraRequestCode = 2
        /**
         * The crop ratio is aspectRatioX:(aspectRatioX+1), which gives 3:4. The max size of
         * 787x1048 is close to that, since 787/1048 ≈ 0.751.
         */
        private const val aspectRatioX = 3
        private var cropMaxWidth = 787
        private var cropMaxHeight = 1048

        /**
         * The caller must match this request code in its onActivityResult. The updated response
         * comes back under extraKey, the same key start uses to send it.
         */
        private var brokerInfoRequestCode = 1001
        private var extraKey = "NewGetBrokerSimpleResponse"

        fun getBrokerInfoRequestCode() = brokerInfoRequestCode

        fun getExtraKey() = extraKey

        /**
         * Sends the current response under extraKey and waits for a result, so the caller can
         * receive the edited copy.
         */
        fun start(context: Activity, response: NewGetBrokerSimpleResponse) {
            val i = Intent(context, BrokerInfoActivity::class.java)
            i.putExtra(getExtraKey(), response)
            context.startActivityForResult(i, getBrokerInfoRequestCode())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootView = layoutInflater.inflate(R.layout.activity_my_info, null)
        setContentView(rootView)
        app = application as MeldezoApplication
        var it = intent
        var ex = it.getSerializableExtra(getExtraKey())
        // A missing extra sends the screen down the fetch path. Labels, files and listeners are
        // only set up inside onSuccess.
        if (null == ex) {
            (AccountService() as AccountContract).getBrokerSimple(BaseNetRequest(), object : AccountContract.BrokerSimpleCallback {
                override fun onSuccess(response: NewGetBrokerSimpleResponse) {
                    brokerResponse = response
                    refreshLabels()
                    prepareImageFiles()
                    setupViews()

                }

                override fun onCodeError(code: Int, message: String, response: BaseNetResponse) {

                }

            })
        } else {
            // The extra is present on this branch, so the cast expects the caller to have passed a
            // NewGetBrokerSimpleResponse, as start does.
            brokerResponse = it.getSerializableExtra(getExtraKey()) as NewGetBrokerSimpleResponse
            refreshLabels()
            prepareImageFiles()
            setupViews()
        }

    }

    /**
     * Builds the path <dataPath>/photo/avatar and its tmp subfolder, creating both if they are
     * missing. The file name has 15 digits, from the two-digit year down to milliseconds, followed
     * by .jpg.
     */
    private fun prepareImageFiles(): Unit {
        this.avatarDir = FileHelper.getDataPath(this) + "/photo/avatar"
        this.tmpDir = this.avatarDir!! + "/tmp"
        // The name is fixed for each activity instance, so a second photo reuses the same paths.
        // startCamera and startCrop delete the old files first.
        this.photoFileName = SimpleDateFormat("yyMMddHHmmssSSS").format(Date()) + ".jpg"
        var avatarFile = File(avatarDir!!)
        if (!avatarFile.exists()) {
            avatarFile.mkdirs()
        }
        var tmpFile = File(tmpDir!!)
        if (!tmpFile.exists()) {
            tmpFile.mkdirs()
        }
    }

    /**
     * Runs after refreshLabels, so the first label texts are set before any watcher exists. Later
     * calls to refreshLabels do fire the watchers.
     */
    private fun setupViews() {
        getActivity().findViewById<TitleView>(R.id.titleView)
                .setOnClickListener({ finish() }, TitleLeftNoOpListener, TitleRightNoOpListener)
        getActivity().findViewById<EditText>(R.id.tv_phone)!!.setText(brokerResponse!!.tel)
        // Limits the phone field to digits, at most 11 characters, with a start limit of "1". The
        // 11 matches the length check in updateCommitButton.
        getActivity().findViewById<EditText>(R.id.tv_phone).setFilters(arrayOf(InputFilterUtil.number(), InputFilterUtil.length(11), InputFilterUtil.startLimit("1")))
        getActivity().findViewById<EditText>(R.id.tv_phone).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Each edit is copied into brokerResponse at once, so the model already holds the
            // typed phone when the upload reads it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                brokerResponse!!.setTel(s.toString())
                updateCommitButton()
            }
        })
        // This label is only changed by refreshLabels after a picker result. The watcher re-checks
        // the commit button each time.
        getActivity().findViewById<TextView>(R.id.district_label1).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateCommitButton()
            }
        })
        getActivity().findViewById<TextView>(R.id.servvillage_label1).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateCommitButton()
            }
        })
        getActivity().findViewById<EditText>(R.id.tv_broker_title).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The title is stored on every keystroke, in the same way as the phone number.
                brokerResponse!!.setBrokerTitle(s.toString())

                updateCommitButton()
            }
        })




        // Popup offering the camera or the gallery as the photo source.
        photoPopup = PopupWindow(this)

        var view = layoutInflater.inflate(R.layout.item_picture_photo_tool, null)

        var ani = AnimationUtils.loadAnimation(this, R.anim.translate_in)
        view.startAnimation(ani)
        photoPopup!!.width = ViewGroup.LayoutParams.MATCH_PARENT
        photoPopup!!.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A background is set along with focusable and outside-touchable, so that touches outside
        // the popup can dismiss it.
        photoPopup!!.setBackgroundDrawable(BitmapDrawable())
        photoPopup!!.isFocusable = true
        photoPopup!!.isOutsideTouchable = true
        photoPopup!!.contentView = view
        // Any touch on the content dismisses the popup. Returning false lets the buttons still
        // receive their clicks.
        view.setOnTouchListener { v, event ->
            if (photoPopup!!.isShowing) {
                photoPopup!!.dismiss()
            }
            false
        }
        val cameraBtn = view.findViewById(R.id.item_popupwindows_camera) as Button
        val albumBtn = view.findViewById(R.id.item_popupwindows_Photo) as Button

        cameraBtn.setOnClickListener {
            photoPopup!!.dismiss()
            // The camera opens only after the permission callback reports that all permissions
            // were allowed.
            requestCameraPermission()
        }
        albumBtn.setOnClickListener {
            photoPopup!!.dismiss()
            val i = Intent(Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(i, pickRequestCode)
        }


        // The remote photo is loaded only when its URL is non-empty; otherwise the layout's
        // default image stays.
        if (!StringUtils.isEmpty(brokerResponse!!.photo)) {
            ImageUtils.showImg(brokerResponse!!.photo, getActivity().findViewById<ImageView>(R.id.iv_photo), this,
                    R.drawable.icon_cert_default_head,
                    R.drawable.icon_cert_default_head,
                    ImageView.ScaleType.FIT_XY)
        }

        // This text opens the gallery directly, without the popup, and shares the same result
        // path.
        getActivity().findViewById<TextView>(R.id.tv_submit_photo).setOnClickListener {
            val i = Intent(Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(i, pickRequestCode)
        }
        // VillageShopActivity gets both current lists, and servicetype chooses the mode. Its
        // result is read back under "boards" for boardRequestCode and "buildings" for
        // buildingRequestCode.
        getActivity().findViewById<RelativeLayout>(R.id.rl_district).setOnClickListener {
            var intent = Intent(getActivity(), VillageShopActivity::class.java)
            intent.putExtra("boards", brokerResponse!!.serviceBoards as Serializable?)
            intent.putExtra("buildings", brokerResponse!!.serviceBuildings as Serializable?)
            intent.putExtra("servicetype", "board")
            startActivityForResult(intent, boardRequestCode)
        }
        getActivity().findViewById<RelativeLayout>(R.id.rl_servvillage).setOnClickListener {
            var intent = Intent(getActivity(), VillageShopActivity::class.java)
            intent.putExtra("boards", brokerResponse!!.serviceBoards as Serializable?)
            intent.putExtra("buildings", brokerResponse!!.serviceBuildings as Serializable?)
            intent.putExtra("servicetype", "village")
            startActivityForResult(intent, buildingRequestCode)
        }


        getActivity().findViewById<Button>(R.id.btn_commit).setOnClickListener {
            uploadCertificate()
        }

    }

    /**
     * Joins the item names, each followed by a space, so ["A","B"] becomes "A B ". A null list
     * clears the text and shows the hint. A non-null empty list also gives "", which
     * updateCommitButton treats as not chosen.
     */
    private fun refreshLabels() {
        var boardStr = ""

        if (brokerResponse!!.serviceBoards != null) {

            // For size 0 the range 0..-1 is empty, so no names are added.
            for (i in 0..brokerResponse!!.serviceBoards!!.size - 1) {

                boardStr = boardStr + brokerResponse!!.serviceBoards!!.get(i).name + " "
            }

            getActivity().findViewById<TextView>(R.id.district_label1).text = boardStr

        } else {
            getActivity().findViewById<TextView>(R.id.district_label1).text = ""
            getActivity().findViewById<TextView>(R.id.district_label1).hint = "请选择"

        }
        if (brokerResponse!!.serviceBuildings != null) {
            var villageStr = ""
            for (i in 0..brokerResponse!!.serviceBuildings!!.size - 1) {
                villageStr = villageStr + brokerResponse!!.serviceBuildings!!.get(i).name + " "
            }
            getActivity().findViewById<TextView>(R.id.servvillage_label1).text = villageStr
        } else {
            getActivity().findViewById<TextView>(R.id.servvillage_label1).text = ""
            getActivity().findViewById<TextView>(R.id.servvillage_label1).hint = "请选择"

        }

        // Re-setting the title here also fires its watcher once setupViews has run, which writes
        // the same value back into brokerResponse.
        getActivity().findViewById<EditText>(R.id.tv_broker_title).setText(brokerResponse!!.brokerTitle)
        getActivity().findViewById<EditText>(R.id.tv_broker_title).setFilters(arrayOf(
                InputFilterUtil.chineseFilter()
        ))
    }

    /**
     * permissionCore is null until the first camera request, so earlier callbacks are only passed
     * to super.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (permissionCore != null) {
            permissionCore!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun requestCameraPermission() {

        permissionCore = BluePermissionBuilder.getFunctionPermission(this,
                object : BluePermissionBuilder.OnAllowOrCancellCallback {
                    override fun onAllAllow() {
                        startCamera()
                    }

                    override fun onCancel() {

                    }
                })
        permissionCore!!.requestPermissions(arrayOf(android.Manifest.permission.CAMERA), 0)
    }

    /**
     * Deletes any earlier capture, so a stale file can't be cropped. The camera app then writes
     * its full image to the Uri given in EXTRA_OUTPUT.
     */
    private fun startCamera(): Unit {
        val imageFile = File(this.tmpDir, this.photoFileName!!)
        if (imageFile.exists()) {
            imageFile.delete()
        }

        val i = Intent("android.media.action.IMAGE_CAPTURE")
        val uri = Uri.fromFile(imageFile)
        i.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        i.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        startActivityForResult(i, cameraRequestCode)
    }

    /**
     * Routes each result. A camera result is cropped from tmp into avatar, and a gallery result is
     * cropped from its Uri into avatar. A finished crop shows the avatar and records its path. A
     * crop error shows an alert, and picker results replace a list and refresh the labels.
     * Cancelled results fall through without effect.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == cameraRequestCode) {
            val imageFile = File(this.tmpDir, this.photoFileName!!)
            val avatarFile = File(this.avatarDir, this.photoFileName!!)
            val imageUri = Uri.fromFile(imageFile)
            val destUri = Uri.fromFile(avatarFile)
            // 相机返回后的操作
            this.startCrop(imageUri, destUri)
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // 裁剪返回后的操作
            val avatarFile = File(this.avatarDir, this.photoFileName!!)

            // Loads the cropped file from disk. Setting selectedPhotoPath before
            // updateCommitButton lets the photo condition pass.
            getActivity().findViewById<ImageView>(R.id.iv_photo)!!.setImageDrawable(Drawable.createFromPath(avatarFile.absolutePath))
            selectedPhotoPath = avatarFile.absolutePath
            updateCommitButton()
        } else if (resultCode == UCrop.RESULT_ERROR && requestCode == UCrop.REQUEST_CROP) {
            showAlert("拍照失败，请尝试重新拍照")
        } else if (resultCode == RESULT_OK && requestCode == this.pickRequestCode) {
            // A successful gallery pick is expected to carry an intent. Its Uri may still be null,
            // in which case nothing happens.
            val imageUri = data!!.data
            if (imageUri != null) {
                val destUri = Uri.fromFile(File(this.avatarDir, this.photoFileName!!))
                // 相册返回后打操作
                this.startCrop(imageUri, destUri)
            }
        } else if (requestCode == boardRequestCode && resultCode == RESULT_OK) {
            // Replaces the whole board list with the picker's list. refreshLabels then updates the
            // label, which re-checks the button through its watcher.
            brokerResponse!!.setServiceBoards(data!!.getSerializableExtra("boards") as ArrayList<ServiceBoard>)
            refreshLabels()
        } else if (requestCode == buildingRequestCode && resultCode == RESULT_OK) {
            brokerResponse!!.setServiceBuildings(data!!.getSerializableExtra("buildings") as ArrayList<ServiceBuilding>)
            refreshLabels()
        }
    }

    /**
     * 裁剪图像
     */
    private fun startCrop(imageUri: Uri, destUri: Uri): Unit {
        // Deletes any earlier crop output, so the file shown after REQUEST_CROP can only come from
        // this crop.
        val destFile = File(destUri.path)
        if (destFile.exists()) {
            destFile.delete()
        }

        val opts: UCrop.Options = UCrop.Options()
        opts.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        // The crop is saved as a JPEG at quality 90.
        opts.setCompressionQuality(90)
        opts.setShowCropFrame(true)
        opts.setHideBottomControls(true)
        opts.setFreeStyleCropEnabled(false)
        opts.setAllowedGestures(BrokerInfoActivity.aspectRatioX, BrokerInfoActivity.aspectRatioX, BrokerInfoActivity.aspectRatioX)
        opts.setToolbarColor(ContextCompat.getColor(this, R.color.title_color))
        opts.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar))
        opts.setActiveWidgetColor(ContextCompat.getColor(this, R.color.color_787878))
        // Fixes the frame at 3:4 (aspectRatioX to aspectRatioX+1) and caps the output at 787x1048.
        // start(this) returns to onActivityResult with UCrop.REQUEST_CROP.
        UCrop.of(imageUri, destUri)
                .withAspectRatio(aspectRatioX.toFloat(), (aspectRatioX + 1).toFloat())
                .withMaxResultSize(BrokerInfoActivity.cropMaxWidth, BrokerInfoActivity.cropMaxHeight)
                .withOptions(opts)
                .start(this)
    }

    /**
     * Shows a progress dialog, then fills the request with the customer id, city, type 0, the
     * optional photo, mobile, boards, buildings and title. doPostFiles sends it, and both
     * callbacks hide the dialog.
     */
    private fun uploadCertificate() {
        DialogUtils.showProgressDialog(this, "正在上传,请稍候...")

        var upload: UploadCertificateRequest = object : UploadCertificateRequest(this) {

            override fun onSuccess(response: UploadCertificateResponse?) {
                handleSuccess(response as UploadCertificateResponse?)
            }

            override fun onError(code: Int, message: String?, response: UploadCertificateResponse?) {
                handleError(code, message, response as UploadCertificateResponse?)
            }

            fun handleError(code: Int, message: String?, response: UploadCertificateResponse?) {
                // The toast is shown only while the activity is not finishing. The progress dialog
                // is hidden either way.
                if (context != null && !this@BrokerInfoActivity.isFinishing) {
                    Toast.makeText(this@BrokerInfoActivity, message, Toast.LENGTH_SHORT).show()
                }
                DialogUtils.hideProgressDialog()
            }

            // Shows the server's msg in a dialog with a single confirm button. Confirming puts the
            // edited brokerResponse in the result under the extra key and finishes. The commit
            // button is disabled, so it can't be submitted again while the dialog is open.
            fun handleSuccess(response: UploadCertificateResponse?) {
                DialogUtils.hideProgressDialog()
                var dialog = BlueDialog()
                dialog.setParams("确定", null, response!!.msg, null)
                dialog.setOnClickBtnCallBack(object : BlueDialog.OnClickBtnCallBack {
                    override fun onClickLeft() {
                        dialog.dismiss()
                        intent.putExtra(getExtraKey(), brokerResponse as Serializable?)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }

                    override fun onClickRight() {
                    }

                })
                dialog.show(fragmentManager, "")
                getActivity().findViewById<Button>(R.id.btn_commit).setEnabled(false)


            }
        }
        upload.setCustId(loginCustId)
        upload.setCity(app!!.city)
        upload.setType(0)
        if (selectedPhotoPath != null) {
            val files = arrayOfNulls<FormFile>(1)
            val photoPath = selectedPhotoPath
            // Takes the text after the last "/", so /x/photo/avatar/a.jpg gives a.jpg. With no
            // "/", lastIndexOf returns -1, and -1+1 = 0 keeps the whole string.
            val fileName = photoPath!!.substring(photoPath.lastIndexOf("/") + 1)
            val file = File(photoPath)
            files[0] = FormFile(fileName, file, "File", null)
            upload.addFiles(files)
        }
        upload.setMobile(brokerResponse!!.tel)
        var boardStr = ""
        if (brokerResponse!!.serviceBoards != null) {
            var boardList = ArrayList<Board>()
            var boardModel: Board
            for (i in brokerResponse!!.serviceBoards!!) {
                boardModel = Board()
                boardModel.setId(i.boardId)
                boardModel.setValue(i.name)
                boardList.add(boardModel)
            }
            // ArrayList.toString puts each Board's own toString inside brackets, separated by ",
            // ". A null list sends "", and an empty list sends "[]".
            boardStr = boardList.toString()
        }

        upload.setServiceBoard(boardStr)
        var buildingStr = ""
        if (brokerResponse!!.serviceBuildings != null) {
            var buildingList = ArrayList<Building>()
            var buildingModel: Building
            for (i in brokerResponse!!.serviceBuildings!!) {
                buildingModel = Building()
                buildingModel.setId(i.id)
                buildingModel.setValue(i.name)
                buildingList.add(buildingModel)
            }
            // Built the same way as the board string, using each building's id and name.
            buildingStr = buildingList.toString()
        }

        upload.setServiceBuilding(buildingStr)

        upload.setTitle(brokerResponse!!.brokerTitle)

        upload.doPostFiles()
    }

    /**
     * Enables commit only when a photo exists (a new crop or an existing URL), the phone has 11
     * characters, both labels are non-empty and the title is non-empty. Because && binds tighter
     * than ||, the photo clause fails only when both sources are null. A 10-digit phone keeps the
     * button disabled.
     */
    private fun updateCommitButton(): Unit {
        if (selectedPhotoPath == null && brokerResponse!!.photo == null ||
                getActivity().findViewById<EditText>(R.id.tv_phone).length() < 11 ||
                "" == getActivity().findViewById<TextView>(R.id.district_label1).text.toString() ||
                "" == getActivity().findViewById<TextView>(R.id.servvillage_label1).text.toString() ||
                "" == getActivity().findViewById<EditText>(R.id.tv_broker_title).text.toString()
                ) {
            getActivity().findViewById<Button>(R.id.btn_commit).isEnabled = false
        } else {

            getActivity().findViewById<Button>(R.id.btn_commit).isEnabled = true
        }
    }

    /**
     * Removes this instance's camera capture and cropped avatar, so neither file stays in the data
     * directory after the screen closes.
     */
    override fun onDestroy() {
        // the file name is only set once the broker data has been loaded
        if (this.photoFileName != null) {
            val imageFile = File(this.tmpDir, this.photoFileName!!)
            val avatarFile = File(this.avatarDir, this.photoFileName!!)
            if (imageFile.exists()) {
                imageFile.delete()
            }
            if (avatarFile.exists()) {
                avatarFile.delete()
            }
        }
        super.onDestroy()
    }
}
