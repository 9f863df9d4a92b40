/*
 * Manages an order-info form inflated from order_info_parent_layout. fitDatas looks up each child
 * view into a public field, and callers then read and change those fields directly. Each is...
 * preset method hides, shows or relabels a fixed set of those views for one kind of page and
 * returns this, so it can be chained. A preset touches only the views it names, so calling several
 * combines their effects. Two price checkboxes are kept mutually exclusive and report their
 * changes to the listeners stored by OnCheckedChangeListener. The school getters, isHint and clear
 * defer to the AreaFuncLayout only while it is visible.
 */
package sellelix.cn.appwidgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalsafen.common.widget.BaseLinearViewGroup;
import cn.zalsafen.common.widget.DrawableCenterTextView;

import com.library.util.piano.Tools;
import com.zalsafen.ydsteacher.shoppingcity.R;

import sellelix.cn.imageviews.YuanJiaoImageView;

import ss.com.reslib.ResLibConfig;
import ss.com.reslib.widget.IRecyclerView;

public class OrderInfosParentLayout extends BaseLinearViewGroup {
    public ImageView mTopicFuncIv;//课题
    public LinearLayout mMarksFuncParentLayout;  //备注
    public EditText mMarksFuncEditTv;
    public TextView mNamesDescTv;  //姓名
    public LinearLayout mCommPersonsLayout;
    public LinearLayout comm_persons_layout_live;
    public TextView mCommTipsFuncView;
    public TextView tv_user_name_live;
    public TextView tv_user_phone_live;
    public EditText et_user_name_live;
    public EditText et_user_phone_live;
    public TextView item_title_live;
    public TextView item_price_live;
    public YuanJiaoImageView item_image_live;
    public View mPersonsCutlineStep1View;
    public EditText mNamesFuncTv;
    public TextView mPhonesDescTv; //手机
    public EditText mPhonesFuncTv;
    public RelativeLayout names_func_layout_live;
    public RelativeLayout phones_func_layout_live;
    public RelativeLayout mNamesFuncLayout;
    public RelativeLayout mPhonesFuncLayout;
    public View mMarksFuncTipsLineView;
    public RelativeLayout mSeleterAddress; //选择地址
    public LinearLayout mContentFuncLayout;
    public AreaFuncLayout mAreaFuncLayout;//校区
    public IRecyclerView mListView;
    public TextView mAddressDescFuncTv;//标题

    public View mSplitFunc0View; //中间线
    public LinearLayout ll_in_course_phase;
    public RecyclerView recyclerView_course;
    public ImageView mPicsFuncIv;//右边图片

    public TextView mAddress;//收货地址  校区
    public TextView mOrderNumFuncTv;
    public TextView mOrderNumDescFuncTv;
    public View mSummaryFuncLayout;

    public ImageView mGoRightBtn;


    public DrawableCenterTextView mStep1FuncTv; //步骤1
    public DrawableCenterTextView mStep2FuncTv; //步骤2
    public LinearLayout mBottomTipsLayout; //底部提示内容


    public LinearLayout mBottomTipsFuncLayout; //底部提示内容

    public RelativeLayout mPostmanAddrsFuncLayout;
    public TextView mPostmanAddrsDescTv;
    public TextView mPostmanAddrsFuncTv;

    public LinearLayout mPricexsFuncLayout;
    public LinearLayout mPricexFuncLayout;
    public CheckBox mPricexStep1ClassBox;
    public CheckBox mPricexStep2ClassBox;

    /**
     * Wires one click listener onto the layout and each of its direct children; nested
     * grandchildren are not reached. EditText children are made non-focusable, so a tap fires the
     * listener instead of focusing the field for typing. A null layout is ignored, and this is
     * returned either way for chaining.
     */
    public OrderInfosParentLayout setClicks(RelativeLayout layout, OnClickListener click) {
        if (layout != null) {
            int count = layout.getChildCount();
            for (int i = 0; i < count; i++) {
                View childAt = layout.getChildAt(i);
                if (childAt instanceof EditText) {
                    childAt.setFocusable(false);
                }
                childAt.setOnClickListener(click);
            }
            layout.setOnClickListener(click);
        }
        return this;
    }

