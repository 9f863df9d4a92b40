/*
 * Text input that shows a clear icon in its right compound slot while it has focus and holds text.
 * It can also paint its hint, with an optional search icon, centred in the box while the text is
 * empty. The constructor reads size, colour and switches from the Searchedit styleable, then init
 * picks the clear icon and registers the view as its own focus and text listener. Focus and text
 * changes both go through setClearIconVisible. A tap on the clear icon empties the text, which
 * fires onTextChanged, hides the icon and notifies mCallback.
 */
package cn.zalsafen.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.zalsafen.ydsteacher.shoppingcity.R;

/**
 * 带有删除按钮的EditText
 */
@SuppressLint({"ClickableViewAccessibility", "AppCompatCustomView"})
public class ClearEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {


	private Drawable mClearDrawable;
	Drawable mSearchDrawable;
	// Icon edge in pixels; the constructor replaces it with the styled value or about 18 dp, e.g.
	// 18 * 2 + 0.5 = 36.5 px at density 2.
	float searchSize = 0;//dp*18
	float textSize=18;
	int textColor=Color.WHITE;

	/**提示语*/
	public static  final String DEF_HINT="掌上运维 搜索一下";
	// Text painted by the centred hint; when null or empty, DrawSearchIcon refills it from
	// getHint() or DEF_HINT.
	public String hints;
	Paint paint;
	public interface Callback {
		void callback(CharSequence text);
	}

	// Receives every text change, including the one caused by a clear tap.
	public Callback mCallback;


	// Set before setText("") on a clear tap, so the callback fired by that change sees true; any
	// other release while a right drawable is shown resets it to false.
	public boolean isClearAction;
	public boolean hasFocus = false;
	public boolean showClear = true;
	public boolean isHintShowCenter=false;
	final Html.ImageGetter imageGetter = new Html.ImageGetter() {
		@Override
		public Drawable getDrawable(String source) {
			// The source string must be a decimal resource id; anything else makes parseInt throw
			// NumberFormatException.
			int id = Integer.parseInt(source);
			//根据id从资源文件中获取图片对象
			Drawable searchImg = getResources().getDrawable(id);
			// Html image spans need bounds before they can be drawn, here the intrinsic size.
			searchImg.setBounds(0, 0, searchImg.getIntrinsicWidth(), searchImg.getIntrinsicHeight());
			return searchImg;
		}
	};

