/*
 * Drives the main screen: it sets up the vertical subject list and its adapter, chains numbered
 * background requests whose results update cached VIP data, the title and the home fragment, and
 * opens notice and purchase dialogs from two RxJava streams. The constructor must run initUtil
 * before findViews and setListener, because both use the adapter and model it creates. Click
 * handlers share isHide and clickBean with the request code. Every RxJava subscription goes into
 * one CompositeDisposable, which onDestroy clears before dropping its references to the activity,
 * model and views.
 */
package com.allelia.yuekao.mvp.presenter;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.AbaseBean;
import com.allelia.yuekao.entity.AstatusBean;
import com.allelia.yuekao.entity.UserAgreementBean;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.entity.VipInfoBean;
import com.allelia.yuekao.mvp.contract.MainPageContract;
import com.allelia.yuekao.mvp.model.SystemInfoModel;
import com.allelia.yuekao.mvp.model.VipModel;
import com.allelia.yuekao.mvp.ui.activity.MainActivity;
import com.allelia.yuekao.mvp.ui.activity.TypeJobActivity;
import com.allelia.yuekao.mvp.ui.adapter.MainAdapter;
import com.allelia.yuekao.mvp.ui.views.DialogManager;
import com.allelia.yuekao.network.async.InitView;
import com.allelia.yuekao.upmvp.ui.view.CommonDialog;
import com.allelia.yuekao.upmvp.util.LogUtil;
import com.allelia.yuekao.util.LoginManager;
import com.allelia.yuekao.util.ResponseParser;

import com.allelia.yuekao.util.AppLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Presenter for MainActivity. Numbered requests go through requestData, doInBackground and
 * onSuccess. Request 1 fetches VIP info, and status 200 leads to 2. Request 2 fills the list and
 * builds the title. Request 3 submits the clicked subject and reloads. Request 5 fetches the
 * function-point permissions; a successful 5 saves them and goes on to 1.
 */
public class MainPresenter extends BaseAsyncPresenter implements LifecycleObserver, MainPageContract.MainView, InitView {


    private MainActivity mainActivity;

    private final String logTag = "MainPresenter==";

    /**
     * Cache key under which request 1 saves the raw VIP info and from which request 2 reads it
     * back.
     */
    private String allSubjectKey = "allsubject";

    private String allSubjectFinalKey = "allsubjectfinal";

    /**
     * Cache key for the permission response saved after a successful request 5.
     */
    private String permissionKey = "allfppermission";

    private VipModel model;

    private MainAdapter adapter;

    private RecyclerView recyclerView;

    private CompositeDisposable disposables;

    /**
     * True while the content panel is hidden; every hide action resets it, and only a title click
     * while hidden sets it false.
     */
    private boolean isHide = true;

    //请求添加类型的请求码
    private final int ADD_CATEGORY_REQUEST_CODE = 5;

    /**
     * Lets the purchase-info dialog appear at most once per presenter, even if loadAgreements runs
     * again.
     */
    private boolean firstAlert = true;

    /**
     * Set by the item and renew clicks, read by request 3 and onRenewStatus, and nulled on
     * destroy.
     */
    private VipInfoBean.DataBean.VipAppBean clickBean;


    public MainPresenter(MainActivity mainActivity) {
        super(mainActivity);
        this.mainActivity = mainActivity;
        // initUtil must come first: findViews attaches the adapter and setListener registers on
        // it, and both would meet a null adapter otherwise.
        initUtil();
        findViews();
        setListener();
    }

    @Override
    public void setViews() {
        // Shows loading and restarts the chain from the permission request; a successful request 3
        // also calls this to reload everything.
        mainActivity.showLoading();
        requestData(ADD_CATEGORY_REQUEST_CODE);

    }

    @Override
    public void initUtil() {
        model = new VipModel(mainActivity);
        adapter = new MainAdapter(null);
        disposables = new CompositeDisposable();
    }

