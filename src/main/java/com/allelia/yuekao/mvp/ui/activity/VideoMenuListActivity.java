/*
 * Shows a video catalogue list for one tag. onCreate reads a tag type and name from the launching
 * intent, titles the screen with the name, and then hands the work to a VideoMenuListPresenter.
 * The presenter builds an adapter from video_list_item for the tag type and then refreshes data
 * for that type. It reaches back through getRecyclerView for the bound ListView and through
 * getChildList for the tag type.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.contract.MissProblemContract;
import com.allelia.yuekao.mvp.presenter.VideoMenuListPresenter;
import com.allelia.yuekao.network.async.InitView;

/**
 * 视频目录列表
 */
public class VideoMenuListActivity extends DbaseActivity implements MissProblemContract.MissProblemView ,InitView{


    @BindView(R.id.common_listView)
    ListView otherMenuList;
    private VideoMenuListPresenter presenter;
    private int tagType;

    private String tagName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_listview);
        ButterKnife.bind(this);
        // tagType 和 tagName 由前一个界面通过 intent 传入
        Intent tIntent = getIntent();
        // Both extras use keys stored as string resources. A missing type falls back to 0, and a
        // missing name leaves tagName null, which is passed to setTitleContent unchanged.
        tagType = tIntent.getIntExtra(this.activity.getResources().getString(R.string.intent_tag_type), 0);
        tagName = tIntent.getStringExtra(this.activity.getResources().getString(R.string.intent_tag_name));
        setTitleContent(tagName);
        // Order matters: setViews and netForView both call the presenter that initUtil creates, so
        // calling either one first would dereference a null presenter.
        initUtil();
        setViews();
        netForView();
    }

    @Override
    public void initUtil() {
        presenter = new VideoMenuListPresenter(this);
    }

    @Override
    public void setViews() {
        presenter.setupAdapter(this, R.layout.video_list_item, tagType);
    }

    @Override
    public void netForView() {
        presenter.refresh(tagType);
    }

    @Override
    public void findViews() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public ListView getRecyclerView() {
        return otherMenuList;
    }

    @Override
    public int getChildList() {
        return tagType;
    }
}
