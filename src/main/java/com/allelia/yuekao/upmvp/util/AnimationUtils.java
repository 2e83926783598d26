/*
 * Drives show and hide animations for views: alpha fades, height tweens that end by hiding
 * companion views, and ListView in and out animations loaded from resources. Height tweens go
 * through createHeightAnimator, which rewrites the view's layout height on every frame. Both the
 * height tweens and the list animations call HomeListUtils.fitListHeight once a ListView settles.
 * One static AnimationEndCallback, set through setClickListener, is shared by every fadeView call
 * and fires at the end of each fade.
 */
package com.allelia.yuekao.upmvp.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.allelia.yuekao.app.MyApplication;
import com.allelia.yuekao.R;

public class AnimationUtils {

    private static final String TAG = "AnimationUtils";
    /**
     * Static and shared by all fades: each setClickListener call replaces the previous listener,
     * which stays held until it is replaced.
     */
    private static AnimationEndCallback clickListener;



    public enum AnimationState {

        STATE_SHOW, STATE_HIDE

    }

    /**
     * The startOffset argument is passed as the animation duration in milliseconds, not as a
     * delay. Visibility is set before the animation is built, and a fade that ends at alpha 0 also
     * sets the view GONE when it finishes.
     */
    public static void fadeView(final View view, final AnimationState state, long startOffset) {

        float startAnimValue;
        float endAnimValue;

        /*show or hide*/
        if (state == AnimationState.STATE_SHOW) {
            view.setVisibility(View.VISIBLE);
            startAnimValue = 0f;
            endAnimValue = 1f;
        } else if (state == AnimationState.STATE_HIDE) {
            view.setVisibility(View.INVISIBLE);
            startAnimValue = 1f;
            endAnimValue = 0f;
        } else {
            // Reached only when state is null, which gives a zero-length alpha range from 0 to 0.
            startAnimValue = 0f;
            endAnimValue = 0f;
        }

        AlphaAnimation fadeIn = new AlphaAnimation(startAnimValue, endAnimValue);
        fadeIn.setDuration(startOffset);
        // Copied into a final local so the anonymous listener can tell whether this run was a
        // hide.
        final float targetAlpha = endAnimValue;


        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (targetAlpha == 0)
                    view.setVisibility(View.GONE);
                // Runs after the visibility change, so the callback sees the view in its final
                // state.
                if (clickListener != null) {
                    clickListener.OnClick(animation);
                }
                view.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.setAnimation(fadeIn);
        fadeIn.start();

    }
    public static void setClickListener(AnimationEndCallback listener) {
        clickListener = listener;
    }

    /**
     * For show, the height tweens from 0 to endValue pixels. For hide, it tweens from the current
     * height to 0 and the endValue argument is ignored. The started animator is returned so
     * callers can cancel it or listen to it. Example: hiding a 240 px view tweens 240 to 0, then
     * the end listener sets the view and text GONE and swaps the icon.
     */
    public static ValueAnimator toggleView(final View view, int endValue, AnimationState state, final TextView text, final ImageView icon) {

        int startValue = 0;

        if (state == AnimationState.STATE_SHOW) {
            view.setVisibility(View.VISIBLE);
        } else if (state == AnimationState.STATE_HIDE) {
            startValue = view.getHeight();
            endValue = 0;
        } else {
            endValue = 0;
        }

        final ValueAnimator animator = createHeightAnimator(view, startValue, endValue);
        final int finalEndValue = endValue;
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Only a collapse to 0 hides the view and text, and text and icon must then be
                // non-null.
                if (finalEndValue == 0) {
                    view.setVisibility(View.GONE);
                    text.setVisibility(View.GONE);
                    icon.setImageResource(R.mipmap.up_home_yisz);
                }
                view.clearAnimation();
                // After the tween, a ListView's height is recomputed from its content instead of
                // staying at the tweened value.
                if (view instanceof ListView) {
                    HomeListUtils.fitListHeight((ListView) view);

                }
            }
        });
        animator.start();
        return animator;
    }

    /**
     * Does not start the animator; the caller adds listeners and starts it. Every frame writes the
     * animated int into layoutParams.height, so the view must already have layout params.
     */
    private static ValueAnimator createHeightAnimator(final View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();

                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    /**
     * Measures with no size limit on either axis to get the height the view wants, then converts
     * pixels to dp, rounding half up. Example: 300 px at density 2.0 gives 150 + 0.5, which
     * truncates to 150.
     */
    public static int measureHeightDp(View view) {

        DisplayMetrics dm = view.getResources().getDisplayMetrics();

        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        //View.MeasureSpec.UNSPECIFIED : No restrictions.
        int height = (int) (view.getMeasuredHeight() / dm.density + 0.5);
        return height;
    }

    /**
     * Loads the in or out animation with the application context. Showing makes the list VISIBLE
     * first, while hiding leaves it visible until the animation ends.
     */
    public static void animateListView(final ListView listView, final boolean show, final TextView text) {
        Animation anim;
        if (show) {
            anim = android.view.animation.AnimationUtils.loadAnimation(MyApplication.getAppContext(), R.anim.listview_in);
            listView.setAnimation(anim);
            listView.setVisibility(View.VISIBLE);
        } else {
            anim = android.view.animation.AnimationUtils.loadAnimation(MyApplication.getAppContext(), R.anim.listview_out);
            listView.setAnimation(anim);
        }
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Height is fitted both at the start and at the end, so the list is sized to its
                // items during the animation and again after its final visibility is set.
                HomeListUtils.fitListHeight(listView);

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                listView.clearAnimation();
                if (!show) {
                    text.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                }
                HomeListUtils.fitListHeight(listView);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        listView.setAnimation(anim);
    }

    public interface AnimationEndCallback {

        void OnClick(Animation animation);
    }

}
