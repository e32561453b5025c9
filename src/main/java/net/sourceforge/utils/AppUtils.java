/*
 * Hides the soft keyboard of the given activity by delegating to utilcode's KeyboardUtils.
 */
package net.sourceforge.utils;

import android.app.Activity;

import com.blankj.utilcode.util.KeyboardUtils;

public class AppUtils {
    public static void hideSoftInput(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }
}
