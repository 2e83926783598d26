/*
 * Base presenter that hands request ids to the shared AsyncTaskManager with itself as the
 * listener, so subclasses override doInBackground to do the work for an id and onSuccess to use
 * the result. The default callbacks return null, intercept nothing and ignore success. The
 * constructor builds a CommonHttpUtils and fetches the manager for the given activity, and adds
 * the logger adapter only once per process. onFailure turns three error codes into toasts and
 * ignores the rest.
 */
package com.allelia.yuekao.mvp.presenter;

import android.app.Activity;
import android.widget.Toast;

import com.allelia.yuekao.R;
import com.allelia.yuekao.network.async.AsyncTaskManager;
import com.allelia.yuekao.network.async.HttpException;
import com.allelia.yuekao.network.async.OnDataListener;
import com.allelia.yuekao.network.netrequest.CommonHttpUtils;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 网络请求中间层，供子类调用请求网络
 *
 */
public class BaseHttpPresenter implements OnDataListener {
    /**
     * Static so the logger adapter is added once no matter how many presenters are built;
     * compareAndSet makes the check and the set a single atomic step even if constructors run on
     * different threads.
     */
    private static final AtomicBoolean loggerInitialized = new AtomicBoolean(false);
    /**
     * Kept as the context for the toasts in onFailure.
     */
    private Activity activity;
    public com.jess.arms.integration.IRepositoryManager serviceHelper;
    protected CommonHttpUtils httpUtils;
    protected AsyncTaskManager asyncTaskManager;
    /**
     * Request ids 1 to 4 that subclasses can pass to the requestData methods and switch on in
     * their callbacks.
     */
    final protected int requestTypeOne = 1;
    final protected int requestTypeTwo = 2;
    final protected int requestTypeThree = 3;
    final protected int requestTypeFour = 4;

    public BaseHttpPresenter(Activity activity) {
        this.activity = activity;
        httpUtils = new CommonHttpUtils(activity);
        asyncTaskManager = AsyncTaskManager.getInstance(activity);
        // 初始化第三方组件
        if (loggerInitialized.compareAndSet(false, true)) {
            com.orhanobut.logger.Logger.addLogAdapter(new com.orhanobut.logger.AndroidLogAdapter());
        }
    }

    /**
     * 加载数据
     *
     * @param requestType 请求标识
     */
    public void requestData(int requestType) {
        asyncTaskManager.request(requestType, this);
    }

    /**
     * 加载数据
     *
     * @param requestType     请求标识
     */
    public void requestDataWithFlag(int requestType, boolean showProgressDlg) {
        // The flag is passed to the manager as is, while requestDataWithParams always passes true
        // for it along with the map.
        asyncTaskManager.request(requestType, showProgressDlg, this);
    }

    public void requestDataWithParams(int requestType, Map<String, Object> params) {
        asyncTaskManager.request(requestType, true, params, this);
    }

    @Override
    public Object doInBackground(int requestType) throws Exception {
        // Both doInBackground defaults return null; subclasses override them for the ids they
        // request.
        return null;
    }

    @Override
    public Object doInBackground(int requestType, Map<String, Object> params)
            throws HttpException, Exception {
        return null;
    }

    @Override
    public boolean onIntercept(int requestType, Object data) {
        // Returning false declines to intercept data for every request type.
        return false;
    }

    @Override
    public void onSuccess(int requestType, Object response) throws Exception {
    }

    @Override
    public void onSuccess(int requestType, Object response, Map<String, Object> params)
            throws Exception {
    }

    @Override
    public void onFailure(int requestType, int errorType, Object message) {
        // Only -200, -400 and -999 show a toast, each with its own string resource; any other
        // errorType and the message argument are ignored.
        switch (errorType) {
            case -200:
                Toast.makeText(activity, R.string.common_network_error, Toast.LENGTH_SHORT).show();
                break;
            case -400:
                Toast.makeText(activity, R.string.common_network_unavailable, Toast.LENGTH_SHORT).show();
                break;
            case -999:
                Toast.makeText(activity, R.string.common_request_error, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * 默认为空实现
     *
     * @param msg 提示信息
     */
    public void showMessage(String msg) {
    }

}
