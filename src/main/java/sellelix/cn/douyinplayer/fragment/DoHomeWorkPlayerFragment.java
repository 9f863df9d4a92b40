/*
 * Shows a vertically paged list of homework videos in which a reviewer can pass or reject each one
 * and share it. Bundle arguments read in getContentViewRsId decide where the list comes from:
 * either a serialized list with a start index, or a single homework id that initData fetches with
 * tag 13. Every request goes through the presenter with a numeric tag, and the answer arrives in
 * optResp or optRespEx, which switch on that tag. mCurrentItemBean and mCurrentHomeworkId hold the
 * item acted on most recently, so each response changes whichever item sent the last request
 * before the shared adapter is refreshed.
 */
package sellelix.cn.douyinplayer.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.base.ui.presenter.CommViewEx;
import com.base.ui.presenter.Presenter;
import com.common.http.bean.ApiResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.common.Keys;
import com.library.common.LocalSaveServHelper;
import com.library.util.EventBusUtils;
import com.library.util.glide.ImageLoader;
import com.library.util.piano.JumperHelper;
import com.library.util.piano.ToastUtil;
import com.library.util.piano.Tools;
import com.vise.log.Logger;

import ent.zalsafen.cn.registers.LoginsActivity;

import http.ObtainPath;

import java.util.ArrayList;
import java.util.List;

import sellelix.cn.appwidgets.PlayerChildPageHelper;
import sellelix.cn.appwidgets.ReplyLayoutDialog;
import sellelix.cn.appwidgets.palyer.VideoItemFuncLayout;
import sellelix.cn.douyinplayer.R;
import sellelix.cn.douyinplayer.adpt.CommVideoListAdapt;
import sellelix.cn.douyinplayer.adpt.DoHomeWorkAdapt;
import sellelix.cn.douyinplayer.adpt.ReplyDialogRecyclerAdapter;
import sellelix.cn.douyinplayer.bean.req.CommentAddReq;
import sellelix.cn.douyinplayer.bean.req.CommentListReq;
import sellelix.cn.douyinplayer.bean.req.LikeOrUnlikeReq;
import sellelix.cn.douyinplayer.bean.req.ReviewHomeworkReq;
import sellelix.cn.douyinplayer.bean.resp.VideoDetailResp;
import sellelix.cn.douyinplayer.presenter.HomeworkPresenter;

import lib.comm.umengs.ShareTool;
import lib.comm.umengs.bean.ShareDomains;

import org.greenrobot.eventbus.EventBus;

import request.CommonRequest;

import ss.com.reslib.ResLibConfig;
import ss.com.reslib.utils.CommonCallBackI;

/**
 * 视频播放-
 */
