/*
 * Drives a password-reset screen: it watches the phone field, asks the model whether the number is
 * registered and enables or disables the screen's buttons to match. It runs a NetEase captcha and
 * an SMS-code request with a visible countdown, then checks the form and submits an MD5 hash of
 * the new password. The streams share the `phone` and `validateCode` fields: the registration
 * check and the captcha listener write them, and the send-code and submit streams read them. Every
 * subscription goes into one `CompositeDisposable`, which `onDestroy` clears before dropping its
 * references.
 */
package com.allelia.yuekao.mvp.presenter;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.AstatusBean;
import com.allelia.yuekao.mvp.model.ForgetPwdModel;
import com.allelia.yuekao.mvp.ui.activity.ForgetPwdActivity;
import com.allelia.yuekao.network.async.InitView;
import com.allelia.yuekao.upmvp.ui.view.CommonDialog;
import com.allelia.yuekao.upmvp.util.LogUtil;
import com.allelia.yuekao.upmvp.util.PhoneUtil;
import com.allelia.yuekao.upmvp.util.ToastUtil;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class ForgetPwdPresenter extends BaseHttpPresenter2 implements LifecycleObserver, com.allelia.yuekao.mvp.contract.MyMistakeTwoContract.MyMistakeTwoView, InitView {
    private static final String TAG = "ForgetPwdPresenter=";
    private ForgetPwdModel model;
    /**
     * Built in `initUtil` and shown by each throttled click on `yidun_btn`; its result comes back
     * through `captchaListener`.
     */
    private Captcha captcha = null;
    /**
     * Token stored by a successful captcha in `onValidate` and sent with the SMS-code request; it
     * stays empty until the captcha succeeds.
     */
    private String validateCode = "";
    /**
     * Number used by the send-code and reset requests. It is overwritten by the registration check
     * (trimmed), by the send-code click (untrimmed) and by a captcha success (trimmed), so the
     * reset uses whichever write came last.
     */
    private String phone = "";
    /**
     * Holds all four UI subscriptions, so that one `clear()` in `onDestroy` stops them, including
     * any countdown still running.
     */
    private CompositeDisposable disposables;
    private CaptchaConfiguration captchaConfiguration ;
    private ForgetPwdActivity forgetPwdActivity;
    private final int countdownSeconds = 60; // 验证码倒计时时间
    private final int minPasswordLength = 6; // 密码最小长度

    /**
     * The `InitView` hooks are empty; setup happens in `initUtil` and `setListener`, called from
     * the constructor.
     */
    @Override
    public void findViews() {

    }


    @Override
    public void setViews() {


    }

    @Override
    public void netForView() {

    }

    public ForgetPwdPresenter(ForgetPwdActivity paramMyMistakeTwoView) {
        super(paramMyMistakeTwoView);
        this.forgetPwdActivity = paramMyMistakeTwoView;
        // `initUtil` must run before `setListener`, because the listeners use `model`,
        // `disposables` and `captcha`, which are null until `initUtil` sets them.
        initUtil();
        setListener();
    }

    //初始化数据
    @Override
    public void initUtil() {
        model = new ForgetPwdModel(forgetPwdActivity);
        disposables = new CompositeDisposable();

        // `captchaListener` is already non-null here, because field initializers run before the
        // constructor body that calls this method.
        captchaConfiguration=new CaptchaConfiguration.Builder()
                .captchaId("YOUR_CAPTCHA_ID")
                .mode(CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                .listener(captchaListener)
                .timeout(10000)
                .debug(true)
                .build(forgetPwdActivity);

        captcha=Captcha.getInstance().init(captchaConfiguration);
    }

    //设置事件监听
    @Override
    public void setListener() {
        // Each edit of the phone field flows through this chain. Text that is not exactly 11
        // characters resets `yidun_btn` and goes no further; an 11-character value triggers a
        // registration lookup.
        Disposable mobileCheck = RxTextView.textChanges(forgetPwdActivity.number_et).flatMap(new Function<CharSequence, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(CharSequence charSequence) throws Exception {
                return Observable.just(charSequence.toString()).subscribeOn(AndroidSchedulers.mainThread());
            }
        }).filter(new Predicate<String>() {
            @Override
            public boolean test(String s) throws Exception {
                if(s.length() == 11){
                    return true;
                }else{

                    // The filter runs on the thread that emits the text changes, so these view
                    // updates happen on the UI thread; each edit away from 11 characters disables
                    // the captcha button again.
                    forgetPwdActivity.yidun_btn.setTextColor(ContextCompat.getColor(forgetPwdActivity,R.color.loginTextBlue));
                    forgetPwdActivity.yidun_btn.setText(forgetPwdActivity.getResources().getString(R.string.forgetpwd_get_validate));
                    forgetPwdActivity.yidun_btn.setEnabled(false);


                    return false;
                }
            }
        }).flatMap(new Function<String, ObservableSource<AstatusBean>>() {
            @Override
            public ObservableSource<AstatusBean> apply(String s) throws Exception {
                // A failed lookup is logged and replaced by an empty stream, so the outer
                // text-change subscription stays alive; without this, one network error would end
                // phone checking for the life of the screen.
                return model.getPhoneIsRegister(s).subscribeOn(Schedulers.io())
                        .doOnError(throwable -> timber.log.Timber.e(throwable.getMessage())).onErrorResumeNext(Observable.empty());
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<AstatusBean>() {
            @Override
            public void accept(AstatusBean astatusBean) throws Exception {

                LogUtil.logDebug(TAG+"CheckUser", astatusBean.getStatus()+"==="+astatusBean.getMsg()+"==="+astatusBean.getData());

                // `STATUS_OK` means the number is registered: the trimmed number is stored and all
                // three buttons are enabled. Any other status shows a toast and disables submit
                // and send-code, but leaves `yidun_btn` as it was.
                if(STATUS_OK == (astatusBean.getStatus())) {

                    phone = forgetPwdActivity.number_et.getText().toString().trim();//phone 的初始化
                    forgetPwdActivity.submit_btn.setEnabled(true);
                    forgetPwdActivity.verification_btn.setEnabled(true);
                    forgetPwdActivity.yidun_btn.setEnabled(true);

                }else{
                    ToastUtil.show("该号码未注册");
                    forgetPwdActivity.submit_btn.setEnabled(false);
                    forgetPwdActivity.verification_btn.setEnabled(false);

                }
            }
        }, throwable -> timber.log.Timber.e(throwable.getMessage()));



        // `throttleFirst` drops clicks that come within 2 seconds of an accepted one, so rapid
        // taps open the captcha only once.
        Disposable yidun_btn = RxView.clicks(forgetPwdActivity.yidun_btn).throttleFirst(2, TimeUnit.SECONDS).share().subscribe((Consumer<? super Unit>) unit -> {

            captcha.validate();//调用验证组件

        }, throwable -> timber.log.Timber.e(throwable.getMessage()));



        // Send-code chain: check the phone, request an SMS code, then count down 60 seconds on the
        // button. Each step returns a `Boolean` that the following filter uses to stop the chain
        // early.
        Disposable verification_btn = RxView.clicks(forgetPwdActivity.verification_btn).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).flatMap(new Function<Unit, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(Unit unit) throws Exception {

                phone = forgetPwdActivity.number_et.getText().toString();

                // An invalid number shows a toast and emits `false`, which the next filter drops,
                // so no request is made.
                if(!PhoneUtil.isValidPhone(phone)){

                    forgetPwdActivity.showToast(forgetPwdActivity.getResources().getString(R.string.forgetpwd_phone_error));

                    return Observable.just(false);
                }

                return Observable.just(true);
            }
        }).filter(aBoolean -> aBoolean == true)
                .flatMap(new Function<Boolean, ObservableSource<AstatusBean>>() {
                    @Override
                    public ObservableSource<AstatusBean> apply(Boolean aBoolean) throws Exception {

                        // Sends the current `phone` and `validateCode`. As in the lookup, errors
                        // are logged and swallowed so that later clicks still work.
                        return model.getRegisterCode(phone,"regist",0,validateCode).subscribeOn(Schedulers.io())
                                .doOnError(throwable -> timber.log.Timber.e(throwable.getMessage())).onErrorResumeNext(Observable.empty());
                    }
                }).flatMap(new Function<AstatusBean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(AstatusBean astatusBean) throws Exception {

                        LogUtil.logDebug(TAG+"SendCode", astatusBean.getStatus()+"==="+astatusBean.getMsg()+"==="+astatusBean.getData());

                        // A non-OK response becomes `false`; the filter below shows the
                        // validate-error toast for it and drops it, so no countdown starts.
                        if(astatusBean.getStatus() ==STATUS_OK ){

                            return Observable.just(true).subscribeOn(AndroidSchedulers.mainThread());
                        }else{

                            return Observable.just(false).subscribeOn(AndroidSchedulers.mainThread());
                        }
                    }
                }).filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) throws Exception {

                        if(!aBoolean){

                            forgetPwdActivity.showToast(forgetPwdActivity.getResources().getString(R.string.forgetpwd_validate_error));
                        }
                        return aBoolean;

                    }
                }).flatMap(new Function<Boolean, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(Boolean aBoolean) throws Exception {
                        // `interval` starts at once and ticks every second, and `take(61)` keeps
                        // ticks 0 through 60. The map below turns these into 60, 59, … 0, so the
                        // last emission arrives about 60 seconds after the first.
                        return Observable.interval(0, 1, TimeUnit.SECONDS)
                                .take(countdownSeconds+1);
                    }
                })
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return countdownSeconds - aLong;
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(
                        AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {

                        // Only the final value 0 re-enables both buttons. For example, at tick 5
                        // the value is 55, the button reads "验证码(55)" and both buttons stay
                        // disabled.
                        if(aLong == 0){
                            forgetPwdActivity.verification_btn.setText(forgetPwdActivity.getResources().getString(R.string.forgetpwd_get_validate));
                            forgetPwdActivity.verification_btn.setEnabled(true);

                            forgetPwdActivity.yidun_btn.setTextColor(ContextCompat.getColor(forgetPwdActivity,R.color.loginTextBlue));
                            forgetPwdActivity.yidun_btn.setText(forgetPwdActivity.getResources().getString(R.string.forgetpwd_get_validate));
                            forgetPwdActivity.yidun_btn.setEnabled(true);

                        }else{
                            forgetPwdActivity.verification_btn.setText("验证码("+aLong.toString()+")");
                            forgetPwdActivity.verification_btn.setEnabled(false);

                            forgetPwdActivity.yidun_btn.setTextColor(ContextCompat.getColor(forgetPwdActivity,R.color.alivc_green));
                            forgetPwdActivity.yidun_btn.setText(forgetPwdActivity.getResources().getString(R.string.forgetpwd_validate_success));
                            forgetPwdActivity.yidun_btn.setEnabled(false);

                        }

                    }
                }, throwable -> timber.log.Timber.e(throwable.getMessage()));




        // Submit chain. The form checks run in order, and the first one that fails shows its own
        // toast and emits `false`. Order: phone not empty, phone matches a simple mobile pattern,
        // password at least `minPasswordLength` (6) characters, SMS code not empty.
        Disposable submit_btn = RxView.clicks(forgetPwdActivity.submit_btn).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).flatMap(new Function<Unit, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(Unit unit) throws Exception {

                if(StringUtils.isEmpty(forgetPwdActivity.number_et.getText().toString().trim())) {

                    forgetPwdActivity.showToast(forgetPwdActivity.getResources().getString(R.string.forgetpwd_you_phone));
                    return Observable.just(false);
                }

                if(!RegexUtils.isMobileSimple(forgetPwdActivity.number_et.getText().toString().trim())){

                    forgetPwdActivity.showToast(forgetPwdActivity.getResources().getString(R.string.forgetpwd_phone_error));
                    return Observable.just(false);
                }

                if(forgetPwdActivity.password_et.getText().toString().trim().length() < minPasswordLength ||
                        forgetPwdActivity.number_et.getText().toString().trim().length() > 20) {

                    forgetPwdActivity.showToast(forgetPwdActivity.getResources().getString(R.string.forgetpwd_pwd_error));
                    return Observable.just(false);
                }

                if(StringUtils.isEmpty(forgetPwdActivity.verification_et.getText().toString().trim())) {

                    forgetPwdActivity.showToast(forgetPwdActivity.getResources().getString(R.string.forgetpwd_message_validate));
                    return Observable.just(false);
                }

                return Observable.just(true);
            }
        }).filter(aBoolean -> aBoolean).flatMap(new Function<Boolean, ObservableSource<AstatusBean>>() {
            @Override
            public ObservableSource<AstatusBean> apply(Boolean aBoolean) throws Exception {

                // The new password is trimmed and hashed with MD5 into a hex string, and that hash
                // is what `resetPassword` receives.
                String mi = EncryptUtils.encryptMD5ToString(forgetPwdActivity.password_et.getText().toString().trim()).toString();

                // The number sent is the `phone` field, not the current text, so it reflects the
                // most recent write to `phone`.
                return model.resetPassword(mi,phone,forgetPwdActivity.verification_et.getText().toString().trim()).subscribeOn(Schedulers.io())
                        .doOnError(throwable -> timber.log.Timber.e(throwable.getMessage())).onErrorResumeNext(Observable.empty());
            }
        })                .subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new Consumer<AstatusBean>() {
            @Override
            public void accept(AstatusBean astatusBean) throws Exception {

                // On success the activity finishes and leaves this screen. On failure a dialog
                // appears, and its confirm button calls the activity's `setViews`.
                if(astatusBean.getStatus() == STATUS_OK){

                    forgetPwdActivity.showToast(forgetPwdActivity.getResources().getString(R.string.forgetpwd_resetting_pwd_success));

                    forgetPwdActivity.finish();

                }else{

                    new CommonDialog(forgetPwdActivity)
                            .setMessage(forgetPwdActivity.getResources().getString(R.string.forgetpwd_message_validate_error))
                            .setConfirm(forgetPwdActivity.getResources().getString(R.string.define)
                                    , (View view) -> {
                                        forgetPwdActivity.setViews();
                                    })
                            .show();
                }

            }
        }, throwable -> timber.log.Timber.e(throwable.getMessage()));


        // Registering all four subscriptions here lets `onDestroy` cancel them together; a
        // subscription not added would outlive the activity.
        disposables.add(mobileCheck);
        disposables.add(yidun_btn);
        disposables.add(verification_btn);
        disposables.add(submit_btn);


    }



    /**
     * Receives the captcha result that `captcha.validate()` produces.
     */
    CaptchaListener captchaListener =new CaptchaListener() {
        @Override
        public void onValidate(String validate, String s1, String s2) {
            // Success is judged by the second callback argument alone: when it is non-empty it
            // becomes `validateCode`, and the first argument is ignored.
            if (!StringUtils.isEmpty(s1)){

                 forgetPwdActivity.showToast(forgetPwdActivity.getResources().getString(R.string.forgetpwd_validate_success));

                validateCode = s1;

                phone=forgetPwdActivity.number_et.getText().toString().trim();

                // Only the button change is posted to the UI thread; the toast above is called
                // directly.
                forgetPwdActivity.runOnUiThread(() -> {
                    showValidateSuccess();
                });

            }else{

                forgetPwdActivity.showToast(forgetPwdActivity.getResources().getString(R.string.forgetpwd_validate_error_hint));

            }

        }

        // Marks the captcha as passed: green text and a disabled button, so it cannot run again
        // until the phone field or the countdown resets it.
        private void showValidateSuccess() {
            forgetPwdActivity.yidun_btn.setTextColor(ContextCompat.getColor(forgetPwdActivity,R.color.alivc_green));
            forgetPwdActivity.yidun_btn.setText(forgetPwdActivity.getResources().getString(R.string.forgetpwd_validate_success));
            forgetPwdActivity.yidun_btn.setEnabled(false);
        }

        @Override
        public void onCancel() {


        }
            @Override
            public void onReady() {

             }

        @Override
        public void onError(String s) {

            // A captcha error shows a toast only; `validateCode` keeps any earlier value.
            forgetPwdActivity.showToast(forgetPwdActivity.getResources().getString(R.string.forgetpwd_validate_error_hint_two));
        }
    };


    /**
     * Runs when the observed lifecycle reaches ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void onDestroy() {
        super.onDestroy();

        // The model is released before it is nulled, so its own cleanup can still run.
        if(model != null) model.onDestroy();

        model = null;

        // Clearing the subscriptions before nulling `forgetPwdActivity` stops pending callbacks,
        // such as a countdown tick, from touching the activity after this point. `clear()` also
        // leaves the composite usable.
        disposables.clear();

        captchaConfiguration = null;

        captcha = null;

        forgetPwdActivity = null;
    }
}
