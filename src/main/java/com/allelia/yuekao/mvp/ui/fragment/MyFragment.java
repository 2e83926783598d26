/*
 * Builds the personal page: a profile header, a menu list and shortcut icons. initView shows the
 * study-day count and nickname when logged in, or the login prompt when not. It then builds the
 * menu from the presenter's items and wires row taps by title. Header and icon taps go through
 * onViewClicked, and most of them require login. onResume re-registers the host's tab view and
 * refreshes the menu. onActivityResult puts the nickname from the profile screen into the header
 * and passes other request codes to the presenter.
 */
package com.allelia.yuekao.mvp.ui.fragment;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.AbaseBean;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.mvp.ui.activity.LoginRegisteredActivity;
import com.allelia.yuekao.mvp.ui.activity.MainActivity;
import com.allelia.yuekao.mvp.ui.activity.MyMessageActivity;
import com.allelia.yuekao.mvp.ui.activity.MyProfileActivity;
import com.allelia.yuekao.mvp.ui.activity.SettingActivity;
import com.allelia.yuekao.mvp.ui.activity.ShareSellActivity;
import com.allelia.yuekao.mvp.ui.activity.UpdateLogActivity;
import com.allelia.yuekao.mvp.ui.activity.VideoDownloadActivity;
import com.allelia.yuekao.mvp.ui.adapter.MyListAdapter;
import com.allelia.yuekao.mvp.ui.views.NoScrollListView;
import com.allelia.yuekao.util.CommonUtils;

