/*
 * Wires FragmentKGIntroductionDetail's four view fields and its confirm button to an inflated
 * layout, and undoes this in unbind. Each lookup throws when its id is missing or has the wrong
 * type, so the layout must contain all five ids.
 */
package net.sourceforge.UI.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradato.sport.kindergarten.R;

public class FragmentKGIntroductionDetail_ViewBinding implements Unbinder {
  private FragmentKGIntroductionDetail target;

  private View btConfirmView;

  @UiThread
  public FragmentKGIntroductionDetail_ViewBinding(final FragmentKGIntroductionDetail target,
                                                  View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_webview, "field 'webView'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClickConfirm'");
    btConfirmView = view;
    // The click ignores which view was clicked and calls onClickConfirm. It is debounced against
    // fast repeat taps.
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
    FragmentKGIntroductionDetail target = this.target;
    // target is cleared first, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tv_title = null;
    target.tv_desc = null;
    target.ll_container = null;

    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
