/*
 * Callback contract keyed by an int requestCode: doInBackground supplies an RxJava Observable of
 * String for a parameter map, onSuccess and onFailure receive the outcome or error, and
 * onIntercept returns a boolean for the same code and parameters.
 */
package com.allelia.yuekao.network;

import io.reactivex.Observable;

import java.util.Map;

/**
 * ---------------------------------------------------------------------------------------------
 * <pre>
 *     desc   : 网络请求和请求结果监听的接口 RxJava接口
 * </pre>
 * ---------------------------------------------------------------------------------------------
 */
public interface OnDataListener {
    Observable<String> doInBackground(int requestCode, Map<String, Object> params);

    void onSuccess(int requestCode, Object result);

    void onFailure(int requestCode, Throwable mException);

    boolean onIntercept(int requestCode, Map<String, Object> params);
}
