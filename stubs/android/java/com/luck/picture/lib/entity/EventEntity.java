// Stand-in for PictureSelector 2.x written for this project.
package com.luck.picture.lib.entity;

import java.util.List;

/** An event on {@code RxBus}. */
public class EventEntity {

    public int what;
    public List<LocalMedia> medias;
    public int position;

    public EventEntity(int what, List<LocalMedia> medias, int position) {
        this.what = what;
        this.medias = medias;
        this.position = position;
    }
}
