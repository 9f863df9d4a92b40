/*
 * An ImageView that clips its drawn image to a rectangle with selectively rounded corners. Corner
 * flags and a radius come from XML attributes at construction or from setRadius. initRadiusInfo
 * turns them into the eight-value radii array, and onDraw clips the canvas to a round-rect path
 * built from that array before the image is drawn.
 */
package sellelix.cn.imageviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

public class YuanJiaoImageView extends ImageView {

    public boolean topLeft = false;

    public boolean topRight = false;

    public boolean bottomLeft = false;

    public boolean bottomRight = false;

    public boolean isSquare = false;

    public boolean isRound = false;

    public float radius = 50f;

    /**
     * Holds four x/y radius pairs for Path.addRoundRect. All zeros means square corners, which a
     * view built without XML attributes keeps until setRadius is called.
     */
    private float[] radii = {0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f};

    public YuanJiaoImageView(Context context) {
        super(context);
        init(context, null);
    }

    public YuanJiaoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public YuanJiaoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public YuanJiaoImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }
    public boolean isBottomCap = false;


    public void init(Context context, AttributeSet attrs) {
        // Without attributes nothing is read, so radius keeps its 50 default but radii is never
        // filled.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.imgs);
            int def_size = context.getResources().getDimensionPixelSize(R.dimen.def_size);
            radius = typedArray.getDimensionPixelSize(R.styleable.imgs_siRadius, def_size);
            isSquare = typedArray.getBoolean(R.styleable.imgs_siSquare, false);
            isRound = typedArray.getBoolean(R.styleable.imgs_siRound, false);

            topLeft = typedArray.getBoolean(R.styleable.imgs_sitopLeftRadius, false);
            topRight = typedArray.getBoolean(R.styleable.imgs_sitopRightRadius, false);
            bottomLeft = typedArray.getBoolean(R.styleable.imgs_sibottomLeftRadius, false);
            bottomRight = typedArray.getBoolean(R.styleable.imgs_sibottomRightRadius, false);

            initRadiusInfo();
            typedArray.recycle();
        }
    }

    private void initRadiusInfo() {
        if(isRound){
            topLeft = true;
            topRight= true;
            bottomLeft= true;
            bottomRight= true;
        }
        // A fresh zeroed array is made each time, so clearing a flag and rebuilding removes that
        // corner's rounding. Each set flag then writes radius into both slots of its pair; for
        // example, isRound with radius 50 makes all eight values 50.
        radii = new float[8];
        if (topLeft) {
            radii[0] = radii[1] = radius;
        }
        if (topRight) {
            radii[2] = radii[3] = radius;

        }
        if (bottomLeft) {
            radii[4] = radii[5] = radius;

        }
        if (bottomRight) {
            radii[6] = radii[7] = radius;

        }
    }

    public void setBottomCap() {
        isBottomCap = true;
        postInvalidate();
    }

    public void setRadius(int radius) {
        // Forces isRound, so every corner takes the new radius whatever the individual flags say,
        // and isRound stays true afterwards. postInvalidate lets this be called off the UI thread.
        this.radius = radius;
        isRound = true;
        initRadiusInfo();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setColor(Color.TRANSPARENT);
        Path path = new Path();
        int w = getWidth(), h = getHeight();
        RectF rectF = new RectF(0, 0, w, h);
        path.addRoundRect(rectF, radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
        // Clipping must come before super.onDraw, or the image would be drawn unclipped. The
        // transparent path draw just before it leaves no visible mark.
        canvas.clipPath(path);//主要起作用这句话
        super.onDraw(canvas);
    }
}
