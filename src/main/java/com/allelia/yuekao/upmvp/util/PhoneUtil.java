package com.allelia.yuekao.upmvp.util;

import com.blankj.utilcode.util.RegexUtils;

public class PhoneUtil {

    /**
     * 手机号校验: 11 位、以 1 开头的大陆手机号; 前后空格不算在内
     */
    public static boolean isValidPhone(String phone) {
        return phone != null && RegexUtils.isMobileSimple(phone.trim());
    }
}
