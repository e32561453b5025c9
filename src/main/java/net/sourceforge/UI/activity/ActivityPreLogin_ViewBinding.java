/*
 * Wires the three buttons of ActivityPreLogin's layout to its single onClickViews handler with
 * debounced Butter Knife listeners, and removes those listeners in unbind(). No views are written
 * into the activity; the View fields here exist only so that unbind() can reach them.
 */
package net.sourceforge.UI.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradato.sport.kindergarten.R;

public class ActivityPreLogin_ViewBinding implements Unbinder {
  private ActivityPreLogin target;

  private View btPhoneLoginView;

  private View btStuIdLoginView;

  private View tvRegisterView;

  @UiThread
  public ActivityPreLogin_ViewBinding(ActivityPreLogin target) {
    // The decor view is the lookup root, so the layout must be set before binding, or
    // findRequiredView throws for the first missing id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPreLogin_ViewBinding(final ActivityPreLogin target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the method in the exception that is thrown when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.bt_phone_login, "method 'onClickViews'");
    btPhoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so that onClickViews can switch on its id. All three listeners
        // forward the same way.
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_stu_id_login, "method 'onClickViews'");
    btStuIdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClickViews'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPreLogin target = this.target;
    // Clearing target before removing the listeners makes a second unbind() throw, instead of
    // calling setOnClickListener on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btPhoneLoginView.setOnClickListener(null);
    btPhoneLoginView = null;
    btStuIdLoginView.setOnClickListener(null);
    btStuIdLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
