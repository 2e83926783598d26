/*
 * Shows one level of the question bank's chapter tree as a list. The level comes from the "type"
 * extra and is resolved with MockExamPresenter.findChapter against the bank held by
 * AppPreferences. Tapping an entry records it as the current chapter, then either hands a leaf to
 * the presenter or opens another instance of this screen for the next level, so deeper levels
 * stack up as activities. onResume refetches the bank through request 1 when AppPreferences flags
 * a refresh, or otherwise reuses the held tree by calling onResult directly. Both paths end by
 * filling the adapter with the chapter's children.
 */
package com.allelia.yuekao.mvp.ui.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.widget.ListView;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.base.BaseActivity;
import com.allelia.yuekao.bean.QuestionBankBean;
import com.allelia.yuekao.mvp.ui.adapter.QuestionBankListAdapter;
import com.allelia.yuekao.util.CommonUtils;
import com.umeng.socialize.UMShareAPI;

import com.allelia.yuekao.mvp.presenter.MockExamPresenter;
import com.allelia.yuekao.util.AppPreferences;

import java.util.Map;

public class MockExamChapterActivity extends BaseActivity<MockExamPresenter> {

    @BindView(R.id.listView)
    public ListView listView;
    public int type;
    public QuestionBankBean.ChildsBean currentChapter;
    public QuestionBankListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_examchapter;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Defaults to 0 without the extra; when opened from a parent list, this is the tapped
        // entry's getLevel().
        type = intent.getIntExtra("type",0);
        currentChapter = presenter.findChapter(type,AppPreferences.getInstance().getQuestionBank());
        setToolbarTitle(currentChapter.getName());
        adapter = new QuestionBankListAdapter(this);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Taps within CommonUtils' fast-click window are ignored, so a level is not opened
            // twice.
            if(CommonUtils.isFastClick()) {//防止暴力点击
                return;
            }

            QuestionBankBean.ChildsBean bean = (QuestionBankBean.ChildsBean) adapter.getItems().get(position);
            AppPreferences.getInstance().setCurrentChapter(bean);
            // A null child list marks a leaf, and the presenter decides what a leaf opens.
            if(bean.getChilds() == null) {// 已经是最后一层目录了
                presenter.handleItemClick(bean,this);
            } else {// 去下一层目录
                // The tapped position is stored under the entry's level in the shared map,
                // recording where the user was at each depth.
                AppPreferences.getInstance().getChapterPositions().put(bean.getLevel(),position);
                Intent intentChapter = new Intent(MockExamChapterActivity.this,MockExamChapterActivity.class);
                // The next screen resolves its own chapter through findChapter using this level.
                intentChapter.putExtra("type",bean.getLevel());
                startActivity(intentChapter);
            }
        });

        // Clicks reported by the adapter itself go to handleItemChildClick, with no fast-click
        // check and no change to the current chapter.
        adapter.setOnItemClickListener((v, position) -> {
            QuestionBankBean.ChildsBean bean = (QuestionBankBean.ChildsBean) adapter.getItems().get(position);
            presenter.handleItemChildClick(bean,this);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(AppPreferences.getInstance().isRefreshNeeded()) {
            // The presenter's answer arrives later through onResult with request code 1.
            presenter.request(1,(Map) null);
        } else {
            // Passing false skips the reload branch of onResult but still refills the list from
            // the currentChapter already held.
            onResult(1,false);
        }
    }

    @Override
    public MockExamPresenter createPresenter() {
        return new MockExamPresenter(this);
    }

    @Override
    public void onResult(int requestCode, Object object) {
        // The object is cast to boolean, so request 1 must deliver a Boolean. On true the chapter
        // is looked up again in the reloaded bank, the refresh flag is cleared and the data is
        // marked loaded.
        if(requestCode == 1 && (boolean)object) {
            currentChapter = presenter.findChapter(type,AppPreferences.getInstance().getQuestionBank());
            AppPreferences.getInstance().setRefreshNeeded(false);
            AppPreferences.getInstance().setDataLoaded(true);
        }
        // The list changes only when the chapter and its children pass CommonUtils.isValid;
        // otherwise the previous items stay shown.
        if(CommonUtils.isValid(currentChapter) && CommonUtils.isValid(currentChapter.getChilds())) {
            adapter.setItems(currentChapter.getChilds());
        }
    }
}
