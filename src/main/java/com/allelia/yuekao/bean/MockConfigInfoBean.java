/*
 * Holds a mock-exam configuration and moves it between Android components as a Parcel. The outer
 * object writes its scalar fields in a fixed order, and its Parcel constructor reads them back in
 * that same order. Three nested types describe the configuration's items, the pairs of string IDs
 * and the per-style question settings. The two leaf types parcel their own fields, while the item
 * type parcels nothing. Each type has a static CREATOR that the framework uses to rebuild
 * instances, so the write order in writeToParcel and the read order in each Parcel constructor
 * must always change together.
 */
package com.allelia.yuekao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MockConfigInfoBean implements Parcelable{

    public int UserID;
    public String AppEName;
    public int SimulationExamRuleID;
    public String ConfigTitle;
    public String ConfigEditTime;
    /**
     * ConfigItems is neither written by writeToParcel nor read by the Parcel constructor, so an
     * instance rebuilt from a Parcel has this field null until setConfigItems is called.
     */
    public ArrayList<ConfigItemsBean> ConfigItems;

    /**
     * Reads int, string, int, string, string, the same sequence writeToParcel uses; inserting or
     * reordering a read here without the matching write makes every later field pick up the wrong
     * value.
     */
    public MockConfigInfoBean(Parcel in) {
        UserID = in.readInt();
        AppEName = in.readString();
        SimulationExamRuleID = in.readInt();
        ConfigTitle = in.readString();
        ConfigEditTime = in.readString();
    }

    /**
     * Android finds this field by the exact name CREATOR when unparceling, for example from an
     * Intent extra, so it must stay public, static and named CREATOR.
     */
    public static final Creator<MockConfigInfoBean> CREATOR = new Creator<MockConfigInfoBean>() {
        @Override
        public MockConfigInfoBean createFromParcel(Parcel in) {
            return new MockConfigInfoBean(in);
        }

        @Override
        public MockConfigInfoBean[] newArray(int size) {
            return new MockConfigInfoBean[size];
        }
    };

    public String getAppEName() {
        return AppEName;
    }

    public String getConfigEditTime() {
        return ConfigEditTime;
    }

    public ArrayList<ConfigItemsBean> getConfigItems() {
        return ConfigItems;
    }

    public String getConfigTitle() {
        return ConfigTitle;
    }

    public int getSimulationExamRuleID() {
        return SimulationExamRuleID;
    }

    public int getUserID() {
        return UserID;
    }

    public void setAppEName(String AppEName) {
        this.AppEName = AppEName;
    }

    public void setConfigEditTime(String ConfigEditTime) {
        this.ConfigEditTime = ConfigEditTime;
    }

    public void setConfigItems(ArrayList<ConfigItemsBean> ConfigItems) {
        this.ConfigItems = ConfigItems;
    }

    public void setConfigTitle(String ConfigTitle) {
        this.ConfigTitle = ConfigTitle;
    }

    public void setSimulationExamRuleID(int SimulationExamRuleID) {
        this.SimulationExamRuleID = SimulationExamRuleID;
    }

    public void setUserID(int UserID) {
        this.UserID = UserID;
    }

    /**
     * The printed label is ExamSettingArrConfigBean, so log searches must use that text.
     * ConfigItems prints through ArrayList's toString, or as null when unset, and each item falls
     * back to Object's class-name-and-hash form because ConfigItemsBean defines no toString.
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
     * Returns 0 because none of the written fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not consulted; the five values go out in declaration order, which is
     * the order the Parcel constructor expects.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(UserID);
        parcel.writeString(AppEName);
        parcel.writeInt(SimulationExamRuleID);
        parcel.writeString(ConfigTitle);
        parcel.writeString(ConfigEditTime);
    }


    /**
     * One entry of ConfigItems, grouping a list of integer IDs, a list of CPTClassIDSBean pairs
     * and a list of StylesBean settings; all three lists start null.
     */
    public static class ConfigItemsBean implements Parcelable{
        public List<Integer> CPTIDS;
        public List<CPTClassIDSBean> CPTClassIDS;
        public List<StylesBean> Styles;

        // Item contents are not carried through the parcel.
        public ConfigItemsBean(Parcel in) {
        }

        /**
         * Every item this creator returns has its three lists null, because the constructor
         * consumes nothing from the Parcel.
         */
        public static final Creator<ConfigItemsBean> CREATOR = new Creator<ConfigItemsBean>() {
            @Override
            public ConfigItemsBean createFromParcel(Parcel in) {
                return new ConfigItemsBean(in);
            }

            @Override
            public ConfigItemsBean[] newArray(int size) {
                return new ConfigItemsBean[size];
            }
        };

        public List<CPTClassIDSBean> getCPTClassIDS() {
            return CPTClassIDS;
        }

        public List<Integer> getCPTIDS() {
            return CPTIDS;
        }

        public List<StylesBean> getStyles() {
            return Styles;
        }

        public void setCPTClassIDS(List<CPTClassIDSBean> CPTClassIDS) {
            this.CPTClassIDS = CPTClassIDS;
        }

        public void setCPTIDS(List<Integer> CPTIDS) {
            this.CPTIDS = CPTIDS;
        }

        public void setStyles(List<StylesBean> Styles) {
            this.Styles = Styles;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes nothing, which keeps it paired with the empty Parcel constructor; adding a write
         * here without a matching read there would shift every value read after it from the same
         * Parcel.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {

        }

        /**
         * Pair of string IDs; null strings pass through writeString and readString and come back
         * as null.
         */
        public static class CPTClassIDSBean implements Parcelable{

            public String SourceID;
            public String SubjectID;

            /**
             * SourceID is read first and SubjectID second, matching writeToParcel.
             */
            public CPTClassIDSBean(Parcel in) {
                SourceID = in.readString();
                SubjectID = in.readString();
            }

            public static final Creator<CPTClassIDSBean> CREATOR = new Creator<CPTClassIDSBean>() {
                @Override
                public CPTClassIDSBean createFromParcel(Parcel in) {
                    return new CPTClassIDSBean(in);
                }

                @Override
                public CPTClassIDSBean[] newArray(int size) {
                    return new CPTClassIDSBean[size];
                }
            };

            public String getSourceID() {
                return SourceID;
            }

            public String getSubjectID() {
                return SubjectID;
            }

            public void setSourceID(String SourceID) {
                this.SourceID = SourceID;
            }

            public void setSubjectID(String SubjectID) {
                this.SubjectID = SubjectID;
            }


            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(SourceID);
                parcel.writeString(SubjectID);
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }

        /**
         * Settings for one question style within a configuration item: an ID, an explanation,
         * style, type and subtype strings, a question count and a float score.
         */
        public static class StylesBean  implements Parcelable{

            public int StyleID;
            public String Explain;
            public String Style;
            public String Type;
            public String SubType;
            public int TestTotal;
            public float Score;

            /**
             * The read sequence is int, four strings, int, float, the same as writeToParcel. For
             * example, StyleID 3, TestTotal 10 and Score 2.5f written on one side come back as 3,
             * 10 and 2.5f only while both methods keep this sequence.
             */
            public StylesBean(Parcel in) {
                StyleID = in.readInt();
                Explain = in.readString();
                Style = in.readString();
                Type = in.readString();
                SubType = in.readString();
                TestTotal = in.readInt();
                Score = in.readFloat();
            }

            public static final Creator<StylesBean> CREATOR = new Creator<StylesBean>() {
                @Override
                public StylesBean createFromParcel(Parcel in) {
                    return new StylesBean(in);
                }

                @Override
                public StylesBean[] newArray(int size) {
                    return new StylesBean[size];
                }
            };

            public String getExplain() {
                return Explain;
            }

            public float getScore() {
                return Score;
            }

            public String getStyle() {
                return Style;
            }

            public int getStyleID() {
                return StyleID;
            }

            public String getSubType() {
                return SubType;
            }

            public int getTestTotal() {
                return TestTotal;
            }

            public String getType() {
                return Type;
            }

            public void setExplain(String Explain) {
                this.Explain = Explain;
            }

            public void setScore(float Score) {
                this.Score = Score;
            }

            public void setStyle(String Style) {
                this.Style = Style;
            }

            public void setStyleID(int StyleID) {
                this.StyleID = StyleID;
            }

            public void setSubType(String SubType) {
                this.SubType = SubType;
            }

            public void setTestTotal(int TestTotal) {
                this.TestTotal = TestTotal;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            /**
             * Score is written as a 32-bit float, so a value such as 0.1 comes back with float
             * precision only.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(StyleID);
                dest.writeString(Explain);
                dest.writeString(Style);
                dest.writeString(Type);
                dest.writeString(SubType);
                dest.writeInt(TestTotal);
                dest.writeFloat(Score);
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }
}
