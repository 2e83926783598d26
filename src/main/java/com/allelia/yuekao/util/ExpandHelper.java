package com.allelia.yuekao.util;

import android.view.View;

/** Opens or folds a collapsible block (an answer under its question). */
public class ExpandHelper {

    public static void expand(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void collapse(View view) {
        view.setVisibility(View.GONE);
    }
}
