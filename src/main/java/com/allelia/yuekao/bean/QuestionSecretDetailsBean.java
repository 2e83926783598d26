/*
 * Holds BookID, ChapterName, MaterialCptID and MaterialDetails as public mutable fields whose
 * getters and setters store and return values unchanged, without checks. It implements neither
 * Parcelable nor Serializable.
 */
package com.allelia.yuekao.bean;

public class QuestionSecretDetailsBean {
    public int BookID;
    public String ChapterName;
    public int MaterialCptID;
    public String MaterialDetails;

    public int getBookID() {
        return BookID;
    }

    public void setBookID(int bookID) {
        BookID = bookID;
    }

    public String getChapterName() {
        return ChapterName;
    }

    public void setChapterName(String chapterName) {
        ChapterName = chapterName;
    }

    public int getMaterialCptID() {
        return MaterialCptID;
    }

    public void setMaterialCptID(int materialCptID) {
        MaterialCptID = materialCptID;
    }

    public String getMaterialDetails() {
        return MaterialDetails;
    }

    public void setMaterialDetails(String materialDetails) {
        MaterialDetails = materialDetails;
    }
}
