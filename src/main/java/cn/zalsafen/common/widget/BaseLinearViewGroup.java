/*
 * Base LinearLayout for compound views. Every constructor calls init, which sets horizontal
 * orientation and then either inflates the subclass layout from resid and calls fitDatas or, when
 * resid is 0 or less, calls doTsk so the subclass can build its children in code. Subclasses can
 * override onClick and pass this to setClicks.
 */
package cn.zalsafen.common.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

public abstract class BaseLinearViewGroup extends LinearLayout implements View.OnClickListener {

    public Context mContext;
    /**
     * getClass returns the runtime subclass, so the tag names the concrete view.
     */
    public String TAG = getClass().getSimpleName();
    public String nameSpace = "http://schemas.android.com/apk/res-auto";
    public AttributeSet attrs;
    public List<CheckBox> mCheckBoxs;
    public HashMap<CheckBox, TextView> mTxts;

    public BaseLinearViewGroup(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public BaseLinearViewGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BaseLinearViewGroup(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseLinearViewGroup(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public abstract int resid();

    public void vertical() {
        setOrientation(LinearLayout.VERTICAL);
    }

    public void horizontal() {
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * Called from the base constructor before subclass field initializers run, so resid, fitDatas
     * and doTsk cannot rely on those fields.
     */
    public void init(Context context, AttributeSet attrs) {
        boolean isHomeActivity = context instanceof FragmentActivity;
        mContext = context;
        this.attrs = attrs;
        // This runs after the LinearLayout constructor has read attrs, so it overrides any
        // orientation set in XML; call vertical afterwards to change it.
        setOrientation(LinearLayout.HORIZONTAL);
        int resId = resid();
        if (resId > 0) {
            inflate(mContext, resId, this);
            fitDatas();
        } else {
            doTsk();
        }
    }



    @Override
    public void onClick(View v) {

    }

    /**
     * Skips a null view without error and returns this so calls can be chained.
     */
    public  BaseLinearViewGroup setClicks(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    // 未提供布局时调用
    public void doTsk() {
    }

    public abstract void fitDatas();


}
