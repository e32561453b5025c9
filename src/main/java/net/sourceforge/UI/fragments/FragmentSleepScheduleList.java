/*
 * Shows a paged list of SchoolCalendarModel items from the sleep-schedule request in a
 * pull-to-refresh RecyclerView, and opens a detail screen when a row is tapped. initView wires
 * pull-down to loadData(false) and pull-up to loadData(true), then starts an automatic refresh.
 * loadData resets pageIndex to 1 for a refresh and sends it with a page size of 10 through
 * requestList. Every outcome ends in dealWithDataList, which replaces or appends rows, advances
 * pageIndex, turns load-more on only after a full page, and closes the matching spinner.
 * requestList is protected, so a subclass can change the endpoint and keep this flow.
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
import net.sourceforge.UI.adapter.SchoolCalendarAdapter;
import net.sourceforge.base.FragmentBase;
import net.sourceforge.jalvovia.engine.RetrofitClient;
import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.jalvovia.model.SchoolCalendarModel;
import net.sourceforge.utils.TextUtils;

import rx.Subscriber;

//午休计划
public class FragmentSleepScheduleList extends FragmentBase {
    public static final String TAG = "FragmentSleepScheduleList";
    @BindView(R.id.refreshLayout)
    public RefreshLayout refreshLayout;
    @BindView(R.id.rl_recycler)
    public RecyclerView rl_recycler;
    /**
     * 1-based page number for the next request. A refresh sets it to 1 and each non-null result
     * adds one, so after a first page of 10 rows the next load-more asks for page 2.
     */
    private int pageIndex;
    /**
     * Created in initView before autoRefresh fires, because dealWithDataList and the click handler
     * both read it.
     */
    private SchoolCalendarAdapter adapter;

    public static FragmentSleepScheduleList newInstance() {
        FragmentSleepScheduleList fragment = new FragmentSleepScheduleList();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain views with the ids refreshLayout and rl_recycler, because the
        // binder requires both.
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
        adapter = new SchoolCalendarAdapter();
        rl_recycler.setAdapter(adapter);
        // Every row gets 12dp top, left and right offsets; the bottom offset is left as the
        // superclass sets it, so the gap between rows comes from each row's top offset.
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
                // i is the adapter position; the typed field returns a SchoolCalendarModel with no
                // cast.
                SchoolCalendarModel item = FragmentSleepScheduleList.this.adapter.getItem(i);
                String title = item.title;
                // addTime is read as epoch milliseconds and formatted in the device's default time
                // zone, so desc is the author name, a space, then a minute-precision stamp in the
                // yyyy-MM-dd HH:mm pattern.
                String desc = item.authorName+" "+new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(item.addTime));
                String newsDetail = item.context;
                // The screen title comes from item.name, while item.title travels under the
                // separate "title" key; the int constant selects which page ActivityDetail shows.
                PRouter.getInstance()
                        .withString("PARAM_TYPE_TITLE", item.name)
                        .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_HOME_LANDE_NEWS_DETAIL)
                        .withString("title", title)
                        .withString("desc", desc)
                        .withString("newsDetail", newsDetail)
                        .navigation(mContext, ActivityDetail.class);
            }
        });
        // Triggers onRefresh at once, so the listeners and adapter above must already be set when
        // the first page is requested.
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
        // The page size of 10 must match the literal in dealWithDataList's full-page check, or
        // load-more is enabled or disabled wrongly.
        requestList(new Subscriber<BaseResponse<List<SchoolCalendarModel>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // 结束刷新/加载状态
                dealWithDataList(null, isLoadMore);
            }

            @Override
            public void onNext(BaseResponse<List<SchoolCalendarModel>> listBaseResponse) {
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
     * The page's request; FragmentWeekSchoolCalendarList lists the school calendar instead.
     */
    protected void requestList(Subscriber<BaseResponse<List<SchoolCalendarModel>>> subscriber, String page, String size) {
        // The subscriber is the only way back into dealWithDataList, so an override must deliver
        // onNext or onError, or the spinner never stops.
        RetrofitClient.getInstance().requestSleepScheduleList(subscriber, page, size);
    }

    /**
     * Worked case: a refresh returns 10 rows, so they replace the list, pageIndex becomes 2 and
     * load-more is enabled; the next load-more returns 4 rows, so they are appended, pageIndex
     * becomes 3 and load-more is disabled.
     */
    public void dealWithDataList(List<SchoolCalendarModel> DataList, boolean isLoadMore) {
        // The size check holds for every list, so an empty result still counts as a page: a
        // refresh clears the rows and pageIndex still goes up.
        if (DataList != null && DataList.size() >= 0) {
            pageIndex++;
            if (isLoadMore) {
                adapter.addData(DataList);
            } else {
                adapter.setNewData(DataList);
            }
            adapter.notifyDataSetChanged();
            // Only a result of exactly 10 rows leaves load-more on; any shorter page is taken as
            // the last one until the next refresh.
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
