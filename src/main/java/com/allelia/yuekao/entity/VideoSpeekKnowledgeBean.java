/*
 * Holds a response whose data wraps a list of books, each with an id, a name and two ordering
 * numbers. toString runs down from the envelope through the wrapper to each book, so printing the
 * top object lists all books.
 */
package com.allelia.yuekao.entity;

import java.util.List;

//获得口语知识点
public class VideoSpeekKnowledgeBean {

    private String msg;
    private int status;
    private VideoBookData data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public VideoBookData getData() {
        return data;
    }

    public void setData(VideoBookData data) {
        this.data = data;
    }




    @Override
    public String toString() {
        return "VideoSpeekKnowledgeBean{" +
                "msg='" + msg + '\'' +
                ", status=" + status +
                ", data=" + data +
                '}';
    }

    /**
     * Non-static inner class, as is VideoBookBeanData, so Java code must create both through a
     * VideoSpeekKnowledgeBean instance.
     */
    public class VideoBookData {
        /**
         * Package-private list with no initial value; it stays null until set, so callers check
         * for null before looping.
         */
        List<VideoBookBeanData> books;

        public List<VideoBookBeanData> getBooks() {
            return books;
        }

        public void setBooks(List<VideoBookBeanData> books) {
            this.books = books;
        }

        @Override
        public String toString() {
            return "VideoBookData{" +
                    "books=" + books +
                    '}';
        }
    }


    public class VideoBookBeanData {

        private int BookID;
        private String BookName;
        /**
         * OrderID and SortID are both stored as given. Nothing in this class sorts books by
         * either, so the list order is whatever it was set with.
         */
        private int OrderID;
        private int SortID;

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

        public int getOrderID() {
            return OrderID;
        }

        public void setOrderID(int OrderID) {
            this.OrderID = OrderID;
        }

        public int getSortID() {
            return SortID;
        }

        public void setSortID(int SortID) {
            this.SortID = SortID;
        }

        @Override
        public String toString() {
            return "VideoBookBeanData{" +
                    "BookID=" + BookID +
                    ", BookName='" + BookName + '\'' +
                    ", OrderID=" + OrderID +
                    ", SortID=" + SortID +
                    '}';
        }
    }
}
