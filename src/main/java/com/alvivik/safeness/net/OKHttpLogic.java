/*
 * Base class for network logics that run a Retrofit Observable and report the outcome through
 * onResult. The constructor fetches the Retrofit instance from RetrofitManager for the subclass's
 * getBaseUrl. sendRequest subscribes on the io scheduler and delivers on the single scheduler, so
 * results arrive on a background thread, not the UI thread. A BaseResult is reported under the
 * caller's code; any other payload or error is reported under a Constants code with a message.
 */
package com.alvivik.safeness.net;

import com.alvivik.safeness.config.Constants;
import com.alvivik.safeness.net.framework.BaseResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Retrofit;

public abstract class OKHttpLogic extends EventLogic {
    protected Retrofit retrofit;
    public OKHttpLogic(Object owner) {
        super(owner);
        // getBaseUrl is abstract and runs inside this constructor, before subclass fields are
        // initialized, so it must not depend on them.
        retrofit = RetrofitManager.getInstance().getRetrofit(getBaseUrl());
    }
    public <T> T create(java.lang.Class<T> service){
        return retrofit.create(service);
    }
    public void sendRequest(Observable observable, final int what){
        observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.single())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }


                    @Override
                    public void onNext(Object baseResult) {
                        // Any other payload type is reported under RESPONSE_CODE_GET_RESULT_ERROR,
                        // so a listener waiting on what gets nothing for that response.
                        if(baseResult instanceof BaseResult){
                            onResult(what,baseResult);
                        }else {
                            onResult(Constants.RESPONSE_CODE_GET_RESULT_ERROR,"数据获取失败，请稍候重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // SocketTimeoutException extends InterruptedIOException, not
                        // SocketException, so timeouts still reach their own branch despite this
                        // order.
                        if (e instanceof UnknownHostException) {
                            onResult(Constants.RESPONSE_CODE_UNKNOW_HOST, "服务器不给力，请稍候重试");
                        } else if (e instanceof SocketException) {
                            onResult(Constants.RESPONSE_CODE_SOCKET_EXCEPTION, "服务器连接异常，请稍候重试");
                        } else if (e instanceof SocketTimeoutException) {
                            onResult(Constants.RESPONSE_CODE_SOCKET_TIME_OUT, "服务器连接超时，请稍候重试");
                        } else {
                            onResult(Constants.RESPONSE_CODE_UNKNOW_ERROR, "未知错误，请稍候重试");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    protected abstract String getBaseUrl();
}
