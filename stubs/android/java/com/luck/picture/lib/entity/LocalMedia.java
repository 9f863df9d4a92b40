// Stand-in for PictureSelector 2.x written for this project.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/** One picked file, with the cropped and compressed copies when those were asked for. */
public class LocalMedia implements Serializable {

    public String path;
    public String cutPath;
    public String compressPath;
    public String mimeType;

    public LocalMedia(String path, String mimeType) {
        this.path = path;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
