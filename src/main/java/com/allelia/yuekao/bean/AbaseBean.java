package com.allelia.yuekao.bean;

/**
 * Plain holder; the no-argument constructor leaves all three fields null.
 */
public class AbaseBean {
    public String title;
    public String content;
    /**
     * Integer rather than int, so a missing resource stays null; unboxing a null into an int
     * throws NullPointerException.
     */
    public Integer resourceId;

    public String getContent() {
        return content;
    }

    public Integer getResourceId() {
        return resourceId;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setResourceId(Integer resourceId) {
        this.resourceId = resourceId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "AbaseBean{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", resourceId=" + resourceId +
                '}';
    }

    public AbaseBean(String title, String content, Integer resourceId) {
        this.title = title;
        this.content = content;
        this.resourceId = resourceId;
    }

    public AbaseBean() {
    }

}
