/*
 * Pairs a string Sign with a payload of any type, so a receiver must check Sign before casting
 * data to the type the sender put in.
 */
package com.allelia.yuekao.upmvp.model.bean;

public class EventBean {
    private String Sign;
    private Object data;//可传任意数值

    public String getSign() {
        return Sign;
    }

    public void setSign(String sign) {
        Sign = sign;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
