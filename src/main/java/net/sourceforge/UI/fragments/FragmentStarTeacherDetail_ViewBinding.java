/*
 * Fills FragmentStarTeacherDetail's web view, image and three text fields from the inflated view
 * by id, and sets each back to null on unbind so the fragment stops holding them.
 */
package net.sourceforge.UI.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradato.sport.kindergarten.R;

public class FragmentStarTeacherDetail_ViewBinding implements Unbinder {
    private FragmentStarTeacherDetail target;

    @UiThread
    public FragmentStarTeacherDetail_ViewBinding(FragmentStarTeacherDetail target, View source) {
        this.target = target;

        // The field is named webView, but its view id is wv_webview; the other four ids match
        // their field names.
        target.webView = Utils.findRequiredViewAsType(source, R.id.wv_webview, "field 'webView'", WebView.class);
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        // Throws, naming the field, if any of these five ids is missing from the layout or has the
        // wrong view type.
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentStarTeacherDetail target = this.target;
        // Unbinding works only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later call reaches the check above.
        this.target = null;

        target.webView = null;
        target.iv_image = null;
        target.tv_name = null;
        target.tv_type = null;
        target.tv_address = null;
    }
}
