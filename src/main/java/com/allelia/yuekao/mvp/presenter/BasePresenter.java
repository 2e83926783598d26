package com.allelia.yuekao.mvp.presenter;

import android.app.Activity;

import com.allelia.yuekao.network.async.AsyncTaskManager;
import com.allelia.yuekao.network.async.HttpException;
import com.allelia.yuekao.network.async.OnDataListener;
import com.allelia.yuekao.network.netrequest.CommonHttpUtils;

import java.util.Map;

/**
 * Base of the mvp screen presenters, driven by AsyncTaskManager. Subclasses override
 * doInBackground for the request codes they issue and handle the replies in onSuccess and
 * onFailure; here every callback does nothing and both doInBackground overloads return null.
 */
public class BasePresenter implements OnDataListener {
    protected CommonHttpUtils httpUtils;
    /**
     * The same request helper as httpUtils, under the name the mistake-list presenters use.
     */
    protected CommonHttpUtils mistakeApi;
    protected AsyncTaskManager taskManager;

    public BasePresenter(Activity activity) {
        httpUtils = new CommonHttpUtils(activity);
        mistakeApi = httpUtils;
        taskManager = AsyncTaskManager.getInstance(activity);
    }

    /**
     * 发起请求
     *
     * @param requestType 请求码，需大于 0
     */
    public void request(int requestType) {
        taskManager.request(requestType, this);
    }

    /**
     * 刷新数据，与 request 相同
     */
    public void refreshData(int requestType) {
        taskManager.request(requestType, this);
    }

    public void executeRequest(int requestType) {
        taskManager.request(requestType, this);
    }

    /**
     * 带参数请求，子线程中回调 doInBackground(requestType, params)
     */
    public void requestDataWithParams(int requestType, Map<String, Object> params) {
        taskManager.request(requestType, true, params, this);
    }

    /**
     * After onDestroy, httpUtils and taskManager are null, so a later request throws
     * NullPointerException.
     */
    public void onDestroy() {
        httpUtils = null;
        mistakeApi = null;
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

    @Override
    public boolean onIntercept(int requestType, Object result) {
        return false;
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
}
