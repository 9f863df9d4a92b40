package com.base.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.base.R;
import com.base.ui.view.IViewHolderWrap;

/**
 * 弹窗类
 * 使用方法：
 * 1、传入布局，获取BaseDialog
 * 2、给控件赋值并设置点击事件
 * 3、显示弹窗
 */
public class BaseDialog extends DialogFragment implements IViewHolderWrap<BaseDialog> {
    //tag
    private final static String TAG = "BaseDialog";

    //弹窗根布局
    private View mRootView = null;
    //view holder
    private BaseDialogViewHodler<BaseDialog> mViewHolder = null;
    //是否底部显示
    private boolean mIsBottom = false;
    //弹出动画
    private int mAnimationResId = 0;

    /**
     * @param context 上下文
     * @param layout  layout View传入的资源文件id
     * @return 返回创建的BaseDialog
     */
    public static BaseDialog createDialog(Context context, int layout) {
        return createDialog(context, layout, R.style.DialogTheme_NoTitle);
    }

    /**
     * @param context       上下文
     * @param layout        layout View传入的资源文件id
     * @param dialogStyleId 弹窗样式
     * @return 返回创建的BaseDialog
     */
    public static BaseDialog createDialog(Context context, int layout, int dialogStyleId) {
        // Only positive layout ids are accepted; 0 or a negative id throws here rather than
        // failing later at inflate time.
        if (layout <= 0) {
            throw new RuntimeException("the layoutId must be not null");
        }
        BaseDialog dialog = new BaseDialog();
        // The view is inflated before the fragment is attached, so setText and the other setters
        // work right after createDialog and before show.
        dialog.initDialogView(context, layout);
        dialog.setStyle(DialogFragment.STYLE_NORMAL, dialogStyleId);
        return dialog;
    }

    /**
     * Use createDialog, which makes sure the root view and holder exist before any setter runs.
     * The constructor is public only so the framework can rebuild a shown dialog after its
     * activity is recreated; such a dialog has no root view and closes itself in onCreateView.
     */
    @SuppressLint("ValidFragment")
    public BaseDialog() {
    }

    /**
     * 初始化弹窗, 通过传入布局文件、样式资源id，创建弹出框
     *
     * @param context 界面context对象
     * @param layout  layout View传入的资源文件id
     */
    private void initDialogView(Context context, int layout) {
        // Inflated with no parent, so layout_* attributes on the layout's root element are not
        // applied.
        mRootView = LayoutInflater.from(context).inflate(layout, null);
        mViewHolder = new BaseDialogViewHodler<>(context.getApplicationContext(), mRootView, this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return null;
        }
        //创建弹窗布局
        Window window = getDialog().getWindow();
        //设置对话框文件位置
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Gravity and animation are read when the view is created, so setBottom and
        // setAnimationResId only take effect if called before show.
        if (mIsBottom) {
            layoutParams.gravity = Gravity.BOTTOM;
        }
        // 0 means no animation was set, and the window keeps its default animation.
        if (mAnimationResId != 0) {
            layoutParams.windowAnimations = mAnimationResId;
        }
        window.setAttributes(layoutParams);
        // The same root view inflated in createDialog is returned each time; it is not inflated
        // again.
        return mRootView;
    }

    /**
     * @return 获取弹窗的根布局View
     */
    public View getRootView() {
        return mRootView;
    }

    /**
     * 显示对话框
     *
     * @param activity : 显示界面对象
     */
    public void show(Activity activity) {
        // A null activity is ignored and nothing is shown, without an error.
        if (activity == null) {
            return;
        }
        // Every dialog is added under the same tag, "BaseDialog".
        show(activity.getFragmentManager(), TAG);
    }

    /**
     * @param rootView 跟布局view
     * @param id       资源id
     * @param <V>      控件类型
     * @return 根据View的id查找并返回View
     */
    @Override
    public <V extends View> V findViewById(View rootView, int id) {
        return mViewHolder.findViewById(rootView, id);
    }

    /**
     * @param viewId   控件Id
     * @param stringId 字符串id
     * @return 给TextView设置字符串
     */
    @Override
    public BaseDialog setText(int viewId, int stringId) {
        mViewHolder.setText(viewId, stringId);
        return this;
    }

    /**
     * @param viewId 控件Id
     * @param text   字符串
     * @return 给TextView设置字符串
     */
    @Override
    public BaseDialog setText(int viewId, String text) {
        mViewHolder.setText(viewId, text);
        return this;
    }

    /**
     * @param viewId   控件Id
     * @param listener 点击事件
     * @return 给控件设置点击事件
     */
    @Override
    public BaseDialog setOnClickListener(int viewId, View.OnClickListener listener) {
        mViewHolder.setOnClickListener(viewId, listener);
        return this;
    }

    /**
     * @param viewId     控件id
     * @param colorResId 背景色id
     * @return 设置控件背景色
     */
    @Override
    public BaseDialog setBackground(int viewId, int colorResId) {
        mViewHolder.setBackground(viewId, colorResId);
        return this;
    }

    /**
     * @param viewId   控件id
     * @param drawable 背景内容
     * @return 设置控件背景色
     */
    @Override
    public BaseDialog setBackground(int viewId, Drawable drawable) {
        mViewHolder.setBackground(viewId, drawable);
        return this;
    }

    /**
     * @param viewId     控件id
     * @param imgResId   图片资源id
     * @return 设置ImageView内容
     */
    @Override
    public BaseDialog setImageResource(int viewId, int imgResId) {
        mViewHolder.setImageResource(viewId, imgResId);
        return this;
    }

    /**
     * @param viewId   控件id
     * @param bitmap   背景图片
     * @return 设置ImageView内容
     */
    @Override
    public BaseDialog setImageBitmap(int viewId, Bitmap bitmap) {
        mViewHolder.setImageBitmap(viewId, bitmap);
        return this;
    }

    /**
     * @param viewId     控件id
     * @param drawable   背景图片
     * @return 设置ImageView内容
     */
    @Override
    public BaseDialog setImageDrawable(int viewId, Drawable drawable) {
        mViewHolder.setImageDrawable(viewId, drawable);
        return this;
    }

    /**
     * @param viewId   控件id
     * @param url      图片地址url
     * @return 设置ImageView内容
     */
    @Override
    public BaseDialog setImageWithUrl(int viewId, String url) {
        mViewHolder.setImageWithUrl(viewId, url);
        return this;
    }

    /**
     * @param viewId     控件id
     * @param visibility 显示状态 View.VISIBLE View.INVISIBLE View.GONE
     * @return 设置控件显示状态
     */
    @Override
    public BaseDialog setViewVisible(int viewId, final int visibility) {
        mViewHolder.setViewVisible(viewId, visibility);
        return this;
    }

    /**
     * 设置弹窗是否底部显示，不设置默认居中显示
     *
     * @param isBottom ：true 底部显示，false 居中显示
     */
    public BaseDialog setBottom(boolean isBottom) {
        this.mIsBottom = isBottom;
        return this;
    }

    /**
     * 设置底部弹窗的弹出动画
     *
     * @param animationResId ：动画资源文件
     */
    public void setAnimationResId(int animationResId) {
        this.mAnimationResId = animationResId;
    }

    /**
     * 弹窗点击事件
     */
    public interface OnDialogClickListener {
        /**
         * @param dialog 弹窗
         * @param view   弹窗根布局View
         * @param id     按钮位置，左侧为0，右侧为1
         */
        void onDialogClick(Dialog dialog, View view, int id);
    }
}
