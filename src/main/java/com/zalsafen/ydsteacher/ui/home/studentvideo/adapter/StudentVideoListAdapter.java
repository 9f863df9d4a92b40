/*
 * Shows a list of student videos, each row holding an embedded list-mode video player, cover and
 * avatar images, the student's name, class and school, a caption and a share button. The base
 * adapter asks getConvertViewRsId for the row layout and createViewHoler for a holder. It then
 * drives each holder through bindView, which caches the player, and bindData, which fills that row
 * for one StudentVideoBean. Sharing casts the adapter context to Activity, so the adapter must be
 * built with an Activity context.
 */
package com.zalsafen.ydsteacher.ui.home.studentvideo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.library.util.glide.ImageLoader;
import com.library.util.res.ResHelper;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.local.StudentVideoBean;

import lib.comm.umengs.bean.ShareDomains;

public class StudentVideoListAdapter extends BaseRecyclerViewAdapter<StudentVideoBean> {
    private View mCurrentPlayerView = null;

    public StudentVideoListAdapter(Context mContext) {
        super(mContext);
    }


    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_home_student_video;
    }

    @Override
    public AbsViewHolder createViewHoler(View convertView, int viewTyp) {
        return new ViewHolder(convertView);
    }

    /**
     * Holds one row. mPlayer is found once in bindView and reused by every later bindData call on
     * the same recycled row.
     */
    class ViewHolder extends AbsViewHolder<StudentVideoBean> {
        private JZVideoPlayerStandard mPlayer;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView() {
            mPlayer = findViewById(R.id.item_player);
        }

        @Override
        public void bindData(final StudentVideoBean bean, int position, Object... o) {
            // 1 = list screen mode of the player
            mPlayer.setUp(bean.getVideo_url(), JZVideoPlayer.SCREEN_WINDOW_LIST, "");
            // Gives the player its index in the list, so player code that checks positions can
            // match it to this row.
            mPlayer.positionInList = position;
            ImageLoader.loadRoundImage(mPlayer.thumbImageView, bean.getCover_url());
            ImageView item_avatar_iv = findViewById(R.id.item_avatar_iv);
            ImageLoader.setImage(mContext, item_avatar_iv, bean.getHead_img());
            // Formats the nickname into the home_stage_student_fine string resource, not shown
            // raw.
            setText(R.id.item_user_nickname_tv, ResHelper.getInstance().getString(R.string.home_stage_student_fine, bean.getNickname()));
            // Joins class and school with a dot. For example, class "3" and school "North" show as
            // "3.North".
            setText(R.id.item_user_class_tv, bean.getClassX() + "." + bean.getSchool());
            setText(R.id.item_user_content_tv, bean.getContent());
            // The listener captures this row's bean, so a recycled row shares its newly bound
            // video's URL.
            setOnClickListener(R.id.item_share_btn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares with an empty first argument and the bean's share URL. The Activity
                    // cast throws if mContext is not an Activity.
                    ShareDomains shareDomains = new ShareDomains("", bean.getShare_url());
                    shareDomains.share((Activity) mContext);
                }
            });
        }
    }
}
