/*
 * Keeps the open-subject screen's views in step with a bean and an activity by recording changes
 * as bits in notifyEndFlag and then rewriting only the affected views. Setters and
 * observable-field callbacks OR in a bit and request a rebind. executeBindings later snapshots and
 * clears that mask under the object lock, reads the bean's three ObservableFields and the
 * activity, and writes the button text, the visibilities, the status text and the click listener.
 * The flag mapping at the end of the class lists which bit stands for which source, and bit 0x20
 * forces every update.
 */
package com.allelia.yuekao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.yuekao.entity.AllClassesBean;
import com.allelia.yuekao.mvp.ui.activity.OpenSubjectTwoActivity;

public class ActivityOpenSubjectTwoBindingImpl extends ActivityOpenSubjectTwoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root container of the layout; it receives no bound values.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    // holder for OnClickListener, mActivity
    private OpenSubjectClickListener mOnClickListener;
    // 待执行绑定的脏标记位，为 0 表示没有待执行的绑定
    private long notifyEndFlag=-1;

    /**
     * mapBindings collects the layout's 4 views by index (0 root, 1 list, 2 status text, 3
     * button), which the private constructor then casts.
     */
    public ActivityOpenSubjectTwoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityOpenSubjectTwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are reserved, one for each ObservableField of the bean, matching
        // localFieldId 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (Button) bindings[3]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Once mapBindings has located the views, their lookup tags are no longer needed, so they
        // are cleared; setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        this.openButton.setTag(null);
        this.subjectList.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills all views even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is part of every mask tested in executeBindings (0x2f, 0x29, 0x2a, 0x2c, 0x30),
            // so a full invalidation rewrites every view property.
            notifyEndFlag = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet reached the views.
            if (notifyEndFlag != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 2 (bean) and 3 (activity) are accepted and any other id returns false; an
        // object of the wrong type fails the cast with ClassCastException.
        if (2 == variableId) {
            setBean((AllClassesBean.OpenSubjectTwoBean) variable);
        }
        else if (3 == variableId) {
            setActivity((OpenSubjectTwoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable AllClassesBean.OpenSubjectTwoBean bean) {
        this.mBean = bean;
        synchronized(this) {
            // 0x08 marks the bean itself as replaced; masks 0x29, 0x2a and 0x2c all contain it, so
            // all three fields are re-read and their listeners re-registered.
            notifyEndFlag |= 0x08L;
        }
        // Tells observers of property id 2 about the new bean; requestRebind then schedules
        // executeBindings instead of writing the views here.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable OpenSubjectTwoActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            // Only mask 0x30 contains 0x10, so a new activity rebuilds just the click listener and
            // skips the text and visibility updates.
            notifyEndFlag |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0
        // ButtonContent, 1 textViewContent, 2 isShow; returning true tells the base class that a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeBeanButtonContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBeanTextViewContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeBeanIsShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBeanButtonContent(androidx.databinding.ObservableField<java.lang.String> BeanButtonContent, int fieldId) {
        // ObservableField.set reports its change as BR._all, so only that id dirties the button
        // text; any other id is ignored and causes no rebind.
        if (fieldId == com.allelia.yuekao.BR._all) {
            synchronized(this) {
                    notifyEndFlag |= 0x01L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeanTextViewContent(androidx.databinding.ObservableField<java.lang.String> BeanTextViewContent, int fieldId) {
        if (fieldId == com.allelia.yuekao.BR._all) {
            synchronized(this) {
                    notifyEndFlag |= 0x02L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeanIsShow(androidx.databinding.ObservableField<java.lang.Boolean> BeanIsShow, int fieldId) {
        // Setting isShow dirties 0x04, which reaches only the visibility updates guarded by mask
        // 0x2c.
        if (fieldId == com.allelia.yuekao.BR._all) {
            synchronized(this) {
                    notifyEndFlag |= 0x04L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while the views are
            // being written sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = notifyEndFlag;
            notifyEndFlag = 0;
        }
        java.lang.String beanButtonContentGet = null;
        java.lang.String beanTextViewContentGet = null;
        int beanIsShowViewVISIBLEViewGONE = 0;
        int beanIsShowViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> beanButtonContent = null;
        androidx.databinding.ObservableField<java.lang.String> beanTextViewContent = null;
        androidx.databinding.ObservableField<java.lang.Boolean> beanIsShow = null;
        java.lang.Boolean beanIsShowGet = null;
        boolean javaLangStringValueOfBeanIsShowGet = false;
        // Both variables are read once into locals, so the whole pass works with one bean and one
        // activity even if a setter runs meanwhile.
        com.allelia.yuekao.entity.AllClassesBean.OpenSubjectTwoBean bean = mBean;
        com.allelia.yuekao.mvp.ui.activity.OpenSubjectTwoActivity activity = mActivity;
        OpenSubjectClickListener activityBtnListener = null;

        // 0x2f is the union of every bit that feeds a bean value (0x01, 0x02, 0x04, 0x08, 0x20);
        // when only 0x10 is set, the bean is not read at all.
        if ((dirtyFlags & 0x2fL) != 0) {

            if ((dirtyFlags & 0x29L) != 0) {

                if (bean != null) {
                    // read bean.ButtonContent
                    beanButtonContent = bean.ButtonContent;
                }
                // Runs even when the bean or its field is null, which releases slot 0; otherwise
                // the slot now observes the current field, so its later set() calls come back
                // through onFieldChange with id 0.
                updateRegistration(0, beanButtonContent);

                if (beanButtonContent != null) {
                    // read bean.ButtonContent.get()
                    beanButtonContentGet = beanButtonContent.get();
                }
            }
            // Example: textViewContent.set(s) gives dirtyFlags 0x02; of the later masks only 0x2a
            // contains 0x02, so only the status text is refreshed.
            if ((dirtyFlags & 0x2aL) != 0) {

                if (bean != null) {
                    // read bean.textViewContent
                    beanTextViewContent = bean.textViewContent;
                }
                updateRegistration(1, beanTextViewContent);

                if (beanTextViewContent != null) {
                    // read bean.textViewContent.get()
                    beanTextViewContentGet = beanTextViewContent.get();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                if (bean != null) {
                    // read bean.isShow
                    beanIsShow = bean.isShow;
                }
                updateRegistration(2, beanIsShow);

                if (beanIsShow != null) {
                    // read bean.isShow.get()
                    beanIsShowGet = beanIsShow.get();
                }

                // A null isShow field or value unboxes to false, which shows the button and status
                // text and hides the list.
                javaLangStringValueOfBeanIsShowGet = androidx.databinding.ViewDataBinding.safeUnbox(beanIsShowGet);
                if((dirtyFlags & 0x2cL) != 0) {
                    if(javaLangStringValueOfBeanIsShowGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }

                // read bean.isShow.get() ? View.VISIBLE : View.GONE
                beanIsShowViewVISIBLEViewGONE = ((javaLangStringValueOfBeanIsShowGet) ? android.view.View.VISIBLE : android.view.View.GONE);
                // read bean.isShow.get() ? View.GONE : View.VISIBLE
                beanIsShowViewGONEViewVISIBLE = ((javaLangStringValueOfBeanIsShowGet) ? android.view.View.GONE : android.view.View.VISIBLE);
            }
        }
        // Example: setActivity alone gives dirtyFlags 0x10, and 0x10 & 0x30 is non-zero, so only
        // the listener is rebuilt and installed.
        if ((dirtyFlags & 0x30L) != 0) {

                // With a null activity, activityBtnListener stays null and the button's click
                // listener is cleared below.
                if (activity != null) {
                    // read activity::btnListener
                    if (mOnClickListener == null) {
                        // A single listener instance is kept and only its target activity is
                        // swapped, so rebinding allocates no new listener.
                        mOnClickListener = new OpenSubjectClickListener();
                    }
                    activityBtnListener = mOnClickListener.setActivity(activity);
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.openButton.setOnClickListener(activityBtnListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, null against empty text included.
            TextViewBindingAdapter.setText(this.openButton, beanButtonContentGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // Worked case: isShow true gives GONE for the button and status text and VISIBLE for
            // the list, while false or null gives the reverse, so exactly one of the two groups
            // shows.
            this.openButton.setVisibility(beanIsShowViewGONEViewVISIBLE);
            this.subjectList.setVisibility(beanIsShowViewVISIBLEViewGONE);
            this.statusText.setVisibility(beanIsShowViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.statusText, beanTextViewContentGet);
        }
    }
    // Listener Stub Implementations
    public static class OpenSubjectClickListener implements android.view.View.OnClickListener{
        private OpenSubjectTwoActivity value;
        /**
         * Returns this only for a non-null activity, so the caller can install the result directly
         * as the listener.
         */
        public OpenSubjectClickListener setActivity(OpenSubjectTwoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity's btnListener; the listener is installed
            // only after a non-null activity has been stored in value.
            this.value.btnListener(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): bean.ButtonContent
        flag 1 (0x2L): bean.textViewContent
        flag 2 (0x4L): bean.isShow
        flag 3 (0x8L): bean
        flag 4 (0x10L): activity
        flag 5 (0x20L): null
        flag 6 (0x40L), flag 8 (0x100L): bean.isShow.get() is false
        flag 7 (0x80L), flag 9 (0x200L): bean.isShow.get() is true
    flag mapping end*/
}
