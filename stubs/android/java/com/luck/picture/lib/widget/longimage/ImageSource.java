// Stand-in for PictureSelector 2.x written for this project.
package com.luck.picture.lib.widget.longimage;

/** What a {@link SubsamplingScaleImageView} shows. */
public final class ImageSource {

    final int resource;

    private ImageSource(int resource) {
        this.resource = resource;
    }

    public static ImageSource resource(int resId) {
        return new ImageSource(resId);
    }
}
