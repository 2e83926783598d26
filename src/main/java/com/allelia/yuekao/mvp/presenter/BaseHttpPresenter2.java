/*
 * Runs numbered HTTP requests for a presenter through the shared AsyncTaskManager, with the
 * presenter itself acting as the OnDataListener. The constructor builds a CommonHttpUtils for the
 * activity, fetches the DataUtil and AsyncTaskManager instances for it, and initialises
 * ArmsLogger. Subclasses choose a request type, call requestData, refreshData or requestWithCache,
 * and override the doInBackground and onSuccess/onFailure hooks for that type. Every hook in this
 * class returns null, returns false or does nothing, so any type a subclass does not handle
 * produces a null result.
 */
package com.allelia.yuekao.mvp.presenter;

import android.app.Activity;

import com.allelia.yuekao.network.async.AsyncTaskManager;
import com.allelia.yuekao.network.async.HttpException;
import com.allelia.yuekao.network.async.OnDataListener;
import com.allelia.yuekao.network.netrequest.CommonHttpUtils;
import com.allelia.yuekao.network.netrequest.DataUtil;

import java.util.Map;

import com.allelia.yuekao.util.ArmsLogger;
import com.allelia.yuekao.util.LogConfig;

public class BaseHttpPresenter2 implements OnDataListener {
    private Activity activity;
    protected CommonHttpUtils httpUtils;
    protected DataUtil dataUtil;
    protected AsyncTaskManager taskManager;
    /**
     * Request-type codes that subclasses pass to the request methods and compare against in their
     * hooks.
     */
    protected final int REQUEST_TYPE_1 = 1;
    protected final int REQUEST_TYPE_2 = 2;
    protected final int REQUEST_TYPE_3 = 3;
    protected final int REQUEST_TYPE_4 = 4;
    protected final int REQUEST_TYPE_5 = 5;
    protected final int REQUEST_TYPE_6 = 6;
    protected final int REQUEST_TYPE_7 = 7;
    protected final int REQUEST_TYPE_8 = 8;

    protected final int STATUS_TIMEOUT = 408;
    protected final int STATUS_CREATED = 201;
    protected final int STATUS_OK = 200;

    public BaseHttpPresenter2(Activity activity) {
        this.activity = activity;
        httpUtils = new CommonHttpUtils(activity);
        dataUtil = DataUtil.getInstance(activity);
        taskManager = AsyncTaskManager.getInstance(activity);
        ArmsLogger.init(new LogConfig());
    }

    /**
     * Registers this presenter as the listener for the given type. refreshData below makes the
     * identical call.
     */
    public void requestData(int requestType) {
        taskManager.request(requestType, BaseHttpPresenter2.this);
    }


    public void refreshData(int requestType) {
        taskManager.request(requestType, this);
    }

    /**
     * Same as requestData, but forwards the cache flag to the task manager.
     */
    public void requestWithCache(int requestType, boolean cache) {
        taskManager.request(requestType, cache, BaseHttpPresenter2.this);
    }

    /**
     * Clears every reference the constructor set. Because taskManager becomes null, the request
     * methods must not be called after this.
     */
    public void onDestroy() {
        httpUtils = null;
        dataUtil = null;
        activity = null;
        taskManager = null;
    }

    @Override
    public Object doInBackground(int requestType) throws Exception {
        return null;
    }

    @Override
    public Object doInBackground(int requestType, Map<String, Object> params) throws HttpException, Exception {
        return null;
    }

    /**
     * Returns false by default, so no result is intercepted unless a subclass overrides this.
     */
    @Override
    public boolean onIntercept(int requestType, Object result) {
        return false;
    }

    @Override
    public void onSuccess(int requestType, Object result, Map<String, Object> params) throws Exception {

    }
    @Override
    public void onFailure(int requestType, int cause, Object result) {
    }

    @Override
    public void onSuccess(int requestType, Object result) throws Exception {

    }

}
