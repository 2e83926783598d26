package com.allelia.yuekao.util;

import android.content.Context;

import com.allelia.yuekao.app.MyApplication;
import com.allelia.yuekao.bean.QuestionBankBean;
import com.allelia.yuekao.entity.UserLoginBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * State the V3 question-bank screens share while the app runs: the loaded question bank, what
 * was tapped last, list positions per tree level, refresh and loading flags, and the last exam
 * results. Held in memory only; the user comes from LoginManager.
 * The screens name the same things differently: setCurrentBank, setCurrentBean,
 * setCurrentChapter, setCurrentTopic and setSelectedBean all set the tapped node;
 * getLevelPositions, getChapterPositions and getScrollPositions are one level → position map;
 * isNeedRefresh and isRefreshNeeded one flag; setLoaded and setDataLoaded one flag.
 */
public class AppPreferences {

    private static AppPreferences instance;

    private QuestionBankBean questionBank;
    private QuestionBankBean.ChildsBean currentBean;
    private final Map<Integer, Integer> levelPositions = new HashMap<>();
    private final List<Integer> selectedIds = new ArrayList<>();
    /**
     * Chapter id → {question count, wrong count} of the last exam on it.
     */
    private final Map<Integer, int[]> examResults = new HashMap<>();
    private int currentId;
    private int currentBankId;
    private int lastTopicId;
    private boolean needRefresh;
    private boolean loaded;
    private boolean loading;

    private AppPreferences() {
    }

    public static synchronized AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences();
        }
        return instance;
    }

    private static UserLoginBean.UserLoginInfo loginInfo() {
        Context context = MyApplication.getAppContext();
        return LoginManager.getInstance(context).getLoginInfo();
    }

    // ---------------------------------------- user ----------------------------------------

    public boolean isLoggedIn() {
        return !StringUtils.isEmpty(loginInfo().getGuid());
    }

    public int getUserId() {
        return loginInfo().getUserID();
    }

    public int getCurrentUserId() {
        return getUserId();
    }

    /**
     * Name of the class (version) the user is on, "" when there is none.
     */
    public String getClassName() {
        String name = loginInfo().getAppVnName();
        return name == null ? "" : name;
    }

    // ---------------------------------------- question bank ----------------------------------------

    /**
     * Stores the question bank once it is loaded, for the screens that read it.
     */
    public void setQuestionBank(QuestionBankBean questionBank) {
        this.questionBank = questionBank;
    }

    public QuestionBankBean getQuestionBank() {
        return questionBank;
    }

    public QuestionBankBean getQuestionBankData() {
        return questionBank;
    }

    /**
     * The sources of the loaded bank (its top level); empty before the bank is loaded.
     */
    public List<QuestionBankBean.ChildsBean> getSourceList() {
        if (questionBank == null || questionBank.getChilds() == null) {
            return new ArrayList<>();
        }
        return questionBank.getChilds();
    }

    /**
     * Ids of the sources chosen so far, the latest last.
     */
    public List<Integer> getSelectedIds() {
        return selectedIds;
    }

    public void setSelectedId(int id) {
        selectedIds.remove(Integer.valueOf(id));
        selectedIds.add(id);
    }

    // ---------------------------------------- tapped node and positions ----------------------------------------

    public void setCurrentBean(QuestionBankBean.ChildsBean bean) {
        currentBean = bean;
    }

    public void setCurrentBank(QuestionBankBean.ChildsBean bean) {
        setCurrentBean(bean);
    }

    public void setCurrentChapter(QuestionBankBean.ChildsBean bean) {
        setCurrentBean(bean);
    }

    public void setCurrentTopic(QuestionBankBean.ChildsBean bean) {
        setCurrentBean(bean);
    }

    public void setSelectedBean(QuestionBankBean.ChildsBean bean) {
        setCurrentBean(bean);
    }

    /**
     * Level → list position tapped on that level, so a screen returns to where the user was.
     */
    public Map<Integer, Integer> getLevelPositions() {
        return levelPositions;
    }

    public Map<Integer, Integer> getChapterPositions() {
        return levelPositions;
    }

    public Map<Integer, Integer> getScrollPositions() {
        return levelPositions;
    }

    /**
     * Id of the training set shown at level 0.
     */
    public void setCurrentId(int id) {
        currentId = id;
    }

    /**
     * Id of the mock-exam bank shown at level 0.
     */
    public void setCurrentBankId(int id) {
        currentBankId = id;
    }

    /**
     * Id of the past-paper topic chosen last.
     */
    public void setLastTopicId(int id) {
        lastTopicId = id;
    }

    // ---------------------------------------- flags ----------------------------------------

    /** Also true before the bank is loaded. */
    public boolean isNeedRefresh() {
        return needRefresh || questionBank == null;
    }

    public boolean isRefreshNeeded() {
        return isNeedRefresh();
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public void setRefreshNeeded(boolean needRefresh) {
        setNeedRefresh(needRefresh);
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setDataLoaded(boolean loaded) {
        setLoaded(loaded);
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    // ---------------------------------------- exam results ----------------------------------------

    /**
     * Forgets the node tapped last and the results of earlier exams.
     */
    public void clearTempData() {
        currentBean = null;
        examResults.clear();
    }

    /**
     * Keeps the result of an exam on a chapter; the lists refresh on return, since their done
     * and right counts have changed.
     */
    public void saveExamResult(int chapterId, int total, int wrong) {
        examResults.put(chapterId, new int[]{total, wrong});
        needRefresh = true;
    }
}
