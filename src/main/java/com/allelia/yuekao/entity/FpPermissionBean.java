/*
 * Read-only holder for the permission reply. The outer object keeps status, msg and the list of
 * version entries, and each DataBean describes one version. There are getters only, so the values
 * come from deserializing the reply.
 */
package com.allelia.yuekao.entity;

import java.util.List;

/**
 * 科目各版本(班次)的功能点权限, 缓存在 allfppermission 下, FunctionPointUtil 读它算升级推荐.
 * 每项: 版本名、含有的功能点(verJson)、是否已购(isVip 1)、价格、分组、是否在购买列表里隐藏(buyListHide 1).
 */
public class FpPermissionBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String verName;
        /**
         * Stored as one string, so the function points it lists must be parsed again before they
         * can be compared.
         */
        private String verJson;
        private int isVip;
        private String price;
        private int group;
        private int buyListHide;

        public String getVerName() {
            return verName;
        }

        public String getVerJson() {
            return verJson;
        }

        public int getIsVip() {
            return isVip;
        }

        public String getPrice() {
            return price;
        }

        public int getGroup() {
            return group;
        }

        public int getBuyListHide() {
            return buyListHide;
        }
    }
}
