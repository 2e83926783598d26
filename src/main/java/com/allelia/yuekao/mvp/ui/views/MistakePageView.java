/*
 * Backs one page of MyMistakeTwoActivity's pager. The constructor inflates the page layout and
 * finds its expandable list. Later, loadData hands this page, its index and its type to a newly
 * built MistakeListPresenter, and that presenter loads the items for the list.
 */
package com.allelia.yuekao.mvp.ui.views;

import android.widget.ExpandableListView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.presenter.MistakeListPresenter;
import com.allelia.yuekao.mvp.ui.activity.MyMistakeTwoActivity;

/**
 * MyMistakeTwoActivity 的一页(第 page 页, 从 0 数起): 一个题目列表, 由 MistakeListPresenter 按 type
 * (我的错题、我的收藏、我的笔记、易错试题、热点试题) 取数据并填上 AnswerSheetAdapter.
 */
public class MistakePageView extends MistakeItemView {

    public ExpandableListView listView;
    private final MyMistakeTwoActivity activity;
    private final int page;
    private final String type;

    public MistakePageView(MyMistakeTwoActivity activity, int page, String type) {
        this.activity = activity;
        this.page = page;
        this.type = type;
        // No parent is given here; the pager adapter adds the view to the ViewPager later.
        view = activity.getLayoutInflater().inflate(R.layout.view_mistake_page, null);
        listView = view.findViewById(R.id.mistake_page_list);
    }

    @Override
    public void loadData() {
        // Every call creates a fresh presenter and calls loadByType again; no state carries over
        // between calls.
        new MistakeListPresenter(activity, this).loadByType(page, type);
    }
}
