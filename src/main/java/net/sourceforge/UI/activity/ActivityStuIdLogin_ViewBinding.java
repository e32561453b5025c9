/*
 * Wires ActivityStuIdLogin to its layout. The constructor looks up three views and assigns them to
 * the activity's fields, then attaches debounced click listeners that call its four click
 * handlers. Each clicked view is kept in a field so unbind can detach its listener and clear the
 * activity's view references.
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

public class ActivityStuIdLogin_ViewBinding implements Unbinder {
  private ActivityStuIdLogin target;

  private View viewBtConfirm;
  private View viewLlUserOption;
  private View viewIvLeftImage;
  private View viewIvRightText;

  @UiThread
  public ActivityStuIdLogin_ViewBinding(ActivityStuIdLogin target) {
    // The window's decor view is used as the root, so lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityStuIdLogin_ViewBinding(final ActivityStuIdLogin target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // string names the field in that error.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_verify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'et_verify'", EditText.class);
    target.tv_get_verify = Utils.findRequiredViewAsType(source, R.id.tv_get_verify, "field 'tv_get_verify'", TimeButton.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClickConfirm'");
    viewBtConfirm = view;
    // The debouncing listener collapses rapid repeated taps into a single call of the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_option, "method 'onClickUserOption'");
    viewLlUserOption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserOption();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left_image, "method 'onClickBack'");
    viewIvLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_text, "method 'onClickRight'");
    viewIvRightText = view;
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
    ActivityStuIdLogin target = this.target;
    // Clearing target first means a second unbind fails with IllegalStateException instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_verify = null;
    target.tv_get_verify = null;

    // Removing the listeners stops the views from keeping references to the activity after
    // unbinding.
    viewBtConfirm.setOnClickListener(null);
    viewBtConfirm = null;
    viewLlUserOption.setOnClickListener(null);
    viewLlUserOption = null;
    viewIvLeftImage.setOnClickListener(null);
    viewIvLeftImage = null;
    viewIvRightText.setOnClickListener(null);
    viewIvRightText = null;
  }
}
