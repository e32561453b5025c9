/*
 * Shows one album item's detail and its comments in one paged list, with a comment box and a like
 * button. initView reads the item id from the router. loadData fetches a page of the detail with
 * 10 comments, and setData turns it into typed rows: a header on a refresh plus one row per
 * comment. dealWithDataList then puts them in the adapter and manages pageIndex and load-more.
 * Sending a comment or a like posts to the server behind a progress dialog and, on success,
 * reloads from page 1. detailModel keeps the latest response, and its authorImg fills iv_image.
 */
package net.sourceforge.UI.fragments;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.cdbhe.plib.router.PRouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradato.sport.kindergarten.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.UI.adapter.AlbumPictureDetailAdapter;
import net.sourceforge.base.FragmentBase;
import net.sourceforge.jalvovia.engine.RetrofitClient;
import net.sourceforge.jalvovia.model.AlbumTypeModel;
import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.jalvovia.model.CollegeMediaDetailModel;
import net.sourceforge.manager.AppImageLoader;
import net.sourceforge.utils.DMG;
import net.sourceforge.utils.TextUtils;

import rx.Subscriber;

public class FragmentAlbumPictureDetail extends FragmentBase {

    public static final String TAG = FragmentAlbumPictureDetail.class.getSimpleName();

    @BindView(R.id.rl_recycler)
    public RecyclerView rl_recycler;

    @BindView(R.id.refreshLayout)
    public RefreshLayout refreshLayout;

    @BindView(R.id.iv_image)
    public ImageView iv_image;

    @BindView(R.id.et_comment)
    public EditText et_comment;
    private AlbumPictureDetailAdapter adapter;
    /**
     * The latest detail received; replaced by every page, load-more pages included.
     */
    private CollegeMediaDetailModel detailModel;
    /**
     * The next page of comments to request: reset to 1 on a refresh and raised by one for each
     * page that arrives.
     */
    private int pageIndex;
    /**
     * The item id, used both to fetch the detail and as the target of new comments.
     */
    private String id;

    public static FragmentAlbumPictureDetail newInstance() {
        FragmentAlbumPictureDetail fragement = new FragmentAlbumPictureDetail();
        return fragement;
    }


