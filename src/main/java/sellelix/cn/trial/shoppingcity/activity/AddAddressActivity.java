/*
 * Screen for adding a new delivery address or editing one, depending on the "key_boolean" intent
 * extra, with the existing address passed as "key_bean". Tapping the region field asks the
 * presenter for provinces. Each success callback stores its list, selects the first entry and
 * requests the next level, province to city to area. The area callback then either refreshes the
 * three wheels of the open picker dialog or creates that dialog. Saving checks the region ids and
 * the detail text, then sends an add or a modify request. After a successful save, a refresh event
 * is posted and the screen closes.
 */
package sellelix.cn.trial.shoppingcity.activity;

import android.app.Dialog;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.ui.activity.BaseActivity;
import com.base.ui.presenter.Presenter;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.library.common.Keys;
import com.library.util.DeviceUtils;
import com.library.util.EventBusUtils;
import com.library.util.piano.ToastUtil;
import com.library.util.res.ClickUtil;
import com.zalsafen.ydsteacher.shoppingcity.R;

import java.util.ArrayList;
import java.util.List;

import sellelix.cn.trial.bean.req.AddAddressReq;
import sellelix.cn.trial.bean.req.ModifyAddressReq;
import sellelix.cn.trial.bean.resp.AreaResp;
import sellelix.cn.trial.bean.resp.CityResp;
import sellelix.cn.trial.bean.resp.MyAddressResp;
import sellelix.cn.trial.bean.resp.ProvinceResp;
import sellelix.cn.trial.shoppingcity.contract.AddAddressContract;
import sellelix.cn.trial.shoppingcity.presenter.AddAddresssPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 增加收货地址
 *
 */
@Presenter(value = {AddAddresssPresenter.class})
public class AddAddressActivity extends BaseActivity<AddAddressContract.IPresenter> implements AddAddressContract.IView {

    private EditText et_detail_address;
    private TextView tv_province;
    private ImageView iv_select_default;

    // Ids of the chosen province, city and area, sent on save. They are set to the first entries
    // whenever a level loads, changed by wheel selections, and emptied when the picker is
    // cancelled.
    private String p_id, c_id, a_id;

    private LinearLayout ll_set_defaut_address;
    private boolean isDefault;
    private TextView txt_right_btn;

    private boolean isModify;//判断是否是修改地址
    private MyAddressResp myAddressResp;

    // totalProvince is the space-joined "province city area" label shown in tv_province;
    // detailAddress is re-read from the edit text on every save.
    private String totalProvince, detailAddress;

    /**
     * 省、市、区三级数据及各自当前选中的位置
     */
    private List<ProvinceResp> provinceResps = new ArrayList<>();
    private List<String> provinceStrs = new ArrayList<>();
    private int p_pos;

    private List<CityResp> cityResps = new ArrayList<>();
    private List<String> cityStrs = new ArrayList<>();
    private int c_pos;

    private List<AreaResp> areaResps = new ArrayList<>();
    private List<String> areaStrs = new ArrayList<>();
    private int a_pos;

    // Names of the current wheel selections, joined into the region label only when the picker is
    // confirmed.
    private String provinceName = "";
    private String cityName = "";
    private String areaName = "";

    // These wheels come from the dialog layout and stay null until showProvinceCityArea runs, so
    // setOptions may only be called once the dialog exists.
    private WheelView options1;
    private WheelView options2;
    private WheelView options3;
    // This field is reassigned every time the area data arrives while no dialog is showing, so
    // each new pick inflates a fresh dialog.
    private Dialog dialog;

