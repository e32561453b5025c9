/*
 * Plays a single video from a url. initView reads the url from PRouter, makes the status bar
 * translucent, and moves the back button down by the status-bar height. It then sizes the player
 * to the full screen width at a 16:9 ratio, attaches a TxVideoPlayerController, sets the url and
 * starts playback at once. The back button finishes the host activity, and onDestroyView releases
 * the player through NiceVideoPlayerManager.
 */
package net.sourceforge.UI.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.cdbhe.plib.router.PRouter;
import com.dradato.sport.kindergarten.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import net.sourceforge.UI.adapter.NewsTypeTwoAdapter;
import net.sourceforge.base.FragmentBase;
import net.sourceforge.selsabex.statubar.StatusBarUtil;
import net.sourceforge.jalvovia.model.NewsDetailModel;
import net.sourceforge.manager.AppImageLoader;

public class FragmentVideoPlay extends FragmentBase {
    public final static String TAG = FragmentVideoPlay.class.getSimpleName();

    public static FragmentVideoPlay newInstance() {
        FragmentVideoPlay fragment = new FragmentVideoPlay();
        return fragment;
    }

    @BindView(R.id.nice_video_player)
    public NiceVideoPlayer nice_video_player;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.ll_container)
    public RelativeLayout ll_container;

    private NewsTypeTwoAdapter adapter;
    private String mediaUrl;
    private TxVideoPlayerController controller;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_video_play;
    }

    @Override
    protected void initView() {
        // Read once per initView; this url is what the player is set up with and starts playing.
        mediaUrl = PRouter.getString("url");
        // 设置状态栏透明
        StatusBarUtil.setTranslucentStatus(getActivity());
        // 添加状态高度
        BarUtils.addMarginTopEqualStatusBarHeight(iv_back);
        // The player type is chosen before setUp and start, which read it when playback begins.
        nice_video_player.setPlayerType(NiceVideoPlayer.TYPE_IJK);
        // 设置宽高
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nice_video_player.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        // Worked example: width 1080 gives 1080 * 9 = 9720, and 9720 / 16f = 607.5, which the cast
        // truncates to 607.
        layoutParams.height = (int) (layoutParams.width * 9 / 16f);
        nice_video_player.setLayoutParams(layoutParams);
        // 设置控制器
        controller = new TxVideoPlayerController(mContext);
        // The controller is kept in a field because it supplies the title and cover image view
        // used by setData.
        nice_video_player.setController(controller);
        // 设置视频地址
        nice_video_player.setUp(mediaUrl, null);
        // 开始播放
        nice_video_player.start();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void registerEventBus() {

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and releases the player the manager currently holds, so
        // playback does not go on after the view is gone.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void setData(NewsDetailModel model) {
        ll_container.setVisibility(View.VISIBLE);
        // 设置标题
        controller.setTitle("");
        // 加载封面图
        AppImageLoader.getInstance().displayImage(model.imageUrl, controller.imageView());
        // 设置视频地址
        nice_video_player.setUp(model.videoUrl, null);
    }


    @OnClick({R.id.iv_back})
    public void onClickViews(View view) {
        switch (view.getId()) {
            // Finishing the activity also tears down this fragment's view, and that releases the
            // player.
            case R.id.iv_back:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

}
