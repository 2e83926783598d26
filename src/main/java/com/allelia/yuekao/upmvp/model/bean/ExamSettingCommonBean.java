/*
 * Holds a simulation-exam setting whose ConfigJson field carries its detailed configuration as one
 * string; nothing here parses that text, so it must be decoded separately before its contents can
 * be used. The int fields read 0 until set.
 */
package com.allelia.yuekao.upmvp.model.bean;

public class ExamSettingCommonBean {
    private int DefaultSimulationID;
    private String ConfigTitle;
    private String ConfigJson;
    private int isCby;

    public int getDefaultSimulationID() {
        return DefaultSimulationID;
    }

    public void setDefaultSimulationID(int defaultSimulationID) {
        DefaultSimulationID = defaultSimulationID;
    }

    public String getConfigTitle() {
        return ConfigTitle;
    }

    public void setConfigTitle(String configTitle) {
        ConfigTitle = configTitle;
    }

    public String getConfigJson() {
        return ConfigJson;
    }

    public void setConfigJson(String configJson) {
        ConfigJson = configJson;
    }

    public int getIsCby() {
        return isCby;
    }

    public void setIsCby(int isCby) {
        this.isCby = isCby;
    }
}
