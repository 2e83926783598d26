/*
 * Screen where the user enters a name and an ID number and ticks the agreement box before
 * submitting. It reads a UserAgreementBean from the launching intent and builds an
 * AgreementPresenter that is attached to its lifecycle. Public methods switch between the input
 * form (showInputs) and a read-only submitted view (showSubmitted). Others enable or disable the
 * submit button together with the agreement checkbox. The name field drops non-Chinese characters
 * as they are typed.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.UserAgreementBean;
import com.allelia.yuekao.mvp.contract.UserAgreementContract;
import com.allelia.yuekao.mvp.presenter.AgreementPresenter;
import com.allelia.yuekao.network.async.InitView;
import com.allelia.yuekao.util.HintTextHelper;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class AgreementActivity extends DbaseActivity implements UserAgreementContract.AgreementView, InitView {
    @BindView(R.id.agreement_et_name)
    public EditText agreementEtName;
    @BindView(R.id.agreement_et_sfz)
    public EditText agreementEtSfz;
    @BindView(R.id.agreement_cb_selector)
    public CheckBox agreementCbSelector;
    @BindView(R.id.agreement_tv_into)
    public TextView agreementTvInto;
    @BindView(R.id.agreement_btn_submit)
    public Button agreementBtnSubmit;
    @BindView(R.id.agreement_tv_qq)
    public TextView agreementTvQq;
    @BindView(R.id.agreement_tv_phone)
    public TextView agreementTvPhone;
    @BindView(R.id.agreement_tv_into_two)
    public TextView agreementTvIntoTwo;
    @BindView(R.id.agreement_ll_one)
    public LinearLayout agreementLlOne;
    @BindView(R.id.agreement_ll_two)
    public LinearLayout agreementLlTwo;
    @BindView(R.id.agreement_tv_name)
    TextView agreementTvName;
    @BindView(R.id.agreement_tv_sfz)
    TextView agreementTvSfz;

    private AgreementPresenter presenter;
    private UserAgreementBean agreementBean;
    /**
     * Matches any single character outside U+4E00–U+9FA5, which is the only range the name field
     * keeps.
     */
    private String nonChineseRegex = "[^\u4E00-\u9FA5]";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        // initUtil, findViews and setViews all run before the presenter is created and attached as
        // a lifecycle observer, so the bean and the views are ready by the time it starts
        // receiving lifecycle events.
        initUtil();
        findViews();
        setViews();
        presenter = new AgreementPresenter(this);
        getLifecycle().addObserver(presenter);
        setListener();
    }

    @Override
    public void initUtil() {
        // The extra's key is the intent_tag_data string resource, so the launching screen must use
        // the same key; when the extra is absent, getSerializableExtra yields null and the bean
        // stays null.
        agreementBean = (UserAgreementBean) getIntent().getSerializableExtra(activity.getResources().getString(R.string.intent_tag_data));
    }

    /**
     * This and disableSubmit always set colour, enabled state and the checkbox together, so the
     * button and the box stay in step.
     */
    public void enableSubmit() {// 启用提交按钮并勾选
        agreementBtnSubmit.setTextColor(ContextCompat.getColor(activity, R.color.white));
        agreementBtnSubmit.setBackgroundColor(ContextCompat.getColor(activity, R.color.loginButtonColor));
        agreementBtnSubmit.setEnabled(true);
        agreementCbSelector.setChecked(true);
    }

    public void disableSubmit() {// 禁用提交按钮并取消勾选
        agreementBtnSubmit.setTextColor(ContextCompat.getColor(activity, R.color.textColor9));
        agreementBtnSubmit.setBackgroundColor(ContextCompat.getColor(activity, R.color.agreement_btn_bg));
        agreementBtnSubmit.setEnabled(false);
        agreementCbSelector.setChecked(false);
    }

    //已提交 故设置名字 身份证的textview可见，edittext不可见
    public void showSubmitted(String name, String idCard) {
        agreementTvName.setVisibility(View.VISIBLE);// 个人信息显示
        agreementTvSfz.setVisibility(View.VISIBLE);
        agreementEtName.setVisibility(View.GONE);
        agreementEtSfz.setVisibility(View.GONE);
        agreementTvName.setText(name);
        agreementTvSfz.setText(idCard);
        agreementLlOne.setVisibility(View.GONE);
        agreementLlTwo.setVisibility(View.VISIBLE);
        agreementBtnSubmit.setText(getResources().getString(R.string.agreement_already_submit));

        // The title's left control is visible only in the submitted state. showInputs hides
        // it again.
        activity.getLeftTitleView().setVisibility(View.VISIBLE);
        agreementBtnSubmit.setTextColor(ContextCompat.getColor(activity, R.color.textColor9));
        agreementBtnSubmit.setBackgroundColor(ContextCompat.getColor(activity, R.color.agreement_btn_bg));
        agreementBtnSubmit.setEnabled(false);
    }

    //显示名字、身份证输入框，个人信息不可见
    public void showInputs() {

        agreementTvName.setVisibility(View.GONE);
        agreementTvSfz.setVisibility(View.GONE);
        agreementEtName.setVisibility(View.VISIBLE);
        agreementEtSfz.setVisibility(View.VISIBLE);

        agreementLlOne.setVisibility(View.VISIBLE);
        agreementLlTwo.setVisibility(View.GONE);
        agreementBtnSubmit.setText(activity.getResources().getString(R.string.submit));

        activity.getLeftTitleView().setVisibility(View.GONE);
    }


    @Override
    public void findViews() {
        activity.setTitleContent(getResources().getString(R.string.agreement_title));
        // Both hints get the same fixed size of 14 through HintTextHelper, independent of the size
        // of the typed text.
        HintTextHelper.setSizedHint(agreementEtName, getResources().getString(R.string.agreement_name_hint), 14);
        HintTextHelper.setSizedHint(agreementEtSfz, getResources().getString(R.string.agreement_id_hint), 14);
        // Only enableSubmit enables the button.
        agreementBtnSubmit.setEnabled(false);//一开始不能点击
    }

    @Override
    public void netForView() {

    }

    /**
     * Removes every character outside the kept range; for example, "Li 李四1" becomes "李四", and
     * input with no Chinese characters becomes an empty string.
     */
    public String stripNonChinese(String text) throws PatternSyntaxException {
        return Pattern.compile(nonChineseRegex).matcher(text).replaceAll("").trim();
    }

    @Override
    public void setViews() {
        agreementEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String inputString = agreementEtName.getText().toString();
                String outputString = stripNonChinese(inputString);
                // setText re-enters this watcher, but on that pass the text is already stripped,
                // the strings are equal and nothing is set again, which ends the recursion. The
                // cursor is then moved to the end because setText would otherwise reset it.
                if (!inputString.equals(outputString)) {
                    agreementEtName.setText(outputString);
                    agreementEtName.setSelection(outputString.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void setListener() {
        // Tapping the title's left control hands off to navigateAndFinish with MainActivity as the
        // target.
        activity.getLeftTitleView().setOnClickListener(view -> onCancelClicked(view));
    }

    public UserAgreementBean getAgreementBean() {
        return agreementBean;
    }

    private void onCancelClicked(View view) {
        activity.navigateAndFinish(MainActivity.class);
    }

}
