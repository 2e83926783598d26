/*
 * Collects a free-text feedback message and submits it through the presenter as request 3, closing
 * the screen once that request reports data. A text watcher keeps the submit button enabled only
 * while the field holds text, and the click handler rejects input that is blank after trimming.
 * The request carries the app name and guid from AppInfoUtils, the softwareVer extra of the
 * launching intent, and the untrimmed message.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.allelia.yuekao.R;
import com.allelia.yuekao.base.BaseActivity;
import com.allelia.yuekao.util.CommonUtils;

import com.allelia.yuekao.mvp.presenter.IssueFeedbackPresenter;
import com.allelia.yuekao.util.StringUtils;
import com.allelia.yuekao.util.ToastUtils;
import com.allelia.yuekao.util.AppInfoUtils;

public class IssueFeedbackActivity extends BaseActivity<IssueFeedbackPresenter>
{
    @BindView(R.id.feedBack_content_et)
    public EditText feedBackContentEt;
    @BindView(R.id.feedBack_commit_btn)
    public Button feedBackCommitBtn;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_issuefeedback;
    }

    @Override
    public IssueFeedbackPresenter createPresenter()
    {
        return new IssueFeedbackPresenter(this);
    }

    @Override
    public void onDataLoaded(int what, Object object)
    {
        // The base handling runs first; only request 3, the submission, closes the screen.
        super.onDataLoaded(what,object);
        if (3 == what)
        {
            finish();
        }
    }

    @Override
    public void initView()
    {
        setToolbarTitle("问题反馈");
        initTextWatcher();
    }

    private void initTextWatcher(){
        feedBackContentEt.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Whitespace-only text still enables the button; the blank check happens on click.
                if (s.length()>0){
                    feedBackCommitBtn.setEnabled(true);
                }else{
                    feedBackCommitBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
    }

    @OnClick(R.id.feedBack_commit_btn)
    public void onClickCommitBtn(View view){
        String s=feedBackContentEt.getText().toString();
        if (StringUtils.isEmpty(s.trim())){
            ToastUtils.show("请输入您要反馈的信息~");
        }else{
            // The button is disabled so the message can't be sent twice; typing again re-enables
            // it through the watcher.
            feedBackCommitBtn.setEnabled(false);
            extras.clear();
            extras.put("AppEName",AppInfoUtils.getInstance(this).getAppEName());
            extras.put("guid",AppInfoUtils.getInstance(this).getGuid());
            // softwareVer is null when the caller didn't pass that extra.
            extras.put("softwareVer",getIntent().getStringExtra("softwareVer"));
            extras.put("Content",s);
            presenter.request(3,extras);
            // The keyboard is hidden only when it is showing.
            if(CommonUtils.isKeyboardVisible(this))
            {
                CommonUtils.hideSoftInput(this);
            }
        }
    }

}
