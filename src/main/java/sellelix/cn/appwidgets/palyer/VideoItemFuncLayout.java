/*
 * Drives one video item: fitDatas binds a JZ video player, image and text views and three
 * PlayerFuncLayout action buttons, and chainable setters relabel and re-icon those buttons.
 * videoStatus records a status that decides whether the buttons become pass, reject and forward
 * actions. Touch dispatch checks each ACTION_DOWN for a double tap using a static timestamp window
 * shared by every instance, then swallows further downs until removeViewInLayout empties the task
 * list. Static helpers build linear ObjectAnimators.
 */
package sellelix.cn.appwidgets.palyer;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;
import cn.zalsafen.common.widget.BaseRelativeLayoutGroup;

import com.vise.log.Logger;

import java.util.ArrayList;
import java.util.List;

import sellelix.cn.douyinplayer.R;

import ss.com.reslib.ResLibConfig;
import ss.com.reslib.utils.CommonCallBackI;

public class VideoItemFuncLayout extends BaseRelativeLayoutGroup {
    public JZVideoPlayerStandard mIvideoPlyerFuncView;
    public ImageView mItemImage;
    public TextView mItemName;
    public ImageView mItemDeleteBtn;
    public float[] num = new float[]{-30, -20, 0, 20, 30};
    public ImageView mHeadFuncIv;
    public ImageView mAddGuanzhuFuncIv;
    public PlayerFuncLayout mLikeFuncEtv;
    public TextView mLikeFuncEtvII;
    public PlayerFuncLayout mMsgFuncEtv;
    public TextView mMsgFuncEtvII;
    public PlayerFuncLayout mShareFuncEtv;
    public TextView mShareFuncEtvII;
    public View mCommFuncLayout;
    /**
     * Once true, every ACTION_DOWN is consumed; it is cleared only in removeViewInLayout when task
     * becomes empty.
     */
    public boolean isDoubleTap = false;
    /**
     * Last value passed to videoStatus, -1 until then; isFromHomeWork reads it.
     */
    public int status = -1;
    public int size = 300;
    public List<String> task = new ArrayList<>();

    public VideoItemFuncLayout(Context context) {
        super(context);
    }

    public VideoItemFuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoItemFuncLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VideoItemFuncLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int resid() {
        return R.layout.video_list_item_func_layout;
    }

    @Override
    public void fitDatas() {
        mIvideoPlyerFuncView = (JZVideoPlayerStandard) findViewById(R.id.ivideo_plyer_func_view);
        mItemImage = (ImageView) findViewById(R.id.item_image);
        mItemName = (TextView) findViewById(R.id.item_name);
        mItemDeleteBtn = (ImageView) findViewById(R.id.item_delete_btn);
        mHeadFuncIv = (ImageView) findViewById(R.id.head_func_iv);
        mAddGuanzhuFuncIv = (ImageView) findViewById(R.id.add_guanzhu_func_iv);
        mLikeFuncEtv = (PlayerFuncLayout) findViewById(R.id.like_func_etv);
        mMsgFuncEtv = (PlayerFuncLayout) findViewById(R.id.msg_func_etv);
        mShareFuncEtv = (PlayerFuncLayout) findViewById(R.id.share_func_etv);
        mCommFuncLayout = findViewById(R.id.comm_func_layout);
    }

    public VideoItemFuncLayout isVote(boolean vote) {
        mLikeFuncEtv.mSrcIv.setImageResource(vote ? R.drawable.heart_icon_red : R.drawable.heart_icon);
        return this;
    }

