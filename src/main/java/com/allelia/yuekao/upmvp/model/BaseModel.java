/*
 * Shared base for the models: it owns the Gson instance, the request params map, the logged-in
 * user and the request codes, and forwards requests to the AsyncTaskManager with itself as the
 * listener. Subclasses override doInBackground to perform the call for each code and onSuccess to
 * read the reply; codes they do not handle fall back here and return the local "SUCCESS" string.
 * onFailure maps three error states to toasts.
 */
package com.allelia.yuekao.upmvp.model;

import android.app.Activity;
import android.widget.Toast;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.network.async.AsyncTaskManager;
import com.allelia.yuekao.network.async.OnDataListener;
import com.allelia.yuekao.network.netrequest.CommonHttpUtils;
import com.allelia.yuekao.util.LoginManager;

import java.util.HashMap;
import java.util.Map;

public class BaseModel implements OnDataListener, com.jess.arms.mvp.IModel {
    private AsyncTaskManager taskManager;
    protected CommonHttpUtils httpUtils;
    private Activity activity;
    /**
     * One map shared by all requests of a model; callers fill it before request and it is not
     * cleared here.
     */
    public HashMap<String, Object> params;
    public UserLoginBean.UserLoginInfo userInfo;
    com.google.gson.Gson gson;
    /**
     * Returned for unhandled codes so subclasses can run local work through the same request
     * cycle.
     */
    final String successValue = "SUCCESS";
    public final int codeOne = 1;
    public final int codeTwo = 2;
    public final int codeThree = 3;
    public final int codeFour = 4;
    public final int codeFive = 5;
    public final int codeSix = 6;
    public final int codeSeven = 7;
    public final int codeEight = 8;
    public final int codeNine = 9;

    /**
     * userInfo is read once here, so a later login change is not seen by this model.
     */
    BaseModel(Activity activity) {
        this.activity = activity;
        gson = new com.google.gson.Gson();
        params = new HashMap<>();
        httpUtils = new CommonHttpUtils(activity);
        userInfo = LoginManager.getInstance(activity).getLoginInfo();
        taskManager = AsyncTaskManager.getInstance(activity);
    }

    public void request(int requestCode) {
        taskManager.request(requestCode, this);
    }

    public void requestWithFlag(int requestCode, boolean isRepeated) {
        taskManager.request(requestCode, isRepeated, this);
    }

    /**
     * Always passes true as the repeat flag along with the given map.
     */
    public void requestWithParams(int requestCode, Map<String,Object> params) {
        taskManager.request(requestCode, true,params, this);
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        /**
         * 数据请求,根据请求code进行不同的请求
         * 在请求中可以进行设定是否重复提交(由flag)
         */
        return successValue;
    }

    @Override
    public Object doInBackground(int requestCode, Map<String, Object> params) throws Exception {
        /**
         * 数据请求,根据请求code进行不同的请求
         * 在请求中可以进行设定是否重复提交(由flag)
         */
        return successValue;
    }

    /**
     * Returning false intercepts no result.
     */
    @Override
    public boolean onIntercept(int requestCode, Object result) {
        return false;
    }

    /**
     * 请求成功返回数据
     *
     * @param requestCode 根据请求code回调
     * @param result      返回的结果
     * @throws Exception
     */
    @Override
    public void onSuccess(int requestCode, Object result) throws Exception {

    }

    @Override
    public void onSuccess(int requestCode, Object result, Map<String, Object> params) throws Exception {

    }

    @Override
    public void onFailure(int requestCode, int state, Object paramObject) {
        // Only -200, -400 and -999 show a message; other states are silent.
        switch (state) {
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

    @Override
    public void onDestroy() {
        taskManager = null;
        httpUtils = null;
    }

}
