package com.allelia.yuekao.mvp.presenter;

import android.app.Activity;

import com.allelia.yuekao.network.netrequest.CommonHttpUtils;
import com.allelia.yuekao.network.netrequest.DataUtil;


/**
 * Base of the presenters behind MainActivity and its tab fragments. Requests go through
 * AsyncTaskManager: doInBackground runs on a background thread and onSuccess or onFailure on the
 * main thread. Every callback here does nothing and both doInBackground overloads return null.
 */
public class BaseAsyncPresenter extends BasePresenter {
    /**
     * 网络接口。apiService 与 functionPointApi 是 httpUtils 同一个实例，按用途命名。
     */
    protected CommonHttpUtils apiService;
    protected CommonHttpUtils functionPointApi;
    /**
     * 本地缓存数据处理。homeApi 与 vipApi 是同一个实例。
     */
    protected DataUtil homeApi;
    protected DataUtil vipApi;

    public BaseAsyncPresenter(Activity activity) {
        super(activity);
        apiService = httpUtils;
        functionPointApi = httpUtils;
        homeApi = DataUtil.getInstance(activity);
        vipApi = homeApi;
    }

    /**
     * 加载数据
     *
     * @param requestType 请求码，需大于 0，否则不会执行
     */
    public void requestData(int requestType) {
        taskManager.request(requestType, this);
    }

    /**
     * 执行请求，与 requestData 相同
     */
    public void executeTask(int requestType) {
        taskManager.request(requestType, this);
    }

    /**
     * After onDestroy the helpers and taskManager are null, so a later request throws
     * NullPointerException.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        apiService = null;
        functionPointApi = null;
        homeApi = null;
        vipApi = null;
    }
}
