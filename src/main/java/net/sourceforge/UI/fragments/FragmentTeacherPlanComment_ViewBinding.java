/*
 * Connects a FragmentTeacherPlanComment to its inflated layout. The constructor finds the count
 * text and the content edit box by id, stores them in the fragment's fields, and puts a debounced
 * click listener on the confirm button that calls onClickConfirm. unbind undoes all of this, and
 * it can run only once per binding.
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

public class FragmentTeacherPlanComment_ViewBinding implements Unbinder {
  private FragmentTeacherPlanComment target;

  private View bt_confirmView;

  @UiThread
  public FragmentTeacherPlanComment_ViewBinding(final FragmentTeacherPlanComment target,
                                                View source) {
    this.target = target;

    View view;
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // The confirm button is not stored on the fragment. It is kept only in this binding so that
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClickConfirm'");
    bt_confirmView = view;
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
    FragmentTeacherPlanComment target = this.target;
    // target is set to null on the first unbind, so a second call fails here rather than clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_num = null;
    target.et_content = null;

    bt_confirmView.setOnClickListener(null);
    bt_confirmView = null;
  }
}
