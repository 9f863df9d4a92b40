/*
 * Shows a homework screen with two fragment pages under a tab indicator, a class picker dialog and
 * a sliding chapter panel. On start it asks the presenter for the class list and keeps the result
 * in mResp. Tapping the navigation title opens a dialog of those classes, and picking one requests
 * that class's chapters. The chapters callback records the class id, fills the two linked lists in
 * the rl_root panel and shows the class name in the title. A KEY_CHANGE_HOME_WORK event hides the
 * panel, stamps the chapter data with the recorded class id and passes it to both MyTaskFragment
 * pages.
 */
package ent.oneweone.cn.my.activity;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalsafen.common.widget.CommonViewPagerAdapter;
import cn.zalsafen.common.widget.CommonViewPagerAdapterIs;
import cn.zalsafen.common.widget.MyViewPager;
import cn.zalsafen.common.widget.PopupWindowWraps;

import com.base.ui.activity.BaseActivity;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.base.ui.presenter.Presenter;
import com.common.http.bean.BaseBean;
import com.library.common.Keys;
import com.library.util.AnimationUtil;
import com.library.util.EventBusUtils;
import com.library.util.piano.ToastUtil;

import ent.oneweone.cn.my.R;
import ent.oneweone.cn.my.adapters.MyTaskClassAdapter;
import ent.oneweone.cn.my.adapters.SelcContentAdapt;
import ent.oneweone.cn.my.adapters.SelcTitleAdapt;
import ent.oneweone.cn.my.bean.resp.ClassListResp;
import ent.oneweone.cn.my.bean.resp.TaskChapterResp;
import ent.oneweone.cn.my.bean.resp.TaskLessonResp;
import ent.oneweone.cn.my.contract.IMyHomeWorkContract;
import ent.oneweone.cn.my.fragment.MyTaskFragment;
import ent.oneweone.cn.my.presenter.GetClassInfoPresenter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import ss.com.reslib.widget.IRecyclerView;

/***
 * 我的作业
 */
@Presenter(value = GetClassInfoPresenter.class)
public class MyHomeWorkAct extends BaseActivity<IMyHomeWorkContract.IPresenter> implements IMyHomeWorkContract.IView, ViewPager.OnPageChangeListener {
    /**************  标题专用 **************/
    public List<String> mDataList = new ArrayList<>();//mDataList填充的数据源;如果是动态标题,则在init的时候去赋值哦
    /**
     * 是否启用动态标题;收到填写板块
     */
    public boolean manyTitles = false;
    /**************  标题专用**************/
    public CommonViewPagerAdapter mCommonViewPagerAdapter;

    public CommonNavigator mCommonNavigator;

    public MyHomeWorkAct() {
        super();
    }

    public MagicIndicator mMagicIndicator;
    public MyViewPager mCommonViewpager;
    /**
     * Both page references are set only when the pager adapter creates its pages, and they stay
     * null until then.
     */
    public MyTaskFragment mMyHomeWorkFragment;
    public MyTaskFragment mMyHomeWorkFragmentII;