    @Override
    public void findViews() {
        recyclerView = mainActivity.getRecyclerView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void netForView() {
        ViewGroup.LayoutParams layoutParams = mainActivity.getTitleView().getLayoutParams();
        // Titles over 18 characters get a fixed 300dp width; shorter ones get 19sp per character,
        // so a 10-character title is sp2px(190) wide.
        if (model.buildTitle().length() > 18) {
            layoutParams.width = ConvertUtils.dp2px(300);
            mainActivity.getTitleView().setLayoutParams(layoutParams);
        } else {
            layoutParams.width = SizeUtils.sp2px(model.buildTitle().length() * 19);
            mainActivity.getTitleView().setLayoutParams(layoutParams);
        }

        mainActivity.setTitleText(model.buildTitle());


        // Resolves the subject type from the title text; only when it equals 5 is request 4 sent,
        // which loads the home fragment on success; otherwise the fragment loads at once.
        if (ADD_CATEGORY_REQUEST_CODE == model.resolveSubjectType(model.buildTitle())) {
            requestData(4);
        } else {
            mainActivity.getHomeFragment().loadData();
        }

        loadSubjects();
        loadAgreements();

    }


    public void loadSubjects() {
        // The fetch runs on the io scheduler and the dialog opens on the main thread; the
        // subscription is kept so onDestroy can cancel it.
        Disposable subscribe = new SystemInfoModel(mainActivity).fetchInfoList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(bases -> showFirstSubject(bases), e -> logSubjectError(e));
        disposables.add(subscribe);
    }

    private void showFirstSubject(List bases) throws Exception {

        // An empty list opens no dialog; otherwise only the first element's name and tag are
        // shown.
        if (!bases.isEmpty() && bases.size() > 0) {
            DialogManager.getInstance().showNotifyDialog(mainActivity,
                    ((AbaseBean) bases.get(0)).getName(), ((AbaseBean) bases.get(0)).getTag());
        }
    }

    private static void logSubjectError(Throwable e) throws Exception {
        AppLog.error(e.getMessage());
    }

    public void loadAgreements() {
        List<VipInfoBean.DataBean.VipAppBean> list = model.getVipAppsFromPrefs();
        // With no VIP apps stored in prefs, nothing is requested.
        if (list != null) {
            Disposable subscribe = model.loadAgreements(list).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> showPurchaseDialog(bean), e -> logAgreementError(e));
            disposables.add(subscribe);
        }
    }

    private void showPurchaseDialog(UserAgreementBean bean) throws Exception {

        String cName = bean.getVipAppBean().getCName();
        String versionName = bean.getVipAppBean().getAppVnName();
        // Only a status of 201 opens the dialog, and only the first time; the message joins the
        // trimmed subject name and the version name with an underscore.
        if (bean.getAstatusBean().getStatus() == 201 && firstAlert) {
            DialogManager.getInstance().showAgreementDialog(mainActivity, "你已购买" + model.trimAfterBracket(cName) + "_" + versionName + ",为了保障你的权益,请填写您的考试信息", bean);
            firstAlert = false;
        }
        bean.getAstatusBean().getStatus();
    }

    private static void logAgreementError(Throwable e) throws Exception {
        AppLog.error(e.getMessage());
    }


    @Override
    public Object doInBackground(int requestCode) throws Exception {
        LogUtil.logDebug(logTag, "requestCode:----" + requestCode);
        // Each case returns the response that onSuccess later gets under the same code; codes
        // outside 1 to 5 fall to the base class.
        switch (requestCode) {

            case 1:
                //VIP信息
                return apiService.getVipInfo(model.getUserLoginInfo().getGuid(), allSubjectKey);

            case 2:
                //获取VIP信息成功后
                return vipApi.setVIPInfo(model.getAppCName2(), model.getVipInfoJson(allSubjectKey), allSubjectFinalKey);

            case 3:
                //提交首页点击的科目
                return apiService.pushNewSubject(clickBean.getAppID(), clickBean.getAppVn(), model.getGuid2());


            case 4:
                //获取选中类型的状态
                return apiService.getOccupationInfo();


            // The app ID is turned into a string by concatenation and followed by literal
            // arguments and the guid.
            case ADD_CATEGORY_REQUEST_CODE:
                //功能点权限
                return functionPointApi.setVIPContent(model.getUserLoginInfo().getAppID() + "", "888", "1", model.getGuid2(), "[0,2]");
        }

        return super.doInBackground(requestCode);
    }


