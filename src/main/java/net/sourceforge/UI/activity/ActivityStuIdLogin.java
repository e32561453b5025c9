/*
 * A login screen that signs a student in with a name and a student number. On confirm, both fields
 * must be non-empty. They are then sent as a map to RetrofitClient.requestStuIdLogin while a
 * progress dialog is shown. A successful response stores the returned UserInfo and opens
 * ActivityMain. A failure shows the server message, or a generic network error. Other clicks open
 * the user agreement as a web page, open registration, or close the screen, and each edit in
 * either field calls checkConfirmBtnStatu.
 */
package net.sourceforge.UI.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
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

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class ActivityStuIdLogin extends ActivityBase {

    /**
     * The code reads this field as the student's name, not a phone number. The fields are public
     * so the generated binding class can assign them.
     */
    @BindView(R.id.et_phone)
    public EditText et_phone;
    /**
     * The code reads this field as the student number.
     */
    @BindView(R.id.et_verify)
    public EditText et_verify;
    @BindView(R.id.tv_get_verify)
    public TimeButton tv_get_verify;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown button along with the screen, after the base class teardown has run.
        tv_get_verify.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @DoubleClickAuth
    @OnClick(R.id.bt_confirm)
    public void onClickConfirm(){
        final String name = et_phone.getText().toString();
        final String studentNo = et_verify.getText().toString();
        // The name is checked before the student number, so when both are blank only the name
        // toast appears.
        if(TextUtils.isEmpty(name)){
            DMG.showNomalShortToast("姓名不能为空");
            return;
        }
        if(TextUtils.isEmpty(studentNo)){
            DMG.showNomalShortToast("学号不能为空");
            return;
        }
        // The keys "studentNo" and "name" are the request fields the login call receives.
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("studentNo",studentNo);
        map.put("name",name);
        // Every Subscriber callback hides the dialog again, so it closes on success, error or
        // completion.
        showProgressDialog();
        Subscriber subscriber = new Subscriber<BaseResponse<UserInfo>>() {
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
            public void onNext(BaseResponse<UserInfo> response) {
                hideProgressDialog();
                // isResponseSuccess decides success. Otherwise the server's msg is shown, falling
                // back to the network-error string when the response itself is null.
                if(net.sourceforge.utils.TextUtils.isResponseSuccess(response)){
                    DMG.showNomalShortToast("登录成功");
                    // The user info is stored before navigating, so the main screen can read it
                    // when it starts.
                    UserManager.getInstance().updateUserInfo(response.data);
                    enterMain();
                }else{
                    DMG.showNomalShortToast(response!=null ? response.msg : getString(R.string.st_net_error));
                }
            }
        };
        RetrofitClient.getInstance().requestStuIdLogin(subscriber,map);
    }

    @Override
    protected void initView() {
        // The watchers on both fields call checkConfirmBtnStatu after every change, including
        // clearing a field.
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

    private void checkConfirmBtnStatu(){
        String name = et_phone.getText().toString();
        String studentNo = et_verify.getText().toString();
    }

    @Override
    protected void registerEventBus() {

    }

    public void enterMain() {
        Intent intent = new Intent(mContext,ActivityMain.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, any activities above an existing ActivityMain in the task
        // are removed. finish() then drops this login screen from the stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        // The fade transition is applied after finish(), so it covers this screen's exit.
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }

    @OnClick(R.id.ll_user_option)
    public void onClickUserOption(){
        // Opens ActivityDetail in web-page mode with a fixed title, and a URL read from the init
        // parameter keyed "usergreement".
        PRouter.getInstance()
                .withString("PARAM_TYPE_TITLE","用户协议")
                .withInt("PARAM_TYPE_CONTENT",ActivityDetail.PAGE_WEB_PAGE)
                .withString("url",InitParamManager.getInstance().getParamValueByKey("usergreement"))
                .navigation(mContext,ActivityDetail.class);
    }

    @OnClick(R.id.iv_left_image)
    public void onClickBack(){
        finish();
    }

    @OnClick(R.id.iv_right_text)
    public void onClickRight(){
        PRouter.getInstance().navigation(mContext,ActivityRegister.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_stu_id_login;
    }
}
