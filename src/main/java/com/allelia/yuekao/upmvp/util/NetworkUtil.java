package com.allelia.yuekao.upmvp.util;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * 当前网络类型
 */
public class NetworkUtil {

    /**
     * @return -1 no network, 1 Wi-Fi, 2 2G, 3 3G, 4 4G, 5 5G, 6 other mobile or unknown
     */
    public static int getNetworkState() {
        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_NO:
                return -1;
            case NETWORK_WIFI:
                return 1;
            case NETWORK_2G:
                return 2;
            case NETWORK_3G:
                return 3;
            case NETWORK_4G:
                return 4;
            case NETWORK_5G:
                return 5;
            default:
                return 6;
        }
    }
}
