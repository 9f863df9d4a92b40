/*
 * A RecyclerView with chainable setup methods. Every constructor funnels into the three-argument
 * one, which stores the context and installs a vertical linear layout. Each fluent method returns
 * this, so calls chain. Because horizontal, doGridLayout and init each replace the layout manager,
 * the last of them called decides the layout.
 */
package ss.com.reslib.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.library.R;

import ss.com.reslib.ResLibConfig;


/**
 * <h2>自定义列表</h2>
 */

public class IRecyclerView extends RecyclerView{

    public Context mContext;
    public IRecyclerView(Context context) {
        // Delegates with null attributes, so the view gets no XML attributes.
        this(context,null);
    }

    public IRecyclerView(Context context, @Nullable AttributeSet attrs) {
        // A defStyleAttr of 0 means no default style attribute is applied.
        this(context, attrs,0);

    }

    public IRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext=context;
        // Runs after super, so every instance starts with a vertical linear layout.
        init();

    }

    public IRecyclerView init(){
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        setLayoutManager(manager);
        return this;
    }

    /**
     * <h3>距离顶部</h3>
     */
    public IRecyclerView marginTop(){
        // Sets a 15 dp top margin only when layout params already exist, typically once the view
        // has a parent. Params that are not MarginLayoutParams throw ClassCastException, which is
        // caught, leaving the view unchanged.
        try {
            int top=dp2px(mContext,15);
            ViewGroup.MarginLayoutParams marginLayoutParams =(ViewGroup.MarginLayoutParams) this.getLayoutParams();
            if (marginLayoutParams!=null) {
                marginLayoutParams.topMargin=top;
                this.setLayoutParams(marginLayoutParams);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return this;
    }

    /**
     * <h3>背景为灰色的格式</h3>
     */
    public IRecyclerView doMargin(){
        // The background is set from a color resource id.
        this.setBackgroundColor(getResources().getColor(R.color.color_f5f6f7));
        int padding=dp2px(mContext,15);
        int top=dp2px(mContext,10);

        return this;
    }

    /**
     * <h3>将dp转化为px</h3>
     *
     * @param mContext
     * @return
     */
    public static int dp2px(Context mContext, float dpValue) {
        // Delegates to the shared rounding conversion in ResLibConfig.
        return ResLibConfig.dp2px(mContext, dpValue);
    }


    /**
     * <h3>横向的列表</h3>
     */
    public IRecyclerView horizontal(){
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(manager);
        return  this;
    }


    /**
     * <h3>表格样式</h3>
     * @param size  几列表格样式布局
     * @return
     */
    public IRecyclerView doGridLayout(int size){
        // size is the number of columns; GridLayoutManager rejects a span count below 1 by
        // throwing.
        setLayoutManager(new GridLayoutManager(getContext(),size));
        return this;
    }

    public IRecyclerView doBgColor(int id){
        // id must be a color resource id, not a color value; it is resolved through Resources
        // before being applied.
        this.setBackgroundColor(getResources().getColor(id));
        return this;
    }

    public IRecyclerView doWhiteBg(){
        return this;
    }

}
