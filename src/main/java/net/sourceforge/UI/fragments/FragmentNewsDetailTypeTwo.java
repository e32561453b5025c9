/*
 * Shows a video news item: a 16:9 player across the top, a title and summary below it, and a
 * two-column grid of recommended articles. initView makes the status bar translucent, sizes the
 * player, attaches a TxVideoPlayerController and the grid adapter, and then calls loadData. One
 * detail request supplies both the article and the recommendations. setData fills the player and
 * the text, while the adapter receives the recommendation list. The player is released in
 * onDestroyView, and the back arrow closes the host activity.
 */
package net.sourceforge.UI.fragments;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.cdbhe.plib.router.PRouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradato.sport.kindergarten.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import net.sourceforge.UI.activity.ActivityDetail;
import net.sourceforge.UI.adapter.NewsTypeTwoAdapter;
import net.sourceforge.base.FragmentBase;
import net.sourceforge.selsabex.recyclelayout.GridSpacingItemDecoration;
import net.sourceforge.selsabex.statubar.StatusBarUtil;
import net.sourceforge.jalvovia.engine.RetrofitClient;
import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.jalvovia.model.NewsDetailModel;
import net.sourceforge.jalvovia.model.NewsModel;
import net.sourceforge.manager.AppImageLoader;
import net.sourceforge.utils.TextUtils;

import rx.Subscriber;

public class FragmentNewsDetailTypeTwo extends FragmentBase{

    public static final String TAG=FragmentNewsDetailTypeTwo.class.getSimpleName(); // 操作标记
    @BindView(R.id.nice_video_player)
    public NiceVideoPlayer nice_video_player;
    @BindView(R.id.ll_container)
    public RelativeLayout ll_container;
    @BindView(R.id.rl_recycler)
    public RecyclerView rl_recycler;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_desc)
    public TextView tv_desc;
    private TxVideoPlayerController controller;
    private NewsTypeTwoAdapter adapter;
    @BindView(R.id.iv_back)
    public ImageView iv_back;

    public static FragmentNewsDetailTypeTwo newInstance(){

        FragmentNewsDetailTypeTwo fragment=new FragmentNewsDetailTypeTwo();

        return fragment;
    }

    @Override
    protected int getLayoutId() {

        return R.layout.layout_news_detail_type_two;
    }

    @Override
    protected void initView() {

        // Content now draws under the status bar, so the back arrow is pushed down by the bar's
        // height to stay clear of it.
        StatusBarUtil.setTranslucentStatus(getActivity());
        BarUtils.addMarginTopEqualStatusBarHeight(iv_back);

        // This is the same "id" key that the item click below writes when it opens another detail
        // screen.
        newsId= PRouter.getString("id");

        ll_container.setVisibility(View.GONE);
        nice_video_player.setPlayerType(NiceVideoPlayer.TYPE_IJK); // IjkPlayer or MediaPlayer

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nice_video_player.getLayoutParams();

        // 16:9 video area across the full screen width
        layoutParams.width = ScreenUtils.getScreenWidth();
        // Height follows width at 9/16 and is truncated by the int cast: a 1080 px wide screen
        // gives 1080 * 9 / 16 = 607.5, so 607 px.
        layoutParams.height = (int) (layoutParams.width * 9.0f / 16);

        nice_video_player.setLayoutParams(layoutParams);


        // Kept in a field because setData later clears its title and loads the article image into
        // its image view.
        controller = new TxVideoPlayerController(mContext);

        nice_video_player.setController(controller);


        // Two columns; the decoration below is given the same span count, 2, along with 15dp of
        // spacing.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rl_recycler.setLayoutManager(layoutManager);
        rl_recycler.setAdapter(adapter=new NewsTypeTwoAdapter());

        rl_recycler.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(15),true));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The outer adapter field is used rather than the listener's parameter, so the
                // item comes back as a typed NewsModel.
                NewsModel news = FragmentNewsDetailTypeTwo.this.adapter.getItem(position);

                // Opens another type-two detail screen for the tapped recommendation and passes
                // its id under "id" so that screen's initView can read it.
                PRouter.getInstance().withString("PARAM_TYPE_TITLE","文章详情").withInt("PARAM_TYPE_CONTENT",ActivityDetail.PAGE_NEWS_DETAIL_TYPE_TWO).withString("id",news.id).navigation(mContext,ActivityDetail.class);
            }
        });
        loadData();
    }

    @Override
    protected void registerEventBus() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player through the library's shared manager when the view goes away, tying
        // the video's lifetime to this screen.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    private String newsId;

    private void loadData() {

        showProgressDialog();
        RetrofitClient.getInstance().requestNenwsDetail(new Subscriber<BaseResponse<NewsDetailModel.NewsDetailModelResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                // On error only the dialog goes away; the container stays hidden and the grid
                // stays empty.
                hideProgressDialog();
            }

            @Override
            public void onNext(BaseResponse<NewsDetailModel.NewsDetailModelResponse> response) {

                hideProgressDialog();

                if (TextUtils.isResponseSuccess(response)){

                    setData(response.data.newsinfo);
                    // The recommendations arrive in the same response as the article and replace
                    // whatever the grid held.
                    adapter.setNewData(response.data.recommendnews);
                }
            }
        },newsId);

    }


    private void setData(NewsDetailModel data) {

        ll_container.setVisibility(View.VISIBLE);
        // Clears the controller's title; the article title is shown in tv_title instead.
        controller.setTitle("");
        AppImageLoader.getInstance().displayImage(data.imageUrl,controller.imageView());

        tv_title.setText(data.title);
        tv_desc.setText(data.summary);

        // Gives the player the video URL; this page does not start playback itself.
        nice_video_player.setUp(data.videoUrl, null);
    }

    @OnClick(value = {R.id.iv_back})
    public void onClickViews(View view) {

        switch (view.getId()){

            case R.id.iv_back:

                // Closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
        }

    }

}
