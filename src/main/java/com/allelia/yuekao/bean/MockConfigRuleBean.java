/*
 * Holds a mock-exam rule record: a title, a configuration carried as JSON text, a default
 * simulation ID and the isCby integer.
 */
package com.allelia.yuekao.bean;

public class MockConfigRuleBean {

    public String ConfigTitle;
    /**
     * Kept as an unparsed String; nothing in this class decodes it.
     */
    public String ConfigJson;
    public int DefaultSimulationID;
    public int isCby;

    public String getConfigJson() {
        return ConfigJson;
    }

    public String getConfigTitle() {
        return ConfigTitle;
    }

    public int getDefaultSimulationID() {
        return DefaultSimulationID;
    }

    public int getIsCby() {
        return isCby;
    }

    public void setConfigJson(String ConfigJson) {
        this.ConfigJson = ConfigJson;
    }

    public void setConfigTitle(String ConfigTitle) {
        this.ConfigTitle = ConfigTitle;
    }

    public void setDefaultSimulationID(int DefaultSimulationID) {
        this.DefaultSimulationID = DefaultSimulationID;
    }

    public void setIsCby(int isCby) {
        this.isCby = isCby;
    }
}
