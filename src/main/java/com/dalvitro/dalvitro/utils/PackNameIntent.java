/*
 * Chooses behaviour from the running application's package name. Two methods test for fixed
 * package names, and one starts whichever login screen matches the package.
 */
package com.dalvitro.dalvitro.utils;

import android.content.Context;
import android.content.Intent;

import com.dalvitro.dalvitro.view.activity.LoginActivity;
import com.dalvitro.dalvitro.view.activity.LoginBtfeelActivity;

public class PackNameIntent {

    /**
     * The result is true only on an exact match with one fixed package name.
     */
    public static boolean IntentPackName(Context context) {
        if (context.getPackageName().equals("com.amour.chicme")) {
            return true;
        }
        return false;
    }
    public static boolean IntentPackNameIsbellewholesale(Context context) {
        if (context.getPackageName().equals("com.geeko.bellewholesale")) {
            return true;
        }
        return false;
    }


    /**
     * LoginActivity opens for one fixed package name, and LoginBtfeelActivity opens for every
     * other package. A context that is not an activity may need FLAG_ACTIVITY_NEW_TASK for
     * startActivity.
     */
    public static void startActivityLogin(Context context) {
        if (context.getPackageName().equals("com.geeko.ivrose")) {
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            context.startActivity(new Intent(context, LoginBtfeelActivity.class));
        }
    }
}
