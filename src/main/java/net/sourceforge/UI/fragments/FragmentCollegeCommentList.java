/*
 * Shows comments ten at a time with pull-to-refresh and manual load-more. Each onResume calls
 * autoRefresh, whose refresh listener runs loadData(false) and resets pageIndex to 1; load-more
 * runs loadData(true) with the current pageIndex. Both paths end in dealWithDataList, which
 * advances pageIndex after each received page, replaces or appends the adapter data, and keeps
 * load-more on only after a full page. The iv_comment button opens the write-comment page.
 */
package net.sourceforge.UI.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cdbhe.plib.router.PRouter;
import com.dradato.sport.kindergarten.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import net.sourceforge.UI.activity.ActivityDetail;
import net.sourceforge.UI.adapter.CollegeCommentAdapter;
import net.sourceforge.base.FragmentBase;
import net.sourceforge.jalvovia.engine.RetrofitClient;
import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.jalvovia.model.CollegeCommentModel;
import net.sourceforge.jalvovia.model.CollegeModel;
import net.sourceforge.utils.TextUtils;

import rx.Subscriber;

public class FragmentCollegeCommentList extends FragmentBase {

    public static final String TAG = FragmentCollegeCommentList.class.getSimpleName();

    @BindView(R.id.refreshLayout)
    public RefreshLayout refreshLayout;

    @BindView(R.id.rl_recycler)
    public RecyclerView rl_recycler;

    private CollegeCommentAdapter adapter;

    /**
     * Next 1-based page to request: reset to 1 on refresh, raised after each non-null list, so
     * after page 1 arrives it holds 2.
     */
    private int pageIndex;

    public static FragmentCollegeCommentList newInstance() {
        return new FragmentCollegeCommentList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_college_comment_list;
    }

    @Override
    protected void registerEventBus() {

    }

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData(false);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadData(true);
            }
        });
        // Load-more runs only when the user pulls at the list end, not on reaching it.
        refreshLayout.setEnableAutoLoadmore(false);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rl_recycler.setLayoutManager(manager);
        rl_recycler.setAdapter(adapter = new CollegeCommentAdapter());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, e.g. after returning from the write-comment page.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void loadData(final boolean isLoadMore) {
        if (!isLoadMore) {
            pageIndex = 1;
        }
        // The page size 10 sent here matches the 10 tested in dealWithDataList; changing one alone
        // makes load-more stop early or stay on past the last page.
        RetrofitClient.getInstance().requestCollegeCommentList(new Subscriber<BaseResponse<CollegeCommentModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // 结束刷新/加载状态
                dealWithDataList(null, isLoadMore);
            }

            @Override
            public void onNext(BaseResponse<CollegeCommentModel> response) {
                if (TextUtils.isResponseSuccess(response)) {
                    dealWithDataList(response.data.data, isLoadMore);
                } else {
                    dealWithDataList(null, isLoadMore);
                }
            }

        }, String.valueOf(pageIndex), String.valueOf(10));
    }

    @OnClick({R.id.iv_comment})
    public void onClickViews(View view) {
        if (view.getId() == R.id.iv_comment) {
            PRouter.getInstance().withString("PARAM_TYPE_TITLE", "写留言")
                    .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_COLLEGE_COMMENTS_WRITE)
                    .navigation(mContext, ActivityDetail.class);
        }
    }

    /**
     * A null list leaves items and pageIndex unchanged and disables load-more. Otherwise a refresh
     * replaces the data and a load-more appends it; e.g. 10 items turn load-more on, 7 turn it off
     * as the last page.
     */
    public void dealWithDataList(List<CollegeModel.HomeCollegeCommentItem> list, boolean isLoadMore) {
        if (null == list || list.size() < 0) {
            refreshLayout.setEnableLoadmore(false);
        } else {
            pageIndex++;
            if (!isLoadMore) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
            adapter.notifyDataSetChanged();

            // 加载更多隐藏时，需要重新设置，尾部刷新状态
            if (list.size() == 10) {
                refreshLayout.setEnableLoadmore(true);
            } else {
                refreshLayout.setEnableLoadmore(false);
            }
        }
        // The animation that started the call is closed on every path, failures included.
        if (isLoadMore) {
            refreshLayout.finishLoadmore();
        } else {
            refreshLayout.finishRefresh();
        }
    }
}
