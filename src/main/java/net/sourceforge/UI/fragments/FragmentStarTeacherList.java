/*
 * Shows a pull-to-refresh list of CollegeStarTeacherModel items and opens a teacher detail screen
 * with the tapped item. initView wires pull-down to loadData(false) and pull-up to loadData(true),
 * sets the adapter, and then starts an automatic refresh. loadData calls the star-teacher request.
 * Each result, failure or error status goes through dealWithDataList, which replaces or appends
 * rows, tracks pageIndex, turns load-more on only after exactly 10 rows, and stops the spinner
 * that started the load.
 */
package net.sourceforge.UI.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cdbhe.plib.router.PRouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradato.sport.kindergarten.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import net.sourceforge.UI.activity.ActivityDetail;
import net.sourceforge.UI.adapter.StarTeacherAdapter;
import net.sourceforge.base.FragmentBase;
import net.sourceforge.jalvovia.engine.RetrofitClient;
import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.jalvovia.model.CollegeStarTeacherModel;
import net.sourceforge.utils.TextUtils;

import rx.Subscriber;

/**
 * 名师列表
 *
 */
public class FragmentStarTeacherList extends FragmentBase {
    public static final String TAG = "FragmentStarTeacherList";
    @BindView(R.id.refreshLayout)
    public RefreshLayout refreshLayout;
    @BindView(R.id.rl_recycler)
    public RecyclerView rl_recycler;
    /**
     * Set to 1 on refresh and raised by one after each non-null result, but the request below
     * takes no page argument.
     */
    private int pageIndex;
    private StarTeacherAdapter adapter;

    public static FragmentStarTeacherList newInstance() {
        FragmentStarTeacherList fragment = new FragmentStarTeacherList();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // The layout must provide views with the ids refreshLayout and rl_recycler for the binder.
        return R.layout.layout_news_list_type_one;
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
        adapter = new StarTeacherAdapter();
        rl_recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The typed adapter field returns the CollegeStarTeacherModel at position i with
                // no cast.
                CollegeStarTeacherModel item = FragmentStarTeacherList.this.adapter.getItem(i);
                // The screen title is a fixed string. The whole item goes to ActivityDetail as a
                // Serializable under "model", so the detail page needs no second lookup by id.
                PRouter.getInstance()
                        .withString("PARAM_TYPE_TITLE", "教师详情")
                        .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_NEWS_STAR_TEACHER_DETAIL)
                        .withSerializable("model", item)
                        .navigation(mContext, ActivityDetail.class);
            }
        });
        // Fires onRefresh at once, so the listeners and adapter must already be in place.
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
        // The request takes only the subscriber, so each refresh or load-more makes the same call.
        RetrofitClient.getInstance().requestStartTeacherList(new Subscriber<BaseResponse<List<CollegeStarTeacherModel>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // 结束刷新/加载状态
                dealWithDataList(null, isLoadMore);
            }

            @Override
            public void onNext(BaseResponse<List<CollegeStarTeacherModel>> listBaseResponse) {
                // A response without a success status is treated like a network error.
                if (TextUtils.isResponseSuccess(listBaseResponse)) {
                    dealWithDataList(listBaseResponse.data, isLoadMore);
                } else {
                    dealWithDataList(null, isLoadMore);
                }
            }
        });
    }

    /**
     * Worked case: a refresh with 10 rows replaces the list, sets pageIndex to 2 and enables
     * load-more; a load-more with 7 rows appends them, sets pageIndex to 3 and disables load-more.
     */
    public void dealWithDataList(List<CollegeStarTeacherModel> DataList, boolean isLoadMore) {
        // The size check holds for any list, so an empty result clears the rows on refresh and
        // still advances pageIndex.
        if (DataList != null && DataList.size() >= 0) {
            pageIndex++;
            if (isLoadMore) {
                adapter.addData(DataList);
            } else {
                adapter.setNewData(DataList);
            }
            adapter.notifyDataSetChanged();
            // Only exactly 10 rows leave load-more enabled; any other count ends paging until the
            // next refresh.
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
