/*
 * Describes one purchasable item in a pay list: prices, app identity, VIP state, group-buy
 * options, and two nested lists of VnChildBean and UpgradeBean entries. All state is public fields
 * with getters and setters and no logic, so each value is exactly what the last assignment left.
 * Prices are split across types: Price and SubPrice are Strings, while FakePrice, FullPrice,
 * DiscountPrice and GroupBuyPrice are doubles, so comparing them needs a conversion first.
 */
package com.allelia.yuekao.bean;

import java.util.ArrayList;
import java.util.List;

public class PayListBean {
    public int OrderID;
    public int Group;
    public String AppName;
    public String Price;
    public String Content;
    public String ExtJson;
    /**
     * SubList, Remark and HasAuth are typed Object, so whatever was assigned is kept as is, and
     * readers must check its runtime type before casting.
     */
    public Object SubList;
    public Object Remark;
    public int Enable;
    /**
     * A double cannot hold every decimal amount exactly; 0.1 + 0.2 gives 0.30000000000000004, so
     * shown sums may need rounding.
     */
    public double FakePrice;
    public int FakeOrderId;
    public double FullPrice;
    public double DiscountPrice;
    public double GroupBuyPrice;
    public String VerJson;
    public String VerName;
    public String EndTime;
    public int FixedEndTime;
    public int VnOrder;
    public Object HasAuth;
    public int CanGroupBuy;
    /**
     * The lowercase buyType also exists on VnChildBean; the two are separate fields, and setting
     * one leaves the other unchanged.
     */
    public int buyType;

    public int isVip;
    public String VipEndTime;
    public String SubPrice;
    public int SubCount;
    /**
     * Null until set, like Upgrade and selectVnChild; the getters return the stored list itself,
     * so edits through a returned list change this bean.
     */
    public List<VnChildBean> vnChilds;
    public List<UpgradeBean> Upgrade;
    public int AppID;
    public int AppClassId;
    public String AppEName;
    public String AppCName;
    public int AppVer;
    public String PointName;
    public int BuyListHide;
    public String BuyPage;
    /**
     * Declared as List, but its setter accepts only an ArrayList, so another List type must be
     * copied into an ArrayList first or assigned to the public field directly.
     */
    public List<Integer> selectVnChild;

    /**
     * One sub-option of the item, with its own name fields, material and vn numbers, prices kept
     * as Strings, a day count and end times.
     */
    public static class VnChildBean {

        public int vnchild;
        public String vnchildName;
        public String vnchildEName;
        /**
         * Typed Object, so its runtime type is whatever was assigned; check it before casting.
         */
        public Object vnchildJson;
        public String content;
        public String name;
        public int materialID;
        public int vn;
        public int buyType;

        /**
         * price and discountPrice are Strings here, unlike the outer DiscountPrice double, so
         * arithmetic on them needs parsing first.
         */
        public String price;
        public String discountPrice;
        public int days;
        public String endTime;
        public String vipEndTime;

        public int getBuyType() {
            return buyType;
        }

        public String getContent() {
            return content;
        }

