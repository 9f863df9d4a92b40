/*
 * Shows one product list in a two-column grid and picks its request from the fragment arguments: a
 * module list when key_boolean is true, a score list when key_int is 6, otherwise a category list
 * filtered by key_int. Each page load reuses the chosen request object with only the page changed,
 * and responses and errors switch the grid to one column while the list is empty.
 */
package sellelix.cn.trial.shoppingcity.fragment;

import android.os.Bundle;

import com.base.ui.activity.BaseXTaskWrap;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.base.ui.presenter.Presenter;

import java.util.List;

import sellelix.cn.adapt.ShoppingCityDetailsAdapt;
import sellelix.cn.trial.bean.req.ShoppingCateListReq;
import sellelix.cn.trial.bean.req.ShoppingMoreListReq;
import sellelix.cn.trial.bean.req.ShoppingScoreListReq;
import sellelix.cn.trial.bean.resp.Goods;
import sellelix.cn.trial.shoppingcity.presenter.GoodsListPresenter;

import request.CommonRequest;

/**
 * 商城商品列表
 */
@Presenter(value = GoodsListPresenter.class)
public class ShoppingCityDetailsFragment extends BaseXTaskWrap<Goods, GoodsListPresenter> {

    ShoppingCateListReq json;
    ShoppingScoreListReq jsonScore;
    ShoppingMoreListReq jsonMore;

    public ShoppingCityDetailsFragment() {
        mShowFragmentTitle = false;
    }

    @Override
    public void initViewII() {

        Bundle arguments = getArguments();
        if (arguments != null ) {
            isMore = arguments.getBoolean("key_boolean",false);
            // When key_int is absent, position becomes -1, and the category request is then sent
            // with cate -1.
            position = arguments.getInt("key_int",-1);
        }

        mSwipeMenuRecyclerView.doGridLayout(2);
    }

    @Override
    public void initData() {
        if (getPresenter() != null) {
            getPresenter().request(getReq(mCurrentPage), mCurrentPage,true);
        }
    }

    @Override
    public BaseRecyclerViewAdapter createAdapt() {
        // The existing adapter is returned so repeated calls keep the loaded rows.
        if(null!=mCommAdpt){
            return mCommAdpt;
        }
        return mCommAdpt = new ShoppingCityDetailsAdapt(mContext,2,position);
    }

    @Override
    public void error() {
        super.error();
        chagePageStatus();
    }

    public boolean isMore = false;

    @Override
    public void optResp(List<Goods> busArrayList, int requestOpt) {
        super.optResp(busArrayList, requestOpt);
        boolean isEmpty = busArrayList == null || busArrayList.isEmpty();
        if (!isEmpty) {
            mSwipeMenuRecyclerView.doGridLayout(2);
            return;
        }

        chagePageStatus();
    }

    /**
     * One column when the adapter holds no rows, two otherwise.
     */
    private void chagePageStatus() {
        if (mCommAdpt != null) {
            if (mCommAdpt.getDataList().isEmpty()) {
                mSwipeMenuRecyclerView.doGridLayout(1);
            } else {
                mSwipeMenuRecyclerView.doGridLayout(2);
            }
        }
    }

    public CommonRequest getReq(int page) {
        if (isMore) {
            if (jsonMore == null) {
                jsonMore = new ShoppingMoreListReq();
            }

            jsonMore.module_id = position;
            jsonMore.page = page;
            return jsonMore;
        }

        // Position 6 takes the score list request, which carries only the page; any other position
        // outside module mode is sent as the category id.
        if (position == 6) {
            if (jsonScore == null) {
                jsonScore = new ShoppingScoreListReq();
            }
            jsonScore.page = page;
            return jsonScore;
        }

        if (json == null) {
            json = new ShoppingCateListReq();
        }
        json.page = page;
        json.cate = position;
        return json;
    }


}
