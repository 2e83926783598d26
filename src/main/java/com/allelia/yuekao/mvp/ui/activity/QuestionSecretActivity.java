/*
 * One screen class serves four cases chosen by two extras: "from" (the main list or the user's
 * collection) and "type" (a root list or a child chapter). Root rows start another instance at the
 * child level, passing the row position in "data". A child leaf either asks the presenter to
 * unlock (lock 2) or opens the detail screen. Each resume refetches (code 1 for main, 4 for the
 * collection), and onResult merges the reply into the current items. In the collection, the
 * toolbar button toggles an edit mode with select-all and delete. A delete (code 7) triggers a
 * refetch of the collection.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.allelia.yuekao.R;
import com.allelia.yuekao.base.BaseActivity;
import com.allelia.yuekao.bean.QuestionSecretBean;
import com.allelia.yuekao.mvp.ui.adapter.QuestionSecretAdapter;
import com.allelia.yuekao.network.ApiException;
import com.allelia.yuekao.util.CommonUtils;

import com.allelia.yuekao.mvp.presenter.QuestionSecretDetailPresenter;
import com.allelia.yuekao.util.SecretItemAnimator;
import com.allelia.yuekao.util.ToastUtils;

import java.util.List;

/**
 * 问题秘籍
 */
public class QuestionSecretActivity extends BaseActivity<QuestionSecretDetailPresenter> {

    /**
     * The level of list being shown, read from the "type" extra.
     */
    public static final int TYPE_ROOT = 0;
    public static final int TYPE_CHILD = 1;

    /**
     * The source list, read from the "from" extra; SOURCE_SUB is the user's collection.
     */
    public static final int SOURCE_MAIN = 0;
    public static final int SOURCE_SUB = 1;

    @BindView(R.id.question_rlv)
    public RecyclerView question_rlv;
    @BindView(R.id.selected_linear)
    public LinearLayout selected_linear;
    @BindView(R.id.select_tv)
    public TextView select_tv;
    @BindView(R.id.no_data_tv)
    public TextView no_data_tv;
    @BindDrawable(R.drawable.ic_edit)
    public Drawable ic_edit;

    public QuestionSecretAdapter adapter;
    /**
     * data is the position of the root row that opened a child screen, or -1 when absent, and it
     * is forwarded to the detail screen.
     */
    public int type,
            from,
            data;

    /**
     * The toolbar text holds the mode: "cancel" while editing, or "edit" with the edit icon
     * otherwise. onViewClicked reads this text back to pick the next mode. The select-all label is
     * reset each time editing starts.
     */
    private void setEditMode(boolean isEditable) {
        if (isEditable) {
            selected_linear.setVisibility(View.VISIBLE);
            select_tv.setText(getString(R.string.select_all));
            rightText.setText(getString(R.string.cancel));
            rightText.setBackground(null);
            CommonUtils.setDrawableByGravity(Gravity.START, rightText, null);
        } else {
            rightText.setText(getString(R.string.edit));
            rightText.setBackground(null);
            CommonUtils.setDrawableByGravity(Gravity.START, rightText, ic_edit);
            selected_linear.setVisibility(View.GONE);
        }

        adapter.setSelectable(isEditable);
    }

