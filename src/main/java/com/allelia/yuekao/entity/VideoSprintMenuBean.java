/*
 * Maps the sprint menu reply, where data.menuJson is a JSON string rather than a nested list.
 * MenuBean is the entry type that string must be parsed into in a second step, since no field here
 * holds it.
 */
package com.allelia.yuekao.entity;

import java.io.Serializable;

/** 冲刺视频目录 {status, msg, data: {menuJson}}, menuJson 为 [{name}] 的 JSON 文本. */
public class VideoSprintMenuBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String menuJson;

        public String getMenuJson() {
            return menuJson;
        }
    }

    public static class MenuBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}
