// Stand-in for SmartRefreshLayout 1.x written for this project.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Header text showing when the content was last refreshed; a finished refresh sets it to now. */
public class ClassicsHeader extends TextView implements RefreshHeader {

    private Date lastUpdate = new Date();
    private DateFormat format = new SimpleDateFormat("上次更新 M-d HH:mm", Locale.CHINA);

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Only the last-update line is shown, while the library header also shows a title line and
        // an arrow.
        show();
    }

    public ClassicsHeader setLastUpdateTime(Date time) {
        lastUpdate = time;
        show();
        return this;
    }

    public ClassicsHeader setTimeFormat(DateFormat format) {
        this.format = format;
        show();
        return this;
    }

    private void show() {
        setText(format.format(lastUpdate));
    }

    @Override
    public void onFinish(RefreshLayout layout, boolean success) {
        if (success) setLastUpdateTime(new Date());
    }
}
