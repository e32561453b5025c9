/*
 * Connects FragmentContactComment to its layout. The constructor finds the counter label and the
 * text field by id, stores them into the fragment, and routes confirm-button clicks to
 * onClickConfirm through a DebouncingOnClickListener that drops rapid repeat taps. unbind clears
 * both fields and the button listener. It must run only once: the first call sets target to null,
 * so a second call throws IllegalStateException.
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

public class FragmentContactComment_ViewBinding implements Unbinder {
  private FragmentContactComment target;

  private View btConfirmView;

  @UiThread
  public FragmentContactComment_ViewBinding(final FragmentContactComment target, View source) {
    this.target = target;

    View view;
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClickConfirm'");
    btConfirmView = view;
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
    FragmentContactComment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_num = null;
    target.et_content = null;

    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
