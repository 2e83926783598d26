/*
 * Main screen: two tabs, a question bank and a personal page, hosted as fragments in the
 * R.id.fl_main container under a bottom navigation bar and a scrolling title. initData runs
 * initUtil, setViews and setListener in that order. initUtil makes the fragment list and manager
 * the other two use, setViews builds the bar and shows the question bank, and setListener lets tab
 * taps add or reveal fragments. A fragment is added only when it is first needed; after that it is
 * only shown or hidden, and switchFragment hides every listed fragment except the target. Activity
 * results go first to the sharing SDK and then, by request code, to one of the fragments; the back
 * key asks for confirmation before closing all activities.
 */
package com.allelia.yuekao.upmvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.ShapeBadgeItem;
import com.blankj.utilcode.util.StringUtils;
import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.presenter.UpMainPresenter;
import com.allelia.yuekao.mvp.ui.activity.TypeJobActivity;
import com.allelia.yuekao.mvp.ui.views.MarqueeTextView;
import com.allelia.yuekao.network.async.InitView;
import com.allelia.yuekao.upmvp.base.BasePresenter;
import com.allelia.yuekao.upmvp.base.SimpleActivity;
import com.allelia.yuekao.upmvp.ui.fragment.Question_BankFragment;
import com.allelia.yuekao.upmvp.ui.fragment.UpMyFragment;
import com.allelia.yuekao.upmvp.ui.view.CommonDialog;
import com.allelia.yuekao.upmvp.util.LogUtil;
import com.allelia.yuekao.upmvp.util.UiUtil;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

public class UpMainActivity extends SimpleActivity implements InitView {

    private static final String TAG = "UpMainActivity";
    private static final int REQUEST_CODE_PRIMARY = 0xa8;
    private static final int REQUEST_CODE_SECONDARY = 0x68;


    @BindView(R.id.bottomNavigationBar)
    BottomNavigationBar bottomNavigationBar;
    @BindView(R.id.title_tv_content)
    MarqueeTextView titleTvContent;
    @BindView(R.id.main_relative)
    RelativeLayout main_relative;

    private UpMyFragment myFragment;
    private Question_BankFragment questionBankFragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    /**
     * Badge on the second tab. It is created in setupBottomBar, so hideBadge, showBadge and
     * getTabBadge need setViews to have run.
     */
    private ShapeBadgeItem tabBadge;
    /**
     * Every fragment added to the container, in add order; switchFragment hides all of them but
     * the target.
     */
    private ArrayList<Fragment> fragments;


    @Override
    protected BasePresenter createPresenter() {
        // The presenter comes from initStatusBar as an UpMainPresenter; initUtil and setViews cast
        // presenter back to that type.
        return initStatusBar();
    }

    protected UpMainPresenter initStatusBar() {
        return new UpMainPresenter(this);
    }


    @Override
    protected void initData() {
        // Order matters: initUtil creates fragments and fragmentManager, which setViews and the
        // tab listener then use.
        initUtil();
        setViews();
        setListener();
    }

    @Override
    public void findViews() {

    }

    @Override
    public void initUtil() {
        setToolbarVisible(true);
        fragments = new ArrayList<>();
        fragmentManager = getSupportFragmentManager();
        ((UpMainPresenter)presenter).showAppInfo();
        ((UpMainPresenter)presenter).loadSystemMessages();
        ((UpMainPresenter)presenter).checkNetworkAndPrompt();

    }

    @OnClick(R.id.title_tv_content)
    public void MarqueeTextViewOnClick() {
            // Relies on setViews having set questionBankFragment; the fragment is refreshed before
            // TypeJobActivity is opened.
            questionBankFragment.refreshData();
            startActivityTo(TypeJobActivity.class);

    }
    public RelativeLayout getMainRelative() {
        return main_relative;
    }

    @Override
    public void setViews() {
        setupBottomBar();
        hideBadge();
        ((UpMainPresenter)presenter).loadRedDot();//加载官方红点消息

        // When getAppCName() is empty the fixed title is used, otherwise getAppName().
        if (StringUtils.isEmpty(userInfo.getAppCName())) {
            setTitleText2("悦考宝典");
        } else {
            setTitleText2(userInfo.getAppName());
        }

        // After the activity is recreated, the fragment manager still holds the old fragments by
        // tag, so they are looked up and put back in the list instead of being added again.
        if (questionBankFragment == null) {
            myFragment = (UpMyFragment) fragmentManager.findFragmentByTag("UpMyFragment");
            if (myFragment != null) {
                fragments.add(myFragment);
            }
            questionBankFragment = (Question_BankFragment) fragmentManager.findFragmentByTag("Question_BankFragment");
            if (questionBankFragment != null) {
                fragments.add(questionBankFragment);
            }
        }
        // Only a fresh start reaches the first branch with no fragment and adds a new question
        // bank. Otherwise the restored one is shown, and the tag passed is ignored because nothing
        // is added.
        if (questionBankFragment == null) {
            questionBankFragment = new Question_BankFragment();
            fragments.add(questionBankFragment);
            switchFragment(questionBankFragment, true, "Question_BankFragment");

        } else {
            switchFragment(questionBankFragment, false, "UpHomeFragent");
        }
        setTitleIcon();
    }

