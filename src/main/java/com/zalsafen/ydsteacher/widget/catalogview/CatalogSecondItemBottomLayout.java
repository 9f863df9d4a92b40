/*
 * A vertical item inflated from item_catalog_bottom through BaseLinearViewGroup's resid and
 * fitDatas hooks, exposing four text rows, each inside its own LinearLayout. setTvText makes the
 * row at an index visible and sets its title. After construction a posted runnable reports the
 * view's width, together with the view itself, to an ICatalogSecondItemBottomInterface listener.
 * That listener must be set before the runnable runs, or the report is lost.
 */
package com.zalsafen.ydsteacher.widget.catalogview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalsafen.common.widget.BaseLinearViewGroup;

import com.zalsafen.ydsteacher.R;

import java.util.ArrayList;
import java.util.List;

public class CatalogSecondItemBottomLayout extends BaseLinearViewGroup {
	public TextView chapter_tv1;
	public TextView chapter_tv2;
	public TextView chapter_tv3;
	public  TextView chapter_tv4;
	public LinearLayout ll1,ll2,ll3,ll4;
	/**
	 * Index i of this list matches index i of linearLayoutArrayList, since fitDatas fills both in
	 * row order 1 to 4.
	 */
	public List<TextView> textViewList;
	public List<LinearLayout> linearLayoutArrayList;
	public int pos;

	private ICatalogSecondItemBottomInterface onlistener;

	public void setOnlistener(ICatalogSecondItemBottomInterface onlistener) {
		this.onlistener = onlistener;
	}

	public CatalogSecondItemBottomLayout(Context context) {
		super(context);
		init(context);
	}

	public CatalogSecondItemBottomLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CatalogSecondItemBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public CatalogSecondItemBottomLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	@Override
	public int resid() {
		// The orientation is set as a side effect of supplying the layout id.
		setOrientation(VERTICAL);
		return R.layout.item_catalog_bottom;
	}

	@Override
	public void fitDatas() {
		chapter_tv1 = (TextView) findViewById(R.id.chapter_tv1);
		chapter_tv2 = (TextView) findViewById(R.id.chapter_tv2);
		chapter_tv3 = (TextView) findViewById(R.id.chapter_tv3);
		chapter_tv4 = (TextView) findViewById(R.id.chapter_tv4);
		ll1 = (LinearLayout) findViewById(R.id.ll1);
		ll2 = (LinearLayout) findViewById(R.id.ll2);
		ll3 = (LinearLayout) findViewById(R.id.ll3);
		ll4 = (LinearLayout) findViewById(R.id.ll4);

		// setTvText relies on these lists, which stay null until this method has run.
		textViewList = new ArrayList<>();
		linearLayoutArrayList = new ArrayList<>();
		textViewList.add(chapter_tv1);
		textViewList.add(chapter_tv2);
		textViewList.add(chapter_tv3);
		textViewList.add(chapter_tv4);

		linearLayoutArrayList.add(ll1);
		linearLayoutArrayList.add(ll2);
		linearLayoutArrayList.add(ll3);
		linearLayoutArrayList.add(ll4);

	}

	/**
	 * pos must be between 0 and 3, or get throws IndexOutOfBoundsException; rows are only ever
	 * shown here, so a row shown earlier stays visible.
	 */
	public void setTvText(int pos, String title){
		linearLayoutArrayList.get(pos).setVisibility(VISIBLE);
		textViewList.get(pos).setText(title);
	}


	private void init(final Context context) {
		int width = getWidth();
		int height = getHeight();
		// The width is read inside a posted runnable rather than at construction time; if no
		// listener is set by the time it runs, nothing is reported and nothing retries.
		post(new Runnable() {
			@Override
			public void run() {
				if (onlistener != null) {
					onlistener.returnWidth(getWidth(), CatalogSecondItemBottomLayout.this);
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
