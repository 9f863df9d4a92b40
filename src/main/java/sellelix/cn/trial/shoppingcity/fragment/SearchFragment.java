/*
 * Runs a goods search with a saved search history. beginSearch reads the input box, rewrites a
 * comma-separated history string in local storage with the new term first, redraws the history
 * tags and refreshes the results. initData sends the keyword and current page through one reused
 * request, and optResp picks a one- or two-column grid. When user info is loaded, the history key
 * gains the user id, so that user's terms are kept apart from the shared key. Tapping a history
 * tag fills the box and runs beginSearch again.
 */
package sellelix.cn.trial.shoppingcity.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalsafen.common.widget.ClearEditText;
import cn.zalsafen.common.widget.CommTipsHelper;

import com.base.ui.activity.BaseXTaskWrap;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.base.ui.presenter.Presenter;
import com.base.widget.FlowLayout;
import com.library.common.LocalSaveServ;
import com.library.common.LocalSaveServHelper;
import com.library.util.piano.Tools;
import com.zalsafen.ydsteacher.shoppingcity.R;
import com.vise.log.Logger;

import ent.zalsafen.cn.registers.bean.resp.UserInfosResp;

import java.util.List;

import sellelix.cn.adapt.ShoppingCityDetailsAdapt;
import sellelix.cn.trial.bean.req.GoodSearchReq;
import sellelix.cn.trial.bean.resp.Goods;
import sellelix.cn.trial.shoppingcity.presenter.SearchGoodsPresenter;

@Presenter(SearchGoodsPresenter.class)
public class SearchFragment extends BaseXTaskWrap<Goods, SearchGoodsPresenter> {

    public static final String SEARCH_VALUES = "搜索";
    public static final String CANCEL_VALUES = "取消";

    /**
     * Trimmed text of the last search. initData sends no request while it is empty.
     */
    public String keyword;

    /**
     * 历史记录,模块
     */
    public View mHistoryParentFuncLayout;
    public RelativeLayout mHistorySearchTipsFuncLayout;
    public ImageView mDelSearchHistoryFuncIv;
    public FlowLayout mHistoryListView;

    /**
     * Shared scratch buffer for building the history string. beginSearch clears it before each
     * use.
     */
    public StringBuilder sb = new StringBuilder();

