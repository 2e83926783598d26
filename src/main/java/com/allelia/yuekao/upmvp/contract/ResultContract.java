/*
 * Declares result-screen contracts: a view that loads and receives request parameters, and a
 * selection listener taking an action code.
 */
package com.allelia.yuekao.upmvp.contract;

import java.util.Map;

/**
 * 试题结果界面
 */

public interface ResultContract {
    public interface ResultView {

        void loadAll();

        void onParamsReady(Map<String, Object> params);
    }

    public interface ResultSelectListener {
        void onResultSelect(int action);
    }

    public interface ResultMarker {
    }
}
