/*
 * Shows a paged list of questions of the kind named by the FROM extra. load asks
 * AnswerListPresenter for page 0. Once that answer gives the total, the code builds
 * AnswerPagerAdapter2 from the page count, the first page and the keyword, and sets the title to
 * the kind plus the total. For 查找试题, nothing loads until a keyword comes from the keyboard's
 * search action or the search button. The bottom buttons step one page at a time.
 */
package com.allelia.yuekao.upmvp.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.base.BasePresenter;
import com.allelia.yuekao.upmvp.base.SimpleActivity;
import com.allelia.yuekao.upmvp.listener.CallbackListener;
import com.allelia.yuekao.upmvp.model.bean.AnswerTestItemsBean;
import com.allelia.yuekao.upmvp.presenter.AnswerListPresenter;
import com.allelia.yuekao.upmvp.ui.adapter.AnswerPagerAdapter2;
import com.allelia.yuekao.upmvp.util.ToastUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * 温故知新的试题列表：我的错题 / 我的收藏 / 我的笔记 / 查找试题 / 易错试题 / 热点试题，
 * 以及成绩页的 本章错题 / 本章收藏 / 本章笔记（带 cptID）。
 * 每页 50 题，一页一个 AnswerListPager；第一页由本页面先取，得到总数后建立分页。
 */
public class WgzxAnswerListActivity extends SimpleActivity {

    private static final String TAG = "WgzxAnswerListActivity=";
    private static final String SEARCH = "查找试题";

    @BindView(R.id.wgzxAnswerList_search_ll)
    LinearLayout search_ll;
    @BindView(R.id.wgzxAnswerList_keyword_et)
    EditText keyword_et;
    @BindView(R.id.wgzxAnswerList_viewPager)
    ViewPager viewPager;
    @BindView(R.id.wgzxAnswerList_empty_tv)
    TextView empty_tv;
    @BindView(R.id.wgzxAnswerList_pageBar_ll)
    LinearLayout pageBar_ll;
    @BindView(R.id.wgzxAnswerList_page_tv)
    TextView page_tv;

    /**
     * The list kind from the intent, used as the title and handed to the presenter and the
     * adapter.
     */
    private String from;
    /**
     * The keyword of the last load, passed on to the adapter; null outside search.
     */
    private String keyword;
    private int pageCount;
    /**
     * Raised by each load; only the callback holding the current value is used.
     */
    private int loadSeq;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wgzx_answer_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        from = getIntent().getStringExtra("FROM");
        setTitleText(from);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPageNumber(position);
            }
        });
        // Comparing as SEARCH.equals(from) lets a missing extra fall to the else branch.
        if (SEARCH.equals(from)) {
            // 查找试题 waits for a keyword.
            search_ll.setVisibility(View.VISIBLE);
            keyword_et.setOnEditorActionListener(this::onEditorAction);
        } else {
            search_ll.setVisibility(View.GONE);
            load(null);
        }
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns true only for the search action, consuming it; other actions keep their default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
            return true;
        }
        return false;
    }

    private void search() {
        // Surrounding blanks are trimmed, so a keyword of only spaces is rejected as empty.
        String text = keyword_et.getText().toString().trim();
        if (text.isEmpty()) {
            ToastUtil.showShort("请输入要查找的关键字");
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(keyword_et.getWindowToken(), 0);
        load(text);
    }

    /**
     * Requests the first page; its answer gives the total, from which the pages are built.
     */
    private void load(String keyword) {
        this.keyword = keyword;
        // Searching A then B gives seqs 1 and 2. If A's answer arrives last, 1 != 2 and it is
        // dropped, so the list matches the latest search.
        final int seq = ++loadSeq;
        // Hides any earlier empty notice while the new request runs.
        empty_tv.setVisibility(View.GONE);
        new AnswerListPresenter(this, from, 0, keyword, (state, data) -> {
            if (seq == loadSeq) {
                onFirstPage(state, data);
            }
        });
    }

    private void onFirstPage(CallbackListener.State state, Object data) {
        // An answer that arrives after the activity started finishing is dropped.
        if (isFinishing()) {
            return;
        }
        if (state == CallbackListener.State.ONE) {
            Map<String, Object> map = (Map<String, Object>) data;
            int count = (Integer) map.get("count");
            // Rounds up. With a PAGE_SIZE of 50, 120 questions give (120 + 49) / 50 = 3 pages, and
            // 100 give exactly 2.
            pageCount = (count + AnswerListPresenter.PAGE_SIZE - 1) / AnswerListPresenter.PAGE_SIZE;
            setTitleText(from + "(" + count + ")");
            ArrayList<AnswerTestItemsBean> firstPage = (ArrayList<AnswerTestItemsBean>) map.get("data_list");
            viewPager.setAdapter(new AnswerPagerAdapter2(this, pageCount, from, firstPage, keyword));
            viewPager.setVisibility(View.VISIBLE);
            pageBar_ll.setVisibility(pageCount > 1 ? View.VISIBLE : View.GONE);
            showPageNumber(0);
        } else {
            // 失败或没有试题
            setTitleText(from + "(0)");
            // Removing the adapter drops the questions of any earlier search.
            viewPager.setAdapter(null);
            viewPager.setVisibility(View.GONE);
            pageBar_ll.setVisibility(View.GONE);
            empty_tv.setVisibility(View.VISIBLE);
        }
    }

    private void showPageNumber(int page) {
        // Pages are 0-based in the pager and 1-based on screen, so page 1 of 3 reads 第2/3页.
        page_tv.setText("第" + (page + 1) + "/" + pageCount + "页");
    }

    @OnClick({R.id.wgzxAnswerList_search_tv, R.id.wgzxAnswerList_previous_tv, R.id.wgzxAnswerList_next_tv})
    public void onViewClicked(View view) {
        // Read once; previous and next move one page from it and show a toast at either end.
        int current = viewPager.getCurrentItem();
        switch (view.getId()) {
            case R.id.wgzxAnswerList_search_tv:
                search();
                break;
            case R.id.wgzxAnswerList_previous_tv:
                if (current > 0) {
                    viewPager.setCurrentItem(current - 1);
                } else {
                    ToastUtil.showShort("当前已经是第一页");
                }
                break;
            case R.id.wgzxAnswerList_next_tv:
                if (current < pageCount - 1) {
                    viewPager.setCurrentItem(current + 1);
                } else {
                    ToastUtil.showShort("当前已经是最后一页");
                }
                break;
        }
    }
}
