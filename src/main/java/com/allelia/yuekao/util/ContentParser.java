package com.allelia.yuekao.util;

import android.content.Context;

/**
 * ContentFormatter under the names the V3 screens call it by: parse and preprocess escape the
 * stray angle brackets, format / render / parse(text, mode) make the text fit for Html.fromHtml,
 * parseContent does both.
 */
public class ContentParser extends ContentFormatter {

    public ContentParser(Context context) {
        super(context);
    }

    public String parse(String text) {
        return escapeAngleBrackets(text);
    }

    public String preprocess(String text) {
        return escapeAngleBrackets(text);
    }

    public String format(String text, int mode) {
        return formatForDisplay(text, mode);
    }

    public String parse(String text, int mode) {
        return formatForDisplay(text, mode);
    }

    public String render(String text, int mode) {
        return formatForDisplay(text, mode);
    }

    public String parseContent(String text, int mode) {
        return formatForDisplay(escapeAngleBrackets(text), mode);
    }
}
