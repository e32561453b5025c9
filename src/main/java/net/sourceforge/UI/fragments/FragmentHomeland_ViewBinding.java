/*
 * Binds FragmentHomeland's view fields and its two tile click handlers to an inflated layout, and
 * undoes both in unbind. The constructor looks up each view by id. It keeps the two clickable
 * layouts so unbind can later remove their listeners. The fragment's view fields are set only
 * between construction and unbind.
 */
package net.sourceforge.UI.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradato.sport.kindergarten.R;

public class FragmentHomeland_ViewBinding implements Unbinder {
  private FragmentHomeland target;

  private View llClassPictureView;

  private View llClassNoticeView;

  @UiThread
  public FragmentHomeland_ViewBinding(final FragmentHomeland target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // string names the field in that error.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.rl_recycler_top = Utils.findRequiredViewAsType(source, R.id.rl_recycler_top, "field 'rl_recycler_top'", RecyclerView.class);
    target.tv_album_time = Utils.findRequiredViewAsType(source, R.id.tv_album_time, "field 'tv_album_time'", TextView.class);
    target.tv_album_content = Utils.findRequiredViewAsType(source, R.id.tv_album_content, "field 'tv_album_content'", TextView.class);
    target.tv_notice_time = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'tv_notice_time'", TextView.class);
    target.tv_notice_content = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tv_notice_content'", TextView.class);
    target.iv_image1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'iv_image1'", ImageView.class);
    target.iv_image2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'iv_image2'", ImageView.class);
    target.iv_image3 = Utils.findRequiredViewAsType(source, R.id.iv_image3, "field 'iv_image3'", ImageView.class);
    // Both layouts call the same onClickViews, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_class_picture, "method 'onClickViews'");
    llClassPictureView = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs the re-enable task
    // it posts after a click, so a quick double tap opens one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class_notice, "method 'onClickViews'");
    llClassNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    FragmentHomeland target = this.target;
    // unbind is one-shot: a second call throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.rl_recycler_top = null;
    target.tv_album_time = null;
    target.tv_album_content = null;
    target.tv_notice_time = null;
    target.tv_notice_content = null;
    target.iv_image1 = null;
    target.iv_image2 = null;
    target.iv_image3 = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the fragment.
    llClassPictureView.setOnClickListener(null);
    llClassPictureView = null;
    llClassNoticeView.setOnClickListener(null);
    llClassNoticeView = null;
  }
}
