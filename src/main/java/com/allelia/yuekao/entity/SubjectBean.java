/*
 * Holds one reply made of a message, an integer status and a DataBean payload, as a tree of plain
 * mutable objects with getters and setters. DataBean groups twelve single-entry holders, each with
 * the same appID and isVip pair, plus a list of ArBean records that carry more fields. Nothing
 * here validates, copies or links values: setters store what they are given and getters hand back
 * that same reference, so changes made through one caller are seen by every other. Before any
 * setter runs, int fields read 0, booleans read false and references read null, so callers must
 * check nested objects for null before reading them.
 */
package com.allelia.yuekao.entity;

import java.util.List;

/**
 * The three fields are independent and no check is made, so a status of 0 together with a null
 * data is a legal state.
 */
public class SubjectBean {

    /**
     * Stays null until setData is called; getData then returns that very object, not a copy, so
     * edits through it change this wrapper's content.
     */
    private DataBean data;
    private String msg;
    /**
     * A primitive int, so a value that was never set reads as 0 and cannot be told apart from a
     * real 0.
     */
    private int status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns null until setData has been called.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Each field here is set and read on its own and none depends on another, so any subset may be
     * null. Field names keep mixed first-letter case, for example BaseTest beside kdlxt, and
     * reflection sees each field by that exact name even though every getter uses a capitalised
     * form such as getKdlxt.
     */
    public static class DataBean {

        private BaseTestBean BaseTest;
        private ExamPointRemembeBean ExamPointRemembe;
        private DefendBean Defend;
        private VideoCourseBean VideoCourse;
        private PaperVideoBean PaperVideo;
        private SpeakPointBean SpeakPoint;
        private KdlxtBean kdlxt;
        private SpeakErrorBean SpeakError;
        private YhyczxlxBean yhyczxlx;
        private BetExamBean BetExam;
        private ZdaljjkBean zdaljjk;
        private AlzxlxBean alzxlx;
        /**
         * Stored by reference: setAr keeps the caller's list, so adding to or clearing that list
         * later changes what getAr returns.
         */
        private List<ArBean> ar;

        public BaseTestBean getBaseTest() {
            return BaseTest;
        }

        public void setBaseTest(BaseTestBean BaseTest) {
            this.BaseTest = BaseTest;
        }

        public ExamPointRemembeBean getExamPointRemembe() {
            return ExamPointRemembe;
        }

        public void setExamPointRemembe(ExamPointRemembeBean ExamPointRemembe) {
            this.ExamPointRemembe = ExamPointRemembe;
        }

        public DefendBean getDefend() {
            return Defend;
        }

        public void setDefend(DefendBean Defend) {
            this.Defend = Defend;
        }

        public VideoCourseBean getVideoCourse() {
            return VideoCourse;
        }

        public void setVideoCourse(VideoCourseBean VideoCourse) {
            this.VideoCourse = VideoCourse;
        }

        public PaperVideoBean getPaperVideo() {
            return PaperVideo;
        }

        public void setPaperVideo(PaperVideoBean PaperVideo) {
            this.PaperVideo = PaperVideo;
        }

        public SpeakPointBean getSpeakPoint() {
            return SpeakPoint;
        }

        public void setSpeakPoint(SpeakPointBean SpeakPoint) {
            this.SpeakPoint = SpeakPoint;
        }

        public KdlxtBean getKdlxt() {
            return kdlxt;
        }

        public void setKdlxt(KdlxtBean kdlxt) {
            this.kdlxt = kdlxt;
        }

        public SpeakErrorBean getSpeakError() {
            return SpeakError;
        }

        public void setSpeakError(SpeakErrorBean SpeakError) {
            this.SpeakError = SpeakError;
        }

        public YhyczxlxBean getYhyczxlx() {
            return yhyczxlx;
        }

        public void setYhyczxlx(YhyczxlxBean yhyczxlx) {
            this.yhyczxlx = yhyczxlx;
        }

        public BetExamBean getBetExam() {
            return BetExam;
        }

        public void setBetExam(BetExamBean BetExam) {
            this.BetExam = BetExam;
        }

        public ZdaljjkBean getZdaljjk() {
            return zdaljjk;
        }

