// Stand-in for the data binding adapters' TextViewBindingAdapter (androidx.databinding, not served
// here): sets a TextView's text, leaving it alone when it would not change (keeps cursor/selection).
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public final class TextViewBindingAdapter {
    private TextViewBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence current = view.getText();
        boolean bothEmpty = TextUtils.isEmpty(current) && TextUtils.isEmpty(text);
        boolean same = bothEmpty
                || (text instanceof Spanned ? text.equals(current) : TextUtils.equals(current, text));
        if (!same) {
            view.setText(text);
        }
    }
}
