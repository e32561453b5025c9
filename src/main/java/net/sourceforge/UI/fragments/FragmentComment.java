/*
 * Lets the user type a message of up to contentMax characters and submits it as a college comment.
 * initView attaches a TextWatcher that keeps the counter label in step with the text and trims
 * input once the previous text is over the cap. The confirm click, wired by
 * FragmentComment_ViewBinding, checks the text and sends it through RetrofitClient. A progress
 * dialog is shown before the request and hidden in both onError and onNext, and a successful
 * response closes the hosting activity.
 */
package net.sourceforge.UI.fragments;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradato.sport.kindergarten.R;

import java.util.HashMap;
import java.util.Map;

import net.sourceforge.base.FragmentBase;
import net.sourceforge.jalvovia.engine.RetrofitClient;
import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.utils.DMG;

import rx.Subscriber;

public class FragmentComment extends FragmentBase {
    public static final String TAG = "FragmentComment";
    @BindView(R.id.tv_num)
    TextView tv_num;

    @BindView(R.id.et_content)
    EditText et_content;

    /**
     * Character cap shown in the counter label and checked by the watcher; the label starts as
     * "0/300字".
     */
    private int contentMax = 300;
    private int commentType = -1;

    public static FragmentComment newInstance() {
        FragmentComment fragment = new FragmentComment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_comment;
    }

    @Override
    protected void initView() {

        // The framework calls beforeTextChanged before afterTextChanged for each edit, so
        // textBeforeChange is set before afterTextChanged reads it.
        et_content.addTextChangedListener(new TextWatcher() {

            private int selectionStart;
            private int selectionEnd;
            private CharSequence textBeforeChange;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // textBeforeChange is read in afterTextChanged to decide whether the edit went
                // past the cap.
                this.textBeforeChange = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is rewritten on every edit; for example, typing the 12th character
                // shows "12/300字".
                tv_num.setText(s.length() + "/" + contentMax + "字");
                selectionStart = et_content.getSelectionStart();
                selectionEnd = et_content.getSelectionEnd();
                // When the earlier text was longer than 300, the text from one character before
                // the cursor through the selection end is removed, the field is reset and the
                // cursor goes back to the old selection end; setText runs this watcher again,
                // which rewrites the counter for the shortened text.
                if (textBeforeChange.length() > contentMax) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    et_content.setText(s);
                    et_content.setSelection(tempSelection);
                }
            }
        });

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

    @OnClick(R.id.bt_confirm)
    public void onClickConfirm() {
        String content = et_content.getText().toString();
        // Empty input stops here with a toast, so no dialog is shown and no request is sent.
        if (TextUtils.isEmpty(content)) {
            DMG.showNomalShortToast("请输入内容");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // typeId is sent as the string "110", not as a number, next to the raw text under
        // "content".
        params.put("typeId", "110");
        params.put("content", content);
        // The dialog opened here is closed in onError and in onNext; onCompleted does nothing with
        // it.
        showProgressDialog();
        RetrofitClient.getInstance().requestCollegeComment(new Subscriber<BaseResponse>() {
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
                // On success the hosting activity is finished. Otherwise the server's msg is shown
                // when a response object exists, and the generic network error string when it does
                // not.
                if (net.sourceforge.utils.TextUtils.isResponseSuccess(baseResponse)) {
                    DMG.showNomalShortToast("留言成功");
                    getActivity().finish();
                } else {
                    DMG.showNomalShortToast(baseResponse != null ? baseResponse.msg : getString(R.string.st_net_error));
                }
            }
        }, params);
    }

    @Override
    protected void registerEventBus() {

    }
}
