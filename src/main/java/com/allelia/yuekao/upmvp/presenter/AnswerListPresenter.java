package com.allelia.yuekao.upmvp.presenter;

import android.app.Activity;

import com.allelia.yuekao.upmvp.listener.CallbackListener;
import com.allelia.yuekao.upmvp.model.AnswerListModel;

/**
 * 温故知新列表的一页：按来源选择接口并请求该页试题，结果经 AnswerListModel 回调
 * (State.ONE 带 data_list 和 count，State.TWO 为失败或无数据)。
 */
public class AnswerListPresenter {

    private static final String TAG = "WgzxAnswerListPresenter=";
    /**
     * Questions per page. AnswerListAdapter numbers its rows with the same size.
     */
    public static final int PAGE_SIZE = 50;

    private AnswerListModel model;

    /**
     * Sends the request at once.
     *
     * @param queryMode the list's source, the FROM text of WgzxAnswerListActivity
     * @param page      page index, starting at 0
     * @param keyword   search text, used only by 查找试题
     */
    public AnswerListPresenter(Activity activity, String queryMode, int page, String keyword,
                               CallbackListener listener) {
        model = new AnswerListModel(activity, listener);
        // 本章错题/本章收藏/本章笔记 come with the chapter's id; the other sources cover every
        // chapter, which the server takes as -1.
        int cptID = activity.getIntent().getIntExtra("cptID", -1);

        model.params.clear();
        switch (queryMode) {
            case "查找试题":
                model.params.put("appID", model.userInfo.getAppID());
                model.params.put("appEName", model.userInfo.getAppEName());
                model.params.put("keyWord", keyword);
                model.params.put("curPage", page);
                model.params.put("guid", model.userInfo.getGuid());
                model.params.put("userID", model.userInfo.getUserID());
                model.params.put("userName", model.userInfo.getUserPhone());
                model.request(1);
                break;
            case "易错试题":
            case "热点试题":
                // queryType 3 ranks by error rate, 2 by popularity.
                model.params.put("queryType", "易错试题".equals(queryMode) ? 3 : 2);
                model.params.put("appID", model.userInfo.getAppID());
                model.params.put("appEName", model.userInfo.getAppEName());
                model.params.put("curPage", page);
                model.params.put("guid", model.userInfo.getGuid());
                model.params.put("cptID", -1);
                model.request(2);
                break;
            case "我的错题":
            case "本章错题":
                putPageParams(page, cptID);
                model.request(3);
                break;
            case "我的收藏":
            case "本章收藏":
                putPageParams(page, cptID);
                model.request(4);
                break;
            case "我的笔记":
            case "本章笔记":
                putPageParams(page, cptID);
                model.request(5);
                break;
            default:
                break;
        }
    }

    private void putPageParams(int page, int cptID) {
        model.params.put("appID", model.userInfo.getAppID());
        model.params.put("appEName", model.userInfo.getAppEName());
        model.params.put("curPage", page);
        model.params.put("eachPageNum", PAGE_SIZE);
        model.params.put("queryTestInfo", 1);
        model.params.put("queryKnowledge", 0);
        model.params.put("guid", model.userInfo.getGuid());
        model.params.put("cptID", cptID);
        model.params.put("type", 0);
    }
}
