/*
 * Pairs the live list screen's view, which adds a banner callback to the list view, with its
 * presenter, which adds IM login and watch requests.
 */
package com.zalsafen.ydsteacher.ui.home.liveteacher.logic;

import com.base.contract.DataListContract;
import com.common.http.bean.BaseBean;
import com.zalsafen.ydsteacher.bean.local.BannerBean;

import java.util.List;

public class ILiveTeacherContract {

    public interface IView<B extends BaseBean> extends DataListContract.IDataListView<B> {


        void loadBannerCallback(List<BannerBean> data);
    }

    public interface IPresenter extends DataListContract.Presenter {


        void getLoginIM(String teacher_id);

        /**
         * 观看直播
         * @param live_id
         */
        void watchLive(String live_id);

    }
}
