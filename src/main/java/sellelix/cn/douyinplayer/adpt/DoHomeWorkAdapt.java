/*
 * Binds each homework VideoDetailResp into the shared player row and picks the binding by review
 * status. Approved items (status 1) go through showCommInfos, which fills in the like state,
 * counts, nickname and avatar. Any other status only passes the status and like state to the
 * layout's videoStatus.
 */
package sellelix.cn.douyinplayer.adpt;

import android.content.Context;

import com.library.util.glide.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import sellelix.cn.appwidgets.palyer.VideoItemFuncLayout;
import sellelix.cn.douyinplayer.bean.resp.VideoDetailResp;

import ss.com.reslib.ResLibConfig;

public  class DoHomeWorkAdapt extends CommVideoListAdapt<VideoDetailResp> {

    public DoHomeWorkAdapt(Context context, List<VideoDetailResp> mList) {
        super(context, mList);
    }

    public DoHomeWorkAdapt(Context context) {
        super(context);
        // In debug builds the list is replaced with four default entries. Each has status 0 and a
        // null is_vote, so each binds through videoStatus(0, false).
        if (ResLibConfig.isDebug()){
            mDataList = new ArrayList<VideoDetailResp>(){
                {
                    add(new VideoDetailResp());
                    add(new VideoDetailResp());
                    add(new VideoDetailResp());
                    add(new VideoDetailResp());
                }
            };
        }
    }

    @Override
    public ViewHolderCallback optViewHolderCallback() {
        // A new callback object is returned on every call, so each created holder gets its own
        // instance.
        return new ViewHolderCallback<VideoDetailResp>() {
                    @Override
                    public void bindData(VideoItemFuncLayout videoItemFuncLayout, VideoDetailResp videoDetailResp, int position, Object... payloads) {
                        if (videoDetailResp.status==1) {
                            //审核通过
                            showCommInfos(videoDetailResp,position,videoItemFuncLayout);
                        }else {
                            videoItemFuncLayout.videoStatus(videoDetailResp.status,videoDetailResp.isVote());
                        }

                    }
                }
                ;
    }


    public void showCommInfos(VideoDetailResp data,int position,VideoItemFuncLayout videoItemFuncLayout){
        videoItemFuncLayout.isVote(data.isVote());
        // Counts are int fields turned into text, so vote_num 12 shows as "12". The share label
        // below is cleared to empty text.
        videoItemFuncLayout.mLikeFuncEtv.mDescTv.setText("" + data.getVoteNum());
        videoItemFuncLayout.mMsgFuncEtv.mDescTv.setText("" + data.getCommentNum());
        videoItemFuncLayout.mShareFuncEtv.mDescTv.setText("");
        videoItemFuncLayout.mItemName.setText("" + data.getNickname());
        ImageLoader.setImage(mContext, videoItemFuncLayout.mItemImage, data.head_img);
        videoItemFuncLayout.isNormalStatus(data.status,data.isVote());
    }

}
