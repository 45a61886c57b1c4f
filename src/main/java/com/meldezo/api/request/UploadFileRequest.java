/*
 * Uploads files together with the request's fields through ApiImpl.uploadFile on an AsyncTask.
 * doGet and doPost are overridden to do nothing, so doPostFiles is the only call that sends
 * anything. Call addFiles before doPostFiles.
 */
package com.meldezo.api.request;

import android.content.Context;
import android.os.AsyncTask;

import com.meldezo.api.ApiImpl;
import com.meldezo.api.response.BaseResponse;
import com.meldezo.api.utils.FormFile;

public abstract class UploadFileRequest<T extends BaseResponse> extends HasTokenRequest<T> {

    private FormFile[] files;

    public UploadFileRequest(Context context) {
        super(context);
    }

    public void doGet(){

    }

    public void doPost(){

    }

    /**
     * Stores the array reference as given; the background task reads it when doPostFiles runs.
     */
    public void addFiles(FormFile[] files){
        this.files = files;
    }

    public void doPostFiles(){

        new AsyncTask<Void, Void, T>() {

            @Override
            protected T doInBackground(Void... params) {
                // Unlike BaseRequest, onLoading(0) is called inside doInBackground, so it runs off
                // the UI thread.
                onLoading(0);
                ApiImpl api = new ApiImpl(context());
                return api.uploadFile(responseType(), method(), needLogin(), UploadFileRequest.this, files);
            }

            @Override
            protected void onPostExecute(T t) {
                // Uses the same routing as BaseRequest: code 0 goes to onSuccess, other codes go
                // to onError, and null becomes code 30001.
                if (t != null) {
                    if (t.getErrorCode() == 0) {
                        onSuccess(t);
                    } else {
                        onError(t.getErrorCode(), t.getMsg(), t);
                    }
                } else {
                    onError(30001, "服务器返回错误", null);
                }
                super.onPostExecute(t);
            }
        }.execute();
    }
}
