/*
 * A vertical BaseLinearViewGroup that inflates the type-1 mall entry layout and keeps its six
 * entry views in public fields for callers to use.
 */
package sellelix.cn.appwidgets.shoppingcity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.zalsafen.common.widget.BaseLinearViewGroup;

import com.zalsafen.ydsteacher.shoppingcity.R;

/**
 * Entry grid of the mall home: two large tiles over four small ones.
 */
public class ShoppingCifyTypeILayout extends BaseLinearViewGroup {
    public View mShoppingCityFunc1Layout, mShoppingCityFunc2Layout;
    public View mShoppingFunc1Layout, mShoppingFunc2Layout, mShoppingFunc3Layout, mShoppingFunc4Layout;

    public ShoppingCifyTypeILayout(Context context) {
        super(context);
    }

    public ShoppingCifyTypeILayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int resid() {
        // The orientation is set inside resid(), as a side step before the layout id is returned.
        vertical();
        return R.layout.shopping_city_type1_func_layout;
    }

    @Override
    public void fitDatas() {
        // These lookups only find views once the layout from resid() is inflated into this group;
        // before this method runs every field is null.
        mShoppingCityFunc1Layout = findViewById(R.id.shopping_city_func1_layout);
        mShoppingCityFunc2Layout = findViewById(R.id.shopping_city_func2_layout);
        mShoppingFunc1Layout = findViewById(R.id.shopping_func1_layout);
        mShoppingFunc2Layout = findViewById(R.id.shopping_func2_layout);
        mShoppingFunc3Layout = findViewById(R.id.shopping_func3_layout);
        mShoppingFunc4Layout = findViewById(R.id.shopping_func4_layout);
    }
}
