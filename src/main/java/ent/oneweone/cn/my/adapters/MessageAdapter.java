/*
 * Fills message rows from one shared item layout and picks the row holder from the display type
 * given to the constructor. getItemViewType gives empty and loading rows the codes 1001 and 1003.
 * Other rows get 1 when mDisplayType is 0 and 2 otherwise, and createViewHoler maps 2 to
 * ViewHolderII and every other code to ViewHolder. ViewHolder shows a user message with its sender
 * avatar and, on click, opens DoHomeWorkAct with a one-item video list built by copy. ViewHolderII
 * shows a system message with a fixed icon and opens HtmlAct with the message url and title.
 */
package ent.oneweone.cn.my.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.library.util.glide.ImageLoader;
import com.library.util.piano.JumperHelper;

import ent.oneweone.cn.my.R;
import ent.oneweone.cn.my.bean.resp.MessageResp;
import ent.oneweone.cn.my.html.HtmlAct;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import sellelix.cn.appwidgets.msg.MsgTypeILayout;
import sellelix.cn.douyinplayer.DoHomeWorkAct;
import sellelix.cn.douyinplayer.bean.resp.VideoDetailResp;

public class MessageAdapter extends BaseRecyclerViewAdapter<MessageResp>{

    /**
     * 0 makes every data row use ViewHolder; any other value makes every data row use
     * ViewHolderII.
     */
    public int mDisplayType = 0;

    public MessageAdapter(Context context) {
        super(context);
    }

    public MessageAdapter(Context context, int type) {
        super(context);
        mDisplayType = type;
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        // The same layout is inflated for every view type, placeholder codes included, since both
        // holders expect the same MsgTypeILayout.
        return R.layout.item_msg_layout;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The placeholder checks run before the display type, so empty and loading rows keep 1001
        // and 1003 whatever mDisplayType is.
        if(isShowEmptyView(position)){
            return 1001;
        }
        if(isShowLoadingView(position)){
            return 1003;
        }
        if(mDisplayType == 0){
            return 1;
        }
        return 2;
    }

    @Override
    public AbsViewHolder createViewHoler(View convertView, int viewType) {
        switch (viewType){
            case 1:
                return new ViewHolder(convertView);
            case 2:
                return new ViewHolderII(convertView);
        }
        // Codes the switch does not match, such as 1001 and 1003, fall back to the default holder.
        return new ViewHolder(convertView);
    }

    /**
     * Parses a year-month-day string with the default time zone and returns epoch milliseconds; on
     * a ParseException it prints the trace and returns the time of the call, because date starts
     * as now.
     */
    public static long getStringToDate(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        try{
            date = sdf.parse(dateString);
        } catch (ParseException e){
            e.printStackTrace();
        }
        return date.getTime();
    }

    public static class ViewHolderII extends AbsViewHolder<MessageResp> {

        public ViewHolderII(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView() {

        }

        @Override
        public void bindData(final MessageResp orderBean, int position, Object... args) {
            // A null item leaves the row as the recycled view last showed it.
            if(orderBean ==  null){ return;}

            findViewById(R.id.split_func0_view);
            MsgTypeILayout msg_func_layout = findViewById(R.id.msg_func_layout);
            findViewById(R.id.split_func1_view);

            msg_func_layout.mDescFunc1Tv.setText(orderBean.title);
            msg_func_layout.mDescFunc2Tv.setText(orderBean.content);
            try {
                // Keeps the text before the first space, so "A B" shows "A"; if create_at is null
                // the exception is caught and this text view keeps its earlier content.
                msg_func_layout.mDescFunc3Tv.setText(orderBean.create_at.split(" ")[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // System messages always show the bundled icon rather than a loaded image.
            msg_func_layout.mPicFunc1Iv.setImageResource(R.drawable.msg_sys_icon);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // HtmlAct receives the url under "key_string" and the title under
                    // "key_string_ii".
                    bundle.putString("key_string", orderBean.url);
                    bundle.putString("key_string_ii", orderBean.title);
                    JumperHelper.launchActivity(mContext, HtmlAct.class, bundle);
                }
            });
        }
    }

    public static  class ViewHolder extends AbsViewHolder<MessageResp> {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView() {

        }

        /**
         * Copies the shared video fields into a new VideoDetailResp; a null input yields an empty
         * object rather than null, so the click handler always has something to add.
         */
        public static VideoDetailResp copy(MessageResp videoBean){
            VideoDetailResp it = new VideoDetailResp();
            if(videoBean != null){
                it.cover_url = videoBean.cover_url;
                it.video_url = videoBean.video_url;
                it.share_url = videoBean.share_url;
                it.status = videoBean.status;
                it.comment_num = videoBean.comment_num;
                it.vote_num = videoBean.vote_num;
                it.head_img = videoBean.head_img;
                it.nickname = videoBean.nickname;
                it.user_id = videoBean.user_id;
                it.title = videoBean.title;
                it.is_vote = videoBean.is_vote;
                it.homework_id = videoBean.homework_id;
            }
            return it;
        }

        @Override
        public void bindData(final MessageResp orderBean, int position, Object... args) {
            if(orderBean ==  null){ return;}

            findViewById(R.id.split_func0_view);
            MsgTypeILayout msg_func_layout = findViewById(R.id.msg_func_layout);
            findViewById(R.id.split_func1_view);

            // Appending "" turns a null field into the text "null" instead of passing null to
            // setText.
            msg_func_layout.mDescFunc1Tv.setText(orderBean.msg_nickname +"");
            msg_func_layout.mDescFunc2Tv.setText(orderBean.msg_content+"");
            msg_func_layout.mDescFunc3Tv.setText(orderBean.msg_create_at +"");

            ImageLoader.setImage(mContext, msg_func_layout.mPicFunc1Iv, orderBean.msg_from_head_img);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VideoDetailResp  beans = copy(orderBean);
                    Bundle bundle = new Bundle();
                    // DoHomeWorkAct receives 1 under "key_int", 0 under "key_int1" and a
                    // one-element ArrayList under "key_beans"; an ArrayList is used because
                    // putSerializable needs a Serializable list.
                    bundle.putInt("key_int", 1);
                    ArrayList<VideoDetailResp> mKqVideos = new ArrayList<>();
                    mKqVideos.add(beans);

                    bundle.putInt("key_int1", 0);
                    bundle.putSerializable("key_beans", mKqVideos);

                    JumperHelper.launchActivity(mContext, DoHomeWorkAct.class, bundle);
                }
            });
        }
    }
}
