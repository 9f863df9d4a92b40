/*
 * Shows one goods item: reads the goods id and a push flag from the launch bundle, binds the
 * title, bottom-bar and web views, then asks the presenter for the goods detail and, for a
 * logged-in user, the cart count. The detail reply comes in through optResp and is drawn by
 * optGoodsDetail, which also keeps it in mResp for sharing and for subclasses. Cart-count replies
 * come in through optRespEx to optInfos, which is an empty hook for subclasses. getReq turns a
 * command code into the request object to send. When isLesson is true, initData, optResp and
 * optShoppingCardNum do nothing.
 */
package sellelix.cn.trial.shoppingcity.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalsafen.common.widget.IWeb;

import com.base.ui.activity.BaseActivityWrap;
import com.base.ui.presenter.CommViewEx;
import com.base.ui.presenter.Presenter;
import com.base.util.MyStatusBarUtil;
import com.library.common.Keys;
import com.library.common.LocalSaveServHelper;
import com.library.util.EventBusUtils;
import com.library.util.piano.Tools;
import com.zalsafen.ydsteacher.shoppingcity.R;
import com.vise.log.Logger;

import java.util.List;

import sellelix.cn.appwidgets.CommBottomFunLayout;
import sellelix.cn.appwidgets.CommTranspTitleLayout;
import sellelix.cn.appwidgets.shoppingcity.GoodsDetailsTitleFunLayout;
import sellelix.cn.trial.bean.req.BecomeTeacherReq;
import sellelix.cn.trial.bean.req.GoodsAddReq;
import sellelix.cn.trial.bean.req.GoodsCartNumReq;
import sellelix.cn.trial.bean.req.GoodsDetailReq;
import sellelix.cn.trial.bean.req.PriceLevelReq;
import sellelix.cn.trial.bean.resp.GoodsCartNumResp;
import sellelix.cn.trial.bean.resp.GoodsDetailResp;
import sellelix.cn.trial.shoppingcity.presenter.GoodsDetailsPresenter;

import lib.comm.umengs.ShareTool;
import lib.comm.umengs.bean.ShareDomains;

import request.CommonRequest;

/**
 * Detail replies are typed GoodsDetailResp; CommViewEx adds optRespEx for replies of other types,
 * such as the cart count.
 */
@Presenter(GoodsDetailsPresenter.class)
public class GoodsCommDetalsAct extends BaseActivityWrap<GoodsDetailResp, GoodsDetailsPresenter> implements CommViewEx<GoodsDetailResp, GoodsDetailsPresenter> {

    //视图控件
    public CommBottomFunLayout mBottomFuncLayout;
    public IWeb mWebView;
    public GoodsDetailsTitleFunLayout mGoodsDetailsTitleFuncLayout;
    public CommTranspTitleLayout mCommTitleFuncLayout;

    public NestedScrollView mNestedScrollView;
    //入参数据
    public GoodsDetailReq json;
    /**
     * Taken from "key_boolean" in the launch bundle.
     */
    public boolean isFromPush = false;
    /**
     * When true, no requests are sent and detail replies are not drawn.
     */
    public boolean isLesson = false;
    /**
     * Taken from "key_int" in the launch bundle; GoodsDetalsAct replaces it with the id in the
     * detail reply.
     */
    public int goods_id;//商品id

    /**
     * Stays null until a non-null detail arrives; share and buy-now check it first.
     */
    public GoodsDetailResp mResp;//商品详情数据

    public GoodsCommDetalsAct() {
        // Turns off the base toolbar; the screen uses its own title layouts instead.
        isNeedShowToolbar = false;
    }

    @Override
    public int getContentViewRsId() {
        // Bundle.getInt and getBoolean return 0 and false for missing keys, so without extras
        // goods_id is 0 and isFromPush is false.
        goods_id = mBundle.getInt("key_int");
        isFromPush = mBundle.getBoolean("key_boolean");
        return R.layout.activity_goods_details_layout;
    }

    @Override
    public void init() {
        super.init();
        // Light mode gives dark status bar icons over the light page top.
        MyStatusBarUtil.setStatusBarLightMode(this, true);
    }

    @Override
    public void initView() {
        mNestedScrollView = findViewById(R.id.NestedScrollView);
        mGoodsDetailsTitleFuncLayout = findViewById(R.id.goods_details_title_func_layout);
        mBottomFuncLayout = findViewById(R.id.bottom_func_layout);
        mCommTitleFuncLayout = findViewById(R.id.comm_title_func_layout);
        mWebView = findViewById(R.id.comm_web_view);

        // Back and share icons both route to onClick below.
        mCommTitleFuncLayout.mLeftFuncIv.setOnClickListener(this);
        mCommTitleFuncLayout.mRightFuncIv.setOnClickListener(this);

        ll_info_layout = findViewById(R.id.ll_info_layout);
        ll_brithday = findViewById(R.id.ll_brithday);
        tv_canel = findViewById(R.id.tv_canel);
        tv_send = findViewById(R.id.tv_send);
        tv_brithday = findViewById(R.id.tv_brithday);
        fl_teacher_cover = findViewById(R.id.fl_teacher_cover);
        iv_male = findViewById(R.id.iv_male);
        iv_female = findViewById(R.id.iv_female);
        et_name = findViewById(R.id.et_name);
    }


