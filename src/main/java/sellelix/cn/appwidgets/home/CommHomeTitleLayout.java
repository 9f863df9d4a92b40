/*
 * Title bar for a home section, with a left tip, icon, title, right-hand text, frame image, arrow
 * and a stub view. fitDatas binds these children from R.layout.home_comm_title_item. Each setter
 * changes one child and returns this, so calls chain, but only after binding. The styleI to
 * styleIIIII methods resize the whole bar and the stub view from dimension resources, each with
 * its own pair of heights.
 */
package sellelix.cn.appwidgets.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalsafen.common.widget.BaseRelativeLayoutGroup;

import com.zalsafen.ydsteacher.shoppingcity.R;

import ss.com.reslib.ResLibConfig;

public class CommHomeTitleLayout extends BaseRelativeLayoutGroup {

    public TextView mLeftDescFuncTv ;
    public ImageView mPicFuncIv ;
    public  TextView mDescFuncTv;

    public  TextView mRightFuncTv ;
    public  View mFrameImage ;
    public ImageView mItemRightIv ;

    public CommHomeTitleLayout setLeftDescTxt(int  resid){
        // Resolves resid through mContext and also makes the left tip visible, which setDescTxt
        // does not do for the title.
        mLeftDescFuncTv.setText(mContext.getResources().getString(resid));
        mLeftDescFuncTv.setVisibility(VISIBLE);
        return  this  ;
    }
    public CommHomeTitleLayout setLeftDescTxt(String s){
        mLeftDescFuncTv.setText(s);
        mLeftDescFuncTv.setVisibility(VISIBLE);
        return  this  ;
    }

    public CommHomeTitleLayout(Context context) {
        super(context);
    }

    public CommHomeTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommHomeTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CommHomeTitleLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int resid() {
        return R.layout.home_comm_title_item;
    }

    @Override
    public void fitDatas() {
        mLeftDescFuncTv = findViewById(R.id.left_tips_func_tv);
        mPicFuncIv = findViewById(R.id.pic_func_iv);
        mDescFuncTv  = findViewById(R.id.desc_func_tv);
        mRightFuncTv = findViewById(R.id.right_func_tv);
        mFrameImage = findViewById(R.id.frame_image);
        mItemRightIv  = findViewById(R.id.item_right_iv);
        // mStubView stays null if the layout has no stub_func_view; the style methods check for
        // that and then adjust only the bar height.
        mStubView = findViewById(R.id.stub_func_view)  ;
    }

    public CommHomeTitleLayout setArrows(int resId)
    {
        mItemRightIv.setImageResource(resId );
        return this ;
    }

    public  CommHomeTitleLayout setDescTxt(int  s){
        // Takes a string resource id, not a number to display; an int that is not a string
        // resource makes getString throw Resources.NotFoundException.
        mDescFuncTv.setText(mContext.getResources().getString(s));
        return  this  ;
    }


    public  CommHomeTitleLayout setDescTxt(String s){
        mDescFuncTv.setText(s);
        return  this  ;
    }

    public CommHomeTitleLayout setImageResource( int res ){
        mPicFuncIv.setImageResource(res);
        return  this ;
    }

    public CommHomeTitleLayout hideMoreLayout()
    {
        // INVISIBLE keeps the space of the frame image and the right text reserved, so the title
        // does not shift; hidePicLayout uses GONE, which collapses the icon's space.
        mFrameImage.setVisibility(INVISIBLE);
        mRightFuncTv.setVisibility(INVISIBLE);
        return this ;
    }

