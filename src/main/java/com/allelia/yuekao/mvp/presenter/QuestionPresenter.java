/*
 * Builds the question home page as one RecyclerView driven by a VirtualLayoutManager, into which a
 * DelegateAdapter stacks an optional banner, a countdown section and a two-column grid of function
 * entries. The requests form a chain: request 1 fetches the function points and fills the grid,
 * and on success it starts request 2, which sets the section's remaining days and hides loading.
 * Choosing a date in the time picker updates the section at once and posts the date as request 3;
 * a status of 200 triggers request 2 again. Grid taps turn the list position into an item index
 * with mode and dispatch on the item's function point code.
 */
package com.allelia.yuekao.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.TimeUtils;
import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.AbaseBean;
import com.allelia.yuekao.mvp.contract.QuestionPageContract;
import com.allelia.yuekao.mvp.model.HomeFunctionModel;
import com.allelia.yuekao.mvp.ui.activity.Chapter_list_Activity;
import com.allelia.yuekao.mvp.ui.activity.ExamGuideActivity;
import com.allelia.yuekao.mvp.ui.activity.MainActivity;
import com.allelia.yuekao.mvp.ui.activity.SimulationExamActivity;
import com.allelia.yuekao.mvp.ui.activity.SprintPackageActivity;
import com.allelia.yuekao.mvp.ui.activity.VideoMenuListActivity;
import com.allelia.yuekao.mvp.ui.activity.WenGuZhiXinActivity;
import com.allelia.yuekao.mvp.ui.adapter.BannerAdapter;
import com.allelia.yuekao.mvp.ui.adapter.QuestionAdapter;
import com.allelia.yuekao.mvp.ui.adapter.QuestionTwoAdapter;
import com.allelia.yuekao.mvp.ui.fragment.QuestionFragment;
import com.allelia.yuekao.mvp.ui.views.DialogManager;
import com.allelia.yuekao.network.async.InitView;
import com.allelia.yuekao.util.ResponseParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class QuestionPresenter extends BaseAsyncPresenter implements LifecycleObserver, QuestionPageContract.Presenter, InitView {
    private MainActivity activity;
    private QuestionFragment view;
    private HomeFunctionModel questionModel;
    private VirtualLayoutManager layoutManager;
    private BannerAdapter chapterAdapter;
    private QuestionTwoAdapter sectionAdapter;
    private QuestionAdapter timeAdapter;
    private RecyclerView recyclerView;
    /**
     * Date picker opened from the section's buttons; built in setListener with a range from now up
     * to calendar.
     */
    private com.bigkoo.pickerview.view.TimePickerView timePicker;
    /**
     * Formatted date from the picker, sent as the body of request 3.
     */
    private String selectedDate = "";
    /**
     * Upper bound of the picker range; setViews sets it, and setListener reads it when building
     * the picker.
     */
    private Calendar calendar;
    /**
     * Number of rows ahead of the grid, set by switchMode: the grid index is position - mode,
     * because the banner (mode 2 only) and the section each take one row.
     */
    private int mode = 1;
    /**
     * Function type passed with request 1.
     */
    private String functionType = "allfunction";

    /**
     * initUtil must create layoutManager before initRecyclerView sets it, and setViews must set
     * calendar before setListener builds the picker; no adapter is attached here, so the list
     * shows nothing until switchMode installs one.
     */
    public QuestionPresenter(MainActivity activity, QuestionFragment view) {
        super(activity);
        this.activity = activity;
        this.view = view;
        initUtil();
        initRecyclerView(view);
        setViews();
        netForView();
        setListener();
    }


    public void initUtil() {
        this.questionModel = new HomeFunctionModel(this.activity);
        this.layoutManager = new VirtualLayoutManager(activity);

    }

    @Override
    public void findViews() {

    }

    @Override
    public void netForView() {

    }

    public void initRecyclerView(QuestionFragment view) {
        this.recyclerView = view.getQuestionList();
        this.recyclerView.setLayoutManager(this.layoutManager);
        // A pool for this list alone, keeping up to 10 recycled views of view type 0.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        this.recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        // The three adapters are only created here; switchMode decides which of them appear and in
        // what order.
        chapterAdapter = createChapterAdapter();
        sectionAdapter = createExamAdapter();
        timeAdapter = createTimeAdapter();
    }


    @Override
    public void setViews() {
        // Fixed far end date for the picker range; only the value set in this method is used.
        calendar = Calendar.getInstance();
        calendar.set(2069, Calendar.MARCH, 28);
        // Starts the request chain 1 to 2; loading is hidden when request 2 succeeds or any
        // request fails.
        requestData(1);
    }

    /**
     * Each call builds a new DelegateAdapter and replaces the current one. Type 2 puts the banner
     * first, then the section and grid; any other type shows only the section and grid, and mode
     * stores type either way.
     */
    public void switchMode(int type) {
        this.mode = type;
        List<DelegateAdapter.Adapter> datas = new LinkedList<>();
        if (type == 2) {
            datas.add(this.chapterAdapter);
            datas.add(this.sectionAdapter);
            datas.add(this.timeAdapter);
            DelegateAdapter delegateAdapter = new DelegateAdapter(this.layoutManager);
            delegateAdapter.setAdapters(datas);
            this.recyclerView.setAdapter(delegateAdapter);

        } else {
            datas.add(this.sectionAdapter);
            datas.add(this.timeAdapter);
            DelegateAdapter delegateAdapter = new DelegateAdapter(this.layoutManager);
            delegateAdapter.setAdapters(datas);
            this.recyclerView.setAdapter(delegateAdapter);
        }
    }

    @Override
    public void setListener() {
        // The range starts at the moment the listener is set, so the earliest date that can be
        // picked is that day.
        this.timePicker =
                new com.bigkoo.pickerview.builder.TimePickerBuilder(this.activity, (date, v) -> onDateSelected(date, v)).setRangDate(Calendar.getInstance(),
                        calendar).build();
        this.sectionAdapter.setItemClickListener((view, position) -> onPickerButtonClick(view, position));
        this.timeAdapter.setItemClickListener((view, position) -> onItemClick(view, position));
    }

    private void onDateSelected(Date date, View v) {
        // Formats with a fixed US locale pattern of weekday, month, day, year, time and zone, so
        // the text sent in request 3 does not depend on the device language.
        SimpleDateFormat sdf = new SimpleDateFormat("E MMM dd yyyy HH:mm:ss z", Locale.US);
        selectedDate = sdf.format(date);
        // Days left are the millisecond gap divided down to whole days, truncated, plus one: a
        // date 36 hours ahead gives 129,600,000 / 86,400,000 = 1, then 1 + 1 = 2. A gap under one
        // day, in either direction, truncates to 0 and shows 1.
        Long longTime = (date.getTime() - TimeUtils.getNowMills()) / 24 / 60 / 60 /
                1000 + 1;
        AbaseBean bean = new AbaseBean();
        bean.setLongTime(longTime);
        // The section shows the new count before the server has answered; request 3 then posts
        // selectedDate, and a status of 200 refreshes the count through request 2.
        sectionAdapter.setBean(bean);
        requestData(3);
    }

    private void onPickerButtonClick(View view, int position) {
        // Both set buttons open the same date picker.
        switch (view.getId()) {
            case R.id.qstion_btn_set:
                this.timePicker.show();
                break;
            case R.id.qstion_btn_settime:
                this.timePicker.show();
                break;
            case R.id.qstion_rl_recharge:
                break;
        }
    }

    private void onItemClick(View view, int position) {
        Intent intent = new Intent();
        // position - mode turns the list position into an index into questionModel.getItems();
        // with mode 2, a tap at position 3 reads item 1. Codes with no case here do nothing.
        switch (this.questionModel.getItems().get(position - this.mode).getFunctionPoint()) {
            case "BaseTest":
                intent.setClass(this.activity, Chapter_list_Activity.class);
                // The chapter list screen receives a fixed STATUS extra.
                intent.putExtra("STATUS", "zhangjie");
                this.activity.startActivity(intent);
                break;
            case "BaseTest_WG":
                this.activity.navigateTo(WenGuZhiXinActivity.class, false);
                break;
            case "BaseTest_MN":
                intent.setClass(this.activity, SimulationExamActivity.class);
                intent.putExtra("name", this.questionModel.getItems().get(position - this.mode).getName());
                // The simulation screen receives the item's name and its isVip flag, under a key
                // taken from a string resource.
                intent.putExtra(this.activity.getResources().getString(R.string.intent_tag_isvip), this.questionModel.getItems().get(position - this.mode).isVip());
                this.activity.startActivity(intent);
                break;
            case "lnzt":
                // The lnzt, Grabpoints, BetExam and Defend entries all show the same info dialog,
                // passing the item name twice and a fixed notice instead of opening a screen.
                DialogManager.getInstance().showInfoDialog(this.activity,
                        this.questionModel.getItems().get(position - this.mode).getName(),
                        this.questionModel.getItems().get(position - this.mode).getName(), "暂未开放 敬请期待...");
                break;
            case "Grabpoints":
                DialogManager.getInstance().showInfoDialog(this.activity,
                        this.questionModel.getItems().get(position - this.mode).getName(),
                        this.questionModel.getItems().get(position - this.mode).getName(), "暂未开放 敬请期待...");
                break;
            case "SprintPackage":
                this.activity.navigateTo(SprintPackageActivity.class, false);
                break;
            case "BetExam":
                DialogManager.getInstance().showInfoDialog(this.activity,
                        this.questionModel.getItems().get(position - this.mode).getName(),
                        this.questionModel.getItems().get(position - this.mode).getName(), "暂未开放 敬请期待...");
                break;
            case "Defend":
                DialogManager.getInstance().showInfoDialog(this.activity,
                        this.questionModel.getItems().get(position - this.mode).getName(),
                        this.questionModel.getItems().get(position - this.mode).getName(), "暂未开放 敬请期待...");
                break;
            case "kszn":
                this.activity.navigateTo(ExamGuideActivity.class, false);
                break;
            case "PaperVideo":
                Intent videoIntent = new Intent();
                videoIntent.setClass(this.activity, VideoMenuListActivity.class);
                // The video list screen receives type 1 and the item's name.
                videoIntent.putExtra("type", 1);
                videoIntent.putExtra("name", this.questionModel.getItems().get(position - this.mode).getName());
                this.activity.startActivity(videoIntent);
                break;
        }
    }

    private BannerAdapter createChapterAdapter() {
        com.alibaba.android.vlayout.layout.LinearLayoutHelper h = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();

        // Linear helper: the banner lays out as a single column.
        BannerAdapter adapter = new BannerAdapter(this.activity, h, 1);
        return adapter;
    }

    private QuestionTwoAdapter createExamAdapter() {
        com.alibaba.android.vlayout.layout.LinearLayoutHelper h = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
        QuestionTwoAdapter adapter = new QuestionTwoAdapter(this.activity, h, 1);
        return adapter;
    }

    private QuestionAdapter createTimeAdapter() {
        // Grid helper with two columns: the span count of 2 is set in the constructor and again on
        // the next line.
        com.alibaba.android.vlayout.layout.GridLayoutHelper layoutHelper = new com.alibaba.android.vlayout.layout.GridLayoutHelper(2);
        layoutHelper.setSpanCount(2);
        QuestionAdapter adapter = new QuestionAdapter(this.activity, layoutHelper);
        return adapter;
    }


    @Override
    public Object doInBackground(int requestId) throws Exception {
        // 1 fetches function points for functionType, 2 fetches the user's time, and 3 posts
        // selectedDate; each uses the model's app id and getGuid2.
        switch (requestId) {
            case 1:
                return httpUtils.getFunctionPointInfo(questionModel.getAppId(), questionModel.getGuid2(),
                        functionType);
            case 2:
                return httpUtils.getUserTime(this.questionModel.getAppId(), this.questionModel.getGuid2());

            case 3:
                return httpUtils.postUserTime(this.questionModel.getAppId(), this.questionModel.getGuid2(),
                        this.selectedDate);
        }
        // Any other id falls back to the base class.
        return super.doInBackground(requestId);
    }

    @Override
    public void onSuccess(int requestId, Object response) {
        switch (requestId) {
            case 1:
                if (response != null) {
                    String rawData = (String) response;
                    if (ResponseParser.parseSuccess(rawData)) {
                        // The raw reply is stored as the fragment's current type only while that
                        // type is empty, so later replies never overwrite it.
                        if (TextUtils.isEmpty(view.getCurrentType())) {
                            view.setCurrentType(rawData);
                        }
                        ArrayList<AbaseBean> list =
                                questionModel.parseFunctionPoints(rawData);
                        // Both the items and the item count are given to the grid adapter, and the
                        // list is made visible once data exists.
                        timeAdapter.setItems(list);
                        timeAdapter.setItemCount(list.size());
                        recyclerView.setVisibility(View.VISIBLE);
                        // Request 2 is issued only after the function list succeeds, so the
                        // remaining days load after the grid is filled.
                        requestData(2);
                    }
                }
                break;
            case 2:
                if (response != null) {

                    String rawData = (String) response;
                    if (ResponseParser.parseSuccess(rawData)) {
                        AbaseBean bean = new AbaseBean();
                        // The model parses the day count from the reply, and the section adapter
                        // gets it in a new bean.
                        bean.setLongTime(questionModel.getRemainingDays(rawData));
                        sectionAdapter.setBean(bean);
                        // Last step of the 1 to 2 chain, so loading is hidden here on success.
                        activity.hideLoading();
                    }
                }
                break;
            case 3:
                if (response != null) {
                    String rawData = (String) response;
                    if (ResponseParser.parseSuccess(rawData)) {
                        // A successful parse is not enough; the model's getStatus2 must also
                        // return 200 before the count is fetched again, otherwise a network toast
                        // is shown.
                        if (questionModel.getStatus2(rawData) == 200) {
                            requestData(2);
                        } else {
                            activity.showToast("连接网络失败,请检查网络");
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestId, int statusCode, Object response) {
        // A failure of any request hides loading and shows the same network toast.
        activity.hideLoading();
        activity.showToast("连接网络失败,请检查网络");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // The base class is torn down first, then the model, before all references are dropped.
        super.onDestroy();
        if (questionModel != null) questionModel.onDestroy();
        questionModel = null;
        calendar = null;
        chapterAdapter = null;
        sectionAdapter = null;
        timeAdapter = null;
        layoutManager = null;
        recyclerView = null;
        view = null;
        layoutManager = null;
        timePicker = null;
        activity = null;
    }
}
