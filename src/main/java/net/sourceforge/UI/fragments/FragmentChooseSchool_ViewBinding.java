/*
 * Looks up the fragment's refresh layout and recycler view in the inflated view and stores them in
 * its fields, throwing if either is missing or of another type. unbind nulls them.
 */
package net.sourceforge.UI.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradato.sport.kindergarten.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class FragmentChooseSchool_ViewBinding implements Unbinder {
    private FragmentChooseSchool target;

    @UiThread
    public FragmentChooseSchool_ViewBinding(FragmentChooseSchool target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.rl_recycler = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentChooseSchool target = this.target;
        // A second unbind throws. target is cleared before the fields, so the binding cannot be
        // used again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rl_recycler = null;
    }
}
