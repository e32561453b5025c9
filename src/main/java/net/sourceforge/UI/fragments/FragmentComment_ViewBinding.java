/*
 * Connects FragmentComment to its inflated layout. The constructor looks up the counter label and
 * the text field by id, stores them into the fragment's fields and routes clicks on the confirm
 * button to onClickConfirm. unbind reverses this by clearing the fragment's view fields and the
 * button's listener. It can run only once, because the first call sets target to null and a second
 * call throws.
 */
package net.sourceforge.UI.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradato.sport.kindergarten.R;

public class FragmentComment_ViewBinding implements Unbinder {
  private FragmentComment target;

  private View btConfirmView;

  @UiThread
  public FragmentComment_ViewBinding(final FragmentComment target, View source) {
    this.target = target;

    View view;
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClickConfirm'");
    btConfirmView = view;
    // DebouncingOnClickListener drops rapid repeat taps before it calls onClickConfirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentComment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_num = null;
    target.et_content = null;

    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
