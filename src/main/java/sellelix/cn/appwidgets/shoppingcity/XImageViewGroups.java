package sellelix.cn.appwidgets.shoppingcity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.library.util.glide.ImageLoader;

import java.util.List;

/**
 * Horizontal row of overlapping avatars; earlier children are drawn above later ones.
 */
public class XImageViewGroups extends LinearLayout {

    public XImageViewGroups(Context context) {
        this(context, null);
    }

    public XImageViewGroups(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setChildrenDrawingOrderEnabled(true);
    }

    /**
     * Shows up to five round avatars, each overlapping the previous one by 10dp; an empty list
     * leaves the row as it is.
     */
    public void addImages(List<String> urls) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        removeAllViews();
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < urls.size() && i < 5; i++) {
            ImageView iv = new ImageView(getContext());
            LayoutParams params = new LayoutParams((int) (22 * density), (int) (22 * density));
            if (i > 0) {
                params.leftMargin = -(int) (10 * density);
            }
            addView(iv, params);
            ImageLoader.loadCircle(iv, urls.get(i));
        }
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        return childCount - 1 - drawingPosition;
    }
}
