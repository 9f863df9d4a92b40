/*
 * Fills each row of one layout with an integration record, writing its id, description, formatted
 * creation time and score into four text views of an IntegrationItemFunLayout. The holder has no
 * bindView setup, so all of the work happens in bindData, which skips null items.
 */
package sellelix.cn.adapt;

import android.content.Context;
import android.view.View;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.zalsafen.ydsteacher.shoppingcity.R;

import ent.oneweone.cn.my.bean.resp.IntegrationResp;

import java.util.List;

import sellelix.cn.appwidgets.IntegrationItemFunLayout;

import ss.com.reslib.utils.TimeFormat;

public class IntegrationAdapt extends BaseRecyclerViewAdapter<IntegrationResp> {


    public IntegrationAdapt(Context context) {
        super(context);
    }

    public IntegrationAdapt(Context context, List<IntegrationResp> mList) {
        super(context, mList);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        // Every row, whatever its view type, uses this single layout.
        return R.layout.item_integration_layout;
    }


    @Override
    public AbsViewHolder createViewHoler(View convertView, int viewType) {

        return new IAbsViewHolder(convertView);
    }

    public static class IAbsViewHolder extends AbsViewHolder<IntegrationResp> {

        public IAbsViewHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void bindView() {

        }

        @Override
        public void bindData(final IntegrationResp mBean, final int position, Object... mDatas) {

            // A null item returns early, so the recycled row keeps the text of whatever record it
            // showed before.
            if (mBean == null) {
                return;
            }


            // The lookup and cast run on every bind, so the layout must contain
            // integration_func_layout of this exact type, or the cast fails.
            IntegrationItemFunLayout funcLayout = (IntegrationItemFunLayout) findViewById(R.id.integration_func_layout);

            funcLayout.mDescFunc1Tv.setText(mBean.id);
            funcLayout.mDescFunc2Tv.setText(mBean.desc);
            // create_at goes through TimeFormat.formatII before display, and the score comes from
            // getScore rather than from a field.
            funcLayout.mDescFunc3Tv.setText(TimeFormat.formatII(mBean.create_at));
            funcLayout.mDescFunc4Tv.setText(mBean.getScore());

        }
    }
}
