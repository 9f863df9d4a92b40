/*
 * Binds the user's short-video records into a list in one of two row styles and, on a tap, opens a
 * player screen with the whole list converted to video detail records plus the tapped position. A
 * display type of -1, the default, or a teacher flag read from locally saved user info selects the
 * thumbnail row; any other display type for a non-teacher selects the student row with vote count
 * and status. getConvertViewRsId and createViewHoler test the same two fields, so the inflated
 * layout always matches the holder that reads it.
 */
package com.zalsafen.ydsteacher.ui.course.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.library.common.LocalSaveServHelper;
import com.library.util.glide.ImageLoader;
import com.library.util.piano.JumperHelper;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.resp.MyVideoResp;

import ent.zalsafen.cn.registers.bean.resp.UserInfosResp;

import java.util.ArrayList;
import java.util.List;

import sellelix.cn.appwidgets.VideoItemLayout;
import sellelix.cn.douyinplayer.DoHomeWorkAct;
import sellelix.cn.douyinplayer.bean.resp.VideoDetailResp;

import ss.com.reslib.ResLibConfig;
import ss.com.reslib.helper.AdjustHelper;

/**
 * 我的小视频
 */
public class MyVideosAdapter extends BaseRecyclerViewAdapter<MyVideoResp> {

    @Override
    public int getConvertViewRsId(int viewType) {
        // Must stay in step with createViewHoler: the thumbnail holder expects pic_func_iv and
        // desc_tv, the student holder item_videos_func_layout.
        return isTeacher || mDisplayType == -1 ? R.layout.item_fragment_course_video : R.layout.item_videos_layout;
    }

    /**
     * -1 selects the thumbnail row without reading any user info; the one-argument constructor
     * keeps it.
     */
    public int mDisplayType = -1;
    public boolean isTeacher = false;

    public MyVideosAdapter(Context context) {
        super (context);
    }

    public MyVideosAdapter(Context context, int displayType) {
        super (context);
        this.mDisplayType = displayType;
        // User info is read only for a display type other than -1; a null result leaves isTeacher
        // false, which picks the student row.
        if (mDisplayType != -1) {
            UserInfosResp userInfosResp = ( UserInfosResp ) LocalSaveServHelper.getUserInfos(mContext);
            if (userInfosResp != null) {
                isTeacher = userInfosResp.isTeacher();
            }
        }
    }

    @Override
    public AbsViewHolder createViewHoler(final View convertView, int viewType) {
        if (isTeacher || mDisplayType == -1)
            return new IAbsViewHolder(convertView);
        else
            return new IStudentViewHolder(convertView);
    }

    /**
     * Student row: it looks up the VideoItemLayout on every bind instead of caching it in the
     * constructor.
     */
    public class IStudentViewHolder extends AbsViewHolder<MyVideoResp> {

        public IStudentViewHolder(View itemView) {
            super (itemView);
        }

        @Override
        public void bindView() {
        }

