package com.allelia.yuekao.bean;

import com.allelia.yuekao.upmvp.model.bean.Test_Questions_UpdateBean;

/**
 * 试题更新: one batch of updated questions, {VersionID, OperateTime, TestCount, isRead}, the entry of
 * the update log the running chain reads as Test_Questions_UpdateBean.DataBean.
 */
public class UpdateQuestionBean extends Test_Questions_UpdateBean.DataBean {
}
