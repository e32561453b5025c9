/*
 * Shows one teaching plan and lets a parent confirm it. initView reads the plan id from PRouter,
 * sets up the list with a 12 dp top, left and right margin per row, starts the detail request and
 * registers with EventBus. A successful response goes to setData, which shows the container, sets
 * the title and builds one row per plan item plus an optional teacher-comment row. The confirm
 * button opens the comment page for the same id. An event tagged "KEY_TEACHER_COMMENNT_SUCCESS"
 * loads the plan again.
 */
package net.sourceforge.UI.fragments;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.cdbhe.plib.router.PRouter;
import com.dradato.sport.kindergarten.R;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.UI.activity.ActivityDetail;
import net.sourceforge.UI.adapter.TeacherPalnDetailAdapter;
import net.sourceforge.base.FragmentBase;
import net.sourceforge.selsabex.eventbus.events.EventAction;
import net.sourceforge.jalvovia.engine.RetrofitClient;
import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.jalvovia.model.TeachPlanActivityItem;
import net.sourceforge.jalvovia.model.TeachPlanDetaiModel;
import net.sourceforge.utils.TextUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class FragmentTeacherPlanDetail extends FragmentBase {
    public final static String TAG = FragmentTeacherPlanDetail.class.getSimpleName();

    public static FragmentTeacherPlanDetail newInstance() {
        FragmentTeacherPlanDetail fragment = new FragmentTeacherPlanDetail();
        return fragment;
    }

    @BindView(R.id.rl_recycler)
    RecyclerView rl_recycler;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.bt_confirm)
    Button bt_confirm;

    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    /**
     * Plan id taken from PRouter in initView. It is sent with the detail request and passed on to
     * the confirm page.
     */
    private String id;

    private TeacherPalnDetailAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_teacher_plan_detail;
    }

    @Override
    protected void initView() {
        // Hidden until setData runs, so a failed or unsuccessful request leaves the whole content
        // area hidden.
        ll_container.setVisibility(View.GONE);
        id = PRouter.getString("id");
        // 初始化列表
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rl_recycler.setLayoutManager(manager);
        // The adapter starts with no data; setData later hands it the full list.
        rl_recycler.setAdapter(adapter = new TeacherPalnDetailAdapter(null));
        // 设置分割线
        rl_recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = ConvertUtils.dp2px(12);
                outRect.left = ConvertUtils.dp2px(12);
                outRect.right = ConvertUtils.dp2px(12);
            }
        });
        loadData();
        // This fragment registers itself here because its registerEventBus is empty; onDestroyView
        // unregisters, so each created view registers once and unregisters once.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void registerEventBus() {

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * The progress dialog is hidden in both onError and onNext. setData runs only when
     * TextUtils.isResponseSuccess accepts the response.
     */
    private void loadData(){
        showProgressDialog();
        RetrofitClient.getInstance().requestTeachPlanDetail(new Subscriber<BaseResponse<TeachPlanDetaiModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideProgressDialog();
            }

            @Override
            public void onNext(BaseResponse<TeachPlanDetaiModel> response) {
                hideProgressDialog();
                if (TextUtils.isResponseSuccess(response)){
                    setData(response.data);
                }
            }
        }, id);
    }

    private void setData(TeachPlanDetaiModel model){
        ll_container.setVisibility(View.VISIBLE);
        tv_title.setText(model.title);

        List<TeachPlanActivityItem> list = new ArrayList<>();
        // Each entry of model.newsList becomes an ACTIVITY row with two empty strings and the item
        // itself, in server order.
        for (int i = 0; i < model.newsList.size(); i++) {
            TeachPlanDetaiModel.TeachPlanItem item = model.newsList.get(i);
            list.add(new TeachPlanActivityItem(TeachPlanActivityItem.TeachPlanActivityType_ACTIVITY, "", "", item));
        }

        // A null or empty teacherComment adds no row; otherwise the comment row comes after every
        // activity row.
        if (!android.text.TextUtils.isEmpty(model.teacherComment)){
            list.add(new TeachPlanActivityItem(TeachPlanActivityItem.TeachPlanActivityType_TEACHER_COMMENT, model.teacherComment, "", null));
        }
        adapter.setNewData(list);

        // confirm 0 shows the button; confirm 1 hides it and appends a parent-comment row carrying
        // userComment to the list; any other value leaves the button's visibility as it was.
        switch (model.confirm) {
            case 0:
                bt_confirm.setVisibility(View.VISIBLE);
                break;
            case 1: {
                bt_confirm.setVisibility(View.GONE);
                list.add(new TeachPlanActivityItem(TeachPlanActivityItem.TeachPlanActivityType_PRRENT_COMMENT, "", model.userComment, null));
                break;
            }
            default:
                break;
        }

    }

    /**
     * Opens ActivityDetail on the teacher-plan comment page with a fixed title and the current
     * plan id.
     */
    @OnClick({R.id.bt_confirm})
    public void onClickConfirm() {
        PRouter.getInstance()
                .withString("PARAM_TYPE_TITLE", "家长确认")
                .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_HOME_LANDE_TEACHER_PLAN_DETAIL_COMMENNT)
                .withString("id", id)
                .navigation(mContext, ActivityDetail.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final EventAction action) {
        // The tag is matched ignoring case. A match runs loadData again, which also shows the
        // progress dialog again.
        if (action.getMessageTag().equalsIgnoreCase("KEY_TEACHER_COMMENNT_SUCCESS")){
            loadData();
        }
    }

}
