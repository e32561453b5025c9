/*
 * Connects FragmentContactBook to its layout by finding the recycler and the refresh layout by id
 * and storing them into the fragment's public fields; no click handlers are bound. unbind sets
 * both fields back to null. Because the first call sets target to null, a later call throws
 * IllegalStateException.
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

public class FragmentContactBook_ViewBinding implements Unbinder {
  private FragmentContactBook target;

  @UiThread
  public FragmentContactBook_ViewBinding(FragmentContactBook target, View source) {
    this.target = target;

    target.rl_recycler = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentContactBook target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_recycler = null;
    target.refreshLayout = null;
  }
}
