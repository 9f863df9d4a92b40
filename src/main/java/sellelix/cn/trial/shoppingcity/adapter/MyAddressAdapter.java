/*
 * Binds MyAddressResp entries into address rows that show the logged-in user's nickname and phone,
 * a default badge and the region joined with the street. The edit button opens AddAddressActivity
 * with the entry and a true "key_boolean" flag. Tapping the row posts an EventBus event carrying
 * KEY_FILL_ADDRESS_ID and the entry, then calls onItemClickListener.
 */
package sellelix.cn.trial.shoppingcity.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.library.common.Keys;
import com.library.common.LocalSaveServHelper;
import com.library.util.EventBusUtils;
import com.library.util.piano.JumperHelper;
import com.zalsafen.ydsteacher.shoppingcity.R;

import ent.zalsafen.cn.registers.bean.resp.UserInfosResp;

import sellelix.cn.trial.bean.resp.MyAddressResp;
import sellelix.cn.trial.shoppingcity.activity.AddAddressActivity;

import org.greenrobot.eventbus.EventBus;

public class MyAddressAdapter extends BaseRecyclerViewAdapter<MyAddressResp> {
    public MyAddressAdapter(Context context) {
        super(context);
    }

    /**
     * Defaults to 0 when the one-argument constructor is used.
     */
    public int mDisplayType = 0;

    public MyAddressAdapter(Context context, int displayType) {
        super(context);
        this.mDisplayType = displayType;
    }

    @Override
    public AbsViewHolder createViewHoler(View convertView, int viewType) {
        return new IAbsViewHolder(convertView);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_my_address;
    }

    public class IAbsViewHolder extends AbsViewHolder<MyAddressResp> {
        TextView tv_name;
        TextView tv_phone;
        TextView tv_default;
        TextView tv_detail_address;
        FrameLayout fl_edit;

        /**
         * Padding placed in front of a default address's text, the case in which tv_default is
         * shown; non-default addresses get no padding.
         */
        private String strPlaceholder = "              ";

        public IAbsViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder here, which is why bindView is left empty.
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
            tv_default = (TextView) itemView.findViewById(R.id.tv_default);
            tv_detail_address = (TextView) itemView.findViewById(R.id.tv_detail_address);
            fl_edit = (FrameLayout) itemView.findViewById(R.id.fl_edit);
        }

        @Override
        public void bindView() {

        }

        @Override
        public void bindData(final MyAddressResp bean, final int position, Object... payloads) {
            // Name and phone come from the stored user info rather than from the bean, so every
            // row shows the same values, and with no stored user info the two texts are left as
            // they were.
            UserInfosResp userInfos = (UserInfosResp) LocalSaveServHelper.getUserInfos(mContext);
            if (userInfos != null) {
                tv_name.setText(userInfos.nickname);
                tv_phone.setText(userInfos.phone);
            }
            String adress = "";
            // Only the exact string "1" counts as default; for example, province A, city B, area C
            // and address D give "A B C D", with the padding in front of it when the entry is the
            // default.
            if (bean.getIs_default().equals("1")) {
                tv_default.setVisibility(View.VISIBLE);
                adress = strPlaceholder + bean.getProvince_name() + " " +
                        bean.getCity_name() + " " +
                        bean.getArea_name() + " " +
                        bean.getAddress();
            } else {
                tv_default.setVisibility(View.GONE);
                adress = bean.getProvince_name() + " " +
                        bean.getCity_name() + " " +
                        bean.getArea_name() + " " +
                        bean.getAddress();
            }
            tv_detail_address.setText(adress);
            fl_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new Bundle is built on each tap, carrying the entry under "key_bean" and
                    // the flag under "key_boolean" for AddAddressActivity.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("key_bean", bean);
                    bundle.putBoolean("key_boolean",true);
                    JumperHelper.launchActivity(mContext, AddAddressActivity.class, bundle);
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The EventBus event is posted before the item listener runs, so subscribers
                    // receive the chosen address first.
                    EventBusUtils.Events event = new EventBusUtils.Events();
                    event.cmd = Keys.KEY_FILL_ADDRESS_ID;
                    event.data = bean;
                    EventBus.getDefault().post(event);
                    if (onItemClickListener != null) {
                        onItemClickListener.click(bean, position);
                    }
                }
            });
        }
    }
}
