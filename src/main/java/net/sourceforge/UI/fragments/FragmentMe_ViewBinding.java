/*
 * Binds FragmentMe's single container layout by id, throwing if it is missing, and nulls it on
 * unbind; a second unbind throws.
 */
package net.sourceforge.UI.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradato.sport.kindergarten.R;

public class FragmentMe_ViewBinding implements Unbinder {
    private FragmentMe target;

    @UiThread
    public FragmentMe_ViewBinding(FragmentMe target, View source) {
        this.target = target;

        // The view is checked against LinearLayout, so a different view type at that id fails
        // here.
        target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentMe target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_container = null;
    }
}
