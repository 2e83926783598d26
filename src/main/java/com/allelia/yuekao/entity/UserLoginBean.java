/*
 * Serializable data holder for a login response, with status and msg at the top and data holding a
 * UserLoginInfo with account, app and agreement fields. The accessors only store and return
 * values, with no checks. Both classes build readable text in toString, and the outer one reaches
 * the inner one through string concatenation of data.
 */
package com.allelia.yuekao.entity;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so the JVM computes one from the
 * class structure. Adding or removing fields changes that value, and bytes written before the
 * change then fail to deserialize with InvalidClassException.
 */
public class UserLoginBean implements Serializable {

    private int status;
    /**
     * Java serialization of a bean whose data is non-null works only because UserLoginInfo is also
     * Serializable; otherwise writeObject would throw NotSerializableException.
     */
    private UserLoginInfo data;
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public UserLoginInfo getData() {
        return data;
    }

    public void setData(UserLoginInfo data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Concatenation turns a null msg or data into the text null. For example, status 1, msg "ok"
     * and data null give UserLoginBean{msg='ok', status=1, data=null}; a non-null data is printed
     * through UserLoginInfo.toString.
     */
    @Override
    public String toString() {
        return "UserLoginBean{" +
                "msg='" + msg + '\'' +
                ", status=" + status +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested class, so it holds no reference to an outer UserLoginBean and can be
     * serialized on its own.
     */
    public static class UserLoginInfo implements Serializable {

        private String NickName;
        private String appCName;
        private String appEName;
        private int appID;
        private String appName;
        private int appVn;
        private String goApp;
        private String guid;
        /**
         * The field is named isVip, but the accessors are isVip() and setVip, so bean-style tools
         * see a property called vip.
         */
        private boolean isVip;
        private int userID;
        private String userPhone;
        private int KsbClassID;
        private int OrderID;
        private int VnOrder;
        private String AppVnName;
        /**
         * EndTime is kept as a String with no date parsing.
         */
        private String EndTime;
        /**
         * An int that reads 0 until set; any value is accepted.
         */
        private int subjectType;
        private String fpPermission;
        private String showType;
        /**
         * agreementClasses and alreadyAgreement are plain Strings, and their content is not parsed
         * here.
         */
        private String agreementClasses;
        private String alreadyAgreement;
        private int studyDayCount;

        private String servicePhone;

        public String getServicePhone() {
            return servicePhone;
        }

        public void setServicePhone(String servicePhone) {
            this.servicePhone = servicePhone;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getAgreementClasses() {
            return agreementClasses;
        }

        public void setAgreementClasses(String agreementClasses) {
            this.agreementClasses = agreementClasses;
        }

        public String getShowType() {
            return showType;
        }

        public void setShowType(String showType) {
            this.showType = showType;
        }

        public String getFpPermission() {
            return fpPermission;
        }

        public void setFpPermission(String fpPermission) {
            this.fpPermission = fpPermission;
        }

        public int getSubjectType() {
            return subjectType;
        }

        public void setSubjectType(int subjectType) {
            this.subjectType = subjectType;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getAppCName() {
            return appCName;
        }

        public void setAppCName(String appCName) {
            this.appCName = appCName;
        }

        public String getAppEName() {
            return appEName;
        }

        public void setAppEName(String appEName) {
            this.appEName = appEName;
        }

        public int getAppID() {
            return appID;
        }

        public void setAppID(int appID) {
            this.appID = appID;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public int getAppVn() {
            return appVn;
        }

        public void setAppVn(int appVn) {
            this.appVn = appVn;
        }

        public String getGoApp() {
            return goApp;
        }

        public void setGoApp(String goApp) {
            this.goApp = goApp;
        }

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public boolean isVip() {
            return isVip;
        }

        public void setVip(boolean vip) {
            isVip = vip;
        }

        public int getUserID() {
            return userID;
        }

        public void setUserID(int userID) {
            this.userID = userID;
        }

        public int getKsbClassID() {
            return KsbClassID;
        }

        public void setKsbClassID(int KsbClassID) {
            this.KsbClassID = KsbClassID;
        }

        public int getOrderID() {
            return OrderID;
        }

        public void setOrderID(int OrderID) {
            this.OrderID = OrderID;
        }

        public int getVnOrder() {
            return VnOrder;
        }

        public void setVnOrder(int VnOrder) {
            this.VnOrder = VnOrder;
        }

        public String getAppVnName() {
            return AppVnName;
        }

        public void setAppVnName(String AppVnName) {
            this.AppVnName = AppVnName;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getAlreadyAgreement() {
            return alreadyAgreement;
        }

        public void setAlreadyAgreement(String alreadyAgreement) {
            this.alreadyAgreement = alreadyAgreement;
        }

        public int getStudyDayCount() {
            return studyDayCount;
        }

        public void setStudyDayCount(int studyDayCount) {
            this.studyDayCount = studyDayCount;
        }

        /**
         * Prints each field from NickName through agreementClasses but leaves out
         * alreadyAgreement, studyDayCount and servicePhone, so those values never appear in the
         * output. agreementClasses is printed without the quotes the other strings get.
         */
        @Override
        public String toString() {
            return "UserLoginInfo{" +
                    "NickName='" + NickName + '\'' +
                    ", appCName='" + appCName + '\'' +
                    ", appEName='" + appEName + '\'' +
                    ", appID=" + appID +
                    ", appName='" + appName + '\'' +
                    ", appVn=" + appVn +
                    ", goApp='" + goApp + '\'' +
                    ", guid='" + guid + '\'' +
                    ", isVip=" + isVip +
                    ", userID=" + userID +
                    ", userPhone='" + userPhone + '\'' +
                    ", KsbClassID=" + KsbClassID +
                    ", OrderID=" + OrderID +
                    ", VnOrder=" + VnOrder +
                    ", AppVnName='" + AppVnName + '\'' +
                    ", EndTime='" + EndTime + '\'' +
                    ", subjectType=" + subjectType +
                    ", fpPermission='" + fpPermission + '\'' +
                    ", showType='" + showType + '\'' +
                    ", agreementClasses=" + agreementClasses +
                    '}';
        }
    }
}
