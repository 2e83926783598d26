package com.allelia.yuekao.upmvp.base;

import android.app.Activity;
import android.content.Context;

import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.network.async.AsyncTaskManager;
import com.allelia.yuekao.network.async.OnDataListener;
import com.allelia.yuekao.network.netrequest.CommonHttpUtils;
import com.allelia.yuekao.util.LoginManager;

import java.util.HashMap;
import java.util.Map;

/**
 * upmvp 层 Presenter 的基类
 * request(code) 把请求交给 AsyncTaskManager：doInBackground(code) 在子线程执行，
 * 结果在主线程回调 onSuccess(code, result)，失败时回调 onRequestFailed(code)。
 */
public abstract class BasePresenter implements OnDataListener {

    protected Context context;
    /**
     * The activity passed to the constructor; a fragment's presenter gets its host activity.
     */
    protected Activity hostActivity;
    protected CommonHttpUtils httpUtils;
    protected Contract.ModelContract model;
    /**
     * One map shared by all requests of a presenter; subclasses clear it before filling it.
     */
    protected HashMap<String, Object> params;
    protected UserLoginBean.UserLoginInfo userInfo;
    /**
     * The activity or fragment set by attachView. Subclasses cast it to their own page type.
     */
    protected Object view;
    private AsyncTaskManager taskManager;

    public BasePresenter(Activity activity) {
        this.context = activity;
        this.hostActivity = activity;
        httpUtils = new CommonHttpUtils(activity);
        params = new HashMap<>();
        userInfo = LoginManager.getInstance(activity).getLoginInfo();
        taskManager = AsyncTaskManager.getInstance(activity);
        // Runs before the subclass constructor body, so createModel must not rely on subclass
        // fields.
        model = createModel(activity);
    }

    /**
     * 创建当前页面的模型，可返回 null
     */
    public abstract Contract.ModelContract createModel(Activity activity);

    public void attachView(Object view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    /**
     * 页面布局绑定后调用：子类在这里取得页面控件并完成初始化
     */
    public abstract void clearCache();

    /**
     * 加载页面数据，默认不做处理
     */
    public void loadData() {
    }

    /**
     * 加载系统消息，默认不做处理
     */
    public void loadSystemMessages() {
    }

    /**
     * 延时刷新数据，默认不做处理
     */
    public void scheduleRefresh() {
    }

    /**
     * 重新加载，默认不做处理
     */
    public void onReload() {
    }

    /**
     * 页面就绪，默认不做处理
     */
    public void onReady() {
    }

    /**
     * 发起请求
     *
     * @param requestCode 请求码，需大于 0
     */
    public void request(int requestCode) {
        taskManager.request(requestCode, this);
    }

    /**
     * 带参数发起请求，子线程里同样由 doInBackground(requestCode) 处理
     */
    public void request(int requestCode, Map<String, Object> map) {
        taskManager.request(requestCode, true, map, this);
    }

    @Override
    public abstract Object doInBackground(int requestCode) throws Exception;

    @Override
    public Object doInBackground(int requestCode, Map<String, Object> map) throws Exception {
        return doInBackground(requestCode);
    }

    @Override
    public boolean onIntercept(int requestCode, Object result) {
        return false;
    }

    @Override
    public abstract void onSuccess(int requestCode, Object result) throws Exception;

    /**
     * AsyncTaskManager calls this right after onSuccess(requestCode, result); results are handled
     * there, so this stays empty.
     */
    @Override
    public void onSuccess(int requestCode, Object result, Map<String, Object> map) throws Exception {
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        onRequestFailed(requestCode);
    }

    /**
     * 请求失败（无网络、http 异常或业务异常）时在主线程回调
     */
    protected abstract void onRequestFailed(int requestCode);
}
