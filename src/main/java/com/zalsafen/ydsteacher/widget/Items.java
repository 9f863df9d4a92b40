package com.zalsafen.ydsteacher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsafen.ydsteacher.R;

/**
 * Student card of the challenge screen (root of layout "item"): video cover, avatar and name.
 */
public class Items extends LinearLayout {
    /**
     * Position of this card in its list.
     */
    public int index;
    public ImageView mIvVideoCover;
    public ImageView mIvHead;
    public TextView mTvName;

    public Items(Context context) {
        super(context);
    }

    public Items(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mIvVideoCover = findViewById(R.id.iv_video_cover);
        mIvHead = findViewById(R.id.iv_head);
        mTvName = findViewById(R.id.tv_name);
    }
}
