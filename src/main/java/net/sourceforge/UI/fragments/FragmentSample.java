/*
 * A minimal FragmentBase subclass that inflates layout_sample and adds no views, data or event
 * handling; its overrides only call the superclass or do nothing.
 */
package net.sourceforge.UI.fragments;

import com.dradato.sport.kindergarten.R;

import net.sourceforge.base.FragmentBase;

public class FragmentSample extends FragmentBase {
    public static final String TAG = "FragmentSample";
    public static FragmentSample newInstance() {
        return new FragmentSample();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.layout_sample;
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
}
