package com.allelia.yuekao.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 冲刺包信息 {status, msg, data: {childs: [{name, point, opentime, content, flag}]}}.
 * point 1 marks a part that belongs to the package; content 0 means it has no content yet;
 * opentime is when it opens (empty when already open); flag names the part (yhjf, jmdc, jkzx, sjxc).
 */
public class SprintPackageInfoBean implements Serializable {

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

        private List<ChildsBean> childs;

        public List<ChildsBean> getChilds() {
            return childs;
        }

        public void setChilds(List<ChildsBean> childs) {
            this.childs = childs;
        }

        public static class ChildsBean implements Serializable {

            private String name;
            private int point;
            private String opentime;
            private int content;
            private String flag;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getPoint() {
                return point;
            }

            public void setPoint(int point) {
                this.point = point;
            }

            public String getOpentime() {
                return opentime;
            }

            public void setOpentime(String opentime) {
                this.opentime = opentime;
            }

            public int getContent() {
                return content;
            }

            public void setContent(int content) {
                this.content = content;
            }

            public String getFlag() {
                return flag;
            }
        }
    }
}
