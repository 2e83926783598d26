/*
 * Holds a course ID and count plus a list of per-book entries, each pairing a bookID with its own
 * count, and moves them through a Parcel. The outer writeToParcel writes courseID, then count,
 * then the book list. The list is written with writeTypedList, which calls each BooksBean's own
 * writeToParcel. The Parcel constructor reads in the same order and rebuilds the list through
 * BooksBean.CREATOR.
 */
package com.allelia.yuekao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 微课在线观看人数
 */

public class CourseStudyNumBean implements Parcelable {

    public int courseID;
    public int count;

    public ArrayList<BooksBean> books;

    public CourseStudyNumBean() {
    }

    /**
     * Declares only a Parcel constructor, so Java supplies no no-arg one; in the code shown, new
     * entries come from CREATOR.
     */
    public static class BooksBean implements Parcelable {
        public int bookID;
        public int count;

        /**
         * Reads bookID then count, the same order that writeToParcel writes them.
         */
        public BooksBean(Parcel in) {
            bookID = in.readInt();
            count = in.readInt();
        }

        public int getBookID() {
            return bookID;
        }

        public int getCount() {
            return count;
        }

        public void setBookID(int bookID) {
            this.bookID = bookID;
        }

        public void setCount(int count) {
            this.count = count;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(bookID);
            dest.writeInt(count);
        }

        public static final Creator<BooksBean> CREATOR = new Creator<BooksBean>() {
            @Override
            public BooksBean createFromParcel(Parcel in) {
                return new BooksBean(in);
            }

            @Override
            public BooksBean[] newArray(int size) {
                return new BooksBean[size];
            }
        };
    }

    public int getCourseID() {
        return courseID;
    }

    public int getCount() {
        return count;
    }

    public ArrayList<BooksBean> getBooks() {
        return books;
    }

    public void setCourseID(int courseID) {
        this.courseID = courseID;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setBooks(ArrayList<BooksBean> books) {
        this.books = books;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(courseID);
        dest.writeInt(count);
        // writeTypedList writes the list length, or -1 for a null list, and then each element.
        // createTypedArrayList in the constructor undoes this, so a null books list comes back
        // null and an empty list comes back empty.
        dest.writeTypedList(books);
    }

    /**
     * Must read courseID, count and books in exactly the order writeToParcel wrote them.
     */
    public CourseStudyNumBean(Parcel in) {
        courseID = in.readInt();
        count = in.readInt();
        books = in.createTypedArrayList(BooksBean.CREATOR);
    }

    /**
     * createFromParcel uses the Parcel constructor, and newArray returns an array of null slots.
     */
    public static final Creator<CourseStudyNumBean> CREATOR = new Creator<CourseStudyNumBean>() {
        @Override
        public CourseStudyNumBean createFromParcel(Parcel in) {
            return new CourseStudyNumBean(in);
        }

        @Override
        public CourseStudyNumBean[] newArray(int size) {
            return new CourseStudyNumBean[size];
        }
    };
}
