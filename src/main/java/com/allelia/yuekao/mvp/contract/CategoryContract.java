package com.allelia.yuekao.mvp.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.yuekao.entity.TypeJobBean;

import java.util.List;

public interface CategoryContract {

    interface CategoryView {
        RecyclerView getRecyclerView();
    }

    /**
     * parseTypeJob parses a reply and caches it under the key; getKsbClassIdAt maps a position to
     * its class id; loadCache reads the cached reply, which getCacheValue then returns.
     */
    interface CategoryModel {
        List<TypeJobBean.DataBean> getDataList();
        List<TypeJobBean.DataBean.ChildsBean> getChildsAt(int index);
        String getCacheValue();
        int getKsbClassIdAt(int position);
        boolean loadCache(String key);
        void parseTypeJob(String json, String key);
    }

    interface CategoryPresenterView {
    }
}
