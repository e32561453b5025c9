/*
 * Shows a paged list of album items with pull-to-refresh and manual load-more; tapping an item
 * opens a detail page and its like icon sends a like. initView wires the refresh layout to
 * loadData, which requests one page of 10 for pageIndex. The page, or null on failure, goes to
 * dealWithDataList, which fills the adapter, advances pageIndex and decides whether load-more
 * stays on. A successful like reloads from page 1. initView uses the bound rl_recycler and
 * refreshLayout, so it needs the view binding done first, and it ends by starting the first
 * refresh.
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
import net.sourceforge.UI.adapter.AlbumPictureAdapter;
import net.sourceforge.base.FragmentBase;
import net.sourceforge.jalvovia.engine.RetrofitClient;
import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.jalvovia.model.CollegeMediaModel;
import net.sourceforge.utils.DMG;
import net.sourceforge.utils.TextUtils;

import rx.Subscriber;

public class FragmentAlbumPicture extends FragmentBase {

    public static final String TAG = FragmentAlbumPicture.class.getSimpleName();

    @BindView(R.id.rl_recycler)
    public RecyclerView rl_recycler;

    @BindView(R.id.refreshLayout)
    public RefreshLayout refreshLayout;

    private AlbumPictureAdapter adapter;
    /**
     * The next page to request, counted from 1. A refresh resets it to 1 and each page that
     * arrives adds one, so after the first refresh it is 2 and load-more asks for page 2.
     */
    private int pageIndex;

    public static FragmentAlbumPicture newInstance() {
        FragmentAlbumPicture fragement = new FragmentAlbumPicture();
        return fragement;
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
        // Load-more runs only when the user pulls up at the end, not automatically on reaching the
        // last row.
        refreshLayout.setEnableAutoLoadmore(false);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rl_recycler.setLayoutManager(manager);
        rl_recycler.setAdapter(adapter = new AlbumPictureAdapter());
        rl_recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row except the first gets a 10dp gap above it, so items are spaced without
                // a gap at the top of the list.
                if (parent.getChildLayoutPosition(view) != 0) {
                    outRect.top = ConvertUtils.dp2px(10);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the fragment's adapter field, because the listener's raw-typed
                // parameter of the same name shadows it.
                CollegeMediaModel dataModel = FragmentAlbumPicture.this.adapter.getItem(position);
                // Opens ActivityDetail with a title, the album-detail page code and the item id,
                // passed under the "id" key.
                PRouter.getInstance().withString("PARAM_TYPE_TITLE", "详情").withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_HOME_LANDE_ALBUM_DETAIL).
                        withString("id", dataModel.id).navigation(mContext, ActivityDetail.class);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CollegeMediaModel dataModel = FragmentAlbumPicture.this.adapter.getItem(position);
                // Only the like icon's id is handled; clicks on any other child view id fall
                // through and do nothing.
                switch (view.getId()) {
                    case R.id.iv_zan: {
                        zanFourm(dataModel.id);
                    }
                    break;
                }
            }
        });
        // Starts the first load through the refresh listener above, so the list fills once setup
        // is done.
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

    private void loadData(boolean isLoadMore) {
        // A refresh restarts at page 1; load-more keeps the pageIndex left by the last page that
        // arrived.
        if (!isLoadMore) {
            pageIndex = 1;
        }
        // The arguments after the subscriber are the page number and page size as strings, then a
        // fixed "1"; the size of 10 must match the full-page check in dealWithDataList.
        RetrofitClient.getInstance().requestAlbumPictureList(new Subscriber<BaseResponse<List<CollegeMediaModel>>>() {
            @Override
            public void onCompleted() {

            }

            // Unlike zanFourm, a failed load shows no toast; it only takes the null path.
            @Override
            public void onError(Throwable e) {
                // 结束刷新/加载状态
                dealWithDataList(null, isLoadMore);
            }

            @Override
            public void onNext(BaseResponse<List<CollegeMediaModel>> response) {
                // Only a successful response reaches the list; a rejected one takes the same null
                // path as a network failure.
                if (TextUtils.isResponseSuccess(response)) {
                    dealWithDataList(response.data, isLoadMore);
                } else {
                    dealWithDataList(null, isLoadMore);
                }
            }
        }, pageIndex + "", String.valueOf(10), "1");
    }

    /**
     * A null list means the request failed or the server rejected it: load-more is turned off and pageIndex
     * stays. Otherwise a refresh replaces the items and load-more appends them. Load-more stays on
     * only when a full page of 10 came back, so 7 items mark the last page.
     */
    public void dealWithDataList(List<CollegeMediaModel> dataList, boolean isLoadMore) {
        if (dataList == null || dataList.size() < 0) {
            refreshLayout.setEnableLoadmore(false);
        } else {
            pageIndex++;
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
        }
        // Each call ends the spinner of its own request type, on success or failure, so the
        // refresh layout does not stay in its loading state.
        if (isLoadMore) {
            refreshLayout.finishLoadmore();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Sends a like for the given item id behind a progress dialog. The dialog closes on every
     * outcome; success reloads from page 1 so the new like count shows.
     */
    private void zanFourm(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        showProgressDialog();
        RetrofitClient.getInstance().requestZanFourm(new Subscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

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
                    // Uses the server's msg when a response arrived, otherwise the generic
                    // network-error string.
                    DMG.showNomalShortToast(response != null ? response.msg : getString(R.string.st_net_error));
                }
            }
        }, params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_album_picture;
    }

    @Override
    protected void registerEventBus() {

    }

}
