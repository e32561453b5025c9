/*
 * Binds FragmentWeekFoodList's recycler view and refresh layout from the inflated view, throwing
 * if either is missing, and nulls both on unbind.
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

public class FragmentWeekFoodList_ViewBinding implements Unbinder {
    private FragmentWeekFoodList target;

    @UiThread
    public FragmentWeekFoodList_ViewBinding(FragmentWeekFoodList target, View source) {
        this.target = target;

        target.rl_recycler = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentWeekFoodList target = this.target;
        // Stops a second unbind; the binding holds the fragment only until its first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_recycler = null;
        target.refreshLayout = null;
    }
}
