/*
 * Lists guide-update entries inside Update_LogActivity. The list starts empty and is filled when
 * showData is called through GuideListCallback. Tapping an entry first marks it read through the
 * activity's Update_LogPresenter, then opens the detail screen with request code 11. showData also
 * sets the badge on tab index 1 and stores the unread flag in prefs as "znupRed".
 */
package com.allelia.yuekao.upmvp.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.base.BaseFragment;
import com.allelia.yuekao.upmvp.base.BasePresenter;
import com.allelia.yuekao.upmvp.model.bean.Guide_UpdateBean;
import com.allelia.yuekao.upmvp.presenter.Update_LogPresenter;
import com.allelia.yuekao.upmvp.ui.adapter.GuideUpdateListAdapter;
import com.allelia.yuekao.upmvp.ui.activity.Guide_Update_DetailsActivity;
import com.allelia.yuekao.upmvp.ui.activity.Update_LogActivity;
import com.allelia.yuekao.upmvp.util.UiUtil;
import com.allelia.yuekao.upmvp.util.UserPrefsUtil;

import java.util.ArrayList;
import java.util.List;

public class Guide_UpdateFragment extends BaseFragment implements Update_LogPresenter.GuideListCallback {
    private static final String TAG = "Guide_UpdateFragment";

    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.kslog_lv)
    ListView mLv;

    private GuideUpdateListAdapter adapter;
    private Update_LogActivity updateLogActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_compass;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // The host must be Update_LogActivity, because both the tab layout and the presenter come
        // from it.
        updateLogActivity = (Update_LogActivity) activity;

        List<Guide_UpdateBean.DataBean> list = new ArrayList<>();
        adapter = new GuideUpdateListAdapter(list, context);
        mLv.setAdapter(adapter);

        adapter.setOnItemClickListener((bean) -> onItemClick(bean));
    }

    private void onItemClick(Guide_UpdateBean.DataBean bean) {
        // Returns early when UiUtil.isFastClick reports true, so a quick repeated tap neither
        // marks the entry read nor opens the screen.
        if (UiUtil.isFastClick()) return;
        ((Update_LogPresenter) updateLogActivity.presenter).markGuideRead(bean.getID());

        // The entry is marked read before the detail screen starts.
        Intent intent = new Intent(context, Guide_Update_DetailsActivity.class);
        intent.putExtra("data", bean);
        activity.startActivityForResult(intent, 11);
    }

    @Override
    public void showData(List<Guide_UpdateBean.DataBean> dataBeanList) {
        adapter.setItems(dataBeanList);

        // An empty list shows the no-data text and leaves the badge and the stored flag untouched.
        if (adapter.getItems().size() == 0 || adapter.getItems() == null) {
            tvNodata.setVisibility(View.VISIBLE);
        } else {
            //判断是否有未读消息，有则显示红点
            boolean flag = false;
            // flag becomes true if any entry has hitView 0. For example, hitView values 1, 0, 1
            // show the badge.
            for (Guide_UpdateBean.DataBean datum : adapter.getItems()) {
                int hitView = datum.getHitView();
                if (hitView == 0) flag = true;
            }
            if (flag) UiUtil.showTabBadge(1, updateLogActivity.getTabLayout(), false);
            else UiUtil.hideTabBadge(1, updateLogActivity.getTabLayout(), false);
            UserPrefsUtil.getInstance().putBoolean("znupRed", flag);

            tvNodata.setVisibility(View.GONE);
        }
    }

    /**
     * Lets the host activity reach the no-data text directly.
     */
    public TextView getNoDataView() {
        return tvNodata;
    }

}
