/*
 * Holds an envelope of msg, status and a list of DataBean entries. Each entry carries thirty-two
 * app, version, order, price, flag and group fields. Nothing is computed or checked: each setter
 * stores its argument and each getter returns it, so every rule about these values lives in the
 * code that fills and reads them. Neither class overrides toString or implements Serializable.
 */
package com.allelia.yuekao.entity;

import java.util.List;

public class DiaLogBean {

    private String msg;
    private int status;
    /**
     * Null until setData is called; the getter returns this same list instance.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Flags such as isVip, Enable, BuyListHide, CanGroupBuy and HasAuth are ints, not booleans, so
     * any integer can be stored and callers decide which values count as on.
     */
    public static class DataBean {

        private int AppID;
        private String AppName;
        private String AppEName;
        private String AppCName;
        /**
         * AppVer is an int while VerName is free text; nothing here ties the two together.
         */
        private int AppVer;
        /**
         * EndTime is a String and FixedEndTime an int; they are stored separately, and neither is
         * parsed or derived from the other.
         */
        private String EndTime;
        private int FixedEndTime;
        private String VerName;
        /**
         * VerJson, and ExtJson further down, are kept as raw Strings; nothing in this class parses
         * them.
         */
        private String VerJson;
        private String Content;
        private int OrderID;
        private String BuyPage;
        /**
         * The field name is lower-case, but the accessors are getIsVip and setIsVip, so JavaBeans
         * introspection sees an int property named isVip.
         */
        private int isVip;
        private int Enable;
        private int AppClassId;
        /**
         * Price and SubPrice are Strings while FakePrice, GroupBuyPrice, DiscountPrice and
         * FullPrice are ints, so the strings must be parsed before any arithmetic. For example, a
         * Price of "12.5" cannot be added to a FullPrice of 20 until it is converted.
         */
        private String Price;
        private int FakePrice;
        private int BuyListHide;
        private int CanGroupBuy;
        private int GroupBuyPrice;
        private String ExtJson;
        private int DiscountPrice;
        private int HasAuth;
        private int SubCount;
        private String SubPrice;
        /**
         * SubList and Remark are typed as Object, so callers must test the runtime type before
         * casting; a wrong cast throws ClassCastException.
         */
        private Object SubList;
        private Object Remark;
        private int Group;
        private String PointName;
        private int FullPrice;
        /**
         * OrderID and FakeOrderId are separate ints, and nothing here links one to the other.
         */
        private int FakeOrderId;
        /**
         * As a List<?>, elements can be read only as Object, and nothing but null can be added
         * through this reference.
         */
        private List<?> Upgrade;

        public int getAppID() {
            return AppID;
        }

        public void setAppID(int AppID) {
            this.AppID = AppID;
        }

        public String getAppName() {
            return AppName;
        }

        public void setAppName(String AppName) {
            this.AppName = AppName;
        }

        public String getAppEName() {
            return AppEName;
        }

        public void setAppEName(String AppEName) {
            this.AppEName = AppEName;
        }

        public String getAppCName() {
            return AppCName;
        }

        public void setAppCName(String AppCName) {
            this.AppCName = AppCName;
        }

        public int getAppVer() {
            return AppVer;
        }

        public void setAppVer(int AppVer) {
            this.AppVer = AppVer;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public int getFixedEndTime() {
            return FixedEndTime;
        }

        public void setFixedEndTime(int FixedEndTime) {
            this.FixedEndTime = FixedEndTime;
        }

        public String getVerName() {
            return VerName;
        }

        public void setVerName(String VerName) {
            this.VerName = VerName;
        }

        public String getVerJson() {
            return VerJson;
        }

        public void setVerJson(String VerJson) {
            this.VerJson = VerJson;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public int getOrderID() {
            return OrderID;
        }

        public void setOrderID(int OrderID) {
            this.OrderID = OrderID;
        }

        /**
         * Holds whatever text was set; it is neither built nor checked here.
         */
        public String getBuyPage() {
            return BuyPage;
        }

        public void setBuyPage(String BuyPage) {
            this.BuyPage = BuyPage;
        }

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public int getEnable() {
            return Enable;
        }

        public void setEnable(int Enable) {
            this.Enable = Enable;
        }

        public int getAppClassId() {
            return AppClassId;
        }

        public void setAppClassId(int AppClassId) {
            this.AppClassId = AppClassId;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public int getFakePrice() {
            return FakePrice;
        }

        public void setFakePrice(int FakePrice) {
            this.FakePrice = FakePrice;
        }

        public int getBuyListHide() {
            return BuyListHide;
        }

        public void setBuyListHide(int BuyListHide) {
            this.BuyListHide = BuyListHide;
        }

        public int getCanGroupBuy() {
            return CanGroupBuy;
        }

        public void setCanGroupBuy(int CanGroupBuy) {
            this.CanGroupBuy = CanGroupBuy;
        }

        public int getGroupBuyPrice() {
            return GroupBuyPrice;
        }

        public void setGroupBuyPrice(int GroupBuyPrice) {
            this.GroupBuyPrice = GroupBuyPrice;
        }

        public String getExtJson() {
            return ExtJson;
        }

        public void setExtJson(String ExtJson) {
            this.ExtJson = ExtJson;
        }

        public int getDiscountPrice() {
            return DiscountPrice;
        }

        public void setDiscountPrice(int DiscountPrice) {
            this.DiscountPrice = DiscountPrice;
        }

        public int getHasAuth() {
            return HasAuth;
        }

        public void setHasAuth(int HasAuth) {
            this.HasAuth = HasAuth;
        }

        public int getSubCount() {
            return SubCount;
        }

        public void setSubCount(int SubCount) {
            this.SubCount = SubCount;
        }

        public String getSubPrice() {
            return SubPrice;
        }

        public void setSubPrice(String SubPrice) {
            this.SubPrice = SubPrice;
        }

        public Object getSubList() {
            return SubList;
        }

        public void setSubList(Object SubList) {
            this.SubList = SubList;
        }

        public Object getRemark() {
            return Remark;
        }

        public void setRemark(Object Remark) {
            this.Remark = Remark;
        }

        public int getGroup() {
            return Group;
        }

        public void setGroup(int Group) {
            this.Group = Group;
        }

        public String getPointName() {
            return PointName;
        }

        public void setPointName(String PointName) {
            this.PointName = PointName;
        }

        public int getFullPrice() {
            return FullPrice;
        }

        public void setFullPrice(int FullPrice) {
            this.FullPrice = FullPrice;
        }

        public int getFakeOrderId() {
            return FakeOrderId;
        }

        public void setFakeOrderId(int FakeOrderId) {
            this.FakeOrderId = FakeOrderId;
        }

        /**
         * Returns the wildcard list unchanged; a caller needing typed elements has to cast each
         * one.
         */
        public List<?> getUpgrade() {
            return Upgrade;
        }

        public void setUpgrade(List<?> Upgrade) {
            this.Upgrade = Upgrade;
        }
    }
}
