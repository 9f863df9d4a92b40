/*
 * Shows lessons as a selectable list and drives a linked SelcContentAdapt. Tapping a lesson clears
 * the isSelc flag on every lesson and sets it on the tapped one. It then redraws this list and
 * asks the content adapter to show that lesson's chapters. bindAdapt links the content adapter and
 * loads the given lesson's chapters at once. Each row's highlight is read from isSelc, so that
 * flag is the only selection state.
 */
package ent.oneweone.cn.my.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.base.ui.adapter.recycler.AbsViewHolder;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.common.http.bean.BaseBean;

import ent.oneweone.cn.my.R;
import ent.oneweone.cn.my.bean.resp.TaskLessonResp;

import java.util.List;

public class SelcTitleAdapt extends BaseRecyclerViewAdapter<TaskLessonResp> {

    /**
     * Set by bindAdapt; stays null until then, and selc skips the chapter reload while it is null.
     */
    public SelcContentAdapt mSelcContentAdapt;

    public SelcTitleAdapt(Context mContext) {
        super(mContext);
    }

    public SelcTitleAdapt(Context mContext, List<TaskLessonResp> dataList) {
        super(mContext, dataList);
    }

    @Override
    public int getConvertViewRsId(int ViewType) {
        return R.layout.item_task_lesson_left;
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int ViewType) {
        // Passes this adapter so each holder can reach the full lesson list and the linked content
        // adapter.
        return new IAbsViewHolder(itemView,this);
    }
    public static class IAbsViewHolder extends AbsViewHolder<TaskLessonResp>{

        public SelcTitleAdapt adapt;
        public IAbsViewHolder(View itemView,SelcTitleAdapt adapt) {
            super(itemView);
            this.adapt = adapt;
        }

        @Override
        public void bindView() {
        }

        @Override
        public void bindData(TaskLessonResp item, int position, Object... payloads) {
            final TaskLessonResp lesson = item;
            TextView mNamesFuncTv = (TextView) findViewById(R.id.names_func_tv);
            View mSelcFunc0Iv = findViewById(R.id.selc_func0_iv);
            mNamesFuncTv.setText(lesson.getName());
            isSelc(lesson, mNamesFuncTv, mSelcFunc0Iv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selc(lesson);
                }
            });
        }

        /**
         * A selected lesson shows the indicator view, an f5f6f7 background and 313131 text;
         * otherwise the indicator is gone, the background is white and the text is 999999.
         */
        private void isSelc(BaseBean item, TextView mNamesFuncTv, View mSelcFunc0Iv) {
            mSelcFunc0Iv.setVisibility(item.isSelc ? View.VISIBLE : View.GONE);
            mNamesFuncTv.setBackgroundResource(item.isSelc ? R.color.color_f5f6f7 : R.color.white);
            mNamesFuncTv.setTextColor(item.isSelc ? ContextCompat.getColor(mNamesFuncTv.getContext(), R.color.color_313131) : ContextCompat.getColor(mNamesFuncTv.getContext(), R.color.color_999999));
        }

        public void selc(TaskLessonResp resp) {
            if (adapt == null){
                return;
            }
            // Clearing every flag first leaves the tapped lesson as the only flagged one among
            // this adapter's rows.
            for (TaskLessonResp item : adapt.mDataList) {
                item.isSelc = false;
            }
            TaskLessonResp lesson = resp;
            lesson.isSelc = true;
            // Redraws all rows so the previous highlight is removed as well as the new one added.
            adapt.notifyDataSetChanged();
            if (adapt.mSelcContentAdapt != null){
                adapt.mSelcContentAdapt.resetDatasouce(lesson.getLesson_id());
            }
        }
    }

    public void bindAdapt(SelcContentAdapt mSelcContentAdapt, TaskLessonResp resp) {
        // Passing the adapter already linked returns early, so the chapters are not reloaded for
        // the new lesson.
        if (this.mSelcContentAdapt == mSelcContentAdapt){
            return;
        }
        this.mSelcContentAdapt = mSelcContentAdapt;
        // resp must not be null, because its lesson id is read straight away.
        this.mSelcContentAdapt.resetDatasouce(resp.getLesson_id());
    }
}
