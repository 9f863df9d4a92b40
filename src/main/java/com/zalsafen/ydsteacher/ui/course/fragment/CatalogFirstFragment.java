/*
 * Lays out up to ten tappable chapter images over one of four themed backgrounds, taking the theme
 * number, the course and the chapter list from fragment arguments. init reads the arguments,
 * initView finds the CatalogFirstView, and setViewsValue calls testData. testData adds one
 * ImageView per chapter with open or locked artwork, then registers ten placement beans and the
 * background for the theme. A tap checks the entry and the saved user's type, writes the chapter
 * into the shared course object and opens CataLogAcitivity with it.
 */
package com.zalsafen.ydsteacher.ui.course.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.zalsafen.common.bean.resp.MyCourseResp;

import com.base.ui.fragment.BaseFragment;
import com.library.common.LocalSaveServHelper;
import com.library.util.EventBusUtils;
import com.library.util.piano.JumperHelper;
import com.library.util.piano.ToastUtil;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.resp.CatalogFirstResp;
import com.zalsafen.ydsteacher.ui.course.activity.CataLogAcitivity;
import com.zalsafen.ydsteacher.widget.catalogview.CatalogFirstView;
import com.zalsafen.ydsteacher.widget.catalogview.CatalogViewBean;

import ent.zalsafen.cn.registers.bean.resp.UserInfosResp;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class CatalogFirstFragment extends BaseFragment {

    @Override
    public void initListener() {

    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_catalog_first;
    }

    /**
     * Receives both the chapter images through addView and their placement beans through addBean,
     * each added in chapter order.
     */
    CatalogFirstView catalogFirstView;
    /**
     * Placement beans for the ten images, filled per theme by the second switch in testData.
     */
    private CatalogViewBean bean1;
    private CatalogViewBean bean2;
    private CatalogViewBean bean3;
    private CatalogViewBean bean4;
    private CatalogViewBean bean5;
    private CatalogViewBean bean6;
    private CatalogViewBean bean7;
    private CatalogViewBean bean8;
    private CatalogViewBean bean9;
    private CatalogViewBean bean10;
    /**
     * Theme number from the "flag" argument. Values 1 to 4 select the artwork arrays and the
     * background; any other value leaves the images without a drawable but still gets the default
     * placements and the first background.
     */
    private int type;
    private int currentBg;
    /**
     * Course taken from the arguments; every tap writes the chosen chapter's id and name into this
     * same object, so a later tap overwrites what an earlier one set.
     */
    private MyCourseResp courseResp;
    /**
     * Chapter list in which entry i drives image i; only the first ten entries are ever shown.
     */
    private List<CatalogFirstResp> datum;
    /**
     * Saved user info, read in testData and consulted by each click listener when it fires.
     */
    private UserInfosResp mResp;

    /**
     * Open artwork for themes 1 to 4, ten drawables each, indexed by chapter position.
     */
    private int[] imageResources1 = {R.drawable.earth_p1, R.drawable.earth_p2, R.drawable.earth_p3, R.drawable.earth_p4, R.drawable.earth_p5, R.drawable.earth_p6, R.drawable.earth_p7, R.drawable.earth_p8, R.drawable.earth_p9, R.drawable.earth_p10};
    private int[] imageResources2 = {R.drawable.earth_p11, R.drawable.earth_p12, R.drawable.earth_p13, R.drawable.earth_p14, R.drawable.earth_p15, R.drawable.earth_p16, R.drawable.earth_p17, R.drawable.earth_p18, R.drawable.earth_p19, R.drawable.earth_p20};
    private int[] imageResources3 = {R.drawable.earth_p21, R.drawable.earth_p22, R.drawable.earth_p23, R.drawable.earth_p24, R.drawable.earth_p25, R.drawable.earth_p26, R.drawable.earth_p27, R.drawable.earth_p28, R.drawable.earth_p29, R.drawable.earth_p30};
    private int[] imageResources4 = {R.drawable.earth_p31, R.drawable.earth_p32, R.drawable.earth_p33, R.drawable.earth_p34, R.drawable.earth_p35, R.drawable.earth_p36, R.drawable.earth_p37, R.drawable.earth_p38, R.drawable.earth_p39, R.drawable.earth_p40};

    /**
     * Locked artwork paired with the open arrays by adding ten to the name: theme 1 uses
     * imageResources1 and imageResources11, theme 2 uses imageResources2 and imageResources12, and
     * so on.
     */
    private int[] imageResources11 = {R.drawable.earth_lp1, R.drawable.earth_lp2, R.drawable.earth_lp3, R.drawable.earth_lp4, R.drawable.earth_lp5, R.drawable.earth_lp6, R.drawable.earth_lp7, R.drawable.earth_lp8, R.drawable.earth_lp9, R.drawable.earth_lp10};
    private int[] imageResources12 = {R.drawable.earth_lp11, R.drawable.earth_lp12, R.drawable.earth_lp13, R.drawable.earth_lp14, R.drawable.earth_lp15, R.drawable.earth_lp16, R.drawable.earth_lp17, R.drawable.earth_lp18, R.drawable.earth_lp19, R.drawable.earth_lp20};
    private int[] imageResources13 = {R.drawable.earth_lp21, R.drawable.earth_lp22, R.drawable.earth_lp23, R.drawable.earth_lp24, R.drawable.earth_lp25, R.drawable.earth_lp26, R.drawable.earth_lp27, R.drawable.earth_lp28, R.drawable.earth_lp29, R.drawable.earth_lp30};
    private int[] imageResources14 = {R.drawable.earth_lp31, R.drawable.earth_lp32, R.drawable.earth_lp33, R.drawable.earth_lp34, R.drawable.earth_lp35, R.drawable.earth_lp36, R.drawable.earth_lp37, R.drawable.earth_lp38, R.drawable.earth_lp39, R.drawable.earth_lp40};

    /**
     * One background per theme, picked by index type minus one in testData.
     */
    private int[] imageBgs = {R.drawable.earth_bg1, R.drawable.earth_bg2, R.drawable.earth_bg3, R.drawable.earth_bg4};


    @Override
    public void init() {
        // getArguments must not be null here, so the fragment has to be created with a Bundle; a
        // missing "flag" reads as 0 and falls to the default placements.
        type = getArguments().getInt("flag");
        courseResp = getArguments().getParcelable("cn/zalsafen/common/bean");
        datum = getArguments().getParcelableArrayList("bean_list");
    }

    @Override
    public void initView() {
        catalogFirstView = mRootView.findViewById(R.id.catalogFirstView);
    }

    @Override
    public void setViewsValue() {
        testData();
    }

    @Override
    public void doEvents(EventBusUtils.Events events) {
        super.doEvents(events);
    }


    /**
     * Uses the locked drawable when catalog equals "1" and the open one for any other value; pos
     * must be below 10, the length of every artwork array.
     */
    private void setEveryPlaceImage(ImageView iv, String catalog, int pos, int[] open, int[] lock) {
        if (catalog.equals("1")) {
            iv.setImageResource(lock[pos]);
        } else {
            iv.setImageResource(open[pos]);
        }
    }

    /**
     * Builds every image and placement in one pass. Any return inside the loop leaves the whole
     * method, so the ten beans and the background below are set only when at least ten entries
     * exist and the first ten are non-null with a non-empty lock value.
     */
    private void testData() {
        // Loaded before the listeners are created, because they read mResp to decide whether the
        // lock check applies.
        mResp = (UserInfosResp) LocalSaveServHelper.getUserInfos(mContext);
        for (int i = 0; i < 10; i++) {
            ImageView iv = new ImageView(mContext);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            iv.setLayoutParams(params);
            if (datum == null || datum.size() == 0) {
                return;
            }
            // With three chapters, for example, images 0 to 2 are added and the method returns at
            // i = 3, before any placement bean or background is registered.
            if (i >= datum.size()) { //防止只反回一个 或者 两个等..
                return;
            } else {
                if (datum.get(i) == null) {
                    return;
                }
                String catalog = datum.get(i).getIs_lock();
                // An entry with no lock value stops the loop here, so later chapters get no image
                // either.
                if (TextUtils.isEmpty(catalog)) {
                    return;
                }
                // There is no default branch, so a type outside 1 to 4 adds an ImageView without
                // any drawable.
                switch (type) {
                    case 1:
                        setEveryPlaceImage(iv, catalog, i, imageResources1, imageResources11);
                        break;
                    case 2:

                        setEveryPlaceImage(iv, catalog, i, imageResources2, imageResources12);
                        break;
                    case 3:
                        setEveryPlaceImage(iv, catalog, i, imageResources3, imageResources13);
                        break;
                    case 4:
                        setEveryPlaceImage(iv, catalog, i, imageResources4, imageResources14);
                        break;
                }
            }

            // The order of addView calls matches the order of the addBean calls below, which lines
            // image i up with bean i + 1.
            catalogFirstView.addView(iv);

            // The loop counter changes on each pass, so it cannot be captured by the anonymous
            // listener; this copy fixes the position for that image.
            final int pos = i;
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bounds are checked again at tap time because the listener reads the
                    // datum field when it fires, not when it was created.
                    if (datum == null || datum.size() == 0) {
                        return;
                    }
                    if (pos >= datum.size()) {
                        return;
                    }
                    CatalogFirstResp resp = datum.get(pos);
                    // Entries flagged by isAdd are refused for every user, before the user type is
                    // considered.
                    if (resp.isAdd()) {
                        ToastUtil.showShort("您不能观看此课程");
                        return;
                    }
                    if (mResp != null) {
                        // The lock check applies to users whose type is not 2. A type 2 user may
                        // open locked chapters, and when no user info was saved (mResp is null)
                        // the check is skipped entirely.
                        if (2 != mResp.type) {//老师判断
                            if (resp.getIs_lock().equals("1")) {
                                ToastUtil.showShort("您不能观看未解锁的课程");
                                return;
                            }
                        }
                    }
                    // This mutates the shared courseResp before it is bundled, so the next screen
                    // receives the course with this chapter attached.
                    courseResp.setChapter_id1(resp.getChapter_id());
                    courseResp.setChapter_id1_name(resp.getName());
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("class_bean", courseResp);
                    JumperHelper.launchActivity(mContext, CataLogAcitivity.class, bundle);
                }
            });
        }
        // Selects ten fixed placements and a background for the theme; the default branch repeats
        // theme 1 except for the first bean.
        switch (type) {
            case 1:
                bean1 = new CatalogViewBean(119, 50, 255, 191);
                bean2 = new CatalogViewBean(515, 93, 201, 230);
                bean3 = new CatalogViewBean(19, 248, 255, 180);
                bean4 = new CatalogViewBean(217, 446, 235, 145);
                bean5 = new CatalogViewBean(495, 406, 225, 317);
                bean6 = new CatalogViewBean(254, 663, 255, 172);
                bean7 = new CatalogViewBean(19, 559, 255, 371);
                bean8 = new CatalogViewBean(492, 835, 210, 155);
                bean9 = new CatalogViewBean(439, 1045, 235, 148);
                bean10 = new CatalogViewBean(49, 1015, 249, 171);
                currentBg = imageBgs[0];
                break;
            case 2:
                bean1 = new CatalogViewBean(46, 116, 210, 295);
                bean2 = new CatalogViewBean(270, 186, 210, 193);
                bean3 = new CatalogViewBean(517, 45, 226, 241);
                bean4 = new CatalogViewBean(498, 379, 225, 203);
                bean5 = new CatalogViewBean(285, 415, 210, 295);
                bean6 = new CatalogViewBean(30, 444, 210, 176);
                bean7 = new CatalogViewBean(56, 698, 212, 186);
                bean8 = new CatalogViewBean(507, 730, 210, 207);
                bean9 = new CatalogViewBean(412, 1000, 210, 173);
                bean10 = new CatalogViewBean(26, 947, 254, 234);
                currentBg = imageBgs[1];
                break;
            case 3:
                bean1 = new CatalogViewBean(54, 106, 248, 157);
                bean2 = new CatalogViewBean(23, 288, 207, 224);
                bean3 = new CatalogViewBean(292, 88, 207, 337);
                bean4 = new CatalogViewBean(479, 16, 249, 332);
                bean5 = new CatalogViewBean(509, 459, 230, 220);
                bean6 = new CatalogViewBean(250, 497, 207, 284);
                bean7 = new CatalogViewBean(20, 615, 230, 323);
                bean8 = new CatalogViewBean(510, 734, 230, 323);
                bean9 = new CatalogViewBean(301, 873, 230, 318);
                bean10 = new CatalogViewBean(10, 1006, 234, 291);
                currentBg = imageBgs[2];
                break;
            case 4:
                bean1 = new CatalogViewBean(112, 47, 225, 223);
                bean2 = new CatalogViewBean(391, 79, 241, 134);
                bean3 = new CatalogViewBean(516, 281, 206, 254);
                bean4 = new CatalogViewBean(203, 305, 248, 147);
                bean5 = new CatalogViewBean(22, 409, 241, 271);
                bean6 = new CatalogViewBean(358, 535, 248, 132);
                bean7 = new CatalogViewBean(481, 757, 225, 127);
                bean8 = new CatalogViewBean(123, 744, 247, 155);
                bean9 = new CatalogViewBean(38, 966, 216, 240);
                bean10 = new CatalogViewBean(410, 956, 248, 194);
                currentBg = imageBgs[3];
                break;
            default:
                bean1 = new CatalogViewBean(59, 45, 255, 191);
                bean2 = new CatalogViewBean(515, 93, 201, 230);
                bean3 = new CatalogViewBean(19, 248, 255, 180);
                bean4 = new CatalogViewBean(217, 446, 235, 145);
                bean5 = new CatalogViewBean(495, 406, 225, 317);
                bean6 = new CatalogViewBean(254, 663, 255, 172);
                bean7 = new CatalogViewBean(19, 559, 255, 371);
                bean8 = new CatalogViewBean(492, 835, 210, 155);
                bean9 = new CatalogViewBean(439, 1045, 235, 148);
                bean10 = new CatalogViewBean(49, 1015, 249, 171);
                currentBg = imageBgs[0];
                break;
        }

        // Added in chapter order so that bean k matches the image for chapter k - 1.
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

        setBackgroundResource(currentBg);
    }

    /**
     * Decodes the background as RGB_565, two bytes per pixel instead of the four used by
     * ARGB_8888, which halves the memory for this full-screen image.
     */
    private void setBackgroundResource(int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        // Reads the resource's bytes directly, so resId must name a bitmap file; decodeStream
        // returns null for anything it cannot decode.
        InputStream is = this.getResources().openRawResource(resId);
        Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
        try {
            // A failure to close the stream is ignored, since the bitmap has already been decoded
            // by then.
            is.close();
        } catch (IOException e) {
        }
        BitmapDrawable bd = new BitmapDrawable(this.getResources(), bitmap);
        catalogFirstView.setBackgroundDrawable(bd);
    }

    @Override
    protected void lazyLoad() {

    }

}
