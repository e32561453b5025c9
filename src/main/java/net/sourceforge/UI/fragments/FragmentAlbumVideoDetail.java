/*
 * Shows one album video: the author image, a video row and pages of comments, plus a box to post a
 * comment and a like button. The item id comes from the router in initView and is sent with every
 * load and comment. loadData fetches the detail for pageIndex at 10 comments per page; setData
 * turns the response into AlbumTypeModel rows, and dealWithDataList puts them in the adapter and
 * ends the refresh or load-more state. Posting a comment and liking both reload from page 1 on
 * success, which rebuilds the video row and the first comments.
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

import net.sourceforge.UI.activity.ActivityDetail;
import net.sourceforge.UI.adapter.AlbumVideoDetailAdapter;
import net.sourceforge.base.FragmentBase;
import net.sourceforge.jalvovia.engine.RetrofitClient;
import net.sourceforge.jalvovia.model.AlbumTypeModel;
import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.jalvovia.model.CollegeMediaDetailModel;
import net.sourceforge.jalvovia.model.CollegeMediaModel;
import net.sourceforge.manager.AppImageLoader;
import net.sourceforge.utils.DMG;
import net.sourceforge.utils.TextUtils;

import rx.Subscriber;

public class FragmentAlbumVideoDetail extends FragmentBase {

    public static final String TAG = "FragmentAlbumVideoDetail";

    @BindView(R.id.refreshLayout)
    public RefreshLayout refreshLayout;
    @BindView(R.id.rl_recycler)
    public RecyclerView rl_recycler;
    @BindView(R.id.iv_image)
    public ImageView iv_image;
    @BindView(R.id.et_comment)
    public EditText et_comment;

    /**
     * Starts with no data; each row is an AlbumTypeModel holding either the media detail, for the
     * video row, or one comment.
     */
    private AlbumVideoDetailAdapter adapter;

    /**
     * Next page to request; set to 1 by refresh and advanced by one per received page.
     */
    private int pageIndex;
    /**
     * Media id passed under "id" by the list screen; sent with loadData and with new comments.
     */
    private String id;

    /**
     * Latest response data, or null after a failed load; every load overwrites it.
     */
    private CollegeMediaDetailModel detailModel;

    public static FragmentAlbumVideoDetail newInstance() {
        return new FragmentAlbumVideoDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_album_video_detail;
    }

    @Override
    protected void initView() {
        // Read before autoRefresh at the end of initView, so the first request already carries it.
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
        adapter = new AlbumVideoDetailAdapter(null);
        rl_recycler.setAdapter(adapter);
        rl_recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the row at position 1 gets a 10dp top gap, which puts space between the
                // video row at position 0 and the first comment; no other row gets a gap.
                if (parent.getChildLayoutPosition(view) == 1) {
                    outRect.top = ConvertUtils.dp2px(10);
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both cases read item.detailModel, which setData fills only on the video row.
                AlbumTypeModel item = FragmentAlbumVideoDetail.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_zan:
                        // Likes by the id in the response detail, not by the id read from the
                        // router.
                        zanFourm(item.detailModel.id);
                        break;
                    case R.id.rl_video:
                        // Only the first resource is played; with none, a toast says no video is
                        // available to play.
                        if (item.detailModel.resourceVos != null && item.detailModel.resourceVos.size() > 0) {
                            CollegeMediaModel.CollegeMediaItem mediaItem = item.detailModel.resourceVos.get(0);
                            // Opens ActivityDetail on the video player page with the resource url
                            // and an empty title.
                            PRouter.getInstance()
                                    .withString("PARAM_TYPE_TITLE", "")
                                    .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_VIDEO_PLAY)
                                    .withString("url", mediaItem.url)
                                    .navigation(mContext, ActivityDetail.class);
                        } else {
                            DMG.showNomalShortToast("暂无可播放的视频");
                        }
                        break;
                }
            }
        });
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
     * Same paging as the list screen: refresh resets to page 1, load-more asks for the current
     * pageIndex. The arguments are the page, the page size "10", which the full-page check in
     * dealWithDataList depends on, and the media id.
     */
    private void loadData(final boolean isLoadMore) {
        if (!isLoadMore) {
            pageIndex = 1;
        }
        RetrofitClient.getInstance().requestCollegeMediaDetail(new Subscriber<BaseResponse<CollegeMediaDetailModel>>() {
            @Override
            public void onError(Throwable e) {
                // Errors and non-success responses both pass null, so setData still stops the
                // indicator.
                setData(null, isLoadMore);
            }

            @Override
            public void onNext(BaseResponse<CollegeMediaDetailModel> response) {
                if (TextUtils.isResponseSuccess(response)) {
                    setData(response.data, isLoadMore);
                } else {
                    setData(null, isLoadMore);
                }
            }

            @Override
            public void onCompleted() {

            }
        }, String.valueOf(pageIndex), String.valueOf(10), id);
    }

    /**
     * Stores the latest detail, which is null on failure, and flattens it into rows: one video
     * row on a refresh, then one row per comment. Null or empty commentVos yields only the video
     * row.
     */
    private void setData(CollegeMediaDetailModel collegeMediaDetailModel, boolean isLoadMore) {
        detailModel = collegeMediaDetailModel;
        // failed request: only stop the refresh indicator
        if (detailModel == null) {
            dealWithDataList(null, isLoadMore);
            return;
        }
        // The author image is set again on every page, load-more included.
        AppImageLoader.getInstance().displayImage(detailModel.authorImg, iv_image);
        List<AlbumTypeModel> list = new ArrayList<>();
        // On load-more the list holds comments only, so they append below the rows already shown.
        if (!isLoadMore) {
            list.add(new AlbumTypeModel(detailModel, null, AlbumTypeModel.AlbumTypeModel_video));
        }
        if (collegeMediaDetailModel.commentVos != null && collegeMediaDetailModel.commentVos.size() > 0) {
            for (int i = 0; i < collegeMediaDetailModel.commentVos.size(); i++) {
                list.add(new AlbumTypeModel(null, collegeMediaDetailModel.commentVos.get(i), AlbumTypeModel.AlbumTypeModel_comment));
            }
        }
        dealWithDataList(list, isLoadMore);
    }

    /**
     * Load-more stays enabled only when a full page of 10 comments came; the video row doesn't
     * count. For example, 1 video row + 10 comments enables it, while 1 + 5 disables it. On
     * load-more, the comment rows are appended.
     */
    public void dealWithDataList(List<AlbumTypeModel> list, boolean isLoadMore) {
        // A null list comes only from a failed load: load-more is turned off and the rows and
        // pageIndex stay as they were.
        if (list != null && list.size() >= 0) {
            // Advances even when the page had no comments; a refresh with 0 comments leaves
            // pageIndex at 2.
            pageIndex++;
            if (isLoadMore) {
                adapter.addData(list);
            } else {
                adapter.setNewData(list);
            }
            adapter.notifyDataSetChanged();
            // On refresh the first row is the video row, so 1 is taken off before comparing with
            // the page size.
            if (list.size() - (isLoadMore ? 0 : 1) == 10) {
                refreshLayout.setEnableLoadmore(true);
            } else {
                refreshLayout.setEnableLoadmore(false);
            }
        } else {
            refreshLayout.setEnableLoadmore(false);
        }
        // The matching indicator is finished on every path, failures included.
        if (isLoadMore) {
            refreshLayout.finishLoadmore();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Bound to tv_send with debounced clicks. Empty text shows a toast asking for input and sends
     * nothing. Otherwise it posts the router id and the text under a progress dialog, and on
     * success shows a confirmation toast and reloads from page 1 so the new comment appears.
     */
    @OnClick(R.id.tv_send)
    public void onClickSendMsg() {
        String content = et_comment.getText().toString();
        // Written out in full because the imported TextUtils is the project's own class with the
        // same simple name.
        if (android.text.TextUtils.isEmpty(content)) {
            DMG.showNomalShortToast("请输入内容");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("content", content);
        showProgressDialog();
        RetrofitClient.getInstance().requestCommentVideoDetail(new Subscriber<BaseResponse>() {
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

    /**
     * Posts the id under "id" with a progress dialog that both callbacks hide; success reloads
     * from page 1 to show the new like state, failure shows the server message.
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
                    DMG.showNomalShortToast(response != null ? response.msg : getString(R.string.st_net_error));
                }
            }

            @Override
            public void onCompleted() {

            }
        }, map);
    }
}
