/*
 * Landscape course-detail screen that plays one catalog item at a time and changes its layout by
 * the item's numeric type: image banner, video, audio over images, note-key list, drawing note, or
 * drag-and-drop question. The chapter id from the launching Intent goes to the presenter. Results
 * come back through setDetailData(List) and are handed to CourseDetailHelper, which calls back
 * through skipChaperListener to show one item via showLayout and then showData. Audio, video and
 * download share audioPlayer, isPlay and audioOrVideoSource. A catalog panel, a paint overlay and
 * a tap-to-hide chrome sit on top, and switchChapterReset clears playback and drawing before the
 * next item.
 */
package com.zalsafen.ydsteacher.ui.course.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.CourseDetailsListener;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.base.ui.activity.BaseActivity;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.base.ui.presenter.Presenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.common.http.bean.BaseBean;
import com.google.gson.Gson;
import com.library.log.LogUtils;
import com.library.util.AnimationUtil;
import com.library.util.AudioPlayer;
import com.library.util.FileUtil;
import com.library.util.LoadingDialog;
import com.library.util.glide.ImageLoader;
import com.library.util.piano.ToastUtil;
import com.library.util.res.ClickUtil;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.resp.CataLogResp;
import com.zalsafen.ydsteacher.bean.resp.CatalogCourseDetailResp;
import com.zalsafen.ydsteacher.bean.resp.CatalogCourseDetailRespType4;
import com.zalsafen.ydsteacher.bean.resp.CatalogCourseDetailRespType5;
import com.zalsafen.ydsteacher.bean.resp.CatalogCourseDetailRespType6;
import com.zalsafen.ydsteacher.download.DownloadUtil;
import com.zalsafen.ydsteacher.download.cache.DownloadVideoCacheManager;
import com.zalsafen.ydsteacher.ui.course.adapter.CDlandAdapter;
import com.zalsafen.ydsteacher.ui.course.adapter.CDlandNoteAdapter;
import com.zalsafen.ydsteacher.ui.course.adapter.OnCDlandAdapterListener;
import com.zalsafen.ydsteacher.ui.course.contract.CourseDetailContract;
import com.zalsafen.ydsteacher.ui.course.helper.CourseDetailHelper;
import com.zalsafen.ydsteacher.ui.course.helper.SkipChaperListener;
import com.zalsafen.ydsteacher.ui.course.presenter.CourseDetailPresenter;
import com.zalsafen.ydsteacher.widget.notequestion.NoteQuestionType1Layout;
import com.zalsafen.ydsteacher.widget.player.Player;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import me.jessyan.autosize.internal.CustomAdapt;

