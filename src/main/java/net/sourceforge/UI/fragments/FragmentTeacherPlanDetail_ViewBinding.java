/*
 * Connects a FragmentTeacherPlanDetail to its layout. The constructor fills the fragment's title,
 * list, container and confirm-button fields by id, and sets a debounced click listener on the
 * button that calls onClickConfirm. unbind nulls those fields and removes the listener; a second
 * call throws.
 */
package net.sourceforge.UI.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradato.sport.kindergarten.R;

public class FragmentTeacherPlanDetail_ViewBinding implements Unbinder {
  private FragmentTeacherPlanDetail target;

  private View bt_confirmView;

  @UiThread
  public FragmentTeacherPlanDetail_ViewBinding(final FragmentTeacherPlanDetail target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_recycler = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RecyclerView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    // One lookup serves both the bt_confirm field and the click binding, so the description names
    // both for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onClickConfirm'");
    // castView checks that the found view is a Button before it is assigned.
    target.bt_confirm = Utils.castView(view, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
    // Kept here as well, so the listener can still be removed after target.bt_confirm has been
    // cleared.
    bt_confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTeacherPlanDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rl_recycler = null;
    target.ll_container = null;
    target.bt_confirm = null;

    bt_confirmView.setOnClickListener(null);
    bt_confirmView = null;
  }
}
