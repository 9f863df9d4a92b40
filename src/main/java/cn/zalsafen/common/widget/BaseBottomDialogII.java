/*
 * Builds and shows an Android Dialog from a layout resource, placed at the bottom or center of the
 * screen and configured through chainable setters that return the subclass type Y. Flags such as
 * hasAnim, isBottom, noCancle and isAdjust must be set before show, which reads them, picks a
 * style, inflates the layout, shows the dialog and then sizes its window. The shared instance from
 * getInstance() keeps its flags and listener between callers, while getInstance(true) gives a
 * fresh object.
 */
package cn.zalsafen.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.support.annotation.LayoutRes;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.base.R;

import ss.com.reslib.ResLibConfig;

public class BaseBottomDialogII<Y extends BaseBottomDialogII> {
    public Dialog dialog;
    public View rootView;
    private DealListener      listener;
    public  boolean           hasAnim   = true;
    public  boolean           isBottom  = true;
    public  boolean           noCancle  = false;
    public  boolean           soft      = false;
    private boolean           isAdjust  = false;
    /**
     * One object shared by every getInstance() and getInstance(false) call, so each show on it
     * replaces dialog and rootView.
     */
    private static BaseBottomDialogII instance = new BaseBottomDialogII();

    public static BaseBottomDialogII getInstance() {
        return getInstance(false);
    }

    public static BaseBottomDialogII getInstance(boolean isNew) {
        if (isNew) {
            return new BaseBottomDialogII();
        } else {
            return instance;
        }
    }


    public BaseBottomDialogII() {
    }

    public Y asBottom(boolean isBottom) {
        this.isBottom = isBottom;
        return (Y) this;
    }

    /**
     * context must be an Activity because it is cast to one; if that Activity is finishing, the
     * dialog is built but not shown. The listener runs after the window has its gravity and cancel
     * rules, so onDeal always gets an inflated rootView.
     */
    public Y show(Context context, @LayoutRes int layId) {
        if (hasAnim) {
            dialog = new Dialog(context, R.style.MyDialogStyleBottom2);
        } else {
            dialog = new Dialog(context, R.style.MyDialogStyleBottomAlpha);
        }
        rootView = View.inflate(context, layId, null);
        dialog.setContentView(rootView);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        Window win = dialog.getWindow();
        // Full width and content height; isAdjust may narrow this later.
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (isBottom) {
            win.setGravity(Gravity.BOTTOM);
        } else {
            win.setGravity(Gravity.CENTER);
        }
        // When noCancle is set, the next block overrides this outside-touch setting and also
        // blocks the back key.
        dialog.setCanceledOnTouchOutside(true);
        if (noCancle) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        if (listener != null) {
            listener.onDeal(rootView, dialog);
        }
        // Applied after the listener so this width wins over any layout change onDeal makes. On a
        // 1080-pixel-wide screen where px90 resolves to M pixels, the width becomes 1080 - 2M.
        if (isAdjust) {
            Rect screenPx = getScreenPx(context);
            win.setLayout(screenPx.width() - ResLibConfig.px(context, R.dimen.px90) * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return (Y) this;
    }

    public Y setHasAnim(Boolean has) {
        this.hasAnim = has;
        return (Y) this;
    }

    public Y setListener(DealListener listener) {
        this.listener = listener;
        return (Y) this;
    }

    public Y asSoft(boolean soft) {
        this.soft = soft;
        return (Y) this;
    }

    /**
     * show must run first because this attaches to the current dialog. The callback gets the
     * dialog field as it is at dismiss time, not the DialogInterface argument.
     */
    public Y setDissmissListener(final OnDissmissListener listener) {
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.dissmiss(BaseBottomDialogII.this.dialog);
                }
            }
        });
        return (Y) this;
    }

    public Y asNoCancel(boolean noCancle) {
        this.noCancle = noCancle;
        return (Y) this;
    }

    public Y asAdjust(boolean isAdjust) {
        this.isAdjust = isAdjust;
        return (Y) this;
    }

    public Rect getScreenPx(Context context) {
        Rect rect = new Rect();
        rect.left = 0;
        rect.top = 0;
        rect.right = context.getResources().getDisplayMetrics().widthPixels;
        rect.bottom = context.getResources().getDisplayMetrics().heightPixels;

        return rect;
    }

    /**
     * Converts dp to pixels with the display density; for example, 10 dp is 30 px at density 3.
     */
    public float dp2px(Context context, float value) {
        float v = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
        return v;
    }
    public interface DealListener {
        public void onDeal(View view, Dialog dialog);
    }

    public interface OnDissmissListener {
        public void dissmiss(Dialog dialog);
    }
}
