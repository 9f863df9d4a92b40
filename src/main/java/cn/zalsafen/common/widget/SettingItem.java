/*
 * Builds a clickable settings row: fitDatas looks up its child views by id, sets them from XML
 * attributes read through the inherited attrs and nameSpace fields, and then code changes them
 * through chained setters that each return this. The public view fields stay null until fitDatas
 * has run, and most setters use them without a null check, so call the setters only after it.
 * touchStyle gives the row the theme's selectableItemBackground unless the touch_style attribute
 * is false.
 */
package cn.zalsafen.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.R;

import sellelix.cn.imageviews.CircleImageView;

public class SettingItem extends BaseRelativeLayoutGroup {

    public DotView mTipsView;
    public View mPlaceHolderView;
    public CircleImageView mImgsFuncIv;
    public View mCutLineView;
    public DrawableCenterTextView mItemTitle;
    public TextView mItemDes;
    public DrawableCenterTextView mItemRightTv;
    public ImageView mItemLeftIv,mItemRightIv;
    public View mFrameImage;

    public SettingItem(Context context) {
        super(context);
    }

    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SettingItem(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    public int resid() {
        // Marks the row clickable as part of supplying its layout id, so it reacts to touches even
        // before any click listener is set.
        setClickable(true);
        return R.layout.custom_setting_item_layout;
    }

    @Override
    public void fitDatas() {
        mItemTitle = (DrawableCenterTextView) findViewById(R.id.item_title);
        mTipsView = (DotView) findViewById(R.id.tips_func_view);
        mCutLineView = findViewById(R.id.cut_line_func_view);
        mItemDes = (TextView) findViewById(R.id.item_des);
        mItemRightTv = (DrawableCenterTextView) findViewById(R.id.item_right_tv);
        mFrameImage = findViewById(R.id.frame_image);
        mPlaceHolderView = findViewById(R.id.placeholder_func_view);
        mItemRightIv = (ImageView) findViewById(R.id.item_right_iv);
        mItemLeftIv = (ImageView) findViewById(R.id.left_tips_func_iv);
        mImgsFuncIv = (CircleImageView) findViewById(R.id.imgs_func_iv);
        // Without attributes only the lookups above and the placeholder call below run, and the
        // layout's own texts and visibilities stay as they are.
        if (attrs != null) {
            //属性获取
            String itemTitle = attrs.getAttributeValue(nameSpace, "title");
            String itemDes = attrs.getAttributeValue(nameSpace, "des");
            String itemRightTv = attrs.getAttributeValue(nameSpace, "right_tv");
            // Absent attributes fall back to these defaults: has_des, show_left_iv and
            // show_cut_line are false, so the description, left icon and cut line are GONE unless
            // asked for; touch_style is true, image_type is -1 and left_iconSrc is 0.
            boolean isHasDes = attrs.getAttributeBooleanValue(nameSpace, "has_des", false);
            boolean isShowLeftIv = attrs.getAttributeBooleanValue(nameSpace, "show_left_iv", false);
            boolean touchStyle = attrs.getAttributeBooleanValue(nameSpace, "touch_style", true);
            boolean sCutLineView = attrs.getAttributeBooleanValue(nameSpace, "show_cut_line", false);
            int imageType = attrs.getAttributeIntValue(nameSpace, "image_type", -1);
            int leftIconSrc = attrs.getAttributeResourceValue(nameSpace, "left_iconSrc", 0);
            //设置部分属性
            mItemTitle.setText(itemTitle);

            mItemRightTv.setText(itemRightTv);

            mItemDes.setVisibility(isHasDes ? View.VISIBLE : View.GONE);

            mItemLeftIv.setVisibility(isShowLeftIv ? View.VISIBLE : View.GONE);

            mCutLineView.setVisibility(sCutLineView ? View.VISIBLE : View.GONE);

            // Only a positive resource id is applied, so the default 0 keeps whatever image the
            // layout gives the left icon.
            if (leftIconSrc > 0)//左边图标设置
                mItemLeftIv.setImageResource(leftIconSrc);

            mItemDes.setText(itemDes);//描述

            touchStyle(touchStyle);//设置touch效果,默认是需要touch效果的
            switch (imageType)
            {
                case 0:

                    break;
                case 1:

                    break;
                case 2:

                    break;
            }
        }
        // Runs whether or not attributes were given, so every row shows its placeholder view if it
        // has one.
        showPlaceHolder();
    }

    private SettingItem touchStyle(boolean touchStyle) {
        /////设置touch效果
        if (touchStyle) {
            // Resolves the theme attribute to a resource id first, then reads the same attribute
            // from that resource to get the drawable itself. The TypedArray is recycled only after
            // the drawable has been taken out of it. When touchStyle is false the background is
            // left as it is.
            TypedValue typedValue = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
            Drawable dr = null;
            int[] attribute = new int[]{android.R.attr.selectableItemBackground};
            TypedArray arr = getContext().getTheme().obtainStyledAttributes(typedValue.resourceId, attribute);
            dr = arr.getDrawable(0);
            arr.recycle();
            setBackgroundDrawable(dr);
        }
        return this;
    }

    public SettingItem onlyShowRightTxt(String rightTxt) {
        // Hides the right icon and shows only the right text, set to the given value.
        mItemRightIv.setVisibility(View.GONE);//设置右边ITEM
        mItemRightTv.setVisibility(View.VISIBLE);//设置右边ITEM
        mItemRightTv.setText(rightTxt);
        return this;
    }

    public SettingItem showTipsView() {
        if (mTipsView != null)
            mTipsView.setVisibility(View.VISIBLE);
        return this;
    }

    public SettingItem showPlaceHolder() {
        if (mPlaceHolderView != null)
            mPlaceHolderView.setVisibility(View.VISIBLE);
        return this;
    }

    public SettingItem showImgsView() {
        if (mImgsFuncIv != null) {
            mImgsFuncIv.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the right text's space in the row while the
            // circular image is shown.
            mItemRightTv.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    public SettingItem showRightAll(String rigthTip) {
        // Passing 0 keeps the right icon's current image and only makes the icon and the text
        // visible.
        return showRightAll(rigthTip, 0);
    }

    public SettingItem setRightTvColor(int color)
    {
        // The argument is a color resource id, resolved through getResources; setRightTxtColor
        // does the same.
        mItemRightTv.setTextColor(getResources().getColor(color));
        return this;
    }

    public SettingItem showRightAll(String rightTip, int src) {
        if (src != 0)
            mItemRightIv.setImageResource(src);
        mItemRightIv.setVisibility(View.VISIBLE);
        mItemRightTv.setVisibility(View.VISIBLE);
        mItemRightTv.setText(rightTip);
        return this;
    }

    public SettingItem setLeftTxt(String leftTxt) {
        // Concatenating with an empty string makes a null argument show as the text null.
        mItemTitle.setText("" + leftTxt);
        return this;
    }


    public SettingItem bgs(int color) {
        // Takes a color resource id, not a color value.
        setBackgroundColor(getContext().getResources().getColor(color));//通过ID得到颜色
        return this;
    }

    public SettingItem setLeftTxtColor(int color) {
        mItemTitle.setTextColor(getContext().getResources().getColor(color));
        return this;
    }

    public SettingItem setRightTxtColor(int color) {
        mItemRightTv.setTextColor(getContext().getResources().getColor(color));
        return this;
    }

    /**
     * 尽量少使用
     */
    public SettingItem setLeftDrawble(int leftPic, boolean isleft) {
        try {
            Drawable drawable = getResources().getDrawable(leftPic);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first. The call also clears the top, right and bottom drawables of the
            // chosen view; isleft picks the title, otherwise the right text.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            if (isleft)
                mItemTitle.setCompoundDrawables(drawable, null, null, null);
            else mItemRightTv.setCompoundDrawables(drawable, null, null, null);
        } catch (Resources.NotFoundException e) {
            // A missing resource is only logged, and the row stays unchanged.
            e.printStackTrace();
        }
        return this;
    }


}
