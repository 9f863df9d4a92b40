/*
 * Opens a bottom input dialog built from dialog_common_input_layout and reports the result through
 * CommonCallBackI. onDeal sets up the fields: cmd -1 shows three inputs with placeholder labels,
 * and any other cmd shows one invitation-code input. A first tip overrides the title and hint and
 * may switch to phone mode. Cancel passes back only the dialog; confirm passes the dialog and the
 * trimmed text of the first field once it passes the empty and phone checks, then dismisses. The
 * keyboard is requested 300 ms after the views are set up.
 */
package cn.zalsafen.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.R;
import com.library.util.piano.Tools;

import ss.com.reslib.utils.CommonCallBackI;

/**
 * 通用的输入dialog
 *
 */
public class CommonInputDialogs {
    /**
     * Both short overloads use cmd 1, the single-field layout.
     */
    public static void displays(Activity mContext, CommonCallBackI mCallBack){
        displays(mContext,1,mCallBack);
    }

    public static void displays(Activity mContext, CommonCallBackI mCallBack,String ...tips){
        displays(mContext,1,mCallBack,tips);
    }

    public static void displays(final Activity mContext, final int cmd, final CommonCallBackI mCallBack,final String ...tips){
        BaseBottomDialogII.getInstance(true).setHasAnim(true).
                asBottom(false).
                asAdjust(true)
                .setListener(new BaseBottomDialogII.DealListener() {
                    // Per-dialog flag: each displays call builds a new listener, so it starts
                    // false every time.
                    public boolean isPhone=false;
                    @Override
                    public void onDeal(View views, final Dialog dialog) {
                        TextView vip_desc_tv = (TextView) views.findViewById(R.id.title_desc_tv);//标题
                        final EditText firstEtv = (EditText) views.findViewById(R.id.func1_etv);//函数1
                        final EditText secondEtv = (EditText) views.findViewById(R.id.func2_etv);//函数2
                        final EditText ltbEtv = (EditText) views.findViewById(R.id.func3_etv);//函数3
                        TextView tv_cancel = (TextView) views.findViewById(R.id.tv_cancel);//关闭
                        ImageView scan_func_iv=(ImageView) views.findViewById(R.id.scan_func_iv);
                        TextView tv_confirm = (TextView) views.findViewById(R.id.tv_confirm);//提交

                        if (cmd == -1) {
                            vip_desc_tv.setText("标题");
                            firstEtv.setHint("1");
                            secondEtv.setHint("2");
                            ltbEtv.setHint("3");
                        }else{
                            vip_desc_tv.setText("好友邀请码");
                            firstEtv.setHint("请输入");
                            scan_func_iv.setVisibility(View.GONE);
                            secondEtv.setVisibility(View.GONE);
                            ltbEtv.setVisibility(View.GONE);
                        }
                        // tips[0] overrides the title and hint set above for either cmd.
                        if (tips!=null&&tips.length>0){
                            String tip=tips[0];
                            vip_desc_tv.setText(""+tip);
                            firstEtv.setHint("请输入"+tip);
                            // A tip containing 手机 switches to a phone keypad capped at 11
                            // characters, the length isPhoneNum accepts; tips[1] is prefilled only
                            // when it already passes isPhoneNum.
                            if(tip.contains("手机")){
                                firstEtv.setInputType(InputType.TYPE_CLASS_PHONE);
                                firstEtv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                                isPhone=true;
                                if(tips.length>=2){
                                    String phoneNum=tips[1];
                                    if(isPhoneNum(phoneNum)){
                                        firstEtv.setText(phoneNum);
                                        firstEtv.setSelection(phoneNum.length());
                                    }
                                }
                            }
                        }

                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (mCallBack != null) {
                                    mCallBack.doCallback(dialog);
                                }
                                dialog.dismiss();
                            }
                        });
                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Only the first field is read and returned, even when cmd -1
                                // shows three.
                                String inputContent =firstEtv.getText().toString().trim();
                                if (Tools.isEmpty(inputContent)) {
                                    Tools.showToast("输入不能为空");
                                    return;
                                }
                                 // In phone mode, text that fails isPhoneNum is rejected and the
                                 // dialog stays open.
                                 if(isPhone && !isPhoneNum(inputContent)){
                                     Tools.showToast("手机号格式错误");
                                     return;
                                 }

                                if (mCallBack != null) {
                                    mCallBack.doCallback(dialog,inputContent);
                                }

                                dialog.dismiss();
                            }
                        });
                        openSoft(views);
                     }
                }).show(mContext, R.layout.dialog_common_input_layout);


    }

    private static void openSoft(final View views) {

        // Runs 300 ms after onDeal, once the dialog has had time to show; toggleSoftInput shows
        // the keyboard if it is hidden, and any failure is printed and ignored.
        views.postDelayed(new Runnable() {
            @Override
            public void run() {
                try{
                    InputMethodManager inputMethodManager = (InputMethodManager) views.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                } catch(Exception e){
                    e.printStackTrace();
                }
            }
        }, 300);
    }


    /**
     * 验证手机格式
     */
    public static boolean isPhoneNum(String number) {
        // Whole-string match of 11 digits: 1, then a second and third digit from the listed pairs
        // (30-39, 45, 47, 50-53, 55-59, 70-79, 80-89), then eight more. 13000000000 passes and
        // 12000000000 fails at 12. A null number throws.
        return number.matches("^1(3[0-9]|4[57]|5[0-35-9]|8[0-9]|7[0-9])\\d{8}$");
    }



}
