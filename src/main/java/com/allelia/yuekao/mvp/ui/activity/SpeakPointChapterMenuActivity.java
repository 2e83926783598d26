/*
 * Shows the chapters of one book in an ExpandableListView. The book id comes from the "bookID"
 * extra and is handed to the presenter through getChildList. After binding and setting a fixed
 * title, onCreate creates the presenter and asks it to load the menu.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.os.Bundle;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.contract.SpeechChapterContract;
import com.allelia.yuekao.mvp.presenter.ChapterMenuPresenter;
import com.allelia.yuekao.network.async.InitView;

/**
 * 知识讲解 -- 章节页面
 */
public class SpeakPointChapterMenuActivity extends DbaseActivity implements SpeechChapterContract.SpeechChapterView, InitView {

    @BindView(R.id.show_lists)
    ExpandableListView showLists;

    private ChapterMenuPresenter presenter;
    private int bookId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speak_point_chapter_menu);
        // Defaults to 0 when the launching intent has no "bookID" extra.
        bookId = getIntent().getIntExtra("bookID", 0);
        // Runs after setContentView so the list view can be found.
        ButterKnife.bind(this);

        setTitleContent(getString(R.string.title_speak));

        // initUtil creates the presenter, so it must come before netForView, which calls
        // presenter.loadMenu.
        initUtil();
        setViews();
        netForView();
    }

    @Override
    public void findViews() {


    }

    @Override
    public ExpandableListView getRecyclerView() {
        return showLists;
    }

    @Override
    public int getChildList() {
        return bookId;
    }

    @Override
    public void initUtil() {
        presenter = new ChapterMenuPresenter(this);
    }

    @Override
    public void setViews() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void netForView() {
        presenter.loadMenu();
    }
}
