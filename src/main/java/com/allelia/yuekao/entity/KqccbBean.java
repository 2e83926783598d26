/*
 * Maps the sprint-package reply down to the names of its child entries. Only data is kept, so the
 * reply's status and msg are not mapped.
 */
package com.allelia.yuekao.entity;

import java.io.Serializable;
import java.util.List;

/** 考前冲刺包 {status, msg, data: {childs: [{name}]}}. */
public class KqccbBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Each nested class implements Serializable too; without that, serializing the outer bean
     * would fail.
     */
    public static class DataBean implements Serializable {
        private List<ChildsBean> childs;

        public List<ChildsBean> getChilds() {
            return childs;
        }

        public static class ChildsBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
