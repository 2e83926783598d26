/*
 * Runs the maintenance screen: each tap on the activity's refresh view asks the model for the
 * service state and leaves for the welcome screen unless the returned code is 408. Taps are
 * throttled to one per two seconds. A loading dialog is shown while a request is in flight. The
 * click subscription and every state request go into one CompositeDisposable, which is cleared on
 * ON_DESTROY. The constructor calls initUtil before setListener so that the model and the
 * container exist before the first click can arrive.
 */
package com.allelia.yuekao.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.allelia.yuekao.mvp.contract.MyMistakeTwoContract;
import com.allelia.yuekao.mvp.model.ServiceStateModel;
import com.allelia.yuekao.mvp.ui.activity.SystemMaintenanceActivity;
import com.allelia.yuekao.mvp.ui.activity.WelcomeActivity;
import com.allelia.yuekao.network.async.InitView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class SystemMaintenancePresenter extends BasePresenter implements LifecycleObserver, MyMistakeTwoContract.MyMistakeTwoView, InitView {
    private SystemMaintenanceActivity activity;
    private ServiceStateModel model;
    private CompositeDisposable disposables;

    public SystemMaintenancePresenter(SystemMaintenanceActivity activity) {
        super(activity);
        this.activity = activity;
        initUtil();
        findViews();
        setViews();
        setListener();
    }

    @Override
    public void initUtil() {
        model = new ServiceStateModel(activity);
        disposables = new CompositeDisposable();
    }

    @Override
    public void findViews() {

    }

    @Override
    public void setViews() {

    }

    @Override
    public void setListener() {
        // throttleFirst passes the first click and drops any others for the next two seconds, so
        // rapid taps do not start overlapping state requests.
        Disposable disposable = com.jakewharton.rxbinding3.view.RxView.clicks(activity.getRefreshView())
                .throttleFirst(2, TimeUnit.SECONDS)
                .share()
                .subscribe(
                        value -> requestMaintenance(value),
                        error -> logError(error));
        disposables.add(disposable);
    }

    @Override
    public void netForView() {

    }

    private void requestMaintenance(Unit value) throws Exception {
        // The dialog is opened when the request is subscribed and closed in doFinally, which runs
        // on success, on error and on dispose. Because the request is added to the shared
        // container, clearing that container also cancels it.
        disposables.add(model.loadServiceState()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .doFinally(() -> hideLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> handleResult(integer), error -> logError(error)));
    }

    private void showLoading(Disposable disposable) throws Exception {
        activity.showLoadingDialog();
    }

    private void hideLoading() throws Exception {
        activity.dismissLoadingDialog();
    }

    private void handleResult(Integer integer) throws Exception {
        activity.dismissLoadingDialog();
        // On any code other than 408 the app moves on and this screen finishes. On 408 the screen
        // stays, so the user can tap refresh again.
        if (integer != 408) {
            activity.navigateAndFinish(WelcomeActivity.class);
        }
    }

    private static void logError(Throwable error) throws Exception {
        timber.log.Timber.e(error.getMessage());
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        super.onDestroy();
        if (model != null) {
            model.onDestroy();
            model = null;
        }
        // Clearing disposes the click stream and any pending request before the activity reference
        // is dropped, so no callback reaches a null activity.
        disposables.clear();
        activity = null;
    }
}
