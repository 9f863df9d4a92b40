/*
 * Loads the paged homework list, filtered by type, class and chapter. setParameters stores the
 * three filters. Each loadData call posts them with the inherited page counter, then hands the
 * result to the inherited list helpers with the same isLoadMore flag it was given.
 */
package ent.oneweone.cn.my.presenter;

import com.base.ui.presenter.DataListPresenter;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;

import ent.oneweone.cn.my.bean.resp.MyTaskResp;
import ent.oneweone.cn.my.contract.IMyTaskContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyTaskFragmentPresenter extends DataListPresenter<IMyTaskContract.IView<MyTaskResp>> implements IMyTaskContract.IPresenter {
    private String type;
    /**
     * These stay null until setParameters runs; a loadData call before that sends nulls for them.
     */
    private String class_id;
    private String chapter_id;

    @Override
    public void loadData(final boolean isLoadMore) {
        Map<String, Object> params = new HashMap<>();
        // page is the inherited counter, and nothing in this class advances it.
        params.put("page", page);
        params.put("type", type);
        params.put("class_id", class_id);
        params.put("chapter_id", chapter_id);

        HttpLoader.getInstance().post("homework/homework-list", params, new HttpCallback<List<MyTaskResp>>() {
            @Override
            public void onSuccess(List<MyTaskResp> resp) {
                // With no view attached the reply is ignored and loadListsuccess is not called.
                if (getView() != null) {
                    loadListsuccess(isLoadMore, resp);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                // Always reports a Throwable with an empty message, so the server's code and error
                // text are not passed on. Unlike the success path, this runs even when no view is
                // attached.
                loadListError(isLoadMore, new Throwable(""));
            }
        });
    }

    @Override
    public void setParameters(String type, String class_id, String chapter_id) {
        this.type = type;
        this.class_id = class_id;
        this.chapter_id = chapter_id;
    }
}
