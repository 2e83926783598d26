/*
 * Holds one CourseChapterMenuBean, null until set; unlike that menu, this wrapper is not
 * Parcelable.
 */
package com.allelia.yuekao.bean;

public class CourseChapterBean {
    
    public CourseChapterMenuBean chapterMenu;

    public CourseChapterMenuBean getChapterMenu() {
        return chapterMenu;
    }

    public void setChapterMenu(CourseChapterMenuBean chapterMenu) {
        this.chapterMenu = chapterMenu;
    }

}
