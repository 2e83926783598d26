package com.allelia.yuekao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable answer data. Fields are written and read in one fixed order; a new field must go at
 * the same position in writeToParcel and the Parcel constructor, or every later value is read
 * wrong.
 */
public class AnswerBean implements Parcelable {
    public int pagerPosition = 0;
    public int wgzxCount = 0;
    public int encoded = 0;
    /**
     * Starts as an empty string, but after a parcel round trip it can be null if null was written.
     */
    public String examHistoryID = "";

    public int isVip = 0;

    public List<AnswerTestItemsBean> TestItems;
    public ArrayList<AnswerInfoBean> info;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pagerPosition);
        dest.writeInt(this.wgzxCount);
        dest.writeInt(this.encoded);
        dest.writeString(this.examHistoryID);
        dest.writeInt(this.isVip);
        // A null list is written as length -1 and comes back null from createTypedArrayList.
        dest.writeTypedList(this.TestItems);
        dest.writeTypedList(this.info);
    }

    public AnswerBean() {
    }

    public AnswerBean(Parcel in) {
        this.pagerPosition = in.readInt();
        this.wgzxCount = in.readInt();
        this.encoded = in.readInt();
        this.examHistoryID = in.readString();
        this.isVip = in.readInt();
        // Rebuilt as an ArrayList whatever List type was written, or null if null was written.
        this.TestItems = in.createTypedArrayList(AnswerTestItemsBean.CREATOR);
        this.info = in.createTypedArrayList(AnswerInfoBean.CREATOR);
    }

    public static final Creator<AnswerBean> CREATOR = new Creator<AnswerBean>() {
        @Override
        public AnswerBean createFromParcel(Parcel source) {
            return new AnswerBean(source);
        }

        @Override
        public AnswerBean[] newArray(int size) {
            return new AnswerBean[size];
        }
    };


    public int getEncoded() {
        return encoded;
    }

    public String getExamHistoryID() {
        return examHistoryID;
    }

    public ArrayList<AnswerInfoBean> getInfo() {
        return info;
    }

    public int getIsVip() {
        return isVip;
    }

    public int getPagerPosition() {
        return pagerPosition;
    }

    public List<AnswerTestItemsBean> getTestItems() {
        return TestItems;
    }

    public int getWgzxCount() {
        return wgzxCount;
    }

    public void setEncoded(int encoded) {
        this.encoded = encoded;
    }

    public void setExamHistoryID(String examHistoryID) {
        this.examHistoryID = examHistoryID;
    }

    public void setInfo(ArrayList<AnswerInfoBean> info) {
        this.info = info;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setPagerPosition(int pagerPosition) {
        this.pagerPosition = pagerPosition;
    }

    public void setTestItems(List<AnswerTestItemsBean> testItems) {
        TestItems = testItems;
    }

    public void setWgzxCount(int wgzxCount) {
        this.wgzxCount = wgzxCount;
    }


}
