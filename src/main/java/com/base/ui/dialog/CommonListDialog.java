/*
 * Builds a bottom-anchored list of text choices on a BaseDialog inflated from dialog_common_list.
 * Items are inflated into body_ll as they are added. show then attaches a click handler to each
 * child by index, hides the last divider, and displays the dialog at the bottom with the chosen
 * animation. The cancel button dismisses. An item click reports its position to the listener and
 * then dismisses. Items must be added before show, because handlers are attached only there.
 */
package com.base.ui.dialog;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.R;
import com.base.util.ripple.MaterialRippleLayoutManager;

import java.util.List;

/**
 * 通用底部弹窗列表类
 * dialog_common_list.xml通用弹窗layout 格式包含：title_tv居中、cancel_x iv居右、body_ll居中View、cancel_btn底部取消按钮
 * 多个条目使用dialog_common_list_item布局
 */
public class CommonListDialog {
    /**
     * Application context used to inflate items and read string arrays after construction.
     */
    private Context mContext = null;
    //提示弹窗
    protected BaseDialog mDialog = null;

    //列表条目容器
    private LinearLayout mBodyLl = null;
    //条目点击事件
    private OnItemClickListener mOnItemClickListener;

    //弹出动画
    private int mAnimationResId = 0;

    /**
     * 通过布局创建，布局格式如dialog_common_list.xml
     *
     * @param context 上下文
     */
    protected CommonListDialog(Context context) {
        mContext = context.getApplicationContext();
        //获取默认的弹窗样式
        mDialog = BaseDialog.createDialog(context, R.layout.dialog_common_list);
        //获取弹窗主题layout
        mBodyLl = (LinearLayout) mDialog.getRootView().findViewById(R.id.body_ll);
        //点击取消
        mDialog.setOnClickListener(R.id.cancel_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击后取消提示框
                mDialog.dismiss();
            }
        });
    }

    /**
     * 通过布局创建，布局格式如dialog_common_list.xml
     *
     * @param context 上下文
     * @return 返回弹窗对象
     */
    public static CommonListDialog create(Context context) {
        return new CommonListDialog(context);
    }

    /**
     * @param title 标题文本
     * @return 设置标题头
     */
    public CommonListDialog setTitle(String title) {
        mDialog.setViewVisible(R.id.title_tv, View.VISIBLE);
        mDialog.setText(R.id.title_tv, title);
        return this;
    }

    /**
     * @param titleId 标题文本
     * @return 设置标题头
     */
    public CommonListDialog setTitle(int titleId) {
        mDialog.setViewVisible(R.id.title_tv, View.VISIBLE);
        mDialog.setText(R.id.title_tv, titleId);
        return this;
    }

    /**
     * @param text 文本内容
     * @return 添加列表条目
     */
    public CommonListDialog addItem(String text) {
        // Null or empty strings are skipped, so positions count only added rows. For example,
        // ["A", "", "B"] gives positions 0 and 1.
        if (!TextUtils.isEmpty(text)) {
            View item = LayoutInflater.from(mContext).inflate(R.layout.dialog_common_list_item, null);
            ((TextView) item.findViewById(R.id.item_title_tv)).setText(text);
            mBodyLl.addView(item);
            MaterialRippleLayoutManager.addRipple(item);
        }
        return this;
    }

    /**
     * @param textList 文本内容
     * @return 添加列表条目
     */
    public CommonListDialog addItemList(List<String> textList) {
        if (textList != null) {
            // Replaces rather than appends, removing rows added earlier, including single addItem
            // rows. A null list keeps them.
            mBodyLl.removeAllViews();
            for (int i = 0; i < textList.size(); i++) {
                addItem(textList.get(i));
            }
        }
        return this;
    }

    /**
     * @param textArrayId 文本内容
     * @return 添加列表条目
     */
    public CommonListDialog addItemList(int textArrayId) {
        // getStringArray throws Resources.NotFoundException for an unknown id, so the null check
        // does not cover a bad id.
        String[] textArray = mContext.getResources().getStringArray(textArrayId);
        if (textArray != null) {
            mBodyLl.removeAllViews();
            for (int i = 0; i < textArray.length; i++) {
                addItem(textArray[i]);
            }
        }
        return this;
    }

    /**
     * @param activity : 显示界面对象
     * @return 显示弹窗
     */
    public CommonListDialog show(FragmentActivity activity) {
        // Positions are taken from the child index at show time, so each row's position matches
        // its order in body_ll.
        for (int i = 0; i < mBodyLl.getChildCount(); i++) {
            // Captured as a final copy, so each handler keeps its own index rather than the loop
            // variable.
            final int position = i;
            mBodyLl.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //默认点击后取消提示框
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                    // Dismisses after every item click, whether or not a listener is set.
                    mDialog.dismiss();
                }
            });
            // Only the last row loses its divider. With no rows the loop does nothing.
            if (i == mBodyLl.getChildCount() - 1) {
                mBodyLl.getChildAt(i).findViewById(R.id.item_line_iv).setVisibility(View.GONE);
            }
        }
        // The default 0 leaves the window animation untouched, because BaseDialog applies it only
        // when it is nonzero.
        mDialog.setAnimationResId(mAnimationResId);
        // Always bottom-anchored, whatever setBottom was given on getDialog().
        mDialog.setBottom(true);
        mDialog.show(activity);
        return this;
    }

    /**
     * @param listener 点击事件
     * @return 设置条目点击事件
     */
    public CommonListDialog setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
        return this;
    }

    /**
     * @return 获取内部的基类Dialog
     */
    public BaseDialog getDialog() {
        return this.mDialog;
    }

    /**
     * @param animationResId ：动画资源文件
     */
    public void setAnimationResId(int animationResId) {
        // Read only in show, so it must be set before show to take effect.
        this.mAnimationResId = animationResId;
    }

    /**
     * 点击事件回调
     */
    public interface OnItemClickListener {
        /**
         * @param view     点击的view
         * @param position 点击的位置
         */
        void onItemClick(View view, int position);
    }
}
