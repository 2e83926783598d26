/*
 * Only JsonLoadModel declares a method, onLoad, which takes one String.
 */
package com.allelia.yuekao.mvp.contract;

public interface JsonLoadContract {

    interface JsonLoadPanel {
    }

    interface JsonLoadModel {
        void onLoad(String json);
    }

    interface JsonLoadView {
    }

}
