/*
 * Lets the user fill four numbered certificate slots, "0" to "3", by taking a photo or picking one
 * from the gallery, then uploads the image with UploadCertificateRequest. An upload button records
 * its slot in uploadType and opens a bottom popup that offers camera or gallery. The result then
 * returns to onActivityResult with request code 1 (gallery), 2 (camera) or 3 (crop). Slot "0"
 * always passes through a 106:130 crop, while the other slots are re-encoded into a timestamped
 * JPEG first. After a successful upload, the slot's path field is set, so tapping that slot's
 * image opens it in ImagePagerActivity.
 */
package com.meldezo.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.meldezo.MeldezoApplication;
import com.meldezo.api.request.broker.UploadCertificateRequest;
import com.meldezo.api.response.BaseResponse;
import com.meldezo.api.response.broker.UploadCertificateResponse;
import com.meldezo.api.utils.FormFile;
import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.utils.CustomDialogUtils;
import com.meldezo.utils.DialogUtils;
import com.meldezo.utils.FileHelper;
import com.meldezo.utils.ImageUtil;
import com.meldezo.utils.ImageUtils;
import com.meldezo.utils.StringUtils;
import com.meldezo.utils.UriParser;
import com.meldezo.widget.imageshow.ImagePagerActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ExternalLaunchFlag;

