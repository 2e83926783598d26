/*
 * Page that lists answer results for one exam in a plain ListView backed by an AnswerListAdapter.
 * The constructor stores its arguments and runs loadAll() to inflate the view and bind any list it
 * was given. It then creates an AnswerListPresenter whose callback replaces the list and adapter
 * when fresh data arrives. Tapping a row toggles that row's expanded state through its view
 * holder.
 */
package com.allelia.yuekao.upmvp.ui.view;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.contract.SettingsContract;
import com.allelia.yuekao.upmvp.presenter.AnswerListPresenter;
import com.allelia.yuekao.upmvp.listener.CallbackListener;
import com.allelia.yuekao.upmvp.model.bean.AnswerTestItemsBean;
import com.allelia.yuekao.upmvp.ui.adapter.AnswerListAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 作答结果
 **/
public class AnswerListPager implements SettingsContract.SettingsListener {

    private static final String TAG = "WgzxAnswerListPager=";
    public View rootView;
    public ListView listView;
    private Activity activity;
    private AnswerListAdapter adapter;

    private ArrayList<AnswerTestItemsBean> answerList;//作答结果数据
    private int examId;

    private String queryMode;
    private String keyword;

    private AnswerListPresenter presenter;

    public AnswerListPager(Activity activity, String queryMode, int examId, ArrayList<AnswerTestItemsBean> answerList, String keyword) {
        this.activity = activity;
        this.queryMode = queryMode;
        this.examId = examId;
        this.answerList = answerList;
        this.keyword = keyword;

        // loadAll() must run before the presenter is created, because onCallback writes to
        // listView, which loadAll() sets.
        loadAll();
        presenter = new AnswerListPresenter(activity, queryMode, examId, keyword,
                this::onCallback);
    }

    /**
     * 刷新数据
     */
    private void onCallback(CallbackListener.State state, Object data) {
        if (state == CallbackListener.State.ONE) { //获取new数据
            // State ONE carries a map whose "data_list" entry becomes the new result list; a fresh
            // adapter is built instead of updating the old one, and every other state is ignored.
            HashMap<String, Object> dataMap = (HashMap) data;
            answerList = (ArrayList<AnswerTestItemsBean>) dataMap.get("data_list");
            adapter = new AnswerListAdapter(activity, answerList, queryMode, examId);
            // The keyword is handed to the adapter only in the 查找试题 query mode.
            if ("查找试题".equals(queryMode)) adapter.setKeyword(keyword);
            listView.setAdapter(adapter);
        }
    }

    @Override
    public void loadAll() {
        rootView = View.inflate(activity, R.layout.common_listview, null);
        listView = rootView.findViewById(R.id.common_listView);
        // A transparent selector means a tapped row shows no highlight.
        listView.setSelector(R.color.transparent);
        // With a null list the ListView stays without an adapter until the presenter callback
        // supplies one.
        if (answerList != null) {
            adapter = new AnswerListAdapter(activity, answerList, queryMode, examId);
            if ("查找试题".equals(queryMode)) adapter.setKeyword(keyword);
            listView.setAdapter(adapter);
        }
        listView.setOnItemClickListener(this::onItemClick);
    }


    @SuppressWarnings("all")
    private void onItemClick(AdapterView<?> adapterView, View v, int position, long l) {
        // getChildAt counts only visible children, so the adapter position is offset by the first
        // visible position; for example, position 12 with first visible 10 gives child 2.
        AnswerListAdapter.AnswerListViewHolder holder = (AnswerListAdapter.AnswerListViewHolder) listView
                .getChildAt(position - listView.getFirstVisiblePosition()).getTag();
        holder.toggleExpanded(position);
    }
}
