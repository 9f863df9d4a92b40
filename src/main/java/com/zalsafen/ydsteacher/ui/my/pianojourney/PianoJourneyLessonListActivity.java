/*
 * Lists the user's piano courses in a recycler view loaded through
 * PianoJourneyLessonListPresenter, with each row bound by PianoCourseListAdapter.
 */
package com.zalsafen.ydsteacher.ui.my.pianojourney;

import android.view.View;

import cn.jzvd.JZVideoPlayer;
import cn.zalsafen.common.bean.resp.MyCourseResp;

import com.base.contract.DataListContract;
import com.base.ui.activity.BaseRecyclerViewActivity;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.base.ui.presenter.Presenter;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.ui.my.pianojourney.adapter.PianoCourseListAdapter;
import com.zalsafen.ydsteacher.ui.my.pianojourney.logic.PianoJourneyLessonListPresenter;

/**
 * @Dese 我的功能 钢琴之旅课程列表
 */
@Presenter(PianoJourneyLessonListPresenter.class)
public class PianoJourneyLessonListActivity extends BaseRecyclerViewActivity<MyCourseResp, DataListContract.Presenter> {

	@Override
	public int getContentViewRsId() {
		return R.layout.activity_my_piano_journey_lesson_list;
	}

	@Override
	public int getRecyclerId() {
		return R.id.rv_view;
	}

	@Override
	public void init() {

	}

	@Override
	public void initView() {

	}

	@Override
	public void initListener() {

	}

	@Override
	public void setViewsValue() {
		// The adapter is set up before the first load so the results have somewhere to go;
		// initData(false) asks for a fresh list, not another page.
		setupAdapter();
		initData(false);
		getRecyclerView().showRefresh();
		// Paging is turned off, so only the rows from the first load are shown.
		getRecyclerView().setLoadingMoreEnabled(false);
	}

	@Override
	public BaseRecyclerViewAdapter getAdapter() {
		return new PianoCourseListAdapter(mContext);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops and releases every JZVideoPlayer instance so playback does not outlive the screen.
		JZVideoPlayer.releaseAllVideos();
	}

	@Override
	public void onClickDispatch(View v) {
		if(v.getId() == R.id.back_btn){
			finish();
		}
	}
}
