/*
 * Builds in code a white panel with a row of level tabs and a close label above a list, and drives
 * a four-step pick: province, city, area, school. A row tap in onPick records the choice and asks
 * the presenter for the next level; the matching retrieve method stores the result and calls
 * showLevel, which sets mLevel, redraws the tabs and refreshes the list. mLevel is the shared
 * state that decides both what the adapter shows and what a tap means. The school tap reports all
 * four choices and closes.
 */
package com.zalsafen.ydsteacher.widget.addresssel;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsafen.ydsteacher.widget.addresssel.bean.City;
import com.zalsafen.ydsteacher.widget.addresssel.bean.County;
import com.zalsafen.ydsteacher.widget.addresssel.bean.Province;
import com.zalsafen.ydsteacher.widget.addresssel.bean.SchoolResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker panel walking province -> city -> area -> school. Each level is loaded by
 * {@link AddressSelPresenter}; the tabs on top go back to an earlier level.
 */
public class AddressSelector {
    /**
     * Level codes double as indexes into mTabs and into the names array in showLevel.
     */
    private static final int PROVINCE = 0, CITY = 1, COUNTY = 2, SCHOOL = 3;
    private static final String HINT = "请选择";
    private static final int COLOR_NORMAL = Color.parseColor("#313131");
    private static final int COLOR_SELECTED = Color.parseColor("#d6a96d");

    private final Context mContext;
    private final AddressSelPresenter mPresenter;
    private final LinearLayout mView;
    private final TextView[] mTabs = new TextView[4];
    private final ListAdapter mAdapter = new ListAdapter();

    /**
     * One cached list per level; tapping an earlier tab shows its cached list again without a new
     * request.
     */
    private final List<Province> mProvinces = new ArrayList<>();
    private final List<City> mCities = new ArrayList<>();
    private final List<County> mCounties = new ArrayList<>();
    private final List<SchoolResp> mSchools = new ArrayList<>();
    /**
     * Chosen items of the upper levels; null means not chosen yet, which also hides the tabs below
     * that level.
     */
    private Province mProvince;
    private City mCity;
    private County mCounty;
    private int mLevel = PROVINCE;
    private boolean mShowPhone;
    private OnAddressSelectedListener mListener;
    private OnDialogCloseListener mCloseListener;

