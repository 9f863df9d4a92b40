package com.base.ui.adapter;

import android.content.Context;
import android.view.View;

/**
 * 附加 view 所需的列表状态
 */
public class AdapterViewWrap {

    /**
     * 由 adapter 提供：父 view、context、是否已加载过数据、数据条数
     */
    public interface IAdapterViewSetting {
        View getParentView();

        Context getContext();

        boolean isInitData();

        int getDataListSize();
    }
}
