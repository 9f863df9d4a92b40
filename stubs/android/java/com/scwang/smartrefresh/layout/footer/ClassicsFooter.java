// Stand-in for SmartRefreshLayout 1.x written for this project.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Footer with a spinner and a "loading" text. */
public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    private final ProgressBar progress;
    private final TextView text;

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        addView(progress);
        text = new TextView(context);
        text.setText("上拉加载更多");
        addView(text);
        setDrawableSize(20);
    }

    /** Size of the spinner in dp. */
    public ClassicsFooter setDrawableSize(float dp) {
        int px = (int) (dp * getResources().getDisplayMetrics().density);
        progress.setLayoutParams(new LayoutParams(px, px));
        return this;
    }

    @Override
    public void onLoading(RefreshLayout layout) {
        // The text is never set back to the pull prompt here, whereas the library footer changes
        // its text with each refresh state.
        text.setText("正在加载...");
    }
}
