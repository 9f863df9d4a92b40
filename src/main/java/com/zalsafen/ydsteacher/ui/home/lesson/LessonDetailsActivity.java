/*
 * Course detail screen. setViewsValue reads the lesson id from the intent and asks the presenter
 * for data. getDataCallback then fills the text views, loads the info page into the web view,
 * starts the intro video and shows up to five avatar images, and stores the response in mResp,
 * which the share and avatar-row clicks need. The consult button opens an AddressSelector panel;
 * picking a school opens a call dialog for that school's landline, which asks for the CALL_PHONE
 * permission before dialing.
 */
package com.zalsafen.ydsteacher.ui.home.lesson;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;
import cn.zalsafen.common.permission.PermissionCompat;
import cn.zalsafen.common.widget.DialogUtils;
import cn.zalsafen.common.widget.IWeb;

import com.base.ui.activity.BaseActivity;
import com.base.ui.presenter.Presenter;
import com.base.util.MyStatusBarUtil;
import com.library.common.LocalSaveServHelper;
import com.library.log.LogUtils;
import com.library.util.AnimationUtil;
import com.library.util.ScreenUtil;
import com.library.util.activity.ActivityUtils;
import com.library.util.glide.ImageLoader;
import com.library.util.piano.JumperHelper;
import com.library.util.piano.Tools;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.resp.LessonDetailResp;
import com.zalsafen.ydsteacher.ui.home.lesson.logic.ILessonDetailsContract;
import com.zalsafen.ydsteacher.ui.home.lesson.logic.LessonDetailsPresenter;
import com.zalsafen.ydsteacher.ui.home.studentvideo.StudentVideoListActivity;
import com.zalsafen.ydsteacher.widget.addresssel.AddressSelector;
import com.zalsafen.ydsteacher.widget.addresssel.OnAddressSelectedListener;
import com.zalsafen.ydsteacher.widget.addresssel.bean.City;
import com.zalsafen.ydsteacher.widget.addresssel.bean.County;
import com.zalsafen.ydsteacher.widget.addresssel.bean.Province;
import com.zalsafen.ydsteacher.widget.addresssel.bean.SchoolResp;
import com.zalsafen.ydsteacher.widget.player.Player;

import ent.zalsafen.cn.registers.bean.resp.UserInfosResp;

import java.util.List;

import sellelix.cn.appwidgets.shoppingcity.XImageViewGroups;
import sellelix.cn.imageviews.CircleImageView;

import lib.comm.umengs.ShareTool;
import lib.comm.umengs.bean.ShareDomains;

import ss.com.reslib.utils.CommonCallBackI;

/**
 *
 *   描述：课程介绍
 */
@Presenter(LessonDetailsPresenter.class)
public class LessonDetailsActivity extends BaseActivity<ILessonDetailsContract.IPresenter> implements ILessonDetailsContract.IView{

