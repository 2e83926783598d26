/*
 * Loads the system-message list through an RxJava chain and shows either the list or an empty
 * hint; tapping a row expands or folds it in place. The CompositeDisposable is created in the
 * constructor before initUtil. netForView runs after findViews, so the adapter is already attached
 * when data arrives. Whether a row is expanded or folded is held only in the visibility of that
 * row's views, not in the model or the adapter data. onDestroy is bound to ON_DESTROY; it releases
 * the model, cancels the load and nulls the remaining references.
 */
package com.allelia.yuekao.mvp.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.contract.MyMistakeTwoContract;
import com.allelia.yuekao.mvp.model.SystemInfoModel;
import com.allelia.yuekao.mvp.ui.activity.SystemInformationActivity;
import com.allelia.yuekao.mvp.ui.adapter.SystemInformationAdapter;
import com.allelia.yuekao.network.async.InitView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 系统消息Presenter
 */
public class SystemInformationPresenter extends BaseHttpPresenter2 implements LifecycleObserver, MyMistakeTwoContract.MyMistakeTwoView, InitView {
    private SystemInformationActivity infoActivity;
    private RecyclerView recyclerView;
    private SystemInformationAdapter adapter;
    private SystemInfoModel model;

    /**
     * Holds the load so onDestroy can cancel it.
     */
    private CompositeDisposable disposables;

    public SystemInformationPresenter(SystemInformationActivity infoActivity) {
        super(infoActivity);
        this.infoActivity = infoActivity;
        disposables = new CompositeDisposable();
        initUtil();
        findViews();
        setViews();
        netForView();
        setListener();
    }

    @Override
    public void initUtil() {
        model = new SystemInfoModel(infoActivity);
        // Has no rows until onDataLoaded supplies a non-empty list.
        adapter = new SystemInformationAdapter(null);
    }

    @Override
    public void findViews() {
        recyclerView = infoActivity.getListView();

        LinearLayoutManager layoutManager = new LinearLayoutManager(infoActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setViews() {

    }

    @Override
    public void netForView() {
        // The loading dialog goes up when the chain is subscribed and comes down in doFinally,
        // after success, error or disposal.
        Disposable disposable = model.fetchInfoList()
                .subscribeOn(Schedulers.io())                    // 在IO线程加载
                .doOnSubscribe(this::onLoadStart)
                .doFinally(this::onLoadEnd)
                .observeOn(AndroidSchedulers.mainThread())        // 回到主线程
                .subscribe(
                        this::onDataLoaded,                        // 成功回调
                        SystemInformationPresenter::onLoadError      // 错误回调
                );

        disposables.add(disposable);
    }


    private void onLoadStart(Disposable disposable) throws Exception {
        infoActivity.showLoadingDialog();                          // 加载开始，显示Loading弹窗
    }

    private void onLoadEnd() throws Exception {
        infoActivity.dismissLoadingDialog();                       // 加载结束，隐藏Loading弹窗（无论成功或失败）
    }

    // 数据加载成功回调
    private void onDataLoaded(List abaseBeans) throws Exception {
        // A null or empty list shows the hint and leaves the model and adapter holding whatever
        // they held before.
        if (abaseBeans == null || abaseBeans.size() == 0) {
            infoActivity.showHint();
        } else {
            // The model and the adapter get the same list.
            model.setInfoList(abaseBeans);
            adapter.setNewData(abaseBeans);
            adapter.notifyDataSetChanged();

            infoActivity.showList();
        }

    }

    /**
     * Only logs. Neither showHint nor showList is called, so the page keeps its current view.
     */
    private static void onLoadError(Throwable e) throws Exception {
        timber.log.Timber.e(e.getMessage());
    }


    @Override
    public void setListener() {
        adapter.setOnItemClickListener(this::toggleItemExpand);
    }

    private void toggleItemExpand(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Works on the clicked row's own view, so each row layout must contain all three ids.
        RelativeLayout tagLayout = view.findViewById(R.id.simulationexam_rl_tag);
        RelativeLayout foldLayout = view.findViewById(R.id.simulationexam_rl_title);
        LinearLayout boxLayout = view.findViewById(R.id.fla_ll_beijing);
        // A visible tag area means the row is expanded. Folding restores the rounded title
        // background and hides the tag. Expanding gives the title a flat white colour, puts the
        // rounded shape on the outer box and shows the tag.
        if (tagLayout.getVisibility() == View.VISIBLE) {
            foldLayout.setBackground(ContextCompat.getDrawable(infoActivity, R.drawable.shape_white_radius));
            tagLayout.setVisibility(View.GONE);
        } else {
            foldLayout.setBackgroundColor(ContextCompat.getColor(infoActivity, R.color.white));
            boxLayout.setBackground(ContextCompat.getDrawable(infoActivity, R.drawable.shape_white_radius));
            tagLayout.setVisibility(View.VISIBLE);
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

        // doFinally fires on dispose and calls dismissLoadingDialog, so this must stay before
        // infoActivity is nulled.
        disposables.clear();

        adapter = null;

        recyclerView = null;

        infoActivity = null;
    }
}
