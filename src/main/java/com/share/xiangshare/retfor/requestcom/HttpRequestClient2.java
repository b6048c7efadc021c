/*
 * Does the same work as the client for the first host, but targets the host set by the
 * xiangshare.host2 system property and keeps its own singleton, fields and proxies. Callers get
 * the instance, take an HttpRequestUtils proxy, call an endpoint and pass the Observable with a
 * DataRequestType tag to toSubscribe, which reports to an HttpListener and shows a toast on
 * failure. Each proxy is built on a new OkHttpClient, whose header interceptor depends on the
 * token stored at that moment.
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

public class HttpRequestClient2 {
	/**
	 * Read once at class load, with the default used when the property is absent; because endpoint
	 * paths begin with "/", any path in this value is replaced.
	 */
	private static final String BASE_URL=System.getProperty("xiangshare.host2", "https://service-two.example");
	/**
	 * Only the latest proxy and Retrofit from the no-argument getHttpRequestUtils are kept here,
	 * and each call overwrites them.
	 */
	private HttpRequestUtils httpRequestUtils;
	private Retrofit retrofit;
	private static HttpRequestClient2 instance;
	
	/**
	 * Creation happens once under the class lock; every later call skips the lock and returns the
	 * same object.
	 */
	public static HttpRequestClient2 getInstance() {
		if (instance == null) {
        	synchronized ((HttpRequestClient2.class)) {            
        		if (instance == null) {
        			instance = new HttpRequestClient2();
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
        // Rebuilding here lets a token stored since the previous call change the headers of the
        // new proxy.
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
        
        // The custom converter factory applies only to proxies from the no-argument method;
        // getRetrofit(String) uses the stock Gson one.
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
        // The Retrofit built for this url is local and replaces nothing in the fields.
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
        
        
		// The token is read fresh for every client built; null, "" and the string "null" all
		// select the builder without HeaderInterceptor.
		String token = BaseApplication.GetToken(BaseApplication.getContxt());
		// Only "***" is printed for a non-empty token.
		System.out.println("line  00000000000000000token>>>>>>"+(token != null && token.length() > 0 ? "***" : token));
        /* 设置超时和重连 */
        if (null == token || "null".equals(token) || "".equals(token) ) {
        	System.out.println("line  2222222222222不加头部");
        	// Each timeout is 10000 ms (10 seconds), and connection failures are not retried by
        	// OkHttp.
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
        	// HeaderInterceptor is added before the others, and OkHttp runs application
        	// interceptors in order, so logging and cookie handling see its changes.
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
        
        // Subscribing on io and observing on the main thread makes the listener callbacks and
        // toasts run on the Android main thread.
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
            	// The listener gets one onSuccess per item, provided one was passed.
            	if (null != mHttpListener && null != t) {
                    mHttpListener.onSuccess(type, t);
                }
            }

            @Override
            public void onError(Throwable throwable) {
            	// For a ResultException, errorCode and msg come from it, and exactly one toast is
            	// shown. Any other error keeps code -1, with msg " 请求异常" shown and onFailure(type,
            	// "", -1) called only when a listener exists.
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
                // Reached regardless of listener, but it only writes a log line.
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
		// code is ignored, and a null msg is shown as "null" because of the "" + concatenation.
		ToastUtils.showSafeToast(BaseApplication.getContxt(), "" + msg);
    }
    
    /**
     * 统一处理异常，拿到具体返回的异常和错误码
     * @param e
     * @return
     */
    private String catchException(Throwable e) {
        // Only the ResultException branch sets text, via getErrorMsg(); for all other errors the
        // empty string is returned.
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
