/*
 * Fills one list row from a UserBuyAllBean whose eight ObservableFields supply two button texts, a
 * time, a title, two text colors and two visibility switches. Each field has its own bit (0x01 to
 * 0x80) in notifyEndFlag and its own observable slot; replacing the bean sets 0x100, and a full
 * invalidation sets 0x200. executeBindings snapshots and clears the mask, re-reads only the fields
 * whose own bit or one of the two broad bits is set, re-registers their listeners, and then writes
 * only the matching view properties. A change to one field therefore updates only the view
 * property it feeds.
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

import com.allelia.yuekao.entity.AllClassesBean;
import com.allelia.yuekao.mvp.ui.views.MarqueeTextView;

public class ItemMainTwoBindingImpl extends ItemMainTwoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root container of the row; it receives no bound values.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    // 待执行绑定的脏标记位，为 0 表示没有待执行的绑定
    private long notifyEndFlag=-1;

    /**
     * mapBindings gathers the 5 views by index: 0 root, 1 title, 2 time, 3 current button, 4 renew
     * button.
     */
    public ItemMainTwoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMainTwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight observable slots are reserved, one for each ObservableField of the bean, numbered
        // as in onFieldChange.
        super(bindingComponent, root, 8
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (TextView) bindings[2]
            , (MarqueeTextView) bindings[1]
            );
        this.currentButton.setTag(null);
        this.renewButton.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the full-invalidation bit so that the first pass writes all eight view
        // properties.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x200 is part of every mask in executeBindings (each is 0x300 plus one field bit, or
            // 0x3ff), so it forces every update.
            notifyEndFlag = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unprocessed bit means the row on screen does not yet reflect the bean.
            if (notifyEndFlag != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted and other ids return false; a value of another type fails
        // the cast with ClassCastException.
        if (1 == variableId) {
            setUserBuyAll((AllClassesBean.OpenSubjectTwoBean.UserBuyAllBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserBuyAll(@Nullable AllClassesBean.OpenSubjectTwoBean.UserBuyAllBean UserBuyAll) {
        this.mUserBuyAll = UserBuyAll;
        synchronized(this) {
            // 0x100 lies in every mask, so swapping the bean re-reads all eight fields and moves
            // every slot's listener to the new bean's fields.
            notifyEndFlag |= 0x100L;
        }
        // The views do not change here; they are written when the scheduled executeBindings runs,
        // or sooner if executePendingBindings is called.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateRegistration: 0 ButtonRenew, 1 time, 2 isCurrent,
        // 3 timeColor, 4 title, 5 isOverdue, 6 titleColor, 7 ButtonCurrent; each handler sets bit
        // 1 << localFieldId.
        switch (localFieldId) {
            case 0 :
                return onChangeUserBuyAllButtonRenew((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeUserBuyAllTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeUserBuyAllIsCurrent((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeUserBuyAllTimeColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeUserBuyAllTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeUserBuyAllIsOverdue((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeUserBuyAllTitleColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeUserBuyAllButtonCurrent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserBuyAllButtonRenew(androidx.databinding.ObservableField<java.lang.String> UserBuyAllButtonRenew, int fieldId) {
        // Only BR._all, the id that ObservableField.set reports, dirties the field; other ids
        // return false and request no rebind.
        if (fieldId == com.allelia.yuekao.BR._all) {
            synchronized(this) {
                    notifyEndFlag |= 0x01L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserBuyAllTime(androidx.databinding.ObservableField<java.lang.String> UserBuyAllTime, int fieldId) {
        if (fieldId == com.allelia.yuekao.BR._all) {
            synchronized(this) {
                    notifyEndFlag |= 0x02L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserBuyAllIsCurrent(androidx.databinding.ObservableField<java.lang.Boolean> UserBuyAllIsCurrent, int fieldId) {
        if (fieldId == com.allelia.yuekao.BR._all) {
            synchronized(this) {
                    notifyEndFlag |= 0x04L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserBuyAllTimeColor(androidx.databinding.ObservableField<java.lang.Integer> UserBuyAllTimeColor, int fieldId) {
        // Example: timeColor.set(c) sets 0x08; in executeBindings only the 0x308 checks pass, so
        // only the time text color is rewritten.
        if (fieldId == com.allelia.yuekao.BR._all) {
            synchronized(this) {
                    notifyEndFlag |= 0x08L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserBuyAllTitle(androidx.databinding.ObservableField<java.lang.String> UserBuyAllTitle, int fieldId) {
        if (fieldId == com.allelia.yuekao.BR._all) {
            synchronized(this) {
                    notifyEndFlag |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserBuyAllIsOverdue(androidx.databinding.ObservableField<java.lang.Boolean> UserBuyAllIsOverdue, int fieldId) {
        if (fieldId == com.allelia.yuekao.BR._all) {
            synchronized(this) {
                    notifyEndFlag |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserBuyAllTitleColor(androidx.databinding.ObservableField<java.lang.Integer> UserBuyAllTitleColor, int fieldId) {
        if (fieldId == com.allelia.yuekao.BR._all) {
            synchronized(this) {
                    notifyEndFlag |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserBuyAllButtonCurrent(androidx.databinding.ObservableField<java.lang.String> UserBuyAllButtonCurrent, int fieldId) {
        if (fieldId == com.allelia.yuekao.BR._all) {
            synchronized(this) {
                    notifyEndFlag |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a field change during this pass sets
            // fresh bits and leads to another pass instead of being dropped.
            dirtyFlags = notifyEndFlag;
            notifyEndFlag = 0;
        }
        int userBuyAllButtonRenewViewGONEViewVISIBLE = 0;
        java.lang.String userBuyAllButtonRenewGet = null;
        androidx.databinding.ObservableField<java.lang.String> userBuyAllTime = null;
        int userBuyAllTimeColorGet = 0;
        androidx.databinding.ObservableField<java.lang.String> userBuyAllButtonRenew = null;
        // The bean is read once, so all eight reads in this pass come from the same object even if
        // setUserBuyAll runs meanwhile.
        com.allelia.yuekao.entity.AllClassesBean.OpenSubjectTwoBean.UserBuyAllBean userBuyAll = mUserBuyAll;
        java.lang.String userBuyAllTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> userBuyAllTitle = null;
        androidx.databinding.ObservableField<java.lang.Integer> userBuyAllTimeColor = null;
        java.lang.Boolean userBuyAllIsOverdueGet = null;
        java.lang.String userBuyAllTimeGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> userBuyAllTitleColor = null;
        androidx.databinding.ObservableField<java.lang.String> userBuyAllButtonCurrent = null;
        java.lang.String userBuyAllButtonCurrentGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> userBuyAllIsCurrent = null;
        int userBuyAllTitleColorGet = 0;
        java.lang.Boolean userBuyAllIsCurrentGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> userBuyAllIsOverdue = null;
        boolean javaLangStringValueOfUserBuyAllIsCurrentGet = false;
        int userBuyAllIsCurrentViewVISIBLEViewGONE = 0;
        boolean javaLangStringValueOfUserBuyAllIsOverdueGet = false;

        // 0x3ff covers bits 0x01 through 0x200, which is every source this binding tracks.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (userBuyAll != null) {
                        // read UserBuyAll.ButtonRenew
                        userBuyAllButtonRenew = userBuyAll.ButtonRenew;
                    }
                // Called even when the bean is null, which releases the slot; otherwise the slot
                // now observes this bean's field, so set() on a field of a previous bean no longer
                // rebinds this row.
                updateRegistration(0, userBuyAllButtonRenew);


                if (userBuyAllButtonRenew != null) {
                    // read UserBuyAll.ButtonRenew.get()
                    userBuyAllButtonRenewGet = userBuyAllButtonRenew.get();
                }
            }
            // Example: time.set(s) gives dirtyFlags 0x02; 0x302 & 0x02 is non-zero, so time is
            // re-read here while the other seven blocks are skipped.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (userBuyAll != null) {
                        // read UserBuyAll.time
                        userBuyAllTime = userBuyAll.time;
                    }
                updateRegistration(1, userBuyAllTime);


                if (userBuyAllTime != null) {
                    // read UserBuyAll.time.get()
                    userBuyAllTimeGet = userBuyAllTime.get();
                }
            }
            // isCurrent decides only currentButton's visibility: true gives VISIBLE, while false,
            // a null field or a null value gives GONE, because the value is unboxed to false.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (userBuyAll != null) {
                        // read UserBuyAll.isCurrent
                        userBuyAllIsCurrent = userBuyAll.isCurrent;
                    }
                updateRegistration(2, userBuyAllIsCurrent);


                    if (userBuyAllIsCurrent != null) {
                        // read UserBuyAll.isCurrent.get()
                        userBuyAllIsCurrentGet = userBuyAllIsCurrent.get();
                    }


                    // read UserBuyAll.isCurrent.get()
                    javaLangStringValueOfUserBuyAllIsCurrentGet = androidx.databinding.ViewDataBinding.safeUnbox(userBuyAllIsCurrentGet);
                if((dirtyFlags & 0x304L) != 0) {
                    if(javaLangStringValueOfUserBuyAllIsCurrentGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read UserBuyAll.isCurrent.get() ? View.VISIBLE : View.GONE
                    userBuyAllIsCurrentViewVISIBLEViewGONE = ((javaLangStringValueOfUserBuyAllIsCurrentGet) ? android.view.View.VISIBLE : android.view.View.GONE);
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (userBuyAll != null) {
                        // read UserBuyAll.timeColor
                        userBuyAllTimeColor = userBuyAll.timeColor;
                    }
                // The value read next falls back to 0 when the field or its content is null, and
                // setTextColor(0) then draws the time text fully transparent.
                updateRegistration(3, userBuyAllTimeColor);


                    // read UserBuyAll.timeColor.get()
                    userBuyAllTimeColorGet = androidx.databinding.ViewDataBinding.safeUnbox(userBuyAllTimeColor != null ? userBuyAllTimeColor.get() : null);
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (userBuyAll != null) {
                        // read UserBuyAll.title
                        userBuyAllTitle = userBuyAll.title;
                    }
                updateRegistration(4, userBuyAllTitle);


                if (userBuyAllTitle != null) {
                    // read UserBuyAll.title.get()
                    userBuyAllTitleGet = userBuyAllTitle.get();
                }
            }
            // isOverdue, not ButtonRenew, decides the renew button's visibility: true gives
            // VISIBLE, and false, a null field or a null value gives GONE.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (userBuyAll != null) {
                        // read UserBuyAll.isOverdue
                        userBuyAllIsOverdue = userBuyAll.isOverdue;
                    }
                updateRegistration(5, userBuyAllIsOverdue);


                    if (userBuyAllIsOverdue != null) {
                        // read UserBuyAll.isOverdue.get()
                        userBuyAllIsOverdueGet = userBuyAllIsOverdue.get();
                    }


                    // read UserBuyAll.isOverdue.get()
                    javaLangStringValueOfUserBuyAllIsOverdueGet = androidx.databinding.ViewDataBinding.safeUnbox(userBuyAllIsOverdueGet);
                if((dirtyFlags & 0x320L) != 0) {
                    if(javaLangStringValueOfUserBuyAllIsOverdueGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read UserBuyAll.isOverdue.get() ? View.VISIBLE : View.GONE
                    userBuyAllButtonRenewViewGONEViewVISIBLE = ((javaLangStringValueOfUserBuyAllIsOverdueGet) ? android.view.View.VISIBLE : android.view.View.GONE);
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (userBuyAll != null) {
                        // read UserBuyAll.titleColor
                        userBuyAllTitleColor = userBuyAll.titleColor;
                    }
                // Same fallback as timeColor: a missing titleColor or null value yields 0, which
                // makes the title transparent.
                updateRegistration(6, userBuyAllTitleColor);


                    // read UserBuyAll.titleColor.get()
                    userBuyAllTitleColorGet = androidx.databinding.ViewDataBinding.safeUnbox(userBuyAllTitleColor != null ? userBuyAllTitleColor.get() : null);
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (userBuyAll != null) {
                        // read UserBuyAll.ButtonCurrent
                        userBuyAllButtonCurrent = userBuyAll.ButtonCurrent;
                    }
                updateRegistration(7, userBuyAllButtonCurrent);


                // A null ButtonCurrent field leaves the text null, which reaches the button as
                // empty text.
                if (userBuyAllButtonCurrent != null) {
                    // read UserBuyAll.ButtonCurrent.get()
                    userBuyAllButtonCurrentGet = userBuyAllButtonCurrent.get();
                }
            }
        }
        // currentButton's text and visibility are guarded separately, so a ButtonCurrent change
        // (0x80) leaves its visibility alone and an isCurrent change (0x04) leaves its text alone.
        if ((dirtyFlags & 0x380L) != 0) {

            TextViewBindingAdapter.setText(this.currentButton, userBuyAllButtonCurrentGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.currentButton.setVisibility(userBuyAllIsCurrentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // TextViewBindingAdapter.setText skips the call when the text equals what the button
            // already shows, so rebinding with equal text does not touch the view.
            TextViewBindingAdapter.setText(this.renewButton, userBuyAllButtonRenewGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // Worked case: isOverdue true shows the renew button; after a new bean whose isOverdue
            // holds null, bit 0x100 makes it re-read and the button becomes GONE.
            this.renewButton.setVisibility(userBuyAllButtonRenewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            TextViewBindingAdapter.setText(this.timeText, userBuyAllTimeGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.timeText.setTextColor(userBuyAllTimeColorGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // The title reaches the MarqueeTextView through the same adapter, and only bits 0x10,
            // 0x100 or 0x200 lead here.
            TextViewBindingAdapter.setText(this.titleText, userBuyAllTitleGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // Only bits 0x40, 0x100 or 0x200 reach this call, so a title text change alone keeps
            // the current color.
            this.titleText.setTextColor(userBuyAllTitleColorGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): UserBuyAll.ButtonRenew
        flag 1 (0x2L): UserBuyAll.time
        flag 2 (0x4L): UserBuyAll.isCurrent
        flag 3 (0x8L): UserBuyAll.timeColor
        flag 4 (0x10L): UserBuyAll.title
        flag 5 (0x20L): UserBuyAll.isOverdue
        flag 6 (0x40L): UserBuyAll.titleColor
        flag 7 (0x80L): UserBuyAll.ButtonCurrent
        flag 8 (0x100L): UserBuyAll
        flag 9 (0x200L): null
        flag 10 (0x400L): UserBuyAll.isCurrent.get() is false
        flag 11 (0x800L): UserBuyAll.isCurrent.get() is true
        flag 12 (0x1000L): UserBuyAll.isOverdue.get() is false
        flag 13 (0x2000L): UserBuyAll.isOverdue.get() is true
    flag mapping end*/
}
