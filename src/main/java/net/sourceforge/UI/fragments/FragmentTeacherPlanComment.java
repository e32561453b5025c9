/*
 * Collects a text comment of at most contentMax characters on a teacher plan and submits it.
 * initView reads the plan id from PRouter and attaches a watcher that updates the character
 * counter and cuts input past the limit. onClickConfirm rejects empty text, then sends the plan
 * id, an empty status and the comment, with a progress dialog shown until a reply or an error. On
 * success it shows a toast, finishes the host activity and posts an EventBus action; on failure it
 * shows the server message or a network-error text.
 */
package net.sourceforge.UI.fragments;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cdbhe.plib.router.PRouter;
import com.dradato.sport.kindergarten.R;

import java.util.HashMap;
import java.util.Map;

import net.sourceforge.base.FragmentBase;
import net.sourceforge.selsabex.eventbus.events.EventAction;
import net.sourceforge.jalvovia.engine.RetrofitClient;
import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.utils.DMG;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

//教师工作计划评论
public class FragmentTeacherPlanComment extends FragmentBase {
    public static final String TAG = "FragmentTeacherPlanComment";
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.et_content)
    EditText et_content;
    /**
     * The limit both shown in the counter, as in "12/300字", and enforced by the watcher.
     */
    private int contentMax = 300;
    private int commentType = -1;
    /**
     * Plan id read in initView and sent as planId; initView must run before confirm.
     */
    private String id;

    public static FragmentTeacherPlanComment newInstance() {
        FragmentTeacherPlanComment fragment = new FragmentTeacherPlanComment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_comment;
    }

    /**
     * 初始化控件
     */
    protected void initView() {
        id = PRouter.getString("id");
        et_content.addTextChangedListener(new TextWatcher() {
            // Captured in beforeTextChanged and compared with contentMax after the edit.
            private CharSequence textBeforeChange;//监听前的文本
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                textBeforeChange = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is updated before any cut, so it shows the length as typed.
                tv_num.setText(s.length() + "/" + contentMax + "字");
                selectionStart = et_content.getSelectionStart();
                selectionEnd = et_content.getSelectionEnd();
                // When over the limit, deletes from one character before the selection start up to
                // the selection end, which is the last typed character when nothing is selected.
                // It then writes the text back and puts the cursor at the saved selection end.
                if (textBeforeChange.length() > contentMax) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    et_content.setText(s);
                    et_content.setSelection(tempSelection);
                }
            }
        });
        // Sets the initial counter, because the watcher only runs once the text changes.
        tv_num.setText("0/" + contentMax + "字");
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

    @OnClick(R.id.bt_confirm)
    public void onClickConfirm() {
        String comment = et_content.getText().toString();
        // android.text.TextUtils is imported here, so only a null or zero-length string is
        // rejected; whitespace-only text is sent.
        if (TextUtils.isEmpty(comment)) {
            DMG.showNomalShortToast("请输入内容");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("planId", id);
        // Every submission sends status as an empty string next to the plan id and the comment.
        params.put("status", "");
        params.put("userComment", comment);
        // The dialog is hidden in both onError and onNext, so each reply path closes it.
        showProgressDialog();
        RetrofitClient.getInstance().requestTeacherPlanComment(new Subscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideProgressDialog();
                DMG.showNomalShortToast(getString(R.string.st_net_error));
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                hideProgressDialog();
                // Fully qualified because the android TextUtils import takes the short name; this
                // is the project's response-status check.
                if (net.sourceforge.utils.TextUtils.isResponseSuccess(baseResponse)) {
                    DMG.showNomalShortToast("评论成功");
                    getActivity().finish();
                    //发布成功
                    EventBus.getDefault().post(new EventAction(null, "KEY_TEACHER_COMMENNT_SUCCESS"));
                } else {
                    // Shows the server's msg when a response arrived, and the network-error text
                    // only when the response is null.
                    DMG.showNomalShortToast(baseResponse != null ? baseResponse.msg : getString(R.string.st_net_error));
                }
            }
        }, params);
    }
}
