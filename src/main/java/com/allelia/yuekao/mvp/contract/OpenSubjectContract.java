package com.allelia.yuekao.mvp.contract;

/**
 * The class (班次) switch screens' view; declares no methods.
 */
public interface OpenSubjectContract {

    interface View {
    }
}
