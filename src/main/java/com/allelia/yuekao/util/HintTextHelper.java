package com.allelia.yuekao.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;

/**
 * Hint text for input boxes.
 */
public class HintTextHelper {

    private HintTextHelper() {
    }

    /**
     * 设置输入框的提示文字, 提示文字按给定字号显示, 不影响输入文字的字号
     *
     * @param editText 输入框
     * @param hint     提示文字
     * @param sizeSp   提示文字字号(sp)
     */
    public static void setSizedHint(EditText editText, String hint, int sizeSp) {
        SpannableString text = new SpannableString(hint);
        text.setSpan(new AbsoluteSizeSpan(sizeSp, true), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(text);
    }
}
