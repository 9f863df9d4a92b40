/*
 * Three-option picker in which each row pairs a CheckBox with a label. The choice is kept in each
 * box's selected state, not its checked state. Clicking a box or its row clears all three boxes,
 * selects one, then posts a Keys.KEY_LESSON_PRICE_REQ event on the default EventBus. Callers read
 * the choice with optSchoolName and optSchoolId, preset it with isHint and reset it with clear.
 * All of these read mCheckBoxs and mTxts, which fitDatas fills.
 */
package sellelix.cn.appwidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalsafen.common.widget.BaseLinearViewGroup;

import com.library.common.Keys;
import com.library.util.EventBusUtils;
import com.zalsafen.ydsteacher.shoppingcity.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AreaFuncLayout extends BaseLinearViewGroup {
    public LinearLayout mStep1Layout;
    public CheckBox mStep1Box;
    public TextView mStep1Desc;
    public LinearLayout mStep2Layout;
    public CheckBox mStep2Box;
    public TextView mStep2Desc;
    public LinearLayout mStep3Layout;
    public CheckBox mStep3Box;
    public TextView mStep3Desc;

    public AreaFuncLayout(Context context) {
        super(context);
    }

    public AreaFuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AreaFuncLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AreaFuncLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int resid() {

        return R.layout.area_layout;
    }

    @Override
    public void fitDatas() {
        // If an id is missing from area_layout, its field is null and the listener setup below
        // throws NullPointerException.
        mStep1Layout = (LinearLayout) findViewById(R.id.step1_layout);
        mStep1Box = (CheckBox) findViewById(R.id.step1_box);
        mStep1Desc = (TextView) findViewById(R.id.step1_desc);
        mStep2Layout = (LinearLayout) findViewById(R.id.step2_layout);
        mStep2Box = (CheckBox) findViewById(R.id.step2_box);
        mStep2Desc = (TextView) findViewById(R.id.step2_desc);
        mStep3Layout = (LinearLayout) findViewById(R.id.step3_layout);
        mStep3Box = (CheckBox) findViewById(R.id.step3_box);
        mStep3Desc = (TextView) findViewById(R.id.step3_desc);


        // Both collections are rebuilt on each call. mCheckBoxs fixes the scan order 1, 2, 3 that
        // the getters use, and mTxts maps each box to its label for optSchoolName.
        mCheckBoxs = new ArrayList<>();
        mTxts = new HashMap<>();

        mTxts.put(mStep1Box,mStep1Desc);
        mTxts.put(mStep2Box,mStep2Desc);
        mTxts.put(mStep3Box,mStep3Desc);

        mCheckBoxs.add(mStep1Box);
        mCheckBoxs.add(mStep2Box);
        mCheckBoxs.add(mStep3Box);

        // Each box and each row runs the same steps: deselect all, select one, post the price
        // request event. After any click, exactly one box is selected.
        for (CheckBox checkBox:mCheckBoxs) {
            checkBox.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (CheckBox checkBox:mCheckBoxs) {
                        checkBox.setSelected(false);
                    }
                    // A box click also toggles the box's checked state, which none of the getters
                    // read.
                    view.setSelected(true);
                    EventBus.getDefault().post(new EventBusUtils.Events(Keys.KEY_LESSON_PRICE_REQ));
                }
            });
        }

        // Row clicks let the whole row act as the target for its box.
        mStep1Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                for (CheckBox checkBox:mCheckBoxs) {
                    checkBox.setSelected(false);
                }
                mStep1Box.setSelected(true);
                EventBus.getDefault().post(new EventBusUtils.Events(Keys.KEY_LESSON_PRICE_REQ));

            }
        });

        mStep2Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                for (CheckBox checkBox:mCheckBoxs) {
                    checkBox.setSelected(false);
                }
                mStep2Box.setSelected(true);
                EventBus.getDefault().post(new EventBusUtils.Events(Keys.KEY_LESSON_PRICE_REQ));

            }
        });

        mStep3Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                for (CheckBox checkBox:mCheckBoxs) {
                    checkBox.setSelected(false);
                }
                mStep3Box.setSelected(true);
                EventBus.getDefault().post(new EventBusUtils.Events(Keys.KEY_LESSON_PRICE_REQ));


            }
        });
    }

    /**===================================优化业务功能区域=========================================*/

    /**
     * 功能: 获取选中的学校名称
     */
    public String optSchoolName(){

        // Returns the trimmed label of the first selected box, in order 1 to 3; for example, with
        // mStep2Box selected it returns mStep2Desc's text. Returns "" when nothing is selected or
        // fitDatas has not run.
        if(mCheckBoxs != null){
            for (CheckBox checkBox:mCheckBoxs) {
                if(checkBox.isSelected()){
                    if(mTxts != null){
                        TextView textView = mTxts.get(checkBox);
                        if(textView != null){
                            return textView.getText().toString().trim();
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * 功能: 获取选中的学校对应的id ( mCheckBox.getId() )
     */
    public String optSchoolId(){
        // The result is the box's int view id written in decimal, so an id of 42 becomes "42";
        // returns "" when no box is selected.
        if(mCheckBoxs != null){
            for (CheckBox checkBox:mCheckBoxs) {
                if(checkBox.isSelected()){
                    return checkBox.getId() + "";
                }
            }
        }
        return "";
    }

    /**
     * 功能: 传递学校id, 选中布局当中能对应的学校. 如果对应不到就不去设置.
     */
    public boolean isHint(String schoolId){
        // Compares schoolId with the same decimal form that optSchoolId returns. Only the matching
        // box is set; the other boxes keep their state, so an earlier selection stays unless clear
        // ran first. Unlike a click, this posts no event. A null or unmatched id returns false and
        // changes nothing.
        if(mCheckBoxs != null){
            for (CheckBox checkBox:mCheckBoxs) {
                if((checkBox.getId() + "").equals(schoolId)){
                    checkBox.setSelected(true);
                    return true;
                }
            }
        }
        return false;
    }

    public void clear(){
        // Deselects every box without posting an event; does nothing before fitDatas has run.
        if(mCheckBoxs != null){
            for (CheckBox checkBox:mCheckBoxs) {
                checkBox.setSelected(false);
            }
        }
    }
}
