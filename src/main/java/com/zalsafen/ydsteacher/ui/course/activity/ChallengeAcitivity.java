/*
 * Shows a course's challenge screen: a header with the teacher's video, or the class cover when
 * there is none, above a list of student submissions, plus a button to pick a video from the
 * gallery. init reads the course, its first chapter id and its class id from the launching intent.
 * setViewsValue then sets up the list, and getData passes those ids to the presenter and starts a
 * load. The presenter answers through setTeacherData and getStudentDataSuccess, or through
 * showError. Event-bus commands trigger a reload, close the screen or open a preview.
 */
package com.zalsafen.ydsteacher.ui.course.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;
import cn.zalsafen.common.bean.resp.MyCourseResp;

import com.base.ui.activity.BaseRecyclerViewActivity;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.base.ui.presenter.Presenter;
import com.base.util.MyStatusBarUtil;
import com.library.common.Keys;
import com.library.util.EventBusUtils;
import com.library.util.activity.ActivityUtils;
import com.library.util.glide.ImageLoader;
import com.library.util.piano.JumperHelper;
import com.library.util.piano.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.resp.ChallengeResp;
import com.zalsafen.ydsteacher.ui.course.adapter.ChallengeAdapter;
import com.zalsafen.ydsteacher.ui.course.contract.ChallengeContract;
import com.zalsafen.ydsteacher.ui.course.presenter.ChallengePresenter;
import com.zalsafen.ydsteacher.widget.Items;
import com.zalsafen.ydsteacher.widget.player.Player;

import java.util.ArrayList;
import java.util.List;

import sellelix.cn.douyinplayer.DoHomeWorkAct;
import sellelix.cn.douyinplayer.bean.resp.VideoDetailResp;

import ss.com.reslib.ResLibConfig;

/**
 * The list rows are ChallengeResp.StudentBean items, and getPresenter returns the contract's
 * ICataLogPresenter bound here through the annotation.
 */
