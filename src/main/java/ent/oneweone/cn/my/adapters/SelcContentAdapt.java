/*
 * Shows the chapters of one lesson as a list. When given a lesson id, it flags the matching lesson
 * as selected and replaces the shown chapters with that lesson's chapter list. SelcTitleAdapt
 * calls resetDatasouce after a lesson is picked. Tapping a chapter row posts that chapter on the
 * default EventBus under KEY_CHANGE_HOME_WORK. The constructor keeps the lesson list by reference,
 * so any holder of the same list sees the isSelc flag set here.
 */
package ent.oneweone.cn.my.adapters;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.library.common.Keys;
import com.library.util.EventBusUtils;

import ent.oneweone.cn.my.R;
import ent.oneweone.cn.my.bean.resp.TaskChapterResp;
import ent.oneweone.cn.my.bean.resp.TaskLessonResp;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelcContentAdapt extends BaseRecyclerViewAdapter<TaskChapterResp> {

    /**
     * Lessons searched by resetDatasouce; the adapter's own rows come from the chapter list passed
     * to the base class.
     */
    public List<TaskLessonResp> mResp;

    public SelcContentAdapt(Context mContext, List<TaskLessonResp> resp, List<TaskChapterResp> chapterInfo) {
        super(mContext, chapterInfo);
        mResp = resp;
    }

    public void resetDatasouce(String lessonId){
        // The id "0" leaves the list as it is. A null id throws NullPointerException here, because
        // equals is called on it.
        if (lessonId.equals("0")){
            return;
        }
        if (mResp == null || mResp.isEmpty()){
            return;
        }
        TaskLessonResp resp = null;
        // Only the first lesson with a matching id is flagged. The flags on other lessons are not
        // touched by this method.
        for (TaskLessonResp item : mResp){
            if (lessonId.equals(item.getLesson_id())){
                item.isSelc = true;
                resp = item;
                break;
            }
        }
        if (resp == null ){
            return;
        }
        List<TaskChapterResp> mChapterInfo = resp.getChapter_info();
        // A lesson with no chapters keeps the previous chapters on screen, although that lesson
        // has already been flagged selected.
        if (mChapterInfo == null || mChapterInfo.size() <= 0){
            return;
        }
        // Replaces the base adapter's row list with the lesson's own list object, then redraws
        // every row.
        this.mDataList = mChapterInfo;
        notifyDataSetChanged();
    }

    @Override
    public int getConvertViewRsId(int ViewType) {
        return R.layout.item_task_lesson_right;
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int ViewType) {
        return new IAbsViewHolder(itemView);
    }
    public static class IAbsViewHolder extends AbsViewHolder<TaskChapterResp>{

        public IAbsViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView() {
        }

        @Override
        public void bindData(TaskChapterResp item, int position, Object... payloads) {
            // Captured as final so the click listener posts the chapter bound to this row at bind
            // time.
            final TaskChapterResp chapter = item;
            RelativeLayout mRoot = (RelativeLayout) findViewById(R.id.root);
            TextView mNamesFuncTv = (TextView) findViewById(R.id.names_func_tv);
            mNamesFuncTv.setText(chapter.getChapter_name());
            mRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new EventBusUtils.Events<TaskChapterResp>(chapter, Keys.KEY_CHANGE_HOME_WORK));
                }
            });
        }
    }
}
