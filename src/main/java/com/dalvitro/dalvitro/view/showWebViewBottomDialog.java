/*
 * Builds and shows a dialog whose only content is a WebView filled from an HTML string, pinned to
 * the bottom of the screen at full width and content height.
 */
package com.dalvitro.dalvitro.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.dalvitro.dalvitro.R;

/**
 * Bottom dialog showing an HTML text (a product description) in a WebView.
 */
public class showWebViewBottomDialog {

    public void BottomDialog(Context context, String html) {
        Dialog dialog = new Dialog(context, R.style.DialogTheme);
        WebView webView = new WebView(context);
        // With a null base URL the markup loads as data, so relative links and images in it have
        // nothing to resolve against.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        dialog.setContentView(webView);
        Window window = dialog.getWindow();
        // getWindow() can return null; the dialog then shows with its theme's default placement
        // and size.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.main_menu_animStyle);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
}
