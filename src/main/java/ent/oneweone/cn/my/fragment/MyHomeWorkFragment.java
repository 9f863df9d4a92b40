/*
 * Lists homework videos for the class chapter held in reqJson. execHttptask stores that chapter
 * and asks the presenter for the current page, using type 2 on tab 0 and type 1 otherwise. Until a
 * chapter has been passed in, loads either finish the refresh or show the empty layout. Tapping an
 * item opens DoHomeWorkAct with the tab position, the tapped index and the whole adapter list.
 */
package ent.oneweone.cn.my.fragment;

import android.os.Bundle;

import com.base.ui.activity.BaseXTaskWrap;
import com.base.ui.adapter.IAdapterCallback;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.base.ui.presenter.Presenter;
import com.library.common.Keys;
import com.library.util.EventBusUtils;
import com.library.util.piano.JumperHelper;
import com.library.util.piano.Tools;

import ent.oneweone.cn.my.adapters.MyHomeWorkAdapt;
import ent.oneweone.cn.my.bean.resp.TaskChapterResp;
import ent.oneweone.cn.my.presenter.HomeworkListPresenter;

import java.util.ArrayList;
import java.util.List;

import sellelix.cn.appwidgets.ClassContentFunLayout;
import sellelix.cn.douyinplayer.DoHomeWorkAct;
import sellelix.cn.douyinplayer.bean.req.HomeWorkListReq;
import sellelix.cn.douyinplayer.bean.resp.VideoDetailResp;

@Presenter(HomeworkListPresenter.class)
public class MyHomeWorkFragment extends BaseXTaskWrap<VideoDetailResp, HomeworkListPresenter> {
    /**
     * Chapter and class to load. It stays null until execHttptask receives one, and item taps
     * overwrite its ids with those of the tapped video.
     */
    TaskChapterResp reqJson;

    @Override
    public BaseRecyclerViewAdapter createAdapt() {
        return mCommAdpt = new MyHomeWorkAdapt(mContext, position).itemClicks(new IAdapterCallback<ClassContentFunLayout, VideoDetailResp>() {
            @Override
            public void itemCallback(ClassContentFunLayout layout, VideoDetailResp data, int position) {
                try {
                    if (data != null && reqJson != null) {
                        // Copies the tapped item's chapter and class ids into reqJson, so later
                        // reloads request that item's chapter.
                        reqJson.setChapter_id(data.chapter_id);
                        reqJson.setClass_id(data.class_id);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("key_int", optPosition());
                    // Inside this callback, position is the tapped item's index and shadows the
                    // fragment's tab position, which is why optPosition is used for the tab.
                    bundle.putInt("key_int1", position);
                    // The list is cast to ArrayList so it can be stored as Serializable. A cast
                    // failure is caught below, and in that case the screen is not opened.
                    bundle.putSerializable("key_beans", (ArrayList) mCommAdpt.mDataList);
                    JumperHelper.launchActivity(mContext, DoHomeWorkAct.class, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initViewII() {

    }

    public int optPosition() {
        return position;
    }

    @Override
    public void initData() {

        // With no chapter there is nothing to request: a refresh is simply completed, while a
        // first load shows the empty layout.
        if (reqJson == null) {
            if (isRefresh) {
                requestComplete();
            } else {
                tryShowEmptyLayout();
            }
        } else {
            execHttptask(reqJson);
        }
    }

    public void execHttptask(TaskChapterResp reqJson) {
        this.reqJson = reqJson;
        // Needs both a bound presenter and a chapter. For example, tab 0 with a chapter set sends
        // type 2 together with mCurrentPage.
        if (getPresenter() != null && this.reqJson != null) {
            HomeWorkListReq req = new HomeWorkListReq();
            req.chapter_id = reqJson.getChapter_id();
            req.class_id = reqJson.getClass_id();
            req.page = mCurrentPage;
            if (position == 0) {
                req.type = 2;
            } else {
                req.type = 1;
            }
            getPresenter().request(req, mCurrentPage, true);
        } else {
            // When no chapter is set during a refresh, the refresh is still completed. A missing
            // presenter alone leaves it as is.
            if (this.reqJson == null && isRefresh)
                requestComplete();
        }
    }

    @Override
    public void optResp(List<VideoDetailResp> resp, int mCurrentPage) {
        super.optResp(resp, mCurrentPage);
    }

    @Override
    public void doEvents(EventBusUtils.Events events) {
        super.doEvents(events);
        switch (events.cmd) {
            // Command 14 without a tag reloads only on tab 1, and with a tag reloads on any tab.
            // It then falls through, so the sync/login case requests again, which makes a tab-1 or
            // tagged event load twice.
            case 14:
                if (Tools.isEmpty(events.tag)) {
                    if (position == 1) {
                        execHttptask(reqJson);
                    }
                } else {
                    execHttptask(reqJson);
                }
                // falls through
            case Keys.CMD_SYNC:
            case Keys.KEY_CMD_LOGIN_SUCCESS:
                execHttptask(reqJson);
                break;
        }
    }
}
