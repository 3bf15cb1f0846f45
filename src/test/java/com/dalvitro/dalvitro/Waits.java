package com.dalvitro.dalvitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/** Runs the main looper while the app's requests answer on other threads. */
public final class Waits {
    private static final Duration FRAME = Duration.ofMillis(20);

    private Waits() {
    }

    /**
     * Idles the main looper until the condition holds; false when it doesn't within the time.
     * While waiting, a condition that throws (a view or an adapter not there yet) counts as not
     * holding; at the end it is asked once more, and what it throws then goes to the test.
     */
    public static boolean until(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.getAsBoolean()) {
                    return true;
                }
            } catch (RuntimeException notYet) {
                // asked again below, or at the end
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /**
     * As until, letting a frame pass each time round (see frame()), for what shows only once the
     * display has drawn: the rows of a changed adapter, a list's new layout.
     */
    public static boolean untilDrawn(BooleanSupplier condition, long millis) {
        return until(() -> {
            frame();
            return condition.getAsBoolean();
        }, millis);
    }

    /** Runs the main looper's clock on by a frame: the display lays out and draws on its frames, which idling alone does not reach. */
    public static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(FRAME);
    }

    /** The next screen that the activity started (its intent), once it has started one; fails when it starts none within the time. */
    public static Intent started(Activity activity, long millis) {
        until(() -> shadowOf(activity).peekNextStartedActivity() != null, millis);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(activity.getClass().getSimpleName() + " opened no screen", next);
        return next;
    }

    /** Idles the main looper until the value is the expected one; fails showing both when it isn't within the time. */
    public static <T> void untilEquals(String message, T expected, Supplier<T> actual, long millis) {
        until(() -> java.util.Objects.equals(expected, actual.get()), millis);
        assertEquals(message, expected, actual.get());
    }

    public static <T> void untilEquals(T expected, Supplier<T> actual, long millis) {
        untilEquals(null, expected, actual, millis);
    }
}
