/*
 * Shows a paged, two-column grid of news items for one category and opens a detail screen when an
 * item is tapped. initView wires pull-to-refresh and load-more to loadData, builds the grid and
 * starts a refresh. loadData asks the server for one page of 10 items. dealWithDataList then
 * replaces or appends the items, advances the shared page counter, decides whether load-more stays
 * available and stops the matching spinner.
 */
package net.sourceforge.UI.fragments;

import android.support.v7.widget.GridLayoutManager;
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
import net.sourceforge.UI.adapter.NewsTypeTwoAdapter;
import net.sourceforge.base.FragmentBase;
import net.sourceforge.selsabex.recyclelayout.GridSpacingItemDecoration;
import net.sourceforge.jalvovia.engine.RetrofitClient;
import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.jalvovia.model.NewsModel;
import net.sourceforge.utils.TextUtils;

import rx.Subscriber;

public class FragmentNewsListTypeTwo extends FragmentBase {
  public static final String TAG = "FragmentNewsListTypeTwo";
  /**
   * Next page number to request. A refresh resets it to 1 and every non-null result adds one, so a
   * refresh loads page 1 and the first load-more loads page 2.
   */
  private int pageIndex;
  @BindView(R.id.refreshLayout)
  public RefreshLayout refreshLayout;
  @BindView(R.id.rl_recycler)
  public RecyclerView rl_recycler;
  private NewsTypeTwoAdapter adapter;
  private String categoryId;

  public static FragmentNewsListTypeTwo newInstance() {
    FragmentNewsListTypeTwo fragmentNewsListTypeTwo = new FragmentNewsListTypeTwo();
    return fragmentNewsListTypeTwo;
  }

  @Override
  protected void initView() {
    // Category id taken from the router extras; it is sent with every list request.
    categoryId = PRouter.getString("id");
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


    // 取消默认是否加载更多
    refreshLayout.setEnableAutoLoadmore(false);
    // Two columns, laid out top to bottom.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
    gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
    rl_recycler.setLayoutManager(gridLayoutManager);
    rl_recycler.setAdapter(adapter = new NewsTypeTwoAdapter());
    // Spacing of 15dp between the two columns; the third argument to GridSpacingItemDecoration is
    // passed as true.
    rl_recycler.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(15), true));

    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the fragment's adapter field. Its id and the type-two detail page
        // constant are passed to ActivityDetail.
        NewsModel model = FragmentNewsListTypeTwo.this.adapter.getItem(position);
        PRouter.getInstance().
            withString("PARAM_TYPE_TITLE", "文章详情")
            .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_NEWS_DETAIL_TYPE_TWO)
            .withString("id", model.id)
            .navigation(mContext, ActivityDetail.class);
      }
    });
    // Triggers the refresh listener, so loadData(false) fetches the first page as soon as the view
    // is set up.
    refreshLayout.autoRefresh();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.layout_news_list_type_two;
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

  private void loadData(boolean isLoadMore) {
    // A load-more keeps the current page number; any other call starts again from page 1.
    if (!isLoadMore)
      pageIndex = 1;
    // Arguments after the callback are the page number, the page size of 10 and the category id.
    // Success and failure both end in dealWithDataList, so the spinner always stops.
    RetrofitClient.getInstance().requestNenwsList(new Subscriber<BaseResponse<NewsModel.NewsModelResponse>>() {
      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {
        // 结束刷新/加载状态
        dealWithDataList(null, isLoadMore);
      }

      @Override
      public void onNext(BaseResponse<NewsModel.NewsModelResponse> baseResponse) {
        if (TextUtils.isResponseSuccess(baseResponse)) {
          dealWithDataList(baseResponse.data.data, isLoadMore);
        } else {
          dealWithDataList(null, isLoadMore);
        }
      }
    }, String.valueOf(pageIndex), String.valueOf(10), categoryId);
  }

  /**
   * A null list comes from a failed request or response. In that case the shown items and the
   * page number stay as they are, and only load-more is turned off. Either way, the spinner that
   * matches the request is finished.
   */
  public void dealWithDataList(List<NewsModel> data, boolean isLoadMore) {
    // Any non-null list counts as a result, even an empty one, so an empty page still advances
    // pageIndex.
    if (data != null && data.size() >= 0) {
      pageIndex++;
      if (isLoadMore) {
        adapter.addData(data);
      } else {
        adapter.setNewData(data);
      }
      adapter.notifyDataSetChanged();

      // Only a full page of 10 suggests more may exist. For example, a page of 7 turns load-more
      // off.
      if (data.size() == 10) {
        refreshLayout.setEnableLoadmore(true);
      } else {
        refreshLayout.setEnableLoadmore(false);
      }
    } else {
      refreshLayout.setEnableLoadmore(false);
    }
    if (isLoadMore) {
      refreshLayout.finishLoadmore();
    } else {
      refreshLayout.finishRefresh();
    }
  }
}
