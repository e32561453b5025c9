/*
 * Plain stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer), a video renderer that no registry
 * here serves: it decodes and draws no video. It shows its controller (title, cover), keeps the url
 * and whether it is playing, and only the members this app calls.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {
    public static final int TYPE_IJK = 111;

    private TxVideoPlayerController controller;
    private String url;
    boolean playing;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One renderer stands for every type here. */
    public void setPlayerType(int playerType) {
    }

    public void setController(TxVideoPlayerController controller) {
        removeAllViews();
        this.controller = controller;
        controller.player = this;
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller.showState();
    }

    /** The video that start() plays; headers go with its request, which no renderer makes here. */
    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
    }

    public void start() {
        playing = true;
        NiceVideoPlayerManager.instance().current = this;
        if (controller != null) {
            controller.showState();
        }
    }

    void release() {
        playing = false;
        if (controller != null) {
            controller.showState();
        }
    }
}
