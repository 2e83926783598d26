/*
 * Shows a list of books. The title is taken from the "name" extra, or a default string is used
 * when the extra is null or empty. initUtil creates the presenter, setViews has it install an
 * adapter with the item layout, and netForView asks it to load data. Both setViews and netForView
 * use the presenter, so initUtil must run first.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.contract.KnowledgeContract;
import com.allelia.yuekao.mvp.presenter.BookMenuPresenter;
import com.allelia.yuekao.network.async.InitView;

/**
 * 图书分类，图书名称
 */
public class SpeakPointBookMenuActivity extends DbaseActivity implements KnowledgeContract.KnowledgeView, InitView {

    private BookMenuPresenter presenter;
    private String bookName; //图书名称

    @BindView(R.id.common_listView)
    ListView menuList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_listview);
        // Binding runs after setContentView, because the list must exist in the layout before it
        // can be looked up.
        ButterKnife.bind(this);

        bookName = getIntent().getStringExtra("name");
        // An empty string is treated like a missing extra, so the default title is used instead.
        if (bookName!=null && bookName.length()>0) {
            setTitleContent(bookName);
        }else {
            setTitleContent(getString(R.string.title_speak));
        }

        initUtil();
        setViews();
        netForView();


    }

    @Override
    public void findViews() {

    }

    @Override
    public ListView getRecyclerView() {
        return menuList;
    }

    @Override
    public void initUtil() {
        presenter = new BookMenuPresenter(this);
    }

    @Override
    public void setViews() {
        presenter.initAdapter(this, R.layout.video_speak_menu_item);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void netForView() {
        presenter.refreshAll();
    }
}
