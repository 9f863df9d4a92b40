// Stand-in for PictureSelector 2.x written for this project.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;

/** The picker's options, passed to {@link PictureSelectorActivity} as Intent extras. */
public class PictureSelectionModel {

    private final PictureSelector selector;
    private final Intent intent;

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        intent = new Intent(selector.activity, PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.MIME, mimeType)
                .putExtra(PictureSelectorActivity.CAMERA, camera);
    }

    /** A custom video pick also goes out as EventBus event 114 carrying the file path. */
    public PictureSelectionModel setIsCustom(boolean custom) {
        intent.putExtra(PictureSelectorActivity.CUSTOM, custom);
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        intent.putExtra(PictureSelectorActivity.SPAN, count);
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        intent.putExtra(PictureSelectorActivity.MAX, max);
        return this;
    }

    public PictureSelectionModel minSelectNum(int min) {
        intent.putExtra(PictureSelectorActivity.MIN, min);
        return this;
    }

    /** {@link PictureConfig#SINGLE} returns on the first tap. */
    public PictureSelectionModel selectionMode(int mode) {
        intent.putExtra(PictureSelectorActivity.MODE, mode);
        return this;
    }

    /** Audio is never listed by this stand-in, so there is nothing to preview. */
    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        intent.putExtra(PictureSelectorActivity.COMPRESS, compress);
        return this;
    }

    public PictureSelectionModel enableCrop(boolean crop) {
        intent.putExtra(PictureSelectorActivity.CROP, crop);
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        intent.putExtra(PictureSelectorActivity.RATIO_X, x).putExtra(PictureSelectorActivity.RATIO_Y, y);
        return this;
    }

    /** true: crop and compress on the main thread; false: on a worker thread. */
    public PictureSelectionModel synOrAsy(boolean sync) {
        intent.putExtra(PictureSelectorActivity.SYNC, sync);
        return this;
    }

    public void forResult(int requestCode) {
        if (selector.fragment != null) selector.fragment.startActivityForResult(intent, requestCode);
        else selector.activity.startActivityForResult(intent, requestCode);
    }
}
