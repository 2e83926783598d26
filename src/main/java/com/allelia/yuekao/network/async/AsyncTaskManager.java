/*
 * Runs listener-supplied background work through EventBus: a request call posts an AsyncRequest,
 * onAsyncEvent takes it on a background thread, runs the listener's doInBackground and posts an
 * AsyncResult, and onMainThreadEvent receives that result on the main thread and calls onFailure
 * or onSuccess. The single shared instance registers itself with the default EventBus when it is
 * built, and it keeps the Context from the first getInstance call for the network check. After
 * cancelRequest unregisters it, posted requests no longer reach it until getInstance builds a new
 * instance.
 */
package com.allelia.yuekao.network.async;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.allelia.yuekao.upmvp.util.LogUtil;
import com.allelia.yuekao.util.PrefsHelper;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 异步请求管理
 **/
public class AsyncTaskManager {
    /**
     * 请求成功
     **/
    public static final int REQUEST_SUCCESS_CODE = 200;
    /**
     * 业务异常
     **/
    public static final int REQUEST_ERROR_CODE = -999;
    /**
     * http异常
     **/
    public static final int HTTP_ERROR_CODE = -200;
    /**
     * 无可用网络
     **/
    public static final int HTTP_NULL_CODE = -400;
    public static final int REQUEST_SUCCESS_CODE2 = 2002;
    public static final int REQUEST_ERROR_CODE2 = -9992;
    public static final int HTTP_ERROR_CODE2 = -2002;
    public static final int HTTP_NULL_CODE2 = -4002;
    private static AsyncTaskManager instance;

    private final String tag = AsyncTaskManager.class.getSimpleName();
    private Context mContext;
    private PrefsHelper aCache;

    private AsyncTaskManager(Context mContext) {
        super();
        this.mContext = mContext;
        // Without this registration, posted AsyncRequest events would have no subscriber here and
        // no listener would ever be called.
        EventBus.getDefault().register(this);
        aCache = PrefsHelper.get(mContext);
    }

    /**
     * 调用请求管理类只需调用这个
     *
     * @param mContext 上下文
     * @return 异步请求管理实例
     */
    public static AsyncTaskManager getInstance(Context mContext) {
        // The outer check skips the lock once the instance exists. The inner check under the class
        // lock stops two threads that both saw null from building two instances, which would both
        // register and each run every request. A Context passed after the first call is ignored.
        if (instance == null) {
            synchronized (AsyncTaskManager.class) {
                if (instance == null) {
                    instance = new AsyncTaskManager(mContext);
                }
            }
        }
        return instance;
    }

    /**
     * 添加新任务
     *
     * @param requestCode 请求码
     * @param listener    返回监听
     */
    public void request(int requestCode, OnDataListener listener) {
        request(requestCode, true, listener);
    }

    /**
     * 添加新任务
     *
     * @param requestCode  请求码
     * @param isCheckNet   是否开启判断网络开关
     * @param onDataLinser 返回监听
     */
    public void request(int requestCode, boolean isCheckNet, OnDataListener onDataLinser) {
        // Only positive codes are posted; a code of zero or below is logged and dropped, so its
        // listener gets no callback at all.
        if (requestCode > 0)
            EventBus.getDefault().post(new AsyncRequest(requestCode, isCheckNet, onDataLinser));
        else
            Log.e(tag, "the error is requestCode < 0");
    }

    /**
     * 添加新任务
     *
     * @param requestCode  请求码
     * @param isCheckNet   是否开启判断网络开关
     * @param map          需要向后台发送的参数集合
     * @param onDataLinser 返回监听
     */
    public void request(int requestCode, boolean isCheckNet, Map<String, Object> map, OnDataListener onDataLinser) {
        if (requestCode > 0)
            EventBus.getDefault().post(new AsyncRequest(requestCode, isCheckNet, map, onDataLinser));
        else
            Log.e(tag, "the error is requestCode < 0");
    }

    /**
     * 添加新任务
     *
     * @param requestCode                 请求码
     * @param map                         需要向后台发送的参数集合
     * @param onHandlerAsyncTaskDataLiner 返回监听
     */
    public void request(int requestCode, Map<String, Object> map, OnDataListener onHandlerAsyncTaskDataLiner) {
        request(requestCode, true, map, onHandlerAsyncTaskDataLiner);
    }

