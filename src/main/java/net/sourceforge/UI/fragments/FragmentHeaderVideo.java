/*
 * Hosts a video player at the top of a screen, sized to the full screen width in a 16:9 box. The
 * base class calls getLayoutId to inflate the layout, and the bound player field is filled before
 * initView runs. initView sizes the player, attaches a controller and points it at one fixed
 * remote video. When the view is destroyed, the player is released through the library's shared
 * manager.
 */
package net.sourceforge.UI.fragments;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.dradato.sport.kindergarten.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import net.sourceforge.base.FragmentBase;

/**
 * @describe 头部
 */

public class FragmentHeaderVideo extends FragmentBase {

    public static final String TAG = FragmentHeaderVideo.class.getSimpleName();

    @BindView(R.id.nice_video_player)
    public NiceVideoPlayer nice_video_player;

    @SuppressWarnings("unused")
    public static FragmentHeaderVideo newInstance() {
        return new FragmentHeaderVideo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_header_video;
    }

    @Override
    protected void registerEventBus() {
    }

    @Override
    protected void initView() {

        // 16:9 player sized to the screen width
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) nice_video_player.getLayoutParams();
        // The player's parent must be a LinearLayout, since the params are cast to
        // LinearLayout.LayoutParams; any other parent throws ClassCastException here.
        layoutParams.width = ScreenUtils.getScreenWidth();
        // Height is derived from width and truncated by the int cast, e.g. a width of 1080 gives
        // 1080 * 9 / 16 = 607.5, stored as 607.
        layoutParams.height = (int) (layoutParams.width * 9.0f / 16.0f);
        nice_video_player.setLayoutParams(layoutParams);

        // The controller supplies the on-screen playback UI and is built from the context held by
        // the base fragment.
        TxVideoPlayerController controller = new TxVideoPlayerController(mContext);
        nice_video_player.setController(controller);

        // The second argument is null, so no extra request headers are sent with the video
        // request.
        nice_video_player.setUp("http://tb-video.bdstatic.com/tieba-smallvideo-transcode/3612804_e50cb68f52adb3c4c3f6135c0edcc7b0_3.mp4", null);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player that the library's global manager currently tracks, so playback does
        // not outlive the view that held it.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
