/*
 * Supplies the guide pages: one inflated image page per drawable in mImageResArray. A button is
 * shown only on the final page, and its click is forwarded, with the page position, to the
 * listener given at construction.
 */
package com.zalsafen.ydsteacher.ui.guide.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.widget.tablayout.CTabLayout;

/**
 *
 *   描述：引导页
 */

public class GuideAdapter extends PagerAdapter {

    private Context mContext;
    private CTabLayout.OnItemClickListener mOnItemClickListener;

    /**
     * Both page order and page count come from this array, so adding a drawable adds a page and
     * moves the button onto it.
     */
    private int mImageResArray[] = {
            R.drawable.bg_guide_1,
            R.drawable.bg_guide_2,
            R.drawable.bg_guide_3
    };

    public GuideAdapter(Context context, CTabLayout.OnItemClickListener onItemClickListener){
        // Inflation uses the application context rather than the context passed in.
        this.mContext = context.getApplicationContext();
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return mImageResArray.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_guide, container, false);

        ImageView imageView = view.findViewById(R.id.item_cover_iv);
        Button next = view.findViewById(R.id.item_next_btn);

        imageView.setImageResource(mImageResArray[position]);

        // Only the last index gets the button: with three drawables, position 2 shows it while
        // positions 0 and 1 hide it.
        if (position == mImageResArray.length - 1) {
            next.setVisibility(View.VISIBLE);
        }else {
            next.setVisibility(View.GONE);
        }

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(v,position);
                }
            }
        });
        // The page is inflated with attachToRoot false and added here by hand, because a
        // PagerAdapter's instantiateItem must add its page to the container itself.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The identity check works because instantiateItem returns the page view itself as its key
        // object.
        return view == object;
    }
}
