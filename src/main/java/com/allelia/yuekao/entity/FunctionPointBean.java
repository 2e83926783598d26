/*
 * Holds a reply made of a message, a status code and one DataBean whose twenty-one fields are each
 * BaseTestBean or one of its subclasses, and so carry the same two values, an app ID and a VIP
 * flag. Every subclass is empty, so code can read any member through the BaseTestBean accessors.
 * All classes here implement Serializable, so a whole FunctionPointBean, including nested members
 * and any left null, can be written and read back as one object graph.
 */
package com.allelia.yuekao.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * renaming a field here or in a nested class changes it, and streams written before the change
 * then fail to read back.
 */
public class FunctionPointBean implements Serializable {

    private String msg;
    private DataBean data;
    /**
     * status is a primitive int, so it reads 0 until set and an unset status cannot be told apart
     * from a real 0.
     */
    private int status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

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
     * Each member starts null and stays null until its setter runs, so callers must null-check a
     * member before calling getAppID or isIsVip on it.
     */
    public static class DataBean implements Serializable {

        /**
         * Most field names start with a capital letter while the accessors use the usual getX and
         * setX form; the default serialized form records field names, so even a change of case
         * alters that form.
         */
        private ExamPointRemembeBean ExamPointRemembe;
        private VideoCourseBean VideoCourse;
        /**
         * BaseTest is the only member typed with the base class itself rather than one of its
         * empty subclasses.
         */
        private BaseTestBean BaseTest;
        private DefendBean Defend;
        private BetExamBean BetExam;
        private SpeakPointBean SpeakPoint;
        /**
         * The field and its accessors are named SpeakError while the type is SpeaErrorBean, so a
         * search by one spelling will not find the other.
         */
        private SpeaErrorBean SpeakError;
        private YhyczxlxBean yhyczxlx;
        private PaperVideoBean PaperVideo;
        private SprintOldExamBean SprintOldExam;
        private SprintPackageBean SprintPackage;
        private SpecialBean Special;
        private PrivateEduBean PrivateEdu;
        private ZdaljjkBean zdaljjk;
        private AlzxlxBean alzxlx;
        private MsqtfdkBean msqtfdk;
        private GpkdcckBean gpkdcck;
        private YMLJPTestBean YMLJPTest;
        private YMLJPVideoBean YMLJPVideo;
        private GrabpointsBean Grabpoints;
        private PocketbookBean Pocketbook;

        public ExamPointRemembeBean getExamPointRemembe() {
            return ExamPointRemembe;
        }

        public void setExamPointRemembe(ExamPointRemembeBean ExamPointRemembe) {
            this.ExamPointRemembe = ExamPointRemembe;
        }

        public VideoCourseBean getVideoCourse() {
            return VideoCourse;
        }

        public void setVideoCourse(VideoCourseBean VideoCourse) {
            this.VideoCourse = VideoCourse;
        }

        public BaseTestBean getBaseTest() {
            return BaseTest;
        }

        public void setBaseTest(BaseTestBean BaseTest) {
            this.BaseTest = BaseTest;
        }

        public DefendBean getDefend() {
            return Defend;
        }

        public void setDefend(DefendBean Defend) {
            this.Defend = Defend;
        }

        public BetExamBean getBetExam() {
            return BetExam;
        }

        public void setBetExam(BetExamBean BetExam) {
            this.BetExam = BetExam;
        }

        public SpeakPointBean getSpeakPoint() {
            return SpeakPoint;
        }

        public void setSpeakPoint(SpeakPointBean SpeakPoint) {
            this.SpeakPoint = SpeakPoint;
        }

        public SpeaErrorBean getSpeakError() {
            return SpeakError;
        }

        public void setSpeakError(SpeaErrorBean SpeakError) {
            this.SpeakError = SpeakError;
        }

        public YhyczxlxBean getYhyczxlx() {
            return yhyczxlx;
        }

        public void setYhyczxlx(YhyczxlxBean yhyczxlx) {
            this.yhyczxlx = yhyczxlx;
        }

        public PaperVideoBean getPaperVideo() {
            return PaperVideo;
        }

        public void setPaperVideo(PaperVideoBean PaperVideo) {
            this.PaperVideo = PaperVideo;
        }

        public SprintOldExamBean getSprintOldExam() {
            return SprintOldExam;
        }

