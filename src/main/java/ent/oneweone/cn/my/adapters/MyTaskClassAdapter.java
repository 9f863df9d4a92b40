/*
 * Shows each class's name as a row and reports a click on a row to the adapter's
 * onItemClickListener, when one is set, with the item and its position.
 */
package ent.oneweone.cn.my.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;

import ent.oneweone.cn.my.R;
import ent.oneweone.cn.my.bean.resp.ClassListResp;

import java.util.List;

public class MyTaskClassAdapter extends BaseRecyclerViewAdapter<ClassListResp> {

    /**
     * The type argument is ignored; this constructor behaves like the one-argument one.
     */
    public MyTaskClassAdapter(Context context, int type) {
       super(context);
    }

    public MyTaskClassAdapter(Context context) {
       super(context);
    }

    public MyTaskClassAdapter(Context context, List data) {
       super(context, data);
    }

    @Override
    public AbsViewHolder createViewHoler(View convertView, int viewType) {
        return new IAbsViewHolder(convertView);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_my_task_class;
    }

    public class IAbsViewHolder extends AbsViewHolder<ClassListResp>{

        TextView tv_lable;

        public IAbsViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView() {
            // The label is looked up once per holder here; bindData reads tv_lable, so it depends
            // on this lookup having run first.
            tv_lable = itemView.findViewById(R.id.tv_lable);
        }

        @Override
        public void bindData(final ClassListResp bean, final int position, Object... objects) {
            tv_lable.setText(bean.name);
            // The position is captured when the row is bound and passed to the listener unchanged
            // on click.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.click(bean, position);
                    }
                }
            });
        }
    }

}
