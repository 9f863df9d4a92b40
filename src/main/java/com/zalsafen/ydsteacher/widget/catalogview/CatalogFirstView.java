/*
 * A container that places each child at a position taken from a 750×1334 design canvas, scaled to
 * the real screen size. Children are paired with beans by index, so beans and child views must be
 * added in the same order and in equal numbers. It measures itself as the full size its parent
 * offers in AT_MOST or EXACTLY mode.
 */
package com.zalsafen.ydsteacher.widget.catalogview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.library.util.ArithUtil;
import com.library.util.piano.PhoneUtils;

import java.util.ArrayList;

/**
 * @describe 进入页目录第一层
 */

public class CatalogFirstView extends ViewGroup {
	/**
	 * Bean i gives the design position of child i, and the layout is skipped unless the number of
	 * beans equals the child count.
	 */
	private ArrayList<CatalogViewBean> list = new ArrayList<>();
	/**
	 * Design-canvas width: each left coordinate is multiplied by the screen width divided by this
	 * value.
	 */
	private int baseWight = 750;
	private int baseHeight = 1334;
	private Context mContext;

	public ArrayList<CatalogViewBean> getList() {
		return list;
	}

	public CatalogFirstView(Context context) {
		this(context, null);
	}

	public CatalogFirstView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CatalogFirstView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setBackgroundColor(Color.TRANSPARENT);
		this.mContext = context;
	}

	private int mWidth;
	private int mHeight;

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// 测量孩子
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		// In UNSPECIFIED mode neither case matches, so mWidth keeps its previous value, which
		// starts at 0; the same holds for the height below.
		switch (widthMode) {
			case MeasureSpec.AT_MOST:
				mWidth = widthSize;
				break;
			case MeasureSpec.EXACTLY:
				mWidth = widthSize;
				break;
		}

		switch (heightMode) {
			case MeasureSpec.AT_MOST:
				mHeight = heightSize;
				break;
			case MeasureSpec.EXACTLY:
				mHeight = heightSize;
				break;
		}
		setMeasuredDimension(mWidth, mHeight);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childCount = getChildCount();
		// When the counts differ, no child is laid out at all, so children keep their previous
		// bounds, or none at all.
		if (list.size() != childCount) {
			return;
		}
		try {
			int screenSizeWidth = PhoneUtils.getScreenSizeWidth(mContext);
			int screenSizeHeight = PhoneUtils.getScreenSizeHeight(mContext);
			// The scale comes from the screen size, not from this view's size: a 1080-pixel-wide
			// screen gives 1080/750 = 1.44, so a bean left of 100 becomes 144.
			double div = ArithUtil.div(screenSizeWidth, baseWight, 2);
			double div1 = ArithUtil.div(screenSizeHeight, baseHeight, 2);
			for (int i = 0; i < childCount; i++) {
				View childAt = getChildAt(i);
				CatalogViewBean catalogViewBean = list.get(i);
				int measuredWidth = childAt.getMeasuredWidth();
				int measuredHeight = childAt.getMeasuredHeight();
				int childLeft = (int) (div * catalogViewBean.getLeft());
				int childTop = (int) (div1 * catalogViewBean.getTop());
				// Only the position is scaled; each child keeps its own measured size.
				childAt.layout(childLeft, childTop, childLeft + measuredWidth, childTop + measuredHeight);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void addBean(CatalogViewBean catalogViewBean) {
		list.add(catalogViewBean);
	}

	/**
	 * Replaces every existing bean, whereas addBean appends one.
	 */
	public void addBeans(ArrayList<CatalogViewBean> list1) {
		list.clear();
		list.addAll(list1);
	}
}
