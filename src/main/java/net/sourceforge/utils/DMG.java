/*
 * Posts a short toast onto the main thread through utilcode's ThreadUtils, so any thread may call
 * it. The application context is used, which lets the toast outlive the calling screen.
 */
package net.sourceforge.utils;

import android.widget.Toast;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Toasts, shown on the main thread whichever thread asks.
 */
public class DMG {
    public static void showNomalShortToast(final String msg) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
