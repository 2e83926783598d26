/*
 * Drives the agreement screen. The checkbox gates the submit button. Submit validates the two
 * fields, posts them with the purchased version number on an IO thread, and shows the result on
 * the main thread. Requests are kept in a CompositeDisposable, which onDestroy clears before
 * releasing the activity.
 */
package com.allelia.yuekao.mvp.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.allelia.yuekao.entity.UserAgreementBean;
import com.allelia.yuekao.mvp.model.AgreementModel;
import com.allelia.yuekao.mvp.ui.activity.AgreementActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 购买后的考试保障协议(AgreementActivity): 勾选同意后才能提交; 提交时姓名和身份证号都要填,
 * 经 AgreementModel 先提交协议资料再签署所购版本(班次)的协议, 成功后页面显示已提交的信息.
 */
public class AgreementPresenter implements LifecycleObserver {

    private AgreementActivity activity;
    private AgreementModel model;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public AgreementPresenter(AgreementActivity activity) {
        this.activity = activity;
        model = new AgreementModel(activity);
        activity.showInputs();
        // Unchecking disables submit again, so the button always follows the box's current state.
        activity.agreementCbSelector.setOnCheckedChangeListener((box, checked) -> {
            if (checked) {
                activity.enableSubmit();
            } else {
                activity.disableSubmit();
            }
        });
        activity.agreementBtnSubmit.setOnClickListener(v -> submit());
    }

    private void submit() {
        String name = activity.agreementEtName.getText().toString().trim();
        String idCard = activity.agreementEtSfz.getText().toString().trim();
        // Both values are trimmed first, so input made only of spaces is rejected.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard)) {
            Toast.makeText(activity, "请填写姓名和身份证号", Toast.LENGTH_SHORT).show();
            return;
        }
        UserAgreementBean bean = activity.getAgreementBean();
        // Without an agreement bean or its VipAppBean, the version sent is 0.
        int vn = bean == null || bean.getVipAppBean() == null ? 0 : bean.getVipAppBean().getAppVn();
        activity.showLoadingDialog();
        disposables.add(model.postAgreement(name, idCard, vn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> activity.dismissLoadingDialog())
                .subscribe(status -> {
                    // Only status 200 shows the submitted data; any other status shows the
                    // server's message.
                    if (status.getStatus() == 200) {
                        activity.showSubmitted(name, idCard);
                    } else {
                        Toast.makeText(activity, status.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, e -> Toast.makeText(activity, "提交失败", Toast.LENGTH_SHORT).show()));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Disposing first stops pending callbacks from reaching the activity after it is set to
        // null.
        disposables.clear();
        model.onDestroy();
        activity = null;
    }
}
