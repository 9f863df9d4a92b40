/*
 * Sign-up form that collects a name, a phone number and a school. The school is picked in an
 * AddressSelector panel held in ll_container, which slides in when tv_school is tapped and stores
 * the chosen school_id. On tv_submit the fields are checked in a fixed order; if all pass they go
 * to the presenter, and its updateInfoCallback shows a toast and closes the screen.
 */
package com.zalsafen.ydsteacher.ui.home.lesson;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.ui.activity.BaseActivity;
import com.base.ui.presenter.Presenter;
import com.base.util.MyStatusBarUtil;
import com.library.util.AnimationUtil;
import com.library.util.DeviceUtils;
import com.library.util.InputUtil;
import com.library.util.piano.ToastUtil;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.ui.home.lesson.logic.EntryFillinInfoPresenter;
import com.zalsafen.ydsteacher.ui.home.lesson.logic.IEntryFillinInfoContract;
import com.zalsafen.ydsteacher.widget.addresssel.AddressSelector;
import com.zalsafen.ydsteacher.widget.addresssel.OnAddressSelectedListener;
import com.zalsafen.ydsteacher.widget.addresssel.bean.City;
import com.zalsafen.ydsteacher.widget.addresssel.bean.County;
import com.zalsafen.ydsteacher.widget.addresssel.bean.Province;
import com.zalsafen.ydsteacher.widget.addresssel.bean.SchoolResp;

/**
 *   描述：报名 填写信息
 */
@Presenter(EntryFillinInfoPresenter.class)
public class EntryFillinInfoActivity extends BaseActivity<IEntryFillinInfoContract.IPresenter> implements IEntryFillinInfoContract.IView{

    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_school)
    TextView tv_school;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    /**
     * Zero means no school has been chosen yet, and submitInfo refuses to send until the selector
     * callback sets a real id.
     */
    private int school_id;//学校ID

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_entry_fillin_info;
    }

    @Override
    public void initView() {

    }

    @Override
    public void init() {
        MyStatusBarUtil.setStatusBarLightMode(this, true);
    }

    @Override
    public void initListener() {
        tv_school.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    @Override
    public void setViewsValue() {
        setupNavigationView(false)
                .initBaseNavigation(EntryFillinInfoActivity.this, "填写信息");

        // Length filters of 10 for the name and 11 for the phone are set here; the 11 matches the
        // exact length that submitInfo requires.
        et_name.setFilters(new InputFilter[]{new InputUtil.MyLengthInputFilter(10)});
        et_phone.setFilters(new InputFilter[]{new InputUtil.MyLengthInputFilter(11)});

        // The selector's view lives inside ll_container, so showing or hiding that layout shows or
        // hides the whole picker.
        AddressSelector addressSelector = new AddressSelector(this);
        View addressSelView = addressSelector.getView();
        ll_container.addView(addressSelView);
        addressSelector.getProvinces();
        addressSelector.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county,SchoolResp resp) {
                // Only the school from the callback is kept; the province, city and county are
                // ignored.
                school_id = resp.school_id;
                tv_school.setText(resp.school_name);
            }
        });
        addressSelector.setOnDialogCloseListener(new AddressSelector.OnDialogCloseListener() {
            @Override
            public void dialogclose() {
                hideAddressSelLayout();
            }
        });
    }

    /**
     * 隐藏 地址选择器
     */
    private void hideAddressSelLayout(){
        // Both helpers check visibility first, so a repeated show or hide does not restart the
        // slide animation.
        if (ll_container.getVisibility() == View.VISIBLE){
            ll_container.setVisibility(View.GONE);
            ll_container.setAnimation(AnimationUtil.moveToViewRight());
        }
    }

    /**
     * 显示 地址选择器
     */
    private void showAddressSelLayout(){
        if (ll_container.getVisibility() != View.VISIBLE){
            ll_container.setVisibility(View.VISIBLE);
            ll_container.setAnimation(AnimationUtil.moveToViewLocationRight());
        }
    }

    @Override
    public void onClickDispatch(View v) {
        switch (v.getId()){
            case R.id.tv_school:
                // Closes the keyboard for both fields before the selector panel is shown over the
                // form.
                DeviceUtils.hideIMM(mContext,et_name);
                DeviceUtils.hideIMM(mContext,et_phone);

                showAddressSelLayout();
                break;
            case R.id.tv_submit:
                submitInfo();
                break;
        }
    }

    private void submitInfo(){
        String name = et_name.getText().toString();
        String phone = et_phone.getText().toString();

        // Checks run in this order and stop at the first failure with a single toast: school, then
        // name, then phone present, then phone format.
        if (school_id == 0){
            ToastUtil.showShort("请选择校区");
            return;
        }

        if (TextUtils.isEmpty(name)){
            ToastUtil.showShort("请填写姓名");
            return;
        }

        if (TextUtils.isEmpty(phone)){
            ToastUtil.showShort("请填写电话");
            return;
        }

        // The phone must start with "1" and be exactly 11 characters: "13800000000" passes, while
        // "1380000000" (10 characters) or "23800000000" fail with the format toast.
        if (phone.startsWith("1") && phone.length()==11){

        }else{
            ToastUtil.showShort("请填写正确的电话格式");
            return;
        }

        if (getPresenter() != null){
            // school_id is sent as a string, so 42 becomes "42".
            getPresenter().updateInfo("4",name,phone,school_id+"");
        }
    }

    /**
     * Called by the presenter once the update succeeds; the activity closes itself right after the
     * toast.
     */
    @Override
    public void updateInfoCallback() {
        ToastUtil.showShort("提交成功");
        finish();
    }
}
