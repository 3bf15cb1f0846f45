package com.selviren.mobile.sdk.fullscreen.dialog

import android.app.Dialog
import android.os.Bundle

/**
 * A simple listener to notice the creation of [Dialog]
 */
interface OnCreateDialogListener {
    /**
     * Runs after any WebView is set as content, but before the window is sized to fill the screen;
     * the state is null on first creation.
     */
    fun onDialogCreated(dialog: Dialog, savedInstanceState: Bundle?)
}
