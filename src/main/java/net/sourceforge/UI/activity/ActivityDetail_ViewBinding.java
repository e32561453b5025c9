/*
 * Butter Knife binding for ActivityDetail. The constructor finds the top bar and divider in a view
 * tree and writes them into the activity's fields, and unbind sets those fields back to null. The
 * one-argument constructor searches the whole window through its decor view.
 */
package net.sourceforge.UI.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradato.sport.kindergarten.R;

import net.sourceforge.UI.view.TopView;

public class ActivityDetail_ViewBinding implements Unbinder {
  private ActivityDetail target;

  @UiThread
  public ActivityDetail_ViewBinding(ActivityDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDetail_ViewBinding(ActivityDetail target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing, and the message names the field.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.v_topview, "field 'topBar'", TopView.class);
    target.v_divider = Utils.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDetail target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.v_divider = null;
  }
}
