/*
 * Shows one of the user's question lists (mistakes, favourites, notes, error-prone questions or
 * hot questions), chosen by a type string taken from the launching intent. onCreate reads the type
 * and uses it as the title. Each onStart creates a MyMistakeTwoPresenter, registers it as a
 * lifecycle observer and asks it to load data. Public methods let other code switch between
 * content and an empty hint, toggle the two tab headers and read the type.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.contract.MyMistakeTwoContract;
import com.allelia.yuekao.mvp.presenter.MyMistakeTwoPresenter;
import com.allelia.yuekao.network.async.InitView;

public class MyMistakeTwoActivity extends
        DbaseActivity implements
        MyMistakeTwoContract.AgreementContract,
        InitView {

    /*
    常量
     */
    private static final String TAB_NAME_1 = "错题";
    private static final String TAB_NAME_2 = "收藏";
    private static final String TAB_NAME_3 = "笔记";
    private static final String TAB_NAME_4 = "易错试题";
    private static final String TAB_NAME_5 = "热点试题";
    /*
    变量
     */
    private String type;
    private MyMistakeTwoPresenter presenter;
    @BindView(R.id.my_mistake_line)
    ImageView myMistakeLine;
    @BindView(R.id.myMistakaViewPager)
    public ViewPager myMistakaViewPager;
    @BindView(R.id.firstIteam)
    public TextView firstIteam;
    @BindView(R.id.curriteamText)
    public TextView curriteamText;
    @BindView(R.id.seckendIteam)
    public TextView seckendIteam;
    @BindView(R.id.mistake_iv_ic)
    public ImageView mistakeIvIc;
    @BindView(R.id.mistake_iv_hint)
    public TextView mistakeIvHint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_mistake);
        // Binding must happen before any method that touches the @BindView fields, and after
        // setContentView so the ids can be found.
        ButterKnife.bind(this);
        initUtil();
        findViews();
        setViews();
        setListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so the data reloads each time the screen comes back to the
        // foreground, and each call registers a new presenter as an observer.
        presenter = new MyMistakeTwoPresenter(this);
        getLifecycle().addObserver(presenter);
        presenter.netForView();
    }

    @Override
    public void netForView() {

    }

    public void hideTabHeader() {
        firstIteam.setVisibility(View.GONE);
        seckendIteam.setVisibility(View.GONE);
        curriteamText.setVisibility(View.GONE);
    }

    public void selectFirstTab() {
        // A selected tab gets the regisexam text colour and the "show" arrow; the intrinsic-bounds
        // variant sizes the drawable, so no setBounds call is needed.
        firstIteam.setTextColor(ContextCompat.getColor(activity, R.color.regisexam_text_color));
        firstIteam.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.my_mistake_left_show, null), null, null, null);
    }

    public void unselectFirstTab() {
        firstIteam.setTextColor(ContextCompat.getColor(activity, R.color.my_mistake_tv_cl));
        firstIteam.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.my_mistake_left_hide, null), null, null, null);
    }

    public void selectSecondTab() {
        seckendIteam.setTextColor(ContextCompat.getColor(activity, R.color.regisexam_text_color));
        seckendIteam.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.my_mistake_right_show, null), null);
    }

    public void unselectSecondTab() {
        seckendIteam.setTextColor(ContextCompat.getColor(activity, R.color.my_mistake_tv_cl));
        seckendIteam.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.my_mistake_right_hide, null), null);
    }

    public void showContent() {
        myMistakaViewPager.setVisibility(View.VISIBLE);
        firstIteam.setVisibility(View.VISIBLE);
        curriteamText.setVisibility(View.VISIBLE);
        seckendIteam.setVisibility(View.VISIBLE);
        myMistakeLine.setVisibility(View.VISIBLE);

        mistakeIvIc.setVisibility(View.GONE);
        mistakeIvHint.setVisibility(View.GONE);
    }

    /**
     * Swaps the pager and tab header for an icon and a hint chosen by type.
     */
    public void showEmptyView() {
        myMistakaViewPager.setVisibility(View.GONE);
        firstIteam.setVisibility(View.GONE);
        curriteamText.setVisibility(View.GONE);
        seckendIteam.setVisibility(View.GONE);
        myMistakeLine.setVisibility(View.GONE);

        mistakeIvIc.setVisibility(View.VISIBLE);
        mistakeIvHint.setVisibility(View.VISIBLE);

        // type must not be null here. The first three names are matched with contains and the last
        // two with equals, and the checks run in this order; a type that matches none leaves the
        // icon and hint as they were.
        if (type.contains(TAB_NAME_1)) {
            Glide.with(activity).load(R.mipmap.mistake_iv_error).into(mistakeIvIc);
            mistakeIvHint.setText("您还没有错题");
        } else if (type.contains(TAB_NAME_2)) {
            Glide.with(activity).load(R.mipmap.mistake_iv_collection).into(mistakeIvIc);
            mistakeIvHint.setText("您还没有收藏");
        } else if (type.contains(TAB_NAME_3)) {
            Glide.with(activity).load(R.mipmap.mistake_iv_note).into(mistakeIvIc);
            mistakeIvHint.setText("您还没有笔记");
        } else if (type.equals(TAB_NAME_4)) {
            Glide.with(activity).load(R.mipmap.mistake_iv_note).into(mistakeIvIc);
            mistakeIvHint.setText("暂无易错试题");
        } else if(type.equals(TAB_NAME_5)) {
            Glide.with(activity).load(R.mipmap.mistake_iv_note).into(mistakeIvIc);
            mistakeIvHint.setText("暂无热点试题");
        }
        // Ends any loading indicator once the empty state is on screen.
        hideLoading();
    }

    /*
    数据区
     */
    public String getType() {
        return type;
    }

    /*
    View Method
     */

    @Override
    public void initUtil() {
        // The extra's key is the intent_tag_tag string resource; type is null when the launching
        // intent lacks it.
        type = getIntent().getStringExtra(activity.getString(R.string.intent_tag_tag));
    }

    @Override
    public void findViews() {

    }

    @Override
    public void setViews() {
        // The same type string serves as the screen title.
        setTitleContent(type);
    }


    @Override
    public void setListener() {

    }


}
