/*
 * Shows either the privacy-policy page or the protocol page, chosen by the "title" extra, which
 * also becomes the screen title.
 */
package com.allelia.yuekao.mvp.ui.activity;

import com.allelia.yuekao.R;
import com.allelia.yuekao.base.BaseActivity;

import com.allelia.yuekao.mvp.contract.ActivityContract;

public class ProtocolAndPolicyActivity extends BaseActivity {

    public String title;

    @Override
    public int getLayoutId() {
        // The title must be present, and initData reuses it. Any value other than the
        // privacy-policy string selects the protocol layout.
        title = getIntent().getStringExtra("title");
        return title.equals(getString(R.string.privacyPolicy))
                ?
                R.layout.activity_policy : R.layout.activity_protocol;
    }

    @Override
    public void initData() {
        setTitle(title);
    }

    @Override
    public ActivityContract.ActivityPresenter createPresenter() {
        return null;
    }
}
