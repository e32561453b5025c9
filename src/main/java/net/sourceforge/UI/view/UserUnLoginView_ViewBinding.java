/*
 * Attaches click handling to a UserUnLoginView and removes it later. The constructor finds five
 * required views by id under the root and gives each a debouncing listener that passes the clicked
 * view to onClickConfirm, which picks its action from the view's id. The views are kept only in
 * this class, and no field of the target is set. unbind detaches all five listeners and works only
 * once.
 */
package net.sourceforge.UI.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradato.sport.kindergarten.R;

public class UserUnLoginView_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private UserUnLoginView target;

  /**
   * The five View fields below keep the clicked views so unbind can remove their listeners.
   */
  private View view2131231123;

  private View view2131230789;

  private View view2131230928;

  private View view2131230929;

  private View view2131230930;

  @UiThread
  public UserUnLoginView_ViewBinding(UserUnLoginView target) {
    // Searches for the ids inside the target view's own children.
    this(target, target);
  }

  @UiThread
  public UserUnLoginView_ViewBinding(final UserUnLoginView target, View source) {
    this.target = target;

    View view;
    // The lookups run in order, and a missing id stops construction, so views found earlier keep
    // their listeners while later ones get none.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClickConfirm'");
    view2131231123 = view;
    // Each listener passes the clicked view along unchanged, because onClickConfirm decides
    // between sign and login only by that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sign, "method 'onClickConfirm'");
    view2131230789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_content1, "method 'onClickConfirm'");
    view2131230928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_content2, "method 'onClickConfirm'");
    view2131230929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_content3, "method 'onClickConfirm'");
    view2131230930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // No fields of the target were set, so unlike a binding that clears fields, this method just
    // checks and nulls its own reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops its reference to the target before the stored view is released.
    view2131231123.setOnClickListener(null);
    view2131231123 = null;
    view2131230789.setOnClickListener(null);
    view2131230789 = null;
    view2131230928.setOnClickListener(null);
    view2131230928 = null;
    view2131230929.setOnClickListener(null);
    view2131230929 = null;
    view2131230930.setOnClickListener(null);
    view2131230930 = null;
  }
}
