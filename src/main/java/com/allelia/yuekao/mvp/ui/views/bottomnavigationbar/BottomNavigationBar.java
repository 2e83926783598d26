/*
 * Hosts a row of tabs and tracks which one is selected. Tabs are first collected in a list through
 * the chaining add methods. setupTabs then moves them into the inflated container with equal
 * weights, gives each its list index, wires its click to selectTab and selects the default
 * position. selectTab unselects the previous tab, selects the new one with the shared animation
 * duration, records the position and reports both positions to the listener.
 */
package com.allelia.yuekao.mvp.ui.views.bottomnavigationbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.view.ViewCompat;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.allelia.yuekao.R;
import com.allelia.yuekao.app.MyApplication;
import com.allelia.yuekao.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏
 */

public class BottomNavigationBar extends FrameLayout {

    /**
     * The order here sets each tab's position, and the container only picks up changes to this
     * list when setupTabs runs.
     */
    public List<BottomNavigationTab> tabs = new ArrayList<>();
    public int defaultPosition;
    /**
     * -1 means nothing is selected yet; selectTab then skips the unselect step and passes -1 to
     * the listener as the old position.
     */
    public int selectedPosition = -1;
    /**
     * Tab动画执行速度
     */
    public int animationDuration = -1;
    /**
     * Tab容器
     */
    public LinearLayout tabContainer;

    public TabSelectedListener tabSelectedListener;

    public BottomNavigationBar(@NonNull Context context) {
        this(context, null);
    }

    public BottomNavigationBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigationBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BottomNavigationBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public BottomNavigationBar addTab(BottomNavigationTab tab) {
        tabs.add(tab);
        return this;
    }

    /**
     * Follows List.add rules: position must be from 0 to the current size, and later tabs shift up
     * by one.
     */
    public BottomNavigationBar addTab(int position, BottomNavigationTab tab) {
        tabs.add(position, tab);
        return this;
    }

    public BottomNavigationBar setDefaultPosition(int position) {
        defaultPosition = position;
        return this;
    }

    /**
     * Counts the views in the container, not the list, so it stays 0 until setupTabs has run.
     */
    public int getTabSize() {
        return tabContainer.getChildCount();
    }

    public BottomNavigationBar setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
        return this;
    }

    /**
     * 设置 TabSelectedListener
     */
    public void setTabSelectedListener(TabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    /**
     * 初始化界面
     */
    private void initView() {
        setLayoutParams(new ViewGroup.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));

        // With attachToRoot true the returned root is this bar, so the container is looked up
        // among its own children.
        View bottomBarView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_navigation_bar_layout, this, true);
        tabContainer = bottomBarView.findViewById(R.id.bottom_navigation_bar_item_container);

        // The bounds outline lets the 8dp elevation set below cast a shadow around the bar's
        // rectangle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            setOutlineProvider(ViewOutlineProvider.BOUNDS);

        ViewCompat.setElevation(this, (float) CommonUtils.dpToPx(MyApplication.getAppContext(), 8));

        setClipToPadding(false);
    }

    /**
     * 配置Tab
     */
    public void setupTabs() {
        // Clearing first lets setupTabs run again after the list changes without adding a tab view
        // twice.
        tabContainer.removeAllViews();

        // One params object is shared by every tab: full height and weight 1 each, so the
        // container gives them equal widths.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);

        for (BottomNavigationTab tab : tabs) {
            addTabView(tab, params);
        }

        // A default position past the end of the list selects nothing. If selectedPosition already
        // equals defaultPosition from an earlier run, selectTab does nothing and the listener is
        // not called.
        if (tabs.size() > defaultPosition) {
            selectTab(defaultPosition);
        }
    }

    /**
     * 添加单个Tab
     */
    private void addTabView(BottomNavigationTab tab, LinearLayout.LayoutParams params) {
        tab.setLayoutParams(params);
        // The stored position is the list index, which the click listener below hands back to
        // selectTab.
        tab.setPosition(tabs.indexOf(tab));
        tab.setOnClickListener(v -> selectTab(((BottomNavigationTab)v).getPosition()));
        tabContainer.addView(tab);
    }

    private void selectTab(int position) {
        int lastSelectedPosition = selectedPosition;

        // Clicking the tab that is already selected does nothing, so the listener only hears real
        // changes.
        if (lastSelectedPosition != position) {
            if (lastSelectedPosition != -1) {
                tabs.get(lastSelectedPosition).unselect(animationDuration);
            }

            // With animationDuration at -1 the tabs skip their animation and only switch title
            // color and icon state.
            tabs.get(position).select(animationDuration);
            selectedPosition = position;
            dispatchTabChange(lastSelectedPosition, selectedPosition);
        }
    }

    /**
     * 计算Tab宽度，并进行宽度限定
     */
    private int getMeasurementsForFixedMode() {
        // Clamps an even share of the screen width to between 104dp and 120dp. Example: with 104dp
        // as 312px and 120dp as 360px, a 1080px screen and 4 tabs give 270, raised to 312; 2 tabs
        // give 540, capped to 360. Needs at least one tab, since it divides by the count.
        int minFixedWidth = CommonUtils.dpToPx(getContext(), 104);
        int maxFixedWidth = CommonUtils.dpToPx(getContext(), 120);
        int fixedWidth = CommonUtils.getScreenWidth(getContext()) / tabs.size();

        if (fixedWidth >= minFixedWidth) {
            return fixedWidth > maxFixedWidth ? maxFixedWidth : fixedWidth;
        }
        return minFixedWidth;
    }

    private void dispatchTabChange(int oldPosition, int newPosition) {
        if (tabSelectedListener != null) {
            // The new position is reported before the old one; on the first selection the old
            // position is -1.
            tabSelectedListener.onTabSelected(newPosition);
            tabSelectedListener.onTabUnselected(oldPosition);
        }
    }

    /**
     * 获取指定位置的Title
     */
    public String getTabTitle(int position) {
        // Reads the list, so it works before setupTabs; the position must be a valid list index.
        return tabs.get(position).getTitle();
    }

    public interface TabSelectedListener {
        void onTabSelected(int position);

        void onTabUnselected(int position);
    }
}
