package cn.zalsafen.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.R;

/**
 * Tip dialog with a title, a message and ok/cancel texts (ids ok_tv / cancel_tv). Either text
 * closes the dialog and is passed to the callback.
 */
public class TipDialog extends Dialog implements View.OnClickListener {
    private final TextView mTitleTv;
    private final TextView mContentTv;
    private final TextView mOkTv;
    private final TextView mCancelTv;
    private View.OnClickListener mCallback;

    private TipDialog(Context context, boolean cancelable) {
        super(context);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        int pad = dp(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setMinimumWidth(dp(280));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);

        mTitleTv = text(context, 17, Color.parseColor("#313131"));
        mTitleTv.setGravity(Gravity.CENTER);
        mTitleTv.setPadding(pad, pad, pad, 0);
        mContentTv = text(context, 15, Color.parseColor("#666666"));
        mContentTv.setPadding(pad, pad, pad, pad);
        root.addView(mTitleTv);
        root.addView(mContentTv);

        LinearLayout buttons = new LinearLayout(context);
        mCancelTv = text(context, 16, Color.parseColor("#9e9e9e"));
        mCancelTv.setId(R.id.cancel_tv);
        mCancelTv.setText("取消");
        mCancelTv.setVisibility(View.GONE);
        mOkTv = text(context, 16, Color.parseColor("#d6a96d"));
        mOkTv.setId(R.id.ok_tv);
        mOkTv.setText("确定");
        for (TextView tv : new TextView[]{mCancelTv, mOkTv}) {
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, pad * 3 / 4, 0, pad * 3 / 4);
            tv.setOnClickListener(this);
            buttons.addView(tv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public static TipDialog create(Context context, boolean cancelable) {
        return new TipDialog(context, cancelable);
    }

    public TipDialog pushTitle(String title) {
        mTitleTv.setText(title);
        return this;
    }

    public TipDialog pushContent(String content) {
        mContentTv.setText(content);
        return this;
    }

    public TipDialog pushTxtCenter() {
        mContentTv.setGravity(Gravity.CENTER);
        return this;
    }

    public TipDialog pushOkTxt(String txt) {
        mOkTv.setText(txt);
        return this;
    }

    public TipDialog pushCancelTxt(String txt) {
        mCancelTv.setText(txt);
        return this;
    }

    public TipDialog showCancel() {
        mCancelTv.setVisibility(View.VISIBLE);
        return this;
    }

    public TipDialog pushCallback(View.OnClickListener callback) {
        mCallback = callback;
        return this;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (mCallback != null) {
            mCallback.onClick(v);
        }
    }

    private TextView text(Context context, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        return tv;
    }

    private int dp(int dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density);
    }
}
