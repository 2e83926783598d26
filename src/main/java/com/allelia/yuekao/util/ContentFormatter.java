package com.allelia.yuekao.util;

import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 试题文字的显示格式化：题干、选项、答案和解析由服务端以带少量 HTML 标签的文本下发，
 * 这里转成 Html.fromHtml 能正确显示的形式。
 */
public class ContentFormatter {

    /**
     * The tags question texts carry and Html.fromHtml understands. Any other angle bracket is
     * part of the text itself, e.g. "x<5".
     */
    private static final Pattern TAG = Pattern.compile(
            "</?(p|br|img|font|b|strong|i|em|u|sub|sup|span|div|big|small|tt|blockquote|h[1-6])(\\s[^<>]*)?/?>",
            Pattern.CASE_INSENSITIVE);
    private static final Pattern LEADING_PARAGRAPH = Pattern.compile("^(\\s|<br>)*<p(\\s[^<>]*)?>", Pattern.CASE_INSENSITIVE);
    private static final Pattern PARAGRAPH = Pattern.compile("</?p(\\s[^<>]*)?>", Pattern.CASE_INSENSITIVE);
    private static final Pattern TRAILING_BREAKS = Pattern.compile("(\\s|<br>|<br/>|<br />)+$", Pattern.CASE_INSENSITIVE);

    public ContentFormatter(Context context) {
    }

    /**
     * Escapes every '<' and '>' that is not part of a known tag, so the text survives
     * Html.fromHtml. Null gives "".
     */
    public String escapeAngleBrackets(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(text.length() + 16);
        Matcher matcher = TAG.matcher(text);
        int last = 0;
        while (matcher.find()) {
            appendEscaped(out, text, last, matcher.start());
            out.append(matcher.group());
            last = matcher.end();
        }
        appendEscaped(out, text, last, text.length());
        return out.toString();
    }

    private static void appendEscaped(StringBuilder out, String text, int start, int end) {
        for (int i = start; i < end; i++) {
            char c = text.charAt(i);
            if (c == '<') {
                out.append("&lt;");
            } else if (c == '>') {
                out.append("&gt;");
            } else {
                out.append(c);
            }
        }
    }

    /**
     * Plain line breaks become &lt;br&gt; and trailing breaks are dropped.
     *
     * @param mode 1 for a question title, which follows its number on the same line, so its
     *             paragraphs become line breaks and a leading paragraph is dropped; 0 for
     *             options, answers and analyses, kept as they are
     */
    public String formatForDisplay(String text, int mode) {
        if (text == null) {
            return "";
        }
        String result = text.replace("\r\n", "\n").replace("\r", "\n").replace("\n", "<br>");
        if (mode == 1) {
            result = LEADING_PARAGRAPH.matcher(result.trim()).replaceFirst("");
            result = PARAGRAPH.matcher(result).replaceAll("<br>");
        }
        return TRAILING_BREAKS.matcher(result).replaceFirst("");
    }
}
