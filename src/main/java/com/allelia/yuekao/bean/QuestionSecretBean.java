/*
 * Carries isVip, State, msg, LoginState, AppEName, CreateTime and a tree of ChildBean nodes
 * between Android components through a Parcel. writeToParcel writes the fields in a fixed
 * sequence, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * sequence. ChildBean repeats this pattern for its own fields and recurses into its Childs list,
 * so the whole tree is flattened depth first. Booleans travel as single bytes of 1 or 0. Outside
 * parceling, all fields are public and the accessors store and return them unchanged.
 */
package com.allelia.yuekao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The six scalar fields and then Childs cross a Parcel. A null Childs reads back as null.
 */
public class QuestionSecretBean implements Parcelable {
    public boolean isVip;
    public String AppEName;
    public String CreateTime;
    public int State;
    public String msg;
    public int LoginState;
    public List<ChildBean> Childs;

    /**
     * This is the only constructor. Reads must mirror writeToParcel exactly: byte isVip, int
     * State, String msg, int LoginState, String AppEName, String CreateTime, typed list Childs.
     * Changing the order or adding a field on one side only misaligns every later read.
     */
    public QuestionSecretBean(Parcel in) {
        // Any nonzero byte reads back as true, although writeToParcel only ever writes 1 or 0.
        isVip = in.readByte() != 0;
        State = in.readInt();
        msg = in.readString();
        LoginState = in.readInt();
        AppEName = in.readString();
        CreateTime = in.readString();
        // ChildBean.CREATOR rebuilds each element, so the list written by writeTypedList must hold
        // only ChildBean objects; the result is a new ArrayList.
        Childs = in.createTypedArrayList(ChildBean.CREATOR);

    }

    /**
     * Android looks up this public static final field named CREATOR to rebuild the object, so
     * renaming or removing it stops the class from being read back from a Parcel.
     */
    public static final Creator<QuestionSecretBean> CREATOR = new Creator<QuestionSecretBean>() {
        @Override
        public QuestionSecretBean createFromParcel(Parcel in) {
            return new QuestionSecretBean(in);
        }

        @Override
        public QuestionSecretBean[] newArray(int size) {
            // Returns an array of the requested length whose entries are all null.
            return new QuestionSecretBean[size];
        }
    };

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public String getAppEName() {
        return AppEName;
    }

    public void setAppEName(String appEName) {
        AppEName = appEName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getLoginState() {
        return LoginState;
    }

    public void setLoginState(int loginState) {
        LoginState = loginState;
    }

    public List<ChildBean> getChilds() {
        return Childs;
    }

    public void setChilds(List<ChildBean> childs) {
        Childs = childs;
    }

    /**
     * One node of a tree: its own values plus a Childs list of further ChildBean nodes. The Parcel
     * order is PID, bookID, MaterialCptID, ChapterName, isFav, level, isExpand, isLastLevel, lock,
     * isLastTime, Childs. Note that level sits between the isFav and isExpand bytes, and the
     * Parcel constructor must keep exactly that order.
     */
    public static class ChildBean implements Parcelable {
        public int PID;
        public int bookID ;
        public int MaterialCptID;
        public String ChapterName;
        public boolean isFav;
        public boolean isExpand;
        public int level;
        public boolean isLastLevel;
        public int lock;
        public boolean isLastTime;
        public List<ChildBean> Childs;

        /**
         * Needed to build nodes in code. It leaves the ints at 0, the booleans false, and
         * ChapterName and Childs null.
         */
        public ChildBean(){

        }
        public ChildBean(Parcel in) {
            PID = in.readInt();
            bookID = in.readInt();
            MaterialCptID = in.readInt();
            ChapterName = in.readString();
            isFav = in.readByte() != 0;
            level = in.readInt();
            isExpand = in.readByte() != 0;
            isLastLevel = in.readByte() != 0;
            lock = in.readInt();
            isLastTime = in.readByte() != 0;
            // Inside ChildBean, CREATOR resolves to ChildBean's own creator, which shadows the
            // outer field of the same name. Each nested node is therefore read back as a
            // ChildBean, and reading recurses until a node's list is empty or null.
            Childs = in.createTypedArrayList(CREATOR);
        }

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

        public int getPID() {
            return PID;
        }

        public void setPID(int PID) {
            this.PID = PID;
        }

        public int getBookID() {
            return bookID;
        }

        public void setBookID(int bookID) {
            this.bookID = bookID;
        }

        public int getMaterialCptID() {
            return MaterialCptID;
        }

        public void setMaterialCptID(int materialCptID) {
            MaterialCptID = materialCptID;
        }

        public String getChapterName() {
            return ChapterName;
        }

        public void setChapterName(String chapterName) {
            ChapterName = chapterName;
        }


        public boolean isFav() {
            return isFav;
        }

        public void setFav(boolean fav) {
            isFav = fav;
        }

        public boolean isExpand() {
            return isExpand;
        }

        public void setExpand(boolean expand) {
            isExpand = expand;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public boolean isLastLevel() {
            return isLastLevel;
        }

        public void setLastLevel(boolean lastLevel) {
            isLastLevel = lastLevel;
        }



        public int getLock() {
            return lock;
        }

        public void setLock(int lock) {
            this.lock = lock;
        }

        public boolean isLastTime() {
            return isLastTime;
        }

        public void setLastTime(boolean lastTime) {
            isLastTime = lastTime;
        }

        public List<ChildBean> getChilds() {
            return Childs;
        }

        public void setChilds(List<ChildBean> childs) {
            Childs = childs;
        }

        @Override
        public String toString() {
            return "ChildBean{" +
                    "PID=" + PID +
                    ", bookID=" + bookID +
                    ", MaterialCptID=" + MaterialCptID +
                    ", ChapterName='" + ChapterName + '\'' +
                    ", isFav=" + isFav +
                    ", level=" + level +
                    ", isExpand=" + isExpand +
                    ", isLastLevel=" + isLastLevel +
                    ", lock=" + lock +
                    ", isLastTime=" + isLastTime +
                    ", Childs=" + Childs +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(PID);
            dest.writeInt(bookID);
            dest.writeInt(MaterialCptID);
            dest.writeString(ChapterName);
            dest.writeByte((byte) (isFav ? 1 : 0));
            dest.writeInt(level);
            dest.writeByte((byte) (isExpand ? 1 : 0));
            dest.writeByte((byte) (isLastLevel ? 1 : 0));
            dest.writeInt(lock);
            dest.writeByte((byte) (isLastTime ? 1 : 0));
            // Recurses into each child's writeToParcel. For a node with two leaf children, the
            // Parcel holds the node's ten values and the count 2, then the first child's ten
            // values and its own list marker, then the same for the second child. The tree must
            // not contain a cycle, because nothing stops a node that is its own descendant from
            // being written forever.
            dest.writeTypedList(Childs);
        }
    }

    /**
     * Returning 0 declares that no file descriptors are among the written values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isVip ? 1 : 0));
        dest.writeInt(State);
        dest.writeString(msg);
        dest.writeInt(LoginState);
        dest.writeString(AppEName);
        dest.writeString(CreateTime);
        dest.writeTypedList(Childs);
    }
}
