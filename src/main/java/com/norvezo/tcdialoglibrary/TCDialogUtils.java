/*
 * Builds and shows a TipDialog with a null title, which TipDialog takes as the sign to hide its
 * title view.
 */
package com.norvezo.tcdialoglibrary;

import android.content.Context;

public class TCDialogUtils {
    /**
     * Shows a TipDialog without a title.
     */
    public static void showTipDialogNoTitle(Context context, String msg, String leftText, String rightText,
                                                 TipDialog.OnDialogBtnClickListener listener) {
        new TipDialog(context, null, msg, leftText, rightText, listener).show();
    }
}
