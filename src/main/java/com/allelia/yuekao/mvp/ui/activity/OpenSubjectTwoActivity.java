package com.allelia.yuekao.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelia.yuekao.R;
import com.allelia.yuekao.databinding.ActivityOpenSubjectTwoBinding;
import com.allelia.yuekao.mvp.contract.OpenSubjectContract;
import com.allelia.yuekao.mvp.model.OpenSubjectTwoModel;
import com.allelia.yuekao.mvp.presenter2.OpenSubjectTwoPresenter;
import com.allelia.yuekao.mvp.ui.adapter.OpenSubjectTwoAdapter;
import com.allelia.yuekao.network.async.InitView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import timber.log.Timber;

/**
 * 开通页面
 */
public class OpenSubjectTwoActivity extends EbaseActivity
        implements OpenSubjectContract.View, InitView {

    /**
     * 自引用
     */
    private OpenSubjectTwoActivity self;

    private ActivityOpenSubjectTwoBinding binding;
    /**
     * 业务逻辑Presenter
     */
    private OpenSubjectTwoPresenter viewModel;
    private OpenSubjectTwoModel model;
    /**
     * Rxjava的容器
     */
    private CompositeDisposable disposables;


    /**
     * Called when the activity is starting.  This is where most initialization
     * should go: calling {@link #setContentView(int)} to inflate the
     * activity's UI, using {@link #findViewById} to programmatically interact
     * with widgets in the UI, calling
     * {@link #managedQuery(Uri, String[], String, String[], String)} to retrieve
     * cursors for data being displayed, etc.
     * <p>
     * <p>You can call {@link #finish} from within this function, in
     * which case onDestroy() will be immediately called after {@link #onCreate} without any of the rest
     * of the activity lifecycle ({@link #onStart}, {@link #onResume},
     * {@link #onPause}, etc) executing.
     * <p>
     * <p><em>Derived classes must call through to the super class's
     * implementation of this method.  If they do not, an exception will be
     * thrown.</em></p>
     *
     * @param savedInstanceState We are may be being re-initialized after
     *                           previously being shut down then this Bundle contains the data it most
     *                           recently supplied in {@link #onSaveInstanceState}.  <b><i>Note: Otherwise is null.</i></b>
     * @see #onStart
     * @see #onSaveInstanceState
     * @see #onRestoreInstanceState
     * @see #onPostCreate
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initUtil must run first. It sets the content view and creates viewModel, model and
        // disposables, which setViews and btnListener then use.
        initUtil();
        setViews();
        setListener();
    }

    /**
     * 对开始考试的btn测试点击事件
     *
     * @param view 触发当前点击的View
     */
    public void btnListener(View view) {

        // throttleFirst keeps the first click and drops any others for one second after it. Errors
        // are only logged. Each call adds another subscription, and all of them are released in
        // onDestroy.
        Disposable disposable = RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::jumpToTypeJob, OpenSubjectTwoActivity::logError);

        disposables.add(disposable);
    }

    /**
     * 跳往TypeJobActivity考试页面
     *
     * @param ob 按钮
     * @throws Exception
     */
    private void jumpToTypeJob(Unit ob) throws Exception {
        // self is the same object as this; it is set in initUtil.
        self.navigateTo(TypeJobActivity.class, false);
    }

    /**
     * 发生错误处理
     *
     * @param t Throwable
     * @throws Exception
     */
    private static void logError(Throwable t) throws Exception {
        Timber.e(t.getMessage());
    }

    /**
     * 实例化ViewModel
     */
    @Override
    public void initUtil() {
        // self must be set before the model is created, because the model receives it.
        self = this;
        // Data binding sets the content view here, so the layout exists before setViews uses
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_opensubject_two);
        //创建ViewModel
        viewModel = ViewModelProviders.of(this).get(OpenSubjectTwoPresenter.class);
        disposables = new CompositeDisposable();
        model=new OpenSubjectTwoModel(self);
        getLifecycle().addObserver(model);
    }

    /**
     * 没调用
     */
    @Override
    public void findViews() {

    }

    /**
     * 设置ViewModel
     */
    @Override
    public void setViews() {
        // The view model gets the model before its bean is bound and before the adapter is
        // attached.
        viewModel.setModel(model);
        binding.setBean(viewModel.getOpenSubjectBean());
        binding.setActivity(this);
        // The adapter is built from the bean's data and is then passed to the view model through
        // bindAdapter.
        OpenSubjectTwoAdapter adapter = new OpenSubjectTwoAdapter(R.layout.item_main_two, viewModel.getOpenSubjectBean().datas.get());
        binding.subjectList.setLayoutManager(new LinearLayoutManager(this));
        binding.subjectList.setAdapter(adapter);
        viewModel.bindAdapter(adapter);
    }

    /**
     * 没调用
     */
    @Override
    public void netForView() {

    }

    /**
     * 空实现
     */
    @Override
    public void setListener() {

    }

    /**
     * 销毁RxJava
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes every subscription while keeping the container usable. This is the only
        // place they are released.
        disposables.clear();
    }
}
