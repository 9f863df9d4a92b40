/*
 * Shows a TipDialog with a title, centred content and a cancel button. The shorter overloads fill
 * in the default title 提示 and a null listener, then call the four-argument form.
 */
package cn.zalsafen.common.widget;

import android.app.Activity;
import android.view.View;

import com.base.R;

/**
 * 温馨提示  辅助类
 */
public class CommTipsHelper {

    public static void tips(final Activity mContext, String content, View.OnClickListener mCallBack){
        tips(mContext,"提示",content,mCallBack);
    }
    public static void tips(final Activity mContext, String content){
        tips(mContext,"提示",content);
    }

    public static void tips(final Activity mContext, String title, String content){
        tips(mContext,title,content,null);
    }

    public static void tips(final Activity mContext, String title, String content, final View.OnClickListener mCallBack){

        TipDialog.create(mContext,false).pushTitle(title)
                .pushContent(content)
                .pushTxtCenter()
                .pushCallback(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Once the activity is finishing the caller's listener is skipped;
                        // otherwise it receives the click for either button.
                        if(mContext!=null&&mContext.isFinishing()){
                            return;
                        }

                        if (v.getId()== R.id.ok_tv) {
                        }
                        if (v.getId() == R.id.cancel_tv) {

                         }
                        if(mCallBack!=null){
                            mCallBack.onClick(v);
                        }
                    }
                }).showCancel()
                .show();


    }


}