@Presenter(value = {CourseDetailPresenter.class})
public class CourseDetailPlayAcitivityLand extends BaseActivity<CourseDetailContract.ICourseDetailPresenter> implements
        CourseDetailContract.ICourseDetailView, OnBannerListener, CustomAdapt {
    // Request code passed to requestPermissions and matched in onRequestPermissionsResult; any
    // other code received there is ignored.
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    @BindView(R.id.photoEditorView)
    PhotoEditorView mPhotoEditorView;
    private PhotoEditor mPhotoEditor;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.shadow_view)
    View shadow_view;
    // Note-key entries of the current type 4 item; the left list shows each entry's bt_img, and a
    // tap on row pos loads note_key.get(pos).
    private List<CatalogCourseDetailRespType4> note_key;
    // URL or local file path of the current item's media, read by the audio player, the video
    // player and the download path; getAudioOrVideoSource replaces it with a local path when a
    // downloaded copy exists.
    private String audioOrVideoSource;
    // Drawing-note data of the current type 5 item, kept so the replay button can reload its
    // background and GIF.
    private CatalogCourseDetailRespType5 ccdrt5;
    // Handles previous/next moves through the catalog and returns items through
    // skipChaperListener; built in init and set to null in onDestroy.
    private CourseDetailHelper pageHelper;
    private boolean isFirst;
    @BindView(R.id.title_back_image)
    ImageView title_back_image;
    @BindView(R.id.video_play)
    JZVideoPlayerStandard video_play;
    @BindView(R.id.iv_draw_note_play)
    ImageView iv_draw_note_play;
    @BindView(R.id.iv_type4_center)
    ImageView iv_type4_center;
    @BindView(R.id.iv_type4_background)
    ImageView iv_type4_background;
    @BindView(R.id.iv_note_backimage)
    ImageView iv_note_backimage;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.title_center_tv)
    TextView title_center_tv;
    @BindView(R.id.title_right_iv)
    ImageView title_right_iv;
    @BindView(R.id.title_layout)
    LinearLayout title_layout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.audio_Layout)
    LinearLayout audio_Layout;
    @BindView(R.id.fl_review_note_layout)
    FrameLayout fl_review_note_layout;
    @BindView(R.id.fl_catalog_list)
    FrameLayout fl_catalog_list;
    @BindView(R.id.fl_type4)
    FrameLayout fl_type4;
    @BindView(R.id.play_control)
    ImageView play_control;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.current_time)
    TextView current_time;
    @BindView(R.id.total_time)
    TextView total_time;
    @BindView(R.id.loading_pb)
    ProgressBar loading;
    @BindView(R.id.title_right_iv0)
    ImageView chapter_info;
    @BindView(R.id.title_right_iv1)
    ImageView title_right_iv1;
    // Id of the chapter whose items getData requests; an empty string skips the request.
    private String chapter_id;
    private String title;
    // Recreated by setAudio1 for each audio item, after the previous instance is reset; start()
    // dereferences it directly, so an item must have gone through setAudio1 before play is tapped.
    private AudioPlayer audioPlayer;
    // True while audio plays; start() flips it after each play or pause, and the completion
    // callback flips it back.
    private boolean isPlay;
    // True while onActionDownShowOrHideLayout has hidden the title bar, arrows, audio bar and
    // shadow.
    private boolean isScreenFull;
    // Type of the item on screen (1 to 6, set in setDetailData). switchChapterReset sets it to 0,
    // and 0 stops the tap toggle from hiding or showing the chrome.
    private int currentChildItemType;
    @BindView(R.id.placeholder)
    ImageView placeholder;
    @BindView(R.id.recyclerView_type4)
    RecyclerView recyclerView_type4;
    private int posSecond;
    private boolean isDataPreapre;
    private int posParentThird;
    // Catalog tree taken from the launching Intent; it fills the right-side list and the helper's
    // navigation.
    private ArrayList<CataLogResp> parentBeans;
    @BindView(R.id.previous_child_item)
    ImageView previous_child_item;
    @BindView(R.id.next_child_item)
    ImageView next_child_item;
    private ArrayList<CatalogCourseDetailResp> listThird;
    private int posThird;
    @BindView(R.id.rg_colors)
    RadioGroup rg_colors;
    @BindView(R.id.rb_red)
    RadioButton rb_red;
    @BindView(R.id.rb_yellow)
    RadioButton rb_yellow;
    @BindView(R.id.tv_note_title)
    TextView tv_note_title;
    @BindView(R.id.ll_answer_layout1)
    LinearLayout ll_answer_layout1;
    @BindView(R.id.ll_answer_layout2)
    LinearLayout ll_answer_layout2;
    @BindView(R.id.ll_answer_layout3)
    LinearLayout ll_answer_layout3;
    @BindView(R.id.ll_question_container)
    LinearLayout ll_question_container;

    // Callbacks from CourseDetailHelper: a new chapter id starts a fresh fetch, a non-empty
    // third-level title updates the bar, and an item to show is laid out after playback and
    // drawing are reset.
    SkipChaperListener skipChaperListener = new SkipChaperListener() {
        @Override
        public void getFourthData(String title) {
            chapter_id = title;
            getData();
        }

        @Override
        public void setTitleThird(String title) {
            if (!TextUtils.isEmpty(title)) {
                title_center_tv.setText(title);
            }
        }

        @Override
        public void setFourthData(CatalogCourseDetailResp cfr) {
            // Reset first so the previous item's audio, video and drawing do not carry over into
            // the new layout.
            switchChapterReset();
            setDetailData(cfr);
        }

        @Override
        public void showMsg(String text) {
            ToastUtil.showShort(text);
        }
    };
    // Set in setViewsValue so the first list from the presenter also calls
    // pageHelper.setNext(true); cleared once that first list is handled.
    private boolean isFirstEnter;
    // Taps on the video surface reach the same chrome toggle as taps on the banner.
    CourseDetailsListener courseDetailsListener = new CourseDetailsListener() {
        @Override
        public void screenPlay() {
            onActionDownShowOrHideLayout();
        }
    };

    // Cases that return leave the chrome as it is. The cases that break (the two background images
    // and the paint button) run the tap toggle afterwards. title_right_iv is registered for clicks
    // but has no case here, so its clicks fall to default.
    @Override
    public void onClickDispatch(View v) {
        switch (v.getId()) {
            case R.id.iv_draw_note_play:
                //重新播放类型5的画图笔记
                setType5DataDetail();
                return;
            case R.id.iv_note_backimage:
                break;
            case R.id.iv_type4_background:
                break;
            case R.id.iv_close:
                //点击关闭图片关闭右侧目录列表
                if (isShowRightList) {
                    hideRightReceiverView();
                }
                return;
            case R.id.title_back_image:
                finish();
                return;
            // Opens the catalog only when it is closed; a second tap while it is open does
            // nothing.
            case R.id.title_right_iv0:
                if (!isShowRightList) {
                    showChapterList();
                }
                return;
            case R.id.play_control:
                start();
                return;
            case R.id.previous_child_item:
                pageHelper.previousChapter();
                return;
            case R.id.next_child_item:
                pageHelper.nextChapter();
                return;
            case R.id.title_right_iv1:
                // The paint button switches modes: clearPaint leaves paint mode and wipes the
                // drawing, and initPaint enters it.
                if (paint_stauts) {
                    clearPaint();
                } else {
                    initPaint();
                }
                break;
            default:
                return;
        }
        onActionDownShowOrHideLayout();
    }

    // Clears isShowRightList together with hiding the panel, so the close and chapter buttons and
    // initPaint see it as closed.
    private void hideRightReceiverView() {
        isShowRightList = false;
        fl_catalog_list.setVisibility(View.GONE);
        fl_catalog_list.setAnimation(AnimationUtil.moveToViewRight());
    }

    // True while the right-side catalog panel is visible.
    private boolean isShowRightList;

    // Refused while paint mode is on or when no catalog was passed in. Each call builds a new
    // adapter and layout manager, reloads all of parentBeans and attaches the item listeners
    // again.
    public void showChapterList() {
        if (paint_stauts) {
            ToastUtil.showShort("当前处于画笔编辑状态");
            return;
        }

        if (parentBeans == null || parentBeans.size() == 0) {
            ToastUtil.showShort("没有目录数据");
            return;
        }
        fl_catalog_list.setVisibility(View.VISIBLE);
        fl_catalog_list.setAnimation(AnimationUtil.moveToViewLocationRight());
        CDlandAdapter landAdapter = new CDlandAdapter(mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(landAdapter);
        landAdapter.addData(parentBeans);
        isShowRightList = true;
        landAdapter.setListener(new OnCDlandAdapterListener() {
            @Override
            public void setOnItemClickListener(CataLogResp resp, int position) {

            }

            // Tapping a chapter closes the panel, stops current playback, shows the chapter's name
            // and fetches its items by its chapter id.
            @Override
            public void setOnChildItemClickListener(CataLogResp.ChildrenBean beans, int position) {
                hideRightReceiverView();
                switchChapterReset();
                title = beans.getName();
                setTitle();
                chapter_id = beans.getChapter_id();
                getData();
            }

            // Passes the tapped positions and the children of the second-level entry to the helper
            // so that previous/next start from that entry; beans must hold an entry at secondPos.
            @Override
            public void setOnChildItemListClickListener(List<CataLogResp> beans, CataLogResp.ChildrenBean thirdBeans, int thirdPos, int secondPos) {
                pageHelper.setPosSecond(secondPos);
                pageHelper.setPosThird(thirdPos);
                pageHelper.setListThirdBeans(beans.get(secondPos).getChildren());
            }
        });
    }

    // Stops audio and video, zeroes the seek bar and both time labels, shows the play icon, sets
    // the item type to 0 and leaves paint mode. isPlay is cleared even when no audio player exists
    // yet.
    private void switchChapterReset() {
        if (audioPlayer != null) {
            audioPlayer.stop();
            audioPlayer.reset();
            isPlay = false;
        }
        if (video_play != null) {
            Player.stop(video_play);
        }
        seekBar.setProgress(0);
        current_time.setText("00:00");
        total_time.setText("00:00");
        isPlay = false;
        play_control.setImageResource(R.drawable.audio_play);
        currentChildItemType = 0;
        clearPaint();
    }

    // Nothing is fetched when the item has no media source. Otherwise the download starts at once
    // if storage write permission is held; if not, permission is requested and the download
    // continues in onRequestPermissionsResult.
    private void loadAudioOrVideo() {
        if (TextUtils.isEmpty(audioOrVideoSource)) {
            ToastUtil.showShort(getResources().getString(R.string.current_course_no_support_load));
            return;
        }
        if (checkPermission()) {
            loadSource();
        } else {
            requestPermission();
        }
    }

    // True only when the external storage state equals MEDIA_MOUNTED.
    private boolean hasSDcard() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? true : false;
    }

    // 1 shows the spinner and hides title_right_iv; 2 shows title_right_iv again with a failure
    // toast; 3 hides both with a success toast. Other values change nothing.
    private void loadStatus(int type) {
        switch (type) {
            case 1://加载中
                title_right_iv.setVisibility(View.GONE);
                loading.setVisibility(View.VISIBLE);
                break;
            case 2://加载错误
                title_right_iv.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
                ToastUtil.showShort(getResources().getString(R.string.load_fail));
                break;
            case 3://加载完成
                title_right_iv.setVisibility(View.GONE);
                loading.setVisibility(View.GONE);
                ToastUtil.showShort(getResources().getString(R.string.load_success));
                break;
        }
    }

    // Uses external storage when FileUtil.checkSDCard() is true and the app's cache directory
    // otherwise. The trailing slash lets a file name be appended directly.
    private String getSaveDir() {
        StringBuffer buffer = new StringBuffer();
        if (FileUtil.checkSDCard()) {
            buffer.append(Environment.getExternalStorageDirectory() + "/natureSoundSource/");
        } else {
            buffer.append(getCacheDir().getPath() + "/natureSoundSource/");
        }
        return buffer.toString();
    }

    // The local name is the text after the last '/' of the source, so a source ending in
    // /lesson/a1.mp3 is saved as a1.mp3 in the save directory. If the directory exists and already
    // holds that file, success is reported without a download. A missing directory is created and
    // the download always starts.
    private void loadSource() {
        //保存目录
        File dir = new File(getSaveDir());
        if (!dir.exists()) {
            dir.mkdirs();
        } else {
            File f = new File(getSaveDir() + (audioOrVideoSource.substring(audioOrVideoSource.lastIndexOf("/") + 1)));
            if (f.exists()) {
                loadStatus(3);
                return;
            }
        }
        ToastUtil.showLong("下载中，请稍候...");
        loadStatus(1);
        // On success the source URL is mapped to the saved path in DownloadVideoCacheManager, and
        // videoPlay checks that mapping before it streams.
        DownloadUtil.getInstance().download(audioOrVideoSource, getSaveDir(), new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                Log.e("下载", "下载成功:" + path);
                loadStatus(3);
                DownloadVideoCacheManager.saveVideoFilePath(audioOrVideoSource, path);
            }

            @Override
            public void onDownloading(int progress) {
            }

            // Logs the first message when one is passed, then shows title_right_iv again through
            // loadStatus(2).
            @Override
            public void onDownloadFailed(Object... errMsg) {
                if (errMsg != null) {
                    Log.e("下载", "下载失败" + errMsg[0].toString());
                } else {
                    Log.e("下载", "下载失败");
                }
                loadStatus(2);
            }
        });
    }

    // Only the storage request is handled. One permission is requested, so only the first grant
    // result is checked, and an empty result array counts as denied.
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadSource();
                } else {
                    ToastUtil.showShort("权限被拒绝");
                }
                break;
        }
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_EXTERNAL_STORAGE);
    }

    // Below API 23 permissions are granted at install time, so true is returned without a runtime
    // check.
    private boolean checkPermission() {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 23) {
            return true;
        }
        int storagePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (storagePermission != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    @Override
    public void initView() {
    }

    // Reads the chapter id and title (null becomes empty), the second-level and third-level
    // positions (default 0) and the catalog list from the Intent. The helper receives the children
    // of the second-level entry at posSecond, so the catalog extra must be present and must hold
    // that index. The local listThird is a separate list from the field of the same name.
    @Override
    public void init() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        chapter_id = getIntent().getStringExtra("class_chapter_id") == null ? "" : getIntent().getStringExtra("class_chapter_id");
        title = getIntent().getStringExtra("class_chapter_title") == null ? "" : getIntent().getStringExtra("class_chapter_title");
        posSecond = getIntent().getIntExtra("class_chapter_bean_second_position", 0);
        posParentThird = getIntent().getIntExtra("class_chapter_bean_position", 0);
        parentBeans = getIntent().getParcelableArrayListExtra("class_chapter_bean_list");
        List<CataLogResp.ChildrenBean> listThird = parentBeans.get(posSecond).getChildren();
        // The helper starts at third position 0 within the second-level entry chosen by the
        // caller.
        pageHelper = new CourseDetailHelper(posSecond, posParentThird, 0, parentBeans, listThird, skipChaperListener);
    }

    // Every clickable view goes to onClickDispatch. The color group maps red to 1 and yellow to 2
    // for setPaintColor.
    @Override
    public void initListener() {
        iv_draw_note_play.setOnClickListener(this);
        iv_note_backimage.setOnClickListener(this);
        iv_type4_background.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        title_back_image.setOnClickListener(this);
        title_right_iv.setOnClickListener(this);
        play_control.setOnClickListener(this);
        previous_child_item.setOnClickListener(this);
        next_child_item.setOnClickListener(this);
        chapter_info.setOnClickListener(this);
        title_right_iv1.setOnClickListener(this);
        rg_colors.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_red:
                        setPaintColor(1);
                        break;
                    case R.id.rb_yellow:
                        setPaintColor(2);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 产生一个>=2,<=bound+1的随机数
     */
    private int getRandomInt(int bound) {
        // nextInt(bound) returns 0 to bound-1, so getRandomInt(3) returns 2, 3 or 4. bound must be
        // positive or nextInt throws IllegalArgumentException.
        Random random = new Random();
        //随机一个小于bound的数
        int  i1       = random.nextInt(bound);
        return i1 + 2;

    }

    /**
     * 初始化复习题的答案选项和题干
     */
    private void initReviewQuestion() {
        // The first two rows each get 2 to 4 icons and the third takes the rest of 10, which gives
        // it 2 to 6; for example, r1 = 4 and r2 = 2 give r3 = 4.
        int r1 = getRandomInt(3);
        int r2 = getRandomInt(3);
        int r3 = 10 - r1 - r2;

        ll_answer_layout1.removeAllViews();
        ll_answer_layout2.removeAllViews();
        ll_answer_layout3.removeAllViews();
        for (int i = 0; i < r1; i++) {
            final ImageView imageView = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.layout_note_question_type1_child, null);
            imageView.setImageResource(R.drawable.audio_play);
            ll_answer_layout1.addView(imageView);
            // Only the first row's icons can be dragged. The drag carries an Intent with a "test"
            // extra, which the drop handler below reads back.
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("test", "测试数据");
                    v.startDrag(ClipData.newIntent("label", intent), new View.DragShadowBuilder(v), imageView, 0);
                    return true;
                }
            });
        }
        for (int i = 0; i < r2; i++) {
            ImageView imageView = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.layout_note_question_type1_child, null);
            imageView.setImageResource(R.drawable.audio_play);
            ll_answer_layout2.addView(imageView);
        }
        for (int i = 0; i < r3; i++) {
            ImageView imageView = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.layout_note_question_type1_child, null);
            imageView.setImageResource(R.drawable.audio_play);
            ll_answer_layout3.addView(imageView);
        }

        ll_question_container.removeAllViews();
        // Three identical question rows with a fixed stem list are added, and each one accepts a
        // drop.
        for (int i = 0; i < 3; i++) {
            final NoteQuestionType1Layout question_layout = (NoteQuestionType1Layout) LayoutInflater.from(mContext).inflate(R.layout.include_review_note_notequestion, null);
            List<String> list = new ArrayList<>();
            list.add("1");
            list.add("1");
            list.add("1");
            list.add("1");
            list.add("x");
            list.add("1");
            question_layout.setQuestionStem(list);
            ll_question_container.addView(question_layout);

            // Returning true for every event, including ACTION_DRAG_STARTED, keeps this view
            // receiving the rest of the drag. Returning false on start would stop further events
            // for this view.
            question_layout.setOnDragListener(new View.OnDragListener() {
                @Override
                public boolean onDrag(View v, DragEvent event) {
                    ClipData clipData = event.getClipData();
                    switch (event.getAction()) {
                        case DragEvent.ACTION_DRAG_STARTED:
                            LogUtils.e("开始拖拽");
                            break;
                        case DragEvent.ACTION_DRAG_ENTERED:
                            LogUtils.e("拖拽的view进入监听的view时");
                            break;
                        case DragEvent.ACTION_DRAG_LOCATION:
                            float x = event.getX();
                            float y = event.getY();
                            long uptimeMillis = SystemClock.currentThreadTimeMillis();
                            LogUtils.e("拖拽的view在BLUE中的位置:x =" + x + ",y=" + y);
                            break;
                        case DragEvent.ACTION_DRAG_EXITED:
                            LogUtils.e("拖拽的view离开监听的view时");
                            break;
                        case DragEvent.ACTION_DRAG_ENDED:
                            LogUtils.e("结束拖拽");
                            break;
                        case DragEvent.ACTION_DROP:
                            LogUtils.e("释放拖拽的view");
                            String testD = clipData.getItemAt(0).getIntent().getStringExtra("test");
                            ToastUtil.showShort("已经拖到正确的位置了==" + testD);
                            question_layout.setQuestionNoteImg("", question_layout.iv_question_answer);
                            break;
                        default:
                            break;
                    }
                    return true;
                }
            });
        }

    }

    // Fills the listThird field with four sample items of types 1, 3, 2 and 2, which cover the
    // banner, audio-with-images and video layouts.
    private void testData() {
        listThird = new ArrayList<>();
        listThird.clear();
        for (int i = 0; i < 4; i++) {
            switch (i) {
                case 0:
                    CatalogCourseDetailResp firstAndSecondTypeBean = new CatalogCourseDetailResp();
                    firstAndSecondTypeBean.setSource_url("");
                    firstAndSecondTypeBean.setType("1");
                    List<String> urls1 = new ArrayList<>();
                    urls1.add("http://media.example/image/935e96a6d34e97bbd9523da64123a674.png");
                    urls1.add("http://pic11.photophoto.cn/20090415/0020032851022998_b.jpg");
                    firstAndSecondTypeBean.setImages(urls1);
                    listThird.add(firstAndSecondTypeBean);
                    break;
                case 1:
                    CatalogCourseDetailResp similerBean = new CatalogCourseDetailResp();
                    similerBean.setSource_url("http://media.example/audio/184cdc5078f4a44402007756305f3139.mp3");
                    similerBean.setType("3");
                    List<String> urls = new ArrayList<>();
                    urls.add("https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=2288630782,3230894501&fm=27&gp=0.jpg");
                    urls.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1536846426084&di=d8273763a9ec43e4ac46c0c35bd82e61&imgtype=0&src=http%3A%2F%2Fd.hiphotos.baidu.com%2Fbaike%2Fc0%253Dbaike60%252C5%252C5%252C60%252C20%253Bt%253Dgif%2Fsign%3D1a186751d143ad4bb2234e92e36b31ca%2Fb3b7d0a20cf431ad08c4d9cd4b36acaf2edd9834.jpg");
                    urls.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1536846426084&di=79729d4aac470fe26fc9e1e7fcca4bb8&imgtype=0&src=http%3A%2F%2Fc.hiphotos.baidu.com%2Fzhidao%2Fwh%253D450%252C600%2Fsign%3Df167b8d9f736afc30e5937618629c7f2%2F32fa828ba61ea8d30f37811d970a304e251f5896.jpg");
                    similerBean.setImages(urls);
                    listThird.add(similerBean);
                    break;
                case 2:
                    CatalogCourseDetailResp videoBean = new CatalogCourseDetailResp();
                    videoBean.setImages(null);
                    videoBean.setSource_url("http://media.example/video/025f3e9b36af047327c65d395974b01f.mp4");
                    videoBean.setType("2");
                    listThird.add(videoBean);
                    break;
                case 3:
                    CatalogCourseDetailResp videoBean1 = new CatalogCourseDetailResp();
                    videoBean1.setImages(null);
                    videoBean1.setSource_url("http://media.example/video/5925610f507ac34245c0f5b4b5c30822.mp4");
                    videoBean1.setType("2");
                    listThird.add(videoBean1);
                    break;

            }
        }
    }

    // Shows the title from the Intent and requests the chapter items. isFirstEnter is set only
    // after getData(), so the flag is read as true only if the presenter delivers after this
    // method returns.
    @Override
    public void setViewsValue() {
        title_center_tv.setText(title);
        getData();
        //跳转的数据进行初始化
        isFirstEnter = true;
        title_right_iv1.setVisibility(View.VISIBLE);
    }

    // The chapter id is set on the presenter before the details are requested. With no chapter id
    // nothing is requested, and the screen keeps its current content.
    private void getData() {
        if (!TextUtils.isEmpty(chapter_id)) {
            getPresenter().setChapterId(chapter_id);
            getPresenter().getCourseDetail();
        }
    }

    // True while the paint overlay is active; it blocks opening the catalog and the tap toggle.
    private boolean paint_stauts;

    //设置画笔颜色
    private void setPaintColor(int pos) {
        // Calls made before initPaint has built the editor are ignored. Values other than 1 and 2
        // leave the brush color unchanged.
        if (mPhotoEditor == null)
            return;
        switch (pos) {
            case 1:
                mPhotoEditor.setBrushColor(getResources().getColor(R.color.color_red));
                break;
            case 2:
                mPhotoEditor.setBrushColor(getResources().getColor(R.color.color_yellow));
                break;
            default:
                break;
        }
    }

    // Closes the catalog first so the two panels are never open together. Then builds a new editor
    // on the overlay with a red brush of size 10, and checks rb_red so the radio group matches
    // that default.
    private void initPaint() {
        if (isShowRightList) {
            hideRightReceiverView();
        }
        title_right_iv1.setImageResource(R.drawable.paint_sel);
        rg_colors.setVisibility(View.VISIBLE);
        mPhotoEditorView.setVisibility(View.VISIBLE);
        paint_stauts = true;
        mPhotoEditor = new PhotoEditor.Builder(this, mPhotoEditorView).setPinchTextScalable(true).build();
        //设置笔刷默认颜色
        mPhotoEditor.setBrushColor(getResources().getColor(R.color.color_red));
        mPhotoEditor.setBrushSize(10);
        rb_red.setChecked(true);
    }


    // Hides the overlay and color picker and resets the icon. If an editor exists, removes
    // everything drawn and calls brushEraser(). switchChapterReset also runs this, so drawings do
    // not carry over to the next item.
    private void clearPaint() {
        title_right_iv1.setImageResource(R.drawable.paint_no_sel);
        rg_colors.setVisibility(View.GONE);
        mPhotoEditorView.setVisibility(View.GONE);
        paint_stauts = false;
        if (mPhotoEditor != null) {
            mPhotoEditor.clearAllViews();
            mPhotoEditor.brushEraser();
        }
    }

    // Binds the player to the shared seek bar, time labels and play button, and hides its own top
    // and bottom bars, so the outer controls drive it. While the player is already playing,
    // nothing new is started.
    public void videoPlay(int videoType) {
        if (video_play != null) {
            video_play.setFroceLandSpace(true);
            video_play.setCanclePlaylayout(true);//课程详情的视频去掉屏幕上播放控制ui
            video_play.setOutSeekbar(seekBar);
            video_play.setTotal_time(total_time);
            video_play.setCurrent_time(current_time);
            video_play.setOutPlayControl(play_control);
            video_play.bottomContainer.setVisibility(View.GONE);
            video_play.topContainer.setVisibility(View.GONE);

            video_play.setCourseDetailsListener(courseDetailsListener);
            // A download recorded in DownloadVideoCacheManager is played from its local path.
            // Otherwise the source is streamed and started, and an empty source plays nothing.
            if (video_play.currentState != JZVideoPlayer.CURRENT_STATE_PLAYING) {
                System.out.println("播放器状态3=播放中:" + video_play.currentState);
                if (DownloadVideoCacheManager.exists(audioOrVideoSource)) {
                    Player.play(video_play, DownloadVideoCacheManager.getVideoFilePath(audioOrVideoSource));
                } else {
                    if (!TextUtils.isEmpty(audioOrVideoSource)) {
                        Player.play(video_play, audioOrVideoSource, "", "", false);
                        Player.startPlay(video_play);
                    }
                }
            } else {
                System.out.println("播放器状态3=播放中:" + video_play.currentState);
            }
        } else {
            System.out.println("播放器为空");
        }
    }

    // Shows the views for one type and hides the others: 1 shows content only, 2 video with audio
    // bar, 3 audio bar, 4 note panel with its list, 5 note panel with replay button, 6 question
    // panel. Cases 1 and 3 leave the banner untouched because setFirstImage decides it. Unknown
    // types change nothing.
    private void showLayout(int type) {
        switch (type) {
            case 1:
                audio_Layout.setVisibility(View.GONE);
                video_play.setVisibility(View.GONE);
                title_right_iv.setVisibility(View.GONE);
                fl_type4.setVisibility(View.GONE);
                fl_review_note_layout.setVisibility(View.GONE);
                iv_draw_note_play.setVisibility(View.GONE);
                break;
            case 2:
                banner.setVisibility(View.GONE);
                placeholder.setVisibility(View.GONE);
                audio_Layout.setVisibility(View.VISIBLE);
                video_play.setVisibility(View.VISIBLE);
                title_right_iv.setVisibility(View.GONE);
                fl_type4.setVisibility(View.GONE);
                fl_review_note_layout.setVisibility(View.GONE);
                iv_draw_note_play.setVisibility(View.GONE);
                break;

            case 3:
                audio_Layout.setVisibility(View.VISIBLE);
                video_play.setVisibility(View.GONE);
                title_right_iv.setVisibility(View.GONE);
                fl_type4.setVisibility(View.GONE);
                fl_review_note_layout.setVisibility(View.GONE);
                iv_draw_note_play.setVisibility(View.GONE);
                break;
            case 4:
                banner.setVisibility(View.GONE);
                audio_Layout.setVisibility(View.GONE);
                video_play.setVisibility(View.GONE);
                title_right_iv.setVisibility(View.GONE);
                fl_type4.setVisibility(View.VISIBLE);
                recyclerView_type4.setVisibility(View.VISIBLE);
                fl_review_note_layout.setVisibility(View.GONE);
                iv_draw_note_play.setVisibility(View.GONE);
                break;
            case 5:
                banner.setVisibility(View.GONE);
                audio_Layout.setVisibility(View.GONE);
                video_play.setVisibility(View.GONE);
                title_right_iv.setVisibility(View.GONE);
                fl_type4.setVisibility(View.VISIBLE);
                recyclerView_type4.setVisibility(View.GONE);
                fl_review_note_layout.setVisibility(View.GONE);
                iv_draw_note_play.setVisibility(View.VISIBLE);
                break;
            case 6:
                banner.setVisibility(View.GONE);
                audio_Layout.setVisibility(View.GONE);
                video_play.setVisibility(View.GONE);
                title_right_iv.setVisibility(View.GONE);
                fl_type4.setVisibility(View.GONE);
                recyclerView_type4.setVisibility(View.GONE);
                fl_review_note_layout.setVisibility(View.VISIBLE);
                iv_draw_note_play.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    // Fills the views chosen by showLayout. Type 3 resolves the source, shows the images and
    // prepares audio without starting it, because isCycle is false. Types 4 and 5 go through
    // getNoteData. Unknown types show nothing.
    private void showData(int type, CatalogCourseDetailResp cc2) {
        JZVideoPlayer.hideSupportActionBar(mContext);
        switch (type) {
            case 1:
                setFirstImage(cc2);
                break;
            case 2:
                getAudioOrVideoSource(cc2);
                videoPlay(2);
                break;
            case 3:
                getAudioOrVideoSource(cc2);
                setFirstImage(cc2);
                isFirst = true;
                setAudio1(false, true);
                break;
            case 4:
            case 5:
                getNoteData(type, cc2);
                break;
            case 6:
                setNoteQuestion(cc2);
                break;
            default:
                break;
        }
    }

    // A missing question block leaves the panel unchanged. Otherwise sets the background, the
    // question rows built from the stem materials, and the draggable answer materials.
    private void setNoteQuestion(CatalogCourseDetailResp cc) {
        CatalogCourseDetailRespType6 ccrt6 = cc.getQuestion();
        if (ccrt6 == null) {
            return;
        }

        ImageLoader.loadImage(iv_note_backimage, ccrt6.getBackground());
        setQuestionShowFormula(ccrt6.getQuestion_list(), ccrt6.getElement_material());
        setElementBackupAnswer(ccrt6.getAnswer_material());
    }

    // Builds a sample question block by parsing a fixed JSON text with Gson. The text holds
    // background, element_material, answer_material and question_list entries.
    private CatalogCourseDetailRespType6 getQuestionData() {
        String quesStr = "{\n" +
                "    \"background\": \"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542356307341&di=5446ab80f179866b22f811035d5b242e&imgtype=0&src=http%3A%2F%2Fh.hiphotos.baidu.com%2Fzhidao%2Fpic%2Fitem%2Fb3b7d0a20cf431addc902f154936acaf2edd985f.jpg\",\n" +
                "    \"element_material\": [\n" +
                "      {\n" +
                "        \"id\": 1,\n" +
                "        \"image_url\": \"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542356209849&di=6da322279fe04144d50cf0bad2e51466&imgtype=0&src=http%3A%2F%2Fb.hiphotos.baidu.com%2Fzhidao%2Fpic%2Fitem%2F738b4710b912c8fc6a5bddfffe039245d6882153.jpg\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"id\": 2,\n" +
                "        \"image_url\": \"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542356209849&di=7656ce70cd36f2528262db23385b5ae1&imgtype=0&src=http%3A%2F%2Ff.hiphotos.baidu.com%2Fzhidao%2Fwh%253D450%252C600%2Fsign%3D4661d4028744ebf86d246c3becc9fb1c%2F8b82b9014a90f6035e8c71463912b31bb051edf7.jpg\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"id\": 3,\n" +
                "        \"image_url\": \"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542356209849&di=6da322279fe04144d50cf0bad2e51466&imgtype=0&src=http%3A%2F%2Fb.hiphotos.baidu.com%2Fzhidao%2Fpic%2Fitem%2F738b4710b912c8fc6a5bddfffe039245d6882153.jpg\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"id\": 4,\n" +
                "        \"image_url\": \"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542356209849&di=7656ce70cd36f2528262db23385b5ae1&imgtype=0&src=http%3A%2F%2Ff.hiphotos.baidu.com%2Fzhidao%2Fwh%253D450%252C600%2Fsign%3D4661d4028744ebf86d246c3becc9fb1c%2F8b82b9014a90f6035e8c71463912b31bb051edf7.jpg\"\n" +
                "      },{\n" +
                "        \"id\": 13,\n" +
                "        \"image_url\": \"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542356209849&di=6da322279fe04144d50cf0bad2e51466&imgtype=0&src=http%3A%2F%2Fb.hiphotos.baidu.com%2Fzhidao%2Fpic%2Fitem%2F738b4710b912c8fc6a5bddfffe039245d6882153.jpg\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"id\": 14,\n" +
                "        \"image_url\": \"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542356209849&di=7656ce70cd36f2528262db23385b5ae1&imgtype=0&src=http%3A%2F%2Ff.hiphotos.baidu.com%2Fzhidao%2Fwh%253D450%252C600%2Fsign%3D4661d4028744ebf86d246c3becc9fb1c%2F8b82b9014a90f6035e8c71463912b31bb051edf7.jpg\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"id\": 15,\n" +
                "        \"image_url\": \"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542356209849&di=6da322279fe04144d50cf0bad2e51466&imgtype=0&src=http%3A%2F%2Fb.hiphotos.baidu.com%2Fzhidao%2Fpic%2Fitem%2F738b4710b912c8fc6a5bddfffe039245d6882153.jpg\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"id\": 16,\n" +
                "        \"image_url\": \"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542356209849&di=7656ce70cd36f2528262db23385b5ae1&imgtype=0&src=http%3A%2F%2Ff.hiphotos.baidu.com%2Fzhidao%2Fwh%253D450%252C600%2Fsign%3D4661d4028744ebf86d246c3becc9fb1c%2F8b82b9014a90f6035e8c71463912b31bb051edf7.jpg\"\n" +
                "      }\n" +
                "    ],\n" +
                "    \"answer_material\": [\n" +
                "      {\n" +
                "        \"id\": 5,\n" +
                "        \"image_url\": \"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542356209849&di=6da322279fe04144d50cf0bad2e51466&imgtype=0&src=http%3A%2F%2Fb.hiphotos.baidu.com%2Fzhidao%2Fpic%2Fitem%2F738b4710b912c8fc6a5bddfffe039245d6882153.jpg\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"id\": 6,\n" +
                "        \"image_url\": \"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542356209849&di=6da322279fe04144d50cf0bad2e51466&imgtype=0&src=http%3A%2F%2Fb.hiphotos.baidu.com%2Fzhidao%2Fpic%2Fitem%2F738b4710b912c8fc6a5bddfffe039245d6882153.jpg\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"id\": 7,\n" +
                "        \"image_url\": \"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542356209849&di=6da322279fe04144d50cf0bad2e51466&imgtype=0&src=http%3A%2F%2Fb.hiphotos.baidu.com%2Fzhidao%2Fpic%2Fitem%2F738b4710b912c8fc6a5bddfffe039245d6882153.jpg\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"id\": 8,\n" +
                "        \"image_url\": \"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542356209849&di=6da322279fe04144d50cf0bad2e51466&imgtype=0&src=http%3A%2F%2Fb.hiphotos.baidu.com%2Fzhidao%2Fpic%2Fitem%2F738b4710b912c8fc6a5bddfffe039245d6882153.jpg\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"id\": 9,\n" +
                "        \"image_url\": \"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542356209849&di=6da322279fe04144d50cf0bad2e51466&imgtype=0&src=http%3A%2F%2Fb.hiphotos.baidu.com%2Fzhidao%2Fpic%2Fitem%2F738b4710b912c8fc6a5bddfffe039245d6882153.jpg\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"id\": 10,\n" +
                "        \"image_url\": \"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542356209849&di=6da322279fe04144d50cf0bad2e51466&imgtype=0&src=http%3A%2F%2Fb.hiphotos.baidu.com%2Fzhidao%2Fpic%2Fitem%2F738b4710b912c8fc6a5bddfffe039245d6882153.jpg\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"id\": 11,\n" +
                "        \"image_url\": \"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542356209849&di=6da322279fe04144d50cf0bad2e51466&imgtype=0&src=http%3A%2F%2Fb.hiphotos.baidu.com%2Fzhidao%2Fpic%2Fitem%2F738b4710b912c8fc6a5bddfffe039245d6882153.jpg\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"id\": 12,\n" +
                "        \"image_url\": \"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542356209849&di=6da322279fe04144d50cf0bad2e51466&imgtype=0&src=http%3A%2F%2Fb.hiphotos.baidu.com%2Fzhidao%2Fpic%2Fitem%2F738b4710b912c8fc6a5bddfffe039245d6882153.jpg\"\n" +
                "      }\n" +
                "    ],\n" +
                "    \"question_list\": [\n" +
                "      {\n" +
                "        \"type\": 1,\n" +
                "        \"detail\": [\n" +
                "          1,\n" +
                "          2,\n" +
                "          -100\n" +
                "        ],\n" +
                "        \"answers\": [\n" +
                "          2,\n" +
                "          3,\n" +
                "          1\n" +
                "        ]\n" +
                "      },\n" +
                "      {\n" +
                "        \"type\": 2,\n" +
                "        \"detail\": [\n" +
                "          2,\n" +
                "          2,\n" +
                "          4,\n" +
                "          -100\n" +
                "        ],\n" +
                "        \"answers\": [\n" +
                "          1,\n" +
                "          3,\n" +
                "          2\n" +
                "        ]\n" +
                "      },\n" +
                "      {\n" +
                "        \"type\": 3,\n" +
                "        \"detail\": [\n" +
                "          1,\n" +
                "          3,\n" +
                "          4,\n" +
                "          -100,\n" +
                "          1\n" +
                "        ],\n" +
                "        \"answers\": [\n" +
                "          2,\n" +
                "          3\n" +
                "        ]\n" +
                "      }\n" +
                "    ]\n" +
                "  }";
        Gson gson = new Gson();
        CatalogCourseDetailRespType6 ccrt6 = gson.fromJson(quesStr, CatalogCourseDetailRespType6.class);
        return ccrt6;
    }

    /**
     * 答题题干
     */
    private void setQuestionShowFormula(List<CatalogCourseDetailRespType6.QuestionListBean> question_list, final List<CatalogCourseDetailRespType6.ElementMaterialBean> element_material) {
        // An empty or missing list returns before removeAllViews, so the previous rows stay on
        // screen.
        final List<CatalogCourseDetailRespType6.QuestionListBean> questions = question_list;
        if (questions == null || questions.size() == 0) {
            return;
        }
        ll_question_container.removeAllViews();
        for (int i = 0; i < questions.size(); i++) {
            final NoteQuestionType1Layout question_layout = (NoteQuestionType1Layout) LayoutInflater.from(mContext).inflate(R.layout.include_review_note_notequestion, null);
            // The row's index is stored on the row so the drop handler can look up that row's
            // answers.
            question_layout.setCurrentQuestionPos(i);
            question_layout.setQuestionStem(questions.get(i), element_material);
            ll_question_container.addView(question_layout);

            question_layout.setOnDragListener(new View.OnDragListener() {
                @Override
                public boolean onDrag(View v, DragEvent event) {
                    ClipData clipData = event.getClipData();
                    switch (event.getAction()) {
                        case DragEvent.ACTION_DRAG_STARTED:
                            LogUtils.e("开始拖拽");
                            break;
                        case DragEvent.ACTION_DRAG_ENTERED:
                            LogUtils.e("拖拽的view进入监听的view时");
                            break;
                        case DragEvent.ACTION_DRAG_LOCATION:
                            float x = event.getX();
                            float y = event.getY();
                            long uptimeMillis = SystemClock.currentThreadTimeMillis();
                            LogUtils.e("拖拽的view在BLUE中的位置:x =" + x + ",y=" + y);
                            break;
                        case DragEvent.ACTION_DRAG_EXITED:
                            LogUtils.e("拖拽的view离开监听的view时");
                            break;
                        case DragEvent.ACTION_DRAG_ENDED:
                            LogUtils.e("结束拖拽");
                            break;
                        // The id and url extras come from the long-press in
                        // setElementBackupAnswer. The image is placed only when the id is among
                        // this row's answers; a wrong drop changes nothing.
                        case DragEvent.ACTION_DROP:
                            LogUtils.e("释放拖拽的view");
                            Intent intent = clipData.getItemAt(0).getIntent();
                            String id = intent.getStringExtra("id");
                            String url = intent.getStringExtra("url");
                            boolean answerCorrect = judgeAnswerIsCorrect(id, question_layout.getCurrentQuestionPos(), questions);
                            if (answerCorrect) {
                                question_layout.setQuestionNoteImgUrl(url, question_layout.iv_question_answer);
                            }

                            break;
                        default:
                            break;
                    }
                    return true;
                }
            });
        }
    }

    // Compares the dropped id with each answer as text. With answers [2, 3, 1], id "3" matches the
    // second entry and returns true, while "5" returns false. currentQuestionPos must be a valid
    // index into questions.
    private boolean judgeAnswerIsCorrect(String currentMaterialId, int currentQuestionPos, List<CatalogCourseDetailRespType6.QuestionListBean> questions) {

        List<Integer> answers = questions.get(currentQuestionPos).getAnswer();
        LogUtils.e("正确答案是===" + Arrays.toString(answers.toArray()));
        LogUtils.e("拖入答案是==---" + currentMaterialId);
        for (int i = 0; i < answers.size(); i++) {
            if (currentMaterialId.equals(String.valueOf(answers.get(i)))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置备选答题区域的答案素材图片
     */
    private void setElementBackupAnswer(List<CatalogCourseDetailRespType6.ElementMaterialBean> element_material) {
        // With no materials the method returns early, so the three rows keep their previous views.
        if (element_material == null || element_material.size() == 0) {
            return;
        }
        //三行素材默认各放3、3、2张，9张时各3张，10张时随机分配
        int r1 = 3;
        int r2 = 3;
        int r3 = 2;
        if (element_material.size() == 9) {
            r1 = 3;
            r2 = 3;
            r3 = 3;
        }
        if (element_material.size() == 10) {
            // r1 and r2 each come from getRandomInt(3), so each is 2 to 4; r3 is then 2 to 6, and
            // the three counts always total 10.
            r1 = getRandomInt(3);
            r2 = getRandomInt(3);
            r3 = 10 - r1 - r2;
        }
        ll_answer_layout1.removeAllViews();
        ll_answer_layout2.removeAllViews();
        ll_answer_layout3.removeAllViews();
        List<Integer> dragViews = new ArrayList<>();
        dragViews.add(r1);
        dragViews.add(r2);
        dragViews.add(r3);
        List<List<CatalogCourseDetailRespType6.ElementMaterialBean>> groups = new ArrayList<>();
        List<CatalogCourseDetailRespType6.ElementMaterialBean> elementBeans1 = new ArrayList<>();
        List<CatalogCourseDetailRespType6.ElementMaterialBean> elementBeans2 = new ArrayList<>();
        List<CatalogCourseDetailRespType6.ElementMaterialBean> elementBeans3 = new ArrayList<>();
        // Materials are split in order. With 8 materials and counts 3/3/2, indices 0-2 go to row
        // one, 3-5 to row two and 6-7 to row three. Every index from r1 + r2 on goes to the third
        // list, so with 12 materials that list holds 6.
        for (int i = 0; i < element_material.size(); i++) {
            CatalogCourseDetailRespType6.ElementMaterialBean answerBean = element_material.get(i);
            if (i < r1) {
                elementBeans1.add(answerBean);
            } else if (i >= r1 && i < (r1 + r2)) {
                elementBeans2.add(answerBean);
            } else {
                elementBeans3.add(answerBean);
            }
        }
        groups.add(elementBeans1);
        groups.add(elementBeans2);
        groups.add(elementBeans3);
        List<LinearLayout> linearLayouts = new ArrayList<>();
        linearLayouts.add(ll_answer_layout1);
        linearLayouts.add(ll_answer_layout2);
        linearLayouts.add(ll_answer_layout3);
        for (int j = 0; j < dragViews.size(); j++) {
            int dragNum = dragViews.get(j);
            LinearLayout answLayout = linearLayouts.get(j);
            answLayout.removeAllViews();
            List<CatalogCourseDetailRespType6.ElementMaterialBean> elementBeans = groups.get(j);
            // The dragNum bound caps each row at its count, so in the 12-material case only 2 of
            // the 6 third-row items are shown. The size bound covers rows with fewer items than
            // their count; with 5 materials, row three gets none.
            for (int i = 0; i < dragNum && i < elementBeans.size(); i++) {
                LinearLayout include_dragview = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_note_question_type6_element1, null);
                final ImageView iv = (ImageView) include_dragview.findViewById(R.id.iv);
                ImageLoader.loadImage0(iv, elementBeans.get(i).getImage_url());
                answLayout.addView(include_dragview);
                final CatalogCourseDetailRespType6.ElementMaterialBean finalAnBean = elementBeans.get(i);
                final int finalJ = j;
                final int finalI = i;
                // A long-press starts a drag whose ClipData Intent carries the material's id and
                // image url, which the question rows' drop handler reads.
                iv.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("id", finalAnBean.getId());
                        intent.putExtra("url", finalAnBean.getImage_url());
                        v.startDrag(ClipData.newIntent("label", intent), new View.DragShadowBuilder(v), iv, 0);
                        return true;
                    }
                });
            }
        }

    }

    // Type 4 keeps the note keys and builds the list from their bt_img values. Type 5 keeps the
    // drawing note and shows it. showData passes only 4 or 5 here.
    private void getNoteData(int type, CatalogCourseDetailResp t) {
        switch (type) {
            case 4:
                note_key = t.getNote_key();
                setType4Data(oprateType4LeftData());
                break;
            case 5:
                ccdrt5 = t.getDrawing_note();
                setType5DataDetail();
                break;
            default:
                break;
        }
    }

    // Needs a non-empty note_key whose size equals datas. datas is built from note_key, so the
    // check fails only when note_key is missing or empty. The first entry loads at once with
    // isClick true, which prepares its audio without starting it; tapping a row loads that entry
    // and starts playback.
    private void setType4Data(List<String> datas) {
        if (note_key != null
                && datas != null
                && datas.size() > 0
                && note_key.size() > 0
                && note_key.size() == datas.size()) {
            CDlandNoteAdapter landAdapter = new CDlandNoteAdapter(mContext);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView_type4.setLayoutManager(linearLayoutManager);
            recyclerView_type4.setAdapter(landAdapter);
            landAdapter.addData(datas);
            landAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void click(BaseBean baseBean, int position) {

                }

                @Override
                public void click(String s, int pos) {
                    // Ignores row positions beyond note_key.
                    if (pos < note_key.size()) {
                        setType4DataDetail(note_key.get(pos), false);
                    }
                }
            });
            setType4DataDetail(note_key.get(0), true);
        } else {
            ToastUtil.showShort("数据错误");
        }
    }

    // Loads the background and a GIF that plays once, then rebuilds the audio player for the
    // entry's mp3. isCycle is true, so the loading dialog closes at once. When isClick is false,
    // isPlay is forced to false so start() takes the play branch and switches the icon to pause.
    private void setType4DataDetail(CatalogCourseDetailRespType4 t, boolean isClick) {
        ImageLoader.loadImage(iv_type4_background, t.getBg_img());
        setPlayNote(iv_type4_center, t.getGif());
        audioOrVideoSource = t.getMp3();
        setAudio1(true, isClick);
        if (!isClick) {
            isPlay = false;
            start();
        }
    }

    // Returns null for a missing or empty note_key, which setType4Data then rejects.
    private List<String> oprateType4LeftData() {
        if (note_key != null && note_key.size() > 0) {
            List<String> datas = new ArrayList<>();
            for (CatalogCourseDetailRespType4 crt4 : note_key) {
                datas.add(crt4.getBt_img());
            }
            return datas;
        }
        return null;
    }


    public interface GifListener {
        void gifPlayComplete();
    }

    // Loads url as a GIF into imageView with Glide. Both listener callbacks return false, so Glide
    // still hands the result or the failure to the view. On success the loop count is set to 1
    // only if the reflective lookups before it succeed; their exceptions are caught and printed.
    public void loadOneTimeGif(Context context, String url, final ImageView imageView, final GifListener gifListener) {
        Glide.with(context)
                .asGif()
                .load(url)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {

                        try {
                            Field stateField = GifDrawable.class.getDeclaredField("state");
                            stateField.setAccessible(true);
                            Object gifState = stateField.get(resource);

                            Field frameLoaderField = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                            frameLoaderField.setAccessible(true);
                            Object gifFrameLoader = frameLoaderField.get(gifState);

                            Field gifDecoderField = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                            gifDecoderField.setAccessible(true);
                            Object gifDecoder = gifDecoderField.get(gifFrameLoader);
                            /*gifDecoder就是封装GIF帧信息的类 ， 内部一些方法是private 但可以用反射得到方法再设置权限访问*/
                            Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                            Method  getDelay      = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                            getDelay.setAccessible(true);

                            /*设置只播放一次*/
                            int loopCount = 1;
                            resource.setLoopCount(loopCount);
                            LogUtils.e("===count===" + resource.getFrameCount());

                            int delay = 0;
                            getDelay.invoke(gifDecoder, 80);
                            resource.setVisible(false, false);
                            LogUtils.e("===delay===" + delay);
                            imageView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtils.e("===gif 播放完了");
                                }
                            }, delay);


                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                        return false;
                    }
                })
                .into(imageView);
    }

    // Without a drawing note nothing is loaded. The replay button calls this again, which reloads
    // the GIF so it plays once more.
    private void setType5DataDetail() {
        if (ccdrt5 == null) {
            return;
        }
        ImageLoader.loadImage(iv_type4_background, ccdrt5.getBg_img());
        setPlayNote(iv_type4_center, ccdrt5.getGif());
    }

    /**
     * 加载gif并只播放一次
     *
     * @param imageView 图片控件
     * @param url       图片路径
     */
    private void setPlayNote(final ImageView imageView, String url) {
        RequestOptions options = new RequestOptions()
                .centerInside();
        // Only GIF results are shown; a static image leaves the view's previous drawable in place.
        // The loop count is set before start() so the animation runs a single time.
        Glide.with(mContext).load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                if (resource instanceof GifDrawable) {
                    GifDrawable gifDrawable = (GifDrawable) resource;
                    //循环1次
                    gifDrawable.setLoopCount(1);
                    imageView.setImageDrawable(resource);
                    gifDrawable.start();
                }
            }
        });
    }

    // Uses the same naming rule as loadSource. A source ending in /a1.mp3 is replaced by the save
    // directory plus a1.mp3 when that file exists; otherwise the remote source is kept.
    private void getAudioOrVideoSource(CatalogCourseDetailResp cfb) {
        audioOrVideoSource = cfb.getSource_url();
        //已下载到本地时改用本地文件
        if (!TextUtils.isEmpty(audioOrVideoSource) && new File(getSaveDir()).exists()) {
            String path = getSaveDir() + getNameFromUrl(audioOrVideoSource);
            if (new File(path).exists()) {
                audioOrVideoSource = path;
            }
        }

    }

    // For a string with no '/', lastIndexOf returns -1, so substring(0) returns the whole string.
    private String getNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    // With no images, the placeholder shows instead of the banner. Otherwise the banner gets the
    // list, reports clicks to OnBannerClick, loads each entry with FIT_XY scaling and has
    // auto-play turned off.
    private void setFirstImage(CatalogCourseDetailResp cfr) {
        List<String> images = cfr.getImages();
        if (images == null || images.size() == 0) {
            placeholder.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
            return;
        }
        placeholder.setVisibility(View.GONE);
        banner.setOnBannerListener(this);
        banner.setVisibility(View.VISIBLE);
        banner.setImages(images);
        banner.setImageLoader(new com.youth.banner.loader.ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.setImage(mContext, imageView, "" + path, 0, false);
            }
        });
        banner.isAutoPlay(false);
        banner.setIndicatorGravity(6);
        banner.setDelayTime(3000);
        banner.start();
    }

    // Hides the title while audio plays and shows it otherwise.
    private void setTitleShowOrHide() {
        if (isPlay) {
            title_center_tv.setVisibility(View.GONE);
        } else {
            title_center_tv.setVisibility(View.VISIBLE);
        }
    }

    private void setTitleAndBackColor(int type) {
        switch (2) {
            case 1:
                title_center_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_313131));
                title_back_image.setImageResource(R.drawable.back_black);
                break;
            case 2:
                title_center_tv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                title_back_image.setImageResource(R.drawable.back_white);
                break;
            case 3:
                title_center_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_313131));
                title_back_image.setImageResource(R.drawable.back_black);
                break;
            default:
                break;
        }
    }

    // Resets the previous player, then builds a new one bound to the seek bar and time labels and
    // loads audioOrVideoSource. The loading dialog closes at once when isCycle is true; otherwise
    // it closes when the player calls cancleDialog. Playback starts after preparation only when
    // isCycle is true and isClick is false; other calls wait for start().
    private void setAudio1(boolean isCycle, boolean isClick) {
        // Registered again here so the play button goes to onClickDispatch for audio items.
        play_control.setOnClickListener(this);
        if (audioPlayer != null) {
            audioPlayer.reset();
        }
        audioPlayer = new AudioPlayer(seekBar, current_time, total_time);
        Dialog dialog = LoadingDialog.showLoadingDialog1(mContext);
        if (isCycle) {
            dialog.dismiss();
        }
        audioPlayer.playUrl(audioOrVideoSource);
        audioPlayer.setListener(new AudioPlayer.AudioPlayerListener() {
            @Override
            public void onPrepardCompletion(MediaPlayer mp) {
                if (isCycle && !isClick) {
                    mp.start();
                }
            }

            // When the track ends, isPlay flips (true to false after normal play), the play icon
            // returns and the seek bar goes back to the start.
            @Override
            public void onCompletion(MediaPlayer mp) {
                isFirst = true;
                isPlay = !isPlay;
                play_control.setImageResource(R.drawable.audio_play);
                audioPlayer.resetSeekBarPositon();
            }

            @Override
            public void cancleDialog() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    // Pauses when playing. Otherwise returns for an empty source, or starts audio and shows the
    // pause icon. isPlay flips only after one of those two branches has run.
    public void start() {
        if (isPlay) {
            audioPlayer.pause();
            play_control.setImageResource(R.drawable.audio_play);
        } else {
            if (TextUtils.isEmpty(audioOrVideoSource)) {
                return;
            }
            play_control.setImageResource(R.drawable.audio_pause);
            audioPlayer.start();
        }
        isPlay = !isPlay;
    }

    // Clears the listeners held by the video player, radio group and banner before
    // super.onDestroy(). Then stops the audio player, clears its listeners and views, and drops
    // it.
    @Override
    protected void onDestroy() {
        skipChaperListener = null;
        pageHelper = null;
        courseDetailsListener = null;
        video_play.setCourseDetailsListener(null);
        rg_colors.setOnCheckedChangeListener(null);
        banner.setImageLoader(null);
        super.onDestroy();

        if (audioPlayer != null) {
            audioPlayer.stop();
            audioPlayer.setAllListenerNull();
            audioPlayer.setListener(null);
            audioPlayer.destroyAllViews();
            audioPlayer = null;
        }
        isPlay = false;
    }

    // JZVideoPlayer.backPress() gets the back press first; when it returns true, the activity
    // stays open.
    @Override
    public void onBackPressed() {
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    // Releases every video player whenever the screen leaves the foreground.
    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showShort(msg);
        hideLoadingDialog();
    }

    private void setTitle() {
        if (!TextUtils.isEmpty(title)) {
            title_center_tv.setText(title);
        }
    }

    // Closes the loading dialog and shows a toast for an empty result. Otherwise passes the list
    // to the helper. The first list after entry also calls setNext(true) before that.
    @Override
    public void setDetailData(List<CatalogCourseDetailResp> list) {
        hideLoadingDialog();
        if (list == null || list.size() == 0) {
            ToastUtil.showShort("没有获取到数据");
            return;
        }
        if (isFirstEnter) {
            pageHelper.setNext(true);
            pageHelper.getDataCallSuccess(list);
            isFirstEnter = false;
        } else {
            pageHelper.getDataCallSuccess(list);
        }

    }

    // Null input is ignored. The type string must be numeric, or parseInt throws
    // NumberFormatException. The type is stored for the chrome toggle, then the views are laid out
    // and filled, in that order.
    public void setDetailData(CatalogCourseDetailResp cfb) {
        if (cfb == null) return;
        int type = Integer.parseInt(cfb.getType());
        currentChildItemType = type;
        showLayout(type);
        showData(type, cfb);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_course_detail_play_land;
    }

    // With isBaseOnWidth false and a size of 375, the autosize CustomAdapt contract scales this
    // screen so its height counts as 375 design dp.
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

    // The ACTION_DOWN case does nothing, and every event goes on to the normal dispatch.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    // Acts only when ClickUtil.isFastClick(500) returns true, and never with no item on screen or
    // in paint mode. Hiding removes the title, arrows, audio bar, shadow and replay button.
    // Showing restores the title, arrows and shadow, adds the replay button for type 5, and adds
    // the audio bar for types 2 and 3.
    public void onActionDownShowOrHideLayout() {
        if (ClickUtil.isFastClick(500)) {
            if (currentChildItemType == 0 || paint_stauts) {
                return;
            }
            isScreenFull = !isScreenFull;
            if (isScreenFull) {
                title_layout.setVisibility(View.GONE);
                previous_child_item.setVisibility(View.GONE);
                next_child_item.setVisibility(View.GONE);
                audio_Layout.setVisibility(View.GONE);
                shadow_view.setVisibility(View.GONE);
                iv_draw_note_play.setVisibility(View.GONE);
            } else {
                title_layout.setVisibility(View.VISIBLE);
                previous_child_item.setVisibility(View.VISIBLE);
                next_child_item.setVisibility(View.VISIBLE);
                shadow_view.setVisibility(View.VISIBLE);
                if (currentChildItemType == 1 || currentChildItemType == 4 || currentChildItemType == 5 || currentChildItemType == 6) {
                    if (currentChildItemType == 5) {
                        iv_draw_note_play.setVisibility(View.VISIBLE);
                    }
                } else {
                    audio_Layout.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    // A banner tap uses the same chrome toggle as a video tap.
    @Override
    public void OnBannerClick(int position) {
        onActionDownShowOrHideLayout();
    }

    // API 12 to 18 hide only the navigation bar. From API 19 the status bar is hidden too, and
    // immersive sticky lets a swipe show the bars briefly before they hide again. API 11 and below
    // change nothing.
    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions =
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

}
