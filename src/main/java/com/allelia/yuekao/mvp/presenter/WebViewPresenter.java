/*
 * Presenter that fills the activity's WebView with exam guide pages or agreement text. The
 * constructor creates the model and a disposable container and caches the WebView before any load.
 * Exam guides go through refreshData with id 1, using the activity's child bean id, or id 2, using
 * the stored guideId; doInBackground fetches the guide text for that id, and onSuccess parses it
 * into the model and renders its HTML. Agreements come from model Rx streams run on the io
 * scheduler and rendered on the main thread, and two fixed agreements load from assets. onDestroy
 * releases the model, subscriptions and view references.
 */
package com.allelia.yuekao.mvp.presenter;

import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.allelia.yuekao.mvp.model.AgreementModel2;
import com.allelia.yuekao.mvp.ui.activity.WebViewActivity;
import com.allelia.yuekao.network.async.InitView;
import com.allelia.yuekao.upmvp.ui.view.CommonDialog;
import com.allelia.yuekao.upmvp.util.LogUtil;
import com.allelia.yuekao.util.ResponseParser;
import com.allelia.yuekao.mvp.contract.ExamGuideTwoContract.ExamGuideTwoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter class for WebView
 */
public class WebViewPresenter extends BasePresenter
        implements LifecycleObserver, ExamGuideTwoView, InitView {

    /**
     * Tag used when logging guideId for request 2.
     */
    private static final String TAG = "WebViewPresenter";

    private WebViewActivity webViewActivity;
    private AgreementModel2 agreementModel;
    private WebView webView;
    private CompositeDisposable disposables;

    /**
     * Set by loadExamGuideById before request 2 runs; a retry from onFailure reuses whatever value
     * is stored last.
     */
    private String guideId;

    /**
     * Order matters: initUtil creates the model and disposables that the load methods and
     * onDestroy use, and findViews caches the WebView that every render path writes to.
     */
    public WebViewPresenter(WebViewActivity activity) {
        super(activity);
        webViewActivity = activity;
        initUtil();
        findViews();
        setViews();
        setListener();
    }

    @Override
    public void netForView() {

    }

    @Override
    public Object doInBackground(int requestType) throws Exception {
        // Id 1 looks up the guide by the activity's child bean and id 2 by guideId; any other id
        // falls through to the parent's handler.
        switch (requestType) {
            case 1:
                // getChildBean() must return a non-null value by the time this request runs.
                return MistakeApi.getExamGuideChildInfo(agreementModel.getAppEName2(), webViewActivity.getChildBean().getID());
            case 2:
                LogUtil.logError(TAG, guideId);
                return MistakeApi.getExamGuideChildInfo(agreementModel.getAppEName2(), guideId);
            default:
                break;
        }
        return super.doInBackground(requestType);
    }

    @Override
    public void onSuccess(int requestType, Object data) {
        // Both ids render identically, and a null or unsuccessful response leaves the loading
        // indicator showing, since hideLoading runs only on the success branch.
        switch (requestType) {
            case 1:
                if (data != null) {
                    String content = (String) data;
                    if (ResponseParser.parseSuccess(content)) {
                        // The model has to take in the content first, because getGuideData on the
                        // following lines reads what loadExamGuide stored.
                        agreementModel.loadExamGuide(content);

                        webView.getSettings().setJavaScriptEnabled(true);
                        // With a null base URL the HTML is rendered straight from the string,
                        // decoded as UTF-8.
                        webView.loadDataWithBaseURL(null, agreementModel.getGuideData(), "text/html", "utf-8", null);
                        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

                        webViewActivity.hideLoading();
                    }
                }
                break;
            case 2:
                 if (data != null) {
                    String content = (String) data;
                    if (ResponseParser.parseSuccess(content)) {
                        agreementModel.loadExamGuide(content);

                        webView.getSettings().setJavaScriptEnabled(true);
                        webView.loadDataWithBaseURL(null, agreementModel.getGuideData(), "text/html", "utf-8", null);
                        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

                        webViewActivity.hideLoading();
                    }
                }
                 break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(int requestType, int errorType, Object message) {
        // errorType and message are not used and super is not called, so the base class toasts
        // never appear here; the dialog's confirm button shows loading again and reruns the same
        // requestType, so request 2 retries with the current guideId.
        webViewActivity.hideLoading();
        new CommonDialog(webViewActivity)
                .setMessage("\u7f51\u7edc\u597d\u50cf\u4e0d\u592a\u7ed9\u529b\u554a~~~")
                .setConfirm("\u91cd\u65b0\u5237\u65b0", v -> {
                    webViewActivity.showLoading();
                    refreshData(requestType);
                }).show();
    }

    @Override
    public void initUtil() {
        // The disposables created here collect the subscriptions of the three agreement loaders so
        // onDestroy can cancel them.
        agreementModel = new AgreementModel2(webViewActivity);
        disposables = new CompositeDisposable();
    }

    @Override
    public void findViews() {
        webView = webViewActivity.getWebView();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setViews() {

    }

    public void loadAgreement() {
        // Uses the activity's agreement type and fills user placeholders before display; an error
        // is only logged and leaves the WebView as it was.
        Disposable disposable = agreementModel.getNoWriteAgreement(webViewActivity.getAgreementType())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        dataBean -> {
                            webView.getSettings().setJavaScriptEnabled(true);
                            webView.loadDataWithBaseURL(null, agreementModel.replaceUserPlaceholders(dataBean.getHtml()), "text/html", "utf-8", null);
                            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                        }, throwable -> {
                            timber.log.Timber.e(throwable.getMessage());
                        });
        // Because onDestroy clears this container before nulling webView, a pending callback
        // cannot reach the null field.
        disposables.add(disposable);
    }

    public void loadAgreementWithParams(String name, String id) {
        // Same stream as loadAgreement, but placeholders are filled with the given name and id.
        Disposable disposable = agreementModel.getNoWriteAgreement(webViewActivity.getAgreementType())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        dataBean -> {
                            webView.getSettings().setJavaScriptEnabled(true);
                            webView.loadDataWithBaseURL(null, agreementModel.replaceAllPlaceholders(dataBean.getHtml(), name, id), "text/html", "utf-8", null);
                            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                        }, throwable -> {
                            timber.log.Timber.e(throwable.getMessage());
                        });
        disposables.add(disposable);
    }

    public void loadWriteAgreementWithParams(String name, String id) {
        // Reads getAlreadyAgreement instead of getNoWriteAgreement, with the same name and id
        // substitution.
        Disposable disposable = agreementModel.getAlreadyAgreement(webViewActivity.getAgreementType())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        dataBean -> {
                            webView.getSettings().setJavaScriptEnabled(true);
                            webView.loadDataWithBaseURL(null, agreementModel.replaceAllPlaceholders(dataBean.getHtml(), name, id), "text/html", "utf-8", null);
                            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                        }, throwable -> {
                            timber.log.Timber.e(throwable.getMessage());
                        });
        disposables.add(disposable);
    }

    public void loadExamGuide() {
        // Loading stays visible until a successful parse in onSuccess or until onFailure hides it.
        webViewActivity.showLoading();
        refreshData(1);
    }

    public void loadExamGuideById(String s) {
        // Stored first so doInBackground's id 2 branch reads this value.
        guideId = s;
        webViewActivity.showLoading();
        refreshData(2);
    }

    public void showUserAgreement() {
        webView.getSettings().setJavaScriptEnabled(true);
        // Loaded from the app's bundled assets by file URL rather than through the model.
        webView.loadUrl("file:///android_asset/quicklogin_agreement_use.html");
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    public void showPrivacyAgreement() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/quicklogin_agreement_conceal.html");
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check lets a repeated onDestroy skip the model, which is nulled below.
        if (null != agreementModel) {
            agreementModel.onDestroy();
        }
        agreementModel = null;
        // clear disposes active subscriptions but keeps the container usable; the references are
        // then dropped so the presenter no longer holds the activity or its WebView.
        disposables.clear();
        webView = null;
        webViewActivity = null;
    }
}
