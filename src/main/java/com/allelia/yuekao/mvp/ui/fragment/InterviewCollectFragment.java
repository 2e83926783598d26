/*
 * Shows the collected interview items for one type, taken from the fragment arguments, in a list
 * with an optional selection bar for deleting entries. The host activity delivers loaded data
 * through onResult, which either fills the adapter or clears it and shows an empty message;
 * onError puts an API error message in the same text view. setSelectMode shows or hides the
 * select/delete bar and switches the adapter's selection mode. Deleting collects the selected ids
 * from the adapter and hands them, with this fragment's type, to the host activity.
 */
package com.allelia.yuekao.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.ui.activity.InterviewCollectActivity;
import com.allelia.yuekao.mvp.ui.adapter.InterviewCollectAdapter;
import com.allelia.yuekao.network.ApiException;
import com.allelia.yuekao.util.CommonUtils;

import com.allelia.yuekao.base.BaseMvpFragment;
import com.allelia.yuekao.mvp.contract.ActivityContract;
import com.allelia.yuekao.util.ToastUtils;

import java.util.List;

public class InterviewCollectFragment extends BaseMvpFragment {

    @BindView(R.id.listView)
    public ListView listView;
    @BindView(R.id.selected_linear)
    public LinearLayout selected_linear;
    @BindView(R.id.select_tv)
    public TextView select_tv;
    @BindView(R.id.no_data_tv)
    public TextView no_data_tv;

    public InterviewCollectAdapter adapter;
    public InterviewCollectActivity collectActivity;
    public int type;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_interviewcollect;
    }

    @Override
    public ActivityContract.ActivityPresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        // The cast requires the host to be InterviewCollectActivity; any other host throws
        // ClassCastException here.
        collectActivity = (InterviewCollectActivity) activity;
        // Without arguments the type falls back to 0, and that value then goes to the adapter and
        // to every delete request.
        type = getArguments() != null ? getArguments().getInt("type") : 0;
        adapter = new InterviewCollectAdapter(type, activity);
        listView.setAdapter(adapter);
    }

    @Override
    public void onResult(int requestCode, Object data) {
        // The result is cast to a raw List, so any other data type throws. When
        // CommonUtils.isValid accepts it, the items replace the adapter's content; otherwise old
        // items are cleared so they don't stay visible under the empty message.
        List list = (List) data;
        if (CommonUtils.isValid(list)) {
            adapter.setItems(list);
            no_data_tv.setVisibility(View.GONE);
        } else {
            // The clear and refresh run only when items exist, so an already empty list isn't
            // redrawn.
            if (adapter.getItems().size() > 0) {
                adapter.getItems().clear();
                adapter.notifyDataSetChanged();
            }
            no_data_tv.setText("暂无收藏");
            no_data_tv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(int requestCode, Throwable t) {
        // Only an ApiException replaces the message text; other errors show whatever text
        // no_data_tv already holds.
        super.onError(requestCode, t);
        if (t instanceof ApiException) {
            no_data_tv.setText(t.getMessage());
        }
        no_data_tv.setVisibility(View.VISIBLE);
    }

    public void setSelectMode(boolean visible) {
        if (visible) {
            selected_linear.setVisibility(View.VISIBLE);
            // Entering selection mode resets the label to select-all, so the next tap selects
            // every item.
            select_tv.setText(getString(R.string.select_all));
        } else {
            selected_linear.setVisibility(View.GONE);
        }
        adapter.setSelectionMode(visible);
    }

    @OnClick({R.id.select_tv, R.id.delete_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_tv:
                // The label text is the state: while it reads select_all, a tap selects everything
                // and the label becomes cancel; while it reads cancel, a tap deselects everything
                // and restores select_all.
                boolean selectAll = select_tv.getText().equals(getString(R.string.select_all));
                if (selectAll) select_tv.setText(getString(R.string.cancel));
                else select_tv.setText(getString(R.string.select_all));
                adapter.selectAll(selectAll);
                break;
            case R.id.delete_tv:
                String questionIds = adapter.getSelectedJson();
                // An empty id string means nothing is selected, so a prompt is shown and no delete
                // request is sent.
                if (questionIds.length() == 0) {
                    ToastUtils.show("请选择您要删除的条目！");
                } else {
                    ToastUtils.show("正在删除,请稍后...");
                    collectActivity.deleteTests(type, questionIds);
                }
                break;
        }
    }

    // true when the adapter holds at least one item
    public boolean isAdapterEmpty() {
        return adapter != null && CommonUtils.isValid(adapter.getItems());
    }
}
