/*
 * Gives app-wide access to string, color and string-array resources through one lazily created
 * instance that must be handed a Context via init before use; until then each getter returns a
 * fallback value ("" for strings, 0 for colors, null for arrays) instead of failing.
 */
package com.library.util.res;

import android.content.Context;

public class ResHelper {

    private Context mContext;

    private ResHelper() {
    }

    /**
     * The nested holder class is loaded only on the first call, so the single instance is built
     * lazily without any locking.
     */
    public static ResHelper getInstance() {
        return HOLDER.INS;
    }

    public void init(Context context) {
        this.mContext = context;
    }

    public String getString(int resId) {
        if (mContext != null) {
            return mContext.getString(resId);
        }
        return "";
    }

    public String getString(int resId, String obj) {
        if (mContext != null) {
            return mContext.getString(resId, obj);
        }
        return "";
    }

    public int getColor(int resId) {
        if (mContext != null) {
            return mContext.getResources().getColor(resId);
        }
        return 0;
    }

    public Context getContext() {
        return mContext;
    }

    private static class HOLDER {
        public static ResHelper INS = new ResHelper();
    }

    public String[] getArray(int resId){
        if(mContext!=null){
            return mContext.getResources().getStringArray(resId);
        }
        return null;
    }
}
