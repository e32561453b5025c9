package net.sourceforge.commons.log;

import android.util.Log;

import com.dradato.sport.kindergarten.BuildConfig;

/**
 * Debug logging through android.util.Log, on while BuildConfig.LOG_SWITCH is true.
 */
public class SWLog {
    private static final String TAG = "SWLog";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (BuildConfig.LOG_SWITCH) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
