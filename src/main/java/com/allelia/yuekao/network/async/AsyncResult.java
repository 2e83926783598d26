/*
 * Carries a finished request back from the worker thread. The request code and listener are fixed
 * at construction, and the worker fills in state and result afterwards with the setters. The
 * listener then reads getState to choose between the success and error paths, and reads getResult
 * for the value or the exception.
 */
package com.allelia.yuekao.network.async;

import java.util.Map;

/**
 * 异步请求结果: 子线程执行完后发回主线程, 带上状态码和 doInBackground 的返回值(或异常)
 * (不继承 AsyncRequest: EventBus 按父类分发事件, 结果会再次被当成请求执行)
 */
public class AsyncResult {
    private final int requestCode;
    private final OnDataListener listener;
    /**
     * AsyncTaskManager 中的状态码, 如 REQUEST_SUCCESS_CODE、HTTP_ERROR_CODE
     **/
    private int state;
    /**
     * An Object, because it holds either the value returned by doInBackground or the exception
     * thrown.
     */
    private Object result;

    public AsyncResult(int requestCode, boolean checkNetwork, OnDataListener listener) {
        // Only the code and the listener are stored; state starts at 0 and result at null until
        // the setters run.
        this.requestCode = requestCode;
        this.listener = listener;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public OnDataListener getListener() {
        return listener;
    }

    /** 结果不带请求参数 */
    public Map<String, Object> getMap() {
        // Always null, whatever was sent with the request.
        return null;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
