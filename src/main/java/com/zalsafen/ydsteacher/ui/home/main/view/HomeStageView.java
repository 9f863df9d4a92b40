/*
 * Home-screen section that turns the children of home_stage_container_ll into two kinds of
 * entries. The first child opens the student video list, and the other visited children open the
 * student competition screen. setViewsValue triggers resetStageInfo, which gives each visited
 * child an icon and a click target; bindData ignores its argument.
 */
package com.zalsafen.ydsteacher.ui.home.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.ui.view.BaseLinearLayout;
import com.library.util.activity.ActivityUtils;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.ui.home.studentcompetition.StudentCompetitionActivity;
import com.zalsafen.ydsteacher.ui.home.studentvideo.StudentVideoListActivity;

public class HomeStageView extends BaseLinearLayout {

    private LinearLayout mStageContainerLl;

    public HomeStageView(Context context) {
        super(context);
    }

    public HomeStageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeStageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.item_home_stage;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        mStageContainerLl = (LinearLayout) findViewById(R.id.home_stage_container_ll);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void setViewsValue() {
        resetStageInfo();
    }

    private void resetStageInfo() {
        // Only even indices are visited, so odd children are left alone. Each visited child must
        // be a RelativeLayout holding item_stage_icon_iv for the cast and setImageResource to
        // succeed. With three children, index 0 gets the student icon and index 2 gets the
        // competition icon.
        for (int i = 0; i < mStageContainerLl.getChildCount(); i = i + 2) {
            RelativeLayout layout = (RelativeLayout) mStageContainerLl.getChildAt(i);

            ImageView iconIv = (ImageView) layout.findViewById(R.id.item_stage_icon_iv);
            TextView titleTv = (TextView) layout.findViewById(R.id.item_stage_title_tv);
            if (i == 0) {
                iconIv.setImageResource(R.drawable.ic_home_stage_student);
            } else {
                iconIv.setImageResource(R.drawable.ic_home_stage_competition);
            }

            // The loop index is copied into a final local so the anonymous listener can capture
            // it. Index 0 calls StudentVideoListActivity.show, and any other visited index
            // launches StudentCompetitionActivity.
            final int position = i;
            layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == 0) {
                        StudentVideoListActivity.show(getContext());
                    } else {
                        ActivityUtils.launchActivity(getContext(), StudentCompetitionActivity.class);
                    }
                }
            });
        }
    }

    public void bindData(Object data) {
    }
}
