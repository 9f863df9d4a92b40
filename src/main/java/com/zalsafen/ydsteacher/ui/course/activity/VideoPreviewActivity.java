/*
 * Previews a locally recorded video and uploads it for a class chapter. The video plays in a
 * CustomVideoView. Tapping upload starts three asynchronous steps in a fixed order: a frame is
 * extracted and uploaded as the cover, then the video file is uploaded, then both object paths go
 * with the chapter and class ids to the presenter. While these run, a background thread sends
 * timed fake progress to a weak-referenced handler that drives the circular progress bar. The
 * upload button's text serves as the busy flag, and isIntercept, set in onDestroy, stops the chain
 * from going further once the screen is destroyed.
 */
package com.zalsafen.ydsteacher.ui.course.activity;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.base.ui.activity.BaseActivity;
import com.base.ui.presenter.Presenter;
import com.common.http.common.BaseCommonRemoteLoader;
import com.library.common.Keys;
import com.library.common.LocalSaveServHelper;
import com.library.log.LogUtils;
import com.library.util.EventBusUtils;
import com.library.util.FileUtil;
import com.library.util.piano.BimpUtil;
import com.library.util.piano.ExtractVideoInfoUtil;
import com.library.util.piano.ToastUtil;
import com.luck.picture.lib.entity.EventEntity;
import com.luck.picture.lib.rxbus2.RxBus;
import com.zalsafen.ydsteacher.MyApp;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.req.ModifyUserInfosReq;
import com.zalsafen.ydsteacher.ui.course.contract.VideoPreviewContract;
import com.zalsafen.ydsteacher.ui.course.presenter.VideoPreviewPresenter;
import com.zalsafen.ydsteacher.widget.CircleProgressBar;
import com.zalsafen.ydsteacher.widget.CustomVideoView;

import ent.zalsafen.cn.registers.bean.resp.UserInfosResp;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.channels.FileChannel;
import java.util.Random;

import sellelix.cn.alioss.OssHelper;
import sellelix.cn.alioss.config.Callback;
import sellelix.cn.alioss.config.OssConstant;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频预览与上传
 */
