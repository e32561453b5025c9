/*
 * Connects a FragmentVideoPlay to its layout. The constructor fills the player, container and
 * back-button fields by id, and gives the back button a debounced listener that passes the clicked
 * view to onClickViews. unbind clears the three fields and removes the listener; it can run only
 * once.
 */
package net.sourceforge.UI.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradato.sport.kindergarten.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class FragmentVideoPlay_ViewBinding implements Unbinder {
  private FragmentVideoPlay target;

  private View iv_backView;

  @UiThread
  public FragmentVideoPlay_ViewBinding(final FragmentVideoPlay target, View source) {
    this.target = target;

    View view;
    target.nice_video_player = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'nice_video_player'", NiceVideoPlayer.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", RelativeLayout.class);
    // One lookup serves both the iv_back field and the click handler; castView then checks that
    // the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClickViews'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    iv_backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, because onClickViews chooses what to do by its id.
        target.onClickViews(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentVideoPlay target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nice_video_player = null;
    target.ll_container = null;
    target.iv_back = null;

    iv_backView.setOnClickListener(null);
    iv_backView = null;
  }
}
