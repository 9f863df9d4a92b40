/*
 * Hosts a SearchFragment under a custom search navigation bar and hands that bar's input box, back
 * button and right button to the fragment. As the user types, the right button switches between
 * 搜索, which asks the fragment to search, and 取消, which closes the screen; the keyboard's search
 * action also starts the search. initViews writes into mSearchFragment, so it relies on
 * initFragments having created the fragment first.
 */
package sellelix.cn.trial.shoppingcity.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.zalsafen.common.widget.ClearEditText;

import com.base.ui.activity.BaseActivityWraps;
import com.base.ui.fragment.BaseFragment;
import com.zalsafen.ydsteacher.shoppingcity.R;

import sellelix.cn.trial.shoppingcity.fragment.SearchFragment;

public class SearchAct extends BaseActivityWraps implements TextView.OnEditorActionListener {
    public SearchFragment mSearchFragment;

    private ClearEditText mClearEditText;
    private View mBackTv;
    private TextView mCancelTv;

    /**
     * Turns true the first time the box holds text and is never set back to false in this class;
     * it is public so other code can read it.
     */
    public boolean beginSearch = false;

    public SearchAct() {
        // The base toolbar is off because initViews installs its own search navigation layout.
        isNeedShowToolbar = false;
    }

    @Override
    public BaseFragment initFragments() {
        // ADJUST_PAN pans the window when the keyboard opens instead of resizing it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        return mSearchFragment = new SearchFragment();
    }

    @Override
    public void initViews() {
        try {
            mClearEditText = setupNavigationView(R.layout.search_navigation_layout).initBaseNavigation(this).findViewById(mNavigationWrap.build(), R.id.common_search_widget);
            mBackTv = mNavigationWrap.build().findViewById(R.id.navigation_back_btn);
            mCancelTv = mNavigationWrap.build().findViewById(R.id.navigation_right_btn);

            // The fragment gets the same view objects, so it can read the query and change the
            // buttons itself.
            mSearchFragment.mClearEditText = mClearEditText;
            mSearchFragment.mCancelTv = mCancelTv;
            mSearchFragment.mBackTv = mBackTv;

            // Stays hidden until the first text change makes it visible with one of its two
            // labels.
            mCancelTv.setVisibility(View.GONE);
            mCancelTv.setTextColor(mContext.getResources().getColor(R.color.primary_style_start_color));
            mClearEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Non-empty text turns the right button into 搜索; clearing the box back to
                    // empty shows 取消 and brings the fragment's history list to the front.
                    if (s.length() != 0) {
                        if (!beginSearch)
                            beginSearch = true;
                        mCancelTv.setVisibility(View.VISIBLE);
                        mCancelTv.setText("搜索");
                    } else {
                        mCancelTv.setVisibility(View.VISIBLE);
                        mCancelTv.setText("取消");

                        if(mSearchFragment != null){
                            mSearchFragment.mHistoryListView.bringToFront();
                        }
                    }
                }
            });

            mClearEditText.setOnEditorActionListener(this);
        } catch (Exception e) {
            // Any failure while wiring the bar is only printed, and the screen keeps running.
            e.printStackTrace();
            System.out.println("搜索界面异常:" + e);
        }

        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's label alone picks the action: 取消 finishes the activity, 搜索 starts a
                // search, and any other text does nothing.
                String strTemp = mCancelTv.getText().toString().trim();
                if ("取消".equals(strTemp)) {
                    finish();
                } else if ("搜索".equals(strTemp)) {
                    toSearch();
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (EditorInfo.IME_ACTION_SEARCH == actionId) {
            toSearch();
        }
        // Returning false leaves the editor's default handling of the action in place after the
        // search has been triggered.
        return false;
    }

    private void toSearch() {
        // toSearch does nothing while no fragment exists.
        if (mSearchFragment != null) {
            mSearchFragment.beginSearch();
        }
    }
}
