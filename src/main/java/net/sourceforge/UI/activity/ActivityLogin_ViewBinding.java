/*
 * Connects ActivityLogin to its layout. The constructor finds each required view by id, stores it
 * in the activity's public fields, and attaches click listeners that call the matching activity
 * methods. unbind undoes all of this once; calling it a second time throws.
 */
package net.sourceforge.UI.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradato.sport.kindergarten.R;

import net.sourceforge.UI.view.TimeButton;

public class ActivityLogin_ViewBinding implements Unbinder {
  /**
   * When this is null, the bindings have already been cleared, and unbind uses that to reject a
   * repeat call.
   */
  private ActivityLogin target;

  /**
   * The clicked views are kept here so unbind can detach their listeners. ll_user_option has no
   * field on the activity, so this copy is the only reference to it.
   */
  private View tvGetVerifyView;

  private View confirmView;

  private View llUserOptionView;

  @UiThread
  public ActivityLogin_ViewBinding(ActivityLogin target) {
    // The window's decor view is the root of the whole activity, so ids anywhere in its layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityLogin_ViewBinding(final ActivityLogin target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_verify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'et_verify'", EditText.class);
    // If the view is missing, findRequiredView throws, and the description string names the field
    // and method in the error.
    view = Utils.findRequiredView(source, R.id.tv_get_verify, "field 'tv_get_verify' and method 'clickGetVerify'");
    target.tv_get_verify = Utils.castView(view, R.id.tv_get_verify, "field 'tv_get_verify'", TimeButton.class);
    tvGetVerifyView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap calls clickGetVerify once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGetVerify();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onClickConfirm'");
    target.bt_confirm = Utils.castView(view, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_option, "method 'onClickUserOption'");
    llUserOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserOption();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityLogin target = this.target;
    // The target is read into a local and the field cleared first, so a second unbind fails here
    // instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_verify = null;
    target.tv_get_verify = null;
    target.bt_confirm = null;

    // Removing the listeners drops their references to the activity, so the views no longer reach
    // it after unbinding.
    tvGetVerifyView.setOnClickListener(null);
    tvGetVerifyView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    llUserOptionView.setOnClickListener(null);
    llUserOptionView = null;
  }
}
