/*
 * Carries a course, book and chapter selection (names, IDs, image strings, a vnJson string and a
 * hasBook flag) between Android components as a Parcelable. The string fields start as empty
 * strings and hasBook starts as true, so an instance made with the no-arg constructor has no null
 * strings. writeToParcel writes the ten fields in one fixed order. The private Parcel constructor,
 * reached only through CREATOR, reads them back in that same order, so any new field must go at
 * the same position in both methods.
 */
package com.allelia.yuekao.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseIntentBean implements Parcelable {
    /**
     * Empty-string defaults apply only to instances built with the no-arg constructor; the Parcel
     * constructor overwrites every string with whatever readString returns.
     */
    public String courseName="";
    public int courseID;
    public String courseImage="";
    public String vnJson="";
    /**
     * Defaults to true, so a caller that never calls setHasBook gets an object that reports a
     * book.
     */
    public boolean hasBook =true;
    public String bookName="";
    public int bookID;
    public String bookImage="";
    public String chapterName="";
    public int chapterID;

    public int getBookID() {
        return bookID;
    }

    public String getBookImage() {
        return bookImage;
    }

    public String getBookName() {
        return bookName;
    }

    public int getChapterID() {
        return chapterID;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getCourseID() {
        return courseID;
    }

    public String getCourseImage() {
        return courseImage;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getVnJson() {
        return vnJson;
    }

    public boolean isHasBook() {
        return hasBook;
    }

    public void setBookID(int bookID) {
        this.bookID = bookID;
    }

    public void setBookImage(String bookImage) {
        this.bookImage = bookImage;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setChapterID(int chapterID) {
        this.chapterID = chapterID;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setCourseID(int courseID) {
        this.courseID = courseID;
    }

    public void setCourseImage(String courseImage) {
        this.courseImage = courseImage;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setHasBook(boolean hasBook) {
        this.hasBook = hasBook;
    }

    public void setVnJson(String vnJson) {
        this.vnJson = vnJson;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(courseName);
        dest.writeInt(courseID);
        dest.writeString(courseImage);
        dest.writeString(vnJson);
        // The flag travels as a single byte: true is written as 1 and false as 0.
        dest.writeByte((byte) (hasBook?1:0));
        dest.writeString(bookName);
        dest.writeInt(bookID);
        dest.writeString(bookImage);
        dest.writeString(chapterName);
        dest.writeInt(chapterID);
    }

    /**
     * Leaves every field at its declared default.
     */
    public CourseIntentBean() {

    }

    /**
     * The read order must match writeToParcel exactly: courseName, courseID, courseImage, vnJson,
     * the hasBook byte, bookName, bookID, bookImage, chapterName, chapterID. Swapping any two
     * reads would shift every later value.
     */
    private CourseIntentBean(Parcel in) {
        courseName = in.readString();
        courseID = in.readInt();
        courseImage = in.readString();
        vnJson = in.readString();
        // Only a byte equal to 1 gives true; 0 or any other value gives false.
        hasBook = in.readByte()==1;
        bookName = in.readString();
        bookID = in.readInt();
        bookImage = in.readString();
        chapterName = in.readString();
        chapterID = in.readInt();
    }


    /**
     * Android looks up this static field by name to rebuild instances. createFromParcel delegates
     * to the private constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<CourseIntentBean> CREATOR = new Creator<CourseIntentBean>() {
        @Override
        public CourseIntentBean createFromParcel(Parcel source) {
            return new CourseIntentBean(source);
        }

        @Override
        public CourseIntentBean[] newArray(int size) {
            return new CourseIntentBean[size];
        }
    };
}
