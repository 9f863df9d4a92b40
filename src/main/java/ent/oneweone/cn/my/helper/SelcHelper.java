/*
 * Opens a popup that shows two lists for one ClassListResp: a title list of its lessons and a
 * content list of chapters. show creates the PopupWindowWraps, fills the layout in the onDeal
 * callback, shows it anchored to the given view and returns the wrapper so the caller can keep a
 * handle on it.
 */
package ent.oneweone.cn.my.helper;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import cn.zalsafen.common.widget.PopupWindowWraps;

import com.library.util.piano.ToastUtil;

import ent.oneweone.cn.my.R;
import ent.oneweone.cn.my.adapters.SelcContentAdapt;
import ent.oneweone.cn.my.adapters.SelcTitleAdapt;
import ent.oneweone.cn.my.bean.resp.ClassListResp;
import ent.oneweone.cn.my.bean.resp.TaskLessonResp;

import java.util.List;

import ss.com.reslib.widget.IRecyclerView;

public class SelcHelper {
    public static PopupWindowWraps show(final Activity act, View v, final ClassListResp item) {
        PopupWindowWraps popupWindowWraps = new PopupWindowWraps(act);
        popupWindowWraps.fitDatas(R.layout.selc_func_layout, new PopupWindowWraps.DealPopwindowListener() {
            // Both adapters are kept on the listener instance so that onDeal can bind them to each
            // other.
            SelcTitleAdapt mSelcTitleAdapt;
            SelcContentAdapt mSelcContentAdapt;

            @Override
            public void onDeal(View contentView, PopupWindow popupWindow) {
                IRecyclerView titleFuncLayout = (IRecyclerView) contentView.findViewById(R.id.titile_func_layout);
                IRecyclerView contentFuncLayout = (IRecyclerView) contentView.findViewById(R.id.content_func_layout);

                List<TaskLessonResp> lesson_info = item.lesson_info;
                // A null or empty lesson list only shows a toast, and neither list gets an
                // adapter.
                if (lesson_info == null || lesson_info.size() <= 0) {
                    ToastUtil.showShort("没有课程数据");

                    return;
                }

                titleFuncLayout.setAdapter(mSelcTitleAdapt = new SelcTitleAdapt(contentView.getContext(), lesson_info));

                // Clears isSelc on every lesson, the same objects just handed to the title
                // adapter, so any selection flag left from earlier use is reset.
                for (TaskLessonResp lessonResp : lesson_info) {
                    lessonResp.isSelc = false;
                }

                // The content list starts with the first lesson's chapters, and bindAdapt is then
                // given that same first lesson to link the title adapter to the content adapter.
                contentFuncLayout.setAdapter(mSelcContentAdapt = new SelcContentAdapt(contentView.getContext(), lesson_info, lesson_info.get(0).getChapter_info()));

                mSelcTitleAdapt.bindAdapt(mSelcContentAdapt, lesson_info.get(0));
            }
        }).shows(v);

        return popupWindowWraps;
    }
}
