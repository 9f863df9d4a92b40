/*
 * Binds the five @BindView fields of EntryFillinInfoActivity to their views by id, and clears them
 * again on unbind.
 */
package com.zalsafen.ydsteacher.ui.home.lesson;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsafen.ydsteacher.R;

public class EntryFillinInfoActivity_ViewBinding implements Unbinder {
  private EntryFillinInfoActivity target;

  @UiThread
  public EntryFillinInfoActivity_ViewBinding(EntryFillinInfoActivity target) {
    // With only the activity given, lookups start from the window's decor view, which contains
    // every id in the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntryFillinInfoActivity_ViewBinding(EntryFillinInfoActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws an exception naming the field if the id is
    // absent or the view has a different type.
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntryFillinInfoActivity target = this.target;
    // A second unbind throws, because the first one set target to null; the reference is dropped
    // before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container = null;
    target.et_name = null;
    target.et_phone = null;
    target.tv_school = null;
    target.tv_submit = null;
  }
}
