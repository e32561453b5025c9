/*
 * Connects FragmentAlbumPictureDetail to its inflated views. The constructor looks up four
 * required views by id into the fragment's fields and routes send-button taps to onClickSendMsg;
 * unbind undoes both. A missing view, or one of the wrong type, fails inside the constructor
 * through Utils.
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

public class FragmentAlbumPictureDetail_ViewBinding implements Unbinder {
  private FragmentAlbumPictureDetail target;

  /**
   * Keeps the send button so unbind can remove its click listener.
   */
  private View view2131231140;

  @UiThread
  public FragmentAlbumPictureDetail_ViewBinding(final FragmentAlbumPictureDetail target,
      View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.rl_recycler = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RecyclerView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClickSendMsg'");
    view2131231140 = view;
    // ButterKnife's debouncing listener ignores a tap that arrives while an earlier one is still
    // being handled, so a quick double tap calls onClickSendMsg once.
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
    FragmentAlbumPictureDetail target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no references to these views.
    target.refreshLayout = null;
    target.rl_recycler = null;
    target.iv_image = null;
    target.et_comment = null;

    view2131231140.setOnClickListener(null);
    view2131231140 = null;
  }
}
