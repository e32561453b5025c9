/*
 * Connects FragmentAlbumVideoDetail's fields to views in its layout and routes tv_send clicks to
 * onClickSendMsg, then clears both on unbind. The constructor looks up each required view by id
 * and fails at once, naming the quoted field or method, if one is absent or of another type. The
 * send view is kept so unbind can detach its listener; unbind works once, and a second call
 * throws.
 */
package net.sourceforge.UI.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradato.sport.kindergarten.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class FragmentAlbumVideoDetail_ViewBinding implements Unbinder {
  private FragmentAlbumVideoDetail target;

  /**
   * Kept only so unbind can remove the click listener it was given.
   */
  private View view2131231140;

  @UiThread
  public FragmentAlbumVideoDetail_ViewBinding(final FragmentAlbumVideoDetail target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.rl_recycler = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RecyclerView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClickSendMsg'");
    view2131231140 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap doesn't post the same
    // comment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSendMsg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAlbumVideoDetail target = this.target;
    // A null target means this binding has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rl_recycler = null;
    target.iv_image = null;
    target.et_comment = null;

    view2131231140.setOnClickListener(null);
    view2131231140 = null;
  }
}
