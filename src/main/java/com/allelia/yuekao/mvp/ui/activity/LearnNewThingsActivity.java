/*
 * Shows one of several question screens, chosen by the "type" string extra, which is compared with
 * string resources and also used as the title. The learn-new-things type shows a two-column grid
 * whose entries reopen this activity with the entry's title as the new type. Every other type
 * shows a ViewPager of question pages. For those, presenter request 1 returns a total, and
 * handleMessage turns it into 50-question pages for the pager adapter. The find-questions type
 * sends that request only after a search of at least two characters, and the previous/next buttons
 * and page label follow the pager position.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.allelia.yuekao.R;
import com.allelia.yuekao.base.BaseActivity;
import com.allelia.yuekao.bean.AbaseBean;
import com.allelia.yuekao.bean.AnswerBean;
import com.allelia.yuekao.mvp.ui.adapter.LearnNewThingsRecyclerAdapter;
import com.allelia.yuekao.network.ApiException;
import com.allelia.yuekao.util.CommonUtils;

import com.allelia.yuekao.mvp.presenter.LearnNewThingsPresenter;
import com.allelia.yuekao.mvp.ui.adapter.LearnPagerAdapter;
import com.allelia.yuekao.util.ToastUtils;

import java.util.List;

/**
 * 学新的东西界面
 * 1.学新的东西
 * 2.我的错题
 * 3.我的收藏
 * 4.我的笔记
 * 5.查找试题
 * 6.易错试题
 * 7.热点试题
 */
public class LearnNewThingsActivity extends BaseActivity<LearnNewThingsPresenter> {
    /**
     * Must be non-null and equal to one of the resource strings checked in loadContentByType; any
     * other value loads nothing.
     */
    public String contentType;//页面内容类型
    /**
     * darkColor and the dark arrows mark the side that cannot move further (first or last page);
     * the black ones mark a side that can.
     */
    @BindColor(R.color.gray_204)
    public int darkColor;
    @BindColor(R.color.black_51)
    public int blackColor;
    @BindColor(R.color.gray_243)
    public int bgColor;
    @BindDrawable(R.drawable.ic_left_dark)
    public Drawable ic_left_dark;
    @BindDrawable(R.drawable.ic_right_dark)
    public Drawable ic_right_dark;
    @BindDrawable(R.drawable.ic_left_black)
    public Drawable ic_left_black;
    @BindDrawable(R.drawable.ic_right_black)
    public Drawable ic_right_black;
    @BindDrawable(R.drawable.ic_nodate_wrongquestion)
    public Drawable ic_nodate_wrongquestion;
    @BindDrawable(R.drawable.ic_nodata_collect)
    public Drawable ic_nodata_collect;
    @BindDrawable(R.drawable.ic_nodata_note)
    public Drawable ic_nodata_note;
    @BindDrawable(R.drawable.ic_nodata_search)
    public Drawable ic_nodata_search;
    @BindView(R.id.page_tv)
    public TextView page_tv;
    @BindView(R.id.previous_page_tv)
    public TextView previous_page_tv;
    @BindView(R.id.no_data_tv)
    public TextView no_data_tv;
    @BindView(R.id.next_page_tv)
    public TextView next_page_tv;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;
    @BindView(R.id.search_edit)
    public EditText search_edit;
    @BindView(R.id.learn_rlv)
    public RecyclerView learn_rlv;
    @BindView(R.id.search_iv)
    public ImageView search_iv;
    @BindView(R.id.container_linear)
    public ConstraintLayout container_linear;
    @BindView(R.id.search_edit_linear)
    public LinearLayout search_edit_linear;
    @BindView(R.id.switch_page_fr)
    public FrameLayout switch_page_fr;

    public LearnPagerAdapter pagerAdapter;//页面适配器
    /**
     * Stays null unless a search has run; it is passed to the pager adapter with each page count.
     */
    public String searchKeyword;//搜索关键字

    @Override
    public void initData() {
        contentType = getIntent().getStringExtra("type");
        // The presenter gets the type before any request, since loadContentByType may send one
        // right away.
        presenter.setContentType(contentType);
        setTitleText(contentType);
        loadContentByType();
    }

    @Override
    public LearnNewThingsPresenter createPresenter() {
        return new LearnNewThingsPresenter(this);
    }

