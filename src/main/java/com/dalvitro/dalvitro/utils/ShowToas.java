package com.dalvitro.dalvitro.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toast shown with the caller's context.
 */
public class ShowToas {

    public static void ShowToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
