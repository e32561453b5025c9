/*
 * Login screen that takes a phone number and a verification code. A text watcher on each field
 * calls checkConfirmBtnStatu after every edit, so the confirm button's enabled state follows
 * whether both fields hold text. Both click handlers check the number with TextUtils.isMobile
 * first and stop with a toast if it fails. Asking for a code disables the countdown button, and
 * confirming shows the progress dialog. enterMain replaces this screen with ActivityMain.
 */
package net.sourceforge.UI.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradato.sport.kindergarten.R;

import net.sourceforge.UI.view.TimeButton;
import net.sourceforge.base.ActivityBase;
import net.sourceforge.selsabex.aspect.DoubleClickAuth;
import net.sourceforge.utils.DMG;
import net.sourceforge.utils.TextUtils;

import org.greenrobot.eventbus.EventBus;

public class ActivityLogin extends ActivityBase {
    @BindView(R.id.et_phone)
    public EditText et_phone;
    @BindView(R.id.et_verify)
    public EditText et_verify;
    @BindView(R.id.tv_get_verify)
    public TimeButton tv_get_verify;
    @BindView(R.id.bt_confirm)
    public Button bt_confirm;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tv_get_verify.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void registerEventBus() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_login;
    }

    @DoubleClickAuth
    @OnClick(R.id.tv_get_verify)
    public void clickGetVerify() {
        // The number is checked before the button is touched, so a bad number leaves the countdown
        // button clickable for another try.
        if (!TextUtils.isMobile(et_phone.getText().toString())) {
            DMG.showNomalShortToast("手机号格式不正确");
            return;
        }

        tv_get_verify.setBtnEnable(false);
    }

    @OnClick(R.id.bt_confirm)
    public void onClickConfirm() {
        String phone = et_phone.getText().toString();
        String verify = et_verify.getText().toString();

        // The phone is checked before the code, so when both are wrong only the phone-format toast
        // appears.
        if (!TextUtils.isMobile(phone)) {
            DMG.showNomalShortToast("手机号格式不正确");
            return;
        }

        if (android.text.TextUtils.isEmpty(verify)) {
            DMG.showNomalShortToast("请输入验证码");
            return;
        }

        showProgressDialog();
    }

    @Override
    protected void initView() {
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkConfirmBtnStatu();
            }
        });
        et_verify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkConfirmBtnStatu();
            }
        });
    }

    private void checkConfirmBtnStatu() {
        String phone = et_phone.getText().toString();
        String verify = et_verify.getText().toString();

        // Only emptiness is checked here, not the format. For example, phone "1" with code "1"
        // enables the button, and onClickConfirm then rejects the number.
        if (android.text.TextUtils.isEmpty(phone) || android.text.TextUtils.isEmpty(verify)) {
            bt_confirm.setEnabled(false);
        } else {
            bt_confirm.setEnabled(true);
        }
    }

    public void enterMain() {
        Intent intent = new Intent(mContext, ActivityMain.class);
        startActivity(intent);
        // finish drops the login screen from the back stack, so Back from ActivityMain does not
        // return here.
        finish();
        // This is called after startActivity and finish, so the fade replaces the default
        // transition for this switch.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @OnClick(R.id.ll_user_option)
    public void onClickUserOption() {
    }
}
