/*
 * Shows one category's news as a paged list with pull-to-refresh and pull-up load-more, and opens
 * a detail screen when an item is tapped. initView reads the category id from PRouter, wires both
 * gestures to loadData and starts an automatic refresh. loadData requests page pageIndex with a
 * page size of 10 for that category. Every outcome ends in dealWithDataList, which updates the
 * adapter, pageIndex and the load-more switch and then stops the spinner.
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
import net.sourceforge.UI.adapter.NewsTypeOneAdapter;
import net.sourceforge.base.FragmentBase;
import net.sourceforge.jalvovia.engine.RetrofitClient;
import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.jalvovia.model.NewsModel;
import net.sourceforge.utils.TextUtils;

import rx.Subscriber;

public class FragmentNewsListTypeOne extends FragmentBase{

    public static final String TAG=FragmentNewsListTypeOne.class.getSimpleName(); // 操作标记
    @BindView(R.id.refreshLayout)
    public RefreshLayout refreshLayout;
    @BindView(R.id.rl_recycler)
    public RecyclerView rl_recycler;

    public static FragmentNewsListTypeOne newInstance(){

        FragmentNewsListTypeOne fragment=new FragmentNewsListTypeOne();

        return fragment;
    }

    @Override
    protected int getLayoutId() {

        return R.layout.layout_news_list_type_one;
    }

    @Override
    protected void initView() {

        // Read before the first request, which autoRefresh at the end of this method triggers;
        // whatever PRouter returns for the key is sent to the server unchanged.
        categoryId= PRouter.getString("id");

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

        // The next page is fetched only when the user pulls up past the end, not when scrolling
        // reaches the bottom.
        refreshLayout.setEnableAutoLoadmore(false);



        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rl_recycler.setLayoutManager(layoutManager);
        // The adapter field must be set before autoRefresh, because the first reply is written
        // into it.
        rl_recycler.setAdapter(adapter=new NewsTypeOneAdapter());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                NewsModel news = FragmentNewsListTypeOne.this.adapter.getItem(position);

                // Opens ActivityDetail on the type-one detail page and passes the tapped item's id
                // under "id", the key FragmentNewsDetailTypeOne reads in initView.
                PRouter.getInstance().withString("PARAM_TYPE_TITLE","文章详情").withInt("PARAM_TYPE_CONTENT",ActivityDetail.PAGE_NEWS_DETAIL_TYPE_ONE).withString("id",news.id).navigation(mContext,ActivityDetail.class);
            }
        });

        // Triggers onRefresh, so the first page loads as soon as the view is set up.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void registerEventBus() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    /**
     * Holds 0 until the first refresh, and after that the number of the next page to request.
     */
    private int pageIndex;

    private void loadData(final boolean isLoadMore) {

        // A refresh always restarts at page 1; load-more keeps the value that the last successful
        // batch advanced.
        if (!isLoadMore){

            pageIndex=1;
        }

        // The page size of 10 passed here must equal the full-page test in dealWithDataList. With
        // 20, a full page would look short and turn load-more off; with 5, no page would ever
        // count as full.
        RetrofitClient.getInstance().requestNenwsList(new Subscriber<BaseResponse<NewsModel.NewsModelResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // 结束刷新/加载状态
                dealWithDataList(null,isLoadMore);
            }

            @Override
            public void onNext(BaseResponse<NewsModel.NewsModelResponse> listBaseResponse) {

                if (TextUtils.isResponseSuccess(listBaseResponse)){

                   // The row list sits one level down, in the response's data.data.
                   dealWithDataList(listBaseResponse.data.data,isLoadMore);
                }else {
                    dealWithDataList(null,isLoadMore);
                }
            }
        },String.valueOf(pageIndex),String.valueOf(10),categoryId);

    }



    private NewsTypeOneAdapter adapter;

    private String categoryId;

    /**
     * On success, advances pageIndex, so after pages 1 and 2 the next load-more asks for page 3.
     * Exactly 10 rows keeps load-more on; fewer ends it. Null, from a failed request or
     * response, turns load-more off and keeps the rows already shown.
     */
    public void dealWithDataList(List<NewsModel> data, boolean loadMore) {

        if (data == null || data.size() < 0) {

            refreshLayout.setEnableLoadmore(false);

        } else {

            pageIndex+=1;

            if (loadMore) {

                adapter.addData(data);

            } else {

                adapter.setNewData(data);

            }

           // Redraws every row after the data change.
           adapter.notifyDataSetChanged();

            if (data.size() == 10) {

                refreshLayout.setEnableLoadmore(true);

            } else {
                refreshLayout.setEnableLoadmore(false);
            }
        }


        // Stops whichever indicator the calling gesture started, on the data path and the null
        // path alike.
        if (loadMore) {

            refreshLayout.finishLoadmore();

        } else {
            refreshLayout.finishRefresh();
        }
    }

}
