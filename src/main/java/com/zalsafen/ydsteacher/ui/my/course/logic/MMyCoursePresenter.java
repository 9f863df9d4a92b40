/*
 * Fetches the user's course list for a list screen: loadData posts a MyCourseReq as a form through
 * the shared HttpLoader, then hands the parsed List<MyCourseResp> or the failure to the
 * DataListPresenter list handlers. isLoadMore is passed through unchanged.
 */
package com.zalsafen.ydsteacher.ui.my.course.logic;

import android.content.Context;

import cn.zalsafen.common.bean.resp.MyCourseResp;

import com.base.ui.presenter.DataListPresenter;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.zalsafen.ydsteacher.bean.req.MyCourseReq;
import com.zalsafen.ydsteacher.ui.course.contract.MyCourseFragmentContract;

import java.util.List;

public class MMyCoursePresenter extends DataListPresenter<MyCourseFragmentContract.IMyCourseFragmentView<MyCourseResp>>
		implements MyCourseFragmentContract.IMyCourseFragmentPresenter {

	private int page = 1;
	private int pageSize = 10;
	@Override
	public void setmContext(Context c) {

	}

	@Override
	public void loadData(final boolean isLoadMore) {
		// No fields are set on the request here, so each call sends the same request whatever
		// isLoadMore is.
		MyCourseReq myListReq = new MyCourseReq();
		HttpLoader.getInstance().postWithForm(myListReq,new HttpCallback<List<MyCourseResp>>(){
			@Override
			public void onError(int code, Throwable e) {
				// The error code and the caught exception are not passed on; a new Throwable goes
				// to loadListError instead.
				loadListError(isLoadMore, new Throwable(""));
			}
			@Override
			public void onSuccess(List<MyCourseResp> myCoures) {
				loadListsuccess(isLoadMore,myCoures);
			}
		});
	}

	@Override
	public void getCourseList() {

	}


}
