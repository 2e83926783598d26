package com.allelia.yuekao.mvp.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.yuekao.entity.TypeJobBean;

import java.util.List;

public interface CategoryContract {

    interface CategoryView {
        RecyclerView getRecyclerView();
    }

    /**
     * getCategoryIndex maps a position to a category index; selection is checked by id;
     * saveCategory stores the id and name together.
     */
    interface CategoryModel {
        List<TypeJobBean.DataBean> getCategoryList();
        List<TypeJobBean.DataBean.ChildsBean> getChildList(int index);
        String getCategoryTitle();
        int getCategoryIndex(int position);
        boolean isSelected(String id);
        void saveCategory(String id, String name);
    }

    interface CategoryPresenterView {
    }
}
