/*
 * Binds FragmentBrandDetail's web view, title, description and container by id when constructed,
 * and nulls them on unbind. Each lookup fails at bind time with the quoted field name if the view
 * is absent or of another type. unbind throws if the binding was already cleared, so it runs once.
 */
package net.sourceforge.UI.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradato.sport.kindergarten.R;

public class FragmentBrandDetail_ViewBinding implements Unbinder {
  private FragmentBrandDetail target;

  @UiThread
  public FragmentBrandDetail_ViewBinding(FragmentBrandDetail target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_webview, "field 'webView'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentBrandDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeat call stops at the check above.
    this.target = null;

    target.webView = null;
    target.tv_title = null;
    target.tv_desc = null;
    target.ll_container = null;
  }
}
