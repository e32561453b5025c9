/*
 * Connects an ActivityPhoneLogin to its layout through Butter Knife. The constructor looks up the
 * phone, code and get-code views and writes them into the activity's fields. It then attaches
 * debounced click listeners that call the activity's five handlers. unbind() undoes both steps,
 * and the View fields kept here exist only so that unbind() can remove those listeners.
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

public class ActivityPhoneLogin_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first by unbind(), so a second unbind() call finds null and
   * throws.
   */
  private ActivityPhoneLogin target;

  private View tvGetVerifyView;

  private View btConfirmView;

  private View llUserOptionView;

  private View ivLeftImageView;

  private View ivRightTextView;

  @UiThread
  public ActivityPhoneLogin_ViewBinding(ActivityPhoneLogin target) {
    // Uses the window's decor view as the lookup root, so the content layout must already be set
    // before this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPhoneLogin_ViewBinding(final ActivityPhoneLogin target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field or method, when
    // the id is not found under source. The AsType variant also fails when the view is not an
    // EditText.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_verify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'et_verify'", EditText.class);
    // tv_get_verify needs both a field and a click handler, so it is found once as a plain View.
    // It is then cast to TimeButton for the field, while the uncast reference is kept for
    // unbind().
    view = Utils.findRequiredView(source, R.id.tv_get_verify, "field 'tv_get_verify' and method 'clickGetVerify'");
    target.tv_get_verify = Utils.castView(view, R.id.tv_get_verify, "field 'tv_get_verify'", TimeButton.class);
    tvGetVerifyView = view;
    // DebouncingOnClickListener drops any click that lands before the previous click has been
    // released on the main thread, so a fast double tap reaches clickGetVerify once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGetVerify();
      }
    });
    // The remaining views only carry handlers, so they are kept as plain View without a cast and
    // nothing is written into the activity.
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
    view = Utils.findRequiredView(source, R.id.iv_right_text, "method 'onClickRight'");
    ivRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRight();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPhoneLogin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches et_phone, et_verify or tv_get_verify gets a
    // NullPointerException.
    target.et_phone = null;
    target.et_verify = null;
    target.tv_get_verify = null;

    // Removing each listener also drops that listener's hold on the activity, which the anonymous
    // classes captured as the final target parameter.
    tvGetVerifyView.setOnClickListener(null);
    tvGetVerifyView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    llUserOptionView.setOnClickListener(null);
    llUserOptionView = null;
    ivLeftImageView.setOnClickListener(null);
    ivLeftImageView = null;
    ivRightTextView.setOnClickListener(null);
    ivRightTextView = null;
  }
}
