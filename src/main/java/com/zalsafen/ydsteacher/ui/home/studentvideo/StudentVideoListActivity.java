/*
 * Lists student videos in a refreshable recycler view with an optional message-wall header. init
 * reads the launch extras, and setViewsValue passes the class and lesson ids to the presenter. A
 * non-empty lesson id also adds the MessageWallView header and requests its data, which returns
 * through loadMessageWallCallback. Row video players are released when their row scrolls
 * off-screen, unless the current player is fullscreen. All players are released when the activity
 * is destroyed.
 */
package com.zalsafen.ydsteacher.ui.home.studentvideo;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.base.ui.activity.BaseRecyclerViewActivity;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.base.ui.presenter.Presenter;
import com.library.util.piano.JumperHelper;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.local.MessageWallBean;
import com.zalsafen.ydsteacher.bean.local.StudentVideoBean;
import com.zalsafen.ydsteacher.ui.home.studentvideo.adapter.StudentVideoListAdapter;
import com.zalsafen.ydsteacher.ui.home.studentvideo.logic.HomeStudentVideoPresenter;
import com.zalsafen.ydsteacher.ui.home.studentvideo.logic.IHomeStudentVideoContract;
import com.zalsafen.ydsteacher.ui.home.studentvideo.view.MessageWallView;

import java.util.List;

/**
 * 学生视频列表
 */
@Presenter(HomeStudentVideoPresenter.class)
public class StudentVideoListActivity extends BaseRecyclerViewActivity<StudentVideoBean, IHomeStudentVideoContract.IPresenter>
        implements IHomeStudentVideoContract.IView<StudentVideoBean> {

    /**
     * Bundle keys shared by show() and init().
     */
    private static final String EXTRA_LESSON_ID = "lesson_id";
    private static final String EXTRA_CLASS_ID = "class_id";
    private static final String EXTRA_PACK_ID = "pack_id";
    private static final String EXTRA_TITLE = "title";

    /**
     * Empty defaults apply only when there are no extras. Once extras exist, Bundle.getString
     * returns null for any absent key, so these fields can become null.
     */
    private String mLessonId = "";
    private String mClassId = "";
    private String mPackId = "";
    private String mTitle = "";

    private MessageWallView mHeaderView;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_home_student_video_list;
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        return new StudentVideoListAdapter(mContext);
    }

    @Override
    public void init() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            mLessonId = getIntent().getExtras().getString(EXTRA_LESSON_ID);
            mClassId = getIntent().getExtras().getString(EXTRA_CLASS_ID);
            mPackId = getIntent().getExtras().getString(EXTRA_PACK_ID);
            mTitle = getIntent().getExtras().getString(EXTRA_TITLE);
        }
    }

    @Override
    public void initView() {
        // The header is built once here but attached in setViewsValue only when a lesson id is
        // present.
        mHeaderView = new MessageWallView(getApplicationContext());
    }

    @Override
    public void initListener() {
        // 局部页面的视频播放器控件，当它滑出屏幕范围时，去释放它的播放器缓存
        getRecyclerView().addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Rows without a player give null and are skipped.
                JZVideoPlayer jzvd = view.findViewById(R.id.item_player);
                // Acts only when the detached row's data sources include the URI currently
                // playing.
                if (jzvd != null && JZUtils.dataSourceObjectsContainsUri(
                        jzvd.dataSourceObjects,
                        JZMediaManager.getCurrentDataSource())) {
                    JZVideoPlayer currentJzvd = JZVideoPlayerManager.getCurrentJzvd();
                    // Release is skipped in fullscreen so playback continues after the row leaves
                    // the screen.
                    if (currentJzvd != null && currentJzvd.currentScreen != JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN) {
                        JZVideoPlayer.releaseAllVideos();
                    }
                }
            }
        });
    }

    @Override
    public void setViewsValue() {
        setupNavigationView(false).initBaseNavigation(this, R.string.home_student_video_title);
        // The ids reach the presenter before any load is started below.
        getPresenter().setClassId(mClassId, mLessonId);
        // Launches through show() never put a lesson id, so mLessonId is null there.
        // TextUtils.isEmpty(null) is true, so no header is added and no message-wall data is
        // loaded.
        if (!TextUtils.isEmpty(mLessonId)) {
            getRecyclerView().addHeaderView(mHeaderView);
            getPresenter().loadMessageWallData();// 加载留言板数据
        }
        // The adapter must be set up before the refresh indicator is shown and the first data load
        // starts.
        setupAdapter();
        getRecyclerView().showRefresh();// 显示下拉刷新,显示视频列表
        initData(false);
    }

    @Override
    public void loadMessageWallCallback(List<MessageWallBean> list) {
        // The header renders the message-wall list from the presenter.
        mHeaderView.bindData(list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and frees any remaining player after the activity's own teardown.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onClickDispatch(View v) {

    }

    public static void show(Context context) {
        // Opens the list with an empty class id, title and pack id.
        show(context, "", "", "");
    }

    public static void show(Context context, String classId, String title, String packId) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_CLASS_ID, classId);
        bundle.putString(EXTRA_PACK_ID, packId);
        bundle.putString(EXTRA_TITLE, title);
        // Only class id, pack id and title are packed; no lesson id is put, so init leaves
        // mLessonId null.
        JumperHelper.launchActivity(context, StudentVideoListActivity.class, bundle);
    }

    @Override
    public int getRecyclerId() {
        return R.id.rv_view;
    }

}
