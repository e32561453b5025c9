/*
 * Shows the layout_qr_code screen. initView runs initTitle and then initViews, and
 * registerEventBus registers no subscriber.
 */
package net.sourceforge.UI.activity;

import com.dradato.sport.kindergarten.R;

import net.sourceforge.base.ActivityBase;

public class CaptureQRActivity extends ActivityBase{

    @Override
    protected int getLayoutId() {
        return R.layout.layout_qr_code;
    }

    @Override
    protected void initView() {
        initTitle();
        initViews();
    }

    private void initTitle(){
    }

    private void initViews(){
    }

    @Override
    protected void registerEventBus() {

    }
}
