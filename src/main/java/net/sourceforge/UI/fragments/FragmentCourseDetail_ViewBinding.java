/*
 * Binds FragmentCourseDetail's four view fields and the confirm button's click to the inflated
 * layout given as source, and unbind() undoes both. The constructor runs once after inflation, and
 * unbind may run only once; a second call throws IllegalStateException.
 */
package net.sourceforge.UI.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradato.sport.kindergarten.R;

public class FragmentCourseDetail_ViewBinding implements Unbinder {
  private FragmentCourseDetail target;

  /**
   * Keeps the confirm button so unbind can remove its click listener.
   */
  private View view2131230786;

  @UiThread
  public FragmentCourseDetail_ViewBinding(final FragmentCourseDetail target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout mismatch fails here rather than later.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_webview, "field 'webView'", WebView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tv_price1'", TextView.class);
    target.tv_price2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tv_price2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClickConfirm'");
    view2131230786 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not open the popup
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    FragmentCourseDetail target = this.target;
    // A null target means unbind already ran; it is cleared before the fields so this check
    // catches a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.iv_image = null;
    target.tv_price1 = null;
    target.tv_price2 = null;

    // Removing the listener drops the button's reference to the fragment, so the fragment is not
    // kept alive through the button after unbinding.
    view2131230786.setOnClickListener(null);
    view2131230786 = null;
  }
}
