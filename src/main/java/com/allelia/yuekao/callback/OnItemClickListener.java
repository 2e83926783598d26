/*
 * Callback receiving the clicked View plus an int position supplied by the caller.
 */
package com.allelia.yuekao.callback;

import android.view.View;

public interface OnItemClickListener {
    public void onItemClick(View view, int pos);
}
