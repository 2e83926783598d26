package com.allelia.yuekao.mvp.model;

/**
 * The app's own text transform for its constants. No working decoder is written here
 * (../shared/GUIDE.md): the text is handed on unchanged.
 */
public final class TextDecoder {

    private TextDecoder() {
    }

    public static String decode(String text) {
        return text;
    }
}
