/*
 * Drives the home screen: it stacks several vlayout adapters into one RecyclerView, runs a chain
 * of background requests, and sends taps on function tiles to the matching feature screens.
 * loadData starts task 1. If task 1's response parses as a success, it is cached and task 3 runs.
 * Task 3's reply, together with the user's course code, picks which menu the activity shows, and
 * for users without a listed course code it also runs task 2. Task 2 parses the point list that
 * both the function grid and the tap handler read. onDestroy runs on the lifecycle ON_DESTROY
 * event and clears subscriptions and held references.
 */
package com.allelia.yuekao.mvp.presenter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.StringUtils;
import com.allelia.yuekao.R;
import com.allelia.yuekao.config.CourseTypeList;
import com.allelia.yuekao.entity.AbaseBean;
import com.allelia.yuekao.entity.fPointOpenBean;
import com.allelia.yuekao.mvp.contract.HomeEntryContract;
import com.allelia.yuekao.mvp.model.PointOpenModel;
import com.allelia.yuekao.mvp.ui.activity.Chapter_list_Activity;
import com.allelia.yuekao.mvp.ui.activity.ExamGuideActivity;
import com.allelia.yuekao.mvp.ui.activity.MainActivity;
import com.allelia.yuekao.mvp.ui.activity.SimulationExamActivity;
import com.allelia.yuekao.mvp.ui.activity.SpeakPointBookMenuActivity;
import com.allelia.yuekao.mvp.ui.activity.SprintPackageActivity;
import com.allelia.yuekao.mvp.ui.activity.UltimateQuestionActivity;
import com.allelia.yuekao.mvp.ui.activity.VideoMenuListActivity;
import com.allelia.yuekao.mvp.ui.activity.VideoPlayerActivity;
import com.allelia.yuekao.mvp.ui.adapter.BannerAdapter;
import com.allelia.yuekao.mvp.ui.adapter.CustomizedAdapter;
import com.allelia.yuekao.mvp.ui.adapter.FunctionRegionAdapter;
import com.allelia.yuekao.mvp.ui.adapter.HotActivityAdapter;
import com.allelia.yuekao.mvp.ui.adapter.WonderfulActivityAdapter;
import com.allelia.yuekao.mvp.ui.fragment.HomeFragment;
import com.allelia.yuekao.mvp.ui.views.DialogManager;
import com.allelia.yuekao.network.async.InitView;
import com.allelia.yuekao.util.DateUtils;
import com.allelia.yuekao.util.FunctionPointUtil;
import com.allelia.yuekao.util.LoginManager;
import com.allelia.yuekao.util.ResponseParser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import com.allelia.yuekao.util.AppLog;

/**
 * Implements the InitView hooks, which the constructor calls itself, and the async callbacks,
 * where integer tags 1 to 3 pair each background request with its result handling.
 */
public class HomePresenter extends BaseAsyncPresenter implements LifecycleObserver, HomeEntryContract.PresenterCallback, InitView{

    /**
     * Activity used by every callback for resources, navigation, dialogs and loading state;
     * onDestroy sets it to null.
     */
    private MainActivity activity11;

    private BannerAdapter bannerAdapter;
    private VirtualLayoutManager layoutManager;
    private PointOpenModel model;
    private FunctionRegionAdapter functionAdapter;
    private CustomizedAdapter menuAdapter;
    private HotActivityAdapter gridAdapter;
    private WonderfulActivityAdapter packageAdapter;
    private CompositeDisposable disposables;
    private RecyclerView recyclerView;
    /**
     * Sent with task 1 and used as the cache key when task 1's successful response is saved.
     */
    private String functionTag = "allfunction";
    /**
     * Sent with tasks 2 and 3 to the home API.
     */
    private String functionFinalTag = "allfunctionfinal";

    /**
     * The call order matters: initRecyclerView must run before setViews, which installs the layout
     * manager on that RecyclerView, and setViews must run before setListener, which attaches
     * listeners to the adapters setViews creates.
     */
    public HomePresenter(MainActivity activity, HomeFragment fragment) {
        super(activity);
        this.activity11 = activity;
        initUtil();
        initRecyclerView(fragment);
        setViews();
        setListener();
    }

    @Override
    public void netForView() {
        // Items and item count both come from the model's current point list, so the grid shows
        // one cell per parsed function point.
        functionAdapter.setItems(model.getPointList());
        functionAdapter.setItemCount(model.getPointList().size());
        // Hides the loading state only after the grid is filled, which makes this the end of the
        // successful request chain.
        activity11.hideLoading();
    }

