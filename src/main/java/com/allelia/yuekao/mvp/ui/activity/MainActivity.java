/*
 * Runs the main screen, where a bottom RadioGroup picks which of four tab fragments shows in one
 * container and MainPresenter decides which tab set is offered. onCreate picks up any fragments
 * the FragmentManager kept under their tags, binds views, shows the home fragment and registers
 * the presenter as a lifecycle observer. On the first onStart it asks the presenter to set views.
 * The show...Menu methods choose the visible buttons and tabCode, and checking a button drives
 * onMenuChecked. Every fragment change goes through switchFragment, which adds a new fragment
 * once, shows it and hides the rest of the fragments list.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.allelia.yuekao.mvp.ui.views.bottomnavigationbar.BottomNavigationTab;
import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.contract.ReservedContractI;
import com.allelia.yuekao.mvp.presenter.MainPresenter;
import com.allelia.yuekao.mvp.ui.fragment.CourseFragment;
import com.allelia.yuekao.mvp.ui.fragment.HomeFragment;
import com.allelia.yuekao.mvp.ui.fragment.PersonalFragment;
import com.allelia.yuekao.mvp.ui.fragment.QuestionFragment;
import com.allelia.yuekao.mvp.ui.views.MarqueeTextView;
import com.allelia.yuekao.network.async.InitView;
import com.allelia.yuekao.upmvp.ui.view.CommonDialog;
import com.allelia.yuekao.util.LoginManager;
import com.allelia.yuekao.util.PrefsHelper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FragmentActivity implements ReservedContractI.MainView2, InitView {

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this activity, so
     * destroying an older instance does not wipe a newer one.
     */
    private static MainActivity instance;
    /**
     * Static so that showLoading can dismiss an earlier dialog and onDestroy can release it; one
     * loading dialog is tracked at a time.
     */
    private static Dialog loadingDialog;
    public PrefsHelper util;
    private MainPresenter presenter;
    private FragmentManager fragmentManager;
    private HomeFragment homeFragment;
    private CourseFragment courseFragment;
    private QuestionFragment questionFragment;
    private PersonalFragment personalFragment;
    private FragmentTransaction fragmentTransaction;
    /**
     * Holds every fragment added to the container or restored from the FragmentManager;
     * switchFragment hides each entry other than the chosen one, so a fragment left out of this
     * list is never hidden.
     */
    private List<Fragment> fragments;
    /**
     * Makes presenter.setViews run on the first onStart only, not each time the activity comes
     * back to the foreground.
     */
    private boolean firstLoad = true;
    /**
     * The digits name the visible bottom buttons; for example "134" after showMenuWithoutCourse
     * means rbOne, rbThree and rbFour. It stays empty until a show...Menu method runs.
     */
    private String tabCode = "";

    private RecyclerView recyclerView;
    private TextView moreText;
    private RelativeLayout hideLayout;
    private FrameLayout moreLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        instance = this;

        // Order matters: initUtil creates the fragments list and fragmentManager that setViews
        // uses, findViews binds the views hideContent touches, and the presenter must exist before
        // onStart calls it.
        initUtil();
        findViews();
        setViews();
        presenter = new MainPresenter(this);
        getLifecycle().addObserver(presenter);
        setListener();

    }

    @Override
    public void initUtil() {
        util = PrefsHelper.getInstance(instance);
        fragments = new ArrayList<>();
        fragmentManager = instance.getSupportFragmentManager();
        // After recreation the FragmentManager still holds fragments under their tags, and picking
        // them up here avoids adding a second copy to the container; each tag must match the
        // string passed to switchFragment exactly.
        homeFragment = (HomeFragment) restoreFragment("HomeFragent");
        courseFragment = (CourseFragment) restoreFragment("CourseFragment");
        questionFragment = (QuestionFragment) restoreFragment("QuestionFragment");
        personalFragment = (PersonalFragment) restoreFragment("PersonalFragment");
    }

    /**
     * Returns null when no fragment carries this tag; only fragments that are found join the list,
     * so switchFragment can hide them later.
     */
    private Fragment restoreFragment(String tag) {
        Fragment f = fragmentManager.findFragmentByTag(tag);
        if (null != f) {
            fragments.add(f);
        }
        return f;
    }

    public static MainActivity getInstance() {
        return instance;
    }

    /** Told by the V3 question-bank tab (QuestionBankFragment) when it has loaded the bank. */
    public void onQuestionBankLoaded() {
    }

    /* ********** UI区域 ********** */

    /* ----- Views ----- */
    private MarqueeTextView titleText;
    private RadioGroup menuGroup;
    private RadioButton rbOne;
    private RadioButton rbFive;
    private RadioButton rbTwo;
    private RadioButton rbThree;
    private RadioButton rbFour;


    @Override
    public void findViews() {
        titleText = (MarqueeTextView) findViewById(R.id.title_tv_content);
        menuGroup = (RadioGroup) findViewById(R.id.main_rg_menu);
        rbOne = (RadioButton) findViewById(R.id.main_rb_one);
        rbFive = (RadioButton) findViewById(R.id.main_rb_five);
        rbTwo = (RadioButton) findViewById(R.id.main_rb_two);
        rbThree = (RadioButton) findViewById(R.id.main_rb_three);
        rbFour = (RadioButton) findViewById(R.id.main_rb_four);
        recyclerView = (RecyclerView) findViewById(R.id.main_rv_list);
        moreText = (TextView) findViewById(R.id.main_tv_more);
        hideLayout = (RelativeLayout)findViewById(R.id.main_rl_hide);
        moreLayout = (FrameLayout)findViewById(R.id.main_fl_more);
    }


    // ============================ 重载生命周期 ===========================

    @Override
    protected void onStart() {
        super.onStart();
        if (firstLoad) {
            presenter.setViews();
            firstLoad = false;
        }
    }


    @Override
    public void netForView() {

    }

    @Override
    public void setViews() {
        // On a fresh start homeFragment is null and gets added; after recreation it was picked up
        // in initUtil and only needs to be shown.
        if (null == homeFragment) {
            homeFragment = new HomeFragment();
            fragments.add(homeFragment);
            switchFragment(homeFragment, true, "HomeFragent");
        } else {
            switchFragment(homeFragment, false, "HomeFragent");
        }
        // Starts with the drop-down area collapsed and the title arrow pointing down.
        hideContent();
    }

    public void showFullMenu() {
        tabCode = "1234";
        rbOne.setVisibility(View.VISIBLE);
        rbTwo.setVisibility(View.VISIBLE);
        rbThree.setVisibility(View.VISIBLE);
        rbFour.setVisibility(View.VISIBLE);
        rbFive.setVisibility(View.GONE);
        // Checking rbOne calls onMenuChecked only if the selection actually changes, and that call
        // shows the home fragment.
        menuGroup.check(R.id.main_rb_one);
    }

    public void showMenuWithoutCourse() {
        tabCode = "134";
        rbOne.setVisibility(View.VISIBLE);
        rbTwo.setVisibility(View.GONE);
        rbThree.setVisibility(View.VISIBLE);
        rbFour.setVisibility(View.VISIBLE);
        rbFive.setVisibility(View.GONE);
        menuGroup.check(R.id.main_rb_one);
    }

    public void showQuestionMenu() {
        // Here the question fragment is switched to directly and also through the check below. The
        // direct switch covers the case where rbFive is already checked, because RadioGroup.check
        // fires no change event then.
        tabCode = "524";
        rbOne.setVisibility(View.GONE);
        rbTwo.setVisibility(View.VISIBLE);
        rbThree.setVisibility(View.GONE);
        rbFour.setVisibility(View.VISIBLE);
        rbFive.setVisibility(View.VISIBLE);
        if (null == questionFragment) {
            questionFragment = new QuestionFragment();
            fragments.add(questionFragment);
            switchFragment(questionFragment, true, "QuestionFragment");
        } else {
            switchFragment(questionFragment, false, "QuestionFragment");
        }
        menuGroup.check(R.id.main_rb_five);
    }

    public void showQuestionOnlyMenu() {
        // Same as showQuestionMenu, but the course button is hidden too.
        tabCode = "54";
        rbOne.setVisibility(View.GONE);
        rbTwo.setVisibility(View.GONE);
        rbThree.setVisibility(View.GONE);
        rbFour.setVisibility(View.VISIBLE);
        rbFive.setVisibility(View.VISIBLE);
        if (null == questionFragment) {
            questionFragment = new QuestionFragment();
            fragments.add(questionFragment);
            switchFragment(questionFragment, true, "QuestionFragment");
        } else {
            switchFragment(questionFragment, false, "QuestionFragment");
        }
        menuGroup.check(R.id.main_rb_five);
    }


    @Override
    public void setListener() {
        menuGroup.setOnCheckedChangeListener((group, checkedId) -> onMenuChecked(group, checkedId));
    }

    /**
     * Runs on each change of the checked button; rbThree and rbFive share the question fragment,
     * and each branch creates its fragment the first time it is selected.
     */
    private void onMenuChecked(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.main_rb_one:
                if (null == homeFragment) {
                    homeFragment = new HomeFragment();
                    fragments.add(homeFragment);
                    switchFragment(homeFragment, true, "HomeFragent");

                } else {
                    switchFragment(homeFragment, false, "HomeFragent");
                }
                break;
            case R.id.main_rb_two:
                if (null == courseFragment) {
                    courseFragment = new CourseFragment();
                    fragments.add(courseFragment);
                    switchFragment(courseFragment, true, "CourseFragment");

                } else {
                    switchFragment(courseFragment, false, "CourseFragment");
                }
                break;
            case R.id.main_rb_three:
            case R.id.main_rb_five:
                if (null == questionFragment) {
                    questionFragment = new QuestionFragment();
                    fragments.add(questionFragment);
                    switchFragment(questionFragment, true, "QuestionFragment");

                } else {
                    switchFragment(questionFragment, false, "QuestionFragment");
                }
                break;
            case R.id.main_rb_four:
                if (null == personalFragment) {
                    personalFragment = new PersonalFragment();
                    fragments.add(personalFragment);
                    switchFragment(personalFragment, true, "PersonalFragment");

                } else {
                    switchFragment(personalFragment, false, "PersonalFragment");
                }
                break;
        }

    }

    /**
     * When isAdd is true the fragment is added to R.id.fl_main under tag. Callers put it into
     * fragments first, so the loop shows it and hides every other entry.
     */
    public void switchFragment(Fragment fragment, boolean isAdd, String tag) {
        fragmentTransaction = fragmentManager.beginTransaction();
        if (isAdd) {
            fragmentTransaction.add(R.id.fl_main, fragment, tag);
        }

        for (Fragment f : fragments) {
            if (fragment.equals(f)) {
                fragmentTransaction.show(f);
            } else {
                fragmentTransaction.hide(f);
            }
        }
        // commit is asynchronous and throws IllegalStateException if it is called after the
        // activity state has been saved.
        fragmentTransaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saves the login info on every destroy, including destroys caused by configuration
        // changes.
        LoginManager.getInstance(this).saveLoginInfo();
        if (instance == this) {
            if (null != loadingDialog) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            instance = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first down event of a back press opens the quit dialog; returning true consumes
        // the key, so the activity finishes only after the user confirms.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            new CommonDialog(this).setTitle(getResources().getString(R.string.tips))
                    .setMessage(getResources().getString(R.string.quit_msg))
                    .setConfirm(getResources().getString(R.string.define), view -> onQuitConfirm(view)).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onQuitConfirm(View view) {
        finish();
    }

    /* ********** 数据区域 ********** */


    /**
     * The 我的 tab of the V3 bottom bar, whose badge MyFragment keeps up to date; this host has
     * no such bar.
     */
    public BottomNavigationTab getTabView() {
        // Always returns null in this activity, so callers must handle a null tab.
        return null;
    }

    public RecyclerView getRecyclerView(){
        return recyclerView;
    }

    public TextView getMoreText(){
        return moreText;
    }

    public FrameLayout getMoreLayout(){
        return moreLayout;
    }

    public RelativeLayout getHideLayout(){
        return hideLayout;
    }

    public String getTabCode(){
        return tabCode;
    }

    public HomeFragment getHomeFragment(){
        return homeFragment;
    }

    /* ----- Util ----- */

    public void showContent(){
        // The drawable needs explicit bounds because setCompoundDrawables, unlike the
        // WithIntrinsicBounds variant, draws nothing without them.
        Drawable drawableRight = ContextCompat.getDrawable(instance,R.mipmap.main_fangxiang_shang);
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        titleText.setCompoundDrawables(null, null, drawableRight, null);
        hideLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        moreText.setVisibility(View.VISIBLE);
        moreLayout.setVisibility(View.VISIBLE);
    }

    public void hideContent(){
        // Reverses showContent: the arrow points down and the list, the more text and the
        // surrounding layouts are removed from layout.
        Drawable drawableRight = ContextCompat.getDrawable(instance,R.mipmap.main_fangxiang_xia);
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        titleText.setCompoundDrawables(null, null, drawableRight, null);
        hideLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        moreText.setVisibility(View.GONE);
        moreLayout.setVisibility(View.GONE);
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * isFinish is unboxed, so a null Boolean throws NullPointerException.
     */
    public void navigateTo(Class<?> cls, Boolean isFinish) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
        if (isFinish) {
            finish();
        }
    }

    /**
     * Always finishes this activity after starting cls.
     */
    public void navigateTo(Class<?> cls) {

        Intent intent = new Intent(this, cls);
        startActivity(intent);
        finish();
    }

    /* ----- View设置 ----- */

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    public MarqueeTextView getTitleView() {
        return titleText;
    }

    public String getTitleText() {
        return titleText.getText().toString().trim();
    }

    public void showLoading() {
        // Only one dialog is kept: a dialog that is showing is dismissed before a new one replaces
        // the static reference.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        AlertDialog.Builder loading = new AlertDialog.Builder(instance, R.style.LoadingDialog);
        View view = LayoutInflater.from(instance).inflate(R.layout.dialog_loading, null);
        loadingDialog = loading.create();
        ImageView loadingView = (ImageView) view.findViewById(R.id.base_iv_loading);
        Glide.with(instance)
                .load(R.mipmap.load_now)
                .into(loadingView);

        loadingDialog.setCancelable(false);
        // The dialog is shown first, and only then are its window attributes changed, so they
        // apply to the window that now exists.
        loadingDialog.show();
        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams attributes = loadingDialog.getWindow().getAttributes();
        if (Build.VERSION.SDK_INT < 17) {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            try {
                // getRealMetrics is only reachable by reflection below API 17
                Class<?> c = Class.forName("android.view.Display");
                Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
                method.invoke(display, dm);
            } catch (Exception e) {
                // If the reflective call fails, dm stays zeroed and the window gets a width and
                // height of 0.
                e.printStackTrace();
            }
            // Real metrics cover the whole physical display, system bars included, so the loading
            // overlay covers the full screen.
            attributes.width = dm.widthPixels;
            attributes.height = dm.heightPixels;
        } else {
            if (Build.VERSION.SDK_INT >= 17) {
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getRealMetrics(dm);
                attributes.width = dm.widthPixels;
                attributes.height = dm.heightPixels;
            }
        }
        loadingDialog.getWindow().setAttributes(attributes);
        // Setting the content on the window after show replaces the dialog's default layout with
        // the loading layout.
        window.setContentView(view);
    }

    public void hideLoading() {
        // The static reference is kept, so the next showLoading finds a dialog that is not showing
        // and simply replaces it.
        if (null != loadingDialog)
            loadingDialog.cancel();
    }
}
