/*
 * Looks up the TopView fields in a source view and routes clicks on the back image, more image and
 * more text to TopView.onClick through ButterKnife's debouncing listener. Each clickable view is
 * also kept in its own field so that unbind can detach its listener. unbind clears the target's
 * fields and those listeners, and a second call throws IllegalStateException.
 */
package net.sourceforge.UI.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradato.sport.kindergarten.R;

public class TopView_ViewBinding implements Unbinder {
  private TopView target;

  private View view2131230883;

  private View view2131230884;

  private View view2131231160;

  @UiThread
  public TopView_ViewBinding(TopView target) {
    // The TopView itself is the source in which its child views are looked up.
    this(target, target);
  }

  @UiThread
  public TopView_ViewBinding(final TopView target, View source) {
    this.target = target;

    View view;
    // The required lookups throw an exception naming the field when the id is missing from the
    // layout, so a bad layout fails at bind time rather than on later use.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_esc, "field 'imgEsc' and method 'onClick'");
    target.imgEsc = Utils.castView(view, R.id.img_esc, "field 'imgEsc'", ImageView.class);
    // Kept so unbind can remove this listener after the target field has been cleared.
    view2131230883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtTopTitle = Utils.findRequiredViewAsType(source, R.id.txt_top_title, "field 'txtTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onClick'");
    target.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
    view2131230884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_more, "field 'txtMore' and method 'onClick'");
    target.txtMore = Utils.castView(view, R.id.txt_more, "field 'txtMore'", TextView.class);
    view2131231160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopView target = this.target;
    // Nulling target first makes unbind work only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleBar = null;
    target.imgEsc = null;
    target.txtTopTitle = null;
    target.imgMore = null;
    target.txtMore = null;

    view2131230883.setOnClickListener(null);
    view2131230883 = null;
    view2131230884.setOnClickListener(null);
    view2131230884 = null;
    view2131231160.setOnClickListener(null);
    view2131231160 = null;
  }
}
