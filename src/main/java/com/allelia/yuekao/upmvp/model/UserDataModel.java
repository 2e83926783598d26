/*
 * Parses several server replies into fields that are read back later: an upload reply whose status
 * drives getStatusMessage, the personal info, and the red-dot list. Each parse method stores its
 * result, so the matching getter or getStatusMessage must be called after it. ResponseBean and its
 * nested ResponseData mirror the upload reply's msg, status and data.value keys.
 */
package com.allelia.yuekao.upmvp.model;

import android.app.Activity;
import android.util.Log;

import com.allelia.yuekao.mvp.model.BaseModel;
import com.allelia.yuekao.upmvp.contract.ActivityContract;
import com.allelia.yuekao.upmvp.model.bean.PersonalInfoBean;
import com.allelia.yuekao.upmvp.model.bean.Red_dotBean;

import java.util.List;

public class UserDataModel extends BaseModel implements ActivityContract.ActivityMarker {

    private PersonalInfoBean personalInfo; // 个人资料
    private List<Red_dotBean.DataBean> redDots;// 红点儿
    /**
     * Status of the last parsed reply; it stays 0 until parseResponse runs.
     */
    private int resultCode;
    private ResponseBean response;

    public UserDataModel(Activity activity) {
        super(activity);
    }

    /**
     * 解析返回的数据
     */
    public void parseResponse(String result) {
        response = gson.fromJson(result, ResponseBean.class);
        Log.e("bean", response.toString());
        resultCode = response.getStatus();
    }

    /**
     * 根据返回码获取对应的状态消息
     *
     * @return 状态消息
     */
    public String getStatusMessage() {
        String statusMessage;
        // successCode comes from the base class; with no reply parsed, resultCode is 0 and the
        // failure text is returned unless successCode is also 0.
        if (resultCode == successCode)
            statusMessage = "上传成功";
        else
            statusMessage = "您的网络不佳，请重试";
        return statusMessage;
    }

    /**
     * 解析个人资料
     */
    public void parsePersonalInfo(String result) {
        // A null result keeps the previous personal info instead of clearing it.
        if (result != null)
            personalInfo = gson.fromJson(result, PersonalInfoBean.class);
    }

    public PersonalInfoBean getPersonalInfo() {
        return personalInfo;
    }

    /**
     * 解析红点儿
     */
    public void parseRedDots(String result) {
        // Gson returns null for a null string, so a null result throws NullPointerException at
        // getData.
        redDots = gson.fromJson(result, Red_dotBean.class).getData();
    }

    public List<Red_dotBean.DataBean> getRedDots() {
        return redDots;
    }

    public class ResponseBean {

        private String msg;
        private int status;
        private ResponseData data;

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

        public ResponseData getData3() {
            return data;
        }

        public void setData(ResponseData data) {
            this.data = data;
        }

        @Override
        public String toString() {
            // data prints with Object's default toString, since ResponseData defines none.
            return "Bean{" +
                    "msg='" + msg + '\'' +
                    ", status=" + status +
                    ", data=" + data +
                    '}';
        }

        public class ResponseData {

            private int value;

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }
    }

}
