/*
 * Shows a course catalog as two horizontal rows. The top row has one tab per CataLogResp passed to
 * setLeftData, and the bottom row shows the selected tab's children in blocks of three. init reads
 * the MyCourseResp from the "class_bean" extra for the chapter id, theme number and title.
 * setViewsValue then gives the chapter id to the presenter, starts loading, and picks the
 * background and title color from the theme number. Tapping a top tab re-highlights the tabs and
 * rebuilds the bottom row; tapping a child opens CourseDetailPlayAcitivityLand with the whole list
 * and both positions, while the play button opens ChallengeAcitivity with the course bean.
 */
package com.zalsafen.ydsteacher.ui.course.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalsafen.common.bean.resp.MyCourseResp;

import com.base.ui.activity.BaseRecyclerViewActivity;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.base.ui.presenter.Presenter;
import com.base.util.StatusBarCompat;
import com.library.common.Keys;
import com.library.log.LogUtils;
import com.library.util.CutoutBrandFitUtil;
import com.library.util.EventBusUtils;
import com.library.util.piano.JumperHelper;
import com.library.util.piano.ToastUtil;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.resp.CataLogResp;
import com.zalsafen.ydsteacher.ui.course.adapter.CatalogLeftAdapger;
import com.zalsafen.ydsteacher.ui.course.adapter.OnCDlandAdapterListener;
import com.zalsafen.ydsteacher.ui.course.contract.CataLogContract;
import com.zalsafen.ydsteacher.ui.course.presenter.CataLogPresenter;
import com.zalsafen.ydsteacher.widget.catalogview.CatalogSecondItemBottomLayout;
import com.zalsafen.ydsteacher.widget.catalogview.CatalogSecondItemLayout;
import com.zalsafen.ydsteacher.widget.catalogview.ICatalogSecondItem;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * The annotation names CataLogPresenter as this screen's presenter, which setViewsValue reaches
 * through getPresenter to set the chapter id before loading.
 */
