/*
 * Builds a vertical icon-over-label button from func_item. fitDatas binds the image and the label,
 * then gives the icon the default px90 by px80 box. resetSrcSize and resetSrcSizeII switch the
 * icon between a px90 square and that default, and both return this for chaining.
 */
package sellelix.cn.appwidgets.palyer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.zalsafen.common.widget.BaseLinearViewGroup;
import cn.zalsafen.common.widget.TextViewWithoutPadding;

import sellelix.cn.douyinplayer.R;

import ss.com.reslib.ResLibConfig;

public class PlayerFuncLayout extends BaseLinearViewGroup {

    public ImageView mSrcIv;
    public TextViewWithoutPadding mDescTv;

    public PlayerFuncLayout(Context context) {
        super(context);
    }

    public PlayerFuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerFuncLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PlayerFuncLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Besides naming func_item, this sets vertical orientation as a side effect, so the
     * orientation is applied each time resid is called.
     */
    @Override
    public int resid() {
        this.vertical();
        return R.layout.func_item;
    }

    @Override
    public void fitDatas() {
        mSrcIv = (ImageView) findViewById(R.id.src_iv);
        mDescTv = (TextViewWithoutPadding) findViewById(R.id.desc_func_tv);
        resetSrcSizeII();
    }

    /**
     * Converts the dimension resource to pixels for both sides. It does nothing before fitDatas
     * has bound mSrcIv or when the icon has no layout params, and the cast needs the parent to
     * supply margin layout params.
     */
    public PlayerFuncLayout resetSrcSize() {
        if (mSrcIv != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (MarginLayoutParams) mSrcIv.getLayoutParams();
            if (marginLayoutParams != null) {
                marginLayoutParams.width = ResLibConfig.px(mContext, R.dimen.px90);
                marginLayoutParams.height = ResLibConfig.px(mContext, R.dimen.px90);
                mSrcIv.setLayoutParams(marginLayoutParams);
            }
        }
        return this;
    }

    /**
     * Same steps as resetSrcSize, but the height uses px80, so the box is px90 wide by px80 tall.
     */
    public PlayerFuncLayout resetSrcSizeII() {
        if (mSrcIv != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (MarginLayoutParams) mSrcIv.getLayoutParams();
            if (marginLayoutParams != null) {
                marginLayoutParams.width = ResLibConfig.px(mContext, R.dimen.px90);
                marginLayoutParams.height = ResLibConfig.px(mContext, R.dimen.px80);
                mSrcIv.setLayoutParams(marginLayoutParams);
            }
        }
        return this;
    }
}
