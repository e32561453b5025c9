/*
 * Shows a paged, pull-to-refresh list of album media items, opens a detail screen when a row is
 * tapped, and sends a like request from each row's like icon. Refresh and load-more both go
 * through loadData, which asks the server for page pageIndex at 10 items per page. Every outcome
 * ends in dealWithDataList, which fills the adapter, moves the page counter on and stops the
 * spinner. pageIndex is shared state and is reset to 1 only on refresh, so load-more relies on an
 * earlier page having advanced it. A successful like reloads from page 1 rather than updating the
 * one row.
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.UI.activity.ActivityDetail;
import net.sourceforge.UI.adapter.AlbumVideoAdapter;
import net.sourceforge.base.FragmentBase;
import net.sourceforge.jalvovia.engine.RetrofitClient;
import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.jalvovia.model.CollegeMediaModel;
import net.sourceforge.utils.DMG;
import net.sourceforge.utils.TextUtils;

import rx.Subscriber;

public class FragmentAlbumVideo extends FragmentBase {

    public static final String TAG = "FragmentAlbumVideo";

    @BindView(R.id.refreshLayout)
    public RefreshLayout refreshLayout;
    @BindView(R.id.rl_recycler)
    public RecyclerView rl_recycler;

    /**
     * Created in initView; both click listeners read rows back through it by position.
     */
    private AlbumVideoAdapter adapter;

    /**
     * Next page to request, counted from 1. Refresh sets it to 1 and each received page adds one,
     * so after a refresh loads page 1 it holds 2.
     */
    private int pageIndex;

    public static FragmentAlbumVideo newInstance() {
        return new FragmentAlbumVideo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_album_video;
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
        // Load-more fires only when the user pulls at the list end, not on its own while
        // scrolling.
        refreshLayout.setEnableAutoLoadmore(false);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rl_recycler.setLayoutManager(manager);
        adapter = new AlbumVideoAdapter();
        rl_recycler.setAdapter(adapter);
        rl_recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row but the first gets a 10dp top gap, so the space falls between rows and
                // not above the list.
                if (parent.getChildLayoutPosition(view) != 0) {
                    outRect.top = ConvertUtils.dp2px(10);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads through the fragment's typed field so getItem returns a CollegeMediaModel
                // without a cast.
                CollegeMediaModel item = FragmentAlbumVideo.this.adapter.getItem(position);
                // Opens ActivityDetail on the album-video detail page; the item id travels under
                // "id", which FragmentAlbumVideoDetail reads back with PRouter.getString("id").
                PRouter.getInstance()
                        .withString("PARAM_TYPE_TITLE", "详情")
                        .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_HOME_LANDE_ALBUM_VIDEO_DETAIL)
                        .withString("id", item.id)
                        .navigation(mContext, ActivityDetail.class);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CollegeMediaModel item = FragmentAlbumVideo.this.adapter.getItem(position);
                // Only the like icon is handled; clicks on other child views do nothing.
                if (view.getId() == R.id.iv_zan) {
                    zanFourm(item.id);
                }
            }
        });
        // Fires the refresh listener at startup, so the first page loads by the same path as a
        // pull-to-refresh.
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
     * A refresh resets to page 1 and later replaces the list; a load-more asks for the current
     * pageIndex and appends. The trailing arguments are the page, the page size "10", which must
     * match the full-page check in dealWithDataList, and a fixed "2" passed through as given.
     */
    private void loadData(final boolean isLoadMore) {
        if (!isLoadMore) {
            pageIndex = 1;
        }
        RetrofitClient.getInstance().requestAlbumPictureList(new Subscriber<BaseResponse<List<CollegeMediaModel>>>() {
            @Override
            public void onError(Throwable e) {
                // 结束刷新/加载状态
                dealWithDataList(null, isLoadMore);
            }

            @Override
            public void onNext(BaseResponse<List<CollegeMediaModel>> response) {
                // A non-success response is treated like an error: null goes on so the spinner
                // still stops.
                if (TextUtils.isResponseSuccess(response)) {
                    dealWithDataList(response.data, isLoadMore);
                } else {
                    dealWithDataList(null, isLoadMore);
                }
            }

            @Override
            public void onCompleted() {

            }
        }, String.valueOf(pageIndex), String.valueOf(10), "2");
    }

    /**
     * A non-null list counts as one received page, so pageIndex advances even when it is empty; a
     * refresh that returns 0 items leaves pageIndex at 2. Load-more stays on only when exactly 10
     * items came: 10 enables it, 7 disables it. A null list, from a failure, turns load-more off
     * and leaves both the rows and pageIndex as they were.
     */
    public void dealWithDataList(List<CollegeMediaModel> list, boolean isLoadMore) {
        if (list != null && list.size() >= 0) {
            pageIndex++;
            if (isLoadMore) {
                adapter.addData(list);
            } else {
                adapter.setNewData(list);
            }
            adapter.notifyDataSetChanged();
            if (list.size() == 10) {
                refreshLayout.setEnableLoadmore(true);
            } else {
                refreshLayout.setEnableLoadmore(false);
            }
        } else {
            refreshLayout.setEnableLoadmore(false);
        }
        // The gesture that started the load must be finished on every path, failures included, or
        // its indicator keeps spinning.
        if (isLoadMore) {
            refreshLayout.finishLoadmore();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Posts the item id under "id" with a progress dialog that both callbacks hide. On success it
     * reloads from page 1 to show the new like state, which also drops any pages loaded further
     * down. On failure it shows the server message.
     */
    private void zanFourm(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        showProgressDialog();
        RetrofitClient.getInstance().requestZanFourm(new Subscriber<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                hideProgressDialog();
                DMG.showNomalShortToast(getString(R.string.st_net_error));
            }

            @Override
            public void onNext(BaseResponse response) {
                hideProgressDialog();
                if (TextUtils.isResponseSuccess(response)) {
                    loadData(false);
                } else {
                    // A null response falls back to the generic network error string.
                    DMG.showNomalShortToast(response != null ? response.msg : getString(R.string.st_net_error));
                }
            }

            @Override
            public void onCompleted() {

            }
        }, map);
    }
}
