/*
 * Declares view and model types for a two-level job list built from TypeJobBean data, with child
 * entries and their grandchild entries each held as lists.
 */
package com.allelia.yuekao.mvp.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.yuekao.entity.TypeJobBean;

import java.util.ArrayList;
import java.util.List;

public interface JobTypeContract {

    interface JobTypeView {
        RecyclerView getRecyclerView();
        ArrayList<TypeJobBean.DataBean.ChildsBean> getChildList();
        ArrayList<TypeJobBean.DataBean.ChildsBean.ChildsChildsBean> getGrandChildList();
        int getSelectedIndex();
    }

    interface JobTypeModel {
        List<TypeJobBean.DataBean.ChildsBean> getChildJobs();
        void setChildJobs(ArrayList<TypeJobBean.DataBean.ChildsBean> list);
        /**
         * Both count methods take an int index and return an int. The model's lists are set from
         * ArrayLists but read back as Lists.
         */
        int getGrandChildCount(int index);
        List<TypeJobBean.DataBean.ChildsBean.ChildsChildsBean> getGrandChildJobs();
        void setGrandChildJobs(ArrayList<TypeJobBean.DataBean.ChildsBean.ChildsChildsBean> list);
        int getChildCount(int index);
    }

    interface JobTypeHandler {
    }

}
