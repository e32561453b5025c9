/*
 * Plain stand-in for NiceVideoPlayer's manager (com.xiao.nicevideoplayer), part of a video renderer
 * that no registry here serves: only the members this app calls. Knows the player started last and
 * stops it on release.
 */
package com.xiao.nicevideoplayer;

public class NiceVideoPlayerManager {
    private static final NiceVideoPlayerManager INSTANCE = new NiceVideoPlayerManager();

    NiceVideoPlayer current;

    public static NiceVideoPlayerManager instance() {
        return INSTANCE;
    }

    public void releaseNiceVideoPlayer() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
