/*
 * Routes view requests by command code to the server and reports the results to a view that shows
 * VideoDetailResp lists. Review pass and refuse commands go through ReviewHomeWorkHelper and
 * answer through optRespEx. Every command, those two included, then also goes through the shared
 * model. The model's list result reaches optResp, and its failures reach showError.
 */
package sellelix.cn.douyinplayer.presenter;

import com.base.ui.presenter.Abs;
import com.base.ui.presenter.CommViewEx;
import com.common.http.bean.BaseReq;
import com.common.http.callback.HttpCallback;
import com.library.common.Keys;
import com.library.util.piano.Tools;

import java.util.List;

import sellelix.cn.douyinplayer.bean.resp.VideoDetailResp;
import sellelix.cn.douyinplayer.helper.ReviewHomeWorkHelper;

public class HomeworkPresenter extends Abs<CommViewEx<VideoDetailResp, HomeworkPresenter>> {

    @Override
    public void request(BaseReq req, int cmd) {

        switch (cmd) {
            case Keys.CMD_REVIEW_HOMEWORK_PASS:
            case Keys.CMD_REVIEW_HOMEWORK_REFUSE:
                // A review failure only shows the exception message as a toast; unlike a model
                // failure, the view is not told.
                ReviewHomeWorkHelper.doHttp(req, new HttpCallback<Object>() {
                    @Override
                    public void onError(int code, Throwable e) {
                        Tools.showToast("" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object o) {
                        Tools.showToast("成功");
                        getView().optRespEx(o, cmd);

                    }
                });
                break;
            default:
                break;

        }

        mCommModel.doHttpRequest(req, new HttpCallback<List<VideoDetailResp>>() {
            @Override
            public void onError(int code, Throwable e) {
                getView().showError(code, e.getMessage(), cmd);
            }

            @Override
            public void onSuccess(List<VideoDetailResp> respList) {
                getView().optResp(respList, cmd);
            }
        });
    }


}
