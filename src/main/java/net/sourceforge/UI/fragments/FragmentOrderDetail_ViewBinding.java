/*
 * Connects a FragmentOrderDetail's eight view fields to the views with matching ids in an inflated
 * layout, and routes clicks on the confirm button to the fragment's onConfirm. Each lookup fails
 * if the view is missing or has the wrong type. unbind nulls every field and detaches the click
 * listener, so the fragment keeps no references to a destroyed layout.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class FragmentOrderDetail_ViewBinding implements Unbinder {
  private FragmentOrderDetail target;

  /**
   * Kept only so unbind can remove the click listener from the confirm button.
   */
  private View confirmView;

  @UiThread
  public FragmentOrderDetail_ViewBinding(final FragmentOrderDetail target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.rl_recycler = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RecyclerView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.ll_has_pay = Utils.findRequiredViewAsType(source, R.id.ll_has_pay, "field 'll_has_pay'", LinearLayout.class);
    target.ll_un_pay = Utils.findRequiredViewAsType(source, R.id.ll_un_pay, "field 'll_un_pay'", LinearLayout.class);
    View view;
    // The view is looked up once and used both for the button field and for the click listener.
    target.bt_confirm = Utils.castView(view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onConfirm'"), R.id.bt_confirm, "field 'bt_confirm'", Button.class);
    confirmView = view;
    // DebouncingOnClickListener drops a click that arrives straight after another, so a quick
    // double tap does not send two re-pay requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirm();
      }
    });
    target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tv_price1'", TextView.class);
    target.tv_price2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tv_price2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentOrderDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rl_recycler = null;
    target.ll_bottom = null;
    target.ll_has_pay = null;
    target.ll_un_pay = null;
    target.bt_confirm = null;
    target.tv_price1 = null;
    target.tv_price2 = null;

    // Detaching the listener stops a late click from calling onConfirm on a fragment whose views
    // have already been cleared.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
