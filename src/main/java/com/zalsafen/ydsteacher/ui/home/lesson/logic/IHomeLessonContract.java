/*
 * Adds banner loading and section tabs to the shared list contract: the presenter gains
 * loadBanner, and the view receives the banners and a map of tab titles to adapter positions.
 */
package com.zalsafen.ydsteacher.ui.home.lesson.logic;

import com.base.contract.DataListContract;
import com.zalsafen.ydsteacher.bean.local.BannerBean;

import java.util.LinkedHashMap;
import java.util.List;

public interface IHomeLessonContract {
    public interface IHomeLessonView<B> extends DataListContract.IDataListView<B> {
        void loadBannerCallback(List<BannerBean> data);
        /**
         * Keys are in insertion order and give the tab order; each value is the adapter position
         * that tab scrolls to.
         */
        void loadTitleCallback(LinkedHashMap<String, Integer> titles);


    }

    public interface IHomeLessonPresenter extends DataListContract.Presenter {
        public void loadBanner();
    }
}
