/*
 * Connects a UserHasLoginView to the views in its layout and removes those connections later. The
 * two-argument constructor looks up each required view by id under the given root, stores ten of
 * them in the target's fields and attaches a debouncing click listener to seven, every listener
 * calling the target's onClickViews with the clicked view. The clicked views are also kept here so
 * unbind can detach their listeners. unbind clears the target's fields and those listeners, and it
 * may run only once per binding.
 */
package net.sourceforge.UI.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradato.sport.kindergarten.R;

public class UserHasLoginView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value means the bindings are already
   * cleared.
   */
  private UserHasLoginView target;

  /**
   * Each of the seven View fields below holds one clicked view, so unbind can remove its listener
   * without searching the layout again.
   */
  private View view2131230924;

  private View view2131230789;

  private View view2131231120;

  private View view2131230937;

  private View view2131230934;

  private View view2131230917;

  private View view2131230787;

  /**
   * Uses the target view itself as the root to search, so every id must be found inside
   * UserHasLoginView's own hierarchy.
   */
  @UiThread
  public UserHasLoginView_ViewBinding(UserHasLoginView target) {
    this(target, target);
  }

  @UiThread
  public UserHasLoginView_ViewBinding(final UserHasLoginView target, View source) {
    this.target = target;

    View view;
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.tv_stu_name = Utils.findRequiredViewAsType(source, R.id.tv_stu_name, "field 'tv_stu_name'", TextView.class);
    target.tv_stu_id = Utils.findRequiredViewAsType(source, R.id.tv_stu_id, "field 'tv_stu_id'", TextView.class);
    target.tv_course_count = Utils.findRequiredViewAsType(source, R.id.tv_course_count, "field 'tv_course_count'", TextView.class);
    target.ll_no_course = Utils.findRequiredViewAsType(source, R.id.ll_no_course, "field 'll_no_course'", LinearLayout.class);
    target.ll_has_course = Utils.findRequiredViewAsType(source, R.id.ll_has_course, "field 'll_has_course'", LinearLayout.class);
    // ll_class_info is both a field and a click source, so it is looked up once as a plain View
    // and then cast. The field and the listener therefore refer to the same instance.
    view = Utils.findRequiredView(source, R.id.ll_class_info, "field 'll_class_info' and method 'onClickViews'");
    target.ll_class_info = Utils.castView(view, R.id.ll_class_info, "field 'll_class_info'", LinearLayout.class);
    view2131230924 = view;
    // The listener refers to the final target parameter, not the field, so it still reaches the
    // view after unbind nulls this.target, until unbind also detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // The divider is assigned without a cast because the target field takes a plain View.
    target.v_class_info_divider = Utils.findRequiredView(source, R.id.v_class_info_divider, "field 'v_class_info_divider'");
    // bt_sign and the views after it only receive clicks. They are kept in this class but never
    // assigned to fields of the target.
    view = Utils.findRequiredView(source, R.id.bt_sign, "method 'onClickViews'");
    view2131230789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_user, "method 'onClickViews'");
    view2131231120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_list, "method 'onClickViews'");
    view2131230937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_course, "method 'onClickViews'");
    view2131230934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onClickViews'");
    view2131230917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_logout, "method 'onClickViews'");
    view2131230787 = view;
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
    // The local copy keeps the view reachable for clearing its fields after this.target is nulled.
    UserHasLoginView target = this.target;
    // A second unbind call fails here instead of running the listener cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field stops the target from keeping references to views of a layout that
    // is being released.
    target.iv_image = null;
    target.tv_nick_name = null;
    target.tv_integral = null;
    target.tv_stu_name = null;
    target.tv_stu_id = null;
    target.tv_course_count = null;
    target.ll_no_course = null;
    target.ll_has_course = null;
    target.ll_class_info = null;
    target.v_class_info_divider = null;

    // Each clicked view drops its listener, which refers to the target, and then the stored
    // reference is released.
    view2131230924.setOnClickListener(null);
    view2131230924 = null;
    view2131230789.setOnClickListener(null);
    view2131230789 = null;
    view2131231120.setOnClickListener(null);
    view2131231120 = null;
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131230934.setOnClickListener(null);
    view2131230934 = null;
    view2131230917.setOnClickListener(null);
    view2131230917 = null;
    view2131230787.setOnClickListener(null);
    view2131230787 = null;
  }
}
