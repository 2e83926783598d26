package com.allelia.yuekao.upmvp.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.yuekao.upmvp.base.BasePresenter;
import com.allelia.yuekao.upmvp.base.Contract;
import com.allelia.yuekao.upmvp.model.SystemMessagesModel;
import com.allelia.yuekao.upmvp.model.bean.System_MessagesBean;
import com.allelia.yuekao.upmvp.ui.activity.My_MessageActivity;
import com.allelia.yuekao.upmvp.ui.adapter.SystemMessagesAdapter;
import com.allelia.yuekao.upmvp.ui.fragment.System_MessagesFragment;
import com.allelia.yuekao.upmvp.util.AnimationUtils;
import com.allelia.yuekao.upmvp.util.LogUtil;
import com.allelia.yuekao.upmvp.util.UiUtil;
import com.allelia.yuekao.upmvp.util.UserPrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Presenter for the system message list. Request 1 loads the list, and request 2 marks one message
 * read. After either, the unread state goes to the tab badge and the "symRed" preference.
 */
public class System_MessagesPresenter extends BasePresenter {
    private static final String TAG = "System_MessagesPresenter";
    private SystemMessagesAdapter adapter;
    private RecyclerView recyclerView;
    private HashMap<String, Object> requestParams;
    private TextView emptyView;


    public System_MessagesPresenter(Activity context) {
        super(context);
    }

    @Override
    public void clearCache() {
        // The view must be a System_MessagesFragment or this cast throws. Each call wires the
        // views and installs a fresh empty adapter; messages arrive later through loadData.
        recyclerView = ((System_MessagesFragment) view).getRecyclerView();
        emptyView = ((System_MessagesFragment) view).getNoDataView();
        setupAdapter();
    }

    private void setupAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ArrayList<System_MessagesBean.DataBean> messages = new ArrayList<>();
        adapter = new SystemMessagesAdapter(messages, context);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((container, pos, id, unreadDot) -> onItemClick(container, pos, id, unreadDot));
    }

    /**
     * 处理消息项点击事件，切换内容展开状态
     */
    private void onItemClick(RelativeLayout container, int position, int itemId, ImageView unreadDot) {
        // Rapid repeat taps are ignored, so one double tap cannot expand and then collapse the
        // same row.
        if (UiUtil.isFastClick()) return;

        // The container's visibility is the toggle state: GONE means collapsed, so this tap
        // expands.
        if (container.getVisibility() == View.GONE) {
            // 展开并标记已读
            markRead(itemId);
            // The row is marked read locally before the server replies, so the dot and the later
            // badge recount reflect it at once.
            adapter.messages.get(position).setisShow(true);
            adapter.messages.get(position).setIsRead(1);
            unreadDot.setVisibility(View.GONE);

            AnimationUtils.fadeView(container, AnimationUtils.AnimationState.STATE_SHOW, 300L);
        } else {
            // 收起
            adapter.messages.get(position).setisShow(false);
            AnimationUtils.fadeView(container, AnimationUtils.AnimationState.STATE_HIDE, 300L);
        }

    }

    @Override
    public Contract.ModelContract createModel(Activity activity) {
        return newModel(activity);
    }

    public SystemMessagesModel newModel(Activity activity) {
        SystemMessagesModel model = new SystemMessagesModel();
        return model;
    }

    public void markRead(int announcementId) {
        // params is shared through the base presenter. It is cleared first so keys from an earlier
        // request are not sent with this one.
        params.clear();
        params.put("guid", userInfo.getGuid());
        params.put("appID", userInfo.getAppID());
        params.put("channelID", "1");
        params.put("announcementID", announcementId);
        request(2);
    }

    @Override
    public void loadData() {
        // The list request uses its own map, so markRead clearing the shared params never changes
        // these fields.
        requestParams = new HashMap<>();
        requestParams.put("appID", userInfo.getAppID());
        requestParams.put("guid", userInfo.getGuid());
        requestParams.put("channelID", "1");
        requestParams.put("vip", 1);
        request(1);
    }


    @Override
    public Object doInBackground(int requestCode) throws Exception {
        // Code 1 fetches the list and code 2 marks one read; any other code returns null.
        if (requestCode == 1) {
            return httpUtils.getSystem_messages(requestParams);
        } else if (requestCode == 2) {
            return httpUtils.setSystemNewsRead(params);
        }
        return null;
    }


    @Override
    public void onSuccess(int requestCode, Object result) throws Exception {
        if (requestCode == 1) {
            LogUtil.logError(TAG, "系统消息=:" + result);
            ((SystemMessagesModel) model).setData(result);
            List<System_MessagesBean.DataBean> list = (List<System_MessagesBean.DataBean>) ((SystemMessagesModel) model).getData2();
            if (list != null && list.size() > 0) {
                UiUtil.setVisibleOrGone(emptyView, false);
                adapter.addMessages(list);
                // The badge is recomputed from the adapter's whole list after the new messages are
                // added.
                updateUnreadState(adapter.messages);
            } else {
                UiUtil.setVisibleOrGone(emptyView, true);
            }
        } else if (requestCode == 2) {
            JSONObject obj = new JSONObject((String) result);
            LogUtil.logError(TAG, (String) obj.get("msg"));
            // After the server confirms, the count is redone. The row was already set read in
            // onItemClick, so if it was the last unread one the badge hides here.
            updateUnreadState(adapter.messages);
        }
    }

    // 根据阅读状态更新小红点
    private void updateUnreadState(List<System_MessagesBean.DataBean> messages) {
        boolean hasUnread = false;
        for (System_MessagesBean.DataBean msg : messages) {
            // One message with isRead == 0 is enough to show the badge.
            if (msg.getIsRead() == 0) {
                hasUnread = true;
            }
        }
        // The host must be My_MessageActivity or this cast throws ClassCastException.
        My_MessageActivity activity = (My_MessageActivity) hostActivity;
        if (hasUnread) {
            UiUtil.showTabBadge(1, activity.initStatusBar(), false);
        } else {
            UiUtil.hideTabBadge(1, activity.initStatusBar(), false);
        }
        // The same hasUnread value drives both the badge and the stored "symRed" flag, so the two
        // always agree.
        UserPrefsUtil.getInstance().put("symRed", Boolean.valueOf(hasUnread));
    }

    @Override
    protected void onRequestFailed(int requestCode) {
        // A failure of either request code shows the empty view.
        UiUtil.setVisibleOrGone(emptyView, true);
    }

}
