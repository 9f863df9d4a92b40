/*
 * Builds the piano-key views for the journey timeline, one per TimeLineBean, for
 * PianoJourneyActivity, which calls getView itself and adds the views to a horizontal layout.
 * bindData sets the key's layout params, spreads the title over three text views and shows the
 * lock icon for locked items. resetKeyboard picks which black-key images flank the key from its
 * place in a seven-key octave.
 */
package com.zalsafen.ydsteacher.ui.my.pianojourney.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.base.ui.adapter.listview.BaseListViewAdapter;
import com.base.ui.adapter.recycler.AbsViewHolder;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.local.TimeLineBean;

public class PianoKeyAdapter extends BaseListViewAdapter<TimeLineBean> {

    public PianoKeyAdapter(Context c) {
        super(c);
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_my_piano_journey_key;
    }

    class ViewHolder extends AbsViewHolder<TimeLineBean> {

        private LinearLayout.LayoutParams mItemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        public ViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void bindView() {

        }

        @Override
        public void bindData(TimeLineBean bean, int position, Object... params) {

            resetKeyboard(position);
            // Only the first key gets a -1 left margin; the others are set back to 0 because the
            // holder's params object keeps its last value.
            if (position == 0) {
                mItemParams.leftMargin = -1;
            } else {
                mItemParams.leftMargin = 0;
            }
            mRootView.setLayoutParams(mItemParams);

            // A null or empty title clears the three text views.
            if (!TextUtils.isEmpty(bean.getTitle())) {
                // The first and last characters go to the top and bottom views and the rest to the
                // center, so "ABCD" gives A, BC, D.
                String str_top = bean.getTitle().substring(0, 1);
                // Math.max keeps the end index from dropping below the start, so a one-character
                // title "A" gives A, an empty center, and A.
                String str_center = bean.getTitle().substring(1, Math.max(1, bean.getTitle().length() - 1));
                String str_bottom = bean.getTitle().substring(bean.getTitle().length() - 1);

                setText(R.id.key_top_tv, str_top);
                setText(R.id.key_center_tv, str_center);
                setText(R.id.key_bottom_tv, str_bottom);
            } else {
                setText(R.id.key_top_tv, "");
                setText(R.id.key_center_tv, "");
                setText(R.id.key_bottom_tv, "");
            }

            // INVISIBLE rather than GONE keeps the lock icon's space, so every key keeps the same
            // layout.
            if (bean.isLock()) {
                setViewVisible(R.id.item_lock_iv, View.VISIBLE);
            } else {
                setViewVisible(R.id.item_lock_iv, View.INVISIBLE);
            }

        }


        private void resetKeyboard(int position) {
            // remain is the key's index within a seven-key octave, 0 to 6; the branch for
            // positions up to 6 gives the same value as position % 7.
            int remain = -1;
            if (position > 6) {
                remain = position % 7;
            } else {
                remain = position;
            }

            // Together with the switch, this puts black keys between keys 0-1, 1-2, 3-4, 4-5 and
            // 5-6 of each octave. For example, position 9 has remain 2, so only the left image
            // shows, and remain 6 also shows only the left one.
            if (remain != 0 && remain % 6 == 0) {
                setViewVisible(R.id.item_black_key_left_iv, View.VISIBLE);
                setViewVisible(R.id.item_black_key_right_iv, View.INVISIBLE);
            } else {

                switch (remain % 6) {
                    case 0:
                        setViewVisible(R.id.item_black_key_left_iv, View.INVISIBLE);
                        setViewVisible(R.id.item_black_key_right_iv, View.VISIBLE);
                        break;
                    case 1:
                        setViewVisible(R.id.item_black_key_left_iv, View.VISIBLE);
                        setViewVisible(R.id.item_black_key_right_iv, View.VISIBLE);
                        break;

                    case 2:
                        setViewVisible(R.id.item_black_key_left_iv, View.VISIBLE);
                        setViewVisible(R.id.item_black_key_right_iv, View.INVISIBLE);

                        break;
                    case 3:
                        setViewVisible(R.id.item_black_key_left_iv, View.INVISIBLE);
                        setViewVisible(R.id.item_black_key_right_iv, View.VISIBLE);
                        break;

                    case 4:
                        setViewVisible(R.id.item_black_key_left_iv, View.VISIBLE);
                        setViewVisible(R.id.item_black_key_right_iv, View.VISIBLE);
                        break;

                    case 5:
                        setViewVisible(R.id.item_black_key_left_iv, View.VISIBLE);
                        setViewVisible(R.id.item_black_key_right_iv, View.VISIBLE);
                        break;


                }
            }

            // 重置最后右键
            if (position == getDataListSize() - 1) {
                // This check must come after the switch so it overrides it; it compares against
                // the full list size, so the final key never shows a right black key.
                setViewVisible(R.id.item_black_key_right_iv, View.INVISIBLE);
            }
        }

    }
}