    @Override
    public void onClick(View view) {
        if (view == mCommTitleFuncLayout.mLeftFuncIv) {
            finish();
        } else if (view == mCommTitleFuncLayout.mRightFuncIv) {
            // Sharing needs a loaded detail; before the first reply arrives only a toast is shown.
            if (mResp != null) {
                ShareDomains domains = new ShareDomains();
                domains.title = mResp.getName();
                domains.desc = mResp.getName();
                // The first image becomes the share picture; with an empty list, pic is left
                // unset.
                List<String> images = mResp.getImages();
                if (!images.isEmpty()) {
                    domains.pic = images.get(0);
                }
                domains.showType = 2;
                domains.url = mResp.share_url;
                ShareTool.runShare(this, domains);
            } else {
                Tools.showToast("获取商品详情失败~");
            }
        }
    }

    @Override
    public void initData() {
        if (!isLesson) {
            // The detail request is sent with no command code, unlike the cart-count request in
            // optShoppingCardNum.
            getPresenter().request(getReq(-1));
            optShoppingCardNum();
        }
    }


    @Override
    public void optResp(GoodsDetailResp response, int page) {
        if (!isLesson) {
            optGoodsDetail(response);
        }
    }

    //处理商品详情数据刷新
    public void optGoodsDetail(GoodsDetailResp mResp) {
        // A null reply is ignored, and mResp keeps any earlier detail.
        if (mResp != null) {
            this.mResp = mResp;
            Logger.e(TAG, "mResp=" + this.mResp);
            mGoodsDetailsTitleFuncLayout.fitPics(mResp.getImages());
            // Prefixing "" turns each value, numbers included, into text for setText.
            mGoodsDetailsTitleFuncLayout.mDescFunc1Tv.setText("" + mResp.name);
            mGoodsDetailsTitleFuncLayout.mDescFunc3Tv.setText("" + mResp.getPrice());
            mGoodsDetailsTitleFuncLayout.mDescFunc4Tv.setText("" + mResp.getScore());
            // The long description is an H5 page loaded from the reply's h5_url.
            mWebView.loadUrl(mResp.h5_url);
        }
    }

    /**
     * Maps a command code to the request to send. Price-level and become-teacher requests are
     * returned only if already set. Cart-add and cart-count requests are created once and reused,
     * and cart-add gets the current goods_id on every call. Any other code builds a new
     * GoodsDetailReq, stored in json. Example: with goods_id 15,
     * getReq(Keys.CMD_SHOPPING_CART_ADD) returns the cached GoodsAddReq with goods_id 15.
     */
    public CommonRequest getReq(int to) {

        if (Keys.CMD_PRICE_LEVEL == to && priceLevelReq != null) {
            return priceLevelReq;
        }

        if (Keys.CMD_BECOME_TEACHER == to && json_teacher != null) {
            return json_teacher;
        }
        switch (to) {
            case Keys.CMD_SHOPPING_CART_ADD:
                if (mGoodsAddJson == null) {
                    mGoodsAddJson = new GoodsAddReq();
                }
                mGoodsAddJson.goods_id = goods_id;
                return mGoodsAddJson;
            case Keys.CMD_SHOPPING_CART_GOODS_NUM:
                if (mGoodsCartNumJson == null) {
                    mGoodsCartNumJson = new GoodsCartNumReq();
                }
                return mGoodsCartNumJson;

            default:
                json = new GoodsDetailReq();
                json.goods_id = goods_id;

                return json;
        }
    }


    @Override
    public void doEvents(EventBusUtils.Events events) {
        super.doEvents(events);
        // After a payment-success event the detail screen closes.
        if (events.cmd == Keys.KEY_PAY_SUCCESS_FULLY) {
            finish();
        }
    }

    //查询商品购物车有多少商品
    public void optShoppingCardNum() {
        // The command code is passed with the request so that the reply can be told apart in
        // GoodsDetalsAct.optInfos.
        if (!isLesson && LocalSaveServHelper.isLogin(mContext)) {
            getPresenter().request(getReq(Keys.CMD_SHOPPING_CART_GOODS_NUM), Keys.CMD_SHOPPING_CART_GOODS_NUM);
        }
    }

    public PriceLevelReq priceLevelReq;
    public BecomeTeacherReq json_teacher;
    /**
     * Created once by getReq and reused for every add-to-cart.
     */
    public GoodsAddReq mGoodsAddJson;
    public LinearLayout ll_info_layout;
    public LinearLayout ll_brithday;
    public TextView tv_canel, tv_send, tv_brithday;
    public FrameLayout fl_teacher_cover;
    public ImageView iv_male, iv_female;
    public EditText et_name;
    /**
     * Created once by getReq and reused for every count query.
     */
    public GoodsCartNumReq mGoodsCartNumJson;


    /**
     * Every reply routed here must be a GoodsCartNumResp, or the cast throws ClassCastException;
     * page is matched against command codes in GoodsDetalsAct.optInfos.
     */
    @Override
    public <X> void optRespEx(X response, int page) {
        this.optInfos((GoodsCartNumResp) response, page);
    }

    /**
     * Empty here; GoodsDetalsAct fills it in.
     */
    public void optInfos(GoodsCartNumResp response, int page) {

    }
}
