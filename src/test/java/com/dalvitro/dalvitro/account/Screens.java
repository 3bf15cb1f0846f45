package com.dalvitro.dalvitro.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.Ui;
import com.dalvitro.dalvitro.Waits;

import org.robolectric.Robolectric;

/** The account and support screens as a user goes through them: start, type, tap, read. */
final class Screens {
    private Screens() {
    }

    static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen that the activity opened, once it has opened one, started with the intent it sent. */
    static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = Waits.started(from, 10000);
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for the screen's snackbar to say the text; fails showing what it says (or null) when it doesn't. */
    static void awaitSnackbar(Activity activity, String text) {
        Waits.untilEquals(text, () -> Ui.snackbar(activity), 10000);
    }

    /** The rows that a list shows: lets a frame run, as the test's idling draws none. */
    static int rows(RecyclerView list) {
        Waits.frame();
        return list.getChildCount();
    }

    static boolean awaitFinish(Activity activity) {
        return Waits.until(activity::isFinishing, 10000);
    }
}
