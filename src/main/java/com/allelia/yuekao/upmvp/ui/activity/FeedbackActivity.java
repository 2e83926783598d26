/*
 * Feedback form whose commit button is enabled only while the text box holds text. Tapping it
 * sends the text, together with the guid, app name and version taken from the launching intent,
 * through FeedbackPresenter2. The back text closes the screen.
 */
package com.allelia.yuekao.upmvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.ui.activity.AbstractBaseActivity;
import com.allelia.yuekao.upmvp.presenter.FeedbackPresenter2;
import com.allelia.yuekao.upmvp.util.ToastUtil;

public class FeedbackActivity extends AbstractBaseActivity {
    private static final String TAG = "FeedbackActivity=";

    @BindView(R.id.commonTitle_back_tv)
    TextView back_tv;
    @BindView(R.id.commonTitle_title_tv)
    TextView titleMyTitleTv;
    @BindView(R.id.feedBack_content_et)
    EditText feedBackContentEt;
    @BindView(R.id.feedBack_commit_btn)
    Button feedBackCommitBtn;

    FeedbackPresenter2 presenter;
    //提交反馈信息时附带的参数（软件代码，版本号等信息）
    private String guid;
    private String appName;
    private String softwareVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleMyTitleTv.setText(R.string.feedback);
        presenter = new FeedbackPresenter2(this);

        Intent intent = getIntent();
        // Extras keyed "guid", "appEName" and "softwareVer" are passed to the submit call as they
        // are; each is null if the caller left it out.
        guid = intent.getStringExtra("guid");
        appName = intent.getStringExtra("appEName");
        softwareVersion = intent.getStringExtra("softwareVer");

        //有输入内容时才允许提交
        feedBackContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //lenth是输入的字符的字长
                if (s.length() > 0) {
                    feedBackCommitBtn.setEnabled(true);
                } else {
                    feedBackCommitBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.commonTitle_back_tv, R.id.feedBack_commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commonTitle_back_tv://返回
                finish();
                break;
            case R.id.feedBack_commit_btn://提交反馈信息
                String content = feedBackContentEt.getText().toString();
                // Text that is empty after trimming only shows a toast and sends nothing.
                if (StringUtils.isEmpty(content.trim())) {
                    ToastUtil.showShort("请输入您要反馈的信息~");
                } else {
                    // Disabled before sending so repeated taps cannot submit twice; here it is
                    // enabled again only by the text watcher on the next edit.
                    feedBackCommitBtn.setEnabled(false);
                    // The untrimmed text is sent, so leading and trailing spaces reach the
                    // presenter.
                    presenter.submitReport(guid, appName, softwareVersion, content);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

}
