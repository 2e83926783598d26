package com.allelia.yuekao.util;

import java.io.File;

/**
 * Files on the device: whether a downloaded video is still there.
 */
public class FileHelper {

    private static final FileHelper INSTANCE = new FileHelper();

    public static FileHelper getInstance() {
        return INSTANCE;
    }

    public boolean exists(String path) {
        return path != null && !path.isEmpty() && new File(path).isFile();
    }

    public boolean delete(String path) {
        return exists(path) && new File(path).delete();
    }
}
