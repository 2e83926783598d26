/*
 * Lists one level of a question-bank tree, starting at the root when the "type" extra is absent or
 * 0. Tapping an item without children hands it to the presenter to open. Tapping an item with
 * children records the tapped position for the item's level and starts another TrainingActivity
 * for that level. Each resume reloads through the presenter when the user is logged in, and
 * otherwise calls showData with false. After a true result, showData fetches the level's bean
 * again, then shows its children or a no-data message.
 */
package com.allelia.yuekao.mvp.ui.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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

public class TrainingActivity extends BaseActivity<MockExamPresenter> {

    @BindView(R.id.training_lv)
    public ListView mListView;
    @BindView(R.id.no_data_tv)
    public TextView no_data_tv;

    public QuestionBankListAdapter adapter;
    /**
     * Tree level shown by this instance, taken from the "type" extra; 0 is the root and selects
     * the fixed training title.
     */
    public int level;

    public QuestionBankBean.ChildsBean currentBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_training;
    }

    @Override
    public void initView() {
        level = getIntent().getIntExtra("type", 0);
        currentBean = presenter.getChildsBean(level, AppPreferences.getInstance().getCurrentUserId());
        // For any level above 0, the title is the bean's name, so getChildsBean must return a
        // non-null bean for that level.
        setToolbarTitle(level == 0 ? getString(R.string.question_training) : currentBean.getName());

        adapter = new QuestionBankListAdapter(this);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            if (CommonUtils.isFastClick()) return;

            QuestionBankBean.ChildsBean bean = (QuestionBankBean.ChildsBean) adapter.getItems().get(position);

            // The tapped bean is stored in AppPreferences before either branch runs, so the
            // presenter or the next level can read it.
            AppPreferences.getInstance().setCurrentBean(bean);

            if (bean.getChilds() == null) {
                presenter.openBean(bean, this);
            } else {

                // 进入下一级，记录当前级别的点击位置
                AppPreferences.getInstance().getLevelPositions().put(bean.getLevel(),position);
                Intent intent = new Intent(TrainingActivity.this, TrainingActivity.class);
                intent.putExtra("type", bean.getLevel());
                startActivity(intent);
            }

        });
        // The adapter's own item listener, separate from the row click, passes that row's bean to
        // the presenter's download.
        adapter.setOnItemClickListener((view, position) ->
                presenter.download((QuestionBankBean.ChildsBean) adapter.getItems().get(position), this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng share API so that its share flows can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppPreferences.getInstance().isLoggedIn()) {
                presenter.loadData(1, (Map) null);
        }else {
            // When logged out, showData gets false, so the bean is not fetched again and the one
            // from initView or the last load is shown.
            showData(1,false);
        }

    }

    @Override
    public MockExamPresenter createPresenter() {
        return new MockExamPresenter(this);
    }

    @Override
    public void showData(int requestCode, Object data) {

        if (requestCode == 1) {

            // Request code 1 data is cast to boolean; onResume passes false directly when logged
            // out.
            boolean loginState= (boolean) data;

            if(loginState){
                AppPreferences.getInstance().setNeedRefresh(false);
                AppPreferences.getInstance().setLoaded(true);
                currentBean = presenter.getChildsBean(level, AppPreferences.getInstance().getCurrentUserId());

            }
        }

        // Children are shown only when both the bean and its child list pass CommonUtils.isValid;
        // otherwise the no-data text appears and the adapter keeps its previous items.
        if (CommonUtils.isValid(currentBean) && CommonUtils.isValid(currentBean.getChilds())) {
            adapter.setItems(currentBean.getChilds());
            no_data_tv.setVisibility(View.GONE);

            if (level == 0) {
                // Only the root level records its bean's ID as the current id in AppPreferences.
                AppPreferences.getInstance().setCurrentId(currentBean.getID());
            }
        } else {
            no_data_tv.setText("暂无密卷更新~");
            no_data_tv.setVisibility(View.VISIBLE);
        }
    }

}
