package com.allelia.yuekao.entity;

/**
 * 提交评阅(主观题自评)的回复: 只有公共的 {status, msg, data}.
 */
public class UserCommitPyBean extends AstatusBean {
}