    private void initAdapter() {
        question_rlv.setItemAnimator(new SecretItemAnimator());
        question_rlv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QuestionSecretAdapter(this, type);
        question_rlv.setAdapter(adapter);

        // What a tap does depends on the type read in initData.
        adapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent();
            QuestionSecretBean.ChildBean selectedItem = adapter.getItems().get(position);
            switch (type) {
                case TYPE_ROOT://跳到下一级
                    intent.setClass(this, QuestionSecretActivity.class);
                    // Only the row position is passed, not the item itself; the child screen loads
                    // its own list in onResume.
                    intent.putExtra("data", position);
                    intent.putExtra("from", from);
                    intent.putExtra("title", selectedItem.getChapterName());
                    intent.putExtra("type", TYPE_CHILD);
                    startActivity(intent);
                    break;
                case TYPE_CHILD:
                    // At the child level, rows that have children do nothing when tapped.
                    if (!CommonUtils.isValid(selectedItem.getChilds())) {
                        if (selectedItem.getLock() == 2) {//需要解密的
                            presenter.requestUnlock(this, null);
                        } else {
                            intent.setClass(this, QuestionSecretDetailActivity.class);
                            intent.putExtra("data", data);
                            intent.putExtra("type", selectedItem.getMaterialCptID());
                            intent.putExtra("from", from);
                            startActivity(intent);
                        }
                    }
                    break;
            }
        });
    }

    @Override
    public void initData() {
        // With no extras, the defaults give the main root list.
        type = getIntent().getIntExtra("type", TYPE_ROOT);
        from = getIntent().getIntExtra("from", SOURCE_MAIN);
        data = getIntent().getIntExtra("data", -1);

        initAdapter();
        // Only the main root screen sends code 8 and shows a link to the collection in the
        // toolbar.
        if (from == SOURCE_MAIN && type == TYPE_ROOT) {
            presenter.requestData(8, null);
            setTitle(getString(R.string.question_secret));
            rightText.setVisibility(View.VISIBLE);
            rightText.setBackground(null);
            rightText.setText(getString(R.string.my_collection));
            rightText.setTextColor(CommonUtils.getColorById(this, R.color.colorTheme));
        }
        // Collection screens open with editing off and the edit button shown.
        if (from == SOURCE_SUB) {
            rightText.setVisibility(View.VISIBLE);
            setEditMode(false);
            if (type == TYPE_ROOT) {
                setTitle(getString(R.string.my_collection));
            }
        }
        // Child screens take their title from the chapter name the parent passed.
        if (type == TYPE_CHILD) {
            setTitle(getIntent().getStringExtra("title"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar button stays disabled until a non-empty list arrives in onResult, so it
        // cannot act on empty or failed data.
        rightText.setEnabled(false);
        //更新数据源
        if (from == SOURCE_MAIN) {
            presenter.requestData(1, null);
        } else {
            presenter.requestData(4, null);
        }
    }

    @OnClick({R.id.commonToolbar_rightText_tv, R.id.select_tv, R.id.delete_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commonToolbar_rightText_tv://编辑 或者取消
                if (from == SOURCE_MAIN) {//我的收藏
                    Intent intent = new Intent(this, QuestionSecretActivity.class);
                    // 1 is SOURCE_SUB, and type defaults to TYPE_ROOT, which opens the collection
                    // root.
                    intent.putExtra("from", 1);
                    startActivity(intent);
                } else {//按钮 编辑 取消 切换
                    // Editing starts when the button reads "edit" and stops when it reads anything
                    // else.
                    setEditMode(rightText.getText().equals(getString(R.string.edit)));
                }
                break;
            case R.id.select_tv:
                // The label is read before it is flipped. For example, a label of "select all"
                // selects every item and changes the label to "cancel select all".
                boolean selectAll = select_tv.getText().equals(getString(R.string.select_all));
                if (selectAll)
                    select_tv.setText(getString(R.string.cancel_select_all));
                else
                    select_tv.setText(getString(R.string.select_all));
                adapter.selectAll(selectAll);
                break;
            case R.id.delete_tv://删除选中的
                String selectedIds = adapter.getSelectedIds();
                // An empty id string means nothing is checked. The shared extras map is cleared
                // first so that keys left from earlier requests are not sent.
                if (selectedIds.length() == 0) {
                    ToastUtils.showToast("请选择您要删除的条目！");
                } else {
                    ToastUtils.showToast("正在删除,请稍后...");
                    extras.clear();
                    extras.put("materialCptIDs", selectedIds);
                    presenter.requestData(7, extras);
                }
                break;
        }
    }

    @Override
    public QuestionSecretDetailPresenter createPresenter() {
        return new QuestionSecretDetailPresenter(this);
    }

    @Override
    public void onResult(int code, Object data) {
        if (code == 1 || code == 4) {
            // mergeItems combines the current adapter items with the new list. An empty result
            // clears the list and shows empty-state text that depends on the source.
            List<QuestionSecretBean.ChildBean> list = presenter.mergeItems(adapter.getItems(), (List<QuestionSecretBean.ChildBean>) data);
            if (CommonUtils.isValid(list)) {
                rightText.setEnabled(true);
                no_data_tv.setVisibility(View.GONE);
                adapter.setItems(list);
            } else {
                adapter.getItems().clear();
                adapter.notifyDataSetChanged();
                no_data_tv.setText(from == SOURCE_MAIN ? "暂无秘笈" : "暂无收藏");
                no_data_tv.setVisibility(View.VISIBLE);
            }
        }
        // After a successful delete, the collection is fetched again and editing ends.
        if (code == 7) {
            //重新请求我的收藏
            presenter.requestData(4, null);
            ToastUtils.showToast("已删除");
            setEditMode(false);
        }
    }

    @Override
    public void onErrorResult(int code, Throwable e) {
        super.onErrorResult(code, e);
        // On a load failure, the list is emptied and the button disabled. Only an ApiException
        // replaces the message; other errors leave the previous text.
        if (code == 1 || code == 4) {
            rightText.setEnabled(false);
            if (e instanceof ApiException) {
                no_data_tv.setText(e.getMessage());
            }
            no_data_tv.setVisibility(View.VISIBLE);
            adapter.getItems().clear();
            adapter.notifyDataSetChanged();
        }
        // A failed delete also ends editing.
        if (code == 7) {
            setEditMode(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_questionsecret;
    }
}
