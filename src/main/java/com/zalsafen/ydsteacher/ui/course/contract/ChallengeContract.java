/*
 * Defines the challenge screen contract: the presenter loads challenge data, with a load-more
 * flag, for the chapter and class ids set on it, and the view takes student entries and teacher
 * data as separate calls.
 */
package com.zalsafen.ydsteacher.ui.course.contract;

import com.base.contract.DataListContract;
import com.common.http.bean.BaseBean;
import com.zalsafen.ydsteacher.bean.resp.ChallengeResp;

import java.util.List;

public class ChallengeContract {
    // region 对应的view接口
    public interface ICataLogView<B extends BaseBean> extends DataListContract.IDataListView<B> {
        void showError(String msg);

        void getStudentDataSuccess(List<ChallengeResp.StudentBean> list);

        void setTeacherData(ChallengeResp.TeacherBean teacherBean);
    }
    // endregion

    // region 对应的presenter接口
    public interface ICataLogPresenter extends DataListContract.Presenter {
        void getChallengeData(boolean isLoadMoreRequest);

        void setChapter_id(String chapter_id);
        void setClass_id(String class_id);
    }
    // endregion
}
