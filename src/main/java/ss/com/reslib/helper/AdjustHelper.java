package ss.com.reslib.helper;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes a grid cell from the screen width: column cells per line, offset px between and around
 * them, and a height from the cell's aspect ratio.
 */
public class AdjustHelper {

    /** Width:height ratio of a cell; SP_DEF keeps the height the layout gives. */
    public enum Specification {
        SP_DEF(0, 0), SP_1_1(1, 1), SP_3_4(3, 4), SP_16_9(16, 9);

        public final int width;
        public final int height;

        Specification(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /** Same as adustX. */
    public static void adustII(View view, int offset, int column, int position, Specification spec, int extraHeight, boolean isMargin) {
        adustX(view, offset, column, position, spec, extraHeight, isMargin);
    }

    /**
     * Sets the cell width, and with a ratio its height plus extraHeight; with isMargin the cell
     * gets offset as left margin, also as right margin in the last column, and as top margin in
     * the first line.
     */
    public static void adustX(View view, int offset, int column, int position, Specification spec, int extraHeight, boolean isMargin) {
        int screen = view.getResources().getDisplayMetrics().widthPixels;
        int width = (screen - offset * (column + 1)) / column;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.MarginLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        lp.width = width;
        if (spec != null && spec.width > 0) {
            lp.height = width * spec.height / spec.width + extraHeight;
        }
        if (isMargin && lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            int col = position % column;
            mlp.leftMargin = offset;
            mlp.rightMargin = col == column - 1 ? offset : 0;
            mlp.topMargin = position < column ? offset : 0;
            mlp.bottomMargin = offset;
        }
        view.setLayoutParams(lp);
    }

    /** Sets the cell width, and with isSquare the same height. */
    public static void adustX(View view, int offset, int column, int position, boolean isSquare, boolean isMargin) {
        adustX(view, offset, column, position, isSquare ? Specification.SP_1_1 : Specification.SP_DEF, 0, isMargin);
    }
}
