/*
 * Uploads a list of images one by one in a background task and reports the whole list to a
 * listener. UploadFile shows a loading dialog, calls uploadPhoto for each image that has no key
 * yet and stores the returned key. Back on the UI thread it dismisses the dialog and calls
 * uploadSuccess if every image has a key, or uploadFail if any does not. Failed uploads are left
 * with an empty key, so passing the same list again retries only those images.
 */
package com.meldezo.utils;

import android.os.AsyncTask;

import com.meldezo.api.utils.FormFile;
import com.meldezo.model.leader.ImgInfo;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.action.UploadAction;
import com.meldezo.newapi.common.enums.BizEnum;
import com.meldezo.newapi.common.enums.ContentTypeEnum;
import com.meldezo.newapi.common.enums.UploadTypeEnum;
import com.meldezo.newapi.request.common.UploadJavaFileRequest;
import com.meldezo.newapi.response.UploadFileResponse;
import com.meldezo.widget.SimpleDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Response;

import android.support.v4.app.FragmentManager;

/**
 * 文件上传
 */
public class UploadFileUtils {

    /**
     * 上传多图
     * @param images 要上传的图片信息
     * @param listener 回调
     */
    @Deprecated
    public static void uploadImage(final ArrayList<ImgInfo> images,final UploadListener listener) {
        // Delegates with a null FragmentManager, which is then passed to SimpleDialog for the
        // loading message.
        uploadImage(null,images,listener);
    }

    /**
     * 上传多图
     */
    public static void uploadImage(FragmentManager fm,final ArrayList<ImgInfo> images,final UploadListener listener) {
        // Each call creates and runs a new task.
        new UploadFile(fm,images,listener).execute();
    }

    static class UploadFile extends AsyncTask<Void, Void, Void> {
        private ArrayList<ImgInfo> images;
        private UploadListener uploadListener;
        private FragmentManager fm;

        public UploadFile(FragmentManager fm,ArrayList<ImgInfo> images, UploadListener uploadListener) {
            super();
            this.images = images;
            this.uploadListener = uploadListener;
            this.fm = fm;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SimpleDialog.showLoadingMessage(fm,"正在上传文件……");
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Images that already carry a key are skipped; uploads run one after another, each
            // blocking until its response arrives.
            for(ImgInfo info:images){
                if(info.getImgKey() == null || info.getImgKey().length() == 0){
                    info.setImgKey(uploadPhoto(info));
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            SimpleDialog.dismissLoadingMessage(fm);
            // An empty list reaches uploadSuccess. The first image found without a key triggers
            // uploadFail with the full list and ends the check.
            for(ImgInfo info:images){
                if(info.getImgKey() == null || info.getImgKey().length() == 0){
                    uploadListener.uploadFail(images);
                    return;
                }
            }
            uploadListener.uploadSuccess(images);
        }
    }

    /**
     * 上传单张图片
     * @param img 图片信息
     * @return 上传后图片的key，失败时返回空字符串
     */
    private static String uploadPhoto(ImgInfo img){
        // The request fields mark the upload as a JPEG estate image in the ESTATE_IMAGE group
        // path, whatever the actual file type.
        UploadJavaFileRequest uploadFileRequest = new UploadJavaFileRequest();
        uploadFileRequest.setBizType(BizEnum.ESTATE_IMAGE);
        uploadFileRequest.setContentType(ContentTypeEnum.JPEG);
        uploadFileRequest.setGroupName(UploadTypeEnum.ESTATE_IMAGE.getParentPath());
        File file = new File(img.getPath());
        // The file is sent under the form field name file, with its own file name.
        FormFile formFile = new FormFile(file.getName(), file, "file",null);
        uploadFileRequest.setFiles(new FormFile[]{formFile});
        UploadAction action = ApiCache.getUploadFile();
        try {
        // execute() is the blocking Retrofit call; it runs off the UI thread because uploadPhoto
        // is called from doInBackground.
        Response<UploadFileResponse> response = action.uploadFile(uploadFileRequest).execute();
        if (response.isSuccessful()){
            UploadFileResponse result = response.body();
            if(result != null && result.getData() != null){
            return result.getData().getKey();
            }
        }
        } catch (IOException e) {
        e.printStackTrace();
        }
        // A non-2xx status, a missing body or data, or an IOException all return the empty string,
        // which UploadFile treats as failure.
        return "";
    }

    /**
     * 上传回调
     */
    public static interface UploadListener {
        /**
         * Both methods receive the same list that was passed in, with keys filled in where uploads
         * succeeded.
         */
        public void uploadSuccess(ArrayList<ImgInfo> images);
        public void uploadFail(ArrayList<ImgInfo> images);
    }
}
