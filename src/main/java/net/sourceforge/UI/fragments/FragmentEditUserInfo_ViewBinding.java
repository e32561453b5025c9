/*
 * Binds FragmentEditUserInfo's avatar image and nickname text fields and sends clicks on the
 * image-choice and nickname rows to onClickViews. The clicked view is passed on so its id picks
 * the branch. unbind clears the fields and both listeners, and a second call throws
 * IllegalStateException.
 */
package net.sourceforge.UI.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradato.sport.kindergarten.R;

public class FragmentEditUserInfo_ViewBinding implements Unbinder {
  private FragmentEditUserInfo target;

  /**
   * Both rows are kept so unbind can detach their listeners; the two fields work the same way.
   */
  private View view2131230923;

  private View view2131230931;

  @UiThread
  public FragmentEditUserInfo_ViewBinding(final FragmentEditUserInfo target, View source) {
    this.target = target;

    View view;
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    // Both rows use the same method name because onClickViews handles both and switches on the
    // view id.
    view = Utils.findRequiredView(source, R.id.ll_choose_image, "method 'onClickViews'");
    view2131230923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because onClickViews tells the two rows apart by
        // getId().
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_nickname, "method 'onClickViews'");
    view2131230931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    FragmentEditUserInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind hits the null check above instead of clearing
    // fields twice.
    this.target = null;

    target.iv_image = null;
    target.tv_nick_name = null;

    view2131230923.setOnClickListener(null);
    view2131230923 = null;
    view2131230931.setOnClickListener(null);
    view2131230931 = null;
  }
}
