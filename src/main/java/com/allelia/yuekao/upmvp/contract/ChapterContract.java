/*
 * Declares chapter-screen contracts: a view that loads, shows exam settings and highlights buttons
 * by progress, a generic listener taking an action code and payload, and a presenter-facing view
 * for range updates, chapter choice and dismissal.
 */
package com.allelia.yuekao.upmvp.contract;

import android.widget.TextView;

import com.allelia.yuekao.upmvp.model.bean.ChapterDirectoryBean;
import com.allelia.yuekao.upmvp.model.bean.ExamSettingCommonBean;

import java.util.ArrayList;

public interface ChapterContract {
    interface ChapterView {
        void loadAll();
        void showSettings(ArrayList<ExamSettingCommonBean> items);
        void highlightButtons(TextView[] buttons, int progress);

    }
    public interface ChapterListener {
        void onAction(int action, Object data);
    }

    public interface ChapterPresenterView{

        void updateRange(int[] intArray, int[] remainder);

        void onChapterSelected(ChapterDirectoryBean.DataBean next);

        void dismiss();
    }
}