public class MyDataActivity extends BaseActivity implements View.OnClickListener {
	private View backView;
	private Button zyUploadButton, idUploadButton, mpUploadButton,
			zy2UploadButton;
	private ImageView zyImageView, idImageView, mpImageView, zy2ImageView;
	private Context context;
	private ScrollView contentScroll;
	/**
	 * Each slot's preview path starts null and is set only in the upload success callback, so
	 * tapping an image does nothing until its slot has uploaded once.
	 */
	private String zyPhotoPath, idPhotoPath, mpPhotoPath, zy2PhotoPath;
	private LinearLayout popupLayout;
	private View rootView, loadingView;
	private Button cameraButton, photoButton;
	private PopupWindow popupWindow = null;
	/**
	 * uploadType holds the current slot as "0" to "3". photoDir and photoFileName locate the
	 * camera output file, which onActivityResult reads back. compressDir and compressFileName
	 * describe the most recent re-encoded copy.
	 */
	private String uploadType, photoFileName = "", photoDir = "",
			compressDir = "", compressFileName = "";
	private final int defaultTypeCode = 1;
	private MeldezoApplication app;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // onActivityResult reads uploadType, photoDir and photoFileName after the external camera,
        // gallery or crop screen returns, so they are restored here in case the activity was
        // recreated in between.
        if (savedInstanceState != null) {
            uploadType = savedInstanceState.getString("uploadType");
            photoDir = savedInstanceState.getString("photoDir", "");
            photoFileName = savedInstanceState.getString("photoFileName", "");
        }
        rootView = getLayoutInflater().inflate(R.layout.activity_mydata, null);
        setContentView(rootView);
        app = (MeldezoApplication) getApplication();
        initViews();
        bindListeners();
        // Nothing is fetched when the screen opens, so the loading view is hidden and the content
        // is shown straight away.
        loadingView.setVisibility(View.GONE);
        contentScroll.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("uploadType", uploadType);
        outState.putString("photoDir", photoDir);
        outState.putString("photoFileName", photoFileName);
    }

    private void initViews() {
        popupWindow = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.item_picture_photo_tool, null);
        popupLayout = (LinearLayout) view.findViewById(R.id.ll_popup);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set together with outside-touchable and focusable so that a tap
        // outside the popup closes it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);
        // Any touch on the popup content dismisses it, and returning false lets the event carry on
        // to the camera and gallery buttons so their clicks still fire.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
        cameraButton = (Button) view.findViewById(R.id.item_popupwindows_camera);
        photoButton = (Button) view.findViewById(R.id.item_popupwindows_Photo);
        backView = this.findViewById(R.id.iv_title_left);
        zyUploadButton = (Button) this.findViewById(R.id.ibtn_zyupload);
        idUploadButton = (Button) this.findViewById(R.id.ibtn_idupload);
        mpUploadButton = (Button) this.findViewById(R.id.ibtn_mpupload);
        zy2UploadButton = (Button) this.findViewById(R.id.ibtn_zy2upload);
        zyImageView = (ImageView) findViewById(R.id.iv_zyzp);
        idImageView = (ImageView) findViewById(R.id.iv_idzp);
        mpImageView = (ImageView) findViewById(R.id.iv_mpzp);
        zy2ImageView = (ImageView) findViewById(R.id.iv_zyzp2);
        ImageView head_example_ImageView = (ImageView) findViewById(R.id.iv_head_example);
        ImageView id_example_ImageView = (ImageView) findViewById(R.id.iv_id_example);
        ImageView card_example_ImageView = (ImageView) findViewById(R.id.iv_card_example);
        ImageView cert_example_ImageView = (ImageView) findViewById(R.id.iv_cert_example);
        TextView zyupload_cert_textView = (TextView) findViewById(R.id.tv_zyupload_cert);
        TextView idupload_cert_textView = (TextView) findViewById(R.id.tv_idupload_cert);
        TextView mpupload_cert_textView = (TextView) findViewById(R.id.tv_mpupload_cert);
        TextView zy2upload_cert_textView = (TextView) findViewById(R.id.tv_zy2upload_cert);
        loadingView = findViewById(R.id.mydata_loading);
        contentScroll = (ScrollView) findViewById(R.id.sv_mydata);
        // An image URL passed as the "photo" extra is only displayed, with an asset placeholder.
        // zyPhotoPath is not set from it, so tapping that image previews nothing until slot "0"
        // has uploaded.
        String url = getIntent().getStringExtra("photo");
        if (!StringUtils.isEmpty(url)) {
            ImageUtils.showImg(url, zyImageView, this, "assets://icon_cert_default_head.png", ImageView.ScaleType.FIT_XY);
        }
    }

    private void bindListeners() {
        backView.setOnClickListener(this);
        zyUploadButton.setOnClickListener(this);
        idUploadButton.setOnClickListener(this);
        mpUploadButton.setOnClickListener(this);
        zy2UploadButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        photoButton.setOnClickListener(this);
        zyImageView.setOnClickListener(this);
        idImageView.setOnClickListener(this);
        mpImageView.setOnClickListener(this);
        zy2ImageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.parent:
                popupWindow.dismiss();
                popupLayout.clearAnimation();
                break;
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.iv_zyzp:
                previewImage(zyPhotoPath);
                System.out.println("路径---------->" + zyPhotoPath);
                break;
            case R.id.iv_idzp:
                previewImage(idPhotoPath);
                break;
            case R.id.iv_mpzp:
                previewImage(mpPhotoPath);
                System.out.println("路径---------->" + mpPhotoPath);
                break;
            case R.id.iv_zyzp2:
                previewImage(zy2PhotoPath);
                break;
            // Each upload button stores its slot before showing the popup, because the camera,
            // gallery and crop results all read uploadType to decide how to handle the image.
            case R.id.ibtn_zyupload:
                uploadType = "0";
                popupLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.translate_in));
                popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ibtn_idupload:
                uploadType = "1";
                popupLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.translate_in));
                popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ibtn_mpupload:
                uploadType = "2";
                popupLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.translate_in));
                popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ibtn_zy2upload:
                uploadType = "3";
                popupLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.translate_in));
                popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.item_popupwindows_camera:
                // ExternalLaunchFlag.active is set before any external activity starts, and
                // onActivityResult clears it again.
                ExternalLaunchFlag.active = true;
                takePhoto();
                popupWindow.dismiss();
                popupLayout.clearAnimation();
                break;
            case R.id.item_popupwindows_Photo:
                ExternalLaunchFlag.active = true;
                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Request code 1 marks a gallery pick in onActivityResult.
                startActivityForResult(intent, 1);
                popupWindow.dismiss();
                popupLayout.clearAnimation();
                break;
        }
    }

	/**
	 * Shows a progress dialog, then builds a request whose success and error callbacks both hide
	 * it. type must be a numeric string because it is parsed with Integer.parseInt. path is
	 * captured by the success callback so it can be stored as that slot's preview path.
	 */
	private void uploadCertificate(String path, String type) {
		UploadCertificateRequest uploadRequest;
         DialogUtils.showProgressDialog(MyDataActivity.this, "正在上传,请稍候...");
		uploadRequest = new UploadCertificateRequest(context) {
			@Override
			public void onError(int code, String err, UploadCertificateResponse result) {
				handleUploadError(code, err, result);
			}

			@Override
			public void onSuccess(UploadCertificateResponse publicResponse) {
				handleUploadSuccess(publicResponse);
			}

			public void handleUploadSuccess(UploadCertificateResponse publicResponse) {
				                  DialogUtils.hideProgressDialog();
				loadingView.setVisibility(View.GONE);
				contentScroll.setVisibility(View.VISIBLE);
				System.out.println(MyDataActivity.this.getResources().getText(
						R.string.dialog_upload_ok));
				// The success toast is skipped once the activity is finishing.
				if (context != null && !MyDataActivity.this.isFinishing()) {
					Toast.makeText(
							MyDataActivity.this,
							MyDataActivity.this.getResources().getText(R.string.dialog_upload_ok),
							Toast.LENGTH_SHORT).show();
				}
					// A second toast is shown only when the response carries a non-empty URL.
					if (!StringUtils.isEmpty(publicResponse.getUrl())) {
						 Toast.makeText(context, "请等待审核，通过后方会更改", Toast.LENGTH_SHORT).show();
					}
				// The uploaded photo is the one its image previews when tapped.
				switch (type) {
					case "0": zyPhotoPath = path; break;
					case "1": idPhotoPath = path; break;
					case "2": mpPhotoPath = path; break;
					case "3": zy2PhotoPath = path; break;
				}
				// The base onSuccess runs only after the dialog, views and preview path have been
				// updated.
				super.onSuccess(publicResponse);
			}

			public void handleUploadError(int code, String err,
					UploadCertificateResponse response) {
				 DialogUtils.hideProgressDialog();
				// Codes 1 and 2 show the upload-failed dialog, and codes above 10000 show the
				// server's own message as a toast. Any other code shows the network-error string.
				if (code == 1) {
					CustomDialogUtils.showErrDialog(
							context,
							MyDataActivity.this.getResources().getString(
									R.string.dialog_upload_failed));
				} else if (code == 2) {
					CustomDialogUtils.showErrDialog(
							context,
							MyDataActivity.this.getResources().getString(
									R.string.dialog_upload_failed));
				} else if (code > 10000) {
					Toast.makeText(context, err, Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(context,
							MyDataActivity.this.getResources().getString(R.string.netwrok_err),
							Toast.LENGTH_SHORT).show();
				}
				super.onError(code, err, response);
			}
		};
		uploadRequest.setCity(app.getCity());
		int imgtype = Integer.parseInt(type);
		uploadRequest.setType(imgtype);
		// The part name is the text after the last "/", so "/data/x/photo/myphoto_cut.jpg" is sent
		// as "myphoto_cut.jpg".
		FormFile formFile = new FormFile(path.substring(path.lastIndexOf("/") + 1),
				new File(path), "File", null);

		uploadRequest.addFiles(new FormFile[] { formFile });
		uploadRequest.doPostFiles();
	}

	/**
	 * Opens the viewer with a one-element URL array at index 0. An empty path starts nothing.
	 */
	private void previewImage(String path) {
		if (!StringUtils.isEmpty(path)) {
			String[] urls = new String[] { path };
			Intent intent = new Intent(this, ImagePagerActivity.class);
			intent.putExtra("image_urls", urls);
			intent.putExtra("image_index", 0);
			startActivity(intent);
		}
	}


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared on every result, including a cancelled one, to match the set made before each
        // external launch.
        ExternalLaunchFlag.active = false;
        // ----选择图片返回-----//
        String result = null;
        if (resultCode == RESULT_OK && requestCode == 1) {
            Uri uri = data.getData();
            if (uri != null) {
                Bitmap bitmap = ImageUtil.getBitmapFromFile(UriParser.getPath(this, uri), 1024, 768);
                // Slot "0" is sent to the crop screen instead of being uploaded here, and the
                // upload happens when request code 3 comes back.
                if (uploadType.equals("0")) {
                    int x = 106;
                    int y = 130;
                    cropImage(uri, x, y);
                } else {
                    if (bitmap != null) {
                        // The name is built from the current time down to milliseconds, so two
                        // picks made one after another get different file names.
                        SimpleDateFormat df = new SimpleDateFormat("yyMMddHHmmssSSS");
                        compressDir = FileHelper.getDataPath(this) + "/compressphoto";
                        compressFileName = df.format(new Date()) + ".jpg";
                        File file = new File(compressDir);
                        if (!file.exists()) {
                            // mkdir creates only the last directory level, so it depends on the
                            // data path already existing.
                            file.mkdir();
                        }
                        String compressPath = compressDir + "/" + compressFileName;
                        long size = 1024;
                        boolean ok = ImageUtil.compressBmpToFile(bitmap, compressPath, size);
                        // The bitmap is recycled once it has been written to the file, since only
                        // the file is uploaded.
                        if (!bitmap.isRecycled()) {
                            bitmap.recycle();
                            System.gc();
                        }
                        // If compression fails, result stays null and this gallery pick is not
                        // uploaded.
                        if (ok) {
                            result = compressPath;
                        }
                        System.out.println(getResources().getText(R.string.upload_img_path) + result);
                        System.out.println("压缩后路径:" + compressPath);

                    } else {
                        Toast.makeText(this, "图片格式有问题,请重新选择", Toast.LENGTH_SHORT).show();

                    }
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            //照相后返回
            if(uploadType.equals("0")){
                // For slot "0", takePhoto named the camera output myphoto.jpg, and that file is
                // cropped only if the camera actually wrote it.
                File f = new File(photoDir + "/" + photoFileName);
                if (f.exists()) {
                    int x = 106;
                    int y = 130;
                    cropImage(Uri.fromFile(f), x, y);
                }
            }else {
                // result first points at the raw camera file and is replaced only if compression
                // succeeds, so a failed compression uploads the original photo.
                result =photoDir + "/" +photoFileName;
                Bitmap bitmap= ImageUtil.getBitmapFromFile(result, 1024, 768);
                if (bitmap == null) {
                    Toast.makeText(this, "图片格式有问题,请重新选择", Toast.LENGTH_SHORT).show();
                    // Returns before the upload step when the photo cannot be decoded.
                    return;
                }
                //压缩上传后返回的路径
                SimpleDateFormat df = new SimpleDateFormat("yyMMddHHmmssSSS");
                compressDir = FileHelper.getDataPath(this) + "/compressphoto";
                compressFileName = df.format(new Date()) + ".jpg";
                File file = new File(compressDir);
                if (!file.exists()) {
                    file.mkdir();
                }
                String compressPath = compressDir + "/" + compressFileName;
                long size = 1024;
                boolean ok = ImageUtil.compressBmpToFile(bitmap, compressPath, size);
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                    System.gc();
                }
                if (ok) {
                    result = compressPath;
                }
                System.out.println(getResources().getText(R.string.upload_img_path) + result);
                System.out.println("压缩后路径:" + compressPath);
            }
        }else if(resultCode == RESULT_OK && requestCode == 3){
            // The crop screen always writes to the fixed name myphoto_cut.jpg in photoDir, which
            // cropImage rebuilt, so each crop overwrites the previous one.
            result = photoDir + "/" + "myphoto_cut.jpg";

        }
		if (!StringUtils.isEmpty(result)) {
			uploadCertificate(result, uploadType);
		}
	}

	/**
	 * Slot "0" always uses myphoto.jpg, so each capture overwrites the last, while the other slots
	 * get a timestamped name. The camera writes to the EXTRA_OUTPUT file, and request code 2 tells
	 * onActivityResult to read it back from photoDir and photoFileName.
	 */
	public void takePhoto() {
		SimpleDateFormat df = new SimpleDateFormat("yyMMddHHmmssSSS");
		if(uploadType.equals("0")){
			photoFileName = "myphoto" + ".jpg";
		}else {
			photoFileName = df.format(new Date()) + ".jpg";
		}

		photoDir = FileHelper.getDataPath(this) + "/photo";

		File file = new File(photoDir);
		if (!file.exists()) {
			file.mkdir();
		}
		Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		i.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(photoDir + "/" + photoFileName)));
		i.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
		startActivityForResult(i, 2);
	}
	/**
	 * 裁剪图片方法实现
	 */
	private void cropImage(Uri uri, int outputX, int outputY) {
		// photoDir is rebuilt here because a gallery pick never goes through takePhoto to set it,
		// and the crop output path below depends on it.
		photoDir = FileHelper.getDataPath(this) + "/photo";
		File file = new File(photoDir);
		if (!file.exists()) {
			file.mkdir();
		}
		ExternalLaunchFlag.active = true;
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 106);
		intent.putExtra("aspectY", 130);
		// With return-data false, the cropped image comes back through the EXTRA_OUTPUT file and
		// not inside the result intent. Request code 3 then reads that same path.
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.parse("file://" + photoDir + "/myphoto_cut.jpg"));
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

		startActivityForResult(intent, 3);
	}

}
