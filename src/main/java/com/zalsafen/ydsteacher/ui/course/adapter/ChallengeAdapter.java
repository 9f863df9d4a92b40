/*
 * Shows challenge entries, each with a cover image, a round avatar and a nickname, plus a left or
 * right spacer chosen by position parity. Tapping any entry converts the whole current list into
 * VideoDetailResp objects through converBeanList. It then opens DoHomeWorkAct with that list and
 * the tapped position.
 */
package com.zalsafen.ydsteacher.ui.course.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.library.util.glide.ImageLoader;
import com.library.util.piano.JumperHelper;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.resp.ChallengeResp;

import java.util.ArrayList;

import sellelix.cn.douyinplayer.DoHomeWorkAct;
import sellelix.cn.douyinplayer.bean.resp.VideoDetailResp;

/**
 * 描述：挑战赛
 */
public class ChallengeAdapter extends BaseRecyclerViewAdapter<ChallengeResp.StudentBean> {

    /**
     * Display mode given to the second constructor; it stays 0 when the first constructor is used.
     */
    public int mDisplayType = 0;


    public ChallengeAdapter(Context mContext) {
        super(mContext);
    }

    public ChallengeAdapter(Context mContext, int displayType) {
        super(mContext);
        mDisplayType = displayType;
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int viewType) {

        return new IAbsViewHolder(itemView);
    }

    /**
     * Copies each StudentBean into a new VideoDetailResp in list order, so list indexes match
     * adapter positions. homework_id and status arrive as strings and are parsed with
     * Integer.parseInt. A null or non-numeric value throws NumberFormatException, which ends the
     * tap before the activity starts.
     */
    private ArrayList<VideoDetailResp> converBeanList() {
        ArrayList<VideoDetailResp> tdatum = new ArrayList<>();
        for (ChallengeResp.StudentBean studentsBean : getDataList()) {
            VideoDetailResp videoDetailResp = new VideoDetailResp();
            videoDetailResp.homework_id = Integer.parseInt(studentsBean.getHomework_id());
            videoDetailResp.title = studentsBean.getTitle();
            videoDetailResp.user_id = studentsBean.getUser_id();
            videoDetailResp.nickname = studentsBean.getNickname();
            videoDetailResp.head_img = studentsBean.getHead_img();
            videoDetailResp.status = Integer.parseInt(studentsBean.getStatus());
            videoDetailResp.create_at = studentsBean.getCreate_at();
            videoDetailResp.cover_url = studentsBean.getCover_url();
            videoDetailResp.video_url = studentsBean.getVideo_url();
            videoDetailResp.share_url = studentsBean.getShare_url();
            tdatum.add(videoDetailResp);
        }
        return tdatum;
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_challenge;
    }

    public class IAbsViewHolder extends AbsViewHolder<ChallengeResp.StudentBean> {
        ImageView pic_func_iv;
        ImageView top_order;
        View left_view;
        View right_view;
        ImageView head_image;
        TextView nickname;

        public IAbsViewHolder(View itemView) {
            super(itemView);
            pic_func_iv = (ImageView) itemView.findViewById(R.id.pic_func_iv);
            top_order = (ImageView) itemView.findViewById(R.id.top_order);
            head_image = (ImageView) itemView.findViewById(R.id.head_image);
            nickname = (TextView) itemView.findViewById(R.id.nickname);
            left_view = itemView.findViewById(R.id.left_view);
            right_view = itemView.findViewById(R.id.right_view);
        }

        @Override
        public void bindView() {

        }

        @Override
        public void bindData(ChallengeResp.StudentBean bean, int position, Object... extras) {
            ImageLoader.loadImage(pic_func_iv, bean.getCover_url(), 0, 10);
            ImageLoader.loadCircle(bean.getHead_img(), head_image);
            nickname.setText(bean.getNickname());
            // The ranking badge is hidden on every bind in this list.
            top_order.setVisibility(View.GONE);

            // Even positions show left_view and odd positions show right_view. For example,
            // position 3 gives 3 % 2 == 1, so only right_view shows. Each branch sets both views,
            // so a recycled row never keeps the earlier spacer state.
            if (position % 2 == 0) {
                left_view.setVisibility(View.VISIBLE);
                right_view.setVisibility(View.GONE);
            }
            if (position % 2 == 1) {
                left_view.setVisibility(View.GONE);
                right_view.setVisibility(View.VISIBLE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // "key_int" is fixed at 1, and "key_int1" carries the tapped position, which
                    // is also an index into the converted list. The conversion runs over the full
                    // list on every tap, so its cost grows with list size.
                    bundle.putInt("key_int", 1);
                    bundle.putInt("key_int1", position);
                    bundle.putSerializable("key_beans", converBeanList());
                    JumperHelper.launchActivity(mContext, DoHomeWorkAct.class, bundle);
                }
            });
        }
    }
}