    @Override
    public void findViews() {

    }

    @Override
    public void setViews() {
        layoutManager = new VirtualLayoutManager(activity11);
        recyclerView.setLayoutManager(layoutManager);
        // 设置view复用
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 10 recycled views of view type 0 in the pool, so they can be reused instead
        // of inflated again.
        viewPool.setMaxRecycledViews(0, 10);
        // 初始化各个适配器
        bannerAdapter = createBannerAdapter();
        functionAdapter = createFunctionAdapter();
        menuAdapter = createMenuAdapter();
        gridAdapter = createGridAdapter();
        packageAdapter = createPackageAdapter();
        // 设置顺序摆放
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        adapters.add(bannerAdapter);
        adapters.add(functionAdapter);
        adapters.add(gridAdapter);
        adapters.add(packageAdapter);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.setAdapters(adapters);

        recyclerView.setAdapter(delegateAdapter);
    }

    private void initRecyclerView(HomeFragment fragment) {
        recyclerView = fragment.getRecyclerView();
    }

    @Override
    public void initUtil() {
        model = new PointOpenModel(activity11);
        disposables = new CompositeDisposable();
    }

    @Override
    public Object doInBackground(int tag) throws Exception {
        // Picks the request for each tag: 1 gets function point info, 2 gets the final home info,
        // and 3 asks whether courses are shown for the activity's title. Any other tag falls
        // through to the superclass.
        switch (tag) {
            case 1:
                return functionPointApi.getFunctionPointInfo(model.getAppId(), model.getGuid2(), functionTag);
            case 2:
                return homeApi.getFinalHomeInfo(model.getCacheValue(), model.getUserLoginInfo(), functionFinalTag);
            case 3:
                return homeApi.isShowCourse(model.getCacheValue(), model.getUserLoginInfo(), activity11.getTitleText(),functionFinalTag);
        }
        return super.doInBackground(tag);
    }

