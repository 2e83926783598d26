/*
 * Callback passing a clicked View together with a separate int view id.
 */
package com.allelia.yuekao.callback;

import android.view.View;

public interface OnViewClickListener {
    void onViewClick(View view, int viewId);
}
