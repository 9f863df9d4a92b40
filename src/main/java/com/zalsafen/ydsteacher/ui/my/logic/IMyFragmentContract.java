/*
 * Pairs a presenter that fetches the user's profile with a view that receives it as a
 * UserInfosResp through getMyInfoCallback.
 */
package com.zalsafen.ydsteacher.ui.my.logic;

import com.base.ui.presenter.IBaseMvpPresenter;
import com.base.ui.view.IBaseMvpView;

import ent.zalsafen.cn.registers.bean.resp.UserInfosResp;

public interface IMyFragmentContract {
	public interface IPresenter extends IBaseMvpPresenter<IView> {
		void getMyInfo();
	}

	public interface IView extends IBaseMvpView<IPresenter> {
		void getMyInfoCallback(UserInfosResp bean);
	}
}
