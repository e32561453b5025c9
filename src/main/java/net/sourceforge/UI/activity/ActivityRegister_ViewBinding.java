/*
 * Connects an ActivityRegister to its layout through Butter Knife. The constructor finds the
 * phone, code and get-code views, stores them in the activity's fields, and attaches debounced
 * listeners that call clickGetVerify, onClickConfirm, onClickUserOption and onClickBack. unbind()
 * clears those fields, removes the four listeners and drops its own references, and it may run
 * only once.
 */
package net.sourceforge.UI.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradato.sport.kindergarten.R;

import net.sourceforge.UI.view.TimeButton;

public class ActivityRegister_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses it as the already-unbound marker.
   */
  private ActivityRegister target;

  private View tvGetVerifyView;

  private View btConfirmView;

  private View llUserOptionView;

  private View ivLeftImageView;

  @UiThread
  public ActivityRegister_ViewBinding(ActivityRegister target) {
    // Convenience form that searches the activity's decor view, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityRegister_ViewBinding(final ActivityRegister target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws IllegalStateException here, with the quoted
    // field name in the message, so a layout without these ids fails at bind time rather than on
    // first use.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_verify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'et_verify'", EditText.class);
    // One lookup serves both the TimeButton field and the clickGetVerify listener. The uncast View
    // is kept so that unbind() can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_get_verify, "field 'tv_get_verify' and method 'clickGetVerify'");
    target.tv_get_verify = Utils.castView(view, R.id.tv_get_verify, "field 'tv_get_verify'", TimeButton.class);
    tvGetVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGetVerify();
      }
    });
    // The confirm, agreement and back views only get listeners, so no cast or activity field is
    // involved.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClickConfirm'");
    btConfirmView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_left_image, "method 'onClickBack'");
    ivLeftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityRegister target = this.target;
    // Clearing target first turns a repeated unbind() into an exception instead of a second,
    // partial cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity code that uses these fields after unbinding gets a NullPointerException.
    target.et_phone = null;
    target.et_verify = null;
    target.tv_get_verify = null;

    // Removing each listener releases the captured activity, so the views no longer keep it
    // reachable.
    tvGetVerifyView.setOnClickListener(null);
    tvGetVerifyView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    llUserOptionView.setOnClickListener(null);
    llUserOptionView = null;
    ivLeftImageView.setOnClickListener(null);
    ivLeftImageView = null;
  }
}
