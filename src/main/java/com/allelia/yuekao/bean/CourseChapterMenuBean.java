/*
 * Models a menu as a tree: the menu holds a list of ChildBean entries, each ChildBean holds a list
 * of NamesBean entries, and all three levels can be written to and rebuilt from an Android Parcel.
 * Writing walks down the tree, since writeTypedList on each level calls writeToParcel on the next,
 * and reading mirrors that through each level's CREATOR. The selected flags on ChildBean and
 * NamesBean are parcelled too, so selection state survives the round trip. Every declared
 * constructor is private and takes a Parcel, so code outside these classes cannot call new on them
 * directly.
 */
package com.allelia.yuekao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Parcel order is CreateTime, isVip, Childs, recordKnowledgeID, which differs from the declaration
 * order; the writer and the private constructor must keep to the parcel order, not the field
 * order.
 */
public  class CourseChapterMenuBean implements Parcelable {

    public int isVip;
    public String CreateTime;
    /**
     * Holds whatever the Parcel carried: a null list is written as a -1 count and read back as
     * null by createTypedArrayList, not as an empty list.
     */
    public ArrayList<ChildBean> Childs;
    /**
     * The -1 initializer runs before the constructor body, so for instances made by the Parcel
     * constructor it is replaced by the value read from the Parcel.
     */
    public int recordKnowledgeID = -1;

    public int getRecordKnowledgeID() {
        return recordKnowledgeID;
    }

