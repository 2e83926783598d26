/*
 * Drives the past-exam paper list in two modes chosen by the launching intent's "key" extra: "题库"
 * lists paper groups, "历年真题" lists the papers of one group handed over by the previous screen.
 * Clicking a group opens this same activity again in "历年真题" mode, and clicking a paper opens
 * AnswerActivity. A refresh waits 200 ms, then chains three requests: statistics (2), last record
 * (3), chapter tree (1). Each request starts only after the one before it parses as success. A
 * RESULT_OK from a child screen reruns the chain.
 */
package com.allelia.yuekao.upmvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.allelia.yuekao.entity.Chapter_Classa_List_Bean;
import com.allelia.yuekao.entity.Chapter_Classa_List_Bean.ChildsBeanXX;
import com.allelia.yuekao.entity.UserStasticsTopicBean;
import com.allelia.yuekao.upmvp.base.BasePresenter;
import com.allelia.yuekao.upmvp.base.Contract;
import com.allelia.yuekao.upmvp.model.ChapterModel;
import com.allelia.yuekao.upmvp.model.bean.LastTime_RecordBean;
import com.allelia.yuekao.upmvp.ui.activity.AnswerActivity;
import com.allelia.yuekao.upmvp.ui.activity.Previous_Exam_PapersActivity;
import com.allelia.yuekao.upmvp.ui.adapter.PreviousExamPapersAdapter;
import com.allelia.yuekao.upmvp.util.HomeListUtils;
import com.allelia.yuekao.upmvp.util.UiUtil;
import com.allelia.yuekao.util.CountDownCallback;
import com.allelia.yuekao.util.CountDownHelper;
import com.allelia.yuekao.util.ResponseParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PreviousExamPresenter extends BasePresenter {
    private TextView emptyView;
    private ListView listView;
    private Intent intent;
    /**
     * Filled by request 2 and merged into the chapter tree by showChapters, so request 2 must
     * succeed before the list can be built.
     */
    private final List<UserStasticsTopicBean.DataBean> topicStats;
    /**
     * Starts as an empty bean. It is replaced from the intent in "历年真题" mode, or by request 3 when
     * the model returns a non-null record, and is passed on to child screens.
     */
    public LastTime_RecordBean.DataBean.TestJsonBean lastRecord;
    private List<Chapter_Classa_List_Bean.ChildsBeanXX> papers;
    /**
     * In "题库" mode this is set to the ID of the "历年真题" node found by showChapters; in "历年真题" mode
     * it comes from the intent.
     */
    public int sourceId;
    public String category = "";//区分跳转到历年真题的类型
    private Previous_Exam_PapersActivity activity;
    private static final String KEY_LAST = "last";
    private static final String KEY_SOURCE_ID = "sourceid";
    /**
     * Index of the group clicked on the parent screen, defaulting to 0. After a refresh,
     * showChapters uses it to pick that group's papers again.
     */
    private int selectedPosition;
    private static final String KEY_POSITION = "position";
    private PreviousExamPapersAdapter adapter;
    /**
     * Used both as the request code for the child paper-list screen and as the id of the
     * statistics network request.
     */
    private static final int REQUEST_PAPERS = 2;
    /**
     * Holds the request code of the last child screen that returned RESULT_OK, and stays 0 until
     * then. showChapters reads this field, not the onSuccess parameter, to choose the list level.
     */
    private int requestCode;

    @Override
    public Contract.ModelContract createModel(Activity activity) {
        // onSuccess casts model to ChapterModel, so the model built here must stay a ChapterModel.
        return buildModel(activity);
    }

    public PreviousExamPresenter(Activity activity) {
        super(activity);

        this.activity = (Previous_Exam_PapersActivity) activity;

        topicStats = new ArrayList<>();

        lastRecord = new LastTime_RecordBean.DataBean.TestJsonBean();

    }

    @Override
    public void clearCache() {
        // The views must be fetched before setupAdapter, which attaches the adapter to listView.
        listView = ((Previous_Exam_PapersActivity) view).getListView();
        emptyView = ((Previous_Exam_PapersActivity) view).getNoDataView();

        setupAdapter();
        // Runs after setupAdapter because the "历年真题" branch fills the adapter directly.
        handleIntent();

    }

    private void handleIntent() {
        intent = activity.getIntent();
        // The launching intent must carry "key", since a switch on a null String throws
        // NullPointerException.
        category = intent.getStringExtra("key");

        switch (category) {
            case "题库":
                activity.setTitleText("历年真题");

                // Only the top-level mode fetches from the network here; the sub-level mode shows
                // the list it was given.
                loadData();

                break;
            case "历年真题":
                activity.setTitleText(intent.getStringExtra("tltle"));
                //最后一次的做题记录

                lastRecord = (LastTime_RecordBean.DataBean.TestJsonBean) intent.getSerializableExtra(KEY_LAST);
                sourceId = intent.getIntExtra(KEY_SOURCE_ID, 0);
                selectedPosition = intent.getIntExtra(KEY_POSITION, 0);
                List<ChildsBeanXX> data = (List<ChildsBeanXX>) intent.getSerializableExtra("data");

                // Nothing is loaded at this point; the list arrives through the "data" extra that
                // the parent screen put in.
                adapter.setItems(data);//历年真题的列表数据
                break;
        }
    }

    /**
     * 初始化adapter，
     */
    private void setupAdapter() {
        List<ChildsBeanXX> childCaches = new ArrayList<>();
        adapter = new PreviousExamPapersAdapter(childCaches, activity, this);
        listView.setAdapter(adapter);
        // One Intent object is reused for every click, so extras from earlier clicks remain on it
        // and each click overwrites only the keys it sets.
        final Intent intent = new Intent();
        listView.setOnItemClickListener((parent, view, position, id) -> {
            onPaperItemClick(intent, parent, view, position, id);
        });
    }

    private void onPaperItemClick(Intent intent, AdapterView<?> parent, View view, int position, long id) {
        switch (category) {
            case "题库":
                //防止多次点击
                if (UiUtil.isFastClick()) {
                    return;
                }

                intent.setClass(activity, Previous_Exam_PapersActivity.class);
                intent.putExtra("key", "历年真题");
                // The extras give the child screen everything handleIntent reads in "历年真题" mode:
                // title, the group's papers, the last record, sourceId and the clicked position.
                intent.putExtra("tltle", adapter.items.get(position).getName());//章节的标题
                intent.putExtra("data", (Serializable) adapter.items.get(position).getChilds());
                //最后一次的做题记录
                intent.putExtra(KEY_LAST, lastRecord);
                intent.putExtra(KEY_SOURCE_ID, sourceId);
                intent.putExtra(KEY_POSITION, position);//点击的position

                // REQUEST_PAPERS comes back through onActivityResult, and a RESULT_OK there makes
                // showChapters show the group list again.
                activity.startActivityForResult(intent, REQUEST_PAPERS);
                break;
            case "历年真题":
                //防止多次点击
                if (UiUtil.isFastClick()) {
                    return;
                }

                intent.setClass(activity, AnswerActivity.class);
                ChildsBeanXX cb = adapter.items.get(position);//历年真题的具体数据

                /**
                 *答题activity的参数如下，
                 */
                intent.putExtra("FROM", "历年真题");
                intent.putExtra("title", cb.getName());//问题的标题
                intent.putExtra("cptID", cb.getID());
                intent.putExtra("bookID", cb.getBookID());
                intent.putExtra("chapterType", cb.getChapterType());

                // Request code 1 makes a later refresh show only the papers of the group at
                // selectedPosition.
                activity.startActivityForResult(intent, 1);

                break;
        }
    }

    /**
     * 根据传入的类型设置返回结果并关闭页面
     */
    public void finishWithResult() {

        // Both branches return RESULT_OK with this screen's own launching intent, which makes the
        // parent's onActivityResult reload its data.
        if (category.equals("题库")) {
            intent.putExtra("key", "历年真题");
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else if (category.equals("历年真题")) {
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Previous_Exam_PapersActivity activity = this.activity;

        if (resultCode == Activity.RESULT_OK) {
            /**
             * 答完题之后，需要刷新数据
             */
            this.requestCode = requestCode;
            loadData();
        }
    }

    public ChapterModel buildModel(Activity activity) {
        return new ChapterModel();
    }

    @Override
    public void loadData() {
        // The statistics request fires from onFinish, about 200 ms after this call; onTick does
        // nothing.
        CountDownHelper.getInstance().start(200L);
        CountDownHelper.getInstance().setCallback(new CountDownCallback() {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                request(REQUEST_PAPERS);
            }
        });
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        if (requestCode == 1) {
            return httpUtils.getUpChapterBean(userInfo.getAppID());
        } else if (requestCode == REQUEST_PAPERS) {
            // First step of the refresh chain; onSuccess then starts request 3.
            return httpUtils.getUpRightNum(userInfo.getAppID(), userInfo.getGuid());
        } else if (requestCode == 3) {
            // params is a shared map, so it is cleared first to drop entries left by any earlier
            // request.
            params.clear();
            params.put("appID", userInfo.getAppID());
            params.put("guid", userInfo.getGuid());
            params.put("siginType", 1);
            params.put("clienttver", "Android");
            return httpUtils.getUpLastBean(params);
        }
        // Unknown codes return null, and onSuccess ignores a null result.
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) throws Exception {
        if (requestCode == 1) {
            if (result == null) {
                return;
            }

            String content = (String) result;

            if (ResponseParser.parseSuccess(content)) {

                ((ChapterModel) model).setData((Object) content);

                // An empty chapter tree shows the no-data view and leaves the adapter as it was.
                if (!((ChapterModel) model).getChapterChilds().isEmpty()) {
                    showChapters(((ChapterModel) model).getChapterChilds());
                } else {
                    UiUtil.setVisibleOrGone(emptyView, true);
                }
            }
        } else if (requestCode == REQUEST_PAPERS) {
            if (result == null) {
                return;
            }
            String content = (String) result;
            if (ResponseParser.parseSuccess(content)) {
                ((ChapterModel) model).loadUserStatistics(content);
                topicStats.clear();
                topicStats.addAll(((ChapterModel) model).getUserStatisticsData());

                // A failed parse stops the chain here, so the list is not rebuilt.
                request(3);
            }
        } else if (requestCode == 3) {
            if (result == null) {
                return;
            }

            String content = (String) result;
            boolean success = ResponseParser.parseSuccess(content);
            if (success) {
                ((ChapterModel) model).loadLastTime(content);//加载最后一次的做题记录
                // A null record keeps the previous lastRecord instead of clearing it.
                if (((ChapterModel) model).getTestJson2() != null)
                    lastRecord = ((ChapterModel) model).getTestJson2();

                request(1);
            }
        }
    }

    /**
     * 填充统计数据，显示历年真题的列表
     */
    private void showChapters(List<Chapter_Classa_List_Bean.ChildsBeanXX> chapterChilds) {
        papers = new ArrayList<>();
        // The chapter children are wrapped in a temporary root so that fillStatistics can merge
        // topicStats across the whole tree; only the root's children are used afterward.
        List<Chapter_Classa_List_Bean.ChildsBeanXX> childs = HomeListUtils.fillStatistics(new Chapter_Classa_List_Bean.ChildsBeanXX(1,
                "", "", 0, 0, "", chapterChilds, 0), topicStats).getChilds();
        /**
         * 只获取历年真题的列表数据信息
         */
        for (int i = 0; i < childs.size(); i++) {
            // If several nodes are named "历年真题", the last one sets papers and sourceId.
            if (childs.get(i).getName().equals("历年真题")) {
                papers = childs.get(i).getChilds();
                sourceId = childs.get(i).getID();//历年真题的ID的获取
            }
        }

        if (papers.size() > 0) {
            // Example: a tree with node "历年真题" (ID 7) holding groups [G0, G1]. In "题库" mode, or
            // after returning with code 2, the list shows G0 and G1. In "历年真题" mode with
            // selectedPosition 1, or after returning with code 1, it shows G1's papers. The
            // top-level case is checked first, so it wins whenever its condition holds.
            if (requestCode == REQUEST_PAPERS || category.equals("题库")) {
                adapter.setItems(papers);//历年真题的列表数据
            } else if (requestCode == 1 || category.equals("历年真题")) {
                adapter.setItems(papers.get(selectedPosition).getChilds());
            } else {
                UiUtil.setVisibleOrGone(emptyView, true);
            }
        } else {
            UiUtil.setVisibleOrGone(emptyView, true);
        }
    }


    @Override
    protected void onRequestFailed(int requestCode) {
        ((Previous_Exam_PapersActivity) view).hideLoading();
        // A failed request in the chain stops every later step, so the screen ends on the empty
        // view.
        UiUtil.setVisibleOrGone(emptyView, true);
    }
}
