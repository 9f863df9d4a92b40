/*
 * Collects buyer details and an address, then creates an order for either a goods purchase or a
 * lesson purchase and opens the payment page with the result. The code needs getContentViewRsId to
 * run before initView: it fills mResp, mSources, money and isBuyGoods from the bundle, and
 * initView builds the goods or lesson layout from them. initData and findLocations send presenter
 * requests whose results come back through optRespEx, while doEvents receives the chosen address,
 * the school and price refresh events. submmit checks the input, getReq fills the shared
 * CreateOrderReq, and optResp hands the response to jump. The static PRICE and PRICEII are shared
 * by every instance of the page and are reset on each getContentViewRsId call.
 */
package sellelix.cn.trial.shoppingcity.activity;

import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import cn.zalsafen.common.widget.CommonInputDialogs;

import com.base.ui.activity.BaseActivityWrap;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.base.ui.presenter.CommViewEx;
import com.base.ui.presenter.Presenter;
import com.common.http.bean.BaseBean;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.library.common.Keys;
import com.library.common.LocalSaveServ;
import com.library.common.LocalSaveServHelper;
import com.library.util.EventBusUtils;
import com.library.util.piano.JumperHelper;
import com.library.util.piano.ToastUtil;
import com.library.util.piano.Tools;
import com.zalsafen.ydsteacher.shoppingcity.R;

import ent.zalsafen.cn.registers.bean.resp.UserInfosResp;

import java.util.ArrayList;
import java.util.List;

import sellelix.cn.adapt.OrderInfoAdapt;
import sellelix.cn.appwidgets.CommBottomFunLayout;
import sellelix.cn.appwidgets.OrderInfosParentLayout;
import sellelix.cn.trial.bean.req.CreateOrderReq;
import sellelix.cn.trial.bean.req.GetLessonPriceReq;
import sellelix.cn.trial.bean.req.PriceLevelReq;
import sellelix.cn.trial.bean.req.SchoolGeoReq;
import sellelix.cn.trial.bean.req.SchoolInfoReq;
import sellelix.cn.trial.bean.resp.CreateOrderResp;
import sellelix.cn.trial.bean.resp.Goods;
import sellelix.cn.trial.bean.resp.GoodsDetailResp;
import sellelix.cn.trial.bean.resp.MyAddressResp;
import sellelix.cn.trial.bean.resp.PriceLevelResp;
import sellelix.cn.trial.bean.resp.SchoolInfo;
import sellelix.cn.trial.bean.resp.SchoolInfoResp;
import sellelix.cn.trial.shoppingcity.adapter.DialogPriceLevelAdapter;
import sellelix.cn.trial.shoppingcity.presenter.CreateOrderPresenter;

import request.CommonRequest;

import ss.com.reslib.ResLibConfig;
import ss.com.reslib.utils.CommonCallBackI;

/**
 * 订单确认页面
 */
@Presenter(value = {CreateOrderPresenter.class})
public class OrderConfirmActivity extends BaseActivityWrap<CreateOrderResp, CreateOrderPresenter> implements CommViewEx<CreateOrderResp, CreateOrderPresenter>  {

    public TextView mAddress;//地址
    // Alias of the name field inside mOrderInfosParentLayout, assigned in initView. The dialog
    // callbacks only run on a click, after that assignment.
    public EditText mNamesFuncTv;
    public EditText mPhonesFuncTv;
    public View mNamesFuncLayout;//联系人
    public View mPhonesFuncLayout;
    public EditText mMarksEditTv;//留言
    // Whole-unit price of the one-year plan, used when isPayYear is true. It is static, so every
    // instance shares it, and picking a stage in setCoursePhaseData overwrites it.
    public static int PRICE;
    // Price used when isPayYear is false, which is the selection initView shows first in lesson
    // mode.
    public static int PRICEII;

    static {
        ResLibConfig.isDebug();
        PRICE = 599;
        ResLibConfig.isDebug();
        PRICEII = 399;
    }

