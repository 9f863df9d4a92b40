/*
 * Shows orders in rows with a swipe menu and wires each row's buttons to pay, open details, delete
 * or refund. The adapter's display type is copied into each holder when it is created, and
 * bindData picks button labels and actions from that type together with the order's sys_status,
 * pay type and order type. Tapping the row, the cover or the swipe menu all goes through jump,
 * which opens either a payment screen, with a bundle rebuilt from the list item, or a detail
 * screen. Deletions and refunds are confirmed in a dialog and then only announced through
 * EventBus, so the hosting page has to react to those commands to refresh its list.
 */
package sellelix.cn.adapt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalsafen.common.widget.CommTipsHelper;
import cn.zalsafen.common.widget.SwipeMenu;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.common.http.callback.HttpCallback;
import com.library.common.Keys;
import com.library.common.LocalSaveServHelper;
import com.library.util.EventBusUtils;
import com.library.util.glide.ImageLoader;
import com.library.util.piano.JumperHelper;
import com.library.util.piano.Tools;
import com.zalsafen.ydsteacher.shoppingcity.R;

import ent.oneweone.cn.my.bean.resp.OrderListResp;
import ent.zalsafen.cn.registers.bean.resp.UserInfosResp;

import java.util.ArrayList;

import sellelix.cn.appwidgets.shoppingcity.OrderTypeILayout;
import sellelix.cn.trial.bean.req.RefundReq;
import sellelix.cn.trial.bean.resp.CreateOrderResp;
import sellelix.cn.trial.bean.resp.GoodsDetailResp;
import sellelix.cn.trial.shoppingcity.activity.BuyClassesDetailsAct;
import sellelix.cn.trial.shoppingcity.activity.GoodsDetalsAct;
import sellelix.cn.trial.shoppingcity.activity.OrderConfirm2RedeemAct;
import sellelix.cn.trial.shoppingcity.activity.PayDetailActivity;
import sellelix.cn.trial.shoppingcity.activity.RedeemDetalsAct;
import sellelix.cn.trial.shoppingcity.helper.RefundHelper;

import org.greenrobot.eventbus.EventBus;

import ss.com.reslib.helper.AdjustHelper;
import ss.com.reslib.utils.CommonCallBackI;

public class OrderAdapt extends BaseRecyclerViewAdapter<OrderListResp> {

    /**
     * Picks the button scheme in bindData: 0, 1 and 3 vary by order status, and 2 always shows the
     * refund or awaiting-shipment button. With any other value, only the shared defaults set
     * before the switch apply.
     */
    public int mDisplayType = 0;

    public OrderAdapt(Context context, int displayType) {
        super(context);
        this.mDisplayType = displayType;
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_order_parent_layout;
    }

    @Override
    public AbsViewHolder createViewHoler(View convertView, int viewType) {
        // The type is read when the holder is created, so changing mDisplayType later affects only
        // holders created after that.
        return new IAbsViewHolder(convertView, mDisplayType);
    }

    public static class IAbsViewHolder extends AbsViewHolder<OrderListResp> {
        public int mDisplayType = 0;

        public IAbsViewHolder(View convertView, int mDisplayType) {
            super(convertView);
            this.mDisplayType = mDisplayType;
        }

        /**
         * Leaves mDisplayType at 0, so rows bound by such a holder use the status-driven buttons
         * and tag deletions with page type 0.
         */
        public IAbsViewHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void bindView() {

        }

