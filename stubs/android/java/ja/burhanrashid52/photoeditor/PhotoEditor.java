// Stand-in for PhotoEditor written for this project.
package ja.burhanrashid52.photoeditor;

import android.content.Context;

/** Drives the brush of a {@link PhotoEditorView}. Setting a brush colour or size turns drawing on. */
public class PhotoEditor {

    private final PhotoEditorView.BrushView brush;

    private PhotoEditor(Builder builder) {
        brush = builder.view.brush;
    }

    public void setBrushColor(int color) {
        brush.color = color;
        brush.eraser = false;
        brush.enabled = true;
    }

    public void setBrushSize(float size) {
        brush.size = size;
        brush.enabled = true;
    }

    /** Later strokes erase. */
    public void brushEraser() {
        brush.eraser = true;
        brush.enabled = true;
    }

    /** Removes every stroke. */
    public void clearAllViews() {
        brush.paths.clear();
        brush.paints.clear();
        brush.invalidate();
    }

    public static class Builder {

        private final PhotoEditorView view;

        public Builder(Context context, PhotoEditorView view) {
            this.view = view;
        }

        /** Text is not supported by this stand-in, so there is nothing to scale. */
        public Builder setPinchTextScalable(boolean scalable) {
            return this;
        }

        public PhotoEditor build() {
            return new PhotoEditor(this);
        }
    }
}
