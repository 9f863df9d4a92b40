/*
 * Wraps a BaseDialog built from dialog_common, putting the caller's layout inside its body_ll
 * container and managing up to two buttons. The left and right setters record which slots are in
 * use and count them. show reads that count to hide or style the buttons before displaying the
 * dialog. For this reason, all button setters must run before show.
 */
package com.base.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.base.R;
import com.library.util.res.ResHelper;

/**
 * 通用弹窗类
 * dialog_common.xml通用弹窗layout 格式包含：title_tv居中、cancel_x iv居右、bodyLayout 居中view、两个button
 */
public class CommonDialog {
    //提示弹窗
    protected BaseDialog mDialog = null;

    //按钮数量，左右都存在时为2，只有一个时为1，都没有时为0
    protected int mShowButtonCount = 0;
    //是否显示左按钮
    protected boolean mIsShowLeftBtn = false;
    //是否显示右按钮
    protected boolean mIsShowRightBtn = false;

    /**
     * 通过布局创建，布局格式如dialog_common.xml
     *
     * @param context  上下文
     * @param layoutId dialog_common.xml 布局文件
     */
    protected CommonDialog(Context context, int layoutId) {
        //获取默认的弹窗样式
        mDialog = BaseDialog.createDialog(context, R.layout.dialog_common);
        //获取弹窗主题layout
        LinearLayout bodyLl = (LinearLayout) mDialog.getRootView().findViewById(R.id.body_ll);
        //添加弹窗内容
        bodyLl.addView(LayoutInflater.from(context).inflate(layoutId, null));
    }

    /**
     * 通过布局创建，布局格式如dialog_common.xml
     *
     * @param context  上下文
     * @param layoutId dialog_common.xml 布局文件
     * @return 返回弹窗对象
     */
    public static CommonDialog create(Context context, int layoutId) {
        // Each call builds a fresh BaseDialog. The given layoutId becomes the body content, while
        // the frame and buttons come from dialog_common.
        return new CommonDialog(context, layoutId);
    }

