/*
 * Extends the shared data-list view and presenter contracts for an address list, adding an error
 * callback and a boolean-flag address fetch.
 */
package sellelix.cn.trial.shoppingcity.contract;

import com.base.contract.DataListContract;
import com.common.http.bean.BaseBean;

public class MyAddressContract {

    public interface IView<B extends BaseBean> extends DataListContract.IDataListView<B> {

        void showError(String msg);
    }


    public interface IPresenter extends DataListContract.Presenter {

        void getAddressData(boolean isShow);
    }
}
