/*
 * Serves the detail screen by mapping each cmd to a response type. The cart-count commands parse a
 * GoodsCartNumResp, the lesson-info command a LessonInfoResp, the become-teacher command a plain
 * BaseBean, and the price-level command a list of PriceLevelResp. Any other cmd parses a
 * GoodsDetailResp. Only that last one goes to optResp; all the others go to optRespEx with the cmd
 * so the view can branch on it. Every error path wraps showError in try/catch, so a null view or a
 * null throwable is printed rather than thrown.
 */
package sellelix.cn.trial.shoppingcity.presenter;

import com.base.ui.presenter.Abs;
import com.base.ui.presenter.CommViewEx;
import com.common.http.bean.BaseBean;
import com.common.http.bean.BaseReq;
import com.common.http.callback.HttpCallback;
import com.library.common.Keys;

import java.util.List;

import sellelix.cn.trial.bean.resp.GoodsCartNumResp;
import sellelix.cn.trial.bean.resp.GoodsDetailResp;
import sellelix.cn.trial.bean.resp.LessonInfoResp;
import sellelix.cn.trial.bean.resp.PriceLevelResp;

public class GoodsDetailsPresenter extends Abs<CommViewEx<GoodsDetailResp, GoodsDetailsPresenter>> {

  @Override
  public void request(BaseReq req, final int cmd) {
    switch (cmd) {
      // Both cart commands share one handler because both parse the same GoodsCartNumResp.
      case Keys.CMD_SHOPPING_CART_ADD://请求课程已加购数量
      case Keys.CMD_SHOPPING_CART_GOODS_NUM://课程已加购数量
        mCommModel.doHttpRequest(req, new HttpCallback<GoodsCartNumResp>() {
          @Override
          public void onError(int code, Throwable throwable) {
            try {
              getView().showError(code, throwable.getMessage(), cmd);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }

          @Override
          public void onSuccess(GoodsCartNumResp goodsCartNumResp) {
            getView().optRespEx(goodsCartNumResp, cmd);
          }
        });
        break;
      case Keys.CMD_LESSON_INFO_REQ:
        mCommModel.doHttpRequest(req, new HttpCallback<LessonInfoResp>() {

          @Override
          public void onError(int code, Throwable throwable) {
            try {
              getView().showError(code, throwable.getMessage(), cmd);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }

          @Override
          public void onSuccess(LessonInfoResp lessonInfoResp) {
            getView().optRespEx(lessonInfoResp, cmd);

          }
        });
        break;

      // The nested switch acts as a second tier: CMD_BECOME_TEACHER and CMD_PRICE_LEVEL are
      // reached only when cmd matches none of the outer cases.
      default:
        switch (cmd) {
          case Keys.CMD_BECOME_TEACHER:
            mCommModel.doHttpRequest(req, new HttpCallback<BaseBean>() {
              @Override
              public void onError(int code, Throwable throwable) {
                try {
                  getView().showError(code, throwable.getMessage(), cmd);
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }

              @Override
              public void onSuccess(BaseBean baseBean) {
                getView().optRespEx(baseBean, cmd);
              }
            });
            break;
          case Keys.CMD_PRICE_LEVEL:// 价格等级列表
            mCommModel.doHttpRequest(req, new HttpCallback<List<PriceLevelResp>>() {

              @Override
              public void onError(int code, Throwable throwable) {
                try {
                  getView().showError(code, throwable.getMessage(), cmd);
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }

              @Override
              public void onSuccess(List<PriceLevelResp> priceLevelResps) {
                getView().optRespEx(priceLevelResps, cmd);
              }
            });
            break;
          // Any unrecognised cmd is treated as the main detail request, so a new cmd needs its own
          // case or it will be parsed as GoodsDetailResp.
          default:
            mCommModel.doHttpRequest(req, new HttpCallback<GoodsDetailResp>() {
              @Override
              public void onError(int code, Throwable throwable) {
                try {
                  getView().showError(code, throwable.getMessage(), cmd);
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }

              @Override
              public void onSuccess(GoodsDetailResp goodsDetailResp) {
                getView().optResp(goodsDetailResp, cmd);
              }
            });
            break;
        }
    }
  }
}
