/*
 * Shows a paged task list through a presenter that is first given a display type, class id and
 * chapter id, then reloaded with initData(true). Tab position 0 maps to type 2 and any other tab
 * to type 1. Tapping a task converts the whole list into VideoDetailResp objects and opens
 * DoHomeWorkAct at the tapped index. Sync, login and command-14 events reload with empty class and
 * chapter ids.
 */
package ent.oneweone.cn.my.fragment;

import android.os.Bundle;
import android.view.View;

import com.base.ui.adapter.IAdapterCallback;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.base.ui.fragment.BaseRecyclerViewFragment;
import com.base.ui.presenter.Presenter;
import com.library.common.Keys;
import com.library.util.EventBusUtils;
import com.library.util.piano.JumperHelper;
import com.library.util.piano.Tools;

import ent.oneweone.cn.my.R;
import ent.oneweone.cn.my.adapters.MyTaskAdapter;
import ent.oneweone.cn.my.bean.resp.MyTaskResp;
import ent.oneweone.cn.my.bean.resp.TaskChapterResp;
import ent.oneweone.cn.my.contract.IMyTaskContract;
import ent.oneweone.cn.my.presenter.MyTaskFragmentPresenter;

import java.util.ArrayList;
import java.util.List;

import sellelix.cn.appwidgets.ClassContentFunLayout;
import sellelix.cn.douyinplayer.DoHomeWorkAct;
import sellelix.cn.douyinplayer.bean.resp.VideoDetailResp;

@Presenter(MyTaskFragmentPresenter.class)
public class MyTaskFragment extends BaseRecyclerViewFragment<MyTaskResp, IMyTaskContract.IPresenter> implements IMyTaskContract.IView<MyTaskResp> {
    /**
     * Type sent both to the presenter and to DoHomeWorkAct. It is 0 until init sets it to 2 for
     * tab 0 or 1 otherwise.
     */
    public int mDisplayType = 0;

    @Override
    public int getRecyclerId() {
        return R.id.recyclerView;
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // Creates the adapter once, passing the tab position, and returns the same instance
        // afterwards.
        return mAdapter == null ? mAdapter = new MyTaskAdapter(mContext, position) : mAdapter;
    }


    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_task_list;
    }

    @Override
    public void init() {
        mDisplayType = position == 0 ? 2 : 1;
    }

    @Override
    public void initListener() {
        // mAdapter must already exist through getAdapter here; otherwise this call fails on a null
        // reference.
        mAdapter.itemClicks(new IAdapterCallback<ClassContentFunLayout, MyTaskResp>() {

            @Override
            public void itemCallback(ClassContentFunLayout layout, MyTaskResp resp, int position) {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putInt("key_int", mDisplayType);
                    // Here position is the tapped row index, which shadows the fragment's tab
                    // position.
                    bundle.putInt("key_int1", position);
                    bundle.putSerializable("key_beans", converVR());
                    JumperHelper.launchActivity(mContext, DoHomeWorkAct.class, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Copies each adapter row into a new VideoDetailResp in the same order, so the tapped index
     * points at the same item in the opened screen.
     */
    private ArrayList<VideoDetailResp> converVR() {
        ArrayList<VideoDetailResp> list = new ArrayList<>();
        List<MyTaskResp> mDataList = mAdapter.getDataList();
        for (MyTaskResp resp : mDataList) {
            VideoDetailResp req = new VideoDetailResp();
            // homework_id arrives as a string and is parsed. A null or non-numeric value throws
            // NumberFormatException, which the click handler catches, and then the screen does not
            // open.
            req.homework_id = Integer.parseInt((resp).getHomework_id());
            req.title = (resp).getTitle();
            req.user_id = (resp).getUser_id();
            req.nickname = (resp).getNickname();
            req.head_img = (resp).getHead_img();
            req.cover_url = (resp).getCover_url();
            req.video_url = (resp).getVideo_url();
            req.share_url = (resp).getShare_url();
            // Status is parsed the same way and fails the same way on non-numeric text.
            req.status = Integer.parseInt(resp.getStatus());
            list.add(req);
        }
        return list;
    }

    @Override
    public void addData(MyTaskResp addDatas) {
    }

    @Override
    public void initView() {

    }

    @Override
    public void setViewsValue() {
        setAdapter();
        // The first load has no class or chapter filter, and the type is sent as text, for example
        // "2" on tab 0.
        getPresenter().setParameters(mDisplayType + "", "", "");
        initData(true);
    }

    @Override
    public void onClickDispatch(View v) {

    }

    public void execHttptask(TaskChapterResp reqJson) {
        // Filters by the given class and chapter before reloading; a null reqJson fails here.
        getPresenter().setParameters(mDisplayType + "", reqJson.getClass_id(), reqJson.getChapter_id());
        initData(true);
    }

    private void execHttptask() {
        getPresenter().setParameters(mDisplayType + "", "", "");
        initData(true);
    }

    @Override
    public void doEvents(EventBusUtils.Events events) {
        super.doEvents(events);
        switch (events.cmd) {
            // Command 14 reloads on tab 1 when untagged, or on any tab when tagged. It then falls
            // through, so the sync/login case reloads again, and each of these paths clears the
            // class and chapter filter.
            case 14:
                if (Tools.isEmpty(events.tag)) {
                    if (position == 1) {
                        execHttptask();
                    }
                } else {
                    execHttptask();
                }
                // falls through
            case Keys.CMD_SYNC:
            case Keys.KEY_CMD_LOGIN_SUCCESS:
                execHttptask();
                break;
        }
    }

    @Override
    protected void lazyLoad() {

    }
}
