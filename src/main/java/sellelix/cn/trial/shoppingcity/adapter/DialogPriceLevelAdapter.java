/*
 * Lists PriceLevelResp options as "N个月" labels and highlights one selected position. Tapping a row
 * reports it to onItemClickListener, records it as currentPos and rebinds every row so that only
 * this row is highlighted. After setFirst(true), the next row to be bound is reported
 * automatically once, as if it had been tapped.
 */
package sellelix.cn.trial.shoppingcity.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.zalsafen.ydsteacher.shoppingcity.R;

import sellelix.cn.trial.bean.resp.PriceLevelResp;

public class DialogPriceLevelAdapter extends BaseRecyclerViewAdapter<PriceLevelResp> {
    /**
     * While true, the next bindData call reports its item to the listener and then clears the
     * flag, so each setFirst(true) yields one report.
     */
    private boolean isFirst;
    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted before any
     * tap.
     */
    private int currentPos;
    private Context context;


    public void setFirst(boolean first) {
        isFirst = first;
    }

    public DialogPriceLevelAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public AbsViewHolder createViewHoler(View convertView, int viewType) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_dialog_price_level;
    }

    class ViewHolder extends AbsViewHolder<PriceLevelResp> {

        private TextView tv_level;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView() {
            tv_level = (TextView) findViewById(R.id.tv_level);
        }

        @Override
        public void bindData(final PriceLevelResp bean, final int position, Object... payloads) {
            // The automatic report does not change currentPos, so the highlight stays on whichever
            // row currentPos names.
            if (isFirst) {
                if (onItemClickListener != null) {
                    onItemClickListener.click(bean, position);
                }
                isFirst = false;
            }
            // The selected row gets the d6a96d outline and text colour, and every other row gets
            // the f9f9f9 fill with 9e9e9e text.
            if (currentPos == position) {
                tv_level.setBackground(mContext.getResources().getDrawable(R.drawable.shape_d6a96d_r5_stoke1));
                tv_level.setTextColor(ContextCompat.getColor(mContext, R.color.color_d6a96d));
            } else {
                tv_level.setBackground(mContext.getResources().getDrawable(R.drawable.shape_f9f9f9_r5));
                tv_level.setTextColor(ContextCompat.getColor(mContext, R.color.color_9e9e9e));
            }
            tv_level.setText(bean.getMonth() + "个月");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.click(bean, position);
                    }
                    // With row 0 selected, tapping row 2 sets currentPos to 2, and the full
                    // refresh then redraws row 0 grey and row 2 highlighted.
                    currentPos = position;
                    notifyDataSetChanged();
                }
            });
        }
    }
}