    /**
     * mLikeFuncEtvII is not bound in fitDatas, so a caller must assign it first.
     * setCompoundDrawables needs bounds already set, so they are set to the drawable's minimum
     * size.
     */
    public VideoItemFuncLayout isVoteII(boolean vote) {
        Drawable drawable = getResources().getDrawable(R.drawable.heart_icon);
        if (vote) {
            drawable = ContextCompat.getDrawable(mContext, R.drawable.heart_icon_red);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mLikeFuncEtvII.setCompoundDrawables(null, drawable, null, null);
        return this;
    }

    /**
     * The drawable is bounded to a 25 dp square; this local size shadows the size field.
     */
    public VideoItemFuncLayout fitTopDrawable(TextView tv, int resid) {
        Drawable drawable = getResources().getDrawable(resid);
        int size = ResLibConfig.dp2px(mContext, 25);
        drawable.setBounds(0, 0, size, size);
        tv.setCompoundDrawables(null, drawable, null, null);
        return this;
    }

    public VideoItemFuncLayout fitTopDrawable(ImageView iv, int resid) {
        iv.setImageResource(resid);
        return this;
    }

    /**
     * Type 2 only shows the action bar and keeps the current labels and icons; any other type
     * applies the pass, reject and forward setup through normal.
     */
    public VideoItemFuncLayout isNormalStatus(int type, boolean makeMe) {
        if (type != 2) {
            normal(makeMe);
        } else {
            mCommFuncLayout.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * The first two icons become px90 squares and the share icon px90 by px80.
     */
    private void normal(boolean makeMe) {
        mCommFuncLayout.setVisibility(View.VISIBLE);
        mLikeFuncEtv.mDescTv.setText("通过");
        mMsgFuncEtv.mDescTv.setText("拒绝");
        mShareFuncEtv.mDescTv.setText("转发");
        fitTopDrawable(mLikeFuncEtv.mSrcIv, R.drawable.ic_pass);
        fitTopDrawable(mMsgFuncEtv.mSrcIv, R.drawable.video_refuse_icon);
        fitTopDrawable(mShareFuncEtv.mSrcIv, R.drawable.ic_player_share);
        mLikeFuncEtv.resetSrcSize();
        mMsgFuncEtv.resetSrcSize();
        mShareFuncEtv.resetSrcSizeII();
    }

    /**
     * Applies the same setup as normal only when status is 0, without touching visibility; any
     * other status leaves the buttons as they are.
     */
    public VideoItemFuncLayout isFromHomeWork() {
        switch (status) {
            case 0:
                mLikeFuncEtv.mDescTv.setText("通过");
                mMsgFuncEtv.mDescTv.setText("拒绝");
                mShareFuncEtv.mDescTv.setText("转发");
                fitTopDrawable(mLikeFuncEtv.mSrcIv, R.drawable.ic_pass);
                fitTopDrawable(mMsgFuncEtv.mSrcIv, R.drawable.video_refuse_icon);
                fitTopDrawable(mShareFuncEtv.mSrcIv, R.drawable.ic_player_share);
                mLikeFuncEtv.resetSrcSize();
                mMsgFuncEtv.resetSrcSize();
                mShareFuncEtv.resetSrcSizeII();
                break;
            default:
                break;
        }
        return this;
    }

    /**
     * Stores status first so isFromHomeWork sees it. For example, videoStatus(3, x) changes no
     * view, and a later isFromHomeWork then does nothing because status is no longer 0.
     */
    public VideoItemFuncLayout videoStatus(int status, boolean makeMe) {
        this.status = status;
        switch (status) {
            case 0:
                mCommFuncLayout.setVisibility(View.VISIBLE);
                return isFromHomeWork();
            case 1:
            case 2:
                mCommFuncLayout.setVisibility(View.VISIBLE);
                normal(makeMe);
                break;
            default:
                break;
        }
        return this;
    }

    public CommonCallBackI iCallback;

    //必须间隔的毫秒数
    public static int TIMES = 500;
    //数量，有n次点击
    public static final int NUM = 2;
    //最近几次点击的时间
    public static long[] mHits = new long[NUM];

    /**
     * Shifts older times left, stores now, and reports a double tap when the oldest stored time
     * lies within TIMES ms. Example: taps at 1000 and 1300 give {1000, 1300}, and 1000 >= 1300 -
     * 500, so true; the array is then reset so a third quick tap starts a new pair. Being static,
     * the window is shared by taps on different items.
     */
    public static boolean isDoubleTap() {
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        mHits[mHits.length - 1] = System.currentTimeMillis();
        if (mHits[0] >= (System.currentTimeMillis() - TIMES)) {
            mHits = new long[NUM];//重新初始化数组
            return true;
        }
        return false;
    }

    private void heart(MotionEvent e) {
    }

    /**
     * Returning true keeps the down event from the children, including the player. Other actions
     * always reach super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isDoubleTap) {
                heart(event);
                return true;
            }
            isDoubleTap = isDoubleTap();
            if (isDoubleTap) {
                heart(event);
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Each removal pops the head of task; once the list is empty the double-tap state ends and
     * downs reach the children again.
     */
    @Override
    public void removeViewInLayout(View view) {
        if (!task.isEmpty()) {
            task.remove(0);
        }
        Logger.e(TAG, "任务长度:" + task.size());
        super.removeViewInLayout(view);
        if (task.isEmpty())
            if (isDoubleTap) {
                isDoubleTap = false;
                Logger.e(TAG, "取消双击状态");
            }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Any named float property, linear; the delay runs before the duration starts.
     */
    public static ObjectAnimator scale(View view, String property, float from, float to, long duration, long delay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, new float[]{from, to});
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        return animator;
    }

    public static ObjectAnimator translationX(View view, float from, float to, long duration, long delay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", new float[]{from, to});
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        return animator;
    }

    public static ObjectAnimator translationY(View view, float from, float to, long duration, long delay) {
        // This ignores from and to: it always animates from the view's current translationY to 90
        // pixels less, moving the view up.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", new float[]{view.getTranslationY(), view.getTranslationY() - 90});
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        return animator;
    }

    public static ObjectAnimator alpha(View view, float from, float to, long duration, long delay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{from, to});
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * The anonymous interpolator returns its input, so motion is linear; values are the angle
     * keyframes, and the order here is duration, then start delay.
     */
    public static ObjectAnimator rotation(View view, long duration, long starduration, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", values);
        animator.setDuration(duration);
        animator.setStartDelay(starduration);
        animator.setInterpolator(new TimeInterpolator() {
            public float getInterpolation(float input) {
                return input;
            }
        });
        return animator;
    }
}
