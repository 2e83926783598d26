/*
 * Runs numbered HTTP requests through the shared AsyncTaskManager, with the presenter registered
 * as the OnDataListener. The constructor sets up the same helpers and logger as
 * BaseHttpPresenter2. This class defines only request types 1 to 4 and has no refreshData. Every
 * callback is an empty default that returns null, returns false or does nothing, so subclasses
 * override the ones they need.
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

public class SimpleHttpPresenter implements OnDataListener {
    private Activity activity;
    protected CommonHttpUtils httpUtils;
    protected DataUtil dataUtil;
    protected AsyncTaskManager taskManager;
    protected final int REQUEST_TYPE_1 = 1;
    protected final int REQUEST_TYPE_2 = 2;
    protected final int REQUEST_TYPE_3 = 3;
    protected final int REQUEST_TYPE_4 = 4;

    protected final int STATUS_TIMEOUT = 408;
    protected final int STATUS_CREATED = 201;
    protected final int STATUS_OK = 200;

    public SimpleHttpPresenter(Activity activity) {
        this.activity = activity;
        httpUtils = new CommonHttpUtils(activity);
        dataUtil = DataUtil.getInstance(activity);
        taskManager = AsyncTaskManager.getInstance(activity);
        ArmsLogger.init(new LogConfig());
    }
    /**
     * Clears all references. taskManager becomes null, so requestData and requestWithCache must
     * not be called after this.
     */
    public void onDestroy() {
        httpUtils = null;
        dataUtil = null;
        activity = null;
        taskManager = null;
    }

    /**
     * Passes the type and this listener to the task manager.
     */
    public void requestData(int requestType) {
        taskManager.request(requestType, this);
    }

    /**
     * Like requestData, but also forwards the cache flag.
     */
    public void requestWithCache(int requestType, boolean cache) {
        taskManager.request(requestType, cache, this);
    }

    /**
     * Both doInBackground variants return null, which is the result for any type not handled by a
     * subclass.
     */
    @Override
    public Object doInBackground(int requestType) throws Exception {
        return null;
    }

    @Override
    public Object doInBackground(int requestType, Map<String, Object> params) throws HttpException, Exception {
        return null;
    }

    @Override
    public void onSuccess(int requestType, Object result) throws Exception {

    }

    @Override
    public void onSuccess(int requestType, Object result, Map<String, Object> params) throws Exception {

    }

    @Override
    public void onFailure(int requestType, int cause, Object result) {
    }

    /**
     * Returns false by default, so no result is intercepted.
     */
    @Override
    public boolean onIntercept(int requestType, Object result) {
        return false;
    }

}
