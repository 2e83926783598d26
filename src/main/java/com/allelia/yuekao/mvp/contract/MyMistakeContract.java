package com.allelia.yuekao.mvp.contract;

/**
 * Only MyMistakeModel declares a method; the two view types are empty.
 */
public interface MyMistakeContract {

    interface MyMistakeModel {
        /**
         * Takes a single String parameter, named json.
         */
        void setMistakeId(String json);
    }

    interface MyMistakeView {
    }

    interface MistakeListView {
    }

}
