/*
 * Lets the user choose a campus from a list of SchoolInfoResp passed in the bundle under
 * "key_bean". The list is shown as a title column plus a single-column content list, linked
 * through the title adapter and starting with the first entry. The screen closes when a
 * KEY_CHANGE_SHCOOL_ADDRESS event arrives.
 */
package sellelix.cn.trial.shoppingcity.activity;

import com.base.ui.activity.BaseActivityWrap;
import com.library.common.Keys;
import com.library.util.EventBusUtils;
import com.library.util.piano.Tools;
import com.zalsafen.ydsteacher.shoppingcity.R;

import java.util.ArrayList;

import sellelix.cn.adapt.ShcoolInfoContentAdapt;
import sellelix.cn.adapt.ShcoolInfoTitleAdapt;
import sellelix.cn.trial.bean.resp.SchoolInfoResp;

import ss.com.reslib.widget.IRecyclerView;

/**
 * 选择校区
 */
public class AddressSeleterAct extends BaseActivityWrap {
    private IRecyclerView mTitleFuncRecycleView;
    private IRecyclerView mContentFuncRecycleView;
    ShcoolInfoTitleAdapt mSelcTitleAdapt;
    ShcoolInfoContentAdapt mSelcContentAdapt;
    ArrayList<SchoolInfoResp> addressInfos;

    @Override
    public int getContentViewRsId() {
        // The bundle is read here because this runs before initView, which needs the list. A
        // missing list becomes an empty one.
        addressInfos = (ArrayList<SchoolInfoResp>) mBundle.getSerializable("key_bean");
        if (null == addressInfos) {
            addressInfos = new ArrayList<>();
        }
        return R.layout.activity_address_seleter;
    }

    @Override
    public void initView() {
        title("选择校区");
        mTitleFuncRecycleView = (IRecyclerView) findViewById(R.id.titile_func_layout);
        mContentFuncRecycleView = (IRecyclerView) findViewById(R.id.content_func_layout);
        mTitleFuncRecycleView.setBackgroundColor(getResources().getColor(R.color.color_f5f6f7));
        mContentFuncRecycleView.setBackgroundColor(getResources().getColor(R.color.white));


        // With no entries, only a toast is shown and neither list gets an adapter.
        if (null == addressInfos || addressInfos.isEmpty()) {
            Tools.showToast("获取数据信息失败~");
        } else {
            mTitleFuncRecycleView.setAdapter(mSelcTitleAdapt = new ShcoolInfoTitleAdapt(this, addressInfos));
            mContentFuncRecycleView.doGridLayout(1);
            // The content list opens with the child list of the first entry, matching the entry
            // passed to bindAdapt below.
            mContentFuncRecycleView.setAdapter(mSelcContentAdapt = new ShcoolInfoContentAdapt(this, addressInfos, addressInfos.get(0).list));
            mSelcTitleAdapt.bindAdapt(mSelcContentAdapt, addressInfos.get(0));
        }
    }

    @Override
    public void initData() {

    }


    public void hit() {

    }

    @Override
    public void doEvents(EventBusUtils.Events event) {
        super.doEvents(event);
        // Closing on this event ends the screen once a campus change is broadcast; any other
        // command is ignored here.
        switch (event.cmd) {
            case Keys.KEY_CHANGE_SHCOOL_ADDRESS:
                finish();
                break;
        }
    }
}