    public OrderInfosParentLayout(Context context) {
        super(context);
    }

    public OrderInfosParentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderInfosParentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OrderInfosParentLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int resid() {
        vertical();
        return R.layout.order_info_parent_layout;
    }

    @Override
    public void fitDatas() {
        // Each view field stays null until this method has run, so the preset methods below can
        // only be called after it.
        mTopicFuncIv = findViewById(R.id.topic_func_iv);
        mContentFuncLayout = findViewById(R.id.content_func_layout);


        mCommPersonsLayout = findViewById(R.id.comm_persons_layout);
        comm_persons_layout_live = findViewById(R.id.comm_persons_layout_live);
        mCommTipsFuncView = findViewById(R.id.comm_tips_func_view);
        mPersonsCutlineStep1View = findViewById(R.id.persons_cutline_step1_view);

        mNamesFuncLayout = findViewById(R.id.names_func_layout);

        names_func_layout_live = findViewById(R.id.names_func_layout_live);
        phones_func_layout_live = findViewById(R.id.phones_func_layout_live);
        tv_user_name_live = (TextView) findViewById(R.id.tv_user_name_live);
        tv_user_phone_live = (TextView) findViewById(R.id.tv_user_phone_live);


        et_user_name_live = (EditText) findViewById(R.id.et_user_name_live);
        et_user_phone_live = (EditText) findViewById(R.id.et_user_phone_live);


        item_title_live = (TextView) findViewById(R.id.item_title_live);
        item_price_live = (TextView) findViewById(R.id.item_price_live);

        item_image_live = (YuanJiaoImageView) findViewById(R.id.item_image_live);


        mNamesDescTv = findViewById(R.id.names_desc_tv);
        mNamesFuncTv = findViewById(R.id.names_func_tv);
        mPhonesFuncLayout = findViewById(R.id.phones_func_layout);
        mPhonesDescTv = findViewById(R.id.phones_desc_tv);
        mPhonesFuncTv = findViewById(R.id.phones_func_tv);


        mSeleterAddress = findViewById(R.id.seleter_address);
        mAddressDescFuncTv = findViewById(R.id.address_desc_func_tv);
        mPicsFuncIv = findViewById(R.id.pics_func_iv);

        mAddress = findViewById(R.id.address);
        mGoRightBtn = findViewById(R.id.go_right_btn);


        mAreaFuncLayout = findViewById(R.id.area_func_layout);

        mListView = findViewById(R.id.list_view);
        mMarksFuncParentLayout = findViewById(R.id.marks_func_parent_layout);
        mMarksFuncTipsLineView = findViewById(R.id.tip_lines_view);
        mMarksFuncEditTv = findViewById(R.id.marks_func_edit_tv);
        mSplitFunc0View = findViewById(R.id.split_func0_view);
        mSummaryFuncLayout = findViewById(R.id.summary_layout);


        mBottomTipsFuncLayout = findViewById(R.id.bottom_tips_func_layout);
        mStep1FuncTv = findViewById(R.id.step1_func_tv);
        mStep2FuncTv = findViewById(R.id.step2_func_tv);
        // The bottom tips layout is hidden every time the views are bound; the step text views are
        // bound but left as the layout sets them.
        mBottomTipsFuncLayout.setVisibility(GONE);


        mPostmanAddrsFuncLayout = findViewById(R.id.postman_addrs_func_layout);
        mPostmanAddrsDescTv = findViewById(R.id.postman_addrs_desc_tv);
        mPostmanAddrsFuncTv = findViewById(R.id.postman_addrs_func_tv);

        ll_in_course_phase = findViewById(R.id.ll_in_course_phase);
        recyclerView_course = findViewById(R.id.recyclerView_course);

        mPricexsFuncLayout = findViewById(R.id.pricexs_func_layout);
        mPricexFuncLayout = findViewById(R.id.pricex_func_layout);
        mPricexStep1ClassBox = findViewById(R.id.pricex_step1_class_box);

        // Step1 is checked before any listener is attached, so this does not reach c1 or c2.
        // setSelected is kept equal to the checked state here and in both listeners below.
        mPricexStep1ClassBox.setChecked(true);
        mPricexStep1ClassBox.setSelected(true);

        mPricexStep2ClassBox = findViewById(R.id.pricex_step2_class_box);

        // Checking one box unchecks the other. Example: the user checks step2, so step2's listener
        // calls step1.setChecked(false). Step1's listener then runs with false, clears its
        // selected state and calls c1(false). Control returns to step2, which sets selected and
        // calls c2(true), so c1 hears false before c2 hears true. Unchecking a box does not check
        // the other, so both can end up unchecked.
        mPricexStep1ClassBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mPricexStep2ClassBox.setChecked(false);
                }
                mPricexStep1ClassBox.setSelected(isChecked);
                // c1 and c2 may still be null when the user first toggles, so each is guarded.
                if (c1 != null) {
                    c1.onCheckedChanged(buttonView, isChecked);
                }
            }
        });
        mPricexStep2ClassBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mPricexStep1ClassBox.setChecked(false);
                }
                mPricexStep2ClassBox.setSelected(isChecked);
                if (c2 != null) {
                    c2.onCheckedChanged(buttonView, isChecked);
                }
            }
        });
        // Step1 is already checked at this point, so this changes nothing, and CompoundButton
        // notifies its listener only on a real change.
        mPricexStep1ClassBox.setChecked(true);
    }


    /**
     * External listeners that receive each box's change after the mutual exclusion above has been
     * applied.
     */
    public CompoundButton.OnCheckedChangeListener c1;
    public CompoundButton.OnCheckedChangeListener c2;

    /**
     * Stores both listeners, and either may be null. Takes effect for later toggles only; the
     * initial checked state set in fitDatas is never reported.
     */
    public OrderInfosParentLayout OnCheckedChangeListener(CompoundButton.OnCheckedChangeListener c1, CompoundButton.OnCheckedChangeListener c2) {
        this.c1 = c1;
        this.c2 = c2;
        return this;
    }


    /**
     * Pay-detail preset: hides the campus area and contact-person block and turns the tips view
     * into a white "order info" header. Because the area layout is hidden, optShcoolName and
     * optShcoolId return "" afterwards.
     */
    public OrderInfosParentLayout isShowPayDetail() {
        mAreaFuncLayout.setVisibility(GONE);
        mCommPersonsLayout.setVisibility(GONE);
        mCommTipsFuncView.setText("订单信息");
        mCommTipsFuncView.setBackgroundColor(getResources().getColor(R.color.white));

        return this;
    }

    /**
     * Live pay-detail variant: the same as isShowPayDetail, but it also shows the live
     * contact-person block and hides the remarks section.
     */
    public OrderInfosParentLayout isShowPayDetailLive() {
        mAreaFuncLayout.setVisibility(GONE);
        mCommPersonsLayout.setVisibility(GONE);
        comm_persons_layout_live.setVisibility(VISIBLE);
        mCommTipsFuncView.setText("订单信息");
        mCommTipsFuncView.setBackgroundColor(getResources().getColor(R.color.white));
        mMarksFuncParentLayout.setVisibility(GONE);


        return this;
    }

    /**
     * Goods-purchase preset: relabels the address row as a delivery address with a grey hint and
     * hides the arrow, image, divider and area layout. It then shows the remarks section.
     */
    public OrderInfosParentLayout isBuyGoodsPage() {
        mAddressDescFuncTv.setText("收货地址");
        mAddress.setHint("请填写收货地址");
        mAddress.setHintTextColor(mContext.getResources().getColor(R.color.color_9e9e9e));
        mGoRightBtn.setVisibility(GONE);
        mAreaFuncLayout.setVisibility(GONE);
        mPicsFuncIv.setVisibility(GONE);
        mSplitFunc0View.setVisibility(GONE);
        mAreaFuncLayout.setVisibility(GONE);
        mMarksFuncParentLayout.setVisibility(VISIBLE);
        // Gives the remarks section a px240 bottom margin. The cast requires the parent to supply
        // MarginLayoutParams; when the params are null, the margin is skipped.
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) mMarksFuncParentLayout.getLayoutParams();
        if (marginLayoutParams != null) {
            marginLayoutParams.bottomMargin = ResLibConfig.px(mContext, R.dimen.px240);
            mMarksFuncParentLayout.setLayoutParams(marginLayoutParams);
        }
        return this;
    }

    /**
     * Class-purchase preset: shows the postman address row and summary, hides the price-choice
     * block, and relabels the address row as campus selection with "all" as its initial text.
     */
    public OrderInfosParentLayout isBuyClassesPage(final OnClickListener mCallback) {
        mPostmanAddrsFuncLayout.setVisibility(VISIBLE);
        mPricexsFuncLayout.setVisibility(GONE);
        mSplitFunc0View.setVisibility(GONE);
        mAddressDescFuncTv.setText("校区选择");
        mAddress.setText("全部");
        mPicsFuncIv.setVisibility(VISIBLE);
        mSummaryFuncLayout.setVisibility(VISIBLE);
        mPicsFuncIv.setImageResource(R.drawable.ic_area_recommnend);
        // Replaces any earlier click listener on the address row, including one set through
        // setClicks. Each tap shows a toast; with a null callback, that toast is all that happens.
        mSeleterAddress.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.show("选择校区");
                if (mCallback != null) {
                    mCallback.onClick(v);
                }
            }
        });
        return this;
    }

    /**
     * Pay-success preset: hides the area, contacts, tips header, phone row, topic image and
     * remarks. It also disables the remarks edit text so it cannot be changed while hidden.
     */
    public OrderInfosParentLayout isShowPaySuccess() {
        mAreaFuncLayout.setVisibility(GONE);
        mCommPersonsLayout.setVisibility(GONE);
        mCommTipsFuncView.setVisibility(GONE);
        mPhonesFuncLayout.setVisibility(GONE);
        mTopicFuncIv.setVisibility(GONE);

        mMarksFuncParentLayout.setVisibility(GONE);
        mMarksFuncTipsLineView.setVisibility(GONE);
        mMarksFuncParentLayout.setEnabled(false);
        mMarksFuncEditTv.setEnabled(false);
        return this;
    }


    /**
     * Returns the area layout's school name only while that layout is visible, and "" otherwise;
     * optShcoolId below follows the same rule.
     */
    public String optShcoolName() {
        if (mAreaFuncLayout.getVisibility() == VISIBLE) {
            return mAreaFuncLayout.optSchoolName();
        }
        return "";
    }

    public String optShcoolId() {
        if (mAreaFuncLayout.getVisibility() == VISIBLE) {
            return mAreaFuncLayout.optSchoolId();
        }
        return "";
    }

    /**
     * When the area layout is visible, this clears it first and then returns its isHint result for
     * s; when hidden, it returns false and clears nothing.
     */
    public boolean isHint(String s) {
        if (mAreaFuncLayout.getVisibility() == VISIBLE) {
            clear();
            return mAreaFuncLayout.isHint(s);
        }
        return false;
    }

    /**
     * Checks visibility again, so a direct call on a hidden area layout does nothing.
     */
    public void clear() {
        if (mAreaFuncLayout.getVisibility() == VISIBLE) {
            mAreaFuncLayout.clear();
        }
    }

}
