// Stand-in for Android-PickerView's OnOptionsSelectListener (not served by any registry here): a small working replacement with the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told the picked indexes when the options picker is confirmed. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
