/*
 * Lists schools in pages of ten with pull-to-refresh and pull-up load-more, and opens a school's
 * introduction on tap. Both gestures call loadData, which resets the page counter only on refresh.
 * The reply, or null on failure, goes to dealWithDataList, which fills the adapter, advances the
 * counter and ends the gesture. pageIndex is the next page to request and is shared by both paths.
 * initView ends with autoRefresh, which starts the first load.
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
import net.sourceforge.UI.adapter.GartenAdapter;
import net.sourceforge.base.FragmentBase;
import net.sourceforge.jalvovia.engine.RetrofitClient;
import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.jalvovia.model.GartenModel;
import net.sourceforge.utils.TextUtils;

import rx.Subscriber;

/**
 * The schools, ten a page, with pull-down refresh and pull-up load-more; a school opens its
 * introduction.
 */
public class FragmentChooseSchool extends FragmentBase {
    @BindView(R.id.refreshLayout)
    public RefreshLayout refreshLayout;
    @BindView(R.id.rl_recycler)
    public RecyclerView rl_recycler;
    /**
     * Next page to fetch. It is reset to 1 on refresh and advanced only after a successful reply.
     */
    private int pageIndex;
    private GartenAdapter adapter;

    public static FragmentChooseSchool newInstance() {
        return new FragmentChooseSchool();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_contact_book;
    }

    @Override
    protected void registerEventBus() {

    }

    @Override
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
        // Load-more runs only when the user pulls up, not on its own when the list reaches its
        // end.
        refreshLayout.setEnableAutoLoadmore(false);
        rl_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        rl_recycler.setAdapter(adapter = new GartenAdapter());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Passes the school's fields to the detail screen as separate strings rather than
                // passing the model.
                GartenModel item = adapter.getItem(i);
                PRouter.getInstance()
                        .withString("PARAM_TYPE_TITLE", "园所介绍")
                        .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_HOME_INTRODUCTION_DETAIL)
                        .withString("id", item.id)
                        .withString("title", item.name)
                        .withString("desc", item.address)
                        .withString("newsDetail", item.context)
                        .navigation(mContext, ActivityDetail.class);
            }
        });
        // Starts the refresh gesture, which fires onRefresh and so loads page 1.
        refreshLayout.autoRefresh();
    }

    private void loadData(final boolean isLoadMore) {
        // For example, a refresh sets pageIndex to 1 and asks for page 1; after success it becomes
        // 2, so the next load-more asks for page 2.
        if (!isLoadMore) {
            pageIndex = 1;
        }
        RetrofitClient.getInstance().requestGardenList(new Subscriber<BaseResponse<List<GartenModel>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // 结束刷新/加载状态
                dealWithDataList(null, isLoadMore);
            }

            @Override
            public void onNext(BaseResponse<List<GartenModel>> response) {
                // A reply that fails isResponseSuccess is treated like an error: null is passed
                // and the rows stay as they were.
                dealWithDataList(TextUtils.isResponseSuccess(response) ? response.data : null, isLoadMore);
            }
        }, String.valueOf(pageIndex), "10");
    }

    /**
     * Replaces the rows on refresh and appends them on load-more; load-more stays on after a full
     * page of 10. A failed reply (null) only ends loading.
     */
    private void dealWithDataList(List<GartenModel> dataList, boolean isLoadMore) {
        if (dataList != null) {
            pageIndex++;
            if (isLoadMore) {
                adapter.addData(dataList);
            } else {
                adapter.setNewData(dataList);
            }
        }
        // A page of exactly 10 keeps load-more on. 7 rows, an empty list or a failure turn it off,
        // so a short page marks the end.
        refreshLayout.setEnableLoadmore(dataList != null && dataList.size() == 10);
        // The gesture that started the request is ended even on failure, so its spinner does not
        // stay on.
        if (isLoadMore) {
            refreshLayout.finishLoadmore();
        } else {
            refreshLayout.finishRefresh();
        }
    }
}
