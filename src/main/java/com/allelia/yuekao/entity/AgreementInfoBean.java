package com.allelia.yuekao.entity;

import java.io.Serializable;

/**
 * Agreement text reply {status, msg, data: {html}}. The html carries the placeholders
 * 12345678900 (phone), kemu (subject), name and 987654321 (id) that AgreementModel2 fills in.
 */
public class AgreementInfoBean implements Serializable {

    private int status;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String html;

        public String getHtml() {
            return html;
        }

        public void setHtml(String html) {
            this.html = html;
        }
    }
}
