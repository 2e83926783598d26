package com.allelia.yuekao.entity;

import java.io.Serializable;

/**
 * Reply of one exam-guide section: {status, msg, data} where data is the section's HTML text
 * (empty when the section has no content).
 */
public class ExamGuideThreeBean implements Serializable {

    private int status;
    private String msg;
    private String data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
