// Stand-in for PictureSelector 2.x written for this project.
package com.luck.picture.lib.config;

/** Which media the picker lists. */
public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
