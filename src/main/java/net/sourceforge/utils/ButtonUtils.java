package net.sourceforge.utils;

import android.os.SystemClock;

/**
 * Tells a fast second click (within MIN_CLICK_DELAY_TIME of the last one) from a new click.
 */
public class ButtonUtils {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now >= lastClickTime && now - lastClickTime < MIN_CLICK_DELAY_TIME;
        lastClickTime = now;
        return fast;
    }
}
