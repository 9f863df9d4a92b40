/*
 * Lists homework submissions for review, each row offering pass and refuse actions that send a
 * decision through AuditTaskHelper and then update the list. mDisplayType, fixed at construction,
 * splits the behaviour. With 0, the status icon and status text are hidden, an extra text view is
 * shown, and a reviewed item is removed after posting EventBus event 14. With any other value, the
 * pass or refuse icon is shown and the item's status is changed in place. Each holder keeps the
 * adapter to reach its data list, display type and item callback, and the swipe menu forwards to
 * that callback.
 */
package ent.oneweone.cn.my.adapters;

import android.content.Context;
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
import ent.oneweone.cn.my.bean.resp.MyTaskResp;
import ent.oneweone.cn.my.helper.AuditTaskHelper;

import java.util.ArrayList;
import java.util.List;

import sellelix.cn.appwidgets.ClassContentFunLayout;
import sellelix.cn.douyinplayer.bean.resp.VideoDetailResp;

import org.greenrobot.eventbus.EventBus;

import ss.com.reslib.helper.AdjustHelper;
import ss.com.reslib.utils.CommonCallBackI;

public class MyTaskAdapter extends BaseRecyclerViewAdapter<MyTaskResp> {

    /**
     * 0 gives the remove-after-review mode; any other value shows and updates each item's status.
     */
    public int mDisplayType = 0;

    public MyTaskAdapter(Context context, int type) {
        super(context);
        mDisplayType = type;
    }

    public MyTaskAdapter(Context context, List<MyTaskResp> data, int type) {
        super(context, data);
        mDisplayType = type;
    }

    @Override
    public AbsViewHolder createViewHoler(View convertView, int viewType) {
        // Passing the adapter lets the holder reach getDataList, notifyDataSetChanged and
        // mIAdapterCallback.
        return new IAbsViewHolder(convertView, this);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_mytask;
    }

    public class IAbsViewHolder extends AbsViewHolder<MyTaskResp>{

        public MyTaskAdapter adpt;

        public IAbsViewHolder(View itemView, MyTaskAdapter adapt) {
            super(itemView);
            adpt = adapt;
        }

        @Override
        public void bindView() {

        }

