/*
 * Update log screen: a non-swipeable view pager with a sliding tab strip, both exposed through
 * getters and driven by Update_LogPresenter. A result with request code 11 and RESULT_OK makes the
 * presenter reload all data. Leaving by the back key or by the title back hook sets RESULT_OK with
 * the launching intent, so the caller sees this screen as having returned normally.
 */
package com.allelia.yuekao.upmvp.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.base.BasePresenter;
import com.allelia.yuekao.upmvp.base.SimpleActivity;
import com.allelia.yuekao.upmvp.presenter.Update_LogPresenter;
import com.allelia.yuekao.upmvp.ui.view.NoScrollViewPager;

public class Update_LogActivity extends SimpleActivity {
    private static final String TAG = "Update_LogActivity";
    @BindView(R.id.up_log_vp)
    NoScrollViewPager mVp;
    @BindView(R.id.tablayout)
    SlidingTabLayout mTab;


    @Override
    protected BasePresenter createPresenter() {
        return initStatusBar();
    }

    @Override
    public void ViewCread(View view) {
        super.ViewCread(view);
        setTitleText("更新日志");
    }


    protected Update_LogPresenter initStatusBar() {
        return new Update_LogPresenter(this);
    }


    @Override
    protected void initData() {
        // The lists go to the pager's fragments, which the pager makes on its first layout, so
        // they are loaded after it.
        mVp.post(((Update_LogPresenter) presenter)::loadData);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this pair of request code and result triggers a reload; any other result is
        // ignored.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            ((Update_LogPresenter) presenter).reloadAll();
        }
    }

    public NoScrollViewPager getViewPager() {
        return mVp;
    }
    public SlidingTabLayout getTabLayout() {
         return mTab;
     }

    @Override
    public void onBackPressed() {
        // Set before super so the result is recorded before the activity finishes.
        setResult(RESULT_OK, getIntent());
        super.onBackPressed();
    }

    @Override
    public void onBackHook() {
        setResult(RESULT_OK, getIntent());
        super.onBackHook();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_up_log;
    }
}
