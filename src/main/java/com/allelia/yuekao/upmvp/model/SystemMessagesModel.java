/*
 * Parses system messages and red-dot data into fields. setData must run before getData2 or
 * getShowMessages, and loadRedDots before getRedDots.
 */
package com.allelia.yuekao.upmvp.model;

import com.allelia.yuekao.upmvp.base.BaseDataModel;
import com.allelia.yuekao.upmvp.model.bean.Red_dotBean;
import com.allelia.yuekao.upmvp.model.bean.System_MessagesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：系统消息与红点数据解析
 */
public class SystemMessagesModel extends BaseDataModel {
    private static final String logTag = "System_MessagesModel";
    private System_MessagesBean messages;
    private List<Red_dotBean.DataBean> redDots = null;

    @Override
    public Object getData2() {
        return messages.getData();
    }

    @Override
    public void setData(Object obj) {
        String json = (String) obj;
        messages = gson.fromJson(json, System_MessagesBean.class);
    }

    public List<System_MessagesBean.DataBean> getShowMessages(){
        List<System_MessagesBean.DataBean> shows = new ArrayList<>();
        List<System_MessagesBean.DataBean> data = messages.getData();
        // Only messages with showtype 1 are kept; an empty source gives an empty list, never null.
        if (!data.isEmpty()){
            for (System_MessagesBean.DataBean dataBean : data){
                if (dataBean.getShowtype()==1){
                    shows.add(dataBean);
                }
            }
        }
        return shows;
    }
    //加载红点
    public void loadRedDots(String jsonData){
        redDots = gson.fromJson(jsonData, Red_dotBean.class).getData();
    }
    public List<Red_dotBean.DataBean> getRedDots() {
        // redDots starts null, so loadRedDots must run first; an empty list is reported as null.
        return !redDots.isEmpty()? redDots : null;
    }

}
