/*
 * Holds one entry of a video list: a name, a parent name and id, a free flag, and nine child
 * lists, each typed by a different bean class. The constructors fill at most the childKaoDianItems
 * list, and every other list is set only through its setter. Nothing enforces how many lists are
 * filled at once, so readers must null-check whichever lists they use.
 */
package com.allelia.yuekao.entity;

import java.util.List;

public class VideoPlayListBean {

    private String name;
    private String parentName;
    private int parentID;
    /**
     * Stored as an int; nothing in this class limits its values.
     */
    private int free;
    /**
     * The only child list that a constructor can set; elements are the inner KnowledgeItem type of
     * VideoPlayListKaoDian.
     */
    private List<VideoPlayListKaoDian.KnowledgeItem> childKaoDianItems;
    /**
     * This list and the seven below it stay null unless their setter is called.
     */
    private List<VideoErrorListBean.Dataean.TestBean.StyleItemsBean> childErrorItems;
    private List<VideoRealexamListBean.Dataean.StyleItemsBean> childRealItems;
    private List<VideoZDALListBean.DataItem> childZDALItems;
    private List<VideoSprintListBean.DataBean.ResultItemBean> childCCBItems;
    private List<VideoSpeekDetailsInfo.KnowledgeBeanData> childFreeItems;
    private List<VideoMissProblemMenuBean.VideoInfo> childLWItems;
    private List<VideoGaoPinMenus.Menus> childGPItems;
    private List<VideoMingShiListBean.MingShiDataBean> childMSItems;


    /**
     * Leaves both names and all lists null and both ints at 0.
     */
    public VideoPlayListBean() {
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public List<VideoMissProblemMenuBean.VideoInfo> getChildLWItems() {
        return childLWItems;
    }

    public void setChildLWItems(List<VideoMissProblemMenuBean.VideoInfo> childLWItems) {
        this.childLWItems = childLWItems;
    }

    public List<VideoGaoPinMenus.Menus> getChildGPItems() {
        return childGPItems;
    }

    public void setChildGPItems(List<VideoGaoPinMenus.Menus> childGPItems) {
        this.childGPItems = childGPItems;
    }

    public List<VideoMingShiListBean.MingShiDataBean> getChildMSItems() {
        return childMSItems;
    }

    public void setChildMSItems(List<VideoMingShiListBean.MingShiDataBean> childMSItems) {
        this.childMSItems = childMSItems;
    }

    /**
     * Stores the given list reference itself, so later changes to that list are visible through
     * getChildKaoDianItems().
     */
    public VideoPlayListBean(String name, String parentName, int parentID, int free, List<VideoPlayListKaoDian.KnowledgeItem> childKaoDianItems) {
        this.name = name;
        this.parentName = parentName;
        this.parentID = parentID;
        this.free = free;
        this.childKaoDianItems = childKaoDianItems;
    }

    /**
     * Sets only the name; parentName, parentID, free and every list keep their defaults.
     */
    public VideoPlayListBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParentID() {
        return parentID;
    }

    public void setParentID(int parentID) {
        this.parentID = parentID;
    }

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public List<VideoPlayListKaoDian.KnowledgeItem> getChildKaoDianItems() {
        return childKaoDianItems;
    }

    public void setChildKaoDianItems(List<VideoPlayListKaoDian.KnowledgeItem> childKaoDianItems) {
        this.childKaoDianItems = childKaoDianItems;
    }

    public List<VideoErrorListBean.Dataean.TestBean.StyleItemsBean> getChildErrorItems() {
        return childErrorItems;
    }

    public void setChildErrorItems(List<VideoErrorListBean.Dataean.TestBean.StyleItemsBean> childErrorItems) {
        this.childErrorItems = childErrorItems;
    }

    public List<VideoRealexamListBean.Dataean.StyleItemsBean> getChildRealItems() {
        return childRealItems;
    }

    public void setChildRealItems(List<VideoRealexamListBean.Dataean.StyleItemsBean> childRealItems) {
        this.childRealItems = childRealItems;
    }

    public List<VideoZDALListBean.DataItem> getChildZDALItems() {
        return childZDALItems;
    }

    public void setChildZDALItems(List<VideoZDALListBean.DataItem> childZDALItems) {
        this.childZDALItems = childZDALItems;
    }

    public List<VideoSprintListBean.DataBean.ResultItemBean> getChildCCBItems() {
        return childCCBItems;
    }

    public void setChildCCBItems(List<VideoSprintListBean.DataBean.ResultItemBean> childCCBItems) {
        this.childCCBItems = childCCBItems;
    }

    public List<VideoSpeekDetailsInfo.KnowledgeBeanData> getChildFreeItems() {
        return childFreeItems;
    }

    public void setChildFreeItems(List<VideoSpeekDetailsInfo.KnowledgeBeanData> childFreeItems) {
        this.childFreeItems = childFreeItems;
    }
}
