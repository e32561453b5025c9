/*
 * Connects FragmentMyCourseList's two bound view fields to the views of an inflated layout and
 * clears them again on unbind. The constructor must run after the layout exists, because
 * findRequiredViewAsType throws when an id is absent or its view has the wrong type.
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

public class FragmentMyCourseList_ViewBinding implements Unbinder {
  private FragmentMyCourseList target;

  @UiThread
  public FragmentMyCourseList_ViewBinding(FragmentMyCourseList target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.rl_recycler = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMyCourseList target = this.target;
    // A second unbind call throws instead of passing silently, because the first call already
    // dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rl_recycler = null;
  }
}
