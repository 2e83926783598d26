package com.allelia.yuekao.entity;

import java.io.Serializable;

/**
 * Reply with nothing but the common envelope {status, msg, data}. data is whatever the endpoint
 * puts there (an object, a string or null), as Gson reads it into an Object.
 */
public class AstatusBean implements Serializable {

    private int status;
    private String msg;
    private Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
