/*
 * Keeps a list of video details for homework and, through holders that hold a reference back to
 * their adapter, lets a row either remove its item or mark it with a status, depending on the
 * adapter's display type. The holder reads the display type and the data list from the adapter at
 * the moment it acts, so later changes to the adapter reach every holder.
 */
package sellelix.cn.adapt;

import android.content.Context;
import android.view.View;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.library.util.EventBusUtils;

import java.util.List;

import sellelix.cn.douyinplayer.bean.resp.VideoDetailResp;

import org.greenrobot.eventbus.EventBus;

public class MyHomeWorkAdapt extends BaseRecyclerViewAdapter<VideoDetailResp> {


    /**
     * 0 makes updataUi remove the item; any other value makes it set the item's status instead.
     */
    public int mDisplayType = 0;

    public MyHomeWorkAdapt(Context context, int displayType) {
        super(context);
        this.mDisplayType = displayType;
    }


    @Override
    public int getConvertViewRsId(int viewType) {
        return 0;
    }

    @Override
    public AbsViewHolder createViewHoler(View convertView, int viewType) {
        return new IAbsViewHolder(convertView, this);
    }

    public static class IAbsViewHolder extends AbsViewHolder<VideoDetailResp> {
        /**
         * Back reference used to reach the shared data list and the display type, and to redraw
         * the list.
         */
        public MyHomeWorkAdapt adpt;

        public IAbsViewHolder(View convertView, MyHomeWorkAdapt myHomeWorkAdapt) {
            super(convertView);
            this.adpt = myHomeWorkAdapt;
        }

        @Override
        public void bindView() {

        }

        @Override
        public void bindData(VideoDetailResp mBean, int position, Object... mDatas) {

        }


        private void updataUi(VideoDetailResp bean, int position) {
            if (adpt.mDisplayType == 0) {
                clear(bean);
            } else {
                changeStatus(bean, position);
            }
        }

        private void changeStatus(VideoDetailResp bean, int position) {
            // The row position becomes the status, for example a row at index 2 gets status 2, and
            // then the whole list is redrawn.
            bean.status = position;
            adpt.notifyDataSetChanged();
        }

        private void clear(VideoDetailResp bean) {
            List<VideoDetailResp> datas = adpt.getDataList();
            // On an empty list nothing happens. Otherwise event 14 is posted before the removal,
            // and remove matches by equals, so a bean not in the list is not removed but the event
            // is still posted and the list still redrawn.
            if (!datas.isEmpty()) {
                EventBus.getDefault().post(new EventBusUtils.Events(14));
                datas.remove(bean);
                adpt.notifyDataSetChanged();
            }

        }
    }
}
