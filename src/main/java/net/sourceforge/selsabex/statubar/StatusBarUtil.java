package net.sourceforge.selsabex.statubar;

import android.app.Activity;

import com.blankj.utilcode.util.BarUtils;

/**
 * Status bar styling of a screen.
 */
public class StatusBarUtil {
    /**
     * Lets the content draw under a transparent status bar.
     */
    public static void setTranslucentStatus(Activity activity) {
        BarUtils.transparentStatusBar(activity);
    }

    /**
     * Dark status bar icons on a light screen when lightMode is true.
     */
    public static void setCommonUI(Activity activity, boolean lightMode) {
        BarUtils.setStatusBarLightMode(activity, lightMode);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        BarUtils.setStatusBarColor(activity, color);
    }
}
