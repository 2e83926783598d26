package com.allelia.yuekao.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.allelia.yuekao.bean.ActivityAndBannerBean;
import com.allelia.yuekao.bean.QuestionBankBean;
import com.allelia.yuekao.mvp.contract.ActivityContract;
import com.allelia.yuekao.mvp.ui.activity.AnswerQuestionActivity;
import com.allelia.yuekao.mvp.ui.activity.AnswerQuestionScoreActivity;
import com.allelia.yuekao.mvp.ui.activity.MainActivity;
import com.allelia.yuekao.mvp.ui.activity.MockExamActivity;
import com.allelia.yuekao.mvp.ui.activity.MockExamChapterActivity;
import com.allelia.yuekao.mvp.ui.activity.PastYearsTopicActivity;
import com.allelia.yuekao.mvp.ui.activity.TrainingActivity;
import com.allelia.yuekao.util.AppPreferences;
import com.allelia.yuekao.util.LoginManager;
import com.allelia.yuekao.util.ToastUtils;
import com.google.gson.JsonElement;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 题库 (V3): the question bank and the screens that list one of its sources. Codes: 1 and 5 the
 * bank, the chapter tree with the user's done / right counts summed up the tree, kept in
 * AppPreferences (true once it is in); 4 the banners (QuestionBankFragment's tag 2); 7 the chapter
 * practised last, marked in the bank with the groups above it (tag 3). The bank goes to
 * QuestionBankFragment's onDataLoaded (tag 1), to onResult for request / requestData from a screen,
 * to showData for loadData. The mock papers (模拟试卷), past papers (历年真题) and training papers
 * (特训密卷) are sources of the bank; a screen shows the node reached from its source through the
 * positions tapped on each level (AppPreferences.getLevelPositions). A leaf opens its questions;
 * its 成绩 button its score; a training paper's button downloads the paper.
 */
public class MockExamPresenter extends BaseRxPresenter<ActivityContract.ActivityView> {

    private int lastCptId;

    public MockExamPresenter(ActivityContract.ActivityView view) {
        super(view);
    }

    private Context context() {
        return view instanceof Activity ? (Activity) view : ((Fragment) view).requireContext();
    }

    private Map<String, Object> account() {
        LoginManager login = LoginManager.getInstance(context());
        Map<String, Object> params = params(null);
        params.put("guid", login.getGuid());
        params.put("appID", login.getAppID());
        return params;
    }

    public void request(int code, Map<String, Object> extras) {
        if (code == 4) {
            send(4, api.getActivityAndBanner(account()), as(ActivityAndBannerBean.class),
                    banners -> view.onDataLoaded(2, banners == null ? null : banners.getHome()));
        } else if (code == 7) {
            send(7, api.getQuestionAnswerLastTime(account()), data -> data == null || data.isJsonNull() ? 0
                    : data.getAsJsonObject().getAsJsonObject("TestJson").get("Chapter").getAsInt(), id -> {
                lastCptId = id;
                QuestionBankBean bank = AppPreferences.getInstance().getQuestionBank();
                if (bank != null) {
                    markLast(bank.getChilds());
                }
                view.onDataLoaded(3, null);
            });
        } else if (view instanceof Activity) {
            loadBank(code, loaded -> view.onResult(code, loaded));
        } else {
            loadBank(code, loaded -> view.onDataLoaded(1, loaded));
        }
    }

    public void requestData(int code, Map<String, Object> extras) {
        loadBank(code, loaded -> view.onResult(code, loaded));
    }

    public void loadData(int code, Map<String, Object> extras) {
        loadBank(code, loaded -> view.showData(code, loaded));
    }

    @Override
    public void failed(int code, Throwable e) {
        view.onLoadError(code, e);
    }

    private void loadBank(int code, Reply<Boolean> onLoaded) {
        send(code, api.getChapterMenuX(account()), data -> gson.fromJson(
                data.getAsJsonObject().get("ChapterMenuJson").getAsString(), QuestionBankBean.class), bank ->
                send(code, api.getQuestionAnswerCount(account()), this::counts, counts -> {
                    if (bank.getChilds() != null) {
                        mark(bank.getChilds(), 0, counts);
                        markLast(bank.getChilds());
                    }
                    AppPreferences.getInstance().setQuestionBank(bank);
                    onLoaded.accept(true);
                }));
    }

    /** Chapter id → {questions answered, answered right}. */
    private Map<Integer, int[]> counts(JsonElement data) {
        Map<Integer, int[]> counts = new HashMap<>();
        for (JsonElement e : data.getAsJsonArray()) {
            counts.put(e.getAsJsonObject().get("CptID").getAsInt(), new int[]{
                    e.getAsJsonObject().get("testCount").getAsInt(), e.getAsJsonObject().get("RightCount").getAsInt()});
        }
        return counts;
    }

    /** Sets level (0 for a source), the leaf flag (a leaf has no child list) and the figures; returns the nodes' sums. */
    private int[] mark(List<QuestionBankBean.ChildsBean> nodes, int level, Map<Integer, int[]> counts) {
        int[] sum = new int[2];
        for (QuestionBankBean.ChildsBean node : nodes) {
            node.setLevel(level);
            if (node.getChilds() != null && node.getChilds().isEmpty()) {
                node.setChilds(null);
            }
            node.setFinally(node.getChilds() == null);
            int[] own = node.getChilds() == null ? counts.getOrDefault(node.getID(), new int[2])
                    : mark(node.getChilds(), level + 1, counts);
            node.setDoneNum(own[0]);
            node.setRightNum(own[1]);
            node.setCorrectRate(own[0] == 0 ? "0%" : own[1] * 100 / own[0] + "%");
            sum[0] += own[0];
            sum[1] += own[1];
        }
        return sum;
    }

    /** Marks the chapter practised last and the nodes above it; true when one of nodes holds it. */
    private boolean markLast(List<QuestionBankBean.ChildsBean> nodes) {
        boolean holds = false;
        for (QuestionBankBean.ChildsBean node : nodes) {
            node.setLastTime(node.getID() == lastCptId || node.getChilds() != null && markLast(node.getChilds()));
            holds |= node.isLastTime();
        }
        return holds;
    }

    /** The node of the source at level: the source itself at 0, below it the child tapped on each level. */
    private static QuestionBankBean.ChildsBean node(QuestionBankBean bank, String source, int level) {
        if (bank == null || bank.getChilds() == null) {
            return null;
        }
        for (QuestionBankBean.ChildsBean node : bank.getChilds()) {
            if (source.equals(node.getName())) {
                for (int l = 1; l <= level && node != null; l++) {
                    Integer position = AppPreferences.getInstance().getLevelPositions().get(l);
                    node = node.getChilds() == null || position == null || position >= node.getChilds().size()
                            ? null : node.getChilds().get(position);
                }
                return node;
            }
        }
        return null;
    }

    public QuestionBankBean.ChildsBean getQuestionBank(int level, QuestionBankBean bank) {
        return node(bank, "模拟试卷", level);
    }

    public QuestionBankBean.ChildsBean findChapter(int level, QuestionBankBean bank) {
        return node(bank, "模拟试卷", level);
    }

    public QuestionBankBean.ChildsBean getTopic(int level, int userId) {
        return node(AppPreferences.getInstance().getQuestionBank(), "历年真题", level);
    }

    public QuestionBankBean.ChildsBean getChildsBean(int level, int userId) {
        return node(AppPreferences.getInstance().getQuestionBank(), "特训密卷", level);
    }

    /* ---------------- a leaf's questions and score ---------------- */

    private static Intent chapter(Activity activity, Class<?> screen, QuestionBankBean.ChildsBean bean) {
        return new Intent(activity, screen)
                .putExtra(AnswerQuestionActivity.EXTRA_FROM, AnswerQuestionActivity.FROM_MODE_BANK)
                .putExtra(AnswerQuestionActivity.EXTRA_TITLE, bean.getName())
                .putExtra(AnswerQuestionActivity.EXTRA_CPTID, bean.getID())
                .putExtra(AnswerQuestionActivity.EXTRA_BOOKID, bean.bookID)
                .putExtra(AnswerQuestionActivity.EXTRA_CHAPTER_TYPE, bean.getChapterType());
    }

    public void openQuestions(QuestionBankBean.ChildsBean bean, Activity activity) {
        activity.startActivity(chapter(activity, AnswerQuestionActivity.class, bean));
    }

    public void handleItemClick(QuestionBankBean.ChildsBean bean, MockExamChapterActivity activity) {
        openQuestions(bean, activity);
    }

    public void openTopic(QuestionBankBean.ChildsBean bean, PastYearsTopicActivity activity) {
        openQuestions(bean, activity);
    }

    public void openBean(QuestionBankBean.ChildsBean bean, TrainingActivity activity) {
        openQuestions(bean, activity);
    }

    public void selectSource(QuestionBankBean.ChildsBean bean, MainActivity activity) {
        openQuestions(bean, activity);
    }

    public void showScore(QuestionBankBean.ChildsBean bean, Activity activity) {
        activity.startActivity(chapter(activity, AnswerQuestionScoreActivity.class, bean));
    }

    public void onItemButtonClick(QuestionBankBean.ChildsBean bean, MockExamActivity activity) {
        showScore(bean, activity);
    }

    public void handleItemChildClick(QuestionBankBean.ChildsBean bean, MockExamChapterActivity activity) {
        showScore(bean, activity);
    }

    public void openVipTopic(QuestionBankBean.ChildsBean bean, PastYearsTopicActivity activity) {
        showScore(bean, activity);
    }

    /** Saves the paper's questions to the device (files/papers/<chapter id>.json). */
    public void download(QuestionBankBean.ChildsBean bean, TrainingActivity activity) {
        Map<String, Object> params = account();
        params.put("cptID", bean.getID());
        params.put("queryHistory", 0);
        params.put("queryTestInfo", 0);
        params.put("queryKnowledge", 0);
        params.put("isMobile", 1);
        send(2, api.getChapterTestExAddPyNight(params), data -> data, paper -> {
            File dir = new File(activity.getFilesDir(), "papers");
            dir.mkdirs();
            try (OutputStream out = new FileOutputStream(new File(dir, bean.getID() + ".json"))) {
                out.write(paper.toString().getBytes(StandardCharsets.UTF_8));
            }
            ToastUtils.show("已下载: " + bean.getName());
        });
    }
}
