/*
 * Loads a page of VideoDetailResp items for the homework list through the shared model and hands
 * the list or the error back to the view. The page number given to request is echoed unchanged in
 * both callbacks, so the view can tell which page a reply belongs to.
 */
package ent.oneweone.cn.my.presenter;

import com.base.ui.presenter.Abs;
import com.base.ui.presenter.CommView;
import com.common.http.bean.BaseReq;
import com.common.http.callback.HttpCallback;

import java.util.List;

import sellelix.cn.douyinplayer.bean.resp.VideoDetailResp;

public class HomeworkListPresenter extends Abs<CommView<VideoDetailResp, HomeworkListPresenter>> {
    @Override
    public void request(BaseReq request, int page) {
        mCommModel.doHttpRequest(request, new HttpCallback<List<VideoDetailResp>>() {
            @Override
            public void onSuccess(List<VideoDetailResp> resp) {
                getView().optResp(resp, page);
            }

            @Override
            public void onError(int code, Throwable e) {
                // Reads e.getMessage() with no null test, so this path expects a non-null
                // throwable and an attached view.
                getView().showError(code, e.getMessage(), page);
            }
        });
    }
}
