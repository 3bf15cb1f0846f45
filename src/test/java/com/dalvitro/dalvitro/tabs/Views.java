package com.dalvitro.dalvitro.tabs;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dalvitro.dalvitro.Waits;
import com.dalvitro.dalvitro.view.activity.MainActivity;
import com.dalvitro.dalvitro.view.activity.SplashActivity;

import org.robolectric.Robolectric;

/** Starts the main screen as the app does, and finds the fragment that a tab shows. */
final class Views {
    private Views() {
    }

    /** MainActivity as SplashActivity opens it, once the app's configuration is read. */
    static MainActivity startMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return Robolectric.buildActivity(MainActivity.class, Waits.started(splash, 15000)).setup().get();
    }

    /** The first fragment of the type that the manager holds, once it shows its view and is resumed. */
    static <F extends Fragment> F shown(FragmentManager manager, Class<F> type) {
        assertTrue("no " + type.getSimpleName(), Waits.until(() -> fragment(manager, type) != null
                && fragment(manager, type).getView() != null && fragment(manager, type).isResumed(), 10000));
        return fragment(manager, type);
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
