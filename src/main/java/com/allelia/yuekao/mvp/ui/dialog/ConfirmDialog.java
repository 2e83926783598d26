/*
 * Builder-style setters fill plain fields, and each alias setter forwards to its partner.
 * onCreateView then builds the whole layout in code from those fields. The layout is a rounded
 * white card with a padded text column, plus a hairline and a 48dp button row when either button
 * label is non-empty. The fields are not saved with the instance state, so a re-created instance
 * dismisses itself in onCreate. onStart sizes the window to four fifths of the screen width.
 */
package com.allelia.yuekao.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.allelia.yuekao.R;

/**
 * 确认弹窗
 * Title, message and sub-message over a row of up to two buttons (negative left, positive right).
 * Parts left unset are not shown. A button closes the dialog, then runs its listener if one was
 * given. Only the buttons close it: back and outside touches do not.
 */
public class ConfirmDialog extends DialogFragment {

    private static final String TAG = "ConfirmDialog";

    /**
     * A null or empty string here has the same effect: the matching view or button is left out.
     */
    private String title;
    private String message;
    private String subMessage;
    private String positiveText;
    private String negativeText;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    public ConfirmDialog() {
        setCancelable(false);
    }

    public ConfirmDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Alias of setTitle. Both write the same field, so whichever is called last wins; the other
     * alias pairs behave the same way.
     */
    public ConfirmDialog setTitleText(String title) {
        return setTitle(title);
    }

    public ConfirmDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public ConfirmDialog setContent(String message) {
        return setMessage(message);
    }

    /**
     * Smaller grey line under the message.
     */
    public ConfirmDialog setSubMessage(String subMessage) {
        this.subMessage = subMessage;
        return this;
    }

    /**
     * listener may be null; the button then only closes the dialog.
     */
    public ConfirmDialog setPositiveButton(String text, View.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public ConfirmDialog setConfirmButton(String text, View.OnClickListener listener) {
        return setPositiveButton(text, listener);
    }

    /**
     * listener may be null; the button then only closes the dialog.
     */
    public ConfirmDialog setNegativeButton(String text, View.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public ConfirmDialog setCancelButton(String text, View.OnClickListener listener) {
        return setNegativeButton(text, listener);
    }

    /**
     * After the manager's state is saved nothing is shown.
     */
    public void show(FragmentManager manager) {
        // Returning here avoids the IllegalStateException a fragment commit throws after state is
        // saved.
        if (manager.isStateSaved()) {
            return;
        }
        show(manager, TAG);
    }

    public void showDialog(FragmentManager manager) {
        show(manager);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the style and no-title flag to
        // take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonDialogStyle);
        // A recreated dialog has lost its texts and listeners, so it closes itself.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();

        // Root card: a vertical column on a white background whose corners are rounded by 8dp
        // converted to pixels.
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color(context, R.color.white));
        background.setCornerRadius(dp(context, 8));
        root.setBackground(background);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(dp(context, 24), dp(context, 20), dp(context, 24), dp(context, 20));
        // In this method -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        root.addView(content, new LinearLayout.LayoutParams(-1, -2));

        // addText returns null for an empty title. That both skips the bold typeface and sets the
        // message's top margin to 0 instead of 12dp.
        TextView titleView = addText(content, title, 18, R.color.black_51, 0);
        if (titleView != null) {
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        addText(content, message, 16, R.color.black_51, titleView != null ? 12 : 0);
        // The sub-message always gets an 8dp gap, even when it is the only text.
        addText(content, subMessage, 13, R.color.gray_155, 8);

        // The button area appears when at least one label is non-empty. With neither label, the
        // card ends at the text padding.
        if (!TextUtils.isEmpty(positiveText) || !TextUtils.isEmpty(negativeText)) {
            View line = new View(context);
            line.setBackgroundColor(color(context, R.color.gray_230));
            // The 1 here is raw pixels, not dp, so the line is one pixel thick at any density.
            root.addView(line, new LinearLayout.LayoutParams(-1, 1));

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            root.addView(buttons, new LinearLayout.LayoutParams(-1, dp(context, 48)));
            // Negative is added first so it sits on the left. addButton adds nothing for an empty
            // label, so a lone button fills the whole row.
            addButton(buttons, negativeText, R.color.gray_102, negativeListener);
            // The vertical divider goes in only when both buttons exist, between them.
            if (!TextUtils.isEmpty(positiveText) && !TextUtils.isEmpty(negativeText)) {
                View divider = new View(context);
                divider.setBackgroundColor(color(context, R.color.gray_230));
                buttons.addView(divider, new LinearLayout.LayoutParams(1, -1));
            }
            addButton(buttons, positiveText, R.color.red_240_25_30, positiveListener);
        }
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            // 80% of the screen width, height as the content needs.
            int width = getResources().getDisplayMetrics().widthPixels * 4 / 5;
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Adds a centred text line, or nothing for an empty text.
     */
    private TextView addText(LinearLayout parent, String text, int sizeSp, int colorRes, int topMarginDp) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        Context context = parent.getContext();
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color(context, colorRes));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = dp(context, topMarginDp);
        parent.addView(view, params);
        // The view is returned so the caller can style it further; the title is made bold this
        // way.
        return view;
    }

    private void addButton(LinearLayout parent, String text, int colorRes, View.OnClickListener listener) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Context context = parent.getContext();
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(color(context, colorRes));
        // The dialog is dismissed before the listener runs, so a listener that opens another
        // dialog does so with this one already closing. The state-loss variant still works if
        // state was saved in between.
        button.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        // Zero width with weight 1 splits the row equally among the buttons present.
        parent.addView(button, new LinearLayout.LayoutParams(0, -1, 1f));
    }

    private static int color(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * Converts dp to whole pixels, e.g. 8dp at density 2.0 is 16px. At density 1.5, 1dp is 1.5,
     * which rounds to 2.
     */
    private static int dp(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
