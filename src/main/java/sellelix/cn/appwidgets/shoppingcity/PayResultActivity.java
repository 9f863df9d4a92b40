/*
 * Activity with no work of its own: the layout id returned is 0, and both init hooks are empty.
 */
package sellelix.cn.appwidgets.shoppingcity;

import com.base.ui.activity.BaseActivityWrap;

public class PayResultActivity extends BaseActivityWrap {
    @Override
    public int getContentViewRsId() {
        return 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }
}
