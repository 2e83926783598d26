package com.allelia.yuekao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Exam guide header with a tree of ChildBean entries. Its parcel carries AppEName, then
 * CreateTime, then Childs.
 */
public class ExamGuideBean implements Parcelable {
    public String AppEName;
    public String CreateTime;
    /**
     * Holds only the top-level nodes; each ChildBean carries its own Childs list, so the whole
     * tree travels through this one field.
     */
    public List<ChildBean> Childs;

    /**
     * Reads the two strings and the Childs list in the same order that writeToParcel writes them.
     */
    public ExamGuideBean(Parcel in) {
        AppEName = in.readString();
        CreateTime = in.readString();
        Childs = in.createTypedArrayList(ChildBean.CREATOR);
    }

    public String getAppEName() {
        return AppEName;
    }

    public List<ChildBean> getChilds() {
        return Childs;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setAppEName(String appEName) {
        AppEName = appEName;
    }

    public void setChilds(List<ChildBean> childs) {
        Childs = childs;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    /**
     * One node of the guide tree. Its Childs list holds nodes of the same type, so writing and
     * reading recurse down to nodes whose list is null or empty.
     */
    public static class ChildBean implements Parcelable {

        public int AppID;
        public String ID;
        public String Name;
        public String OperateTime;
        public int PID;
        public int SID;
        public int SortID;
        public int hitView;
        public int topID;
        /**
         * Nested nodes. Parceling stops descending at a node whose list is null or empty.
         */
        public ArrayList<ChildBean> Childs;

        /**
         * Reads nine scalar fields in the order AppID, ID, Name, OperateTime, PID, SID, SortID,
         * hitView, topID, then the child list. The last read calls CREATOR for each nested node,
         * so the parcel is consumed depth-first in the same order writeToParcel produced it.
         */
        public ChildBean(Parcel in) {
            AppID = in.readInt();
            ID = in.readString();
            Name = in.readString();
            OperateTime = in.readString();
            PID = in.readInt();
            SID = in.readInt();
            SortID = in.readInt();
            hitView = in.readInt();
            topID = in.readInt();
            Childs = in.createTypedArrayList(ChildBean.CREATOR);
        }

        public int getAppID() {
            return AppID;
        }

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public String getOperateTime() {
            return OperateTime;
        }

        public int getPID() {
            return PID;
        }

        public int getSID() {
            return SID;
        }

        public int getSortID() {
            return SortID;
        }

        public int getHitView() {
            return hitView;
        }

        public int getTopID() {
            return topID;
        }

        public ArrayList<ChildBean> getChilds() {
            return Childs;
        }

        public void setAppID(int AppID) {
            this.AppID = AppID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setOperateTime(String OperateTime) {
            this.OperateTime = OperateTime;
        }

        public void setPID(int PID) {
            this.PID = PID;
        }

        public void setSID(int SID) {
            this.SID = SID;
        }

        public void setSortID(int SortID) {
            this.SortID = SortID;
        }

        public void setHitView(int hitView) {
            this.hitView = hitView;
        }

        public void setTopID(int topID) {
            this.topID = topID;
        }

        public void setChilds(ArrayList<ChildBean> Childs) {
            this.Childs = Childs;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(AppID);
            dest.writeString(ID);
            dest.writeString(Name);
            dest.writeString(OperateTime);
            dest.writeInt(PID);
            dest.writeInt(SID);
            dest.writeInt(SortID);
            dest.writeInt(hitView);
            dest.writeInt(topID);
            // The child list is written last, after the node's own fields. For example, a node
            // with two leaf children writes its nine fields, then the list length 2, then each
            // child's nine fields followed by that child's own null or empty list.
            dest.writeTypedList(Childs);
        }

        /**
         * createFromParcel is called once per node during the recursive read, and newArray returns
         * null slots.
         */
        public static final Creator<ChildBean> CREATOR = new Creator<ChildBean>() {
            @Override
            public ChildBean createFromParcel(Parcel in) {
                return new ChildBean(in);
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
        // Two strings first, then the node list; the Parcel constructor depends on this order.
        dest.writeString(AppEName);
        dest.writeString(CreateTime);
        dest.writeTypedList(Childs);
    }

    /**
     * Rebuilds the header and, through ChildBean.CREATOR, the whole tree beneath it.
     */
    public static final Creator<ExamGuideBean> CREATOR = new Creator<ExamGuideBean>() {
        @Override
        public ExamGuideBean createFromParcel(Parcel in) {
            return new ExamGuideBean(in);
        }

        @Override
        public ExamGuideBean[] newArray(int size) {
            return new ExamGuideBean[size];
        }
    };
}
