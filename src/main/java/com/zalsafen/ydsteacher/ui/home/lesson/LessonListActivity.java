/*
 * Shows lessons in a two-column grid grouped under full-width section rows, below a list header
 * that holds a banner and one row of age tabs; a second tab row sits in the activity layout
 * outside the list. setViewsValue adds the header, sets up the grid, turns off pull refresh and
 * load more, then asks the presenter for the banner and starts the list load through initData. The
 * presenter's loadTitleCallback supplies a map from tab title to adapter position, and both tab
 * rows share one click callback so they move the list and stay on the same tab. A scroll listener
 * shows or hides the outer tab row as the header scrolls, and onDestroy sets a flag that stops
 * those updates.
 */
package com.zalsafen.ydsteacher.ui.home.lesson;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.base.ui.activity.BaseRecyclerViewActivity;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.base.ui.presenter.Presenter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.local.BannerBean;
import com.zalsafen.ydsteacher.bean.resp.HomeLessonListResp;
import com.zalsafen.ydsteacher.ui.IindicatorX;
import com.zalsafen.ydsteacher.ui.home.lesson.adapter.LessonListAdapter;
import com.zalsafen.ydsteacher.ui.home.lesson.logic.HomeLessonPresenter;
import com.zalsafen.ydsteacher.ui.home.lesson.logic.IHomeLessonContract;
import com.zalsafen.ydsteacher.widget.viewpager.beanner.BannerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

@Presenter(HomeLessonPresenter.class)
public class LessonListActivity extends BaseRecyclerViewActivity<HomeLessonListResp,IHomeLessonContract.IHomeLessonPresenter>
        implements IHomeLessonContract.IHomeLessonView<HomeLessonListResp> {
    private BannerView mHeaderBannnerView;
    /**
     * Tab row inside the list header, so it scrolls away with the header.
     */
    private IindicatorX mHeaderAgeIndicator;
    /**
     * Tab row from the activity's own layout, so it stays fixed while the list scrolls;
     * updateLessonStatus toggles it.
     */
    private IindicatorX mLessonAageIndicator;
    private View mHeaderView;
    /**
     * Set in onDestroy and checked by updateLessonStatus, so a scroll callback that arrives late
     * changes no views.
     */
    private boolean mIsDestroy = false;
    /**
     * Stays null until loadTitleCallback builds it; both tab rows then share this one instance.
     */
    private IindicatorX.ClickCallback mTabItemOnClickListener = null;

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        return new LessonListAdapter(mContext);
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_theme_list;
    }

    @Override
    public int getRecyclerId() {
        return R.id.rv_view;
    }

    @Override
    public void init() {
    }


    @Override
    public void initView() {
        // Inflated with no parent because it is only used as the list header that setViewsValue
        // adds.
        mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.item_home_lesson_header, null);
        mHeaderBannnerView = mHeaderView.findViewById(R.id.item_header_banner_view);
        mHeaderAgeIndicator = mHeaderView.findViewById(R.id.item_age_indicator);
        mLessonAageIndicator = findViewById(R.id.lesson_age_indicator);
    }

    @Override
    public void initListener() {
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The negated header top is how far the header has scrolled off the top, e.g. a
                // header top of -120 gives 120.
                super.onScrolled(recyclerView, dx, dy);
                //这里表示View第一行可见的position，只有为0的时候才表示position为0的item开始显示，
                updateLessonStatus(-mHeaderView.getTop(), ((XRecyclerView)recyclerView).getFirstVisibleItemPosition());
            }
        });
    }


    @Override
    public void setViewsValue() {
        setupNavigationView(false).initBaseNavigation(this, R.string.theme_list_title);
        getRecyclerView().addHeaderView(mHeaderView);
        setRecyclerViewParams();
        setupAdapter();
        getRecyclerView().setPullRefreshEnabled(false);
        getRecyclerView().setLoadingMoreEnabled(false);
        // Banner and list are requested one after the other, and their callbacks arrive
        // separately.
        getPresenter().loadBanner();
        initData(false);
        getRecyclerView().showRefresh();
    }


    private void setRecyclerViewParams() {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        // Section rows span both columns of the 2-column grid and every other row takes one, so
        // lessons sit two per row under full-width headers.
        getRecyclerView().setLayoutManager(layoutManager, new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemType = mAdapter.getItemViewType(position);
                if (itemType != LessonListAdapter.TYPE_SECTION) {//分区
                    return 1;
                }
                return 2;
            }
        });

        getRecyclerView().setPullRefreshEnabled(false);
        getRecyclerView().setLoadingMoreEnabled(false);
    }

    @Override
    public void onClickDispatch(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIsDestroy = true;
        // Removing the listeners means no scroll callback reaches updateLessonStatus after this
        // point.
        if (null != getRecyclerView()) {
            getRecyclerView().clearOnScrollListeners();
        }

        if (null != mHeaderBannnerView) {
            mHeaderBannnerView.onDestroy();
        }

    }