        @Override
        public void bindData(final OrderListResp o, final int position, Object... mDatas) {

            OrderTypeILayout funcLayout = (OrderTypeILayout) findViewById(R.id.order_func_layout);

            funcLayout.mDescFunc0Tv.setText(o.getSys_order_num());//订单编号
            funcLayout.mDescFunc1Tv.setText(o.getName() + "");//商品名称
            funcLayout.mDescFunc2Tv.setVisibility(View.INVISIBLE);
            // Orders paid with pay type 3 show getPriceII, and every other pay type shows
            // getPrice.
            funcLayout.mDescFunc3Tv.setText(o.getPayType() == 3 ? o.getPriceII() : o.getPrice());//订单金额
            funcLayout.mDescFunc4Tv.setText(o.getGoodsNum());
            funcLayout.mDescFunc4Tv.setVisibility(View.VISIBLE);
            // The cover is loaded into the picture view with the 1:1 size spec.
            ImageLoader.setDefImage(mContext, funcLayout.mPicFuncIv, o.cover_url, AdjustHelper.Specification.SP_1_1);

            final LinearLayout delLayout = (LinearLayout) findViewById(R.id.del_func_parent_layout);
            SwipeMenu menu = (SwipeMenu) findViewById(R.id.SwipeMenu);
            final LinearLayout passFuncLayout = (LinearLayout) findViewById(R.id.pass_func_layout);
            final ImageView delFunc1Iv = (ImageView) findViewById(R.id.del_func1_iv);
            final TextView delDescFunc1Tv = (TextView) findViewById(R.id.del_desc_func1_tv);
            final LinearLayout refuseFuncLayout = (LinearLayout) findViewById(R.id.refuse_func_layout);
            final ImageView delFunc2Iv = (ImageView) findViewById(R.id.del_func2_iv);
            final TextView delDescFunc2Tv = (TextView) findViewById(R.id.del_desc_func2_tv);
            // In the swipe menu the pass action is hidden, and the refuse slot is restyled as a
            // white delete button with the delete icon.
            passFuncLayout.setVisibility(View.GONE);//通过
            refuseFuncLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));//拒绝
            delDescFunc2Tv.setVisibility(View.VISIBLE);
            delDescFunc2Tv.setText("删除");
            delDescFunc2Tv.setTextColor(mContext.getResources().getColor(R.color.color_313131));
            delFunc2Iv.setImageResource(R.drawable.delete_icon);

            // The row, the swipe menu callback and the cover image all call jump, so each of them
            // does the same thing for a given status.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jump(o);
                }
            });

            menu.iCallback = new CommonCallBackI() {
                @Override
                public void doCallback(Object... objects) {
                    jump(o);
                }
            };


            funcLayout.mPicFuncIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jump(o);
                }
            });
            // The swipe menu's delete slot goes through doDelOrderTask, which refuses orders in
            // status 1 with a toast.
            delLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    doDelOrderTask(o, position);

                }
            });