    public void setRecordKnowledgeID(int recordKnowledgeID) {
        this.recordKnowledgeID = recordKnowledgeID;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public ArrayList<ChildBean> getChilds() {
        return Childs;
    }

    public void setChilds(ArrayList<ChildBean> Childs) {
        this.Childs = Childs;
    }

    /**
     * One menu entry with its own list of NamesBean entries; its Childs field is an Object, unlike
     * the outer typed list, and is parcelled with writeValue.
     */
    public static class ChildBean implements Parcelable {

        public String ChapterName = "";
        public int ChapterID;
        public int IsFree;
        public int KnowNums;
        public int VideoType;
        public Object Childs;
        public ArrayList<NamesBean> names;
        /**
         * Parcelled as one byte, 1 for true and 0 for false, and any nonzero byte reads back as
         * true.
         */
        public boolean selected = false;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }


        public String getChapterName() {
            return ChapterName;
        }

        public void setChapterName(String ChapterName) {
            this.ChapterName = ChapterName;
        }

        public int getChapterID() {
            return ChapterID;
        }

        public void setChapterID(int ChapterID) {
            this.ChapterID = ChapterID;
        }

        public int getIsFree() {
            return IsFree;
        }

        public void setIsFree(int IsFree) {
            this.IsFree = IsFree;
        }

        public int getKnowNums() {
            return KnowNums;
        }

        public void setKnowNums(int KnowNums) {
            this.KnowNums = KnowNums;
        }

        public int getVideoType() {
            return VideoType;
        }

        public void setVideoType(int VideoType) {
            this.VideoType = VideoType;
        }

        public Object getChilds() {
            return Childs;
        }

        public void setChilds(Object Childs) {
            this.Childs = Childs;
        }

        public ArrayList<NamesBean> getNames() {
            return names;
        }

        public void setNames(ArrayList<NamesBean> names) {
            this.names = names;
        }

        public static class NamesBean implements Parcelable {

            public String Summary;
            public int VideoType;
            public int KnowledgeID;
            public Object IsKey;
            public int hitViewCount;

            public int getVideoType() {
                return VideoType;
            }

            public void setVideoType(int VideoType) {
                this.VideoType = VideoType;
            }

            public boolean selected = false;
            public String videoCode;

            public int getHitViewCount() {
                return hitViewCount;
            }

            public void setHitViewCount(int hitViewCount) {
                this.hitViewCount = hitViewCount;
            }

            public String getSummary() {
                return Summary;
            }

            public void setSummary(String Summary) {
                this.Summary = Summary;
            }

            public int getKnowledgeID() {
                return KnowledgeID;
            }

            public void setKnowledgeID(int KnowledgeID) {
                this.KnowledgeID = KnowledgeID;
            }

            public Object getIsKey() {
                return IsKey;
            }

            public void setIsKey(Object IsKey) {
                this.IsKey = IsKey;
            }


            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public String getVideoCode() {
                return videoCode;
            }

            public void setVideoCode(String videoCode) {
                this.videoCode = videoCode;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Null Summary and videoCode are written as empty strings, so after a round trip
                // they read back empty rather than null.
                dest.writeString(this.Summary == null ? "" : this.Summary);
                dest.writeInt(this.VideoType);
                dest.writeInt(this.KnowledgeID);
                dest.writeValue(this.IsKey);
                dest.writeInt(this.hitViewCount);
                dest.writeString(this.videoCode == null ? "" : this.videoCode);
                dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
            }

            /**
             * Reads back in writeToParcel's order: Summary, VideoType, KnowledgeID, IsKey,
             * hitViewCount, videoCode, selected, which differs from the declaration order, where
             * selected comes before videoCode.
             */
            private NamesBean(Parcel in) {
                this.Summary = in.readString();
                this.VideoType = in.readInt();
                this.KnowledgeID = in.readInt();
                this.IsKey = in.readValue(Object.class.getClassLoader());
                this.hitViewCount = in.readInt();
                this.videoCode = in.readString();
                this.selected = in.readByte() != 0;
            }

            public static final Parcelable.Creator<NamesBean> CREATOR = new Parcelable.Creator<NamesBean>() {
                @Override
                public NamesBean createFromParcel(Parcel source) {
                    return new NamesBean(source);
                }

                @Override
                public NamesBean[] newArray(int size) {
                    return new NamesBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.ChapterName);
            dest.writeInt(this.ChapterID);
            dest.writeInt(this.IsFree);
            dest.writeInt(this.KnowNums);
            dest.writeInt(this.VideoType);
            // writeValue accepts only types Parcel knows, such as String, boxed numbers, lists,
            // maps, Parcelable or Serializable; any other type in Childs makes writing throw.
            dest.writeValue(this.Childs);
            // A null names list is replaced by an empty one before writing, so writing changes
            // this object and the reader always sees a count of 0 or more, never the -1 a null
            // list would produce.
            if (this.names == null)
                this.names = new ArrayList<>();
            dest.writeTypedList(this.names);
            dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads in the same order writeToParcel writes: name, four ints, Childs, names, selected.
         */
        private ChildBean(Parcel in) {
            this.ChapterName = in.readString();
            this.ChapterID = in.readInt();
            this.IsFree = in.readInt();
            this.KnowNums = in.readInt();
            this.VideoType = in.readInt();
            this.Childs = in.readValue(Object.class.getClassLoader());
            // names has no initializer, so this check is always true here and a fresh list is
            // created, because readTypedList needs a non-null list to fill.
            if (this.names == null)
                this.names = new ArrayList<>();
            in.readTypedList(this.names, NamesBean.CREATOR);
            this.selected = in.readByte() != 0;
        }

        /**
         * The menu's constructor passes this to createTypedArrayList when it rebuilds Childs, so
         * every ChildBean in that list goes through the private constructor.
         */
        public static final Parcelable.Creator<ChildBean> CREATOR = new Parcelable.Creator<ChildBean>() {
            @Override
            public ChildBean createFromParcel(Parcel source) {
                return new ChildBean(source);
            }

            @Override
            public ChildBean[] newArray(int size) {
                return new ChildBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes CreateTime first and recordKnowledgeID last; the typed list in between writes
        // every ChildBean and, through each one, every NamesBean.
        dest.writeString(this.CreateTime);
        dest.writeInt(this.isVip);
        dest.writeTypedList(this.Childs);
        dest.writeInt(this.recordKnowledgeID);
    }

    private CourseChapterMenuBean(Parcel in) {
        this.CreateTime = in.readString();
        this.isVip = in.readInt();
        this.Childs = in.createTypedArrayList(ChildBean.CREATOR);
        this.recordKnowledgeID = in.readInt();
    }

    public static final Parcelable.Creator<CourseChapterMenuBean> CREATOR = new Parcelable.Creator<CourseChapterMenuBean>() {
        @Override
        public CourseChapterMenuBean createFromParcel(Parcel source) {
            return new CourseChapterMenuBean(source);
        }

        @Override
        public CourseChapterMenuBean[] newArray(int size) {
            return new CourseChapterMenuBean[size];
        }
    };
}
