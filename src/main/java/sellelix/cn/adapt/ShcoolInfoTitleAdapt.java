/*
 * Shows province entries as a selectable list and drives a linked ShcoolInfoContentAdapt. Tapping
 * a row clears isSelc on every province in this adapter, flags the tapped one, redraws the list,
 * and asks the linked adapter to show that province's schools. bindAdapt must be called before
 * taps can reach the school list; with no link, only the selection changes.
 */
package sellelix.cn.adapt;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.common.http.bean.BaseBean;
import com.zalsafen.ydsteacher.shoppingcity.R;

import java.util.List;

import sellelix.cn.trial.bean.resp.SchoolInfoResp;

public class ShcoolInfoTitleAdapt extends BaseRecyclerViewAdapter<SchoolInfoResp> {

    public ShcoolInfoContentAdapt mSelcContentAdapt;

    public ShcoolInfoTitleAdapt(Context context) {
        super(context);
    }

    public ShcoolInfoTitleAdapt(Context context, List<SchoolInfoResp> dataList) {
        super(context, dataList);
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int viewType) {
        return new IAbsViewHolder(itemView, this);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_selc_type1_layout;
    }

    //绑定ShcoolInfoContentAdapt
    public void bindAdapt(ShcoolInfoContentAdapt selcContentAdapt) {
        // Binding the same instance again is ignored.
        if (mSelcContentAdapt == selcContentAdapt)
            return;
        mSelcContentAdapt = selcContentAdapt;
    }

    //绑定ShcoolInfoContentAdapt
    public void bindAdapt(ShcoolInfoContentAdapt selcContentAdapt, SchoolInfoResp resp) {

        // If the same adapter is already bound, this returns before resetDatasouce, so
        // resp.province is not applied. The reset runs only when a different adapter is linked.
        if (mSelcContentAdapt == selcContentAdapt)
            return;

        mSelcContentAdapt = selcContentAdapt;
        mSelcContentAdapt.resetDatasouce(resp.province);
    }


    public static class IAbsViewHolder extends AbsViewHolder<SchoolInfoResp> {

        public ShcoolInfoTitleAdapt adapt;

        public IAbsViewHolder(View itemView, ShcoolInfoTitleAdapt adapt) {
            super(itemView);
            this.adapt = adapt;
        }

        @Override
        public void bindView() {

        }

        @Override
        public void bindData(SchoolInfoResp item, int position, Object... t) {
            TextView mNamesFuncTv = findViewById(R.id.names_func_tv);
            View mSelcFunc0Iv = findViewById(R.id.selc_func0_iv);

            // The row's text is its province, and the listener below captures the bound item for
            // selc.
            mNamesFuncTv.setText(item.province + "");
            isSelc(item, mNamesFuncTv, mSelcFunc0Iv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selc(item);
                }
            });
        }

        private void isSelc(BaseBean item, TextView mNamesFuncTv, View mSelcFunc0Iv) {
            // Selected rows show the indicator on a white background; the others hide it and use
            // color_f5f6f7.
            mSelcFunc0Iv.setVisibility(item.isSelc ? View.VISIBLE : View.GONE);
            mNamesFuncTv.setBackgroundResource(item.isSelc ? R.color.white : R.color.color_f5f6f7);
        }

        //选中
        public void selc(SchoolInfoResp item) {
            // Without the owning adapter there is no list to update, so the tap does nothing.
            if (adapt == null)
                return;

            //刷新当前item的选中状态
            for (BaseBean str : adapt.mDataList)
                str.isSelc = false;
            // Clearing every flag first keeps a single row selected. notifyDataSetChanged then
            // reruns isSelc for all rows.
            item.isSelc = true;

            adapt.notifyDataSetChanged();

            //指定刷新secondAdapt
            if (adapt.mSelcContentAdapt != null)
                adapt.mSelcContentAdapt.resetDatasouce(item.province);
        }
    }
}
