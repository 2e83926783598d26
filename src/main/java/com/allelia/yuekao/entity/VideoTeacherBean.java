/*
 * Maps the teacher reply to data.teacherList. Each TeacherItem gives a name, an image and a
 * description as strings, read-only through getters; status and msg are not kept.
 */
package com.allelia.yuekao.entity;

import java.io.Serializable;
import java.util.List;

/** 授课老师 {status, msg, data: {teacherList: [{teacherName, teacherImage, teacherInfo}]}}. */
public class VideoTeacherBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<TeacherItem> teacherList;

        public List<TeacherItem> getTeacherList() {
            return teacherList;
        }

        /**
         * Serializable like the classes above it, so the whole teacher list can be serialized with
         * the outer bean.
         */
        public static class TeacherItem implements Serializable {
            private String teacherName;
            private String teacherImage;
            private String teacherInfo;

            public String getTeacherName() {
                return teacherName;
            }

            public String getTeacherImage() {
                return teacherImage;
            }

            public String getTeacherInfo() {
                return teacherInfo;
            }
        }
    }
}
