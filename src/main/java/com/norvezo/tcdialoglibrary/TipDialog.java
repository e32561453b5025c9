/*
 * Builds a two-button message dialog from its layout, reports which button was tapped to one
 * listener, then dismisses itself. The constructor fills the views and wires both buttons to
 * onClick, which routes the click by view id.
 */
package com.norvezo.tcdialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * A message with a left and a right button; either button closes it after telling the listener.
 */
public class TipDialog extends Dialog implements View.OnClickListener {
    private OnDialogBtnClickListener listener;

    public TipDialog(Context context, String title, String content, String leftText, String rightText,
                     OnDialogBtnClickListener listener) {
        super(context, R.style.CommonDialog);
        this.listener = listener;
        setContentView(R.layout.dialog_tip);
        TextView txtTitle = findViewById(R.id.txt_title);
        // A null title hides the title view with GONE, so it takes no space, instead of showing
        // empty text.
        if (title == null) {
            txtTitle.setVisibility(View.GONE);
        } else {
            txtTitle.setText(title);
        }
        ((TextView) findViewById(R.id.txt_content)).setText(content);
        Button btnCancel = findViewById(R.id.btn_cancel);
        btnCancel.setText(leftText);
        btnCancel.setOnClickListener(this);
        Button btnConfirm = findViewById(R.id.btn_confirm);
        btnConfirm.setText(rightText);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click not from btn_cancel counts as the right button; only the two buttons get this
        // listener. The listener is called without a null check, so it must be non-null.
        if (v.getId() == R.id.btn_cancel) {
            listener.onLeftBtnClicked(this);
        } else {
            listener.onRightBtnClicked(this);
        }
        // Dismissal comes after the callback, so the listener sees the dialog still open, and the
        // dialog closes whichever button was pressed.
        dismiss();
    }

    public interface OnDialogBtnClickListener {
        void onLeftBtnClicked(TipDialog tipDialog);

        void onRightBtnClicked(TipDialog tipDialog);
    }
}
