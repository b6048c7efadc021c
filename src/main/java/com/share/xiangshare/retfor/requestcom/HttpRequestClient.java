/*
 * Builds Retrofit service proxies for the host set by the xiangshare.host system property and runs
 * their Observables, passing results to an HttpListener. A caller takes the single client from
 * getInstance, gets an HttpRequestUtils from getHttpRequestUtils, calls an endpoint, and hands the
 * returned Observable to toSubscribe with a DataRequestType tag. Each proxy sits on a new Retrofit
 * and a new OkHttpClient that reads the stored token when it is built. So whether the header
 * interceptor is installed depends on the token when the proxy is obtained, not when the request
 * runs.
 */
package com.share.xiangshare.retfor.requestcom;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.retfor.CookiesSaveInterceptor;
import com.share.xiangshare.retfor.CustomGsonConverterFactory;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HeaderInterceptor;
import com.share.xiangshare.retfor.HttpErrorCode;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.LoggingInterceptor;
import com.share.xiangshare.retfor.LoggingInterceptor2;
import com.share.xiangshare.retfor.ResultException;
import com.share.xiangshare.utils.windows.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONException;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpRequestClient {
	/**
	 * Read once when the class loads; without the property the default host is used. Every
	 * endpoint path starts with "/", so only the scheme, host and port of this value matter.
	 */
	private static final String BASE_URL=System.getProperty("xiangshare.host", "https://www.service-one.example");
	/**
	 * These fields hold only the most recently built proxy and Retrofit; each no-argument
	 * getHttpRequestUtils call replaces both.
	 */
	private HttpRequestUtils httpRequestUtils;
	private Retrofit retrofit;
	private static HttpRequestClient instance;
	
	/**
	 * The first call builds the client under the class lock; later calls return that same object
	 * without locking.
	 */
	public static HttpRequestClient getInstance() {
		if (instance == null) {
        	synchronized ((HttpRequestClient.class)) {            
        		if (instance == null) {
        			instance = new HttpRequestClient();
                }
            }
        }
        return instance;
	}
	
	/**
     * 获取数据请求实例
     * @return
     */
    public HttpRequestUtils getHttpRequestUtils() {
        if (httpRequestUtils != null) {
        	httpRequestUtils = null;
        }
        // A new proxy on each call, so a token saved after login takes effect on the next call
        // here, while a proxy the caller keeps stays on the client it was built with.
        httpRequestUtils = getRetrofit().create(HttpRequestUtils.class);
        return httpRequestUtils;
    }
    /**
     * 获取请求数据参数
     * @return
     */
    private Retrofit getRetrofit() {
        if (retrofit != null) {
        	retrofit = null;
        }
        
        System.out.println("line 请求地址："+BASE_URL);
        
        // Uses CustomGsonConverterFactory, while getRetrofit(String) uses the stock
        // GsonConverterFactory, so one endpoint may parse differently depending on which method
        // built the proxy.
        retrofit = new Retrofit.Builder()
        		.baseUrl(BASE_URL)
        		.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(CustomGsonConverterFactory.create()) //采用自定义的ConverterFactory
                .client(getOkHttpClient())
                .build();
        
        return retrofit;
    }
    
    /**
     * 获取数据请求实例
     * @param url 根据传进来的url动态设置
     * @return
     */
    public HttpRequestUtils getHttpRequestUtils(String url) {
        // Builds a separate Retrofit each time and leaves the retrofit and httpRequestUtils fields
        // untouched.
        return getRetrofit(url).create(HttpRequestUtils.class);
    }
    /**
     * 获取请求数据参数
     * @param url 根据传进来的url动态设置
     * @return
     */
    public Retrofit getRetrofit(String url) {
    	System.out.println("line 请求地址222："+BASE_URL);
        Retrofit retrofit = new Retrofit.Builder()
        		.baseUrl(url)
        		.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(getOkHttpClient())
                .build();
        return retrofit;
    }
	
    
	
    private OkHttpClient getOkHttpClient() {
        //日志显示级别
        LoggingInterceptor.Level level= LoggingInterceptor.Level.BODY;
        //新建log拦截器
        LoggingInterceptor loggingInterceptor=new LoggingInterceptor();
        loggingInterceptor.setLevel(level);
        
        
		// Null, empty or the literal text "null" all count as no token, and that choice decides
		// which of the two builders below is used.
		String token = BaseApplication.GetToken(BaseApplication.getContxt());
		// A non-empty token is logged as "***"; only null or empty values are printed as they are.
		System.out.println("line  00000000000000000token>>>>>>"+(token != null && token.length() > 0 ? "***" : token));
        /* 设置超时和重连 */
        if (null == token || "null".equals(token) || "".equals(token) ) {
        	System.out.println("line  2222222222222不加头部");
        	// Connect, read and write timeouts are 10000 ms, i.e. 10 seconds each, and OkHttp does
        	// not retry a failed connection on its own.
        	OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(10000, TimeUnit.MILLISECONDS)
                    .readTimeout(10000, TimeUnit.MILLISECONDS)
                    .writeTimeout(10000, TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(false) //错误重连
                    .addInterceptor(new LoggingInterceptor2())
                    .addInterceptor(new CookiesSaveInterceptor())  //缓存cookie的拦截器
                    .addInterceptor(loggingInterceptor); //打印日志的拦截器
            return builder.build();
        }else {
        	System.out.println("line  1111111111111111加头部");
        	// Application interceptors run in the order added, so HeaderInterceptor goes first and
        	// the logging and cookie interceptors see the request after it.
        	OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(10000, TimeUnit.MILLISECONDS)
                    .readTimeout(10000, TimeUnit.MILLISECONDS)
                    .writeTimeout(10000, TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(false) //错误重连
                    .addInterceptor(new HeaderInterceptor()) //添加header拦截器
                    .addInterceptor(new LoggingInterceptor2())
                    .addInterceptor(new CookiesSaveInterceptor())  //缓存cookie的拦截器
                    .addInterceptor(loggingInterceptor); //打印日志的拦截器
            return builder.build();
        }
        
    }
    
    /**
     * 
     * @param observable
     * @param type 区分接口
     * @param mHttpListener
     */
    public <T> void toSubscribe(Observable<T> observable, final DataRequestType type, final HttpListener<T> mHttpListener){
        
        // Network work runs on the io scheduler, and every listener call and toast runs on the
        // Android main thread.
        observable
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<T>() {

            @Override
            public void onSubscribe(Disposable disposable) {
            	System.out.println("line onSubscribe！！！！！！"+disposable);
            }

            @Override
            public void onNext(T t) {
            	System.out.println("line 22222onNext！！！！！！"+t.toString());
            	// onSuccess runs once per emitted item, and only when a listener was given.
            	if (null != mHttpListener && null != t) {
                    mHttpListener.onSuccess(type, t);
                }
            }

            @Override
            public void onError(Throwable throwable) {
            	// With a listener, a ResultException gives one toast of its message and
            	// onFailure(type, its getErrorMsg(), its code); without one, the same toast and no
            	// callback. A SocketTimeoutException with a listener gives a " 请求异常" toast and
            	// onFailure(type, "", -1); without a listener, nothing is shown.
            	String msg = "";
                String errorMsg = catchException(throwable);
                int errorCode = -1;
                System.out.println("line   3333 onError！！！！！！"+errorMsg);
                if (throwable instanceof ResultException) {
                    ResultException resultException = (ResultException) throwable;
                    errorCode = resultException.getErrorCode();
                    msg = resultException.getMessage();
                    // With a listener the toast is shown once, below.
                    if (mHttpListener == null) ChuLiCode(errorCode, msg);
                } else {
                    msg = " 请求异常";
                }
                if (mHttpListener != null) {
                	System.out.println("line 返回结果！！！！！！message"+msg);
                	ChuLiCode(errorCode, msg);
                    mHttpListener.onFailure(type, errorMsg, errorCode);
                }
                // This branch only logs, with or without a listener.
                if(errorCode == HttpErrorCode.TOKEN_INVALID){
                	try {
                		System.out.println("line Token失效啦！！！！！！");
					} catch (Exception e) {
						e.printStackTrace();
					}
                	
                }
            }

            @Override
            public void onComplete() {
            	
            }

        });
    }
    
    /**
     * 异常返回问题
     * */
    private void ChuLiCode(int code,String msg){
		// The code argument is unused; the "" + prefix turns a null message into the text "null".
		ToastUtils.showSafeToast(BaseApplication.getContxt(), "" + msg);
    }
    
    /**
     * 统一处理异常，拿到具体返回的异常和错误码
     * @param e
     * @return
     */
    private String catchException(Throwable e) {
        // Only a ResultException yields text, from getErrorMsg(); every other branch leaves the
        // empty string.
        String errorMsg = "";
        System.out.println("line 异常信息："+e.toString());
        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException
                || e instanceof ConnectException) {
            // 网络连接异常
        } else if (e instanceof HttpException) {
            // HTTP 错误
        } else if (e instanceof ResultException) {
            errorMsg =((ResultException) e).getErrorMsg();
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // 解析错误
        } else if (e instanceof NullPointerException){
            // 空指针错误
        }else{
            // 未知错误
        }
        return errorMsg;
    }
}