@Presenter(value = VideoPreviewPresenter.class)
public class VideoPreviewActivity extends BaseActivity<VideoPreviewContract.IVideoPreviewPresenter>
        implements VideoPreviewContract.IVideoPreviewView,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    @BindView(R.id.picture_left_back)
    ImageView picture_left_back;
    @BindView(R.id.video_view)
    CustomVideoView mVideoView;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.upload)
    TextView upload;
    @BindView(R.id.custom_progress5)
    CircleProgressBar custom_progress5;


    private MediaController mMediaController;

    /**
     * video_path comes from the intent in init and may be null. chapter_id and class_id fall back
     * to an empty string, which upLoad rejects. cover_url and video_url are filled by the two
     * upload callbacks.
     */
    private String video_path = "", chapter_id, class_id, cover_url, video_url;
    /**
     * Playback position saved in onPause and restored in onResume; -1 means there is nothing to
     * restore.
     */
    private int mPositionWhenPaused = -1;

    /**
     * Set only in onDestroy. Each upload callback reads it to choose between continuing the chain
     * and cancelling all OSS tasks.
     */
    private boolean isIntercept; //界面销毁后中断上传

    private boolean isBeingProcessed = true; //正在处理中
    /**
     * Created with the activity on the main thread, so its messages run there; MyThread posts
     * progress to it.
     */
    private Handler mHandler = new MyHandler(this);

    /**
     * Static so the static MyHandler can read the user type without holding the activity; loaded
     * in init from local storage.
     */
    private static UserInfosResp mResp;

    @Override
    public void initView() {
    }

    @Override
    public void setViewsValue() {
    }

    @Override
    public void init() {
        mResp = (UserInfosResp) LocalSaveServHelper.getUserInfos(mContext);
        //添加全屏的代码
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The check keeps a repeated init from registering twice; onDestroy unregisters.
        if(!RxBus.getDefault().isRegistered(this)){
            RxBus.getDefault().register(this);
        }

        video_path = getIntent().getStringExtra("video_path");

        mVideoView.setBackgroundColor(Color.BLACK);

        mMediaController = new MediaController(this);
        mVideoView.setMediaController(mMediaController);
        chapter_id = getIntent().getStringExtra("class_first_chapter_id") == null ? "" : getIntent().getStringExtra("class_first_chapter_id");
        class_id = getIntent().getStringExtra("class_id") == null ? "" : getIntent().getStringExtra("class_id");
    }

    @Override
    public void initListener() {
        mVideoView.setOnCompletionListener(this);
        mVideoView.setOnPreparedListener(this);
        picture_left_back.setOnClickListener(this);
        iv_play.setOnClickListener(this);
        upload.setOnClickListener(this);
        mVideoView.setPlayPauseListener(playPauseListener);
        mVideoView.setOnTouchListener(touchListener);
    }


    /**
     * Consumes every touch on the video while the button reads uploading, so the media controller
     * cannot be brought up. Returning false otherwise leaves normal touch handling in place.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if(upload.getText().toString().equals(mContext.getResources().getString(R.string.uploading))){
                ToastUtil.showShort(mContext.getResources().getString(R.string.please_wait));
                return true;
            }
            return false;
        }
    };


    /**
     * Hides the play overlay whenever playback starts. The null check covers callbacks that arrive
     * after onDestroy has cleared iv_play.
     */
    CustomVideoView.PlayPauseListener playPauseListener = new CustomVideoView.PlayPauseListener() {
        @Override
        public void onPlay() {
            //播放
            if (iv_play != null) {
                iv_play.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onPause() {

        }
    };

    @Override
    public void onClickDispatch(View v) {
        switch (v.getId()) {
            case R.id.picture_left_back:
                finish();
                break;
            // Starting from the overlay also hides the controller if it is showing.
            case R.id.iv_play:
                mVideoView.start();
                iv_play.setVisibility(View.INVISIBLE);
                if (mMediaController != null && mMediaController.isShowing()) {
                    mMediaController.hide();
                }
                break;
            case R.id.upload:
                simulateUpload();
                break;
        }
    }

    /**
     * Cancels every pending OSS task when the helper exists. Called from onDestroy and from an
     * upload callback that finds the screen destroyed.
     */
    private void cacleTasks(){
        if (OssHelper.getIns() != null) {
            OssHelper.getIns().cancleAllTask();
        }
    }

    /**
     * 上传封面图片至阿里云服务器
     */
    private void uploadImageOOS() {
        // getImagePath runs here and again in the upload call below, so the frame is extracted and
        // the jpg is rewritten twice.
        if (TextUtils.isEmpty(getImagePath())) {
            return;
        }
        OssHelper.getIns().init(MyApp.getAppContext(), OssConstant.IMAGE_IMG_KEY_PREFIX)
                .upload(getImagePath(), new Callback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
                        String serverCallbackReturnBody = result.getServerCallbackReturnBody();
                        LogUtils.e(TAG, "返回体:" + serverCallbackReturnBody);
                        ModifyUserInfosReq req = new ModifyUserInfosReq();
                        // Stored as a slash plus the object key, e.g. key a/b.jpg gives /a/b.jpg.
                        // The video upload starts only from here, so the two uploads always run in
                        // sequence.
                        cover_url = "/" + request.getObjectKey();
                        if (!isIntercept) uploadVideoOOS();
                        else cacleTasks();
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        LogUtils.e(TAG, "错误:" + request);
                        LogUtils.e(TAG, "错误:" + clientExcepion);
                        LogUtils.e(TAG, "错误:" + serviceException);
                        // showError resets the button and hides the progress bar so upload can be
                        // tapped again; the fake progress thread is not stopped.
                        showError(getResources().getString(R.string.upload_fail));
                    }
                });
    }

    /**
     * 上传视频至阿里云服务器
     */
    private void uploadVideoOOS() {
        OssHelper.getIns().init(MyApp.getAppContext(), OssConstant.VIDEO_IMG_KEY_PREFIX)
                .upload(video_path, new Callback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
                        ModifyUserInfosReq req = new ModifyUserInfosReq();
                        video_url = "/" + request.getObjectKey();
                        // Only a successful video upload reaches upLoad and, through it, the
                        // presenter.
                        if (!isIntercept) upLoad();
                        else cacleTasks();
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        LogUtils.e(TAG, "错误:" + request);
                        showError(getResources().getString(R.string.upload_fail));
                    }
                });
    }

    /**
     * 获取本地图片路径
     */
    private String getImagePath() {
        // Returns null for a null or empty path; uploadImageOOS then uploads nothing.
        if (TextUtils.isEmpty(video_path)) return null;

        Bitmap bitmap = new ExtractVideoInfoUtil(video_path).extractFrame();
        StringBuffer sb = new StringBuffer();
        // 判断当前设备是否插入了SD卡
        if (FileUtil.checkSDCard()) {
            // External storage is used when FileUtil reports an SD card, otherwise the app cache
            // directory; both end in natureImageSource.
            sb.append(Environment.getExternalStorageDirectory() + "/natureImageSource/");
        } else {
            sb.append(getCacheDir().getPath() + "/natureImageSource/");
        }
        File dir = new File(sb.toString());
        // The cover always uses the same fixed file name, so each extraction replaces the previous
        // file.
        String fileName = sb.toString() + "temporary" + ".jpg";
        if (!dir.exists()) {
            //新建目录
            dir.mkdirs();
        } else { //存在了，再判断是否存在对应的文件
            // An existing file is deleted before the new bitmap is saved.
            if (new File(fileName).exists()) {
                FileUtil.deleteFolderFile(fileName, true);
            }
        }
        //存储bitmap到文件
        BimpUtil.saveBitmap(bitmap, fileName);

        return fileName;
    }

    /**
     * 使用FileChannel获取文件大小并打印
     */
    public static void getFileSize3(File f) {
        FileChannel fc = null;
        try {
            if (f.exists() && f.isFile()) {
                String fileName = f.getName();
                FileInputStream fis = new FileInputStream(f);
                fc = fis.getChannel();
                // Size is logged in whole kilobytes by integer division, e.g. 2,500,000 bytes logs
                // 2441.
                LogUtils.e("文件" + fileName + "的大小是：" + fc.size() / 1024 + "\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != fc) {
                try {
                    fc.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 模拟上传
     */
    private void simulateUpload() {
        // The button text acts as the in-progress flag, so a second tap while it reads uploading
        // returns at once.
        if (upload.getText().toString().equals(getResources().getString(R.string.uploading))) return;
        upload.setText(getResources().getString(R.string.uploading));
        // Playback stops and the overlay is hidden; showError shows the overlay again on failure.
        mVideoView.stopPlayback();
        iv_play.setVisibility(View.INVISIBLE);
        custom_progress5.setVisibility(View.VISIBLE);
        if (!isIntercept) {
            uploadImageOOS(); //上传至阿里云服务器
        }
        // The progress thread starts without waiting for the real uploads, so the progress shown
        // is timed, not measured.
        new MyThread(this).start(); //耗时操作，模拟上传
    }


    /**
     * 上传录播课
     */
    private void upLoad() {
        // A missing class or chapter extra reaches this check as an empty string and ends as an
        // upload failure.
        if (TextUtils.isEmpty(class_id) || TextUtils.isEmpty(chapter_id) || TextUtils.isEmpty(video_url)) {
            showError(getResources().getString(R.string.upload_fail));
            return;
        }
        LogUtils.e("upload==cover_url===" + cover_url + "\nvideo_url===" + video_url);
        // The dialog is hidden again in showError and uploadSuccess.
        showLoadingDialog();
        getPresenter().upLoad(chapter_id, class_id, cover_url, video_url);
    }

    /**
     * The weak reference lets the activity be collected while the thread sleeps; the thread ends
     * at the first check that finds it gone.
     */
    private static class MyThread extends Thread {
        WeakReference<VideoPreviewActivity> mThreadActivityRef;

        public MyThread(VideoPreviewActivity activity) {
            mThreadActivityRef = new WeakReference<VideoPreviewActivity>(activity);
        }

        @Override
        public void run() {
            super.run();

            if (mThreadActivityRef == null) return;
            if (mThreadActivityRef.get() != null) {
                try {
                    Random randnum = new Random();
                    // i runs from 0 to endnum, and endnum is between 91 and 98. Each step sleeps
                    // 350 ms, so one run takes about 32 to 35 seconds.
                    int endnum = 91 + randnum.nextInt(8);
                    for (int i = 0; i <= endnum; i++) {
                        Thread.sleep(350);
                        Message msg = new Message();
                        msg.what = 123;
                        // Every step sends code 123 with i as its progress, except the last, which
                        // sends 122. The bar therefore stops one below endnum, e.g. endnum 95
                        // shows at most 94.
                        if (i == endnum) msg.what = 122;
                        msg.arg1 = i;
                        if (mThreadActivityRef.get() == null) return;
                        mThreadActivityRef.get().mHandler.sendMessage(msg);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Static, holding only a weak reference, so queued messages do not keep a destroyed activity
     * alive.
     */
    private static class MyHandler extends android.os.Handler {
        private WeakReference<VideoPreviewActivity> mWeakReference;

        public MyHandler(VideoPreviewActivity activity) {
            mWeakReference = new WeakReference<VideoPreviewActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mWeakReference == null) return;
            final VideoPreviewActivity activity = mWeakReference.get();
            if (activity != null) {
                try {
                    switch (msg.what) {
                        case 123: //更新进度
                            int arg1 = msg.arg1;
                            activity.custom_progress5.setProgress(arg1); //更新UI

                            // At 100 the user type picks the toast: type 2 gets a plain success
                            // text, any other type is told to wait for review. Event 115 is then
                            // posted and the screen closes.
                            if (arg1 == 100) {
                                if (mResp != null) {
                                    if (2 == mResp.type) ToastUtil.showShort("上传成功");
                                    else
                                        ToastUtil.showShort(activity.mContext.getResources().getString(R.string.upload_success_please_wait_audit));
                                }
                                EventEntity eventEntity = new EventEntity(115, null, 0);
                                RxBus.getDefault().post(eventEntity);
                                activity.finish();
                            }
                            break;
                        case 122: //模拟进度结束
                            if (!activity.isIntercept) { //界面未销毁时才提示
                                ToastUtil.showShort("处理中，请稍候...");
                            }
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (iv_play != null) {
            // When playback ends, the play overlay returns so the video can be started again.
            iv_play.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        //播放前的准备的回调
        mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // The view stays black until the first frame renders, then turns transparent so
                // the video surface shows through.
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    mVideoView.setBackgroundColor(Color.TRANSPARENT);
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    public void onStart() {
        // The path is set and playback started on every onStart, so returning to the screen
        // restarts the video until onResume seeks to the saved position.
        mVideoView.setVideoPath(video_path); //视频源
        mVideoView.start();
        super.onStart();
    }

    @Override
    public void onPause() {
        // The position is read before stopPlayback releases the player.
        mPositionWhenPaused = mVideoView.getCurrentPosition();
        mVideoView.stopPlayback();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Set first so an upload callback arriving during teardown stops the chain instead of
        // continuing it.
        isIntercept = true;
        // Must run before iv_play is nulled below, because it calls iv_play.setOnClickListener.
        resetListenerNull();
        BaseCommonRemoteLoader.doCancelHttpTask();
        playPauseListener = null;
        touchListener = null;
        mMediaController = null;
        iv_play = null;
        super.onDestroy();
        if(RxBus.getDefault().isRegistered(this)){
            RxBus.getDefault().unregister(this);
        }
        // Drops queued progress messages; MyThread can still post new ones until the activity is
        // collected.
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        if (mVideoView != null) {
            mVideoView.stopPlayback();
            mVideoView = null;
        }
        // Cancels any upload still in flight.
        cacleTasks();
    }

    private void resetListenerNull() {
        mVideoView.setOnCompletionListener(null);
        mVideoView.setOnPreparedListener(null);
        picture_left_back.setOnClickListener(null);
        iv_play.setOnClickListener(null);
        upload.setOnClickListener(null);
        mVideoView.setPlayPauseListener(null);
        mVideoView.setOnTouchListener(null);
    }

    @Override
    public void onResume() {
        // Restores only a position saved by onPause; onStart has already set the path and started
        // playback.
        if (mPositionWhenPaused >= 0) {
            mVideoView.seekTo(mPositionWhenPaused);
            mPositionWhenPaused = -1;
        }
        super.onResume();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context so that audio service lookups go to the application context;
        // every other service is resolved normally.
        super.attachBaseContext(new ContextWrapper(base) {
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name)) //音频服务取自应用上下文
                    return getApplicationContext().getSystemService(name);
                return super.getSystemService(name);
            }
        });
    }

    @Override
    public void showError(String errorMsg) {
        hideLoadingDialog();
        ToastUtil.showShort(errorMsg);
        if (iv_play != null) {
            iv_play.setVisibility(View.VISIBLE);
        }
        // Resets the upload UI to its idle state: overlay shown, progress hidden, button text back
        // to upload.
        custom_progress5.setVisibility(View.INVISIBLE);
        if (upload.getText().toString().equals(getResources().getString(R.string.uploading))) {
            upload.setText(getResources().getString(R.string.upload));
        }
    }

    @Override
    public void uploadSuccess() {
        hideLoadingDialog();
        isBeingProcessed = false;
        ToastUtil.showShort(getResources().getString(R.string.upload_success_please_wait_audit));
        // Event 115 goes out over RxBus and the refresh command over EventBus, to notify listeners
        // before this screen closes.
        EventEntity eventEntity = new EventEntity(115, null, 0);
        RxBus.getDefault().post(eventEntity);
        EventBus.getDefault().post(new EventBusUtils.Events<>(Keys.REFRESH_CHALLENGE_ACTIVITY_DATA));
        finish();
    }

    @Override
    public void doEvents(EventBusUtils.Events event) {
        super.doEvents(event);
        // A login-success command closes this screen.
        if (event.cmd == Keys.KEY_CMD_LOGIN_SUCCESS) {
            finish();
        }
    }


    @Override
    public int getContentViewRsId() {
        return R.layout.activity_video_preview;
    }
}
