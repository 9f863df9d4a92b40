// Stand-in for MagicIndicator written for this project.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * A rounded line at the bottom, yOffset above the edge, that slides between titles. In
 * MODE_EXACTLY it is lineWidth wide and centred under the title; otherwise it spans the title.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_MATCH_EDGE;
    private float yOffset, lineWidth, lineHeight, roundRadius;
    private int[] colors = {0xFF000000};
    private List<Rect> bounds = new ArrayList<>();
    private final RectF line = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    /** The line takes the first colour on the first page, the second on the second, and so on. */
    public void setColors(Integer... colors) {
        this.colors = new int[colors.length];
        for (int i = 0; i < colors.length; i++) this.colors[i] = colors[i];
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        bounds = titleBounds;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        if (bounds.isEmpty()) return;
        Rect a = bounds.get(Math.min(position, bounds.size() - 1));
        Rect b = bounds.get(Math.min(position + 1, bounds.size() - 1));
        float la, ra, lb, rb;
        if (mode == MODE_EXACTLY) {
            la = a.centerX() - lineWidth / 2; ra = la + lineWidth;
            lb = b.centerX() - lineWidth / 2; rb = lb + lineWidth;
        } else {
            la = a.left; ra = a.right; lb = b.left; rb = b.right;
        }
        float bottom = getHeight() - yOffset;
        line.set(la + (lb - la) * offset, bottom - lineHeight, ra + (rb - ra) * offset, bottom);
        paint.setColor(colors[position % colors.length]);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}