    @Override
    public void onClickDispatch(View v) {
        int id = v.getId();
        // Tapping the row flips isDefault and swaps the tick icon to match; the flag becomes "1"
        // or "0" only when saving.
        if (id == R.id.ll_set_defaut_address) {
            if (isDefault) {
                iv_select_default.setImageResource(R.drawable.selc_cancel_icon);
                isDefault = false;
            } else {
                iv_select_default.setImageResource(R.drawable.selc_ok_icon);
                isDefault = true;
            }
        }
        // In edit mode the label is reset to the placeholder, since the load chain that follows
        // overwrites the prefilled ids with the first province, city and area.
        if (id == R.id.tv_province) {
            if (isModify) {
                tv_province.setText("所在地区");
            }
            getPresenter().getProvinceData();
        }
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void init() {
        // The address bean is read only in edit mode; setViewsValue still checks it for null
        // before prefilling.
        isModify = getIntent().getBooleanExtra("key_boolean", false);
        if (isModify) {
            myAddressResp = (MyAddressResp) getIntent().getSerializableExtra("key_bean");
        }
    }

    @Override
    public void initView() {
        et_detail_address = findViewById(R.id.et_detail_address);
        tv_province = findViewById(R.id.tv_province);
        iv_select_default = findViewById(R.id.iv_select_default);
        ll_set_defaut_address = findViewById(R.id.ll_set_defaut_address);

    }

    @Override
    public void initListener() {
        tv_province.setOnClickListener(this);
        ll_set_defaut_address.setOnClickListener(this);
    }

    @Override
    public void setViewsValue() {
        // Prefilling the ids from the existing address lets the user save an edit without opening
        // the region picker.
        if (isModify && myAddressResp != null) {
            p_id = myAddressResp.getProvince_id();
            c_id = myAddressResp.getCity_id();
            a_id = myAddressResp.getArea_id();

            totalProvince = myAddressResp.getProvince_name() + " " + myAddressResp.getCity_name() + " " + myAddressResp.getArea_name();
            tv_province.setText(totalProvince);
            detailAddress = myAddressResp.getAddress();
            et_detail_address.setText(detailAddress);

            // Only the string "1" marks the address as default; any other value leaves the box
            // unticked.
            isDefault = myAddressResp.getIs_default().equals("1");
            if (isDefault) {
                iv_select_default.setImageResource(R.drawable.selc_ok_icon);
            } else {
                iv_select_default.setImageResource(R.drawable.selc_cancel_icon);
            }
        }

        setupNavigationView().initBaseNavigation(this, "我的收货地址");
        txt_right_btn = setupNavigationView().build().findViewById(R.id.txt_right_btn);
        txt_right_btn.setVisibility(View.VISIBLE);
        txt_right_btn.setText("保存");
        txt_right_btn.setTextColor(ContextCompat.getColor(mContext, R.color.color666666));
        txt_right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // save runs only when ClickUtil.isFastClick(1000) returns true, which gates
                // repeated taps on the save button.
                if (ClickUtil.isFastClick(1000)) {
                    save();
                }
            }
        });
    }


    // The checks run in order: region ids, then detail text, then, in edit mode only, the address
    // id. The first failing check shows a toast and stops before any request is made.
    private void save() {

        //隐藏软键盘
        DeviceUtils.hideIMM(mContext, et_detail_address);

        // The ids are empty on a new address until the picker loads, and after a cancel in the
        // picker, so the user is asked to choose a region again.
        if (TextUtils.isEmpty(p_id) || TextUtils.isEmpty(c_id) || TextUtils.isEmpty(a_id)) {
            ToastUtil.showShort("请选择所在地区");
            return;
        }
        detailAddress = et_detail_address.getText().toString();
        if (TextUtils.isEmpty(detailAddress)) {
            ToastUtil.showShort("请输入详细地址");
            return;
        }

        if (isModify) {//修改地址
            // A modify request needs the address_id of the original bean; without it nothing is
            // sent.
            if (myAddressResp == null || TextUtils.isEmpty(myAddressResp.getAddress_id())) {
                ToastUtil.showShort("传输数据为空");
                return;
            }
            ModifyAddressReq req = new ModifyAddressReq();
            req.address_id = myAddressResp.getAddress_id();
            req.province_id = p_id;
            req.city_id = c_id;
            req.area_id = a_id;
            req.address = detailAddress;
            req.is_default = isDefault ? "1" : "0";
            getPresenter().modifyAddress(req);

        } else {//新增地址
            AddAddressReq req = new AddAddressReq();
            req.province_id = p_id;
            req.city_id = c_id;
            req.area_id = a_id;
            req.address = detailAddress;
            req.is_default = isDefault ? "1" : "0";
            getPresenter().saveAddress(req);
        }
    }

    @Override
    public void doEvents(EventBusUtils.Events msgEvent) {
        super.doEvents(msgEvent);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void showError(String msg) {
        hideLoadingDialog();
        ToastUtil.showShort(msg);
    }

    @Override
    public void getProvinceDataSuccess(List<ProvinceResp> provinceResp) {
        // Every province reload starts from scratch. All three positions go back to 0, the first
        // province becomes the selection, and the city load follows, so the city and area levels
        // always match the chosen province. The list is read with get(0), so at least one province
        // is assumed.
        provinceResps.clear();
        provinceResps.addAll(provinceResp);

        provinceStrs.clear();
        for (ProvinceResp resp : provinceResp) {
            provinceStrs.add(resp.getProvince_name());
        }

        p_pos = 0;
        c_pos = 0;
        a_pos = 0;
        provinceName = provinceStrs.get(0);
        p_id = provinceResp.get(0).getProvince_id();
        getPresenter().getCityData(p_id);
    }

    @Override
    public void getCityDataSuccess(List<CityResp> cityResps) {
        // The parameter shadows the field, so `this.` is needed. c_pos is not reset here; the
        // callers that trigger this load reset it themselves.
        this.cityResps.clear();
        this.cityResps.addAll(cityResps);

        cityStrs.clear();
        for (CityResp resp : cityResps) {
            cityStrs.add(resp.getCity_name());
        }

        cityName = cityStrs.get(0);
        c_id = cityResps.get(0).getCity_id();
        getPresenter().getAreaData(c_id);
    }

    @Override
    public void getAreaDataSuccess(List<AreaResp> areaResps) {
        this.areaResps.clear();
        this.areaResps.addAll(areaResps);

        areaStrs.clear();
        for (AreaResp resp : areaResps) {
            areaStrs.add(resp.getArea_name());
        }
        // As with the other levels, the first area becomes the selection, so a_id is filled even
        // if the user never moves the area wheel.
        areaName = areaStrs.get(0);
        a_id = areaResps.get(0).getArea_id();

        // Example: the user turns the province wheel to index 3, which sets p_pos to 3 and the
        // other positions to 0. The city and then area loads follow, and on arrival here the
        // dialog is open, so setOptions rebuilds the wheels at positions 3, 0 and 0. The first
        // load finds no open dialog and creates one.
        if (dialog != null && dialog.isShowing()) {
            setOptions();
        } else {
            showProvinceCityArea();
        }
    }

    @Override
    public void saveAddressSuccess() {
        // The refresh event lets listeners such as an address list reload before this screen
        // finishes.
        EventBus.getDefault().post(new EventBusUtils.Events(Keys.KEY_REFRESH_ADDRESS_LIST));
        finish();
    }

    // Each call replaces all three adapters with the current string lists and restores the stored
    // positions. The listeners are registered again each time, so the wheels always reflect the
    // latest loaded data.
    private void setOptions() {

        //省份数据
        options1.setAdapter(new ArrayWheelAdapter(provinceStrs));
        options1.setCurrentItem(p_pos);
        options1.setIsOptions(true);
        options1.setCyclic(false);

        options1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Picking a province updates its name and id and reloads the cities. The lower
                // positions are zeroed so the reloaded wheels start at their first entry.
                p_pos = index;
                provinceName = provinceStrs.get(index);
                p_id = provinceResps.get(index).getProvince_id();
                getPresenter().getCityData(p_id);
                c_pos = 0;
                a_pos = 0;
            }
        });

        //城市数据
        options2.setVisibility(View.VISIBLE);
        options2.setAdapter(new ArrayWheelAdapter(cityStrs));
        options2.setCurrentItem(c_pos);
        options2.setIsOptions(true);
        options2.setCyclic(false);

        options2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Picking a city reloads only the areas; the province wheel keeps its position.
                c_pos = index;
                cityName = cityStrs.get(index);
                c_id = cityResps.get(index).getCity_id();
                getPresenter().getAreaData(c_id);
                a_pos = 0;
            }
        });

        //县区数据
        options3.setVisibility(View.VISIBLE);
        options3.setAdapter(new ArrayWheelAdapter(areaStrs));
        options3.setCurrentItem(a_pos);
        options3.setIsOptions(true);
        options3.setCyclic(false);

        options3.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Area is the last level, so picking one only updates state and triggers no load.
                a_pos = index;
                areaName = areaStrs.get(index);
                a_id = areaResps.get(index).getArea_id();
            }
        });
    }

    private void showProvinceCityArea() {
        // The picker is a full-width dialog anchored to the bottom of the window; touching outside
        // it dismisses it.
        View dialogView = View.inflate(mContext, R.layout.dialog_pickerview_province, null);
        dialog = new Dialog(mContext, R.style.DialogTheme_NoTitle);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.BaseAnim);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Button bt_cancel = dialog.findViewById(R.id.bt_cancel);
        Button bt_submit = dialog.findViewById(R.id.bt_Submit);

        options1 = dialog.findViewById(R.id.options1);
        options2 = dialog.findViewById(R.id.options2);
        options3 = dialog.findViewById(R.id.options3);

        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // Cancelling clears all three ids, so save refuses until a region is confirmed
                // again, even in edit mode where the ids were prefilled.
                p_id = "";
                c_id = "";
                a_id = "";
            }
        });
        //点击确定，显示选中的地区
        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // The ids are already up to date from the wheel callbacks, so confirming only
                // rebuilds the visible label, in the same format as the prefill in setViewsValue.
                totalProvince = provinceName + " " + cityName + " " + areaName;
                tv_province.setText(totalProvince);

            }
        });

        // setOptions must come last, because it uses the three wheels assigned just above.
        setOptions();
    }


}
