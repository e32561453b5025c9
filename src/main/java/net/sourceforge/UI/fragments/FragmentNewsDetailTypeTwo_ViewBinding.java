/*
 * Binds FragmentNewsDetailTypeTwo's player, container, grid, two TextViews and back arrow from the
 * inflated layout, and routes back-arrow taps to the fragment's onClickViews. unbind reverses
 * every step. It nulls the fields and also detaches the click listener held in ivBackView, so the
 * view no longer reaches the fragment after unbinding.
 */
package net.sourceforge.UI.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradato.sport.kindergarten.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class FragmentNewsDetailTypeTwo_ViewBinding implements Unbinder {
  private FragmentNewsDetailTypeTwo target;

  private View ivBackView;

  @UiThread
  public FragmentNewsDetailTypeTwo_ViewBinding(final FragmentNewsDetailTypeTwo target,
      View source) {
    this.target = target;

    View view;
    target.nice_video_player = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'nice_video_player'", NiceVideoPlayer.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", RelativeLayout.class);
    target.rl_recycler = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    // The back arrow is looked up once as a plain View, so the same reference can both fill the
    // field and carry the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClickViews'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Kept so that unbind can remove the listener, which captures target.
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives while another is still being handled,
    // so a double tap reaches onClickViews only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViews(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentNewsDetailTypeTwo target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nice_video_player = null;
    target.ll_container = null;
    target.rl_recycler = null;
    target.tv_title = null;
    target.tv_desc = null;
    target.iv_back = null;

    // Without this step, the listener would still hold the fragment through target after
    // unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
