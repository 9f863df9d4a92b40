/*
 * Shows a course's lesson map. The activity reads a course from its launch intent, asks its
 * presenter for the chapter list, and places one tappable marker per lesson over a large
 * background picture that scrolls sideways. getDatumSuccess pads or trims the list to a fixed
 * count for the course's directory_type. setImageAndData and setDatumNew then build a coordinate
 * table and add ImageViews to fl_addview, each showing an open or closed picture from its entry's
 * is_lock flag. Most coordinates are percentages of the background, scaled by proportion, which
 * setIv_SubBackGround fills in. Tapping an unlocked marker, or a lesson the optional web page
 * reports through its bridge, writes that chapter into courseResp and opens CataLogAcitivity.
 */
package com.zalsafen.ydsteacher.ui.course.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import butterknife.BindView;

import cn.zalsafen.common.bean.resp.MyCourseResp;

import com.base.ui.activity.BaseRecyclerViewActivity;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.base.ui.presenter.Presenter;
import com.base.util.HtmlJumps;
import com.library.common.LocalSaveServHelper;
import com.library.log.LogUtils;
import com.library.util.ArithUtil;
import com.library.util.DeviceUtils;
import com.library.util.ScreenUtil;
import com.library.util.activity.ActivityUtils;
import com.library.util.piano.JumperHelper;
import com.library.util.piano.ToastUtil;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.resp.CatalogFirstResp;
import com.zalsafen.ydsteacher.ui.course.adapter.CatalogFirstAdapger;
import com.zalsafen.ydsteacher.ui.course.adapter.CatalogFirstPageAdapter;
import com.zalsafen.ydsteacher.ui.course.contract.CatalogFirstContract;
import com.zalsafen.ydsteacher.ui.course.presenter.CatalogFirstPresenter;
import com.zalsafen.ydsteacher.widget.MyViewPager;
import com.zalsafen.ydsteacher.widget.X5WebView;
import com.zalsafen.ydsteacher.widget.catalogview.CatalogFirstView;
import com.zalsafen.ydsteacher.widget.catalogview.CatalogViewBean;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;

import ent.zalsafen.cn.registers.bean.resp.UserInfosResp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * The Presenter annotation names CatalogFirstPresenter as this screen's presenter type;
 * getPresenter() hands it back, and its results arrive through getDatumSuccess and showError.
 * CustomAdapt lets this screen choose its own AutoSize design size through getSizeInDp and
 * isBaseOnWidth.
 */