	public boolean showSearch;

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// All attributes are read before recycle releases the TypedArray.
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.Searchedit);
		float scaleDensity=context.getResources().getDisplayMetrics().density;
		searchSize = a.getDimension(R.styleable.Searchedit_imagewidth, scaleDensity*18+ 0.5f);
		textColor= a.getColor(R.styleable.Searchedit_textColor,getResources().getColor(R.color.color_white));
		isHintShowCenter=a.getBoolean(R.styleable.Searchedit_show_hint_center,false);
		showClear=a.getBoolean(R.styleable.Searchedit_show_clear,true);
		showSearch=a.getBoolean(R.styleable.Searchedit_show_search,true);
		a.recycle();
		init();
	}


	private void init() {
		mClearDrawable = this.getCompoundDrawables()[2];
		if (mClearDrawable == null) {
			mClearDrawable = getResources().getDrawable(
					R.drawable.meizan_search_delete);
		}
		// The clear icon is drawn at twice its intrinsic size. The hit test in onTouchEvent
		// measures these bounds.
		mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth() * 2, mClearDrawable.getIntrinsicHeight() * 2);
		if (mSearchDrawable != null) {
			mSearchDrawable.setBounds(0, 0, mSearchDrawable.getIntrinsicWidth(), mSearchDrawable.getIntrinsicHeight());
		}
		// Starts hidden; onFocusChange and onTextChanged show it later.
		setClearIconVisible(false);
		setOnFocusChangeListener(this);
		addTextChangedListener(this);

		// This paint draws only the centred hint; its size starts at 18 px and DrawSearchIcon
		// switches it to the view's text size.
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(textColor);
		paint.setTextSize(textSize);
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The tap is tested only while a right compound drawable is shown.
		if (getCompoundDrawables()[2] != null) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				// The hit zone is the strip just inside the right padding, as wide as the clear
				// icon bounds: with width 400, padding 10 and bounds 48, a release with x strictly
				// between 342 and 390 clears.
				boolean touchable = event.getX() > (getWidth()
						- getPaddingRight() - mClearDrawable
						.getBounds().width())
						&& (event.getX() < ((getWidth() - getPaddingRight())));

				if (touchable) {
					this.isClearAction = true;
					setText("");
				} else {
					isClearAction = false;
				}
			}
		}
		// The event always reaches EditText, so cursor placement and focus still happen after a
		// clear.
		return super.onTouchEvent(event);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			this.hasFocus = true;
			// Regaining focus shows the icon only if there is text to clear.
			setClearIconVisible(getText().length() > 0);

		} else {
			this.hasFocus = false;
			setClearIconVisible(false);
		}
	}

	/**
	 * 设置清除图标的显示与隐藏
	 *
	 * @param visible
	 */
	protected void setClearIconVisible(boolean visible) {
		// When show_clear is false the compound drawables are left untouched; otherwise the other
		// three slots are passed back unchanged.
		if (this.showClear) {
			Drawable right = visible ? mClearDrawable : null;
			setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
		}
	}

	public void setSearchIconVisible(boolean visible) {
		// With show_search off the search drawable is dropped, so this and later calls put null in
		// the left slot whatever visible is.
		if (!this.showSearch) {
			this.mSearchDrawable=null;
		}
		Drawable right = visible ? mSearchDrawable : null;
		setCompoundDrawables(right, getCompoundDrawables()[1], getCompoundDrawables()[2], getCompoundDrawables()[3]);
	}

	/**
	 * 当输入框里面内容发生变化的时候回调的方法
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int count, int after) {
		// s is the whole current text, so an emptied field hides the icon.
		setClearIconVisible(s.length() > 0);
		Callback callback = mCallback;
		if (callback != null) {
			callback.callback(s);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
								  int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	/**
	 * 设置晃动动画
	 */
	public void setShakeAnimation() {
		this.setAnimation(shakeAnimation(5));
	}


	/**
	 * 晃动动画
	 *
	 * @param counts 1秒钟晃动多少下
	 * @return
	 */
	public static Animation shakeAnimation(int counts) {
		// Moves from 0 to 10 px along x; CycleInterpolator turns that into counts sine cycles over
		// the 1000 ms, so shakeAnimation(5) swings back and forth five times.
		Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
		translateAnimation.setInterpolator(new CycleInterpolator(counts));
		translateAnimation.setDuration(1000);
		return translateAnimation;
	}

	public void setHintStyle(boolean hintStyle) {

		// Returns early when unchanged; centring the hint hides the left search icon, and
		// uncentring shows it again.
		if(this.isHintShowCenter==hintStyle){
			return;
		}
		this.isHintShowCenter = hintStyle;
		if (this.isHintShowCenter) {
			setSearchIconVisible(false);
		}else{
			setSearchIconVisible(true);
		}

	}


	@Override
	protected void onDraw(Canvas canvas) {
		// The centred hint is painted before super.onDraw, so the text and cursor are drawn over
		// it.
		if (isHintShowCenter) {
			DrawSearchIcon(canvas);
		}
		super.onDraw(canvas);
	}

	public void DrawSearchIcons(Canvas canvas){
		mSearchDrawable.setColorFilter(Color.parseColor("#B5B5B5"), PorterDuff.Mode.SRC_IN);

		setCompoundDrawables(mSearchDrawable, getCompoundDrawables()[1], getCompoundDrawables()[2], getCompoundDrawables()[3]);
	}

	void delta(Canvas canvas) {
		float fontLeading = getFontLeading(paint);
		if(mSearchDrawable!=null){
			if(searchSize==0){
				searchSize=getHeight()/2;
			}
			mSearchDrawable.setBounds(0,0, (int) searchSize,(int) searchSize);
			mSearchDrawable.draw(canvas);
		}
		canvas.save();
		canvas.translate(searchSize, 0);
		canvas.drawText("输入对方id", 0, fontLeading, paint);
		canvas.restore();
	}


	private void icon(){
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		icon();

	}

	private Bitmap bmp;

	@Override
	protected void onDetachedFromWindow() {

		// Clearing the callback drops the drawable's reference to this view; nothing in
		// onAttachedToWindow sets the drawable again.
		if (mSearchDrawable != null) {
			mSearchDrawable.setCallback(null);
			mSearchDrawable = null;
		}

		super.onDetachedFromWindow();
	}


	/**
	 * 携带样式的提示
	 * @param hints
	 */
	public void setHints(String hints){
		// Emptying the cached text makes the next DrawSearchIcon re-read the hint just set.
		this.hints="";
		setHint(hints);
	}

	/**
	 * 输入为空时将提示语连同图标居中绘制
	 */
	private void DrawSearchIcon(Canvas canvas) {
		// Draws only while the field is empty.
		if (getText().toString().length()==0) {

			if (hints == null || hints.isEmpty()) {
				hints =getHint()==null? DEF_HINT:getHint().toString();
			}
			// Measured with paint's current size: 18 px on the first draw and the view's text size
			// after that.
			float length = paint.measureText(hints);
			float fontLeading = getFontLeading(paint);
			// Left offset that centres icon, an 8 px gap and text as one block: width 600, icon 36
			// and text 200 give (600 - 36 - 200 - 8) / 2 = 178.
			float width = (getWidth() - searchSize - length - 8) / 2;
			// Top offset that centres the icon square vertically.
			float height = (getHeight() - searchSize) / 2;
			canvas.save();
			canvas.translate(width + getScrollX(), height + getScrollY());

			if (bmp!=null) {
				canvas.drawBitmap(bmp,0,0,null);
			}
			paint.setTextSize(getTextSize());
			// The baseline centres the text's top-to-bottom box in the view height; height is
			// subtracted because the canvas is already shifted down by it.
			canvas.drawText(hints, searchSize + 8 + getScrollX(),
					getScrollY() + getHeight() - (getHeight() - fontLeading) / 2F - paint.getFontMetrics().bottom - height, paint);
			canvas.restore();

		}

	}


	public float getFontLeading(Paint paint) {
		Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		// Full glyph box height: with top -20 and bottom 5 this returns 25.
		return fontMetrics.bottom - fontMetrics.top;
	}

	public void setHintWrap(String hint) {
		setHints(hint);
	}

}
