package com.allelia.yuekao.mvp.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.allelia.yuekao.bean.AnswerBean;
import com.allelia.yuekao.bean.AnswerInfoBean;
import com.allelia.yuekao.bean.AnswerTestItemsBean;
import com.allelia.yuekao.mvp.contract.AnswerExamContract;
import com.allelia.yuekao.mvp.presenter.AnswerExamPresenter;
import com.allelia.yuekao.mvp.ui.activity.AnswerQuestionActivity;
import com.allelia.yuekao.mvp.ui.fragment.AnswerExamFragment;
import com.allelia.yuekao.mvp.ui.fragment.AnswerQuestionFragment;
import com.allelia.yuekao.util.ContentParser;
import com.allelia.yuekao.util.QuestionRenderer;
import com.allelia.yuekao.util.answer_sheet.DesCipher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * 答题页: one page per question of the AnswerBean, a practice page (AnswerQuestionFragment) on
 * AnswerQuestionActivity and an exam page (AnswerExamFragment) on AnswerExamActivity. It keeps
 * each question's answer (null until its page was made, unless the server sent one), so pages
 * made again show it. In browse or review mode every page only shows the answer. Pages are made
 * again on notifyDataSetChanged (new data, text size, review mode).
 */
public class AnswerPagerAdapter extends FragmentStatePagerAdapter {

    public final FragmentActivity activity;
    public final QuestionRenderer renderer = new QuestionRenderer(AnswerExamPresenter.themeColor);
    public final ContentParser parser;
    public final StringBuilder buffer = new StringBuilder();

    public AnswerBean answerBean;
    public List<AnswerTestItemsBean> testItems = Collections.emptyList();
    public ArrayList<AnswerInfoBean> answerInfos = new ArrayList<>();
    /**
     * Browse (read-only from the start) and review (after the paper is handed in) are one flag.
     */
    public boolean browseMode;
    public AnswerExamContract.AnswerPageItem currentPage;

    @SuppressWarnings("deprecation")
    public AnswerPagerAdapter(FragmentManager fm, FragmentActivity activity) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.activity = activity;
        this.parser = new ContentParser(activity);
    }

    /**
     * Takes the questions and the answers the server kept for them (matched by question id).
     * Encoded titles (encoded 1) are decoded first.
     */
    public void setData(AnswerBean bean) {
        answerBean = bean;
        testItems = bean.getTestItems();
        answerInfos = new ArrayList<>(Collections.nCopies(testItems.size(), (AnswerInfoBean) null));
        for (int i = 0; i < testItems.size(); i++) {
            AnswerTestItemsBean item = testItems.get(i);
            if (bean.getEncoded() == 1) {
                try {
                    item.setTitle(new DesCipher().decrypt(item.getTitle()));
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
            if (bean.getInfo() != null) {
                for (AnswerInfoBean info : bean.getInfo()) {
                    if (info != null && info.getAllTestID() == item.getAllTestID()) {
                        answerInfos.set(i, info);
                    }
                }
            }
        }
    }

    public void setAnswerBean(AnswerBean bean) {
        setData(bean);
    }

    public void setBrowseMode(boolean browseMode) {
        this.browseMode = browseMode;
    }

    public void setReviewMode(boolean reviewMode) {
        setBrowseMode(reviewMode);
    }

    public boolean isReviewMode() {
        return browseMode;
    }

    /**
     * True until the questions are here.
     */
    public boolean isLoading() {
        return answerBean == null;
    }

    public String getExamHistoryId() {
        return answerBean == null ? "" : answerBean.getExamHistoryID();
    }

    public ArrayList<AnswerInfoBean> getAnswerInfos() {
        return answerInfos;
    }

    public ArrayList<AnswerInfoBean> getDataList() {
        return answerInfos;
    }

    public AnswerInfoBean getAnswerInfo(int position) {
        return position < answerInfos.size() ? answerInfos.get(position) : null;
    }

    public AnswerInfoBean getInfoBean(int position) {
        return getAnswerInfo(position);
    }

    public void updateAnswerInfo(int position, AnswerInfoBean infoBean) {
        if (position < answerInfos.size()) {
            answerInfos.set(position, infoBean);
        }
    }

    public void setInfoBean(int position, AnswerInfoBean infoBean) {
        updateAnswerInfo(position, infoBean);
    }

    public AnswerExamContract.AnswerPageItem getCurrentPageItem() {
        return currentPage;
    }

    public AnswerExamContract.AnswerPageItem getCurrentPage() {
        return currentPage;
    }

    @Override
    public int getCount() {
        return testItems.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = activity instanceof AnswerQuestionActivity ? new AnswerQuestionFragment() : new AnswerExamFragment();
        AnswerTestItemsBean item = testItems.get(position);
        ((AnswerExamContract.AnswerPageItem) fragment).bindData(sectionOf(position), position, getCount(),
                getExamHistoryId(), item, answerInfos.get(position), browseMode, renderer, parser, buffer);
        return fragment;
    }

    /**
     * The index of the style block the question is in.
     */
    private int sectionOf(int position) {
        int section = 0;
        for (int i = 1; i <= position; i++) {
            section += testItems.get(i).getStyleID() != testItems.get(i - 1).getStyleID() ? 1 : 0;
        }
        return section;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        currentPage = (AnswerExamContract.AnswerPageItem) object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
