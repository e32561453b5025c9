/*
 * Shows the sections of one contact-book entry and, while the entry is unconfirmed, offers a
 * button that opens the parent confirmation page. initView takes the entry from PRouter under
 * "model", where FragmentContactBook puts it, and picks the section list from its isConfirm flag.
 * The fragment registers with EventBus in initView and unregisters in onDestroyView. While it is
 * registered, a "KEY_CONTACT_BOOK_CONNFIRM_SUCCESS" event closes the hosting activity too;
 * FragmentContactComment posts that event after a successful confirmation.
 */
package net.sourceforge.UI.fragments;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.cdbhe.plib.router.PRouter;
import com.dradato.sport.kindergarten.R;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.UI.activity.ActivityDetail;
import net.sourceforge.UI.adapter.ContactDetailAdapter;
import net.sourceforge.base.FragmentBase;
import net.sourceforge.selsabex.eventbus.events.EventAction;
import net.sourceforge.jalvovia.model.ContactBookModel;
import net.sourceforge.jalvovia.model.ContactBookTypeModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentContactBookDetail extends FragmentBase {
    public static final String TAG = "FragmentContactBookDetail";
    @BindView(R.id.rl_recycler)
    RecyclerView rl_recycler;
    @BindView(R.id.bt_confirm)
    public Button bt_confirm;

    private ContactDetailAdapter adapter;
    /**
     * Entry being shown; onConfirm passes its id on to the confirmation page.
     */
    private ContactBookModel model;

    public static FragmentContactBookDetail newInstance() {
        FragmentContactBookDetail fragment = new FragmentContactBookDetail();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_contact_book_detail;
    }

    @Override
    protected void initView() {
        // Relies on the caller having stored a ContactBookModel under "model" before navigating
        // here; the cast fails for any other type.
        model = (ContactBookModel) PRouter.getSerializable("model");
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_recycler.setLayoutManager(manager);
        // Starts with no data; the switch below supplies the section list and the model.
        adapter = new ContactDetailAdapter(null);
        rl_recycler.setAdapter(adapter);
        rl_recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = ConvertUtils.dp2px(12);
                outRect.left = ConvertUtils.dp2px(12);
                outRect.right = ConvertUtils.dp2px(12);
            }
        });
        // isConfirm 0 shows seven sections and the confirm button. 1 adds the parent-confirmation
        // section as an eighth and hides the button. Any other value leaves the adapter without
        // data or model and leaves the button as the layout set it.
        switch (model.isConfirm){
            case 0:
                adapter.setNewData(noConfirmList());
                adapter.setModel(model);
                bt_confirm.setVisibility(View.VISIBLE);
                break;
            case 1:
                adapter.setNewData(hasConfirmList());
                adapter.setModel(model);
                bt_confirm.setVisibility(View.GONE);
                break;
        }
        // Paired with the unregister in onDestroyView; registerEventBus is empty, so this is the
        // only registration in this class.
        EventBus.getDefault().register(this);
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

    /**
     * Seven sections in display order; hasConfirmList returns the same seven followed by the
     * parent-confirmation section.
     */
    private List<ContactBookTypeModel> noConfirmList(){
        List<ContactBookTypeModel> dataList = new ArrayList<>();
        dataList.add(new ContactBookTypeModel(ContactBookTypeModel.ContactBookType_TODAY_RECORD));
        dataList.add(new ContactBookTypeModel(ContactBookTypeModel.ContactBookType_MEDICINE));
        dataList.add(new ContactBookTypeModel(ContactBookTypeModel.ContactBookType_DAIY_RECORD));
        dataList.add(new ContactBookTypeModel(ContactBookTypeModel.ContactBookType_FOOD));
        dataList.add(new ContactBookTypeModel(ContactBookTypeModel.ContactBookType_CLASS));
        dataList.add(new ContactBookTypeModel(ContactBookTypeModel.ContactBookType_PARENT));
        dataList.add(new ContactBookTypeModel(ContactBookTypeModel.ContactBookType_TEACHER));
        return dataList;
    }

    private List<ContactBookTypeModel> hasConfirmList(){
        List<ContactBookTypeModel> dataList = new ArrayList<>();
        dataList.add(new ContactBookTypeModel(ContactBookTypeModel.ContactBookType_TODAY_RECORD));
        dataList.add(new ContactBookTypeModel(ContactBookTypeModel.ContactBookType_MEDICINE));
        dataList.add(new ContactBookTypeModel(ContactBookTypeModel.ContactBookType_DAIY_RECORD));
        dataList.add(new ContactBookTypeModel(ContactBookTypeModel.ContactBookType_FOOD));
        dataList.add(new ContactBookTypeModel(ContactBookTypeModel.ContactBookType_CLASS));
        dataList.add(new ContactBookTypeModel(ContactBookTypeModel.ContactBookType_PARENT));
        dataList.add(new ContactBookTypeModel(ContactBookTypeModel.ContactBookType_TEACHER));
        dataList.add(new ContactBookTypeModel(ContactBookTypeModel.ContactBookType_PARENT_CONFIRM));
        return dataList;
    }

    @OnClick(R.id.bt_confirm)
    public void onConfirm(){
        // Passes the entry id under "id", which FragmentContactComment reads in its initView.
        PRouter.getInstance()
                .withString("PARAM_TYPE_TITLE", "家长确认")
                .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_HOME_LANDE_CONTACT_BOOK_DETAIL_COMMENT)
                .withString("id", model.id)
                .navigation(mContext, ActivityDetail.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventAction eventAction){
        // The tag match ignores case, and events with any other tag do nothing here.
        if (eventAction.getMessageTag().equalsIgnoreCase("KEY_CONTACT_BOOK_CONNFIRM_SUCCESS")){
            getActivity().finish();
        }
    }
}
