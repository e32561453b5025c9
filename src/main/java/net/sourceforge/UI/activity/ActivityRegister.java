/*
 * Runs phone-number registration: the user requests a verification code, types it in and confirms.
 * Each step sends a parameter map through RetrofitClient and reports the outcome with toasts. A
 * successful registration stores the returned UserInfo in UserManager and replaces this screen
 * with ActivityMain. The three bound views are filled in by ActivityRegister_ViewBinding.
 */
package net.sourceforge.UI.activity;

import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cdbhe.plib.router.PRouter;
import com.dradato.sport.kindergarten.R;

import java.util.HashMap;
import java.util.Map;

import net.sourceforge.UI.view.TimeButton;
import net.sourceforge.base.ActivityBase;
import net.sourceforge.commons.log.SWLog;
import net.sourceforge.jalvovia.engine.RetrofitClient;
import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.jalvovia.model.UserInfo;
import net.sourceforge.manager.InitParamManager;
import net.sourceforge.manager.UserManager;
import net.sourceforge.utils.ButtonUtils;
import net.sourceforge.utils.DMG;
import net.sourceforge.utils.TextUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class ActivityRegister extends ActivityBase {

    /**
     * These fields are public, not private, because the binding class assigns them directly.
     */
    @BindView(R.id.et_phone)
    public EditText et_phone;
    @BindView(R.id.et_verify)
    public EditText et_verify;
    @BindView(R.id.tv_get_verify)
    public TimeButton tv_get_verify;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_register;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void registerEventBus() {

    }

    @OnClick(R.id.tv_get_verify)
    public void clickGetVerify() {
        // ignore repeated fast clicks
        if (ButtonUtils.isFastDoubleClick()) {
            SWLog.d("重复点击");
            return;
        }
        SWLog.d("单次点击");
        String phone = et_phone.getText().toString();
        // This is the app's own TextUtils format check, not android.text.TextUtils, which is used
        // further down.
        if (!TextUtils.isMobile(phone)) {
            DMG.showNomalShortToast("手机号格式不正确");
            return;
        }
        // Disabled before the request so that the code cannot be requested again while one is in
        // flight. The button is reset only on a network error or a failed response, so after
        // success it stays as setBtnEnable(false) left it.
        tv_get_verify.setBtnEnable(false);
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", "1");
        RetrofitClient.getInstance().requestSendVerify(new Subscriber<BaseResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                tv_get_verify.resetBtn();
                DMG.showNomalShortToast(getString(R.string.st_net_error));
            }

            @Override
            public void onNext(BaseResponse resultData) {
                // A response can reach onNext and still be a failure. In that case the server's
                // message is shown and the button is re-enabled.
                if (TextUtils.isResponseSuccess(resultData)) {
                    DMG.showNomalShortToast("发送成功");
                } else {
                    tv_get_verify.resetBtn();
                    DMG.showNomalShortToast(TextUtils.responseMessage(resultData));
                }
            }
        }, params);
    }

    @OnClick(R.id.bt_confirm)
    public void onClickConfirm() {
        // ignore repeated fast clicks
        if (ButtonUtils.isFastDoubleClick()) {
            SWLog.d("重复点击");
            return;
        }
        SWLog.d("单次点击");
        String phone = et_phone.getText().toString();
        String code = et_verify.getText().toString();
        if (!TextUtils.isMobile(phone)) {
            DMG.showNomalShortToast("手机号格式不正确");
            return;
        }
        // Only emptiness is checked here; whether the code is correct is left to the register
        // request.
        if (android.text.TextUtils.isEmpty(code)) {
            DMG.showNomalShortToast("请输入验证码");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        // The dialog is hidden on every path. On a normal response, both onNext and onCompleted
        // hide it.
        showProgressDialog();
        RetrofitClient.getInstance().requestRegister(new Subscriber<BaseResponse<UserInfo>>() {
            @Override
            public void onCompleted() {
                hideProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                hideProgressDialog();
                DMG.showNomalShortToast(getString(R.string.st_net_error));
            }

            @Override
            public void onNext(BaseResponse<UserInfo> resultData) {
                hideProgressDialog();
                if (TextUtils.isResponseSuccess(resultData)) {
                    DMG.showNomalShortToast("注册成功");
                    // Saves the returned user before navigating, because enterMain() finishes this
                    // activity.
                    UserManager.getInstance().updateUserInfo(resultData.data);
                    enterMain();
                } else {
                    // A null response falls back to the generic network-error text instead of
                    // reading msg.
                    DMG.showNomalShortToast(resultData != null ? resultData.msg : getString(R.string.st_net_error));
                }
            }
        }, params);
    }

    public void enterMain() {
        Intent mainIntent = new Intent(mContext, ActivityMain.class);
        // CLEAR_TOP closes any activities stacked above an existing ActivityMain in the task
        // rather than adding a second copy on top of them.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mainIntent);
        finish();
        // Called after finish() to replace the default exit animation with a fade in and fade out.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Forwards teardown to the TimeButton and unregisters from EventBus after the base class has
     * run its own onDestroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        tv_get_verify.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.ll_user_option)
    public void onClickUserOption() {
        // Opens ActivityDetail as a web page titled with the user-agreement text. The URL is read
        // from InitParamManager under the key "usergreement".
        PRouter.getInstance().withString("PARAM_TYPE_TITLE", "用户协议").withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_WEB_PAGE)
                .withString("url", InitParamManager.getInstance().getParamValueByKey("usergreement"))
                .navigation(mContext, ActivityDetail.class);
    }

    @OnClick(R.id.iv_left_image)
    public void onClickBack() {
        finish();
    }
}
