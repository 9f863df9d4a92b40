/*
 * Backs the add/edit address screen. It loads the province, city and area lists for region pickers
 * and submits new or changed addresses, each as a form POST through the shared HttpLoader. Every
 * callback checks getView() first, so a response that arrives when no view is attached is dropped.
 * Errors reach the user only as a toast of the throwable's message. City and area requests each
 * carry a parent id, province_id or city_id, that the caller supplies.
 */
package sellelix.cn.trial.shoppingcity.presenter;

import com.base.ui.presenter.AbsBasePresenter;
import com.common.http.bean.BaseBean;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;

import java.util.List;

import sellelix.cn.trial.bean.req.AddAddressReq;
import sellelix.cn.trial.bean.req.AreaReq;
import sellelix.cn.trial.bean.req.CityReq;
import sellelix.cn.trial.bean.req.ModifyAddressReq;
import sellelix.cn.trial.bean.req.ProvinceReq;
import sellelix.cn.trial.bean.resp.AreaResp;
import sellelix.cn.trial.bean.resp.CityResp;
import sellelix.cn.trial.bean.resp.ProvinceResp;
import sellelix.cn.trial.shoppingcity.contract.AddAddressContract;

public class AddAddresssPresenter extends AbsBasePresenter<AddAddressContract.IView> implements AddAddressContract.IPresenter {


    @Override
    public void getProvinceData() {
        ProvinceReq req = new ProvinceReq();
        // The province list reaches the view unchanged on success, including when it is empty.
        HttpLoader.getInstance().postWithForm(req, new HttpCallback<List<ProvinceResp>>() {
            @Override
            public void onError(int code, Throwable throwable) {
                // An error that comes with a null throwable shows no toast at all.
                if (getView() != null && throwable != null) {
                    getView().showToast(throwable.getMessage(), true);
                }
            }

            @Override
            public void onSuccess(List<ProvinceResp> provinceResps) {
                if (getView() != null) {
                    getView().getProvinceDataSuccess(provinceResps);
                }
            }
        });
    }

    @Override
    public void getCityData(String province_id) {
        CityReq req = new CityReq();
        // Only province_id is set, so the city list returned is whatever the server holds for that
        // id.
        req.province_id = province_id;
        HttpLoader.getInstance().postWithForm(req, new HttpCallback<List<CityResp>>() {
            @Override
            public void onError(int code, Throwable throwable) {
                if (getView() != null && throwable != null) {
                    getView().showToast(throwable.getMessage(), true);
                }
            }

            @Override
            public void onSuccess(List<CityResp> cityResps) {
                if (getView() != null) {
                    getView().getCityDataSuccess(cityResps);
                }
            }
        });
    }

    @Override
    public void getAreaData(String city_id) {
        AreaReq req = new AreaReq();
        req.city_id = city_id;
        HttpLoader.getInstance().postWithForm(req, new HttpCallback<List<AreaResp>>() {
            @Override
            public void onError(int code, Throwable throwable) {
                if (getView() != null && throwable != null) {
                    getView().showToast(throwable.getMessage(), true);
                }
            }

            @Override
            public void onSuccess(List<AreaResp> areaResps) {
                if (getView() != null) {
                    getView().getAreaDataSuccess(areaResps);
                }
            }
        });
    }

    /**
     * The success body carries nothing the view uses; only saveAddressSuccess is called.
     */
    @Override
    public void saveAddress(AddAddressReq req) {
        HttpLoader.getInstance().postWithForm(req, new HttpCallback<BaseBean>() {
            @Override
            public void onError(int code, Throwable throwable) {
                if (getView() != null && throwable != null) {
                    getView().showToast(throwable.getMessage(), true);
                }
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (getView() != null) {
                    getView().saveAddressSuccess();
                }
            }
        });
    }

    /**
     * Edits report success through the same saveAddressSuccess as new addresses, so the view
     * cannot tell the two apart from the callback alone.
     */
    @Override
    public void modifyAddress(ModifyAddressReq req) {
        HttpLoader.getInstance().postWithForm(req, new HttpCallback<BaseBean>() {
            @Override
            public void onError(int code, Throwable throwable) {
                if (getView() != null && throwable != null) {
                    getView().showToast(throwable.getMessage(), true);
                }
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (getView() != null) {
                    getView().saveAddressSuccess();
                }
            }
        });
    }
}
