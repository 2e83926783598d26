/*
 * Shows a chapter list annotated with the user's practice statistics. setViews starts a three-step
 * chain: request 3 fills topicList with per-chapter statistics, then request 1 yields a string
 * whose text after the first character becomes chapterId, then request 2 loads the chapter menu
 * for that id. The order matters, because request 2 needs chapterId and computeStats reads
 * topicList. The parsed chapters are wrapped in one parent bean, computeStats writes counts into
 * them in place, and the list goes to the adapter. Tapping a row opens the next screen with that
 * chapter's bean.
 */
package com.allelia.yuekao.mvp.presenter;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.callback.OnItemClickListener;
import com.allelia.yuekao.entity.Chapter_Classa_List_Bean;
import com.allelia.yuekao.entity.UserStasticsTopicBean;
import com.allelia.yuekao.mvp.contract.UltimateQuestionContract;
import com.allelia.yuekao.mvp.model.ChapterModel;
import com.allelia.yuekao.mvp.ui.activity.UltimateQuestionActivity;
import com.allelia.yuekao.mvp.ui.activity.UltimateQuestionTwoActivity;
import com.allelia.yuekao.mvp.ui.adapter.ExamGuideChapterAdapter;
import com.allelia.yuekao.network.async.InitView;
import com.allelia.yuekao.upmvp.ui.view.CommonDialog;
import com.allelia.yuekao.util.ResponseParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UltimateQuestionPresenter extends BasePresenter implements LifecycleObserver, UltimateQuestionContract.UltimateQuestionPresenterView, InitView {
    private ChapterModel chapterModel;
    private UltimateQuestionActivity activity;
    private RecyclerView recyclerView;
    private ExamGuideChapterAdapter adapter;
    private List<UserStasticsTopicBean.DataBean> topicList;
    private String chapterId;
    /**
     * Cache key that request 1 passes to readCache.
     */
    private String subjectType = "allsubject";

    public UltimateQuestionPresenter(UltimateQuestionActivity activity) {
        super(activity);
        this.activity = activity;
        topicList = new ArrayList<>();
        initUtil();
        findViews();
        setViews();
        setListener();
    }

    @Override
    public Object doInBackground(int requestType) throws Exception {
        switch (requestType) {
            case 1:
                return YhjfApi.getYhjfVN(chapterModel.readCache(subjectType), chapterModel.getAppEName2());
            case 2:
                return MistakeApi.getUltimateQuestionInfo(
                        chapterModel.getAppEName2(), "1", chapterId, chapterModel.getUserId());
            case 3:
                return MistakeApi.getUserMsdtNum(chapterModel.getUserLoginInfo().getAppID(),
                        chapterModel.getGuid2(),
                        1);
            default:
                return super.doInBackground(requestType);
        }
    }

    @Override
    public void onSuccess(int requestType, Object result) {
        switch (requestType) {
            case 1:// 获取用户VN
                if (result != null) {
                    String json = (String) result;
                    // The reply must be longer than one character, and its first character is
                    // dropped. For example, "A12" gives chapterId "12". Shorter replies stop the
                    // chain at this point.
                    if (json != null && json.length() > 1) {
                        chapterId = json.substring(1);
                        request(2);
                    }
                }
                break;
            case 2:
                if (result != null) {
                    String json = (String) result;
                    if (ResponseParser.parseSuccess(json)) {
                        chapterModel.parseChapterMenu(json);
                        ArrayList<Chapter_Classa_List_Bean.ChildsBeanXX> mChildsList = (ArrayList<Chapter_Classa_List_Bean.ChildsBeanXX>) chapterModel.getChildList();

                        // A wrapper bean whose children are the parsed chapters. Because it has
                        // children, computeStats takes its summing branch and visits every
                        // chapter.
                        Chapter_Classa_List_Bean.ChildsBeanXX bean = new Chapter_Classa_List_Bean.ChildsBeanXX(
                              1,"","",0, 0,"",
                                mChildsList,
                                0);
                        // Status 1 makes leaf chapters match statistics by getMaterialCptID rather
                        // than getID.
                        bean = computeStats(bean, 1);
                        // computeStats returns and edits the same bean objects, so the children
                        // handed to the adapter already carry their counts. The wrapper's own
                        // totals are not shown.
                        adapter.setData((ArrayList<Chapter_Classa_List_Bean.ChildsBeanXX>) bean.getChilds());
                        activity.dismissLoadingDialog();

                    }
                }
                break;
            case 3:
                if (result != null) {
                    String json = (String) result;
                    if (ResponseParser.parseSuccess(json)) {
                        chapterModel.parseStatistics(json);
                        UserStasticsTopicBean bean = chapterModel.getStatistics();
                        topicList.clear();
                        // Contents are replaced rather than appended, so computeStats in request 2
                        // sees only the latest statistics.
                        topicList.addAll(bean.getData());
                        request(1);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(int requestType, int code, Object o) {
        CommonDialog builder = new CommonDialog(activity);
        builder.setMessage("网络好像不太给力啊~~~")
                .setConfirm("重新刷新", v -> {
                    onRetryClick(v);
                })
                .show();
    }

    private static void onRetryClick(View v) {
    }

    @Override
    public void initUtil() {
        chapterModel = new ChapterModel(activity);
        adapter = new ExamGuideChapterAdapter(activity);
    }

    @Override
    public void findViews() {
        recyclerView = activity.getRecyclerView();
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

    }

    @Override
    public void netForView() {

    }

    @Override
    public void setViews() {
        // The adapter is attached after findViews has set the layout manager. The dialog opened
        // here is dismissed when request 2 succeeds.
        recyclerView.setAdapter(adapter);
        activity.showLoadingDialog();
        request(3);
    }

    @Override
    public void setListener() {
        adapter.setItemClickListener((OnItemClickListener) (v, pos) ->
                onItemClicked(v, pos));
    }

    private void onItemClicked(View v, int pos) {
        Intent intent = new Intent(activity, UltimateQuestionTwoActivity.class);
        intent.putExtra(activity.getResources().getString(R.string.intent_tag_data),
                (Serializable) chapterModel.getChildList().get(pos));
        activity.startActivity(intent);

    }

    /**
     * Recursive. A leaf (no children) copies the test and right counts from the first topic whose
     * CptID matches its ID (status 0) or its MaterialCptID (any other status); with no match, the
     * leaf is left unchanged. A parent recurses into each child and sums their TestNum, DoneNum
     * and RightNum into itself. For example, children with 10/4/3 and 5/2/1 give the parent
     * 15/6/4. If topicList is empty, the bean is returned untouched without recursion.
     */
    private Chapter_Classa_List_Bean.ChildsBeanXX computeStats(Chapter_Classa_List_Bean.ChildsBeanXX mMaterialBean,
                                                      int status) {

        if (topicList != null && topicList.size() > 0) {
            if (mMaterialBean.getChilds() == null) {
                for (int j = 0; j < topicList.size(); j++) {
                    if (status == 0) {
                        if (mMaterialBean.getID() == topicList.get(j).getCptID()) {
                            mMaterialBean.setDoneNum(topicList.get(j).getTestCount());
                            mMaterialBean.setRightNum(topicList.get(j).getRightCount());
                            break;
                        }
                    } else {
                        if (mMaterialBean.getMaterialCptID() == topicList.get(j).getCptID()) {
                            mMaterialBean.setDoneNum(topicList.get(j).getTestCount());
                            mMaterialBean.setRightNum(topicList.get(j).getRightCount());
                            break;
                        }
                    }
                }
                return mMaterialBean;
            } else {
                List<Chapter_Classa_List_Bean.ChildsBeanXX> mBeans = mMaterialBean.getChilds();
                int done = 0;
                int rightNum = 0;
                int totalDoneNum = 0;
                for (int i = 0; i < mBeans.size(); i++) {
                    Chapter_Classa_List_Bean.ChildsBeanXX mmb = mBeans.get(i);
                    mmb = computeStats(mmb, status);
                    // Adds each child's TestNum, not its done count, to totalDoneNum, which
                    // becomes the parent's TestNum.
                    totalDoneNum += mmb.getTestNum();
                    done += mmb.getDoneNum();
                    rightNum += mmb.getRightNum();
                    // Written after every child, so the values left after the last child are the
                    // totals. A parent with an empty child list keeps its previous counts.
                    mMaterialBean.setTestNum(totalDoneNum);
                    mMaterialBean.setDoneNum(done);
                    mMaterialBean.setRightNum(rightNum);
                }
                return mMaterialBean;
            }
        } else {
            return mMaterialBean;
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (chapterModel != null) {
            chapterModel.onDestroy();
        }
        chapterModel = null;
        adapter = null;
        topicList.clear();
        recyclerView = null;
        activity = null;
    }
}
