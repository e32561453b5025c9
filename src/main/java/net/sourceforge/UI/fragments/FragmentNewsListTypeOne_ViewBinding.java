/*
 * Connects a FragmentNewsListTypeOne's refresh layout and recycler view fields to the views with
 * matching ids in an inflated layout, and clears them again on unbind. Each lookup fails if the
 * view is missing or has the wrong type.
 */
package net.sourceforge.UI.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradato.sport.kindergarten.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class FragmentNewsListTypeOne_ViewBinding implements Unbinder {
  private FragmentNewsListTypeOne target;

  @UiThread
  public FragmentNewsListTypeOne_ViewBinding(FragmentNewsListTypeOne target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.rl_recycler = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentNewsListTypeOne target = this.target;
    // The stored target is nulled before the fields are cleared, so a second unbind throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rl_recycler = null;
  }
}
