package com.allelia.yuekao.entity;

/**
 * 判断用户是否购买当前版本的回复: 只有公共的 {status, msg, data}, status 200 为 VIP.
 */
public class UserVipInforBean extends AstatusBean {
}
