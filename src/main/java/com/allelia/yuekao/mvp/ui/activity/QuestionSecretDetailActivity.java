/*
 * Shows chapter detail pages in a pager, one page per child item, with previous/next buttons, a
 * directory button and a toolbar favourite toggle. onResume asks the presenter for the chapter
 * list, using request 1 or 4 depending on the "from" extra. onResult then installs that list in
 * the pager adapter and jumps to the chapter held in cptId; result 3 hands page details to the
 * adapter. Every page change goes through updatePageState, which recolours the arrows, refreshes
 * the favourite icon and toolbar title, and only then moves the pager. rightText, extras,
 * presenter and setToolbarTitle are inherited from BaseActivity.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.allelia.yuekao.R;
import com.allelia.yuekao.base.BaseActivity;
import com.allelia.yuekao.bean.QuestionSecretBean;
import com.allelia.yuekao.bean.QuestionSecretDetailsBean;
import com.allelia.yuekao.mvp.ui.views.NoScrollViewPager;
import com.allelia.yuekao.util.CommonUtils;

import com.allelia.yuekao.mvp.presenter.QuestionSecretDetailPresenter;
import com.allelia.yuekao.mvp.ui.adapter.QuestionSecretPagerAdapter;
import com.allelia.yuekao.mvp.ui.dialog.ConfirmDialog;

import java.util.List;

public class QuestionSecretDetailActivity extends BaseActivity<QuestionSecretDetailPresenter> {
    @BindView(R.id.secretDetail_viewPager)
    public NoScrollViewPager viewPager;
    @BindView(R.id.secretDetail_previous_tv)
    public TextView previous_tv;
    @BindView(R.id.secretDetail_directory_tv)
    public TextView directory_tv;
    @BindView(R.id.secretDetail_next_tv)
    public TextView next_tv;

    /**
     * Chapter id to show. It starts from the "type" extra and is replaced by the current page's id
     * before each list reload, so a reload lands back on the same chapter.
     */
    public int cptId;

    /**
     * 0 loads the list with request 1 and any other value with request 4; 1 also leaves the
     * favourite icon untouched.
     */
    public int from;

    public QuestionSecretPagerAdapter pagerAdapter;

    @BindColor(R.color.gray_204)
    public int gray_204;
    @BindColor(R.color.black_51)
    public int black_51;

    @BindDrawable(R.drawable.ic_right_dark)
    public Drawable ic_right_dark;
    @BindDrawable(R.drawable.ic_right_black)
    public Drawable ic_right_black;
    @BindDrawable(R.drawable.ic_left_black)
    public Drawable ic_left_black;
    @BindDrawable(R.drawable.ic_left_dark)
    public Drawable ic_left_dark;

    @BindDrawable(R.drawable.collect_secret_select)
    public Drawable collect_secret_select;
    @BindDrawable(R.drawable.collect_secret_unselect)
    public Drawable collect_secret_unSelect;

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_secret_detail;
    }

    @Override
    public void initView() {
        // The "type" extra carries the starting chapter id and defaults to 0.
        cptId = getIntent().getIntExtra("type", 0);
        from = getIntent().getIntExtra("from", 0);
        pagerAdapter = new QuestionSecretPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        // The dialog wording depends on the current page's favourite flag; confirming calls
        // toggleFavorite on the page that is current at that moment.
        rightText.setOnClickListener(view -> {
            if (CommonUtils.isFastClick()) return;
            new ConfirmDialog().setMessage(getCurrentChild().isFav() ? "是否将本节内容从我的收藏取消" : "是否添加本节内容到我的收藏")
                    .setPositiveButton(getString(R.string.define), view1 -> toggleFavorite(getCurrentChild()))
                    .setNegativeButton(getString(R.string.cancel), null).show(getSupportFragmentManager());
        });
    }

    /**
     * Removing a favourite sends request 7 with the chapter id; adding sends request 6 with no
     * parameters. Icon and flag flip locally at once, before any response. updateFavIcon runs
     * before setFav so both use the old value negated, e.g. isFav false gives updateFavIcon(true)
     * and then setFav(true).
     */
    private void toggleFavorite(QuestionSecretBean.ChildBean child) {
        if (child.isFav()) {
            // Cleared first so keys from an earlier request are not sent along.
            extras.clear();
            extras.put("materialCptIDs", String.valueOf(child.getMaterialCptID()));
            presenter.request(7, extras);
        } else {
            presenter.request(6, null);
        }
        updateFavIcon(!child.isFav());
        child.setFav(!child.isFav());
    }

    /**
     * getPositionByCptId returns -1 when the id is not in the list; the page is then left as it
     * is. A match jumps there without animation.
     */
    public void scrollToCptId(int cptId) {
        int position = pagerAdapter.getPositionByCptId(cptId);
        if (position != -1) {
            updatePageState(position, false);
        }
    }

    /**
     * 更新收藏图标
     */
    private void updateFavIcon(boolean b) {
        // With from == 1 the toolbar right text is never shown or changed.
        if (from == 1) return;
        rightText.setVisibility(View.VISIBLE);
        // Background and text are cleared so only the start drawable remains visible.
        rightText.setBackground(null);
        rightText.setText("");
        if (b) {
            CommonUtils.setDrawableByGravity(Gravity.START, rightText, collect_secret_select);
        } else {
            CommonUtils.setDrawableByGravity(Gravity.START, rightText, collect_secret_unSelect);
        }
    }

    @OnClick({R.id.secretDetail_previous_tv, R.id.secretDetail_directory_tv, R.id.secretDetail_next_tv})
    public void onViewClicked(View view) {
        if (CommonUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.secretDetail_previous_tv:
                // On the first page a previous tap does nothing.
                if (viewPager.getCurrentItem() > 0) {
                    QuestionSecretBean.ChildBean chil = pagerAdapter.getChild(viewPager.getCurrentItem() - 1);
                    // A neighbour with lock value 2 shows the lock tip instead of moving; the
                    // directory button has no such check here.
                    if (chil.getLock() == 2) {
                        presenter.showLockTip(this, null);
                    } else {
                        updatePageState(viewPager.getCurrentItem() - 1, true);
                    }
                }
                break;
            case R.id.secretDetail_next_tv:
                // e.g. with 5 pages and current item 4: 4 < 4 is false, so the last page ignores
                // next.
                if (viewPager.getCurrentItem() < pagerAdapter.getCount() - 1) {
                    QuestionSecretBean.ChildBean chil = pagerAdapter.getChild(viewPager.getCurrentItem() + 1);
                    if (chil.getLock() == 2) {
                        presenter.showLockTip(this, null);
                    } else {
                        updatePageState(viewPager.getCurrentItem() + 1, true);
                    }
                }
                break;
            case R.id.secretDetail_directory_tv:
                presenter.showDirectory(this);
                break;
        }

    }

    /**
     * 更新页面状态
     */
    private void updatePageState(int position, boolean smooth) {
        // First page greys previous, last page greys next, and middle pages show both in black.
        // With a single page, position 0 takes the first branch, so next stays black.
        if (position == 0) {
            previous_tv.setTextColor(gray_204);
            CommonUtils.setDrawableByGravity(Gravity.START, previous_tv, ic_left_dark);
            next_tv.setTextColor(black_51);
            CommonUtils.setDrawableByGravity(Gravity.END, next_tv, ic_right_black);
        } else if (position == pagerAdapter.getCount() - 1) {
            previous_tv.setTextColor(black_51);
            CommonUtils.setDrawableByGravity(Gravity.START, previous_tv, ic_left_black);
            next_tv.setTextColor(gray_204);
            CommonUtils.setDrawableByGravity(Gravity.END, next_tv, ic_right_dark);
        } else {
            previous_tv.setTextColor(black_51);
            CommonUtils.setDrawableByGravity(Gravity.START, previous_tv, ic_left_black);
            next_tv.setTextColor(black_51);
            CommonUtils.setDrawableByGravity(Gravity.END, next_tv, ic_right_black);
        }
        // Reads the child at the target position before the pager moves, so icon and title already
        // match the new page.
        updateFavIcon(pagerAdapter.getChild(position).isFav());
        setToolbarTitle(pagerAdapter.getChild(position).getChapterName());
        viewPager.setCurrentItem(position, smooth);
    }

    public QuestionSecretBean.ChildBean getCurrentChild() {
        return pagerAdapter.getChild(viewPager.getCurrentItem());
    }

    @Override
    public QuestionSecretDetailPresenter createPresenter() {
        return new QuestionSecretDetailPresenter(this);
    }

    @Override
    public void onResult(int type, Object var) {
        switch (type) {
            case 1:
            case 4:
                // Remembers the chapter on screen before the list is replaced, so the following
                // scroll returns to it.
                if (getCurrentChild() != null) {
                    cptId = getCurrentChild().getMaterialCptID();
                }
                // An invalid converted list keeps the adapter's old list, but the scroll to cptId
                // still runs against it.
                List<QuestionSecretBean.ChildBean> secretIndexData = presenter.getChildList((List) var);
                if (CommonUtils.isValid(secretIndexData)) {
                    pagerAdapter.setChildList(secretIndexData);
                }
                scrollToCptId(cptId);
                break;
            case 3:
                // Details are only applied when the result is valid; otherwise the current pages
                // are kept.
                if (CommonUtils.isValid(var)) {
                    pagerAdapter.setDetails((QuestionSecretDetailsBean) var);
                }
                break;
            default:
        }
    }

    @Override
    public void onBackPressed() {
        // Request 5 is sent before the activity starts finishing.
        presenter.request(5, null);
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list and favourite flags are refreshed after returning from
        // another screen.
        if (from == 0) {
            presenter.request(1, null);
        } else {
            presenter.request(4, null);
        }
    }
}
