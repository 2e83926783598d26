/*
 * Drives the review-list screens. The caller first stores the list title (setTitleType and
 * setContentType write the same field), the page number and the search word. request then builds
 * the account parameters, picks the endpoint whose string resource equals the title, and sends it.
 * Whether the view is an Activity decides both the page size asked for and which callbacks get the
 * answer or the failure.
 */
package com.allelia.yuekao.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.AbaseBean;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.mvp.contract.ActivityContract;
import com.allelia.yuekao.mvp.model.PersonalCenterModel;
import com.allelia.yuekao.mvp.ui.activity.LearnNewThingsActivity;
import com.allelia.yuekao.util.AppInfoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 温故知新: the review lists (我的错题, 我的收藏, 我的笔记, 查找试题, 易错试题, 热点试题), in one chapter
 * when the screen was given a CPTID. Request 1 on the screen (LearnNewThingsActivity) asks how
 * many questions the list holds (handleMessage / handleError), on a page (LearnNewThingsFragment)
 * its page of PAGE_SIZE questions (onSuccess / onFailure), each as an AnswerBean.
 */
public class LearnNewThingsPresenter extends BaseRxPresenter<ActivityContract.ActivityView> {

    public static final int PAGE_SIZE = 50;

    private String titleType;
    private int pageNum;
    private String keyWord;

    public LearnNewThingsPresenter(ActivityContract.ActivityView view) {
        super(view);
    }

    private Activity activity() {
        // The view must be an Activity or an androidx Fragment, or this cast fails; a Fragment
        // that is not yet attached throws from requireActivity.
        return view instanceof Activity ? (Activity) view : ((androidx.fragment.app.Fragment) view).requireActivity();
    }

    public void setContentType(String contentType) {
        this.titleType = contentType;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void search(String keyWord) {
        this.keyWord = keyWord;
    }

    /**
     * The six lists 温故知新 leads to: title, tag line and icon.
     */
    public List<AbaseBean> getLearnItems() {
        List<AbaseBean> items = new ArrayList<>();
        // Copies each menu entry of PersonalCenterModel into the bean type, keeping its name, tag
        // and icon resource.
        for (com.allelia.yuekao.entity.AbaseBean item : new PersonalCenterModel(activity()).getMenuItems()) {
            items.add(new AbaseBean(item.getName(), item.getTag(), item.getResourceId()));
        }
        return items;
    }

    public void request(int code, Map<String, Object> extras) {
        Context context = activity();
        UserLoginBean.UserLoginInfo user = AppInfoUtils.getInstance(context).getUserInfo();
        Map<String, Object> params = params(extras);
        params.put("guid", user.getGuid());
        params.put("appID", user.getAppID());
        params.put("appEName", user.getAppEName());
        params.put("userID", user.getUserID());
        params.put("userName", user.getUserPhone());
        // The host Activity must be a LearnNewThingsActivity, also when the view is a fragment, or
        // this cast throws.
        params.put("cptID", ((LearnNewThingsActivity) context).getCptId());
        // pageNum stays 0 until setPageNum is called.
        params.put("curPage", pageNum);
        // The screen only needs the count.
        params.put("eachPageNum", view instanceof Activity ? 1 : PAGE_SIZE);
        params.put("queryTestInfo", 1);
        params.put("queryKnowledge", 0);
        params.put("type", 0);
        // The filled map goes through the base params builder a second time, after the account
        // fields are in.
        params = params(params);
        Observable<String> call;
        // titleType is matched against localized strings, so a null or unknown title falls through
        // to the last branch and asks for hot questions (queryType 2).
        if (context.getString(R.string.my_wrong_question).equals(titleType)) {
            call = api.getMyWrongQuestion(params);
        } else if (context.getString(R.string.my_collection).equals(titleType)) {
            call = api.getMyCollecton(params);
        } else if (context.getString(R.string.my_notes).equals(titleType)) {
            call = api.getMyNotes(params);
        } else if (context.getString(R.string.find_test_questions).equals(titleType)) {
            // keyWord is sent only for 查找试题, and it is null if neither setKeyWord nor search has
            // run.
            params.put("keyWord", keyWord);
            call = api.getSearchTestQuestions(params);
        } else {
            // 易错试题 3, 热点试题 2
            params.put("queryType", context.getString(R.string.error_prone_questions).equals(titleType) ? 3 : 2);
            call = api.getFavOrErrorRankTest(params);
        }
        // The answer is turned into an AnswerBean under the caller's code; the screen gets it
        // through handleMessage and a page through onSuccess.
        send(code, call, AnswerExamPresenter::toAnswerBean, data -> {
            if (view instanceof Activity) {
                view.handleMessage(code, data);
            } else {
                view.onSuccess(code, data);
            }
        });
    }

    @Override
    public void failed(int code, Throwable e) {
        if (view instanceof Activity) {
            // Failures are split the same way as answers, so the screen and a page each hear only
            // through their own pair of callbacks.
            view.handleError(code, e);
        } else {
            view.onFailure(code, e);
        }
    }
}
