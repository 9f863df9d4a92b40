/*
 * Builds a horizontal question row out of image cells, splitting a stem at a marker entry into a
 * front part and a back part, each drawn into its own LinearLayout. resid() supplies the layout
 * and fitDatas() binds the two containers and the answer image. The setQuestionStem overloads read
 * those bound fields, so they must run after fitDatas(). One overload shows a fixed audio icon per
 * entry. The other resolves element ids to image URLs and interleaves them with fixed drawables.
 * Every render clears its container first, so repeated calls replace the old cells instead of
 * appending to them.
 */
package com.zalsafen.ydsteacher.widget.notequestion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zalsafen.common.widget.BaseLinearViewGroup;

import com.library.util.glide.ImageLoader;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.resp.CatalogCourseDetailRespType6;

import java.util.ArrayList;
import java.util.List;

public class NoteQuestionType1Layout extends BaseLinearViewGroup {
    public LinearLayout ll_questoin_stem_front;
    public LinearLayout ll_questoin_stem_back;
    public ImageView iv_question_answer;

    /**
     * 当前题目的位置
     */
    private int currentQuestionPos;

    public int getCurrentQuestionPos() {
        return currentQuestionPos;
    }

    public void setCurrentQuestionPos(int currentQuestionPos) {
        this.currentQuestionPos = currentQuestionPos;
    }

    public NoteQuestionType1Layout(Context context) {
        super(context);
    }

    public NoteQuestionType1Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoteQuestionType1Layout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NoteQuestionType1Layout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int resid() {
        // Orientation is set as a side effect of supplying the layout id, so the row is laid out
        // horizontally.
        setOrientation(HORIZONTAL);
        return R.layout.layout_note_question_type1;
    }

    @Override
    public void fitDatas() {
        ll_questoin_stem_front = findViewById(R.id.ll_questoin_stem_front);
        ll_questoin_stem_back = findViewById(R.id.ll_questoin_stem_back);

        iv_question_answer = findViewById(R.id.iv_question_answer);
    }


    /**
     * 设置试题头
     *
     * @param listStem
     */
    public void setQuestionStem(List<String> listStem) {
        // Stays 0 when no "x" marker exists, so entry 0 is then dropped and every later entry goes
        // to the back part.
        int choicIndex = 0;
        List<String> frontList = new ArrayList<>();
        List<String> backList = new ArrayList<>();
        for (int i = 0; i < listStem.size(); i++) {
            if (listStem.get(i).equals("x")) {
                choicIndex = i;
                break;
            }
        }

        // Entries before the marker go to the front part and entries after it go to the back part;
        // the marker itself is skipped. For example, [a, b, x, c] gives front [a, b] and back [c].
        // A null entry met before the marker throws NullPointerException in the search above.
        for (int i = 0; i < listStem.size(); i++) {
            if (i < choicIndex) {
                frontList.add(listStem.get(i));
            }
            if (i > choicIndex) {
                backList.add(listStem.get(i));
            }
        }

        setQuestionStemAddImageView(frontList, ll_questoin_stem_front);
        setQuestionStemAddImageView(backList, ll_questoin_stem_back);
    }

    public void setQuestionStem(CatalogCourseDetailRespType6.QuestionListBean data, List<CatalogCourseDetailRespType6.ElementMaterialBean> list) {
        //拼接图片地址
        // 判断是什么类型题目
        switch (data.getType()) {
            // Every question type takes this branch, since the switch has no other case.
            default:

                int choicIndex = 0;
                List<String> frontList = new ArrayList<>();
                List<String> backList = new ArrayList<>();
                List<Integer> detail = data.getDetail();
                // An id of -1 marks the split; detail holds Integer ids, which are unboxed for the
                // comparison.
                int CHOICE_FLAG = -1;
                for (int i = 0; i < detail.size(); i++) {
                    if (detail.get(i) == CHOICE_FLAG) {
                        choicIndex = i;
                        break;
                    }
                }

                // Each id is resolved to a URL, and an unmatched id becomes an empty string. The
                // split works as in the String overload: ids [5, 7, -1, 9] give front URLs for 5
                // and 7 and a back URL for 9. Without a -1, the first id is dropped.
                for (int i = 0; i < detail.size(); i++) {
                    String elementUrl = getElementUrl(String.valueOf(detail.get(i)), list);
                    if (i < choicIndex) {
                        frontList.add(elementUrl);
                    }
                    if (i > choicIndex) {
                        backList.add(elementUrl);
                    }
                }
                // The front part is rendered in question form and the back part in answer form,
                // which changes the drawables placed around the URLs.
                setQuestionStemAddImageViewUrl(frontList, ll_questoin_stem_front, false);
                setQuestionStemAddImageViewUrl(backList, ll_questoin_stem_back, true);
                break;
        }
    }

    //题目显示的图片
    int[] imageResource = {R.drawable.note_common1, R.drawable.note_common2, R.drawable.note_common3, R.drawable.note_common4, R.drawable.note_common_test};

