/*
 * Screen for a feedback entry that already has a reply. FeedbackReplyPresenter does the work,
 * reaching the views through the getters, and initData does nothing. Both back paths return
 * RESULT_OK with "data" set to false.
 */
package com.allelia.yuekao.upmvp.ui.activity;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.base.BasePresenter;
import com.allelia.yuekao.upmvp.base.SimpleActivity;
import com.allelia.yuekao.upmvp.presenter.FeedbackReplyPresenter;

public class Feedback_ReplyActivity extends SimpleActivity {
    private static final String TAG = "Feedback_ReplyActivity";

    @BindView(R.id.re_check_test)
    RelativeLayout mRe;
    @BindView(R.id.news_rlv)
    RecyclerView mRlv;
    @BindView(R.id.go_on_fk)
    FrameLayout mFrame_go_on;

    @Override
    protected BasePresenter createPresenter() {
        // The cast in onActivityResult assumes `presenter` holds a FeedbackReplyPresenter.
        return createPresenter2();
    }

    @Override
    protected void initData() {
    }

    public RelativeLayout getRe() {
        return mRe;
    }

    public RecyclerView getRlv() {
        return mRlv;
    }

    public FrameLayout getFrameGoOn() {
        return mFrame_go_on;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_yireply;
    }

    protected FeedbackReplyPresenter createPresenter2() {
        return new FeedbackReplyPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The non-short-circuit `&` evaluates both comparisons; only request code 8 with RESULT_OK
        // continues, passing the returned "data" string to the presenter's showToast.
        if (requestCode == 8 & resultCode == RESULT_OK) {
            String result = data.getStringExtra("data");
            ((FeedbackReplyPresenter)presenter).showToast(result);
        }
    }

    @Override
    public void onBackPressed() {
        // The launching intent is returned as the result with "data" false, the opposite of the
        // no-reply screen's true.
        Intent data = getIntent();
        data.putExtra("data", false);
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }

    @Override
    public void onBackHook() {
        // Same result as onBackPressed, so both back paths report alike.
        Intent data = getIntent();
        data.putExtra("data", false);
        setResult(RESULT_OK, data);
        super.onBackHook();
    }
}