    public View mNavigationFuncLayout;
    public View mPagesSpaceFuncView;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_my_homework;
    }

    /**
     * 初始化标题viewpager
     */
    public void initViewPager() {
        // The two titles are appended here, so this method runs once, from initView; their order
        // matches the adapter, where position 0 maps to mMyHomeWorkFragment and position 1 to
        // mMyHomeWorkFragmentII.
        mDataList.add("\u672a\u5ba1\u6838");
        mDataList.add("\u5df2\u5ba1\u6838");
        mMagicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        mNavigationFuncLayout = findViewById(R.id.navigation_func_layout);
        mPagesSpaceFuncView = findViewById(R.id.pages_space_func_layout);
        mCommonViewpager = (MyViewPager) findViewById(R.id.vp_viewpager);

        //navigation
        mCommonNavigator = new CommonNavigator(mContext, !manyTitles);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows mDataList, so the two titles added above give two tabs.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab title shifts between the grey normal color and the black selected color
                // as the page changes.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setTextSize(16.0f);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(mContext.getResources().getColor(R.color.color_9e9e9e));
                simplePagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.color_black));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab is the way to change page, because swiping is turned off
                        // in initView.
                        setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The underline is a rounded bar exactly 15dp wide and 3dp high, with the same
                // color at both ends and no vertical offset.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setYOffset(0);//无间隔距离
                //线宽固定为 lineWidth
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(mContext.getResources().getColor(R.color.color_ffce00),
                        mContext.getResources().getColor(R.color.color_ffce00));
                //lineHeight:线的高度
                //lineWidth:线的宽度
                indicator.setRoundRadius(100);
                indicator.setLineWidth(mContext.getResources().getDimensionPixelSize(R.dimen.dp_15));
                indicator.setLineHeight(mContext.getResources().getDimensionPixelSize(R.dimen.dp_3));
                return indicator;
            }
        });
        // Forwards every pager callback to the indicator so the underline and title colors follow
        // the page; without this the indicator would not move when setCurrentItem switches pages.
        mCommonViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mMagicIndicator.onPageScrolled(position, positionOffset,
                        positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mMagicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mMagicIndicator.onPageScrollStateChanged(state);
            }
        });
        mMagicIndicator.setNavigator(mCommonNavigator);
    }

    public void setCurrentItem(int index) {
        // Guards against a call before initViewPager has found the pager.
        if (mCommonViewpager != null) {
            mCommonViewpager.setCurrentItem(index);
        }
    }

    private LinearLayout mTitleParentLayout;
    private TextView mNamesTv;
    private RelativeLayout rl_root;
    private PopupWindowWraps mPopupWindowWraps;

    @Override
    public void initView() {
        /**************************初始化标题viewpager**************************/
        initViewPager();
        /**************************初始化标题viewpager**************************/
        // show departs select title;
        mTitleParentLayout = (LinearLayout) setupNavigationView(R.layout.selector_func_title_layout)
                .initBaseNavigation(this).findViewById(mNavigationWrap.build(), R.id.arrow_func_layout);
        // mNamesTv later shows the name of the class picked in the dialog.
        mNamesTv = mTitleParentLayout.findViewById(R.id.select_title_tv);

        // inner layouts
        rl_root = findViewById(R.id.rl_root);
        // These two lists live inside rl_root and make up the chapter panel that showChapterList
        // fills.
        mTitleFuncRecycleView = (IRecyclerView) findViewById(R.id.titile_func_layout);
        mContentFuncRecycleView = (IRecyclerView) findViewById(R.id.content_func_layout);
        /**************************初始化标题viewpager**************************/
        mCommonViewPagerAdapter = new CommonViewPagerAdapterIs(getSupportFragmentManager(), 2) {
            @Override
            public Fragment create(int position) {
                Fragment fragment = null;
                // Creating a page also stores it in a field so requestTask can reach both pages
                // later.
                if (position == 1) {
                    fragment = mMyHomeWorkFragmentII = (MyTaskFragment) MyTaskFragment.newInstance(new MyTaskFragment(), position);
                } else {
                    fragment = mMyHomeWorkFragment = (MyTaskFragment) MyTaskFragment.newInstance(new MyTaskFragment(), position);
                }
                return fragment;
            }
        };
        // Swiping is disabled, so pages change only through tab clicks.
        mCommonViewpager.setCanScrollble(false);//禁止viewpager 滚动
        mCommonViewpager.setAdapter(mCommonViewPagerAdapter);
        /**************************初始化标题viewpager**************************/
        setCurrentItem(0);
    }

    @Override
    public void init() {
    }

    @Override
    public void setViewsValue() {
        // The class list is fetched once here; the result arrives in getClassesCallback and is
        // used the next time the dialog opens.
        if (getPresenter() != null) {
            getPresenter().getClasses();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void initListener() {
        // Clicks on the title area go to onClickDispatch, which opens the class dialog.
        mTitleParentLayout.setOnClickListener(this);
    }

    @Override
    public void onClickDispatch(View v) {
        if (v == mTitleParentLayout) {
            showClassListDiglog();
        }
    }

    List<ClassListResp> mResp = new ArrayList<>();

    /**
     * A new dialog and adapter are built on every call from whatever mResp holds at that moment.
     */
    public void showClassListDiglog() {
        View v = View.inflate(mContext, R.layout.dialog_task_class_list, null);
        Dialog dialog = new Dialog(mContext, R.style.BaseDialogTheme);
        dialog.setContentView(v);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.custom_dialog_bottom_animstyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        RecyclerView rv_view_class = dialog.findViewById(R.id.rv_view_class);
        // With no classes loaded yet, the dialog still opens but its list is hidden.
        if (mResp != null && mResp.size() > 0) {
            rv_view_class.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_view_class.setLayoutManager(manager);
            MyTaskClassAdapter myTaskClassAdapter = new MyTaskClassAdapter(mContext);
            // The adapter's list is emptied before the classes are added, so it holds exactly the
            // entries of mResp.
            myTaskClassAdapter.getDataList().clear();
            rv_view_class.setAdapter(myTaskClassAdapter);
            myTaskClassAdapter.addData(mResp);
            myTaskClassAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void click(BaseBean data, int position) {
                    // The dialog closes before the chapter request, so a pick cannot be tapped
                    // twice in the same dialog.
                    dialog.dismiss();
                    ClassListResp classListResp = (ClassListResp) data;
                    if (getPresenter() != null) {
                        // The chapter result for this class arrives in getTaksChapteresCallback.
                        getPresenter().getTaksChapteres(classListResp.class_id);
                    }
                }

                @Override
                public void click(String text, int position) {

                }
            });
        } else {
            rv_view_class.setVisibility(View.GONE);
        }
    }

    private void requestTask(TaskChapterResp data) {
        // Chapter data is forwarded only when both pages exist; if either has not been created
        // yet, nothing is sent.
        if (mMyHomeWorkFragment != null && mMyHomeWorkFragmentII != null) {
            mMyHomeWorkFragment.execHttptask(data);
            mMyHomeWorkFragmentII.execHttptask(data);
        }
    }

    private String currentClassId;

    @Override
    public void doEvents(EventBusUtils.Events event) {
        super.doEvents(event);
        // Fired when a chapter is picked in the panel; the panel is hidden first, then both pages
        // get the request.
        if (event.cmd == Keys.KEY_CHANGE_HOME_WORK) {//选择目录回调
            hideRightReceiverView();
            TaskChapterResp data = (TaskChapterResp) event.data;
            // currentClassId comes from the last chapters callback that had lessons, or is null if
            // none has arrived yet.
            data.setClass_id(currentClassId);
            requestTask(data);
        }
    }

    @Override
    public void getClassesCallback(List<ClassListResp> resp) {
        // Replaces the list wholesale; an already open dialog keeps the list it was built from.
        mResp = resp;
    }

    @Override
    public void getTaksChapteresCallback(ClassListResp resp) {
        // A null response or one without lessons changes nothing: the panel, the title and the
        // previous class id all stay as they were.
        if (resp == null || resp.lesson_info == null || resp.lesson_info.size() <= 0) {
        } else {
            // The class id is recorded before the panel opens, so a later chapter event is paired
            // with this class.
            currentClassId = resp.class_id;
            showChapterList(resp.lesson_info);
            names(resp);
        }
    }

    private void names(ClassListResp resp) {
        // A missing or empty name leaves the previous title text in place.
        if (resp == null || TextUtils.isEmpty(resp.name)) {
        } else {
            mNamesTv.setText(resp.name);
        }
    }

    private boolean isShowLessonList;

    private void hideRightReceiverView() {
        isShowLessonList = false;
        // The panel is hidden and given a slide-to-the-right animation; isShowLessonList tracks
        // whether it is open.
        rl_root.setVisibility(View.GONE);
        rl_root.setAnimation(AnimationUtil.moveToViewRight());
    }

    private IRecyclerView mContentFuncRecycleView;
    private IRecyclerView mTitleFuncRecycleView;

    SelcTitleAdapt mSelcTitleAdapt;
    SelcContentAdapt mSelcContentAdapt;

    public void showChapterList(List<TaskLessonResp> data) {
        if (data != null && data.size() > 0) {
            isShowLessonList = true;
            // The panel becomes visible with a slide-in animation before its lists are filled.
            rl_root.setVisibility(View.VISIBLE);
            rl_root.setAnimation(AnimationUtil.moveToViewLocationRight());
            /**************** 初始标题**************/
            mTitleFuncRecycleView.setAdapter(mSelcTitleAdapt = new SelcTitleAdapt(mContext, data));

            // Every lesson's isSelc is cleared, so no lesson starts out marked selected.
            for (TaskLessonResp courseChapter : data) {
                courseChapter.isSelc = false;
            }
            /**************** 初始化标题下的内容**************/
            mContentFuncRecycleView.setAdapter(mSelcContentAdapt = new SelcContentAdapt(mContext, data, data.get(0).getChapter_info()));
            /**************** 联动adapter**************/
            mSelcTitleAdapt.bindAdapt(mSelcContentAdapt, data.get(0));

        } else {
            // Shown when the lesson list is null or empty, and the panel is left as it was.
            ToastUtil.showShort("\u6ca1\u6709\u76ee\u5f55\u6570\u636e");
        }
    }
}
