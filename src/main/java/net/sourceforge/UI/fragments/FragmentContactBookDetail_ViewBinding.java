/*
 * Connects FragmentContactBookDetail to its layout. The constructor finds the recycler and the
 * confirm button by id, stores both into the fragment, and sends clicks on the button to onConfirm
 * through a debouncing listener. The button view is looked up once and serves both as the
 * bt_confirm field and as the click source. unbind clears both fields and the listener, and it
 * throws if called a second time.
 */
package net.sourceforge.UI.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradato.sport.kindergarten.R;

public class FragmentContactBookDetail_ViewBinding implements Unbinder {
  private FragmentContactBookDetail target;

  private View btConfirmView;

  @UiThread
  public FragmentContactBookDetail_ViewBinding(final FragmentContactBookDetail target,
      View source) {
    this.target = target;

    View view;
    target.rl_recycler = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onConfirm'");
    // castView checks that the found view is a Button before it is stored in the field.
    target.bt_confirm = Utils.castView(view, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentContactBookDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_recycler = null;
    target.bt_confirm = null;

    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
