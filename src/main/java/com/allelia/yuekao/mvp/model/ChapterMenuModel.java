/*
 * Parses a JSON payload into a YhjfBean, then parses a second JSON string carried inside its data
 * into a chapter menu. It keeps that menu's child list for later reads. Until loadChapterMenu
 * succeeds, getChilds returns null.
 */
package com.allelia.yuekao.mvp.model;

import android.app.Activity;

import com.allelia.yuekao.entity.Chapter_Classa_List_Bean;
import com.allelia.yuekao.entity.YhjfBean;
import com.allelia.yuekao.mvp.contract.MyMistakeTwoContract;

import java.util.List;

@com.jess.arms.di.scope.ActivityScope
public class ChapterMenuModel extends BaseModel implements MyMistakeTwoContract.ForgetPwdContract {
    private YhjfBean yhjfBean;
    private YhjfBean.ChapterMenuBean chapterMenuBean;
    private List<Chapter_Classa_List_Bean.ChildsBeanXX> childs;

    public ChapterMenuModel(Activity act) {
        super(act);
    }

    public String decodeText(String text) {
        return TextDecoder.decode(text);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void loadChapterMenu(String yhjfJson) {
        // Null or empty input returns at once, so any result from an earlier load stays in place.
        if (yhjfJson == null || yhjfJson.length() == 0) {
            return;
        }
        yhjfBean = JsonUtil.fromJson(yhjfJson, YhjfBean.class);
        if (yhjfBean != null) {
            // the chapter menu is embedded as a JSON string inside the data
            chapterMenuBean = JsonUtil.fromJson(yhjfBean.getData().getChapterMenuJson(), YhjfBean.ChapterMenuBean.class);
            // The child list is copied into the field only when the inner menu parses to a
            // non-null bean.
            if (chapterMenuBean != null) {
                childs = chapterMenuBean.getChilds();
            }

        }
    }

    public List<Chapter_Classa_List_Bean.ChildsBeanXX> getChilds() {
        return childs;
    }
}
