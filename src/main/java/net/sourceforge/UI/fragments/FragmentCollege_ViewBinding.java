/*
 * Connects FragmentCollege's views: the constructor fills its eight view fields by id from the
 * inflated layout and sends taps on the four header rows to onClickViews, which branches on the
 * view id. Each row keeps its own listener and view reference here so that unbind can detach them.
 * unbind nulls the fragment's fields and removes every listener, leaving the fragment with no view
 * references. It can run once; a second call throws IllegalStateException because target is
 * already null.
 */
package net.sourceforge.UI.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradato.sport.kindergarten.R;
import com.stx.xhb.xbanner.XBanner;

public class FragmentCollege_ViewBinding implements Unbinder {
    private FragmentCollege target;
    /**
     * Header row views kept only so unbind can clear their listeners.
     */
    private View teachersView;
    private View videosView;
    private View childrenKnowledgeView;
    private View childrenCommentsView;

    @UiThread
    public FragmentCollege_ViewBinding(final FragmentCollege target, View view) {
        this.target = target;

        // Butter Knife throws at bind time, naming the field, if an id is missing from the layout
        // or the view has another type.
        target.toolbar_title = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.ll_container = Utils.findRequiredViewAsType(view, R.id.ll_container, "field 'll_container'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.xbanner = Utils.findRequiredViewAsType(view, R.id.xbanner, "field 'xbanner'", XBanner.class);
        target.rl_recycle_teachers = Utils.findRequiredViewAsType(view, R.id.rl_recycle_teachers, "field 'rl_recycle_teachers'", RecyclerView.class);
        target.rl_recycle_videos = Utils.findRequiredViewAsType(view, R.id.rl_recycle_videos, "field 'rl_recycle_videos'", RecyclerView.class);
        target.rl_recycle_children_knowledge = Utils.findRequiredViewAsType(view, R.id.rl_recycle_children_knowledge, "field 'rl_recycle_children_knowledge'", RecyclerView.class);
        target.rl_recycle_comments = Utils.findRequiredViewAsType(view, R.id.rl_recycle_comments, "field 'rl_recycle_comments'", RecyclerView.class);

        teachersView = Utils.findRequiredView(view, R.id.ll_teachers, "method 'onClickViews'");
        // The debouncing listener drops a repeat tap arriving right after one it is handling, so a
        // quick double tap opens one page.
        teachersView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickViews(clicked);
            }
        });

        videosView = Utils.findRequiredView(view, R.id.ll_videos, "method 'onClickViews'");
        videosView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickViews(clicked);
            }
        });

        childrenKnowledgeView = Utils.findRequiredView(view, R.id.ll_children_knowledge, "method 'onClickViews'");
        childrenKnowledgeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickViews(clicked);
            }
        });

        childrenCommentsView = Utils.findRequiredView(view, R.id.ll_children_comments, "method 'onClickViews'");
        childrenCommentsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickViews(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        FragmentCollege target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so a repeated unbind fails at the check above rather
        // than acting on a cleared fragment.
        this.target = null;

        target.toolbar_title = null;
        target.ll_container = null;
        target.swipeRefreshLayout = null;
        target.xbanner = null;
        target.rl_recycle_teachers = null;
        target.rl_recycle_videos = null;
        target.rl_recycle_children_knowledge = null;
        target.rl_recycle_comments = null;

        // The row views are released only after their listeners, which hold the fragment, are
        // removed.
        teachersView.setOnClickListener(null);
        teachersView = null;

        videosView.setOnClickListener(null);
        videosView = null;

        childrenKnowledgeView.setOnClickListener(null);
        childrenKnowledgeView = null;

        childrenCommentsView.setOnClickListener(null);
        childrenCommentsView = null;
    }
}
