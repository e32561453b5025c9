/*
 * Binds the home fragment's seven view fields and routes clicks on the notice, video and news
 * headers to onClickViews. The constructor finds every view when the fragment's view is created.
 * unbind clears the fields and removes the click listeners it set.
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

public class FragmentHomePage_ViewBinding implements Unbinder {
  private FragmentHomePage target;

  /**
   * These click-target views are kept only so unbind can detach their listeners.
   */
  private View rlNoticeView;
  private View llNewsView;
  private View llVideosView;

  @UiThread
  public FragmentHomePage_ViewBinding(final FragmentHomePage target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is absent or the view's class does not match, so a
    // layout change that drops one of these views fails at bind time.
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.rl_recycle_brand_cates = Utils.findRequiredViewAsType(source, R.id.rl_recycle_brand_cates, "field 'rl_recycle_brand_cates'", RecyclerView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.rl_recycle_videos = Utils.findRequiredViewAsType(source, R.id.rl_recycle_videos, "field 'rl_recycle_videos'", RecyclerView.class);
    target.rl_recycle_news = Utils.findRequiredViewAsType(source, R.id.rl_recycle_news, "field 'rl_recycle_news'", RecyclerView.class);
    // The description text names the method that needs this view, and it appears in the error if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_notice, "method 'onClickViews'");
    rlNoticeView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the main thread
    // resets its shared flag, so a quick double tap calls onClickViews once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_news, "method 'onClickViews'");
    llNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_videos, "method 'onClickViews'");
    llVideosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHomePage target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container = null;
    target.swipeRefreshLayout = null;
    target.xbanner = null;
    target.rl_recycle_brand_cates = null;
    target.tv_notice = null;
    target.rl_recycle_videos = null;
    target.rl_recycle_news = null;

    // Removing the listeners drops the anonymous instances that hold the final target reference,
    // so the views no longer keep the fragment reachable.
    rlNoticeView.setOnClickListener(null);
    rlNoticeView = null;
    llNewsView.setOnClickListener(null);
    llNewsView = null;
    llVideosView.setOnClickListener(null);
    llVideosView = null;
  }
}