        public void setSprintOldExam(SprintOldExamBean SprintOldExam) {
            this.SprintOldExam = SprintOldExam;
        }

        public SprintPackageBean getSprintPackage() {
            return SprintPackage;
        }

        public void setSprintPackage(SprintPackageBean SprintPackage) {
            this.SprintPackage = SprintPackage;
        }

        public SpecialBean getSpecial() {
            return Special;
        }

        public void setSpecial(SpecialBean Special) {
            this.Special = Special;
        }

        public PrivateEduBean getPrivateEdu() {
            return PrivateEdu;
        }

        /**
         * The parameter differs from the field only in case, so the assignment targets the field
         * PrivateEdu without needing this.
         */
        public void setPrivateEdu(PrivateEduBean privateEdu) {
            PrivateEdu = privateEdu;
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

        public MsqtfdkBean getMsqtfdk() {
            return msqtfdk;
        }

        public void setMsqtfdk(MsqtfdkBean msqtfdk) {
            this.msqtfdk = msqtfdk;
        }

        public GpkdcckBean getGpkdcck() {
            return gpkdcck;
        }

        public void setGpkdcck(GpkdcckBean gpkdcck) {
            this.gpkdcck = gpkdcck;
        }

        public YMLJPTestBean getYMLJPTest() {
            return YMLJPTest;
        }

        public void setYMLJPTest(YMLJPTestBean YMLJPTest) {
            this.YMLJPTest = YMLJPTest;
        }

        public YMLJPVideoBean getYMLJPVideo() {
            return YMLJPVideo;
        }

        public void setYMLJPVideo(YMLJPVideoBean YMLJPVideo) {
            this.YMLJPVideo = YMLJPVideo;
        }

        public GrabpointsBean getGrabpoints() {
            return Grabpoints;
        }

        public void setGrabpoints(GrabpointsBean Grabpoints) {
            this.Grabpoints = Grabpoints;
        }

        public PocketbookBean getPocketbook() {
            return Pocketbook;
        }

        public void setPocketbook(PocketbookBean Pocketbook) {
            this.Pocketbook = Pocketbook;
        }

        /**
         * The empty subclasses add no members; each is a distinct type, so a value of one cannot
         * be passed where another is expected, though any of them is accepted where a BaseTestBean
         * is.
         */
        public static class ExamPointRemembeBean extends BaseTestBean {
        }

        public static class VideoCourseBean extends BaseTestBean {
        }

        public static class DefendBean extends BaseTestBean {
        }

        public static class BetExamBean extends BaseTestBean {
        }

        public static class PaperVideoBean extends BaseTestBean {
        }

        public static class SprintOldExamBean extends BaseTestBean {
        }

        public static class SprintPackageBean extends BaseTestBean {
        }

        public static class SpecialBean extends BaseTestBean {
        }

        public static class PrivateEduBean extends BaseTestBean {
        }

        public static class ZdaljjkBean extends BaseTestBean {
        }

        public static class AlzxlxBean extends BaseTestBean {
        }

        public static class MsqtfdkBean extends BaseTestBean {
        }

        public static class GpkdcckBean extends BaseTestBean {
        }

        public static class YMLJPVideoBean extends BaseTestBean {
        }

        public static class YMLJPTestBean extends BaseTestBean {
        }

        public static class GrabpointsBean extends BaseTestBean {
        }

        public static class PocketbookBean extends BaseTestBean {
        }

        /**
         * Both fields are primitives, so an unset app ID reads 0 and an unset flag reads false,
         * never null.
         */
        public static class BaseTestBean implements Serializable {

            private int appID;
            private boolean isVip;


            public int getAppID() {
                return appID;
            }

            public void setAppID(int appID) {
                this.appID = appID;
            }

            /**
             * JavaBeans introspection maps the getter isIsVip to a boolean property named isVip,
             * which pairs with setIsVip.
             */
            public boolean isIsVip() {
                return isVip;
            }

            public void setIsVip(boolean isVip) {
                this.isVip = isVip;
            }
        }

        /**
         * These three subclasses are declared after BaseTestBean, but nested declaration order has
         * no effect in Java, so they behave like the ones above.
         */
        public static class SpeakPointBean extends BaseTestBean {
        }

        public static class SpeaErrorBean extends BaseTestBean {
        }

        public static class YhyczxlxBean extends BaseTestBean {
        }
    }

}