        public int getDays() {
            return days;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getMaterialID() {
            return materialID;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getVipEndTime() {
            return vipEndTime;
        }

        public int getVn() {
            return vn;
        }

        public int getVnchild() {
            return vnchild;
        }

        public String getVnchildEName() {
            return vnchildEName;
        }

        public Object getVnchildJson() {
            return vnchildJson;
        }

        public String getVnchildName() {
            return vnchildName;
        }

        public void setBuyType(int buyType) {
            this.buyType = buyType;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setMaterialID(int materialID) {
            this.materialID = materialID;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setVipEndTime(String vipEndTime) {
            this.vipEndTime = vipEndTime;
        }

        public void setVn(int vn) {
            this.vn = vn;
        }

        public void setVnchild(int vnchild) {
            this.vnchild = vnchild;
        }

        public void setVnchildEName(String vnchildEName) {
            this.vnchildEName = vnchildEName;
        }

        public void setVnchildJson(Object vnchildJson) {
            this.vnchildJson = vnchildJson;
        }

        public void setVnchildName(String vnchildName) {
            this.vnchildName = vnchildName;
        }

    }

    /**
     * One upgrade option: a double price, the upgrade and end times as Strings, and the vn and
     * vnOrder numbers it refers to.
     */
    public static class UpgradeBean {

        /**
         * EndTime is capitalised while the other fields here are not; its accessors are still
         * getEndTime and setEndTime.
         */
        public String EndTime;
        public double price;
        public String upgradeTime;
        public int vn;
        public int vnOrder;
        public String getEndTime() {
            return EndTime;
        }

        public double getPrice() {
            return price;
        }

        public String getUpgradeTime() {
            return upgradeTime;
        }

        public int getVn() {
            return vn;
        }

        public int getVnOrder() {
            return vnOrder;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setUpgradeTime(String upgradeTime) {
            this.upgradeTime = upgradeTime;
        }

        public void setVn(int vn) {
            this.vn = vn;
        }

        public void setVnOrder(int vnOrder) {
            this.vnOrder = vnOrder;
        }
    }

    public String getAppCName() {
        return AppCName;
    }

    public int getAppClassId() {
        return AppClassId;
    }

    public String getAppEName() {
        return AppEName;
    }

    public int getAppID() {
        return AppID;
    }

    public String getAppName() {
        return AppName;
    }

    public int getAppVer() {
        return AppVer;
    }

    public int getBuyListHide() {
        return BuyListHide;
    }

    public String getBuyPage() {
        return BuyPage;
    }

    public int getBuyType() {
        return buyType;
    }

    public int getCanGroupBuy() {
        return CanGroupBuy;
    }

    public String getContent() {
        return Content;
    }

    public double getDiscountPrice() {
        return DiscountPrice;
    }

    public int getEnable() {
        return Enable;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getExtJson() {
        return ExtJson;
    }

    public int getFakeOrderId() {
        return FakeOrderId;
    }

    public double getFakePrice() {
        return FakePrice;
    }

    public int getFixedEndTime() {
        return FixedEndTime;
    }

    public double getFullPrice() {
        return FullPrice;
    }

    public int getGroup() {
        return Group;
    }

    public double getGroupBuyPrice() {
        return GroupBuyPrice;
    }

    public Object getHasAuth() {
        return HasAuth;
    }

    public int getIsVip() {
        return isVip;
    }


    public int getOrderID() {
        return OrderID;
    }

    public String getPointName() {
        return PointName;
    }

    public String getPrice() {
        return Price;
    }

    public Object getRemark() {
        return Remark;
    }

    public List<Integer> getSelectVnChild() {
        return selectVnChild;
    }

    public int getSubCount() {
        return SubCount;
    }

    public Object getSubList() {
        return SubList;
    }

    public String getSubPrice() {
        return SubPrice;
    }

    public List<UpgradeBean> getUpgrade() {
        return Upgrade;
    }

    public String getVerJson() {
        return VerJson;
    }

    public String getVerName() {
        return VerName;
    }

    public String getVipEndTime() {
        return VipEndTime;
    }

    public List<VnChildBean> getVnChilds() {
        return vnChilds;
    }

    public int getVnOrder() {
        return VnOrder;
    }




    /**
     * The parameter differs from the field only in case, which is why the assignment needs no
     * this. prefix; renaming the parameter to AppCName would make it assign to itself and leave
     * the field unchanged.
     */
    public void setAppCName(String appCName) {
        AppCName = appCName;
    }

    public void setAppClassId(int appClassId) {
        AppClassId = appClassId;
    }

    public void setAppEName(String appEName) {
        AppEName = appEName;
    }

    public void setAppID(int appID) {
        AppID = appID;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public void setAppVer(int appVer) {
        AppVer = appVer;
    }

    public void setBuyListHide(int buyListHide) {
        BuyListHide = buyListHide;
    }

    public void setBuyPage(String buyPage) {
        BuyPage = buyPage;
    }

    /**
     * Here the parameter name equals the field name, so the this. prefix is what makes the field,
     * not the parameter, receive the value.
     */
    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public void setCanGroupBuy(int canGroupBuy) {
        CanGroupBuy = canGroupBuy;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setDiscountPrice(double discountPrice) {
        DiscountPrice = discountPrice;
    }

    public void setEnable(int enable) {
        Enable = enable;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public void setExtJson(String extJson) {
        ExtJson = extJson;
    }

    public void setFakeOrderId(int fakeOrderId) {
        FakeOrderId = fakeOrderId;
    }

    public void setFakePrice(double fakePrice) {
        FakePrice = fakePrice;
    }

    public void setFixedEndTime(int fixedEndTime) {
        FixedEndTime = fixedEndTime;
    }

    public void setFullPrice(double fullPrice) {
        FullPrice = fullPrice;
    }

    public void setGroup(int group) {
        Group = group;
    }

    public void setGroupBuyPrice(double groupBuyPrice) {
        GroupBuyPrice = groupBuyPrice;
    }

    public void setHasAuth(Object hasAuth) {
        HasAuth = hasAuth;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setOrderID(int orderID) {
        OrderID = orderID;
    }

    public void setPointName(String pointName) {
        PointName = pointName;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public void setRemark(Object remark) {
        Remark = remark;
    }

    /**
     * Takes an ArrayList even though the field and getSelectVnChild use List, so code holding only
     * a List cannot call this setter directly.
     */
    public void setSelectVnChild(ArrayList<Integer> selectVnChild) {
        this.selectVnChild = selectVnChild;
    }

    public void setSubCount(int subCount) {
        SubCount = subCount;
    }

    public void setSubList(Object subList) {
        SubList = subList;
    }

    public void setSubPrice(String subPrice) {
        SubPrice = subPrice;
    }

    public void setUpgrade(List<UpgradeBean> upgrade) {
        Upgrade = upgrade;
    }

    public void setVerJson(String verJson) {
        VerJson = verJson;
    }

    public void setVerName(String verName) {
        VerName = verName;
    }

    public void setVipEndTime(String vipEndTime) {
        VipEndTime = vipEndTime;
    }

    public void setVnChilds(List<VnChildBean> vnChilds) {
        this.vnChilds = vnChilds;
    }

    public void setVnOrder(int vnOrder) {
        VnOrder = vnOrder;
    }
}
