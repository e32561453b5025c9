/*
 * Shows a paged list of food entries, ten per request. A pull-to-refresh calls loadData(false),
 * which restarts at page 1; a pull-up calls loadData(true) with the current pageIndex.
 * dealWithDataList then replaces or appends the items, advances pageIndex, allows further
 * load-more only after a full page, and ends whichever indicator is running. Tapping an item opens
 * ActivityDetail's news-detail page with that item's title, author and time, and content.
 * autoRefresh at the end of initView triggers the first load.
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.sourceforge.UI.activity.ActivityDetail;
import net.sourceforge.UI.adapter.WeekFoodAdapter;
import net.sourceforge.base.FragmentBase;
import net.sourceforge.jalvovia.engine.RetrofitClient;
import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.jalvovia.model.FoodReceiptModel;
import net.sourceforge.utils.TextUtils;

import rx.Subscriber;

public class FragmentWeekFoodList extends FragmentBase {
    public final static String TAG = FragmentWeekFoodList.class.getSimpleName();

    public static FragmentWeekFoodList newInstance() {
        FragmentWeekFoodList fragment = new FragmentWeekFoodList();
        return fragment;
    }

    @BindView(R.id.rl_recycler)
    public  RecyclerView rl_recycler;
    @BindView(R.id.refreshLayout)
    public  RefreshLayout refreshLayout;

    private WeekFoodAdapter adapter;
    /**
     * Page to request next, starting at 1. A refresh resets it, and each non-null result adds one.
     */
    private int pageIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_contact_book;
    }

    @Override
    protected void initView() {
        // 下拉刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        // 加载更多
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        // 屏蔽自动加载更多
        refreshLayout.setEnableAutoLoadmore(false);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rl_recycler.setLayoutManager(manager);
        rl_recycler.setAdapter(adapter = new WeekFoodAdapter());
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
        // 监听子项点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the fragment's own adapter field, which is the same
                // WeekFoodAdapter the list uses.
                FoodReceiptModel model = FragmentWeekFoodList.this.adapter.getItem(position);
                String title = model.title;
                // addTime is treated as epoch milliseconds and formatted as year-month-day
                // hour:minute in the device's default time zone.
                String desc = model.authorName + " " + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(model.addTime));
                String newsDetail = model.context;
                PRouter.getInstance()
                        .withString("PARAM_TYPE_TITLE", model.name)
                        .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_HOME_LANDE_NEWS_DETAIL)
                        .withString("title", title)
                        .withString("desc", desc)
                        .withString("newsDetail", newsDetail)
                        .navigation(mContext, ActivityDetail.class);
            }
        });
        // 开始刷新
        refreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void registerEventBus() {

    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    private void loadData(final boolean isLoadMore) {
        // A load-more keeps the pageIndex left by the last result, so it asks for the page after
        // the one most recently received.
        if (!isLoadMore) {
            pageIndex = 1;
        }
        RetrofitClient.getInstance().requestWeekBookList(new Subscriber<BaseResponse<List<FoodReceiptModel>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // 结束刷新/加载状态
                dealWithDataList(null, isLoadMore);
            }

            @Override
            public void onNext(BaseResponse<List<FoodReceiptModel>> response) {
                if (TextUtils.isResponseSuccess(response)) {
                    dealWithDataList(response.data, isLoadMore);
                } else {
                    dealWithDataList(null, isLoadMore);
                }
            }
        }, String.valueOf(pageIndex), String.valueOf(10));
    }


    public void dealWithDataList(List<FoodReceiptModel> list, boolean isLoadMore){
        // A null list, from an error or an unsuccessful response, keeps the existing items and
        // leaves pageIndex unchanged.
        if (list != null && list.size() >= 0) {
            // Example: a refresh asks for page 1 and gets 10 items, so pageIndex becomes 2 and
            // load-more is allowed. A load-more then asks for page 2 and gets 4 items, which are
            // appended; pageIndex becomes 3 and load-more is turned off.
            pageIndex++;
            if(isLoadMore){
                adapter.addData(list);
            }else{
                adapter.setNewData(list);
            }
            adapter.notifyDataSetChanged();
            // A page shorter than 10 is taken to be the last one.
            if(list.size() == 10){
                refreshLayout.setEnableLoadmore(true);
            }else{
                refreshLayout.setEnableLoadmore(false);
            }
        }else{
            refreshLayout.setEnableLoadmore(false);
        }
        // The indicator that is finished matches the one that started this load; without this, the
        // spinner would keep showing.
        if(isLoadMore){
            refreshLayout.finishLoadmore();
        }else{
            refreshLayout.finishRefresh();
        }
    }


}
