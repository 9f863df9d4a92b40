/*
 * Shows a paged list of IntegrationResp items. initData asks the bound presenter for page
 * mCurrentPage, and createAdapt builds one IntegrationAdapt that is kept for later calls.
 */
package sellelix.cn.trial.shoppingcity.fragment;

import com.base.ui.activity.BaseXTaskWrap;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.base.ui.presenter.Presenter;

import ent.oneweone.cn.my.bean.req.IntegrationReq;
import ent.oneweone.cn.my.bean.resp.IntegrationResp;
import ent.oneweone.cn.my.presenter.IntegrationPresenter;

import sellelix.cn.adapt.IntegrationAdapt;

@Presenter(IntegrationPresenter.class)
public class IntegrationFragment extends BaseXTaskWrap<IntegrationResp, IntegrationPresenter> {

    @Override
    public void initViewII() {
    }

    public BaseRecyclerViewAdapter createAdapt() {
        // Reuses the adapter already built, so repeated calls return the same instance and its
        // data list.
        if (mCommAdpt != null) {
            return mCommAdpt;
        }
        return mCommAdpt = new IntegrationAdapt(mContext);
    }

    @Override
    public void initData() {
        // With no bound presenter, nothing is requested.
        if (getPresenter() != null) {
            getPresenter().request(new IntegrationReq(mCurrentPage), mCurrentPage, true);
        }
    }
}