    @BindView(R.id.player_func_layout)
    JZVideoPlayerStandard video_play;
    @BindView(R.id.lesson_title)
    TextView lesson_title;
    @BindView(R.id.lesson_desc)
    TextView lesson_desc;
    @BindView(R.id.lesson_count)
    TextView lesson_count;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_share)
    ImageView iv_share;

    /**
     * Taken from the "key_string" extra; it is null if the extra is absent and is passed to the
     * presenter as is.
     */
    private String lessonId;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_lesson_details;
    }

    @Override
    public void init() {

        MyStatusBarUtil.setStatusBarLightMode(this, true);
    }

    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.tv_consult)
    TextView tv_consult;
    @BindView(R.id.tv_entry)
    TextView tv_entry;
    @BindView(R.id.tv_long_desc)
    TextView tv_long_desc;
    public XImageViewGroups mInfosFuncLayout;
    public IWeb mWebView;
    public NestedScrollView mNestedScrollView;

    @Override
    public void initView() {
        mInfosFuncLayout=(XImageViewGroups)findViewById(R.id.infos_func_layout);
        mNestedScrollView=(NestedScrollView)findViewById(R.id.NestedScrollView);
        mWebView=(IWeb) findViewById(R.id.comm_web_view);

        iv_back.setOnClickListener(this);
        iv_share.setOnClickListener(this);

        // The scroll view's bottom margin is set to 0 only when stored user info exists and
        // reports a teacher; otherwise the layout's margin stays.
        UserInfosResp userInfo = (UserInfosResp) LocalSaveServHelper.getUserInfos(mContext);
        if (null != userInfo && userInfo.isTeacher()){
            ViewGroup.MarginLayoutParams lm= (ViewGroup.MarginLayoutParams) mNestedScrollView.getLayoutParams();
            if(null != lm){
                lm.bottomMargin= 0;
                mNestedScrollView.setLayoutParams(lm);
            }
        }

    }

    private void showConsultDialog(String phone) {
        // Copied to a final local so the nested callbacks can read it.
        final String number = phone;
        DialogUtils.showConslutDiglog(mContext, phone, new CommonCallBackI() {
            @Override
            public void doCallback(Object... objects) {
                // The dialog helper passes the dialog as the first callback argument, and it is
                // dismissed only after the permission is granted and the call is placed.
                final Dialog mDialog = (Dialog) objects[0];
                PermissionCompat.tryReqs(LessonDetailsActivity.this, new PermissionCompat.PerCompatCallbackAdpt(){
                    @Override
                    public void ok(int reqCode) {
                        Tools.callPhone(mContext, number);
                        mDialog.dismiss();
                    }

                    @Override
                    public void refuse(int reqCode) {
                        // On refusal only a toast is shown, and the dialog stays open.
                        Tools.showToast("请给予打电话权限");
                    }

                    @Override
                    public void goSettings(int reqCode) {
                        // Only a log line is written here; no screen is opened.
                        LogUtils.e("==============请去setting界面==============");

                    }
                }, Manifest.permission.CALL_PHONE);

            }
        });

    }

    @Override
    public void initListener() {
        tv_consult.setOnClickListener(this);
        tv_entry.setOnClickListener(this);
        // The avatar row is clickable too, but onClickDispatch acts on it only once mResp is set.
        mInfosFuncLayout.setOnClickListener(this);
    }

    @Override
    public void setViewsValue() {
        lessonId = getIntent().getStringExtra("key_string");
        if (getPresenter() != null){
            getPresenter().getData(lessonId);
        }

        // The selector panel is filled now, independently of the data request; tv_consult only
        // changes its visibility.
        initAddressSelector();
    }

    private void initAddressSelector() {
        AddressSelector addressSelector = new AddressSelector(this);
        View addressSelView = addressSelector.getView();
        ll_container.addView(addressSelView);
        // Unlike the sign-up form, this selector is asked to show phone numbers, and a chosen
        // school leads to a call dialog for its landline instead of storing an id.
        addressSelector.setShowPhone(true);
        addressSelector.getProvinces();
        addressSelector.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county,SchoolResp resp) {
                showConsultDialog(resp.landline);
            }
        });
        addressSelector.setOnDialogCloseListener(new AddressSelector.OnDialogCloseListener() {
            @Override
            public void dialogclose() {
                hideAddressSelLayout();
            }
        });
    }

    /**
     * 隐藏 地址选择器
     */
    private void hideAddressSelLayout(){
        if (ll_container.getVisibility() == View.VISIBLE){
            ll_container.setVisibility(View.GONE);
            ll_container.setAnimation(AnimationUtil.moveToViewRight());
        }
    }

    /**
     * 显示 地址选择器
     */
    private void showAddressSelLayout(){
        if (ll_container.getVisibility() != View.VISIBLE){
            ll_container.setVisibility(View.VISIBLE);
            ll_container.setAnimation(AnimationUtil.moveToViewLocationRight());
        }
    }

    /**
     * Null until getDataCallback runs; while it is null, share reports failure and the avatar row
     * ignores clicks.
     */
    private LessonDetailResp mResp;

    @Override
    public void onClickDispatch(View v) {
        if (v == iv_back){
            finish();
        }else if (v == iv_share){
            if (mResp != null){
                ShareDomains shareDomains = new ShareDomains();
                shareDomains.title = mResp.getName();
                shareDomains.desc = mResp.getName();
                shareDomains.pic = mResp.getCover_url();
                shareDomains.showType = 2;
                shareDomains.url = mResp.getShare_url();
                ShareTool.runShare(LessonDetailsActivity.this, shareDomains);
            }else {
                Tools.showToast("分享失败~");
            }
        }else if (v == tv_entry){
            // Opens the sign-up form with no extras; the form picks its own school.
            ActivityUtils.launchActivity(mContext, EntryFillinInfoActivity.class);
        }else if (v == tv_consult){
            showAddressSelLayout();
        }else if (v == mInfosFuncLayout && mResp != null){ //视频列表
            Bundle bundle = new Bundle();
            // The list screen gets the lesson id from the response under "lesson_id", not the
            // intent's lessonId.
            bundle.putString("lesson_id",mResp.getLesson_id());
            JumperHelper.launchActivity(mContext, StudentVideoListActivity.class, bundle);
        }
    }

    @Override
    public void getDataCallback(LessonDetailResp resp) {
        mResp = resp;
        // resp is used without a null check, so the presenter must pass a non-null response.
        lesson_title.setText(resp.getName());
        lesson_desc.setText(resp.getDesc());
        // The chapter count is wrapped in the "共…节" text, so 12 gives "共12节".
        lesson_count.setText("共"+resp.getChapter_count()+"节");
        tv_long_desc.setText(resp.getRecommend());

        mWebView.loadUrl(resp.getInfo_url());
        // The video needs both URLs, and videoPlay does nothing if either is empty; a null or
        // empty image list likewise leaves the avatar row untouched.
        videoPlay(mResp.getVideo_url(), mResp.getCover_url());
        addImages(mResp.getBbs_images());
    }

    @Override
    protected void onDestroy() {
        // Releases every JZVideoPlayer before the activity's own teardown.
        JZVideoPlayer.releaseAllVideos();
        super.onDestroy();
    }

    public void videoPlay(String videoPlayUrl, String coverUrl) {
        // Returns early if either URL is empty, so the cover is required as well as the video.
        if (TextUtils.isEmpty(videoPlayUrl) || TextUtils.isEmpty(coverUrl)) return;
        if(null != video_play){
            video_play.topContainer.setVisibility(View.GONE);
            video_play.bottomContainer.setVisibility(View.GONE);
            // After the cover is loaded, playback starts only when the player is not already in
            // the playing state, so a second data callback does not restart a running video.
            ImageLoader.loadImage(video_play.thumbImageView, coverUrl);
            // 状态3: 播放中
            if(video_play.currentState!=JZVideoPlayer.CURRENT_STATE_PLAYING){
                System.out.println("播放器状态3=播放中:"+ video_play.currentState);
                Player.play(video_play, videoPlayUrl, "", "", false);
                Player.startPlay(video_play);
            }else{
                LogUtils.e("===播放器状态3=播放中:"+ video_play.currentState);
            }
        }else{
            LogUtils.e("===播放器为空");
        }
    }

    public void addImages(List<String> imgs) {
        if(null==imgs || imgs.isEmpty()){
            return;
        }
        mInfosFuncLayout.removeAllViews();
        // Earlier avatars are removed first, so a repeated call replaces the row instead of
        // appending to it.
        mInfosFuncLayout.setGravity(Gravity.CENTER_VERTICAL);
        ScreenUtil.getScreenWidth(mContext);
        // The border used is borderWith/2 with integer division: a value of 6 gives 3, and 5 gives
        // 2.
        int borderWith = ScreenUtil.getDpValue(mContext, 2);
        for (int i=0; i<imgs.size(); i++) {
            // The loop stops after index 4, so at most five avatars appear; a list of 7 URLs shows
            // only the first 5.
            if(i>4){
                break;
            }
            //最多显示5个
            CircleImageView mImageView=new CircleImageView(mContext);
            // Each avatar is a 22dp-derived square. Every avatar after the first gets a negative
            // left margin derived from 10, so neighbours overlap by that amount and the row
            // stacks.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.getDpValue(mContext, 22), ScreenUtil.getDpValue(mContext, 22));
            if(i>0){
                params.setMargins(-ScreenUtil.getDpValue(mContext, 10), 0, 0, 0);
            }
            mImageView.setBorderColor(Color.WHITE);
            mImageView.setBorderWidth(borderWith/2);
            mImageView.setLayoutParams(params);
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            String url=imgs.get(i);
            ImageLoader.setImage(mContext, mImageView, url, R.drawable.temp_icon);
            mInfosFuncLayout.addView(mImageView);
        }
    }
}
