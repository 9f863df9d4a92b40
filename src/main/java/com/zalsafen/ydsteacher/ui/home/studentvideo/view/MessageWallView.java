/*
 * Fills a fixed message-wall layout with up to three entries, each a title and a description. The
 * layout comes from getContentViewRsId, and the init and view lifecycle hooks do nothing. All
 * content comes in through bindData.
 */
package com.zalsafen.ydsteacher.ui.home.studentvideo.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.base.ui.view.BaseLinearLayout;
import com.base.ui.view.ViewHolderWrap;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.local.MessageWallBean;

import java.util.List;

public class MessageWallView extends BaseLinearLayout {
    public MessageWallView(Context context) {
        super(context);
    }

    public MessageWallView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageWallView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Writes slot N only when the list has more than N entries. So a list of two fills the top1
     * and top2 slots, and top3 keeps whatever text it held before. Entries past the third are
     * ignored.
     */
    public void bindData(List<MessageWallBean> beans) {
        // The wrapper is built before the null check. A null list returns without touching any
        // text.
        ViewHolderWrap holderWrap = new ViewHolderWrap(getContext().getApplicationContext(), this);
        if (beans == null) {
            return;
        }
        if (beans.size() > 0) {
            MessageWallBean bean = beans.get(0);
            holderWrap.setText(R.id.top1_title_tv, bean.getTitle())
                    .setText(R.id.top1_desc_tv, bean.getContent());
        }
        if (beans.size() > 1) {
            MessageWallBean bean = beans.get(1);
            holderWrap.setText(R.id.top2_title_tv, bean.getTitle())
                    .setText(R.id.top2_desc_tv, bean.getContent());
        }
        if (beans.size() > 2) {
            MessageWallBean bean = beans.get(2);
            holderWrap.setText(R.id.top3_title_tv, bean.getTitle())
                    .setText(R.id.top3_desc_tv, bean.getContent());
        }

    }

    @Override
    public int getContentViewRsId() {
        return R.layout.view_home_message_wall;
    }

    @Override
    public void init() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setViewsValue() {

    }
}