    @Override
    public void onSuccess(int requestCode, Object object) {
        LogUtil.logDebug(logTag, requestCode + "===" + object);

        switch (requestCode) {
            case 1:
                // A null response ends the chain here with no view update.
                if (object == null) {
                    return;
                }
                model.saveVipInfo(( String ) object, allSubjectKey);
                // The status is read from the info just saved, so saveVipInfo must run first.
                if (model.getVipStatus() == 200) {
                    //获取当前VIP节点信息
                    requestData(2);
                } else {
                    // Non-200 status: the list is hidden, a fixed service phone is written back
                    // into the stored login info, and the title is built without request 2.
                    recyclerView.setVisibility(View.GONE);
                    UserLoginBean.UserLoginInfo loginInfo = LoginManager.getInstance(mainActivity).getLoginInfo();
                    loginInfo.setServicePhone("400-555-0100");
                    LoginManager.getInstance(mainActivity).setLoginInfo(loginInfo);
                    netForView();
                }

                break;
            case 2:
                UserLoginBean.UserLoginInfo loginInfo = LoginManager.getInstance(mainActivity).getLoginInfo();

                // Successful VIP node data stores a different fixed service phone than the non-200
                // branch.
                loginInfo.setServicePhone("400-555-0199");

                LoginManager.getInstance(mainActivity).setLoginInfo(loginInfo);
                String jsonStr = ( String ) object;
                // With fewer than four apps the list keeps its own height and the data loads
                // before netForView; with four or more the height is first capped at 240dp and the
                // data loads after.
                if (model.parseVipApps(jsonStr).size() < 4) {
                    adapter.setHighlightTag(model.getAppVnName2());
                    adapter.setNewData(model.parseVipApps(jsonStr));
                    netForView();
                } else {
                    ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                    layoutParams.height = ConvertUtils.dp2px(240);
                    recyclerView.setLayoutParams(layoutParams);
                    netForView();
                    adapter.setHighlightTag(model.getAppVnName2());
                    adapter.setNewData(model.parseVipApps(jsonStr));
                }

                break;
            case 3:
                // On a successful submit the clicked subject is saved locally and the whole chain
                // reloads from request 5; anything else is ignored.
                if (object != null && ResponseParser.parseSuccess(( String ) object)) {
                    model.saveVipApp(clickBean);
                    setViews();
                }

                break;
            case 4:
                if (object == null) {
                    return;
                }
                // Stores the type status, then loads the home fragment; a null response leaves the
                // fragment unloaded.
                model.updateSubjectType(( String ) object);
                mainActivity.getHomeFragment().loadData();
                break;
            case ADD_CATEGORY_REQUEST_CODE:

                if (object != null) {
                    // Only a successful parse saves the permissions and continues; a null or
                    // failed response stops the chain without a failure dialog.
                    if (ResponseParser.parseSuccess(( String ) object)) {
                        //保存功能点权限, 购买弹窗读它
                        model.saveToCache(( String ) object, permissionKey);
                        requestData(1);
                    }
                }
                break;
        }

    }


    @Override
    public void onFailure(int requestCode, int errorCode, Object message) {

        LogUtil.logDebug(logTag, requestCode + "===" + errorCode + "===" + message);
        // A new dialog is built for every failure, whatever the request code.
        CommonDialog commonDialog = new CommonDialog(mainActivity);
        commonDialog.setMessage("网络好像不太给力啊~~~");
        // Retry dismisses the dialog and reruns setViews, which starts again from request 5.
        commonDialog.setConfirm("重新刷新", view -> {
            commonDialog.dismiss();
            setViews();
        }).show();

    }

    @Override
    public void setListener() {
        mainActivity.getTitleView().setOnClickListener(v -> {
            // Title clicks toggle the panel and flip isHide with it.
            if (isHide) {
                mainActivity.showContent();
                isHide = false;
            } else {
                mainActivity.hideContent();
                isHide = true;
            }

        });

        // Both the more text and the more layout hide the panel and open TypeJobActivity, passing
        // false to navigateTo.
        mainActivity.getMoreText().setOnClickListener(v -> {
            mainActivity.hideContent();
            isHide = true;

            mainActivity.navigateTo(TypeJobActivity.class, false);
        });
        mainActivity.getMoreLayout().setOnClickListener(v -> {
            mainActivity.hideContent();
            isHide = true;
            mainActivity.navigateTo(TypeJobActivity.class, false);
        });

        mainActivity.getHideLayout().setOnClickListener(v -> {
            mainActivity.hideContent();
            isHide = true;

        });

        adapter.setOnItemClickListener(((adapter1, view, position) -> {
            mainActivity.hideContent();
            isHide = true;
            // The position indexes the model's list, so that list must line up with the adapter's
            // rows; entries without a name are ignored.
            if (model.getVipAppList().get(position).getCName() == null) {
                return;
            }
            clickBean = model.getVipAppList().get(position);
            requestData(3);
        }));

        adapter.setOnItemChildClickListener(((adapter1, view, position) -> {
            mainActivity.hideContent();
            isHide = true;
            if (model.getVipAppList().get(position).getCName() == null) {
                return;
            }
            // Only the renew button reacts; it calls updateSubject directly instead of request 3,
            // and success saves the subject without reloading the screen.
            if (view.getId() == R.id.mainitem_btn_renew) {
                //续费功能的点击事件
                clickBean = model.getVipAppList().get(position);
                disposables.add(model.updateSubject(clickBean.getAppID(), clickBean.getAppVn(), model.getGuid2()).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onRenewStatus, MainPresenter::logRenewError));
            }


        }));

    }

    private void onRenewStatus(AstatusBean bean) throws Exception {
        // Any status other than 200 is dropped silently.
        if (bean.getStatus() == 200) {
            model.saveVipApp(clickBean);
        }
    }

    private static void logRenewError(Throwable e) throws Exception {
        AppLog.error(e.getMessage());
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        super.onDestroy();
        if (model != null)
            model.onDestroy();
        model = null;
        // clear() disposes the pending subscriptions, so their callbacks no longer run after the
        // fields below are nulled.
        disposables.clear();
        clickBean = null;
        recyclerView = null;
        adapter = null;
        mainActivity = null;
    }
}