@Presenter(value = HomeworkPresenter.class)
public class DoHomeWorkPlayerFragment extends CommPlayerFragment<VideoDetailResp, HomeworkPresenter>
        implements CommViewEx<VideoDetailResp, HomeworkPresenter> {

    ReplyDialogRecyclerAdapter mReplyDialogRecyclerAdapter;
    /**
     * Homework id of the item acted on most recently; it comes from the push bundle or from any
     * action method, and updateUi uses it to search the list when mCurrentItemBean is null.
     */
    public String mCurrentHomeworkId;
    /**
     * The same list object becomes the adapter's mDataList in initViewII, so changes made to items
     * are seen through both references.
     */
    private List<VideoDetailResp> mSources;
    /**
     * Set to 1 for push launches and for students; otherwise it is taken from "key_int".
     */
    public int mAuditStatus = 0;
    /**
     * Adapter position to scroll to after binding; -1 means no scroll.
     */
    public int mCurrentIndex = -1;
    public boolean isPush = false;
    public boolean isStudent = false;

    @Override
    public int getContentViewRsId() {
        // Arguments are parsed here, before layout inflation, so the fields are ready when
        // initViewII and initData run.
        Bundle bundle = getArguments();
        if (null != bundle) {
            isPush = bundle.getBoolean("key_push", false);
            // A push launch carries only a homework id, and the list stays empty until the tag 13
            // response fills it.
            if (isPush) {
                mAuditStatus = 1;//可以操作
                mCurrentHomeworkId = bundle.getString("key_string");
            } else {
                mAuditStatus = bundle.getInt("key_int");
                mCurrentIndex = bundle.getInt("key_int1", -1);
                isStudent = bundle.getBoolean("key_isstudent",false);
                if (isStudent){
                    mAuditStatus = 1;//可以操作
                }
                mSources = (List<VideoDetailResp>) bundle.getSerializable("key_beans");
            }

            // Gives both launch paths a non-null list, for example when "key_beans" is absent.
            if (null==mSources){
                mSources = new ArrayList<>();
            }
        }

        return super.getContentViewRsId();
    }

    public DoHomeWorkPlayerFragment() {

        // Resets the scroll flag inherited from the superclass in the constructor, before any
        // lifecycle method reads it.
        isProhibitScroll = false;
    }

    /**
     * Parses tstJson only in debug builds and returns an empty list in other builds or on any
     * parse error. A status of 0 forces every item's status to 0, while any other value keeps the
     * parsed statuses; tst() passes 1.
     */
    public static List<VideoDetailResp> tst(int status) {
        try {
            if (ResLibConfig.isDebug()) {
                ApiResult<List<VideoDetailResp>> apiResult = new Gson().fromJson(tstJson
                        , new TypeToken<ApiResult<List<VideoDetailResp>>>() {
                        }.getType());

                for (VideoDetailResp temp : apiResult.data) {
                    temp.status = status == 0 ? 0 : temp.status;
                }

                return apiResult.data;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public static List<VideoDetailResp> tst() {
        return tst(1);
    }

    @Override
    public BaseRecyclerViewAdapter createAdapt() {
        // Returns the cached adapter, so repeated calls such as the one in initViewII share a
        // single instance.
        if (null != mCommAdpt) {
            return mCommAdpt;
        } else {
            return mCommAdpt = new DoHomeWorkAdapt(mContext) {
                @Override
                public CommVideoListAdapt.ViewHolderCallback optViewHolderCallback() {
                    return new CommVideoListAdapt.ViewHolderCallback<VideoDetailResp>() {
                        // Records every position whose thumbnail has been shown; nothing else
                        // reads it in this fragment.
                        public SparseArray<Boolean> keys = new SparseArray<>();

                        @Override
                        public void bindData(VideoItemFuncLayout holder, final VideoDetailResp o, int position, Object... objs) {

                            holder.videoStatus(o.status, o.isVote());
                            loadThumb(o, holder, position);
                            holder.mIvideoPlyerFuncView.setUpII(o.video_url, 1, "");

                            // In this fragment the like slot approves the homework and the message
                            // slot below rejects it.
                            holder.mLikeFuncEtv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    //通过
                                    doReviewHomeWork(o,false);
                                }
                            });

                            holder.mMsgFuncEtv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    //拒绝
                                    doReviewHomeWork(o,true);
                                }
                            });

                            holder.mShareFuncEtv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    //分享
                                    toShare(o);

                                }
                            });
                        }

                        private void loadThumb(VideoDetailResp o, VideoItemFuncLayout itemLayout, int position) {
                            //加载缩略图
                            ImageView thumbImageView = itemLayout.mIvideoPlyerFuncView.thumbImageView;
                            thumbImageView.setVisibility(View.VISIBLE);
                            keys.put(position, true);


                            // The thumbnail view is turned 90 degrees before cover_url is loaded
                            // into it.
                            thumbImageView.setRotation(90f);
                            ImageLoader.onlyLoadImage(thumbImageView, o.cover_url);
                        }
                    };
                }
            };
        }
    }

    public VideoDetailResp mCurrentItemBean;

    /**
     * Keeps the item so that optRespEx can set status 1 or 2 on that same object; the command key
     * passed with the request tells optRespEx which status to set.
     */
    public void doReviewHomeWork(VideoDetailResp itemBean,boolean reject){
        mCurrentItemBean = itemBean;
        mCurrentHomeworkId = "" + itemBean.homework_id;
        ReviewHomeworkReq reviewHomeworkReq = new ReviewHomeworkReq();
        reviewHomeworkReq.map.put("homework_id", itemBean.homework_id);
        reviewHomeworkReq.map.put("status", reject ? 2: 1);//1 通过 2 拒绝
        getPresenter().request(reviewHomeworkReq, reject ? Keys.CMD_REVIEW_HOMEWORK_REFUSE : Keys.CMD_REVIEW_HOMEWORK_PASS);
    }
    /**
     * When the user is logged in, the request is chosen from the current vote state, and its
     * response tag leads to updateUi(true) or updateUi(false). When logged out, it shows a toast,
     * opens the login screen and sends no request.
     */
    public void doLikes(VideoDetailResp itemBean) {
        mCurrentItemBean = itemBean;
        mCurrentHomeworkId = "" + itemBean.homework_id;
        LikeOrUnlikeReq likeOrUnlikeReq = new LikeOrUnlikeReq(mCurrentHomeworkId);
        if (LocalSaveServHelper.isLogin(mContext)) {
            if (itemBean.isVote()) {
                likeOrUnlikeReq.action = "unvote";
                getPresenter().request(likeOrUnlikeReq, Keys.CMD_PLAYER_UNLIKE);
            } else {
                likeOrUnlikeReq.action = "vote";
                getPresenter().request(likeOrUnlikeReq, Keys.CMD_PLAYER_LIKE);
            }
        } else {
            Tools.showToast("请先登录~");
            JumperHelper.launchActivity(mContext, LoginsActivity.class);
        }
    }


    /**
     * Request for a single video by homework id, sent to the "homework/video-info" path; initData
     * sends it with tag 13.
     */
    @ObtainPath("收到推送跳转的视频详情")
    public class PushVideoReq extends CommonRequest {
        public String id;

        public PushVideoReq(String id) {

            this.id = id;
        }

        @Override
        public String postfix() {
            return "homework/video-info";
        }
    }

    /**
     * Installs the adapter and binds mSources to it, then scrolls to mCurrentIndex only if an
     * index was given and the list is not empty.
     */
    @Override
    public void initViewII() {
        super.initViewII();
        mCommAdpt = createAdapt();
        if (null != mCommAdpt) {
            mSwipeMenuRecyclerView.setAdapter(mCommAdpt);
            trySetEmpty(mCommAdpt);
        }

        if (null==mSources){
            mSources = new ArrayList<>();
        }
        mCommAdpt.mDataList = mSources;
        mCommAdpt.notifyDataSetChanged();
        if (mCurrentIndex != -1 && (null != mCommAdpt.mDataList && !mCommAdpt.mDataList.isEmpty())) {
            mSwipeMenuRecyclerView.scrollToPosition(mCurrentIndex);
        }
    }

    @Override
    public void initData() {
        // Only push launches fetch data; the tag 13 used here is matched in optResp.
        if (isPush && null != getPresenter()) {
            getPresenter().request(new PushVideoReq(mCurrentHomeworkId), 13);
        }
    }

    private void toShowCommentsII() {
        PlayerChildPageHelper.show(getActivity(), new CommonCallBackI() {
            @Override
            public void doCallback(Object... objs) {
            }
        });
    }

    /**
     * An empty share_url stops with a toast. Otherwise the share uses a fixed title, the
     * uploader's nickname as the description and the cover as the image.
     */
    public void toShare(VideoDetailResp itemBean) {
        if (TextUtils.isEmpty(itemBean.share_url)) {
            ToastUtil.showShort("分享地址为空");
            return;
        }
        ShareDomains shareDomains = new ShareDomains();
        shareDomains.title = "《艺袋鼠》";
        shareDomains.desc = itemBean.nickname;
        shareDomains.pic = itemBean.cover_url;
        shareDomains.showType = 4;//-- 分享内容显示的样式
        shareDomains.url = itemBean.share_url;
        ShareTool.runShare(getActivity(), shareDomains);
    }

    ReplyLayoutDialog mBaseBottomDialogII;
    public int mCommentCount;

    /**
     * Requires a login, as doLikes does. The dialog callback sends a view and a payload: the
     * recycler view delivers the comment adapter and starts a list fetch, and the send button
     * delivers the typed text as a new comment.
     */
    private void toShowComments(final VideoDetailResp itemBean) {
        mCurrentItemBean = itemBean;
        mCurrentHomeworkId = "" + itemBean.homework_id;
        if (LocalSaveServHelper.isLogin(mContext)) {
            mBaseBottomDialogII = new ReplyLayoutDialog(getActivity()).showDialog(new CommonCallBackI() {
                @Override
                public void doCallback(Object... objs) {
                    // Callbacks with fewer than two arguments are ignored.
                    if (null != objs && objs.length > 1) {
                        View view = (View) objs[0];
                        if (view.getId() == R.id.dialog_recycle) {
                            mReplyDialogRecyclerAdapter = (ReplyDialogRecyclerAdapter) objs[1];
                            optCommentList(itemBean);
                        } else if (view.getId() == R.id.send_message_btn) {
                            String content = (String) objs[1];
                            CommentAddReq commentAddReq = new CommentAddReq();
                            commentAddReq.homework_id = "" + itemBean.homework_id;
                            commentAddReq.content = content;
                            getPresenter().request(commentAddReq, Keys.CMD_PLAYER_COMMENT);
                        }
                    }
                }
            });
        } else {
            Tools.showToast("请先登录~");
            JumperHelper.launchActivity(mContext, LoginsActivity.class);
        }
    }

    /**
     * Its response arrives in optResp under CMD_PLAYER_COMMEN_LIST, which fills the dialog
     * adapter.
     */
    private void optCommentList(VideoDetailResp itemBean) {
        CommentListReq commentListReq = new CommentListReq();
        commentListReq.homework_id = "" + itemBean.homework_id;
        getPresenter().request(commentListReq, Keys.CMD_PLAYER_COMMEN_LIST);
    }

    @Override
    public <X> void optRespEx(X x, int tag) {
        switch (tag) {
            case Keys.CMD_REVIEW_HOMEWORK_PASS:
                if (null != mCurrentItemBean){
                    mCurrentItemBean.status = 1;
                }
                EventBus.getDefault().post(new EventBusUtils.Events("1", 14));
                break;
            case Keys.CMD_REVIEW_HOMEWORK_REFUSE:
                if (null != mCurrentItemBean){
                    mCurrentItemBean.status = 2;
                }
                EventBus.getDefault().post(new EventBusUtils.Events("1", 14));
                break;
        }

        if (null != mCommAdpt) {
            mCommAdpt.notifyDataSetChanged();
        }
    }

    /**
     * Updates the count only while the reply dialog exists and is showing.
     */
    private void fitCommentNum(int size) {
        if (null != mBaseBottomDialogII && mBaseBottomDialogII.isShowing()) {
            mBaseBottomDialogII.commentNum(size);
        }
    }

    @Override
    public void optResp(List<VideoDetailResp> datas, final int tag) {
        // Hides the loading dialog for every tag before any handling.
        hideLoadingDialog();
        Logger.e(TAG, "resp" + datas);
        switch (tag) {
            case Keys.CMD_PLAYER_COMMEN_LIST:
                //拉取评论列表数据成功
                if (null != mReplyDialogRecyclerAdapter) {
                    mReplyDialogRecyclerAdapter.mDataList = datas;
                    mReplyDialogRecyclerAdapter.notifyDataSetChanged();
                    mCommentCount = mReplyDialogRecyclerAdapter.getDataList().size();
                    fitCommentNum(mCommentCount);
                    // 10 is the value that makes updateUi copy mCommentCount into the current
                    // item's comment_num.
                    updateUi(10);
                }
                break;
            case Keys.CMD_PLAYER_COMMENT:
                //添加评论列表，刷新全局数据
                optCommentList(mCurrentItemBean);
                break;
            case Keys.CMD_PLAYER_LIKE:
                //添加点赞数据刷新全局数据
                updateUi(true);
                break;
            case Keys.CMD_PLAYER_UNLIKE:
                //取消点赞数据刷新全局数据
                updateUi(false);
                break;

            case 13:
                //拉取推送数据
                if (null != datas && null != mCommAdpt) {
                    mSources = datas;
                    mCommAdpt.mDataList = datas;
                    mCommAdpt.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Passes -1, which selects the vote branch. Note that updateUi(int) with any value other than
     * 10 also lands in the vote branch with like set to false, so it counts as an unvote.
     */
    public void updateUi(boolean like) {
        updateUi(-1, like);
    }

    public void updateUi(int pos) {
        updateUi(pos, false);
    }

    public void updateUi(int pos, boolean like) {
        if (null == mCommAdpt) {
            return;
        }
        List<VideoDetailResp> datas = mCommAdpt.getDataList();
        // Any pos other than 10 updates votes; 10 updates the comment count.
        if (pos != 10) {
            //点赞
            if (null == mCurrentItemBean) {
                for (VideoDetailResp temp : datas) {
                    if (("" + mCurrentHomeworkId).equals(temp.homework_id)) {
                        temp.setIsVote(like);
                        // For example, a count of 3 becomes 4 when liked, and a count of 0 becomes
                        // -1 when unliked and is then clamped back to 0.
                        temp.vote_num = like ? temp.vote_num + 1 : temp.vote_num - 1;
                        temp.vote_num = temp.vote_num;
                        if (temp.vote_num < 0) {
                            temp.vote_num = 0;
                        }
                        break;
                    }
                }
            } else {
                mCurrentItemBean.setIsVote(like);
                mCurrentItemBean.vote_num = like ? mCurrentItemBean.vote_num + 1 : mCurrentItemBean.vote_num - 1;
                if (mCurrentItemBean.vote_num < 0) {
                    mCurrentItemBean.vote_num = 0;
                }
            }
            // CMD_SYNC is posted only after vote changes, not after comment updates.
            EventBus.getDefault().post(new EventBusUtils.Events<>(Keys.CMD_SYNC));
        } else {
            if (null == mCurrentItemBean) {
                //评论
                for (VideoDetailResp temp : datas) {
                    if (("" + mCurrentHomeworkId).equals(temp.homework_id)) {
                        // Copies the count that optResp took from the comment adapter's list size.
                        temp.comment_num = mCommentCount;
                        break;
                    }
                }
            } else {
                //评论
                mCurrentItemBean.comment_num = mCommentCount;
            }

        }
        // Redraws the list after either branch so the new vote or comment numbers appear.
        mCommAdpt.notifyDataSetChanged();
    }
}
