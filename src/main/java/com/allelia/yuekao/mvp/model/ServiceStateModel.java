/*
 * Requests the service state and reduces the reply to its status code. flatMap over a one-item
 * Observable emits that code as an Integer.
 */
package com.allelia.yuekao.mvp.model;

import android.app.Activity;

import com.allelia.yuekao.entity.TypeJobBean;
import com.allelia.yuekao.mvp.contract.MyMistakeTwoContract;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class ServiceStateModel extends BaseModel implements MyMistakeTwoContract.ForgetPwdContract{

    public ServiceStateModel(Activity activity) {
        super(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public Observable<Integer> loadServiceState(){
        return commonHttpUtils.getServiceState()
                .flatMap(data->toStatusCode(data));
    }

    /**
     * Wrapping the status in a one-item Observable makes flatMap emit just that code for each
     * reply.
     */
    private static ObservableSource toStatusCode(TypeJobBean typeJobBean) throws Exception {
        return Observable.just(typeJobBean.getStatus());
    }
}
