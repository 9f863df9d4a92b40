/*
 * Lists the schools of one province and lets the list be swapped for another province's schools.
 * mResp keeps every province entry. resetDatasouce looks up a province by name, marks it selected
 * and replaces the shown data with that province's school list. Tapping a school posts it on the
 * default EventBus with Keys.KEY_CHANGE_SHCOOL_ADDRESS.
 */
package sellelix.cn.adapt;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.library.common.Keys;
import com.library.util.EventBusUtils;
import com.library.util.piano.Tools;
import com.zalsafen.ydsteacher.shoppingcity.R;

import java.util.List;

import sellelix.cn.trial.bean.resp.SchoolInfo;
import sellelix.cn.trial.bean.resp.SchoolInfoResp;

import org.greenrobot.eventbus.EventBus;

public class ShcoolInfoContentAdapt extends BaseRecyclerViewAdapter<SchoolInfo> {

    public List<SchoolInfoResp> mResp;

    /**
     * resp supplies the provinces that resetDatasouce searches, and dataList is the school list
     * shown before any reset.
     */
    public ShcoolInfoContentAdapt(Context context, List<SchoolInfoResp> resp, List<SchoolInfo> dataList) {
        super(context, dataList);
        this.mResp = resp;
    }


    //重置数据源
    public void resetDatasouce(String str) {

        // An empty name, or a null or empty mResp, leaves the current list untouched.
        if (Tools.isEmpty(str) || mResp == null || mResp.isEmpty())
            return;

        //遍历确认是哪条数据源
        SchoolInfoResp mRestResp = null;
        // Only the first entry whose province equals str is used. It is flagged isSelc without
        // clearing the flag on the other entries.
        for (SchoolInfoResp item : mResp) {
            if (!str.equals(item.province))
                continue;

            System.out.println("命中数据源");
            item.isSelc = true;
            mRestResp = item;
            break;
        }

        // Example: for provinces A and B with str B and an empty B list, B is still flagged isSelc
        // but the shown list stays as it was.
        if (mRestResp == null || mRestResp.list == null || mRestResp.list.size() <= 0)
            return;

        // The province's list is assigned directly as the data source, and notifyDataSetChanged
        // redraws every row.
        mDataList = mRestResp.list;
        notifyDataSetChanged();
    }


    public ShcoolInfoContentAdapt(Context context) {
        super(context);
    }

    public ShcoolInfoContentAdapt(Context context, List<SchoolInfo> dataList) {
        super(context, dataList);
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int viewType) {
        return new IAbsViewHolder(itemView);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_selc_type2_layout;
    }


    public static class IAbsViewHolder extends AbsViewHolder<SchoolInfo> {

        public IAbsViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView() {

        }

        @Override
        public void bindData(SchoolInfo item, int position, Object... t) {

            // The selection icon is always hidden in school rows; only the name is shown.
            TextView mNamesFuncTv = findViewById(R.id.names_func_tv);
            ImageView mSelcFunc0Iv = findViewById(R.id.selc_func0_iv);
            mSelcFunc0Iv.setVisibility(View.GONE);

            mNamesFuncTv.setText(item.school_name + "");

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is set again on each bind, so the closure always posts the
                    // SchoolInfo currently bound to the row.
                    EventBus.getDefault().post(new EventBusUtils.Events<>(item, Keys.KEY_CHANGE_SHCOOL_ADDRESS));
                }
            });
        }
    }
}
