/*
 * Extends the shared data-list contract so a task presenter can be given a type, class id and
 * chapter id before it loads.
 */
package ent.oneweone.cn.my.contract;

import com.base.contract.DataListContract;
import com.common.http.bean.BaseBean;

public interface IMyTaskContract {
    interface IPresenter extends DataListContract.Presenter {
        void setParameters(String type, String classId, String chapterId);
    }


    interface IView<B extends BaseBean> extends DataListContract.IDataListView<B> {
    }
}
