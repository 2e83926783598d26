package com.allelia.yuekao.util;

import android.app.Activity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * Shows question and answer HTML in a TextView; pictures in it are fetched by HtmlImageGetter
 * (at most size pixels wide when size is above 0).
 */
public class HtmlTextLoader {

    private static final HtmlTextLoader INSTANCE = new HtmlTextLoader();

    public static HtmlTextLoader getInstance() {
        return INSTANCE;
    }

    public void load(Activity activity, TextView textView, String html, int size) {
        Html.ImageGetter images = size > 0 ? new HtmlImageGetter(textView, activity, size) : new HtmlImageGetter(textView, activity);
        textView.setText(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_COMPACT, images, null));
    }

    public void loadHtml(Activity activity, TextView textView, String html, int size) {
        load(activity, textView, html, size);
    }

    public void loadText(Activity activity, TextView textView, String html, int size) {
        load(activity, textView, html, size);
    }

    /** Links in the text open when tapped. */
    public void setupTextView(Activity activity, TextView textView) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