    // Static initialisers run in the order they are written, so these copies are taken after the
    // block above and keep 599 and 399 even after a stage pick rewrites PRICE and PRICEII.
    private static final int DEFAULT_PRICE = PRICE;
    private static final int DEFAULT_PRICEII = PRICEII;

    // Goods listed on the page and forwarded to the pay page. It is replaced by a one-item list
    // when a detail bean exists or when httpReq returns.
    public ArrayList<Goods> mSources =new ArrayList<>();
    public GoodsDetailResp mResp;
    public OrderInfosParentLayout mOrderInfosParentLayout;
    public CommBottomFunLayout mBottomFuncLayout;
    public OrderInfoAdapt mOrderInfoAdapt;
    // Display price from the bundle. getReq drops its first character for the cart order price, so
    // "￥12.5" is sent as "12.5".
    public String money = "";
    // Defaults to true when the bundle has no such extra.
    public boolean isBuyGoods = false;//是否为购买商品(否，则文课程，需要选择学校地址)
    // Passed to OrderInfoAdapt and forwarded to the pay page.
    public boolean isRedeem = false;//是否兑换领课
    public int goods_id;
    // Filled by KEY_FILL_ADDRESS_ID events. submmit stops in both modes while it is empty.
    public String addressId = "";
    public String address;
    public UserInfosResp userInfos;
    // Picks PRICE over PRICEII in getReq and httpReq. It starts false to match the PRICEII shown
    // by default.
    public boolean isPayYear = false;
    // Created on the first getReq call and reused afterwards. Each call rewrites its fields in
    // place.
    CreateOrderReq json;
    // School list from the request with code 0, handed to AddressSeleterAct. It is null until that
    // response arrives.
    ArrayList<SchoolInfoResp> addressInfos;

    @Override
    public int getContentViewRsId() {
       // With pan mode the window shifts instead of resizing when the keyboard opens.
       getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Either a single detail bean or a cart list plus a money string is expected. Which one is
        // present decides the branches taken in initView and getReq.
        mResp = (GoodsDetailResp) mBundle.getSerializable("key_bean");
        mSources = (ArrayList) mBundle.getSerializable("key_beans");
        money = mBundle.getString("key_string");
        isBuyGoods = mBundle.getBoolean("key_boolean",true);
        // Restores the statics because an earlier instance may have overwritten them through a
        // stage pick.
        PRICE = DEFAULT_PRICE;
        PRICEII = DEFAULT_PRICEII;
        // Without a detail bean goods_id stays 0, and httpReq then sends 0.
        if (mResp!=null){
            goods_id=mResp.goods_id;
        }
        return R.layout.activity_order_confirm;
    }

    @Override
    public void initView() {
        title("确认订单");
        mOrderInfosParentLayout = (OrderInfosParentLayout) findViewById(R.id.order_infos_func_layout);//订单信息
        mBottomFuncLayout = (CommBottomFunLayout) findViewById(R.id.bottom_func_layout);
        // In goods mode the address button, the address text and the picture each open the address
        // book, and the bottom bar shows the full price.
        if (isBuyGoods) {//  购买商品
            mOrderInfosParentLayout.isBuyGoodsPage();//  购买商品

            mOrderInfosParentLayout.setClicks(mOrderInfosParentLayout.mSeleterAddress, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addressSelc();
                }
            });

