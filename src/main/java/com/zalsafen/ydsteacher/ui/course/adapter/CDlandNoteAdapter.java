/*
 * Displays a list of image sources, loading each string item into the single ImageView of its row.
 * Row taps go to the base adapter's onItemClickListener with the string and its position.
 */
package com.zalsafen.ydsteacher.ui.course.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.library.util.glide.ImageLoader;
import com.zalsafen.ydsteacher.R;

public class CDlandNoteAdapter extends BaseRecyclerViewAdapter<String> {

    private OnCDlandAdapterListener listener;
    public void setListener(OnCDlandAdapterListener listener) {
        this.listener = listener;
    }

    private Context context;

    public CDlandNoteAdapter(Context mContext) {
        super(mContext);
        context = mContext;
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_cdl_note;
    }

    class ViewHolder extends AbsViewHolder<String> {

        private ImageView    iv_left_note;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView() {
            iv_left_note = (ImageView) findViewById(R.id.iv_left_note);
        }

        @Override
        public void bindData(String bean, int position, Object... extras) {
            
            // Each string item is handed directly to ImageLoader as the image to load into the
            // row.
            ImageLoader.loadImage(iv_left_note,bean);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are dropped when no onItemClickListener has been registered on the base
                    // adapter. Otherwise the listener receives the same string that was loaded and
                    // the row's adapter position.
                    if(onItemClickListener!=null) {
                        onItemClickListener.click(bean,position);
                    }
                }
            });
        }
    }
}
