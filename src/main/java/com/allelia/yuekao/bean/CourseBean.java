/*
 * Holds one course's plain fields, which can be read and written directly or through getters and
 * setters that only assign. It does not implement Parcelable, so unlike the parcelled beans it
 * cannot be written into a Parcel as it stands.
 */
package com.allelia.yuekao.bean;

/**
 * Fields without initializers start at Java defaults, 0 for the ints and null for the strings;
 * only isAvaluble is initialized explicitly, to false.
 */
public class CourseBean {

    /**
     * hasBook, isVip and type are ints, not booleans, so callers compare numbers; nothing here
     * gives meaning to their values.
     */
    public int hasBook;
    public int CourseID;
    public String courseName;
    public String ename;
    public String des;
    public String imageUrl;
    public int bookID;
    public int type;
    public int isVip;
    public int studyNum;
    public String vnjson;
    public boolean isAvaluble = false;


    public int getCourseID() {
        return CourseID;
    }

    public void setCourseID(int CourseID) {
        this.CourseID = CourseID;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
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

    public int getBookID() {
        return bookID;
    }

    public void setBookID(int bookID) {
        this.bookID = bookID;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getStudyNum() {
        return studyNum;
    }

    public void setStudyNum(int studyNum) {
        this.studyNum = studyNum;
    }

    public int getHasBook() {
        return hasBook;
    }

    public void setHasBook(int hasBook) {
        this.hasBook = hasBook;
    }

    public String getVnjson() {
        return vnjson;
    }

    public void setVnjson(String vnjson) {
        this.vnjson = vnjson;
    }

    /**
     * Returns the field directly; this boolean getter uses the get prefix rather than is.
     */
    public boolean getIsAvaluble() {
        return isAvaluble;
    }

    public void setIsAvaluble(boolean isAvaluble) {
        this.isAvaluble = isAvaluble;
    }
}
