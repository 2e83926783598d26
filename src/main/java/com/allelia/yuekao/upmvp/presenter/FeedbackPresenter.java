/*
 * Validates answer-feedback input before passing it to an AnswerFeedbackModel built for the given
 * question item. checkAndSubmit returns a message for the first failed check, or null after
 * handing the data to the model and showing a centered toast.
 */
package com.allelia.yuekao.upmvp.presenter;

import com.blankj.utilcode.util.StringUtils;
import com.allelia.yuekao.upmvp.contract.FeedbackContract;
import com.allelia.yuekao.upmvp.listener.CallbackListener;
import com.allelia.yuekao.upmvp.model.AnswerFeedbackModel;
import com.allelia.yuekao.upmvp.model.bean.AnswerTestItemsBean;
import com.allelia.yuekao.upmvp.ui.activity.AnswerFeedBackActivity;
import com.allelia.yuekao.upmvp.util.ToastUtil;

import java.util.Set;

public class FeedbackPresenter implements FeedbackContract.FeedbackValidator {
    private AnswerFeedBackActivity activity;
    private CallbackListener listener;
    private AnswerFeedbackModel model;
    private AnswerTestItemsBean testItem;

    public FeedbackPresenter(
            AnswerFeedBackActivity answerFeedBackActivity,
            CallbackListener caller,
            AnswerTestItemsBean answerTestItemsBean) {

        activity = answerFeedBackActivity;
        listener = caller;
        testItem = answerTestItemsBean;

        // The model receives this presenter, the question item and the caller's callback.
        model = new AnswerFeedbackModel(activity, this, testItem, caller);
    }

    @Override
    public String checkAndSubmit(Set<Integer> errorTypes, String userPhone, String feedbackContent) {
        // Error types are checked before content, so an empty set with empty text returns the type
        // message; the phone is never checked.
        if (errorTypes == null || errorTypes.size() == 0) {
            return "请选择反馈类型";
        }
        if (StringUtils.isEmpty(feedbackContent)) {
            return "请填写一些您要反馈的内容";
        }
        model.sendFeedback(errorTypes, userPhone, feedbackContent);
        ToastUtil.showCenterShort("正在反馈");

        return null;
    }
}
