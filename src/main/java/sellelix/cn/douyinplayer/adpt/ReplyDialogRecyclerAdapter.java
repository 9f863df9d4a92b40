/*
 * Adapter for the reply dialog list. Each row uses reply_dialog_item and shows a VideoDetailResp
 * as a comment: avatar, nickname, content text and creation time. Its holder is a plain static
 * class with no callback, built directly by createViewHoler.
 */
package sellelix.cn.douyinplayer.adpt;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.library.util.glide.ImageLoader;

import sellelix.cn.douyinplayer.R;
import sellelix.cn.douyinplayer.bean.resp.VideoDetailResp;

import ss.com.reslib.ResLibConfig;

public class ReplyDialogRecyclerAdapter extends BaseRecyclerViewAdapter<VideoDetailResp> {


    public ReplyDialogRecyclerAdapter(Context context) {
        super(context);
        ResLibConfig.isDebug();
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int viewType) {
        return new IAbsViewHolder(itemView);
    }

    @Override
    public int getConvertViewRsId(int position) {
        return R.layout.reply_dialog_item;
    }

    public static class IAbsViewHolder extends AbsViewHolder<VideoDetailResp> {

        public IAbsViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView() {
        }

        @Override
        public void bindData(VideoDetailResp o, int position, Object... payloads) {
            // The four views are found again on every bind, since bindView does nothing. Their ids
            // must exist in reply_dialog_item.
            ImageView mItemImage = (ImageView) findViewById(R.id.item_image);
            TextView mItemName = (TextView) findViewById(R.id.names_func_tv);
            TextView tv1 = (TextView) findViewById(R.id.content_func_tv);
            TextView tv2 = (TextView) findViewById(R.id.times_func_tv);
            mItemName.setText(o.nickname);
            tv1.setText(""+o.content);
            tv2.setText(o.create_at);
            // The avatar is loaded from head_img through the shared image loader, using the
            // holder's context.
            ImageLoader.setImage(mContext,mItemImage,o.head_img);
        }
    }


}