import com.allelia.yuekao.base.BaseMvpFragment;
import com.allelia.yuekao.mvp.presenter.IssueFeedbackPresenter;
import com.allelia.yuekao.util.AnalyticsTracker;
import com.allelia.yuekao.util.AppInfoUtils;
import com.allelia.yuekao.util.ClickUtils;
import com.allelia.yuekao.util.MainTabHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment extends BaseMvpFragment<IssueFeedbackPresenter> {

    public MyListAdapter adapter;

    /**
     * Request code for the profile screen; onActivityResult matches it to update the nickname.
     */
    public static final int REQUEST_CODE_PROFILE = 9;
    @BindView(R.id.head_iv)
    public CircleImageView head_iv;
    @BindView(R.id.days_tv)
    public TextView days_tv;
    @BindView(R.id.name_tv)
    public TextView name_tv;
    @BindView(R.id.my_lv)
    public NoScrollListView my_lv;
    @BindView(R.id.login_tv)
    public TextView login_tv;

    @BindView(R.id.shareSell_iv)
    public ImageView shareSell_iv;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public IssueFeedbackPresenter createPresenter() {
        return new IssueFeedbackPresenter(this);
    }


    @Override
    public void initView() {
        // Read before the login check but used only inside the logged-in branch.
        UserLoginBean.UserLoginInfo localUserInfo = AppInfoUtils.getInstance(activity).getUserInfo();

        if (CommonUtils.isLogin(context)) {
            // The count is wrapped in an HTML font tag with the theme colour, so Html.fromHtml
            // colours only the number; a count of 12 shows 12 in the theme colour between the
            // surrounding words.
            String count = "已学习<font color='" + ClickUtils.getColorHex(R.color.colorTheme) + "'> " + localUserInfo.getStudyDayCount() + " </font>天";
            days_tv.setText(Html.fromHtml(count));
            name_tv.setText(localUserInfo.getNickName());

            IssueFeedbackPresenter presenter = this.presenter;
            // Only a logged-in user triggers syncUserData; by this point the header already shows
            // the locally stored values.
            presenter.syncUserData();
        } else {
            login_tv.setVisibility(View.VISIBLE);
            days_tv.setVisibility(View.GONE);
            name_tv.setVisibility(View.GONE);
        }


        // The menu is built after the login branch, so it appears whether or not the user is
        // logged in.
        adapter = new MyListAdapter(presenter.getMenuItems(), context);
        my_lv.setAdapter(adapter);
        adapter.refresh();

        initMenuClicks();
        presenter.loadData();
    }



    /**
     * Accessors that expose the avatar and the share icon to code outside the fragment.
     */
    public ImageView getHeadIv() {
        return head_iv;
    }

    public ImageView getShareSellIv(){
        return shareSell_iv;
    }

    private void initMenuClicks() {

        my_lv.setOnItemClickListener((parent, view, position, id) -> {
            if (CommonUtils.isFastClick()){
                return;
            }
            AbaseBean itemBean = (AbaseBean) adapter.getItems().get(position);
            String title = itemBean.getTitle();
            // Rows are matched by their exact title text, so a title from getMenuItems that
            // matches no case does nothing when tapped.
            switch (title) {
                case "我的资料":
                    if(CommonUtils.isLogin(context)){
                        // Started through the activity, so the result reaches this fragment's
                        // onActivityResult only if the activity passes it on.
                        activity.startActivityForResult(new Intent(activity, MyProfileActivity.class), REQUEST_CODE_PROFILE);
                    }else {
                        CommonUtils.showLoginReminder((AppCompatActivity) activity);
                    }
                    break;
                case "我的消息":
                    if(CommonUtils.isLogin(context)){
                        activity.startActivity(new Intent(activity, MyMessageActivity.class));
                    }else {
                        CommonUtils.showLoginReminder((AppCompatActivity) activity);
                    }
                    // The event is logged for every tap on this row, whether or not the user is
                    // logged in.
                    AnalyticsTracker.getInstance().onEvent(title, "YK_myMessage");
                    break;
                case "下载课程":
                    if (CommonUtils.isLogin(context)) {
                        Intent intent = new Intent(activity, VideoDownloadActivity.class);
                        startActivity(intent);
                    } else {
                        CommonUtils.showLoginReminder((AppCompatActivity) activity);
                    }
                    break;
                case "APP交流群: 781037215":
                    CommonUtils.openQQGroupQrCode(getActivity(),"YOUR_QQ_GROUP_KEY");
                    break;
                case "推荐给好友":
                    // Shares a web link built with a null second argument; the completion callback
                    // ignores its result.
                    CommonUtils.shareWeb(activity, CommonUtils.buildShareWeb(activity, (String) null), media -> {});
                    break;
                case "更新日志":
                    activity.startActivity(new Intent(activity, UpdateLogActivity.class));
                    AnalyticsTracker.getInstance().onEvent(title, "YK_changeLog");
                    break;
                case "设置":
                    activity.startActivity(new Intent(activity, SettingActivity.class));
                    break;
            }
        });
    }

    @OnClick({R.id.head_iv, R.id.shareSell_iv, R.id.login_tv, R.id.reward_iv})
    public void onViewClicked(View view) {
        // One fast-click check guards all four header and icon taps.
        if (CommonUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // A logged-out tap on the avatar goes straight to the login screen rather than showing
            // the reminder that the reward icon uses.
            case R.id.head_iv:
                if (CommonUtils.isLogin(context)) {
                    presenter.onAvatarClicked();
                } else {
                    startActivity(new Intent(context, LoginRegisteredActivity.class));
                }
                break;
            case R.id.shareSell_iv:
            {
                Intent intent = new Intent(activity, ShareSellActivity.class);
                // The share icon passes type 2 and the presenter's share data, while the reward
                // icon opens the same screen with no extras.
                intent.putExtra("type", 2);
                intent.putExtra("data", presenter.getShareData());
                startActivity(intent);
            }
            break;
            case R.id.login_tv:
                startActivity(new Intent(context, LoginRegisteredActivity.class));
                break;
            case R.id.reward_iv:
                if (CommonUtils.isLogin(context)) {
                    startActivity(new Intent(activity, ShareSellActivity.class));
                } else {
                    CommonUtils.showLoginReminder((AppCompatActivity) activity);
                }
                break;


        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast requires MainActivity as the host; its tab view is handed to MainTabHelper each
        // time this page resumes.
        MainTabHelper.getInstance().setTabView(((MainActivity) activity).getTabView());

        // The menu is refreshed on every resume as well as once in initView.
        adapter.refresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_PROFILE:
                // Reads the NickName extra from the profile screen's result intent.
                name_tv.setText(data.getStringExtra("NickName"));
                break;
            default:
                // Any other request code is left to the presenter.
                presenter.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
}
