/*
 * Binds FragmentPay's rl_recycler and tv_total_price fields by id and makes the bt_confirm button
 * call onConfirmPay; unbind undoes all three.
 */
package net.sourceforge.UI.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradato.sport.kindergarten.R;

public class FragmentPay_ViewBinding implements Unbinder {
  private FragmentPay target;

  /**
   * Kept so that unbind can remove the click listener from the button.
   */
  private View btConfirm;

  @UiThread
  public FragmentPay_ViewBinding(final FragmentPay target, View source) {
    this.target = target;

    target.rl_recycler = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RecyclerView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    btConfirm = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onConfirmPay'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap does not send two orders.
    btConfirm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPay target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_recycler = null;
    target.tv_total_price = null;

    btConfirm.setOnClickListener(null);
    btConfirm = null;
  }
}
