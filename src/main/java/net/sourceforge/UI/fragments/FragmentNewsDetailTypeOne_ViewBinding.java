/*
 * Assigns FragmentNewsDetailTypeOne's WebView, two TextViews and container LinearLayout from the
 * inflated layout, and nulls them on unbind. Each lookup is required: a missing id or a view of
 * another type stops binding with an exception rather than leaving a null field.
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

public class FragmentNewsDetailTypeOne_ViewBinding implements Unbinder {
  private FragmentNewsDetailTypeOne target;

  @UiThread
  public FragmentNewsDetailTypeOne_ViewBinding(FragmentNewsDetailTypeOne target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_webview, "field 'webView'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentNewsDetailTypeOne target = this.target;
    // Unbinding twice throws, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tv_title = null;
    target.tv_desc = null;
    target.ll_container = null;
  }
}