            mOrderInfosParentLayout.mAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addressSelc();
                }
            });

            mOrderInfosParentLayout.mPicsFuncIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addressSelc();
                }
            });
            // Falls back to "￥0.0元" when there is no detail bean.
            mBottomFuncLayout.hideStpe1().leftDesc(null!=mResp?mResp.getPrice():"￥0.0元").rightDesc("提交订单")
                    .setClicks(mBottomFuncLayout.mRightFuncTv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submmit();
                        }
                    });
        } else {// 非购买商品
            // In lesson mode the bottom bar shows the chosen plan price, and the tip shows the
            // full price minus that plan.
            mBottomFuncLayout.isBuyClasses().rightDesc("提交订单").setClicks(mBottomFuncLayout.mRightFuncTv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submmit();
                }
            });

            // mBundle is cleared before reuse so that the extras this page was opened with are not
            // forwarded to AddressSeleterAct.
            mOrderInfosParentLayout.isBuyClassesPage(new View.OnClickListener() {//设置地址点击事件
                @Override
                public void onClick(View v) {
                    mBundle.clear();
                    mBundle.putSerializable("key_bean",addressInfos);
                    JumperHelper.launchActivity(mContext, AddressSeleterAct.class,mBundle);
                }
            }).OnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {//选中监听
                    // Only the newly checked box acts. With a full price of 999, this box shows
                    // 399 to pay and a tip of 600.
                    if (b) {
                        isPayYear = false;
                        mBottomFuncLayout.payMoney(PRICEII).payTips(mResp.getPriceToFloat()-PRICEII);
                    }
                }
            }, new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {//选中监听
                    if (b) {//选中一年
                        isPayYear = true;
                        mBottomFuncLayout.payMoney(PRICE).payTips(mResp.getPriceToFloat()-PRICE);
                    }
                }

            });
        }

        // The dialog callback takes the entered text from objects[1] and ignores shorter or null
        // arrays.
        mOrderInfosParentLayout.setClicks(mOrderInfosParentLayout.mNamesFuncLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonInputDialogs.displays(OrderConfirmActivity.this, new CommonCallBackI() {
                    @Override
                    public void doCallback(Object... objects) {
                        if (objects != null && objects.length > 1) {
                            String temp = (String) objects[1];
                            mNamesFuncTv.setText(temp);
                        }
                    }
                },getString(R.string.input_name));
            }
        });
        mOrderInfosParentLayout.setClicks(mOrderInfosParentLayout.mPhonesFuncLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current phone is passed to the dialog as its starting text.
                String phone = mPhonesFuncTv.getText().toString().trim();
                CommonInputDialogs.displays(OrderConfirmActivity.this, new CommonCallBackI() {
                    @Override
                    public void doCallback(Object... objects) {
                        if (objects != null && objects.length > 1) {
                            String temp = (String) objects[1];
                            mPhonesFuncTv.setText(temp);
                        }
                    }
                }, getString(R.string.input_phone), phone);
            }
        });
        mOrderInfosParentLayout.setClicks(mOrderInfosParentLayout.mPostmanAddrsFuncLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {//收货地址
                JumperHelper.launchActivity(mContext, MyAddressAcitivity.class);
            }
        });
        mNamesFuncTv = mOrderInfosParentLayout.mNamesFuncTv;
        mPhonesFuncTv = mOrderInfosParentLayout.mPhonesFuncTv;
        mMarksEditTv = mOrderInfosParentLayout.mMarksFuncEditTv;
        // A detail bean becomes a one-item list. In lesson mode the PRICEII default is shown
        // straight away, matching isPayYear being false.
        if (mResp != null) {
            mSources = new ArrayList<>();
            mSources.clear();
            mSources.add(mResp.getGoods());
            if (!isBuyGoods)
            mBottomFuncLayout.payMoney(PRICEII).payTips(mResp.getPriceToFloat()-PRICEII);
            mOrderInfosParentLayout.mListView.setAdapter(mOrderInfoAdapt = new OrderInfoAdapt(mContext, mSources, isRedeem));
        } else {
            // For the cart path the left text is the money string. If there is neither a bean nor
            // items, the list gets no adapter.
            if (mSources != null && !mSources.isEmpty()) {
                mOrderInfosParentLayout.mListView.setAdapter(mOrderInfoAdapt = new OrderInfoAdapt(mContext, mSources));
                mBottomFuncLayout.leftDesc(money);
            }
        }

       // The phone is filled from the profile first. Then the name and phone last saved by jump,
       // under keys built from the user id plus a suffix, override it when they are not empty.
       userInfos = (UserInfosResp) LocalSaveServHelper.getUserInfos(mContext);
        if (null!=userInfos){
            mPhonesFuncTv.setText(userInfos.phone);
            String lastName = LocalSaveServ.getString(mContext, userInfos.user_id+ "key_name_history");
            String lastPhone= LocalSaveServ.getString(mContext, userInfos.user_id+"key_phone_history");
            if (!Tools.isEmpty(lastName)){
                mNamesFuncTv.setText(lastName);
            }
            if (!Tools.isEmpty(lastPhone)){
                mPhonesFuncTv.setText(lastPhone);
            }
        }
    }

    private void addressSelc() {
        JumperHelper.launchActivity(mContext, MyAddressAcitivity.class);
    }

    @Override
    public void initData() {//item招生学校

        // Request code 0 always fetches school info, filtered by the goods id in lesson mode when
        // a bean exists. The price level request and the location lookup run only in lesson mode;
        // the lookup ends in findLocations.
        if (getPresenter() != null) {
            if (isBuyGoods){
                getPresenter().request(new SchoolInfoReq(),0);
            }else if (mResp!=null){//获取点位
                getPresenter().request(new SchoolInfoReq().ids(mResp.goods_id),0);
                //获取阶段
                PriceLevelReq req =new PriceLevelReq();
                req.lesson_pack_id=mResp.goods_id;
                getPresenter().request(req,Keys.CMD_PRICE_LEVEL);

            }else {
                getPresenter().request(new SchoolInfoReq(),0); }
            System.out.println("是购买商品吗:"+isBuyGoods);
            if (!isBuyGoods){
                System.out.println("===========查找位置=========");
                startLocations();
            }
        }
    }

    // The geo request needs both coordinates and a detail bean. If any is missing, the
    // nearby-school area is hidden. Its reply arrives in optRespEx under Keys.CMD_GEO.
    @Override
    public void findLocations() {
        super.findLocations();
        if (getPresenter() != null && !Tools.isEmpty(mLongitude) && !Tools.isEmpty(mLatitude)&&mResp!=null) {//获取点位
            getPresenter().request(new SchoolGeoReq(mLongitude, mLatitude).ids(mResp.goods_id), Keys.CMD_GEO);
        } else {
            mOrderInfosParentLayout.mAreaFuncLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
      // Same dialogs as the listeners in initView, also reached when the text fields themselves
      // are clicked through the base class dispatch.
      if (v==mOrderInfosParentLayout.mNamesFuncLayout||v==mOrderInfosParentLayout.mNamesFuncTv){//联系人名称
          CommonInputDialogs.displays(this, new CommonCallBackI() {
              @Override
              public void doCallback(Object... objects) {
                  if (objects != null && objects.length > 1) {
                      String temp = (String) objects[1];
                      mNamesFuncTv.setText(temp);
                  }
              }
          },getString(R.string.input_name));
      }else if (v==mOrderInfosParentLayout.mPhonesFuncLayout||v==mOrderInfosParentLayout.mPhonesFuncTv){//联系电话
          String phone = mPhonesFuncTv.getText().toString().trim();
          CommonInputDialogs.displays(this, new CommonCallBackI() {
              @Override
              public void doCallback(Object... objects) {
                  if (objects != null && objects.length > 1) {
                      String temp = (String) objects[1];
                      mPhonesFuncTv.setText(temp);
                  }
              }
          }, getString(R.string.input_phone), phone);
      }
    }

        // The checks run in this order: name, then address (plus school in lesson mode), then
        // phone. The first failure shows a toast and returns without a request. The order is sent
        // with request code -1.
        public void submmit() {
        if (Tools.isEmpty(mOrderInfosParentLayout.mNamesFuncTv.getText().toString().trim())) {
            Tools.showToast("姓名不能为空~");
            return;
        }
        if (isBuyGoods){//如果为购买商品，判断地址是否为空
            if (TextUtils.isEmpty(addressId)) {
                ToastUtil.showShort("请选择地址");
                return;
            }
        }else {//如果为购买课程，判断schoolId，地址是否为空
            // When no school came from an event, the school currently chosen in the layout is
            // used.
            if (Tools.isEmpty(mSchoolId)) {
                if (!isBuyGoods) {
                    mSchoolId = mOrderInfosParentLayout.optShcoolId()+"";//赋值
                }
                if (Tools.isEmpty(mSchoolId)) {
                    Tools.showToast("校区信息不能为空~");
                    return;
                }
            }
            if (TextUtils.isEmpty(addressId)) {
                ToastUtil.showShort("请选择地址");
                return;
            }
        }

        if (Tools.isEmpty(mOrderInfosParentLayout.mPhonesFuncTv.getText().toString().trim())) {
            Tools.showToast("手机号不能为空~");
            return;
        }
        if (getPresenter()!=null){
            getPresenter().request(getReq(),-1);
        }
    }

    // Only a non-null response leads on to the payment page.
    @Override
    public void optResp(CreateOrderResp resp, int code) {
        super.optResp(resp, code);
        optOrderInfo(resp);
    }

    public void optOrderInfo(CreateOrderResp resp) {
        if (resp != null) {
            /**
             * 跳转到支付页面
             */
            jump(resp);
        }
    }

    // Address and remarks are written back into mResp before it is bundled, so the pay page
    // receives them. The name and phone saved here prefill this page next time for the same user.
    public void jump(CreateOrderResp resp) {
        if (mResp!=null){
            //返回option的地址和备注
            mResp.address=mOrderInfosParentLayout.mAddress.getText().toString().trim();
            mResp.remarks=mOrderInfosParentLayout.mMarksFuncEditTv.getText().toString().trim();
        }

        mBundle.clear();
        mBundle.putSerializable("key_bean", resp);
        mBundle.putSerializable("key_bean_ii", mResp);
        mBundle.putBoolean("key_boolean", isBuyGoods);
        mBundle.putBoolean("key_boolean_ii", isRedeem);
        mBundle.putSerializable("key_beans", mSources);
        mBundle.putString("key_string", money);
        if (userInfos!=null){
            String textname=mOrderInfosParentLayout.mNamesFuncTv.getText().toString().trim();
            String textphone=mOrderInfosParentLayout.mPhonesFuncTv.getText().toString().trim();
            LocalSaveServ.saveString(mContext, userInfos.user_id+ "key_name_history",textname);
            LocalSaveServ.saveString(mContext, userInfos.user_id+"key_phone_history",textphone);
        }

        Tools.show(""+resp);
        JumperHelper.launchActivity(mContext, PayDetailActivity.class, mBundle);
    }

    // binning_id stays empty unless a stage was picked in setCoursePhaseData. Lesson mode sends
    // the school id and uses the postman address as the address.
    public CommonRequest getReq() {
        if (json == null) {
            json = new CreateOrderReq();
        }
        json.address_id=null==addressId?"":addressId;// 地址id
        if (priceLevelResp!=null&&!TextUtils.isEmpty(priceLevelResp.getBinning_id())){
            json.binning_id=priceLevelResp.getBinning_id();//阶段id
        }else{
            json.binning_id="";
        }
        json.name = mNamesFuncTv.getText().toString().trim();
        json.phone = mPhonesFuncTv.getText().toString().trim();
        json.remarks = mMarksEditTv.getText().toString().trim();
        if (isBuyGoods){
            json.address=address;
        }else {
            json.school_id=mSchoolId;// 学区id
            json.address= json.postmanAddress=mOrderInfosParentLayout.mPostmanAddrsFuncTv.getText().toString().trim();//收货地址
            mOrderInfosParentLayout.mPricexStep1ClassBox.isChecked();
            mOrderInfosParentLayout.mPricexStep2ClassBox.isChecked();
        }
        if (mResp != null) {
            // buy_type follows the bean's isGoods flag, and is_cart "0" marks a single-item order.
            json.buy_type =(!mResp.isGoods?CreateOrderReq.CLASSES:CreateOrderReq.GOODS)+"";
            json.is_cart = "0";//是否购物车0否1是
            json.goods_id=""+mResp.goods_id;
            // A lesson bought in lesson mode is priced by plan: with no stage picked and one year
            // checked the price is "599", otherwise "399". Anything else uses the bean's own
            // price.
            if (!isBuyGoods&&!mResp.isGoods)//如果是购买课程
               json.price=((isPayYear?PRICE:PRICEII)+"");//如果是购买课程,价格为合同价
            else  json.price=mResp.price+"";
        }else if (mSources!=null&& !Tools.isEmpty(money)){
            // Cart goods ids are joined with commas and the trailing comma is cut, so ids 3 and 7
            // become "3,7".
            StringBuilder builder =new StringBuilder();
            for (Goods goods:mSources){
                builder.append(goods.goods_id).append(",");
            }
            if (builder.length()>0){
                builder.setLength(builder.length()-1);
            }
            json.buy_type ="1";
            json.is_cart = "1";//是否购物车0否1是
            json.goods_id=""+builder.toString();
            try {
                String temp=money.substring(1);
                json.price=temp+"";
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    // Empty until a KEY_CHANGE_SHCOOL_ADDRESS event or the fallback in submmit sets it.
    String mSchoolId="";//学校id


    @Override
    public void doEvents(EventBusUtils.Events events) {
        super.doEvents(events);
        switch (events.cmd) {
            // Both branches refetch the lesson price for the new school. The only difference is
            // that a school for which isHint is false clears the layout first. A wrong data type
            // is caught and only logged.
            case Keys.KEY_CHANGE_SHCOOL_ADDRESS:
                try {
                    SchoolInfo data= (SchoolInfo) events.data;
                    mSchoolId=data.school_id+"";
                    mOrderInfosParentLayout.mAddress.setText(data.school_name + "");
                    if (mOrderInfosParentLayout.isHint(mSchoolId)){
                        optLessonPrice(mSchoolId);
                    }else {
                        mOrderInfosParentLayout.clear();
                        httpReq(mSchoolId,goods_id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case Keys.KEY_FILL_ADDRESS_ID://选中地址
                // Goods mode shows the address in the main field. Both modes also show it in the
                // postman field, which getReq reads in lesson mode.
                MyAddressResp address= (MyAddressResp) events.data;
                addressId=address.getAddress_id();
                if (isBuyGoods){
                    mOrderInfosParentLayout.mAddress.setText(address.getAddress());
                }
                mOrderInfosParentLayout.mPostmanAddrsFuncTv.setText(address.getAddress());
                break;
            // Lesson mode takes both the school name and the school id from the layout's current
            // choice.
            case Keys.KEY_LESSON_PRICE_REQ:
                if (!isBuyGoods){
                    mOrderInfosParentLayout.mAddress.setText(mOrderInfosParentLayout.optShcoolName());
                    optLessonPrice(mOrderInfosParentLayout.optShcoolId());
                }
                break;
            // Cancelling the payment closes this page, and a successful payment does the same.
            case Keys.KEY_CMD_CANCEL_PAY:
                finish();
                break;
            case Keys.KEY_PAY_SUCCESS_FULLY:
                finish();
                break;
        }
    }

    private void optLessonPrice(String id) {
       httpReq(id,goods_id);
    }

    // The request goes through HttpLoader directly, not through the presenter, so its result never
    // reaches optRespEx. Example: a returned price of 999 with isPayYear false and PRICEII 399
    // shows 399 to pay and a tip of 600.
    private void httpReq(String schoolid, int id) {
        HttpLoader.getInstance().postWithForm(new GetLessonPriceReq(id, schoolid), new HttpCallback<Goods>() {
            @Override
            public void onError(int i, Throwable throwable) {
                // Errors only show the exception message, and the list keeps its previous goods.
                Tools.showToast(throwable.getMessage());
            }

            @Override
            public void onSuccess(Goods goods) {
                //返回学校选择之后的商品价格
                mSources=new ArrayList<>();
                mSources.clear();
                mSources.add(goods);
                mBottomFuncLayout.payMoney(isPayYear?PRICE:PRICEII).payTips(goods.getPriceToFloat()-(isPayYear?PRICE:PRICEII));
                mOrderInfoAdapt = new OrderInfoAdapt(mContext, mSources, isRedeem);
                mOrderInfosParentLayout.mListView.setAdapter(mOrderInfoAdapt);
            }
        });
    }

    @Override
    public void setViewsValue() {

    }
    public PriceLevelResp priceLevelResp;

    // Dispatches on the request code used in initData and findLocations: 0 fills addressInfos,
    // Keys.CMD_GEO fills the nearby schools and Keys.CMD_PRICE_LEVEL builds the stage grid.
    @Override
    public <X> void optRespEx(X data, int code) {
        switch (code){
            case 0://点位
                optSchoolInfos((ArrayList<SchoolInfoResp>) data);
                break;
            case Keys.CMD_GEO://学校信息
                optSchoolInfo((List<SchoolInfo>) data);
                break;
            case Keys.CMD_PRICE_LEVEL://课程阶段
                setCoursePhaseData((List<PriceLevelResp>) data);
                break;
        }
    }
    //给阶段适配器设置数据
    private void setCoursePhaseData(List<PriceLevelResp> data) {
        // The stages are shown three per row. Picking one stores priceLevelResp, which getReq
        // reads for binning_id.
        mOrderInfosParentLayout.ll_in_course_phase.setVisibility(View.VISIBLE);
        DialogPriceLevelAdapter mAdapter = new DialogPriceLevelAdapter(mContext);
        GridLayoutManager lm = new GridLayoutManager(this, 3);
        mOrderInfosParentLayout.recyclerView_course.setLayoutManager(lm);
        mOrderInfosParentLayout.recyclerView_course.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void click(BaseBean dataBean, int position) {
                priceLevelResp = (PriceLevelResp) dataBean;
                try {
                    if (priceLevelResp!=null){
                    float money= Float.parseFloat(priceLevelResp.getPrice());
                    // Both statics take the same value, cut to an int, so "450.5" becomes 450.
                    // After a stage is picked, the one-year choice no longer changes the price.
                    // Each new instance of this page resets both fields to their defaults.
                    PRICEII=PRICE=(int) money;
                    // The bar shows the parsed float. The tip is the full price minus it, so a
                    // full price of 999 with a stage at 450.5 shows 548.5.
                    mBottomFuncLayout.payMoney(money).payTips(mResp.getPriceToFloat()-money);
                    }
                }catch (NumberFormatException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void click(String keyStr, int position) {

            }
        });
        mAdapter.setFirst(true);
        mAdapter.addData(data);
    }

    // Kept only so the address row in lesson mode can pass the list on.
    public void optSchoolInfos(ArrayList<SchoolInfoResp> resp) {
        addressInfos=resp;
    }

    /**
     * 显示附近校区（最多三个）
     */
    public void optSchoolInfo(List<SchoolInfo> mSource) {
        if (isBuyGoods) return;
        if (mSource == null || mSource.isEmpty()) {
            mOrderInfosParentLayout.mAreaFuncLayout.setVisibility(View.INVISIBLE);
            return;
        } else {
            mOrderInfosParentLayout.mAreaFuncLayout.setVisibility(View.VISIBLE);
        }
        int index = 0;
        for (SchoolInfo bean : mSource) {
            if (index == 3) break;
            switch (index) {
                case 0:
                    mOrderInfosParentLayout.mAreaFuncLayout.mStep1Layout.setVisibility(View.VISIBLE);
                    mOrderInfosParentLayout.mAreaFuncLayout.mStep1Desc.setText(bean.getSchoolName());
                    mOrderInfosParentLayout.mAreaFuncLayout.mStep1Box.setId(bean.school_id);
                    break;
                case 1:
                    mOrderInfosParentLayout.mAreaFuncLayout.mStep2Layout.setVisibility(View.VISIBLE);
                    mOrderInfosParentLayout.mAreaFuncLayout.mStep2Desc.setText(bean.getSchoolName());
                    mOrderInfosParentLayout.mAreaFuncLayout.mStep2Box.setId(bean.school_id);
                    break;
                case 2:
                    mOrderInfosParentLayout.mAreaFuncLayout.mStep3Layout.setVisibility(View.VISIBLE);
                    mOrderInfosParentLayout.mAreaFuncLayout.mStep3Desc.setText(bean.getSchoolName());
                    mOrderInfosParentLayout.mAreaFuncLayout.mStep3Box.setId(bean.school_id);
                    break;
            }
            index++;
        }
    }


}
