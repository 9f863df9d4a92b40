/*
 * Connects CataLogAcitivity's annotated view fields to views in its layout and releases them again
 * through ButterKnife's Unbinder. The one-argument constructor searches the activity window's
 * decor view; the two-argument one searches a given root. Every lookup must succeed or
 * construction fails. unbind clears the fields and may be called only once per binding.
 */
package com.zalsafen.ydsteacher.ui.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsafen.ydsteacher.R;

public class CataLogAcitivity_ViewBinding implements Unbinder {

  private CataLogAcitivity target;

  @UiThread
  public CataLogAcitivity_ViewBinding(CataLogAcitivity target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CataLogAcitivity_ViewBinding(CataLogAcitivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type, so every field is non-null once construction finishes.
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", RelativeLayout.class);
    target.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", FrameLayout.class);
    target.catalog_play = Utils.findRequiredViewAsType(source, R.id.catalog_play, "field 'catalog_play'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.hor_scrollView_top_data = Utils.findRequiredViewAsType(source, R.id.hor_scrollView_top_data, "field 'hor_scrollView_top_data'", HorizontalScrollView.class);
    target.ll_addview_top = Utils.findRequiredViewAsType(source, R.id.ll_addview_top, "field 'll_addview_top'", LinearLayout.class);
    target.hor_scrollView_bottom_data = Utils.findRequiredViewAsType(source, R.id.hor_scrollView_bottom_data, "field 'hor_scrollView_bottom_data'", HorizontalScrollView.class);
    target.ll_addview_bottom = Utils.findRequiredViewAsType(source, R.id.ll_addview_bottom, "field 'll_addview_bottom'", LinearLayout.class);
    target.tv_one_catalog_title = Utils.findRequiredViewAsType(source, R.id.tv_one_catalog_title, "field 'tv_one_catalog_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CataLogAcitivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so they are not used after
    // unbinding.
    target.empty_layout = null;
    target.fl_layout = null;
    target.catalog_play = null;
    target.iv_back = null;
    target.hor_scrollView_top_data = null;
    target.ll_addview_top = null;
    target.hor_scrollView_bottom_data = null;
    target.ll_addview_bottom = null;
    target.tv_one_catalog_title = null;
  }
}
