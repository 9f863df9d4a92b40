/*
 * Connects CatalogFirstTestAcitivity's view fields to its layout, including the custom MyViewPager
 * and CatalogFirstView, and clears them on unbind. The constructors and the single-use unbind
 * follow the same rules as the other binding class: every required view must be found with the
 * right type, and a second unbind throws.
 */
package com.zalsafen.ydsteacher.ui.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.widget.MyViewPager;
import com.zalsafen.ydsteacher.widget.catalogview.CatalogFirstView;

public class CatalogFirstTestAcitivity_ViewBinding implements Unbinder {
  private CatalogFirstTestAcitivity target;

  @UiThread
  public CatalogFirstTestAcitivity_ViewBinding(CatalogFirstTestAcitivity target) {
    // The window's decor view is the search root, so the content view has to be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CatalogFirstTestAcitivity_ViewBinding(CatalogFirstTestAcitivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is absent or the type differs. The view_page
    // id feeds the viewPage field.
    target.hor_scrollView = Utils.findRequiredViewAsType(source, R.id.hor_scrollView, "field 'hor_scrollView'", HorizontalScrollView.class);
    target.fl_addview = Utils.findRequiredViewAsType(source, R.id.fl_addview, "field 'fl_addview'", FrameLayout.class);
    target.bt_course_intro = Utils.findRequiredViewAsType(source, R.id.bt_course_intro, "field 'bt_course_intro'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.layoutWebView = Utils.findRequiredViewAsType(source, R.id.layoutWebView, "field 'layoutWebView'", FrameLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", MyViewPager.class);
    target.catalogFirstView = Utils.findRequiredViewAsType(source, R.id.catalogFirstView, "field 'catalogFirstView'", CatalogFirstView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatalogFirstTestAcitivity target = this.target;
    // Guards against a second unbind by throwing once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hor_scrollView = null;
    target.fl_addview = null;
    target.bt_course_intro = null;
    target.iv_back = null;
    target.layoutWebView = null;
    target.viewPage = null;
    target.catalogFirstView = null;
  }
}
