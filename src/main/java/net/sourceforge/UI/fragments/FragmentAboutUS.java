/*
 * Shows a screen with only a layout: it supplies the layout id to the base fragment, and its view
 * setup, event-bus registration and lifecycle overrides add no behaviour of their own.
 */
package net.sourceforge.UI.fragments;

import com.dradato.sport.kindergarten.R;

import net.sourceforge.base.FragmentBase;

public class FragmentAboutUS extends FragmentBase {

    public static final String TAG = FragmentAboutUS.class.getSimpleName();

    public static FragmentAboutUS newInstance() {
        FragmentAboutUS fragement = new FragmentAboutUS();
        return fragement;
    }

    @Override
    protected void initView() {

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @Override
    protected void registerEventBus() {

    }


    @Override
    protected int getLayoutId() {
        // This is the only thing the fragment supplies; no views are bound and no data is loaded.
        return R.layout.layout_about_us;
    }

}
