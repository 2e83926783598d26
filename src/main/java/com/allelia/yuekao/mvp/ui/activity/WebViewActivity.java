/*
 * Shows one of several HTML pages in a WebView, chosen by a tag string passed in the launching
 * Intent. onCreate binds the views and reads the tag in initUtil. It then creates a
 * WebViewPresenter, registers it as a lifecycle observer, and calls setViews, which sets the title
 * text and asks the presenter to load the page for that tag. The presenter gets this activity and
 * can read back the WebView, the agreement type and the item id through the public getters, which
 * return whatever setViews stored from the Intent.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.ExamGuideBean;
import com.allelia.yuekao.mvp.contract.WebViewContract;
import com.allelia.yuekao.mvp.presenter.WebViewPresenter;
import com.allelia.yuekao.network.async.InitView;
import com.allelia.yuekao.upmvp.model.bean.Guide_UpdateBean;
import com.allelia.yuekao.upmvp.util.LogUtil;

public class WebViewActivity extends DbaseActivity implements WebViewContract.View, InitView {

    private static final String TAG = "WebViewActivity";

    /**
     * Set only for the ExamGuideTwoPresenter tag; for every other tag it stays null, so
     * getChildBean returns null.
     */
    private ExamGuideBean.ChildBean.ChildsBeanX childBean;

    @BindView(R.id.examguidethree_wv)
    WebView mWebView;
    @BindView(R.id.commonTitle_back_tv)
    TextView titleTvLeft;
    @BindView(R.id.commonTitle_title_tv)
    TextView titleTvContent;

    private String name = "";
    /**
     * Read from the Intent by the two agreement branches and the UserBuyPresenter branch,
     * defaulting to 0 when the extra is absent; exposed through getAgreementType.
     */
    private int intentValue;
    /**
     * Stays empty unless an agreement branch stores the Intent's id extra; a null or empty extra
     * becomes an empty string, so getItemId never returns null.
     */
    private String itemId = "";
    private String tag = "";
    private String userName = "";

    private WebViewPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examguide_three);

        // Must follow setContentView, because binding looks the views up in the window's decor
        // view, which has no such ids until the layout is set.
        ButterKnife.bind(this);
        initUtil();
        findViews();
        // Created before setViews, which calls a presenter method for every handled tag.
        presenter = new WebViewPresenter(this);

        getLifecycle().addObserver(presenter);

        netForView();

        setViews();

        setListener();
    }

    public ExamGuideBean.ChildBean.ChildsBeanX getChildBean() {
        return childBean;
    }

    @Override
    public void findViews() {

    }

    @Override
    public void initUtil() {
        // Must run before setViews, whose switch reads this tag; the extra key comes from a string
        // resource, so the sender has to use the same resource key.
        tag = getIntent().getStringExtra(activity.getResources().getString(R.string.intent_tag_tag));
        activity.setTitleVisibility(View.GONE);
    }

    @Override
    public void netForView() {
    }

    @Override
    public void setViews() {
        // A tag that matches no case leaves the title text unchanged and loads nothing.
        switch (tag) {
            case "QuickLoginPresenterConceal":
                presenter.showPrivacyAgreement();
                titleTvContent.setText("隐私政策");
                break;
            case "QuickLoginPresenterAgreement":
                presenter.showUserAgreement();
                titleTvContent.setText("考试宝典用户使用协议");
                break;
            case "ExamGuideTwoPresenter":
                childBean = (ExamGuideBean.ChildBean.ChildsBeanX) getIntent().getSerializableExtra(activity.getResources().getString(R.string.intent_tag_data));
                LogUtil.logError(TAG, childBean.toString());
                if (null != childBean) {
                    titleTvContent.setText(childBean.getName());
                }
                presenter.loadExamGuide();
                break;

            // Both agreement tags read the same extras and set the same title; they differ only in
            // the presenter call, loadAgreementWithParams here versus loadWriteAgreementWithParams
            // below.
            case "AgreementPresenterNoWrite":
                //获取bundle
                name = getIntent().getStringExtra(activity.getResources().getString(R.string.intent_tag_name));
                intentValue = getIntent().getIntExtra(activity.getResources().getString(R.string.intent_tag_vn), 0);
                userName = getIntent().getStringExtra(activity.getResources().getString(R.string.intent_tag_username));
                // StringUtils.isEmpty is true for null as well as "", so a missing username extra
                // ends up as "" before it is passed to the presenter.
                if (StringUtils.isEmpty(userName)) {
                    userName = "";
                }
                itemId = getIntent().getStringExtra(activity.getResources().getString(R.string.intent_tag_id));
                if (StringUtils.isEmpty(itemId)) {
                    itemId = "";
                }
                titleTvContent.setText("专属保障协议");
                presenter.loadAgreementWithParams(userName, itemId);
                break;
            case "AgreementPresenterAlready":
                //获取bundle
                name = getIntent().getStringExtra(activity.getResources().getString(R.string.intent_tag_name));
                intentValue = getIntent().getIntExtra(activity.getResources().getString(R.string.intent_tag_vn), 0);
                userName = getIntent().getStringExtra(activity.getResources().getString(R.string.intent_tag_username));
                if (StringUtils.isEmpty(userName)) {
                    userName = "";
                }
                itemId = getIntent().getStringExtra(activity.getResources().getString(R.string.intent_tag_id));
                if (StringUtils.isEmpty(itemId)) {
                    itemId = "";
                }
                titleTvContent.setText("专属保障协议");
                presenter.loadWriteAgreementWithParams(userName, itemId);
                break;
            case "UserBuyPresenter":
                // Only the agreement type is read here; itemId keeps its empty default.
                intentValue = getIntent().getIntExtra(activity.getResources().getString(R.string.intent_tag_vn), 0);
                titleTvContent.setText("充值");
                presenter.loadAgreement();
                break;
            case "Guide_UpdateFragment":
                Guide_UpdateBean.DataBean data = (Guide_UpdateBean.DataBean) getIntent().getSerializableExtra(activity.getResources().getString(R.string.intent_tag_data));
                titleTvContent.setText(data.getTitle());
                presenter.loadExamGuideById(data.getID());
                break;
        }
    }

    @Override
    public void setListener() {
        // The left title text acts as a back button that finishes the activity.
        titleTvLeft.setOnClickListener(view -> onCancelClicked(view));
    }

    private void onCancelClicked(View view) {
        finish();
    }

    public WebView getWebView() {
        return mWebView;
    }

    public int getAgreementType() {
        return intentValue;
    }

    public String getItemId() {
        return itemId;
    }


}
