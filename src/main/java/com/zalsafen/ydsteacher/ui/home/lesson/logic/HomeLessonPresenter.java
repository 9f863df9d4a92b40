/*
 * Loads the lesson screen's banner and lesson list. loadBanner posts a HomeLessonBannerReq and
 * hands the banners to loadBannerCallback, ignoring errors. loadData fetches lesson groups and
 * flattens them into one list where each group becomes a section item followed by its lessons. It
 * then builds a map from tab title to the adapter position of each section, gives that map to the
 * view, and passes the flat list to loadListsuccess.
 */
package com.zalsafen.ydsteacher.ui.home.lesson.logic;

import com.base.ui.presenter.DataListPresenter;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.library.util.res.ResHelper;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.local.BannerBean;
import com.zalsafen.ydsteacher.bean.req.HomeLessonBannerReq;
import com.zalsafen.ydsteacher.bean.req.HomeLessonList;
import com.zalsafen.ydsteacher.bean.resp.HomeLessonListResp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HomeLessonPresenter extends DataListPresenter<IHomeLessonContract.IHomeLessonView>
    implements IHomeLessonContract.IHomeLessonPresenter{

    @Override
    public void loadBanner() {
        HttpLoader.getInstance().postWithForm(new HomeLessonBannerReq(), new HttpCallback<List<BannerBean>>() {

            @Override
            public void onSuccess(List<BannerBean> bean) {
                if (getView() != null) {
                    getView().loadBannerCallback(bean);
                }
            }

            // A failed banner request is ignored, so the banner stays unbound.
            @Override
            public void onError(int code, Throwable e) {

            }
        });
    }

    @Override
    public void loadData(final boolean isLoadMore) {
        HttpLoader.getInstance().postWithForm(new HomeLessonList(), new HttpCallback<List<HomeLessonListResp>>() {
            @Override
            public void onError(int i, Throwable throwable) {
                loadListError(isLoadMore, throwable);
            }

            @Override
            public void onSuccess(List<HomeLessonListResp> list) {
                // Insertion order is kept, so tab order follows group order; a repeated type name
                // keeps its first slot but takes the later position.
                LinkedHashMap<String, Integer> titles = new LinkedHashMap<>();
                String all = ResHelper.getInstance().getString(R.string.all);
                // The "all" tab maps to position 0, the top of the list.
                titles.put(all, 0);

                List<HomeLessonListResp> items = new ArrayList<>();

                if (null != list) {
                    for (int i = 0; i < list.size(); i++ ) {
                        // each group: a section header followed by its lessons; the title maps to the header's position
                        titles.put(list.get(i).getType_name(), items.size());
                        items.add(new HomeLessonListResp(list.get(i).getType_name(), true));
                        // Example: group A with 3 lessons and B with 2 give [A, a1, a2, a3, B, b1,
                        // b2], titles {all:0, A:0, B:4}, and a3 and b2 flagged last; an empty
                        // group still gets a header row and a title but flags nothing.
                        int lastIndex = list.get(i).getList().size() - 1;
                        if (lastIndex >= 0) {
                            ((HomeLessonListResp) list.get(i).getList().get(lastIndex)).setLast(true);
                            items.addAll(list.get(i).getList());
                        }
                    }

                }
                // The tabs get their positions before the list is delivered; a null list still
                // yields just {all:0} and an empty list.
                if (getView() != null) {
                    getView().loadTitleCallback(titles);
                }
                // Runs even when the view is null; loadListError on the error path gets the same
                // isLoadMore flag.
                loadListsuccess(isLoadMore, items);

            }

        });
    }




}
