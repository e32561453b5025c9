/*
 * Connects FragmentCollegeCommentList's views: the constructor looks up refreshLayout and
 * rl_recycler by id in the inflated view and routes iv_comment taps to onClickViews through a
 * debouncing listener. unbind reverses this by clearing those fields and the listener; it works
 * once, and a second call throws IllegalStateException.
 */
package net.sourceforge.UI.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradato.sport.kindergarten.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class FragmentCollegeCommentList_ViewBinding implements Unbinder {
    private FragmentCollegeCommentList target;
    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View commentView;

    @UiThread
    public FragmentCollegeCommentList_ViewBinding(final FragmentCollegeCommentList target, View view) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.rl_recycler = Utils.findRequiredViewAsType(view, R.id.rl_recycler, "field 'rl_recycler'", RecyclerView.class);

        commentView = Utils.findRequiredView(view, R.id.iv_comment, "method 'onClickViews'");
        commentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickViews(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        FragmentCollegeCommentList target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;

        target.refreshLayout = null;
        target.rl_recycler = null;

        commentView.setOnClickListener(null);
        commentView = null;
    }
}
