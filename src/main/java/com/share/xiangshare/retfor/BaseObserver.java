/*
 * Adapts an RxJava Observer of BaseEntry<T> into subclass hooks. Subscribing calls onRequestStart,
 * and each item goes to onSuccees. Errors go to onFailure with a flag telling network failures
 * from others. Completion or an error calls onRequestEnd.
 */
package com.share.xiangshare.retfor;

import android.accounts.NetworkErrorException;
import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public abstract class BaseObserver<T> implements Observer<BaseEntry<T>> {
    protected Context mContext;
    private String labelTxt;

    /**
     * Stores the context for subclasses through the protected mContext field.
     */
    public BaseObserver(Context context, String labelTxt) {
        this.mContext = context;
        this.labelTxt = labelTxt;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The Disposable is not kept, so this class offers no way to cancel the subscription.
        onRequestStart();
    }

    @Override
    public void onNext(BaseEntry<T> response) {
        try {
            // Exceptions from onSuccees are printed and reported to onFailure as non-network errors.
            onSuccees(response);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // The nested try stops an exception thrown by onFailure from escaping onNext; it
                // is only printed.
                onFailure(e, false);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // The end hook runs before onFailure, so subclasses see the request end first on errors.
        onRequestEnd();

        try {
            // Only these exception types count as network errors; every other throwable is
            // reported with false.
            if (e instanceof ConnectException
                    || e instanceof TimeoutException
                    || e instanceof SocketTimeoutException
                    || e instanceof NetworkErrorException
                    || e instanceof UnknownHostException) {
                onFailure(e, true);
            } else {
                onFailure(e, false);
            }
        } catch (Exception e1) {
            // An exception thrown by onFailure is printed, not rethrown.
            e1.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
        // RxJava calls only one of onComplete and onError, so onRequestEnd runs once per
        // subscription.
        onRequestEnd();
    }

    /**
     * Empty by default; subclasses override it to react when the request ends.
     */
    protected void onRequestEnd() {

    }

    protected void onRequestStart() {

    }


    /**
     * 请求成功
     * @param response 服务器返回的数据
     * @throws Exception
     */
    protected abstract void onSuccees(BaseEntry<T> response) throws Exception;


    /**
     * 服务器返回数据失败/异常回调
     * @param e 异常信息
     * @param isNetWorkError 是否是网络错误
     */
    protected abstract void onFailure(Throwable e, boolean isNetWorkError) throws Exception;

}
