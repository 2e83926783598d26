// Stand-in for MVPArms' AppComponent (library not served here): only the object the app asks it for.
package com.jess.arms.di.component;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public interface AppComponent {
    RxErrorHandler rxErrorHandler();
}
