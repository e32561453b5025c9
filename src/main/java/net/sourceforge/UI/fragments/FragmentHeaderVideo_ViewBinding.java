/*
 * Binds the header fragment's player field to its view and clears it again on unbind.
 */
package net.sourceforge.UI.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradato.sport.kindergarten.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class FragmentHeaderVideo_ViewBinding implements Unbinder {
  private FragmentHeaderVideo target;

  @UiThread
  public FragmentHeaderVideo_ViewBinding(FragmentHeaderVideo target, View source) {
    this.target = target;

    // The lookup throws if the layout has no view with this id or the view is not a
    // NiceVideoPlayer.
    target.nice_video_player = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'nice_video_player'", NiceVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHeaderVideo target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nice_video_player = null;
  }
}
