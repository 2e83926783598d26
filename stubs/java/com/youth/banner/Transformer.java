// Stand-in for banner 1.4's Transformer (not served by any registry here): a small working replacement with the members this app calls.
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Page animations for Banner.setBannerAnimation. */
public class Transformer {

    /** The plain sliding page change. */
    public static final Class<? extends ViewPager.PageTransformer> Default = Slide.class;

    /** Leaves pages untouched, so the pager's own sliding is all that shows. */
    static final class Slide implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setTranslationX(0f);
            page.setAlpha(1f);
        }
    }
}
