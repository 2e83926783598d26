/*
 * Drives the simulated-exam screen: it builds a two-column grid, loads the exam entries from
 * SimulationExamModel through an RxJava chain, and routes a tap on an entry by the entry's name.
 * The constructor runs initUtil, findViews, setViews, netForView and setListener in that order
 * because the grid needs the adapter, the load needs the model and the CompositeDisposable, and
 * the click listener needs the adapter. The loaded list is stored in both the model and the
 * adapter, so a tapped position can be read back from the model. onDestroy is bound to the
 * lifecycle ON_DESTROY event; it cancels a pending load and nulls the model, adapter, list and
 * activity fields.
 */
package com.allelia.yuekao.mvp.presenter;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allelia.yuekao.entity.AbaseBean;
import com.allelia.yuekao.mvp.contract.ReservedContractP;
import com.allelia.yuekao.mvp.model.SimulationExamModel;
import com.allelia.yuekao.mvp.ui.activity.ManMachineActivity;
import com.allelia.yuekao.mvp.ui.activity.SimulationExamActivity;
import com.allelia.yuekao.mvp.ui.adapter.SimulationExamAdapter;
import com.allelia.yuekao.mvp.ui.views.DialogManager;
import com.allelia.yuekao.network.async.InitView;
import com.allelia.yuekao.upmvp.util.ToastUtil;
import com.allelia.yuekao.util.FunctionPointUtil;
import com.allelia.yuekao.util.LoginManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 模拟考试Presenter
 */
public class SimulationExamPresenter extends BaseHttpPresenter2 implements LifecycleObserver, ReservedContractP.Presenter, InitView {
    private SimulationExamActivity activity19;
    private RecyclerView recyclerView;
    private SimulationExamAdapter adapter;
    private SimulationExamModel model;

    /**
     * Holds the load subscription so onDestroy can cancel it. It is created in initUtil, so
     * netForView must not run before initUtil.
     */
    private CompositeDisposable disposables;

    public SimulationExamPresenter(SimulationExamActivity activity19) {
        super(activity19);
        this.activity19 = activity19;
        initUtil();
        findViews();
        setViews();
        netForView();
        setListener();
    }

    @Override
    public void initUtil() {
        model = new SimulationExamModel(activity19);
        // Starts without rows. onDataLoaded later hands it the loaded list through setNewData.
        adapter = new SimulationExamAdapter(null);

        disposables = new CompositeDisposable();
    }

    @Override
    public void findViews() {
        recyclerView = activity19.getRecyclerView();

        // Two entries per row.
        GridLayoutManager layoutManager = new GridLayoutManager(activity19, 2);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setViews() {

    }

    @Override
    public void netForView() {
        // 用RxJava发起异步加载
        Disposable disposable = model.loadItems()
                .subscribeOn(Schedulers.io())                    // 在IO线程加载
                .doOnSubscribe(this::onLoadStart)
                .observeOn(AndroidSchedulers.mainThread())        // 回到主线程
                .doFinally(this::onLoadEnd)
                .subscribe(
                        this::onDataLoaded,                        // 成功回调
                        SimulationExamPresenter::onLoadError      // 错误回调
                );

        // Registering the subscription lets onDestroy dispose it if the page closes mid-load.
        // Disposing also runs doFinally, which hides the dialog.
        disposables.add(disposable);
    }


    /**
     * Runs as the chain is subscribed, before any item arrives. The Disposable argument is not
     * used.
     */
    private void onLoadStart(Disposable disposable) throws Exception {
        activity19.showLoadingDialog();                          // 加载开始，显示Loading弹窗
    }

    /**
     * It is wired through doFinally, so it also runs when the subscription is disposed, not only
     * after success or error.
     */
    private void onLoadEnd() throws Exception {
        activity19.dismissLoadingDialog();                       // 加载结束，隐藏Loading弹窗（无论成功或失败）
    }

    // 数据加载成功回调
    private void onDataLoaded(List abaseBeans) throws Exception {
        // The model keeps the same list the adapter shows, so onExamItemClick can map a tapped
        // position back to its entry.
        model.setItems(abaseBeans);
        adapter.setNewData(abaseBeans);

        adapter.notifyDataSetChanged();
    }

    /**
     * Only logs the message. The grid keeps whatever it showed before, and doFinally still closes
     * the dialog.
     */
    private static void onLoadError(Throwable e) throws Exception {
        timber.log.Timber.e(e.getMessage());
    }


    @Override
    public void setListener() {
        adapter.setOnItemClickListener(this::onExamItemClick);
    }

    private void onExamItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The position indexes the list stored by onDataLoaded. The branch is chosen by the
        // entry's name text, so an entry whose name matches none of the three cases does nothing.
        String name = ((AbaseBean) model.getItems().get(position)).getName();
        switch (name) {
            case "人机对话":
                activity19.navigateTo(ManMachineActivity.class, false);
                break;
            case "随机模考":
                // For 随机模考, a true getChildList() result shows the not-open toast. Otherwise
                // subject types 1 and 2 get the same toast, and any other subject type opens the
                // buy dialog.
                if (activity19.getChildList()) {
                    activity19.showToast("该功能暂未开放");
                } else {
                    if (1 == LoginManager.getInstance(activity19).getSubjectType() ||
                            2 == LoginManager.getInstance(activity19).getSubjectType()) {
                        activity19.showToast("该功能暂未开放");
                    } else {
                        // The buy dialog gets the app version name and the version string joined
                        // for BaseTest.
                        String product = FunctionPointUtil.getInstance(activity19).getAppVersionName();
                        String version = FunctionPointUtil.getInstance(activity19).joinVerNames("BaseTest");
                        DialogManager.getInstance().showBuyDialog(activity19, product, version);
                    }
                }
                break;
            case "模拟试题":
                ToastUtil.showShort("该功能暂未开放");
                break;
            default:
                break;
        }
    }


    /**
     * 页面销毁，释放资源
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        super.onDestroy();

        if (model != null) {
            model.onDestroy();
        }
        model = null;

        // This must run before activity19 is nulled, because disposing a running load triggers
        // doFinally, which calls onLoadEnd on activity19.
        disposables.clear();

        adapter = null;

        recyclerView = null;

        activity19 = null;
    }
}