    /**
     * 答案
     *
     * @param str
     * @param ll
     * @param isAnswer 是否为答案部分
     */
    public void setQuestionStemAddImageViewUrl(List<String> str, LinearLayout ll, boolean isAnswer) {
        // Clearing first lets the same container be re-rendered without stacking old cells.
        ll.removeAllViews();

        // In answer form, drawable 3 and then drawable 1 lead the row, and drawable 1 separates
        // consecutive URLs. With two URLs u0 and u1 the row is [3], [1], u0, [1], u1. An empty
        // list shows drawable 3 alone.
        if (isAnswer) {
            if (str.size() == 0) {
                LinearLayout inflate = getOutView();
                getImageView(inflate).setImageResource(imageResource[3]);
                ll.addView(inflate);

            } else {

                for (int i = 0; i < str.size(); i++) {
                    if (i == 0) {
                        LinearLayout inflate = getOutView();
                        getImageView(inflate).setImageResource(imageResource[3]);
                        ll.addView(inflate);

                        LinearLayout inflate1 = getOutView();
                        getImageView(inflate1).setImageResource(imageResource[1]);
                        ll.addView(inflate1);
                    }

                    String element = str.get(i);
                    LinearLayout inflate = getOutView();
                    ImageLoader.loadImage0(getImageView(inflate), element);
                    ll.addView(inflate);

                    if (i != str.size() - 1) {
                        LinearLayout inflate1 = getOutView();
                        getImageView(inflate1).setImageResource(imageResource[1]);
                        ll.addView(inflate1);
                    }
                }

            }

            // Returning here keeps the question-form loop below from also running for the answer
            // part.
            return;
        }

        // In question form, each URL is followed by drawable 0 if it is first, by drawables 1 and
        // 2 if it is last, and by drawable 1 otherwise. Three URLs give u0, [0], u1, [1], u2, [1],
        // [2]. A single URL matches only the first case, giving u0, [0]; an empty list leaves the
        // container empty.
        for (int i = 0; i < str.size(); i++) {
            String element = str.get(i);

            LinearLayout inflate = getOutView();
            ImageLoader.loadImage0(getImageView(inflate), element);
            ll.addView(inflate);

            if (i == 0) {
                //如果是第一个
                LinearLayout inflate1 = getOutView();
                getImageView(inflate1).setImageResource(imageResource[0]);
                ll.addView(inflate1);

            } else if (i == str.size() - 1) {
                LinearLayout inflate1 = getOutView();
                getImageView(inflate1).setImageResource(imageResource[1]);
                ll.addView(inflate1);

                LinearLayout inflate2 = getOutView();
                getImageView(inflate2).setImageResource(imageResource[2]);
                ll.addView(inflate2);
            } else {
                LinearLayout inflate1 = getOutView();
                getImageView(inflate1).setImageResource(imageResource[1]);
                ll.addView(inflate1);
            }
        }
    }

    private LinearLayout getOutView() {
        // Each cell is a fresh inflation with no parent, so the layout_ attributes on its XML root
        // are not applied. The root must be a LinearLayout or the cast throws. mContext comes from
        // the base class.
        LinearLayout inflate = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_note_question_type6_element, null);
        return inflate;
    }

    private ImageView getImageView(LinearLayout v) {
        // Finds the ImageView with id iv inside a cell from getOutView(), or returns null if the
        // cell has none.
        ImageView imageView = v.findViewById(R.id.iv);
        return imageView;
    }

    /**
     * 答案
     *
     * @return
     */
    private ImageView getAnImageView() {
        // Inflated without a parent; the XML root must itself be an ImageView for the cast to
        // succeed.
        ImageView inflate = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.layout_note_question_type1_child_answer, null);
        return inflate;
    }

    /**
     * 获取要素
     *
     * @param elementId
     * @param list
     * @return
     */
    private String getElementUrl(String elementId, List<CatalogCourseDetailRespType6.ElementMaterialBean> list) {
        // Linear scan that returns the image URL of the first bean whose String id equals
        // elementId. Ids are compared as text, which is why the caller converts the Integer first.
        // Returns an empty string when nothing matches, and that empty string is then passed to
        // the image loader.
        for (CatalogCourseDetailRespType6.ElementMaterialBean bean : list) {
            if (bean.getId().equals(elementId)) {
                return bean.getImage_url();
            }
        }
        return "";
    }

    /**
     * 设置试题，加载图片
     * 动态创建imageview进行填加
     *
     * @param listStem
     * @param ll_questoin_stem
     */
    public void setQuestionStemAddImageView(List<String> listStem, LinearLayout ll_questoin_stem) {
        ll_questoin_stem.removeAllViews();
        for (String img : listStem) {
            // One child is inflated per entry with its root cast to ImageView, and the entry
            // string is handed only to setQuestionNoteImg.
            ImageView imageView1 = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.layout_note_question_type1_child, null);

            setQuestionNoteImg(img, imageView1);

            ll_questoin_stem.addView(imageView1);
        }
    }

    /**
     * 显示固定的音频播放图标，url 未使用
     *
     * @param url
     * @param imageView
     */
    public void setQuestionNoteImg(String url, ImageView imageView) {
        imageView.setImageResource(R.drawable.audio_play);
    }

    /**
     * 传URL版本
     *
     * @param url
     * @param imageView
     */
    public void setQuestionNoteImgUrl(String url, ImageView imageView) {
        // Hands url and imageView to ImageLoader.loadImage0, the same loader the URL cells above
        // use.
        ImageLoader.loadImage0(imageView, url);
    }

}
