// Stand-in for MVPArms' IModel (library not served here): the model contract the app implements.
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
