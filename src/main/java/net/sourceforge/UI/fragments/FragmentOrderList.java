/*
 * Shows a paged list of orders with pull-to-refresh and opens a detail screen for the tapped
 * order. A pull-down, or the autoRefresh in onResume, calls loadData(false), which resets
 * pageIndex to 1. A pull-up calls loadData(true), which keeps the current page. Both request pages
 * of 10 from RetrofitClient and pass every outcome to dealWithDataList, which fills the adapter,
 * advances pageIndex and stops the matching refresh or load-more animation. pageIndex is the only
 * paging state these calls share.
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
import net.sourceforge.UI.adapter.OrderAdapter;
import net.sourceforge.base.FragmentBase;
import net.sourceforge.jalvovia.engine.RetrofitClient;
import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.jalvovia.model.OrderModel;
import net.sourceforge.utils.TextUtils;

import rx.Subscriber;

public class FragmentOrderList extends FragmentBase {
    public static final String TAG = "FragmentOrderList";
    public static FragmentOrderList newInstance() {
        return new FragmentOrderList();
    }

    private OrderAdapter adapter;

    @BindView(R.id.rl_recycler)
    public RecyclerView rl_recycler;
    @BindView(R.id.refreshLayout)
    public RefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_order_list;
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
        // Load-more starts only from an explicit pull; dealWithDataList decides whether pulling up
        // is allowed at all.
        refreshLayout.setEnableAutoLoadmore(false);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rl_recycler.setLayoutManager(manager);
        adapter = new OrderAdapter();
        rl_recycler.setAdapter(adapter);
        // Each row gets 15dp of space above it and on both sides; the bottom keeps the value set
        // by the superclass call.
        rl_recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = ConvertUtils.dp2px(15f);
                outRect.left = ConvertUtils.dp2px(15f);
                outRect.right = ConvertUtils.dp2px(15f);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the fragment's own adapter field, not the callback parameter,
                // then passes its id and the order-detail page type to ActivityDetail.
                OrderModel model = FragmentOrderList.this.adapter.getItem(position);
                PRouter.getInstance().withString("PARAM_TYPE_TITLE", "缴费凭证")
                        .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_USER_ORDER_DETAIL)
                        .withString("id", model.id)
                        .navigation(mContext, ActivityDetail.class);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 every time the fragment resumes, so the list is rebuilt rather than
        // appended to.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Next page to request; set to 1 on refresh and raised by one after each response that carried
     * a list.
     */
    private int pageIndex;
    private void loadData(final boolean isLoadMore) {
        if (!isLoadMore)
            pageIndex = 1;
        // The page size is fixed at 10 here and must match the full-page check in
        // dealWithDataList.
        RetrofitClient.getInstance().requestOrderList(new Subscriber<BaseResponse<List<OrderModel>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // 结束刷新/加载状态
                dealWithDataList(null, isLoadMore);
            }

            @Override
            public void onNext(BaseResponse<List<OrderModel>> listBaseResponse) {
                // An unsuccessful response is passed on as null, which turns load-more off but
                // still ends the animation.
                if (TextUtils.isResponseSuccess(listBaseResponse)) {
                    dealWithDataList(listBaseResponse.data, isLoadMore);
                } else {
                    dealWithDataList(null, isLoadMore);
                }
            }
        }, String.valueOf(pageIndex), String.valueOf(10));
    }

    /**
     * Replaces the rows on refresh and appends them on load-more. Only a full page enables
     * load-more: with 10 items on page 1, pageIndex becomes 2 and pull-up stays on; with 7,
     * pull-up turns off. A null list turns load-more off without touching the rows or pageIndex.
     */
    public void dealWithDataList(List<OrderModel> dataList, boolean isLoadMore) {
        if (dataList != null && dataList.size() >= 0) {
            pageIndex ++;
            if (isLoadMore) {
                adapter.addData(dataList);
            } else {
                adapter.setNewData(dataList);
            }
            adapter.notifyDataSetChanged();
            if (dataList.size() == 10) {
                refreshLayout.setEnableLoadmore(true);
            } else {
                refreshLayout.setEnableLoadmore(false);
            }
        } else {
            refreshLayout.setEnableLoadmore(false);
        }
        // Reached on every path, so the spinner that started this load is stopped.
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
