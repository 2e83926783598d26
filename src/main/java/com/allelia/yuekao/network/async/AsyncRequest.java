/*
 * Holds one request's fixed inputs: the code that picks what to run, whether to check the network
 * first, the optional parameter map and the listener that receives the outcome. Every field is
 * final and set in the constructor, so the object can be passed to the worker thread unchanged.
 */
package com.allelia.yuekao.network.async;

import java.util.Map;

/**
 * 异步请求: AsyncTaskManager 通过 EventBus 发到子线程执行的一次请求
 */
public class AsyncRequest {
    /**
     * 请求码
     **/
    private final int requestCode;
    /**
     * 是否先检查网络
     **/
    private final boolean checkNetwork;
    /**
     * 请求参数, 没有参数时为 null
     **/
    private final Map<String, Object> map;
    /**
     * Carried through to the matching AsyncResult so that the outcome reaches the same listener.
     */
    private final OnDataListener listener;

    public AsyncRequest(int requestCode, boolean checkNetwork, OnDataListener listener) {
        // Calls the full constructor with a null map, which is the "no parameters" case that
        // getMap documents.
        this(requestCode, checkNetwork, null, listener);
    }

    public AsyncRequest(int requestCode, boolean checkNetwork, Map<String, Object> map, OnDataListener listener) {
        this.requestCode = requestCode;
        this.checkNetwork = checkNetwork;
        this.map = map;
        this.listener = listener;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public boolean isCheckNetwork() {
        return checkNetwork;
    }

    public Map<String, Object> getMap() {
        return map;
    }

    public OnDataListener getListener() {
        return listener;
    }
}
