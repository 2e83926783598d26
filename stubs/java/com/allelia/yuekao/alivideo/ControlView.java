// Stand-in for the control bar of Aliyun's VOD player UI module (not rebuilt): only the listener type the app implements.
package com.allelia.yuekao.alivideo;

public class ControlView {

    public interface OnShowMoreClickListener {
        void showMore();
    }
}
