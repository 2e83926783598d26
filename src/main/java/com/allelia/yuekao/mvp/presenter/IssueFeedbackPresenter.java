package com.allelia.yuekao.mvp.presenter;

import com.allelia.yuekao.mvp.contract.ActivityContract;
import com.allelia.yuekao.util.ToastUtils;

import java.util.Map;

/** 问题反馈: 3 sends the feedback; the page hears of it in onDataLoaded(3, ..). */
public class IssueFeedbackPresenter extends BaseRxPresenter<ActivityContract.ActivityView> {

    public IssueFeedbackPresenter(ActivityContract.ActivityView view) {
        super(view);
    }

    public void request(int requestType, Map<String, Object> given) {
        if (requestType == 3) {
            send(3, api.getUserFeedback(params(given)), data -> data, data -> {
                ToastUtils.show("提交成功，感谢您的反馈");
                view.onDataLoaded(3, data);
            });
        }
    }
}
