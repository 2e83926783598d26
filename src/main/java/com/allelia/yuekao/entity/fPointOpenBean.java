/*
 * Holds the function-point opening reply as status, msg and a data object with a list of
 * ChildsBean entries, one per part. Every level has getters and setters and implements
 * Serializable, so the whole tree can be serialized with the outer bean.
 */
package com.allelia.yuekao.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 功能点开放情况 {status, msg, data: {childs: [{name, flag, content, opentime}]}} (getThreeContent).
 * flag names the part (e.g. txmj); content 0 means it has no content yet; opentime is when it
 * opens, null or empty when unknown.
 */
public class fPointOpenBean implements Serializable {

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
            private String flag;
            /**
             * A primitive int, so a missing key reads 0 and looks the same as the no-content case.
             */
            private int content;
            /**
             * Typed Object rather than String, so it holds whatever the reply sends, including
             * null. Callers must check for null and for an empty value before treating it as a
             * time.
             */
            private Object opentime;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public int getContent() {
                return content;
            }

            public void setContent(int content) {
                this.content = content;
            }

            public Object getOpentime() {
                return opentime;
            }

            public void setOpentime(Object opentime) {
                this.opentime = opentime;
            }

            @Override
            public String toString() {
                // For example, name "A", flag "txmj", content 0 and a null opentime give
                // ChildsBean{name='A', flag='txmj', content=0, opentime=null}.
                return "ChildsBean{name='" + name + "', flag='" + flag + "', content=" + content
                        + ", opentime=" + opentime + '}';
            }
        }
    }
}
