// Stand-in for FlycoTabLayout's SlidingTabLayout (not served by any registry here): a small working replacement with the members this app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrollable row of text tabs bound to a ViewPager: one tab per page, titled with the adapter's
 * page titles, an underline that follows the pager, and a badge (MsgView) beside each title.
 * Tabs share the width equally unless a fixed tab width is set.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final List<TextView> titles = new ArrayList<>();
    private final List<MsgView> badges = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int selectedColor;
    private final int unselectedColor = 0xFF999999;

    private ViewPager viewPager;
    private OnTabSelectListener tabSelectListener;
    private float tabWidthDp;
    private int currentTab;
    private float currentOffset;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The strip does not scroll here while the pager is dragged; it scrolls only once a
            // page is selected. The library's SlidingTabLayout scrolls toward the current tab on
            // every onPageScrolled call.
            currentTab = position;
            currentOffset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            currentTab = position;
            currentOffset = 0f;
            updateTitleColors();
            scrollToTab(position);
            invalidate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The selected colour comes from the theme's colorAccent and the unselected colour is a
        // fixed grey, and no other layout attribute is read. The library's SlidingTabLayout
        // instead reads its colours, sizes and indicator style from its own tl_ XML attributes.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        selectedColor = a.getColor(0, 0xFF3F51B5);
        a.recycle();
        indicatorPaint.setColor(selectedColor);
    }

    /** Gives every tab this width in dp (instead of sharing the row equally). */
    public void setTabWidth(float tabWidth) {
        this.tabWidthDp = tabWidth;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setLayoutParams(tabLayoutParams());
        }
    }

    /** Builds one tab per page of the pager's adapter (which must already be set) and follows the pager. */
    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or its adapter can not be null");
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = vp;
        vp.addOnPageChangeListener(pageListener);
        buildTabs(vp.getAdapter());
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.tabSelectListener = listener;
    }

    /** The badge of tab position (clamped to the last tab). */
    public MsgView getMsgView(int position) {
        return badges.get(clamp(position));
    }

    /** Shows tab position's badge: a count when num is above 0 (99+ beyond 99), otherwise a plain dot. */
    public void showMsg(int position, int num) {
        MsgView badge = getMsgView(position);
        ViewGroup.LayoutParams lp = badge.getLayoutParams();
        if (num > 0) {
            badge.setText(num > 99 ? "99+" : String.valueOf(num));
            int pad = dp(4);
            badge.setPadding(pad, 0, pad, 0);
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = dp(16);
            badge.setMinWidth(dp(16));
        } else {
            badge.setText("");
            badge.setPadding(0, 0, 0, 0);
            badge.setMinWidth(0);
            lp.width = dp(6);
            lp.height = dp(6);
        }
        badge.setLayoutParams(lp);
        badge.setVisibility(View.VISIBLE);
    }

    /** Shows tab position's badge as a plain dot. */
    public void showDot(int position) {
        showMsg(position, 0);
    }

    public void hideMsg(int position) {
        getMsgView(position).setVisibility(View.GONE);
    }

    private void buildTabs(PagerAdapter adapter) {
        tabsContainer.removeAllViews();
        titles.clear();
        badges.clear();
        Context context = getContext();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            RelativeLayout tab = new RelativeLayout(context);
            TextView title = new TextView(context);
            title.setId(View.generateViewId());
            CharSequence text = adapter.getPageTitle(i);
            title.setText(text == null ? "" : text);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setGravity(Gravity.CENTER);
            title.setSingleLine(true);
            RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleLp.addRule(RelativeLayout.CENTER_IN_PARENT);
            tab.addView(title, titleLp);

            MsgView badge = new MsgView(context);
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badge.setVisibility(View.GONE);
            RelativeLayout.LayoutParams badgeLp = new RelativeLayout.LayoutParams(dp(6), dp(6));
            badgeLp.addRule(RelativeLayout.RIGHT_OF, title.getId());
            badgeLp.addRule(RelativeLayout.ALIGN_TOP, title.getId());
            badgeLp.leftMargin = dp(2);
            tab.addView(badge, badgeLp);

            final int index = i;
            tab.setOnClickListener(v -> onTabClick(index));
            tabsContainer.addView(tab, tabLayoutParams());
            titles.add(title);
            badges.add(badge);
        }
        currentTab = viewPager.getCurrentItem();
        currentOffset = 0f;
        updateTitleColors();
        invalidate();
    }

    private void onTabClick(int index) {
        if (viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index);
            if (tabSelectListener != null) {
                tabSelectListener.onTabSelect(index);
            }
        } else if (tabSelectListener != null) {
            tabSelectListener.onTabReselect(index);
        }
    }

    private LinearLayout.LayoutParams tabLayoutParams() {
        if (tabWidthDp > 0) {
            return new LinearLayout.LayoutParams(dp(tabWidthDp), ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
    }

    private void updateTitleColors() {
        for (int i = 0; i < titles.size(); i++) {
            titles.get(i).setTextColor(i == currentTab ? selectedColor : unselectedColor);
        }
    }

    private void scrollToTab(int position) {
        if (position < 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        View tab = tabsContainer.getChildAt(position);
        smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
    }

    /** Draws the underline beneath the current title, sliding toward the next one while the pager scrolls. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (titles.isEmpty() || currentTab < 0 || currentTab >= titles.size()) {
            return;
        }
        // The underline is only as wide as the title text. The library by default stretches its
        // indicator across the whole tab, unless an indicator width is set.
        float left = underlineLeft(currentTab);
        float right = underlineRight(currentTab);
        if (currentOffset > 0f && currentTab + 1 < titles.size()) {
            left += (underlineLeft(currentTab + 1) - left) * currentOffset;
            right += (underlineRight(currentTab + 1) - right) * currentOffset;
        }
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(left, bottom - dp(2), right, bottom, indicatorPaint);
    }

    private float underlineLeft(int i) {
        View tab = tabsContainer.getChildAt(i);
        return tabsContainer.getLeft() + tab.getLeft() + titles.get(i).getLeft();
    }

    private float underlineRight(int i) {
        return underlineLeft(i) + titles.get(i).getWidth();
    }

    private int clamp(int position) {
        return Math.max(0, Math.min(position, badges.size() - 1));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
