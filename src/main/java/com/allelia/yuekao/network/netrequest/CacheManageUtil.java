/*
 * Wraps the PrefsHelper store and clears groups of cached keys. A lazily created single instance
 * keeps the helper built from the first context passed in. clearAll wipes the whole store, while
 * the two clear methods remove fixed key lists that differ only in that clearAddFunction also
 * removes allsubject.
 */
package com.allelia.yuekao.network.netrequest;

import android.content.Context;

import com.allelia.yuekao.util.PrefsHelper;

/**
 * Description: 管理有缓存的数据
 */

public class CacheManageUtil {

    public PrefsHelper mACache;

    private static CacheManageUtil instance;

    private CacheManageUtil(Context context) {
        this.mACache = PrefsHelper.getInstance(context);
    }

    public static CacheManageUtil getInstance(Context context) {
        // Not synchronized, and later calls ignore their context argument, so the first context
        // decides which PrefsHelper is used.
        if (instance == null) {
            instance = new CacheManageUtil(context);
        }
        return instance;
    }

    public void clearAll(){
        mACache.clear();
    }

    /**
     * 清除更改功能数据
     */
    public void clearChangeFunction() {
        mACache.remove("allsubjectfinal");
        mACache.remove("allfunction");
        mACache.remove("allfunctionfinal");
        mACache.remove("courseinfo");
        mACache.remove("coursekqccb");
        mACache.remove("courseinfofinal");
        mACache.remove("questioninfo");
        mACache.remove("questioninfofinal");
        mACache.remove("allfppermission");
    }

    /**
     * 清除购买功能数据
     */
    public void clearAddFunction() {

        mACache.remove("allsubject");
        mACache.remove("allsubjectfinal");
        mACache.remove("allfunction");
        mACache.remove("allfunctionfinal");
        mACache.remove("courseinfo");
        mACache.remove("coursekqccb");
        mACache.remove("courseinfofinal");
        mACache.remove("questioninfo");
        mACache.remove("questioninfofinal");
        mACache.remove("allfppermission");
    }
}
