/*
 * Lets the user change their nickname using a top bar with a back action and a save text action,
 * and an input field. Save rejects an empty field with a toast; otherwise it shows a progress
 * dialog and modifyNickname sends the new name to the user-info endpoint. On server success the
 * host activity closes after a confirmation toast. Otherwise a toast shows the server's message or
 * a generic network error.
 */
package net.sourceforge.UI.fragments;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.dradato.sport.kindergarten.R;

import java.util.HashMap;
import java.util.Map;

import net.sourceforge.UI.view.TopView;
import net.sourceforge.base.FragmentBase;
import net.sourceforge.jalvovia.engine.RetrofitClient;
import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.utils.DMG;

import rx.Subscriber;

public class FragmentEditNickname extends FragmentBase {
    public static final String TAG = "FragmentEditNickname";

    @BindView(R.id.v_topview)
    public TopView v_topview;
    @BindView(R.id.et_nick_name)
    public EditText et_nick_name;

    public FragmentEditNickname() {
    }

    public static FragmentEditNickname newInstance() {
        FragmentEditNickname fragment = new FragmentEditNickname();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_edit_nickname;
    }

    @Override
    protected void registerEventBus() {
    }

    @Override
    protected void initView() {
        v_topview.setTitle("修改昵称");
        // Back finishes the hosting activity as a whole, since this fragment is the page's
        // content.
        v_topview.setOnEscClickListener(new TopView.OnEscClickListener() {
            @Override
            public void clickEsc(View v) {
                getActivity().finish();
            }
        });
        v_topview.setMoreTxt("保存");
        v_topview.setMoreTextSize(15);
        v_topview.setMoreTxtColor(Color.parseColor("#FF9900"));
        v_topview.showMoreTxt(new TopView.OnMoreClickListener() {
            @Override
            public void clickMore(View v) {
                String nickname = et_nick_name.getText().toString();
                // This is android.text.TextUtils, which checks only for null or zero length, so a
                // nickname of just spaces still gets sent. The response check below names the
                // project's own TextUtils in full because the two names clash.
                if (TextUtils.isEmpty(nickname)) {
                    DMG.showNomalShortToast("请输入昵称");
                    return;
                }
                modifyNickname(nickname);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void modifyNickname(String nickname) {
        // hideProgressDialog is called on every terminal callback, so the dialog closes whichever
        // callback ends the request.
        Subscriber<BaseResponse> subscriber = new Subscriber<BaseResponse>() {
            @Override
            public void onCompleted() {
                hideProgressDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                hideProgressDialog();
                DMG.showNomalShortToast(getString(R.string.st_net_error));
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                hideProgressDialog();
                if (net.sourceforge.utils.TextUtils.isResponseSuccess(baseResponse)) {
                    DMG.showNomalShortToast("修改成功");
                    // The screen closes only after the server confirms the change; on failure it
                    // stays open so the user can retry.
                    getActivity().finish();
                } else {
                    DMG.showNomalShortToast((baseResponse == null) ? getString(R.string.st_net_error) : baseResponse.msg);
                }
            }
        };
        // nickName is the only key, so this request changes just the nickname;
        // FragmentEditUserInfo uses the same endpoint with headImg for the avatar.
        Map<String, Object> map = new HashMap<>();
        map.put("nickName", nickname);
        showProgressDialog();
        RetrofitClient.getInstance().requestModifyUserInfo(subscriber, map);
    }
}
