/*
 * Collects a parent's confirmation text, capped the same way as in FragmentComment, and submits it
 * for the contact-book entry whose id came through PRouter. initView reads the id and attaches the
 * counter and trimming TextWatcher. The confirm click, wired by
 * FragmentContactComment_ViewBinding, rejects empty text and sends the id and text through
 * RetrofitClient. On success it closes its activity and posts "KEY_CONTACT_BOOK_CONNFIRM_SUCCESS"
 * on EventBus, and FragmentContactBookDetail reacts to that event by closing its own activity.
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

public class FragmentContactComment extends FragmentBase {
    public static final String TAG = "FragmentContactComment";
    @BindView(R.id.tv_num)
    TextView tv_num;

    @BindView(R.id.et_content)
    EditText et_content;

    private int contentMax = 300;
    private int commentType = -1;
    /**
     * Entry id set by FragmentContactBookDetail.onConfirm and sent as the "id" parameter.
     */
    private String id;

    public static FragmentContactComment newInstance() {
        FragmentContactComment fragment = new FragmentContactComment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_comment;
    }

    @Override
    protected void initView() {
        id = PRouter.getString("id");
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
                // The counter follows each edit; for example, it shows "57/300字" after 57
                // characters.
                tv_num.setText(s.length() + "/" + contentMax + "字");
                selectionStart = et_content.getSelectionStart();
                selectionEnd = et_content.getSelectionEnd();
                // When the earlier text exceeded 300 characters, the text from one character
                // before the cursor through the selection end is removed, the field is reset and
                // the cursor returns to the old selection end; setText runs this watcher again,
                // which refreshes the counter.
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

    @Override
    protected void registerEventBus() {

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
        params.put("id", id);
        // The text goes under the key "context", whereas FragmentComment sends it under "content".
        params.put("context", content);
        // Hidden again in onError and in onNext.
        showProgressDialog();
        RetrofitClient.getInstance().requestContactParentConfirm(new Subscriber<BaseResponse>() {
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
                if (net.sourceforge.utils.TextUtils.isResponseSuccess(baseResponse)) {
                    DMG.showNomalShortToast("确认成功");
                    getActivity().finish();
                    // Posting after finish still reaches subscribers, because finish only
                    // schedules the close; FragmentContactBookDetail receives the event on the
                    // main thread and finishes its own activity.
                    EventBus.getDefault().post(new EventAction(null, "KEY_CONTACT_BOOK_CONNFIRM_SUCCESS"));
                } else {
                    // A non-success result shows the server's msg when a response exists, and the
                    // generic network error otherwise.
                    DMG.showNomalShortToast(baseResponse != null ? baseResponse.msg : getString(R.string.st_net_error));
                }
            }
        }, params);
    }
}