    public ShapeBadgeItem getTabBadge() {
        return tabBadge;
    }

    private void setupBottomBar() {

        BottomNavigationItem tiku = new BottomNavigationItem(R.mipmap.main_up_tiku_light, "题库")
                .setInactiveIconResource(R.mipmap.main_up_tiku_dark)
                .setActiveColor(UiUtil.getColor3(R.color.red_240_25_30))
                .setInActiveColor(UiUtil.getColor3(R.color.black_50));

        // Shape 0, 10x10 dp, in the active red colour; setViews hides it right after the bar is
        // built.
        tabBadge = new ShapeBadgeItem()
                .setShape(0)
                .setSizeInDp(this, 10, 10)
                .setShapeColor(UiUtil.getColor3(R.color.red_240_25_30));

        BottomNavigationItem my = new BottomNavigationItem(R.mipmap.main_up_my_light, "我的")
                .setInactiveIconResource(R.mipmap.main_up_my_dark)
                .setActiveColor(UiUtil.getColor3(R.color.red_240_25_30))
                .setInActiveColor(UiUtil.getColor3(R.color.black_50))
                .setBadgeItem(tabBadge);

        // The first item, the question bank, is preselected; initialise is called only after both
        // items are added.
        bottomNavigationBar.setMode(1).addItem(tiku)
                .addItem(my).setFirstSelectedPosition(0).initialise();

    }

    public void hideBadge() {
        tabBadge.hide(false);
    }

    public void showBadge() {
        tabBadge.show(false);
    }

    @Override
    public void setListener() {

        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // Positions follow setupBottomBar's add order: 0 is the question bank, 1 the
                // personal page. Each fragment is created and added on its first tap, then only
                // shown.
                switch (position) {
                    case 0:
                        if (questionBankFragment == null) {
                            questionBankFragment = new Question_BankFragment();
                            fragments.add(questionBankFragment);
                            switchFragment(questionBankFragment, true, "Question_BankFragment");
                        } else {
                            switchFragment(questionBankFragment, false, "Question_BankFragment");
                        }
                        break;
                    case 1:
                        if (myFragment == null) {
                            myFragment = new UpMyFragment();
                            fragments.add(myFragment);
                            switchFragment(myFragment, true, "UpMyFragment");
                        } else {
                            switchFragment(myFragment, false, "UpMyFragment");

                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });

    }

    /**
     * With merge true the fragment is added under mergeTag; with false the tag is ignored. The
     * loop then shows the target and hides every other entry; e.g. with [bank, my] and target my,
     * bank is hidden and my shown.
     */
    public void switchFragment(Fragment targetFragment, boolean merge, String mergeTag) {
        fragmentTransaction = fragmentManager.beginTransaction();
        if (merge) {
            fragmentTransaction.add(R.id.fl_main, targetFragment, mergeTag);
        }
        for (Fragment fragment : fragments) {
            if (targetFragment.equals(fragment)) {
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.hide(fragment);
            }
        }
        // commit is asynchronous, so the show and hide run on a later main-thread pass.
        fragmentTransaction.commit();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded before the resultCode check, so the sharing SDK sees every result, including
        // cancelled ones.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            LogUtil.logError(TAG, "requestCode:" + requestCode);
            // Codes 1, 2 and 12 go to the question bank, and 3 to 7 to the personal page; any
            // other code is ignored.
            switch (requestCode) {
                case 1:
                case 2:
                case 12:
                    questionBankFragment.onActivityResultListen(requestCode, resultCode, data);
                    break;

                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    myFragment.onActivityResult2(requestCode, resultCode, data);
                    break;

                default:
                    break;
            }
        }
    }


    public void setTitleIcon() {
        Drawable right = ContextCompat.getDrawable(this, R.mipmap.right_back);
        // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
        // minimum width and height first.
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        titleTvContent.setCompoundDrawables(null, null, right, null);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Only the first down event of a back press opens the dialog; key repeats fall through
            // to super. Returning true consumes the key, so the activity is not closed directly.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                new CommonDialog(this).setTitle(getResources().getString(R.string.tips)).setMessage(getResources().getString(R.string.quit_msg))
                        .setConfirm(getString(R.string.quit), view -> initToolbar(view)).show();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Confirm handler of the quit dialog: it calls AppManager.killAll() and ignores the clicked
     * view.
     */
    private static void initToolbar(View view) {
        com.jess.arms.integration.AppManager.getAppManager().killAll();
    }

    @Override
    public void netForView() {

    }


    public void setTitleText2(String str) {
        titleTvContent.setText(str);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the onActivityResult forwarding: it releases the sharing SDK for this
        // activity as it is destroyed.
        UMShareAPI.get(this).release();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_up_main;
    }
}
