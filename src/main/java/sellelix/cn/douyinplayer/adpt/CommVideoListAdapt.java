/*
 * Base adapter for video feeds. Every row inflates one shared player layout, and subclasses supply
 * a callback that binds each row. For each new holder, createViewHoler passes this adapter and the
 * result of a fresh optViewHolderCallback call. On each bind, the holder finds the
 * VideoItemFuncLayout in its row and hands it to the callback, along with the item and its
 * position.
 */
package sellelix.cn.douyinplayer.adpt;

import android.content.Context;
import android.view.View;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;

import java.util.List;

import sellelix.cn.appwidgets.palyer.VideoItemFuncLayout;
import sellelix.cn.douyinplayer.R;

public abstract  class CommVideoListAdapt<T> extends BaseRecyclerViewAdapter<T> {

    public static final int TYPE_IVIDEOS = 0X01;
    public static final int TYPE_COMM_INFO = 0X02;

    public class IAbsViewHolderI<T> extends AbsViewHolder<T> {

        public ViewHolderCallback mViewHolderCallback;
        public CommVideoListAdapt adpt;

        public IAbsViewHolderI(View itemView,CommVideoListAdapt adpt,ViewHolderCallback mViewHolderCallback) {
            super(itemView);
            this.adpt = adpt;
            this.mViewHolderCallback = mViewHolderCallback;
        }

        @Override
        public void bindView() {
        }


        @Override
        public void bindData(T o, int position, Object... payloads) {
            // The view is looked up on every bind rather than cached in bindView. The row layout
            // must hold this id as a VideoItemFuncLayout, or the cast fails.
            VideoItemFuncLayout view = (VideoItemFuncLayout) itemView.findViewById(R.id.item_video_palyer_layout);
            if (null!=mViewHolderCallback)
                mViewHolderCallback.bindData(view,o,position,payloads);
        }

    }

    public interface ViewHolderCallback<T>{
        public void bindData(VideoItemFuncLayout videoItemFuncLayout,T data,int position,Object ...payloads);
    }


    public abstract ViewHolderCallback<T> optViewHolderCallback();

    @Override
    public int getConvertViewRsId(int position) {
        return R.layout.item_palyer_layout;
    }


    public CommVideoListAdapt(Context context, List<T> mList) {
        super(context, mList);
    }

    public CommVideoListAdapt(Context context) {
        super(context);
    }


    @Override
    public AbsViewHolder createViewHoler(View itemView, int viewType) {

        // optViewHolderCallback runs once per created holder, so each holder keeps whichever
        // callback instance the subclass returns at that moment.
        return new IAbsViewHolderI(itemView,this,optViewHolderCallback());
    }



}