@Presenter(ChallengePresenter.class)
public class ChallengeAcitivity extends BaseRecyclerViewActivity<ChallengeResp.StudentBean, ChallengeContract.ICataLogPresenter>
        implements ChallengeContract.ICataLogView<ChallengeResp.StudentBean> {

    @BindView(R.id.back_btn)
    ImageView back_btn;

    @BindView(R.id.challenge_btn)
    ImageView challenge_btn;
    /**
     * Lesson id of the passed course; together with currentFristChapterId it gates reloads in
     * doEvents, and both go to the presenter and the preview screen.
     */
    private String class_id;
    private MyCourseResp courseResp;
    private String currentFristChapterId;
    /**
     * Teacher clip player; initHeader points it into the header layout and init1v1View into the
     * activity layout, so whichever ran last decides which view setTeacherData drives.
     */
    private JZVideoPlayerStandard video_play;
    private ImageView head_placeholder;
    private View mHeaderView;
    /**
     * setTeacherData runs on every load, so this flag keeps mHeaderView from being added to the
     * list twice.
     */
    private boolean isAddHeaderView;
    private LinearLayout mContainer;
    ImageView iv_video_cover;
    ImageView iv_head;
    TextView tv_name;
    /**
     * Shown in the header placeholder when the teacher has no video.
     */
    private String currentClassCoverUrl;
    LinearLayout ll_1v1;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_challenge;
    }

    @Override
    public int getRecyclerId() {
        return R.id.recyclerView;
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // Created lazily and then reused, so getData and setViewsValue configure the same adapter
        // instance.
        if (mAdapter != null) return mAdapter;
        return mAdapter = new ChallengeAdapter(mContext);
    }

    @Override
    public void doEvents(EventBusUtils.Events event) {
        super.doEvents(event);
        switch (event.cmd) {

            case Keys.CMD_SYNC:
            case Keys.REFRESH_CHALLENGE_ACTIVITY_DATA:
                // Skips the reload while either id is null or empty, as happens when the intent
                // carried no course.
                if (!TextUtils.isEmpty(currentFristChapterId) && !TextUtils.isEmpty(class_id)) getData();
                break;
            case Keys.KEY_CMD_LOGIN_SUCCESS:
                finish();
                break;
            case Keys.COURSE_DETAIL_PREVIEW:
                // The payload must be a String URL, or the cast throws ClassCastException; the ids
                // travel along so the preview knows its chapter and class.
                String videoUrl = (String) event.data;
                Intent intent = new Intent(this, VideoPreviewActivity.class);
                intent.putExtra("video_path", videoUrl);
                intent.putExtra("class_first_chapter_id", currentFristChapterId);
                intent.putExtra("class_id", class_id);
                ActivityUtils.launchActivity(this, intent);
                break;

        }

    }

    /**
     * Hands the current ids to the presenter before initData(true) starts the request. Because
     * setViewsValue calls this last, list_layout_empty replaces the challenge_list_empty set
     * there.
     */
    private void getData() {
        getAdapter().setRecyclerView(getRecyclerView())
                .setEmptyViewResId(R.layout.list_layout_empty);
        getPresenter().setChapter_id(currentFristChapterId);
        getPresenter().setClass_id(class_id);
        initData(true);
    }

    @Override
    public void onClickDispatch(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.challenge_btn:
                // With permissions already granted the gallery opens at once; otherwise
                // onRequestPermissionsResult opens it after the user answers.
                if (checkPermission()) {
                    selectVideo();
                } else {
                    requestPermission();
                }
                break;
        }
    }

    //选择视频
    private void selectVideo() {
        // Opens the gallery filtered to videos, three per row, with at most one pick. The result
        // comes back to onActivityResult under request code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .setIsCustom(true)
                .imageSpanCount(3)
                .maxSelectNum(1)
                .minSelectNum(0)
                .selectionMode(2)
                .enablePreviewAudio(true)
                .synOrAsy(false)
                .forResult(188);
    }

    //检查权限
    private boolean checkPermission() {
        // Runtime permissions exist only from API 23; below that they are granted at install, so
        // the check passes. Both storage write and camera must be granted.
        if (Build.VERSION.SDK_INT < 23) return true;
        return ((ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED));
    }

    //权限申请
    private void requestPermission() {
        // Request code 1 must match onRequestPermissionsResult. The array order puts camera at
        // result index 0 and storage at index 1.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1) {
            // Opens the gallery only if both entries, camera and then storage in request order,
            // were granted; otherwise it shows a short toast saying permission was denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                selectVideo();
            } else {
                ToastUtil.showShort("权限被拒绝");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's own request code with RESULT_OK is handled; a cancelled pick is
        // ignored.
        if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            PictureSelector.obtainMultipleResult(data);
        }
    }

    @Override
    public void init() {
        MyStatusBarUtil.setStatusBarLightMode(this, true);
        // When the "class_bean" extra is absent, the ids and the cover URL stay null.
        courseResp = getIntent().getParcelableExtra("class_bean");
        if (courseResp != null) {
            currentFristChapterId = courseResp.getChapter_id1();

            class_id = courseResp.getClass_lesson_id();
            currentClassCoverUrl = courseResp.getCover_url();
        }
    }

    @Override
    public void initView() {
        // Uses the header-plus-list layout, not the single-student block.
        init1vMView();
    }

    private void init1vMView() {
        initHeader();
    }

    /**
     * Alternative layout that shows one student's submission in the ll_1v1 block and hides the
     * list, taking the player from the activity layout instead of the header.
     */
    private void init1v1View() {
        ll_1v1 = (LinearLayout) findViewById(R.id.ll_1v1);
        iv_video_cover = (ImageView) findViewById(R.id.iv_video_cover);
        iv_head = (ImageView) findViewById(R.id.iv_head);
        tv_name = (TextView) findViewById(R.id.tv_name);
        head_placeholder = (ImageView) findViewById(R.id.head_placeholder);
        video_play = (JZVideoPlayerStandard) findViewById(R.id.video_play);
        // Hides the player's top and bottom control bars, leaving the thumbnail and start control.
        video_play.bottomContainer.setVisibility(View.GONE);
        video_play.topContainer.setVisibility(View.GONE);
        ll_1v1.setVisibility(View.VISIBLE);
        getRecyclerView().setVisibility(View.GONE);
        mContainer = (LinearLayout) findViewById(R.id.content_container);
    }

    /**
     * Inflates the header without a parent so setTeacherData can later attach it to the list. It
     * hides both the content container and the single-student block, leaving only the list
     * visible.
     */
    private void initHeader() {
        mHeaderView = View.inflate(this, R.layout.header_challenge, null);
        head_placeholder = mHeaderView.findViewById(R.id.head_placeholder);
        video_play = mHeaderView.findViewById(R.id.video_play);
        video_play.bottomContainer.setVisibility(View.GONE);
        video_play.topContainer.setVisibility(View.GONE);
        mContainer = (LinearLayout) findViewById(R.id.content_container);
        mContainer.setVisibility(View.GONE);
        ll_1v1 = (LinearLayout) findViewById(R.id.ll_1v1);
        ll_1v1.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        back_btn.setOnClickListener(this);
        challenge_btn.setOnClickListener(this);
    }

    @Override
    public void setViewsValue() {
        // Load-more is off here and again in setColunm1 and setColunm2, so the list never asks for
        // another page.
        getRecyclerView().setLoadingMoreEnabled(false);
        getAdapter().setRecyclerView(mRecyclerView).setEmptyViewResId(R.layout.challenge_list_empty);
        setupAdapter();
        getData();
    }

    /**
     * Ends the refresh and load-more animations, shows the message and feeds addData an empty
     * list. Pull-to-refresh is turned back on so the user can retry, since setColunm1 and
     * setColunm2 turn it off.
     */
    @Override
    public void showError(String msg) {
        getRecyclerView().refreshComplete();
        getRecyclerView().loadMoreComplete();
        ToastUtil.showShort(msg);
        addData(new ArrayList<>());
        hideLoadingDialog();
        getRecyclerView().setLoadingMoreEnabled(false);
        getRecyclerView().setPullRefreshEnabled(true);
    }

    @Override
    public void onRefreshComplete() {

    }

    /**
     * Stops the loading indicators, fills the header with either the teacher's video or the class
     * cover, then makes sure the header is in the list.
     */
    @Override
    public void setTeacherData(ChallengeResp.TeacherBean data) {
        hideLoadingDialog();
        getRecyclerView().refreshComplete();
        getRecyclerView().loadMoreComplete();
        //老师数据有则显示老师视频
        if (data != null && data.getVideo_url() != null) {
            head_placeholder.setVisibility(View.GONE);
            video_play.setVisibility(View.VISIBLE);
            if (video_play != null) {

                if (!TextUtils.isEmpty(data.getCover_url()))
                    ImageLoader.loadImage(video_play.thumbImageView, data.getCover_url());
                if (video_play.currentState != JZVideoPlayer.CURRENT_STATE_PLAYING) {
                    System.out.println("播放器状态3=播放中:" + video_play.currentState);
                    if (!TextUtils.isEmpty(data.getVideo_url()))
                        Player.play(video_play, data.getVideo_url());
                } else {
                    System.out.println("播放器状态3=播放中:" + video_play.currentState);
                }
            } else {
                System.out.println("播放器为空");
            }

        } else {
            // With no teacher data or no video URL, the class cover read in init is shown instead.
            head_placeholder.setVisibility(View.VISIBLE);
            video_play.setVisibility(View.GONE);
            ImageLoader.loadImage(head_placeholder, currentClassCoverUrl);
        }
        // The header is attached on the first teacher response only; later calls update views the
        // list already holds.
        if (!isAddHeaderView) {
            getRecyclerView().addHeaderView(mHeaderView);
            isAddHeaderView = true;
        }
    }

    @Override
    public void getStudentDataSuccess(List<ChallengeResp.StudentBean> data) {
        hideLoadingDialog();
        getRecyclerView().refreshComplete();
        getRecyclerView().loadMoreComplete();
        // Null or empty data only adds an empty list and leaves the layout manager unchanged, so
        // setStudent1VmData always receives a non-empty list here.
        if (data == null || data.size() == 0) {
            addData(new ArrayList<>());
            return;
        }

        setStudent1VmData(data);

    }

    /**
     * Rebuilds mContainer with one inflated Items row per student, showing the cover, a round
     * avatar and the nickname. Tapping a cover opens the homework player on the whole converted
     * list at that row; for example, tapping the second of three rows sends key_int1 = 1.
     */
    public void addStudentdatas(List<ChallengeResp.StudentBean> student_data) {
        mContainer.removeAllViews();
        int i = 0;
        for (ChallengeResp.StudentBean bean : student_data) {
            final Items item = (Items) LayoutInflater.from(mContext).inflate(R.layout.item, mContainer,false);
            // Built as LinearLayout.LayoutParams so the cast below cannot fail and bottomMargin
            // can be set.
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
            params.bottomMargin = ResLibConfig.px(mContext, R.dimen.px20);
            mContainer.addView(item, layoutParams);
            // The position is stored on the item because the changing loop counter cannot be
            // captured by the anonymous listener.
            item.index = i;
            i++;
            ImageLoader.loadImage(item.mIvVideoCover, bean.getCover_url(), 0, 10);
            ImageLoader.loadCircle(bean.getHead_img(), item.mIvHead);
            item.mTvName.setText(bean.getNickname());
            item.mIvVideoCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("key_int", 1);
                    bundle.putInt("key_int1", item.index);
                    bundle.putBoolean("key_isstudent", true);
                    // The list is converted again on each tap, from the same student_data the rows
                    // were built from.
                    bundle.putSerializable("key_beans", converBeanList(student_data));
                    JumperHelper.launchActivity(mContext, DoHomeWorkAct.class, bundle);

                }
            });

        }
    }

    /**
     * Copies each student bean, in order, into a VideoDetailResp so that key_int1 indexes the same
     * student. homework_id, vote_num, comment_num and status arrive as strings; if any is null or
     * not a decimal int, Integer.parseInt throws NumberFormatException and the whole conversion
     * fails.
     */
    private ArrayList<VideoDetailResp> converBeanList(List<ChallengeResp.StudentBean> student_data) {
        ArrayList<VideoDetailResp> temp = new ArrayList<>();
        for (ChallengeResp.StudentBean b : student_data) {
            VideoDetailResp regData = new VideoDetailResp();
            regData.homework_id = Integer.parseInt(b.getHomework_id());
            regData.title = b.getTitle();
            regData.user_id = b.getUser_id();
            regData.nickname = b.getNickname();
            regData.head_img = b.getHead_img();
            regData.vote_num = Integer.parseInt(b.getVote_num());
            regData.comment_num = Integer.parseInt(b.getComment_num());
            regData.is_vote = b.getIs_vote();
            regData.status = Integer.parseInt(b.getStatus());
            regData.create_at = b.getCreate_at();
            regData.cover_url = b.getCover_url();
            regData.video_url = b.getVideo_url();
            regData.share_url = b.getShare_url();
            temp.add(regData);
        }
        return temp;
    }

    /**
     * Fills the single-student block from one bean. The cover tap opens the homework player on a
     * one-element list, so the start index is 0.
     */
    private void setStudent1V1Datas(ChallengeResp.StudentBean dataBean) {
        ImageLoader.loadImage(iv_video_cover, dataBean.getCover_url(), 0, 10);
        ImageLoader.loadCircle(dataBean.getHead_img(), iv_head);
        tv_name.setText(dataBean.getNickname());
        iv_video_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("key_int", 1);
                bundle.putInt("key_int1", 0);
                bundle.putBoolean("key_isstudent", true);
                bundle.putSerializable("key_beans", converBeanList(dataBean));

                JumperHelper.launchActivity(mContext, DoHomeWorkAct.class, bundle);
            }
        });
    }

    /**
     * Clears the adapter and picks a one-column list for empty input or a two-column grid
     * otherwise, then adds the data. Through getStudentDataSuccess only non-empty lists arrive, so
     * that path always gets the grid.
     */
    private void setStudent1VmData(List<ChallengeResp.StudentBean> student_data) {
        getAdapter().clearData();
        if (student_data == null || student_data.size() == 0) {
            setColunm1();
        } else {
            setColunm2();
        }
        getAdapter().addData(student_data);
    }

    /**
     * Same single-student fill and tap handling as setStudent1V1Datas.
     */
    private void setStudent1V1Data(ChallengeResp.StudentBean dataBean) {
        ImageLoader.loadImage(iv_video_cover, dataBean.getCover_url(), 0, 10);
        ImageLoader.loadCircle(dataBean.getHead_img(), iv_head);
        tv_name.setText(dataBean.getNickname());
        iv_video_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("key_int", 1);
                bundle.putInt("key_int1", 0);
                bundle.putBoolean("key_isstudent", true);
                bundle.putSerializable("key_beans", converBeanList(dataBean));

                JumperHelper.launchActivity(mContext, DoHomeWorkAct.class, bundle);
            }
        });
    }

    /**
     * Single-bean form of the list conversion; the same parsing rules and NumberFormatException
     * apply.
     */
    private ArrayList<VideoDetailResp> converBeanList(ChallengeResp.StudentBean dataBean) {
        ArrayList<VideoDetailResp> temp = new ArrayList<>();
        VideoDetailResp regData = new VideoDetailResp();
        ChallengeResp.StudentBean b = dataBean;
        regData.homework_id = Integer.parseInt(b.getHomework_id());
        regData.title = b.getTitle();
        regData.user_id = b.getUser_id();
        regData.nickname = b.getNickname();
        regData.head_img = b.getHead_img();
        regData.vote_num = Integer.parseInt(b.getVote_num());
        regData.comment_num = Integer.parseInt(b.getComment_num());
        regData.is_vote = b.getIs_vote();
        regData.status = Integer.parseInt(b.getStatus());
        regData.create_at = b.getCreate_at();
        regData.cover_url = b.getCover_url();
        regData.video_url = b.getVideo_url();
        regData.share_url = b.getShare_url();
        temp.add(regData);
        return temp;
    }

    /**
     * One vertical column; paging and pull-to-refresh both switched off.
     */
    private void setColunm1() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getRecyclerView().setLayoutManager(linearLayoutManager);
        getRecyclerView().setLoadingMoreEnabled(false);
        getRecyclerView().setPullRefreshEnabled(false);
    }

    private void setColunm2() {
        // Two spans, so submissions sit side by side in pairs.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        getRecyclerView().setLayoutManager(gridLayoutManager);
        getRecyclerView().setLoadingMoreEnabled(false);
        getRecyclerView().setPullRefreshEnabled(false);
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player consumed the press, for example by leaving
        // fullscreen, and then the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every JZ player when the screen leaves the foreground, so the teacher video
        // does not keep playing.
        JZVideoPlayer.releaseAllVideos();
    }
}
