/*
 * A job-type node that can be parceled, holding IDs, names and two lists of the same type, applist
 * and Childs, so one instance can carry two nested subtrees. writeToParcel writes nine scalar
 * fields, then applist, then Childs. Each list goes through writeTypedList, which calls each
 * nested node's writeToParcel, so writing recurses until it reaches null or empty lists. The
 * Parcel constructor reads in the same order and rebuilds both lists through this class's own
 * CREATOR. The only constructor takes a Parcel.
 */
package com.allelia.yuekao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class JobTypeBean implements Parcelable {
    public String AppEName;
    public int AppID;
    public String AppName;
    public String CName;
    public int SortID;
    public int IsMedi;
    public int KsbClassID;
    public String KsbClassName;
    public int PID;

    /**
     * Both lists hold JobTypeBean, and each is parceled independently, so either may be null,
     * empty or nested several levels deep.
     */
    public ArrayList<JobTypeBean> applist;
    public ArrayList<JobTypeBean> Childs;

    /**
     * Reads AppEName, AppID, AppName, CName, SortID, IsMedi, KsbClassID, KsbClassName, PID, then
     * the two lists, in exactly the order writeToParcel writes them.
     */
    public JobTypeBean(Parcel in) {
        AppEName = in.readString();
        AppID = in.readInt();
        AppName = in.readString();
        CName = in.readString();
        SortID = in.readInt();
        IsMedi = in.readInt();
        KsbClassID = in.readInt();
        KsbClassName = in.readString();
        PID = in.readInt();
        // applist must be read before Childs. For example, a node whose applist has one leaf and
        // whose Childs is null was written as its nine fields, the length 1, the leaf's fields
        // with the leaf's two lists, then -1 for Childs, and it is consumed in that same order.
        applist = in.createTypedArrayList(JobTypeBean.CREATOR);
        Childs = in.createTypedArrayList(JobTypeBean.CREATOR);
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

    public ArrayList<JobTypeBean> getApplist() {
        return applist;
    }

    public String getCName() {
        return CName;
    }

    public ArrayList<JobTypeBean> getChilds() {
        return Childs;
    }

    public int getIsMedi() {
        return IsMedi;
    }

    public int getKsbClassID() {
        return KsbClassID;
    }

    public String getKsbClassName() {
        return KsbClassName;
    }

    public int getPID() {
        return PID;
    }

    public int getSortID() {
        return SortID;
    }

    public void setAppEName(String AppEName) {
        this.AppEName = AppEName;
    }

    public void setAppID(int AppID) {
        this.AppID = AppID;
    }

    public void setAppName(String AppName) {
        this.AppName = AppName;
    }

    public void setApplist(ArrayList<JobTypeBean> applist) {
        this.applist = applist;
    }

    public void setCName(String CName) {
        this.CName = CName;
    }

    public void setChilds(ArrayList<JobTypeBean> Childs) {
        this.Childs = Childs;
    }

    public void setIsMedi(int IsMedi) {
        this.IsMedi = IsMedi;
    }

    public void setKsbClassID(int KsbClassID) {
        this.KsbClassID = KsbClassID;
    }

    public void setKsbClassName(String KsbClassName) {
        this.KsbClassName = KsbClassName;
    }

    public void setPID(int PID) {
        this.PID = PID;
    }

    public void setSortID(int SortID) {
        this.SortID = SortID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AppEName);
        dest.writeInt(AppID);
        dest.writeString(AppName);
        dest.writeString(CName);
        dest.writeInt(SortID);
        dest.writeInt(IsMedi);
        dest.writeInt(KsbClassID);
        dest.writeString(KsbClassName);
        dest.writeInt(PID);
        // Writes applist before Childs; the constructor's list reads depend on this order.
        dest.writeTypedList(applist);
        dest.writeTypedList(Childs);
    }

    /**
     * Used recursively by the constructor for both lists. It is a static final field, so it is set
     * before any instance is read.
     */
    public static final Creator<JobTypeBean> CREATOR = new Creator<JobTypeBean>() {
        @Override
        public JobTypeBean createFromParcel(Parcel in) {
            return new JobTypeBean(in);
        }

        @Override
        public JobTypeBean[] newArray(int size) {
            return new JobTypeBean[size];
        }
    };
}
