/*
 * A horizontal item inflated from item_catalog_left1 that holds one chapter TextView.
 * setTvBackgroundAndText chooses its background and text colour from a registered flag and a type,
 * with explicit cases for types 1 to 8 and a default for any other value. As in the bottom layout,
 * a posted runnable reports the width and the view to an ICatalogSecondItem listener, which must
 * be set before the runnable runs.
 */
package com.zalsafen.ydsteacher.widget.catalogview;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import cn.zalsafen.common.widget.BaseLinearViewGroup;

import com.zalsafen.ydsteacher.R;

public class CatalogSecondItemLayout extends BaseLinearViewGroup {


	public TextView chapter_tv;

	public int pos;

	private ICatalogSecondItem itemInterface;

	public void setItemInterface(ICatalogSecondItem itemInterface) {
		this.itemInterface = itemInterface;
	}

	public CatalogSecondItemLayout(Context context) {
		super(context);
		init(context);
	}

	public CatalogSecondItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CatalogSecondItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	@TargetApi(21)
	public CatalogSecondItemLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	@Override
	public int resid() {
		setOrientation(HORIZONTAL);
		return R.layout.item_catalog_left1;
	}

	@Override
	public void fitDatas() {
		// chapter_tv stays null until this method has run, and setTvBackgroundAndText dereferences
		// it.
		chapter_tv = (TextView) findViewById(R.id.chapter_tv);
	}

	/**
	 * 根据 isRegistered 和 type 设置章节文字的背景与颜色
	 */
	public void setTvBackgroundAndText(boolean isRegistered, int type) {

		// In the registered branch every type gets the same white rounded background; only the
		// text colour depends on type.
		if (isRegistered) {
			chapter_tv.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_r16));
			switch (type) {
				case 1:
				case 2:
					chapter_tv.setTextColor(getResources().getColor(R.color.color_344e69));
					break;
				case 3:
				case 4:
					chapter_tv.setTextColor(getResources().getColor(R.color.color_4291BE));
					break;
				// Registered type 5 sets no colour, so the text keeps whatever colour the view
				// already had.
				case 5:
					break;

				case 6:
					chapter_tv.setTextColor(getResources().getColor(R.color.color_E07D76));
					break;
				case 7:
					chapter_tv.setTextColor(getResources().getColor(R.color.color_556F30));
					break;
				case 8:
					chapter_tv.setTextColor(getResources().getColor(R.color.color_66a861));
					break;
				// Any other type, such as 0 or 9, gets the same text colour as types 1 and 2.
				default:
					chapter_tv.setTextColor(getResources().getColor(R.color.color_344e69));


			}
		} else {
			// In the unregistered branch both the background and the text colour are set for each
			// type, and types 5 and 6 share one style.
			switch (type) {
				case 1:
				case 2:
					chapter_tv.setBackground(getResources().getDrawable(R.drawable.shape_344e69_50_r16));
					chapter_tv.setTextColor(getResources().getColor(R.color.color_B2CEEA));

					break;
				case 3:
				case 4:
					chapter_tv.setBackground(getResources().getDrawable(R.drawable.shape_4291be_50_r16));
					chapter_tv.setTextColor(getResources().getColor(R.color.color_B2CEEA));

					break;
				case 5:
				case 6:
					chapter_tv.setBackground(getResources().getDrawable(R.drawable.shape_e07d76_50_r16));
					chapter_tv.setTextColor(getResources().getColor(R.color.color_FFF8E5));

					break;
				case 7:
					chapter_tv.setBackground(getResources().getDrawable(R.drawable.shape_556f30_50_r16));
					chapter_tv.setTextColor(getResources().getColor(R.color.color_B2CEEA));

					break;
				case 8:
					chapter_tv.setBackground(getResources().getDrawable(R.drawable.shape_66a861_50_r16));
					chapter_tv.setTextColor(getResources().getColor(R.color.color_FFF8E5));

					break;
				// A type outside 1 to 8 uses the type 1 background but the FFF8E5 text colour:
				// unregistered type 0, for example, gets shape_344e69_50_r16 with color_FFF8E5.
				default:
					chapter_tv.setBackground(getResources().getDrawable(R.drawable.shape_344e69_50_r16));
					chapter_tv.setTextColor(getResources().getColor(R.color.color_FFF8E5));

			}
		}

	}

	private void init(final Context context) {
		int width = getWidth();
		int height = getHeight();
		// If no itemInterface has been set when this runs, the width is never reported.
		post(new Runnable() {
			@Override
			public void run() {
				if (itemInterface != null) {
					itemInterface.returnWidth(getWidth(), CatalogSecondItemLayout.this);
				}
			}
		});
		getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