        public void setZdaljjk(ZdaljjkBean zdaljjk) {
            this.zdaljjk = zdaljjk;
        }

        public AlzxlxBean getAlzxlx() {
            return alzxlx;
        }

        public void setAlzxlx(AlzxlxBean alzxlx) {
            this.alzxlx = alzxlx;
        }

        /**
         * Returns the stored list itself; a null list and an empty list are kept distinct and both
         * may come back.
         */
        public List<ArBean> getAr() {
            return ar;
        }

        public void setAr(List<ArBean> ar) {
            this.ar = ar;
        }

        /**
         * The twelve holder classes are field-for-field identical but share no common parent type,
         * so code cannot handle them through one type, and a change to one must be repeated in
         * each for them to stay alike.
         */
        public static class BaseTestBean {

            private int appID;
            /**
             * A boolean named isVip, so bean-style naming gives the getter isIsVip and the setter
             * setIsVip; tools that derive property names from getters see a property called isVip.
             */
            private boolean isVip;


            public int getAppID() {
                return appID;
            }

            public void setAppID(int appID) {
                this.appID = appID;
            }

            /**
             * Returns false until setIsVip(true) runs, since a boolean field starts as false.
             */
            public boolean isIsVip() {
                return isVip;
            }

            public void setIsVip(boolean isVip) {
                this.isVip = isVip;
            }
        }

        public static class ExamPointRemembeBean {

            private int appID;
            private boolean isVip;


            public int getAppID() {
                return appID;
            }

            public void setAppID(int appID) {
                this.appID = appID;
            }

            public boolean isIsVip() {
                return isVip;
            }

            public void setIsVip(boolean isVip) {
                this.isVip = isVip;
            }
        }

        public static class DefendBean {

            private int appID;
            private boolean isVip;


            public int getAppID() {
                return appID;
            }

            public void setAppID(int appID) {
                this.appID = appID;
            }

            public boolean isIsVip() {
                return isVip;
            }

            public void setIsVip(boolean isVip) {
                this.isVip = isVip;
            }
        }

        public static class VideoCourseBean {

            private int appID;
            private boolean isVip;


            public int getAppID() {
                return appID;
            }

            public void setAppID(int appID) {
                this.appID = appID;
            }

            public boolean isIsVip() {
                return isVip;
            }

            public void setIsVip(boolean isVip) {
                this.isVip = isVip;
            }
        }

        public static class PaperVideoBean {

            private int appID;
            private boolean isVip;


            public int getAppID() {
                return appID;
            }

            public void setAppID(int appID) {
                this.appID = appID;
            }

            public boolean isIsVip() {
                return isVip;
            }

            public void setIsVip(boolean isVip) {
                this.isVip = isVip;
            }
        }

        public static class SpeakPointBean {

            private int appID;
            private boolean isVip;


            public int getAppID() {
                return appID;
            }

            public void setAppID(int appID) {
                this.appID = appID;
            }

            public boolean isIsVip() {
                return isVip;
            }

            public void setIsVip(boolean isVip) {
                this.isVip = isVip;
            }
        }

        public static class KdlxtBean {

            private int appID;
            private boolean isVip;


            public int getAppID() {
                return appID;
            }

            public void setAppID(int appID) {
                this.appID = appID;
            }

            public boolean isIsVip() {
                return isVip;
            }

            public void setIsVip(boolean isVip) {
                this.isVip = isVip;
            }
        }

        public static class SpeakErrorBean {

            private int appID;
            private boolean isVip;


            public int getAppID() {
                return appID;
            }

            public void setAppID(int appID) {
                this.appID = appID;
            }

            public boolean isIsVip() {
                return isVip;
            }

            public void setIsVip(boolean isVip) {
                this.isVip = isVip;
            }
        }

        public static class YhyczxlxBean {

            private int appID;
            private boolean isVip;


            public int getAppID() {
                return appID;
            }

            public void setAppID(int appID) {
                this.appID = appID;
            }

            public boolean isIsVip() {
                return isVip;
            }

            public void setIsVip(boolean isVip) {
                this.isVip = isVip;
            }
        }

        public static class BetExamBean {

            private int appID;
            private boolean isVip;


