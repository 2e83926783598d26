/*
 * Holds data-binding state in ObservableField wrappers. OpenSubjectTwoBean has a list of entries,
 * a visibility flag and two texts. UserBuyAllBean has texts, flags, colour ints and a linked
 * VipAppBean. The outer class only groups the nested types and has no members of its own.
 */
package com.allelia.yuekao.entity;

import androidx.databinding.ObservableField;

import java.util.List;

public class AllClassesBean {
    public static class OpenSubjectTwoBean {

        /**
         * Every ObservableField here starts out holding null. Observers are notified only when
         * set() is called, so changing the held list in place raises no change notification; pass
         * in a whole list through set() instead.
         */
        public ObservableField<List<UserBuyAllBean>> datas = new ObservableField<>();
        /**
         * Boolean wrappers return null from get() until set, so unboxing the result directly in
         * Java code throws NullPointerException.
         */
        public ObservableField<Boolean> isShow = new ObservableField<>();
        public ObservableField<String> textViewContent = new ObservableField<>();
        /**
         * Update values through set() on the existing wrapper. Replacing the public field with a
         * new ObservableField leaves anything observing the old wrapper without updates.
         */
        public ObservableField<String> ButtonContent = new ObservableField<>();


        public static class UserBuyAllBean {
            public ObservableField<String> title = new ObservableField<>();
            public ObservableField<String> time = new ObservableField<>();
            public ObservableField<Boolean> isOverdue = new ObservableField<>();
            public ObservableField<Boolean> isCurrent = new ObservableField<>();
            public ObservableField<String> ButtonCurrent = new ObservableField<>();
            public ObservableField<String> ButtonRenew = new ObservableField<>();
            /**
             * Colours are stored as Integer values and stay null until set, so reading them into
             * an int needs a null check first.
             */
            public ObservableField<Integer> titleColor = new ObservableField<>();
            public ObservableField<Integer> timeColor = new ObservableField<>();
            public ObservableField<VipInfoBean.DataBean.VipAppBean> mVipAppBean = new ObservableField<>();

            @Override
            public String toString() {
                // Calls get() on each wrapper, so it prints the current held values, with null for
                // any never set, and not the wrapper objects.
                return "UserBuyAllBean{" +
                        "title=" + title.get() +
                        ", time=" + time.get() +
                        ", isOverdue=" + isOverdue.get() +
                        ", isCurrent=" + isCurrent.get() +
                        ", ButtonCurrent=" + ButtonCurrent.get() +
                        ", ButtonRenew=" + ButtonRenew.get() +
                        ", titleColor=" + titleColor.get() +
                        ", timeColor=" + timeColor.get() +
                        ", mVipAppBean=" + mVipAppBean.get() +
                        '}';
            }
        }
    }
}