        @Override
        public void bindData(MyVideoResp bean, int position, Object... payloads) {
            if (bean == null) return;
            VideoItemLayout videoItemLayout = ( VideoItemLayout ) findViewById(R.id.item_videos_func_layout);
            ImageLoader.setImage(mContext, videoItemLayout.mPicFuncIv, bean.getCover_url(), R.drawable.app_icons,
                    R.drawable.app_icons, false);
            AdjustHelper.adustII(mRootView, ResLibConfig.px(mContext, R.dimen.px20), 2, position, AdjustHelper.Specification.SP_3_4,
                    0, false);
            // Appending an empty string turns each value into a String, so a null title shows as
            // the text null instead of failing.
            videoItemLayout.mDescFunc1Tv.setText(bean.getTitle() + "");
            videoItemLayout.mTitleDesFuncTv.setText(bean.getVote_num() + "");
            videoItemLayout.mDescFunc2Tv.setVisibility(View.GONE);
            // Status arrives as a String and is parsed here, so a null or non-numeric status
            // throws NumberFormatException during bind.
            videoItemLayout.checks(Integer.parseInt(bean.getStatus()));
            // The bundle carries the full current list, not just the tapped record, with key_int1
            // as the index to start from; key_isstudent is set only on this path.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("key_int", 1);
                    mBundle.putInt("key_int1", position);
                    mBundle.putBoolean("key_isstudent", true);
                    // The conversion runs at click time, so it uses whatever list the adapter
                    // holds when the row is tapped.
                    mBundle.putSerializable("key_beans", converBeanList(getDataList()));
                    JumperHelper.launchActivity(mContext, DoHomeWorkAct.class, mBundle);
                }
            });
        }

        /**
         * Converts in list order, so each index in the result equals the adapter position and
         * key_int1 still points at the tapped item.
         */
        private ArrayList<VideoDetailResp> converBeanList(List<MyVideoResp> dataList) {
            ArrayList<VideoDetailResp> newBeans = new ArrayList<>();
            for (MyVideoResp bean : dataList) {
                newBeans.add(converBean(bean));
            }
            return newBeans;
        }

        /**
         * Copies fields one by one; homework_id, vote_num, comment_num and status are parsed from
         * strings, so one non-numeric value in any record throws NumberFormatException and the
         * player screen is not launched.
         */
        private VideoDetailResp converBean(MyVideoResp bean) {
            VideoDetailResp videoDetailResp = new VideoDetailResp();
            videoDetailResp.homework_id = Integer.parseInt(bean.getHomework_id());
            videoDetailResp.title = bean.getTitle();
            videoDetailResp.user_id = bean.getUser_id();
            videoDetailResp.nickname = bean.getNickname();
            videoDetailResp.head_img = bean.getHead_img();
            videoDetailResp.vote_num = Integer.parseInt(bean.getVote_num());
            videoDetailResp.comment_num = Integer.parseInt(bean.getComment_num());
            videoDetailResp.is_vote = bean.getIs_vote();
            videoDetailResp.status = Integer.parseInt(bean.getStatus());
            videoDetailResp.create_at = bean.getCreate_at();
            videoDetailResp.cover_url = bean.getCover_url();
            videoDetailResp.video_url = bean.getVideo_url();
            videoDetailResp.share_url = bean.getShare_url();
            return videoDetailResp;
        }
    }

    /**
     * Thumbnail row used for teachers or display type -1; the image view is cached in the
     * constructor.
     */
    class IAbsViewHolder extends AbsViewHolder<MyVideoResp> {
        RoundedImageView riv_image;

        public IAbsViewHolder(View itemView) {
            super (itemView);
            riv_image = itemView.findViewById(R.id.pic_func_iv);
            // A color int of 0 is fully transparent, so the rounded thumbnail shows no visible
            // border.
            riv_image.setBorderColor(0);
        }

        @Override
        public void bindData(MyVideoResp bean, int position, Object... payloads) {
            // An empty cover URL clears the image but still binds the title and the click listener.
            if (bean == null) return;
            setText(R.id.desc_tv, bean.getTitle());
            if (TextUtils.isEmpty(bean.getCover_url())) {
                // Clearing the drawable keeps a recycled row from showing the previous item's
                // cover.
                riv_image.setImageDrawable(null);
            } else {
                ImageLoader.loadImage(riv_image, bean.getCover_url());
            }
            // Unlike the student row, the listener goes on mRootView and the bundle has no
            // key_isstudent entry.
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("key_int", 1);
                    mBundle.putInt("key_int1", position);
                    mBundle.putSerializable("key_beans", converBeanList(getDataList()));
                    JumperHelper.launchActivity(mContext, DoHomeWorkAct.class, mBundle);

                }
            });
        }

        private ArrayList<VideoDetailResp> converBeanList(List<MyVideoResp> dataList) {
            ArrayList<VideoDetailResp> newBeans = new ArrayList<>();
            for (MyVideoResp bean : dataList) {
                newBeans.add(converBean(bean));
            }
            return newBeans;
        }

        /**
         * Unlike the student converter, this one leaves vote_num, comment_num and is_vote unset,
         * so they keep whatever values a new VideoDetailResp holds; homework_id and status are
         * still parsed and can throw on non-numeric text.
         */
        private VideoDetailResp converBean(MyVideoResp bean) {
            VideoDetailResp videoDetailResp = new VideoDetailResp();
            videoDetailResp.homework_id = Integer.parseInt(bean.getHomework_id());
            videoDetailResp.title = bean.getTitle();
            videoDetailResp.user_id = bean.getUser_id();
            videoDetailResp.nickname = bean.getNickname();
            videoDetailResp.head_img = bean.getHead_img();
            videoDetailResp.status = Integer.parseInt(bean.getStatus());
            videoDetailResp.create_at = bean.getCreate_at();
            videoDetailResp.cover_url = bean.getCover_url();
            videoDetailResp.video_url = bean.getVideo_url();
            videoDetailResp.share_url = bean.getShare_url();
            return videoDetailResp;
        }

        @Override
        public void bindView() {

        }
    }
}
