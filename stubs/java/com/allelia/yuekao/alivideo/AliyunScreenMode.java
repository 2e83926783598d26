// Stand-in for the screen-mode enum of Aliyun's VOD player UI module (not rebuilt).
package com.allelia.yuekao.alivideo;

public enum AliyunScreenMode {
    Small
}
