package sellelix.cn.imageviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像，画法同 de.hdodenhof 的 CircleImageView。
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The circle is always drawn centre-cropped; any other scale type is taken as that. */
    @Override
    public void setScaleType(ScaleType scaleType) {
        super.setScaleType(ScaleType.CENTER_CROP);
    }
}
