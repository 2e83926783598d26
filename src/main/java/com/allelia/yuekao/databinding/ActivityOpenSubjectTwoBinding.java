/*
 * Declares the binding for the activity_opensubject_two layout: it holds three views (a Button, a
 * RecyclerView and a TextView) and two bindable variables, an AllClassesBean.OpenSubjectTwoBean
 * bean and the OpenSubjectTwoActivity. Callers get an instance through the static inflate or bind
 * factories, which all go through DataBindingUtil with that layout id. The concrete subclass
 * implements setBean and setActivity, which store the value and schedule a rebind. The getters
 * return whatever the last setter stored, so they are null until the matching setter has run.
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
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.AllClassesBean;
import com.allelia.yuekao.mvp.ui.activity.OpenSubjectTwoActivity;

public abstract class ActivityOpenSubjectTwoBinding extends ViewDataBinding {

    /**
     * Assigned by the subclass in setBean and read when the views are rebound; null until a bean
     * is set.
     */
    @Bindable
    protected AllClassesBean.OpenSubjectTwoBean mBean;
    @Bindable
    protected OpenSubjectTwoActivity mActivity;
    @NonNull
    public final Button openButton;
    @NonNull
    public final RecyclerView subjectList;
    @NonNull
    public final TextView statusText;

    /**
     * localFieldCount is the number of observable slots the subclass tracks; the three view
     * references are final, so they stay fixed for the life of the binding.
     */
    protected ActivityOpenSubjectTwoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button openButton, RecyclerView subjectList, TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.openButton = openButton;
        this.subjectList = subjectList;
        this.statusText = statusText;
    }

    public abstract void setBean(@Nullable AllClassesBean.OpenSubjectTwoBean bean);

    public abstract void setActivity(@Nullable OpenSubjectTwoActivity activity);

    @Nullable
    public AllClassesBean.OpenSubjectTwoBean getBean() {
        return mBean;
    }

    @Nullable
    public OpenSubjectTwoActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityOpenSubjectTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOpenSubjectTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityOpenSubjectTwoBinding>inflate(inflater, R.layout.activity_opensubject_two, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOpenSubjectTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOpenSubjectTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityOpenSubjectTwoBinding>inflate(inflater, R.layout.activity_opensubject_two, null, false, bindingComponent);
    }

    public static ActivityOpenSubjectTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOpenSubjectTwoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated view; the lookup is keyed on activity_opensubject_two, so the
        // view must come from that layout for the cast to hold.
        return (ActivityOpenSubjectTwoBinding)bind(bindingComponent, view, R.layout.activity_opensubject_two);
    }
}
