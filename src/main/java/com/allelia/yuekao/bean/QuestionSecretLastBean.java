/*
 * Holds BookID, LastTime, MaterialCptID and PID as public mutable fields with plain accessors.
 * LastTime is kept as a String, so no parsing or format check happens here, and an unset value
 * reads as null.
 */
package com.allelia.yuekao.bean;

public class QuestionSecretLastBean {
    public int BookID;
    public String LastTime;
    public int MaterialCptID;
    public int PID;

    public int getBookID() {
        return BookID;
    }

    public void setBookID(int bookID) {
        BookID = bookID;
    }

    public String getLastTime() {
        return LastTime;
    }

    public void setLastTime(String lastTime) {
        LastTime = lastTime;
    }

    public int getMaterialCptID() {
        return MaterialCptID;
    }

    public void setMaterialCptID(int materialCptID) {
        MaterialCptID = materialCptID;
    }

    public int getPID() {
        return PID;
    }

    public void setPID(int PID) {
        this.PID = PID;
    }
}
