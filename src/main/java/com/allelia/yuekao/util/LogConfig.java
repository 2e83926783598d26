package com.allelia.yuekao.util;

import com.orhanobut.logger.AndroidLogAdapter;

/**
 * How ArmsLogger prints: to logcat, with Logger's default layout.
 */
public class LogConfig extends AndroidLogAdapter {
}
