/*
 * Pairs a view and a presenter interface for an address form. The presenter loads province, city
 * and area lists and saves or modifies an address, and the view receives each list, a save-success
 * call or an error message.
 */
package sellelix.cn.trial.shoppingcity.contract;

import com.base.ui.presenter.IBaseMvpPresenter;
import com.base.ui.view.IBaseMvpView;

import java.util.List;

import sellelix.cn.trial.bean.req.AddAddressReq;
import sellelix.cn.trial.bean.req.ModifyAddressReq;
import sellelix.cn.trial.bean.resp.AreaResp;
import sellelix.cn.trial.bean.resp.CityResp;
import sellelix.cn.trial.bean.resp.ProvinceResp;

public class AddAddressContract{

    public interface IView extends IBaseMvpView<IPresenter> {

        void getAreaDataSuccess(List<AreaResp> datas);
        void getCityDataSuccess(List<CityResp> datas);
        void getProvinceDataSuccess(List<ProvinceResp> datas);

        void saveAddressSuccess();

        void showError(String msg);

    }

    public interface IPresenter extends IBaseMvpPresenter<IView> {

        /**
         * Area and city loads each take the id of the level above it, as their parameter names
         * show, so the lists are fetched one level at a time.
         */
        void getAreaData(String cityId);
        void getCityData(String provinceId);
        void getProvinceData();

        void saveAddress(AddAddressReq req);
        void modifyAddress(ModifyAddressReq req);
    }
}
