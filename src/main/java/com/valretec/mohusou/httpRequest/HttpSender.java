/*
 * Builds string HTTP requests with NoHttp and reports their results to an OnHttpResListener,
 * either through a request queue with callbacks or through an RxJava subscription. The nested
 * Builder collects the settings, and build copies them into a sender. sendGet and sendPost call
 * request, which fills the shared request field and adds it to the single queue. RxSendGet and
 * RxSendPost call rxRequest to fill the same field, then sendRxRequest to run it on an io thread.
 * Both paths parse the body in success, which splits results on the error code, and show or hide
 * the optional dialog around the call.
 */
package com.valretec.mohusou.httpRequest;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valretec.mohusou.mohusou.MyContext;
import com.valretec.mohusou.utils.AppUtil;
import com.valretec.mohusou.utils.GsonUtil;
import com.valretec.mohusou.utils.StringUtil;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.CacheMode;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HttpSender {

    //请求相关参数
    private String mRequestUrl; //请求地址
    private Object mRequestObj; //请求类
    public int connectTimeOut; //链接超时
    public int readTimeOut; //读取超时
    private String tag; //请求的Tag，一般用请求的activity的简名称
    private String name; //请求描述
    private String encoding; //请求编码

    //处理相关的类
    private String firstCharForGetRequest = "?";//第一个字符的前缀，默认的第一个字符为？
    private OnHttpResListener onHttpResListener; //回调接口
    private Dialog dialog;
    private boolean isShowDialog; //是否显示dialog
    private CacheMode cacheMode; //缓存方式
    private int what; //请求业务操作标记
    private Map<String, File> fileMap; //文件Map key:文件参数名 value:File路径

    /**
     * Copies every Builder setting. A null or empty tag becomes "abctag", so setTag always gets a
     * non-empty value.
     */
    private HttpSender(Builder builder) {
        this.mRequestUrl = builder.mRequestUrl;
        this.onHttpResListener = builder.onHttpResListener;
        this.name = builder.name;
        this.mRequestObj = builder.mRequestObj;
        this.connectTimeOut = builder.connectTimeOut;
        this.encoding = builder.enCoding;
        this.what = builder.what;
        this.dialog = builder.dialog;
        this.isShowDialog = builder.isShowDialog;
        this.cacheMode = builder.cacheMode;
        this.readTimeOut = builder.readTimeOut;
        this.fileMap = builder.fileMap;
        this.tag = (builder.tag != null && !builder.tag.equals("")) ? builder.tag:"abctag";
    }

    /**
     * request and rxRequest treat method code 1 as GET and any other value, such as the 0 used
     * here, as POST.
     */
    public void sendPost(){
        request(0);
    }

    /**
     * Builds the request first so that sendRxRequest has one to run. The caller can use the
     * returned Subscription to unsubscribe.
     */
    public Subscription RxSendPost(){
        rxRequest(0);
        return sendRxRequest();
    }

    public void sendGet(){
        request(1);
    }

    public Subscription RxSendGet(){
        rxRequest(1);
        return sendRxRequest();
    }

    //请求
    private void request(int method){
        // A blank URL is only logged and nothing is sent, so no listener callback fires and no
        // dialog appears.
        if(StringUtil.isBlank(mRequestUrl)){
            Log.i("Info", name + "POST请求 Url为空");
            return;
        }
        if(method == 1){
            request = NoHttp.createStringRequest(mRequestUrl, RequestMethod.GET);
        }else{
            request = NoHttp.createStringRequest(mRequestUrl, RequestMethod.POST);
        }
        request.setTag(tag);
        request.setConnectTimeout(connectTimeOut);
        request.setReadTimeout(readTimeOut);
        request.setCacheMode(cacheMode);

        // Each file entry is added as a FileBinary part under its key. A null or empty map adds no
        // parts.
        if(fileMap != null && fileMap.size() > 0){
            for(Map.Entry<String, File> entry : fileMap.entrySet()){
                request.add(entry.getKey(), new FileBinary(entry.getValue()));
                Log.i("Info", "上传文件" + entry.getKey() + "     " + entry.getValue().getPath());
            }
        }

        if(mRequestObj != null){ //如果不为空
            // GsonUtil flattens the params object into a key/value map, and each value is sent as
            // its toString.
            Map<String, Object> params = GsonUtil.getInstance().Obj2Map(mRequestObj);//将这个类转为map
            if(method == 1){
                StringBuilder builder = new StringBuilder(mRequestUrl);//这是get请求
                if(mRequestUrl.contains("?")){
                    firstCharForGetRequest = "&";
                }
                builder.append(firstCharForGetRequest);
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    String key = entry.getKey().trim();
                    String value = entry.getValue().toString().trim();
                    builder.append(key + "=" + value.toString());
                    builder.append("&");
                    // The GET parameters actually sent go through request.add with the untrimmed
                    // key and value. The StringBuilder only feeds the log line.
                    request.add(entry.getKey(), entry.getValue().toString());
                }
                // Drops the trailing "&". With an empty params map it drops the "?" or "&"
                // separator instead, which leaves the bare URL.
                builder.deleteCharAt(builder.length() - 1);//去掉最后一个字符
                Log.i("Info", "GET请求名称: " + name + "GET请求Url: " + builder.toString());
            }else{
                Log.i("Info", "POST请求名称: " + name + "POST请求Url: " + mRequestUrl.toString());
                for(Map.Entry<String, Object> entry : params.entrySet()){
                    String key = entry.getKey().trim();
                    String value = entry.getValue().toString().trim();
                    Log.i("Info", "POST提交参数: " + key + " = " + value);
                    // Unlike the GET branch, POST trims keys and values before adding them.
                    request.add(key, value);
                }
            }
        }

        // The request is queued when the network is up, and also whenever the cache mode is
        // REQUEST_NETWORK_FAILED_READ_CACHE, which is the Builder default. noInternet is therefore
        // reached only with another cache mode and no network.
        if(AppUtil.isNetworkAvailable(MyContext.getInstance().getApplicationContext())
                || cacheMode == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE){//如果网络能用 或者 网络请求失败后读取缓存
            // The queue runs the request and reports to onResponseListener, which shows the dialog
            // on start and hides it on finish.
            SingleRequestQueen.getInstance().add(what, request, onResponseListener);
        }else{
            if(onHttpResListener != null){
                onHttpResListener.noInternet();
            }
        }
    }

    /**
     * Shared by the build step (request or rxRequest) and sendRxRequest. Each build replaces it,
     * so a sender holds only its latest request.
     */
    Request<String> request = null;

    /**
     * Repeats the building steps of request but stops before sending; sendRxRequest then runs what
     * this leaves in the request field.
     */
    private void rxRequest(int method){
        if(StringUtil.isBlank(mRequestUrl)){
            Log.i("Info", name + "POST请求 Url为空");
            return;
        }
        if(method == 1){
            request = NoHttp.createStringRequest(mRequestUrl, RequestMethod.GET);
        }else{
            request = NoHttp.createStringRequest(mRequestUrl, RequestMethod.POST);
            request = NoHttp.createStringRequest(mRequestUrl, RequestMethod.POST);
        }
        request.setTag(tag);
        request.setConnectTimeout(connectTimeOut);
        request.setReadTimeout(readTimeOut);
        request.setCacheMode(cacheMode);

        if(fileMap != null && fileMap.size() > 0){
            for(Map.Entry<String, File> entry : fileMap.entrySet()){
                request.add(entry.getKey(), new FileBinary(entry.getValue()));
                Log.i("Info", "上传文件" + entry.getKey() + "     " + entry.getValue().getPath());
            }
        }

        if(mRequestObj != null){ //如果不为空
            Map<String, Object> params = GsonUtil.getInstance().Obj2Map(mRequestObj);//将这个类转为map
            if(method == 1){
                StringBuilder builder = new StringBuilder(mRequestUrl);//这是get请求
                if(mRequestUrl.contains("?")){
                    firstCharForGetRequest = "&";
                }
                builder.append(firstCharForGetRequest);
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    String key = entry.getKey().trim();
                    String value = entry.getValue().toString().trim();
                    builder.append(key + "=" + value.toString());
                    builder.append("&");
                    request.add(entry.getKey(), entry.getValue().toString());
                }
                builder.deleteCharAt(builder.length() - 1);//去掉最后一个字符
                Log.i("Info", "GET请求名称: " + name + "GET请求Url: " + builder.toString());
            }else{
                Log.i("Info", "POST请求名称: " + name + "POST请求Url: " + mRequestUrl.toString());
                for(Map.Entry<String, Object> entry : params.entrySet()){
                    String key = entry.getKey().trim();
                    String value = entry.getValue().toString().trim();
                    Log.i("Info", "POST提交参数: " + key + " = " + value);
                    request.add(key, value);
                }
            }
        }
    }

    /**
     * Made with the no-argument constructor, so it posts to the thread that created the sender.
     * sendRxRequest uses it to move noInternet off the io thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){

            }
        }
    };

    /**
     * Expects a JSON object with "errortip", "error" and "result". An error of 0 calls doSuccess,
     * and any other code calls doFailure, both with the field what. For example,
     * {"error":2,"errortip":"x","result":""} gives doFailure("", "x", 2, what). A missing key or a
     * non-JSON body throws JSONException, which is passed to otherError.
     */
    private void success(String json){
        Log.i("Info", name + ":json返回:----->" + json);
        try{
            JSONObject dataObj = new JSONObject(json);
            String info = dataObj.getString("errortip");
            int error = dataObj.getInt("error");
            String data = dataObj.getString("result");
            if(onHttpResListener != null){
                if(error == 0){//表示请求成功
                    onHttpResListener.doSuccess(data, info, error, what);
                }else{
                    onHttpResListener.doFailure(data, info, error, what);
                }
            }
        }catch (JSONException e1){
            e1.printStackTrace();
            if(onHttpResListener != null){
                onHttpResListener.otherError(what, e1);
            }
            Log.i("zrl+success", e1.getMessage());
        }
    }

    /**
     * Shows the dialog on the calling thread, then subscribes at once. The OnSubscribe body runs
     * on Schedulers.io and the Subscriber methods run on the Android main thread.
     */
    private Subscription sendRxRequest(){
        showDialog();
        return Observable.create(new Observable.OnSubscribe<Response<String>>() {
            @Override
            public void call(Subscriber<? super Response<String>> subscriber) {
                if(AppUtil.isNetworkAvailable(MyContext.getInstance().getApplicationContext())
                        || (cacheMode == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE)){ //如果网络可用 或者网络不可用但启用缓存
                    // startRequestSync blocks, which is why it runs on the io scheduler. A failed
                    // response is passed on as an error carrying its exception.
                    Response<String> response = NoHttp.startRequestSync(request);
                    if(response.isSucceed()){
                        subscriber.onNext(response);
                    }else{
                        subscriber.onError(response.getException());
                    }
                }else{
                    if(onHttpResListener != null){
                        // With no network, noInternet is posted through the handler, and the
                        // stream then completes without emitting an item.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                onHttpResListener.noInternet();
                            }
                        });
                    }
                }
                // Completion dismisses the dialog on every path through the body, including the
                // no-network case.
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<Response<String>>() {
                    @Override
                    public void onCompleted() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if(onHttpResListener != null){
                            onHttpResListener.otherError(what, e);
                        }
                        Log.i("Info+sendRxRequest", "错误：" + e.getMessage());
                    }

                    @Override
                    public void onNext(Response<String> stringResponse) {
                        // Parsing and the listener calls in success happen on the main thread.
                        success(stringResponse.get());
                    }
                });
    }

    /**
     * Callbacks for the queued path. onFinish dismisses the dialog whether the request succeeded
     * or failed.
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            showDialog();
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            success(response.get());
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Passes the response's exception to otherError together with the what supplied by the
            // queue.
            Exception e = response.getException();
            if(onHttpResListener != null){
                onHttpResListener.otherError(what, e);
            }
            Log.i("Info+OnResponseListener", "错误：" + e.getMessage());
        }

        @Override
        public void onFinish(int what) {
            dismissDialog();
        }
    };

    /**
     * Shows the dialog only when isShowDialog is true and a dialog was set. Any exception from
     * show is printed and swallowed.
     */
    public void showDialog() {
        try{
            if (isShowDialog && dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Hides any dialog that is showing, whatever the value of isShowDialog. Exceptions are
     * ignored.
     */
    public void dismissDialog() {
        try{
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }catch (Exception e){

        }
    }

    /**
     * Holds the settings through chained setters. The defaults below apply to anything that is not
     * set.
     */
    public static class Builder{
        private String mRequestUrl = ""; //请求地址
        private Object mRequestObj = null;  //请求类
        private Dialog dialog;
        /**
         * These values are passed unchanged to setConnectTimeout and setReadTimeout on each
         * request.
         */
        public int connectTimeOut = 10000; //链接超时
        public int readTimeOut = 20000; //读取超时
        private String tag; //请求的Tag，一般用请求的activity的简名称
        private String name = "http请求描述"; //请求描述
        private String enCoding = "UTF-8"; //请求编码
        private OnHttpResListener onHttpResListener; //回调接口
        private boolean isShowDialog = false; //是否显示dialog
        /**
         * With this default, requests are sent even when the network check fails.
         */
        private CacheMode cacheMode = CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE;//缓存方式
        /**
         * Stays -1 unless set. It is returned in every listener callback, so one listener can tell
         * requests apart.
         */
        private int what = -1; //请求业务操作标记
        private Map<String, File> fileMap; //文件Map key:文件参数名 value:File路径

        public Builder setRequestUrl(String url){
            this.mRequestUrl = url;
            return this;
        }

        public Builder setRequestName(String requestName){
            this.name = requestName;
            return this;
        }

        public Builder setRequestParams(Object requestParams){
            this.mRequestObj = requestParams;
            return this;
        }

        public Builder setConnectTimeOut(int timeOut){
            this.connectTimeOut = timeOut;
            return this;
        }

        public Builder setReadTimeOut(int timeOut){
            this.readTimeOut = timeOut;
            return this;
        }

        public Builder isShowDialog(boolean flag){
            this.isShowDialog = flag;
            return this;
        }

        /**
         * Only the reference is stored, so later changes to the map show up in requests built
         * afterwards.
         */
        public Builder setFileMap(Map<String, File> map){
            this.fileMap = map;
            return this;
        }

        public Builder setRequestTag(String tag){
            this.tag = tag;
            return this;
        }

        public Builder setRequestEncoding(String encoding){
            this.enCoding = encoding;
            return this;
        }

        public Builder setOnHttpListener(OnHttpResListener onHttpResListener){
            this.onHttpResListener = onHttpResListener;
            return this;
        }

        public Builder setDialog(Dialog dialog){
            this.dialog = dialog;
            return this;
        }

        public Builder setWhat(int what){
            this.what = what;
            return this;
        }

        public Builder setCacheMode(CacheMode mode){
            this.cacheMode = mode;
            return this;
        }

        public HttpSender build(){
            return new HttpSender(this);
        }
    }
}
