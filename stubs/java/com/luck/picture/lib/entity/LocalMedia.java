// Stand-in for PictureSelector 2.x (LocalMedia): one picked image: where it came from and the
// compressed copy made for upload (null when no copy could be made).
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private final String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
