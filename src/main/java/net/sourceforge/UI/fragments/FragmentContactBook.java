/*
 * Shows a paged list of contact-book entries with pull-to-refresh and load-more. Both gestures
 * call loadData, which requests a page of ten from RetrofitClient using pageIndex. It hands the
 * result to dealWithDataList, or null after an error or an unsuccessful response. dealWithDataList
 * replaces or appends the adapter data, advances pageIndex and decides whether load-more stays on.
 * onResume starts a refresh each time the fragment resumes, so the list restarts from page one,
 * and tapping an entry opens ActivityDetail with that entry passed as "model".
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
import net.sourceforge.UI.adapter.ContackBookAdapter;
import net.sourceforge.base.FragmentBase;
import net.sourceforge.jalvovia.engine.RetrofitClient;
import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.jalvovia.model.ContactBookModel;
import net.sourceforge.utils.TextUtils;

import rx.Subscriber;

public class FragmentContactBook extends FragmentBase {
    public static final String TAG = "FragmentContactBook";
    /**
     * Next page to request, counted from 1. A refresh resets it, and it advances only after a
     * non-null list arrives.
     */
    private int pageIndex;
    private ContackBookAdapter adapter;
    @BindView(R.id.rl_recycler)
    public RecyclerView rl_recycler;
    @BindView(R.id.refreshLayout)
    public RefreshLayout refreshLayout;

    public static FragmentContactBook newInstance() {
        FragmentContactBook fragment = new FragmentContactBook();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_contact_book;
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
        // Load-more runs only when the user pulls for it, not on its own at the end of the list;
        // dealWithDataList decides whether it is offered at all.
        refreshLayout.setEnableAutoLoadmore(false);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rl_recycler.setLayoutManager(manager);
        adapter = new ContackBookAdapter();
        rl_recycler.setAdapter(adapter);
        // Adds 12dp above, left and right of every row but nothing below, so rows are spaced only
        // by the next row's top gap.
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
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read through the fragment's adapter field. addTime is given to Date
                // as milliseconds and formatted as year, month and day for the detail page title.
                ContactBookModel model = FragmentContactBook.this.adapter.getItem(position);
                PRouter.getInstance()
                        .withString("PARAM_TYPE_TITLE", new SimpleDateFormat("yyyy年MM月dd日").format(new Date(model.addTime)))
                        .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_HOME_LANDE_CONTACT_BOOK_DETAIL)
                        .withSerializable("model", model)
                        .navigation(mContext, ActivityDetail.class);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh fires the OnRefreshListener, which calls loadData(false) and so reloads from
        // page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    protected void registerEventBus() {

    }

    private void loadData(final boolean isLoadMore) {
        // A refresh starts again at the first page; load-more keeps the page reached by earlier
        // successful loads.
        if (!isLoadMore){
            pageIndex = 1;
        }
        // Page number and page size are sent as strings; the size of 10 must match the full-page
        // check in dealWithDataList.
        RetrofitClient.getInstance().requestContactBookList(new Subscriber<BaseResponse<List<ContactBookModel>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // 结束刷新/加载状态
                dealWithDataList(null, isLoadMore);
            }

            @Override
            public void onNext(BaseResponse<List<ContactBookModel>> baseResponse) {
                if (TextUtils.isResponseSuccess(baseResponse)) {
                    dealWithDataList(baseResponse.data, isLoadMore);
                } else {
                    dealWithDataList(null, isLoadMore);
                }
            }
        },String.valueOf(pageIndex), String.valueOf(10));
    }

    /**
     * Example: a refresh returning 10 items sets the data, moves pageIndex from 1 to 2 and keeps
     * load-more on; a following load-more returning 4 items appends them, moves pageIndex to 3 and
     * turns load-more off. A null list leaves the data and pageIndex unchanged and turns load-more
     * off.
     */
    public void dealWithDataList(List<ContactBookModel> list, boolean isLoadMore) {
        if (list != null && list.size() >= 0) {
            pageIndex++;
            if (isLoadMore) {
                adapter.addData(list);
            } else {
                adapter.setNewData(list);
            }
            adapter.notifyDataSetChanged();
            // a full page means more data may follow
            if (list.size() == 10) {
                refreshLayout.setEnableLoadmore(true);
            } else {
                refreshLayout.setEnableLoadmore(false);
            }
        } else {
            refreshLayout.setEnableLoadmore(false);
        }

        // The matching indicator is ended on every path through this method, so failed requests
        // also stop the spinner.
        if (isLoadMore) {
            refreshLayout.finishLoadmore();
        } else {
            refreshLayout.finishRefresh();
        }
    }
}
