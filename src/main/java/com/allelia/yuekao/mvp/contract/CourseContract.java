package com.allelia.yuekao.mvp.contract;

/**
 * V1 course tab's view; declares no methods.
 */
public interface CourseContract {

    interface CourseView {
    }
}
