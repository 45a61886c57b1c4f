/*
 * Downloads a URL to savePath plus saveName on a plain background thread and reports the outcome
 * through overridable callbacks. setUrl, setSavePath and setSaveName must be called before doGet.
 * Progress is reported as a percentage from the worker thread. Success and error travel through
 * mHandler, so onSuccess and onError run on the thread whose Looper the handler bound to.
 */
package com.meldezo.api.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.meldezo.api.Api;
import com.meldezo.api.ApiImpl;
import com.meldezo.api.common.HttpCallBack;
import com.meldezo.api.response.BaseResponse;

import java.io.File;

public class GetFileRequest {

    private String url;
    private String savePath;
    private String saveName;
    private Context context;

    public GetFileRequest(Context context){
        this.context = context;
    }

    public void doGet(){

        new Thread(new Runnable() {
            @Override
            public void run() {
                // onLoading runs on the worker thread, both here and in the progress callback, not
                // on the UI thread.
                onLoading(0);
                Api api = new ApiImpl(context);
                // Creates the whole directory chain if it is missing; savePath must be non-null
                // here.
                File file = new File(savePath);
                    if (!file.exists())
                        file.mkdirs();

                // Adds a trailing slash, so savePath "dir" with saveName "a.bin" gives
                // "dir/a.bin". This also rewrites the savePath field that getSavePath returns.
                if(!savePath.endsWith("/")){
                    savePath += '/';
                }

                BaseResponse baseResponse = api.downloadFile(url, savePath + saveName, new HttpCallBack() {
                    @Override
                    public void processing(int progress, int max) {
                        // Widens to long before multiplying so large byte counts cannot overflow
                        // int: progress 50,000,000 of max 100,000,000 gives 50. A result of 0 is
                        // not reported, since onLoading(0) already ran. A max of 0 throws
                        // ArithmeticException.
                        int cur=(int)((long)progress*100/max);
                        if(cur>0){
                            onLoading(cur);
                        }
                    }
                });
                if (baseResponse != null) {
                    if (baseResponse.getErrorCode() == 0) {
                        // A Message with what 0 means success. A nonzero error code becomes what,
                        // with the message text in obj.
                        mHandler.sendEmptyMessage(0);
                    } else {
                        Message message = new Message();
                        message.obj = baseResponse.getMsg();
                        message.what = baseResponse.getErrorCode();
                        mHandler.sendMessage(message);
                    }
                } else {
                    // A null response is reported the same way as in BaseRequest: code 30001 with
                    // a fixed server-error message.
                    Message message = new Message();
                    message.obj = "服务器返回错误";
                    message.what = 30001;
                    mHandler.sendMessage(message);
                }
            }
        }).start();
    }

    /**
     * Built during construction, so it binds to the constructing thread's Looper. Create the
     * request on the main thread to receive onSuccess and onError there.
     */
    private Handler mHandler = new Handler(){
        public void handleMessage(Message msg) {
            if(msg.what==0){
                onSuccess();
            }else{
                onError(msg.what, (String) msg.obj);
            }
            super.handleMessage(msg);
        }
    };

    public void onSuccess(){

    }

    /**
     * 返回错误
     */
    public void onError(int errorType, String message){

    }

    /**
     * 正在请求
     */
    public void onLoading(int fraction){

    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getSaveName() {
        return saveName;
    }

    public void setSaveName(String saveName) {
        this.saveName = saveName;
    }
}
