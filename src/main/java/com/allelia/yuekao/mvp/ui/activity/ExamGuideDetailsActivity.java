/*
 * Loads one exam-guide entry's HTML. initView sets the title from the "title" extra and asks
 * ExamGuidePresenter for type 3, with the "data" extra as lastMenuID. onDataLoaded shows the HTML
 * in the WebView, or the no-data text when it is empty. Any load error shows the no-data text.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.base.BaseActivity;
import com.allelia.yuekao.base.mvp.presenter.ExamGuidePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 考试指南详情: the page of the guide entry given as "data" (its ID), under the title "title".
 */
public class ExamGuideDetailsActivity extends BaseActivity<ExamGuidePresenter> {

    @BindView(R.id.webView)
    public WebView mWebView;
    @BindView(R.id.no_data_tv)
    public TextView mNo_data_tv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_examguidedetails;
    }

    @Override
    public ExamGuidePresenter createPresenter() {
        return new ExamGuidePresenter(this);
    }

    @Override
    public void initView() {
        setTitleText(getIntent().getStringExtra("title"));
        Map<String, Object> params = new HashMap<>();
        // The entry ID travels as the String extra "data"; when it is absent, lastMenuID is null
        // in the map.
        params.put("lastMenuID", getIntent().getStringExtra("data"));
        presenter.loadData(3, params);
    }

    @Override
    public void onDataLoaded(int type, Object data) {
        if (type == 3) {
            String html = (String) data;
            // 无内容时显示暂无数据
            if (html.isEmpty()) {
                mNo_data_tv.setVisibility(View.VISIBLE);
            } else {
                mNo_data_tv.setVisibility(View.GONE);
                // With a null base URL the HTML is shown as given, so relative links or images in
                // it have nothing to resolve against.
                mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            }
        }
    }

    @Override
    public void onLoadError(int type, Throwable error) {
        // This fires for every request type, and the WebView keeps whatever it showed before.
        mNo_data_tv.setVisibility(View.VISIBLE);
    }
}
