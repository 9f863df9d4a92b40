package cn.zalsafen.common.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Builds a full-width popup from a layout, lets the caller fill it, and shows it under a view.
 */
public class PopupWindowWraps {
    private final Activity mAct;
    private PopupWindow mPopupWindow;

    public PopupWindowWraps(Activity act) {
        mAct = act;
    }

    public PopupWindowWraps fitDatas(int layoutRes, DealPopwindowListener listener) {
        View contentView = LayoutInflater.from(mAct).inflate(layoutRes, null);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        if (listener != null) {
            listener.onDeal(contentView, mPopupWindow);
        }
        return this;
    }

    public PopupWindowWraps shows(View anchor) {
        if (!mAct.isFinishing()) {
            mPopupWindow.showAsDropDown(anchor);
        }
        return this;
    }

    public interface DealPopwindowListener {
        void onDeal(View contentView, PopupWindow popupWindow);
    }
}