//订单类型type：1=>商品 2=>课程 3=>直播
            if (o.type==2){
                // For courses, func2 shows times() and the goods count in func4 is hidden; live
                // orders hide both; goods keep func4 with the count while func2 stays invisible.
                funcLayout.mDescFunc2Tv.setVisibility(View.VISIBLE);
                funcLayout.mDescFunc4Tv.setVisibility(View.GONE);
                funcLayout.mDescFunc2Tv.setText(o.times());
            }
            if (o.type==3){
                funcLayout.mDescFunc4Tv.setVisibility(View.GONE);
                funcLayout.mDescFunc2Tv.setVisibility(View.GONE);
            }
            funcLayout.shows(o.post_num);


            // Func6 starts with the order's status text. Statuses 0 to 3 of the first group and
            // display type 2 replace it, while status 4 and unknown values keep it.
            funcLayout.mDescFunc6Tv.setText(o.getOrderStatus());
            //[状态]商品状态 0->未支付 1->待发货 2->已发货 3->已退款 4->取消
            funcLayout.mDescFunc5Tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.gray_frame_shape_r100));
            // Default styles for both status buttons, which the branches below override where
            // needed.
            funcLayout.mDescFunc6Tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_frame_primary_style_r100));
            funcLayout.mDescFunc6Tv.setTextColor(mContext.getResources().getColor(R.color.primary_style_end_color));
            // Display types 0, 1 and 3 choose the buttons by sys_status; type 2 shows the same
            // refund button whatever the status; other types fall through with no case.
            switch (mDisplayType) {
                case 0:
                case 1:
                case 3:
                    switch (o.sys_status) {
                        // Unpaid: func5 cancels through the delete confirmation, and func6 opens
                        // the payment flow through jump.
                        case 0:
                            funcLayout.mDescFunc5Tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.gray_frame_shape_r100));
                            funcLayout.mDescFunc5Tv.setVisibility(View.VISIBLE);
                            funcLayout.mDescFunc5Tv.setText("取消订单");
                            funcLayout.mDescFunc5Tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    doDelOrderTask(o, position);
                                }
                            });//取消订单
                            funcLayout.mDescFunc6Tv.setText("去支付");//去支付
                            funcLayout.mDescFunc6Tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    jump(o);
                                }
                            });
                            break;
                        case 1:
                            funcLayout.mDescFunc5Tv.setVisibility(View.INVISIBLE);
                            funcLayout.mDescFunc5Tv.setBackgroundDrawable(null);
                            // Read once at bind time and captured by the listener, so a click acts
                            // on the pay type the row was drawn with.
                            final int payType = o.getPayType();
                            // Pay type 3 shows a plain awaiting-shipment label whose click does
                            // nothing; other pay types get a gray refund button that calls
                            // refunds.
                            if (payType == 3) {
                                funcLayout.mDescFunc6Tv.setText("待发货");
                                funcLayout.mDescFunc6Tv.setBackgroundDrawable(null);
                            } else {
                                funcLayout.mDescFunc6Tv.setText("申请退款");//申请退款
                                funcLayout.mDescFunc6Tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.gray_frame_shape_r100));
                            }
                            funcLayout.mDescFunc6Tv.setTextColor(mContext.getResources().getColor(R.color.color_9e9e9e));
                            funcLayout.mDescFunc6Tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (payType != 3) {
                                        refunds(mContext, o);

                                    }
                                }
                            });
                            break;
                        // func5 becomes a label with its listener cleared, reading finished for
                        // courses and live orders and shipped for goods, while func6 deletes the
                        // order.
                        case 2:
                            funcLayout.mDescFunc5Tv.setVisibility(View.VISIBLE);
                            funcLayout.mDescFunc5Tv.setOnClickListener(null);
                            if (o.type == 2 || o.type == 3) {
                                funcLayout.mDescFunc5Tv.setText("已完成");
                            } else {//商品购买
                                funcLayout.mDescFunc5Tv.setText("已发货");
                            }
                            funcLayout.mDescFunc5Tv.setBackgroundDrawable(null);

                            funcLayout.mDescFunc6Tv.setText("删除订单");//删除订单
                            funcLayout.mDescFunc6Tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.gray_frame_shape_r100));
                            funcLayout.mDescFunc6Tv.setTextColor(mContext.getResources().getColor(R.color.color_9e9e9e));
                            funcLayout.mDescFunc6Tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    doDelOrderTask(o, position);

                                }
                            });
                            break;
                        // Refunded: func5 is a label with an empty click listener, so taps on it
                        // do nothing, and func6 deletes the order.
                        case 3:
                            funcLayout.mDescFunc5Tv.setVisibility(View.VISIBLE);
                            funcLayout.mDescFunc5Tv.setText("退款");
                            funcLayout.mDescFunc5Tv.setBackgroundDrawable(null);
                            funcLayout.mDescFunc5Tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                            funcLayout.mDescFunc6Tv.setText("删除订单");//删除订单
                            funcLayout.mDescFunc6Tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.gray_frame_shape_r100));
                            funcLayout.mDescFunc6Tv.setTextColor(mContext.getResources().getColor(R.color.color_9e9e9e));
                            funcLayout.mDescFunc6Tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    doDelOrderTask(o, position);

                                }
                            });
                            break;
                        // Status 4 and unknown statuses hide func5 and clear both listeners, so
                        // func6 shows only the status text.
                        default:
                            funcLayout.mDescFunc5Tv.setOnClickListener(null);
                            funcLayout.mDescFunc6Tv.setOnClickListener(null);
                            funcLayout.mDescFunc5Tv.setVisibility(View.INVISIBLE);
                            break;
                    }
                    break;

                case 2:
                    // Same refund logic as status 1 of the first group, but func5 is not touched
                    // here, so it keeps the gray background set above plus whatever text,
                    // visibility and listener the holder last had.
                    final int payTypes = o.getPayType();
                    if (payTypes == 3) {
                        funcLayout.mDescFunc6Tv.setText("待发货");
                        funcLayout.mDescFunc6Tv.setBackgroundDrawable(null);
                    } else {
                        funcLayout.mDescFunc6Tv.setText("申请退款");//申请退款
                        funcLayout.mDescFunc6Tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.gray_frame_shape_r100));
                    }
                    funcLayout.mDescFunc6Tv.setTextColor(mContext.getResources().getColor(R.color.color_9e9e9e));
                    funcLayout.mDescFunc6Tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (payTypes != 3) {
                                refunds(mContext, o);

                            }
                        }
                    });
                    break;


            }
        }


        //获取登录后用户个人信息
        private String getUserPhone() {
            // Reads the stored user info and returns its phone, or an empty string when no user is
            // stored or the phone is empty, so the result is never null.
            UserInfosResp userInfos = (UserInfosResp) LocalSaveServHelper.getUserInfos(mContext);
            return userInfos == null ||
                    TextUtils.isEmpty(userInfos.phone) ? "" : userInfos.phone;
        }

        //获取登录后用户个人信息
        private String getUserName() {
            // Same pattern as getUserPhone but for the nickname; an empty string stands in when
            // either the user or the nickname is missing.
            UserInfosResp userInfos = (UserInfosResp) LocalSaveServHelper.getUserInfos(mContext);
            return userInfos == null ||
                    TextUtils.isEmpty(userInfos.nickname) ? "" : userInfos.nickname;
        }

        /**
         * Status 0 rebuilds a payment bundle from the list item, statuses 1 to 3 open details
         * through toDetails, status 4 shows a toast with the status text, and any other value does
         * nothing.
         */
        public void jump(OrderListResp o) {
            switch (o.sys_status) {//订单状态 0->未支付 1->待发货 2->已发货 3->已退款
                case 0://未支付（去支付）
                    Bundle bundle = new Bundle();
                    // The order bean carries only order_id, while the goods bean below supplies
                    // the name, address, price and the cover as its single image.
                    CreateOrderResp createOrderResp = new CreateOrderResp();
                    createOrderResp.order_id = o.order_id;
                    GoodsDetailResp goodsDetail = new GoodsDetailResp();

                    boolean isLivePayType = false;//是否直播支付  true=>直播支付
                    // The type sets isGoods. Live orders also copy the cover, user name and phone,
                    // required score, live id and status, and turn on is_live_pay_type; any other
                    // type leaves isGoods at its default.
                    switch (o.type) {
                        case 1://商品
                            goodsDetail.isGoods = true;//是否是商品
                            break;
                        case 2://课程
                            goodsDetail.isGoods = false;//是否是商品
                            break;
                        case 3://直播
                            isLivePayType = true;
                            goodsDetail.isGoods = false;//是否是商品
                            goodsDetail.cover_url = o.cover_url;
                            goodsDetail.userName = getUserName();
                            goodsDetail.userPhone = getUserPhone();
                            goodsDetail.buyLiveNeedScore = o.score;
                            goodsDetail.live_id = o.live_id;
                            goodsDetail.status = o.status;

                            break;
                    }
                    goodsDetail.name = o.name;
                    goodsDetail.address = o.address;
                    goodsDetail.price = o.goods_price;
                    goodsDetail.images = new ArrayList<>();
                    // The cover URL is the only image, and a null cover_url is still added as one
                    // entry.
                    goodsDetail.images.add(o.cover_url);

                    bundle.putSerializable("key_bean", createOrderResp);
                    bundle.putSerializable("key_bean_ii", goodsDetail);
                    bundle.putBoolean("is_live_pay_type", isLivePayType);

                    // Orders paid with pay type 3 go to the redemption confirmation screen; every
                    // other pay type goes to the regular payment screen.
                    if (3 == o.getPayType()) {//3=积分兑换
                        JumperHelper.launchActivity(mContext, OrderConfirm2RedeemAct.class, bundle);
                    } else {
                        JumperHelper.launchActivity(mContext, PayDetailActivity.class, bundle);
                    }
                    break;
                case 1:
                    toDetails(o);
                    break;
                case 2:
                    toDetails(o);
                    break;
                case 3://已退款
                    toDetails(o);
                    break;
                case 4://已取消
                    // Within case 4 this test always holds, so the toast is shown and the method
                    // returns.
                    if (o.sys_status == 4) {
                        Tools.showToast(o.getOrderStatus());
                        return;
                    }
                    break;
            }
        }

        /**
         * Live orders open no detail screen. For pay type 3 the redeem detail opens for goods and
         * courses alike; otherwise goods open the goods detail and courses the course purchase
         * detail, with goods_id passed under key_int, and any other type opens nothing.
         */
        private void toDetails(OrderListResp mBean) {

            if (mBean.type == 3) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("key_int", mBean.goods_id);
            if (3 == mBean.getPayType()) {//3=积分兑换

                JumperHelper.launchActivity(mContext, RedeemDetalsAct.class, bundle);
            } else {
                switch (mBean.type) {//商品类型type：1=>商品 2=>课程 3=>直播
                    case 1:
                        JumperHelper.launchActivity(mContext, GoodsDetalsAct.class, bundle);
                        break;
                    case 2:
                        JumperHelper.launchActivity(mContext, BuyClassesDetailsAct.class, bundle);
                        break;
                }
            }
        }

        /**
         * Orders in status 1 are refused with a toast. Others need an Activity context to show the
         * confirmation, and nothing happens without one. On confirmation the order is tagged with
         * this holder's display type in mPageType and posted with the delete command; the row
         * itself is not removed here.
         */
        private void doDelOrderTask(final OrderListResp o, final int position) {
            if (o.sys_status != 1) {

                if (mContext instanceof Activity) {
                    CommTipsHelper.tips((Activity) mContext, "确认删除订单?", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Only a click on the view with id ok_tv goes on; any other view id is
                            // ignored.
                            if (view.getId() == R.id.ok_tv) {

                                o.mPageType = mDisplayType;
                                EventBus.getDefault().post(new EventBusUtils.Events(o, Keys.CMD_DEL_ORDER_REF_PAGE));
                            }
                        }
                    });
                }
            } else {
                Tools.showToast("未收货订单不可删除~");
            }

        }
    }


    /**
     * Static, so both refund buttons share it. It needs an Activity context to show the
     * confirmation and does nothing otherwise. The course and live checks run only after OK is
     * pressed, so such orders are refused with a toast after the user confirms. The request
     * carries the order id, with the pay type as its type.
     */
    private static void refunds(final Context context, final OrderListResp o) {//申请退款
        if (context instanceof Activity) {
            CommTipsHelper.tips((Activity) context, "确认退款?", new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (view.getId() == R.id.ok_tv) {

                        String order_id = o.order_id;
                        int payType = o.getPayType();

                        if (o.type == 2) {//课程不可退款
                            Tools.showToast("课程不可退款~");
                            return;
                        }
                        if (o.type == 3) {//已购买的直播不可退款
                            Tools.showToast("已购买的直播不可退款~");
                            return;
                        }
                        RefundReq req = new RefundReq();
                        req.order_id = order_id;
                        req.type = payType;
                        // On success the server result is posted with the refund refresh command
                        // and the list is left unchanged here; on failure the error's message is
                        // shown as a toast.
                        RefundHelper.refund(req, new HttpCallback<Object>() {
                            @Override
                            public void onSuccess(Object txt) {
                                Tools.showToast("退款成功");

                                EventBus.getDefault().post(new EventBusUtils.Events(txt, Keys.CMD_REFUND_ORDER_REF_PAGE));


                            }

                            @Override
                            public void onError(int statusCode, Throwable error) {
                                Tools.showToast(error.getMessage());
                            }
                        });
                    }
                }
            });
        }

    }
}
