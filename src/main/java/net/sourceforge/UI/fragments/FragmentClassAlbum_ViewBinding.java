/*
 * Binds the album fragment's title, indicator and pager fields. It wires the back arrow to
 * onClickBack through a debouncing listener. unbind nulls the fields and removes the click
 * listener. The back view is kept in a field only so unbind can reach it.
 */
package net.sourceforge.UI.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradato.sport.kindergarten.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentClassAlbum_ViewBinding implements Unbinder {
    private FragmentClassAlbum target;

    private View ivBackView;

    @UiThread
    public FragmentClassAlbum_ViewBinding(final FragmentClassAlbum target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
        ivBackView = view;
        // The debouncing listener drops a tap that arrives while an earlier one is still being
        // handled, so onClickBack is not fired twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentClassAlbum target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.magic_indicator = null;
        target.view_pager = null;

        // Removing the listener drops the anonymous class's reference to the fragment; the
        // fragment's fields are already null by this point.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