    @Override
    public void onSuccess(int tag, Object result) {
        switch (tag) {
            case 1:
                // A null response, or one that ResponseParser rejects, stops the chain here, so
                // tasks 3 and 2 never run.
                if (result != null) {
                    String resultStr = (String) result;
                    if (ResponseParser.parseSuccess(resultStr)) {
                        model.saveCacheValue(resultStr, functionTag);
                        executeTask(3);
                    }
                }
                break;
            case 2:
                String resultStr2 = (String) result;
                // Fills the model's point list, which netForView and onFunctionItemClick both read
                // afterwards.
                model.parsePointList(resultStr2);
                netForView();
                break;
            case 3:
                if (result instanceof String) {
                    // 服务端返回"0"表示不显示课程
                    boolean showCourse = !"0".equals(result);
                    if (showCourse) {
                        // The user is a course user when their app English name appears in the
                        // course code list. Example: result "0" for such a user sets show type
                        // "54" and shows the question-only menu without fetching the point list.
                        if (CourseTypeList.getInstance().getAllCourseCodes()
                                .indexOf(model.getUserLoginInfo().getAppEName()) != -1) {
                            model.setShowType("524");
                            activity11.showQuestionMenu();
                        } else {
                            // 获取功能点列表
                            executeTask(2);
                            model.setShowType("1234");
                            activity11.showFullMenu();
                        }
                    } else {
                        if (CourseTypeList.getInstance().getAllCourseCodes()
                                .indexOf(model.getUserLoginInfo().getAppEName()) != -1) {
                            model.setShowType("54");
                            activity11.showQuestionOnlyMenu();
                        } else {
                            // 获取功能点列表
                            executeTask(2);
                            model.setShowType("134");
                            activity11.showMenuWithoutCourse();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Every tag fails the same way: the tag and code are logged, loading is hidden, and a retry
     * toast is shown.
     */
    @Override
    public void onFailure(int tag, int code, Object errorResponse) {
        AppLog.e("request " + tag + " failed: " + code + " " + errorResponse);
        activity11.hideLoading();
        Toast.makeText(activity11, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setListener() {
        // Banner taps only log the current login info; function tile taps go through
        // onFunctionItemClick.
        bannerAdapter.setItemClickListener((view, position) -> logBannerClick(view, position));
        functionAdapter.setItemClickListener((view, position) -> onFunctionItemClick(view, position));

    }

    private void logBannerClick(View view, int position) {
        AppLog.e("" + LoginManager.getInstance(activity11).getLoginInfo().toString());
    }


    /**
     * Maps a tapped tile to its screen by the functionPoint code of the point list entry. Several
     * codes check isVip first and either navigate or show a purchase dialog.
     */
    private void onFunctionItemClick(View view, int position) {
        Intent intent = new Intent();
        ArrayList<AbaseBean> pointList = model.getPointList();
        // The adapter position is one ahead of the list index. Example: tapping position 3 reads
        // pointList entry 2.
        int itemPosition = position - 1;
        AbaseBean bean;
        switch (pointList.get(itemPosition).getFunctionPoint()){
            case "kszn":
                activity11.navigateTo(ExamGuideActivity.class, false);
                break;
            case "mnkc":
                intent.setClass(activity11, SimulationExamActivity.class);
                intent.putExtra(activity11.getResources().getString(R.string.intent_tag_name), pointList.get(itemPosition).getName());
                intent.putExtra(activity11.getResources().getString(R.string.intent_tag_isvip), pointList.get(itemPosition).isVip());
                activity11.startActivity(intent);
                break;
            case "SpeakPointFree":
                intent.setClass(activity11, VideoPlayerActivity.class);
                intent.putExtra("VideoFunction", "SpeakPointFree");
                activity11.startActivity(intent);
                break;
            case "SpeakPoint":
                activity11.navigateTo(SpeakPointBookMenuActivity.class, false);
                break;
            case "PaperVideo":
                intent.setClass(activity11, VideoMenuListActivity.class);
                intent.putExtra(activity11.getResources().getString(R.string.intent_tag_type), 1);
                intent.putExtra(activity11.getResources().getString(R.string.intent_tag_name), pointList.get(itemPosition).getName());
                activity11.startActivity(intent);
                break;
            case "lnzt":
                bean = pointList.get(itemPosition);
                // A non-VIP user gets a buy dialog built from the app version name and the joined
                // version names for "BaseTest"; a VIP user opens the chapter list in "linian"
                // mode.
                if (!bean.isVip()) {
                    String appVerName = FunctionPointUtil.getInstance(activity11).getAppVersionName();
                    String verNameStr = FunctionPointUtil.getInstance(activity11).joinVerNames("BaseTest");
                    DialogManager.getInstance().showBuyDialog(activity11, appVerName, verNameStr);
                } else {
                    intent.setClass(activity11, Chapter_list_Activity.class);
                    intent.putExtra("STATUS", "linian");
                    activity11.startActivity(intent);
                }
                break;
            case "BaseTest":
                intent.setClass(activity11, Chapter_list_Activity.class);
                intent.putExtra("STATUS", "zhangjie");
                activity11.startActivity(intent);
                break;
            case "SprintPackagekqccb":
                intent.setClass(activity11, SprintPackageActivity.class);
                intent.putExtra(activity11.getResources().getString(R.string.intent_tag_name), pointList.get(itemPosition).getName());
                intent.putExtra(activity11.getResources().getString(R.string.intent_tag_isvip), pointList.get(itemPosition).isVip());
                activity11.startActivity(intent);
                break;
            case "SprintPackagezjqt":
            case "SprintPackagemsdt":
            case "SprintPackagetxmj":
                bean = pointList.get(itemPosition);
                if (bean.isVip()) {
                    // The content load runs on the IO scheduler and its result is handled on the
                    // main thread, where handleOpenInfo starts an activity. The intent is captured
                    // here, so its target is only set when the result arrives.
                    Disposable threePackDis = model.loadThreeContent()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(openBean -> {
                                        handleOpenInfo(intent, position, openBean);
                                    }, e -> {
                                        logError(e);
                                    }
                            );
                    // Tracking the subscription lets onDestroy's clear cancel a load still in
                    // flight, so it never calls back into a released activity.
                    disposables.add(threePackDis);
                } else {
                    DialogManager.getInstance().showThreeBuyDialog(activity11,
                            pointList.get(itemPosition).getName());
                }
                break;
            case "Grabpoints":
                bean = pointList.get(itemPosition);
                if(bean.isVip()){
                    // A VIP user sees a "not yet open" info dialog, and everyone else sees the
                    // purchase dialog.
                    DialogManager.getInstance().showInfoDialog(activity11,pointList.get(itemPosition).getName(), pointList.get(itemPosition).getName(), "暂未开放 敬请期待...");
                }else{
                    DialogManager.getInstance().showThreeBuyDialog(activity11,pointList.get(itemPosition).getName());
                }
                break;
            case "Defend":
                DialogManager.getInstance().showInfoDialog(activity11, model.getPointList().get(itemPosition).getName(), model.getPointList().get(itemPosition).getName(), "暂未开放 敬请期待...");
                break;
            // czgm and any unknown code do nothing.
            case "czgm":
            default:
                break;
        }
    }

    /**
     * 请求状态处理
     */
    private void handleOpenInfo(Intent intent, int position, fPointOpenBean openBean) throws Exception {
        // Only status 200 is acted on; any other status returns without opening a screen or
        // showing a dialog. position-1 is the same index shift used in onFunctionItemClick.
        if (200 == openBean.getStatus()) {
            fPointOpenBean.DataBean.ChildsBean childsBean = model.findTxmjChild(openBean.getData().getChilds());
            // A child with non-zero content opens the question screen. A missing child, or content
            // of zero, shows a tag dialog whose text comes from getOpenTipText.
            if (childsBean != null && childsBean.getContent() != 0) {
                intent.setClass(activity11, UltimateQuestionActivity.class);
                intent.putExtra(activity11.getResources().getString(R.string.intent_tag_name), model.getPointList().get(position-1).getName());
                activity11.startActivity(intent);
            } else {
                DialogManager.getInstance().showTagDialog(activity11,model.getPointList().get(position-1).getName(), getOpenTipText(childsBean));
            }
        }
    }

    /**
     * Logs only the throwable's message, which is how failed content loads end up in the log.
     */
    private static void logError(Throwable e) throws Exception {
        AppLog.e(e.getMessage());
    }

    private WonderfulActivityAdapter createPackageAdapter() {
        com.alibaba.android.vlayout.layout.LinearLayoutHelper helper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
        return new WonderfulActivityAdapter(activity11, helper, 1);
    }

    private HotActivityAdapter createGridAdapter() {
        com.alibaba.android.vlayout.layout.LinearLayoutHelper helper=new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
        return new HotActivityAdapter(activity11, helper, 1);
    }

    private CustomizedAdapter createMenuAdapter() {
        com.alibaba.android.vlayout.layout.LinearLayoutHelper helper=new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
        return new CustomizedAdapter(activity11, helper, 1);
    }

    private FunctionRegionAdapter createFunctionAdapter() {
        // Lays out the function tiles in a 5-column grid, and the adapter starts with a count of
        // 10, which netForView later replaces with the real list size.
        com.alibaba.android.vlayout.layout.GridLayoutHelper helper=new com.alibaba.android.vlayout.layout.GridLayoutHelper(5);
        helper.setSpanCount(5);
        return new FunctionRegionAdapter(activity11, helper, 10);
    }

    private BannerAdapter createBannerAdapter() {
        com.alibaba.android.vlayout.layout.LinearLayoutHelper helper=new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
        return new BannerAdapter(activity11, helper, 1);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // The superclass teardown runs first; the model is then released and nulled.
        super.onDestroy();
        if (model != null) {
            model.onDestroy();
        }
        model = null;
        // clear disposes every tracked subscription and leaves the composite usable.
        disposables.clear();
        bannerAdapter = null;
        functionAdapter = null;
        menuAdapter = null;
        gridAdapter = null;
        packageAdapter = null;
        recyclerView = null;
        layoutManager = null;
        activity11 = null;
    }

    /**
     * Public entry point that starts the chain with task 1.
     */
    public void loadData(){
         executeTask(1);
    }

    /**
     * Builds the open-time hint for a locked child. A null child, a null open time, or an empty
     * one gives the first generic message. Otherwise the formatted date is placed between the
     * second and third strings.
     */
    private String getOpenTipText(fPointOpenBean.DataBean.ChildsBean time){
        String openDesc = null;
        if (time == null) {
            openDesc = activity11.getResources().getString(R.string.course_dlg_toast_one);
        }else{
            if(time.getOpentime() == null){
                openDesc = activity11.getResources().getString(R.string.course_dlg_toast_one);
                return openDesc;
            }
            // The open time is cast to String, so any non-null open time has to be a String or
            // this cast throws.
            if (!StringUtils.isEmpty((String) time.getOpentime())) {
                String openTime = DateUtils.formatDate((String) time.getOpentime());
                openDesc = activity11.getResources().getString(R.string.course_dlg_toast_two)
                        + openTime + activity11.getResources().getString(R.string.course_dlg_toast_three);
            } else {
                openDesc = activity11.getResources().getString(R.string.course_dlg_toast_one);
            }
        }
        return openDesc;
    }
}
