package ent.oneweone.cn.my.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalsafen.common.widget.SwipeMenu;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.common.http.callback.HttpCallback;
import com.library.util.EventBusUtils;
import com.library.util.glide.ImageLoader;
import com.library.util.piano.Tools;

import ent.oneweone.cn.my.R;

import java.util.List;

import sellelix.cn.appwidgets.ClassContentFunLayout;
import sellelix.cn.douyinplayer.bean.resp.VideoDetailResp;
import sellelix.cn.douyinplayer.helper.ReviewHomeWorkHelper;

import org.greenrobot.eventbus.EventBus;

import ss.com.reslib.ResLibConfig;
import ss.com.reslib.helper.AdjustHelper;
import ss.com.reslib.utils.CommonCallBackI;
import ss.com.reslib.utils.TimeFormat;

/**
 * 作业
 */
public class MyHomeWorkAdapt extends BaseRecyclerViewAdapter<VideoDetailResp>{

    /**
     * 0 hides the review status and removes an item from the list once it is reviewed. Any other
     * value shows the status and updates it in place.
     */
    public int mDisplayType = 0;

    public MyHomeWorkAdapt(Context context, int displayType) {
        super(context);
        mDisplayType = displayType;
        ResLibConfig.isDebug();
    }

    public MyHomeWorkAdapt(Context context, List<VideoDetailResp> data, int displayType) {
        super(context, data);
        mDisplayType = displayType;
    }

    @Override
    public AbsViewHolder createViewHoler(View convertView, int viewType) {
        return new IAbsViewHolder(convertView, this);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_homework_layout;
    }

    /**
     * A static holder cannot reach the outer adapter, so the adapter is passed in. It is needed
     * for the display type, the data list and the item callback.
     */
    public static class IAbsViewHolder extends AbsViewHolder<VideoDetailResp>{

        public MyHomeWorkAdapt adpt;

        public IAbsViewHolder(View itemView, MyHomeWorkAdapt adapt) {
            super(itemView);
            adpt = adapt;
        }

        @Override
        public void bindView() {

        }

        /**
         * The click handlers and the swipe callback are set again on every bind, so a recycled row
         * never acts on the item it showed before.
         */
        @Override
        public void bindData(final VideoDetailResp beanII, final int i, Object... objects) {
            ClassContentFunLayout mClassContentFuncLayout = findViewById(R.id.class_content_func_layout);
            SwipeMenu mSwipeMenu = findViewById(R.id.SwipeMenu);
            LinearLayout del_func_parent_layout = findViewById(R.id.del_func_parent_layout);
            LinearLayout pass_func_layout = findViewById(R.id.pass_func_layout);
            ImageView del_func1_iv = findViewById(R.id.del_func1_iv);
            TextView del_desc_func1_tv = findViewById(R.id.del_desc_func1_tv);
            LinearLayout refuse_func_layout = findViewById(R.id.refuse_func_layout);
            ImageView del_func2_iv = findViewById(R.id.del_func2_iv);
            TextView del_desc_func2_tv = findViewById(R.id.del_desc_func2_tv);
            ImageLoader.setImage(mContext, mClassContentFuncLayout.mPicFunc1Iv, beanII.head_img, 0, true);
            ImageLoader.setDefImage(mContext, mClassContentFuncLayout.mPicFunc2Iv, beanII.cover_url, AdjustHelper.Specification.SP_3_4);
            mClassContentFuncLayout.mDescFunc1Tv.setText(""+beanII.nickname);
            mClassContentFuncLayout.mDescFunc2Tv.setText(""+ TimeFormat.formatII(beanII.create_at));
            mClassContentFuncLayout.mDescFunc3Tv.setText(""+beanII.title);
            mClassContentFuncLayout.mVerifyStatusDescFuncTv.setText(beanII.getStatus());
            Resources resources = mContext.getResources();
            // Status 1 is shown in green with the pass icon. Every other status value is shown in
            // red with the refuse icon.
            mClassContentFuncLayout.mVerifyStatusDescFuncTv.setTextColor(resources.getColor(beanII.status ==1? R.color.color_21ca1c:R.color.color_ff3469));
            mClassContentFuncLayout.mVerifyStatusDescFuncIv.setImageResource(beanII.status ==1? R.drawable.pass_icon:R.drawable.refuse_icon);

            pass_func_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReviewHomeWorkHelper.doHttp(beanII.homework_id, 1, new HttpCallback<Object>() {
                        @Override
                        public void onError(int code, Throwable e) {
                            Tools.showToast(e.getMessage());
                        }

                        @Override
                        public void onSuccess(Object data) {
                            // On success the item is removed or set to status 1, depending on
                            // mDisplayType.
                            updataUi(beanII, 1);
                        }
                    });
                }
            });

            refuse_func_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReviewHomeWorkHelper.doHttp(beanII.homework_id, 1, new HttpCallback<Object>() {
                        @Override
                        public void onError(int code, Throwable e) {
                            Tools.showToast(e.getMessage());
                        }

                        @Override
                        public void onSuccess(Object data) {
                            // On success the item is removed or set to status 2, depending on
                            // mDisplayType.
                            updataUi(beanII, 2);
                        }
                    });
                }
            });

            // The swipe action forwards the bound view, item and position to the adapter callback,
            // and does nothing when no callback is set. Each change is followed by
            // notifyDataSetChanged, which rebinds the rows and refreshes i.
            mSwipeMenu.iCallback = new CommonCallBackI() {
                @Override
                public void doCallback(Object... objects) {
                    if(adpt.mIAdapterCallback != null){
                        adpt.mIAdapterCallback.itemCallback(mClassContentFuncLayout, beanII, i);
                    }
                }
            };
            // Lists of type 0 hide both the status text and the status icon.
            if(adpt.mDisplayType == 0){
                mClassContentFuncLayout.mVerifyStatusDescFuncTv.setVisibility(View.INVISIBLE);
                mClassContentFuncLayout.mVerifyStatusDescFuncIv.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * 刷新界面
         * @param vb
         */
        private void updataUi(VideoDetailResp vb, int status) {
            if(adpt.mDisplayType == 0) {
                clear(vb);
            } else {
                changeStatus(vb, status);
            }
        }

        private void changeStatus(VideoDetailResp vb, int status) {
            // Changes the shared bean itself, then rebinds every row so the new status color and
            // icon appear.
            vb.status = status;
            adpt.notifyDataSetChanged();
        }

        /**
         * Posts event 14 before removing the item, which is matched by equals. An empty list does
         * nothing and posts no event.
         */
        private void clear(VideoDetailResp beanII){
            List<VideoDetailResp> list = adpt.getDataList();
            if(!list.isEmpty()){
                EventBus.getDefault().post(new EventBusUtils.Events<>(14));
                list.remove(beanII);
                adpt.notifyDataSetChanged();
            }
        }
    }
}
