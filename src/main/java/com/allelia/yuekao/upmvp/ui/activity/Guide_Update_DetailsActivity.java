/*
 * Shows one guide or update entry: initData reads a serialized DataBean from the "data" extra,
 * sets the title from it, and asks GuideUpdateDetailsPresenter to load the entry by ID. The
 * presenter reaches the web view and the no-data text through the getters. Both back paths return
 * RESULT_OK with the launching intent.
 */
package com.allelia.yuekao.upmvp.ui.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.base.BasePresenter;
import com.allelia.yuekao.upmvp.base.SimpleActivity;
import com.allelia.yuekao.upmvp.model.bean.Guide_UpdateBean;
import com.allelia.yuekao.upmvp.presenter.GuideUpdateDetailsPresenter;

public class Guide_Update_DetailsActivity extends SimpleActivity {
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;

    @Override
    public int getLayoutId() {
        return R.layout.activity_up_kslog;
    }

    @Override
    protected BasePresenter createPresenter() {
        return createPresenter2();
    }

    protected GuideUpdateDetailsPresenter createPresenter2() {
        return new GuideUpdateDetailsPresenter(this);
    }


    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The caller must put a Guide_UpdateBean.DataBean under "data"; it is cast and used at
        // once, with no null check.
        Guide_UpdateBean.DataBean data = (Guide_UpdateBean.DataBean)intent.getSerializableExtra("data");

        setTitleText(data.getTitle());
        ((GuideUpdateDetailsPresenter) presenter).loadDetail(data.getID());
    }

    public WebView getWebView() {
        return mWebView;
    }

    public TextView getTvNodata() {
        return tv_nodata;
    }

    @Override
    public void onBackPressed() {
        // The launching intent goes back unchanged as the result data.
        setResult(RESULT_OK, getIntent());
        super.onBackPressed();
    }

    @Override
    public void onBackHook() {
        setResult(RESULT_OK, getIntent());
        super.onBackHook();
    }

}
