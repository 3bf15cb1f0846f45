/*
 * Builds its whole layout in code in onCreate from the message, confirm text and listener kept by
 * the constructor, so nothing is inflated and the theme passed in styles the window. Both buttons
 * follow the same path: close the dialog, then report the choice. Closing it any other way, such
 * as with the back key, does not reach the listener.
 */
package com.dalvitro.dalvitro.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Confirmation dialog with a message and two buttons: cancel and the given confirm text. The
 * listener gets true for confirm and false for cancel; either button closes the dialog.
 */
public class MyDialog extends Dialog {

    private final String content;
    private final String positiveText;
    private final OncloseListener listener;

    /**
     * Receives true from the confirm button and false from cancel; it may be null, and then a
     * click only closes the dialog.
     */
    public interface OncloseListener {
        void onClick(boolean isOk);
    }

    public MyDialog(Context context, int themeResId, String content, String positiveText, OncloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.positiveText = positiveText;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // 16 dp in pixels, used for the outer padding and for the gap above the buttons.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        TextView message = new TextView(context);
        message.setText(content);
        message.setTextColor(Color.parseColor("#222222"));
        message.setGravity(Gravity.CENTER);
        root.addView(message, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, padding, 0, 0);

        TextView cancel = new TextView(context);
        // The cancel label comes from the platform's string resources, so it follows the device
        // language.
        cancel.setText(android.R.string.cancel);
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextColor(Color.parseColor("#999999"));
        cancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onClick(false);
        });
        // Zero width with weight 1 on both buttons splits the row into two equal halves.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView ok = new TextView(context);
        ok.setText(positiveText);
        ok.setGravity(Gravity.CENTER);
        ok.setTextColor(Color.parseColor("#222222"));
        ok.setOnClickListener(v -> {
            // Dismissed before the listener runs, so the dialog is already closing when the
            // listener acts.
            dismiss();
            if (listener != null) listener.onClick(true);
        });
        buttons.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }
}
