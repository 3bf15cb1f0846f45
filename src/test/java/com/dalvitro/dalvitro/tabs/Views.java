package com.dalvitro.dalvitro.tabs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dalvitro.dalvitro.Waits;
import com.dalvitro.dalvitro.view.activity.MainActivity;
import com.dalvitro.dalvitro.view.activity.SplashActivity;

import org.robolectric.Robolectric;

/** Starts the main screen as the app does, and finds what a tab shows: texts, a view by its text, a fragment. */
final class Views {
    private Views() {
    }

    /** MainActivity as SplashActivity opens it, once the app's configuration is read. */
    static MainActivity startMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue("splash opened no screen", Waits.until(() -> shadowOf(splash).peekNextStartedActivity() != null, 15000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** The screen that the activity opened (its intent), once it has opened one; null when none within ten seconds. */
    static Intent next(Activity activity) {
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The first fragment of the type that the manager holds, once it shows its view and is resumed. */
    static <F extends Fragment> F shown(FragmentManager manager, Class<F> type) {
        assertTrue("no " + type.getSimpleName(), Waits.until(() -> fragment(manager, type) != null
                && fragment(manager, type).getView() != null && fragment(manager, type).isResumed(), 10000));
        return fragment(manager, type);
    }

    /** The first shown text view with exactly this text, or null. */
    static TextView withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first fragment of the type that the manager holds, or null. */
    static <F extends Fragment> F fragment(FragmentManager manager, Class<F> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
