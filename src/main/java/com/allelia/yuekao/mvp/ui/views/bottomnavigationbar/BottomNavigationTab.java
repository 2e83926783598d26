/*
 * One bottom bar tab: inflates a layout with icon, title and badge, and keeps the settings that
 * the chaining setters store as resource ids and text. refresh turns those settings into the icon
 * drawable, the title text and color, and the badge dot size, so it runs after the setters and
 * before the bar selects the tab. The bar then drives select and unselect, which recolor the
 * title, flip the icon's selected state that the drawable built in refresh reacts to, and
 * optionally animate the title scale and the container's top padding. The badge methods pass
 * color, background, text and visibility through to the BadgeTextView.
 */
package com.allelia.yuekao.mvp.ui.views.bottomnavigationbar;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.allelia.yuekao.R;
import com.allelia.yuekao.util.CommonUtils;

/**
 * 底部导航栏Item
 * 包含Icon、Title
 */

public class BottomNavigationTab extends FrameLayout {
    /**
     * 选中图标
     */
    public int selectedIconRes;
    /**
     * 未选中图标
     */
    public int unselectedIconRes;
    /**
     * 选中时内容颜色
     */
    public int selectedColor;
    /**
     * 未选中时内容颜色
     */
    public int unselectedColor;
    /**
     * 标题内容
     */
    public String title;
    /**
     * Tab+Title
     */
    public ConstraintLayout container;
    /**
     * Tab图标
     */
    public ImageView icon;
    /**
     * Tab 标题
     */
    public TextView titleView;

    /**
     * BadgeTextView picks its dot or text look from the text set through setBadgeText.
     */
    public BadgeTextView badge;

    /**
     * Read by refresh: when it is empty there, the badge gets the 10dp dot size.
     */
    public CharSequence badgeText;

    /**
     * Set by the bar to this tab's list index; the bar's click handler reads it back to choose the
     * tab.
     */
    public int position;

    public BottomNavigationTab(@NonNull Context context) {
        this(context, null);
    }

    public BottomNavigationTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigationTab(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BottomNavigationTab(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    private void initView() {
        //填充布局
        View root = LayoutInflater.from(getContext()).inflate(R.layout.bottom_navigation_item, this, true);
        container = root.findViewById(R.id.bottom_navigation_item);
        badge = root.findViewById(R.id.bottom_navigation_item_icon_badge);
        icon = root.findViewById(R.id.bottom_navigation_item_icon);
        titleView = root.findViewById(R.id.bottom_navigation_item_title);
        // The bar replaces these params with its shared ones in setupTabs; setting them here keeps
        // getLayoutParams non-null for setWidth.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 根据颜色资源ID获取颜色，资源ID为0时返回0
     */
    private int resolveColor(@ColorRes int colorRes) {
        // A color of 0 is fully transparent, so an unset color draws the title and the tinted icon
        // transparent.
        if (colorRes != 0)
            return ContextCompat.getColor(getContext(), colorRes);
        return 0;
    }

    /**
     * 根据资源ID获取Drawable
     */
    private Drawable resolveDrawable(@DrawableRes int drawableRes) {
        // Returns null for 0, which refresh uses to choose between its two icon modes.
        if (drawableRes != 0)
            return ContextCompat.getDrawable(getContext(), drawableRes);
        return null;
    }

    public BottomNavigationTab setTitle(String title) {
        this.title = title;
        return this;
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = width;
        setLayoutParams(params);
    }

    /**
     * Both are drawable resource ids, read only when refresh runs.
     */
    public BottomNavigationTab setIcons(@DrawableRes int selectedIconRes, int unselectedIconRes) {
        this.selectedIconRes = selectedIconRes;
        this.unselectedIconRes = unselectedIconRes;
        return this;
    }

    /**
     * Resource ids, not color values; resolveColor turns them into colors in refresh, select and
     * unselect.
     */
    public BottomNavigationTab setColors(@ColorRes int selectedColor, @ColorRes int unselectedColor) {
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        return this;
    }

    /**
     * 设置Tab内容为选中状态
     * @param duration Tab动效执行时长
     */
    public void select(int duration) {
        // The animation runs only when duration is not -1, while color and icon state change at
        // once either way. A 0dp top padding lifts the content above the unselected 2dp.
        if (duration != -1) animateTab(duration, CommonUtils.dpToPx(getContext(), 0), true);
        titleView.setTextColor(resolveColor(selectedColor));
        icon.setSelected(true);
    }

    /**
     * 设置Tab内容为未选中状态
     * @param duration Tab动效执行时长
     */
    public void unselect(int duration) {
        // A 2dp top padding lowers the content back from the selected 0dp.
        if (duration != -1) animateTab(duration, CommonUtils.dpToPx(getContext(), 2), false);
        titleView.setTextColor(resolveColor(unselectedColor));
        icon.setSelected(false);
    }

    /**
     * 渲染Tab内容
     */
    public BottomNavigationTab refresh() {
        // refresh starts from the unselected look, so calling it after the bar has selected this
        // tab shows it unselected while the bar's selectedPosition stays the same.
        icon.setSelected(false);
        // With a selected icon, the two icons swap on the icon view's selected state. Without one,
        // the unselected icon is tinted: selected color when selected, unselected color otherwise,
        // with the empty state set as the fallback.
        if (resolveDrawable(selectedIconRes) != null) {
            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[]{android.R.attr.state_selected}, resolveDrawable(selectedIconRes));
            stateListDrawable.addState(new int[]{-android.R.attr.state_selected}, resolveDrawable(unselectedIconRes));
            icon.setImageDrawable(stateListDrawable);
        } else {
            ColorStateList colorStateList = new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_selected},
                            new int[]{-android.R.attr.state_selected},
                            new int[]{}
                    },
                    new int[]{resolveColor(selectedColor), resolveColor(unselectedColor), resolveColor(unselectedColor)}
            );

            Drawable iconDrawable = resolveDrawable(unselectedIconRes);
            DrawableCompat.setTintList(iconDrawable, colorStateList);
            icon.setImageDrawable(iconDrawable);
        }

