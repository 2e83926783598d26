package com.allelia.yuekao.mvp.presenter;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.allelia.yuekao.bean.QuestionSecretBean;
import com.allelia.yuekao.bean.QuestionSecretDetailsBean;
import com.allelia.yuekao.bean.QuestionSecretLastBean;
import com.allelia.yuekao.mvp.contract.ActivityContract;
import com.allelia.yuekao.mvp.ui.activity.QuestionSecretActivity;
import com.allelia.yuekao.mvp.ui.activity.QuestionSecretDetailActivity;
import com.allelia.yuekao.util.CommonUtils;
import com.allelia.yuekao.util.LoginManager;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问题秘笈 (the pocket book), for its list and its reading screen. Codes: 1 the book's chapters
 * (for the list screen the top level, or the children of the chapter at the "data" position),
 * 3 a chapter's content, 4 the collected chapters, 5 the last chapter read saved, 6 the current
 * chapter collected, 7 collected chapters removed, 8 the last chapter read. A leaf with lock 2 is
 * for VIP members only: it opens the pay offer instead (the login reminder for a guest).
 */
public class QuestionSecretDetailPresenter extends BaseRxPresenter<ActivityContract.ActivityView> {

    /** The chapter last read, from code 8 (or 1); 0 when none. */
    private int lastCptId;

    public QuestionSecretDetailPresenter(ActivityContract.ActivityView view) {
        super(view);
    }

    private Activity activity() {
        return (Activity) view;
    }

    private Map<String, Object> account(Map<String, Object> given) {
        Map<String, Object> params = params(given);
        LoginManager login = LoginManager.getInstance(activity());
        params.put("guid", login.getGuid());
        params.put("appID", login.getAppID());
        return params;
    }

    public void requestData(int code, Map<String, Object> given) {
        request(code, given);
    }

    public void request(int code, Map<String, Object> given) {
        Map<String, Object> params = account(given);
        switch (code) {
            case 1:
                send(8, api.getQuestionSecretLastTime(account(null)), as(QuestionSecretLastBean.class), last -> {
                    lastCptId = last == null ? 0 : last.MaterialCptID;
                    send(4, api.getQuestionSecretCollect(account(null)), chapters(), favs ->
                            send(1, api.getQuestionSecretInfo(params), as(QuestionSecretBean.class),
                                    book -> view.onResult(1, chapters(book, favs))));
                });
                break;
            case 3:
                send(3, api.getQuestionSecretContent(params), as(QuestionSecretDetailsBean.class));
                break;
            case 4:
                send(4, api.getQuestionSecretCollect(params), chapters(), favs -> {
                    for (QuestionSecretBean.ChildBean fav : favs) {
                        fav.setFav(true);
                    }
                    view.onResult(4, favs);
                });
                break;
            case 5:
            case 6:
                QuestionSecretBean.ChildBean current = ((QuestionSecretDetailActivity) view).getCurrentChild();
                if (current == null) {
                    return;
                }
                params.put("MaterialCptID", current.getMaterialCptID());
                send(code, code == 5 ? api.setQuestionSecretLastTime(params) : api.setQuestionSecretCollect(params), data -> null);
                break;
            case 7:
                send(7, api.deleteQuestionSecretCollect(params), data -> null);
                break;
            case 8:
                send(8, api.getQuestionSecretLastTime(params), as(QuestionSecretLastBean.class),
                        last -> lastCptId = last == null ? 0 : last.MaterialCptID);
                break;
        }
    }

    /** A refused or failed call goes to the page's onErrorResult. */
    @Override
    public void failed(int code, Throwable e) {
        view.onErrorResult(code, e);
    }

    private DataParser<List<QuestionSecretBean.ChildBean>> chapters() {
        DataParser<List<QuestionSecretBean.ChildBean>> parser = as(new TypeToken<List<QuestionSecretBean.ChildBean>>() {
        }.getType());
        return data -> {
            List<QuestionSecretBean.ChildBean> list = parser.parse(data);
            return list == null ? new ArrayList<>() : list;
        };
    }

    /** The chapters the screen shows, with levels, collected and last-read marks set. */
    private List<QuestionSecretBean.ChildBean> chapters(QuestionSecretBean book, List<QuestionSecretBean.ChildBean> favs) {
        List<QuestionSecretBean.ChildBean> top = book == null || book.Childs == null ? new ArrayList<>() : book.Childs;
        Map<Integer, Boolean> favIds = new HashMap<>();
        for (QuestionSecretBean.ChildBean fav : favs) {
            favIds.put(fav.getMaterialCptID(), true);
        }
        mark(top, 0, favIds);
        int position = activity().getIntent().getIntExtra("data", -1);
        if (view instanceof QuestionSecretActivity && ((QuestionSecretActivity) view).type == QuestionSecretActivity.TYPE_CHILD) {
            return position >= 0 && position < top.size() ? top.get(position).getChilds() : new ArrayList<>();
        }
        return top;
    }

