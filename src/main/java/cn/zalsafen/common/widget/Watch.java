/*
 * Enables a target view only while every watched EditText holds non-blank text and, if a CheckBox
 * was added, that box is checked. The static of factories attach a TextWatcher to each field.
 * After each edit the field's position is added to or removed from mHitArrays, hitNum is set to
 * its size, and watchs compares hitNum with max, the number of watched fields. beginWatch must be
 * given the target view, because watchs does nothing while mWatchView is null. appends and
 * verfyCodeTv add the CheckBox and the verification-code TextView, whose color and clickability
 * follow the field tagged 4.
 */
package cn.zalsafen.common.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.library.util.piano.Tools;
import com.vise.log.Logger;

import ent.zalsafen.cn.registers.R;

import java.util.ArrayList;
import java.util.List;

public class Watch {
    public static final String TAG = "Watch";
    /**
     * Watched fields in argument order; a field's index here is the key it uses in mHitArrays.
     */
    public List<EditText> mWidgets = new ArrayList<>();
    public TextView mVerfyCodeTv;
    public RegistersCommonLayout mVerfyCodeParentTv;
    public View mWatchView;
    public CheckBox mCheckBox;
    public Callback mCallback;

    public static Watch of(EditText... widgets) {
        final Watch mWatch = new Watch();
        for (EditText editText : widgets) {
            mWatch.mWidgets.add(editText);
        }
        for (int i = 0; i < mWatch.mWidgets.size(); i++) {
            final EditText widget = mWatch.mWidgets.get(i);
            final int index = i;
            widget.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // hitNum is cleared here, but afterTextChanged sets it again from mHitArrays,
                    // so it reads 0 only between the two callbacks.
                    mWatch.hitNum = 0;
                    Logger.e(TAG, "--改变前--");
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Logger.e(TAG, "--改变中--");
                }

                @Override
                public void afterTextChanged(Editable s) {
                    Logger.e(TAG, "--改变后--");
                    // Trimmed, so text made only of spaces counts as empty.
                    String inputTxt = widget.getText().toString().trim();
                    SparseArray<Integer> mHitArrays = mWatch.mHitArrays;
                    boolean isNull = true;
                    if (Tools.isEmpty(inputTxt)) {//为空
                        isNull =  true;
                        Integer isHit = mHitArrays.get(index);
                        if(isHit != null)//被命中过
                            mHitArrays.remove(index);
                    } else {
                        isNull =  false;
                        // The value is only a marker, and putting the same index again does not
                        // change the size. With three fields, filling fields 0 and 2 gives hitNum
                        // 2; filling field 1 then makes it 3, equal to max.
                        mHitArrays.put(index,index);
                    }
                    mWatch.hitNum = mHitArrays.size();
                    Logger.e(TAG,"命中后:"+mWatch.hitNum+"|"+isNull);
                    // Re-evaluates the target view first, then updates the verification-code view
                    // for this field.
                    mWatch.watchs().verfyCodeWatch(isNull,widget);
                }
            });
        }
        // The number of watched fields; watchs enables the target only when hitNum reaches it.
        mWatch.max = mWatch.mWidgets.size();
        Logger.e(TAG,"mWatch.max--------"+mWatch.max);
        return mWatch;
    }
    public interface  Callback
    {
        void  doCallback(boolean isReset);
    }

    /**
     * Same wiring as the EditText version, but it takes each layout's mEditTv and skips layouts
     * that are not VISIBLE at call time. max therefore counts only the fields shown then, and a
     * layout shown later is not watched.
     */
    public static Watch of(RegistersCommonLayout... widgets) {
        final Watch mWatch = new Watch();
        for (RegistersCommonLayout mItem : widgets) {
            if(mItem.getVisibility() == View.VISIBLE) {
                EditText editText = mItem.mEditTv;
                mWatch.mWidgets.add(editText);
            }
        }
        for (int i = 0; i < mWatch.mWidgets.size(); i++) {
            final EditText widget = mWatch.mWidgets.get(i);
            final int index = i;
            widget.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    mWatch.hitNum = 0;
                    Logger.e(TAG, "--改变前--");
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Logger.e(TAG, "--改变中--");
                }

                @Override
                public void afterTextChanged(Editable s) {
                    Logger.e(TAG, "--改变后--");
                    String inputTxt = widget.getText().toString().trim();
                    SparseArray<Integer> mHitArrays = mWatch.mHitArrays;
                    boolean isNull = true;
                    if (Tools.isEmpty(inputTxt)) {//为空
                        isNull =  true;
                        Integer isHit = mHitArrays.get(index);
                        if(isHit != null)//被命中过
                            mHitArrays.remove(index);
                    } else {
                        isNull =  false;
                        mHitArrays.put(index,index);
                    }
                    mWatch.hitNum = mHitArrays.size();
                    Logger.e(TAG,"命中后:"+mWatch.hitNum+"|"+isNull);
                    mWatch.watchs().verfyCodeWatch(isNull,widget);
                }
            });
        }
        mWatch.max = mWatch.mWidgets.size();
        Logger.e(TAG,"mWatch.max--------"+mWatch.max);
        return mWatch;
    }
    public void verfyCodeWatch(boolean isNull, EditText widget) {
            // Acts only for a field whose tag is the Integer 4, and only after a verification
            // TextView was set; every other field returns at once.
            Object tag = widget.getTag();
            if(tag == null || mVerfyCodeTv == null)
                return;
            if((tag instanceof  Integer) && ((Integer) tag) == 4) //区域是验证码相关的话
            {
                if(mVerfyCodeParentTv != null && mVerfyCodeParentTv.isPass)
                {
                    // While the parent layout has isPass set and its countdown is running, the
                    // verification view is left as the countdown has it.
                    if(mVerfyCodeParentTv.mCountDownTimer.isStarting)//如果正在开始就无效
                    {
                        return;
                    }
                }
                /////为空的时候就禁用效果
                if (isNull) {//为空
                    mVerfyCodeTv.setTextColor(widget.getContext().getResources().getColor(R.color.color_9e9e9e));//通过ID得到颜色
                    mVerfyCodeTv.setClickable(false);
                } else {
                    mVerfyCodeTv.setTextColor(widget.getContext().getResources().getColor(R.color.color_d6a96d));//通过ID得到颜色
                    mVerfyCodeTv.setClickable(true);
                }
            }
    }

    /**
     * Number of watched fields that currently hold non-blank text.
     */
    public int hitNum= 0;
    public SparseArray<Integer> mHitArrays = new SparseArray<>();
    public int max = 0;
    public Watch beginWatch(View mWatchView) {
        this.mWatchView = mWatchView;
        // Sets the target's starting state: before any edit hitNum is 0, so the target starts
        // disabled.
        watchs();
        Logger.e(TAG,mWidgets.size()+"|--命中数--|"+hitNum);
        return this;
    }

    public Watch appends(Callback callback) {
        // A null callback keeps the one set before.
        if(callback != null)
            this.mCallback = callback;
        return this;
    }

    public Watch appends(CheckBox checkBox) {
        this.mCheckBox = checkBox;
        if(mCheckBox != null) {
            mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Every check change re-evaluates the target, so unticking the box disables it
                    // even when all fields are filled.
                    watchs();
                }
            });
        }
        return this;
    }


    public  Watch verfyCodeTv(TextView tv) {
        this.mVerfyCodeTv = tv;
        // Starts the verification view in color_9e9e9e; only verfyCodeWatch changes its
        // clickability later.
        mVerfyCodeTv.setTextColor(mVerfyCodeTv.getContext().getResources().getColor(R.color.color_9e9e9e));//通过ID得到颜色
        return this;
    }
    public  Watch verfyCodeTv(RegistersCommonLayout parentTv){
        // A null layout leaves the current verification view in place.
        if(parentTv == null)
            return this;
        this.mVerfyCodeParentTv = parentTv;
        this.mVerfyCodeTv = parentTv.mTvCode;
        mVerfyCodeTv.setTextColor(mVerfyCodeTv.getContext().getResources().getColor(R.color.color_9e9e9e));//通过ID得到颜色
        return this;
    }
    public Watch watchs() {
        if(mWatchView == null)
            return this;

        // No fields, or none filled, disables the target.
        if(mWidgets.isEmpty() || max == 0 || hitNum == 0)
        {
            mWatchView.setEnabled(false);
            return this;
        }
        // When all fields are filled the target is enabled, unless a CheckBox was added and is
        // unchecked. Any count from 1 to max-1 disables it.
        if(hitNum == max){
            mWatchView.setEnabled(true);
            if(mCheckBox != null)
                mWatchView.setEnabled(false || mCheckBox.isChecked());

        }
        else {
            mWatchView.setEnabled(false);
        }
        return this;
    }
}