    public CommHomeTitleLayout hidePicLayout()
    {
        mPicFuncIv.setVisibility(View.GONE);
        return this ;
    }
    private View mStubView ;
    public CommHomeTitleLayout styleI(){
        // Assumes the parent supplies MarginLayoutParams, since other params types make this cast
        // throw ClassCastException; null params leave the bar height unchanged.
        ViewGroup.MarginLayoutParams layoutParams= (ViewGroup.MarginLayoutParams) getLayoutParams();
        if(layoutParams!=null) {

            layoutParams.height = ResLibConfig.px(mContext,R.dimen.px140);
        }
        if(mStubView!=null){
            // The stub is made visible even when it was hidden in the layout, so the height below
            // has an effect.
            mStubView.setVisibility(VISIBLE);
            ViewGroup.MarginLayoutParams layoutParams2= (ViewGroup.MarginLayoutParams) mStubView.getLayoutParams();
            if(layoutParams2!=null) {

                // Edited in place and not reassigned; the stub picks up this height when the bar
                // is laid out again after setLayoutParams below.
                layoutParams2.height = ResLibConfig.px(mContext,R.dimen.px56);
            }
        }
        // Reassigning the params, even the same object, requests a new layout so the changed bar
        // height takes effect.
        setLayoutParams(layoutParams);
        return this  ;
    }

    public CommHomeTitleLayout styleII(){
        // Same steps as styleI, with px150 for the bar and px66 for the stub.
        ViewGroup.MarginLayoutParams layoutParams= (ViewGroup.MarginLayoutParams) getLayoutParams();
        if(layoutParams!=null) {

            layoutParams.height = ResLibConfig.px(mContext,R.dimen.px150);
        }
        if(mStubView!=null){
            mStubView.setVisibility(VISIBLE);
            ViewGroup.MarginLayoutParams layoutParams2= (ViewGroup.MarginLayoutParams) mStubView.getLayoutParams();
            if(layoutParams2!=null) {

                layoutParams2.height = ResLibConfig.px(mContext,R.dimen.px66);
            }
        }
        setLayoutParams(layoutParams);
        return this  ;
    }


    public CommHomeTitleLayout styleIII(){
        // Same steps, with px140 for the bar and px50 for the stub.
        ViewGroup.MarginLayoutParams layoutParams= (ViewGroup.MarginLayoutParams) getLayoutParams();
        if(layoutParams!=null) {

            layoutParams.height = ResLibConfig.px(mContext,R.dimen.px140);
        }
        if(mStubView!=null){
            mStubView.setVisibility(VISIBLE);
            ViewGroup.MarginLayoutParams layoutParams2= (ViewGroup.MarginLayoutParams) mStubView.getLayoutParams();
            if(layoutParams2!=null) {

                layoutParams2.height = ResLibConfig.px(mContext,R.dimen.px50);
            }
        }
        setLayoutParams(layoutParams);
        return this  ;
    }

    public CommHomeTitleLayout styleIIII(){
        // Same steps, with px97 for the bar and px15 for the stub, the shortest pair here.
        ViewGroup.MarginLayoutParams layoutParams= (ViewGroup.MarginLayoutParams) getLayoutParams();
        if(layoutParams!=null) {

            layoutParams.height = ResLibConfig.px(mContext,R.dimen.px97);
        }
        if(mStubView!=null){
            mStubView.setVisibility(VISIBLE);
            ViewGroup.MarginLayoutParams layoutParams2= (ViewGroup.MarginLayoutParams) mStubView.getLayoutParams();
            if(layoutParams2!=null) {

                layoutParams2.height = ResLibConfig.px(mContext,R.dimen.px15);
            }
        }
        setLayoutParams(layoutParams);
        return this;
    }
    public CommHomeTitleLayout styleIIIII(){
        // Same steps and the same px140 and px50 heights as styleIII.
        ViewGroup.MarginLayoutParams layoutParams= (ViewGroup.MarginLayoutParams) getLayoutParams();
        if(layoutParams!=null) {

            layoutParams.height = ResLibConfig.px(mContext,R.dimen.px140);
        }
        if(mStubView!=null){
            mStubView.setVisibility(VISIBLE);
            ViewGroup.MarginLayoutParams layoutParams2= (ViewGroup.MarginLayoutParams) mStubView.getLayoutParams();
            if(layoutParams2!=null) {

                layoutParams2.height = ResLibConfig.px(mContext,R.dimen.px50);
            }
        }
        setLayoutParams(layoutParams);
        return this;
    }
}
