/*
 * Parses a feedback list response and keeps the reply list of one completed row. loadReplies must
 * run before getReplyList2. The setData and getData2 overrides carry no data.
 */
package com.allelia.yuekao.upmvp.model;

import com.allelia.yuekao.upmvp.base.BaseDataModel;
import com.allelia.yuekao.upmvp.model.bean.Test_Questions_FeedbackBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：评论 list 解析
 */
public class FeedbackReplyModel extends BaseDataModel {
    private List<Test_Questions_FeedbackBean.DataBean.RowsBean.ReplyListBean> replyList;

    //解析评论列表
    public void loadReplies(String json,int page,int position){
        List<Test_Questions_FeedbackBean.DataBean.RowsBean> rows = gson.fromJson(json, Test_Questions_FeedbackBean.class).getData().getRows();
        List<Test_Questions_FeedbackBean.DataBean.RowsBean> nowList_rowsBeanData=new ArrayList<>();
        // position counts only rows whose IsDone is 1. Example: rows with IsDone 0, 1, 1 and
        // position 1 pick the third raw row. A position beyond the filtered rows throws
        // IndexOutOfBoundsException.
        for (int i=0;i<rows.size();i++){
            if (rows.get(i).getIsDone()==1){
                nowList_rowsBeanData.add(rows.get(i));
            }
        }
        replyList = nowList_rowsBeanData.get(position).getReplyList();
    }

    // 提供外部方法
    public List<Test_Questions_FeedbackBean.DataBean.RowsBean.ReplyListBean> getReplyList2(){
        // An empty reply list is reported as null, the same as no list.
        if (replyList != null && replyList.size()>0) {
            return replyList;
        }
        return null;
    }

    @Override
    public void setData(Object obj){

    }

    @Override
    public Object getData2(){
        return null;
    }
}
