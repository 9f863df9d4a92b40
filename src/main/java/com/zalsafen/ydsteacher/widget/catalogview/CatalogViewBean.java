package com.zalsafen.ydsteacher.widget.catalogview;

/**
 * Where one bubble of the course map sits: left and top offset, and its size (0 = wrap content).
 */
public class CatalogViewBean {
    private int left;
    private int top;
    private int width;
    private int height;

    public CatalogViewBean(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
