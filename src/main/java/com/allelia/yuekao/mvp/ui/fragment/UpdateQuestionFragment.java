/*
 * Shows question-bank updates in a list, marks entries as read and opens the answering screen for
 * them. initView starts a type 1 load, and in onDataLoaded the returned list replaces the
 * adapter's items. Tapping an unread row sends a type 2 request, sets isRead to 1 locally and
 * redraws only that row. After each change, refreshLogStatus copies the list to the shared
 * MainTabHelper and sets the dot on tab 0 of the host, which must be an UpdateLogActivity.
 */
package com.allelia.yuekao.mvp.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.UpdateQuestionBean;
import com.allelia.yuekao.mvp.ui.activity.AnswerQuestionActivity;
import com.allelia.yuekao.mvp.ui.activity.UpdateLogActivity;
import com.allelia.yuekao.mvp.ui.adapter.UpdateQuestionAdapter;
import com.allelia.yuekao.util.CommonUtils;

import com.allelia.yuekao.base.BaseMvpFragment;
import com.allelia.yuekao.mvp.presenter.UpdateQuestionPresenter;
import com.allelia.yuekao.util.MainTabHelper;

import java.util.ArrayList;
import java.util.List;

public class UpdateQuestionFragment extends BaseMvpFragment<UpdateQuestionPresenter> {

    /**
     * Version ID of the last tapped row, exposed through getSelectedVersionId.
     */
    public int selectedVersionId;

    @BindView(R.id.no_data_tv)
    public TextView no_data_tv;
    @BindView(R.id.listView)
    public ListView listView;

    public UpdateQuestionAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_updatequestion;
    }

    @Override
    public void initView() {
        mPresenter.loadData(1, null);
        List<UpdateQuestionBean> updateQuestionBeans=new ArrayList<>();
        adapter = new UpdateQuestionAdapter(updateQuestionBeans, mContext);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            selectedVersionId = adapter.getItems().get(position).getVersionID();
            if (adapter.getItems().get(position).getIsRead() == 0) {
                mPresenter.loadData(2, null);
                adapter.getItems().get(position).setIsRead(1);
                // getChildAt counts only the rows on screen, so the adapter position is shifted by
                // the first visible one. For example, row 5 with row 3 first on screen is child 2.
                // Rebinding just that holder avoids redrawing the whole list.
                UpdateQuestionAdapter.UpdateQuestionViewHolder holder = (UpdateQuestionAdapter.UpdateQuestionViewHolder) listView.getChildAt(position - listView.getFirstVisiblePosition()).getTag();
                holder.bindData(position);
                refreshLogStatus();
            }
            // The answering screen opens on every tap, whether the row was read or not.
            Intent intent = new Intent(mContext, AnswerQuestionActivity.class);
            intent.putExtra("FROM", "试题更新");
            intent.putExtra("CPTID", updateQuestionBeans.get(position).getVersionID());
            startActivity(intent);

        });
    }

    public int getSelectedVersionId() {
        return selectedVersionId;
    }

    @Override
    public UpdateQuestionPresenter createPresenter() {
        return new UpdateQuestionPresenter(this);
    }

    private void refreshLogStatus() {
        MainTabHelper.getInstance().setQuestionList(adapter.getItems());
        if (MainTabHelper.getInstance().isQuestionAllRead()) {
            ((UpdateLogActivity) mActivity).showZeroDot(0);
        } else {
            ((UpdateLogActivity) mActivity).showDot(0);
        }
    }

    @Override
    public void onDataLoaded(int type, Object data) {
        super.onDataLoaded(type, data);
        if (1 == type) {
            List items = (List) data;
            if (CommonUtils.isValid(items)) {
                adapter.replaceItems(items);
                refreshLogStatus();
            } else {
                // An empty or invalid list shows the empty-state text instead of rows.
                no_data_tv.setText("暂无试题更新~");
                no_data_tv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLoadError(int type, Throwable error) {
        super.onLoadError(type, error);
        // A type 1 error only reveals the empty view and keeps the text it already shows.
        if (1 == type) {
            no_data_tv.setVisibility(View.VISIBLE);
        }
    }
}
