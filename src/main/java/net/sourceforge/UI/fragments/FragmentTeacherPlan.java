/*
 * Lists TeacherPlanModel entries page by page in a pull-to-refresh RecyclerView, and opens the
 * matching plan detail by id when a row is tapped. initView wires pull-down to loadData(false) and
 * pull-up to loadData(true), adds 12dp item spacing, and then starts an automatic refresh.
 * loadData sends pageIndex, reset to 1 on refresh, with a fixed page size of 10. The subscriber
 * sends every outcome to dealWithDataList, which replaces or appends rows, advances pageIndex,
 * keeps load-more on only after a full page, and stops the active spinner.
 */
package net.sourceforge.UI.fragments;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.cdbhe.plib.router.PRouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradato.sport.kindergarten.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import net.sourceforge.UI.activity.ActivityDetail;
import net.sourceforge.UI.adapter.TeacherPlanAdapter;
import net.sourceforge.base.FragmentBase;
import net.sourceforge.jalvovia.engine.RetrofitClient;
import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.jalvovia.model.TeacherPlanModel;
import net.sourceforge.utils.TextUtils;

import rx.Subscriber;

//教师工作计划
public class FragmentTeacherPlan extends FragmentBase {
    public static final String TAG = "FragmentTeacherPlan";
    @BindView(R.id.refreshLayout)
    public RefreshLayout refreshLayout;
    @BindView(R.id.rl_recycler)
    public RecyclerView rl_recycler;
    /**
     * The next 1-based page to request: 1 after a refresh, and one higher after each non-null
     * result.
     */
    private int pageIndex;
    /**
     * Created in initView before autoRefresh fires, because dealWithDataList and the click handler
     * read it.
     */
    private TeacherPlanAdapter adapter;

    public static FragmentTeacherPlan newInstance() {
        FragmentTeacherPlan fragment = new FragmentTeacherPlan();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // The layout must provide views with the ids refreshLayout and rl_recycler for the binder.
        return R.layout.layout_contact_book;
    }

    /**
     * 初始化控件
     */
    protected void initView() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        // Load-more starts only when the user pulls up, not when the list merely scrolls to its
        // end.
        refreshLayout.setEnableAutoLoadmore(false);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rl_recycler.setLayoutManager(manager);
        adapter = new TeacherPlanAdapter();
        rl_recycler.setAdapter(adapter);
        // Adds 12dp top, left and right offsets to each row; the bottom offset is left as the
        // superclass sets it.
        rl_recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = ConvertUtils.dp2px(12);
                outRect.left = ConvertUtils.dp2px(12);
                outRect.right = ConvertUtils.dp2px(12);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The typed field returns the TeacherPlanModel at position i with no cast.
                TeacherPlanModel item = FragmentTeacherPlan.this.adapter.getItem(i);
                // The plan's week becomes the screen title, and only the plan id is passed;
                // FragmentTeacherPlanComment reads a value under the same "id" key through
                // PRouter.
                PRouter.getInstance()
                        .withString("PARAM_TYPE_TITLE", item.week)
                        .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_HOME_LANDE_TEACHER_PLAN_DETAIL)
                        .withString("id", item.id)
                        .navigation(mContext, ActivityDetail.class);
            }
        });
        // Fires onRefresh at once, so the listeners, adapter and decoration above must already be
        // set.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void loadData(final boolean isLoadMore) {
        if (!isLoadMore) {
            pageIndex = 1;
        }
        // Page number and the size 10 go out as strings; the 10 must match the full-page check in
        // dealWithDataList.
        RetrofitClient.getInstance().requestTeachPlanList(new Subscriber<BaseResponse<List<TeacherPlanModel>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // 结束刷新/加载状态
                dealWithDataList(null, isLoadMore);
            }

            @Override
            public void onNext(BaseResponse<List<TeacherPlanModel>> listBaseResponse) {
                // A response without a success status is handled like a network error.
                if (TextUtils.isResponseSuccess(listBaseResponse)) {
                    dealWithDataList(listBaseResponse.data, isLoadMore);
                } else {
                    dealWithDataList(null, isLoadMore);
                }
            }
        }, String.valueOf(pageIndex), String.valueOf(10));
    }

    /**
     * Worked case: a refresh with 10 plans replaces the list, sets pageIndex to 2 and enables
     * load-more; a load-more with 3 plans appends them, sets pageIndex to 3 and disables
     * load-more.
     */
    public void dealWithDataList(List<TeacherPlanModel> DataList, boolean isLoadMore) {
        // The size check holds for any list, so an empty page clears rows on refresh and still
        // increments pageIndex.
        if (DataList != null && DataList.size() >= 0) {
            pageIndex++;
            if (isLoadMore) {
                adapter.addData(DataList);
            } else {
                adapter.setNewData(DataList);
            }
            adapter.notifyDataSetChanged();
            // Load-more stays on only after a page of exactly 10; a shorter page is taken as the
            // end of the list.
            if (DataList.size() == 10) {
                refreshLayout.setEnableLoadmore(true);
            } else {
                refreshLayout.setEnableLoadmore(false);
            }
        } else {
            refreshLayout.setEnableLoadmore(false);
        }
        // Closes whichever indicator started this load, on both success and failure.
        if (isLoadMore) {
            refreshLayout.finishLoadmore();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    protected void registerEventBus() {

    }
}