    /**
     * 在异步子线程中将要向后台请求的数据进行分发处理
     *
     * @param aSycRequest AsyncRequest实例，传递过来的参数
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onAsyncEvent(AsyncRequest aSycRequest) {

        // 注意保证requestCode唯一性
        AsyncResult aSycResult = new AsyncResult(aSycRequest.getRequestCode(),
                aSycRequest.isCheckNetwork(), aSycRequest.getListener());

        Map<String, Object> mMap = aSycRequest.getMap();
        try {
            // When isCheckNetwork is false the check passes without querying the system; when
            // there is no network the state becomes HTTP_NULL_CODE, doInBackground is not run and
            // no result is set.
            if (!isNetworkConnected(mContext, aSycRequest.isCheckNetwork())) {// 检测有无可用网络
                aSycResult.setState(HTTP_NULL_CODE);
            } else {
                // A null map selects the one-argument doInBackground, while any map, even an empty
                // one, selects the two-argument one.
                if (mMap == null)
                    aSycResult.setResult(aSycRequest.getListener()
                            .doInBackground(aSycRequest.getRequestCode()));
                else
                    aSycResult.setResult(aSycRequest.getListener()
                            .doInBackground(aSycRequest.getRequestCode(),
                                    aSycRequest.getMap()));
                // The success state is set only after doInBackground returns, so work that throws
                // never reaches it.
                aSycResult.setState(REQUEST_SUCCESS_CODE);
            }
        } catch (Exception exception) {// 业务处理错误,http异常(网络和status!=200)
            LogUtil.logError("Exception", exception.getMessage());
            exception.printStackTrace();
            // The exception itself becomes the result so onFailure can inspect it; an
            // HttpException maps to HTTP_ERROR_CODE and any other exception maps to
            // REQUEST_ERROR_CODE.
            aSycResult.setResult(exception);
            if (exception instanceof HttpException)
                aSycResult.setState(HTTP_ERROR_CODE);
            else
                aSycResult.setState(REQUEST_ERROR_CODE);
        }

        // This post happens on every path, including no network, so each accepted request produces
        // exactly one result event.
        EventBus.getDefault().post(aSycResult);
    }

    /**
     * 异步任务doInBackground执行完毕，将返回结果分发到主线程做回调处理
     *
     * @param aSycResult 子线程返回的结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(AsyncResult aSycResult) {
        // All three failure states share one onFailure call that carries the state, so the
        // listener tells them apart by that code; a state that matches no case produces no
        // callback.
        switch (aSycResult.getState()) {
            case REQUEST_ERROR_CODE://请求业务异常
            case HTTP_NULL_CODE: // http请求时无网
            case HTTP_ERROR_CODE: // http异常
                aSycResult.getListener().onFailure(aSycResult.getRequestCode(),
                        aSycResult.getState(), aSycResult.getResult());
                break;
            case REQUEST_SUCCESS_CODE:// 请求成功，正常
                // A true return from onIntercept skips both onSuccess calls.
                if (aSycResult.getListener().onIntercept(aSycResult.getRequestCode(),
                        aSycResult.getResult()))
                    return;
                try {

                    // Both onSuccess overloads run in turn. If the first one throws, the second is
                    // skipped, and the exception is only printed, not passed to onFailure.
                    aSycResult.getListener().onSuccess(aSycResult.getRequestCode(),
                            aSycResult.getResult());

                    aSycResult.getListener().onSuccess(aSycResult.getRequestCode(),
                            aSycResult.getResult(), aSycResult.getMap());

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * 当不需要此任务时，取消此任务
     */
    public void cancelRequest() {
        // After unregistering, posted requests no longer reach this instance. The static field is
        // cleared, so the next getInstance call creates and registers a new instance.
        synchronized (AsyncTaskManager.class) {
            EventBus.getDefault().unregister(this);
            // The identity check stops an older instance that has already been replaced from
            // clearing the newer one.
            if (instance == this)
                instance = null;
        }
    }

    /**
     * 判断网络请求
     *
     * @param context
     * @param isCheckNetwotk
     * @return<true>已连入网络 <false>未连入网络
     */
    public boolean isNetworkConnected(Context context, boolean isCheckNetwotk) {
        if (isCheckNetwotk) {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            // A network that is still connecting counts as connected, and null active network info
            // means there is no network.
            if (info == null || !info.isConnectedOrConnecting()) {
                return false;
            } else
                return true;
        } else
            return true;
    }

}