// ------------------------------------------------------ 以下为业务逻辑代码 ------------------------------------------------------

    @Override
    public void loadBannerCallback(List<BannerBean> data) {
        // Banner images are the cover URLs in the same order as data, so a click position indexes
        // straight back into data; a null data list would throw in this loop.
        List<String> bannerUrls = new ArrayList<>();
        for (BannerBean bean : data) {
            bannerUrls.add(bean.getCover_url());
        }

        mHeaderBannnerView.bindData(bannerUrls)
                .setOnBannerItemClickListener(new BannerView.OnBannerItemClickListener() {
                    @Override
                    public void onBannerItemClick(View view, int position) {
                        BannerBean.onBannerClick(data.get(position));
                    }
                }).setDotVisibility(View.INVISIBLE);
    }

    @Override
    public void loadTitleCallback(LinkedHashMap<String, Integer> titles) {
        // With null titles the tab rows stay unbound and mTabItemOnClickListener stays null.
        if (null == titles) {
            return;
        }
        // Built from the map's insertion order, so tab index i is the i-th key and index 0 is the
        // "all" entry the presenter puts first.
        List<String> titleList = new ArrayList<>();
        for (String key : titles.keySet()) {
            titleList.add(key);
        }

        mTabItemOnClickListener = new IindicatorX.ClickCallback() {
            @Override
            public void doCallback(int position) {
                // Tab 0 goes to the top; any other tab moves to its section row's stored position,
                // e.g. titles {all:0, A:0, B:4} make tab 2 move to position 4.
                if (position == 0) {
                    getRecyclerView().scrollToPosition(0);
                } else {
                    getRecyclerView().moveToPosition( titles.get(titleList.get(position)), 0);
                }
                // Both rows select the same index so the header tabs and the fixed tabs always
                // agree.
                mHeaderAgeIndicator.selectPosition(position);
                mLessonAageIndicator.selectPosition(position);
            }
        };
        mHeaderAgeIndicator.bindData(titleList);
        mHeaderAgeIndicator.setOnItemClickListener(mTabItemOnClickListener);
        mLessonAageIndicator.bindData(titleList);
        mLessonAageIndicator.setOnItemClickListener(mTabItemOnClickListener);
        // Selects the first tab on the fixed row only, and only after 140 ms.
        mLessonAageIndicator.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLessonAageIndicator.selectPosition(0);
            }
        }, 140);
    }

    /**
     * Hides the fixed tab row only when the first visible position is -1 or below and the header
     * has scrolled less than the header tab row's top offset; otherwise shows it, e.g. with the
     * tabs' top at 300, a scroll of 120 hides the row if the position is -1, and a scroll of 320
     * shows it.
     */
    private void updateLessonStatus(int localDy, int firstVisibleItemPosition) {
        if (mIsDestroy) {
            return;
        }
        if (firstVisibleItemPosition <= -1 && localDy < mHeaderAgeIndicator.getTop()) {
            mLessonAageIndicator.setVisibility(View.INVISIBLE);
        } else {
            mLessonAageIndicator.setVisibility(View.VISIBLE);
        }
    }




}
