/*
 * Connects a FragmentWebBase to its layout by filling fl_content, the container that AgentWeb is
 * placed into. unbind clears that field and throws if it is called a second time.
 */
package net.sourceforge.UI.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradato.sport.kindergarten.R;

public class FragmentWebBase_ViewBinding implements Unbinder {
  private FragmentWebBase target;

  @UiThread
  public FragmentWebBase_ViewBinding(FragmentWebBase target, View source) {
    this.target = target;

    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentWebBase target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_content = null;
  }
}