    @Override
    protected void initView() {
        // Must be set before the first refresh, since loadData sends it. It is read from the
        // router's "id" string, the key the album list fills when it opens a detail.
        id = PRouter.getString("id");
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
        refreshLayout.setEnableAutoLoadmore(false);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rl_recycler.setLayoutManager(manager);
        // Starts with no rows; the first refresh fills it through setNewData.
        rl_recycler.setAdapter(adapter = new AlbumPictureDetailAdapter(null));
        rl_recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only position 1 gets a 10dp top gap. After a refresh row 0 is the header, so
                // this separates the header from the first comment.
                if (parent.getChildLayoutPosition(view) == 1) {
                    outRect.top = ConvertUtils.dp2px(10);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The like sends the id from the clicked row's detailModel, which setData fills on
                // the header row.
                AlbumTypeModel dataModel = FragmentAlbumPictureDetail.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_zan: {
                        zanFourm(dataModel.detailModel.id);
                    }
                    break;
                }
            }
        });
        // Starts the first load through the refresh listener above.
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
        // A refresh restarts at page 1; load-more keeps the page reached so far.
        if (!isLoadMore) {
            pageIndex = 1;
        }
        // Sends the page number and a page size of 10 as strings, with the item id. The 10 must
        // match the full-page check in dealWithDataList.
        RetrofitClient.getInstance().requestCollegeMediaDetail(new Subscriber<BaseResponse<CollegeMediaDetailModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failure is handled like a rejected response. setData keeps the rows already
                // shown for null.
                setData(null, isLoadMore);
            }

            @Override
            public void onNext(BaseResponse<CollegeMediaDetailModel> response) {
                // Only a successful response is shown; anything else takes the null path.
                if (TextUtils.isResponseSuccess(response)) {
                    setData(response.data, isLoadMore);
                } else {
                    setData(null, isLoadMore);
                }
            }
        }, pageIndex + "", String.valueOf(10), id);
    }

    /**
     * Builds one header row (type 1), on a refresh only, and one row per comment (type 2). Null
     * input leaves the list and pageIndex, turns load-more off and ends the spinner.
     */
    private void setData(CollegeMediaDetailModel dataModel, boolean isLoadMore) {
        if (dataModel == null) {
            dealWithDataList(null, isLoadMore);
            return;
        }
        // Replaced on every page, but the header row already in the list is rebuilt only on a
        // refresh.
        detailModel = dataModel;
        // The author image is reloaded into iv_image on each page that arrives, not only the
        // first.
        AppImageLoader.getInstance().displayImage(detailModel.authorImg, iv_image);
        List<AlbumTypeModel> dataList = new ArrayList<>();
        // type 1: detail header, type 2: comment item
        AlbumTypeModel headerModel = new AlbumTypeModel(detailModel, null, AlbumTypeModel.AlbumTypeModel_pic);
        if (!isLoadMore) {
            dataList.add(headerModel);
        }
        // With null or empty comments, a refresh yields just the header and a load-more page
        // yields an empty list. The empty list still advances pageIndex, then turns load-more off
        // because 0 is not 10.
        if (dataModel.commentVos != null && dataModel.commentVos.size() > 0) {
            for (int i = 0; i < dataModel.commentVos.size(); i++) {
                AlbumTypeModel commentModel = new AlbumTypeModel(null, dataModel.commentVos.get(i), AlbumTypeModel.AlbumTypeModel_comment);
                dataList.add(commentModel);
            }
        }
        dealWithDataList(dataList, isLoadMore);
    }

    /**
     * The size check counts comment rows only: a full page of 10 comments enables load-more; a
     * header plus 3 comments disables it.
     */
    public void dealWithDataList(List<AlbumTypeModel> dataList, boolean isLoadMore) {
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
            // On a refresh the header is removed from the count: 11 rows mean 11 - 1 = 10
            // comments, so load-more turns on. Load-more pages have no header, so nothing is
            // subtracted.
            if (dataList.size() - (isLoadMore ? 0 : 1) == 10) {
                refreshLayout.setEnableLoadmore(true);
            } else {
                refreshLayout.setEnableLoadmore(false);
            }
        }
        // Each call ends the spinner of its own request type, whatever the outcome.
        if (isLoadMore) {
            refreshLayout.finishLoadmore();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * The view binding calls this on a tap of the send button. It posts the typed text as a
     * comment on the current item.
     */
    @OnClick({R.id.tv_send})
    public void onClickSendMsg() {
        String content = et_comment.getText().toString();
        // Written with its full name because the imported net.sourceforge.utils.TextUtils has the
        // same simple name. Empty text stops here with a prompt toast and sends no request;
        // whitespace-only text passes this check.
        if (android.text.TextUtils.isEmpty(content)) {
            DMG.showNomalShortToast("请输入内容");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Comments go to the item id taken from the router, not to a clicked row.
        params.put("id", id);
        params.put("content", content);
        showProgressDialog();
        RetrofitClient.getInstance().requestCommentVideoDetail(new Subscriber<BaseResponse>() {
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
                    DMG.showNomalShortToast("确认成功");
                    // Reloads from page 1 so the new comment shows in the list.
                    loadData(false);
                } else {
                    DMG.showNomalShortToast(response != null ? response.msg : getString(R.string.st_net_error));
                }
            }
        }, params);
    }


    /**
     * The same like request as the album list: the dialog closes on every outcome, success reloads
     * page 1, and failure shows the server message or a network error.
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
                    DMG.showNomalShortToast(response != null ? response.msg : getString(R.string.st_net_error));
                }
            }
        }, params);
    }

    @Override
    protected void registerEventBus() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_album_picture_detail;
    }

}