        titleView.setText(title);
        titleView.setTextColor(resolveColor(unselectedColor));

        // 无文本时徽标显示为小圆点
        if (TextUtils.isEmpty(badgeText)) {
            // Empty text gives a 10dp by 10dp dot. setMaxSize cannot be turned off, but the limit
            // only applies while the badge text is empty, so later text still measures normally.
            badge.setMaxSize(CommonUtils.dpToPx(getContext(), 10), CommonUtils.dpToPx(getContext(), 10));
        }

        return this;
    }

    /**
     * 配置badge背景颜色
     */
    public BottomNavigationTab setBadgeColor(@ColorInt int badgeColor) {
        // Recolors both the dot and the default rounded background; a background set through
        // setBadgeBackground keeps its own color.
        badge.setShapeColor(badgeColor);
        return this;
    }

    public BottomNavigationTab setBadgeBackground(Drawable badgeBackground) {
        // A non-null drawable stops the badge from adding its own rounded background when it shows
        // text.
        badge.setBackgroundDrawable(badgeBackground);
        return this;
    }

    /**
     * 配置badge文本
     */
    public BottomNavigationTab setBadgeText(CharSequence newBadgeText) {
        badgeText = newBadgeText;
        // Empty text makes the badge a dot on its next draw; refresh reads badgeText only when it
        // runs, so the 10dp dot size depends on the text at that moment.
        badge.setText(newBadgeText);
        badge.invalidate();
        return this;
    }

    public BottomNavigationTab setBadgeTextColor(@ColorInt int badgeTextColor) {
        badge.setTextColor(badgeTextColor);
        return this;
    }

    /**
     * 隐藏 badge
     * @param animate 是否执行缩放动画
     */
    public BottomNavigationTab hideBadge(boolean animate) {
        if (animate) {
            // Cancels a running show or hide first, then shrinks to zero over 200ms and sets the
            // badge GONE at the end. The scale stays at zero afterwards, and showBadge resets it.
            final ViewPropertyAnimatorCompat animation = ViewCompat.animate(badge);
            animation.cancel();
            animation.setDuration(200);
            animation.scaleX(0.0F);
            animation.scaleY(0.0F);
            animation.setListener(new ViewPropertyAnimatorListener() {
                @Override
                public void onAnimationStart(View view) {
                }

                @Override
                public void onAnimationEnd(View view) {
                    view.setVisibility(GONE);
                }

                @Override
                public void onAnimationCancel(View view) {
                }
            });
            animation.start();
        } else {
            // Without animation the scale is left as it is.
            badge.setVisibility(GONE);
        }
        return this;
    }

    /**
     * 显示badge
     * @param animate 是否执行缩放动画
     */
    public BottomNavigationTab showBadge(boolean animate) {
        if (animate) {
            // Starting from zero scale makes the badge grow in from nothing.
            badge.setScaleX(0.0f);
            badge.setScaleY(0.0f);
            badge.setVisibility(VISIBLE);
            final ViewPropertyAnimatorCompat animation = ViewCompat.animate(badge);
            animation.cancel();
            animation.setDuration(200);
            animation.scaleX(1.0f);//从0.0f到1.0f的动效,从不显示到显示的动效.
            animation.scaleY(1.0f);
            // Clears the listener a hide may have set on this view's animator, so this animation
            // does not end by hiding the badge.
            animation.setListener(null);
            animation.start();
        } else {
            // Stops a running scale animation so it does not move the scale away from the full
            // size set below.
            ViewCompat.animate(badge).cancel();
            badge.setScaleX(1.0f);
            badge.setScaleY(1.0f);
            badge.setVisibility(VISIBLE);
        }
        return this;
    }

    /**
     * Tab状态变化时，执行动画
     * 目前：通过改变Tab的Padding值来实现Tab的上浮和下浮的动画效果，以及文本的缩放动画
     * @param duration 动效执行时长
     * @param newPaddingTop 目标顶部内边距
     * @param selected 是否被选中
     */
    private void animateTab(int duration, int newPaddingTop, final boolean selected) {
        // The title scales to full size when selected and to 90% otherwise, over the same duration
        // as the padding change.
        titleView.animate().scaleX(selected ? 1f : 0.9f).scaleY(selected ? 1f : 0.9f).setDuration(duration).start();
        // Starts from the current top padding, so a change begun mid-animation continues from
        // where the padding is. Each frame writes the value as the new top padding and keeps the
        // other three sides.
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(container.getPaddingTop(), newPaddingTop);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                container.setPadding(container.getPaddingLeft(), (Integer) valueAnimator.getAnimatedValue(), container.getPaddingRight(), container.getPaddingBottom());
            }
        });
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }
}