    /** Sets level (1 for the children of a top chapter), the last-level flag, isFav and isLastTime; true when the subtree holds the last chapter read. */
    private boolean mark(List<QuestionSecretBean.ChildBean> nodes, int level, Map<Integer, Boolean> favIds) {
        boolean holdsLast = false;
        for (QuestionSecretBean.ChildBean node : nodes) {
            node.setLevel(level);
            node.setFav(favIds.containsKey(node.getMaterialCptID()));
            boolean last = node.getMaterialCptID() == lastCptId
                    || node.getChilds() != null && mark(node.getChilds(), level + 1, favIds);
            node.setLastLevel(node.getChilds() == null || node.getChilds().isEmpty());
            node.setLastTime(last);
            holdsLast |= last;
        }
        return holdsLast;
    }

    /** The fresh rows, with the rows that were expanded in the shown list expanded again. */
    public List<QuestionSecretBean.ChildBean> mergeItems(ArrayList<QuestionSecretBean.ChildBean> shown,
                                                         List<QuestionSecretBean.ChildBean> fresh) {
        if (fresh == null) {
            return null;
        }
        List<Integer> expanded = new ArrayList<>();
        for (QuestionSecretBean.ChildBean row : shown) {
            if (row.isExpand()) {
                expanded.add(row.getMaterialCptID());
            }
        }
        List<QuestionSecretBean.ChildBean> rows = new ArrayList<>();
        addRows(fresh, expanded, rows);
        return rows;
    }

    private static void addRows(List<QuestionSecretBean.ChildBean> nodes, List<Integer> expanded,
                                List<QuestionSecretBean.ChildBean> rows) {
        for (QuestionSecretBean.ChildBean node : nodes) {
            rows.add(node);
            boolean open = node.getChilds() != null && expanded.contains(node.getMaterialCptID());
            node.setExpand(open);
            if (open) {
                addRows(node.getChilds(), expanded, rows);
            }
        }
    }

    /** The leaves under the chapter at the "data" position (all leaves when there is none), in book order. */
    public List<QuestionSecretBean.ChildBean> getChildList(List list) {
        List<QuestionSecretBean.ChildBean> leaves = new ArrayList<>();
        if (list == null) {
            return leaves;
        }
        @SuppressWarnings("unchecked")
        List<QuestionSecretBean.ChildBean> nodes = (List<QuestionSecretBean.ChildBean>) list;
        int position = activity().getIntent().getIntExtra("data", -1);
        if (position >= 0 && position < nodes.size() && nodes.get(position).getChilds() != null) {
            nodes = nodes.get(position).getChilds();
        }
        collectLeaves(nodes, leaves);
        return leaves;
    }

    private static void collectLeaves(List<QuestionSecretBean.ChildBean> nodes, List<QuestionSecretBean.ChildBean> leaves) {
        for (QuestionSecretBean.ChildBean node : nodes) {
            if (node.getChilds() == null || node.getChilds().isEmpty()) {
                leaves.add(node);
            } else {
                collectLeaves(node.getChilds(), leaves);
            }
        }
    }

    /** A locked chapter: the login reminder for a guest, else the offer to buy a class. */
    public void requestUnlock(AppCompatActivity activity, Object unused) {
        if (!CommonUtils.isLogin(activity)) {
            CommonUtils.showLoginReminder(activity);
        } else {
            CommonUtils.showPayDialog(activity, "问题秘笈", null);
        }
    }

    public void showLockTip(AppCompatActivity activity, Object unused) {
        requestUnlock(activity, unused);
    }

    /** The chapters of the reading screen to jump to; locked ones open the pay offer. */
    public void showDirectory(QuestionSecretDetailActivity activity) {
        List<QuestionSecretBean.ChildBean> children = activity.pagerAdapter.getChildren();
        String[] names = new String[children.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = children.get(i).getChapterName() + (children.get(i).getLock() == 2 ? "（VIP）" : "");
        }
        new AlertDialog.Builder(activity).setTitle("目录").setItems(names, (dialog, which) -> {
            if (children.get(which).getLock() == 2) {
                showLockTip(activity, null);
            } else {
                activity.scrollToCptId(children.get(which).getMaterialCptID());
            }
        }).show();
    }
}
