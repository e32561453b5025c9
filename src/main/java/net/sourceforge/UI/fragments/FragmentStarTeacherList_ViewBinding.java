/*
 * Binds FragmentStarTeacherList's refresh layout and RecyclerView fields from the inflated view,
 * and nulls them again on unbind.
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

public class FragmentStarTeacherList_ViewBinding implements Unbinder {
    private FragmentStarTeacherList target;

    @UiThread
    public FragmentStarTeacherList_ViewBinding(FragmentStarTeacherList target, View source) {
        this.target = target;

        // Throws, naming the field, if the layout has no view with this id or the view has the
        // wrong type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.rl_recycler = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentStarTeacherList target = this.target;
        // Unbinding works only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later call reaches the check above.
        this.target = null;

        target.refreshLayout = null;
        target.rl_recycler = null;
    }
}
