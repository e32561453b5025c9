/*
 * Binds FragmentEditNickname's top bar and nickname input to the inflated layout and clears both
 * in unbind. It attaches no click listeners, because the fragment sets its back and save actions
 * on the top bar itself in initView.
 */
package net.sourceforge.UI.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradato.sport.kindergarten.R;

import net.sourceforge.UI.view.TopView;

public class FragmentEditNickname_ViewBinding implements Unbinder {
  private FragmentEditNickname target;

  @UiThread
  public FragmentEditNickname_ViewBinding(FragmentEditNickname target, View source) {
    this.target = target;

    target.v_topview = Utils.findRequiredViewAsType(source, R.id.v_topview, "field 'v_topview'", TopView.class);
    target.et_nick_name = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'et_nick_name'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FragmentEditNickname target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_topview = null;
    target.et_nick_name = null;
  }
}
