/*
 * Wraps a list of book entries, each a plain set of IDs, text and counters with getters and
 * setters that only assign. Neither class implements Parcelable or holds any other logic.
 */
package com.allelia.yuekao.bean;

import java.util.List;

public class CourseBookBean {

    /**
     * Null until setBooks or direct assignment; the getter returns the list object itself, so
     * changes made through it affect this bean.
     */
    public List<BooksBean> books;

    public List<BooksBean> getBooks() {
        return books;
    }

    public void setBooks(List<BooksBean> books) {
        this.books = books;
    }

    /**
     * No field has an initializer, so ints start at 0 and strings at null; SortID and OrderID are
     * only stored, and nothing here sorts by them.
     */
    public static class BooksBean {

        public int BookID;
        public String BookName;
        public String des;
        public String imageUrl;
        public int SortID;
        public int OrderID;
        public int studyNum;
        public int isVip;

        public int getBookID() {
            return BookID;
        }

        public void setBookID(int BookID) {
            this.BookID = BookID;
        }

        public String getBookName() {
            return BookName;
        }

        public void setBookName(String BookName) {
            this.BookName = BookName;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getSortID() {
            return SortID;
        }

        public void setSortID(int SortID) {
            this.SortID = SortID;
        }

        public int getOrderID() {
            return OrderID;
        }

        public void setOrderID(int OrderID) {
            this.OrderID = OrderID;
        }

        public int getStudyNum() {
            return studyNum;
        }

        public void setStudyNum(int studyNum) {
            this.studyNum = studyNum;
        }

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }
    }
}
