/*
 * Groups three nested interfaces, none of which declare any methods.
 */
package com.allelia.yuekao.mvp.contract;

public interface FunctionPointContract {

    interface CourseContract {
    }
    interface FunctionPointModel {
    }
    interface FunctionPointView {
    }
}