    public int getCptId() {
        // Returns -1 when the caller passed no CPTID.
        return getIntent().getIntExtra("CPTID", -1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_learnnewthings;
    }

    /**
     * 根据内容，选择加载什么内容/样式
     */
    private void loadContentByType() {
        // Grid entry titles are passed on as the type, so they must equal these resource strings
        // for the new screen to load anything.
        if (contentType.equals(getString(R.string.learn_new_things))) {
            learn_rlv.setVisibility(View.VISIBLE);//初始化新功能部分地方的RecyclerView
            container_linear.setBackgroundColor(bgColor);
            initLearnRecycler();
        } else if (contentType.equals(getString(R.string.my_wrong_question))) {
            no_data_tv.setText("您还没有错题~");
            CommonUtils.setDrawableByGravity(Gravity.TOP, no_data_tv, ic_nodate_wrongquestion);
            setupViewPager();//初始化ViewPager
            // The reply arrives as message type 1 carrying the total count.
            presenter.request(1, extras);
        } else if (contentType.equals(getString(R.string.my_collection))) {
            no_data_tv.setText("您还没有收藏~");
            CommonUtils.setDrawableByGravity(Gravity.TOP, no_data_tv, ic_nodata_collect);
            setupViewPager();//初始化ViewPager
            presenter.request(1, extras);
        } else if (contentType.equals(getString(R.string.my_notes))) {
            no_data_tv.setText("您还没有笔记~");
            CommonUtils.setDrawableByGravity(Gravity.TOP, no_data_tv, ic_nodata_note);
            setupViewPager();//初始化ViewPager
            presenter.request(1, extras);
        } else if (contentType.equals(getString(R.string.find_test_questions))) {
            no_data_tv.setText("未找到该试题~");
            CommonUtils.setDrawableByGravity(Gravity.TOP, no_data_tv, ic_nodata_search);
            setupViewPager();//初始化ViewPager
            // The find type sends no request yet; the search box is shown and performSearch sends
            // it.
            search_edit_linear.setVisibility(View.VISIBLE);
            bindSearchEditor();
        } else if (contentType.equals(getString(R.string.error_prone_questions))) {
            // This type and the popular one set no empty-state image, only text.
            no_data_tv.setText("暂无易错试题~");
            setupViewPager();//初始化ViewPager
            presenter.request(1, extras);
        } else if (contentType.equals(getString(R.string.popular_questions))) {
            no_data_tv.setText("暂无热点试题~");
            setupViewPager();//初始化ViewPager
            presenter.request(1, extras);
        }
    }

    /**
     * 绑定搜索框
     */
    private void bindSearchEditor() {
        search_edit.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed; any other editor action returns false so default
            // handling goes on.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//搜索动作
                performSearch();
                return true;
            }
            return false;
        });
    }

    private void initLearnRecycler() {//设置学习.../我的...部分的RecyclerView
        //(1).设置界面布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        learn_rlv.setLayoutManager(layoutManager);
        //(2).获取ItemBeans实例
        List<AbaseBean> list = presenter.getLearnItems();
        //(3).Adapter绑定Recycler
        LearnNewThingsRecyclerAdapter learnNewThingsRecyclerAdapter
                = new LearnNewThingsRecyclerAdapter(list, this);
        learn_rlv.setAdapter(learnNewThingsRecyclerAdapter);
        //(4).设置监听
        Intent intent = new Intent();
        learnNewThingsRecyclerAdapter.setListener((view, position) -> {
            if (CommonUtils.isFastClick()) return;
            intent.setClass(LearnNewThingsActivity.this, LearnNewThingsActivity.class);
            intent.putExtra("type", list.get(position).getTitle());
            startActivity(intent);
        });
    }

    /**
     * 初始化ViewPager
     */
    private void setupViewPager() {
        mViewPager.setVisibility(View.VISIBLE);
        pagerAdapter = new LearnPagerAdapter(getSupportFragmentManager(), contentType);
        mViewPager.setAdapter(pagerAdapter);
        // The label is set here because the page listener fires only on later page changes, not
        // for the first page.
        page_tv.setText("第1页");//初始化页码文本
        addPageChangeListener();
    }

    /**
     * 设置ViewPager页面切换监听器
     */
    private void addPageChangeListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int i, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                // The last-page check comes first: with a single page, index 0 takes this branch,
                // so "previous" is black and "next" is dark.
                if (arg0 == pagerAdapter.getCount() - 1) {//最后一页
                    previous_page_tv.setTextColor(blackColor);
                    CommonUtils.setDrawableByGravity(Gravity.START, previous_page_tv, ic_left_black);
                    next_page_tv.setTextColor(darkColor);
                    CommonUtils.setDrawableByGravity(Gravity.END, next_page_tv, ic_right_dark);
                } else if (arg0 == 0) {//第一页
                    previous_page_tv.setTextColor(darkColor);
                    CommonUtils.setDrawableByGravity(Gravity.START, previous_page_tv, ic_left_dark);
                    next_page_tv.setTextColor(blackColor);
                    CommonUtils.setDrawableByGravity(Gravity.END, next_page_tv, ic_right_black);

                } else {//中间页
                    previous_page_tv.setTextColor(blackColor);
                    CommonUtils.setDrawableByGravity(Gravity.START, previous_page_tv, ic_left_black);
                    next_page_tv.setTextColor(blackColor);
                    CommonUtils.setDrawableByGravity(Gravity.END, next_page_tv, ic_right_black);
                }
                // The index is zero-based and the label one-based; for example, index 2 shows 第3页.
                String page = "第" + (arg0 + 1) + "页";
                page_tv.setText(page);
            }
        });
    }


    /**
     * 切换上一页/下一页，搜索
     */
    @OnClick({R.id.next_page_tv, R.id.previous_page_tv, R.id.search_iv})
    public void onViewClicked(View view) {
        // The fast-click check applies to all three buttons, including search.
        if (CommonUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.next_page_tv:
                // Both bounds keep the pager index within 0..getCount()-1.
                if (mViewPager.getCurrentItem() < pagerAdapter.getCount() - 1)
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);//下一页
                break;
            case R.id.previous_page_tv:
                if (mViewPager.getCurrentItem() > 0)
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);//上一页
                break;
            case R.id.search_iv:
                performSearch();
                break;
        }
    }

    /**
     * 搜索
     */
    private void performSearch() {
        if (CommonUtils.isKeyboardVisible(LearnNewThingsActivity.this)) CommonUtils.hideSoftInput(LearnNewThingsActivity.this);
        searchKeyword = search_edit.getText().toString();
        // At least two characters are needed; a single character only shows the hint toast and
        // sends nothing.
        if (searchKeyword.length() > 1) {//长度大于1
            // The presenter keeps the keyword, then request 1 fetches the matching total, which
            // rebuilds the pages in handleMessage.
            presenter.search(searchKeyword);
            presenter.request(1, extras);
            ToastUtils.show("正在搜索...");
        } else {
            ToastUtils.show("请输入两个以上字符,以便更精确查找");
        }
    }

    @Override
    public void handleMessage(int messageType, Object msgObj) {
        super.handleMessage(messageType, msgObj);
        if (1 == messageType) {//获取总数
            // An invalid reply leaves every view as it was.
            if (!CommonUtils.isValid(msgObj)) return;
            AnswerBean answerBean = (AnswerBean) msgObj;
            int count = answerBean.getWgzxCount();//总数
            // Worked example: count 120 gives 120/50 = 2 and z = 2.4; the remainder adds a page,
            // giving 3. Count 100 gives 2 and z = 2.0, so it stays 2. Count 0 gives 0 pages.
            int pageCount = count / 50;//每页展示50条数据
            float z = (float) count / 50;//此次计算用于判断试题是否为50的整数倍
            if (z - pageCount != 0)//若不是50的整数倍，应多一页
                pageCount += 1;
            if (pageCount == 0) {//0个
                no_data_tv.setVisibility(View.VISIBLE);//显示暂无试题图片
            } else {
                no_data_tv.setVisibility(View.GONE);
                // The title shows the total; for example, a count of 120 gives the type text
                // followed by "(120)".
                setTitleText(contentType.concat("(").concat(String.valueOf(count)).concat(")"));
                // With a single page the previous/next bar is hidden, since there is nowhere to
                // move.
                if (pageCount > 1) //大于1页，显示页码切换按钮
                    switch_page_fr.setVisibility(View.VISIBLE);
                else//不到一页，不需要切换页了
                    switch_page_fr.setVisibility(View.GONE);
                // The keyword is null outside searches, so non-search types pass null here.
                pagerAdapter.updatePages(pageCount, searchKeyword);
            }
        }
    }

    @Override
    public void handleError(int code, Throwable throwable) {
        super.handleError(code, throwable);
        // Only an ApiException shows the empty-state view; other errors go only to the base
        // handler.
        if (throwable instanceof ApiException)
            no_data_tv.setVisibility(View.VISIBLE);
    }
}
