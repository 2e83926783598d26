/*
 * Declares the binding for one item_main_two row: it exposes two buttons, a time TextView and a
 * MarqueeTextView title, plus a single bindable UserBuyAllBean variable. The static inflate and
 * bind factories all resolve through DataBindingUtil with that layout id. The concrete subclass
 * implements setUserBuyAll, which stores the bean and schedules a rebind that refreshes the row.
 */
package com.allelia.yuekao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.AllClassesBean;
import com.allelia.yuekao.mvp.ui.views.MarqueeTextView;

public abstract class ItemMainTwoBinding extends ViewDataBinding {

    /**
     * Null until setUserBuyAll runs; getUserBuyAll returns it unchanged.
     */
    @Bindable
    protected AllClassesBean.OpenSubjectTwoBean.UserBuyAllBean mUserBuyAll;
    @NonNull
    public final Button currentButton;
    @NonNull
    public final Button renewButton;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final MarqueeTextView titleText;

    /**
     * The four view references are final and fixed at construction; localFieldCount tells the base
     * class how many observable slots to reserve.
     */
    protected ItemMainTwoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button currentButton, Button renewButton, TextView timeText, MarqueeTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.currentButton = currentButton;
        this.renewButton = renewButton;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    public abstract void setUserBuyAll(@Nullable AllClassesBean.OpenSubjectTwoBean.UserBuyAllBean userBuyAll);

    @Nullable
    public AllClassesBean.OpenSubjectTwoBean.UserBuyAllBean getUserBuyAll() {
        return mUserBuyAll;
    }

    @NonNull
    public static ItemMainTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMainTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemMainTwoBinding>inflate(inflater, R.layout.item_main_two, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMainTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMainTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemMainTwoBinding>inflate(inflater, R.layout.item_main_two, null, false, bindingComponent);
    }

    public static ItemMainTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMainTwoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The lookup is keyed on item_main_two, so the view must come from that layout before the
        // cast can succeed.
        return (ItemMainTwoBinding)bind(bindingComponent, view, R.layout.item_main_two);
    }
}