    public AddressSelector(Context context) {
        mContext = context;
        mPresenter = new AddressSelPresenter(this);
        // The same 12dp padding is used by the tabs and the close label.
        int pad = Dev.dp2px(context, 12);

        mView = new LinearLayout(context);
        mView.setOrientation(LinearLayout.VERTICAL);
        mView.setBackgroundColor(Color.WHITE);
        mView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < mTabs.length; i++) {
            final int level = i;
            TextView tab = new TextView(context);
            tab.setPadding(pad, pad, pad, pad);
            tab.setSingleLine(true);
            tab.setEllipsize(TextUtils.TruncateAt.END);
            // Long names are cut with an ellipsis at 90dp so the four tabs and the close label fit
            // in one row.
            tab.setMaxWidth(Dev.dp2px(context, 90));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(level);
                }
            });
            mTabs[i] = tab;
            header.addView(tab);
        }
        View space = new View(context);
        // Zero width with weight 1 takes the free space and pushes the close label to the right
        // end.
        header.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setPadding(pad, pad, pad, pad);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCloseListener != null) mCloseListener.dialogclose();
            }
        });
        header.addView(close);
        mView.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView listView = new ListView(context);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPick(position);
            }
        });
        // Height 0 with weight 1 lets the list fill all the height below the header.
        mView.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // Sets the starting tab state; the list stays empty until getProvinces brings data.
        showLevel(PROVINCE);
    }

    public View getView() {
        return mView;
    }

    /**
     * Rows of the school level also show the school's landline.
     */
    public void setShowPhone(boolean showPhone) {
        mShowPhone = showPhone;
        // Refreshes the rows so the change shows at once on the school level.
        mAdapter.notifyDataSetChanged();
    }

    public void getProvinces() {
        mPresenter.getDataProvince();
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        mListener = listener;
    }

    public void setOnDialogCloseListener(OnDialogCloseListener listener) {
        mCloseListener = listener;
    }

    public void retrieveProvinces(List<Province> provinces) {
        fill(mProvinces, provinces);
        showLevel(PROVINCE);
    }

    public void retrieveCitiesWith(List<City> cities) {
        fill(mCities, cities);
        showLevel(CITY);
    }

    public void retrieveCountiesWith(List<County> counties) {
        fill(mCounties, counties);
        showLevel(COUNTY);
    }

    /**
     * Receives the school list of the chosen area.
     */
    public void retrieveStreetsWith(List<SchoolResp> schools) {
        fill(mSchools, schools);
        showLevel(SCHOOL);
    }

    private static <T> void fill(List<T> target, List<T> source) {
        target.clear();
        // A null source leaves that level empty instead of failing.
        if (source != null) target.addAll(source);
    }

    private void onPick(int position) {
        switch (mLevel) {
            case PROVINCE:
                // Picking a province clears city and area, so stale names cannot reach the tabs or
                // the listener; showLevel runs only when the city list arrives. Example: after
                // province P is chosen, retrieveCitiesWith shows tab 0 as P, tab 1 as the hint and
                // highlighted, and hides tabs 2 and 3.
                mProvince = mProvinces.get(position);
                mCity = null;
                mCounty = null;
                mPresenter.getDataCity(mProvince.province_id);
                break;
            case CITY:
                mCity = mCities.get(position);
                mCounty = null;
                mPresenter.getDataArea(mCity.city_id);
                break;
            case COUNTY:
                mCounty = mCounties.get(position);
                mPresenter.getDataShool(mCounty.area_id);
                break;
            default:
                if (mListener != null) {
                    // School level: the listener gets the three upper choices plus the tapped
                    // school from mSchools, and then the panel asks to be closed.
                    mListener.onAddressSelected(mProvince, mCity, mCounty, mSchools.get(position));
                }
                if (mCloseListener != null) mCloseListener.dialogclose();
                break;
        }
    }

    /**
     * Shows one level; a tab is visible only when the levels above it have been chosen.
     */
    private void showLevel(int level) {
        mLevel = level;
        // The school slot is always null, so the last tab always shows the hint.
        String[] names = {
                mProvince == null ? null : mProvince.province_name,
                mCity == null ? null : mCity.city_name,
                mCounty == null ? null : mCounty.area_name,
                null};
        for (int i = 0; i < mTabs.length; i++) {
            // Tab i is shown when it is the first tab or the level above it has a chosen name.
            mTabs[i].setVisibility(i == 0 || names[i - 1] != null ? View.VISIBLE : View.GONE);
            mTabs[i].setText(names[i] == null ? HINT : names[i]);
            mTabs[i].setTextColor(i == level ? COLOR_SELECTED : COLOR_NORMAL);
        }
        // The adapter reads mLevel, so this refresh switches the list to the new level's rows.
        mAdapter.notifyDataSetChanged();
    }

    private class ListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            switch (mLevel) {
                case PROVINCE:
                    return mProvinces.size();
                case CITY:
                    return mCities.size();
                case COUNTY:
                    return mCounties.size();
                default:
                    return mSchools.size();
            }
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The cast holds because every row is created below as a TextView.
            TextView tv = (TextView) convertView;
            if (tv == null) {
                tv = new TextView(mContext);
                int pad = Dev.dp2px(mContext, 12);
                tv.setPadding(pad, pad, pad, pad);
                tv.setTextColor(COLOR_NORMAL);
            }
            switch (mLevel) {
                case PROVINCE:
                    tv.setText(mProvinces.get(position).province_name);
                    break;
                case CITY:
                    tv.setText(mCities.get(position).city_name);
                    break;
                case COUNTY:
                    tv.setText(mCounties.get(position).area_name);
                    break;
                default:
                    SchoolResp school = mSchools.get(position);
                    // With mShowPhone on and a non-empty landline the row reads the school name,
                    // two spaces and the landline; otherwise it shows just the name.
                    tv.setText(mShowPhone && !TextUtils.isEmpty(school.landline)
                            ? school.school_name + "  " + school.landline : school.school_name);
                    break;
            }
            return tv;
        }
    }

    /**
     * Called from the close label and after a school is picked.
     */
    public interface OnDialogCloseListener {
        void dialogclose();
    }
}
