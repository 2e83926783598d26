/*
 * Shows the signed-in user's phone number under the 帐号与安全 title and opens LogoutActivity when the
 * delete-account row is tapped; the page has no presenter, so createPresenter returns null.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.base.BaseActivity;
import com.allelia.yuekao.mvp.contract.ActivityContract;
import com.allelia.yuekao.util.AppInfoUtils;

/**
 * 帐号与安全 (from 设置): the account's phone and the way to delete the account.
 */
public class AccountSecurityActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    public void initData() {
        setTitle("帐号与安全");
        ((TextView) findViewById(R.id.account_phone_tv)).setText("手机号  " + AppInfoUtils.getInstance(this).getUserInfo().getUserPhone());
        findViewById(R.id.account_logout_tv).setOnClickListener(v -> startActivity(new Intent(this, LogoutActivity.class)));
    }

    @Override
    public ActivityContract.ActivityPresenter createPresenter() {
        return null;
    }
}
