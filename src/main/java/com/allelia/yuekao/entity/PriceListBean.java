/*
 * Holds one price option: app identity fields, price and order values, several int flags, raw JSON
 * text and untyped extras, plus a second group of fields from gouMaiJia to banCiF. No method
 * computes anything; each accessor reads or writes one field and toString prints every field.
 * Price-like values come in mixed types, with Price and SubPrice as strings and FakePrice,
 * GroupBuyPrice, DiscountPrice and FullPrice as ints, so code that compares or combines them has
 * to convert first. Nothing here keeps the second group consistent with the first.
 */
package com.allelia.yuekao.entity;

import java.util.List;
import java.util.Map;

/**
 * 优惠方式bean
 */
public class PriceListBean {

    /**
     * Flags such as isVip, Enable, CanGroupBuy and HasAuth are ints, not booleans, so callers
     * compare them with numbers and get 0 when unset; isVip is an int here but a boolean in
     * FunctionPointBean.BaseTestBean.
     */
    private int AppID;
    private String AppName;
    private String AppEName;
    private String AppCName;
    private int AppVer;
    /**
     * EndTime is unparsed text while FixedEndTime is an int, and this class does nothing to keep
     * the two in step.
     */
    private String EndTime;
    private int FixedEndTime;
    private String VerName;
    private String Content;
    private int OrderID;
    private String BuyPage;
    private int isVip;
    private int Enable;
    private int AppClassId;
    /**
     * Price is a String while FakePrice is an int, so a Price of "99.5" has to be parsed, e.g.
     * with Double.parseDouble, before any comparison, and an int field could not hold that
     * fractional amount at all.
     */
    private String Price;
    private int FakePrice;
    private int CanGroupBuy;
    private int GroupBuyPrice;
    /**
     * ExtJson and VerJson hold JSON as plain text; nothing here parses or validates it.
     */
    private String ExtJson;
    private int DiscountPrice;
    private int HasAuth;
    private int SubCount;
    private String SubPrice;
    /**
     * SubList and Remark are typed Object, so their contents come back uncast and must be
     * type-checked by the caller.
     */
    private Object SubList;
    private Object Remark;
    private String PointName;
    private int FullPrice;
    private int FakeOrderId;
    private String VerJson;
    private int Group;
    /**
     * typeBuyBotton is an int whose allowed values this class does not define.
     */
    private int typeBuyBotton;
    /**
     * The explicit false equals the default; the accessors isShowST and setShowST form a JavaBeans
     * boolean property named showST, not isShowST.
     */
    private boolean isShowST = false;

    private String gouMaiJia;//购买价
    private String yuanJia;//原价
    /**
     * biaoQianList starts null rather than empty, so callers must null-check it before iterating.
     */
    private List<String> biaoQianList;//描述标签列表
    private boolean isShowXY;//是否显示协议
    private String xieYiName;//协议名
    private String timeS;
    private int banCiF;


    /**
     * Each map in Upgrade has Object values, so its keys and value types are known only at runtime
     * and every read needs a cast; the list itself is null until set.
     */
    private List<Map<String, Object>> Upgrade;

    public int getBanCiF() {
        return banCiF;
    }

    public void setBanCiF(int banCiF) {
        this.banCiF = banCiF;
    }

    public String getTimeS() {
        return timeS;
    }

    public void setTimeS(String timeS) {
        this.timeS = timeS;
    }

    public int getTypeBuyBotton() {
        return typeBuyBotton;
    }

    public void setTypeBuyBotton(int typeBuyBotton) {
        this.typeBuyBotton = typeBuyBotton;
    }

    public boolean isShowST() {
        return isShowST;
    }

    /**
     * Writes isShowST; the parameter name differs, so the assignment needs no this.
     */
    public void setShowST(boolean showST) {
        isShowST = showST;
    }

    public String getGouMaiJia() {
        return gouMaiJia;
    }

    public void setGouMaiJia(String gouMaiJia) {
        this.gouMaiJia = gouMaiJia;
    }

    public String getYuanJia() {
        return yuanJia;
    }

    public void setYuanJia(String yuanJia) {
        this.yuanJia = yuanJia;
    }

    public List<String> getBiaoQianList() {
        return biaoQianList;
    }

    public void setBiaoQianList(List<String> biaoQianList) {
        this.biaoQianList = biaoQianList;
    }

    public boolean isShowXY() {
        return isShowXY;
    }

    /**
     * Like showST, this pair forms a JavaBeans boolean property named showXY.
     */
    public void setShowXY(boolean showXY) {
        isShowXY = showXY;
    }

    public String getXieYiName() {
        return xieYiName;
    }

    public void setXieYiName(String xieYiName) {
        this.xieYiName = xieYiName;
    }

    public String getVerJson() {
        return VerJson;
    }

    public void setVerJson(String VerJson) {
        this.VerJson = VerJson;
    }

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

    public List<Map<String, Object>> getUpgrade() {
        return Upgrade;
    }

    public void setUpgrade(List<Map<String, Object>> Upgrade) {
        this.Upgrade = Upgrade;
    }

    public int getGroup() {
        return Group;
    }

    public void setGroup(int Group) {
        this.Group = Group;
    }

    /**
     * Prints every field with strings in single quotes and nulls as null; lists and maps print
     * through their own toString, e.g. biaoQianList=[a, b]. Upgrade appears between FakeOrderId
     * and VerJson here, not last as in the declarations, so a new field must be added to this
     * method by hand in the wanted position.
     */
    @Override
    public String toString() {
        return "PriceListBean{" +
                "AppID=" + AppID +
                ", AppName='" + AppName + '\'' +
                ", AppEName='" + AppEName + '\'' +
                ", AppCName='" + AppCName + '\'' +
                ", AppVer=" + AppVer +
                ", EndTime='" + EndTime + '\'' +
                ", FixedEndTime=" + FixedEndTime +
                ", VerName='" + VerName + '\'' +
                ", Content='" + Content + '\'' +
                ", OrderID=" + OrderID +
                ", BuyPage='" + BuyPage + '\'' +
                ", isVip=" + isVip +
                ", Enable=" + Enable +
                ", AppClassId=" + AppClassId +
                ", Price='" + Price + '\'' +
                ", FakePrice=" + FakePrice +
                ", CanGroupBuy=" + CanGroupBuy +
                ", GroupBuyPrice=" + GroupBuyPrice +
                ", ExtJson='" + ExtJson + '\'' +
                ", DiscountPrice=" + DiscountPrice +
                ", HasAuth=" + HasAuth +
                ", SubCount=" + SubCount +
                ", SubPrice='" + SubPrice + '\'' +
                ", SubList=" + SubList +
                ", Remark=" + Remark +
                ", PointName='" + PointName + '\'' +
                ", FullPrice=" + FullPrice +
                ", FakeOrderId=" + FakeOrderId +
                ", Upgrade=" + Upgrade +
                ", VerJson='" + VerJson + '\'' +
                ", Group=" + Group +
                ", typeBuyBotton=" + typeBuyBotton +
                ", isShowST=" + isShowST +
                ", gouMaiJia='" + gouMaiJia + '\'' +
                ", yuanJia='" + yuanJia + '\'' +
                ", biaoQianList=" + biaoQianList +
                ", isShowXY=" + isShowXY +
                ", xieYiName='" + xieYiName + '\'' +
                ", timeS='" + timeS + '\'' +
                ", banCiF=" + banCiF +
                '}';
    }
}
