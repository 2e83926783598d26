/*
 * Holds either a question entry (InterviewBean.TestListBean) or a recording entry (RecordBean) as
 * one list item, with both kept as plain references. The nested RecordBean is parceled with
 * recordTime first and filePath second, and its Parcel constructor reads in that order. The outer
 * class exposes CREATOR, which delegates to its Parcel constructor.
 */
package com.allelia.yuekao.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InterviewListBean implements Parcelable {


    /**
     * 用于普通题目
     * dataBean
     */
    public InterviewBean.TestListBean dataBean;

    /**
     * 用于录音
     * recordBean
     */
    public RecordBean recordBean;

    public InterviewListBean(Parcel in) {
    }

    public InterviewBean.TestListBean getDataBean() {
        return dataBean;
    }

    public RecordBean getRecordBean() {
        return recordBean;
    }

    public void setDataBean(InterviewBean.TestListBean dataBean) {
        this.dataBean = dataBean;
    }

    public void setRecordBean(RecordBean recordBean) {
        this.recordBean = recordBean;
    }

    /**
     * Leaves both references null until a setter fills one in.
     */
    public InterviewListBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * A recording's length and file path, with both a no-arg and a Parcel constructor.
     */
    public static class RecordBean implements Parcelable {

        public int recordTime;
        public String filePath;

        /**
         * Reads recordTime and then filePath, matching writeToParcel.
         */
        public RecordBean(Parcel in) {
            recordTime = in.readInt();
            filePath = in.readString();
        }

        public String getFilePath() {
            return filePath;
        }

        public int getRecordTime() {
            return recordTime;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setRecordTime(int recordTime) {
            this.recordTime = recordTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The int goes before the string; reversing the order would make the reader misread
            // both values.
            dest.writeInt(recordTime);
            dest.writeString(filePath);
        }

        /**
         * Builds a recording entry without a Parcel; recordTime starts at 0 and filePath at null.
         */
        public RecordBean() {

        }

        /**
         * createFromParcel uses the Parcel constructor, and newArray returns null slots.
         */
        public static final Creator<RecordBean> CREATOR = new Creator<RecordBean>() {
            @Override
            public RecordBean createFromParcel(Parcel in) {
                return new RecordBean(in);
            }

            @Override
            public RecordBean[] newArray(int size) {
                return new RecordBean[size];
            }
        };
    }

    /**
     * createFromParcel delegates to the outer Parcel constructor.
     */
    public static final Creator<InterviewListBean> CREATOR = new Creator<InterviewListBean>() {
        @Override
        public InterviewListBean createFromParcel(Parcel in) {
            return new InterviewListBean(in);
        }

        @Override
        public InterviewListBean[] newArray(int size) {
            return new InterviewListBean[size];
        }
    };
}
