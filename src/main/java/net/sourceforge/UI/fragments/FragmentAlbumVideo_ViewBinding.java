/*
 * Binds FragmentAlbumVideo's refresh layout and recycler view by id in the constructor and nulls
 * them in unbind. A missing or mistyped view fails at bind time with the quoted field name, and
 * unbind throws on a second call.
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

public class FragmentAlbumVideo_ViewBinding implements Unbinder {
  private FragmentAlbumVideo target;

  @UiThread
  public FragmentAlbumVideo_ViewBinding(FragmentAlbumVideo target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.rl_recycler = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAlbumVideo target = this.target;
    // Clearing target first makes any later call fail the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rl_recycler = null;
  }
}