        @Override
        public void bindData(final MyTaskResp beanII, final int i, Object... objects) {
            ClassContentFunLayout mClassContentFuncLayout = findViewById(R.id.class_content_func_layout);
            SwipeMenu mSwipeMenu = findViewById(R.id.SwipeMenu);
            LinearLayout del_func_parent_layout = findViewById(R.id.del_func_parent_layout);
            LinearLayout pass_func_layout = findViewById(R.id.pass_func_layout);
            ImageView del_func1_iv = findViewById(R.id.del_func1_iv);
            TextView del_desc_func1_tv = findViewById(R.id.del_desc_func1_tv);
            LinearLayout refuse_func_layout = findViewById(R.id.refuse_func_layout);
            ImageView del_func2_iv = findViewById(R.id.del_func2_iv);
            TextView del_desc_func2_tv = findViewById(R.id.del_desc_func2_tv);

            ImageLoader.setImage(mContext, mClassContentFuncLayout.mPicFunc1Iv, beanII.getHead_img(), 0, true);
            ImageLoader.setDefImage(mContext, mClassContentFuncLayout.mPicFunc2Iv, beanII.getCover_url(), AdjustHelper.Specification.SP_3_4);

            mClassContentFuncLayout.mDescFunc1Tv.setText(beanII.getNickname());
            mClassContentFuncLayout.mDescFunc2Tv.setText(beanII.getCreate_at());
            mClassContentFuncLayout.mDescFunc3Tv.setText(beanII.getTitle());
            // A status of "1" reads as passed ("通过"); any other value, including "2" set after a
            // refusal, reads as refused ("拒绝").
            mClassContentFuncLayout.mVerifyStatusDescFuncTv.setText(beanII.getStatus().equals("1")?"通过":"拒绝");
            if(mDisplayType == 0) {
                mClassContentFuncLayout.mVerifyStatusDescFuncIv.setVisibility(View.GONE);
            } else {
                mClassContentFuncLayout.mVerifyStatusDescFuncIv.setVisibility(View.VISIBLE);
                mClassContentFuncLayout.mVerifyStatusDescFuncIv.setImageResource(beanII.getStatus().equals("1") ? R.drawable.pass_icon : R.drawable.refuse_icon);
            }

            pass_func_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pass sends "1" and refuse sends "2"; on success updataUi gets the matching
                    // number, so a stored status round-trips through the binding check above. On
                    // error only a toast with the message is shown, and the row stays as it was.
                    AuditTaskHelper.doHttp(beanII.getHomework_id(), "1", new HttpCallback<Object>() {
                        @Override
                        public void onError(int code, Throwable e) {
                            Tools.showToast(e.getMessage());
                        }

                        @Override
                        public void onSuccess(Object data) {
                            updataUi(beanII, 1);
                        }
                    });
                }
            });

            refuse_func_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AuditTaskHelper.doHttp(beanII.getHomework_id(), "2", new HttpCallback<Object>() {
                        @Override
                        public void onError(int code, Throwable e) {
                            Tools.showToast(e.getMessage());
                        }

                        @Override
                        public void onSuccess(Object data) {
                            updataUi(beanII, 2);
                        }
                    });
                }
            });

            // The swipe menu's callback hands the row layout, item and bound position to the
            // adapter callback; if none is set, nothing happens.
            mSwipeMenu.iCallback = new CommonCallBackI() {
                @Override
                public void doCallback(Object... objects) {
                    if(adpt.mIAdapterCallback != null){
                        adpt.mIAdapterCallback.itemCallback(mClassContentFuncLayout, beanII, i);
                    }
                }
            };

            // In mode 0 the status text is made INVISIBLE, so it keeps its space but hides the
            // text set above, and mDescFunc4Tv is shown in its place.
            if(adpt.mDisplayType == 0){
                mClassContentFuncLayout.mVerifyStatusDescFuncTv.setVisibility(View.INVISIBLE);
                mClassContentFuncLayout.mDescFunc4Tv.setVisibility(View.VISIBLE);
            } else {
                mClassContentFuncLayout.mDescFunc4Tv.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * 刷新界面
         * @param vb
         */
        private void updataUi(MyTaskResp vb, int status) {
            // Mode 0 drops a reviewed item from the list; other modes keep it and show the new
            // status.
            if(adpt.mDisplayType == 0) {
                clear(vb);
            } else {
                changeStatus(vb, status);
            }
        }

        private void changeStatus(MyTaskResp vb, int status) {
            // Status is stored as a string because the binding compares it with "1"; the full
            // refresh rebinds every visible row.
            vb.setStatus(status+"");
            adpt.notifyDataSetChanged();
        }

        private void clear(MyTaskResp beanII){
            // Event 14 is posted whenever the list is not empty, even if the item is no longer in
            // it; List.remove matches by equals and does nothing when there is no match.
            List<MyTaskResp> list = adpt.getDataList();
            if(!list.isEmpty()){
                EventBus.getDefault().post(new EventBusUtils.Events<>(14));
                list.remove(beanII);
                adpt.notifyDataSetChanged();
            }
        }

        /**
         * Builds one VideoDetailResp per item in the adapter's list, in order; Integer.parseInt
         * throws NumberFormatException if a homework id or status is not a whole number.
         */
        private ArrayList<VideoDetailResp> converVR(){
            ArrayList<VideoDetailResp> vlist = new ArrayList<>();
            List<MyTaskResp> list = adpt.getDataList();
            for (MyTaskResp resp: list) {
                VideoDetailResp vd = new VideoDetailResp();
                vd.homework_id = Integer.parseInt(resp.getHomework_id());
                vd.title = resp.getTitle();
                vd.user_id = resp.getUser_id();
                vd.nickname = resp.getNickname();
                vd.head_img = resp.getHead_img();
                vd.cover_url = resp.getCover_url();
                vd.video_url = resp.getVideo_url();
                vd.share_url = resp.getShare_url();
                vd.status = Integer.parseInt(resp.getStatus());
                vlist.add(vd);
            }
            return vlist;
        }
    }
}
