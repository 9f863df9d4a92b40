/*
 * Base FrameLayout for compound views. Each constructor calls init, which inflates the subclass
 * layout from resid into this view and then calls fitDatas so the subclass can bind its children.
 * If resid returns 0 or less, nothing is inflated and fitDatas is not called.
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
import android.widget.FrameLayout;

public abstract class BaseFramLayoutGroup extends FrameLayout implements View.OnClickListener {

    public String nameSpace = "http://schemas.android.com/apk/res-auto";
    public AttributeSet attrs;
    public Context mContext;

    public BaseFramLayoutGroup(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public BaseFramLayoutGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BaseFramLayoutGroup(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseFramLayoutGroup(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }


    /**
     * Runs inside the base constructor, before any subclass field initializers or constructor
     * body. resid and fitDatas therefore cannot rely on fields set that way, and those
     * initializers can overwrite values that fitDatas stores in such fields.
     */
    public void init(Context context, AttributeSet attrs) {
        boolean isHomeActivity = context instanceof FragmentActivity;
        mContext = context;
        this.attrs = attrs;
        int resId = resid();
        if (resId > 0) {
            inflate(mContext, resId, this);
            fitDatas();
        }
    }

    public abstract int resid();


    @Override
    public void onClick(View v) {

    }

    public abstract void fitDatas();
}