@Presenter(CataLogPresenter.class)
public class CataLogAcitivity extends BaseRecyclerViewActivity<CataLogResp, CataLogContract.ICataLogPresenter> implements CataLogContract.ICataLogView<CataLogResp>, CustomAdapt {
    @BindView(R.id.empty_layout)
    RelativeLayout empty_layout;
    @BindView(R.id.fl_layout)
    FrameLayout fl_layout;
    @BindView(R.id.catalog_play)
    ImageView catalog_play;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.hor_scrollView_top_data)
    HorizontalScrollView hor_scrollView_top_data;
    @BindView(R.id.ll_addview_top)
    LinearLayout ll_addview_top;
    @BindView(R.id.hor_scrollView_bottom_data)
    HorizontalScrollView hor_scrollView_bottom_data;
    @BindView(R.id.ll_addview_bottom)
    LinearLayout ll_addview_bottom;
    /**
     * Course handed in by the caller. It is null when the extra is missing; then the play button
     * does nothing and no chapter id or title is set.
     */
    private MyCourseResp courseResp;
    @BindView(R.id.tv_one_catalog_title)
    TextView tv_one_catalog_title;
    private String chapter_id;
    private String chapter_id1_name;
    /**
     * Theme number from the course. It stays 0 without a course, which falls into the default
     * branch of the switch in setViewsValue.
     */
    private int directory_type;
    /**
     * Index of the last tapped top tab; clickSecondCatalog highlights only the entry at this index
     * in layouts.
     */
    private int currentClickPos;
    private int topScrollowViewWidth;
    private int topScrollowViewWidthData;
    private int topScrollowViewWidthBottom;
    private int topScrollowViewWidthDataBottom;
    private int totalRecevierWidth;
    /**
     * Top tabs in the order they reported their width through itemInterface; it is cleared at the
     * start of each setLeftData.
     */
    private List<CatalogSecondItemLayout> layouts = new ArrayList<>();
    private double proportionNum = 0.2;
    private double proportionNumBottom = 0.2;
    private int screenWidth;
    @Override
    public void onRefreshComplete() {

    }
    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // The adapter is created once and then reused, so initListener and setLeftData work on the
        // same CatalogLeftAdapger.
        if (mAdapter != null) {
            return mAdapter;
        }
        mAdapter = new CatalogLeftAdapger(mContext);
        return mAdapter;
    }
    @Override
    public void onClickDispatch(View v) {
        // Handles the back and play views, which initListener registers with this activity as
        // their click listener.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.catalog_play:
                // Without a course there is nothing to pass on, so the tap is ignored.
                if (courseResp == null) return;
                Bundle bundle = new Bundle();
                bundle.putParcelable("class_bean", courseResp);
                JumperHelper.launchActivity(mContext, ChallengeAcitivity.class, bundle);
                break;
        }
    }

    @Override
    public void init() {
        // Devices with a display cutout get StatusBarCompat's full-screen status bar; others hide
        // the status bar through the window flag.
        if (CutoutBrandFitUtil.isHaveCutout(mContext)) {
            StatusBarCompat.setStatusBarFullScreen(this);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        courseResp = getIntent().getParcelableExtra("class_bean");

        if (courseResp != null) {

            chapter_id = courseResp.getChapter_id1();//获取章节id
            directory_type = courseResp.getDirectory_type();//获取主题样式
            // A missing name is stored and shown as an empty string.
            chapter_id1_name = (courseResp.getChapter_id1_name() == null) ? "" : courseResp.getChapter_id1_name();
            tv_one_catalog_title.setText(chapter_id1_name);
        }
    }

    @Override
    public void initListener() {
        catalog_play.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        // Child taps inside the adapter's list reach the listener field below, which opens the
        // playback screen.
        CatalogLeftAdapger catalogAdapger = (CatalogLeftAdapger) getAdapter();
        if (catalogAdapger != null) {
            catalogAdapger.setListener(listener);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void setViewsValue() {

        // The catalog is loaded in one go, so pull-to-refresh and load-more are both turned off.
        getRecyclerView().setPullRefreshEnabled(false);
        getRecyclerView().setLoadingMoreEnabled(false);

        //请求章节信息
        getPresenter().setChapterId(chapter_id);
        // The chapter id must be set before initData so that the request carries it; init has
        // already read it from the intent.
        this.initData(true);
        // Picks the background and title color from the theme number. Case 5 keeps the layout's
        // defaults. Any other unlisted value, including 0 when no course came in, gets the
        // experience background and leaves the title color unchanged.
        switch (directory_type) {
            case 1:
                fl_layout.setBackgroundResource(R.drawable.planet_sec_bg);
                tv_one_catalog_title.setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
                break;
            case 2:
                fl_layout.setBackgroundResource(R.drawable.planet_sec_bg);
                tv_one_catalog_title.setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
                break;
            case 3:
                fl_layout.setBackgroundResource(R.drawable.parchment_sec_bg);
                tv_one_catalog_title.setTextColor(ContextCompat.getColor(mContext, R.color.color_003857));
                break;
            case 4:
                fl_layout.setBackgroundResource(R.drawable.parchment_sec_bg);
                tv_one_catalog_title.setTextColor(ContextCompat.getColor(mContext, R.color.color_003857));
                break;
            case 5:
                break;
            case 6:
                fl_layout.setBackgroundResource(R.drawable.experience_sec_bg);
                tv_one_catalog_title.setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
                break;
            case 7://音乐
                fl_layout.setBackgroundResource(R.drawable.music_sec_bg);
                tv_one_catalog_title.setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
                break;
            case 8://旅行
                fl_layout.setBackgroundResource(R.drawable.trip_sec_bg);
                tv_one_catalog_title.setTextColor(ContextCompat.getColor(mContext, R.color.color_4C9947));
                break;
            default:
                fl_layout.setBackgroundResource(R.drawable.experience_sec_bg);
                break;
        }
    }

    public void setViewsValue1() {
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_catalog;
    }

    @Override
    public int getRecyclerId() {
        return R.id.recyclerView_left;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showError(String message) {
        // The loading dialog is dismissed here too, so a failed request does not leave it on
        // screen.
        ToastUtil.showShort(message);
        hideLoadingDialog();
    }

    @Override
    public void getCataLogEmpty() {
        // Shows the empty-state layout; nothing in this class hides it again.
        empty_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Only the child-list callback acts; the item and child-item callbacks are left empty.
     */
    OnCDlandAdapterListener listener = new OnCDlandAdapterListener() {

        @Override
        public void setOnItemClickListener(CataLogResp cataLogResp, int position) {

        }

        @Override
        public void setOnChildItemClickListener(CataLogResp.ChildrenBean cataLogResp, int positiion) {

        }

        @Override
        public void setOnChildItemListClickListener(List<CataLogResp> cataLogRespListList, CataLogResp.ChildrenBean cataLogResp, int lisetPositiion, int position) {
            //子项点击事件
            Bundle bundle = new Bundle();
            // Passes the child's id and title, lisetPositiion as the position, position as the
            // second position, and the whole list. The list must be an ArrayList at runtime for
            // the cast to succeed.
            bundle.putString("class_chapter_id", cataLogResp.getChapter_id());
            bundle.putString("class_chapter_title", cataLogResp.getName());
            bundle.putInt("class_chapter_bean_position", lisetPositiion);
            bundle.putInt("class_chapter_bean_second_position", position);
            bundle.putParcelableArrayList("class_chapter_bean_list", (ArrayList<? extends Parcelable>) cataLogRespListList);
            JumperHelper.launchActivity(mContext, CourseDetailPlayAcitivityLand.class, bundle);
        }
    };

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setLeftData(List<CataLogResp> cataLogResps) {
        // Clears the adapter data and the tab list before building the top row. A null or empty
        // cataLogResps adds no tabs.
        getAdapter().getDataList().clear();
        hideLoadingDialog();
        // The width sum starts at minus the screen width, and itemInterface adds each tab's
        // reported width to it.
        topScrollowViewWidthData = -screenWidth;
        layouts.clear();
        if (cataLogResps != null && cataLogResps.size() > 0) {
            for (int i = 0; i < cataLogResps.size(); i++) {
                CataLogResp clr = cataLogResps.get(i);
                CatalogSecondItemLayout layout = new CatalogSecondItemLayout(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layout.setLayoutParams(params);
                layout.chapter_tv.setText(clr.getName());
                layout.pos = i;
                layout.setItemInterface(itemInterface);

                // The first tab starts selected and fills the bottom row, so a chapter's children
                // show before any tap.
                if (i == 0) {//默认选中第一个

                    layout.setTvBackgroundAndText(true, directory_type);
                    setChildData(clr.getChildren(), layout.pos, cataLogResps);
                } else {
                    layout.setTvBackgroundAndText(false, directory_type);
                }


                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The tapped tab is highlighted directly, which also covers a tab not yet
                        // in layouts. clickSecondCatalog then resets the others and relies on each
                        // tab sitting in layouts at the index equal to its pos.
                        currentClickPos = layout.pos;
                        layout.setTvBackgroundAndText(true, directory_type);
                        clickSecondCatalog();
                        setChildData(clr.getChildren(), layout.pos, cataLogResps);
                    }
                });
                ll_addview_top.addView(layout);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    ICatalogSecondItem itemInterface = new ICatalogSecondItem() {
        @Override
        public void returnWidth(int width, CatalogSecondItemLayout layout) {
            topScrollowViewWidthData += width;
            layouts.add(layout);
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void clickSecondCatalog() {
        // Selects the entry at currentClickPos and resets every other entry in layouts, using the
        // same theme number for both styles.
        for (int i = 0; i < layouts.size(); i++) {
            CatalogSecondItemLayout secondItemLayout = layouts.get(i);
            if (i == currentClickPos) {
                secondItemLayout.setTvBackgroundAndText(true, directory_type);
            } else {
                secondItemLayout.setTvBackgroundAndText(false, directory_type);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void setChildData(List<CataLogResp.ChildrenBean> datas, int secondPos, List<CataLogResp> cataLogResps) {
        List<List<CataLogResp.ChildrenBean>> lists = new ArrayList<>();
        int listSize = datas.size() % 3 == 0 ? datas.size() / 3 : datas.size() / 3 + 1;
        for (int i = 0; i < listSize; i++) {
            List<CataLogResp.ChildrenBean> list = new ArrayList<>();
            for (int a = i * 3; a <= (3 * (i + 1) - 1); a++) {

                // Indices past the end are skipped, so only the last block can be short. An empty
                // datas gives no blocks and just clears the bottom row.
                if (a > datas.size() - 1) continue;
                list.add(datas.get(a));
            }
            lists.add(list);
        }
        // The old chapter's blocks are removed before the new ones are added.
        ll_addview_bottom.removeAllViews();
        topScrollowViewWidthDataBottom = -screenWidth;
        if (lists.size() > 0) {
            for (int i = 0; i < lists.size(); i++) {
                List<CataLogResp.ChildrenBean> list = lists.get(i);
                CatalogSecondItemBottomLayout secondItemBottomLayout = new CatalogSecondItemBottomLayout(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                secondItemBottomLayout.setLayoutParams(params);
                for (int a = 0; a < list.size(); a++) {
                    // The block view must offer a slot in linearLayoutArrayList for each entry in
                    // the block. The child's overall index is 3 * i + a, so block 2, slot 0 is
                    // child 6.
                    secondItemBottomLayout.setTvText(a, list.get(a).getName());
                    CataLogResp.ChildrenBean bean = list.get(a);
                    secondItemBottomLayout.linearLayoutArrayList.get(a).setOnClickListener(new ChildListener(secondItemBottomLayout, cataLogResps, bean, secondPos, 3 * i + a));
                }
                ll_addview_bottom.addView(secondItemBottomLayout);
            }
        }
    }

    public int getScollYDistance() {
        return 0;
    }

    public int getScollYDistance1() {
        return 0;
    }

    public void method1() {
    }

    /**
     * Click handler for one child in the bottom row. It keeps the full catalog list and the
     * child's two positions so the playback screen can open at that child.
     */
    class ChildListener implements View.OnClickListener {

        private CatalogSecondItemBottomLayout layout;
        private List<CataLogResp> beans;
        private CataLogResp.ChildrenBean bean;
        private int secondPos;
        private int thirdPos;

        public ChildListener(CatalogSecondItemBottomLayout layout, List<CataLogResp> beans, CataLogResp.ChildrenBean bean, int secondPos, int thirdPos) {

            this.layout = layout;
            this.bean = bean;
            this.beans = beans;
            this.secondPos = secondPos;
            this.thirdPos = thirdPos;
        }

        @Override
        public void onClick(View view) {
            // Uses the same keys as the adapter callback: thirdPos is the child's index among the
            // tab's children and secondPos is the tab index. beans must be an ArrayList at runtime
            // for the cast.
            Bundle bundle = new Bundle();
            bundle.putString("class_chapter_id", bean.getChapter_id());
            bundle.putString("class_chapter_title", bean.getName());
            LogUtils.e("bean.getName()--- ---" + bean.getName());
            bundle.putInt("class_chapter_bean_position", thirdPos);
            bundle.putInt("class_chapter_bean_second_position", secondPos);
            bundle.putParcelableArrayList("class_chapter_bean_list", (ArrayList<? extends Parcelable>) beans);
            JumperHelper.launchActivity(mContext, CourseDetailPlayAcitivityLand.class, bundle);
        }
    }


    @Override
    public void doEvents(EventBusUtils.Events events) {
        super.doEvents(events);
        // A successful login closes this screen.
        if (events.cmd == Keys.KEY_CMD_LOGIN_SUCCESS) {
            finish();
        }
    }

    @Override
    public boolean isBaseOnWidth() {
        // With false, AutoSize adapts by screen height, so the value from getSizeInDp is taken as
        // the design height in dp.
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }
}
