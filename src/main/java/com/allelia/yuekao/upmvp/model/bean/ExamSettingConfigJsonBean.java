/*
 * Models an exam configuration: top-level user, app, rule, title and edit-time fields plus a list
 * of ConfigItemsBean, each grouping source and subject ID pairs, a list of integer IDs and a list
 * of style entries with totals and scores. The nested types are static and hold data only. The
 * outer toString is the only logic and prints the item list through the list's own toString.
 */
package com.allelia.yuekao.upmvp.model.bean;

import java.util.List;

public class ExamSettingConfigJsonBean {

    private int UserID;
    private String AppEName;
    private int SimulationExamRuleID;
    private String ConfigTitle;
    private String ConfigEditTime;
    /**
     * Null until set; each element is one configuration item with its own three lists.
     */
    private List<ConfigItemsBean> ConfigItems;

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int UserID) {
        this.UserID = UserID;
    }

    public String getAppEName() {
        return AppEName;
    }

    public void setAppEName(String AppEName) {
        this.AppEName = AppEName;
    }

    public int getSimulationExamRuleID() {
        return SimulationExamRuleID;
    }

    public void setSimulationExamRuleID(int SimulationExamRuleID) {
        this.SimulationExamRuleID = SimulationExamRuleID;
    }

    public String getConfigTitle() {
        return ConfigTitle;
    }

    public void setConfigTitle(String ConfigTitle) {
        this.ConfigTitle = ConfigTitle;
    }

    public String getConfigEditTime() {
        return ConfigEditTime;
    }

    public void setConfigEditTime(String ConfigEditTime) {
        this.ConfigEditTime = ConfigEditTime;
    }

    public List<ConfigItemsBean> getConfigItems() {
        return ConfigItems;
    }

    public void setConfigItems(List<ConfigItemsBean> ConfigItems) {
        this.ConfigItems = ConfigItems;
    }

    /**
     * The label printed is ExamSettingArrConfigBean, so log searches must use that text;
     * ConfigItemsBean has no toString of its own, so each item in the list prints as its class
     * name and hash code rather than its contents.
     */
    @Override
    public String toString() {
        return "ExamSettingArrConfigBean{" +
                "UserID=" + UserID +
                ", AppEName='" + AppEName + '\'' +
                ", SimulationExamRuleID=" + SimulationExamRuleID +
                ", ConfigTitle='" + ConfigTitle + '\'' +
                ", ConfigEditTime='" + ConfigEditTime + '\'' +
                ", ConfigItems=" + ConfigItems +
                '}';
    }

    /**
     * One configuration item: a list of source and subject pairs, a list of integer IDs and a list
     * of style entries, each list null until set.
     */
    public static class ConfigItemsBean {
        private List<CPTClassIDSBean> CPTClassIDS;
        /**
         * Elements are boxed Integer, so comparing them with an int uses unboxing and a null
         * element would need checking.
         */
        private List<Integer> CPTIDS;
        private List<StylesBean> Styles;

        public List<CPTClassIDSBean> getCPTClassIDS() {
            return CPTClassIDS;
        }

        public void setCPTClassIDS(List<CPTClassIDSBean> CPTClassIDS) {
            this.CPTClassIDS = CPTClassIDS;
        }

        public List<Integer> getCPTIDS() {
            return CPTIDS;
        }

        public void setCPTIDS(List<Integer> CPTIDS) {
            this.CPTIDS = CPTIDS;
        }

        public List<StylesBean> getStyles() {
            return Styles;
        }

        public void setStyles(List<StylesBean> Styles) {
            this.Styles = Styles;
        }

        /**
         * A source and subject pair whose IDs are kept as strings, unlike the int IDs elsewhere in
         * this class, so matching them against numeric IDs needs a conversion.
         */
        public static class CPTClassIDSBean {

            private String SourceID;
            private String SubjectID;

            public String getSourceID() {
                return SourceID;
            }

            public void setSourceID(String SourceID) {
                this.SourceID = SourceID;
            }

            public String getSubjectID() {
                return SubjectID;
            }

            public void setSubjectID(String SubjectID) {
                this.SubjectID = SubjectID;
            }
        }

        /**
         * Per-style settings; TestTotal, Score and StyleID are plain ints, so a missing value
         * reads as 0 rather than null.
         */
        public static class StylesBean {

            private int StyleID;
            private String Explain;
            private String Style;
            private String Type;
            private String SubType;
            private int TestTotal;
            private int Score;

            public int getStyleID() {
                return StyleID;
            }

            public void setStyleID(int StyleID) {
                this.StyleID = StyleID;
            }

            public String getExplain() {
                return Explain;
            }

            public void setExplain(String Explain) {
                this.Explain = Explain;
            }

            public String getStyle() {
                return Style;
            }

            public void setStyle(String Style) {
                this.Style = Style;
            }

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public String getSubType() {
                return SubType;
            }

            public void setSubType(String SubType) {
                this.SubType = SubType;
            }

            public int getTestTotal() {
                return TestTotal;
            }

            public void setTestTotal(int TestTotal) {
                this.TestTotal = TestTotal;
            }

            public int getScore() {
                return Score;
            }

            public void setScore(int Score) {
                this.Score = Score;
            }
        }
    }
}
