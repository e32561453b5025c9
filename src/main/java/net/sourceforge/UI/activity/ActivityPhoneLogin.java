/*
 * Phone-number login screen backed by RetrofitClient. clickGetVerify checks the number, disables
 * the countdown button and requests a code; it re-enables the button on a network error or a
 * rejected response. onClickConfirm checks both fields, shows a progress dialog and sends the
 * login request. On success it stores the returned UserInfo through UserManager and moves to
 * ActivityMain. Other clicks open the user agreement in ActivityDetail, open ActivityRegister, or
 * close the screen.
 */
package net.sourceforge.UI.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cdbhe.plib.router.PRouter;
import com.dradato.sport.kindergarten.R;

import java.util.HashMap;
import java.util.Map;

import net.sourceforge.UI.view.TimeButton;
import net.sourceforge.base.ActivityBase;
import net.sourceforge.selsabex.aspect.DoubleClickAuth;
import net.sourceforge.jalvovia.engine.RetrofitClient;
import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.jalvovia.model.UserInfo;
import net.sourceforge.manager.InitParamManager;
import net.sourceforge.manager.UserManager;
import net.sourceforge.utils.DMG;
import net.sourceforge.utils.TextUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class ActivityPhoneLogin extends ActivityBase {
    @BindView(R.id.et_phone)
    public EditText et_phone;
    @BindView(R.id.et_verify)
    public EditText et_verify;
    @BindView(R.id.tv_get_verify)
    public TimeButton tv_get_verify;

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
        return R.layout.layout_phone_login;
    }

    @DoubleClickAuth
    @OnClick(R.id.tv_get_verify)
    public void clickGetVerify() {
        String phone = et_phone.getText().toString();
        if (!TextUtils.isMobile(phone)) {
            DMG.showNomalShortToast("手机号格式不正确");
            return;
        }

        // The button is disabled before the request goes out, so repeated taps cannot send several
        // codes while one is pending.
        tv_get_verify.setBtnEnable(false);
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", "2");
        RetrofitClient.getInstance().requestSendVerify(new Subscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // resetBtn re-enables the button after a failed send so the user can ask again
                // without waiting.
                tv_get_verify.resetBtn();
                DMG.showNomalShortToast(getString(R.string.st_net_error));
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // On success the button stays disabled, so the countdown controls when another
                // code can be requested.
                if (TextUtils.isResponseSuccess(baseResponse)) {
                    DMG.showNomalShortToast("发送成功");
                } else {
                    tv_get_verify.resetBtn();
                    DMG.showNomalShortToast(TextUtils.responseMessage(baseResponse));
                }
            }
        }, map);
    }

    @DoubleClickAuth
    @OnClick(R.id.bt_confirm)
    public void onClickConfirm() {
        String phone = et_phone.getText().toString();
        String verify = et_verify.getText().toString();

        // Both checks run before the progress dialog is shown, so a rejected input never leaves a
        // dialog open.
        if (!TextUtils.isMobile(phone)) {
            DMG.showNomalShortToast("手机号格式不正确");
            return;
        }

        if (android.text.TextUtils.isEmpty(verify)) {
            DMG.showNomalShortToast("请输入验证码");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", verify);
        showProgressDialog();
        RetrofitClient.getInstance().requestPhoneLogin(new Subscriber<BaseResponse<UserInfo>>() {
            @Override
            public void onCompleted() {
                // Each callback hides the dialog. When onNext is followed by onCompleted,
                // hideProgressDialog runs twice for one request.
                hideProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                hideProgressDialog();
                DMG.showNomalShortToast(getString(R.string.st_net_error));
            }

            @Override
            public void onNext(BaseResponse<UserInfo> response) {
                hideProgressDialog();
                if (TextUtils.isResponseSuccess(response)) {
                    DMG.showNomalShortToast("登录成功");
                    // The user info is stored before enterMain, so it is already saved when
                    // ActivityMain starts.
                    UserManager.getInstance().updateUserInfo(response.data);
                    enterMain();
                } else {
                    // A null response falls back to the generic network-error text instead of
                    // reading msg.
                    DMG.showNomalShortToast(response != null ? response.msg : getString(R.string.st_net_error));
                }
            }
        }, map);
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
        et_phone.getText().toString();
        et_verify.getText().toString();
    }

    public void enterMain() {
        Intent intent = new Intent(mContext, ActivityMain.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if ActivityMain is already in the task, the activities
        // above it are cleared instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @OnClick(R.id.ll_user_option)
    public void onClickUserOption() {
        // Opens ActivityDetail in web-page mode, with the agreement URL read from the init
        // parameters under the key "usergreement".
        PRouter.getInstance()
                .withString("PARAM_TYPE_TITLE", "用户协议")
                .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_WEB_PAGE)
                .withString("url", InitParamManager.getInstance().getParamValueByKey("usergreement"))
                .navigation(mContext, ActivityDetail.class);
    }

    @OnClick(R.id.iv_left_image)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.iv_right_text)
    public void onClickRight() {
        // Registration opens on top of this screen without finishing it, so Back returns to the
        // login form.
        PRouter.getInstance().navigation(mContext, ActivityRegister.class);
    }
}
