package com.allelia.yuekao.mvp.ui.activity;

import android.webkit.WebView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.base.BaseActivity;
import com.allelia.yuekao.mvp.contract.ActivityContract;

/**
 * A page of the server's shown with its title: the "title" extra and, under "data", the page's
 * address ("type" 2: an interview rule).
 */
public class DetailActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    public void initData() {
        setTitle(getIntent().getStringExtra("title"));
        ((WebView) findViewById(R.id.detail_webView)).loadUrl(getIntent().getStringExtra("data"));
    }

    @Override
    public ActivityContract.ActivityPresenter createPresenter() {
        return null;
    }
}