@Presenter(value = CatalogFirstPresenter.class)
public class CatalogFirstTestAcitivity extends BaseRecyclerViewActivity<CatalogFirstResp, CatalogFirstContract.ICatalogFirstPresenter> implements
        CatalogFirstContract.ICatalogFirstView<CatalogFirstResp>, CustomAdapt {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Container for the X5WebView that initWebView creates at runtime; setImageAndData hides it
     * for every marker-map directory type.
     */
    @BindView(R.id.layoutWebView)
    FrameLayout layoutWebView;
    @BindView(R.id.bt_course_intro)
    ImageView bt_course_intro;
    /**
     * Fixed-rectangle catalog view filled by setDatum; setIv_SubBackGround and setImageAndData
     * both keep it hidden, and onDestroy strips its children and nulls the field.
     */
    @BindView(R.id.catalogFirstView)
    CatalogFirstView catalogFirstView;

    /**
     * Pager hidden by setImageAndData for marker-map types and for the default branch;
     * mViewPageAdapter is built for it in initView.
     */
    @BindView(R.id.view_page)
    MyViewPager viewPage;
    private CatalogFirstPageAdapter mViewPageAdapter;
    /**
     * Null until initWebView runs; addJavascriptInterface and onDestroy both check for null before
     * touching it.
     */
    X5WebView detaliWeb;
    /**
     * Ten pictures per set, read only by setDatum for directory types 1 to 3: imageResources1, 2
     * and 3 serve unlocked entries and imageResources11, 12 and 13 locked ones, indexed by lesson
     * position.
     */
    private int[] imageResources1 = {
            R.drawable.manor_p1,  // 第一张图片的资源ID
            R.drawable.manor_p2,  // 第二张图片的资源ID
            R.drawable.manor_p3, R.drawable.manor_p4, R.drawable.manor_p5,
            R.drawable.manor_p6, R.drawable.manor_p7, R.drawable.manor_p8,
            R.drawable.manor_p9, R.drawable.manor_p10
    };
    private int[] imageResources2 = {
            R.drawable.detective_p1,  // 第一张图片的资源ID
            R.drawable.detective_p2,  // 第二张图片的资源ID
            R.drawable.detective_p3, R.drawable.detective_p4, R.drawable.detective_p5,
            R.drawable.detective_p6, R.drawable.detective_p7, R.drawable.detective_p8,
            R.drawable.detective_p9, R.drawable.detective_p10
    };
    private int[] imageResources3 = {
            R.drawable.star_p1,  // 第一张图片的资源ID
            R.drawable.star_p2,  // 第二张图片的资源ID
            R.drawable.star_p3, R.drawable.star_p4, R.drawable.star_p5,
            R.drawable.star_p6, R.drawable.star_p7, R.drawable.star_p8,
            R.drawable.star_p9, R.drawable.star_p10
    };

    /**
     * Locked counterparts of imageResources1, 2 and 3 in the same lesson order, so index i in a
     * pair of arrays belongs to the same lesson.
     */
    private int[] imageResources11 = {
            R.drawable.manor_lp1,  // 第一张图片的资源ID
            R.drawable.manor_lp2,  // 第二张图片的资源ID
            R.drawable.manor_lp3, R.drawable.manor_lp4, R.drawable.manor_lp5,
            R.drawable.manor_lp6, R.drawable.manor_lp7, R.drawable.manor_lp8,
            R.drawable.manor_lp9, R.drawable.manor_lp10
    };
    private int[] imageResources12 = {
            R.drawable.detective_lp1,  // 第一张图片的资源ID
            R.drawable.detective_lp2,  // 第二张图片的资源ID
            R.drawable.detective_lp3, R.drawable.detective_lp4, R.drawable.detective_lp5,
            R.drawable.detective_lp6, R.drawable.detective_lp7, R.drawable.detective_lp8,
            R.drawable.detective_lp9, R.drawable.detective_lp10
    };
    private int[] imageResources13 = {
            R.drawable.star_lp1,  // 第一张图片的资源ID
            R.drawable.star_lp2,  // 第二张图片的资源ID
            R.drawable.star_lp3, R.drawable.star_lp4, R.drawable.star_lp5,
            R.drawable.star_lp6, R.drawable.star_lp7, R.drawable.star_lp8,
            R.drawable.star_lp9, R.drawable.star_lp10
    };
    /**
     * Ten unlocked and ten locked pictures for directory type 6; setDatumNew passes
     * imageResources6 as the open set and imageResources16 as the closed set, matching the ten
     * positions of setType6LocalData.
     */
    private int[] imageResources6 = {
            R.drawable.experience_open1,  // 第一张图片的资源ID
            R.drawable.experience_open2,  // 第二张图片的资源ID
            R.drawable.experience_open3, R.drawable.experience_open4, R.drawable.experience_open5,
            R.drawable.experience_open6, R.drawable.experience_open7, R.drawable.experience_open8,
            R.drawable.experience_open9, R.drawable.experience_open10
    };

    private int[] imageResources16 = {
            R.drawable.experience_close1,  // 第一张图片的资源ID
            R.drawable.experience_close2,  // 第二张图片的资源ID
            R.drawable.experience_close3, R.drawable.experience_close4, R.drawable.experience_close5,
            R.drawable.experience_close6, R.drawable.experience_close7, R.drawable.experience_close8,
            R.drawable.experience_close9, R.drawable.experience_close10
    };
    /**
     * Eighty unlocked pictures shared by directory types 1 and 2, paired with the locked pictures
     * in imageResources111 in the same order. Type 2 reads only indices 0 to 59 because dealDatum
     * gives it a count of 60.
     */
    private int[] imageResources101 = {
            R.drawable.planet_open1,  // 第一张图片的资源ID
            R.drawable.planet_open2,  // 第二张图片的资源ID
            R.drawable.planet_open3, R.drawable.planet_open4, R.drawable.planet_open5,
            R.drawable.planet_open6, R.drawable.planet_open7, R.drawable.planet_open8,
            R.drawable.planet_open9, R.drawable.planet_open10,
            R.drawable.planet_open11, R.drawable.planet_open12, R.drawable.planet_open13,
            R.drawable.planet_open14, R.drawable.planet_open15, R.drawable.planet_open16,
            R.drawable.planet_open17, R.drawable.planet_open18, R.drawable.planet_open19,
            R.drawable.planet_open20, R.drawable.planet_open21, R.drawable.planet_open22,
            R.drawable.planet_open23, R.drawable.planet_open24, R.drawable.planet_open25,
            R.drawable.planet_open26, R.drawable.planet_open27, R.drawable.planet_open28,
            R.drawable.planet_open29, R.drawable.planet_open30, R.drawable.planet_open31,
            R.drawable.planet_open32, R.drawable.planet_open33, R.drawable.planet_open34,
            R.drawable.planet_open35, R.drawable.planet_open36, R.drawable.planet_open37,
            R.drawable.planet_open38, R.drawable.planet_open39, R.drawable.planet_open40,
            R.drawable.planet_open41, R.drawable.planet_open42, R.drawable.planet_open43,
            R.drawable.planet_open44, R.drawable.planet_open45, R.drawable.planet_open46,
            R.drawable.planet_open47, R.drawable.planet_open48, R.drawable.planet_open49,
            R.drawable.planet_open50, R.drawable.planet_open51, R.drawable.planet_open52,
            R.drawable.planet_open53, R.drawable.planet_open54, R.drawable.planet_open55,
            R.drawable.planet_open56, R.drawable.planet_open57, R.drawable.planet_open58,
            R.drawable.planet_open59, R.drawable.planet_open60, R.drawable.planet_open61,
            R.drawable.planet_open62, R.drawable.planet_open63, R.drawable.planet_open64,
            R.drawable.planet_open65, R.drawable.planet_open66, R.drawable.planet_open67,
            R.drawable.planet_open68, R.drawable.planet_open69, R.drawable.planet_open70,
            R.drawable.planet_open71, R.drawable.planet_open72, R.drawable.planet_open73,
            R.drawable.planet_open74, R.drawable.planet_open75, R.drawable.planet_open76,
            R.drawable.planet_open77, R.drawable.planet_open78, R.drawable.planet_open79,
            R.drawable.planet_open80


    };
    private int[] imageResources111 = {
            R.drawable.planet_close1,  // 第一张图片的资源ID
            R.drawable.planet_close2,  // 第二张图片的资源ID
            R.drawable.planet_close3, R.drawable.planet_close4, R.drawable.planet_close5,
            R.drawable.planet_close6, R.drawable.planet_close7, R.drawable.planet_close8,
            R.drawable.planet_close9, R.drawable.planet_close10,
            R.drawable.planet_close11, R.drawable.planet_close12, R.drawable.planet_close13,
            R.drawable.planet_close14, R.drawable.planet_close15, R.drawable.planet_close16,
            R.drawable.planet_close17, R.drawable.planet_close18, R.drawable.planet_close19,
            R.drawable.planet_close20, R.drawable.planet_close21, R.drawable.planet_close22,
            R.drawable.planet_close23, R.drawable.planet_close24, R.drawable.planet_close25,
            R.drawable.planet_close26, R.drawable.planet_close27, R.drawable.planet_close28,
            R.drawable.planet_close29, R.drawable.planet_close30, R.drawable.planet_close31,
            R.drawable.planet_close32, R.drawable.planet_close33, R.drawable.planet_close34,
            R.drawable.planet_close35, R.drawable.planet_close36, R.drawable.planet_close37,
            R.drawable.planet_close38, R.drawable.planet_close39, R.drawable.planet_close40,
            R.drawable.planet_close41, R.drawable.planet_close42, R.drawable.planet_close43,
            R.drawable.planet_close44, R.drawable.planet_close45, R.drawable.planet_close46,
            R.drawable.planet_close47, R.drawable.planet_close48, R.drawable.planet_close49,
            R.drawable.planet_close50, R.drawable.planet_close51, R.drawable.planet_close52,
            R.drawable.planet_close53, R.drawable.planet_close54, R.drawable.planet_close55,
            R.drawable.planet_close56, R.drawable.planet_close57, R.drawable.planet_close58,
            R.drawable.planet_close59, R.drawable.planet_close60, R.drawable.planet_close61,
            R.drawable.planet_close62, R.drawable.planet_close63, R.drawable.planet_close64,
            R.drawable.planet_close65, R.drawable.planet_close66, R.drawable.planet_close67,
            R.drawable.planet_close68, R.drawable.planet_close69, R.drawable.planet_close70,
            R.drawable.planet_close71, R.drawable.planet_close72, R.drawable.planet_close73,
            R.drawable.planet_close74, R.drawable.planet_close75, R.drawable.planet_close76,
            R.drawable.planet_close77, R.drawable.planet_close78, R.drawable.planet_close79,
            R.drawable.planet_close80
    };

    /**
     * Parchment pictures for directory types 3 and 4, unlocked here and locked in
     * imageResources112; both hold 80 entries so the 80-lesson type can index every position,
     * while type 4 stops at 60.
     */
    private int[] imageResources102 = {
            R.drawable.parchment_open1,  // 第一张图片的资源ID
            R.drawable.parchment_open2,  // 第二张图片的资源ID
            R.drawable.parchment_open3, R.drawable.parchment_open4, R.drawable.parchment_open5,
            R.drawable.parchment_open6, R.drawable.parchment_open7, R.drawable.parchment_open8,
            R.drawable.parchment_open9, R.drawable.parchment_open10,
            R.drawable.parchment_open11, R.drawable.parchment_open12, R.drawable.parchment_open13,
            R.drawable.parchment_open14, R.drawable.parchment_open15, R.drawable.parchment_open16,
            R.drawable.parchment_open17, R.drawable.parchment_open18, R.drawable.parchment_open19,
            R.drawable.parchment_open20, R.drawable.parchment_open21, R.drawable.parchment_open22,
            R.drawable.parchment_open23, R.drawable.parchment_open24, R.drawable.parchment_open25,
            R.drawable.parchment_open26, R.drawable.parchment_open27, R.drawable.parchment_open28,
            R.drawable.parchment_open29, R.drawable.parchment_open30, R.drawable.parchment_open31,
            R.drawable.parchment_open32, R.drawable.parchment_open33, R.drawable.parchment_open34,
            R.drawable.parchment_open35, R.drawable.parchment_open36, R.drawable.parchment_open37,
            R.drawable.parchment_open38, R.drawable.parchment_open39, R.drawable.parchment_open40,
            R.drawable.parchment_open41, R.drawable.parchment_open42, R.drawable.parchment_open43,
            R.drawable.parchment_open44, R.drawable.parchment_open45, R.drawable.parchment_open46,
            R.drawable.parchment_open47, R.drawable.parchment_open48, R.drawable.parchment_open49,
            R.drawable.parchment_open50, R.drawable.parchment_open51, R.drawable.parchment_open52,
            R.drawable.parchment_open53, R.drawable.parchment_open54, R.drawable.parchment_open55,
            R.drawable.parchment_open56, R.drawable.parchment_open57, R.drawable.parchment_open58,
            R.drawable.parchment_open59, R.drawable.parchment_open60, R.drawable.parchment_open61,
            R.drawable.parchment_open62, R.drawable.parchment_open63, R.drawable.parchment_open64,
            R.drawable.parchment_open65, R.drawable.parchment_open66, R.drawable.parchment_open67,
            R.drawable.parchment_open68, R.drawable.parchment_open69, R.drawable.parchment_open70,
            R.drawable.parchment_open71, R.drawable.parchment_open72, R.drawable.parchment_open73,
            R.drawable.parchment_open74, R.drawable.parchment_open75, R.drawable.parchment_open76,
            R.drawable.parchment_open77, R.drawable.parchment_open78, R.drawable.parchment_open79,
            R.drawable.parchment_open80
    };
    private int[] imageResources112 = {
            R.drawable.parchment_close1,  // 第一张图片的资源ID
            R.drawable.parchment_close2,  // 第二张图片的资源ID
            R.drawable.parchment_close3, R.drawable.parchment_close4, R.drawable.parchment_close5,
            R.drawable.parchment_close6, R.drawable.parchment_close7, R.drawable.parchment_close8,
            R.drawable.parchment_close9, R.drawable.parchment_close10,
            R.drawable.parchment_close11, R.drawable.parchment_close12, R.drawable.parchment_close13,
            R.drawable.parchment_close14, R.drawable.parchment_close15, R.drawable.parchment_close16,
            R.drawable.parchment_close17, R.drawable.parchment_close18, R.drawable.parchment_close19,
            R.drawable.parchment_close20, R.drawable.parchment_close21, R.drawable.parchment_close22,
            R.drawable.parchment_close23, R.drawable.parchment_close24, R.drawable.parchment_close25,
            R.drawable.parchment_close26, R.drawable.parchment_close27, R.drawable.parchment_close28,
            R.drawable.parchment_close29, R.drawable.parchment_close30, R.drawable.parchment_close31,
            R.drawable.parchment_close32, R.drawable.parchment_close33, R.drawable.parchment_close34,
            R.drawable.parchment_close35, R.drawable.parchment_close36, R.drawable.parchment_close37,
            R.drawable.parchment_close38, R.drawable.parchment_close39, R.drawable.parchment_close40,
            R.drawable.parchment_close41, R.drawable.parchment_close42, R.drawable.parchment_close43,
            R.drawable.parchment_close44, R.drawable.parchment_close45, R.drawable.parchment_close46,
            R.drawable.parchment_close47, R.drawable.parchment_close48, R.drawable.parchment_close49,
            R.drawable.parchment_close50, R.drawable.parchment_close51, R.drawable.parchment_close52,
            R.drawable.parchment_close53, R.drawable.parchment_close54, R.drawable.parchment_close55,
            R.drawable.parchment_close56, R.drawable.parchment_close57, R.drawable.parchment_close58,
            R.drawable.parchment_close59, R.drawable.parchment_close60, R.drawable.parchment_close61,
            R.drawable.parchment_close62, R.drawable.parchment_close63, R.drawable.parchment_close64,
            R.drawable.parchment_close65, R.drawable.parchment_close66, R.drawable.parchment_close67,
            R.drawable.parchment_close68, R.drawable.parchment_close69, R.drawable.parchment_close70,
            R.drawable.parchment_close71, R.drawable.parchment_close72, R.drawable.parchment_close73,
            R.drawable.parchment_close74, R.drawable.parchment_close75, R.drawable.parchment_close76,
            R.drawable.parchment_close77, R.drawable.parchment_close78, R.drawable.parchment_close79,
            R.drawable.parchment_close80
    };
    /**
     * Twenty pictures for directory type 7, paired with imageResources113; the length matches the
     * 20 positions of setType7LocalData and the count of 20 set in dealDatum.
     */
    private int[] imageResources103 = {
            R.drawable.music_open1,  // 第一张图片的资源ID
            R.drawable.music_open2,  // 第二张图片的资源ID
            R.drawable.music_open3, R.drawable.music_open4, R.drawable.music_open5,
            R.drawable.music_open6, R.drawable.music_open7, R.drawable.music_open8,
            R.drawable.music_open9, R.drawable.music_open10,
            R.drawable.music_open11, R.drawable.music_open12, R.drawable.music_open13,
            R.drawable.music_open14, R.drawable.music_open15, R.drawable.music_open16,
            R.drawable.music_open17, R.drawable.music_open18, R.drawable.music_open19,
            R.drawable.music_open20
    };
    private int[] imageResources113 = {
            R.drawable.music_close1,  // 第一张图片的资源ID
            R.drawable.music_close2,  // 第二张图片的资源ID
            R.drawable.music_close3, R.drawable.music_close4, R.drawable.music_close5,
            R.drawable.music_close6, R.drawable.music_close7, R.drawable.music_close8,
            R.drawable.music_close9, R.drawable.music_close10,
            R.drawable.music_close11, R.drawable.music_close12, R.drawable.music_close13,
            R.drawable.music_close14, R.drawable.music_close15, R.drawable.music_close16,
            R.drawable.music_close17, R.drawable.music_close18, R.drawable.music_close19,
            R.drawable.music_close20
    };
    /**
     * Forty pictures for directory type 8, paired with imageResources114 for locked lessons; the
     * length matches setType8LocalData and the count of 40 in dealDatum.
     */
    private int[] imageResources104= {
            R.drawable.trip_open1,  // 第一张图片的资源ID
            R.drawable.trip_open2,  // 第二张图片的资源ID
            R.drawable.trip_open3, R.drawable.trip_open4, R.drawable.trip_open5,
            R.drawable.trip_open6, R.drawable.trip_open7, R.drawable.trip_open8,
            R.drawable.trip_open9, R.drawable.trip_open10, R.drawable.trip_open11,
            R.drawable.trip_open12, R.drawable.trip_open13, R.drawable.trip_open14,
            R.drawable.trip_open15, R.drawable.trip_open16, R.drawable.trip_open17,
            R.drawable.trip_open18, R.drawable.trip_open19, R.drawable.trip_open20,
            R.drawable.trip_open21, R.drawable.trip_open22, R.drawable.trip_open23,
            R.drawable.trip_open24, R.drawable.trip_open25, R.drawable.trip_open26,
            R.drawable.trip_open27, R.drawable.trip_open28, R.drawable.trip_open29,
            R.drawable.trip_open30, R.drawable.trip_open31, R.drawable.trip_open32,
            R.drawable.trip_open33, R.drawable.trip_open34, R.drawable.trip_open35,
            R.drawable.trip_open36, R.drawable.trip_open37, R.drawable.trip_open38,
            R.drawable.trip_open39, R.drawable.trip_open40,
    };
    private int[] imageResources114 = {
            R.drawable.trip_close1,  // 第一张图片的资源ID
            R.drawable.trip_close2,  // 第二张图片的资源ID
            R.drawable.trip_close3, R.drawable.trip_close4, R.drawable.trip_close5,
            R.drawable.trip_close6, R.drawable.trip_close7, R.drawable.trip_close8,
            R.drawable.trip_close9, R.drawable.trip_close10, R.drawable.trip_close11,
            R.drawable.trip_close12, R.drawable.trip_close13, R.drawable.trip_close14,
            R.drawable.trip_close15, R.drawable.trip_close16, R.drawable.trip_close17,
            R.drawable.trip_close18, R.drawable.trip_close19, R.drawable.trip_close20,
            R.drawable.trip_close21, R.drawable.trip_close22, R.drawable.trip_close23,
            R.drawable.trip_close24, R.drawable.trip_close25, R.drawable.trip_close26,
            R.drawable.trip_close27, R.drawable.trip_close28, R.drawable.trip_close29,
            R.drawable.trip_close30, R.drawable.trip_close31, R.drawable.trip_close32,
            R.drawable.trip_close33, R.drawable.trip_close34, R.drawable.trip_close35,
            R.drawable.trip_close36, R.drawable.trip_close37, R.drawable.trip_close38,
            R.drawable.trip_close39, R.drawable.trip_close40,
    };
    /**
     * Horizontal scroller that hosts fl_addview; setImageAndData makes it visible for every
     * marker-map directory type so the wide background can be panned.
     */
    @BindView(R.id.hor_scrollView)
    HorizontalScrollView hor_scrollView;
    /**
     * Receives one ImageView per lesson, each placed only by its left and top margins, so markers
     * overlay the background at the coordinates in catalogViewBeanList.
     */
    @BindView(R.id.fl_addview)
    FrameLayout fl_addview;
    /**
     * Scratch holders reused by every coordinate table method. Each call overwrites them with new
     * CatalogViewBean objects before adding them to catalogViewBeanList or catalogFirstView, so
     * their values mean something only right after such a call.
     */
    private CatalogViewBean bean1, bean2, bean3, bean4, bean5, bean6, bean7, bean8, bean9, bean10, bean11, bean12, bean13, bean14, bean15, bean16,
            bean17, bean18, bean19, bean20, bean21, bean22, bean23, bean24, bean25, bean26, bean27, bean28, bean29, bean30, bean31,
            bean32, bean33, bean34, bean35, bean36, bean37, bean38, bean39, bean40, bean41, bean42, bean43, bean44, bean45, bean46,
            bean47, bean48, bean49, bean50, bean51, bean52, bean53, bean54, bean55, bean56, bean57, bean58, bean59, bean60, bean61,
            bean62, bean63, bean64, bean65, bean66, bean67, bean68, bean69, bean70, bean71, bean72, bean73, bean74, bean75, bean76,
            bean77, bean78, bean79, bean80;

    /**
     * Chapter list key handed to the presenter in setViewsValue; stays null when the intent
     * carries no class_bean.
     */
    private String class_id;
    /**
     * User info read from local storage in setViewsValue.
     */
    private UserInfosResp mResp;
    /**
     * Lesson entries after dealDatum has padded or trimmed them; position i here lines up with
     * marker i, coordinate i and picture i in the image arrays.
     */
    private List<CatalogFirstResp> datum;
    /**
     * Selects the background, the lesson count, the coordinate table and the image set. It stays 0
     * when the intent has no course, which falls into each switch's default branch.
     */
    private int directory_type;
    /**
     * Course taken from the launch intent. skipNextCatalog writes the chosen chapter into this
     * same object before passing it on, and the adapter and the intro button also read it.
     */
    private MyCourseResp courseResp;

    @Override
    public void init() {
        // The course arrives as a Parcelable under class_bean. When the extra is missing,
        // courseResp stays null and class_id and directory_type keep their defaults of null and 0.
        courseResp = getIntent().getParcelableExtra("class_bean");
        if (courseResp != null) {
            class_id = courseResp.getClass_lesson_id();
            directory_type = courseResp.getDirectory_type();
        }
    }

    /**
     * Builds the web catalog. It creates an X5WebView inside layoutWebView and enables JavaScript,
     * DOM storage, app cache and file access. It then loads web/index.html from the app assets and
     * registers a bridge object under the name android. Through that bridge the page can report a
     * chosen lesson with courseCallback and announce it has loaded with initComplete, at which
     * point the activity pushes each lesson's lock state into the page.
     */
    private void initWebView() {
        detaliWeb = new X5WebView(CatalogFirstTestAcitivity.this, null);
        layoutWebView.addView(detaliWeb);
        detaliWeb.setWebChromeClient(new WebChromeClient());

        // Cache, database and geolocation storage go to private app directories obtained with
        // getDir, which creates them if absent.
        WebSettings webSettings = detaliWeb.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        // 多窗口
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // 脚本
        webSettings.setJavaScriptEnabled(true);

        // 地理定位
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        // 缓存路径
        webSettings.setAppCachePath(this.getDir("appcache", Context.MODE_PRIVATE).getPath());
        webSettings.setDatabasePath(this.getDir("databases", Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationDatabasePath(this.getDir("geolocation", Context.MODE_PRIVATE).getPath());
        if (Build.VERSION.SDK_INT >= 16) {
            this.detaliWeb.getSettings().setAllowUniversalAccessFromFileURLs(true);
        } else {
            try {
                Method method = this.detaliWeb.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", new Class[]{Boolean.TYPE});
                if (method != null) {
                    method.invoke(this.detaliWeb.getSettings(), new Object[]{Boolean.valueOf(true)});
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        // Wide viewport plus overview mode makes the page start zoomed out so its content width
        // fits the screen.
        this.detaliWeb.getSettings().setUseWideViewPort(true);
        this.detaliWeb.getSettings().setLoadWithOverviewMode(true);

        detaliWeb.loadUrl("file:///android_asset/" + "web" + "/" + "index.html");
        // addJavascriptInterface silently drops the registration if detaliWeb is null, so the
        // bridge must be added after the web view above has been created.
        this.addJavascriptInterface(new HtmlJumps(mContext) {
            /**
             * js回调选中的课程序号
             *
             * @param data
             */
            @JavascriptInterface
            public void courseCallback(final String data, boolean isNumber) {
                // The work is posted to mHandler so that skipNextCatalog and its toasts run on the
                // handler's thread rather than on the bridge's calling thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The page sends a one-based lesson number: "3" becomes index 2, while
                            // "0" stays 0. Text that is not an integer throws
                            // NumberFormatException. It is caught together with any exception from
                            // skipNextCatalog and reported with a short toast.
                            int parseInt = Integer.parseInt(data);
                            if (parseInt > 0) {
                                parseInt -= 1;
                            }
                            skipNextCatalog(parseInt);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showShort("数字数据错误");
                        }
                    }
                });
            }

            /**
             * 初始html完成
             */
            @JavascriptInterface
            public void initComplete() {
                // Runs once the page says it has finished loading. It first hides the page's text
                // with SetShowText('false'), then marks each button locked or unlocked from datum.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        detaliWeb.loadUrl("javascript:SetShowText('false')");
                        // The buttons are marked only when datum holds exactly 40 entries. Any
                        // other size shows a data-error toast and leaves every button as the page
                        // drew it.
                        if (datum != null && datum.size() > 0 && datum.size() == 40) {
                            for (int i = 0; i < datum.size(); i++) {
                                CatalogFirstResp catalogFirstResp = datum.get(i);
                                String num = String.valueOf(i);
                                // Each entry issues a separate javascript: URL with the zero-based
                                // index quoted as a string. For example, a locked fifth entry
                                // sends javascript:LockBtn('4').
                                if (catalogFirstResp.getIs_lock().equals("1")) {
                                    //加锁
                                    detaliWeb.loadUrl("javascript:LockBtn('" + num+"')");
                                    LogUtils.e("num===" + num);
                                } else {
                                    detaliWeb.loadUrl("javascript:UnlockBtn('" + num+"')");
                                }
                            }
                        } else {
                            ToastUtil.showShort("数据错误");
                        }
                    }
                });
            }

        }, "android");
    }

    /**
     * Converts a vertical position given as a percentage of the background's height into pixels:
     * percent / 100 × proportion × backgroundHeight, truncated by the int cast. With a 750 px tall
     * image on a 1080 px tall screen, proportion is 1.44, so 53.75 gives 0.5375 × 1.44 × 750 =
     * 580.5, returned as 580. Until setIv_SubBackGround(false) has run, proportion and
     * backgroundHeight are 0 and every result is 0.
     */
    private int getMarginToptWidghtPx(double width) {
        double resultMargin = 0;
        try {
            double div = 0;
            div = ArithUtil.div(width, 100, 6);
            resultMargin = ArithUtil.mul(proportion, backgroundHeight);
            resultMargin = ArithUtil.mul(resultMargin, div);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return (int) resultMargin;
    }

    /**
     * Horizontal counterpart of getMarginToptWidghtPx, using backgroundWidth. With a 4000 px wide
     * image and proportion 1.44, 10.3 gives 0.103 × 1.44 × 4000 = 593.28, so the marker's left
     * margin is 593 px. Both axes use the same proportion, so positions follow the background
     * scaled uniformly to the screen height.
     */
    private int getMarginLeftWidghtPx(double width) {
        double resultMargin = 0;
        try {
            double div = 0;
            div = ArithUtil.div(width, 100, 6);
            resultMargin = ArithUtil.mul(proportion, backgroundWidth);
            resultMargin = ArithUtil.mul(resultMargin, div);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return (int) resultMargin;
    }

    /**
     * Public wrapper that attaches a bridge object to detaliWeb under interfaceName; calls made
     * before initWebView has created the view do nothing.
     */
    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(Object object, String interfaceName) {
        if (this.detaliWeb != null) {
            this.detaliWeb.addJavascriptInterface(object, interfaceName);
        }
    }

    private void setWebSettings() {

    }

    @Override
    public void initView() {
        mViewPageAdapter = new CatalogFirstPageAdapter(getSupportFragmentManager());
    }

    /**
     * Both buttons share the activity as click listener; onClickDispatch tells them apart by view
     * id.
     */
    @Override
    public void initListener() {
        bt_course_intro.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    /**
     * Sets up the list, starts the chapter request and measures the background.
     */
    @Override
    public void setViewsValue() {
        // Load-more is turned off, so the recycler list never asks for a further page.
        getRecyclerView().setLoadingMoreEnabled(false);
        setupAdapter();

        // The presenter needs class_id before initData(true) starts the request, whose outcome
        // comes back through getDatumSuccess or showError.
        getPresenter().setClass_id(class_id);
        initData(true);

        mResp = (UserInfosResp) LocalSaveServHelper.getUserInfos(mContext);
        // Fills proportion and the background size; the percentage coordinate tables read these
        // when setDatumNew runs after the data arrives.
        setIv_SubBackGround(false);
    }

    /**
     * Background drawable currently shown in iv_sub; it can differ from the drawable measured in
     * setIv_SubBackGround.
     */
    private int currentBg;

    private float scale_num;
    private float scale_num1;
    private float scale_num2;

    /**
     * 设置背景图与最大缩放倍数
     *
     * @param islandscape
     */
    private void setIv_SubBackGround(boolean islandscape) {
        // Maps directory_type to two drawables: currentBg is displayed, and showBgRs is decoded to
        // read its pixel size. Types 2 and 4 display imageBgs[1] and imageBgs[3] but take their
        // size from imageBgs[0] and imageBgs[2], so their 60 markers are placed against those
        // pictures' dimensions. iv_sub allows zooming up to five times.
        SubsamplingScaleImageView iv_sub = (SubsamplingScaleImageView) findViewById(R.id.iv_sub);
        iv_sub.setMaxScale(5.0f);
        int showBgRs = 0;
        int[] imageBgs = this.imageBgs;
        switch (this.directory_type) {
            case 1:
                currentBg = imageBgs[0];
                showBgRs = imageBgs[0];
                break;
            case 2:
                currentBg = imageBgs[1];
                showBgRs = imageBgs[0];
                break;
            case 3:
                currentBg = imageBgs[2];
                showBgRs = imageBgs[2];
                break;
            case 4:
                currentBg = imageBgs[3];
                showBgRs = imageBgs[2];
                break;
            case 6:
                currentBg = imageBgs[4];
                break;
            case 7:
                currentBg = imageBgs[5];
                showBgRs = imageBgs[5];
                break;
            case 8:
                currentBg = imageBgs[6];
                showBgRs = imageBgs[6];
                break;
            default:
                currentBg = imageBgs[0];
                break;
        }

        // SubsamplingScaleImageView loads the resource itself, so the displayed background is
        // independent of the bitmap decoded below for measuring.
        iv_sub.setImage(ImageSource.resource(currentBg));
        catalogFirstView.setVisibility(View.GONE);

        // On a landscape change only the displayed picture is rebound. The earlier measurements
        // and proportion are kept, so marker positions are not recalculated.
        if (islandscape) {
            return;
        }

        // decodeResource fills options.outWidth and outHeight with the decoded size of showBgRs.
        // That size becomes the reference frame for every percentage coordinate.
        BitmapFactory.Options options = new BitmapFactory.Options();
        BitmapFactory.decodeResource(getResources(), showBgRs, options);
        backgroundHeight = options.outHeight;
        backgroundWidth = options.outWidth;

        LogUtils.e("======图片的宽度:" + backgroundWidth + "图片的高度:" + backgroundHeight);
        // Only the screen height feeds the scale; the screen width is read here but takes no part
        // in the calculation.
        Rect screenPx = DeviceUtils.getScreenPx(mContext);
        int screenWidth = screenPx.width();
        int screenHeight = screenPx.height();
        LogUtils.e("======屏幕的宽度:" + screenWidth + "屏幕的高度:" + screenHeight);
        try {
            // proportion is screen height over background height with scale 2, that is, how much
            // the background grows to fill the screen vertically: 1080 / 750 gives 1.44. If the
            // division throws, proportion keeps its earlier value, which is 0 on first use.
            proportion = ArithUtil.div(screenHeight, backgroundHeight, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.e("======proportion==:" + proportion);
    }

    /**
     * Pixel size of the measured background, set in setIv_SubBackGround; getMarginLeftWidghtPx and
     * getMarginToptWidghtPx multiply by these.
     */
    private int backgroundWidth, backgroundHeight;

    /**
     * Backgrounds indexed by setIv_SubBackGround: 0 and 1 serve directory types 1 and 2, 2 and 3
     * serve types 3 and 4, 4 serves type 6, 5 serves type 7 and 6 serves type 8.
     */
    private int[] imageBgs = {
            R.drawable.planet80_bg, R.drawable.planet60_bg,
            R.drawable.parchment80_bg, R.drawable.parchment60_bg,
            R.drawable.experience_lesson_bg,
            R.drawable.music_bg, R.drawable.trip_bg};

    /**
     * Back finishes the screen. The intro button forwards courseResp's introduce URL to
     * CourseIntroActivity under the extra key url, so it depends on courseResp having been set in
     * init.
     */
    @Override
    public void onClickDispatch(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_course_intro:
                Intent intent = new Intent(mContext, CourseIntroActivity.class);
                intent.putExtra("url", courseResp.getIntroduce_url());
                ActivityUtils.launchActivity(mContext, intent);
                break;
        }
    }

    /**
     * Tears the web view down before super.onDestroy. It is detached from its parent first, so
     * destroy runs on a view that is no longer in the layout. Loading is then stopped, JavaScript
     * switched off, and history and content cleared.
     */
    @Override
    protected void onDestroy() {
        if (detaliWeb != null) {
            ViewParent parent = detaliWeb.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(detaliWeb);
            }

            detaliWeb.stopLoading();
            detaliWeb.getSettings().setJavaScriptEnabled(false);
            detaliWeb.clearHistory();
            detaliWeb.clearView();
            detaliWeb.removeAllViews();
            detaliWeb.destroy();
        }
        // Marker listeners on catalogFirstView are released before its children are removed. The
        // field is then nulled, so nothing may touch catalogFirstView after this point.
        for (int i = 0; i < catalogFirstView.getChildCount(); i++) {
            catalogFirstView.getChildAt(i).setOnClickListener(null);
        }
        catalogFirstView.removeAllViews();
        catalogFirstView = null;
        super.onDestroy();
    }

    /**
     * Creates the list adapter on first request and stores it in mAdapter, so later calls return
     * the same instance. The adapter receives courseResp as it is at that moment.
     */
    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        return mAdapter == null ? mAdapter = new CatalogFirstAdapger(mContext, courseResp) : mAdapter;
    }

    /**
     * Failure path from the presenter: shows the message and dismisses the loading dialog so the
     * screen is not left blocked.
     */
    @Override
    public void showError(String msg) {
        ToastUtil.showShort(msg);
        hideLoadingDialog();
    }

    /**
     * Success path from the presenter: brings the list to the lesson count of the directory type,
     * then builds the markers.
     */
    @Override
    public void getDatumSuccess(List<CatalogFirstResp> list) {
        hideLoadingDialog();
        // Dropping the old list first means datum only ever holds the result of the newest
        // response, which dealDatum always assigns.
        if (datum != null) {
            datum = null;
        }
        dealDatum(directory_type, list);
        setImageAndData();
    }

    /**
     * 按目录类型把数据补齐或截断到固定数目
     */
    private void dealDatum(int directoryType, List<CatalogFirstResp> list) {
        // Lesson counts by directory type: 80 for 1 and 3, 60 for 2 and 4, 10 for 6, 20 for 7 and
        // 40 for 8. Any other type leaves count as it was, which is 0 before the first call. These
        // counts must equal each type's coordinate table and image array lengths, since
        // setDatumNew indexes all three with the same position.
        switch (directoryType) {
            case 1:
            case 3:
                count = 80;
                break;
            case 2:
            case 4:
                count = 60;
                break;
            case 6:
                count = 10;
                break;
            case 7:
                count = 20;
                break;
            case 8:
                count = 40;
                break;
            default:
                break;
        }
        // A list of another length is cut down or padded to count. For example, type 8 with 35
        // entries gets 5 placeholders appended, and type 1 with 85 keeps its first 80. A list of
        // the right length is adopted as is, by reference.
        if (list.size() != count) {
            if (list.size() > count) {
                opeationData(true, count, list);
            } else {
                opeationData(false, count, list);
            }
        } else {
            datum = list;
        }
    }

    /**
     * With isMore set, copies the first total entries into a new list and leaves the caller's list
     * untouched. Otherwise it appends lack = total − size placeholders to the caller's own list
     * and adopts it, so the presenter's list object grows as well. Every appended slot holds the
     * same CatalogFirstResp instance.
     */
    private void opeationData(boolean isMore, int total, List<CatalogFirstResp> list) {
        // 不足时用加锁的默认项补齐
        CatalogFirstResp defaultResp = new CatalogFirstResp("-100000", "默认名称", "1", "0", true, 0);
        if (isMore) {
            datum = new ArrayList<>();
            for (int i = 0; i < total; i++) {
                datum.add(list.get(i));
            }
        } else {
            int lack = total - list.size();
            for (int i = 0; i < lack; i++) {
                list.add(defaultResp);
            }
            datum = list;
        }
    }


    /**
     * Marker-map types 1 to 4 and 6 to 8 build their markers and swap the web view, pager and
     * catalog view for the horizontal scroller. Type 5 only shows a toast. Any other type hides
     * the pager and catalog view but leaves layoutWebView and the scroller as they were.
     */
    private void setImageAndData() {
        switch (directory_type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
                setDatumNew(directory_type);
                layoutWebView.setVisibility(View.GONE);
                viewPage.setVisibility(View.GONE);
                catalogFirstView.setVisibility(View.GONE);
                hor_scrollView.setVisibility(View.VISIBLE);
                break;
            case 5:
                ToastUtil.showShort("3d目录");
                break;
            default:
                viewPage.setVisibility(View.GONE);
                catalogFirstView.setVisibility(View.GONE);
                break;
        }
        // catalogFirstView ends up hidden whatever the directory type.
        catalogFirstView.setVisibility(View.GONE);
    }

    /**
     * Chooses the picture for marker num. An is_lock of exactly "1" takes it from the second
     * array, which every call site fills with the close set; any other value takes it from the
     * first. num must be below the length of both arrays, and is_lock must be non-null, which
     * callers check with TextUtils.isEmpty first.
     */
    private void setEveryPlaceImage(ImageView imageView, String is_lock, int num, int[] imageResources, int[] imageResources1) {
        if (is_lock.equals("1")) {
            imageView.setImageResource(imageResources1[num]);
        } else {
            imageView.setImageResource(imageResources[num]);
        }
    }

    /**
     * Only landscape triggers work. setIv_SubBackGround(true) returns right after rebinding the
     * picture, so portrait changes and the marker layout are left alone.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setIv_SubBackGround(true);
        }
    }

    /**
     * AndroidAutoSize design size: because isBaseOnWidth returns false, the 375 dp is matched
     * against the screen height rather than its width.
     */
    @Override
    public float getSizeInDp() {
        return 375;
    }


    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public void onRefreshComplete() {

    }

    /**
     * Builds the marker layer. It first fills catalogViewBeanList with the coordinate table for
     * directoryType. It then inflates count ImageViews from layout_note_question_type1_child and
     * places each with left and top margins inside fl_addview. catalogViewBeanList must hold at
     * least count entries; each table matches the count dealDatum set for the same type, and types
     * 2 and 4 stop their 80-point tables at 60.
     */
    private void setDatumNew(int directoryType) {
        switch (directoryType) {
            case 1:
                setType1LocalData(false);
                break;
            case 2:
                setType1LocalData(true);
                break;
            case 3:
                setType3LocalData(false);
                break;
            case 4:
                setType3LocalData(true);
                break;

            case 5:
                break;
            case 6:
                setType6LocalData();
                break;
            case 7:
                setType7LocalData();
                break;
            case 8:
                //旅行课
                setType8LocalData();
                break;
            default:
                break;
        }
        // Old markers are removed first, so a repeated response does not stack a second set of
        // views.
        fl_addview.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView imageView = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.layout_note_question_type1_child, null);
            CatalogViewBean catalogViewBean = catalogViewBeanList.get(i);
            int width = catalogViewBean.getWidth();
            // A stored width or height of 0 means the view sizes itself to its picture; every
            // coordinate table passes 0 for both.
            if (width == 0) {
                width = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                width = catalogViewBean.getWidth();
            }
            int height = catalogViewBean.getHeight();
            if (height == 0) {
                height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                height = catalogViewBean.getHeight();
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
            // Only the left and top margins carry the position; the right and bottom margins are 0
            // because FrameLayout places each child from its top-left corner.
            layoutParams.setMargins(catalogViewBean.getLeft(), catalogViewBean.getTop(), 0, 0);
            imageView.setLayoutParams(layoutParams);
            // Stops at the first missing entry or empty is_lock. Markers added before it stay, so
            // a short datum shows only the first part of the map, and the view built for the
            // failing index is never attached.
            if (datum == null || datum.size() == 0) {
                return;
            }
            if (i >= datum.size() || datum.get(i) == null || TextUtils.isEmpty(datum.get(i).getIs_lock())) {
                // 后台数据数目必须要等于前端数目
                return;
            }
            String is_lock = datum.get(i).getIs_lock();
            // Picks the open and closed image sets for the type; index i must fit both arrays of
            // the pair.
            switch (directoryType) {
                case 1:
                case 2:
                    setEveryPlaceImage(imageView, is_lock, i, imageResources101, imageResources111);
                    break;
                case 3:
                case 4:
                    setEveryPlaceImage(imageView, is_lock, i, imageResources102, imageResources112);
                    break;
                case 5:
                    break;
                case 6:
                    //新手体验课
                    setEveryPlaceImage(imageView, is_lock, i, imageResources6, imageResources16);
                    break;
                case 7:
                    setEveryPlaceImage(imageView, is_lock, i, imageResources103, imageResources113);
                    break;
                case 8:
                    //旅行课
                    setEveryPlaceImage(imageView, is_lock, i, imageResources104, imageResources114);
                    break;
                default:
                    break;
            }
            fl_addview.addView(imageView);
            // pos keeps the loop index, so each marker opens its own lesson through
            // skipNextCatalog.
            final int pos = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    skipNextCatalog(pos);
                }
            });
        }
    }

    /**
     * Number of lessons for the current directory type. dealDatum sets it and setDatumNew uses it
     * as the number of markers to build; it starts at 0 and keeps its last value for types
     * dealDatum does not list.
     */
    private int count = 0;

    /**
     * Ten fixed positions for the type 6 map, written in dp and converted with ScreenUtil.dp2px.
     * They scale with screen density instead of the background proportion used by the other
     * tables, and the block comment lists the same left and top values.
     */
    private void setType6LocalData() {
        /**
         {isDraw:true,isGet:false,left:39,top:53},{isDraw:false,isGet:false,left:263,top:99},{isDraw:true,isGet:false,left:400,top:206},
         {isDraw:false,isGet:false,left:601,top:70},{isDraw:true,isGet:false,left:758,top:196},{isDraw:false,isGet:false,left:957,top:67},
         {isDraw:true,isGet:false,left:1187,top:205},{isDraw:false,isGet:false,left:1386,top:91},{isDraw:true,isGet:false,left:1595,top:190},
         {isDraw:false,isGet:false,left:1797,top:53},
         */
        bean1 = new CatalogViewBean(ScreenUtil.dp2px(mContext, 39), ScreenUtil.dp2px(mContext, 53), 0, 0);
        bean2 = new CatalogViewBean(ScreenUtil.dp2px(mContext, 263), ScreenUtil.dp2px(mContext, 99), 0, 0);
        bean3 = new CatalogViewBean(ScreenUtil.dp2px(mContext, 400), ScreenUtil.dp2px(mContext, 206), 0, 0);
        bean4 = new CatalogViewBean(ScreenUtil.dp2px(mContext, 601), ScreenUtil.dp2px(mContext, 70), 0, 0);
        bean5 = new CatalogViewBean(ScreenUtil.dp2px(mContext, 758), ScreenUtil.dp2px(mContext, 196), 0, 0);
        bean6 = new CatalogViewBean(ScreenUtil.dp2px(mContext, 957), ScreenUtil.dp2px(mContext, 67), 0, 0);
        bean7 = new CatalogViewBean(ScreenUtil.dp2px(mContext, 1187), ScreenUtil.dp2px(mContext, 205), 0, 0);
        bean8 = new CatalogViewBean(ScreenUtil.dp2px(mContext, 1386), ScreenUtil.dp2px(mContext, 91), 0, 0);
        bean9 = new CatalogViewBean(ScreenUtil.dp2px(mContext, 1595), ScreenUtil.dp2px(mContext, 190), 0, 0);
        bean10 = new CatalogViewBean(ScreenUtil.dp2px(mContext, 1797), ScreenUtil.dp2px(mContext, 53), 0, 0);

        // Clearing before adding keeps the table at exactly ten entries, matching type 6's count
        // of 10.
        catalogViewBeanList.clear();
        catalogViewBeanList.add(bean1);
        catalogViewBeanList.add(bean2);
        catalogViewBeanList.add(bean3);
        catalogViewBeanList.add(bean4);
        catalogViewBeanList.add(bean5);
        catalogViewBeanList.add(bean6);
        catalogViewBeanList.add(bean7);
        catalogViewBeanList.add(bean8);
        catalogViewBeanList.add(bean9);
        catalogViewBeanList.add(bean10);

    }

    /**
     * Ten-point layout with the same tops as setType6LocalData but narrower horizontal spacing,
     * for example point 2 at 223 dp instead of 263 dp. It fills catalogViewBeanList the same way.
     */
    private void setType6LocalDataOld() {
        bean1 = new CatalogViewBean(ScreenUtil.dp2px(mContext, 39), ScreenUtil.dp2px(mContext, 53), 0, 0);
        bean2 = new CatalogViewBean(ScreenUtil.dp2px(mContext, 223), ScreenUtil.dp2px(mContext, 99), 0, 0);
        bean3 = new CatalogViewBean(ScreenUtil.dp2px(mContext, 360), ScreenUtil.dp2px(mContext, 206), 0, 0);
        bean4 = new CatalogViewBean(ScreenUtil.dp2px(mContext, 521), ScreenUtil.dp2px(mContext, 70), 0, 0);
        bean5 = new CatalogViewBean(ScreenUtil.dp2px(mContext, 688), ScreenUtil.dp2px(mContext, 196), 0, 0);
        bean6 = new CatalogViewBean(ScreenUtil.dp2px(mContext, 887), ScreenUtil.dp2px(mContext, 67), 0, 0);
        bean7 = new CatalogViewBean(ScreenUtil.dp2px(mContext, 1037), ScreenUtil.dp2px(mContext, 205), 0, 0);
        bean8 = new CatalogViewBean(ScreenUtil.dp2px(mContext, 1236), ScreenUtil.dp2px(mContext, 91), 0, 0);
        bean9 = new CatalogViewBean(ScreenUtil.dp2px(mContext, 1385), ScreenUtil.dp2px(mContext, 190), 0, 0);
        bean10 = new CatalogViewBean(ScreenUtil.dp2px(mContext, 1587), ScreenUtil.dp2px(mContext, 53), 0, 0);

        catalogViewBeanList.clear();
        catalogViewBeanList.add(bean1);
        catalogViewBeanList.add(bean2);
        catalogViewBeanList.add(bean3);
        catalogViewBeanList.add(bean4);
        catalogViewBeanList.add(bean5);
        catalogViewBeanList.add(bean6);
        catalogViewBeanList.add(bean7);
        catalogViewBeanList.add(bean8);
        catalogViewBeanList.add(bean9);
        catalogViewBeanList.add(bean10);

    }

    /**
     * Background scale factor computed in setIv_SubBackGround as screen height over background
     * height. It is 0 until that runs, which collapses every percentage coordinate to 0.
     */
    private double proportion;

    /**
     * Planet map positions as percentages of the background: left as a percent of width, top as a
     * percent of height, converted to pixels through proportion. For example, bean1 sits 0.84%
     * from the left and 87% down; with proportion 1.44 and a 4000 × 750 px image that gives a left
     * of 48 px and a top of 939 px. Each bean gets those two offsets followed by two zeros.
     */
    private void setType1LocalData(boolean good) {
        bean1 = new CatalogViewBean(getMarginLeftWidghtPx(0.84), getMarginToptWidghtPx(87), 0, 0);
        bean2 = new CatalogViewBean(getMarginLeftWidghtPx(0.64), getMarginToptWidghtPx(57.81), 0, 0);
        bean3 = new CatalogViewBean(getMarginLeftWidghtPx(0.96), getMarginToptWidghtPx(36.67), 0, 0);
        bean4 = new CatalogViewBean(getMarginLeftWidghtPx(2.5), getMarginToptWidghtPx(49.86), 0, 0);
        bean5 = new CatalogViewBean(getMarginLeftWidghtPx(3.02), getMarginToptWidghtPx(24.72), 0, 0);
        bean6 = new CatalogViewBean(getMarginLeftWidghtPx(5.27), getMarginToptWidghtPx(39.03), 0, 0);
        bean7 = new CatalogViewBean(getMarginLeftWidghtPx(5.76), getMarginToptWidghtPx(19.31), 0, 0);
        bean8 = new CatalogViewBean(getMarginLeftWidghtPx(7.52), getMarginToptWidghtPx(41.94), 0, 0);
        bean9 = new CatalogViewBean(getMarginLeftWidghtPx(9.62), getMarginToptWidghtPx(33.75), 0, 0);
        bean10 = new CatalogViewBean(getMarginLeftWidghtPx(10.3), getMarginToptWidghtPx(53.75), 0, 0);

        bean11 = new CatalogViewBean(getMarginLeftWidghtPx(12.53), getMarginToptWidghtPx(70.83), 0, 0);
        bean12 = new CatalogViewBean(getMarginLeftWidghtPx(14.42), getMarginToptWidghtPx(55.14), 0, 0);
        bean13 = new CatalogViewBean(getMarginLeftWidghtPx(12.53), getMarginToptWidghtPx(37.08), 0, 0);
        bean14 = new CatalogViewBean(getMarginLeftWidghtPx(14.66), getMarginToptWidghtPx(20.28), 0, 0);
        bean15 = new CatalogViewBean(getMarginLeftWidghtPx(15.51), getMarginToptWidghtPx(81.81), 0, 0);
        bean16 = new CatalogViewBean(getMarginLeftWidghtPx(17.69), getMarginToptWidghtPx(65.14), 0, 0);
        bean17 = new CatalogViewBean(getMarginLeftWidghtPx(18.15), getMarginToptWidghtPx(35), 0, 0);
        bean18 = new CatalogViewBean(getMarginLeftWidghtPx(20.37), getMarginToptWidghtPx(20), 0, 0);
        bean19 = new CatalogViewBean(getMarginLeftWidghtPx(20.23), getMarginToptWidghtPx(54.58), 0, 0);
        bean20 = new CatalogViewBean(getMarginLeftWidghtPx(21.69), getMarginToptWidghtPx(65.83), 0, 0);

        bean21 = new CatalogViewBean(getMarginLeftWidghtPx(23.67), getMarginToptWidghtPx(58.75), 0, 0);
        bean22 = new CatalogViewBean(getMarginLeftWidghtPx(25.52), getMarginToptWidghtPx(43.75), 0, 0);
        bean23 = new CatalogViewBean(getMarginLeftWidghtPx(25.96), getMarginToptWidghtPx(76.11), 0, 0);
        bean24 = new CatalogViewBean(getMarginLeftWidghtPx(28.82), getMarginToptWidghtPx(68.89), 0, 0);
        bean25 = new CatalogViewBean(getMarginLeftWidghtPx(28.54), getMarginToptWidghtPx(47.36), 0, 0);
        bean26 = new CatalogViewBean(getMarginLeftWidghtPx(26.63), getMarginToptWidghtPx(15.69), 0, 0);
        bean27 = new CatalogViewBean(getMarginLeftWidghtPx(29.94), getMarginToptWidghtPx(25.42), 0, 0);
        bean28 = new CatalogViewBean(getMarginLeftWidghtPx(32.18), getMarginToptWidghtPx(19.58), 0, 0);
        bean29 = new CatalogViewBean(getMarginLeftWidghtPx(31.12), getMarginToptWidghtPx(55), 0, 0);
        bean30 = new CatalogViewBean(getMarginLeftWidghtPx(32.68), getMarginToptWidghtPx(65.28), 0, 0);

        bean31 = new CatalogViewBean(getMarginLeftWidghtPx(34.43), getMarginToptWidghtPx(59.03), 0, 0);
        bean32 = new CatalogViewBean(getMarginLeftWidghtPx(34.03), getMarginToptWidghtPx(28.47), 0, 0);
        bean33 = new CatalogViewBean(getMarginLeftWidghtPx(37.05), getMarginToptWidghtPx(35.28), 0, 0);
        bean34 = new CatalogViewBean(getMarginLeftWidghtPx(36.94), getMarginToptWidghtPx(86.11), 0, 0);
        bean35 = new CatalogViewBean(getMarginLeftWidghtPx(39.05), getMarginToptWidghtPx(72.78), 0, 0);
        bean36 = new CatalogViewBean(getMarginLeftWidghtPx(39.43), getMarginToptWidghtPx(14.44), 0, 0);
        bean37 = new CatalogViewBean(getMarginLeftWidghtPx(41.84), getMarginToptWidghtPx(39.72), 0, 0);
        bean38 = new CatalogViewBean(getMarginLeftWidghtPx(41.83), getMarginToptWidghtPx(79.44), 0, 0);
        bean39 = new CatalogViewBean(getMarginLeftWidghtPx(44.92), getMarginToptWidghtPx(68.89), 0, 0);
        bean40 = new CatalogViewBean(getMarginLeftWidghtPx(44.55), getMarginToptWidghtPx(24.58), 0, 0);

        bean41 = new CatalogViewBean(getMarginLeftWidghtPx(47.27), getMarginToptWidghtPx(49.44), 0, 0);
        bean42 = new CatalogViewBean(getMarginLeftWidghtPx(50.55), getMarginToptWidghtPx(11.39), 0, 0);
        bean43 = new CatalogViewBean(getMarginLeftWidghtPx(51.22), getMarginToptWidghtPx(47.78), 0, 0);
        bean44 = new CatalogViewBean(getMarginLeftWidghtPx(50.07), getMarginToptWidghtPx(73.47), 0, 0);
        bean45 = new CatalogViewBean(getMarginLeftWidghtPx(53.49), getMarginToptWidghtPx(64.31), 0, 0);
        bean46 = new CatalogViewBean(getMarginLeftWidghtPx(53.97), getMarginToptWidghtPx(22.22), 0, 0);
        bean47 = new CatalogViewBean(getMarginLeftWidghtPx(56.88), getMarginToptWidghtPx(20.28), 0, 0);
        bean48 = new CatalogViewBean(getMarginLeftWidghtPx(55.31), getMarginToptWidghtPx(46.94), 0, 0);
        bean49 = new CatalogViewBean(getMarginLeftWidghtPx(56.88), getMarginToptWidghtPx(67.36), 0, 0);
        bean50 = new CatalogViewBean(getMarginLeftWidghtPx(59.03), getMarginToptWidghtPx(36.94), 0, 0);

        bean51 = new CatalogViewBean(getMarginLeftWidghtPx(61.61), getMarginToptWidghtPx(68.19), 0, 0);
        bean52 = new CatalogViewBean(getMarginLeftWidghtPx(64.07), getMarginToptWidghtPx(59.58), 0, 0);
        bean53 = new CatalogViewBean(getMarginLeftWidghtPx(62.31), getMarginToptWidghtPx(29.86), 0, 0);
        bean54 = new CatalogViewBean(getMarginLeftWidghtPx(64.69), getMarginToptWidghtPx(17.22), 0, 0);
        bean55 = new CatalogViewBean(getMarginLeftWidghtPx(65.99), getMarginToptWidghtPx(30.42), 0, 0);
        bean56 = new CatalogViewBean(getMarginLeftWidghtPx(66.79), getMarginToptWidghtPx(65.14), 0, 0);
        bean57 = new CatalogViewBean(getMarginLeftWidghtPx(68.96), getMarginToptWidghtPx(44.86), 0, 0);
        bean58 = new CatalogViewBean(getMarginLeftWidghtPx(68.03), getMarginToptWidghtPx(17.22), 0, 0);
        bean59 = new CatalogViewBean(getMarginLeftWidghtPx(70.68), getMarginToptWidghtPx(16.25), 0, 0);
        bean60 = new CatalogViewBean(getMarginLeftWidghtPx(71.72), getMarginToptWidghtPx(63.75), 0, 0);

        bean61 = new CatalogViewBean(getMarginLeftWidghtPx(73.79), getMarginToptWidghtPx(61.94), 0, 0);
        bean62 = new CatalogViewBean(getMarginLeftWidghtPx(74.64), getMarginToptWidghtPx(15.83), 0, 0);
        bean63 = new CatalogViewBean(getMarginLeftWidghtPx(76.08), getMarginToptWidghtPx(50.83), 0, 0);
        bean64 = new CatalogViewBean(getMarginLeftWidghtPx(78.24), getMarginToptWidghtPx(60.14), 0, 0);
        bean65 = new CatalogViewBean(getMarginLeftWidghtPx(77.66), getMarginToptWidghtPx(26.81), 0, 0);
        bean66 = new CatalogViewBean(getMarginLeftWidghtPx(80.27), getMarginToptWidghtPx(11.25), 0, 0);
        bean67 = new CatalogViewBean(getMarginLeftWidghtPx(80.42), getMarginToptWidghtPx(32.78), 0, 0);
        bean68 = new CatalogViewBean(getMarginLeftWidghtPx(80.76), getMarginToptWidghtPx(64.86), 0, 0);
        bean69 = new CatalogViewBean(getMarginLeftWidghtPx(83.49), getMarginToptWidghtPx(51.53), 0, 0);
        bean70 = new CatalogViewBean(getMarginLeftWidghtPx(82.61), getMarginToptWidghtPx(27.78), 0, 0);

        bean71 = new CatalogViewBean(getMarginLeftWidghtPx(85.71), getMarginToptWidghtPx(36.81), 0, 0);
        bean72 = new CatalogViewBean(getMarginLeftWidghtPx(87.12), getMarginToptWidghtPx(45.97), 0, 0);
        bean73 = new CatalogViewBean(getMarginLeftWidghtPx(88.04), getMarginToptWidghtPx(23.75), 0, 0);
        bean74 = new CatalogViewBean(getMarginLeftWidghtPx(89.55), getMarginToptWidghtPx(4.72), 0, 0);
        bean75 = new CatalogViewBean(getMarginLeftWidghtPx(89.94), getMarginToptWidghtPx(38.89), 0, 0);
        bean76 = new CatalogViewBean(getMarginLeftWidghtPx(89.38), getMarginToptWidghtPx(57.36), 0, 0);
        bean77 = new CatalogViewBean(getMarginLeftWidghtPx(91.95), getMarginToptWidghtPx(44.44), 0, 0);
        bean78 = new CatalogViewBean(getMarginLeftWidghtPx(91.94), getMarginToptWidghtPx(23.75), 0, 0);
        bean79 = new CatalogViewBean(getMarginLeftWidghtPx(93.79), getMarginToptWidghtPx(4.7), 0, 0);
        bean80 = new CatalogViewBean(getMarginLeftWidghtPx(94.48), getMarginToptWidghtPx(44.44), 0, 0);

        // List order defines lesson order: entry i is the marker for datum.get(i) and shows
        // picture i.
        catalogViewBeanList.clear();
        catalogViewBeanList.add(bean1);
        catalogViewBeanList.add(bean2);
        catalogViewBeanList.add(bean3);
        catalogViewBeanList.add(bean4);
        catalogViewBeanList.add(bean5);
        catalogViewBeanList.add(bean6);
        catalogViewBeanList.add(bean7);
        catalogViewBeanList.add(bean8);
        catalogViewBeanList.add(bean9);
        catalogViewBeanList.add(bean10);
        catalogViewBeanList.add(bean11);
        catalogViewBeanList.add(bean12);
        catalogViewBeanList.add(bean13);
        catalogViewBeanList.add(bean14);
        catalogViewBeanList.add(bean15);
        catalogViewBeanList.add(bean16);
        catalogViewBeanList.add(bean17);
        catalogViewBeanList.add(bean18);
        catalogViewBeanList.add(bean19);
        catalogViewBeanList.add(bean20);

        catalogViewBeanList.add(bean21);
        catalogViewBeanList.add(bean22);
        catalogViewBeanList.add(bean23);
        catalogViewBeanList.add(bean24);
        catalogViewBeanList.add(bean25);
        catalogViewBeanList.add(bean26);
        catalogViewBeanList.add(bean27);
        catalogViewBeanList.add(bean28);
        catalogViewBeanList.add(bean29);
        catalogViewBeanList.add(bean30);
        catalogViewBeanList.add(bean31);
        catalogViewBeanList.add(bean32);
        catalogViewBeanList.add(bean33);
        catalogViewBeanList.add(bean34);
        catalogViewBeanList.add(bean35);
        catalogViewBeanList.add(bean36);
        catalogViewBeanList.add(bean37);
        catalogViewBeanList.add(bean38);
        catalogViewBeanList.add(bean39);
        catalogViewBeanList.add(bean40);

        catalogViewBeanList.add(bean41);
        catalogViewBeanList.add(bean42);
        catalogViewBeanList.add(bean43);
        catalogViewBeanList.add(bean44);
        catalogViewBeanList.add(bean45);
        catalogViewBeanList.add(bean46);
        catalogViewBeanList.add(bean47);
        catalogViewBeanList.add(bean48);
        catalogViewBeanList.add(bean49);
        catalogViewBeanList.add(bean50);
        catalogViewBeanList.add(bean51);
        catalogViewBeanList.add(bean52);
        catalogViewBeanList.add(bean53);
        catalogViewBeanList.add(bean54);
        catalogViewBeanList.add(bean55);
        catalogViewBeanList.add(bean56);
        catalogViewBeanList.add(bean57);
        catalogViewBeanList.add(bean58);
        catalogViewBeanList.add(bean59);
        catalogViewBeanList.add(bean60);
        // Directory type 2 stops here with 60 entries. Beans 61 to 80 were still computed, but the
        // list does not hold them.
        if (good) {
            return;
        }

        catalogViewBeanList.add(bean61);
        catalogViewBeanList.add(bean62);
        catalogViewBeanList.add(bean63);
        catalogViewBeanList.add(bean64);
        catalogViewBeanList.add(bean65);
        catalogViewBeanList.add(bean66);
        catalogViewBeanList.add(bean67);
        catalogViewBeanList.add(bean68);
        catalogViewBeanList.add(bean69);
        catalogViewBeanList.add(bean70);

        catalogViewBeanList.add(bean71);
        catalogViewBeanList.add(bean72);
        catalogViewBeanList.add(bean73);
        catalogViewBeanList.add(bean74);
        catalogViewBeanList.add(bean75);
        catalogViewBeanList.add(bean76);
        catalogViewBeanList.add(bean77);
        catalogViewBeanList.add(bean78);
        catalogViewBeanList.add(bean79);
        catalogViewBeanList.add(bean80);
    }

    /**
     * Coordinate table shared by every setType method; each clears it before filling, so it only
     * ever holds the most recently built layout.
     */
    private List<CatalogViewBean> catalogViewBeanList = new ArrayList<>();

    /**
     * Parchment map positions, using the same scheme as setType1LocalData: 80 entries, or 60 when
     * good is set for directory type 4. For example, bean10 at 11.9% and 32.4% becomes 0.119 ×
     * 1.44 × 4000 = 685 px left and 0.324 × 1.44 × 750 = 349 px top for a 4000 × 750 px image.
     */
    private void setType3LocalData(boolean good) {
        bean1 = new CatalogViewBean(getMarginLeftWidghtPx(1.4), getMarginToptWidghtPx(80), 0, 0);
        bean2 = new CatalogViewBean(getMarginLeftWidghtPx(2.8), getMarginToptWidghtPx(55.2), 0, 0);
        bean3 = new CatalogViewBean(getMarginLeftWidghtPx(5.3), getMarginToptWidghtPx(70.4), 0, 0);
        bean4 = new CatalogViewBean(getMarginLeftWidghtPx(4.3), getMarginToptWidghtPx(47.2), 0, 0);
        bean5 = new CatalogViewBean(getMarginLeftWidghtPx(5.8), getMarginToptWidghtPx(13.9), 0, 0);
        bean6 = new CatalogViewBean(getMarginLeftWidghtPx(8.4), getMarginToptWidghtPx(25.1), 0, 0);
        bean7 = new CatalogViewBean(getMarginLeftWidghtPx(8.9), getMarginToptWidghtPx(45.5), 0, 0);
        bean8 = new CatalogViewBean(getMarginLeftWidghtPx(8.6), getMarginToptWidghtPx(70.2), 0, 0);
        bean9 = new CatalogViewBean(getMarginLeftWidghtPx(10.5), getMarginToptWidghtPx(74.5), 0, 0);
        bean10 = new CatalogViewBean(getMarginLeftWidghtPx(11.9), getMarginToptWidghtPx(32.4), 0, 0);

        bean11 = new CatalogViewBean(getMarginLeftWidghtPx(14.8), getMarginToptWidghtPx(26.8), 0, 0);
        bean12 = new CatalogViewBean(getMarginLeftWidghtPx(15.6), getMarginToptWidghtPx(47.2), 0, 0);
        bean13 = new CatalogViewBean(getMarginLeftWidghtPx(15.3), getMarginToptWidghtPx(68.1), 0, 0);
        bean14 = new CatalogViewBean(getMarginLeftWidghtPx(20.2), getMarginToptWidghtPx(73.3), 0, 0);
        bean15 = new CatalogViewBean(getMarginLeftWidghtPx(21.9), getMarginToptWidghtPx(58.4), 0, 0);
        bean16 = new CatalogViewBean(getMarginLeftWidghtPx(21.2), getMarginToptWidghtPx(43.5), 0, 0);
        bean17 = new CatalogViewBean(getMarginLeftWidghtPx(19.1), getMarginToptWidghtPx(51.2), 0, 0);
        bean18 = new CatalogViewBean(getMarginLeftWidghtPx(18.5), getMarginToptWidghtPx(21.3), 0, 0);
        bean19 = new CatalogViewBean(getMarginLeftWidghtPx(21.5), getMarginToptWidghtPx(10.5), 0, 0);
        bean20 = new CatalogViewBean(getMarginLeftWidghtPx(23.7), getMarginToptWidghtPx(23.6), 0, 0);

        bean21 = new CatalogViewBean(getMarginLeftWidghtPx(25.3), getMarginToptWidghtPx(42.1), 0, 0);
        bean22 = new CatalogViewBean(getMarginLeftWidghtPx(27), getMarginToptWidghtPx(11.5), 0, 0);
        bean23 = new CatalogViewBean(getMarginLeftWidghtPx(28), getMarginToptWidghtPx(33.6), 0, 0);
        bean24 = new CatalogViewBean(getMarginLeftWidghtPx(26.9), getMarginToptWidghtPx(60.8), 0, 0);
        bean25 = new CatalogViewBean(getMarginLeftWidghtPx(30.5), getMarginToptWidghtPx(50.9), 0, 0);
        bean26 = new CatalogViewBean(getMarginLeftWidghtPx(30.2), getMarginToptWidghtPx(15.1), 0, 0);
        bean27 = new CatalogViewBean(getMarginLeftWidghtPx(31.7), getMarginToptWidghtPx(35.9), 0, 0);
        bean28 = new CatalogViewBean(getMarginLeftWidghtPx(32.9), getMarginToptWidghtPx(63.7), 0, 0);
        bean29 = new CatalogViewBean(getMarginLeftWidghtPx(35.8), getMarginToptWidghtPx(51.9), 0, 0);
        bean30 = new CatalogViewBean(getMarginLeftWidghtPx(33.7), getMarginToptWidghtPx(20.5), 0, 0);

        bean31 = new CatalogViewBean(getMarginLeftWidghtPx(38), getMarginToptWidghtPx(9.6), 0, 0);
        bean32 = new CatalogViewBean(getMarginLeftWidghtPx(39.1), getMarginToptWidghtPx(33.6), 0, 0);
        bean33 = new CatalogViewBean(getMarginLeftWidghtPx(41.3), getMarginToptWidghtPx(12.5), 0, 0);
        bean34 = new CatalogViewBean(getMarginLeftWidghtPx(42.4), getMarginToptWidghtPx(40.7), 0, 0);
        bean35 = new CatalogViewBean(getMarginLeftWidghtPx(44), getMarginToptWidghtPx(9.6), 0, 0);
        bean36 = new CatalogViewBean(getMarginLeftWidghtPx(45.9), getMarginToptWidghtPx(24.8), 0, 0);
        bean37 = new CatalogViewBean(getMarginLeftWidghtPx(44.7), getMarginToptWidghtPx(58.8), 0, 0);
        bean38 = new CatalogViewBean(getMarginLeftWidghtPx(48.5), getMarginToptWidghtPx(64.4), 0, 0);
        bean39 = new CatalogViewBean(getMarginLeftWidghtPx(46.3), getMarginToptWidghtPx(43.6), 0, 0);
        bean40 = new CatalogViewBean(getMarginLeftWidghtPx(48.3), getMarginToptWidghtPx(10.5), 0, 0);

        bean41 = new CatalogViewBean(getMarginLeftWidghtPx(50.8), getMarginToptWidghtPx(14.8), 0, 0);
        bean42 = new CatalogViewBean(getMarginLeftWidghtPx(51.6), getMarginToptWidghtPx(40.1), 0, 0);
        bean43 = new CatalogViewBean(getMarginLeftWidghtPx(52.1), getMarginToptWidghtPx(66.5), 0, 0);
        bean44 = new CatalogViewBean(getMarginLeftWidghtPx(54.7), getMarginToptWidghtPx(49.3), 0, 0);
        bean45 = new CatalogViewBean(getMarginLeftWidghtPx(53.7), getMarginToptWidghtPx(18.3), 0, 0);
        bean46 = new CatalogViewBean(getMarginLeftWidghtPx(56.4), getMarginToptWidghtPx(29.7), 0, 0);
        bean47 = new CatalogViewBean(getMarginLeftWidghtPx(58.7), getMarginToptWidghtPx(11.2), 0, 0);
        bean48 = new CatalogViewBean(getMarginLeftWidghtPx(59.8), getMarginToptWidghtPx(38.5), 0, 0);
        bean49 = new CatalogViewBean(getMarginLeftWidghtPx(58.2), getMarginToptWidghtPx(54.7), 0, 0);
        bean50 = new CatalogViewBean(getMarginLeftWidghtPx(60.7), getMarginToptWidghtPx(61.6), 0, 0);

        bean51 = new CatalogViewBean(getMarginLeftWidghtPx(63.6), getMarginToptWidghtPx(62.1), 0, 0);
        bean52 = new CatalogViewBean(getMarginLeftWidghtPx(65.5), getMarginToptWidghtPx(47.6), 0, 0);
        bean53 = new CatalogViewBean(getMarginLeftWidghtPx(64.1), getMarginToptWidghtPx(22.5), 0, 0);
        bean54 = new CatalogViewBean(getMarginLeftWidghtPx(66.8), getMarginToptWidghtPx(21.5), 0, 0);
        bean55 = new CatalogViewBean(getMarginLeftWidghtPx(68.3), getMarginToptWidghtPx(37.6), 0, 0);
        bean56 = new CatalogViewBean(getMarginLeftWidghtPx(68.4), getMarginToptWidghtPx(55.6), 0, 0);
        bean57 = new CatalogViewBean(getMarginLeftWidghtPx(70.7), getMarginToptWidghtPx(64.1), 0, 0);
        bean58 = new CatalogViewBean(getMarginLeftWidghtPx(70.8), getMarginToptWidghtPx(37.2), 0, 0);
        bean59 = new CatalogViewBean(getMarginLeftWidghtPx(69.8), getMarginToptWidghtPx(14.1), 0, 0);
        bean60 = new CatalogViewBean(getMarginLeftWidghtPx(73.1), getMarginToptWidghtPx(48.3), 0, 0);

        bean61 = new CatalogViewBean(getMarginLeftWidghtPx(75.2), getMarginToptWidghtPx(64.1), 0, 0);
        bean62 = new CatalogViewBean(getMarginLeftWidghtPx(76.5), getMarginToptWidghtPx(44.7), 0, 0);
        bean63 = new CatalogViewBean(getMarginLeftWidghtPx(76.1), getMarginToptWidghtPx(23), 0, 0);
        bean64 = new CatalogViewBean(getMarginLeftWidghtPx(78.4), getMarginToptWidghtPx(28.8), 0, 0);
        bean65 = new CatalogViewBean(getMarginLeftWidghtPx(79.3), getMarginToptWidghtPx(59.7), 0, 0);
        bean66 = new CatalogViewBean(getMarginLeftWidghtPx(80.9), getMarginToptWidghtPx(40.3), 0, 0);
        bean67 = new CatalogViewBean(getMarginLeftWidghtPx(79.9), getMarginToptWidghtPx(11.6), 0, 0);
        bean68 = new CatalogViewBean(getMarginLeftWidghtPx(82.9), getMarginToptWidghtPx(21.5), 0, 0);
        bean69 = new CatalogViewBean(getMarginLeftWidghtPx(82.5), getMarginToptWidghtPx(56.4), 0, 0);
        bean70 = new CatalogViewBean(getMarginLeftWidghtPx(84.3), getMarginToptWidghtPx(69.1), 0, 0);

        bean71 = new CatalogViewBean(getMarginLeftWidghtPx(86), getMarginToptWidghtPx(54.1), 0, 0);
        bean72 = new CatalogViewBean(getMarginLeftWidghtPx(87.7), getMarginToptWidghtPx(62.7), 0, 0);
        bean73 = new CatalogViewBean(getMarginLeftWidghtPx(88.5), getMarginToptWidghtPx(35.5), 0, 0);
        bean74 = new CatalogViewBean(getMarginLeftWidghtPx(86.6), getMarginToptWidghtPx(22.4), 0, 0);
        bean75 = new CatalogViewBean(getMarginLeftWidghtPx(89), getMarginToptWidghtPx(10.5), 0, 0);
        bean76 = new CatalogViewBean(getMarginLeftWidghtPx(91.3), getMarginToptWidghtPx(24.4), 0, 0);
        bean77 = new CatalogViewBean(getMarginLeftWidghtPx(91.7), getMarginToptWidghtPx(47), 0, 0);
        bean78 = new CatalogViewBean(getMarginLeftWidghtPx(94), getMarginToptWidghtPx(57.6), 0, 0);
        bean79 = new CatalogViewBean(getMarginLeftWidghtPx(94), getMarginToptWidghtPx(34.8), 0, 0);
        bean80 = new CatalogViewBean(getMarginLeftWidghtPx(95.7), getMarginToptWidghtPx(13.2), 0, 0);

        // The table starts empty here, so a switch between directory types never mixes planet and
        // parchment positions.
        catalogViewBeanList.clear();
        catalogViewBeanList.add(bean1);
        catalogViewBeanList.add(bean2);
        catalogViewBeanList.add(bean3);
        catalogViewBeanList.add(bean4);
        catalogViewBeanList.add(bean5);
        catalogViewBeanList.add(bean6);
        catalogViewBeanList.add(bean7);
        catalogViewBeanList.add(bean8);
        catalogViewBeanList.add(bean9);
        catalogViewBeanList.add(bean10);
        catalogViewBeanList.add(bean11);
        catalogViewBeanList.add(bean12);
        catalogViewBeanList.add(bean13);
        catalogViewBeanList.add(bean14);
        catalogViewBeanList.add(bean15);
        catalogViewBeanList.add(bean16);
        catalogViewBeanList.add(bean17);
        catalogViewBeanList.add(bean18);
        catalogViewBeanList.add(bean19);
        catalogViewBeanList.add(bean20);

        catalogViewBeanList.add(bean21);
        catalogViewBeanList.add(bean22);
        catalogViewBeanList.add(bean23);
        catalogViewBeanList.add(bean24);
        catalogViewBeanList.add(bean25);
        catalogViewBeanList.add(bean26);
        catalogViewBeanList.add(bean27);
        catalogViewBeanList.add(bean28);
        catalogViewBeanList.add(bean29);
        catalogViewBeanList.add(bean30);
        catalogViewBeanList.add(bean31);
        catalogViewBeanList.add(bean32);
        catalogViewBeanList.add(bean33);
        catalogViewBeanList.add(bean34);
        catalogViewBeanList.add(bean35);
        catalogViewBeanList.add(bean36);
        catalogViewBeanList.add(bean37);
        catalogViewBeanList.add(bean38);
        catalogViewBeanList.add(bean39);
        catalogViewBeanList.add(bean40);

        catalogViewBeanList.add(bean41);
        catalogViewBeanList.add(bean42);
        catalogViewBeanList.add(bean43);
        catalogViewBeanList.add(bean44);
        catalogViewBeanList.add(bean45);
        catalogViewBeanList.add(bean46);
        catalogViewBeanList.add(bean47);
        catalogViewBeanList.add(bean48);
        catalogViewBeanList.add(bean49);
        catalogViewBeanList.add(bean50);
        catalogViewBeanList.add(bean51);
        catalogViewBeanList.add(bean52);
        catalogViewBeanList.add(bean53);
        catalogViewBeanList.add(bean54);
        catalogViewBeanList.add(bean55);
        catalogViewBeanList.add(bean56);
        catalogViewBeanList.add(bean57);
        catalogViewBeanList.add(bean58);
        catalogViewBeanList.add(bean59);
        catalogViewBeanList.add(bean60);
        // Directory type 4 ends with 60 positions, the count dealDatum assigns to it.
        if (good) {
            return;
        }

        catalogViewBeanList.add(bean61);
        catalogViewBeanList.add(bean62);
        catalogViewBeanList.add(bean63);
        catalogViewBeanList.add(bean64);
        catalogViewBeanList.add(bean65);
        catalogViewBeanList.add(bean66);
        catalogViewBeanList.add(bean67);
        catalogViewBeanList.add(bean68);
        catalogViewBeanList.add(bean69);
        catalogViewBeanList.add(bean70);

        catalogViewBeanList.add(bean71);
        catalogViewBeanList.add(bean72);
        catalogViewBeanList.add(bean73);
        catalogViewBeanList.add(bean74);
        catalogViewBeanList.add(bean75);
        catalogViewBeanList.add(bean76);
        catalogViewBeanList.add(bean77);
        catalogViewBeanList.add(bean78);
        catalogViewBeanList.add(bean79);
        catalogViewBeanList.add(bean80);
    }

    /**
     * Twenty percentage positions for directory type 7, matching its count of 20 and the 20-entry
     * music image arrays. With a 2000 px wide background and proportion 1.2, bean5's 17.9% becomes
     * 0.179 × 2400 = 429.6, so 429 px.
     */
    private void setType7LocalData() {
        bean1 = new CatalogViewBean(getMarginLeftWidghtPx(12.2), getMarginToptWidghtPx(79.7), 0, 0);
        bean2 = new CatalogViewBean(getMarginLeftWidghtPx(5.1), getMarginToptWidghtPx(63.5), 0, 0);
        bean3 = new CatalogViewBean(getMarginLeftWidghtPx(6.2), getMarginToptWidghtPx(27.7), 0, 0);
        bean4 = new CatalogViewBean(getMarginLeftWidghtPx(13.3), getMarginToptWidghtPx(27.7), 0, 0);
        bean5 = new CatalogViewBean(getMarginLeftWidghtPx(17.9), getMarginToptWidghtPx(39.7), 0, 0);
        bean6 = new CatalogViewBean(getMarginLeftWidghtPx(19.0), getMarginToptWidghtPx(63.3), 0, 0);
        bean7 = new CatalogViewBean(getMarginLeftWidghtPx(20.8), getMarginToptWidghtPx(82.5), 0, 0);
        bean8 = new CatalogViewBean(getMarginLeftWidghtPx(28.9), getMarginToptWidghtPx(86.5), 0, 0);
        bean9 = new CatalogViewBean(getMarginLeftWidghtPx(32.4), getMarginToptWidghtPx(65.3), 0, 0);
        bean10 = new CatalogViewBean(getMarginLeftWidghtPx(32.9), getMarginToptWidghtPx(37.5), 0, 0);

        bean11 = new CatalogViewBean(getMarginLeftWidghtPx(44.5), getMarginToptWidghtPx(23.7), 0, 0);
        bean12 = new CatalogViewBean(getMarginLeftWidghtPx(43.4), getMarginToptWidghtPx(47.7), 0, 0);
        bean13 = new CatalogViewBean(getMarginLeftWidghtPx(45.2), getMarginToptWidghtPx(65.3), 0, 0);
        bean14 = new CatalogViewBean(getMarginLeftWidghtPx(56.8), getMarginToptWidghtPx(45.5), 0, 0);
        bean15 = new CatalogViewBean(getMarginLeftWidghtPx(67.1), getMarginToptWidghtPx(55.5), 0, 0);
        bean16 = new CatalogViewBean(getMarginLeftWidghtPx(72.9), getMarginToptWidghtPx(23.7), 0, 0);
        bean17 = new CatalogViewBean(getMarginLeftWidghtPx(73.2), getMarginToptWidghtPx(83.7), 0, 0);
        bean18 = new CatalogViewBean(getMarginLeftWidghtPx(86.4), getMarginToptWidghtPx(75.7), 0, 0);
        bean19 = new CatalogViewBean(getMarginLeftWidghtPx(92.3), getMarginToptWidghtPx(59.3), 0, 0);
        bean20 = new CatalogViewBean(getMarginLeftWidghtPx(85.9), getMarginToptWidghtPx(42), 0, 0);

        // Exactly twenty entries are added, so indices 0 to 19 line up with datum after dealDatum
        // pads or trims it to 20.
        catalogViewBeanList.clear();
        catalogViewBeanList.add(bean1);
        catalogViewBeanList.add(bean2);
        catalogViewBeanList.add(bean3);
        catalogViewBeanList.add(bean4);
        catalogViewBeanList.add(bean5);
        catalogViewBeanList.add(bean6);
        catalogViewBeanList.add(bean7);
        catalogViewBeanList.add(bean8);
        catalogViewBeanList.add(bean9);
        catalogViewBeanList.add(bean10);
        catalogViewBeanList.add(bean11);
        catalogViewBeanList.add(bean12);
        catalogViewBeanList.add(bean13);
        catalogViewBeanList.add(bean14);
        catalogViewBeanList.add(bean15);
        catalogViewBeanList.add(bean16);
        catalogViewBeanList.add(bean17);
        catalogViewBeanList.add(bean18);
        catalogViewBeanList.add(bean19);
        catalogViewBeanList.add(bean20);
    }


    /**
     * 旅行课数据
     */

    private void setType8LocalData() {
        // Forty positions for the type 8 map, as percentages of the trip background. The left
        // offsets run from 2.3% to 95.1%, so the markers spread across the whole scrollable width.
        // Indices match the 40-entry trip image arrays and the count of 40.
        bean1 = new CatalogViewBean(getMarginLeftWidghtPx(3.9), getMarginToptWidghtPx(72.5), 0, 0);
        bean2 = new CatalogViewBean(getMarginLeftWidghtPx(2.3), getMarginToptWidghtPx(36.7), 0, 0);
        bean3 = new CatalogViewBean(getMarginLeftWidghtPx(5.6), getMarginToptWidghtPx(5.7), 0, 0);
        bean4 = new CatalogViewBean(getMarginLeftWidghtPx(9.7), getMarginToptWidghtPx(31.7), 0, 0);
        bean5 = new CatalogViewBean(getMarginLeftWidghtPx(9.6), getMarginToptWidghtPx(59.2), 0, 0);
        bean6 = new CatalogViewBean(getMarginLeftWidghtPx(14.8), getMarginToptWidghtPx(66.7), 0, 0);
        bean7 = new CatalogViewBean(getMarginLeftWidghtPx(14.8), getMarginToptWidghtPx(8.5), 0, 0);
        bean8 = new CatalogViewBean(getMarginLeftWidghtPx(19.7), getMarginToptWidghtPx(9.3), 0, 0);
        bean9 = new CatalogViewBean(getMarginLeftWidghtPx(22.7), getMarginToptWidghtPx(41.2), 0, 0);
        bean10 = new CatalogViewBean(getMarginLeftWidghtPx(21.5), getMarginToptWidghtPx(72.5), 0, 0);

        bean11 = new CatalogViewBean(getMarginLeftWidghtPx(27.2), getMarginToptWidghtPx(58.7), 0, 0);
        bean12 = new CatalogViewBean(getMarginLeftWidghtPx(28.9), getMarginToptWidghtPx(14.9), 0, 0);
        bean13 = new CatalogViewBean(getMarginLeftWidghtPx(35.1), getMarginToptWidghtPx(4.5), 0, 0);
        bean14 = new CatalogViewBean(getMarginLeftWidghtPx(31.8), getMarginToptWidghtPx(37.2), 0, 0);
        bean15 = new CatalogViewBean(getMarginLeftWidghtPx(34.8), getMarginToptWidghtPx(63.3), 0, 0);
        bean16 = new CatalogViewBean(getMarginLeftWidghtPx(42), getMarginToptWidghtPx(72.5), 0, 0);
        bean17 = new CatalogViewBean(getMarginLeftWidghtPx(40), getMarginToptWidghtPx(33.6), 0, 0);
        bean18 = new CatalogViewBean(getMarginLeftWidghtPx(43.6), getMarginToptWidghtPx(6.8), 0, 0);
        bean19 = new CatalogViewBean(getMarginLeftWidghtPx(48.5), getMarginToptWidghtPx(30), 0, 0);
        bean20 = new CatalogViewBean(getMarginLeftWidghtPx(46.7), getMarginToptWidghtPx(65.9), 0, 0);

        bean21 = new CatalogViewBean(getMarginLeftWidghtPx(52.8), getMarginToptWidghtPx(61.9), 0, 0);
        bean22 = new CatalogViewBean(getMarginLeftWidghtPx(53.5), getMarginToptWidghtPx(19.5), 0, 0);
        bean23 = new CatalogViewBean(getMarginLeftWidghtPx(57.9), getMarginToptWidghtPx(4.5), 0, 0);
        bean24 = new CatalogViewBean(getMarginLeftWidghtPx(56.5), getMarginToptWidghtPx(55.7), 0, 0);
        bean25 = new CatalogViewBean(getMarginLeftWidghtPx(61.4), getMarginToptWidghtPx(63.9), 0, 0);
        bean26 = new CatalogViewBean(getMarginLeftWidghtPx(63.3), getMarginToptWidghtPx(18.5), 0, 0);
        bean27 = new CatalogViewBean(getMarginLeftWidghtPx(66.9), getMarginToptWidghtPx(58.7), 0, 0);
        bean28 = new CatalogViewBean(getMarginLeftWidghtPx(69.7), getMarginToptWidghtPx(23.3), 0, 0);
        bean29 = new CatalogViewBean(getMarginLeftWidghtPx(72.9), getMarginToptWidghtPx(58.7), 0, 0);
        bean30 = new CatalogViewBean(getMarginLeftWidghtPx(74.9), getMarginToptWidghtPx(20.5), 0, 0);

        bean31 = new CatalogViewBean(getMarginLeftWidghtPx(77.7), getMarginToptWidghtPx(59.7), 0, 0);
        bean32 = new CatalogViewBean(getMarginLeftWidghtPx(79.3), getMarginToptWidghtPx(37.5), 0, 0);
        bean33 = new CatalogViewBean(getMarginLeftWidghtPx(82), getMarginToptWidghtPx(5.5), 0, 0);
        bean34 = new CatalogViewBean(getMarginLeftWidghtPx(84.7), getMarginToptWidghtPx(36.5), 0, 0);
        bean35 = new CatalogViewBean(getMarginLeftWidghtPx(84.3), getMarginToptWidghtPx(62.5), 0, 0);
        bean36 = new CatalogViewBean(getMarginLeftWidghtPx(89.4), getMarginToptWidghtPx(63.9), 0, 0);
        bean37 = new CatalogViewBean(getMarginLeftWidghtPx(90.4), getMarginToptWidghtPx(33.1), 0, 0);
        bean38 = new CatalogViewBean(getMarginLeftWidghtPx(93.9), getMarginToptWidghtPx(6.1), 0, 0);
        bean39 = new CatalogViewBean(getMarginLeftWidghtPx(95.1), getMarginToptWidghtPx(35.1), 0, 0);
        bean40 = new CatalogViewBean(getMarginLeftWidghtPx(94.1), getMarginToptWidghtPx(71.2), 0, 0);

        // The forty entries go in bean order, the same order datum uses.
        catalogViewBeanList.clear();
        catalogViewBeanList.add(bean1);
        catalogViewBeanList.add(bean2);
        catalogViewBeanList.add(bean3);
        catalogViewBeanList.add(bean4);
        catalogViewBeanList.add(bean5);
        catalogViewBeanList.add(bean6);
        catalogViewBeanList.add(bean7);
        catalogViewBeanList.add(bean8);
        catalogViewBeanList.add(bean9);
        catalogViewBeanList.add(bean10);
        catalogViewBeanList.add(bean11);
        catalogViewBeanList.add(bean12);
        catalogViewBeanList.add(bean13);
        catalogViewBeanList.add(bean14);
        catalogViewBeanList.add(bean15);
        catalogViewBeanList.add(bean16);
        catalogViewBeanList.add(bean17);
        catalogViewBeanList.add(bean18);
        catalogViewBeanList.add(bean19);
        catalogViewBeanList.add(bean20);

        catalogViewBeanList.add(bean21);
        catalogViewBeanList.add(bean22);
        catalogViewBeanList.add(bean23);
        catalogViewBeanList.add(bean24);
        catalogViewBeanList.add(bean25);
        catalogViewBeanList.add(bean26);
        catalogViewBeanList.add(bean27);
        catalogViewBeanList.add(bean28);
        catalogViewBeanList.add(bean29);
        catalogViewBeanList.add(bean30);
        catalogViewBeanList.add(bean31);
        catalogViewBeanList.add(bean32);
        catalogViewBeanList.add(bean33);
        catalogViewBeanList.add(bean34);
        catalogViewBeanList.add(bean35);
        catalogViewBeanList.add(bean36);
        catalogViewBeanList.add(bean37);
        catalogViewBeanList.add(bean38);
        catalogViewBeanList.add(bean39);
        catalogViewBeanList.add(bean40);
    }

    /**
     * 预设位置的数据
     *
     * @param directoryType
     */
    private void setDatum(int directoryType) {
        // Draws up to ten markers into catalogFirstView, then registers ten fixed pixel rectangles
        // with it through addBean. Only types 1 to 3 get pictures, from imageResources1 to 3 or
        // their locked counterparts; views for other types are added with no image. An empty datum
        // or a missing entry returns before any addBean call.
        for (int i = 0; i < 10; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (datum == null || datum.size() == 0) {
                return;
            }
            // The same guard as setDatumNew: the first entry that is absent or has an empty lock
            // flag ends the method, leaving the views added so far in place.
            if (i >= datum.size() || datum.get(i) == null || TextUtils.isEmpty(datum.get(i).getIs_lock())) {
                // 后台数据数目必须要等于前端数目
                return;
            }
            String is_lock = datum.get(i).getIs_lock();
            switch (directoryType) {
                case 1:
                    setEveryPlaceImage(imageView, is_lock, i, imageResources1, imageResources11);
                    break;
                case 2:
                    setEveryPlaceImage(imageView, is_lock, i, imageResources2, imageResources12);
                    break;
                case 3:
                    setEveryPlaceImage(imageView, is_lock, i, imageResources3, imageResources13);
                    break;
                case 4:
                    break;
                case 5:
                    break;
                case 6:
                    break;
                case 7:
                    break;
                case 8:
                    break;
                default:
                    break;
            }
            catalogFirstView.addView(imageView);
            final int pos = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    skipNextCatalog(pos);

                }
            });
        }
        // Fixed rectangles in raw pixels for types 1 to 3. Other types skip the switch and pass
        // whatever the bean fields held from the last table method.
        switch (directoryType) {
            case 1:
                bean1 = new CatalogViewBean(423, 928, 174, 203);
                bean2 = new CatalogViewBean(325, 770, 157, 120);
                bean3 = new CatalogViewBean(0, 811, 270, 253);
                bean4 = new CatalogViewBean(428, 486, 158, 179);
                bean5 = new CatalogViewBean(243, 571, 150, 166);
                bean6 = new CatalogViewBean(37, 442, 149, 148);

                bean7 = new CatalogViewBean(0, 118, 160, 166);
                bean8 = new CatalogViewBean(225, 57, 184, 179);
                bean9 = new CatalogViewBean(530, 0, 149, 183);
                bean10 = new CatalogViewBean(253, 296, 239, 146);
                break;
            case 2:
                bean1 = new CatalogViewBean(433, 1004, 184, 191);
                bean2 = new CatalogViewBean(386, 788, 316, 168);
                bean3 = new CatalogViewBean(0, 662, 236, 280);
                bean4 = new CatalogViewBean(390, 593, 157, 126);
                bean5 = new CatalogViewBean(192, 455, 194, 160);
                bean6 = new CatalogViewBean(0, 400, 148, 158);

                bean7 = new CatalogViewBean(328, 78, 122, 126);
                bean8 = new CatalogViewBean(497, 384, 132, 110);
                bean9 = new CatalogViewBean(568, 190, 140, 164);
                bean10 = new CatalogViewBean(10, 123, 236, 198);
                break;
            case 3:
                bean1 = new CatalogViewBean(468, 949, 240, 193);
                bean2 = new CatalogViewBean(43, 911, 190, 145);
                bean3 = new CatalogViewBean(325, 790, 138, 146);
                bean4 = new CatalogViewBean(559, 649, 146, 160);
                bean5 = new CatalogViewBean(188, 607, 252, 163);
                bean6 = new CatalogViewBean(211, 383, 257, 191);
                bean7 = new CatalogViewBean(0, 244, 234, 199);
                bean8 = new CatalogViewBean(113, 29, 298, 206);
                bean9 = new CatalogViewBean(410, 106, 183, 192);
                bean10 = new CatalogViewBean(594, 104, 155, 169);
                break;
            default:
                break;
        }
        catalogFirstView.addBean(bean1);
        catalogFirstView.addBean(bean2);
        catalogFirstView.addBean(bean3);
        catalogFirstView.addBean(bean4);
        catalogFirstView.addBean(bean5);

        catalogFirstView.addBean(bean6);
        catalogFirstView.addBean(bean7);
        catalogFirstView.addBean(bean8);
        catalogFirstView.addBean(bean9);
        catalogFirstView.addBean(bean10);
    }

    /**
     * Opens the chapter page for lesson pos. An empty datum or an index past its end is ignored.
     */
    private void skipNextCatalog(int pos) {
        if (datum == null || datum.size() == 0) {
            return;
        }
        if (pos >= datum.size()) {
            return;
        }
        final CatalogFirstResp catalogFirstResp = datum.get(pos);
        // Entries with isAdd set, and then entries whose is_lock is "1", stop here with a toast;
        // the isAdd check comes first.
        if (catalogFirstResp.isAdd()) {
            ToastUtil.showShort("您不能观看此课程");
            return;
        }
        if (catalogFirstResp.getIs_lock().equals("1")) {
            ToastUtil.showShort("您不能观看未解锁的课程");
            return;
        }
        // The chosen chapter's id and name are written into the activity's own courseResp, so they
        // persist until a later tap overwrites them.
        courseResp.setChapter_id1(catalogFirstResp.getChapter_id());
        courseResp.setChapter_id1_name(catalogFirstResp.getName());
        // For the type 6 map, the entry's own directory type replaces 6 in courseResp, so the next
        // screen receives the lesson's type.
        if (directory_type == 6) {
            courseResp.setDirectory_type(catalogFirstResp.getDirectory_type());
        }
        // The updated course travels under the same class_bean key that init reads, to
        // CataLogAcitivity.
        Bundle bundle = new Bundle();
        bundle.putParcelable("class_bean", courseResp);
        JumperHelper.launchActivity(mContext, CataLogAcitivity.class, bundle);
    }

    /**
     * Layout for this screen. It must define every view id bound above, plus iv_sub and the
     * recyclerView id returned by getRecyclerId.
     */
    @Override
    public int getContentViewRsId() {
        return R.layout.activity_catalog_first;
    }

    @Override
    public int getRecyclerId() {
        return R.id.recyclerView;
    }
}
