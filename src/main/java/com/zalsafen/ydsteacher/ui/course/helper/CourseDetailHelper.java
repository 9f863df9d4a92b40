/*
 * Steps forward and backward through a three-level course catalog. The levels are the second-level
 * entries in parentBeans, their third-level children, and the fourth-level items fetched for each
 * third-level chapter. When a step stays inside the loaded fourth-level list, the item is shown at
 * once through the listener. Otherwise the helper moves to a neighbouring third-level chapter and
 * asks the listener to fetch its items, and the host must hand the fetched list back through
 * getDataCallSuccess. listFourthBeans must be set before the first step, because isLastFourth
 * reads its size.
 */
package com.zalsafen.ydsteacher.ui.course.helper;

import com.zalsafen.ydsteacher.bean.resp.CataLogResp;
import com.zalsafen.ydsteacher.bean.resp.CatalogCourseDetailResp;

import java.util.List;

public class CourseDetailHelper {

    private int posSecond;
    private int posThird;
    private int posFourth;
    private List<CataLogResp> parentBeans;
    /**
     * Children of parentBeans at posSecond; replaced whenever posSecond changes.
     */
    private List<CataLogResp.ChildrenBean> listThirdBeans;
    /**
     * Fourth-level items of the third-level chapter at posThird, filled only by getDataCallSuccess
     * or setListFourthBeans.
     */
    private List<CatalogCourseDetailResp> listFourthBeans;
    private SkipChaperListener listener;
    /**
     * Direction of the last step, read by getDataCallSuccess to choose where to land in a newly
     * fetched list.
     */
    private boolean isNext;
    private String chapterIdThird;

    public CourseDetailHelper(int posSecond, int posThird, int posFourth, List<CataLogResp> parentBeans, List<CataLogResp.ChildrenBean> listThirdBeans, SkipChaperListener listener) {
        this.posSecond = posSecond;
        this.posThird = posThird;
        this.posFourth = posFourth;
        this.parentBeans = parentBeans;
        this.listThirdBeans = listThirdBeans;
        this.listener = listener;
    }

    public void nextChapter() {
        isNext = true;

        // Carries over one level at a time, like incrementing digits. Example: with 3 second-level
        // entries, posSecond 0, 2 children, posThird 1, and 4 fourth items at posFourth 3, both
        // inner levels are at their end. So posSecond becomes 1 and posThird 0, and the items of
        // that entry's first child are requested; getDataCallSuccess later sets posFourth 0.
        if (isLastFourth()) {
            if (isLastThird()) {
                if (isLastSecond()) {
                    if (listener != null) {
                        listener.showMsg("已经到最后一节了");
                    }
                } else {
                    posSecond++;
                    listThirdBeans = null;
                    listThirdBeans = parentBeans.get(posSecond).getChildren();
                    posThird = 0;
                    getFourthData();
                }
            } else {
                posThird++;
                getFourthData();
            }
        } else {
            posFourth++;
            setSingleFourthData();
        }
    }

    private void setSingleFourthData() {
        CatalogCourseDetailResp resp = listFourthBeans.get(posFourth);
        if (listener != null) {
            listener.setFourthData(resp);
        }
    }

    private void getFourthData() {
        // With a null or empty third-level list nothing is requested and the listener is not
        // called, so the shown item stays as it was.
        if (listThirdBeans != null && listThirdBeans.size() > 0) {
            chapterIdThird = listThirdBeans.get(posThird).getChapter_id();
            if (listener != null) {
                listener.setTitleThird(listThirdBeans.get(posThird).getName());
                // Only starts the request; the fetched list must come back through
                // getDataCallSuccess.
                listener.getFourthData(chapterIdThird);
            }
        }
    }

    public void previousChapter() {
        isNext = false;
        if (isFirstFourth()) {
            if (isFirstThird()) {
                if (isFirstSecond()) {
                    if (listener != null) {
                        listener.showMsg("已经到第一节了");
                    }
                } else {
                    posSecond--;
                    listThirdBeans = null;
                    listThirdBeans = parentBeans.get(posSecond).getChildren();
                    // Stepping back into the previous second-level entry lands on its last child,
                    // so its last items are requested next.
                    posThird = listThirdBeans.size() - 1;
                    getFourthData();
                }
            } else {
                posThird--;
                getFourthData();
            }
        } else {
            posFourth--;
            setSingleFourthData();
        }
    }

    /**
     * 获取第四级数据成功
     */
    public void getDataCallSuccess(List<CatalogCourseDetailResp> list) {
        listFourthBeans = null;
        listFourthBeans = list;
        // Forward steps start at the first item of the new list, backward steps at the last; going
        // back into a chapter with 5 items gives posFourth 4.
        if (isNext) {
            posFourth = 0;
        } else {
            posFourth = list.size() - 1;
        }
        setSingleFourthData();
    }

    /**
     * 获取第四级数据失败
     */
    public void getDataCallFail() {

    }

    /**
     * 是否是最后一章节
     */
    public boolean isLastTotal() {
        return false;
    }

    /**
     * 是否是第一章节
     */
    public boolean isFirstTotal() {
        return false;
    }

    public boolean isLastSecond() {
        return parentBeans.size() - 1 == posSecond;
    }

    public boolean isLastThird() {
        return listThirdBeans.size() - 1 == posThird;
    }

    public boolean isLastFourth() {
        return listFourthBeans.size() - 1 == posFourth;
    }

    public boolean isFirstSecond() {
        // The first-position checks use <= 0, so a negative index also counts as first, while the
        // last-position checks need an exact match with size - 1.
        return posSecond <= 0;
    }

    public boolean isFirstThird() {
        return posThird <= 0;
    }

    public boolean isFirstFourth() {
        return posFourth <= 0;
    }

    public boolean isNext() {
        return isNext;
    }

    public void setNext(boolean next) {
        isNext = next;
    }


    public int getPosSecond() {
        return posSecond;
    }

    public void setPosSecond(int posSecond) {
        this.posSecond = posSecond;
    }

    public int getPosThird() {
        return posThird;
    }

    public void setPosThird(int posThird) {
        this.posThird = posThird;
    }

    public int getPosFourth() {
        return posFourth;
    }

    public void setPosFourth(int posFourth) {
        this.posFourth = posFourth;
    }

    public List<CataLogResp> getParentBeans() {
        return parentBeans;
    }

    public void setParentBeans(List<CataLogResp> parentBeans) {
        this.parentBeans = parentBeans;
    }

    public SkipChaperListener getListener() {
        return listener;
    }

    public void setListener(SkipChaperListener listener) {
        this.listener = listener;
    }

    public List<CataLogResp.ChildrenBean> getListThirdBeans() {
        return listThirdBeans;
    }

    public void setListThirdBeans(List<CataLogResp.ChildrenBean> listThirdBeans) {
        this.listThirdBeans = listThirdBeans;
    }

    public List<CatalogCourseDetailResp> getListFourthBeans() {
        return listFourthBeans;
    }

    public void setListFourthBeans(List<CatalogCourseDetailResp> listFourthBeans) {
        this.listFourthBeans = listFourthBeans;
    }

    public String getChapterIdThird() {
        return chapterIdThird;
    }

    public void setChapterIdThird(String chapterIdThird) {
        this.chapterIdThird = chapterIdThird;
    }
}
