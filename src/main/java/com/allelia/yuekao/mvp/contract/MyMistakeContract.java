package com.allelia.yuekao.mvp.contract;

/**
 * MyMistakeModel and Model declare one method each; the view types are empty.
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

    interface Model {
        void loadMyMistakes(String json);
    }

    interface View {
    }

}
