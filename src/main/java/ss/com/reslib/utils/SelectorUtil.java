/*
 * Builds color and drawable state selectors in code instead of XML. Every method takes resource
 * ids, resolves them through the context's Resources, and pairs each with a state set. The shorter
 * overloads fill in default ids and delegate to the fuller versions. Order matters throughout:
 * Android uses the first state set that matches the view's current states, so specific states come
 * first and the empty catch-all comes last.
 */
package ss.com.reslib.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.library.R;

/**
 * <h2>状态选择器的工具类</h2>
 */
public class SelectorUtil {


    /**
     * <h3>单色状态</h3>
     */
    public static ColorStateList setColorStatus(Context mContext,int selColor ,int nomalColor){
        // selColor serves as both the selected and the pressed color; the disabled color defaults
        // to gray_normal through the four-argument overload.
        return createColorStateList(mContext ,selColor, selColor, nomalColor);
    }

    /**
     * <h3>基色</h3>
     */
    public static ColorStateList setDefColor(Context mContext){
        // With four ids this resolves to the five-argument version: selected is color_21ca1c,
        // pressed and normal are black, and disabled is gray_normal.
        return  createColorStateList(mContext, R.color.color_21ca1c, R.color.black,
                R.color.black, R.color.gray_normal);

    }

    public static ColorStateList createColorStateList(Context context,  int selected, int pressed,
                                                      int normal) {
        // Fills in gray_normal as the disabled color.
        return createColorStateList(context, selected, pressed, normal, R.color.gray_normal);
    }
    /**
     * <h3>创建颜色状态选择器</h3>
     *
     * @param context  mContext
     * @param selected Selected ColorId
     * @param pressed  Pressed ColorId
     * @param normal   Normal ColorId
     * @param disable  Disable ColorId
     * @return <b>!!! ColorSelector !!!</b>
     */
    public static ColorStateList createColorStateList(Context context, int selected, int pressed, int normal, int disable) {
        Resources r = context.getResources();
        // Colors must stay index-aligned with states below: selected, pressed, disabled, normal.
        int colors[] = new int[]{
                r.getColor(selected),
                r.getColor(pressed),
                r.getColor(disable),
                r.getColor(normal)
        };
        // The first matching entry wins, so a view that is both selected and pressed shows the
        // selected color. The empty set matches any state, so it must stay last to act as the
        // normal fallback.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected},
                new int[]{android.R.attr.state_pressed},
                new int[]{-android.R.attr.state_enabled},
                new int[]{}
        };
        return new ColorStateList(states, colors);
    }


    /**
     * <h3>背景 状态选择器</h3>
     *
     * @param mContext
     * @param normal   没有状态时的情况
     * @param selected 状态为selected at true时的情况
     * @return <b>!!! StateListDrawable !!!</b>
     */
    public  static   StateListDrawable setSelectedStatus(Context mContext, int normal, int selected){
        StateListDrawable drawable =new StateListDrawable();
        Drawable mNormal = mContext.getResources().getDrawable(normal);
        Drawable mSelected =mContext.getResources().getDrawable(selected);
        // Selected is checked first; any unselected view matches the next entry.
        drawable.addState(new int[]{android.R.attr.state_selected},mSelected);
        drawable.addState(new int[]{-android.R.attr.state_selected},mNormal);
        // Catch-all entry, so the normal drawable also shows for state sets not listed above.
        drawable.addState(new int[]{}, mNormal);
        return drawable;
    }

    /**
     * <h3>背景 状态选择器</h3>
     * @param mContext
     * @param selected
     * @return
     */
    public  static   StateListDrawable setSelectedStatus(Context mContext, int selected){
        StateListDrawable drawable =new StateListDrawable();
        Drawable mSelected = mContext.getResources().getDrawable(selected);
        // Only the selected state has a drawable, so an unselected view matches no entry and shows
        // no drawable from this selector.
        drawable.addState(new int[]{android.R.attr.state_selected},mSelected);
        return drawable;
    }
    /**
     * <h3>背景选择器</h3>
     *
     * @param context  mContext
     * @param normal   Normal BackgroundId
     * @param pressed  Pressed BackgroundId
     * @param disable  Disable BackgroundId
     */
    public static StateListDrawable setbg(Context context, int normal, int pressed,  int disable) {
        StateListDrawable bg=new StateListDrawable();
        Drawable n = context.getResources().getDrawable(normal);
        Drawable p = context.getResources().getDrawable(pressed);
        Drawable d = context.getResources().getDrawable(disable);
        // Pressed, selected and checked all map to the pressed drawable and come before the
        // disabled entry, so a disabled view in any of those states still shows the pressed
        // drawable.
        bg.addState(new int[]{android.R.attr.state_pressed},p); //按下的背景
        bg.addState(new int[]{android.R.attr.state_selected},p );
        bg.addState(new int[]{android.R.attr.state_checked},p );
        bg.addState(new int[]{-android.R.attr.state_enabled},d );//不可用的情况
        bg.addState(new int[]{-android.R.attr.state_selected},n); //未选择
        bg.addState(new int[]{}, n);
        return bg;
    }
    //不可用时使用normal背景
    public static StateListDrawable setbg(Context context, int normal, int pressed) {
        // Passing normal as the disabled id makes a disabled view look normal.
        return setbg(context,normal,pressed,normal);
    }

    /**
     * <h3>返回灰色背景的 状态选择器</h3>
     */
    public static StateListDrawable defBg(Context mContext){
        return null;
    }
}