    /**
     * Loaded in getContentViewRsId. When it is non-null, every history read and write uses a key
     * ending in the user id.
     */
    public UserInfosResp mUserInfos;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mDelSearchHistoryFuncIv) {
            CommTipsHelper.tips(getActivity(), "清空历史记录", "确认删除全部历史记录？", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the dialog's OK button clears history. Other taps in the dialog do
                    // nothing here.
                    if (view.getId() == R.id.ok_tv) {
                        Tools.show("删除");
                        if (mUserInfos != null) {
                            // Clearing stores an empty string rather than removing the key.
                            // optHistorys then yields a single empty element, which
                            // showHistoryLabel skips.
                            LocalSaveServ.saveString(mContext, "key_search_history" + mUserInfos.getUserId(), "");
                        } else {
                            LocalSaveServ.saveString(mContext, "key_search_history", "");
                        }
                        showHistoryLabel(mHistoryListView, optHistorys());
                    }
                }
            });
        }
    }

    @Override
    public int getContentViewRsId() {
        // Read here so later history reads and writes can choose the per-user key.
        mUserInfos = (UserInfosResp) LocalSaveServHelper.getUserInfos(mContext);
        return R.layout.activity_search_layout;
    }

    @Override
    public void initViewII() {
        mHistoryParentFuncLayout = findViewById(R.id.history_parent_func_layout);
        mHistorySearchTipsFuncLayout = (RelativeLayout) findViewById(R.id.history_search_tips_func_layout);
        mDelSearchHistoryFuncIv = (ImageView) findViewById(R.id.del_search_history_func_iv);
        mHistoryListView = (FlowLayout) findViewById(R.id.history_list_view);

        showHistoryLabel(mHistoryListView, optHistorys());

        mDelSearchHistoryFuncIv.setOnClickListener(this);
    }

    public BaseRecyclerViewAdapter createAdapt() {
        if (mCommAdpt != null) {
            return mCommAdpt;
        }
        return mCommAdpt = new ShoppingCityDetailsAdapt(mContext);
    }

    /**
     * Splits the stored history on commas. A trailing comma adds no element, because String.split
     * drops trailing empty strings.
     */
    public String[] optHistorys() {
        String[] split;
        if (mUserInfos != null) {
            String value = LocalSaveServ.getString(mContext, "key_search_history" + mUserInfos.getUserId());
            split = value.split(",");
        } else {
            String value = LocalSaveServ.getString(mContext, "key_search_history");
            split = value.split(",");
        }
        return split;
    }

    public void beginSearch() {
        keyword = mClearEditText.getText().toString().trim();
        sb.setLength(0);
        // A blank input only brings the history tags forward. Nothing is saved or searched.
        if (Tools.isEmpty(keyword)) {
            mHistoryListView.bringToFront();
        } else {
            if (mUserInfos != null) {
                String value = LocalSaveServ.getString(mContext, "key_search_history" + mUserInfos.getUserId());
                if (Tools.isEmpty(value)) {
                    // The first stored term keeps a trailing comma, for example "bag,". Later
                    // splits ignore that comma.
                    sb.append(keyword).append(",");
                    LocalSaveServ.saveString(mContext, "key_search_history" + mUserInfos.getUserId(), sb.toString());
                } else {
                    //以keyword为第一个
                    sb.append(keyword).append(",");
                    // Rebuilds the history with keyword first and drops any older copy. For
                    // example, stored "shoes,bag" with keyword "bag" becomes "bag,shoes,", then
                    // "bag,shoes" after the trim below.
                    String[] split = value.split(",");
                    if (split != null) {
                        for (String str : split) {
                            if (!str.equals(keyword)) {
                                sb.append(str).append(",");
                            }
                        }
                    }
                    // The buffer always ends with a comma here, since keyword was appended first,
                    // so this removes exactly that comma.
                    sb.setLength(sb.length() - 1);
                    Logger.e(TAG, "#历史---------#" + sb.toString());
                    LocalSaveServ.saveString(mContext, "key_search_history" + mUserInfos.getUserId(), sb.toString());
                }
            } else {
                String value = LocalSaveServ.getString(mContext, "key_search_history");
                if (Tools.isEmpty(value)) {
                    sb.append(keyword).append(",");
                    LocalSaveServ.saveString(mContext, "key_search_history", sb.toString());
                } else {
                    //以keyword为第一个
                    sb.append(keyword).append(",");
                    String[] split = value.split(",");
                    if (split != null) {
                        for (String str : split) {
                            if (!str.equals(keyword)) {
                                sb.append(str).append(",");
                            }
                        }
                    }
                    sb.setLength(sb.length() - 1);
                    Logger.e(TAG, "#历史---------#" + sb.toString());
                    LocalSaveServ.saveString(mContext, "key_search_history", sb.toString());
                }
            }

            // Redraws the tags from the newly saved string, brings the result container above the
            // history and triggers a refresh of the list.
            showHistoryLabel(mHistoryListView, optHistorys());
            mMainContentContainer.bringToFront();
            doOnRefresh();
        }
    }

    /**
     * 动态显示历史记录标签
     *
     * @param mHistoryListView
     * @param split
     */
    private void showHistoryLabel(FlowLayout mHistoryListView, String[] split) {
        // One params object is shared by all tags. setMargins takes pixels, not dp.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(30, 30, 10, 10);
        mHistoryListView.removeAllViews();
        // An array holding only an empty string still counts as non-empty, so the history layout
        // comes forward even when no tag is drawn.
        if (split != null && split.length > 0) {
            mHistoryListView.bringToFront();
        }

        // Empty entries are skipped, and each tag's view tag holds its index in the split array.
        for (int i = 0; i < split.length; i++) {
            //最近搜索的条目
            if (Tools.isEmpty(split[i])) {
                continue;
            }
            final String tagTxt = split[i];
            TextView textView = new TextView(mContext);
            textView.setTag(i);
            textView.setTextSize(14f);
            textView.setText(tagTxt);
            textView.setPadding(24, 11, 24, 11);
            textView.setTextColor(getResources().getColor(R.color.color_666666));
            textView.setBackgroundResource(R.color.color_f5f6f7);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cursor moves to the end of the filled-in text, and beginSearch then
                    // moves this term to the front of the history.
                    mClearEditText.setText(tagTxt);
                    mClearEditText.setSelection(tagTxt.length());
                    beginSearch();
                }
            });
            mHistoryListView.addView(textView, params);
        }
    }

    GoodSearchReq json;

    /**
     * Returns the same request object on every call, overwriting its page and content each time.
     */
    public GoodSearchReq getReq(int page) {
        if (json == null) {
            json = new GoodSearchReq();
        }
        json.page       = page;
        json.content    = keyword;
        return json;
    }

    @Override
    public void optResp(List<Goods> datas, int type) {
        super.optResp(datas, type);
        if (datas != null && !datas.isEmpty()) {
            showCancel();
            mSwipeMenuRecyclerView.doGridLayout(2);
        } else {
            Tools.showToast("没有搜索到~");
            showCancel();
            if (mCommAdpt != null) {
                if (mCommAdpt.getDataList().isEmpty()) {
                    mSwipeMenuRecyclerView.doGridLayout(1);
                } else {
                    mSwipeMenuRecyclerView.doGridLayout(2);
                }
            }
        }
    }

    public TextView mCancelTv;
    public View mBackTv;
    public ClearEditText mClearEditText;

    /**
     * Swaps the back view for the cancel view, and does nothing until both fields are set.
     */
    private void showCancel() {
        if (mCancelTv != null && mBackTv != null) {
            mCancelTv.setVisibility(View.VISIBLE);
            mBackTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // The keyword check keeps the fragment from requesting before the first search is entered.
        if (!Tools.isEmpty(keyword) && getPresenter() != null) {
            getPresenter().request(getReq(mCurrentPage), mCurrentPage, true);
        }
    }
}
