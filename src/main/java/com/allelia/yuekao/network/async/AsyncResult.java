package com.allelia.yuekao.network.async;

/**
 * 异步请求结果: 子线程执行完后发回主线程, 带上状态码和 doInBackground 的返回值(或异常)
 */
public class AsyncResult extends AsyncRequest {
    /**
     * AsyncTaskManager 中的状态码, 如 REQUEST_SUCCESS_CODE、HTTP_ERROR_CODE
     **/
    private int state;
    private Object result;

    public AsyncResult(int requestCode, boolean checkNetwork, OnDataListener listener) {
        super(requestCode, checkNetwork, listener);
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