    /**
     * @param text     文本内容
     * @param listener 点击事件
     * @return 设置左侧按钮
     */
    public CommonDialog setLeftButton(String text, final BaseDialog.OnDialogClickListener listener) {
        // The flag stops repeated calls from raising the count. Calling this twice replaces the
        // text and listener but keeps the count at 1.
        if (!mIsShowLeftBtn) {
            mIsShowLeftBtn = true;
            mShowButtonCount++;
        }
        mDialog.setText(R.id.left_btn, text);
        // A later call replaces this listener. With a null listener, a click calls nothing here.
        mDialog.setOnClickListener(R.id.left_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    //左侧按钮返回0
                    listener.onDialogClick(mDialog.getDialog(), mDialog.getRootView(), 0);
                }
            }
        });
        return this;
    }

    /**
     * @param textId   文本描述
     * @param listener 点击事件
     * @return 设置左侧按钮
     */
    public CommonDialog setLeftButton(int textId, final BaseDialog.OnDialogClickListener listener) {
        // Same slot and counting rule as the String overload, but with a string resource id.
        if (!mIsShowLeftBtn) {
            mIsShowLeftBtn = true;
            mShowButtonCount++;
        }
        mDialog.setText(R.id.left_btn, textId);
        mDialog.setOnClickListener(R.id.left_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    //左侧按钮返回0
                    listener.onDialogClick(mDialog.getDialog(), mDialog.getRootView(), 0);
                }
            }
        });
        return this;
    }

    /**
     * @param text     文本描述
     * @param listener 点击事件
     * @return 设置右侧按钮
     */
    public CommonDialog setRightButton(String text, final BaseDialog.OnDialogClickListener listener) {
        // With no left button yet, the first button goes to the left slot. For example,
        // setRightButton("OK", l) alone shows "OK" on left_btn, reports id 0, leaves the count at
        // 1, and show later hides right_btn.
        if (!mIsShowLeftBtn) {
            return setLeftButton(text, listener);
        }
        // Only reached once a left button exists, so the first pass here takes the count to 2.
        if (!mIsShowRightBtn) {
            mIsShowRightBtn = true;
            mShowButtonCount++;
        }
        mDialog.setText(R.id.right_btn, text);
        mDialog.setOnClickListener(R.id.right_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    //右侧按钮返回1
                    listener.onDialogClick(mDialog.getDialog(), mDialog.getRootView(), 1);
                }
            }
        });
        return this;
    }

    /**
     * @param textId   文本描述
     * @param listener 点击事件
     * @return 设置右侧按钮
     */
    public CommonDialog setRightButton(int textId, final BaseDialog.OnDialogClickListener listener) {
        // Same slot rule as the String overload: without a left button this fills the left slot
        // instead.
        if (!mIsShowLeftBtn) {
            return setLeftButton(textId, listener);
        }
        if (!mIsShowRightBtn) {
            mIsShowRightBtn = true;
            mShowButtonCount++;
        }
        mDialog.setText(R.id.right_btn, textId);
        mDialog.setOnClickListener(R.id.right_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    //右侧按钮返回1
                    listener.onDialogClick(mDialog.getDialog(), mDialog.getRootView(), 1);
                }
            }
        });
        return this;
    }

    /**
     * @param colorId 颜色资源id
     * @return 设置左侧按钮的字体颜色
     */
    public CommonDialog setLeftButtonTextColor(int colorId) {
        // Looked up through the view holder on the root view. If the id is not found, nothing
        // changes. The colour resource is resolved through ResHelper.
        Button btn = (Button) mDialog.findViewById(mDialog.getRootView(), R.id.left_btn);
        if (btn != null) {
            btn.setTextColor(ResHelper.getInstance().getColor(colorId));
        }
        return this;
    }

    /**
     * @param colorId 颜色资源id
     * @return 设置右侧按钮的字体颜色
     */
    public CommonDialog setRightButtonTextColor(int colorId) {
        Button btn = (Button) mDialog.findViewById(mDialog.getRootView(), R.id.right_btn);
        if (btn != null) {
            btn.setTextColor(ResHelper.getInstance().getColor(colorId));
        }
        return this;
    }

    /**
     * @param activity : 显示界面对象
     * @return 显示弹窗
     */
    public CommonDialog show(Activity activity) {
        // With no buttons set, both buttons keep the layout's own text and visibility, and a click
        // on either simply dismisses.
        if (mShowButtonCount == 0) {
            //默认右按钮效果
            mDialog.setOnClickListener(R.id.right_btn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //默认点击后取消提示框
                    mDialog.dismiss();
                }
            });
            //默认左按钮效果
            mDialog.setOnClickListener(R.id.left_btn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //默认点击后取消提示框
                    mDialog.dismiss();
                }
            });
        } else if (mShowButtonCount == 1) {
            //只显示左按钮
            mDialog.setViewVisible(R.id.btn_line_iv, View.GONE);
            // One button always means the left slot, so the right button is hidden and the left
            // one gets the single-button background.
            mDialog.setViewVisible(R.id.right_btn, View.GONE);
            mDialog.setBackground(R.id.left_btn, R.drawable.shape_e9e9e9_r21);
        } else {
            //默认左右效果样式
            mDialog.setViewVisible(R.id.btn_line_iv, View.GONE);
            // Two buttons: the right button is forced visible, and each button gets its own
            // background.
            mDialog.setViewVisible(R.id.right_btn, View.VISIBLE);
            //默认左按钮效果样式
            mDialog.setBackground(R.id.left_btn, R.drawable.shape_e9e9e9_r21);
            //默认右按钮效果样式
            mDialog.setBackground(R.id.right_btn, R.drawable.shape_ffce00_r21);
        }
        // BaseDialog.show returns without showing if the activity is null.
        mDialog.show(activity);
        return this;
    }

    /**
     * @return 获取内部的基类Dialog
     */
    public BaseDialog getDialog() {
        // Gives direct access to BaseDialog setters such as setBottom or setViewVisible.
        return this.mDialog;
    }
}
