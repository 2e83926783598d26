/*
 * Top of the style tree in AnswerDataBean.test: message, name and date strings plus StyleItems,
 * each of which holds its own TestItems list.
 */
package com.allelia.yuekao.upmvp.model.bean;

import java.util.List;

// 题的类型
public class AnswerTestBean {

    private String ReturnMessage;
    private String APPEName;
    private String GenDate;
    /**
     * Null when the key is absent, so code walking the tree must check it before iterating.
     */
    private List<AnswerStyleItemsBean> StyleItems;

    public String getReturnMessage() {
        return ReturnMessage;
    }

    public void setReturnMessage(String ReturnMessage) {
        this.ReturnMessage = ReturnMessage;
    }

    public String getAPPEName() {
        return APPEName;
    }

    public void setAPPEName(String APPEName) {
        this.APPEName = APPEName;
    }

    public String getGenDate() {
        return GenDate;
    }

    public void setGenDate(String GenDate) {
        this.GenDate = GenDate;
    }

    public List<AnswerStyleItemsBean> getStyleItems() {
        return StyleItems;
    }

    public void setStyleItems(List<AnswerStyleItemsBean> StyleItems) {
        this.StyleItems = StyleItems;
    }

}
