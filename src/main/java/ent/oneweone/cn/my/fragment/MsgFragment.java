/*
 * Shows a paged message list. Tab position 0 requests MyMsgReq pages, and any other position
 * requests SystemMsgReq pages. Sync and login-success events trigger a refresh. The adapter is
 * created once and is also given the position.
 */
package ent.oneweone.cn.my.fragment;

import com.base.ui.activity.BaseXTaskWrap;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.base.ui.presenter.Presenter;
import com.library.common.Keys;
import com.library.util.EventBusUtils;

import ent.oneweone.cn.my.adapters.MessageAdapter;
import ent.oneweone.cn.my.bean.req.MyMsgReq;
import ent.oneweone.cn.my.bean.req.SystemMsgReq;
import ent.oneweone.cn.my.bean.resp.MessageResp;
import ent.oneweone.cn.my.presenter.MyMsgPresenter;

@Presenter(MyMsgPresenter.class)
public class MsgFragment extends BaseXTaskWrap<MessageResp, MyMsgPresenter> {

    @Override
    public void initViewII() {

    }

    @Override
    public void initData() {
        // Returns without requesting if no presenter is bound yet.
        if (getPresenter() == null) return;
        if (position != 0) {
            getPresenter().request(new SystemMsgReq(mCurrentPage), mCurrentPage, true);
        } else {
            getPresenter().request(new MyMsgReq(mCurrentPage), mCurrentPage, true);
        }
    }

    @Override
    public void doEvents(EventBusUtils.Events events) {
        super.doEvents(events);
        switch (events.cmd) {
            case Keys.CMD_SYNC:
            case Keys.KEY_CMD_LOGIN_SUCCESS:
                doOnRefresh();
                break;
        }

    }

    @Override
    public BaseRecyclerViewAdapter createAdapt() {
        // Reuses the existing adapter, so repeated calls keep the same data list.
        if (mCommAdpt != null) return mCommAdpt;
        mCommAdpt = new MessageAdapter(getContext(), position);
        return mCommAdpt;
    }
}
