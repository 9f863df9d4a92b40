/*
 * Loads the shopping mall home page in one request and shows its modules through
 * ShoppingCityAdapt. initViewII installs an empty adapter and allows pull-to-refresh but not
 * load-more. Each response replaces it with a new adapter built from the modules and the whole
 * response, and an error resets the page and re-enables refresh.
 */
package sellelix.cn.trial.shoppingcity.fragment;

import com.base.ui.activity.BaseXTaskWrap;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.base.ui.presenter.Presenter;

import java.util.List;

import sellelix.cn.adapt.ShoppingCityAdapt;
import sellelix.cn.trial.bean.req.ShoppingCityHomePageReq;
import sellelix.cn.trial.bean.resp.ModuleResp;
import sellelix.cn.trial.bean.resp.ShoppingCityResp;
import sellelix.cn.trial.shoppingcity.presenter.ShoppingCityHomePagePresenter;

/**
 * 购物城首页
 */
@Presenter(value =ShoppingCityHomePagePresenter.class)
public class ShoppingCityFragment extends BaseXTaskWrap<ShoppingCityResp, ShoppingCityHomePagePresenter> {

    ShoppingCityAdapt mShoppingCityAdapt;

    public ShoppingCityFragment() {
        mShowFragmentTitle = true;
    }

    public void optShoppingMallInfo(ShoppingCityResp shoppingMallInfoData) {
        // Every module is marked types 2 before the adapter is built; a null or empty module list
        // skips this and is passed to the adapter as is.
        List<ModuleResp> modules = shoppingMallInfoData.module;
        if(modules!=null&& modules.size()>0){
            for (ModuleResp module : modules) {
                module.types = 2;
            }
        }
        mShoppingCityAdapt = new ShoppingCityAdapt(mContext, modules,shoppingMallInfoData);
        trySetEmpty(mShoppingCityAdapt);
        mSwipeMenuRecyclerView.swapAdapter(mShoppingCityAdapt,false);
        // requestComplete ends the refresh state on both the success and the error path.
        requestComplete();
    }

    @Override
    public void error() {
        super.error();
        resetPageStatus(mShoppingCityAdapt);
        requestComplete();
        mSmartRefreshLayout.setEnableRefresh(true);
    }

    @Override
    public void initViewII() {
        mShoppingCityAdapt = new ShoppingCityAdapt(mContext);
        trySetEmpty(mShoppingCityAdapt);
        mSwipeMenuRecyclerView.swapAdapter(mShoppingCityAdapt,false);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(true);
    }

    @Override
    public void initData() {
        if (getPresenter() != null) {
            getPresenter().request(new ShoppingCityHomePageReq());
        }
    }

    @Override
    public void optResp(ShoppingCityResp response, int requestOpt) {
        super.optResp(response, requestOpt);
        optShoppingMallInfo(response);
    }

    @Override
    public BaseRecyclerViewAdapter createAdapt() {
        // No base adapter is needed because initViewII and each response swap in a
        // ShoppingCityAdapt directly.
        return null;
    }
}
