/*
 * Holds video details in a list whose holders each get their own copy of the adapter's display
 * type when they are created; binding sets no views.
 */
package sellelix.cn.adapt;

import android.content.Context;
import android.view.View;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;

import sellelix.cn.douyinplayer.bean.resp.VideoDetailResp;

public class MyVideosAdapt extends BaseRecyclerViewAdapter<VideoDetailResp> {

    public int mDisplayType = 0;

    public MyVideosAdapt(Context context,int displayType) {
        super(context);
        this.mDisplayType=displayType;
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return 0;
    }

    @Override
    public AbsViewHolder createViewHoler(View convertView, int viewType) {
        // The type is copied by value, so changing mDisplayType later reaches only holders created
        // after that.
        return new IAbsViewHolder(convertView,mDisplayType);
    }

    public static class IAbsViewHolder extends AbsViewHolder<VideoDetailResp> {
        public int mDisplayType = 0;
        public IAbsViewHolder(View convertView,int type) {
            super(convertView);
            this.mDisplayType=type;
        }

        @Override
        public void bindView() {

        }

        @Override
        public void bindData(VideoDetailResp mBean, int position, Object... mDatas) {
        }
    }
}
