// Stand-in for PhotoEditor written for this project.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** A transparent overlay whose drawing layer records finger strokes once the brush is on. */
public class PhotoEditorView extends FrameLayout {

    final BrushView brush;

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the drawing layer is added. The library's view also holds a source ImageView,
        // returned by getSource(), underneath it, which this stub does not have.
        brush = new BrushView(context);
        addView(brush, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Strokes kept as paths with their paints; an eraser stroke clears what is under it. */
    static class BrushView extends View {

        final List<Path> paths = new ArrayList<>();
        final List<Paint> paints = new ArrayList<>();
        boolean enabled, eraser;
        int color = 0xFF000000;
        float size = 25;
        private Path current;

        BrushView(Context context) {
            super(context);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (int i = 0; i < paths.size(); i++) canvas.drawPath(paths.get(i), paints.get(i));
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            if (!enabled) return false;
            float x = e.getX(), y = e.getY();
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
                    p.setStyle(Paint.Style.STROKE);
                    p.setStrokeJoin(Paint.Join.ROUND);
                    p.setStrokeCap(Paint.Cap.ROUND);
                    p.setStrokeWidth(size);
                    p.setColor(color);
                    if (eraser) p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                    current = new Path();
                    current.moveTo(x, y);
                    current.lineTo(x, y);
                    paths.add(current);
                    paints.add(p);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (current != null) current.lineTo(x, y);
                    break;
                default:
                    current = null;
                    break;
            }
            invalidate();
            return true;
        }
    }
}
