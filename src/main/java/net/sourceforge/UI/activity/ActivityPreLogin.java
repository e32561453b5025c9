/*
 * Shows the entry screen before login and routes each of its three buttons to the phone login,
 * student-id login or registration screen through PRouter. The layout id, the status-bar setup and
 * an empty event-bus hook supply what ActivityBase asks for.
 */
package net.sourceforge.UI.activity;

import android.view.View;

import butterknife.OnClick;

import com.cdbhe.plib.router.PRouter;
import com.dradato.sport.kindergarten.R;

import net.sourceforge.base.ActivityBase;
import net.sourceforge.selsabex.statubar.StatusBarUtil;

public class ActivityPreLogin extends ActivityBase {

    @Override
    protected int getLayoutId() {
        return R.layout.layout_pre_login;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setCommonUI(this,true);
    }

    @Override
    protected void registerEventBus() {

    }

    @OnClick({R.id.bt_phone_login,R.id.bt_stu_id_login,R.id.tv_register})
    public void onClickViews(View view){
        // Any other id falls through the switch and does nothing. The binding attaches this method
        // only to these three ids.
        switch (view.getId()){
            case R.id.bt_phone_login://手机号登录
                PRouter.getInstance().navigation(mContext,ActivityPhoneLogin.class);
                break;
            case R.id.bt_stu_id_login://学生号登录
                PRouter.getInstance().navigation(mContext,ActivityStuIdLogin.class);
                break;
            case R.id.tv_register://注册
                PRouter.getInstance().navigation(mContext,ActivityRegister.class);
                break;
        }
    }
}
