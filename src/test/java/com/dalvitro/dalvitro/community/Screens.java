package com.dalvitro.dalvitro.community;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.Waits;
import com.dalvitro.dalvitro.view.BaseApplication;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/** Drives the community screens: starts them, lets the main looper's time run, reads what they show. */
final class Screens {
    private Screens() {
    }

    /** Starts the activity with string extras given as name, value, name, value ... */
    static <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent(BaseApplication.getContext(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return start(type, intent);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Runs the main looper, with its clock moving (lists lay out on the next frame), until the
     * condition holds; fails with the message when it doesn't within ten seconds.
     */
    static void await(String message, BooleanSupplier condition) {
        assertTrue(message, Waits.untilDrawn(condition, 10000));
    }

    /** Lets pending answers arrive and the screens settle, for checks that nothing happened. */
    static void settle() {
        Waits.untilDrawn(() -> false, 1500);
    }

    static void click(View view) {
        assertTrue("not clickable: " + view, view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int rows(View list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The view of the list's row at the adapter position, once it is laid out. */
    static View row(View list, int position) {
        RecyclerView recycler = (RecyclerView) list;
        if (recycler.findViewHolderForAdapterPosition(position) == null) {
            recycler.scrollToPosition(position);
        }
        await("row " + position + " not shown", () -> recycler.findViewHolderForAdapterPosition(position) != null);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls the list down to its last row (a list that pages asks for the next page there). */
    static void scrollToEnd(View list) {
        RecyclerView recycler = (RecyclerView) list;
        for (int i = 0; i < 50 && recycler.canScrollVertically(1); i++) {
            recycler.scrollBy(0, recycler.getHeight());
            Waits.frame();
        }
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The activity that the screen started, once it has started one; fails when it starts none within ten seconds. */
    static Intent started(Activity activity) {
        return Waits.started(activity, 10000);
    }

    /** Waits (as await does) for the supplier to give the expected value; fails showing both when it doesn't. */
    static <T> void awaitEquals(T expected, Supplier<T> actual) {
        Waits.untilEquals(expected, () -> {
            Waits.frame();
            return actual.get();
        }, 10000);
    }
}