            public int getAppID() {
                return appID;
            }

            public void setAppID(int appID) {
                this.appID = appID;
            }

            public boolean isIsVip() {
                return isVip;
            }

            public void setIsVip(boolean isVip) {
                this.isVip = isVip;
            }
        }

        public static class ZdaljjkBean {

            private int appID;
            private boolean isVip;


            public int getAppID() {
                return appID;
            }

            public void setAppID(int appID) {
                this.appID = appID;
            }

            public boolean isIsVip() {
                return isVip;
            }

            public void setIsVip(boolean isVip) {
                this.isVip = isVip;
            }
        }

        /**
         * Like the other holders, its appID reads 0 until set, so 0 cannot mark a real id apart
         * from an unset one.
         */
        public static class AlzxlxBean {

            private int appID;
            private boolean isVip;


            public int getAppID() {
                return appID;
            }

            public void setAppID(int appID) {
                this.appID = appID;
            }

            public boolean isIsVip() {
                return isVip;
            }

            public void setIsVip(boolean isVip) {
                this.isVip = isVip;
            }
        }

        /**
         * Record kept in DataBean's list, with eleven fields; vip, vn, vnorder, buylisthide and
         * enable are ints, not booleans, so callers compare them to numbers rather than test them
         * as flags.
         */
        public static class ArBean {

            /**
             * Capital-A AppID here versus lower-case appID in the holder classes: the getters
             * share the name getAppID, but the field names differ in case.
             */
            private int AppID;
            /**
             * Held as raw text; nothing here parses it, so any structure inside must be read by
             * the caller.
             */
            private String vnjson;
            private int vip;
            private int vn;
            private String vname;
            private int vnorder;
            private int buylisthide;
            private int enable;
            private String AppEName;
            private String AppName;
            private String CName;

            public int getAppID() {
                return AppID;
            }

            public void setAppID(int AppID) {
                this.AppID = AppID;
            }

            public String getVnjson() {
                return vnjson;
            }

            public void setVnjson(String vnjson) {
                this.vnjson = vnjson;
            }

            public int getVip() {
                return vip;
            }

            public void setVip(int vip) {
                this.vip = vip;
            }

            public int getVn() {
                return vn;
            }

            public void setVn(int vn) {
                this.vn = vn;
            }

            public String getVname() {
                return vname;
            }

            public void setVname(String vname) {
                this.vname = vname;
            }

            public int getVnorder() {
                return vnorder;
            }

            public void setVnorder(int vnorder) {
                this.vnorder = vnorder;
            }

            public int getBuylisthide() {
                return buylisthide;
            }

            public void setBuylisthide(int buylisthide) {
                this.buylisthide = buylisthide;
            }

            public int getEnable() {
                return enable;
            }

            public void setEnable(int enable) {
                this.enable = enable;
            }

            public String getAppEName() {
                return AppEName;
            }

            public void setAppEName(String AppEName) {
                this.AppEName = AppEName;
            }

            public String getAppName() {
                return AppName;
            }

            public void setAppName(String AppName) {
                this.AppName = AppName;
            }

            public String getCName() {
                return CName;
            }

            public void setCName(String CName) {
                this.CName = CName;
            }

            /**
             * Builds a one-line dump of all eleven fields in declaration order; String fields are
             * wrapped in single quotes and a null one prints as the text null inside them.
             * Example: AppID 7, vip 1 and everything else unset gives ArBean{AppID=7,
             * vnjson='null', vip=1, vn=0, vname='null', vnorder=0, buylisthide=0, enable=0,
             * AppEName='null', AppName='null', CName='null'}.
             */
            @Override
            public String toString() {
                return "ArBean{" +
                        "AppID=" + AppID +
                        ", vnjson='" + vnjson + '\'' +
                        ", vip=" + vip +
                        ", vn=" + vn +
                        ", vname='" + vname + '\'' +
                        ", vnorder=" + vnorder +
                        ", buylisthide=" + buylisthide +
                        ", enable=" + enable +
                        ", AppEName='" + AppEName + '\'' +
                        ", AppName='" + AppName + '\'' +
                        ", CName='" + CName + '\'' +
                        '}';
            }
        }
    }
}
